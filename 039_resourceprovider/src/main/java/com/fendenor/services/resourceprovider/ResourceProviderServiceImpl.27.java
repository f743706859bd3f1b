package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	// private variable to indicate whether runtime re-initialise is needed
	private boolean reInitialise = false;
	// determine if we should retry the service operation
	private int retryAttempt = 0;
	
	@Override
	public void getEnrichment(String Application, String FieldName, String FieldValue, Field Enrichment, ResponseDetails ResponseDetails) {
		
		// One identifier per call, attached to every error and warning response so log lines and
		// the caller's response can be matched.
		String uUId = UUID.randomUUID().toString();
		// determine if we should cleanup the runtime or not 
		boolean shouldCleanup = false;
		// determine whether the request parameters have already been converted
		boolean requestCheck = false; // start with RC = false
		
		try {
				// re-intitialise runtime if needed
				reInitialise();
				
				// Convert parameters to TAFJ client objects
				jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(Application);
				jVarClient jVarClientFieldName = JVarClientUtils.getInstance().toJVar(FieldName);
				jVarClient jVarClientFieldValue = JVarClientUtils.getInstance().toJVar(FieldValue);
				FieldConverter EnrichmentConverterObj = new FieldConverter();
				jVarClient jVarClientEnrichment = EnrichmentConverterObj.toJVarClient(Enrichment);
				// Starts empty; the subroutine fills it and it is converted back into
				// ResponseDetails only on the success path.
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Here we explicitly set the request check because the request has been converted
				// and what follows is output
				requestCheck = true; // now RC = true
				// Login to T24
				loadUserSMS (ResponseDetails);
				// determine if we have errors on the ResponseDetails node - if we have errors we had a failure at sign on time
				if(ResponseDetails.getReturnCode().equals("FAILURE")){
					// do not even try service invocation but log error below
					ResponseDetails.getResponses()[0].setResponseInfo(uUId);
					// Sign-on failure returns before initialise and the subroutine call, yet the
					// finally block still runs the finaliser.
					logMessage(Level.SEVERE, ResponseDetails.toString());
					return;
				}
				// happily logged on - now invoke the service
				// Call Initialise on this operation
				if(!getServiceHandler().operationInitialise(getRuntime(ResponseDetails), getRuntimeProperties())) {
					// Generic error here as we do not know whether it was the framework or the operation
					ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					// Returning here skips signOffUser; only the finally block's finaliser and
					// optional cleanup still run.
					logMessage(Level.SEVERE, ResponseDetails.toString());
					return;
				}
				// fine
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEnrichment with params : " + 
															jVarClientApplication.toString() + 
															"," + jVarClientFieldName.toString() + 
															"," + jVarClientFieldValue.toString() + 
															"," + jVarClientEnrichment.toString() + 
															"," + jVarResponseDetails.toString());
				// Now call the local runtime
				getRuntime(ResponseDetails).callJBC("T24ResourceProviderServiceImpl.getEnrichment", new Object[]{jVarClientApplication, jVarClientFieldName, jVarClientFieldValue, jVarClientEnrichment, jVarResponseDetails});
				// fine
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEnrichment with params : " +
																jVarClientApplication.toString() +
																"," + jVarClientFieldName.toString() +
																"," + jVarClientFieldValue.toString() +
																"," + jVarClientEnrichment.toString() +
																"," + jVarResponseDetails.toString());
				
				// Now sign off the user from T24
				signOffUser(ResponseDetails);
				
				// convert Fields back from the TAFJ client object
				EnrichmentConverterObj.fromJVarClient(Enrichment, jVarClientEnrichment);
				
				// convert ResponseDetails node back from the TAFJ client object
				ResponseDetailsConverter ResponseDetailsConverterObj = new ResponseDetailsConverter();
				// Output conversion happens after sign off, so a nest-level failure here is
				// reported as an output error with the user already signed off.
				ResponseDetailsConverterObj.fromJVarClient(ResponseDetails, jVarResponseDetails);
				
		}
		catch (InvalidNestLevelException e){	    
			// Generic error here as we do not know whether it was the framework or the output conversion
			// failing
			String type = "Input";
			String code = "EB-INVALID.REQUEST";
			// requestCheck becomes true only after every parameter has been converted, so a
			// nest-level failure after that point must come from converting output back, not from
			// the request.
			if(requestCheck){
				// it is output that has failed the check
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + 
													type + 
													"' parameters for T24 - InvalidNestLevelException : " +
													e.getMessage();			
			ResponseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, ResponseDetails.toString());

		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// all runtime exceptions required cleanup
			shouldCleanup = true;
			// Every branch except the final catch-all leaves shouldCleanup true, which makes the
			// finally block mark the runtime for re-initialisation and tear it down.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				// treat as a specific error with timeout
				ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				// log off error
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException){
				// cleanup and re-try, but only once otherwise we could loop here forever
				if (retryAttempt < 1){
					// Cleanup runs here directly because shouldCleanup is forced to false below,
					// so the finally block of this frame will not clean up again.
					cleanup();
					// we try again now by calling the operation again
					retryAttempt ++;
					// Also enable re-initialisation from the beginning
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// we must reset the responsedetails object before any error can occur
					ResponseDetails.reset();
					// we need to call the getEnrichment operation again
					getEnrichment(Application, FieldName, FieldValue, Enrichment, ResponseDetails);
					// IMPORTANT we set shouldCleanup to false because we will have done it in the above
					// method and we do not need to do it again
					shouldCleanup = false;
					// Resetting to 0 after the nested call returns lets the next request start
					// with a fresh retry allowance; because the counter is an instance field,
					// concurrent calls on this object would share it.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					ResponseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException){
				// Second half of the one-retry scheme shared with the SessionKilledException
				// branch: both use the same retryAttempt counter, so across the two exception
				// types a call nests at most one retry deep.
				if (retryAttempt < 1){
					// cleanup before retrying
					cleanup();
					// we try again now by calling the operation again
					retryAttempt ++;
					// Also enable re-initialisation from the beginning
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// we must reset the responsedetails object before any error can occur
					ResponseDetails.reset();
					// we need to call the getEnrichment operation again
					getEnrichment(Application, FieldName, FieldValue, Enrichment, ResponseDetails);
					// IMPORTANT we set shouldCleanup to false because we will have done it in the above
					// method and we do not need to do it again
					shouldCleanup = false;
					// Reset after the nested call so the single retry allowance is per request,
					// not per lifetime of this object.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					ResponseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else{
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
												" - Class : " + ex.getClass() + 
												" - Cause : " + ex.getCause() +
												" - Message : " + ex.getMessage() +
												" - LocalizedMessage : " + ex.getLocalizedMessage() + 
												" - Stacktrace : " +  getStakeTraceAsString (ex);
				// Unrecognised exceptions are reported with the full stack trace in the response
				// text instead of the logger, and the runtime is left as is.
				ResponseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// do not need to cleanup if this
				shouldCleanup = false;
			}
			// Logging with the exception object only when cleanup is due keeps the stack trace out
			// of the log for the catch-all case, which already carries it in the text.
			if(shouldCleanup){
				logMessage(Level.SEVERE, ResponseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, ResponseDetails.toString());
			}
		}
		finally{
				
			// Finalise operation which may be coded to release any resource claimed by the operation
			if(!getServiceHandler().operationFinalise(getRuntime(ResponseDetails))) {
				// A failed finaliser only adds a warning, so an otherwise successful response
				// keeps its result.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				ResponseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, ResponseDetails.toString());
			}
			
			// Cleanup failures are swallowed and logged so they cannot replace an error already
			// recorded or mask a return from the try block.
			if(shouldCleanup){
				// Indicate that we need to re-initialise the runtime stack
				this.reInitialise = true;
				// Cleanup the TAFJ runtime
				try{
					cleanup();
				}
				catch (Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}

}
