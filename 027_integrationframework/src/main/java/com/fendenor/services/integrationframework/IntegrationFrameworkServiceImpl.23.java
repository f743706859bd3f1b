package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.converter.BulkEventsFieldCriteriaConverter;
import com.fendenor.services.integrationframework.data.converter.EventCompanyAndIdConverter;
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
	 * Shared by all calls on this instance; set after a cleanup so the next call re-initialises
	 * its session.
	 */
	private boolean reInitialise = false;

	/**
	 * Limits the retry on killed-session and lock-manager errors to one nested attempt.
	 */
	private int retryAttempt = 0;

	@Override
	public void getEventIds(BulkEventsFieldCriteria bulkEventsFieldCriteria, List<EventCompanyAndId> eventCompanyAndIds, ResponseDetails responseDetails) {

		jVarClient jVarResponseDetails = null;
		// One id per call, attached to every error and warning so all log lines from this request
		// can be tied together.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			// Honours the reInitialise flag left by an earlier cleanup or retry, so this call gets
			// a fresh session.
			reInitialise();

			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverterObj = new BulkEventsFieldCriteriaConverter();
			jVarClient jVarClientBulkEventsFieldCriteria = bulkEventsFieldCriteriaConverterObj.toJVarClient(bulkEventsFieldCriteria);

			EventCompanyAndIdConverter eventCompanyAndIdsConverterObj = new EventCompanyAndIdConverter();
			jVarClient jVarClientEventCompanyAndIds = eventCompanyAndIdsConverterObj.toJVarClient(eventCompanyAndIds);

			jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user load stops the call before any T24 subroutine runs; the request id is
			// written into the first response entry so the log line and the reply can be matched.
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
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventIds with params : " +
					jVarClientBulkEventsFieldCriteria.toString() +","+
					jVarClientEventCompanyAndIds.toString() +","+
					jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventIds", new Object[]{jVarClientBulkEventsFieldCriteria ,jVarClientEventCompanyAndIds ,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventIds with params : " +
					jVarClientBulkEventsFieldCriteria.toString() +","+
					jVarClientEventCompanyAndIds.toString() +","+
					jVarResponseDetails.toString());

			// Sign-off happens before the outputs are converted, so the session is released even
			// if conversion then throws.
			signOffUser(responseDetails);
			// The list is emptied before the converted result is copied in, so the caller's list
			// holds only what T24 returned, not the input entries as well.
			if (eventCompanyAndIds != null) {
				eventCompanyAndIds.clear();
			}
			eventCompanyAndIdsConverterObj.fromJVarClient(eventCompanyAndIds, jVarClientEventCompanyAndIds);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true once both inputs have been converted, so a nest-level
			// failure before that is blamed on the request and one after it on the response.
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
			shouldCleanup = true;
			// Every branch below except the final else leaves shouldCleanup true, so the finally
			// block cleans up and forces re-initialisation on the next call.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				if (retryAttempt < 1) { // Attempting to retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails after reset, so the caller sees
					// only the second attempt's outcome; retryAttempt is set back to 0 afterwards
					// so the next call gets its own retry.
					getEventIds(bulkEventsFieldCriteria, eventCompanyAndIds, responseDetails);
					// The nested call has already run its own finally block, so this attempt skips
					// cleanup to avoid tearing down the session the retry used.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				if (retryAttempt < 1) { // Attempting to retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: cleanup, mark for
					// re-initialisation, reset the response and call again with the same
					// arguments.
					getEventIds(bulkEventsFieldCriteria, eventCompanyAndIds, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex +
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported with full detail but do not tear down the
				// session, so the next call reuses it as is.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns after a failed user load or failed
			// initialisation, so the finaliser is called even when the operation never reached
			// T24.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup comes after the finaliser so the finaliser still sees the runtime; a failure
			// in cleanup is only logged so it cannot replace the response already built.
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
