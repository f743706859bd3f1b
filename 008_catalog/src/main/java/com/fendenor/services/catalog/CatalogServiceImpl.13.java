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

    /**
     * Instance state shared by every call on this object. When set, the next reInitialise() call
     * at the start of getParameters sees that the previous session was torn down.
     */
    private boolean reInitialise = false;
    /**
     * Caps the in-place retry for SessionKilledException and LockManagerException at one nested
     * call. It is put back to 0 after the retry returns, so every top-level call gets its own
     * single retry.
     */
    private int retryAttempt = 0;

    /**
     * Converts the request, calls the T24 subroutine through the TAFJ runtime,
     * maps failures onto response errors, and finalises the operation.
     */
	@Override
	public void getParameters(String serviceName, String operationName, 
				MetaDataXML metaDataXML, ResponseDetails responseDetails) {

        // One id per invocation, stamped on every Response added below so that all errors and
        // warnings from one call can be correlated.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        String responseDetailsResponseText;
        if (serviceName == null || serviceName.equals("")){
            responseDetailsResponseText = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (operationName == null || operationName.equals("")){
            responseDetailsResponseText = "'operationName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Both mandatory checks run before this point, so a request missing both fields reports
        // both errors. This return comes before the try, so operationFinalise is not called.
        if (responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;
      
        try {
        	reInitialise();
            
        	// Convert inputs to jVarClient for T24 call
        	jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
        	jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
        
        	MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
        	jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
        
        	// Create out parameters for T24 call
        	jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Flips once input conversion has succeeded. The InvalidNestLevelException handler
            // uses it to tell a failed input conversion (EB-INVALID.REQUEST) from a failed output
            // conversion (EB-INVALID.RESPONSE).
            requestCheck = true;

            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
			    // Assumes loadUserSMS added at least one response when it set FAILURE; index 0 is
			    // overwritten with this call's id.
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

            // Call operation initialise callback
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
            }
            
            // Call T24 subroutine to execute operation
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getParameters with params : " + jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
            // The argument order must match the subroutine's parameter list. The third and fourth
            // arguments are read back afterwards as outputs.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getParameters", new Object[]{jVarClientServiceName, jVarClientOperationName, jVarClientMetaDataXML, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getParameters with params : " + jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

            // Sign off the user
            signOffUser(responseDetails);

            // Convert outputs from T24 call
            metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            
        } catch(InvalidNestLevelException e){
            String type;
            String code;
            
            if (! requestCheck){
                type = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else{
                type = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            
            responseDetailsResponseText = "Failed to convert '" + type + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
        }
        catch(Exception ex) {

            // Every branch sets the text. Cleanup defaults to on and is switched off only by the
            // retry branches and the unknown-exception branch.
            responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException )
            		{
            	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException ) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException  ) {
            	if( retryAttempt < 1){
            		cleanup();
            		retryAttempt =  retryAttempt +1;
            		this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once..."); 
					// Clears the errors gathered so far so the nested call's FAILURE checks start
					// clean. Only the nested attempt's outcome is reported.
					responseDetails.reset();
					// The retry is a recursive call on the same object. The nested call runs its
					// own operationFinalise and cleanup. This outer frame's finally then runs
					// operationFinalise again, but skips cleanup because shouldCleanup is false.
					this.getParameters(serviceName, operationName, metaDataXML, responseDetails);
            		// The nested call has already handled session cleanup, so the outer finally
            		// must not clean up again.
            		shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            } else if ( ex instanceof StopRuntimeException  ) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if ( ex instanceof DatabaseRuntimeException   ) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
           } else if (ex instanceof LockManagerException){
        	   // Same one-shot retry as the SessionKilledException branch.
        	   if( retryAttempt < 1){
            		cleanup();
            		retryAttempt =  retryAttempt +1;
            		this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once..."); 
					responseDetails.reset();
					this.getParameters(serviceName, operationName, metaDataXML, responseDetails);
            		shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            } else if ( ex instanceof StatementRuntimeException   ) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if ( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException   ) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Exceptions outside the TAFJ types leave the session in place. The stack trace is
                // already embedded in the response text, so the log call below omits the
                // throwable.
                shouldCleanup = false;
            }
            // The throwable is passed to the logger only for session or runtime failures that
            // trigger cleanup.
            if (shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

        } finally{
            // Call operation finalise callback
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
            }

            // Clean up the session if the call failed with a session or runtime error
            if (shouldCleanup){
                // Set before cleanup() so that the next call reinitialises even if cleanup throws.
                this.reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }        
    }
}
