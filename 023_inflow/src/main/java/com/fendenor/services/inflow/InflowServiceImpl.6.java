package com.fendenor.services.inflow;
import com.fendenor.services.inflow.data.EditableFieldDetails;
import com.fendenor.services.inflow.data.converter.EditableFieldDetailsConverter;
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

/**
 * Service wrapper that converts Java arguments to jVarClient values, calls the T24 subroutine and
 * converts the results back. The reInitialise and retryAttempt fields are instance state shared by
 * every call on this object.
 */
public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * Set to true when a session has been cleaned up, so a later call knows the connection needs
	 * re-initialising.
	 */
	private boolean reInitialise = false;

	/**
	 * Caps the retry on SessionKilledException or LockManagerException at one recursive call. It
	 * is reset to 0 only after a retry returns normally, so a retry that throws leaves it at 1.
	 */
	private int retryAttempt = 0;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.fendenor.services.inflow.InflowServiceAPI#getT24EditableFieldDetails(java.lang.String,java.lang.String,java.util.List< com.fendenor.services.inflow.data.EditableFieldDetails>,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getT24EditableFieldDetails(String appOrVersionName, String isEnq, List<EditableFieldDetails> editableFieldDetails, ResponseDetails responseDetails) {

		// A fresh id per call that ties every error or warning Response to the log entries for
		// this invocation.
		String uUId = UUID.randomUUID().toString();
		// Controls both logging with the stack trace and the session cleanup in the finally block.
		boolean shouldCleanup = false;
		// Tells the InvalidNestLevelException handler which direction failed. False means
		// converting the input parameters failed (EB-INVALID.REQUEST); true means converting the
		// output failed (EB-INVALID.RESPONSE).
		boolean requestCheck = false;
		try {
			// Re initialise the connection
			reInitialise();

			jVarClient jVarClientAppOrVersionName = JVarClientUtils.getInstance().toJVar(appOrVersionName);

			jVarClient jVarClientIsEnq = JVarClientUtils.getInstance().toJVar(isEnq);

			EditableFieldDetailsConverter editableFieldDetailsConverterObj = new EditableFieldDetailsConverter();

			jVarClient jVarClientEditableFieldDetails = editableFieldDetailsConverterObj.toJVarClient(editableFieldDetails);

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// All inputs are converted at this point, so any nest-level failure from here on is
			// reported as an output conversion error.
			requestCheck = true;

			// Get the user SMS
			loadUserSMS(responseDetails);

			// getResponses()[0] assumes loadUserSMS added at least one Response whenever it set
			// FAILURE.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation Initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine " + "T24InflowServiceImpl.getT24EditableFieldDetails" + " with params : " + jVarClientAppOrVersionName.toString() + "," + jVarClientIsEnq.toString() + "," + jVarClientEditableFieldDetails.toString() + "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getT24EditableFieldDetails", new Object[] { jVarClientAppOrVersionName, jVarClientIsEnq, jVarClientEditableFieldDetails, jVarResponseDetails });

			logMessage(Level.FINE, "Returned from " + "T24InflowServiceImpl.getT24EditableFieldDetails" + " with params : " + jVarClientAppOrVersionName.toString() + "," + jVarClientIsEnq.toString() + "," + jVarClientEditableFieldDetails.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user from T24
			signOffUser(responseDetails);

			// Clearing the list passed to store new output
			if (editableFieldDetails != null)
				editableFieldDetails.clear();

			// This repopulates the caller's list in place, so the caller sees the output through
			// the same list reference it passed in.
			editableFieldDetailsConverterObj.fromJVarClient(editableFieldDetails, jVarClientEditableFieldDetails);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();

			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			// InvalidNestLevelException leaves shouldCleanup false, so a conversion failure never
			// discards the session.
			String parameterType = null, errorCode = null;
			if (!requestCheck) {
				parameterType = "Input";
				errorCode = "EB-INVALID.REQUEST";

			} else {
				parameterType = "Output";

				errorCode = "EB-INVALID.RESPONSE";

			}
			String responseDetailsResponseText = "Failed to convert '" + parameterType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// By default a TAFJ failure discards the session. The retry branches and the generic
			// fallback turn this off again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				// Session is logged off
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Session is killed

				if (retryAttempt < 1) { // Only one retry attempt is enough
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getT24EditableFieldDetails(appOrVersionName, isEnq, editableFieldDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				// Runtime is stopped
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				// Database Runtime Exception
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Same single-retry path as for a killed session. A second lock manager failure
				// while retryAttempt is 1 falls through to the error below.
				if (retryAttempt < 1) { // Only one retry attempt is enough
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getT24EditableFieldDetails(appOrVersionName, isEnq, editableFieldDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				// Statement Exception Occurred
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				// Basic Exception Occurred
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// Session Expiration Exception
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				// Missing Subroutine Runtime Exception
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// For an unclassified exception the full diagnostic text goes into the response
				// and the session is kept, because shouldCleanup is false.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is only passed to the logger for the classified TAFJ failures that
			// also trigger cleanup.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including the early returns and the outer frame of a
			// retry. Its failure is only added as a warning and does not replace the result.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				reInitialise = true;
				// Clear TAFJ Client for re-use
				try {
					// A cleanup failure is logged and swallowed so it cannot hide the error
					// already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);

				}
			}

		}

	}

}
