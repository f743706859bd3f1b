package com.fendenor.services.dda;

import com.fendenor.services.dda.data.LockDetails;
import com.fendenor.services.dda.data.LockEventResponse;
import com.fendenor.services.dda.data.converter.LockDetailsConverter;
import com.fendenor.services.dda.data.converter.LockEventResponseConverter;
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
 * Per-instance retry state: reInitialise asks the next call to reset the runtime, retryAttempt
 * caps automatic retries at one per outer call. Both are plain fields, so concurrent calls on one
 * instance share them.
 */
public class DDAServiceImpl implements DDAServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

    /**
    * Creates a reservation through the T24 subroutine T24DDAServiceImpl.createReservation,
    * retrying once when the session was killed or the lock manager failed.
    * @param inLockDetails the lock details to send
    * @param outLockResponse filled with the lock event response
    * @param responseDetails filled with the outcome and any errors or warnings
    */
	@Override
	public void createReservation(LockDetails inLockDetails, LockEventResponse outLockResponse, ResponseDetails responseDetails) {
		boolean shouldCleanup = false;
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;

		try {
			reInitialise();

			LockDetailsConverter inLockDetailsConverterObj = new LockDetailsConverter();
			jVarClient jVarClientInLockDetails = inLockDetailsConverterObj.toJVarClient(inLockDetails);
			
			LockEventResponseConverter outLockResponseConverterObj = new LockEventResponseConverter();
			jVarClient jVarClientOutLockResponse = outLockResponseConverterObj.toJVarClient(outLockResponse);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on a conversion failure concerns the output side, which decides between
			// EB-INVALID.REQUEST and EB-INVALID.RESPONSE in the InvalidNestLevelException handler.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// A failed user load ends the call before the subroutine runs; the finally block still
			// runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response entry with this call's id so the log line can be matched
				// to the request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// operation initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.createReservation" + " with params : " + jVarClientInLockDetails.toString() + "," + jVarClientOutLockResponse.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.createReservation", new Object[]{jVarClientInLockDetails, jVarClientOutLockResponse, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.createReservation" + " with params : " + jVarClientInLockDetails.toString() + "," + jVarClientOutLockResponse.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted back, so conversion uses
			// only the values the subroutine left in the jVarClient objects.
			signOffUser(responseDetails);
			outLockResponseConverterObj.fromJVarClient(outLockResponse, jVarClientOutLockResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed = null;
			String code = null;
			// requestCheck is still false only when converting the inbound or outbound objects
			// failed before the response holder was made.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' " + "parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ failure listed below leaves the session unusable, so cleanup is the
			// default; only the unrecognised-exception branch clears it.
			shouldCleanup = true;			
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried once by recursing with the same arguments after
				// cleanup; the nested call sees retryAttempt 1, so a second kill reports
				// EB-SESSION.KILLED.ERROR instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createReservation(inLockDetails, outLockResponse, responseDetails);
					// The nested call ran its own finally block, so this level must not clean up
					// again; retryAttempt goes back to 0 so the next request may retry.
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
				// Lock manager failures use the same single-retry path as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createReservation(inLockDetails, outLockResponse, responseDetails);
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
				// Unknown exceptions carry the full stack trace in the response text and skip
				// session cleanup.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is logged as a throwable only for the recognised TAFJ failures; the
			// generic branch already embeds the stack trace in the text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// operation finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Marks the runtime for reinitialisation by the next call even if cleanup below
				// throws.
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
