package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.ChangedFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI{

	/**
	 * Set after a session cleanup so the next reInitialise() call rebuilds the session. Shared by
	 * every call on this instance.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries in progress. It is 0 between calls and 1 only while a retried call is
	 * running.
	 */
	private int retryAttempt = 0;
	
	/*
	 * Converts the request, calls the T24 subroutine, converts the response back,
	 * and handles errors, a single retry on killed sessions or lock errors, and cleanup.
	 */
	@Override
	public void getChanges (T24InteractionContext interactionContext, String application, Identifier id, List<ChangedField> changedFields, ResponseDetails responseDetails){
	// One id shared by every error and warning this call adds, so all entries for one request can
	// be linked.
	String responseDetailsResponseId = UUID.randomUUID().toString();
	String responseDetailsResponseText = "";
	boolean l_cleanUpSession = false;
        // The comparison with "" can never be true for a T24InteractionContext, so only null is
        // rejected here.
        if(interactionContext == null || interactionContext.equals("")){
            responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
        }
        // Checks for any FAILURE recorded by the mandatory-field check, or already present on
        // entry, and stops before a session or runtime is touched.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE,responseDetails.toString());
            return;
        }
		
		boolean l_test = false;
		
		try{ 

                    // Uses the reInitialise flag that an earlier cleanup or retry set, so a broken
                    // session is rebuilt before any conversion runs.
                    reInitialise();
			// Performing Parameter Conversion
                   
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			ChangedFieldConverter changedFieldConverterObj = new ChangedFieldConverter();
			jVarClient jVarClientChangedFields = changedFieldConverterObj.toJVarClient(changedFields);
			jVarClient jVarClientResponseDetails = jVarClientFactory.get();
                        
                        // Call the subroutine
			l_test = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tags the first response with this call's id, so the log entry and the caller's
				// error can be matched. This assumes loadUserSMS put at least one response in
				// place when it failed.
				responseDetails.getResponses()[0].setResponseInfo(responseDetailsResponseId);
			    logMessage(Level.SEVERE,responseDetails.toString());
			    return;
			}	
			// Perform init callback
			if (! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// Error occured during operation initialisation, raise EB-OPERATION.INVOCATION error
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getChanges with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedFields.toString()+","+jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getChanges",new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientChangedFields, jVarClientResponseDetails });
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getChanges with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedFields.toString()+","+jVarClientResponseDetails.toString());
			// Signs the user off before the outputs are converted, so a conversion failure later
			// does not leave the user signed in.
			signOffUser(responseDetails);

			     // outputParameters From jVarClient
			 
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			 
			// The converter fills the caller's list in place. Clearing it first stops the input
			// entries from staying alongside the returned ones. A null list is passed through
			// unchanged.
			if(changedFields != null){
                            changedFields.clear();
                        }
			changedFieldConverterObj.fromJVarClient(changedFields, jVarClientChangedFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
                       
                        
		}catch(InvalidNestLevelException e){
                    String paramType="";
                    String errorCode="";
                    // l_test becomes true only after all input conversions succeed. A nesting
                    // error before that point is blamed on the request, and one after it on the
                    // response conversion.
                    if(!l_test){
                        paramType = "Input";
                        errorCode = "EB-INVALID.REQUEST";
                    }else{
                        paramType = "Output";
                        errorCode = "EB-INVALID.RESPONSE";
                    }
                    responseDetailsResponseText = "Failed to convert '"+paramType+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
                    responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
		}catch (Exception ex ) {
			// Most runtime failures leave the session unusable, so the finally block cleans it up
			// by default. Only the unknown-exception branch and a completed retry turn this off.
			l_cleanUpSession = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionKilledException){
                            // retryAttempt is an instance field, so this limit holds per service
                            // object and not per request.
                            if (retryAttempt < 1) {
				cleanup();
                                retryAttempt++;
                                reInitialise = true;
                                logMessage(Level.INFO, "Re-trying once...");
                                // Clears the errors from the failed attempt so the retried call
                                // starts from an empty result. Otherwise its FAILURE checks would
                                // end the retry at once.
                                responseDetails.reset();
                                // Runs the whole operation again on the same arguments after the
                                // session was cleaned up and flagged for re-initialisation.
                                // Because retryAttempt is now 1, a second session-killed or
                                // lock-manager error inside this call reports an error and does
                                // not recurse again.
                                getChanges(interactionContext, application, id, changedFields, responseDetails);
                                // The retried call has already done its own error handling and
                                // cleanup, so this outer call skips the session cleanup in its
                                // finally block. retryAttempt goes back to 0 so the next request
                                // gets its own single retry.
                                l_cleanUpSession = false;
                                retryAttempt = 0;
                            }else{
                                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            }
			}  else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		    } else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			}else if (ex instanceof LockManagerException) {
                            if (retryAttempt < 1) {
				cleanup();
                                retryAttempt++;
                                reInitialise = true;
                                logMessage(Level.INFO, "Re-trying once...");
                                responseDetails.reset();
                                // Same single-retry rule as for a killed session. A second
                                // lock-manager error in the retried call falls through to the else
                                // branch.
                                getChanges(interactionContext, application, id, changedFields, responseDetails);
                                l_cleanUpSession = false;
                                retryAttempt = 0;
                            }else{
                                responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                                responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            }
                        }else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else {
                            responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
                            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            // For an unclassified exception the session is kept, and the stack
                            // trace goes into the response text, not into the log call.
                            l_cleanUpSession = false;
			}
			if (l_cleanUpSession) {
				// The exception is attached to the log entry only for the known runtime failures
				// that trigger cleanup.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Perform finalise callback
			if (! getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// Error occured during operation finalisation
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup errors are logged and swallowed, so they never hide the error already
			// recorded in responseDetails.
			if (l_cleanUpSession) {
                            // Makes the next call rebuild the session that is being torn down
                            // here.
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
