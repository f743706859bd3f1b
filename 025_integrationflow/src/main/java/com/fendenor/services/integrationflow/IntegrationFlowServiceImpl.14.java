package com.fendenor.services.integrationflow;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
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
 * Invokes the T24 subroutine through a TAFJ runtime and maps every failure to an error or warning
 * on the caller's ResponseDetails; nothing is thrown out of the operation.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

	/**
	 * Set after a session failure so the next call's reInitialise() starts from a fresh session.
	 */
	private boolean reInitialise = false;

	/**
	 * Limits the session-killed and lock-manager retries to one nested call; reset to 0 once the
	 * retry returns, so a later request may retry again.
	 */
	private int retryAttempt = 0;

	@Override
	public void getFlowsForSpecificProject(String projectName, List<String> flowNames, ResponseDetails responseDetails) {

		// One id per call, attached to every error or warning this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			reInitialise();
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			jVarClient jVarClientFlowNames = JVarClientUtils.getInstance().toJVar(flowNames);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here an InvalidNestLevelException is reported as an output conversion failure
			// (EB-INVALID.RESPONSE) rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);

			// A failed user sign-on stops the operation before the runtime is touched; the request
			// id is put on the first response so the log can be traced.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getFlowsForSpecificProject with params : "
							+ jVarClientProjectName.toString() + "," + jVarClientFlowNames.toString() + ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getFlowsForSpecificProject",
					new Object[]{jVarClientProjectName, jVarClientFlowNames, jVarResponseDetails});

			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getFlowsForSpecificProject with params : "
							+ jVarClientProjectName.toString() + "," + jVarClientFlowNames.toString() + ","
							+ jVarResponseDetails.toString());

			// The user is signed off before the output is converted, so a conversion failure after
			// this point still leaves the session signed off.
			signOffUser(responseDetails);

			// The list passed in is filled in place with the returned names, so old entries are
			// cleared first; with a null list nothing is cleared before getStringList is called.
			if (flowNames != null)
				flowNames.clear();
			JVarClientUtils.getInstance().getStringList(jVarClientFlowNames, flowNames);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// requestCheck tells whether the request parameters were already converted, so the
			// failing side is named Input or Output.
			String parameterFailed = !requestCheck ? "Input" : "Output", code = !requestCheck ? "EB-INVALID.REQUEST"
					: "EB-INVALID.RESPONSE", responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails
					.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every classified TAFJ failure marks the session for cleanup; branches below clear
			// this when they retry or when the error is unclassified.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// retry once on a fresh session before reporting the failure
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response is cleared so the retry does not report the first attempt's
					// errors.
					responseDetails.reset();
					// The nested call runs its own finally, so operationFinalise runs for both the
					// retry and this failed attempt.
					this.getFlowsForSpecificProject(projectName, flowNames, responseDetails);
					// The retry has already dealt with the session, so this frame must not clean
					// up again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getFlowsForSpecificProject(projectName, flowNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {

				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unclassified errors log without the exception and leave the session as it is;
				// the stack trace is already in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns, so the finaliser must cope with an
			// operation whose initialise failed or never ran.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces re-initialisation on the next request even if the cleanup below throws.
				reInitialise = true;

				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
