package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.ContractDataConverter;
import com.fendenor.services.integrationflow.data.converter.ExitPointConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseConverter;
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

/**
 * Holds per-instance retry state, so one instance must not run overlapping validateFlow calls;
 * concurrent calls would share retryAttempt and reInitialise.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

	/**
	 * Set after a failed or retried call so the next reInitialise() rebuilds the session; the
	 * method itself is not shown.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries of the current request; at most one retry is made, and it is reset to 0 after
	 * the retry returns.
	 */
	private int retryAttempt = 0;

	/**
     * Validate Flow: converts the inputs, calls the T24 subroutine, and
     * handles failures and the final cleanup.
     * @param exitPoint - exitPoint
     * @param integrationFlowBase - integrationFlowBase
     * @param contractData - contractData
     * @param componentServiceData - componentServiceData
     * @param responseDetails - The status of the call to method "validateFlow".
     */
	@Override
	public void validateFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, ResponseDetails responseDetails) {
		// One id per call, copied into every error and warning Response so log lines and the
		// returned details can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Stays false while the inputs are converted; an InvalidNestLevelException before it is
		// set is reported as an input failure, after it as an output failure.
		boolean requestCheck = false;
		try {
			reInitialise();
			// Arguments Converter Objects
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user load stops the call before operationInitialise; the finally block
			// still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS left at least one Response in the array when it reports
				// FAILURE; an empty array would throw here.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.validateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.validateFlow", new Object[] { jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.validateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarResponseDetails.toString());
			// Signs off before the response is converted, so a conversion failure in the next
			// lines is reported as "Output" without a signed-in user.
			signOffUser(responseDetails);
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
			// Every TAFJ-specific exception marks the session for cleanup; only the generic branch
			// below clears it.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Killed sessions get exactly one retry: the session is cleaned, the details reset
				// and the whole call repeated recursively. If the retry also gets this error,
				// retryAttempt is 1 and the error is recorded instead.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears errors from the failed attempt so the retry's results are not mixed
					// with them.
					responseDetails.reset();
					validateFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, responseDetails);
					// The nested call already ran its own finally and cleanup, so this frame must
					// not clean up again.
					shouldCleanup = false;
					// Reset so the next request on this instance gets its own single retry.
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
				// Same single retry as for a killed session, applied to lock manager errors.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, responseDetails);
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
				// Unknown exceptions leave the session in place; the full detail is written into
				// the text, so the exception is not logged again.
				shouldCleanup = false;
			}
			// Only cleanup cases log the exception object with the stack trace.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including early returns and after a retry, so it can run twice
			// for one request. A failure only adds a warning and does not override earlier errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to re-initialise, even when cleanup below throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are only logged so that they cannot replace the response
					// already built.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
