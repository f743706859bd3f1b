package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.converter.ExistsConverter;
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
 * Service implementation that validates inputs, converts them to jVar values, calls the T24
 * routine of the same method name and maps TAFJ runtime failures to error codes. The retry state
 * is held in instance fields, so one instance cannot serve two calls at once without them
 * interfering.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Set before a retry and on cleanup so that reInitialise() at the start of the next call knows
	 * the session was torn down.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the retry to a single extra attempt per failed call; reset to 0 once the retried call
	 * returns.
	 */
	private int retryAttempt = 0;

	@Override
	public void checkCustomizedTypeExists(String serviceName,
			String customisedTypeName, Exists exists, ResponseDetails responseDetails) {
		final String parameterFailed;
		final String methodName = "checkCustomizedTypeExists";
		String code;
		jVarClient jVarClientServiceName;
		jVarClient jVarClientCustomisedTypeName;
		jVarClient jVarClientExists;
        jVarClient jVarResponseDetails;
		boolean shouldCleanup = false;
		String uUId = UUID.randomUUID().toString();

		// Validate mandatory fields

        	String responseDetailsResponseText = "";

        	// All three checks run before returning, so one response can carry several
        	// missing-field errors under the same uUId.
        	if (serviceName == null || serviceName.equals("")){
            	responseDetailsResponseText = "'serviceName' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }

        	if (customisedTypeName == null || customisedTypeName.equals("")){
            	responseDetailsResponseText = "'customisedTypeName' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }

        	// The equals("") check only matters if Exists defines equality against a String; in
        	// practice null is the only case that is caught.
        	if (exists == null || exists.equals("")){
            	responseDetailsResponseText = "'exists' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }


        	// Errors added above turn the return code to FAILURE, so nothing is converted or sent
        	// to T24 when any field is missing.
        	if (responseDetails.getReturnCode().equals("FAILURE")){
	        	logMessage(Level.SEVERE, responseDetails.toString());
	        	return;
        	}


        // Actual business logic

		boolean requestCheck = false;
		// The finally block still calls operationFinalise on the early returns inside this try,
		// even when operationInitialise failed.
		try {

			// Initialise for execution

            reInitialise();
			jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
	    	jVarClientCustomisedTypeName = JVarClientUtils.getInstance().toJVar(customisedTypeName);
            ExistsConverter existsConverterObj = new ExistsConverter();
            jVarClientExists = existsConverterObj.toJVarClient(exists);
            jVarResponseDetails = jVarClientFactory.get();
            // From here on a nest-level failure is reported as an output conversion error rather
            // than an input one, because all inputs have been converted.
            requestCheck = true;

			// Loading user

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")){
                // Stamps the first response with this call's uUId so the loader's error can be
                // matched to the log entry.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }


			// Operations initialise

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }


			// Call T24

	    	logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl" + "." + methodName + " with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomisedTypeName.toString() + "," + jVarClientExists.toString() + "," + jVarResponseDetails.toString());
	        // The routine name is built as "T24CatalogServiceImpl.checkCustomizedTypeExists". The
	        // output objects jVarClientExists and jVarResponseDetails are filled in place by this
	        // call.
	        getRuntime(responseDetails).callJBC("T24CatalogServiceImpl" + "." + methodName, new Object[]{jVarClientServiceName, jVarClientCustomisedTypeName, jVarClientExists, jVarResponseDetails});
	    	logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl" + "." + methodName + " with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomisedTypeName.toString() + "," + jVarClientExists.toString() + "," + jVarResponseDetails.toString());


			// Sign off

	        signOffUser(responseDetails);


			// Handle outputs

            existsConverterObj.fromJVarClient(exists, jVarClientExists);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);


			// Error handling

        } catch (InvalidNestLevelException e) {

			// requestCheck is false only when conversion fails before the call, which tells an
			// invalid request apart from an invalid response. No cleanup is flagged for this case.
			if ( !requestCheck ){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
        	responseDetails.addError(new Response(code, "FATAL_ERROR",
                       responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        	return;

        } catch (Exception ex) {

        	// Every recognised TAFJ exception discards the session in finally. Only the generic
        	// branch and a successful retry clear this flag.
        	shouldCleanup = true;

            // Map TAFJ runtime exceptions to response error codes
            if (ex instanceof SessionExpirationException) {

            	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {

            	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionKilledException) {

            	// A killed session gets one recursive retry on a fresh session. On the nested call
            	// retryAttempt is 1, so a second failure there reports an error instead of
            	// recursing again.
            	if (retryAttempt < 1) {
            		cleanup();
            		retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors from the failed attempt so the retried call's result is
                    // the only one returned.
                    responseDetails.reset();
        			this.checkCustomizedTypeExists(serviceName, customisedTypeName, exists, responseDetails);
        			// The nested call runs its own finally and cleanup, so this outer frame must
        			// not clean up the session the retry just used.
        			shouldCleanup = false;
        			retryAttempt = 0;
            	}else{
	            	responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
	            	responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
					        responseDetailsResponseText, uUId));
            	}

            } else if (ex instanceof StopRuntimeException) {

            	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof DatabaseRuntimeException) {

            	responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof LockManagerException) {

            	// Same single-retry policy as for a killed session, applied to lock manager
            	// failures.
            	if (retryAttempt < 1) {
            		cleanup();
            		retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
        			this.checkCustomizedTypeExists(serviceName, customisedTypeName, exists, responseDetails);
        			shouldCleanup = false;
        			retryAttempt = 0;
            	}else{
	            	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
	            	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
					        responseDetailsResponseText, uUId));
            	}

            } else if (ex instanceof StatementRuntimeException) {

            	responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof BasicException) {

            	responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

            	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof MissingSubroutineRuntimeException) {

            	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else {

            	responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() +
            	" - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
            	" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));
            	// Unrecognised exceptions keep the session, so they are logged without the
            	// exception attached. This differs from the TAFJ cases, whose stack trace is
            	// logged.
            	shouldCleanup = false;
            }


        	if (shouldCleanup){

            	logMessage(Level.SEVERE, responseDetails.toString(), ex);

        	}else{

            	logMessage(Level.SEVERE, responseDetails.toString());

        	}

        } finally {


			// Operation finalise

            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){

				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
            	responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
				        responseDetailsResponseText, uUId));
            	logMessage(Level.WARNING, responseDetails.toString());
            }


			// Cleanup

            if (shouldCleanup) {

                // Forces reInitialise() on the next call so the discarded session is rebuilt
                // before use.
                reInitialise = true;

                try {
                            // Guarded so a cleanup failure cannot replace the response already
                            // built or escape from finally.
                            cleanup();
                            } catch (Exception ex) {
                            logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                            }
            }


        }
    }
}
