package com.fendenor.services.humantask;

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

	private boolean	reInitialise	= false;
	private int		retryAttempt	= 0;

	@Override
	public void completeTask(String taskId, String currentUserId, String payLoad, ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		ResponseDetailsConverter responseDetailsConverterObj;

		try {
			reInitialise();

			jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);

			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);

			jVarClient jVarClientPayLoad = JVarClientUtils.getInstance().toJVar(payLoad);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set once every input is converted, so an InvalidNestLevelException before this point
			// is reported as bad input and one after it, from the response conversion, as bad
			// output.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// loadUserSMS reports failure through the return code. Returning here still runs the
			// finally block, so operationFinalise is called even though operationInitialise never
			// ran.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes a failed load leaves at least one entry in getResponses(). The UUID ties
				// this response to the log lines of the same call.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// getRuntime is called again for every step, so initialise, callJBC, signOffUser and
			// finalise all work on whatever runtime it returns for this responseDetails.
			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.completeTask with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientPayLoad.toString() + "," + jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.completeTask", new Object[] { jVarClientTaskId, jVarClientCurrentUserId, jVarClientPayLoad, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.completeTask with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + ","
					+ jVarClientPayLoad.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			responseDetailsConverterObj = new ResponseDetailsConverter();
			// The TAFJ output is copied into responseDetails only on success. Any exception leaves
			// jVarResponseDetails unread and adds an error instead.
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
			// map the TAFJ failure to an error response; session-related failures trigger a cleanup
			String responseDetailsResponseText = "";
			// Every TAFJ failure type below asks for a session cleanup. Only the unrecognised case
			// and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException are the only failures retried,
				// and only once: retryAttempt is an instance field, so the nested call sees 1 and
				// reports the error instead of recursing again.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails, reset above, so the caller only
					// sees the outcome of the second attempt. The nested call runs its own finally
					// block, including its own operationFinalise and cleanup.
					this.completeTask(taskId, currentUserId, payLoad, responseDetails);
					// The nested call has already finalised and, if needed, cleaned up, so this
					// frame's finally must not clean up a second time.
					shouldCleanup = false;
					// Reset after the retry returns so the next call on this instance may retry
					// again. If the nested call throws past its catch, this line is skipped and
					// the counter stays at 1.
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
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.completeTask(taskId, currentUserId, payLoad, responseDetails);
					shouldCleanup = false;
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions keep the session, and their stack trace is already in the
				// response text, so the log entry below omits the throwable.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// finalise the operation
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Forces the next call to re-initialise the session that is about to be discarded.
				// A cleanup failure is only logged, so the error response built above is still
				// returned.
				this.reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
