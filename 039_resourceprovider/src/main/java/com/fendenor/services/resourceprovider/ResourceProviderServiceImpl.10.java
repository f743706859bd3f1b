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

public class ResourceProviderServiceImpl implements
		ResourceProviderServiceAPI {

	// ======================================================================== 
	// Class members implementation specific
	// ======================================================================== 


	// private variables used for re-try logic
	private boolean reInitialise = false;
	/**
	 * Stays 0 between calls; it is 1 only while a retry is running.
	 */
	private int retryAttempt = 0;
	
	// ======================================================================== 
	// Service Operations Implementation 
	// ======================================================================== 


	






@Override
public void reverseResource(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, Identifier newState, ResponseDetails responseDetails) {

		
		// One UUID tags every response of this call, including those of a retry, which makes its
		// own.
		String uUId = UUID.randomUUID().toString();
		boolean cleanup = false;
		
		

		
		
		
			


			
				// A null or blank context or id fails fast, before any session work or conversion
				// is done.
				if (interactionContext == null || interactionContext.equals("")) {
				String responseDetailsResponseText = "'interactionContext' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		
		
			
				if (id == null || id.equals("")) {
				String responseDetailsResponseText = "'id' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		
						
		
		// if there are failures in the response object already, skip the operation
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// False while inputs are being converted, true once the subroutine call stage is reached.
		boolean requestCheck = false;
		try {
			
			// re-init logic
			this.reInitialise();
			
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
		
			// This empty holder is filled by the subroutine and converted into responseDetails
			// afterwards.
			jVarClient jVarResponseDetails =  jVarClientFactory.get();
			
			// From here on an InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE); before it, as an input failure (EB-INVALID.REQUEST).
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response created by loadUserSMS is tagged with this call's UUID so
				// logs and the caller can be matched.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The jVarClient arguments are passed by reference to callJBC, so the same objects are
			// logged before and after to show what the subroutine changed.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.reverseResource with params : " +  jVarClientInteractionContext.toString() + "," +  jVarClientApplication.toString() + "," +  jVarClientId.toString() + "," +  jVarClientFields.toString() + "," +  jVarClientNewState.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResource", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.reverseResource with params : " +  jVarClientInteractionContext.toString() + "," +  jVarClientApplication.toString() + "," +  jVarClientId.toString() + "," +  jVarClientFields.toString() + "," +  jVarClientNewState.toString() + "," +  jVarResponseDetails.toString());
			this.signOffUser(responseDetails);
				
			// The converters write the values returned by the subroutine back into the caller's
			// objects in place, which is how this void method returns its results.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			
			
			
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			
			
			
			idConverterObj.fromJVarClient(id, jVarClientId);
			
			
			
			// The list is emptied before the converter refills it so the caller gets only the
			// fields returned by the subroutine, not the input ones as well.
			if (fields != null) fields.clear();
			
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			
			
			
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			
			
			
			
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				

		
	
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which side of the conversion failed, for example "Input" when
			// toJVarClient rejects a parameter.
			String parameterFailed = (!requestCheck ? "Input" : "Output");
			String code = (!requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE");
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			cleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				// one retry before failing
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The failed attempt's responses are cleared so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					// The recursive call shares this instance's retryAttempt and reInitialise
					// fields, so a second SessionKilledException inside it takes the else branch
					// and reports EB-SESSION.KILLED.ERROR instead of recursing again; the retry's
					// own errors land in the same responseDetails after reset.
					this.reverseResource(interactionContext, application, id, fields, newState, responseDetails);
					// The retry ran its own finally block, so this outer call must not clean up
					// the session a second time; retryAttempt is then returned to 0 so the next
					// request gets its own retry.
					cleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if(ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Current retry policy allows 1 immediate retry before failing
				
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single-retry rule as for a killed session: retryAttempt of 1 makes the
					// nested call's LockManagerException fall through to EB-LOCK.MANAGER.ERROR.
					this.reverseResource(interactionContext, application, id, fields, newState, responseDetails);
					cleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				cleanup = false;
			}
			// For session-level failures the exception itself is logged with the response; the
			// generic branch already put the stack trace into the response text.
			if (cleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every exit after the early validation return, including the returns
			// inside the try, and a failure is only added as a warning so the earlier outcome
			// stays intact.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only the handled TAFJ exceptions set cleanup; the generic branch clears it, so an
			// unknown error keeps the session and skips re-initialisation.
			if (cleanup) {
				//mark service for re-initialisation
				reInitialise = true;
				try {
					// A failure here is logged and swallowed so it cannot replace the response
					// already built.
					this.cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
		
		
	}
	


}
