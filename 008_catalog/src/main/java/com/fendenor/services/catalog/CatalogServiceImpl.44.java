package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.converter.ReturnListConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Both fields are per instance and shared across calls, so concurrent calls on one instance
	 * see each other's retry and reinitialise state.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	@Override
	public void getAAProductLine(List<ReturnList> productLineObjects,
			ResponseDetails responseDetails) {
		
		// Temp UUID
		String uUId = java.util.UUID.randomUUID().toString();
		
		// Flag to indicate if the TAFJ work area must be cleaned up
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			// Ensure that the runtime is re-initialise correctly after a fatal error.
			reInitialise();
			
			
			// Declare the converter class
			ReturnListConverter productLineObjectsConverterObj = null;
			// Declare the T24 variables that require conversion
			jVarClient jVarClientProductLineObjects = null;
			// Instantiate converters and convert from Java lite to T24 variables
			productLineObjectsConverterObj = new ReturnListConverter();
			jVarClientProductLineObjects = productLineObjectsConverterObj.toJVarClient(productLineObjects);
			
			// Declare the T24 variables - response parameters
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that input conversion is done; an InvalidNestLevelException after this point
			// is reported as an output error rather than an input error.
			requestCheck = true;	
			
			

			// Load the user to the TAFJ runtime
			loadUserSMS(responseDetails);

			// Check if user is logged on
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the failed logon response with this request's id so the log line can be
				// matched to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
				return;
			}

			// Execute the operation initialiser and abort on fail
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the T24 subroutine
			logMessage(
					java.util.logging.Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getAAProductLine with params : " 
			+ jVarClientProductLineObjects.toString() + "," + jVarResponseDetails.toString());
			// Both arguments are passed by reference; the subroutine writes its results back into
			// these same variables.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAProductLine", new Object[] { jVarClientProductLineObjects, jVarResponseDetails });
			logMessage(
					java.util.logging.Level.FINE,
					"Returned from T24CatalogServiceImpl.getAAProductLine with params : " 
			+ jVarClientProductLineObjects.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user from the TAFJ runtime
			signOffUser(responseDetails);

			// Convert from T24 variables to Java lite
			if (productLineObjects != null){
				// The caller's list is refilled in place from the runtime result; a null list is
				// left for the converter to handle.
				productLineObjects.clear();
			}
			productLineObjectsConverterObj.fromJVarClient(productLineObjects, jVarClientProductLineObjects);
			
			com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = null;
			responseDetailsConverterObj = new ResponseDetailsConverter();
			// The returned response variable overwrites the caller's response details, including
			// any codes set earlier in this call.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} 
		catch (InvalidNestLevelException e) {		
			String responseDetailsResponseText  = "";
			String code = "";			
			// requestCheck tells which side failed to convert: false means the request list, true
			// means the response.
			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}					
			responseDetailsResponseText = "Failed to convert '" + responseDetailsResponseText 
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();		
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());	
		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure leaves the work area unusable, so cleanup in finally
			// is the default here; only the unknown-exception branch turns it off.
			shouldCleanup = true;		
			// Each TAFJ exception type maps to its own error code; all are FATAL_ERROR and carry
			// the request id for log matching.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}	
			else if (ex instanceof SessionKilledException) {
				//re-trying once to see if session is alive
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(java.util.logging.Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// On a killed session or lock-manager error the whole operation runs again
					// once, with a fresh work area and a reset response. retryAttempt caps this at
					// one nested call; it is reset to 0 afterwards so the next request may retry
					// again. The finally block of the outer call still runs after the retry
					// returns.
					getAAProductLine(productLineObjects, responseDetails);
					// The nested call did its own cleanup, so the outer call must not clean up a
					// second time.
					shouldCleanup = false;
					retryAttempt=0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}	
			else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(java.util.logging.Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAProductLine(productLineObjects, responseDetails);
					shouldCleanup = false;
					retryAttempt=0;
				}
				else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ " +
						"com.fendenor.tafj.api.exception.SessionExpirationException " +
						"Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
											+ " - Class : " + ex.getClass() 
											+ " - Cause : " + ex.getCause()
											+ " - Message : " + ex.getMessage() 
											+ " - LocalizedMessage : " + ex.getLocalizedMessage()
											+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported with full detail in the text but do not
				// trigger cleanup or reinitialisation, and are logged without the exception
				// object.
				shouldCleanup = false;
							}
			// The exception is attached to the log entry only when cleanup follows.
			if (shouldCleanup) {
				// Server error
				logMessage(
						java.util.logging.Level.SEVERE,
						responseDetails.toString(),
						ex);
				
			} else {
				// Server error
				logMessage(
						java.util.logging.Level.SEVERE, 
						responseDetails.toString()
						);

			}
		} finally {
			// Close the operation and call the finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText  = "Error occured while executing " +
									"operation finaliser, see log for more details";
				
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(java.util.logging.Level.WARNING, responseDetails.toString());
			}
			// If a server error has occurred cleanup the TAFJ work area
			if (shouldCleanup) {
				// Setting the flag makes reInitialise() rebuild the runtime at the start of the
				// next call on this instance.
				reInitialise = true;
				// A failure in cleanup is only logged so it cannot hide the original error
				// returned to the caller.
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(java.util.logging.Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}

		
	}

	
}
