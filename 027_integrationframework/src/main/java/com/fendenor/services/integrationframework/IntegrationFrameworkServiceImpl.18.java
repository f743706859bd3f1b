package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.RecordStatus;
import com.fendenor.services.integrationframework.data.converter.EventCompanyAndIdConverter;
import com.fendenor.services.integrationframework.data.converter.RecordStatusConverter;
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
 * Instance state makes one retry per call chain: retryAttempt and reInitialise are shared by every
 * call on this object, so concurrent calls on one instance would see each other's retry state.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Clears errors that occurred during a transform.
	 * @param eventCompanyAndIds Event company and ids
	 * @param recordStatus Record status
	 * @param responseDetails The details of the request
	 */
	@Override
	public void clearTransformErrorStatus(List<EventCompanyAndId> eventCompanyAndIds,
			List<RecordStatus> recordStatus, ResponseDetails responseDetails) {
		// One id per call, attached to every error or warning Response so log entries and the
		// caller's response can be matched; a retried call generates its own id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			EventCompanyAndIdConverter eventCompanyAndIdsConverterObj = new EventCompanyAndIdConverter();
			jVarClient jVarClientEventCompanyAndIds = eventCompanyAndIdsConverterObj.toJVarClient(eventCompanyAndIds);
			RecordStatusConverter recordStatusConverterObj = new RecordStatusConverter();
			jVarClient jVarClientRecordStatus = recordStatusConverterObj.toJVarClient(recordStatus);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that both inputs converted; an InvalidNestLevelException after this point is
			// reported as an output conversion failure rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// loadUserSMS can flag FAILURE on responseDetails; then the subroutine is not called
			// and the existing first response is tagged with this call's id, so at least one
			// response must already exist.
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus with params : " + jVarClientEventCompanyAndIds.toString()+ "," + jVarClientRecordStatus.toString()+ "," + jVarResponseDetails.toString());
					getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus",  
							new Object[]{jVarClientEventCompanyAndIds, jVarClientRecordStatus, jVarResponseDetails});
					logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus with params : " + jVarClientEventCompanyAndIds.toString()+ "," + jVarClientRecordStatus.toString()+ "," + jVarResponseDetails.toString());
					// Sign-off happens before converting results back, so a conversion failure
					// below still leaves the user signed off.
					signOffUser(responseDetails);
					// The list is emptied and refilled from the subroutine output, so the caller's
					// list object is reused and any input entries are replaced; a null list is
					// passed to the converter unchanged.
					if (recordStatus != null) {
						recordStatus.clear();
					}
					recordStatusConverterObj.fromJVarClient(recordStatus, jVarClientRecordStatus);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				} else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed",uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} else {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} catch (InvalidNestLevelException e) {
			// Defaults to the input side; switched to output once requestCheck is set.
			String parameterFailed = "Input";
			String code = "EB-INVALID.REQUEST";
			if(requestCheck){
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Assumed true for the TAFJ session and runtime errors below, which mark the session
			// for cleanup; only the generic branch and a successful retry turn it off.
			shouldCleanup = true;
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get one retry: the session is
				// cleaned up, responses are reset and the whole operation runs again recursively.
				// retryAttempt bounds recursion to one extra level; after the retry returns,
				// shouldCleanup is false because the nested call ran its own finally block, and
				// the counter is reset for the next request.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					clearTransformErrorStatus(eventCompanyAndIds, recordStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText,uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					clearTransformErrorStatus(eventCompanyAndIds, recordStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText,uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else {
				// Unrecognised exceptions get full diagnostic detail in the response text instead
				// of a logged stack trace, and do not trigger session cleanup.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including after a failed initialisation and in the outer frame
			// after a retry, so finalisation may run once per attempt; a failure only adds a
			// warning and does not replace earlier errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Setting reInitialise makes the next operation rebuild the runtime after cleanup;
			// cleanup errors are logged and swallowed so they cannot mask the response already
			// built.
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
