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

/**
 * Delegates a single T24 subroutine call through a TAFJ runtime. The retry state lives in instance
 * fields, so one instance must not serve concurrent calls.
 */
public class HumanTaskServiceImpl implements HumanTaskServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void getTasksByProcessInstanceAndStatus(String processInstanceId,
			String returnIF3Tasks, List<String> statusList,
			List<Task> Tasks,
			ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning added here so log lines and
		// responses can be matched.
		final String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;

		try {
			this.reInitialise();
			jVarClient jVarClientProcessInstanceId = JVarClientUtils.getInstance().toJVar(processInstanceId);
			jVarClient jVarClientReturnIF3Tasks = JVarClientUtils.getInstance().toJVar(returnIF3Tasks);
			jVarClient jVarClientStatusList = JVarClientUtils.getInstance().toJVar(statusList);
			TaskConverter TasksConverterObj = new TaskConverter();
			jVarClient jVarClientTasks = TasksConverterObj.toJVarClient(Tasks);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set only after all inputs have been converted, so an InvalidNestLevelException
			// raised before this point is reported as an input problem and one raised afterwards
			// as an output problem.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// On failure only the first response entry gets the id, so loadUserSMS must leave at
			// least one entry in that case.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// An early return here still runs the finally block, so operationFinalise is called
			// even when initialisation failed.
			if(!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails),this.getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus" + " with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientReturnIF3Tasks.toString() + "," + jVarClientStatusList.toString() + "," + jVarClientTasks.toString() + "," + jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus", new Object[]{jVarClientProcessInstanceId , jVarClientReturnIF3Tasks , jVarClientStatusList , jVarClientTasks , jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus" + " with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientReturnIF3Tasks.toString() + "," + jVarClientStatusList.toString() + "," + jVarClientTasks.toString() + "," + jVarResponseDetails.toString());
			this.signOffUser(responseDetails);
			// The list is emptied in place so the caller's reference receives the converted tasks.
			// A null list is passed to the converter unchanged.
			if (Tasks!=null){	
				Tasks.clear();
			}
			TasksConverterObj.fromJVarClient(Tasks, jVarClientTasks);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch(InvalidNestLevelException e){
			String type;
			String code;
			if(!requestCheck){
				type = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseText = "Failed to convert '"+type +"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",responseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		
		catch(Exception ex){
			String responseText = "";
			// Every typed TAFJ failure marks the session for cleanup. The generic branch and a
			// successful retry clear this flag again.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof SessionLogoffException ){
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof SessionKilledException){
				// retry once with a fresh session before reporting the error
				if(this.retryAttempt < 1){
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are dropped so the response reflects only the
					// retried call.
					responseDetails.reset();
					this.getTasksByProcessInstanceAndStatus(processInstanceId, returnIF3Tasks, statusList, Tasks, responseDetails);
					shouldCleanup = false;
					// Reset after the retry returns so the next operation on this instance gets
					// its own single retry. If the recursive call throws, this reset is skipped.
					this.retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseText,uUId));
				}
			}
			else if ( ex instanceof StopRuntimeException ){
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof DatabaseRuntimeException ){
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof LockManagerException ){
				// retry once with a fresh session before reporting the error
				if(this.retryAttempt < 1){
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getTasksByProcessInstanceAndStatus(processInstanceId, returnIF3Tasks, statusList, Tasks, responseDetails);
					shouldCleanup = false;
					this.retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseText,uUId));
				}
			}
			else if ( ex instanceof StatementRuntimeException ){
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof BasicException ){
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			 else if ( ex instanceof MissingSubroutineRuntimeException){
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else{
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
				// Unrecognised exceptions leave the session in place. They are logged with the
				// full trace in the text rather than as an attached throwable.
				shouldCleanup = false;
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally{
			// Runs on every path, including the early returns and the error paths. A failed
			// finaliser adds a warning and does not replace the outcome.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Forces the next call to rebuild the runtime after cleanup. A failing cleanup is
				// only logged, so it never masks the response already built.
				this.reInitialise = true;
				try{
					this.cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



}
