package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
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
 * Retry and re-initialise state lives in instance fields, so concurrent calls on one instance
 * share it.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	private boolean reInitialise = false;
	
	private int retryAttempt = 0;
	
	@Override
	public void getDePreview(Identifier viewId, Identifier report, ResponseDetails responseDetails) {
		// One id per call. It is attached to every Response this call adds, so the log lines and
		// the error entries can be correlated.
		final String uUId = UUID.randomUUID().toString();
		String responseText;
		// Set for every exception except InvalidNestLevelException and unrecognised exception
		// types. When set, the stack trace is logged and the finally block cleans up the session.
		boolean shouldCleanup = false;

		// Only viewId is checked; report goes to the converter as given.
		if (viewId == null || viewId.equals("")) {
			responseText = "'viewId' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
	
		// we are in FAIL state at this point // no need to proceed further
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
	
		// Becomes true once both parameters have converted. An InvalidNestLevelException before
		// that point is reported as an input failure (EB-INVALID.REQUEST), and one after it as an
		// output failure (EB-INVALID.RESPONSE).
		boolean requestCheck = false;
		try {
			reInitialise();
			IdentifierConverter viewIdConverterObj = new IdentifierConverter();
			jVarClient jVarClientViewId = viewIdConverterObj.toJVarClient(viewId);
			IdentifierConverter reportConverterObj = new IdentifierConverter();
			jVarClient jVarClientReport = reportConverterObj.toJVarClient(report);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Overwrites the info of the first response with this call's id, so the first
				// response must exist whenever the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			
			// Operation initialisation runs only after the user-sign-on failure check, so the
			// finally block's operationFinalise also runs on paths where initialise was never
			// called or returned false.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getDePreview with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getDePreview", new Object[]{jVarClientViewId, jVarClientReport, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getDePreview with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString());
			// Sign-off happens before the output is converted back, so a conversion failure after
			// this point is reported with the user already signed off.
			signOffUser(responseDetails);
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseText = "Failed to convert '" + parameterFailed + "' " + "parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			responseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				// A killed session is retried once: the session is cleaned up, responseDetails is
				// reset and the method calls itself with the same arguments. retryAttempt stays 1
				// during the nested call, so a second kill there reports EB-SESSION.KILLED.ERROR
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDePreview(viewId, report, responseDetails);
					// The nested call has already run its own finally block and done any cleanup,
					// so this outer call must not clean up a second time.
					shouldCleanup = false;
					// The counter is cleared after the retry returns so that the next request on
					// this instance again gets one retry.
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof LockManagerException) {
				
				// Same single-retry rule as for a killed session, with the same shared
				// retryAttempt counter.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDePreview(viewId, report, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
				}
				
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				// An unrecognised exception skips session cleanup and the stack-trace log, but its
				// stack trace is already embedded in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {
			// Runs on every exit path, including the early returns inside the try. A failure here
			// only adds a warning and does not change an existing error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup){
				reInitialise = true;
				try {
					// Cleanup errors are logged and swallowed so that they cannot replace the
					// response already built.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
