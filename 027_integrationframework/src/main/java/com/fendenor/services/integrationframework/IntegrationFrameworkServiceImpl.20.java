package com.fendenor.services.integrationframework;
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

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {
    
    /**
     * Instance state read by reInitialise() and set after a session failure, so it carries over
     * from one call to the next.
     */
    private boolean reInitialise = false;
    /**
     * Counts retries within one top-level call. It is 0 between calls and 1 only while a nested
     * retry is running.
     */
    private int retryAttempt =0;
    
    @Override
    public void getDeliveryEventIds(String latestKnownTimeStamp, List<String> eventIds, ResponseDetails responseDetails) {
        // One id per call, attached to every Response built here so the error returned and its log
        // lines can be matched up.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        if (latestKnownTimeStamp == null || latestKnownTimeStamp.equals("")) {
            String responseDetailsResponseText = "'latestKnownTimeStamp' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // A missing timestamp stops the call here, before the try, so no session is touched and
        // operationFinalise in the finally block does not run.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        boolean requestCheck = false;
        try {
            reInitialise();
            jVarClient jVarClientLatestKnownTimeStamp = JVarClientUtils.getInstance().toJVar(latestKnownTimeStamp);
            jVarClient jVarClientEventIds = JVarClientUtils.getInstance().toJVar(eventIds);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // Marks that input conversion is done. An InvalidNestLevelException before this point
            // is reported as a bad request, and after it as a bad response.
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // The failure added by loadUserSMS is tagged with this call's id so it matches the
                // other responses.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            } else if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getDeliveryEventIds with params : " + jVarClientLatestKnownTimeStamp.toString() + "," + jVarClientEventIds.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getDeliveryEventIds", new Object[]{jVarClientLatestKnownTimeStamp, jVarClientEventIds, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getDeliveryEventIds with params : " + jVarClientLatestKnownTimeStamp.toString() + "," + jVarClientEventIds.toString() + "," + jVarResponseDetails.toString());
            signOffUser(responseDetails);
            // The list is emptied first so it holds only the ids returned by the subroutine, not
            // the caller's earlier contents.
            if (eventIds != null) {
                eventIds.clear();
            }
            // Runs after signOffUser, so the returned ids are copied out only once the user
            // session is closed.
            JVarClientUtils.getInstance().getStringList(jVarClientEventIds, eventIds);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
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
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry the whole operation once on a fresh session
                if (retryAttempt < 1) {
                    // Retry sequence: drop the broken session, set reInitialise so the nested
                    // call's reInitialise() builds a new one, and clear responseDetails so the
                    // first failure is not reported. The nested call sees retryAttempt 1, so a
                    // second failure there is reported instead of retried.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getDeliveryEventIds(latestKnownTimeStamp, eventIds, responseDetails);
                    // The nested call ran its own finally, including cleanup, so this frame must
                    // not clean up again.
                    shouldCleanup = false;
                    // Reset so the next top-level call gets its own single retry.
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
                    // Lock manager failures get the same single retry on a fresh session as a
                    // killed session.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getDeliveryEventIds(latestKnownTimeStamp, eventIds, responseDetails);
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
                // Exceptions not listed above leave the session in place. The stack trace is
                // already in the response text.
                shouldCleanup = false;
            }
            // Cases that clean up the session log the exception object with the details; the
            // others log only the text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs for every exit from the try, including early returns, handled exceptions and
            // retries. After a retry, finalise runs in the nested call and again here.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Set before cleanup(), so the next call rebuilds the session even if cleanup
                // itself throws.
                reInitialise = true;
                try {
                    // A cleanup failure is only logged, so the response already built is still
                    // returned.
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
