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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	

	
	/**
	 * Instance state shared across calls: reInitialise asks the next reInitialise() to rebuild the
	 * session, and retryAttempt caps the retry after a killed session or a lock manager error at
	 * one.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	

	

	@Override
	public void getApplicationFieldType(
			java.lang.String applName,
			java.util.List<java.lang.String> FieldName,
			java.util.List<java.lang.String> FieldType,
	
			ResponseDetails responseDetails) {

		// One UUID per call tags every error and warning added below, so log entries and responses
		// from the same request can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {

			reInitialise();

			jVarClient jVarClientApplName = JVarClientUtils
					.getInstance().toJVar(applName);
			jVarClient jVarClientFieldName = JVarClientUtils
					.getInstance().toJVar(FieldName);
			jVarClient jVarClientFieldType = JVarClientUtils
					.getInstance().toJVar(FieldType);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			
			// Marks the end of input conversion; the nest-level handler uses it to tell request
			// errors from response errors.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// On a failed user load the first response is tagged with this call's UUID so the log
			// entry can be matched to the request; this assumes getResponses holds at least one
			// entry.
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
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getApplicationFieldType with params : "
							+ jVarClientApplName.toString() + ","
+ jVarClientFieldName.toString() + ","
+ jVarClientFieldType.toString() + ","
							+ jVarResponseDetails.toString());

			// The jVar wrappers are passed in place; the subroutine writes its results back into
			// them, which is why FieldName, FieldType and the response details are read from these
			// same objects afterwards.
			getRuntime(
					responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.getApplicationFieldType",
					new Object[] { jVarClientApplName, jVarClientFieldName, jVarClientFieldType,
					jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getApplicationFieldType with params : "
							+ jVarClientApplName.toString() + ","
+ jVarClientFieldName.toString() + ","
+ jVarClientFieldType.toString() + ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// The caller's lists are emptied before the results are copied in, so they hold only
			// what the subroutine returned. A null list is passed straight on to getStringList.
			if (FieldName != null) {
				FieldName.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientFieldName, FieldName);

			if (FieldType != null) {
				FieldType.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientFieldType, FieldType);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String type;
			String code;
			// requestCheck turns true only after all inputs have been converted, so a nest-level
			// failure before that point is an input fault and any later one is an output fault.
			if (!requestCheck) {
				type = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + type
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";

			// Every recognised TAFJ failure defaults to cleanup; the finally block then sets
			// reInitialise and calls cleanup so the next request starts on a fresh session.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// A killed session gets exactly one retry: retryAttempt goes 0 to 1, the nested
				// call runs with reInitialise set, and on its return the counter is put back to 0
				// so later requests may retry again. A second kill during the retry reaches the
				// else branch and is reported.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so only the retry's outcome is
					// returned to the caller.
					responseDetails.reset();
					this.getApplicationFieldType(
							applName, FieldName, FieldType, responseDetails);
					// The retry has already cleaned up and reported its own result, so this outer
					// call must not clean up again.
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
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Same single retry as for a killed session; a repeated lock manager failure is
				// reported instead of retried.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getApplicationFieldType(
							applName, FieldName, FieldType, responseDetails);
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
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}

			else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : "
						+ ex
						+ " - "
						+ "Class : "
						+ ex.getClass()
						+ " - "
						+ "Cause : "
						+ ex.getCause()
						+ " - "
						+ "Message : "
						+ ex.getMessage()
						+ " - "
						+ "LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - "
						+ "Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// Unrecognised exceptions are reported with full detail but leave the session in
				// place, and are logged without the exception object.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
			
		} finally {
			// Runs on every path, including the early returns after a failed user load or a failed
			// initialise and after a retry, so operationFinalise is called once per invocation
			// level.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = 
						"Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}
	

}
