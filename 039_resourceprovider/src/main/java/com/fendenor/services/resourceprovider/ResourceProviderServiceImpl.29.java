package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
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
 * Adapter that forwards getEtag to the T24 subroutine through the TAFJ runtime. The two fields
 * carry retry state across calls, so one instance serves one call at a time.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /*
     * Converts the request parameters, calls the T24 subroutine through the runtime,
     * converts the results back, and handles errors and session cleanup.
     */
    @Override
    public void getEtag(Identifier resourceName, Identifier resourceState, Identifier entityId, Identifier etag, ResponseDetails responseDetails) {
        // One id per call ties every error and warning it adds to the matching log lines.
        String uUId = UUID.randomUUID().toString();
        String responseDetailsResponseText;

        boolean shouldCleanup = false;

        if (resourceName == null || resourceName.equals("")) {
            responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Stops before touching the runtime if responseDetails already carries a failure, whether
        // it was passed in that way or came from the mandatory-field check above.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;

        try {
            reInitialise();

            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);

            IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);

            IdentifierConverter entityIdConverterObj = new IdentifierConverter();
            jVarClient jVarClientEntityId = entityIdConverterObj.toJVarClient(entityId);

            IdentifierConverter etagConverterObj = new IdentifierConverter();
            jVarClient jVarClientEtag = etagConverterObj.toJVarClient(etag);

            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, any InvalidNestLevelException is blamed on converting the output
            // rather than the input. The four request parameters have been converted by this
            // point.
            requestCheck = true;


            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes the failure recorded by loadUserSMS is the first response. That entry is
                // tagged with this call's UUID so it can be matched in the logs.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEtag with params : " + jVarClientResourceName.toString()
                    + "," + jVarClientResourceState.toString()
                    + "," + jVarClientEntityId.toString()
                    + "," + jVarClientEtag.toString()
                    + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEtag", new Object[]{jVarClientResourceName, jVarClientResourceState, jVarClientEntityId, jVarClientEtag, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEtag with params : " + jVarClientResourceName.toString()
                    + "," + jVarClientResourceState.toString()
                    + "," + jVarClientEntityId.toString()
                    + "," + jVarClientEtag.toString()
                    + "," + jVarResponseDetails.toString());

            // The user is signed off before the output is converted. A conversion failure after
            // this point is still reported as an output error.
            signOffUser(responseDetails);

            // Only etag and responseDetails are copied back from the subroutine. The other
            // parameters are inputs only.
            etagConverterObj.fromJVarClient(etag, jVarClientEtag);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck tells the two conversion phases apart, so the caller gets
            // EB-INVALID.REQUEST or EB-INVALID.RESPONSE to match.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;

        } catch (Exception ex) {
            responseDetailsResponseText = "";
            // Assumed true for every caught runtime failure. Branches that retry, or that do not
            // recognise the exception, turn it back off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry once with a fresh session
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry runs the whole operation again on the same responseDetails, which
                    // was just reset, so the caller sees only the second attempt's outcome. Its
                    // own finally block runs before this one's.
                    getEtag(resourceName, resourceState, entityId, etag, responseDetails);
                    // The nested call has already done any cleanup it needed, so this outer frame
                    // must not clean up the new session again.
                    shouldCleanup = false;
                    // Resetting the counter here allows the next independent call one retry of its
                    // own. Because retryAttempt is already 1 during the nested call, a second
                    // SessionKilledException or LockManagerException there reports an error
                    // instead of recursing.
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
                // Retry once with a fresh session
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single-retry pattern as the SessionKilledException branch: clean up,
                    // flag re-initialisation, reset the response, then recurse once.
                    getEtag(resourceName, resourceState, entityId, etag, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions are logged with full details in the message text, but the
                // session is kept rather than torn down.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                // The stack trace is logged only for recognised failures that trigger cleanup.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return;
        } finally {
            // The finaliser runs on every exit path, including the early returns after validation
            // of the user and initialisation failures. Its failure is added only as a warning, so
            // it never replaces an earlier error.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Set only by the catch branches for known TAFJ session and runtime failures. The next
            // call sees reInitialise and calls reInitialise() before using the runtime.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    // A failing cleanup is only logged, so it never hides the original error
                    // already in responseDetails.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
