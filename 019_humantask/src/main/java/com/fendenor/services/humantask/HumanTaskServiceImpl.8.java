package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.converter.TaskConverter;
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
 * Runs getTaskListUsingStatus against the T24 runtime. Every failure is reported through
 * responseDetails rather than thrown. The fields reInitialise and retryAttempt live on the
 * instance, so overlapping calls on one instance share the retry and re-initialise state.
 */
public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

    /**
     * Set after a cleanup so that the runtime is re-initialised before the next operation.
     */
    private boolean reInitialise = false;

    /**
     * Number of times we have performed cleanup and retried the operation.
     */
    private int retryAttempt = 0;

    /**
     * @see com.fendenor.services.humantask.HumanTaskServiceAPI#getTaskListUsingStatus(String, List, List, List, ResponseDetails)
     */
    @Override
    public void getTaskListUsingStatus(String currentUserId,
                                       List<String> currentUserRoles,
                                       List<String> status,
                                       List<Task> pendingTasks,
                                       ResponseDetails responseDetails) {

        // One identifier per call, attached to every error and warning added below so that log
        // entries and the caller's response can be matched. A retried call generates its own
        // identifier.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        // Tells input conversion failures apart from output ones. It stays false while the request
        // parameters are converted and becomes true before any call that fills the response.
        boolean requestCheck = false;

        try {
            // Must run before the parameters are converted, so that a runtime marked by an earlier
            // cleanup is rebuilt before it is used.
            reInitialise();

            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);
            jVarClient jVarClientStatus = JVarClientUtils.getInstance().toJVar(status);
            TaskConverter pendingTasksConverterObj = new TaskConverter();
            jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            requestCheck=true;
            loadUserSMS(responseDetails);
            // A failed user load ends the call here. The identifier is stamped on the first
            // response, so at least one response must already be present.
            if(responseDetails.getReturnCode().equals("FAILURE")){
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Operation initialiser - Called after T24 user authentication
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())
            ) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListUsingStatus with params : " + jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," + jVarClientStatus.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

            // Call the subroutine, the response details are passed as last parameter
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListUsingStatus", new Object[]{jVarClientCurrentUserId, jVarClientCurrentUserRoles, jVarClientStatus, jVarClientPendingTasks, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskListUsingStatus with params : " + jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," + jVarClientStatus.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

            // The user is signed off before the results are converted back. A conversion failure
            // after this point is reported as an output error.
            signOffUser(responseDetails);

            // The caller's list is emptied and then refilled in place. A null list skips the clear
            // but is still handed to the converter.
            if (pendingTasks != null){
                pendingTasks.clear(); // populate with new one
            }

            pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Only conversion problems reach here. No cleanup is set, because the runtime session
            // itself is not affected.
            String type,code;
            if(!requestCheck){
                type="Input";
                code = "EB-INVALID.REQUEST";
            } else {
                type="Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '"+type+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {

            String responseDetailsResponseText = "";

            // Every runtime failure below leads to cleanup in the finally block. Only the generic
            // branch and a successful retry turn this off.
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {

                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {

                // The T24 runtime session was logged off, so cleanup.
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionKilledException) {

                // The T24 runtime session was killed, so cleanup.
                // Retry for once in the cleanup phase
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    // Makes the retried call rebuild the runtime that cleanup just removed.
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors from the failed attempt are dropped, so the caller sees only the
                    // result of the retry.
                    responseDetails.reset();
                    getTaskListUsingStatus(currentUserId, currentUserRoles, status, pendingTasks, responseDetails);
                    // The retry has already done its own finalise and, if needed, its own cleanup,
                    // so this outer call must not clean up again. The outer finally still runs
                    // operationFinalise once more.
                    shouldCleanup = false;
                    retryAttempt = 0;

                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StopRuntimeException) {

                // The T24 runtime stopped, so clean up.
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof DatabaseRuntimeException) {

                // The T24 runtime encountered a Database exception, so clean up.
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof LockManagerException) {

                // The T24 runtime encountered a LockManager exception, so clean up.
                // Retry for once in the cleanup phase
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getTaskListUsingStatus(currentUserId, currentUserRoles, status, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;

                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StatementRuntimeException) {

                // The T24 runtime encountered a Statement runtime exception, so clean up.
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof BasicException) {

                // The T24 runtime encountered a Basic exception, so clean up.
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

                // The TAFJ API session expired, so clean up.
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof MissingSubroutineRuntimeException) {

                // The T24 runtime encountered a MissingSubroutineRuntimeException, so clean up.
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else {
                // An unrecognised exception keeps the session, so no cleanup follows. Full
                // diagnostics go into the response text instead of the log stack trace.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +" - Message : " + ex.getMessage() +" - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }

            // The exception is attached to the log only when the session is being cleaned up.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every exit, including the early returns and the conversion-error return. A
            // failed finaliser adds a warning only and does not turn the call into a failure.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Cleanup and mark the runtime for re-initialisation.
                reInitialise = true;
                // A cleanup failure is logged and swallowed, so it can never replace the response
                // already built for the caller.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
