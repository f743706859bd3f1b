package com.fendenor.services.integrationflow;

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

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI{

	/**
	 * Signals that session needs to be reInitialise
	 */
	private boolean reInitialise = false;

	private int retryAttempt = 0;

	/**
	 * Delete an Integration flow in T24
	 * @param flowName Holds the Integration flow name
	 * @param responseDetails Holds the response for the delete request
	 */
	@Override
	public void deleteFlow(String flowName,ResponseDetails responseDetails){
		// One identifier per call ties every error, warning and log entry for this request
		// together.
		String uUId=UUID.randomUUID().toString();

		boolean shouldCleanup=false;
		boolean requestCheck=false;

		try {
			
			// Rebuilds the runtime session when a previous failure or retry set reInitialise.
			reInitialise();
			
			//Initiate JVar
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			//From here on a conversion failure is flagged as an output conversion issue
			requestCheck=true;
			loadUserSMS(responseDetails);
			// A failed user load ends the request early; the finally block still runs the
			// operation finaliser.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tags the first response entry with this request's identifier so the log line can
				// be matched to the caller's reply.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/*Call T24*/
			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFlowServiceImpl.deleteFlow with params : "+jVarClientFlowName.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.deleteFlow", new Object[]{jVarClientFlowName,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24IntegrationFlowServiceImpl.deleteFlow with params : "+jVarClientFlowName.toString()+","+jVarResponseDetails.toString());

			// Sign-off happens before the response is converted, so a conversion failure is
			// reported after the user is already signed off.
			signOffUser(responseDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed="Input";
			String code="EB-INVALID.REQUEST";
			// Before requestCheck is set, the failure came from converting the flow name for T24.
			if(!requestCheck){
				parameterFailed="Input";
				code="EB-INVALID.REQUEST";
			}else{
				parameterFailed="Output";
				code="EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText="Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex){
			String responseDetailsResponseText="";
			// Every recognised TAFJ failure below discards the session in the finally block unless
			// a branch clears this flag.
			shouldCleanup=true;

			//Handle Session exception
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText="TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText="TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof SessionKilledException){
				// A killed session is cleaned up and the whole request is retried once, with the
				// response emptied first so errors from the failed attempt are not kept.
				if(retryAttempt<1){
					//Cleanup and retry once
					cleanup();
					retryAttempt++;
					//Resets
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The recursive call reuses this instance's flags, so retryAttempt stays at 1
					// during it; a second session kill or lock error inside the retry reports a
					// fatal error instead of recursing again.
					deleteFlow(flowName, responseDetails);
					// The retry ran its own finally block with its own cleanup flag, so this outer
					// call must not clean up the session a second time.
					shouldCleanup=false;
					// Reset only after the retry returns, so the next request on this instance
					// gets its one retry again.
					retryAttempt=0;
				}else{
					responseDetailsResponseText="TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText="TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof LockManagerException){
				// Lock manager failures get the same single cleanup-and-retry treatment as a
				// killed session.
				if(retryAttempt<1){
					//Cleanup and retry once
					cleanup();
					retryAttempt++;
					//Resets
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					deleteFlow(flowName, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}else{
					responseDetailsResponseText="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseDetailsResponseText="TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException ){
				responseDetailsResponseText="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else{
				responseDetailsResponseText="Internal TAFJ error - Exception : "+ex + " - Class : " + ex.getClass() + " - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				// Unclassified exceptions keep the session and log without the stack trace, since
				// it is already in the response text.
				shouldCleanup=false;
			}

			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally{
			//Operation Finaliser
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Marking reInitialise before cleanup makes the next call build a fresh session even
			// if cleanup itself throws.
			if(shouldCleanup){
				reInitialise=true;
				try {
					cleanup();
				} catch (Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
				}
			}
		}
	}

}
