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
 * Service implementation that converts Java request objects into jVarClient values, calls the T24
 * subroutine, and copies the results back into the same objects. This class keeps retry and
 * reinitialisation state in fields.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /**
     * Set after a session failure so the next reInitialise() call can rebuild the runtime before
     * any conversion happens.
     */
    private boolean reInitialise = false;
    /**
     * A single retry attempt on certain Exceptions.
     */
    private int retryAttempt = 0;

    /**
     * Reports all failures through responseDetails instead of throwing. The in/out arguments
     * interactionContext, application, id, fields, resourceFields and newState are overwritten
     * with the subroutine's output only on a successful call.
     */
    @Override
    public void inputResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {
        // One id per call, attached to every Response added here so log lines and errors can be
        // correlated.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Skips the whole call if the mandatory check above, or the caller, has already marked
        // responseDetails as FAILURE.
        if (!(responseDetails.getReturnCode().equals("FAILURE"))) {
            boolean requestCheck = false;
            try {
                reInitialise();
                T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                IdentifierConverter applicationConverterObj = new IdentifierConverter();
                jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
                IdentifierConverter idConverterObj = new IdentifierConverter();
                jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                FieldConverter fieldsConverterObj = new FieldConverter();
                jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
                FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
                jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
                IdentifierConverter newStateConverterObj = new IdentifierConverter();
                jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
                jVarClient jVarResponseDetails = jVarClientFactory.get();
                // Marks the boundary for the InvalidNestLevelException handler: before this line a
                // failure comes from converting input, after it from converting output.
                requestCheck = true;
                loadUserSMS(responseDetails);
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // Assumes loadUserSMS put at least one response in place when it reported
                    // FAILURE, since index 0 is read without a length check.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                } else {
                    if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                        logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceWithMetadata with params : "
                                + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
                        getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceWithMetadata", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
                        logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.inputResourceWithMetadata with params : "
                                + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
                        // The user is signed off before the output is converted back, so a
                        // conversion failure below still follows sign-off.
                        signOffUser(responseDetails);
                        interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
                        applicationConverterObj.fromJVarClient(application, jVarClientApplication);
                        idConverterObj.fromJVarClient(id, jVarClientId);
                        // The lists are cleared so the converter refills them with returned values
                        // instead of appending to the caller's input. A null list is passed
                        // through unchanged.
                        if (fields != null) {
                            fields.clear();
                        }
                        fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
                        if (resourceFields != null) {
                            resourceFields.clear();
                        }
                        resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
                        newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
                        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                        responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
                    } else {
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                        logMessage(Level.SEVERE, responseDetails.toString());
                    }
                }
            } catch (InvalidNestLevelException e) {
                String parameterFailed;
                String code;
                if (!requestCheck) {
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
                // Assumed for every runtime failure below. The generic branch turns it off because
                // an unknown error is not treated as a broken session.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionKilledException) {
                    // retryAttempt and reInitialise are instance fields, so the retry budget is
                    // shared by every call on this object rather than held per request.
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // Retry by recursion: retryAttempt is 1 here, so a second
                        // SessionKilledException in the nested call takes the else branch instead
                        // of recursing again. The nested call runs its own finally and cleanup, so
                        // shouldCleanup is cleared afterwards to avoid a second cleanup in this
                        // frame.
                        inputResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                        shouldCleanup = false;
                        retryAttempt = 0;
                    } else {
                        responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                } else if (ex instanceof StopRuntimeException) {
                    responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof DatabaseRuntimeException) {
                    responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof LockManagerException) {
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // Same single retry as for a killed session: responseDetails was reset so
                        // the nested call starts with no errors, and retryAttempt returns to 0
                        // afterwards so the next request may retry again.
                        inputResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                        shouldCleanup = false;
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
                } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof MissingSubroutineRuntimeException) {
                    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else {
                    // Unknown exceptions carry full detail and the stack trace in the response
                    // text, because they are logged without the exception object.
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    shouldCleanup = false;
                }
                // The exception itself is attached to the log only for the session-type failures
                // that also trigger cleanup.
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            } finally {
                // Runs on every path, including retries and failed conversion. Finaliser failure
                // is added only as a warning and does not change the main outcome.
                if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                    responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                    logMessage(Level.WARNING, responseDetails.toString());
                }
                // Forces the next call to reinitialise. Cleanup errors are logged and swallowed so
                // they cannot hide the response already built.
                if (shouldCleanup) {
                    reInitialise = true;
                    try {
                        cleanup();
                    } catch (Exception ex) {
                        logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                    }
                }
            }
        } else {
            logMessage(Level.SEVERE, responseDetails.toString());
        }
    }

}
