package com.fendenor.services.integrationflow;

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

// Flow-deletion operation, including its error handling, retry and cleanup.
// Members used here but declared in other parts of the class:
//   private void reInitialise()
//   public TAFJServiceHandler getServiceHandler()
//   private RuntimeProperties getRuntimeProperties()
//   private void loadUserSMS(ResponseDetails responseDetails)
//   private void signOffUser(ResponseDetails responseDetails)
//   private TAFJRuntime getRuntime(ResponseDetails responseDetails)
//   public void cleanup()
//   private void logMessage(Level level, String message)
//   private void logMessage(Level level, String message, Exception ex)
//   private String getStakeTraceAsString(Throwable t)
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void deleteAllFlows(String projectName,
			ResponseDetails responseDetails) {
		// One identifier per call ties together every error, warning and log entry for this
		// request.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			reInitialise();

			jVarClient jVarClientProjectName = JVarClientUtils.getInstance()
					.toJVar(projectName);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Everything after this point counts as the output stage for InvalidNestLevelException
			// reporting.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// On failure, loadUserSMS leaves at least one response; the request id is placed on
			// the first one.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.deleteAllFlows with params : "
							+ jVarClientProjectName.toString()
							+ ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.deleteAllFlows",
					new Object[] { jVarClientProjectName, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.deleteAllFlows with params : "
							+ jVarClientProjectName.toString()
							+ ","
							+ jVarResponseDetails.toString());
			// The user is signed off before the response is converted, so a conversion failure
			// still leaves the session signed off.
			signOffUser(responseDetails);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck is set only after the project name has been converted, so a nesting
			// failure before that point is reported as bad input and one after it as bad output
			// from the response conversion.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every known TAFJ exception below leaves the session unusable, so cleanup is the
			// default; only retries and unrecognised exceptions clear it.
			shouldCleanup = true; // By default clean-up
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only the first SessionKilledException in a call chain is retried: retryAttempt
				// goes from 0 to 1 before the recursive call, so a second kill inside the retry
				// reaches the else branch and is reported. The counter is reset to 0 afterwards so
				// that the next request also gets one retry.
				if (retryAttempt < 1) { // retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared, so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					deleteAllFlows(projectName, responseDetails);
					// The recursive call has already run its own finally block, including cleanup
					// when needed, so this outer call must not clean up again over the retried
					// session's result.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// LockManagerException gets the same single retry as SessionKilledException,
				// sharing the same retryAttempt counter and the same reset afterwards.
				if (retryAttempt < 1) { // retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					deleteAllFlows(projectName, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unrecognised exceptions do not trigger session cleanup, and their full stack
				// trace is already in the response text, so the exception is not passed to the
				// logger a second time.
				shouldCleanup = false;
			}
			// Exceptions that cause cleanup are logged with their stack trace attached. For the
			// other cases the trace is either in the message or the exception was retried.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every exit path, including the early returns after a failed
			// user load or initialisation and the retry path. A finaliser failure is added only as
			// a warning and does not replace an earlier error.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup is done only when a known TAFJ exception was caught and not retried. Setting
			// reInitialise first makes the next request start a fresh runtime even if cleanup
			// itself throws; that exception is logged and swallowed.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
