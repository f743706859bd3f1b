package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.services.integrationframework.data.converter.EventRecordConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;
import java.util.logging.Level;

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/* Number of times this operation has been re-tried */
	private int retryAttempt = 0;

	/* If true then this instance of the service wrapper will re-initialise before the next operation */
	private boolean reInitialise = false;

	/***
	Retrieves the event records for the given event IDs
	***/
	@Override
	public void getEventRecordsByID(List<String> eventIds, List<EventRecord> eventRecords, ResponseDetails responseDetails) {
		
		// One ID per call, attached to every error and warning so log entries from this invocation
		// can be correlated.
		String traceabilityInfo = java.util.UUID.randomUUID().toString();
		
		boolean doCleanup = false;
		
		// A null or empty eventIds list records a fatal error; the return-code check below then
		// stops processing before any runtime work.
		if(eventIds == null || eventIds.size() == 0) {
			String errorMessage = "'eventIds' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorMessage, traceabilityInfo));
		}
		
		// Validation failed, do not proceed - return
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		
		try {
			
			// Acts on the reInitialise flag set by an earlier failure or retry on this instance.
			reInitialise();
			
			jVarClient eventIds_jVar = JVarClientUtils.getInstance().toJVar(eventIds);
			EventRecordConverter eventRecords_converter = new EventRecordConverter();
			jVarClient eventRecords_jVar = eventRecords_converter.toJVarClient(eventRecords);
			jVarClient responseDetails_jVar = jVarClientFactory.get();

			// From here on, an InvalidNestLevelException is treated as a failure converting the
			// output rather than the input.
			requestCheck = true;
			loadUserSMS(responseDetails);

			// Check the result of the SMS load
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Only the first response entry gets the traceability ID; this assumes loadUserSMS
				// added at least one entry when it set FAILURE.
				responseDetails.getResponses()[0].setResponseInfo((traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
				// Exit at this point, since we dont initialise!
				return;
			}

			// Do initialisation for the operation. If this fails we must go no further
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
					
				// Exit here since initialisation failed
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventRecordsByID with params : " + eventIds_jVar.toString() + "," + eventRecords_jVar.toString() + "," + responseDetails_jVar.toString());
			// The three jVar holders are passed by reference; the subroutine fills
			// eventRecords_jVar and responseDetails_jVar, which are read back after the call
			// returns.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventRecordsByID", new Object[] { eventIds_jVar, eventRecords_jVar, responseDetails_jVar });
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventRecordsByID with params : " + eventIds_jVar.toString() + "," + eventRecords_jVar.toString() + "," + responseDetails_jVar.toString());

			signOffUser(responseDetails);

			// eventRecords was also the input to the converter; it is emptied so the results
			// replace, rather than add to, what the caller passed in.
			if (eventRecords != null) {
				eventRecords.clear();
			}
			eventRecords_converter.fromJVarClient(eventRecords, eventRecords_jVar);
			ResponseDetailsConverter responseDetails_converter = new ResponseDetailsConverter();
			responseDetails_converter.fromJVarClient(responseDetails, responseDetails_jVar);
			
		} catch (InvalidNestLevelException e) {
			String direction;
			String errorCode;
			// Conversion failed before the call completed, so the error is attributed to the
			// request parameters.
			if (!requestCheck) {
				direction = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else {
				direction = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMessage = "Failed to convert '" + direction + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		} catch (Exception ex) {
			String errorMessage = "";
			// Defaults to cleaning up the session for every recognised runtime exception; branches
			// that retry or do not need a cleanup turn it back off.
			doCleanup = true;
			
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				if(retryAttempt < 1){
					// Clean up the runtimes before re-executing the service
					cleanup();					
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same responseDetails, reset above so the first
					// attempt's errors do not leak into the retry's return code. retryAttempt is
					// already 1, so a second session kill inside the retry reports an error
					// instead of recursing again.
					getEventRecordsByID(eventIds,eventRecords,responseDetails);
					// The nested call has run its own finally block with its own cleanup decision,
					// so this outer frame must not clean up the session a second time.
					doCleanup = false;
					// Reset only after the nested call returns, so the next request on this
					// instance gets its own single retry.
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				if(retryAttempt < 1){
					// Clean up the runtimes before re-executing the service
					cleanup();					
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single-retry pattern as the session-killed branch, with retryAttempt
					// capping it at one nested call.
					getEventRecordsByID(eventIds,eventRecords,responseDetails);
					doCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			}  else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else {
				errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				// Unrecognised exceptions are logged with the full stack trace in the message, but
				// the session is kept rather than torn down.
				doCleanup = false;
			}
			if(doCleanup){
				// The exception is logged only on this path; on the other path the message may
				// already contain the stack trace.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		}  finally {
			// Do the operation finalisation.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String warningMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", warningMessage, traceabilityInfo));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if(doCleanup){
				// Forces the next operation on this instance to re-initialise, since cleanup
				// discards the current runtime.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					// A cleanup failure is logged only, so it never replaces the response already
					// built for the caller.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",e);
				}
			}
		}
	}

}
