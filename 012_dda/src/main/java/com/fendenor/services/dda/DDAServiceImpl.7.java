package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AuthorisationInfo;
import com.fendenor.services.dda.data.AuthoriseAccount;
import com.fendenor.services.dda.data.CreateManual;
import com.fendenor.services.dda.data.converter.AuthorisationInfoConverter;
import com.fendenor.services.dda.data.converter.AuthoriseAccountConverter;
import com.fendenor.services.dda.data.converter.CreateManualConverter;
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
 * Adapter that converts service data to jVarClient form, calls the
 * T24DDAServiceImpl.createManualRequest subroutine, and maps the results back. The retry state is
 * held in instance fields, so one instance must not run calls concurrently.
 */
public class DDAServiceImpl implements DDAServiceAPI {

	private boolean reInitialise = false;
	/**
	 * Kept below 1 so a killed session or lock manager error is retried at most once per call. It
	 * is reset to 0 once the retry returns.
	 */
	private int retryAttempt = 0;

	/**
	 * Operation createManualRequest
	 *
	 * @param inAccountInfo Account Info
	 * @param inAuthInfo Auth Info
	 * @param outManualResp CreateManual object
	 * @param responseDetails Response Details object
	 */
	@Override
	public void createManualRequest(AuthoriseAccount inAccountInfo, AuthorisationInfo inAuthInfo, CreateManual outManualResp, ResponseDetails responseDetails) {
    	// A fresh id per call ties every error or warning added here to the log lines of this one
    	// request.
    	String uUId = UUID.randomUUID().toString();
    	boolean shouldCleanup = false;

		// Stays false until all conversions have succeeded. An InvalidNestLevelException raised
		// earlier is then reported as an input conversion failure, and one raised later as an
		// output conversion failure.
		boolean requestCheck = false;
		try {
			reInitialise();

			AuthoriseAccountConverter inAccountInfoConverterObj = new AuthoriseAccountConverter();
			jVarClient jVarClientInAccountInfo = inAccountInfoConverterObj.toJVarClient(inAccountInfo);

			AuthorisationInfoConverter inAuthInfoConverterObj = new AuthorisationInfoConverter();
			jVarClient jVarClientInAuthInfo = inAuthInfoConverterObj.toJVarClient(inAuthInfo);

			CreateManualConverter outManualRespConverterObj = new CreateManualConverter();
			jVarClient jVarClientOutManualResp = outManualRespConverterObj.toJVarClient(outManualResp);

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Everything after this point counts as the output side when an
			// InvalidNestLevelException is reported.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// The user could not be loaded, so no subroutine call is made. The failure response
			// already present gets the request id, and the finally block still runs the finaliser.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.createManualRequest" + " with params : " +
						jVarClientInAccountInfo.toString() + "," +
						jVarClientInAuthInfo.toString() + "," +
						jVarClientOutManualResp.toString() + "," +
						jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.createManualRequest", new Object[] {	jVarClientInAccountInfo,
																						jVarClientInAuthInfo,
																						jVarClientOutManualResp,
																						jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.createManualRequest" + " with params : " +
						jVarClientInAccountInfo.toString() + "," +
						jVarClientInAuthInfo.toString() + "," +
						jVarClientOutManualResp.toString() + "," +
						jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted back, so a conversion
			// failure after this point does not leave the session signed on.
			signOffUser(responseDetails);

			outManualRespConverterObj.fromJVarClient(outManualResp, jVarClientOutManualResp);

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
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Session and runtime failures default to a session cleanup in the finally block. Only
			// the generic fallback branch and a retry that completes turn it off.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The recursive retry runs with retryAttempt at 1. If the same failure happens
				// again, that nested call reports the error instead of recursing without end.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;	//trigger get new session while doing retry
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared, so only the retry's outcome is
					// returned in responseDetails.
					responseDetails.reset();
					createManualRequest(inAccountInfo, inAuthInfo, outManualResp, responseDetails);
					// The retry already did its own finalisation and cleanup, so this frame must
					// not clean the new session up again.
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException ) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException ) {
				// Same single retry as for a killed session.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;	//trigger get new session while doing retry
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createManualRequest(inAccountInfo, inAuthInfo, outManualResp, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException ) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException ) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// The fallback reports the full exception detail and leaves the session in place.
				responseDetailsResponseText = "Internal TAFJ error - " +
											"Exception : " + ex +
											" - Class : " + ex.getClass() +
											" - Cause : " + ex.getCause() +
											" - Message : " + ex.getMessage() +
											" - LocalizedMessage : " + ex.getLocalizedMessage() +
											" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}

			// When a cleanup is pending, the exception is passed to the log as well as the
			// response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every path: success, early return, each error, and also after
			// a retry that has already finalised inside the nested call.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// The next call gets a new session instead of reusing the one that failed.
				reInitialise = true;
				// A cleanup failure is only logged, so it cannot replace the outcome already
				// written into responseDetails.
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}
}
