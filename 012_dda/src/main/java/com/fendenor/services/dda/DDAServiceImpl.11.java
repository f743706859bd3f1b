package com.fendenor.services.dda;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.UpdateManual;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
import com.fendenor.services.dda.data.converter.UpdateManualConverter;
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

public class DDAServiceImpl implements
		DDAServiceAPI {

		/**
		 * These are instance fields, not locals, so the one-shot retry limit and the reinitialise
		 * flag carry across the recursive retry call and across later calls on this object.
		 */
		private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	/**
	 * Handles the update manual request: converts the request and response,
	 * calls the T24 subroutine through the TAFJ runtime, maps failures to error
	 * responses, and finalises or cleans up the session.
	 */
	@Override
	public void updateManualRequest(UpdateManual inUpdateManual, ErrorResponse outUpdateManual, ResponseDetails responseDetails) {

		// Each call gets its own correlation id, attached to every error or warning it records. A
		// retried call generates a fresh id.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Becomes true only once both parameters have been converted to jVarClient form. The
		// InvalidNestLevelException handler uses it to tell input-conversion failures from
		// output-conversion failures.
		boolean requestCheck = false;
		try {

			jVarClient jVarClientInUpdateManual = null;
			jVarClient jVarClientOutUpdateManual = null;
			jVarClient jVarResponseDetails = null;
			
			reInitialise();
			
			UpdateManualConverter inUpdateManualConverterObj = new UpdateManualConverter();
							jVarClientInUpdateManual = inUpdateManualConverterObj
							.toJVarClient(inUpdateManual);	
			
			ErrorResponseConverter outUpdateManualConverterObj = new ErrorResponseConverter();
							jVarClientOutUpdateManual = outUpdateManualConverterObj
							.toJVarClient(outUpdateManual);	
				jVarResponseDetails = jVarClientFactory.get();
				requestCheck = true;

			// If the user load reports FAILURE, the method returns early. The finally block still
			// runs, so operationFinalise is called even though no operation was initialised.
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode()
					.equals("FAILURE")) {
				// Assumes a FAILURE result carries at least one entry in getResponses(). The call
				// id is stamped on the first one.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			// A false result ends the request with a fatal error. The finally block still
			// finalises, and no cleanup is done because shouldCleanup is still false.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

				logMessage(Level.FINE,
						"Calling T24 subroutine T24DDAServiceImpl.updateManualRequest with params : "
								+ jVarClientInUpdateManual.toString() + "," + jVarClientOutUpdateManual.toString() + "," + jVarResponseDetails.toString());

				getRuntime(responseDetails).callJBC(
				"T24DDAServiceImpl.updateManualRequest",
				new Object[] { jVarClientInUpdateManual, jVarClientOutUpdateManual, jVarResponseDetails });
			
				logMessage(Level.FINE,
						"Returned from T24DDAServiceImpl.updateManualRequest with params : "
								+ jVarClientInUpdateManual.toString() + "," + jVarClientOutUpdateManual.toString() + "," + jVarResponseDetails.toString());
		
			// The user is signed off before the output and response details are converted back. A
			// conversion failure after this point is reported as an "Output" error.
			signOffUser(responseDetails);

			outUpdateManualConverterObj
					.fromJVarClient(outUpdateManual, jVarClientOutUpdateManual);


			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		

		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText;
			String code;

			// Before requestCheck is set, the failure came from converting the request. After it
			// is set, it came from converting the results back.
			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ responseDetailsResponseText
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Every recognised TAFJ failure marks the session for cleanup in the finally block.
			// The retry paths and the generic fallback clear this flag again.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried exactly once. After the first attempt, retryAttempt
				// is 1, so a second kill inside the nested call falls through to the error branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so that only the retry's outcome
					// is returned to the caller.
					responseDetails.reset();
					updateManualRequest(inUpdateManual, outUpdateManual, responseDetails);
					// The counter is reset after the retry returns, so the next independent
					// request may retry once again.
					retryAttempt = 0;
					// The session was already cleaned up before the retry, and the nested call ran
					// its own finally block. This outer call therefore skips cleanup.
					shouldCleanup = false;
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
				responseDetails
						.addError(new Response(
								"EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session, applied to lock manager failures.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateManualRequest(inUpdateManual, outUpdateManual, responseDetails);
					retryAttempt = 0;
					shouldCleanup = false;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-LOCK.MANAGER.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText,
									uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-STATEMENT.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));
				
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else {
				// Unrecognised exceptions embed the stack trace in the response text itself. That
				// is why the log call below omits the exception object for this branch.
				responseDetailsResponseText = "Internal TAFJ error"
						+ " - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

				// Unknown failures do not trigger session cleanup or reinitialisation.
				shouldCleanup = false;

			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());

			}

		} finally {

			// This runs on every exit, including the early returns and the nested retry. A
			// finalise failure is recorded only as a warning and does not change the outcome
			// already recorded.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}

			if (shouldCleanup) {
				// The flag is set before cleanup is attempted, so the next request reinitialises
				// even if cleanup throws.
				reInitialise = true;
				// A cleanup failure is only logged. This keeps it from escaping the finally block
				// and replacing the result already written to responseDetails.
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
