package com.fendenor.services.integrationframework;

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

public class IntegrationFrameworkServiceImpl implements
		IntegrationFrameworkServiceAPI {

	/**
	 * Set after a cleanup so that the next call to reInitialise() rebuilds the session before it
	 * is used again.
	 */
	private boolean reInitialise = false;

	/**
	 * Counts retries in progress. It is 0 outside a retry and 1 inside the recursive retry call,
	 * which limits each request to one retry.
	 */
	private int retryAttempt = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendenor.services.integrationframework.
	 * IntegrationFrameworkServiceAPI #batchEventByCreationTime(java.util.List,
	 * java.util.List,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void batchEventByCreationTime(List<String> eventRecords,
			List<String> t24EventsXml,
			ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Perform mandatory validations
		if (eventRecords == null || eventRecords.size() == 0) {
			String responseDetailsResponseText = "'eventRecords' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Exits before any runtime work when validation has already added an error. The finally
		// block below is not reached from here, so operationFinalise is not called.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			// Input processing
			jVarClient jVarClientEventRecords = JVarClientUtils.getInstance()
					.toJVar(eventRecords);
			jVarClient jVarClientT24EventsXml = JVarClientUtils.getInstance()
					.toJVar(t24EventsXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			// Load user based on SMS
			loadUserSMS(responseDetails);
			// Once the try is entered, every return still runs the finally block, so
			// operationFinalise is called even if loading the user or initialising the operation
			// fails.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the first response with this request's id so the log entry can be matched
				// to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Initialise SOA service operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Invoke the T24 subroutine through the runtime
			logMessage(Level.FINE,
							"Calling T24 subroutine "
									+ "T24IntegrationFrameworkServiceImpl.batchEventByCreationTime"
									+ " with params : "
									+ jVarClientEventRecords.toString()
									+ ","
									+ jVarClientT24EventsXml.toString()
									+ ","
									+ jVarResponseDetails.toString());
			getRuntime(responseDetails)
					.callJBC(
							"T24IntegrationFrameworkServiceImpl.batchEventByCreationTime",
							new Object[] { jVarClientEventRecords,
									jVarClientT24EventsXml,
									jVarResponseDetails });

			logMessage(Level.FINE,
					"Returned from "
							+ "T24IntegrationFrameworkServiceImpl.batchEventByCreationTime"
							+ " with params : "
							+ jVarClientEventRecords.toString()
							+ ","
							+ jVarClientT24EventsXml.toString()
							+ ","
							+ jVarResponseDetails.toString());

			// Sign-off happens before the output is converted. If a conversion below throws
			// InvalidNestLevelException, the user is already signed off.
			signOffUser(responseDetails);

			/*
			 * Converting parameters back for return
			 */
			if (t24EventsXml != null)
				t24EventsXml.clear();
			JVarClientUtils.getInstance().getStringList(
					jVarClientT24EventsXml, t24EventsXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
							 responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			// requestCheck only becomes true once all three jVarClient values are built. A
			// nest-level failure before that point is reported as a bad input; after it, as a bad
			// output from conversion back.
			String parameterFailed = (!requestCheck) ? "Input" : "Output";
			String code = (!requestCheck) ? "EB-INVALID.REQUEST"
					: "EB-INVALID.RESPONSE";
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ runtime error below marks the session for cleanup in the finally block,
			// unless a branch clears this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get one retry: the session is
				// cleaned up, responseDetails is reset and the method calls itself. The nested
				// call sees retryAttempt = 1, so a second failure of the same kind is reported as
				// an error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					batchEventByCreationTime(eventRecords, t24EventsXml,
							responseDetails);
					// The nested call already ran its own finally block, so this outer call must
					// not clean up the session a second time. retryAttempt is reset so the next
					// request starts with a fresh retry allowance.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. retryAttempt and reInitialise are
				// instance fields, so this counter is shared by every call made on this object.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					batchEventByCreationTime(eventRecords, t24EventsXml,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error" + " - "
						+ "Exception" + " : " + ex + " - " + "Class" + " : "
						+ ex.getClass() + " - " + "Cause" + " : "
						+ ex.getCause() + " - " + "Message" + " : "
						+ ex.getMessage() + " - " + "LocalizedMessage" + " : "
						+ ex.getLocalizedMessage() + " - " + "Stacktrace"
						+ " : " + getStakeTraceAsString(ex);
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
				// Errors that are not TAFJ session errors are reported with the full exception
				// text and stack trace. The session is not torn down for them, so the log line
				// below leaves out the throwable.
				shouldCleanup = false;
			}

			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {
			// Allow SOA Service callback to cleanup
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation"
						+ " finaliser, see log for more details";
				responseDetails
						.addWarning(new com.fendenor.soa.services.data.Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup(), so the next request rebuilds the session even
			// if cleanup() throws. Such an exception is logged and never reaches the caller.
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
