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

/**
 * Keeps per-instance retry state in plain fields with no synchronisation, so one instance must not
 * serve concurrent calls; each operation wraps one call to the T24 subroutine of the same name.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void getAAActivityMetadataAsXml(String productGroup, String activity,
			MetaDataXML activityXml, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		
		try {
			// Runs before any conversion so that a session flagged by an earlier failure is
			// rebuilt before this request uses it.
			this.reInitialise();
			
			jVarClient jVarClientProductGroup = JVarClientUtils
					.getInstance().toJVar(productGroup);
			jVarClient jVarClientActivity = JVarClientUtils
					.getInstance().toJVar(activity);
			MetaDataXMLConverter activityXmlConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientActivityXml = activityXmlConverterObj
					.toJVarClient(activityXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks the point from which conversion errors are reported as output errors rather
			// than input errors.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			// On failure, loadUserSMS is expected to leave at least one response, because element
			// zero is stamped with this request's id; the finally block still runs.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
				// The same uUId is attached to every error and warning of this request so that log
				// lines and responses can be matched.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails),
					this.getRuntimeProperties()))
			{
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(
					Level.FINE,
					"Calling T24 subroutine "
							+ "T24CatalogServiceImpl"
							+ "."
							+ "getAAActivityMetadataAsXml"
							+ " with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivity.toString() + ","
							+ jVarClientActivityXml.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(
					responseDetails)
					.callJBC(
							"T24CatalogServiceImpl"
									+ "."
									+ "getAAActivityMetadataAsXml",
							new Object[] { jVarClientProductGroup, jVarClientActivity,
									jVarClientActivityXml, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from "
							+ "T24CatalogServiceImpl"
							+ "."
							+ "getAAActivityMetadataAsXml"
							+ " with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivity.toString() + ","
							+ jVarClientActivityXml.toString() + ","
							+ jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are converted; if conversion then fails,
			// the nesting error is reported as an output failure.
			signOffUser(responseDetails);
			
			activityXmlConverterObj.fromJVarClient(activityXml,
					jVarClientActivityXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// requestCheck is set only after every input has been converted, so a nesting failure
			// before it is an input problem and one after it comes from converting the results
			// back.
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
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
						
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried at most once: retryAttempt is 1 during the nested
				// call, so a second SessionKilledException there falls to the else branch and
				// reports the error instead of recursing again.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					// The nested call runs its own finally block, including cleanup when it
					// failed, so shouldCleanup is cleared afterwards to keep this frame from
					// cleaning up a second time.
					getAAActivityMetadataAsXml(productGroup, activity,
							activityXml, responseDetails);
					shouldCleanup = false;
					// Resetting to zero lets the next request retry once more; it is only reached
					// if the nested call returned normally.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager failures get the same single retry as killed sessions, using the
				// same counter and reset rules.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAActivityMetadataAsXml(productGroup, activity,
							activityXml, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException "
						+ "Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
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
						+ this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions already carry the stack trace in the response text and do not
				// trigger session cleanup.
				shouldCleanup = false;
			}
			// The exception itself goes to the log only for the known session errors, whose text
			// holds just the message.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise always runs, even after an early return or a retry, and its failure is only
			// added as a warning so it never replaces an earlier error.
			if (!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Session clean-up
			if (shouldCleanup) {
				// Flags the next call to reinitialise; it is set before cleanup so it still
				// applies when cleanup throws.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
							ex);
				}
			}
		}
	}
}
