package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.converter.OperationStateConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
import java.util.UUID;
import java.util.logging.Level;

public class HumanTaskServiceImpl implements com.fendenor.services.humantask.HumanTaskServiceAPI  {

    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /**
     * Releases the Task
     */
    @Override
    public void releaseTask(java.lang.String taskId,java.lang.String currentUserId,com.fendenor.services.humantask.data.OperationState taskReleased,com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        
        // One id per call ties together every error, warning and log entry raised by this
        // invocation.
        String uUId = UUID.randomUUID().toString();
        
        boolean shouldCleanup = false;
        
        boolean requestCheck = false;
        
        try {
            // The inputs are converted before requestCheck is set, so a conversion failure here
            // counts as an input fault.
            reInitialise();
            
            jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
            
            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            
            OperationStateConverter taskReleasedConverterObj = new OperationStateConverter();
            jVarClient jVarClientTaskReleased = taskReleasedConverterObj.toJVarClient(taskReleased);
            
            
            
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            loadUserSMS(responseDetails);
            // When the user cannot be loaded, the first response gets the call id and the method
            // returns before initialise or the subroutine call; the finally block still runs.
            if (responseDetails.getReturnCode().equals("FAILURE")){
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // If initialise fails, the subroutine is never called and only a fatal error is
            // recorded.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", "Service operation initialisation failed", uUId));
                
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.releaseTask with params : "+ jVarClientTaskId.toString() + ","+ jVarClientCurrentUserId.toString() + ","+ jVarClientTaskReleased.toString() + ","+ jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.releaseTask", new Object[] { jVarClientTaskId,jVarClientCurrentUserId,jVarClientTaskReleased,jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.releaseTask with params : "+ jVarClientTaskId.toString() + ","+ jVarClientCurrentUserId.toString() + ","+ jVarClientTaskReleased.toString() + ","+ jVarResponseDetails.toString());
            // The user is signed off before the outputs are converted, so a failure in
            // fromJVarClient is caught after the session work is already done.
            signOffUser(responseDetails);
            // The released task state and the response details are copied back from the jVar
            // values that the subroutine may have changed.
            taskReleasedConverterObj.fromJVarClient(taskReleased, jVarClientTaskReleased);
            
            com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            // requestCheck turns true only after every input has been converted, so a nesting
            // error raised before that point is reported as a bad request and one raised later,
            // while converting the results back, as a bad response.
            String parameterFailed = requestCheck ? "Output" : "Input";
            String code = requestCheck ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            
            shouldCleanup = true;
            
            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // A session-killed error gets exactly one retry: the session is cleaned up,
                // reInitialise forces a fresh start, and the whole call is re-run with the same
                // arguments after the response details are reset. The nested call's own finally
                // already finalised and, if needed, cleaned up, so shouldCleanup is cleared to
                // keep this frame's finally from cleaning up a second time.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    releaseTask(taskId,currentUserId,taskReleased,responseDetails);
                    shouldCleanup = false;
                    // retryAttempt is a field shared by every call on this instance, so it is put
                    // back to zero here; otherwise the next request would find the retry already
                    // used and fail straight away.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
                            "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof LockManagerException) {
                // Lock manager errors follow the same single-retry rule as a killed session, with
                // the same reset of shouldCleanup and retryAttempt after the nested call returns.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    releaseTask(taskId,currentUserId,taskReleased,responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
                            "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
                
            // Cleanup cases are logged with the exception attached, while the other failures log
            // only the response text.
            if (shouldCleanup)
            {
                logMessage(Level.SEVERE, responseDetails.toString(), ex); 
                return;
            }
            
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        finally {
            // This runs on every path, including the early returns for a failed user load or a
            // failed initialise, so the finaliser is called even when the subroutine never ran.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";          
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                
                logMessage(Level.WARNING, responseDetails.toString());
            }
            
            // Cleanup sets reInitialise first so that the next call on this instance rebuilds the
            // session before use; an error during cleanup is only logged, so it never replaces the
            // outcome already written to responseDetails.
            if (shouldCleanup)
            {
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
