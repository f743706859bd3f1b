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
 * Keeps per-instance retry and reinitialisation state, so a single instance must not serve
 * concurrent requests.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	
	/**
	 * Service Operation
	 * T24ResourceProviderService - getEnquiryReport
	 * 
	 * @param viewId  - Input parameter type Identifier
	 * @param report  - Output parameter type Identifier
	 * @param responseDetails  - ResponseDetails
	 */
	@Override
	public void getEnquiryReport(Identifier viewId, Identifier report, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		// viewId is an Identifier, so comparing it to "" never matches; only null triggers this
		// error.
		if(viewId == null || viewId.equals("")) {
			String responseDetailsResponseText = "'viewId' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// This also stops when the caller passed in a responseDetails that was already marked
		// FAILURE.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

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
				// Assumes loadUserSMS added at least one response on failure; the correlation id
				// is placed on the first one.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return; 
			}
			
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEnquiryReport with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString()); 
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEnquiryReport", new Object[] { jVarClientViewId, jVarClientReport, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEnquiryReport with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString()); 

			// The user is signed off before the outputs are copied back, so the conversions below
			// must not need the T24 session.
			signOffUser(responseDetails);

			// report is filled in place from the jVar result; the caller's own object is the
			// output.
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only after all three parameters have been converted, so a
			// nest-level failure before that is reported as a bad request, and one after it as a
			// bad response.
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
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// At most one retry per request: retryAttempt starts at 0, becomes 1 for the
				// nested call, then goes back to 0.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails after reset, so the caller sees
					// only the second attempt's outcome; the uUId of this call is not carried into
					// the retry, which generates its own.
					getEnquiryReport(viewId, report, responseDetails);
					// The nested call has already run its own finally block and any cleanup, so
					// this outer frame must not clean up the session a second time.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the nested call sees
					// retryAttempt as 1 and cannot retry again; a second session-killed failure
					// there is reported as an error instead.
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
					getEnquiryReport(viewId, report, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions keep the session as it is; only the recognised TAFJ
				// failures above lead to cleanup.
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());				
			}
			
		} finally {
			// Runs on every path, including the early returns after loadUserSMS and a failed
			// operationInitialise; a failed finaliser adds only a warning and does not change the
			// existing result.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup happens only after operationFinalise, so the finaliser still gets the
			// current runtime before the session is torn down.
			if (shouldCleanup) {
				// Setting this before cleanup means the next request calls reInitialise() first,
				// even if cleanup itself throws.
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
