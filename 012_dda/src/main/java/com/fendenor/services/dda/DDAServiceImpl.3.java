package com.fendenor.services.dda;
import com.fendenor.services.dda.data.AccountStatusType;
import com.fendenor.services.dda.data.converter.AccountStatusTypeConverter;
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

/**
 * Bridges one service call to a T24 subroutine: converts inputs to jVar values, runs the
 * subroutine, converts the outputs back, and records every failure in responseDetails instead of
 * throwing. The retry state in the fields below is per instance, so one instance must not serve
 * concurrent calls.
 */
public class DDAServiceImpl implements DDAServiceAPI {
	/**
	 * Set after a failed call so the next reInitialise() call knows the session needs setting up
	 * again.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps recursive retries at one. It is reset to 0 after a retry returns, so each outer call
	 * again gets one retry.
	 */
	private int retryAttempt = 0;

	@Override
	public void getAccountTypeStatus(String accountNumber, String accountCompany, AccountStatusType outStatusType,
			ResponseDetails responseDetails) {
		// One id per attempt, attached to every error and warning so the log entries can be
		// matched to the response. A retry generates its own id.
		String uUId = UUID.randomUUID().toString();
		jVarClient jVarClientAccountNumber;
		jVarClient jVarClientAccountCompany;
		jVarClient jVarClientOutStatusType;
		jVarClient jVarResponseDetails;


		String responseDetailsResponseText;
		String parameterFailed = "";
		String code = "";
		boolean shouldCleanup = false;
		// Tells the InvalidNestLevelException handler which side failed. It stays false while
		// input is being converted and is true from here on, so a failure in the output converters
		// is reported as a response error.
		boolean requestCheck = false;
		try {
			try {
				reInitialise();
				jVarClientAccountNumber = JVarClientUtils.getInstance().toJVar(accountNumber);
				jVarClientAccountCompany = JVarClientUtils.getInstance().toJVar(accountCompany);
				AccountStatusTypeConverter outStatusTypeConverterObj = new AccountStatusTypeConverter();
				jVarClientOutStatusType = outStatusTypeConverterObj.toJVarClient(outStatusType);
				jVarResponseDetails = jVarClientFactory.get();
				requestCheck = true;
				loadUserSMS(responseDetails);
				// A failed user load returns early. The finally block still runs
				// operationFinalise.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				logMessage(Level.FINE,
						"Calling T24 subroutine T24DDAServiceImpl.getAccountTypeStatus with params : "
								+ jVarClientAccountNumber.toString() + "," + jVarClientAccountCompany.toString()
								+ "," + jVarClientOutStatusType.toString() + "," + jVarResponseDetails.toString());
				// The argument order must match the subroutine's parameter list.
				// jVarClientOutStatusType and jVarResponseDetails are filled in by the subroutine
				// and read back below.
				getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountTypeStatus",
						new Object[] { jVarClientAccountNumber, jVarClientAccountCompany, jVarClientOutStatusType, jVarResponseDetails });
				logMessage(Level.FINE,
						"Returned from T24DDAServiceImpl.getAccountTypeStatus with params : "
								+ jVarClientAccountNumber.toString() + "," + jVarClientAccountCompany.toString()
								+ "," + jVarClientOutStatusType.toString() + "," + jVarResponseDetails.toString());

				// Signs off before the outputs are converted, so a conversion failure after this
				// point is reported as "Output" with the user already signed off.
				signOffUser(responseDetails);
				outStatusTypeConverterObj.fromJVarClient(outStatusType, jVarClientOutStatusType);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			} catch (InvalidNestLevelException e) {
				if (!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				responseDetailsResponseText = "Failed to convert '" + parameterFailed
						+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				responseDetailsResponseText = "";
				// Every TAFJ failure below cleans up the session and marks it for reinitialisation
				// in finally. The generic branch and a successful retry set this back to false.
				shouldCleanup = true;

				if ((ex) instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof SessionKilledException) {
					// A killed session is retried once on a fresh session. The recursive call
					// fills the same responseDetails, which is reset first so errors from this
					// attempt do not carry over. The nested call runs its own finally first, and
					// then this call's finally runs operationFinalise a second time.
					if (retryAttempt < 1) {
						cleanup();
						// re-try once
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getAccountTypeStatus(accountNumber, accountCompany, outStatusType, responseDetails);
						// The retry did its own cleanup if it needed one, so this outer call must
						// not clean up again.
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if ((ex) instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof LockManagerException) {
					// Lock manager errors get the same single retry as a killed session.
					if (retryAttempt < 1) {
						cleanup();
						// re-try once
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getAccountTypeStatus(accountNumber, accountCompany, outStatusType, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if ((ex) instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if ((ex) instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
							+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
							+ getStakeTraceAsString(ex);
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// An unrecognised exception leaves the session in place: no cleanup and no
					// reinitialisation.
					shouldCleanup = false;
				}
				// The exception itself is logged only when the session is being cleaned up. The
				// generic branch already has the stack trace in the response text.
				if (shouldCleanup)
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				else
					logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns and successful retries. A failed
			// finaliser is only added as a warning, so it never turns a success into an error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(
						new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				// Cleanup errors are logged and swallowed so they cannot replace the error already
				// recorded in responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
