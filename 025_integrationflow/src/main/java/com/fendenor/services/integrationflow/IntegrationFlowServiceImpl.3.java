package com.fendenor.services.integrationflow;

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
 * Each call uses the instance fields reInitialise and retryAttempt without locking, so one
 * instance is not meant to serve concurrent calls.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	private boolean reInitialise = false;

	/**
	 * This counts retries of the current call. It is 0 between calls and becomes 1 only while the
	 * single recursive retry is running.
	 */
	private int retryAttempt = 0;

	/**
	 * Get all the integration flows for an exit point type and exit point filter
	 */
	@Override
	public void getRelevantFlows(
			String exitPointType,
			String exitPointFilter,
			List<String> integrationFlows,
			ResponseDetails responseDetails) {

		// One id per call. It is put on every Response added here so that log lines and returned
		// errors can be matched.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			jVarClient jVarClientExitPointType = JVarClientUtils.getInstance().toJVar(exitPointType);
			jVarClient jVarClientExitPointFilter = JVarClientUtils.getInstance().toJVar(exitPointFilter);
			jVarClient jVarClientIntegrationFlows = JVarClientUtils.getInstance().toJVar(integrationFlows);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure, not an input one. Keep this line directly after the last input conversion.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Stop before the subroutine is called if the user load reported FAILURE. The finally
			// block still runs operationFinalise, and the uUId is written into the first response.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.getRelevantFlows with params : " + jVarClientExitPointType.toString() + "," + jVarClientExitPointFilter.toString() + "," + jVarClientIntegrationFlows.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getRelevantFlows", new Object[]{
				jVarClientExitPointType, jVarClientExitPointFilter, jVarClientIntegrationFlows, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.getRelevantFlows with params : " + jVarClientExitPointType.toString() + "," + jVarClientExitPointFilter.toString() + "," + jVarClientIntegrationFlows.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The caller's list is an output parameter. Its previous contents are dropped and
			// replaced with the flows returned by the subroutine.
			if (integrationFlows != null) {
				integrationFlows.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientIntegrationFlows,integrationFlows);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		}catch (InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception ex){
			String responseDetailsResponseText = "";
			// Every TAFJ session-level failure triggers a session cleanup in finally. Only the
			// successful retry and the unknown-exception branch set this back to false.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException){
				// A killed session is retried once, on a fresh session. The recursive call sees
				// retryAttempt 1, so a second failure is reported instead of retried again.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The first attempt's errors are cleared so that only the retry's outcome
					// reaches the caller.
					responseDetails.reset();
					this.getRelevantFlows(exitPointType,
						exitPointFilter,
						integrationFlows,
						responseDetails
					);
					// The retry already ran its own finally block, which finalised and cleaned up
					// as needed. Cleaning up again here would discard the session the retry left
					// behind.
					shouldCleanup = false;
					this.retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof LockManagerException){
				// A lock manager error gets the same single retry as a killed session.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getRelevantFlows(exitPointType,
						exitPointFilter,
						integrationFlows,
						responseDetails
					);
					shouldCleanup = false;
					this.retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else{
				// Unknown exceptions carry full diagnostics, including the stack trace, in the
				// response text. The session is kept, because the failure is not known to be
				// session-related.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only when the session is being cleaned up. In
			// the other branches the text already holds the needed detail.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}finally{
			// Finalisation runs on every path, including early returns and failed retries. A
			// failure here only adds a warning and does not override the result.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// The next call is forced to re-initialise, since the session is being torn down.
				// A cleanup error is only logged, so it cannot mask the response already built.
				reInitialise = true;
				try{
					cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
