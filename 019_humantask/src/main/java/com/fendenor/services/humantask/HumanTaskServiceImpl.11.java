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

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	private boolean reInitialise = false;

	private int retryAttempt = 0;


	@Override
	public void getTaskListByBusinessData(List<String> businessFieldNames,
			String businessFieldValue,
			List<Task> pendingTasks,
			ResponseDetails responseDetails) {

		// One id per invocation, attached to every error or warning added below and to the logged
		// response. The recursive retry generates its own id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Tells whether a conversion failure happened on the input or on the output parameters
		boolean requestCheck = false;

		try {
			// The session is re-initialised here when a previous call set reInitialise after a
			// failure or a retry.
			reInitialise();

			jVarClient jVarClientBusinessFieldNames = JVarClientUtils.getInstance().toJVar(businessFieldNames);
			jVarClient jVarClientBusinessFieldValue = JVarClientUtils.getInstance().toJVar(businessFieldValue);

			TaskConverter pendingTasksConverterObj = new TaskConverter();
			jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on, an InvalidNestLevelException can only come from converting the results
			// back, so it is reported as an invalid response rather than an invalid request.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tag the first response entry with this call's id, so the log line and the
				// caller's response can be matched.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListByBusinessData with params : " + jVarClientBusinessFieldNames.toString() + "," + jVarClientBusinessFieldValue.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListByBusinessData", new Object[]{jVarClientBusinessFieldNames, jVarClientBusinessFieldValue, jVarClientPendingTasks, jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskListByBusinessData with params : " + jVarClientBusinessFieldNames.toString() + "," + jVarClientBusinessFieldValue.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// The list passed in is reused as the output: its input contents are dropped and
			// replaced by the converted results. A null list is passed to the converter as it is.
			if( pendingTasks != null) {
				pendingTasks.clear();
			}
			pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck is still false, so the input parameters could not be converted before
			// the subroutine was called.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "'" + " parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
			return;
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
				// Retry once on a fresh session before reporting the failure
				if (retryAttempt < 1) {
					// Retry once on a fresh session: clear it, mark it for re-initialisation and
					// reset the response so the retried call's result replaces the failed
					// attempt's. retryAttempt is an instance field, so a second failure inside the
					// nested call sees 1 and reports the error instead of retrying again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTaskListByBusinessData(businessFieldNames, businessFieldValue, pendingTasks, responseDetails);
					// The nested call's own finally block has already done any cleanup it needed.
					// Cleaning up here as well would discard the session that the successful retry
					// just used.
					shouldCleanup = false;
					// Reset the counter so the next invocation on this instance may retry again.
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
				// Retry once on a fresh session before reporting the failure
				if (retryAttempt < 1) {
					// Same single retry as for a killed session; see the SessionKilledException
					// branch above.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTaskListByBusinessData(businessFieldNames, businessFieldValue ,pendingTasks, responseDetails);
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
				shouldCleanup = false;
			}
			// Only the classified TAFJ failures that reach this point with cleanup pending pass
			// the exception to the logger for a stack trace.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// This runs on every path, including the early returns and the validation failures. A
			// finaliser failure only adds a warning, so the errors already recorded are kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flag the session for re-initialisation before cleanup, so the next call rebuilds
				// it even if cleanup itself throws.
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
