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

public class CatalogServiceImpl implements CatalogServiceAPI
{
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/*
	 * Passthrough to the T24 subroutine that returns the version matching
	 * versionName as XML.
	 */
	@Override
	public void getVersionAsXml(String versionName, MetaDataXML xml,
			ResponseDetails responseDetails) {
		// One UUID per call is attached to every error and warning added below, so all log lines
		// from a single request can be matched up.
		String uUId = UUID.randomUUID().toString();
		/* Declare all variables as jVarClient objects */
		jVarClient jVarClientVersionName;
		jVarClient jVarClientXml;
		jVarClient jVarResponseDetails;
		/* Flag that could be set when clean up of session object is required */
		boolean shouldCleanup = false;
		/* Flag to indicate the input validation */
		boolean requestCheck = false;
		/*
		 * Create converter objects to be used to convert all Java
		 * objects to jVarClient objects.
		 */
		MetaDataXMLConverter xmlConverterObj;
		ResponseDetailsConverter responseDetailsConverterObj;

		// requestCheck shows whether an InvalidNestLevelException came from converting the inputs
		// (still false) or the outputs (true), which decides between EB-INVALID.REQUEST and
		// EB-INVALID.RESPONSE.
		try {
			// Before we do anything else, see if a re-init of the service
			// handler needs to be done
			reInitialise();
			/* Convert input parameters from Java object to jVarClient objects */
			jVarClientVersionName = JVarClientUtils.getInstance().toJVar(
					versionName);
			xmlConverterObj = new MetaDataXMLConverter();
			jVarClientXml = xmlConverterObj.toJVarClient(xml);
			jVarResponseDetails = jVarClientFactory.get();

			// Input parameter level validation completed, so set flag to true
			requestCheck = true;

			// Load user SMS
			loadUserSMS(responseDetails);

			// On a FAILURE return code from loadUserSMS, this assumes at least one Response is
			// already in the array; index 0 is tagged with this call's UUID so the log entry can
			// be tied to the request.
			if (responseDetails.getReturnCode()
					.equals("FAILURE")) {
				// Error occurred while loading user environment. Set the
				// response info for future error logging
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(
						Level.SEVERE,
						responseDetails.toString());
			} else if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(
						Level.SEVERE,
						responseDetails.toString());
			} else {
				/* Invoke the T24 routine */
				logMessage(
						Level.FINE,
						"Calling T24 subroutine T24CatalogServiceImpl.getVersionAsXml with params : "
								+ jVarClientVersionName.toString()
								+ ","
								+ jVarClientXml.toString()
								+ ","
								+ jVarResponseDetails.toString());
				getRuntime(responseDetails)
						.callJBC(
								"T24CatalogServiceImpl.getVersionAsXml",
								new Object[]{jVarClientVersionName,
								jVarClientXml,
								jVarResponseDetails});
				logMessage(
						Level.FINE,
						"Returned from T24CatalogServiceImpl.getVersionAsXml with params : "
								+ jVarClientVersionName.toString()
								+ ","
								+ jVarClientXml.toString()
								+ ","
								+ jVarResponseDetails.toString());
				/* Sign off T24 user */
				signOffUser(responseDetails);
				// Convert output parameters from jVarClient objects to Java
				// objects
				xmlConverterObj.fromJVarClient(xml, jVarClientXml);
				// The converter is created only on the success path because it is used only to
				// copy the T24 response details back into the caller's object.
				responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText;
			String code;
			/* Handle java code conversion exception */
			if(!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + responseDetailsResponseText
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,
					responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Set cleanup to be required as an exception has occurred
			shouldCleanup = true;
			// Order matters: BasicException is tested after the more specific TAFJ exceptions so
			// that they get their own error codes; any subclass tested after it would never be
			// reached.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retryAttempt and reInitialise are instance fields, so the retry state is shared
				// by every call made on this object, not kept per request.
				if (retryAttempt < 1) {
					// cleanup existing java objects and try a new connection
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					// Clear out all responses before retrying
					responseDetails.reset();
					// Retry once
					getVersionAsXml(versionName, xml, responseDetails);
					// The retry has returned, so reset the flags before
					// exiting the method.
					shouldCleanup = false;
					// Resetting retryAttempt to 0 after the retry returns lets the next request
					// retry again; while the retry is running the counter is 1, so a second
					// SessionKilledException inside it falls through to the error branch instead
					// of recursing without limit.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					/* Add the details of the exception to the response details */
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A LockManagerException gets the same single retry as a killed session; all other
				// TAFJ exceptions are reported at once with no retry.
				if (retryAttempt < 1) {
					// cleanup existing java objects and try a new connection
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					// Clear out all responses before retrying
					responseDetails.reset();
					// Retry once
					getVersionAsXml(versionName, xml, responseDetails);
					// The retry has returned, so reset the flags before
					// exiting the method.
					shouldCleanup = false;
					// Same rule as the SessionKilledException branch: at most one recursive retry
					// per request, and the counter is cleared only after that retry has finished.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					/* Add the details of the exception to the response details */
					responseDetails
							.addError(new Response(
									"EB-LOCK.MANAGER.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-STATEMENT.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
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
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// An unrecognised exception is logged without its stack trace and does not trigger
				// session cleanup, because its stack trace is already in the response text and the
				// session is kept for the next request.
				shouldCleanup = false;
			}
			// The exception is passed to the logger only when a session cleanup follows, which
			// keeps the full trace for TAFJ session failures.
			if (shouldCleanup) {
				logMessage(Level.SEVERE,
						responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,
						responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every path, including failures and the recursive retry, and a
			// failure here only adds a warning without changing the return code set earlier.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,
						responseDetails.toString());
			}
			/*
			 * If an exception has occurred, perform a cleanup to remove the
			 * session object from the thread so that a new session object can
			 * be created for the next request
			 */
			if (shouldCleanup) {
				/*
				 * So that the service is re-initialised when the next request
				 * is received
				 */
				reInitialise = true;
				// Cleanup errors are caught and logged so that they do not replace the original
				// exception outcome already written into responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
}
