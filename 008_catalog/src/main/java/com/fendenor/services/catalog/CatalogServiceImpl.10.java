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

public class CatalogServiceImpl implements CatalogServiceAPI
{
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	public void getServiceByName (String serviceName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
		 
		// Unique Id for tracing
		String uUId = UUID.randomUUID().toString();
		// Set only by the exception handler. It decides whether the finally block tears down and
		// re-initialises the session.
		boolean shouldCleanup = false;

		// Mandatory field checks
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
		}

		// Stop if the request validation failed
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells whether the input parameters were converted before a conversion failure
		boolean requestCheck = false;		
		
		try {
			
			// Reinitialising the service handler for the service if required
			this.reInitialise();
			
			//creating jVar parameters 
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Invoke the subroutine
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// A FAILURE return code here comes from loadUserSMS, and the trace id is attached
				// to its first response. This assumes that call has added at least one response.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// The early returns inside the try still pass through the finally block, so
			// operationFinalise runs for them too. The return at 46 is before the try and skips
			// it.
			if(!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}			
			
			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getServiceByName with params : " + jVarClientServiceName.toString()+ "," +  jVarClientMetaDataXML.toString()+ "," +  jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getServiceByName", new Object[]{jVarClientServiceName, jVarClientMetaDataXML, jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getServiceByName with params : " + jVarClientServiceName.toString()+ "," +  jVarClientMetaDataXML.toString()+ "," +  jVarResponseDetails.toString());
			
			// Signoff the user
			signOffUser(responseDetails);
			
			// Output conversion happens after sign-off. A nesting error here is reported as
			// EB-INVALID.RESPONSE because requestCheck is already true.
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Catching and handling of all the other run time exceptions
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure marks the session for cleanup. The generic case below
			// clears this flag, so unknown exceptions keep the session as it is.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
				// A killed session is retried exactly once: the session is cleaned up, the handler
				// is flagged for re-initialisation and the whole request runs again recursively on
				// the same responseDetails. retryAttempt is an instance field, so the count is
				// shared by everything calling this object until it is reset.
				if (retryAttempt < 1) {
					//We have to do cleanup for creting a new session.
					cleanup();
					//Increment the counter
					retryAttempt++;
					reInitialise = true;
					//Print informative log messages.
					logMessage(Level.INFO, "Re-trying once...");
					//If all conditions are satisfied you should recursively attempt to process the current request again using the code below
					responseDetails.reset();
					// The response is reset first so errors from the failed attempt do not mix
					// with the retry's result. If the retry fails the same way, retryAttempt is
					// already 1, so the error is reported instead of recursing again.
					this.getServiceByName(serviceName, metaDataXML, responseDetails);
					//Give a clean return because we have completed the recursive loop
					shouldCleanup = false;
					// Resetting the counter lets a later request retry again. A second failure
					// inside the nested call never reaches this line before that call returns.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof LockManagerException) {
				// Same single-retry handling as for a killed session, applied to lock manager
				// errors.
				if (retryAttempt < 1) {
					//We have to do cleanup for creting a new session.
					cleanup();
					//Increment the counter
					retryAttempt++;
					reInitialise = true;
					//Print informative log messages.
					logMessage(Level.INFO, "Re-trying once...");
					//If all conditions are satisfied you should recursively attempt to process the current request again using the code below
					responseDetails.reset();
					this.getServiceByName(serviceName, metaDataXML, responseDetails);
					//Give a clean return because we have completed the recursive loop
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// This is the API-package SessionExpirationException. It is distinct from the
				// common-exception class of the same name tested earlier, so both must be checked.
				responseDetailsResponseText = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class.getCanonicalName() +  " Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
					+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported with full details and a stack trace in the
				// response text, but the session is neither cleaned up nor re-initialised.
				shouldCleanup = false;
			}
			
			// When cleanup follows, the exception itself is logged as well as the response.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		}
		finally {
			// Execute the operation finalizer
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			
			if (shouldCleanup) {				
				// Forces the next call to rebuild the service handler through reInitialise() after
				// the session has been torn down.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A failure during cleanup is only logged, so it cannot replace the error
					// already placed in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);					
				}	
			}	
		}
	}	
}
