package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowDataLibraryConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

	/**
	 * Instance state shared across calls; reInitialise and retryAttempt make this object unsafe to
	 * use from several threads at once.
	 */
	private boolean reInitialise = false;

	private int retryAttempt = 0;

	@Override
	public void updateDataLibrary(List<IntegrationFlowDataLibrary> dataLibraryUpdateResponse, ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning this call records.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			// Convert Input Parameters...
			IntegrationFlowDataLibraryConverter dataLibraryUpdateResponseConverterObj = new IntegrationFlowDataLibraryConverter();
			jVarClient jVarClientDataLibraryUpdateResponse = dataLibraryUpdateResponseConverterObj.toJVarClient(dataLibraryUpdateResponse);
			// Initialise output Parameters...
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the point after input conversion; an InvalidNestLevelException thrown before
			// this is reported as an input failure, after it as an output failure.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// A failed user load stops the call before the subroutine runs; the request UUID is
			// attached to the first response so the logged failure can be correlated.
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

			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.updateDataLibrary with params : " + jVarClientDataLibraryUpdateResponse.toString()
					+ "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.updateDataLibrary", new Object[] { jVarClientDataLibraryUpdateResponse,
					jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.updateDataLibrary with params : "
					+ jVarClientDataLibraryUpdateResponse.toString() + "," + jVarResponseDetails.toString());

			// Convert output parameters
			signOffUser(responseDetails);

			// The list is emptied before the output is converted into it, so the caller's list
			// ends up holding only what the subroutine returned.
			if (dataLibraryUpdateResponse != null)
				dataLibraryUpdateResponse.clear();
			dataLibraryUpdateResponseConverterObj.fromJVarClient(dataLibraryUpdateResponse, jVarClientDataLibraryUpdateResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}

		catch (InvalidNestLevelException e) {
			String parameterFailed = "";
			String code = "";
			// requestCheck tells whether the input conversion had completed when the exception was
			// thrown.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}

			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every branch except the catch-all leaves this true, so the finally block discards
			// the session and forces reInitialise on the next call.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried once: the session is cleaned up and reinitialised,
				// the response reset, and the whole operation re-run recursively. retryAttempt
				// caps this at one retry; it is reset to 0 afterwards so the next call may retry
				// again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					updateDataLibrary(dataLibraryUpdateResponse, responseDetails);

					// The recursive call ran its own finally block, so this outer call must not
					// clean up again.
					shouldCleanup = false;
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
				// A lock manager error gets the same single retry as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateDataLibrary(dataLibraryUpdateResponse, responseDetails);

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
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unrecognised exception is logged with its stack trace in the message text,
				// and the session is kept.
				shouldCleanup = false;
			}
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {
			// Runs on every path, including the early returns and the failed retry, so the
			// operation finaliser is always called and a failure there only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup failures are logged and swallowed so they never replace the error already
			// recorded in responseDetails.
			if (shouldCleanup) {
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
