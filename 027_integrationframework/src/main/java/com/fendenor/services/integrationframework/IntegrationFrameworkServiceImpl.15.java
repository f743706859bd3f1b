package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.TimeDetails;
import com.fendenor.services.integrationframework.data.converter.TimeDetailsConverter;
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
 * Service Class to implement IntegrationFrameworkServiceAPI
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * Shared per instance across calls: the next call re-initialises its service provider when
	 * this is true. Set after any cleaned-up failure and before a retry.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the retry for killed sessions and lock manager errors at one nested call. It is reset
	 * to 0 after the retry returns, so two threads sharing this instance would share the counter.
	 */
	private int retryAttempt = 0;

	@Override
	public void getLastEventCreationTime(List<String> eventName,
			String lastKnownMaxCreationTime, TimeDetails timeDetails,
			ResponseDetails responseDetails) {

		boolean shouldCleanup = false;
		boolean requestCheck = false;
		// One id per invocation, attached to every error, warning and failure response so that log
		// entries can be matched to the caller's result. A retry makes its own id.
		final String TRANSACTION_ID = UUID.randomUUID().toString();

		try {

			//Initialise the service provider at start of operation
			reInitialise();

			//Convert input data contract from InfoDataTypes to JVarClientDataTypes
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			jVarClient jVarClientLastKnownMaxCreationTime = JVarClientUtils.getInstance()
					.toJVar(lastKnownMaxCreationTime);
			TimeDetailsConverter timeDetailsConverterObj = new TimeDetailsConverter();
			jVarClient jVarClientTimeDetails = timeDetailsConverterObj.toJVarClient(timeDetails);

			//Create output data contract JVarClientDataType
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			//If all the input data contracts are converted successfully then this is a valid request,
			//So set the flag to true to indicate that the request is a valid request to help deduce
			//the cause of the InvalidNestLevelException during exception handling if it occurs.
			requestCheck = true;

			//Load UserSms parameters before calling the operation
			loadUserSMS(responseDetails);
			// loadUserSMS reports failure through responseDetails rather than throwing. Only the
			// first response gets the transaction id, so at least one response is expected here.
			// The finally block still runs operationFinalise on this early return.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0]
						.setResponseInfo(TRANSACTION_ID);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//Call the operation service method setup for the specific Service Operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {

				// An initialise failure is reported as a fatal error with no session cleanup,
				// because shouldCleanup stays false on this path.
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						TRANSACTION_ID));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getLastEventCreationTime with params : " +
							jVarClientEventName.toString() + "," +
							jVarClientLastKnownMaxCreationTime.toString() + "," +
							jVarClientTimeDetails.toString() + "," +
							jVarResponseDetails.toString());

			//Call the Subroutine in T24 (notice that JVarClient parameters are passed in)
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFrameworkServiceImpl" + "." + "getLastEventCreationTime",
					new Object[] {
							jVarClientEventName,
							jVarClientLastKnownMaxCreationTime,
							jVarClientTimeDetails,
							jVarResponseDetails
					});

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFrameworkServiceImpl.getLastEventCreationTime with params : " +
							jVarClientEventName.toString() + "," +
							jVarClientLastKnownMaxCreationTime.toString() + "," +
							jVarClientTimeDetails.toString() + "," +
							jVarResponseDetails.toString());

			// Sign-off comes after the T24 call and before the output conversion. A conversion
			// failure after this point is still reported against a signed-off user.
			signOffUser(responseDetails);

			//Convert JVarClient parameters back to InfoDataTypes (output only)
			timeDetailsConverterObj.fromJVarClient(timeDetails, jVarClientTimeDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String invalidLevelYype;
			String serviceCode;
			// requestCheck becomes true only after every input converts. The same exception type
			// therefore tells a bad request (input) apart from a bad T24 reply (output).
			if (!requestCheck) {
				invalidLevelYype = "Input";
				serviceCode = "EB-INVALID.REQUEST";
			} else {
				//The failure happened while converting the output parameters
				invalidLevelYype = "Output";
				serviceCode = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + invalidLevelYype +
					"' parameters for T24 - " +
					"InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(serviceCode,
					"FATAL_ERROR", responseDetailsResponseText,
					TRANSACTION_ID));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ failure below releases the session in the finally block. Only the
			// unexpected-exception branch and a successful retry turn this off again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof SessionKilledException) {
				// Retries once: the session is cleaned up, state is reset, and the whole operation
				// runs again with the same arguments into the same responseDetails. If the retry
				// fails the same way, its nested handler sees retryAttempt 1 and records the error
				// itself.
				if (retryAttempt < 1) {
					//Release the session so it can be reused, then retry the operation once
					cleanup();

					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getLastEventCreationTime(
							eventName, lastKnownMaxCreationTime, timeDetails, responseDetails);
					// The nested call has already finalised and cleaned up its own session.
					// Clearing the flag stops this frame from cleaning up again, though
					// operationFinalise still runs a second time in this frame's finally.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText,
							TRANSACTION_ID));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof LockManagerException) {
				// Same single-retry rule as for a killed session.
				if (retryAttempt < 1) {
					//Release the session so it can be reused, then retry the operation once
					cleanup();

					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getLastEventCreationTime(
							eventName, lastKnownMaxCreationTime, timeDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText,
							TRANSACTION_ID));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else {
				//Unexpected exception: report full details, no session cleanup
				responseDetailsResponseText = "Internal TAFJ error - " +
						"Exception : " + ex +
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
				// An unknown exception keeps the session for reuse. The stack trace already goes
				// into the response text, so the log call below omits the throwable.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				//Log the full stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns and after a retry. A finaliser
			// failure adds only a warning and never replaces an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, TRANSACTION_ID));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Makes the next call on this instance re-initialise the provider before it uses
				// the released session.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A cleanup failure is only logged so that it cannot replace the result
					// already in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
