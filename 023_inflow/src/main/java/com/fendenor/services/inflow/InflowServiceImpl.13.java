package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.services.inflow.data.converter.DeleteStatusConverter;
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
import java.util.UUID;
import java.util.logging.Level;

/**
 * Each instance keeps retry and re-initialise state in fields, so this state carries over from one
 * call to the next on the same instance.
 */
public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * When true, the next reInitialise() call rebuilds the session. It is set before every cleanup
	 * so that the following request does not reuse a torn-down session.
	 */
	private boolean reInitialise = false;
	
	/**
	 * Limits the recursive retry to one extra attempt: a value of 0 allows a retry and 1 blocks a
	 * second one.
	 */
	private int retryAttempt = 0;
	
	/**
	 * This Service operation supports Operation Initialise/Finalise callbacks
	 */
	@Override
	public void deleteAllInflows(String projectName, DeleteStatus deleteStatus, ResponseDetails responseDetails) {
		jVarClient jVarResponseDetails = null;
		// A single id per request links every error, warning and log line that this call produces.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// This stays false until every input has been converted. An InvalidNestLevelException is
		// then reported as an input failure if it is still false, and as an output failure
		// otherwise.
		boolean requestCheck = false;
		try{
			reInitialise();
			
			// Map each of the incoming request parameters to the corresponding TAFJ data model
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			DeleteStatusConverter deleteStatusConverterObj = new DeleteStatusConverter();
			jVarClient jVarClientDeleteStatus = deleteStatusConverterObj.toJVarClient(deleteStatus);
			jVarResponseDetails = jVarClientFactory.get();
			// Set only after all three jVar values exist, so a conversion failure above this line
			// counts as an input error.
			requestCheck = true;
			
			// Marshall the request parameters for T24 execution
			loadUserSMS(responseDetails);
			// An early return here still reaches the finally block, so operationFinalise runs even
			// though operationInitialise was never called.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call operationInitialise callback handler
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the T24 operation, passing in the TAFJ data model
			logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.deleteAllInflows with params : " + jVarClientProjectName.toString() + "," + jVarClientDeleteStatus.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.deleteAllInflows", new Object[]{ jVarClientProjectName, jVarClientDeleteStatus, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.deleteAllInflows with params : " + jVarClientProjectName.toString() + "," + jVarClientDeleteStatus.toString() + "," +  jVarResponseDetails.toString());

			// Marshall the response from TAFJ
			signOffUser(responseDetails);
			// Map each of the TAFJ data model parameters to the corresponding response parameter data model
			deleteStatusConverterObj.fromJVarClient(deleteStatus, jVarClientDeleteStatus);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch( InvalidNestLevelException e ) {
			// Add errors for any conversion issues involving nested multivalue/subvalue data
			String parameterFailed = null;
			String code = null;
			// For example, a nested-level error inside DeleteStatusConverter.toJVarClient gives
			// code EB-INVALID.REQUEST.
			if( ! requestCheck ) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// Catch TAFJ/T24 exceptions and add appropriate service messages to the response
			if( ex instanceof SessionExpirationException ) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof SessionLogoffException ) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof SessionKilledException ) {
				// On the first killed session, the session is cleaned up and the whole operation
				// runs again recursively on the reset responseDetails. The retried call's own
				// finally block does its own finalising and cleanup.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry sees retryAttempt 1, so another killed session in that call is
					// reported as an error and does not recurse again.
					deleteAllInflows(projectName, deleteStatus, responseDetails);
					// The retry has already handled cleanup, so this outer call must not clean up
					// a second time.
					shouldCleanup = false;
					// The counter is reset so that the next request on this instance gets its own
					// single retry.
					retryAttempt = 0;
				}
				else {
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if( ex instanceof StopRuntimeException ) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof DatabaseRuntimeException ) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof LockManagerException ) {
				// This follows the same single-retry rule as the killed-session branch above.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					deleteAllInflows(projectName, deleteStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if( ex instanceof StatementRuntimeException ) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof BasicException ) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// The message text already carries the stack trace, so the exception is not passed
				// to the logger again.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Exceptions that are not recognised do not tear down the session.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Call the operationFinalise callback handler
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if(shouldCleanup) {
				reInitialise = true;
				// A failure during cleanup is logged and swallowed, so the response built above is
				// still returned.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
