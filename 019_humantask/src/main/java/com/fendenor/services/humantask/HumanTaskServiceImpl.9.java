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
import java.util.UUID;
import java.util.logging.Level;

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	/**
	 * Shared across calls on this instance; set when a session had to be cleaned up so the next
	 * request rebuilds the runtime first.
	 */
	private boolean reInitialise = false;
	/**
	 * Limits the recursive retry for killed sessions and lock-manager errors to one attempt per
	 * request; reset to zero after the retry returns.
	 */
	private int retryAttempt = 0;

	/**
	 * This operation retrieves detailed information about the specified task. 
	 */
	@Override
	public void getTaskDetails(String taskId, String currentUserId, Task taskDetails, ResponseDetails responseDetails) {

		jVarClient jVarClientTaskId;
		jVarClient jVarClientCurrentUserId;
		jVarClient jVarClientTaskDetails;
		jVarClient jVarResponseDetails;
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		String requestId;

		// A fresh id for each call, including a retry, lets logged errors be matched to a single
		// attempt.
		requestId = UUID.randomUUID().toString();

		try {

			// Re-initialise the runtime instance if a previous failure flagged it
			reInitialise();

			jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
			jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(
					currentUserId);

			TaskConverter taskDetailsConverterObj = new TaskConverter();
			jVarClientTaskDetails = taskDetailsConverterObj
					.toJVarClient(taskDetails);

			jVarResponseDetails = jVarClientFactory.get();
			
			requestCheck = true;
			
			// Load the User SMS
			loadUserSMS(responseDetails);
			
			// A failed SMS load leaves at least one response entry, which is tagged with this
			// request's id before returning.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0]
						.setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Invoke the TAFJ service handler operationInitialise callback.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			
			// Calling the T24 service operation requested
			logMessage(Level.FINE,
					"Calling T24 subroutine T24HumanTaskServiceImpl.getTaskDetails with params : "
							+ jVarClientTaskId.toString() + ","
							+ jVarClientCurrentUserId.toString() + ","
							+ jVarClientTaskDetails.toString() + ","
							+ jVarResponseDetails.toString());
			
			// The returned values are read back only after signOffUser, so the converters see the
			// state left by the subroutine call.
			getRuntime(responseDetails).callJBC(
					"T24HumanTaskServiceImpl.getTaskDetails",
					new Object[] { jVarClientTaskId, jVarClientCurrentUserId,
							jVarClientTaskDetails, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24HumanTaskServiceImpl.getTaskDetails with params : "
							+ jVarClientTaskId.toString() + ","
							+ jVarClientCurrentUserId.toString() + ","
							+ jVarClientTaskDetails.toString() + ","
							+ jVarResponseDetails.toString());
			
			// Sign off the TAFJ session
			signOffUser(responseDetails);

			taskDetailsConverterObj.fromJVarClient(taskDetails,
					jVarClientTaskDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
			

		} catch (InvalidNestLevelException e) {
			
			String parameterFailed = "";
			String code = "";
			
			// requestCheck turns true only after all inputs are converted, so a nest-level failure
			// before that point is reported against the input and one after it against the output
			// conversion.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					errorText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString() );
			return;
		
		} catch (Exception ex) {
			
			String errorText = "";
			
			// Check for Exception types which require a runtime cleanup and optionally a re-init
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
			
				errorText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
				
			} else if (ex instanceof SessionLogoffException) {
			
				errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", errorText, requestId));	
				
			} else if (ex instanceof SessionKilledException) {
				
				// Retry happens at most once: retryAttempt is raised before the recursive call, so
				// a second SessionKilledException inside it falls to the else branch and reports
				// the error.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					// Errors from the failed attempt are cleared so only the retry's outcome is
					// returned to the caller.
					responseDetails.reset();
					getTaskDetails(taskId, currentUserId, taskDetails, responseDetails);
					// The nested call handled its own outcome, so this frame skips cleanup and
					// resets the counter for the next request on this instance.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", errorText, requestId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
			
				errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", errorText, requestId));
				
			} else if (ex instanceof DatabaseRuntimeException) {
			
				errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", errorText, requestId));		
				
			} else if (ex instanceof LockManagerException) {
			
				// Same single retry as the session-killed branch; the nested call sees
				// retryAttempt of 1 and does not recurse again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getTaskDetails(taskId, currentUserId, taskDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", errorText, requestId));					
				}				
				
			} else if (ex instanceof StatementRuntimeException) {
			
				errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, requestId));				

			} else if (ex instanceof BasicException) {

				errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorText, requestId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();					
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorText, requestId));
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							errorText, requestId));
					
			} else {

				errorText = "Internal TAFJ error - "
						+ "Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);

				// Add the error details to the response details object.
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorText, requestId));
				// Errors of unrecognised type are reported with the full stack trace in the text,
				// but the runtime is kept and not flagged for re-initialisation.
				shouldCleanup=false;
			}
			
			// Only the cleanup cases pass the exception to the logger; the fallback branch has
			// already put the stack trace into the message.
			if (shouldCleanup) { 
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {
			// Invoke the TAFJ service handler operationFinalise callback.
			if (!getServiceHandler()
					.operationFinalise(getRuntime(responseDetails))) {
				String errorText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						errorText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Cleanup failures are logged and swallowed so they never replace the error already
			// recorded in responseDetails; reInitialise is set first so the next call rebuilds the
			// runtime even if cleanup throws.
			if (shouldCleanup) {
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
