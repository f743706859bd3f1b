package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.converter.EventCriteriaConverter;
import com.fendenor.services.integrationframework.data.converter.EventMessageConverter;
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

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * Together with retryAttempt this is per-instance state shared across calls, so concurrent
	 * calls on one instance would share the retry counter and the reinitialise request.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	public void pollEventsByCriteria(EventCriteria eventCriteria, List<EventMessage> eventMessages, ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// requestCheck only chooses the error code when an InvalidNestLevelException is caught:
		// before it is set, the failure came from converting the input; after, from converting the
		// response.
		boolean requestCheck = false; // This is false when the incoming request is being
										// checked
		try {
			reInitialise();
			EventCriteriaConverter eventCriteriaConverterObj = new EventCriteriaConverter();
			jVarClient jVarClientEventCriteria = eventCriteriaConverterObj.toJVarClient(eventCriteria);
			EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
			jVarClient jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true; // Check the outgoing response
			// Load the user SMS
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes a failed load left at least one entry in getResponses(); it tags
				// the first entry with this call's UUID so the log line can be matched to the
				// request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return; // If loading user sms fails then don't call the subroutine
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				final String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", //$NON-NLS-N$
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				logMessage(Level.FINE, //$NON-NLS-N$
						"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByCriteria with params : " + jVarClientEventCriteria.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
				Object[] pollEventsByCriteriaObjArray = new Object[] {jVarClientEventCriteria, jVarClientEventMessages, jVarResponseDetails};
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByCriteria", pollEventsByCriteriaObjArray);
				logMessage(Level.FINE, //$NON-NLS-N$
						"Returned from T24IntegrationFrameworkServiceImpl.pollEventsByCriteria with params : " + jVarClientEventCriteria.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
				
				// Sign off the user
				signOffUser(responseDetails);

				// fromJVarClient is given the caller's list, so any input messages are cleared
				// first and the list holds only the polled events on return.
				if(null != eventMessages && !eventMessages.isEmpty()) {
					eventMessages.clear();
				}

				eventMessagesConverterObj.fromJVarClient(eventMessages, jVarClientEventMessages);


				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			if (!requestCheck) { // The incoming request is being validated.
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
			// By default any caught runtime exception marks the session for cleanup; branches that
			// retry or do not need cleanup reset this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only one retry is allowed: retryAttempt is an instance field, so a second
				// SessionKilledException inside the nested call sees 1 and reports the error
				// instead of recursing. It is reset to 0 only after the retry returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry call reuses the same responseDetails and eventMessages, so the
					// caller sees only the second attempt's result; reset() above drops errors
					// from the first attempt.
					pollEventsByCriteria(eventCriteria, eventMessages, responseDetails);
					// The nested call ran its own finally block, including any cleanup it needed,
					// so this outer call must not clean up again and reinitialise the session it
					// just used.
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
				// Same single-retry rule as for a killed session; the counter is shared, so a
				// killed session followed by a lock error in the retry also stops after one retry.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt +1;
					reInitialise = true;
			        logMessage(Level.INFO, "Re-trying once...");					
					responseDetails.reset();
					pollEventsByCriteria(eventCriteria,eventMessages,responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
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
				responseDetailsResponseText = ("Internal TAFJ error - Exception : " + ex + 
					   " - Class : " + ex.getClass() + 
					   " - Cause : " + ex.getCause() + 
					   " - Message : " + ex.getMessage() +
					   " - LocalizedMessage : " + ex.getLocalizedMessage() +
					   " - Stacktrace : " + getStakeTraceAsString(ex));
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unrecognised exception is reported without cleaning up the session, and its
				// stack trace goes into the response text instead of the log call.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including early return and failure, so a finaliser
			// failure is added as a warning and never replaces the main result.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// reInitialise is set before cleanup, so the next call rebuilds the session even if
			// cleanup throws; cleanup errors are only logged, so they cannot hide the original
			// error.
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
