package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.converter.EventDetailsConverter;
import com.fendenor.services.integrationframework.data.converter.TimeCountCriteriaConverter;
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

public class IntegrationFrameworkServiceImpl   implements IntegrationFrameworkServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/*
	 * Converts the inputs, calls the T24 subroutine, converts the outputs back and maps
	 * TAFJ failures to error responses. A killed session or a lock manager error is retried once.
	 */
	@Override
	public void pollEventsByTimeRange(List<String> eventName, TimeCountCriteria timeCountCriteria, String returnXmlType, List<EventDetails> eventDetails, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if(timeCountCriteria == null || timeCountCriteria.equals("")) {
			String responseDetailsResponseText = "'timeCountCriteria' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// responseDetails may already hold a FAILURE from the caller or from the check above. In
		// that case the call stops before any conversion or T24 call.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			TimeCountCriteriaConverter timeCountCriteriaConverterObj = new TimeCountCriteriaConverter();
			jVarClient jVarClientTimeCountCriteria = timeCountCriteriaConverterObj.toJVarClient(timeCountCriteria);
			jVarClient jVarClientReturnXmlType = JVarClientUtils.getInstance().toJVar(returnXmlType);
			EventDetailsConverter eventDetailsConverterObj = new EventDetailsConverter();
			jVarClient jVarClientEventDetails = eventDetailsConverterObj.toJVarClient(eventDetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE) rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// The FAILURE check needs at least one response, so index 0 is present here. It is
				// tagged with this request's id so the log can be matched to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// If the handler rejects initialisation, the T24 call is skipped. The finally block
			// still runs the finaliser.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange with params : " +  jVarClientEventName.toString() + "," +  jVarClientTimeCountCriteria.toString() + "," +  jVarClientReturnXmlType.toString() + "," +  jVarClientEventDetails.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange", new Object[] { jVarClientEventName, jVarClientTimeCountCriteria, jVarClientReturnXmlType, jVarClientEventDetails, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange with params : " +  jVarClientEventName.toString() + "," +  jVarClientTimeCountCriteria.toString() + "," +  jVarClientReturnXmlType.toString() + "," +  jVarClientEventDetails.toString() + "," +  jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The list the caller passed is refilled in place with the converted results. A null
			// list is skipped here and passed on to the converter as it is.
			if(eventDetails != null) { eventDetails.clear(); };
			eventDetailsConverterObj.fromJVarClient(eventDetails, jVarClientEventDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} 
		catch(InvalidNestLevelException e) {
			// requestCheck tells apart a failure while building the inputs from one while reading
			// the outputs back.
			String code = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String parameterFailed = !requestCheck ? "Input" : "Output";
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));			
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		catch (Exception ex) {
			String responseDetailsResponseText;
			// Every recognised TAFJ failure marks the session for cleanup and reinitialisation in
			// the finally block. Only the generic branch below clears this flag.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// Retries only while retryAttempt is 0. The nested call runs with retryAttempt at
				// 1, so a second killed session inside it is reported instead of recursing again.
				if(retryAttempt<1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The errors and the retry's results are written into the caller's
					// responseDetails, so it is emptied first to keep the first attempt's state
					// out of the result.
					responseDetails.reset();
					pollEventsByTimeRange(eventName, timeCountCriteria, returnXmlType, eventDetails, responseDetails);
					// The nested call runs its own finally block and cleanup, so this attempt must
					// not clean up again after it returns.
					shouldCleanup=false;
					// Resets the counter so the next separate request gets its own single retry.
					retryAttempt=0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));						
				}
			}
			else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// Same single retry as for a killed session: clean up, force reinitialisation and
				// re-enter with the same arguments and the reset responseDetails.
				if(retryAttempt<1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					pollEventsByTimeRange(eventName, timeCountCriteria, returnXmlType, eventDetails, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}
				else {						
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));						
				}
			}
			else if(ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				// An unknown exception is reported with its full detail and stack trace, but the
				// session is kept as it is and not cleaned up.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// With cleanup, the exception is logged as well. Otherwise the text already holds the
			// stack trace.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		}
		finally {
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup) {
				// The next call reinitialises the runtime first. A failing cleanup is only logged,
				// so it cannot replace the result already written into responseDetails.
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",  ex);
				}
			}
		}
	}

}
