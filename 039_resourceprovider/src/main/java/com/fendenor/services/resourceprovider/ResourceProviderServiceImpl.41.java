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
     * Set to true after a failed call or before a retry, so the next call sees that the session
     * must be rebuilt.
     */
    private  boolean reInitialise = false;
    /**
     * Counts retries for the current call chain. Because it lives on the instance, calls sharing
     * this object share the count. Each retry path resets it to 0 once the nested call returns.
     */
    private  int retryAttempt = 0;
    /**
     * Invokes the T24 subroutine T24ResourceProviderServiceImpl.copyResource and writes its
     * results back into interactionContext, fields and responseDetails. Errors are never thrown;
     * they are added to responseDetails and logged. A killed session or lock manager failure is
     * retried once.
     */
    @Override
    public  void copyResource(
        T24InteractionContext interactionContext,
        Identifier resourceName,
        Identifier id,
        List<Field> fields,
        ResponseDetails responseDetails) {
        // One id per call is stamped on every Response added below, so all errors and warnings
        // from one invocation can be matched in the logs.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (resourceName == null || resourceName.equals("")) {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Both mandatory checks run before this test, so a request missing both fields reports
        // both errors at once.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return ;
        }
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
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // Marks that every input conversion has finished. An InvalidNestLevelException after
            // this point is reported as an output (response) conversion failure rather than an
            // input one.
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // A failure from loadUserSMS is tagged with this call's id on its first response.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return ;
            }
            // Returning here still passes through the finally block, so operationFinalise runs
            // even when initialisation fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return ;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.copyResource with params : " + jVarClientInteractionContext.toString() +  "," + jVarClientResourceName.toString() +  "," + jVarClientId.toString() +  "," + jVarClientFields.toString() +  "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.copyResource", new Object[]{jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.copyResource with params : " + jVarClientInteractionContext.toString() +  "," + jVarClientResourceName.toString() +  "," + jVarClientId.toString() +  "," + jVarClientFields.toString() +  "," + jVarResponseDetails.toString());
            signOffUser(responseDetails);
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
            // The list is emptied before being refilled from the subroutine's output, so callers
            // see the returned fields instead of their input appended with the output. A null list
            // is skipped here.
            if (fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            return ;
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
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage() ;
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return ;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most TAFJ failures leave the session unusable, so cleanup is the default. The
            // generic branch at the end turns it off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only one retry is allowed. The nested call runs with retryAttempt at 1, so a
                // second killed session falls through to the error branch instead of recursing
                // again.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Earlier responses are cleared so the caller sees only the retry's outcome.
                    responseDetails.reset();
                    // The nested call runs its own finally, including operationFinalise and any
                    // cleanup. This frame's finally then runs operationFinalise again.
                    ResourceProviderServiceImpl.this.copyResource(interactionContext, resourceName, id, fields, responseDetails);
                    // Cleanup already ran before the retry, and the nested call does its own, so
                    // this frame must not clean up again.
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
                // Same single-retry rule as for a killed session.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    ResourceProviderServiceImpl.this.copyResource(interactionContext, resourceName, id, fields, responseDetails);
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
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions keep the full stack trace in the response text, because
                // cleanup is skipped and the exception is not passed to the logger.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // Only the cleanup cases pass the exception to the logger. The other case already
            // carries the stack trace in its message.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return ;
        } finally {
            // This runs on every exit path after the try begins, including early returns. A
            // finaliser failure adds only a warning, so an otherwise successful result keeps its
            // return code apart from that warning.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Flagged before cleanup, so the next call reinitialises even if cleanup itself
                // throws.
                reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
