package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.ChangedFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	/**
	 * Set after a cleanup so the next operation's reInitialise() starts from a new session.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries within the current call chain. It is 0 outside a retry, and 1 while the
	 * single allowed retry is running.
	 */
	private int retryAttempt = 0;

	/**
	 * Converts the arguments, calls the T24 subroutine getChangesAA, maps errors to the
	 * response details, and finalises the operation or cleans up the session.
	 */
	@Override
	public void getChangesAA(T24InteractionContext interactionContext,String application,Identifier id,List<ChangedField> changedField,ResponseDetails responseDetails) {
		// One id per invocation, attached to every error, warning and log entry of this call, so
		// they can be correlated.
		String uUId =UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if(interactionContext==null || interactionContext.equals("")){
		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));	
		}
		// A failure here returns before the try, so no finalise or cleanup happens.
		if (responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj =new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication= JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj =new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			ChangedFieldConverter changedFieldConverterObj =new ChangedFieldConverter();
			jVarClient jVarClientChangedField = changedFieldConverterObj.toJVarClient(changedField);
			jVarClient jVarResponseDetails= jVarClientFactory.get();
			// From here on, an InvalidNestLevelException comes from converting results back, not
			// from converting the request. The catch block uses this flag to choose the error
			// code.
			requestCheck = true;//success of converting parameters
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")){
				// On FAILURE there is at least one response, and the first one is tagged with this
				// call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			// The subroutine is called only after the service handler accepts initialisation. On
			// refusal, the finally block still calls operationFinalise.
			if (!(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}			
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getChangesAA with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedField.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getChangesAA", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientChangedField,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getChangesAA with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedField.toString()+","+jVarResponseDetails.toString());
			// Sign-off happens before the outputs are converted back, so a conversion failure
			// after this point leaves the user already signed off.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext,jVarClientInteractionContext);
			// The list is emptied so that it holds only the returned entries rather than the input
			// plus the output. A null list is passed on unchanged.
			if(changedField != null) changedField.clear();
			changedFieldConverterObj.fromJVarClient(changedField,jVarClientChangedField);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Before conversion finished, the failure concerns the request. Otherwise it concerns
			// the returned data.
			if(!requestCheck){ //request conversion, fail response will not have content
				parameterFailed = "Input";
				code="EB-INVALID.REQUEST"; 
			} else {
				parameterFailed = "Output";
				code="EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText="";
			// Every session-level failure below asks for cleanup by default. Individual branches
			// switch it off.
			shouldCleanup=true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof SessionKilledException){
				// Retry at most once per call. retryAttempt is raised before the recursive call,
				// so a second failure of the same kind in the nested call takes the else branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					// Errors gathered by the failed attempt are dropped, so the caller sees only
					// the outcome of the retry.
					responseDetails.reset();
					// The nested call runs its own finally block, with its own finalise and
					// cleanup, and creates a fresh uUId.
					getChangesAA(interactionContext, application, id, changedField, responseDetails);		
					// The nested call has already cleaned up, so this frame's finally must not
					// clean up a second time.
					shouldCleanup = false; // cleanup already done, don't need to cleanup in finally block
					// Reset so that the next call to this object may retry once again.
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof LockManagerException){
				// Same single-retry rule as for a killed session: clean up, rebuild the session,
				// repeat the whole call.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getChangesAA(interactionContext, application, id, changedField, responseDetails);		
					shouldCleanup = false; // cleanup already done, don't need to cleanup in finally block
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
											" - Class : " + ex.getClass() + 
											" - Cause : " + ex.getCause() + 
											" - Message : " + ex.getMessage() + 
											" - LocalizedMessage : " + ex.getLocalizedMessage() + 
											" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Any other exception keeps the session as it is. It is logged without the
				// exception object, but its stack trace is already part of the response text.
				shouldCleanup = false; // do not cleanup if internal TAFJ error
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		}	//end of catch
		finally
		{
			// This also runs on the early returns after loadUserSMS and after a failed initialise,
			// because those are inside the try. It does not run for the mandatory-field failure,
			// which returns before the try.
			if (!(getServiceHandler().operationFinalise(getRuntime(responseDetails)))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			if (shouldCleanup) {
				// Makes the next reInitialise() call rebuild the session that is being cleaned up
				// here.
				reInitialise=true;
				// A cleanup failure is only logged, so it cannot replace the response already
				// built for the caller.
				try{cleanup();}catch(Exception ex){
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
				}
			}
		}	//end of finally
	} //end of service implementation
}
