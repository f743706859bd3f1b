package com.fendenor.services.dda;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.UpdateReserve;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
import com.fendenor.services.dda.data.converter.UpdateReserveConverter;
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
 * Implementation of DDAServiceAPI that calls T24 subroutines through the TAFJ runtime.
 */
public class DDAServiceImpl implements DDAServiceAPI {

	/**
	 * Set after a retry or a cleanup so the next call re-initialises first. This is instance
	 * state, so concurrent calls on one instance share it.
	 */
	private boolean reInitialise = false;
	/**
	 * Limits the retry to one extra level of recursion. It is 0 outside a retry and 1 while the
	 * retried call runs.
	 */
	private int retryAttempt = 0;

	/**
	 * Converts the parameters, calls the T24 subroutine and finalises the operation.
	 * Killed sessions and lock manager errors are retried once after a cleanup.
	 */
	@Override
	public void updateReservation(UpdateReserve inUpdateReserve, ErrorResponse outUpdateReserve, ResponseDetails responseDetails) {
		// One id per call ties all errors and warnings of this attempt together. A retry generates
		// its own id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			UpdateReserveConverter inUpdateReserveConverterObj = new UpdateReserveConverter();
			jVarClient jVarClientInUpdateReserve = inUpdateReserveConverterObj.toJVarClient(inUpdateReserve);
			ErrorResponseConverter outUpdateReserveConverterObj = new ErrorResponseConverter();
			jVarClient jVarClientOutUpdateReserve = outUpdateReserveConverterObj.toJVarClient(outUpdateReserve);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that input and output conversion finished. An InvalidNestLevelException after
			// this point is reported as an output conversion failure, and one before it as an
			// input failure.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// Returning here still runs the finally block, so operationFinalise is called even
			// when the user load failed.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes at least one response entry exists when the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// getRuntime is called again in each step rather than being held in a variable, so
			// every step asks for the runtime through responseDetails.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.updateReservation" + " with params : " + jVarClientInUpdateReserve.toString()
					+ "," + jVarClientOutUpdateReserve.toString() + "," + jVarResponseDetails.toString());               						
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.updateReservation", new Object[] {jVarClientInUpdateReserve, jVarClientOutUpdateReserve, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.updateReservation" + " with params : " + jVarClientInUpdateReserve.toString() + ","
					+ jVarClientOutUpdateReserve.toString() + "," + jVarResponseDetails.toString());               						
			// The user is signed off before the outputs are converted back. A conversion failure
			// after this point still reaches the catch blocks.
			signOffUser(responseDetails);
			outUpdateReserveConverterObj.fromJVarClient(outUpdateReserve, jVarClientOutUpdateReserve);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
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
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The failed attempt's details are reset before the retry, so only the retried
					// call's outcome is reported.
					responseDetails.reset();
					// Recursive retry. retryAttempt is now 1, so if the session is killed again,
					// the nested call takes the else branch and reports the error instead of
					// looping.
					updateReservation(inUpdateReserve, outUpdateReserve, responseDetails);
					// The nested call has already run its own finalise and cleanup, so this call
					// must not clean up again. This call's finally block still calls
					// operationFinalise, so a retried request is finalised twice.
					shouldCleanup = false;
					// Restored so a later, independent call may retry once more.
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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session; see the comments above.
					updateReservation(inUpdateReserve, outUpdateReserve, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " +  ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions do not trigger session cleanup. The stack trace is
				// already in the response text, so it is logged without the exception object.
				shouldCleanup = false;
			}
			// Only the cleanup cases log the exception itself alongside the details.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including early returns and after a retry.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces re-initialisation on the next call, because the session was cleaned up.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}

}
