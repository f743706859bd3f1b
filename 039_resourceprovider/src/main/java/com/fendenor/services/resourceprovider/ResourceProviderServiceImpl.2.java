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
 * Wraps the TAFJ subroutine T24ResourceProviderServiceImpl.getResource. Caller objects are
 * converted to jVarClient values, the subroutine runs, and results are copied back into the same
 * objects. Errors are reported through responseDetails, not thrown.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /**
     * Set after a cleanup so the next reInitialise() call can rebuild session state. Both fields
     * are per-instance, so concurrent calls on one instance share them.
     */
    private boolean reInitialise = false;
    /**
     * Caps the session-killed and lock-manager retries at one recursive call. It is reset to 0
     * after the retry returns.
     */
    private int retryAttempt = 0;
    
  @Override
    @SuppressWarnings("unchecked")
    public void getResource(T24InteractionContext interactionContext,
                            Identifier resourceName,
                            Identifier id,
                            Identifier resourceState,
                            List<Field> fields,
                            List<FieldDefinitions> resourceFields,
                            ResponseDetails responseDetails) {
		
	
        // One identifier is attached to every Response added during this call, including the
        // retried call's own new one, so log lines can be matched to a request.
        String uUId = UUID.randomUUID().toString();
        // Stays false until all inputs are converted. The InvalidNestLevelException handler uses
        // it to tell an input conversion failure from an output one.
        boolean requestCheck = false;
        // When true, the finally block marks the session for re-initialisation and runs cleanup().
        boolean shouldCleanup = false;
        
        // Mandatory field(s) check
        
        if (interactionContext == null || interactionContext.equals("")) {
    		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
    		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    	}
        
        // Any earlier failure, including one already present in the caller's responseDetails,
        // stops the call before the runtime is touched. The finally block is not reached on this
        // path.
        if(responseDetails.getReturnCode().equals("FAILURE")){
	 		logMessage(Level.SEVERE, responseDetails.toString());
	 		return;
 		}
        
        try{
            // Initialise the operation
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
        
            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
        
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);
        
            IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
        
            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
        
            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
        
            jVarClient jVarResponseDetails = jVarClientFactory.get();        
            // From here on, a conversion failure is reported as an invalid response rather than an
            // invalid request.
            requestCheck = true;
			
			 // Load user SMS
			loadUserSMS(responseDetails);
			
			// Check SMS loading status
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response when it reported FAILURE. Its
				// first response is tagged with this call's identifier.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
            
            // A false result is reported as a fatal error. The finally block still runs the
            // finaliser on this and every later return.
            if (!getServiceHandler().operationInitialise(
                    getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
				
                   
            // Main flow
            logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientResourceState.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
            // Passes seven jVarClient values by reference. The subroutine may change any of them,
            // so the conversions below read them back afterwards.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getResource", jVarClientInteractionContext,jVarClientResourceName,jVarClientId,jVarClientResourceState,jVarClientFields,jVarClientResourceFields,jVarResponseDetails);
            logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientResourceState.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
				
            // Sign-off user SMS
            signOffUser(responseDetails);        
        
			// Copies the subroutine's output back into the caller's objects. The caller sees
			// results only through these in-place updates.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);

			idConverterObj.fromJVarClient(id, jVarClientId);

			resourceStateConverterObj.fromJVarClient(resourceState, jVarClientResourceState);

			// Refresh collections before populating

			if (fields != null) {
				// The list is emptied so converted entries replace the old ones instead of being
				// appended. A null list is passed through to the converter unchanged.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
            // Refresh collections before populating
            
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
        } // Context conversion failed
        catch(InvalidNestLevelException e){
        	// Reports input vs output by requestCheck. Example: a failure converting
        	// resourceFields gives "Input" and EB-INVALID.REQUEST. No cleanup is triggered.
        	String parameterFailed;
        	String code;
        	
        	if(!requestCheck) {
        		parameterFailed = "Input";
        		code = "EB-INVALID.REQUEST";
        	} else {
        		parameterFailed = "Output";
        		code = "EB-INVALID.RESPONSE";
        	}
        	String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
    		responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        } // Exception occurred
        catch (Exception ex) {
        	String responseDetailsResponseText = "";
        	// Most TAFJ runtime exceptions leave the session unusable, so cleanup is the default.
        	// The retry branches and the generic branch turn it off.
        	shouldCleanup = true;
                
        	// Toggle exception type
        
        	if(ex instanceof SessionExpirationException){
        		responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " +ex.getMessage(); 
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
           	} else if(ex instanceof SessionLogoffException){
        		responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof SessionKilledException){
        		// A killed session is retried once. It is cleaned, flagged for re-initialisation,
        		// and the whole operation is re-run with the same arguments after clearing
        		// responseDetails. The retried call runs its own finally and cleanup, so this
        		// frame skips cleanup.
        		if(retryAttempt < 1){
        			cleanup();
        			retryAttempt = retryAttempt + 1;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getResource(interactionContext, resourceName, id, resourceState, fields, resourceFields, responseDetails);
        			shouldCleanup = false; 
        			retryAttempt = 0;
        		} else {
        			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
        			responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		}
        	} else if(ex instanceof StopRuntimeException){
        		responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof DatabaseRuntimeException){
        		responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof LockManagerException){
        		// Same single retry as for a killed session. A second lock-manager failure inside
        		// the retry is reported as an error, because retryAttempt is then 1.
        		if(retryAttempt < 1){
        			cleanup();
        			retryAttempt = retryAttempt + 1;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getResource(interactionContext, resourceName, id, resourceState, fields, resourceFields, responseDetails);
        			shouldCleanup = false;
        			retryAttempt = 0;
        		} else {
        			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
        			responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		}
        	} else if(ex instanceof StatementRuntimeException){
        		responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof BasicException){
        		responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
        	} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
        		responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof MissingSubroutineRuntimeException){
        		responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	}else {
        		// Any other exception is reported in full detail, including its stack trace, but
        		// the session is not cleaned up.
        		responseDetailsResponseText = "Internal TAFJ error - Exception : " +ex + " - Class : " + ex.getClass() + " - Cause : "+ ex.getCause() + 
                    " - Message : " + ex.getMessage() + " - LocalizedMessage : "+ ex.getLocalizedMessage() + " - Stacktrace : " +getStakeTraceAsString(ex);
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		shouldCleanup = false;
        	}
        	// Log it
        	if(shouldCleanup){
        		logMessage(Level.SEVERE, responseDetails.toString(),ex);
        	}else{
        		logMessage(Level.SEVERE, responseDetails.toString());
        	}            
        } // Closing "catch(Exception ex)"  
        finally {        	
        	// Execute operation finaliser
        	if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
        		String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
        		responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
        		logMessage(Level.WARNING, responseDetails.toString());
        	}
        	if (shouldCleanup) {
        		// Set before cleanup so the next call re-initialises even if cleanup throws.
        		// Exceptions from cleanup are logged and never reach the caller.
        		reInitialise = true;
        		// Do cleanup
        		try {
        			cleanup();
        		} catch (Exception ex) {
        			logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
        		}
        	} 
        }
    }           
    
}
