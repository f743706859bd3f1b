package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.converter.ExistsConverter;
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
import java.util.UUID;
import java.util.logging.Level;

public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Instance state shared across calls: when set, the next call reinitialises the runtime first.
	 */
	private boolean reInitialise = false;

	/**
	 * This counts retries within one call chain and stays at 0 or 1 between requests.
	 */
	private int retryAttempt = 0;

	// Validates the inputs, calls the T24 subroutine, maps TAFJ errors into the
	// response details and always finalises the operation afterwards.
	@Override
	public void checkOperationExists(String serviceName, String operationName, Exists exists,
			ResponseDetails responseDetails) {

		// One id is shared by every response added during this call, so all errors and warnings
		// from one request can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		if (exists == null || exists.equals("")) {
			String responseDetailsResponseText = "'exists' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Validation collects every missing field before giving up, so the caller sees all of them
		// at once. The method returns before the try block, so finalise is not run for rejected
		// input.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		jVarClient jVarClientResponseDetails = null;

		boolean requestCheck = false;
		try {
			// This rebuilds the runtime when an earlier failure or retry set reInitialise.
			reInitialise();

			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
			ExistsConverter existsConverterObj = new ExistsConverter();
			jVarClient jVarClientExists = existsConverterObj.toJVarClient(exists);

			jVarClientResponseDetails = jVarClientFactory.get();

			// From here on, conversion failures count as response-side errors.
			requestCheck = true;

			// Call user's T24 SMS subroutine
			loadUserSMS(responseDetails);
			// A failed user load returns early, but the finally block still calls
			// operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This stamps the request id onto the first response that loadUserSMS produced.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call service operation initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.checkOperationExists with params : "
					+ jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + ","
					+ jVarClientExists.toString() + "," + jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.checkOperationExists",
					new Object[] { jVarClientServiceName, jVarClientOperationName, jVarClientExists,
							jVarClientResponseDetails });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.checkOperationExists with params : "
					+ jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + ","
					+ jVarClientExists.toString() + "," + jVarClientResponseDetails.toString());

			// Sign off the user
			signOffUser(responseDetails);

			// Outputs are copied back only after the subroutine returns and the user is signed
			// off. An exception before this point leaves exists and responseDetails without the
			// subroutine's results.
			existsConverterObj.fromJVarClient(exists, jVarClientExists);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck is set once all inputs are converted, so a nesting error before that
			// point is blamed on the input and any later one on the output.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true; // cleared again for errors that need no session cleanup

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried at most once per call chain: retryAttempt is 0 on
				// the first pass and 1 inside the retried call, so a second kill in the retry
				// falls through to the error branch below.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry re-enters this same method with the reset responseDetails, so the
					// nested call does its own validation, finalise and cleanup. Its result is the
					// one the caller sees.
					checkOperationExists(serviceName, operationName, exists, responseDetails);
					// The nested call has already run its own finally block, so this outer pass
					// must not clean up the session a second time.
					shouldCleanup = false;
					// Resetting the counter after the retry lets the next independent request get
					// its own single retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));

				}

			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof LockManagerException) {
				// This is the same single-retry rule as for a killed session, applied to lock
				// manager failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkOperationExists(serviceName, operationName, exists, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				}

			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));

			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else {
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : "
						+ ex.getClass() + " " + "- Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// An unrecognised exception is reported with its full detail but does not mark the
				// session for cleanup or reinitialisation.
				shouldCleanup = false;
			}
			// When cleanup follows, the exception itself is logged with the stack trace. Otherwise
			// only the response text is logged, and that text already holds the trace for unknown
			// errors.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// Finalise runs on every exit after validation, including the early returns and the
			// conversion errors above. Its failure adds only a warning, so the return code of a
			// successful call is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// This runs after the catch block has returned. It sets reInitialise so the next
			// request rebuilds the session before use. A cleanup failure is only logged, so it
			// cannot replace the response already built.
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
