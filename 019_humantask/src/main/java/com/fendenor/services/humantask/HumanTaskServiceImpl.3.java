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
import java.util.UUID;
import java.util.logging.Level;

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	/**
	 * Instance state shared by every call on this object, including the nested retry call.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Converts the task parameters, calls the T24 subroutine and maps any failure to an error
	 * response, retrying once on a killed session or lock manager error.
	 */
	@Override
	public void createTask(Task taskDetails, String currentUserId, Task createdTaskDetails, ResponseDetails responseDetails) {
		// generate unique Identifier
		String uUId = UUID.randomUUID().toString();

		boolean cleanup = false;

		boolean requestCheck = false;
		// Set only after all four parameters have been converted, so an InvalidNestLevelException
		// before this point is reported as an input failure and one after it as an output failure.
		try {
			reInitialise();

			TaskConverter taskDetailsConverterObj = new TaskConverter();
			jVarClient jVarClientTaskDetails = taskDetailsConverterObj.toJVarClient(taskDetails);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			TaskConverter createdTaskDetailsConverterObj = new TaskConverter();
			jVarClient jVarClientCreatedTaskDetails = createdTaskDetailsConverterObj.toJVarClient(createdTaskDetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A FAILURE return code is expected to carry at least one response, whose info is set
			// to the call identifier.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.createTask with params : " + jVarClientTaskDetails.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientCreatedTaskDetails.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.createTask", new Object[]{jVarClientTaskDetails, jVarClientCurrentUserId, jVarClientCreatedTaskDetails, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.createTask with params : " + jVarClientTaskDetails.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientCreatedTaskDetails.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Output conversion happens only after the subroutine returns and the user is signed
			// off; a failure here is reported with the "Output" code.
			createdTaskDetailsConverterObj.fromJVarClient(createdTaskDetails, jVarClientCreatedTaskDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed = "Output";
			String code = "EB-INVALID.RESPONSE";
			// Conversions in toJVarClient before requestCheck is set count as bad requests; those
			// in fromJVarClient after the call count as bad responses.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {

			String responseDetailsResponseText = "";
			cleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retryAttempt below 1 allows exactly one recursive retry per call; the nested
				// call sees retryAttempt 1 and reports the error instead of retrying again.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					createTask(taskDetails, currentUserId, createdTaskDetails, responseDetails);
					// The retry has already run its own finally block, so this call must not clean
					// the session a second time.
					cleanup = false;
					// Reset so the next createTask on this instance gets its own single retry.
					this.retryAttempt = 0;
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
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createTask(taskDetails, currentUserId, createdTaskDetails, responseDetails);
					cleanup = false;
					this.retryAttempt = 0;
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
				// An unclassified error leaves the session uncleaned, and its details are put in
				// the text because it is logged without the exception object.
				cleanup = false;
			}
			// Classified TAFJ errors are logged with the exception attached, so the stack trace
			// appears in the log.
			if (cleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Runs on every exit path, including the early returns above, so the operation
			// finaliser is reached even when initialisation or sign-on did not succeed. Along a
			// retry path it runs once in the nested call and again here.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Only classified TAFJ session errors reach here with cleanup true. reInitialise is
			// set first so the next call starts from a reinitialised session even if cleanup
			// throws.
			if (cleanup) {
				this.reInitialise = true;
				try {

					cleanup();
				} catch (Exception ex) {
					// A cleanup failure is only logged, so the error already recorded in
					// responseDetails remains what the caller receives.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}

		}
	}

}
