package com.fendenor.services.catalog;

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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Looks up the field names of a version: validates input, calls the T24 subroutine through
 * the runtime, converts the results back, and handles session errors and cleanup.
 */
public class CatalogServiceImpl implements CatalogServiceAPI{

	//set if any unexpected exception occurs during the operation
	private boolean reInitialise = false;
	
	//number of re-tries already made for the current call; a re-try is only
	//invoked while it is below one, when an appropriate exception is caught
	private int retryAttempt = 0;
	
	@Override
	public void getVersionFieldNames(String versionName, List<String> fieldNames, ResponseDetails responseDetails) {

		// One id per call. It is attached to every Response added here, so log entries and
		// returned errors can be matched.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;
        // Validate mandatory input
        if (versionName == null || versionName.equals("")) {
            String responseDetailsResponseText= "'versionName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Returns before the try block when validation has added an error. No runtime work has
        // started, so there is nothing to finalise.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage( Level.SEVERE,  responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
            // Convert the input request object into JVarClient
            jVarClient jVarClientVersionName = JVarClientUtils.getInstance().toJVar(versionName);
            jVarClient jVarClientFieldNames = JVarClientUtils.getInstance().toJVar(fieldNames);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
        	// Marks the point where input conversion has finished. An InvalidNestLevelException
        	// raised before this point is reported as a bad request, and one raised after it as a
        	// bad response.
        	requestCheck = true; 
			
			loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
            	// The failure from loadUserSMS is tagged with this call's id in its first
            	// response.
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage( Level.SEVERE,  responseDetails.toString());
                return;
            }	

			// A false result means the handler refused the call, and the subroutine is never
			// invoked.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage( Level.SEVERE,  responseDetails.toString());
                return;
			}
            logMessage( Level.FINE,  "Calling T24 subroutine T24CatalogServiceImpl.getVersionFieldNames with params : " + jVarClientVersionName.toString() + "," + jVarClientFieldNames.toString() + "," + jVarResponseDetails.toString());			
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionFieldNames", new Object[] {jVarClientVersionName, jVarClientFieldNames, jVarResponseDetails});
            logMessage( Level.FINE,  "Returned from T24CatalogServiceImpl.getVersionFieldNames with params : " + jVarClientVersionName.toString() + "," + jVarClientFieldNames.toString() + "," + jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are converted, so a conversion error
			// reported below happens after sign-off.
			signOffUser(responseDetails);

			// Convert JVarClient object to response output fields
			if (fieldNames != null) {
				// The caller's list is emptied so that it holds only the names returned by T24. A
				// null list is passed on to getStringList unchanged.
				fieldNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientFieldNames, fieldNames);
			// Convert JVarClient object to ResponseDetails output fields
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Merges the responses returned by T24 into the caller's responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck is still false, so the failure happened while converting versionName or
            // fieldNames into jVarClient form.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
			// Convert T24 exception to response
            String responseDetailsResponseText= "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage( Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised runtime failure marks the session for cleanup in the finally block.
			// Only the retry path and the unknown-exception path turn this off again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// A killed session gets one fresh attempt. cleanup() and reInitialise = true make
				// the retried call start on a rebuilt session. A second failure in a row is
				// reported as an error.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt ++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries on the same responseDetails after reset(), so only the retried
					// call's outcome is returned. The nested call's own finally block has already
					// done its cleanup, so cleanup is switched off here. The counter goes back to
					// zero so the next request can retry again.
					getVersionFieldNames(versionName, fieldNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager errors get the same single retry as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt ++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getVersionFieldNames(versionName, fieldNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Convert T24 exception to response
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions leave the session in place. The stack trace is already in the
				// response text, so the log line below omits the exception object.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage( Level.SEVERE,  responseDetails.toString(), ex);
			} else {
				logMessage( Level.SEVERE,  responseDetails.toString());
			}
		} finally {

			// This runs after every exit from the try block, including the early returns after
			// loadUserSMS and a failed operationInitialise. It does not run for the
			// mandatory-field return above, which comes before the try block.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage( Level.WARNING,  responseDetails.toString());
			}
			if (shouldCleanup) {
				// Setting this makes the next reInitialise() call rebuild the session that was
				// just cleaned up.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,  "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

		
}
