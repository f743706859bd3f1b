package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsConverter;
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

/**
 * Exposes the T24 subroutine T24ResourceProviderServiceImpl.pasteResource as a Java operation. The
 * request objects are converted to jVarClient values, the subroutine is called, and the results
 * are copied back into the caller's objects.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	
	/**
	 * Set to true before a retry or cleanup, so that the next reInitialise() at the start of a
	 * call can act on it.
	 */
	private boolean reInitialise=false;
	/**
	 * Counts retries made on this instance. The retry branches only run while it is below 1, so
	 * there is at most one retry, and it is reset to 0 after that retry returns. It is instance
	 * state, so calls that share the instance also share the count.
	 */
	private int retryAttempt=0;
	
	/**
	 * The outcome is reported only through responseDetails, and the method never throws to the
	 * caller. The fields and resourceFields lists are refilled in place with the values returned
	 * by T24.
	 */
	@Override
	public void pasteResource(T24InteractionContext interactionContext,Identifier resourceName,Identifier id,List<Field> fields,List<FieldDefinitions> resourceFields,ResponseDetails responseDetails) 
	{
		String responseDetailsResponseText;
				
		// A single id for this call, attached to every error and warning it adds so the log lines
		// can be tied together. A retry creates its own id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		if(interactionContext ==null ||interactionContext.equals("")){
			String mandatoryFieldText = "'interactionContext' is a mandatory field"; 
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", mandatoryFieldText, uUId));		
			}
		if(resourceName ==null ||resourceName.equals("")){
			String mandatoryFieldText = "'resourceName' is a mandatory field"; 
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", mandatoryFieldText, uUId));		
			}
		// Every addError call above marks the response FAILURE, so all missing mandatory fields
		// are reported together before returning. This return comes before the try block, so the
		// finaliser and cleanup do not run for it.
		if(responseDetails.getReturnCode().equals("FAILURE"))
		{
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// false while request parameters are converted, true once the T24 call is being prepared
		boolean requestCheck = false;
		try{	
		      reInitialise();
	      	jVarClient jVarClientInteractionContext;
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
	      	jVarClient jVarClientResourceName;
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
	      	jVarClient jVarClientId;
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClientId = idConverterObj.toJVarClient(id);
	      	jVarClient jVarClientFields;
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClientFields = fieldsConverterObj.toJVarClient(fields);
	      	jVarClient jVarClientResourceFields;
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure instead of an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){

				// Only the first response gets the call id. The FAILURE check here comes after the
				// conversions and before any T24 call.
				responseDetails.getResponses()[0].setResponseInfo(uUId);	
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// These early returns, like every other exit from the try block, still pass through
			// the finally block, so operationFinalise always runs once initialisation has been
			// attempted.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.pasteResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.pasteResource", new Object[]{jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarResponseDetails});	
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.pasteResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The lists are cleared so that converting back replaces their contents instead of
			// appending to them. A null list is passed to the converter unchanged.
			if(fields!=null)
				{
						fields.clear();
				}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if(resourceFields!=null)
				{
						resourceFields.clear();
				}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}catch (InvalidNestLevelException e){
			String parameterFailed;
			String code;
			
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch (Exception ex){
			responseDetailsResponseText = "";
			// Known TAFJ runtime failures leave the session unusable, so cleanup is the default.
			// The branches below override it where needed.
			shouldCleanup = true; // do cleanup for exceptions
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionKilledException){
				// On the first killed-session error, the session is cleaned up and the whole
				// operation is run again once with the same arguments. responseDetails.reset()
				// clears the first attempt's errors so that the nested call's FAILURE checks see
				// only its own errors. The nested call runs its own finally block, so this level
				// skips cleanup by setting shouldCleanup to false.
				if(retryAttempt<1) // if retry is already done once, then don't re-try again
				{
				 cleanup();
				 retryAttempt++;
				 reInitialise=true;
				 logMessage(Level.INFO,"Re-trying once...");
				 responseDetails.reset();
				 this.pasteResource(interactionContext,resourceName,id,fields,resourceFields,responseDetails);
				 shouldCleanup=false;
				 // Reset so that a later, separate call can retry again.
				 retryAttempt=0;
				}
				else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof LockManagerException){
				// Same one-time retry as for a killed session, here for lock manager failures.
				if(retryAttempt<1) // if retry is already done once, then don't re-try again
				{
				 cleanup();
				 retryAttempt++;
				 reInitialise=true;
				 logMessage(Level.INFO,"Re-trying once...");	
				 responseDetails.reset();
				 this.pasteResource(interactionContext,resourceName,id,fields,resourceFields,responseDetails);
				 shouldCleanup=false;
				 retryAttempt=0;
				}
				else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex + " - Class : "+ ex.getClass() + " - Cause : "+ ex.getCause() + " - Message : "+ ex.getMessage() + " - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions keep the session, and their full details, including the
				// stack trace, go into the response text instead.
				shouldCleanup=false; // no cleanup for unknown errors
			}
			// Only the cleanup cases pass the exception to the logger. Both paths end the call
			// with the errors in responseDetails.
			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
	}finally{
		// Runs on every path out of the try block, including after a nested retry. A failure here
		// only adds a warning and does not change an earlier outcome.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
			responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
			logMessage(Level.WARNING, responseDetails.toString());

		}
		
		if (shouldCleanup){
			// Marks the session for re-initialisation even if the cleanup below throws. Cleanup
			// errors are only logged so they cannot hide the original error.
			reInitialise=true;
			
		try {
		
			cleanup();
		} catch (Exception ex) {
			logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
		}
		
		}

	}
		
}
}
