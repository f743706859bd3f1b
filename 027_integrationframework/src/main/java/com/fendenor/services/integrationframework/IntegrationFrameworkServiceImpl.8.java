package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
import com.fendenor.services.integrationframework.data.converter.BulkEventMessageConverter;
import com.fendenor.services.integrationframework.data.converter.BulkEventsCriteriaConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Holds state across calls. Retry and cleanup set reInitialise and retryAttempt here, so they
 * carry over into the next call, including the recursive retry below.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private boolean reInitialise = false;
	/**
	 * Caps the retry after a killed session or lock manager failure at one nested call. It goes
	 * back to 0 once that nested call returns.
	 */
	private int retryAttempt = 0;
	
	/**
	 * Poll bulk events by criteria
	 * @param bulkEventsCriteria Bulk Events Criteria
	 * @param bulkEventMessage list of bulk events instances
	 */
	@Override
	public void pollBulkEventsByCriteria (BulkEventsCriteria bulkEventsCriteria, List<BulkEventMessage> bulkEventMessage, ResponseDetails responseDetails) {
		
		/*Generate Service Unique ID*/
		String serviceUUId = UUID.randomUUID().toString();
		
		// Stays false until every input conversion has succeeded. The InvalidNestLevelException
		// handler uses it to report input versus output conversion failures.
		boolean requestCheck = false;

		// When true, the finally block discards the session and marks it for reinitialisation. It
		// is set per exception type in the catch block.
		boolean shouldCleanup = false;
		
		try {
			
			// Runs first so that a session flagged by an earlier cleanup or retry is rebuilt
			// before any conversion or call uses it.
			reInitialise();
			
			BulkEventsCriteriaConverter bulkEventsCriteriaConverterObj = new BulkEventsCriteriaConverter();
			jVarClient jVarClientBulkEventsCriteria = bulkEventsCriteriaConverterObj.toJVarClient(bulkEventsCriteria);
			
			BulkEventMessageConverter bulkEventMessageConverterObj = new BulkEventMessageConverter();
			jVarClient jVarClientBulkEventMessage = bulkEventMessageConverterObj.toJVarClient(bulkEventMessage);
			
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException can only come from converting the output
			// parameters.
			requestCheck = true;


			// SMS
			loadUserSMS(responseDetails);
			
			/*This will be reached when SMS fails*/
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this call's ID. This relies on a failed user load
				// leaving at least one response entry.
				responseDetails.getResponses()[0].setResponseInfo(serviceUUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				// Early returns still pass through finally, so operationFinalise runs even when
				// the user load fails.
				return;
			}			
			
			boolean isInitialised = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());

			if (!isInitialised) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", serviceUUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria with params : " + jVarClientBulkEventsCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
			// The subroutine writes its results into these jVarClient arguments. They are read
			// back after sign-off.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria", new Object[] {jVarClientBulkEventsCriteria , jVarClientBulkEventMessage , jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria with params : " + jVarClientBulkEventsCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());

			
			// Signs off before the output is converted. If output conversion then fails, the
			// session is already signed off.
			signOffUser(responseDetails);
			
			//Populate the output parameters from the T24 response
			if (bulkEventMessage != null) {
				// Clears the caller's list so it holds only the returned events and no longer the
				// input ones.
				bulkEventMessage.clear();
			}
			bulkEventMessageConverterObj.fromJVarClient(bulkEventMessage, jVarClientBulkEventMessage);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		}  catch (InvalidNestLevelException e) {
			// Labels the failure by how far conversion got. For example, a failure at line 52
			// gives "Input" and "EB-INVALID.REQUEST".
			String invalidNestLevel = (!requestCheck) ? "Input" : "Output";
			String errorMessage = "EB-INVALID." + ((!requestCheck) ? "REQUEST" : "RESPONSE");
			String responseDetailsResponseText = "Failed to convert '" + invalidNestLevel + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorMessage, "FATAL_ERROR", responseDetailsResponseText, serviceUUId));

			logMessage(Level.SEVERE,responseDetails.toString());
			
		} catch (Exception ex) {
			
			String responseDetailsResponseText = "";
			
			// Every TAFJ-specific failure below discards the session. Only the generic branch
			// turns this back off.
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();					
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof SessionLogoffException) {
				
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof SessionKilledException) {
				// Retries once. It first cleans up and flags reinitialisation, then clears the
				// response and calls itself. The nested call runs its own finally block, so this
				// level must not clean up again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessage, responseDetails);
					// Set after the recursive call returns, so the outer finally leaves the
					// session the nested call established.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof DatabaseRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof LockManagerException) {
				
				// Same single-retry path as for a killed session, applied to lock manager errors.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessage, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof BasicException) {
				
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else {
								
				// Unrecognised exceptions put the full details and stack trace into the response
				// text, because nothing else records them.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "  + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
					" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
			  
				// Unknown errors keep the session, so a later call reuses it without
				// reinitialisation.
				shouldCleanup = false;
			}

		    // The throwable is attached to the log only when the session is being discarded.
		    if (shouldCleanup == false) {
				logMessage(Level.SEVERE, responseDetails.toString());
		    } else {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
		    }
			
		} finally {
			
			// Runs on every exit path, including early returns and after a nested retry. A retry
			// therefore calls operationFinalise twice, once at each level.
			boolean isFinalised = getServiceHandler().operationFinalise(getRuntime(responseDetails));

			if (!isFinalised) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, serviceUUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
		    
		    if (shouldCleanup) {
				reInitialise = true;
				try {
					// Cleanup failures are only logged, so they never replace the error already
					// recorded in responseDetails.
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
		    }
		}
	}	


}
