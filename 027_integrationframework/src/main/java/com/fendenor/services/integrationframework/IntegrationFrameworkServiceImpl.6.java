package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.FlowMetadata;
import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransformResult;
import com.fendenor.services.integrationframework.data.converter.FlowMetadataConverter;
import com.fendenor.services.integrationframework.data.converter.TransactionContextConverter;
import com.fendenor.services.integrationframework.data.converter.TransformResultConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Default implementation of the service interfaces.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * Set by the retry paths and by cleanup in the finally block; read by reInitialise(), which is
	 * not defined in this class.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the SessionKilled and LockManager retries at one nested call. Both retry paths reset it
	 * to 0 once that nested call returns.
	 */
	private int retryAttempt = 0;

	@Override
	public void transform(FlowMetadata flowMetadata, TransactionContext transactionContext, TransformResult transformResult, ResponseDetails responseDetails) {
		String uUID = UUID.randomUUID().toString();
		boolean initiateCleanup = false;
		boolean transformFailed = false;
		try {
			reInitialise();
			FlowMetadataConverter flowMetadataConverterObj = new FlowMetadataConverter();
			jVarClient jVarClientFlowMetadata = flowMetadataConverterObj.toJVarClient(flowMetadata);
			TransactionContextConverter transactionContextConverterObj = new TransactionContextConverter();
			jVarClient jVarClientTransactionContext = transactionContextConverterObj.toJVarClient(transactionContext);
			TransformResultConverter transformResultConverterObj = new TransformResultConverter();
			jVarClient jVarClientTransformResult = transformResultConverterObj.toJVarClient(transformResult);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on an InvalidNestLevelException is reported as
			// "Output"/EB-INVALID.RESPONSE. Before this line only the input conversions have run,
			// so it counts as "Input"/EB-INVALID.REQUEST.
			transformFailed = true;
			loadUserSMS(responseDetails);
			// A FAILURE from loadUserSMS returns early, before the T24 call. The finally block
			// still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the first response with this call's UUID, so the log line can be matched
				// to the caller's error.
				responseDetails.getResponses()[0].setResponseInfo(uUID);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(
						new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUID));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The conversion helpers are called again after callJBC, and those results are logged.
			// The before and after lines therefore show how the T24 routine changed the arguments.
			logMessage(Level.FINE, new StringBuffer("Calling T24 subroutine T24IntegrationFrameworkServiceImpl.transform with params : ").append(jVarClientFlowMetadata.toString()).append(",").append(jVarClientTransactionContext.toString()).append(",").append(jVarClientTransformResult.toString()).append(",").append(jVarResponseDetails.toString()).toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.transform",
					new Object[] { jVarClientFlowMetadata, jVarClientTransactionContext, jVarClientTransformResult, jVarResponseDetails });
			logMessage(Level.FINE, new StringBuffer("Returned from T24IntegrationFrameworkServiceImpl.transform with params : ").append(jVarClientFlowMetadata.toString()).append(",").append(jVarClientTransactionContext.toString()).append(",").append(jVarClientTransformResult.toString()).append(",").append(jVarResponseDetails.toString()).toString());
			// Sign-off comes before the fromJVarClient copies. An exception thrown during the
			// copies still goes to the catch blocks below.
			signOffUser(responseDetails);
			// FlowMetadata is only an input and is never copied back. TransactionContext,
			// TransformResult and ResponseDetails are updated from the T24 values.
			transactionContextConverterObj.fromJVarClient(transactionContext, jVarClientTransactionContext);
			transformResultConverterObj.fromJVarClient(transformResult, jVarClientTransformResult);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {

			String param = "Output";
			String code = "EB-INVALID.RESPONSE";
			if (!transformFailed) {
				param = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String tafjExceptionMsg = new StringBuffer("Failed to convert '").append(param).append("' parameters for T24 - InvalidNestLevelException : ").append(e.getMessage()).toString();
			responseDetails.addError(new Response(code, "FATAL_ERROR", tafjExceptionMsg, uUID));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {

			String tafjExceptionMsg = "";

			// Defaults to cleaning up the session. Only the generic branch and a retry that has
			// finished turn this back off.
			initiateCleanup = true;

			// The branch order matters if these TAFJ exception types subclass one another.
			// BasicException is tested after the more specific session and runtime types.
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Session Expired, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				tafjExceptionMsg = new StringBuffer("TAFJ runtime Session Logged off, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				//Reinitiase and Re try once
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					// Clears the responses from the failed attempt so that only the retry's
					// outcome is returned.
					responseDetails.reset();
					transform(flowMetadata , transactionContext ,transformResult ,responseDetails);
					// The nested call already ran its own finally block and cleanup, so this outer
					// call skips cleanup. Its own finally block still calls operationFinalise.
					initiateCleanup = false;
					retryAttempt = 0;
				} else {
					tafjExceptionMsg = new StringBuffer("TAFJ Session killed, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ runtime stopped, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Database runtime error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				//Re Initiase and Re try once
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					transform(flowMetadata , transactionContext ,transformResult ,responseDetails);
					initiateCleanup = false;
					retryAttempt = 0;
				} else {
					tafjExceptionMsg = new StringBuffer("TAFJ Lock Manager error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Basic Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				tafjExceptionMsg = new StringBuffer("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else {

				tafjExceptionMsg = new StringBuffer("Internal TAFJ error - Exception : ").append(ex).append(" - Class : ").append(ex.getClass()).append(" - Cause : ").append(ex.getCause())
						.append(" - Message : ").append(ex.getMessage()).append(" - LocalizedMessage : ")
						.append(ex.getLocalizedMessage()).append(" - Stacktrace : ").append(getStakeTraceAsString(ex)).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				// An unrecognised exception leaves the session as it is. Its details, including
				// the stack trace, are already in the message, so it is logged without the
				// exception object.
				initiateCleanup = false;
			}
			// Cleanup cases log the exception with the response so its stack trace reaches the
			// log.
			if (initiateCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Runs on every path, including the early returns and both catch blocks. A finaliser
			// failure only adds a warning and does not change the return code.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String tafjExceptionMsg = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", tafjExceptionMsg, uUID));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (initiateCleanup) {
				// Marks the session so the next transform call on this instance reinitialises it,
				// even if cleanup() below throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are only logged, so they cannot replace the error response
					// already built.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
