package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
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
 * Each operation converts its Java arguments to jVar values, calls the matching T24 subroutine,
 * then copies the in/out values back. The reInitialise and retryAttempt fields are instance state,
 * so they carry over from one call on the same object to the next.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

private boolean reInitialise = false;
private int retryAttempt = 0;

@Override
public void reverseResourceAA( 
	T24InteractionContext interactionContext,
	String application,
	Identifier id,
	List<Field> fields,
	List<AAPropertyDetail> aaPropertyDetails,
	List<AAPropertyField> aaFields,
	Identifier newState,
	List<FieldDefinitionsBulk> resourceFields,
	ResponseDetails responseDetails){
	
	// A new correlation id is made for every invocation, including a retry. It is attached to
	// every Response added below, so a caller can match an error to its log entries.
	String	uUId	= UUID.randomUUID().toString();
	boolean shouldCleanup = false;
    if(interactionContext == null || (interactionContext).equals("")){
		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	}		
	// This also catches errors the caller had already put in responseDetails. Returning here
	// happens before the try, so operationFinalise in the finally block is never run for this
	// path.
	if(responseDetails.getReturnCode().equals("FAILURE")) {
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	}
	boolean	requestCheck = false;
	try{
		// This must run before any conversion or runtime access, so that a session flagged for
		// rebuild by an earlier cleanup is set up again first.
		this.reInitialise();
		com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter interactionContextConverterObj = new com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
		com.fendenor.tafj.api.client.jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
		com.fendenor.services.resourceprovider.data.converter.IdentifierConverter idConverterObj = new com.fendenor.services.resourceprovider.data.converter.IdentifierConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientId = idConverterObj.toJVarClient(id);
		com.fendenor.services.resourceprovider.data.converter.FieldConverter fieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.FieldConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
		com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter aaPropertyDetailsConverterObj = new com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
		com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter aaFieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
		com.fendenor.services.resourceprovider.data.converter.IdentifierConverter newStateConverterObj = new com.fendenor.services.resourceprovider.data.converter.IdentifierConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
		com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter resourceFieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
		// This is an empty jVar that the subroutine fills with its response details. It is copied
		// back into responseDetails only after a successful call.
		com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = jVarClientFactory.get();
		// This is only set once every input has converted. An InvalidNestLevelException after this
		// point therefore comes from converting outputs.
		requestCheck = true;
		this.loadUserSMS(responseDetails);

		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// When user loading fails, the first response is tagged with this call's id. This
			// assumes loadUserSMS added at least one response.
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
	
		// The returns from here on are inside the try, so the finally block still calls
		// operationFinalise.
		if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}	

		logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.reverseResourceAA" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
		this.getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResourceAA", 
												new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientAaPropertyDetails,jVarClientAaFields,jVarClientNewState,jVarClientResourceFields,jVarResponseDetails});
		logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.reverseResourceAA" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
	
		// The user is signed off before the outputs are copied back. A conversion failure after
		// this point is still reported as an "Output" error.
		this.signOffUser(responseDetails);
	
		interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
		// The list is emptied before the converter fills it, so the caller gets only what T24
		// returned, not old entries plus new ones. A null list is passed through to the converter
		// as it is.
		if (aaPropertyDetails != null) {
			aaPropertyDetails.clear();
		}
		aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
		if (aaFields != null) {
			aaFields.clear();
		}
		aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
		newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
		if (resourceFields != null) {
			resourceFields.clear();
		}
		resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
		//Copying responseJVar to responseDetailsObj
		com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
		responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
	} catch (InvalidNestLevelException e){
		String	parameterFailed	= null;
		String errorCode = null;
		// The input/output split depends on where the exception was thrown relative to
		// requestCheck.
		if (!requestCheck) {
			parameterFailed = "Input";
			errorCode = "EB-INVALID.REQUEST";
		} else {
			parameterFailed = "Output";
			errorCode = "EB-INVALID.RESPONSE";
		}
		String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24"	+ " - InvalidNestLevelException : " + e.getMessage();
		responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
		logMessage(Level.SEVERE, responseDetails.toString());
        return;
	} catch (Exception ex) {
    	String responseDetailsResponseText = "";		
		// By default any exception below flags the session for cleanup in the finally block. Only
		// the generic branch and a successful retry turn this off.
		shouldCleanup = true;
		if (ex instanceof SessionExpirationException) {
			responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof SessionKilledException) {
			// A killed session is retried once: clean up, mark the session for rebuild, clear
			// earlier errors, and call again with the same arguments and the same responseDetails.
			// The nested call runs its own finally block, which handles finalise and cleanup, so
			// this level sets shouldCleanup to false to avoid cleaning up twice. retryAttempt goes
			// back to 0 so the next call can retry again. A second failure inside the nested call
			// sees retryAttempt as 1 and reports an error instead of recursing.
			if(retryAttempt < 1) {
				this.cleanup();
				retryAttempt = retryAttempt + 1;
				reInitialise = true;
				this.logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				this.reverseResourceAA(interactionContext,application,id,fields,aaPropertyDetails,aaFields,newState,resourceFields,responseDetails);
				shouldCleanup = false;
				retryAttempt = 0;
			 } else{
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		} else if (ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException){
			responseDetailsResponseText ="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException){
			// Lock manager errors get the same single retry as killed sessions.
			if(retryAttempt < 1) {
				this.cleanup();
				retryAttempt = retryAttempt + 1;
				reInitialise = true;
				this.logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				this.reverseResourceAA(interactionContext,application,id,fields,aaPropertyDetails,aaFields,newState,resourceFields,responseDetails);
				shouldCleanup = false;
				retryAttempt = 0;
			 } else{
				responseDetailsResponseText ="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		} else if(ex instanceof StatementRuntimeException){
			responseDetailsResponseText ="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException){
			responseDetailsResponseText ="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException){
			responseDetailsResponseText ="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else {
			// For unknown exceptions, the stack trace is embedded in the response text itself.
			responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			// Unknown exceptions leave the session in place. Because the trace is already in the
			// text, the log call below omits the exception object.
			shouldCleanup = false;
		}
		if (shouldCleanup) {
			logMessage(Level.SEVERE, responseDetails.toString(), ex);
		} else {
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	} finally {
		// Finalise runs on every path that entered the try. A failure here is added as a warning
		// only, so it never replaces an earlier error or a success.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
			String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
			logMessage(Level.WARNING, responseDetails.toString());
		}	
		if (shouldCleanup) {
			// The flag is set before cleanup, so the next call rebuilds the session even if
			// cleanup throws. A cleanup failure is only logged and never reaches responseDetails.
			reInitialise = true;
			try {
				this.cleanup();
			} catch (Exception ex) {
				this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			}
		}
	}
}


}
