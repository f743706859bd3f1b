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
 * Bridges the service API to a TAFJ subroutine call. Each call converts the Java arguments into
 * jVarClient values, calls the subroutine, and then copies the results back into the same argument
 * objects. The instance keeps mutable state in reInitialise and retryAttempt, so one instance has
 * no guard against concurrent calls.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /**
     * Set after a session failure so that the next call rebuilds the runtime. It is consumed by
     * reInitialise(), which runs before any conversion.
     */
    private boolean reInitialise = false;
    // Number of retries already made for the current call
    private int retryAttempt = 0;

    /**
     * All arguments except interactionContext and id are in-out. On success they are overwritten
     * with the values the subroutine returns, and responseDetails collects every error and
     * warning. A killed session or a lock manager error is retried once by calling this method
     * again with the same arguments.
     */
    @Override
    public void deleteResource2(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {

        // One identifier per call, attached to every Response added below so that log lines and
        // returned errors can be matched up. A retry gets a new one.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        //Input validation for mandatory fields.
        if(interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if(id == null || id.equals("")) {
            String responseDetailsResponseText = "'id' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Both mandatory checks run before returning, so a caller missing both fields sees two
        // errors rather than one.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Records whether all inputs were converted. An InvalidNestLevelException thrown before
        // this point is reported as a bad request, and one thrown after it as a bad response.
        boolean requestCheck = false;
        try {
            // Must run before the converters and getRuntime, because a previous failed call may
            // have left the session marked for re-initialisation.
            reInitialise();

            jVarClient jVarClientInteractionContext;
            jVarClient jVarClientApplication;
            jVarClient jVarClientId;
            jVarClient jVarClientFields;
            jVarClient jVarClientResourceFields;
            jVarClient jVarClientNewState;
            jVarClient jVarResponseDetails;
            
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClientApplication = applicationConverterObj.toJVarClient(application);

            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClientId = idConverterObj.toJVarClient(id);

            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClientNewState = newStateConverterObj.toJVarClient(newState);
            
            jVarResponseDetails = jVarClientFactory.get();
            // Every conversion into jVarClient form has succeeded by this point. Later nest-level
            // failures can only come from converting the results back.
            requestCheck = true;

            loadUserSMS(responseDetails);
            // loadUserSMS reports failure through responseDetails rather than by throwing. The
            // first response is restamped with this call's identifier before returning.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // On this return and the one above, the finally block still calls operationFinalise,
            // so the finaliser runs even when initialisation failed.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.deleteResource2 with params : " +
                jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString()
            );
            // The subroutine receives the jVarClient objects in this exact order and may change
            // them in place. The order must match the subroutine's parameter list.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResource2", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResource2 with params : " +
                jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString()
            );

            // The user is signed off before the outputs are converted back. A conversion failure
            // after this point does not leave the user signed on.
            signOffUser(responseDetails);
            
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

            applicationConverterObj.fromJVarClient(application, jVarClientApplication);

            idConverterObj.fromJVarClient(id, jVarClientId);

            // The lists are cleared and then refilled from the subroutine's values, so they hold
            // only what came back. A null list is passed through to the converter unchanged.
            if(fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

            if(resourceFields != null) {
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

            newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
            
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            
        } catch (InvalidNestLevelException e) {
            String code;
            String parameterFailed;
            if(!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Assumes the session is unusable, so the finally block will clean it up and force
            // re-initialisation. Branches that retry successfully or hit an unrecognised exception
            // turn this back off.
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionKilledException) {
                // Allows only one retry. retryAttempt is still 1 inside the nested call, so a
                // second kill there is reported as an error instead of recursing again.
                if(retryAttempt < 1){
                    // The session is cleaned up and marked for re-initialisation before the nested
                    // call. That call's own reInitialise() then starts on a fresh runtime.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors gathered so far so that the caller sees only the outcome
                    // of the retry.
                    responseDetails.reset();
                    deleteResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                    // The nested call has already done its own cleanup and finalising. It is reset
                    // here so this outer call does not clean up a second time.
                    shouldCleanup = false;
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
            } else if(ex instanceof LockManagerException) {
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    deleteResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if(ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - "
                                              + "Exception : " + ex + " - "
                                              + "Class : " + ex.getClass() + " - "
                                              + "Cause : " + ex.getCause() + " - "
                                              + "Message : " + ex.getMessage() + " - "
                                              + "LocalizedMessage : " + ex.getLocalizedMessage() + " - "
                                              + "Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // For an unknown exception type the session is kept and not cleaned up. The full
                // details, including the stack trace, already go into the response text.
                shouldCleanup = false;
            }
            // The exception object is passed to the logger only when the session is being cleaned
            // up. In the other case the details are already in the message.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path after validation, including the early returns, the exception
            // handlers and the outer call after a retry. A failing finaliser only adds a warning
            // and never overrides the result.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if(shouldCleanup) {
                // We set this to force re-initialise on the next call
                reInitialise = true;
                // A cleanup failure is logged and ignored so it cannot hide the response the
                // caller is already getting. reInitialise stays true either way.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
