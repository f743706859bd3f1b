package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void getOperationsMarkedIdempotent(String serviceName, com.fendenor.services.catalog.data.MetaDataXML metaDataXML, ResponseDetails responseDetails) {

	    // Generates a unique identifier for this request
	    String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'" + "serviceName" + "'" + " is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Check for the exited status of the responseDetails
		if (responseDetails.getReturnCode().equals("FAILURE")){

			// Logs the error
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// requestCheck tells the InvalidNestLevelException handler which way conversion failed:
		// false means the input parameters could not be converted, true means the failure came
		// after the call, while converting output.
		boolean requestCheck = false;
		try{

			// Re-initialise TAFJ Session
			reInitialise();

			// Converts request parameters from Fendenor Application Framework Client to TAFJ client
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails =  jVarClientFactory.get();
			// Set only once every input has been converted, so a nest-level error after this point
			// is reported as EB-INVALID.RESPONSE.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")){
				// loadUserSMS reports failure only through responseDetails, so its first response
				// is stamped with this request's id before logging.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calls the operationInitialise method
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
			
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId) );

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Logs the call
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent" + " with params : "
				+  jVarClientServiceName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			
			// Calls T24 subroutine 'getOperationsMarkedIdempotent'
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent", new Object[] { jVarClientServiceName, jVarClientMetaDataXML, jVarResponseDetails });

			// Logs the return of the T24 call
			logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent" + " with params : "
					+  jVarClientServiceName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted, so a conversion failure
			// after this point does not leave a session signed on.
			signOffUser(responseDetails);
			
			// Converts output parameters from TAFJ client to Fendenor Application Framework Client
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// jVarResponseDetails comes from the factory empty and is filled only by the
			// subroutine; converting it back merges the subroutine's results into the caller's
			// responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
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
			return;
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			// Every recognised runtime exception cleans up the session; only the retry paths and
			// the unknown-exception branch clear the flag again.
			shouldCleanup = true;
			
			if (e instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId) );
			}
			else if (e instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if (e instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get exactly one retry:
				// retryAttempt is instance state, so the recursive call sees 1 and a second
				// failure of the same kind falls to the else branch and reports an error instead
				// of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The errors gathered so far are cleared so the retried call starts with a
					// clean return code, otherwise the FAILURE check at the top would end the
					// retry at once.
					responseDetails.reset();
					this.getOperationsMarkedIdempotent(serviceName, metaDataXML, responseDetails);
					// The recursive call has already run its own finally block and cleanup, so
					// this outer call must not clean up again; the outer finally still calls
					// operationFinalise a second time.
					shouldCleanup = false;
					// Resetting retryAttempt after the retry lets the next request on this
					// instance retry once again; if this line is skipped, later kills or lock
					// errors would never be retried.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
				}
			}
			else if (e instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if (e instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if(e instanceof LockManagerException) {
				// Same single-retry rule as for a killed session, with the same reliance on
				// retryAttempt being shared across the recursion.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getOperationsMarkedIdempotent(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
				}
			}
			else if(e instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if(e instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();	
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );	
			}			
			else if(e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );				
			}			
			else if(e instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );				
			}			
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e +  " - Class : " + e.getClass()+" - Cause : "+e.getCause()+" - Message : "+e.getMessage()+" - LocalizedMessage : "+e.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId) );
				// Unknown exceptions are reported but the session is not cleaned up, and the log
				// line carries no exception object because the stack trace is already in the
				// response text.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}  finally {
			// operationFinalise runs on every path out of the try, including the early returns and
			// the retried recursion; a failure here is only added as a warning and does not change
			// the outcome.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
			if(shouldCleanup) {
				// reInitialise is raised before cleanup so the next request rebuilds the session
				// even if cleanup throws, since that exception is only logged.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}
}
