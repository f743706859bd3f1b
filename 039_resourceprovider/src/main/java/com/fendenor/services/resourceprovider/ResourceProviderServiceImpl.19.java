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

/**
 * A set of types for providing resource management on a resource provider
 * (generally a database), for example, locking, fetching or updating a record.
 * The data is provided as a collection of fields (application + field name +
 * value).
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	/**
	 * This is set after a cleanup so that the next operation reinitialises before use.
	 */
	private boolean reInitialise = false;
	/**
	 * This counts retries per instance. The value is 0 outside a retry and 1 while a retried call
	 * is running.
	 */
	private int retryAttempt = 0;
	
	/**
	 * Operation holdResource
	 *
	 * Holds a record.
	 *
	 */
	@Override
	public void holdResource(
			T24InteractionContext interactionContext,
			Identifier application,
			Identifier id,
			java.util.List<Field> fields,
			Identifier newState,
			ResponseDetails responseDetails) {
		// This id is attached to every Response added in this call. A retry generates its own id.
		String uUId=UUID.randomUUID().toString();
		boolean shouldCleanup=false;
		
		
		//Cross Field Validation for the Mandatory Fields
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText,uUId));
		}
		
		// Returning here, before the try block, means neither operationInitialise nor
		// operationFinalise is called.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		
		boolean requestCheck = false;
		try {
			
			reInitialise();
			
			// Declare the mappings for converting in from TAFC to jVarClient
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// This marks the point where input conversion has finished. An
			// InvalidNestLevelException before it is reported as an Input failure, and one after
			// it as an Output failure.
			requestCheck = true;
			
			//Load the User SMS
			loadUserSMS(responseDetails);
			
			// Return in case of FAILURE accumulated or SMS load failed
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // On FAILURE at least one response is present. The first one is tagged with
                    // this call's id.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE,responseDetails.toString());
                    return;
            }
			
			// If initialisation fails the call returns here, but the finally block still invokes
			// operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) ) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			
			//Calling T24 Operation
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.holdResource with params : "+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResource", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.holdResource with params : "+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			
			//Signoff the user
			signOffUser(responseDetails);
			
			//Converting back from jVarClient to TAFC
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The list is emptied so the converted output replaces the caller's fields rather than
			// being appended to them.
			if (fields != null) {
				fields.clear();
			}
			// A null fields list is still passed to the converter.
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's response details are merged into the caller's object only on
			// success. Error paths add their own Response instead.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch(InvalidNestLevelException e) {
			//ERROR
			String parameterFailed;
			String code;
			if (!requestCheck){
				code = "EB-INVALID.REQUEST";
				parameterFailed = "Input";
			} else {
				code = "EB-INVALID.RESPONSE";
				parameterFailed = "Output";
			}
			// For example, a failure after the call produces "Failed to convert 'Output'
			// parameters for T24 - InvalidNestLevelException : " followed by the message.
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// No cleanup is done for conversion errors, because shouldCleanup is still false.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup=true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText =
					"TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = 
					"TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry runs only when retryAttempt is 0. If the nested call hits the same
				// exception, it sees 1 and reports the error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					
					// The failed attempt's errors are cleared so the retry does not see FAILURE
					// and return early at the mandatory-field check.
					responseDetails.reset();
			
					// The retry reruns the whole operation, including conversions, on the same
					// arguments and the same responseDetails. Its outcome becomes this call's
					// outcome.
					holdResource(interactionContext, application, id, fields, newState, responseDetails);
					// The nested call has already run its own finaliser and any cleanup, so this
					// frame must not clean up the session a second time.
					shouldCleanup = false;
					// The counter is shared by every call on this instance. Resetting it after the
					// nested call returns lets a later request retry once again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = 
						"TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof LockManagerException) {
				// This follows the same single-retry rule as the session-killed branch.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					
					responseDetails.reset();
					
					holdResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = 
						"TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = 
					"TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = 
						"TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}  else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else {
				//dont know the exact exception type, hence log it
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
					" - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + 
					" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
					" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				// An unknown exception type does not trigger session cleanup. Its stack trace is
				// already in the response text, so it is logged without the throwable.
				shouldCleanup=false;
			}
			// Only branches that clean up the session log the exception itself.
			if(shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {
			// This runs on every path inside the try, including early returns and caught
			// exceptions. It does not run for the mandatory-field return, which happens before the
			// try.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(
					new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING", responseDetailsResponseText,uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			// Cleanup happens after the finaliser, and reInitialise is set first so the next call
			// on this instance starts from a fresh session.
			if(shouldCleanup) {
				reInitialise=true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A failing cleanup is only logged, so the response built so far is still
					// returned.
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
