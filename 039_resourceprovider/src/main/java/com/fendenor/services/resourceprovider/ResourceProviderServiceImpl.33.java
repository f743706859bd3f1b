package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter;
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

/**
 * Operation wrapper that converts Java arguments to jVarClient values, calls the T24 subroutine
 * and converts results back. It holds per-call state in the reInitialise and retryAttempt fields,
 * so one instance must not serve concurrent calls.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI{

    /**
     * Set to true before each cleanup so that the next reInitialise() call rebuilds member state
     * for a fresh session.
     */
    private boolean reInitialise = false;
    /**
     * Counts retries of the current request. Below 1 a killed session or lock manager failure
     * triggers exactly one recursive retry. It is reset to 0 after the retry returns, so the next
     * request gets its own retry.
     */
    private int retryAttempt = 0;
     /**
     * Inputs an AA managed resource through the T24 subroutine, retrying once
     * when the session was killed or the lock manager failed.
     */
    @Override
    public void inputResourceAA(T24InteractionContext interactionContext,
    		String Applicationcode, Identifier resourceRef,
    		List<Field> Fields,
    		List<AAPropertyDetail> aaPropertyDetails,
    		List<AAPropertyField> aaFields, Identifier nextState,
    		List<FieldDefinitionsBulk> resourceFields,
    		ResponseDetails responseDetails) {

    	// One id per attempt; it is stamped on every Response added here so log lines and returned
    	// errors can be matched. A retry generates its own id.
    	String uUId = UUID.randomUUID().toString();
    	boolean shouldCleanup = false;
    	// The comparison with "" is against a T24InteractionContext object, so only the null check
    	// decides this branch.
    	if(interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",responseDetailsResponseText,uUId));
    	}

    	// Stops before any conversion or runtime use when validation, or an error already present
    	// in the passed-in responseDetails, left a FAILURE return code. The finally block is not
    	// reached from here, so operationFinalise is not called.
    	if(responseDetails.getReturnCode().equals("FAILURE")) {
    	    logMessage(Level.SEVERE,responseDetails.toString());
    	    return;
    	}

        // Stays false while input parameters are converted and turns true just before the user is
        // loaded. An InvalidNestLevelException is then reported as an input problem before that
        // point and as an output problem after it.
        boolean requestCheck = false;
        try {

            //Any member variable initialisation for the operation in Runtime.
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
    		jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
            jVarClient jVarClientApplicationcode = JVarClientUtils.getInstance().toJVar(Applicationcode);
            IdentifierConverter resourceRefConverterObj = new IdentifierConverter();
    		jVarClient jVarClientResourceRef = resourceRefConverterObj.toJVarClient(resourceRef);
            FieldConverter FieldsConverterObj = new FieldConverter();
    		jVarClient jVarClientFields = FieldsConverterObj.toJVarClient(Fields);
            AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
    		jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
            AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
    		jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
            IdentifierConverter nextStateConverterObj = new IdentifierConverter();
    		jVarClient jVarClientNextState = nextStateConverterObj.toJVarClient(nextState);
            FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
    		jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
            // Empty holder that the subroutine fills with its response details; it is read back
            // into responseDetails at the end.
            jVarClient jVarClientResponseDetails = jVarClientFactory.get();

            requestCheck = true;
            // Any early return from here on still runs the finally block, so operationFinalise is
            // invoked even when user loading or initialisation fails.
            loadUserSMS(responseDetails);
            if(responseDetails.getReturnCode().equals("FAILURE")){
                // Tags the first response with this call's id. This assumes loadUserSMS added at
                // least one response whenever it reports FAILURE.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            //Operation initialisation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            //Logging T24 params
            logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceAA with params : "+
        		jVarClientInteractionContext.toString()+"," +
                jVarClientApplicationcode.toString()+"," +
                jVarClientResourceRef.toString()+"," +
                jVarClientFields.toString()+"," +
                jVarClientAaPropertyDetails.toString()+"," +
                jVarClientAaFields.toString()+"," +
                jVarClientNextState.toString()+"," +
                jVarClientResourceFields.toString()+"," +
                jVarClientResponseDetails.toString());


            // Call the T24 subroutine
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceAA", 
                new Object[] {
                			jVarClientInteractionContext,
                            jVarClientApplicationcode,
                            jVarClientResourceRef,
                            jVarClientFields,
                            jVarClientAaPropertyDetails,
                            jVarClientAaFields,
                            jVarClientNextState,
                            jVarClientResourceFields,
                            jVarClientResponseDetails
                           });

            //Logging T24 params
            logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.inputResourceAA with params : "+
                jVarClientInteractionContext.toString()+"," +
                jVarClientApplicationcode.toString()+"," +
                jVarClientResourceRef.toString()+"," +
                jVarClientFields.toString()+"," +
                jVarClientAaPropertyDetails.toString()+"," +
                jVarClientAaFields.toString()+"," +
                jVarClientNextState.toString()+"," +
                jVarClientResourceFields.toString()+"," +
                jVarClientResponseDetails.toString());
            // Sign-off happens before outputs are copied back. If the subroutine throws, this line
            // is skipped and sign-off is left to the exception path and cleanup.
            signOffUser(responseDetails);

            //Assigning output parameters to external java variables
                interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
        		// Output lists are emptied and refilled by the converters, so callers see only
        		// what the subroutine returned. A null list is passed through to the converter
        		// unchanged.
        		if(aaPropertyDetails != null){
            		aaPropertyDetails.clear();
            	}
                aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
            	if(aaFields != null){
            		aaFields.clear();
            	}
                aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
                nextStateConverterObj.fromJVarClient(nextState, jVarClientNextState);
            	if(resourceFields != null){
            		resourceFields.clear();
            	}
                resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
                ResponseDetailsConverter responseDetailsConverterObj  = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
        }
            catch(InvalidNestLevelException e){
            	String parameterFailed = "";
            	String code = "";
            	if(!requestCheck){
            		parameterFailed = "Input";
            		code = "EB-INVALID.REQUEST";
            	}else{
            		parameterFailed = "Output";
            		code = "EB-INVALID.RESPONSE";
            	}
            	String responseDetailsResponseText = "Failed to convert '"+parameterFailed +"' parameters for T24 - InvalidNestLevelException : " +e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
            }catch(Exception ex) {

            // Every TAFJ runtime branch below defaults to cleaning up the session in finally. Only
            // the generic branch, and a retry that ran, turn cleanup off.
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof SessionKilledException){
                // Retries once. The session is cleaned and marked for reinitialisation, the
                // response is reset, and the whole operation is called again with the same
                // arguments. The nested call runs its own finally, including operationFinalise and
                // any cleanup. This frame then skips its own cleanup but still calls
                // operationFinalise a second time.
                if(retryAttempt < 1){
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		inputResourceAA(interactionContext,
            				Applicationcode,
            				resourceRef,
            				Fields,
            				aaPropertyDetails,
            				aaFields,
            				nextState,
            				resourceFields,
            responseDetails);
                    // The nested call owns the outcome, so this frame neither cleans up again nor
                    // adds an error. Any errors come from the nested call's responseDetails.
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof LockManagerException){
                // Same single-retry rule as for a killed session, with the same recursion and
                // finaliser behaviour.
                if(retryAttempt < 1){
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		inputResourceAA(interactionContext,
            				Applicationcode,
            				resourceRef,
            				Fields,
            				aaPropertyDetails,
            				aaFields,
            				nextState,
            				resourceFields,
            responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else  if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ "+ com.fendenor.tafj.api.exception.SessionExpirationException.class.getName() + " Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex +
                " - Class : " + ex.getClass() +
                " - Cause : " + ex.getCause() +
                " - Message : " + ex.getMessage() +
                " - LocalizedMessage : " + ex.getLocalizedMessage() +
                " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The exception object is attached to the log only when the session is being cleaned
            // up. Otherwise its text is already embedded in the response message.
            if(shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }finally{
            // Runs on every path after the initial validation, including early returns and the
            // retry frames. A failure here only adds a warning and never replaces the outcome.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));
                logMessage(Level.WARNING,responseDetails.toString());
            }
            if(shouldCleanup){
                // Cleanup errors are logged and swallowed so they cannot override the response or
                // escape from finally.
                reInitialise = true;
                try{
                cleanup();
                }catch(Exception ex){
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
