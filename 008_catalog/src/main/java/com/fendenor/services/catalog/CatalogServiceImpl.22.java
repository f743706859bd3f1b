package com.fendenor.services.catalog;
import com.fendenor.soa.services.data.Response;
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
	/**
	 * These fields are instance state shared by every call on this object, so concurrent calls on
	 * the same instance would interfere with each other's retry count.
	 */
	private int retryAttempt = 0;

	@Override
	public void getOperationsMarkedUnsafe(final java.lang.String serviceName,
			com.fendenor.services.catalog.data.MetaDataXML metaDataXML,
			final com.fendenor.soa.services.data.ResponseDetails responseDetails) {
		// One id per invocation tags every Response added below, so the log entries and errors for
		// a single call can be linked. A retry generates its own new id.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// A null or empty serviceName adds a fatal error. The return-code check below then stops
		// the call before any session work starts.
		if ((serviceName == null) || serviceName.equals("")) {
			String responseDetailsResponseText = "'" + "serviceName"
					+ "' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		// This catches the mandatory-field error added above, and also any FAILURE the caller
		// passed in already.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		}

		boolean requestCheck = false;
		try {

			reInitialise();
			final com.fendenor.tafj.api.client.jVarClient jVarClientServiceName = com.fendenor.tafj.api.client.impl.JVarClientUtils
					.getInstance().toJVar(serviceName);
			final com.fendenor.services.catalog.data.converter.MetaDataXMLConverter metaDataXMLConverterObj = new com.fendenor.services.catalog.data.converter.MetaDataXMLConverter();
			final com.fendenor.tafj.api.client.jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj
					.toJVarClient(metaDataXML);
			final com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory
					.get();
			// From this point, an InvalidNestLevelException is reported as an output conversion
			// failure. Before it, the input parameters failed to convert.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response's info is overwritten with this request's id. This assumes
				// loadUserSMS added at least one response when it reported FAILURE.
				responseDetails.getResponses()[0]
						.setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}

			if (!getServiceHandler().operationInitialise(getRuntime(
					responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
							Level.FINE,
							"Calling T24 subroutine T24CatalogServiceImpl.getOperationsMarkedUnsafe with params : "
									+ jVarClientServiceName.toString() + ","
									+ jVarClientMetaDataXML.toString() + ","
									+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getOperationsMarkedUnsafe",
					new Object[] { jVarClientServiceName, jVarClientMetaDataXML,
							jVarResponseDetails });
			logMessage(
							Level.FINE,
							"Returned from T24CatalogServiceImpl.getOperationsMarkedUnsafe with params : "
									+ jVarClientServiceName.toString() + ","
									+ jVarClientMetaDataXML.toString() + ","
									+ jVarResponseDetails.toString());

			// The user is signed off before the jVar results are converted back. An exception in
			// conversion therefore happens after signoff.
			signOffUser(responseDetails);

			// The subroutine fills jVarClientMetaDataXML in place, and its contents are copied
			// back into the caller's metaDataXML here.
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			final com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
			// Errors or results written by the T24 routine into jVarResponseDetails are merged
			// into the caller's responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
			String parameterFailed, code;
			// requestCheck tells apart a failure while converting request parameters from one
			// while converting T24 results back.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure leaves the session unusable, so cleanup is the
			// default. Only the generic fallback and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so that only the outcome of the
					// retry reaches the caller.
					responseDetails.reset();
					this
							.getOperationsMarkedUnsafe(serviceName,
									metaDataXML, responseDetails);
					// The nested call ran its own finally block, so this frame must not clean up
					// again. retryAttempt goes back to 0 so the next independent request can retry
					// once too.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this
							.getOperationsMarkedUnsafe(serviceName,
									metaDataXML, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
				// An unrecognised exception keeps the session as it is. It is also logged without
				// the throwable, because the stack trace is already in the response text.
				shouldCleanup = false;

			}

			// The exception is attached to the log entry only when the session is being cleaned
			// up.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());

			}
		} finally {
			// The finaliser runs on every path after the try is entered, including early returns
			// and retries. A failure here is only a warning and does not change the return code.
			if (!getServiceHandler().operationFinalise(
					this.getRuntime(responseDetails))) {
				final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// This flag is set before cleanup so the next request calls reInitialise even if
				// cleanup throws. A cleanup failure is logged and never reaches the caller.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}

			}
		}
	}
}
