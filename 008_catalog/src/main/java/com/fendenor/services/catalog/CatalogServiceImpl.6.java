package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import com.fendenor.tafj.common.exception.SessionLogoffException;
import com.fendenor.tafj.common.exception.StatementRuntimeException;
import com.fendenor.tafj.common.exception.StopRuntimeException;
import java.util.UUID;
import java.util.logging.Level;

public class CatalogServiceImpl implements CatalogServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/*
	 * This service applications is used to return XML defintion of an
	 * application name. Session errors are retried once and the operation
	 * is finalised on every exit path.
	 */
	@Override
	public void getApplicationAsXml(String name, MetaDataXML xml,
			ResponseDetails responseDetails) {
		String messageText = "";
		// One correlation id per call, attached to every error or warning this call adds so log
		// lines and the returned responses can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientName = JVarClientUtils.getInstance().toJVar(
					name);
			MetaDataXMLConverter xmlConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientXml = xmlConverterObj.toJVarClient(xml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that all inputs have been converted; an InvalidNestLevelException after this
			// point is reported as an output conversion failure rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user load ends the call here; the uUId is stored on the first response,
			// which assumes at least one response is present on failure.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				messageText = "Service operation initialisation failed";
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getApplicationAsXml with params : "
							+ jVarClientName.toString()
							+ ","
							+ jVarClientXml.toString()
							+ ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getApplicationAsXml",
					new Object[] { jVarClientName, jVarClientXml,
							jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.getApplicationAsXml with params : "
							+ jVarClientName.toString()
							+ ","
							+ jVarClientXml.toString()
							+ ","
							+ jVarResponseDetails.toString());
			// The user is signed off before outputs are converted, so a conversion failure after
			// this point does not leave the user signed on.
			signOffUser(responseDetails);
			// Retrieve the response and convert the result into output
			// parameters
			xmlConverterObj.fromJVarClient(xml, jVarClientXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
					responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Informs which parameters could not be converted
			String parameterFailed, code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			messageText = "Failed to convert '" + parameterFailed
					+ "' parameters" + " for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", messageText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			shouldCleanup = true;
			messageText = "";
			if (ex instanceof SessionExpirationException) {
				messageText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				messageText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only one retry is made per call: the counter is raised before recursing, so a
				// second SessionKilledException inside the retry falls through to the error
				// branch.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The recursive call writes into the same responseDetails, so anything added
					// by the failed attempt is cleared first.
					responseDetails.reset();
					this.getApplicationAsXml(name, xml,
							responseDetails);
					// The retry has already run its own finally block, including cleanup when
					// needed, so this outer call must not clean up again.
					shouldCleanup = false;
					// Resets the counter for the next call on this instance; the field is shared
					// instance state, not per request.
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", messageText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				messageText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				messageText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getApplicationAsXml(name, xml,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							messageText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				messageText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof BasicException) {
				messageText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				messageText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				messageText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else {
				messageText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
				// Unrecognised exceptions are reported without cleaning up the session, and are
				// logged without the exception object since the stack trace is already in the
				// message text.
				shouldCleanup = false;
			}

			// Only the recognised TAFJ failures pass the exception to the logger.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns and the conversion failure, so
			// operationFinalise may be called even when operationInitialise was never reached or
			// returned false.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				messageText = "Error occured while executing operation finaliser, see log for more details";
				// A failed finaliser is only a warning; it does not change the outcome already
				// recorded in responseDetails.
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", messageText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to reinitialise because the current session is discarded by
				// cleanup.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
