package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.FlowBase;
import com.fendenor.services.integrationframework.data.ServiceContext;
import com.fendenor.services.integrationframework.data.TransactionId;
import com.fendenor.services.integrationframework.data.converter.FlowBaseConverter;
import com.fendenor.services.integrationframework.data.converter.ServiceContextConverter;
import com.fendenor.services.integrationframework.data.converter.TransactionIdConverter;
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
import java.util.UUID;
import java.util.logging.Level;

/**
 * Keeps per-instance state across calls, so one instance's calls share the reinitialise flag and
 * retry counter.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * Set after a session failure so the next call's reInitialise() starts from a fresh runtime.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the session-killed and lock-manager retry at one nested attempt; it goes back to 0
	 * after that attempt returns.
	 */
	private int retryAttempt = 0;

	@Override
	public void getTransactionId(FlowBase flowBaseData, ServiceContext serviceContext, TransactionId transactionId, ResponseDetails responseDetails) {
		// Correlation id attached to every response this call adds, so log lines and returned
		// errors can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert input params to T24 style format
			FlowBaseConverter flowBaseDataConverterObj = new FlowBaseConverter();
			jVarClient jVarClientFlowBaseData = flowBaseDataConverterObj.toJVarClient(flowBaseData);

			ServiceContextConverter serviceContextConverterObj = new ServiceContextConverter();
			jVarClient jVarClientServiceContext = serviceContextConverterObj.toJVarClient(serviceContext);

			TransactionIdConverter transactionIdConverterObj = new TransactionIdConverter();
			jVarClient jVarClientTransactionId = transactionIdConverterObj.toJVarClient(transactionId);

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on wards any error occurred can be treated as problem
			// in the response structure
			requestCheck = true;

			loadUserSMS(responseDetails);

			//If load user failed, then we can't proceed, leave!
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Relies on loadUserSMS having added at least one response when it reports
				// FAILURE; an empty array would throw here.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the operation initialiser implemented
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call using TAFJ Client API - jBC operation
			this.logMessage(Level.FINE, "Calling T24 subroutine " + "T24IntegrationFrameworkServiceImpl.getTransactionId" + " with params : " + jVarClientFlowBaseData.toString() + ","
					+ jVarClientServiceContext.toString() + "," + jVarClientTransactionId.toString() + "," + jVarResponseDetails.toString());
			// The four jVarClient arguments are filled in place by the subroutine, so they are
			// converted back below rather than read from a return value.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getTransactionId",
					new Object[]{jVarClientFlowBaseData, jVarClientServiceContext, jVarClientTransactionId, jVarResponseDetails});
			this.logMessage(Level.FINE, "Returned from " + "T24IntegrationFrameworkServiceImpl.getTransactionId" + " with params : " + jVarClientFlowBaseData.toString() + ","
					+ jVarClientServiceContext.toString() + "," + jVarClientTransactionId.toString() + "," + jVarResponseDetails.toString());

			// Sign-off comes before the results are converted back; a failure here skips that
			// conversion and lands in the catch blocks.
			signOffUser(responseDetails);

			transactionIdConverterObj.fromJVarClient(transactionId, jVarClientTransactionId);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck tells whether conversion failed on the way in or on the way out.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			this.logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";

			// Checks run top to bottom and the first match wins, so reordering changes which error
			// code is reported.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof SessionKilledException) {
				// Marked for cleanup first so that, on the second failure, the finally block tears
				// the session down.
				shouldCleanup = true;
				// On the first failure the session is cleaned, the response is cleared and the
				// whole operation runs again recursively. The nested call runs its own finally
				// block, so cleanup is switched off here to avoid a second teardown. The counter
				// is reset so later calls may retry again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session.
				shouldCleanup = true;
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			// The exception object is logged only when the session is torn down; otherwise its
			// trace is already in the message.
			if (shouldCleanup) {
				this.logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				this.logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Call operation finaliser implemented
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				this.logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup comes after the finaliser so the finaliser still sees the runtime;
			// reInitialise forces a fresh session on the next call.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
