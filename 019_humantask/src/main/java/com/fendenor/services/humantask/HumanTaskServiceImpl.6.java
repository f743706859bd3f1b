package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.converter.TaskConverter;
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

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

    /*----------
	 *
	 * private fields
	 *
	 ----------*/
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /*----------
	 *
	 * implements HumanTaskServiceAPI
	 *
	 ----------*/

    @Override
    public void getNextTask(String processInstanceId, String currentUserId, List<String> currentUserRoles, Task nextTask, ResponseDetails responseDetails) {

        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        // conversion failures up to here concern the request
        boolean requestCheck = false;

        try {

			reInitialise();

			/*----------
			 *
			 * Convert the input parameters to jVarClient instances
			 *
			 ----------*/

			jVarClient jVarClientProcessInstanceId = JVarClientUtils.getInstance().toJVar(processInstanceId);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);

			// Converter for the task, used to build the jVarClient now and to update the passed-in task afterwards
			TaskConverter nextTaskConverterObj = new TaskConverter();
			// The same converter fills nextTask from jVarClientNextTask after the call, so the
			// subroutine's changes reach the caller through the object passed in.
			jVarClient jVarClientNextTask = nextTaskConverterObj.toJVarClient(nextTask);

			/*----------
			 *
			 * Empty jVarClient to receive the response details
			 *
			 ----------*/
			jVarClient jVarResponseDetails = null;

			// requestCheck flips only after the response holder exists. From then on, any
			// InvalidNestLevelException is blamed on the response side, which includes the
			// fromJVarClient conversions after the call.
			jVarResponseDetails = jVarClientFactory.get();
			// From here on, conversion failures concern the response
			requestCheck = true;

            /*----------
			 *
			 * Load user - Sign On
			 *
			 ----------*/
			loadUserSMS(responseDetails);

			// stop if loading the user left a failure on the response details
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// tag the first response with this call's id
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				// Returning here still runs finally, so operationFinalise runs even when
				// operationInitialise was never called.
				return;
			}

			/*----------
			 *
			 * Call ServiceHandler operation initialise
			 *
			 ----------*/

			/* ----------
             * 
             * If operation initialisation fails...
             * -> return
             * 
             * ----------*/

			if(!this.getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/*----------
			 *
			 * Call JBASE Subroutine
			 *
			 ----------*/

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getNextTask with params : " + jVarClientProcessInstanceId.toString()
					+ "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientCurrentUserRoles.toString()
					+ "," + jVarClientNextTask.toString()
					+ "," + jVarResponseDetails.toString()
					);

			
			// The subroutine fills the response through its arguments. jVarClientNextTask and
			// jVarResponseDetails are read back after the call.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getNextTask", jVarClientProcessInstanceId,
					jVarClientCurrentUserId,
					jVarClientCurrentUserRoles,
					jVarClientNextTask,
					jVarResponseDetails
					);
			

			// logging after the call
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getNextTask with params : " + jVarClientProcessInstanceId.toString()
					+ "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientCurrentUserRoles.toString()
					+ "," + jVarClientNextTask.toString()
					+ "," + jVarResponseDetails.toString()
					);

			
            /*----------
            *
            * Sign off the user after JBC call
            *
            ----------*/
            signOffUser(responseDetails);

			/*----------
			 *
			 * Update nextTask - convert jVarClient instance to java object
			 *
			 ----------*/

			nextTaskConverterObj.fromJVarClient(nextTask, jVarClientNextTask);

			/*----------
			 *
			 * Convert returned response details jVarClient instance into ResponseDetails java object
			 *
			 ----------*/
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        }
        catch(InvalidNestLevelException e)
        {
        	// requestCheck tells whether the nesting failure happened while converting the inputs
        	// or later, when building or reading the response. This picks
        	// "Input"/EB-INVALID.REQUEST or "Output"/EB-INVALID.RESPONSE.
        	final String EB_INVALID_LABEL = (!requestCheck ? "Input" : "Output");
        	final String INVALID_CODE = (!requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE");
   			
        	String responseDetailsResponseText = "Failed to convert '" + EB_INVALID_LABEL + "' parameters for T24" + " - InvalidNestLevelException : " + e.getMessage();

        	responseDetails.addError(new Response(INVALID_CODE, "FATAL_ERROR", responseDetailsResponseText, uUId));

            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch (Exception ex) {

			String responseDetailsResponseText = "";
			// By default every caught exception triggers session cleanup in finally. The retry
			// paths and the unrecognised-exception path turn it off again.
			shouldCleanup = true;

			// The instanceof checks run in order, so a subclass must be tested before its
			// supertype. If one of the specific exceptions extends BasicException and is tested
			// after it, it would get the generic code instead.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
												
				/*----------
				 *
				 * retry once after cleaning up
				 *
				 ----------*/

				if (retryAttempt < 1) {
					
					this.cleanup();
					retryAttempt++;
					// Tells reInitialise(), which the recursive call runs first, to rebuild the
					// session that cleanup() just took down.
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the response details first so the retry does not report errors from
					// the failed attempt.
					responseDetails.reset();

					// Retries by calling this method again on the same responseDetails. The retry
					// runs its own finally block, so operationFinalise runs once for it and once
					// more for this outer call.
					this.getNextTask(processInstanceId, currentUserId, currentUserRoles, nextTask, responseDetails);
					// The retry has already done its own cleanup where needed, so this outer call
					// must not clean up again. retryAttempt goes back to 0 so the next request can
					// retry once more.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {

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
					
				/*----------
				 *
				 * retry once after cleaning up
				 *
				 ----------*/

				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					this.getNextTask(processInstanceId, currentUserId, currentUserRoles, nextTask, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {

					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				// reported as EB-OPERATION.INVOCATION.ERROR
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// reported as EB-OPERATION.INVOCATION.TIMEOUT.ERROR
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
                		responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				// reported as EB-OPERATION.INVOCATION.ERROR
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
                responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
				+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				
				/*----------
                 *
                 * only cause a cleanup for the exceptions above;
                 * internal errors do not clean up the session
                 *
                 ----------*/
				shouldCleanup = false;
			}

			// The full exception is logged only when the session is being cleaned up.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
        } finally {

			/* ----------
             * 
             * Call ServiceHandler operation finalise
             * -> log warning if operation finalise fails
             * -> continue
             * 
             * ----------*/

			if(!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));

				logMessage(Level.WARNING, responseDetails.toString());
			}

			/*----------
			 *
             * Cleanup
			 *
			 ----------*/
			
			if(shouldCleanup) {
				// Marks the session to be rebuilt on the next call even if cleanup() itself
				// throws. Cleanup errors are only logged so they cannot hide the original
				// response.
				reInitialise = true;

				try {
					this.cleanup();
				} catch (Exception exception) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", exception);
				}
			}
		}
    }
}
