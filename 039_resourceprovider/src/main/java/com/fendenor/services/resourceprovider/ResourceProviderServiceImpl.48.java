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
 * Each instance keeps retry and re-initialise state in plain fields, so one instance serves one
 * call at a time; concurrent calls would share retryAttempt and reInitialise.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    // Variable to choose if service should be re-initialised or not
    private boolean reInitialise = false;

    // Retry counter for SessionKilledException or LockManagerException
    // Only if this value is less than 1 will the retry be attempted
    private int retryAttempt = 0;

    /**
     * Previews a resource with its field metadata by calling the T24 subroutine.
     * Results and errors are written back into the given parameters.
     */
    @Override
    public void previewResourceWithMetadata(T24InteractionContext interactionContext, Identifier resourceName, Identifier id, List<Field> fields,  List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {
        // One identifier per call, attached to every Response added here so the log lines and
        // returned errors of a call can be matched.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        
        // Both mandatory checks run before returning, so a caller missing both parameters gets two
        // errors in one response. Comparing an object with "" is always false here, so only null
        // is caught.
        if(interactionContext==null||interactionContext.equals("")){
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if(resourceName==null||resourceName.equals("")){
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Relies on addError switching the return code to FAILURE; any earlier error already in
        // responseDetails also stops the call here.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        else{
            boolean requestCheck = false;
            try { 
                reInitialise();
                T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
                jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
                IdentifierConverter idConverterObj = new IdentifierConverter();
                jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                FieldConverter fieldsConverterObj = new FieldConverter(); 
                jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
                FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter(); 
                jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
                jVarClient jVarResponseDetails = jVarClientFactory.get();
                // Marks the end of input conversion for the InvalidNestLevelException handler
                // below.
                requestCheck = true;
                loadUserSMS(responseDetails);
                if(responseDetails.getReturnCode().equals("FAILURE")){
                    // Assumes loadUserSMS put at least one response in the list when it fails;
                    // index 0 gets this call's identifier.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.previewResourceWithMetadata with params : " 
                        + jVarClientInteractionContext.toString()
                        + "," + jVarClientResourceName.toString()
                        + "," + jVarClientId.toString()
                        + "," + jVarClientFields.toString()
                        + "," + jVarClientResourceFields.toString()
                        + "," + jVarResponseDetails.toString());
                getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.previewResourceWithMetadata", new Object[] { jVarClientInteractionContext
                        , jVarClientResourceName
                        , jVarClientId
                        , jVarClientFields
                        , jVarClientResourceFields
                        , jVarResponseDetails });
                logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.previewResourceWithMetadata with params : "
                        + jVarClientInteractionContext.toString() 
                        + "," + jVarClientResourceName.toString() 		
                        + "," + jVarClientId.toString() 
                        + "," + jVarClientFields.toString() 
                        + "," + jVarClientResourceFields.toString() 
                        + "," + jVarResponseDetails.toString());
                // Sign-off happens before the outputs are read back, so a conversion failure after
                // this point does not leave the user signed on.
                signOffUser(responseDetails); 
                interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext); 
                // The lists are emptied and refilled with the subroutine's output rather than
                // merged; null lists are passed to the converter unchanged.
                if(fields!=null){
                    fields.clear();            
                }
                fieldsConverterObj.fromJVarClient(fields, jVarClientFields); 	
                if(resourceFields!=null){
                    resourceFields.clear();            
                }
                resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);    	
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // The subroutine's response details are merged into the caller's object last,
                // after all other outputs are converted.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            }
            catch(InvalidNestLevelException e) {
                String parameterFailed = null;
                String code = null;
                // requestCheck becomes true only after all inputs are converted, so a nesting
                // failure before that is reported as an invalid request and one after it, while
                // reading the outputs back, as an invalid response.
                if(!requestCheck) {
                    parameterFailed = "Input";
                    code = "EB-INVALID.REQUEST";
                }
                else {
                    parameterFailed = "Output";
                    code = "EB-INVALID.RESPONSE";
                }
                String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();    
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            catch (Exception ex) {
                String responseDetailsResponseText = "";
                shouldCleanup = true;

                // Order matters: the specific TAFJ exception types are tested before
                // BasicException, so putting the BasicException branch first would catch them all
                // with the generic code.
                if(ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof SessionKilledException) {
                    // The recursive call runs with retryAttempt at 1, so a second
                    // SessionKilledException inside it reports an error instead of recursing
                    // again; retryAttempt goes back to 0 afterwards so the next call gets its own
                    // single retry.
                    if(retryAttempt < 1) {
                        //Reset variables and retry operation once after cleaning up the session and re-initializing service
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        // Clears the errors from the failed attempt so the retried call starts
                        // from an empty result; without this the retry would see FAILURE from the
                        // first attempt and return at once.
                        responseDetails.reset();
                        previewResourceWithMetadata(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
                        // The retried call has already done its own finalise and cleanup, so this
                        // outer call must not clean up the session again in its finally block.
                        shouldCleanup = false;
                        retryAttempt = 0;
                    }
                    else {
                        responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                }
                else if(ex instanceof StopRuntimeException) {
                    responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof DatabaseRuntimeException) {
                    responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof LockManagerException) {
                    // Same single-retry rule as for SessionKilledException; the two branches share
                    // retryAttempt, so one retry of either kind uses up the allowance for that
                    // nesting.
                    if(retryAttempt < 1) {
                        //Reset variables and retry operation once after cleaning up the session and re-initializing service
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        previewResourceWithMetadata(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
                        shouldCleanup = false;
                        retryAttempt = 0;
                    }
                    else {
                        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                }
                else if(ex instanceof StatementRuntimeException) {
                    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof BasicException) {
                    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof MissingSubroutineRuntimeException) {
                    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else {
                    // Unrecognised exceptions report the full class, cause and stack trace in the
                    // response text because no specific code describes them.
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex 
                            + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
                            + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                            + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    // Unknown failure: the session is not cleaned up
                    shouldCleanup = false;
                }
                // The exception and its stack trace are logged only when the session is cleaned
                // up; the unknown-exception branch already has the stack trace in its message.
                if(shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                }
                else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            }
            finally {
                // Runs on every path that gets past the input checks, including the early returns
                // after loadUserSMS and after a failed operationInitialise, so finalise can be
                // called when initialise returned false. A failure here only adds a warning and
                // leaves the return code to the earlier result.
                if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                    responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));                    
                    logMessage(Level.WARNING, responseDetails.toString());
                }
                // The session is cleaned up only for the recognised TAFJ runtime exceptions;
                // setting reInitialise makes the next call re-initialise the service before it
                // uses a new session.
                if(shouldCleanup) {
                    reInitialise = true;
                    // A failure during cleanup is only logged so that it cannot hide the error
                    // already recorded in responseDetails.
                    try {
                        cleanup();
                    } 
                    catch (Exception ex) {
                        logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                    }
                }
            }        
        }
    }

}
