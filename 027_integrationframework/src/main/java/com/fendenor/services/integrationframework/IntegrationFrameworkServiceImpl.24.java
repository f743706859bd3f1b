package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.SignalRequest;
import com.fendenor.services.integrationframework.data.SignalResult;
import com.fendenor.services.integrationframework.data.converter.SignalRequestConverter;
import com.fendenor.services.integrationframework.data.converter.SignalResultConverter;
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

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * Per-instance state shared by every call on this object: the retry logic in signal changes
	 * and reads both fields, so concurrent calls on one instance can see each other's values.
	 */
	private boolean reInitialise = false;
	
	/**
	 * Limits signal to one recursive retry; stays at 1 only while a retry is running and is reset
	 * to 0 once that retry returns.
	 */
	private int retryAttempt = 0;

		@Override
		public void signal(String eventType, List<SignalRequest> signalRequests, List<SignalResult> signalResponses, ResponseDetails responseDetails) {
			// One random id per call, attached to every error or warning this call adds, so log
			// entries can be matched to the response sent back.
			String uUId = UUID.randomUUID().toString();
			boolean shouldCleanup	= false;
			boolean requestCheck	= false;
			try {
				reInitialise();
				jVarClient jVarClientEventType = JVarClientUtils.getInstance().toJVar(eventType);
				SignalRequestConverter signalRequestsConverterObj = new SignalRequestConverter();
				jVarClient jVarClientSignalRequests = signalRequestsConverterObj.toJVarClient(signalRequests);
				SignalResultConverter signalResponsesConverterObj = new SignalResultConverter();
				jVarClient jVarClientSignalResponses = signalResponsesConverterObj.toJVarClient(signalResponses);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Set only after all input lists have been converted, so an
				// InvalidNestLevelException caught below is reported as an input failure before
				// this point and an output failure after it.
				requestCheck = true;

				loadUserSMS(responseDetails);
				
				// loadUserSMS may mark the response as FAILURE; the first response then gets the
				// correlation id and the JBC routine is never called, though the finally block
				// still runs.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE,responseDetails.toString());
					return;
				}
		
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE,responseDetails.toString());
					return;
				}

				logMessage(Level.FINE,"Calling T24 subroutine " + "T24IntegrationFrameworkServiceImpl.signal" + " with params : " + jVarClientEventType.toString() + "," + jVarClientSignalRequests.toString() + "," + jVarClientSignalResponses.toString() + "," + jVarResponseDetails.toString());
				
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.signal", new Object[] { jVarClientEventType, jVarClientSignalRequests, jVarClientSignalResponses, jVarResponseDetails });

				logMessage(Level.FINE,"Returned from " + "T24IntegrationFrameworkServiceImpl.signal" + " with params : " + jVarClientEventType.toString() + "," + jVarClientSignalRequests.toString() + "," + jVarClientSignalResponses.toString() + "," + jVarResponseDetails.toString());
				
				signOffUser(responseDetails);
				
				// The caller's list is emptied before the converter refills it from the JBC
				// output, so the entries passed in are replaced rather than kept alongside the
				// results.
				if (signalResponses != null) {
					signalResponses.clear();
				}
				signalResponsesConverterObj.fromJVarClient(signalResponses, jVarClientSignalResponses);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				// Conversion errors do not set shouldCleanup, so the session is kept for reuse.
				String responseCode			= "";
				String failureFormatting	= "";
				if (requestCheck == false){
					failureFormatting = "Input";
					responseCode = "EB-INVALID.REQUEST";
				}else{
					failureFormatting = "Output";
					responseCode = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText ="Failed to convert '" + failureFormatting + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response( responseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText ="";
				// Any runtime failure starts out marked for session cleanup; the branches below
				// clear the flag only after a successful retry or for an unrecognised exception.
				shouldCleanup	= true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException) {
					// Session-killed and lock-manager failures get one automatic retry: the
					// session is cleaned up, reInitialise is set so the nested call rebuilds it,
					// and any errors already added are reset before signal runs again on the same
					// arguments.
					if(retryAttempt < 1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						signal(eventType, signalRequests, signalResponses, responseDetails);
						// The nested call ran its own finally block and cleanup, so this outer
						// call must not clean up again; retryAttempt returns to 0 so the next
						// request gets its own single retry.
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				} else if(ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof LockManagerException) {
					if(retryAttempt < 1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						signal(eventType, signalRequests, signalResponses, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				} else if(ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					// Unrecognised exceptions keep the session and instead put the full exception
					// details and stack trace into the response text.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					shouldCleanup	= false;
				}
				// The exception is logged with its stack trace only when the session is being
				// cleaned up.
				if (shouldCleanup){
					logMessage(Level.SEVERE,responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE,responseDetails.toString());
				}
			} finally {
				// Runs on every path, including the early returns, so operationFinalise is always
				// paired with the call whether or not initialisation succeeded; a failure here
				// only adds a warning.
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText ="Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING,responseDetails.toString());
				}
				// reInitialise is set before cleanup so the next call's reInitialise step rebuilds
				// the session even if cleanup itself throws.
				if (shouldCleanup){
					reInitialise = true;
					try{
						cleanup();
					} catch (Exception ex){
						logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
					}
				}
			}

		}

}
