package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Keeps per-instance state between calls: whether the runtime needs reinitialising, and the retry
 * count. Calls on one instance are therefore not independent.
 */
public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

    /**
     * Flag used internally to reinitialise runtime on next call
     */
    private boolean reInitialise = false;
    
	/**
	 * Flag used to indicate the retry attempt
	 */
	private int retryAttempt = 0;

	
	
    /**
	 * Reassigns a task to a new user or a new role.
	 * 
	 * @param taskId The identifier of the task to be assigned
	 * @param targetUserIdOrRole The assignee id or role name
	 * @param currentUserId The current user id trying to assign the task
	 * @param taskReassigned the reassigned task
	 * @param responseDetails details about the response status, processing messages. errors if any, will also be posted here
	 */
    @Override
	public void reassignTask(String taskId , String targetUserIdOrRole , String currentUserId, OperationState taskReassigned, ResponseDetails responseDetails) {
		String  responseDetailsResponseText     = "";
        boolean requestCheck                    = false;
        boolean shouldCleanup                   = false;

        // The name passed to callJBC. It also appears in the log lines.
        String  operationId = "T24HumanTaskServiceImpl.reassignTask";
        String  errorCode   = "EB-OPERATION.INVOCATION.ERROR";
		
		// A single id for this call. It is attached to every Response added below so that log
		// entries and returned errors can be matched.
		String  uuid                            = UUID.randomUUID().toString();
        try 
        {
            reInitialise();

            
            	/*
				 * operation arguments
				 */
            	jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
            	jVarClient jVarClientTargetUserIdOrRole = JVarClientUtils.getInstance().toJVar(targetUserIdOrRole);
            	jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
				com.fendenor.services.humantask.data.converter.OperationStateConverter taskReassignedConverterObj = new com.fendenor.services.humantask.data.converter.OperationStateConverter();
				jVarClient jVarClientTaskReassigned = taskReassignedConverterObj.toJVarClient(taskReassigned);
            
            /*
             * empty jVarClient that receives the response details
             */
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks the end of argument conversion. An InvalidNestLevelException before this point
            // is reported as an 'Input' failure (EB-INVALID.REQUEST), and one after it as an
            // 'Output' failure (EB-INVALID.RESPONSE).
            requestCheck = true;

            loadUserSMS(responseDetails);

            // A FAILURE here means the user could not be loaded, so the operation is not invoked.
            // The first response is tagged with this call's uuid, which means the FAILURE is
            // expected to leave at least one entry in getResponses().
            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                responseDetails.getResponses()[0].setResponseInfo(uuid);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties()))
            {
                // If the service handler declines initialisation, the operation stops with a fatal
                // error. The finally block still runs finalise.
                responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uuid));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

           
            // The argument values are logged at FINE before the call and again after it, so the
            // values the subroutine changed can be compared with what was sent.
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.reassignTask with params : " + jVarClientTaskId.toString() + "," + jVarClientTargetUserIdOrRole.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskReassigned.toString() + "," + jVarResponseDetails.toString());
            // The argument order must match the T24 subroutine's parameter list. taskReassigned
            // and jVarResponseDetails are in/out, and their returned contents are read back below.
            getRuntime(responseDetails).callJBC(operationId,new Object[] { jVarClientTaskId,jVarClientTargetUserIdOrRole,jVarClientCurrentUserId,jVarClientTaskReassigned,jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.reassignTask with params : " + jVarClientTaskId.toString() + "," + jVarClientTargetUserIdOrRole.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskReassigned.toString() + "," + jVarResponseDetails.toString());
        
			// The user is signed off before the results are converted back. If that conversion
			// throws InvalidNestLevelException, it is reported as an output failure.
			signOffUser(responseDetails);
            
			//copy the returned values back into the arguments
			taskReassignedConverterObj.fromJVarClient(taskReassigned, jVarClientTaskReassigned);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } 
        catch ( InvalidNestLevelException e)
        {
        	String parameterFailed;
        	String code;
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code            = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code            = "EB-INVALID.RESPONSE";
            }

            responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            
            responseDetails.addError(new Response(code,"FATAL_ERROR",responseDetailsResponseText,uuid));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        catch (Exception ex)
        {
            // Every branch below cleans up the session except the final catch-all and a retry that
            // was carried out.
            shouldCleanup = true;

            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();                
                errorCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-SESSION.LOGOFF.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException)
            {
            	// retryAttempt is an instance field, not a local, so the nested call sees 1 and
            	// reports the error instead of recursing again. Two calls running at once on the
            	// same instance would share this counter.
            	if(retryAttempt < 1)
                {
                	cleanup();
                	retryAttempt++;
                	reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
                	// Only SessionKilledException and LockManagerException get one retry:
                	// cleanup() and reInitialise = true give the recursive call a fresh runtime.
                	// responseDetails.reset() keeps the failed attempt's messages out of the
                	// retry's result.
                	reassignTask(taskId, targetUserIdOrRole, currentUserId, taskReassigned,responseDetails);
                	shouldCleanup = false;
                    // Reset here so the next call on this instance may retry again. The retry's
                    // own finally has already run finalise and any cleanup, so shouldCleanup is
                    // cleared above to keep this frame from doing cleanup a second time.
                    retryAttempt = 0;
                }
                else
                {
                	responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " +  ex.getMessage();
                	errorCode = "EB-SESSION.KILLED.ERROR";
                	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
                }
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-STOP.RUNTIME.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-DATABASE.RUNTIME.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException)
            {
            	if(retryAttempt < 1)
                {
                	cleanup();
                	retryAttempt++;
                	reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
                	reassignTask(taskId, targetUserIdOrRole, currentUserId, taskReassigned,responseDetails);
                	shouldCleanup = false;
                    retryAttempt = 0;
                    
                }
                else
                {
                	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " +  ex.getMessage();
                	errorCode = "EB-LOCK.MANAGER.ERROR";
                	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
                }
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-STATEMENT.RUNTIME.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-OPERATION.INVOCATION.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
            	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-OPERATION.INVOCATION.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else
            {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " +  ex.getCause() + " - Message : " +  ex.getMessage() + " - LocalizedMessage : " +  ex.getLocalizedMessage() + " - Stacktrace : " +  getStakeTraceAsString(ex);
               
                errorCode = "EB-OPERATION.INVOCATION.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            
                // Unknown exceptions keep the session, because no cleanup is done. The full stack
                // trace is already in the response text, so it is logged without the exception
                // object.
                shouldCleanup = false;
            }
            if(shouldCleanup){
            	logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else{
            	logMessage(Level.SEVERE, responseDetails.toString());
            }
            return ;
        }
        finally
        {
            // This runs on every exit, including the early returns after a FAILURE from
            // loadUserSMS or a failed operationInitialise. So finalise may be called when
            // initialise was never called or did not succeed.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText,uuid));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Set by the catch block for the listed TAFJ session and runtime exceptions, but not
            // for other exceptions or the retried paths. The next call then rebuilds the runtime
            // instead of reusing the one that failed.
            if (shouldCleanup)
            {
                reInitialise = true;
                try
                {
                	cleanup();
                }
                catch (Exception ex)
                {
                    // swallow exception, as we don't want it to interfere
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
	}
    
}
