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
 * Per-instance retry state: getTaskList mutates these fields, so one instance must not serve
 * concurrent calls without outside synchronisation.
 */
public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Task-list operation: converts the inputs, calls the T24 subroutine,
	 * converts the outputs back, and handles the various runtime failures and
	 * the finalise step.
	 */
	@Override
    public void getTaskList(String currentUserId, List < String > currentUserRoles, List < Task > pendingTasks, ResponseDetails responseDetails) {
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            reInitialise();
            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);
            TaskConverter pendingTasksConverterObj = new TaskConverter();
            jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, an InvalidNestLevelException is reported as an output conversion
            // failure rather than an input one; all four inputs have been converted by this point.
            requestCheck = true;
            loadUserSMS(responseDetails);
            // loadUserSMS reports failure through responseDetails rather than by throwing, so the
            // first response is tagged with this request's UUID for log correlation.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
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
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskList with params : " +
                jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," +
                jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskList", new Object[] {
                jVarClientCurrentUserId,
                jVarClientCurrentUserRoles,
                jVarClientPendingTasks,
                jVarResponseDetails
            });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskList with params : " +
                jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," +
                jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());
            // Sign-off happens before the outputs are converted, so a conversion failure after
            // this point does not leave the user signed on.
            signOffUser(responseDetails);
            // The list is emptied before conversion so the T24 output replaces, rather than
            // appends to, the caller's tasks; a null list is passed through to the converter as
            // is.
            if (pendingTasks != null)
                pendingTasks.clear();
            pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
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
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            // Session-level exceptions below set shouldCleanup, so the finally block discards the
            // TAFJ session and marks it for re-initialisation before reuse.
            if ( ( ex) instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof SessionKilledException) {
                // SessionKilledException gets exactly one retry: retryAttempt goes 0 to 1 before
                // the recursive call, so a second failure inside it takes the else branch and
                // reports the error instead of recursing again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call runs its own finally block, including operationFinalise,
                    // before this outer finally runs it a second time.
                    getTaskList(currentUserId, currentUserRoles, pendingTasks, responseDetails);
                    // The nested call handled cleanup itself, so the outer finally must not clean
                    // the session up again.
                    shouldCleanup = false;
                    // Reset so the next request on this instance gets its own single retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                }
            } else  if ( ( ex) instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof LockManagerException) {
                // Same one-shot retry rule as for SessionKilledException: only the first
                // LockManagerException on this instance triggers cleanup and a recursive retry.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // responseDetails was reset above, so only the nested call's results and
                    // errors remain visible to the caller.
                    getTaskList(currentUserId, currentUserRoles, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                }
            } else  if ( ( ex) instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The throwable is logged only when the session is being cleaned up; otherwise only
            // the response text is logged.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally  {
            // Finalise runs on every path, including early returns and handled failures; a failure
            // here only adds a warning and never replaces an earlier error.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                    responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Set before cleanup so the next call re-initialises even if cleanup itself
                // throws.
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        } //end of finally block
    }

}
