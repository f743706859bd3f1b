package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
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
	 * Instance state shared across calls: set after a session failure so the next call
	 * re-initialises the runtime, and used with the retry counter to allow at most one retry.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	public void authoriseResource(
			T24InteractionContext interactionContext, 
			Identifier application,
			Identifier id, 
			List<Field> fields,
			Identifier newState, 
			ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false, shouldCleanup = false;
		// Missing context is recorded as an error and then caught by the return code check below,
		// which stops the call before any conversion.
		if(interactionContext == null || interactionContext.equals("")){
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		try{
			// Runs before any conversion so a session marked for cleanup by an earlier failure is
			// rebuilt first.
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			
			// The response details start empty; T24 fills them in
			@SuppressWarnings("restriction")
			jVarClient jVarClientResponseDetails = jVarClientFactory.get();
			// From here on a conversion failure counts as a response problem, not a request
			// problem.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// The first response is stamped with this request's identifier so the failure can
				// be matched to the log.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The runtime must accept initialisation before the subroutine call; on refusal the
			// request ends here, but the finally block still runs the finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.authoriseResource with params : " + 
						jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + 
						jVarClientFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.authoriseResource", 
									new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarClientResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.authoriseResource with params : " + 
						jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + 
						jVarClientFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResponseDetails.toString());
			
			// The user is signed off before the results are copied back, so a failed conversion
			// after this point does not leave the session signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The list is emptied so the fields returned by T24 replace the input fields instead
			// of being appended to them.
			if(fields != null){
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
		}catch(InvalidNestLevelException e){							// Catching conversion exceptions during runtime
			String parameterFailed, code;
			// The flag tells which side failed to convert: before it is set, an input parameter;
			// after, the output copied back from T24.
			if(!requestCheck){
				parameterFailed = "Input"; code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output"; code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " 
													+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch(Exception ex){											// Catching runtime exceptions from TAFJ Framework
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException){
				// A killed session gets one retry: the session is cleaned up, re-initialisation
				// forced and the same request repeated with reset response details. The retry
				// counter stops a second failure from recursing again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The recursive call runs its own finally block, so this frame turns off
					// cleanup afterwards to avoid cleaning the fresh session a second time.
					this.authoriseResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					// The counter is instance state, so it is cleared once the retry returns;
					// otherwise the next request on this instance would get no retry.
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException){
				// A lock manager failure gets the same single retry as a killed session, with the
				// same counter and cleanup rules.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.authoriseResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up "
														+ "session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else{
				// Unknown failures carry the full exception detail and stack trace in the response
				// text, since no specific error code applies.
				responseDetailsResponseText =  "Internal TAFJ error - Exception : " + ex + " - Class : " +  ex.getClass() + " - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only for cleaned-up failures; the generic
			// branch already puts its stack trace in the text.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		}finally{
			// The finaliser runs on every path, including early returns, and a failure there is
			// only a warning so it does not hide the real result.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup failures are logged and swallowed so they cannot replace the response
			// already built; re-initialisation is still forced for the next call.
			if (shouldCleanup){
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
