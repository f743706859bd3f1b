package com.fendenor.services.dda;

import com.fendenor.services.dda.data.ManualRequest;
import com.fendenor.services.dda.data.converter.ManualRequestConverter;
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
 * Wraps the T24 subroutine call for getManualRequest. It converts the Java parameters to jVars and
 * back, and maps TAFJ exceptions to error codes on the ResponseDetails, each tagged with a
 * per-call UUID.
 */
public class DDAServiceImpl implements com.fendenor.services.dda.DDAServiceAPI { 

    /**
     * Set after a session cleanup so that the reInitialise() call at the start of the next
     * invocation knows it must run again. This is instance state, so it carries over from one
     * request to the next.
     */
    private boolean reInitialise = false;
    /**
     * Limits retries to one per request. A value of 0 means no retry has happened yet. It is
     * raised to 1 just before the recursive retry and put back to 0 once that retry returns.
     */
    private int retryAttempt = 0;

    @Override
    public void getManualRequest(java.lang.String reserveID, java.lang.String companyID, ManualRequest outManualRequest, ResponseDetails responseDetails)
    { 
        //Generate a unique ID for this transaction - used for troubleshooting
        final String uUId = UUID.randomUUID().toString();        
        // Starts false. Only the catch-all exception handler changes it, so the finally block
        // cleans up the session only for recognised TAFJ failures.
        boolean shouldCleanup = false;
        // Stays false until all input conversions succeed. The InvalidNestLevelException handler
        // uses it to tell an input conversion failure from an output one.
        boolean requestCheck = false;
        try
        {
            //Check to see if we need to re-initialise after an error
            reInitialise();
            //Convert reserveID to a jVar parameter
            jVarClient jVarClientReserveID = JVarClientUtils.getInstance().toJVar(reserveID);			
            //Convert companyID to a jVar parameter
            jVarClient jVarClientCompanyID = JVarClientUtils.getInstance().toJVar(companyID);			
            //Convert outManualRequest to a jVar parameter
            ManualRequestConverter outManualRequestConverterObj = new ManualRequestConverter();
            // This conversion can throw InvalidNestLevelException. That is reported as an input
            // error because requestCheck is still false at this point.
            jVarClient jVarClientOutManualRequest = outManualRequestConverterObj.toJVarClient(outManualRequest);
            //Create an empty jVar to receive the response details
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            //Mark that we got past the request stage
            requestCheck = true;
            //Sign on to T24 if do-sign on is enabled
            loadUserSMS(responseDetails);
            //If sign-on to T24 failed...
            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                //Add the generated uUId to the response
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                // Returning from inside the try still runs the finally block, so operationFinalise
                // is called even when sign-on failed.
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
        
            //If the call to operationInitialise returns false
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                // As with the sign-on failure, this return still runs operationFinalise in the
                // finally block.
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }   
            //Execute the T24 subroutine
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.getManualRequest with params : " 
                        + jVarClientReserveID.toString() + "," 
                        + jVarClientCompanyID.toString() + ","
                        + jVarClientOutManualRequest.toString() + "," 
                        + jVarResponseDetails.toString());
            // Runtime failures from the subroutine surface as exceptions and are sorted by type in
            // the generic catch below.
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getManualRequest", jVarClientReserveID, jVarClientCompanyID, jVarClientOutManualRequest, jVarResponseDetails);			
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.getManualRequest with params : " 
                        + jVarClientReserveID.toString() + "," 
                        + jVarClientCompanyID.toString() + ","
                        + jVarClientOutManualRequest.toString() + "," 
                        + jVarResponseDetails.toString());              
            //Sign off if sign-on to T24 was enabled
            signOffUser(responseDetails);
            //Convert outManualRequest from a jVar parameter
            outManualRequestConverterObj.fromJVarClient(outManualRequest, jVarClientOutManualRequest);
            //Convert responseDetails from a jVar parameter
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The output conversions run after callJBC, so an InvalidNestLevelException from them
            // is reported as an output error.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        }
        catch (InvalidNestLevelException e)
        {
            String parameterFailed, code;

            // requestCheck is still false, so one of the input conversions failed and no T24 call
            // was made.
            if(!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch (Exception ex)
        {
            String responseDetailsResponseText = "";
            // Every recognised TAFJ session error below cleans up the session. Only the final else
            // branch, and a successful retry, turn this back off.
            shouldCleanup = true; 
            if (ex instanceof SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof SessionKilledException)
            {
                //If we haven't re-tried the request yet...
                if(retryAttempt < 1)
                {
                    //Clean up
                    cleanup();
                    //Increment retry cycle so we can see that we've retried the request
                    retryAttempt = retryAttempt + 1;
                    //Set re-initialisation flag so we know that will need to re-initialise for the next request
                    reInitialise = true;
                    // The retry is a recursive call on this same object with the same
                    // responseDetails. That inner call runs its own finally block, which handles
                    // finalising and any cleanup. This outer frame still runs its own finally
                    // block afterwards, with shouldCleanup set to false.
                    logMessage(Level.INFO,"Re-trying once...");
                    //Reset the response details object to remove any errors already added to it.
                    responseDetails.reset();
                    //Re-try request
                    this.getManualRequest(reserveID, companyID, outManualRequest, responseDetails);
                    //If we get to here, our re-try worked.
                    //Don't perform clean-up actions in the finally block as this has already been handled
                    shouldCleanup = false;
                    //Reset the retry cycle so that we can re-try again for future requests
                    retryAttempt = 0;
                }
                else
                {
                    // This is reached only on a second session-killed failure during the retry.
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                                    
                }
            }
            else if (ex instanceof StopRuntimeException)
            {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            }
            else if (ex instanceof DatabaseRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            }
            else if (ex instanceof LockManagerException)
            {
                //If we haven't re-tried the request yet...
                if(retryAttempt < 1)
                {
                    //Clean up
                    cleanup();
                    //Increment retry cycle so we can see that we've retried the request
                    retryAttempt = retryAttempt + 1;
                    //Set re-initialisation flag so we know that will need to re-initialise for the next request
                    reInitialise = true;
                    // The retry works the same way as the SessionKilledException branch. If the
                    // inner call fails again, it sees retryAttempt equal to 1 and reports the
                    // error instead of retrying.
                    logMessage(Level.INFO,"Re-trying once...");
                    //Reset the response details object to remove any errors already added to it.
                    responseDetails.reset();
                    //Re-try request
                    this.getManualRequest(reserveID, companyID, outManualRequest, responseDetails);
                    //If we get to here, our re-try worked.
                    //Don't perform clean-up actions in the finally block as this has already been handled
                    shouldCleanup = false;
                    //Reset the retry cycle so that we can re-try again for future requests
                    retryAttempt = 0;
                }
                else
                {
                    // This is reached only when a retry is already in progress, i.e. inside the
                    // recursive call.
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            }
            else if (ex instanceof StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
                // This class is not the imported SessionExpirationException; it comes from the api
                // package. It maps to the same timeout code as the imported one.
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }            
            else if (ex instanceof MissingSubroutineRuntimeException)
            {                
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else
            {
                // Unknown exceptions get the full detail in the response text, including the stack
                // trace, because no specific code describes them.
                responseDetailsResponseText = "Internal TAFJ error - Exception : "    + ex 
                                                                    + " - Class : "             + ex.getClass()
                                                                    + " - Cause : "             + ex.getCause()
                                                                    + " - Message : "           + ex.getMessage()
                                                                    + " - LocalizedMessage : "  + ex.getLocalizedMessage()
                                                                    + " - Stacktrace : "        + getStakeTraceAsString(ex); 
                //Unexpected error: no session cleanup is done for this case
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
                // The session is left as is for unclassified errors, so the next request does not
                // re-initialise.
                shouldCleanup = false;                
            }
            // The exception object, and so its stack trace, goes to the log only for the cleanup
            // cases. The unexpected case already has the stack trace inside the response text.
            if(shouldCleanup)
            {
                //Log error response details
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else
            {
                //Log error response details
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally
        {
            //If the operation finaliser failed...
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                // A finaliser failure is added as a warning, not an error, so the result of a call
                // that otherwise succeeded is kept.
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup)
            { 
                //Set flag to indicate that we'll need to re-initialise for the next service invocation
                reInitialise = true;
                              
                // Cleanup failures are only logged. This keeps the finally block from throwing and
                // hiding the response already built.
                try
                {
                    //Clean up the TAFJ session so it can be re-used
                    cleanup(); 
                }
                catch (Exception ex)
                {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }    
        }
        }

}
