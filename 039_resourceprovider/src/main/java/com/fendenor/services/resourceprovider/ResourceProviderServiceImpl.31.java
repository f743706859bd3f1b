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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    /**
     * Set after a TAFJ session failure so that the next reInitialise() call rebuilds the runtime
     * before it is used again. This is instance state, so it carries over from one call to the
     * next on the same object.
     */
    private boolean reInitialise = false;
    /**
     * Limits the recursive retry in the catch block to one attempt. It goes back to 0 after the
     * retry returns, so later calls can retry once again.
     */
    private int retryAttempt = 0;




    @Override
    public void getBulkNewDeal(T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
        // One id per call, attached to every Response added here, so that errors returned to the
        // caller can be matched with the log entries.
        final String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // This return comes before the try block, so neither the finally block nor the operation
        // finaliser runs, and no runtime is touched.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;
        try{

            // Runs before any conversion, so a session torn down by an earlier failure is rebuilt
            // before this call uses it.
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);

            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
            jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);

            AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
            jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

            FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            final jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks the point where every input has been converted. An InvalidNestLevelException
            // thrown after this point comes from converting the outputs back, and the catch block
            // uses this flag to report it as an invalid response rather than an invalid request.
            requestCheck = true;

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // This assumes loadUserSMS added at least one response when it set FAILURE. The
                // call id replaces that response's info so the error can be traced.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Any return from here on still reaches the finally block, so operationFinalise runs
            // even when initialisation fails or the user load fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getBulkNewDeal with params : "
                    + jVarClientInteractionContext.toString() + ","
                    + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + ","
                    + jVarClientFields.toString() + ","
                    + jVarClientAaPropertyDetails.toString() + ","
                    + jVarClientAaFields.toString() + ","
                    + jVarClientResourceFields.toString() + ","
                    + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getBulkNewDeal", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getBulkNewDeal with params : "
                    + jVarClientInteractionContext.toString() + ","
                    + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + ","
                    + jVarClientFields.toString() + ","
                    + jVarClientAaPropertyDetails.toString() + ","
                    + jVarClientAaFields.toString() + ","
                    + jVarClientResourceFields.toString() + ","
                    + jVarResponseDetails.toString());

            // The user is signed off before the outputs are copied back. A conversion failure
            // after this point is therefore caught with the runtime call already complete.
            signOffUser(responseDetails);


            // The interaction context is updated in place from the value the subroutine returned.
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

            // The caller's lists are cleared first so that the subroutine's output replaces their
            // contents instead of being appended to them. A null list is passed through unchanged.
            if (fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

            if (aaPropertyDetails != null) {
                aaPropertyDetails.clear();
            }
            aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

            if (aaFields != null) {
                aaFields.clear();
            }
            aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

            if (resourceFields != null) {
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The subroutine's responses are merged into the caller's ResponseDetails last, after
            // all data outputs have been copied.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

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
            final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most TAFJ failures leave the session unusable, so cleanup is the default here. The
            // retry branches and the generic branch turn it off again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // A killed session is retried once on a fresh runtime. Before the recursive call,
                // the session is cleaned up, the flag is set to force reinitialisation, and
                // responseDetails is reset so the retry starts with no errors from this attempt. A
                // second failure inside the retry takes the else branch, because retryAttempt is
                // already 1.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getBulkNewDeal(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
                    // The recursive call has already run its own finally block, including any
                    // cleanup, so this outer call must not clean up a second time.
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
                // Lock manager failures get the same single retry as killed sessions: clean up,
                // force reinitialisation, reset the responses, then call again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getBulkNewDeal(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex) ;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }

            // The exception object is passed to the logger only on the cleanup path. Other paths
            // log just the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // This always runs, including after early returns inside the try block. A failed
            // finaliser adds only a warning and does not change the outcome.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // The session is torn down only for recognised TAFJ failures. Setting reInitialise
            // makes the next call rebuild it. A failure during cleanup is logged and swallowed so
            // it cannot replace the result already recorded.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
