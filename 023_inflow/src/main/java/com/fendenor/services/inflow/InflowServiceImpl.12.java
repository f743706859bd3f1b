package com.fendenor.services.inflow;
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

public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * Instance state shared by all calls on this object: reInitialise asks the next request to
	 * rebuild the session, and retryAttempt limits recovery to one nested retry.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	public void getVersions(List<String> versionNames, ResponseDetails responseDetails) {
		// One UUID per call, attached to every error and warning so log lines and responses for
		// the same request can be matched up.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientVersionNames = JVarClientUtils.getInstance()
					.toJVar(versionNames);
			jVarClient jVarResponseDetails = jVarClientFactory
					.get();
			// Marks that input conversion has finished; an InvalidNestLevelException after this
			// point is reported as an output conversion failure instead of an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this request's UUID so the logged failure can be
				// matched to the caller's response.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.getVersions with params : "
							+ jVarClientVersionNames.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.getVersions",
					new Object[] { jVarClientVersionNames, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24InflowServiceImpl.getVersions with params : "
							+ jVarClientVersionNames.toString() + ","
							+ jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The caller's list is cleared and refilled in place with the names returned by the
			// subroutine, so the caller reads the results from its own argument.
			if(versionNames != null) {
				versionNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientVersionNames, versionNames);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which conversion failed: false means building the jVar inputs
			// threw, true means reading the results back threw.
			String parameterFailed;
			String code;
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
			final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " 
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", 
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every branch below keeps cleanup on except a successful retry and the
			// unrecognised-exception case, which records full details and leaves the session
			// untouched.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retry once: retryAttempt is 1 during the nested call, so a second
					// SessionKilledException there takes the else branch and records the error
					// instead of recursing again.
					this.getVersions(versionNames, responseDetails);
					// The nested call has already handled its own cleanup in its finally block, so
					// this frame must not clean up the fresh session a second time.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the next request starts again
					// with one retry available.
					retryAttempt = 0;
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
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: the nested call sees retryAttempt
					// 1 and reports EB-LOCK.MANAGER.ERROR instead of retrying again.
					this.getVersions(versionNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unknown exceptions do not tear down the session, so the log entry below is
				// written without the exception attached.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns after a failed user load or
			// initialisation; a finaliser failure is only added as a warning and never replaces an
			// earlier error.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Set reInitialise before cleanup, so the next call to reInitialise() rebuilds the
			// session even if cleanup throws here.
			if (shouldCleanup) {
				reInitialise = true;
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
