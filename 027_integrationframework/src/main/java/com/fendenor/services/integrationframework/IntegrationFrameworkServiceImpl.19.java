package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventMessageData;
import com.fendenor.services.integrationframework.data.converter.EventMessageDataConverter;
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
 * Holds reInitialise and retryAttempt as instance fields, so one instance serves one request at a
 * time. Concurrent calls would share the retry counter.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	@SuppressWarnings("unchecked")
	public void getEventMessageData(List<java.lang.String> eventIds, List<EventMessageData> eventMessageDatas, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Runs before any conversion so that a session flagged by an earlier cleanup is set up
			// again before it is used.
			reInitialise();
			jVarClient jVarClientEventIds = JVarClientUtils.getInstance().toJVar(eventIds);
EventMessageDataConverter eventMessageDatasConverterObj = new EventMessageDataConverter();
			jVarClient jVarClientEventMessageDatas = eventMessageDatasConverterObj.toJVarClient(eventMessageDatas);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// From here on, an InvalidNestLevelException is blamed on converting the output rather
			// than the input. Only the three conversions above count as input.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user load returns before the subroutine call, but the finally block still
			// runs operationFinalise. getResponses()[0] assumes the failure added at least one
			// response.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} 
			
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventMessageData with params : " +  jVarClientEventIds.toString() + "," +  jVarClientEventMessageDatas.toString() + "," +  jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventMessageData", new Object[] { jVarClientEventIds, jVarClientEventMessageDatas, jVarResponseDetails });
				logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventMessageData with params : " +  jVarClientEventIds.toString() + "," +  jVarClientEventMessageDatas.toString() + "," +  jVarResponseDetails.toString());
				
				// The user is signed off before output conversion. A conversion failure below does
				// not skip sign-off.
				signOffUser(responseDetails);

				// Output conversion fills the caller's list, so old entries are removed first to
				// keep them from mixing with the returned records.
				if (eventMessageDatas != null) {
					eventMessageDatas.clear();
				}
				// The list is passed even when it is null, so a null list is left to the converter
				// to handle.
				eventMessageDatasConverterObj.fromJVarClient(eventMessageDatas, jVarClientEventMessageDatas);
ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			String parmFailure = "Output";
			String errCode = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				parmFailure = "Input";
				errCode = "EB-INVALID.REQUEST";
			}
			responseDetails.addError(new Response(errCode, "FATAL_ERROR", "Failed to convert '" + parmFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseTextLocal = "";
			// By default, we know failure will be encountered which will change the state of the TAFJ session, thus destroying
			// the instance.  Need to ensure that a clean instance is returned to the pool
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
				responseTextLocal = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseTextLocal = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Retry the request, by default retry once
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears errors from the failed attempt so that the retry's result alone is
					// reported to the caller.
					responseDetails.reset();
					// Retry by calling this method again on the same arguments. retryAttempt is at
					// most 1 during that call, so a second SessionKilledException reports an error
					// instead of retrying again.
					getEventMessageData(eventIds, eventMessageDatas, responseDetails);
					// This transaction has been handled by the recursive call and thus would've cleaned up the instance; we don't want to clean again
					shouldCleanup = false;
					// Reset only after the retry returns, so the next request gets its own single
					// retry. The inner call's finally block has already run finalise and any
					// cleanup for the retried attempt.
					retryAttempt = 0;
				} else {
					responseTextLocal = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseTextLocal = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseTextLocal = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof LockManagerException) {
				// Retry the request, by default retry once
				if (retryAttempt < 1) {
					// The session is cleaned and flagged for reinitialising before the retry, so
					// the recursive call starts on a fresh instance.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single-retry pattern as for SessionKilledException. retryAttempt is
					// reset after the recursive call returns.
					getEventMessageData(eventIds, eventMessageDatas, responseDetails);
					// This transaction has been handled by the recursive call and thus would've cleaned up the instance; we don't want to clean again
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseTextLocal = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseTextLocal = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof BasicException) {
				responseTextLocal = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseTextLocal = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseTextLocal = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else {
				// Code should never go here in a clean build; we're adding to log file to ensure any other exceptions that 
				// can be encountered is caught but only for analytical purposes; in this case, we don't expect the TAFJ runtime
				// to be in an unclean state
				responseTextLocal = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				// An exception not listed above does not mark the session for cleanup, so this
				// instance is left in place without reinitialising.
				shouldCleanup = false;
			}
			
			if(shouldCleanup){
				// The exception is logged only when cleanup is due. Retry and unknown-exception
				// paths log only the response text.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			//Always perform Finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseTextLocal = "Error occured while executing operation finaliser, see log for more details";
				// A failed finaliser adds a warning rather than an error and does not change the
				// outcome already recorded.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseTextLocal, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Force this TAFJ instance to reinitialise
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
