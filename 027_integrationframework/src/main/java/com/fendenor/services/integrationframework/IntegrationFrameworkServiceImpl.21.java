package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.converter.TimeCountCriteriaConverter;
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
 * Bridges the getEventsCountByTimeRange service operation to its TAFJ subroutine. The two fields
 * below are per-instance state shared by every call, so concurrent calls on one instance would see
 * each other's retry and re-initialise values.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private boolean reInitialise = false;

	private int retryAttempt = 0;

	/*
	 * This method returns the event count per event for the time range supplied
	 */
	@Override
	public void getEventsCountByTimeRange(List<String> eventName,
			TimeCountCriteria timeCountCriteria, List<String> eventsCount,
			ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// A null criteria adds a fatal error; the check below then returns before any session
		// work.
		if (timeCountCriteria == null || timeCountCriteria.equals("")) {
			String responseDetailsResponseText = "'timeCountCriteria' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));

		}

		// Also catches failures already present in a responseDetails passed in by the caller.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try {

			// Must run before any conversion or runtime call; it is forced after a cleanup by
			// setting reInitialise.
			reInitialise();

			// Convert input parameters to jVarClient objects
			jVarClient jVarClientEventName = JVarClientUtils.getInstance()
					.toJVar(eventName);
			TimeCountCriteriaConverter timeCountCriteriaConverterObj = new TimeCountCriteriaConverter();
			jVarClient jVarClientTimeCountCriteria = timeCountCriteriaConverterObj
					.toJVarClient(timeCountCriteria);
			jVarClient jVarClientEventsCount = JVarClientUtils.getInstance()
					.toJVar(eventsCount);

			// Create jVarClient objects for response parameters, they will be
			// converted back to resp. after the invocation
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the point past which InvalidNestLevelException is treated as an output
			// conversion failure.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response on failure; it stamps this
				// call's UUID onto the first one.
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

			// Invoke the correct subroutine with correct args
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange"
							+ " with params : "
							+ jVarClientEventName.toString() + ","
							+ jVarClientTimeCountCriteria.toString() + ","
							+ jVarClientEventsCount.toString() + ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails)
					.callJBC(
							"T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange",
							new Object[] { jVarClientEventName,
									jVarClientTimeCountCriteria,
									jVarClientEventsCount, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange"
							+ " with params : "
							+ jVarClientEventName.toString() + ","
							+ jVarClientTimeCountCriteria.toString() + ","
							+ jVarClientEventsCount.toString() + ","
							+ jVarResponseDetails.toString());

			// Sign-off happens before the outputs are converted, so a conversion failure after
			// this point does not leave the user signed on.
			signOffUser(responseDetails);

			// Convert jVarClient objects to java class data types
			if (eventsCount != null) {
				// Clears the caller's list so it holds only the returned counts, not its previous
				// contents.
				eventsCount.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientEventsCount,
					eventsCount);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck becomes true only after all inputs are converted, so a nesting failure
			// before then is an input problem and one after it is an output problem.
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
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most TAFJ session failures leave the session unusable, so it is cleaned up in the
			// finally block; branches that retry or keep the session clear this flag again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// Retry once with a fresh session before reporting the error
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry reuses the same responseDetails, which was reset just above
					// so the failed attempt's errors are dropped. retryAttempt is already 1 here,
					// so a second SessionKilledException in the nested call reports the error
					// instead of recursing again.
					getEventsCountByTimeRange(eventName, timeCountCriteria,
							eventsCount, responseDetails);
					// The nested call ran its own finally block and cleanup, so this outer call
					// must not clean up the session a second time.
					shouldCleanup = false;
					// Restored only after the nested call returns; if it throws an unchecked
					// exception, retryAttempt stays at 1 and the next call on this instance gets
					// no retry.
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
				// Retry once with a fresh session before reporting the error
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException: a fresh session is tried
					// once, and a second LockManagerException is reported as
					// EB-LOCK.MANAGER.ERROR.
					getEventsCountByTimeRange(eventName, timeCountCriteria,
							eventsCount, responseDetails);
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
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unknown exceptions are reported with full detail, but the session is kept and
				// the exception is logged without the throwable.
				shouldCleanup = false;
			}

			// Only the cleanup cases log the stack trace through the throwable.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns and the ones that retry, so every
			// operationInitialise attempt is paired with a finalise.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Makes the next call on this instance build a new session after this one is
				// cleaned up.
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
