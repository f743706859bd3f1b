package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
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
import java.util.UUID;
import java.util.logging.Level;

/**
 * Each call converts its inputs into jVarClient values, calls the T24 subroutine and maps the
 * values back into the same objects, so callers read results from the objects they passed in.
 * Errors are never thrown; they go into responseDetails. The retry fields are instance state and
 * are not guarded, so concurrent calls on one instance share them.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /**
     * Set whenever the session is cleaned up, so the next call starts a fresh runtime. Read by
     * reInitialise().
     */
    private boolean reInitialise = false;

    /**
     * Caps the retry on a killed session or a lock manager error at one nested call. Reset to 0
     * once that nested call returns, so the next failure can retry again.
     */
    private int retryAttempt = 0;

    /**
     * Calls the T24 subroutine T24ResourceProviderServiceImpl.deleteResource with the given
     * parameters and converts the results back into them.
     *
     * @param interactionContext
     * @param application
     * @param id
     * @param newState
     * @param responseDetails
     *
     */
    @Override
    public void deleteResource(T24InteractionContext interactionContext, Identifier application, Identifier id, Identifier newState,
            ResponseDetails responseDetails) {
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        // Both checks run before returning, so a caller missing both fields gets two
        // EB-MANDATORY.FIELD.MISSING errors in one response.
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'" + "interactionContext" + "' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (id == null || id.equals("")) {
            String responseDetailsResponseText = "'" + "id" + "' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // This also returns early if responseDetails was passed in already marked as failed. The
        // session and the T24 call are not touched then, and the finally block does not run.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        // Tells the InvalidNestLevelException handler which side failed. Before this is set, the
        // error is an input conversion error (EB-INVALID.REQUEST). After it, it is an output
        // conversion error (EB-INVALID.RESPONSE).
        boolean requestCheck = false;
        try {
            // Must run before any conversion or runtime use, so a session marked for cleanup by an
            // earlier call is rebuilt first.
            reInitialise();
            // Input 'interactionContext' parameter
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj
                    .toJVarClient(interactionContext);
            // Input 'application' parameter
            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClient jVarClientApplication = applicationConverterObj
                    .toJVarClient(application);
            // Input 'id' parameter
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);
            // Input 'newState' parameter
            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientNewState = newStateConverterObj
                    .toJVarClient(newState);
            // Output 'responseDetails' parameter
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Stamps the first response with this call's UUID, so the failure written by
                // loadUserSMS can be matched to the error responses of this call.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.deleteResource"
                    + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResource",
                    new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientNewState,
                        jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResource" + " with params : " + jVarClientInteractionContext.toString()
                    + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientNewState.toString() + ","
                    + jVarResponseDetails.toString());
            // Sign-off happens before the output conversion, so a conversion failure after this
            // point still leaves the user signed off.
            signOffUser(responseDetails);
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
            applicationConverterObj.fromJVarClient(application, jVarClientApplication);
            idConverterObj.fromJVarClient(id, jVarClientId);
            newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The output responseDetails is converted last. Errors the T24 subroutine returns are
            // merged into the caller's object after every other parameter has been copied back.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed = "";
            String code = "";
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24"
                    + " - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific failure below marks the session for cleanup. Only the generic
            // branch clears this flag, so an unknown exception leaves the session in place.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only the first killed session retries. The nested call has retryAttempt at 1, so
                // a second kill falls to the else branch and reports EB-SESSION.KILLED.ERROR.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call writes its own errors and runs its own finally, so cleanup
                    // is cleared here to keep the outer finally from cleaning the session the
                    // retry just used.
                    deleteResource(interactionContext, application, id, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors recorded so far are dropped, so the response shows only the outcome
                    // of the retried call.
                    responseDetails.reset();
                    deleteResource(interactionContext, application, id, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions carry the full class, cause and stack trace in the response
                // text, because no specific code identifies them.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
                        + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The exception with its stack trace is logged only for the session-related failures.
            // The generic branch already puts its stack trace into the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // This runs on every path after the try is entered, including the early returns inside
            // it, so the operation finaliser always pairs with the attempt. A finaliser failure is
            // added only as a warning and does not change the return code.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                        responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Set before cleanup is attempted, so the next call reinitialises even if cleanup
                // itself throws.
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
