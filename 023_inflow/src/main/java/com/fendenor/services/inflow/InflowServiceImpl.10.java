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

/**
 * Service wrapper that converts Java parameters to jVar values, calls the T24 subroutine and maps
 * TAFJ failures to FATAL_ERROR responses in ResponseDetails. The two retry fields are instance
 * state shared by every call on this object.
 */
public class InflowServiceImpl implements InflowServiceAPI {

	private boolean reInitialise = false;
	/**
	 * Caps the SessionKilled and LockManager retry at one nested call; it is set back to 0 after
	 * the retry returns so the next request may retry again.
	 */
	private int retryAttempt = 0;

	@Override
	public void getPwdNames(List<String> processNames, ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning added below so log lines and
		// responses can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			// Parameter : ProcessNames
			jVarClient jVarClientProcessNames = JVarClientUtils.getInstance().toJVar(processNames);

			// Parameter : ResponseDetails
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on an InvalidNestLevelException is reported as an output conversion
			// failure instead of an input one.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// When loadUserSMS has already marked the request as failed, only the first response
			// gets the id, so that response array must not be empty here.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getPwdNames with params : " + jVarClientProcessNames.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getPwdNames", new Object[]{jVarClientProcessNames, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getPwdNames with params : " + jVarClientProcessNames.toString() + "," + jVarResponseDetails.toString());
			
			// Sign-off runs before the results are read back, so a failure during conversion below
			// still leaves the user signed off.
			signOffUser(responseDetails);
			
			// Get back the parameter object : ProcessNames
			if(processNames != null){
				// The list is cleared before refilling so the caller sees only what the subroutine
				// returned. A null list is skipped, but the null is still passed to getStringList.
				processNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientProcessNames,processNames);

			// Populate the parameter object : ResponseDetails with results
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}  catch (InvalidNestLevelException e) {
			String code = "";
			String desc = "";

			if (!requestCheck) {
				code = "EB-INVALID.REQUEST";
				desc = "Input";
			} else {
				code = "EB-INVALID.RESPONSE";
				desc = "Output";
			}

			String responseDetailsResponseText = "Failed to convert '" + desc + "' parameters for T24 - " + InvalidNestLevelException.class.getSimpleName() + " : " + e.getMessage();

			responseDetails.addError(
					new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
				// Retries by calling this method recursively with a fresh ResponseDetails state.
				// The nested call runs its own finally, so operationFinalise runs once more for
				// the outer call as well.
				if(retryAttempt<1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getPwdNames(processNames, responseDetails);
					// The nested call has already cleaned up on its own failures, so the outer
					// finally must not clean up a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
							new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException ){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException ){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException ) {
				// Same single retry as for a killed session: one recursive call, then the counter
				// is reset.
				if(retryAttempt<1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getPwdNames(processNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
							new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException ){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException ){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex + " - "
						+ "Class : " + ex.getClass() + " - " 
						+ "Cause : " + ex.getCause() + " - "
						+ "Message : " + ex.getMessage() + " - "
						+ "LocalizedMessage : " + ex.getLocalizedMessage() + " - " 
						+ "Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
				// Unknown exceptions keep the session alive. Their stack trace is already in the
				// response text, so the log call below does not repeat it.
				shouldCleanup = false;
			}

			// Only exceptions that also trigger session cleanup log the throwable itself.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			// Finalise runs on every path, including the early FAILURE returns. Its failure is
			// only a warning and does not change the outcome.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Marks the runtime for rebuild on the next call, even when cleanup below throws;
				// that exception is logged and swallowed so it cannot hide the original result.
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
