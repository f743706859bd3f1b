package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.ActivityFieldMetadata;
import com.fendenor.services.catalog.data.converter.ActivityFieldMetadataConverter;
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
 * This endpoint provides a method to retrieve the activity metadata
 * that includes the field definitions for a specific bank product activity.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {


    /**
     * Flag indicating whether the runtime session should be re-initialized.
     */
    private boolean reInitialise = false;

    /**
     * Number of retries made after an error
     * with TAFJ runtime or the invoked service.
     */
    private int retryAttempt = 0;


    /**
     * Method used to retrieve the cataloged activity metadata.
     *
     * @param productGroup The product group part of the primary key whose configuration is being requested.
     * @param activity The activity for which the metadata definition is being requested.
     * @param activityMetadata The metadata definition for the specified bank product activity.
     * @param responseDetails The response details object contains returnCode indicating SUCCESS, FAILURE, or WARNING. An empty response means that no exception was raised during the request operation.
     */ 
    @Override
    public void getAAActivityMetadata( String productGroup, String activity, List<ActivityFieldMetadata> activityMetadata, ResponseDetails responseDetails) {

        String uUId = UUID.randomUUID().toString();        
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {           
            
            // re-cleanup if necessary
            reInitialise();
                    
            // Convert input parameters
            jVarClient jVarClientProductGroup = JVarClientUtils.getInstance().toJVar(productGroup);
            jVarClient jVarClientActivity = JVarClientUtils.getInstance().toJVar(activity);

        
            ActivityFieldMetadataConverter activityMetadataConverterObj = new ActivityFieldMetadataConverter();
        
            jVarClient jVarClientActivityMetadata = activityMetadataConverterObj.toJVarClient(activityMetadata);
        
            jVarClient jVarResponseDetails = jVarClientFactory.get();
        
            // From here on an InvalidNestLevelException is reported as an output conversion
            // failure (EB-INVALID.RESPONSE) rather than an input one, so this flag must be set
            // after every input conversion above and before the call below.
            requestCheck = true;               
            
            // check whether loading the user succeeded
            loadUserSMS(responseDetails);
            // When loading the user fails, the first response entry is tagged with this request's
            // UUID so the logged failure can be matched to the caller's copy.
            if (responseDetails.getReturnCode().equals("FAILURE")) {        
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getAAActivityMetadata with params : " + jVarClientProductGroup.toString() + "," + jVarClientActivity.toString() + "," + jVarClientActivityMetadata.toString() + "," + jVarResponseDetails.toString());
            // Runs the subroutine with four jVar arguments; the metadata and response details
            // jVars are read back afterwards, so their order here must stay in step with the
            // conversions below.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAActivityMetadata", new Object[] {  jVarClientProductGroup, jVarClientActivity, jVarClientActivityMetadata, jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getAAActivityMetadata with params : " + jVarClientProductGroup.toString() + "," + jVarClientActivity.toString() + "," + jVarClientActivityMetadata.toString() + "," + jVarResponseDetails.toString());
            // The user is signed off before the outputs are converted, so an
            // InvalidNestLevelException thrown by the conversion below arrives after sign-off.
            signOffUser(responseDetails);

            // The caller's list may already hold input entries; clearing it stops the converted
            // output from being appended to them. A null list is passed straight to the converter.
            if(activityMetadata != null)
                activityMetadata.clear();
            activityMetadataConverterObj.fromJVarClient(activityMetadata, jVarClientActivityMetadata);
        
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        
        } catch (InvalidNestLevelException nestLevelConvertEx) {
            // requestCheck tells which side failed: false means an input parameter could not be
            // converted before the call, true means the output could not be read back.
            String paramTypeFailed;
            String errorCode;
            if (!requestCheck) {
                paramTypeFailed = "Input";
                errorCode = "EB-INVALID.REQUEST";
            } else {
                paramTypeFailed = "Output";
                errorCode = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + paramTypeFailed + "' parameters for T24 - InvalidNestLevelException : " + nestLevelConvertEx.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every recognised TAFJ failure marks the session for cleanup; only the final
            // catch-all branch clears the flag.
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            } 
            else if(ex instanceof SessionKilledException) {
                // A killed session gets one retry: the session is cleaned up, reInitialise forces
                // a fresh start, and the request is re-entered with reset response details. The
                // retry's own finally handles its cleanup, so shouldCleanup is cleared here, and
                // retryAttempt returns to 0 so the next request can retry again.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();                 
                    getAAActivityMetadata(productGroup, activity, activityMetadata, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                    
                }
            } 
            else if(ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            } 
            else if(ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
            }
            else if(ex instanceof LockManagerException) {
                // A lock manager failure gets the same single retry as a killed session. With
                // retryAttempt at 1 a second failure in the nested call falls through to the error
                // branch below, so the recursion stops after one level.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();                 
                    getAAActivityMetadata(productGroup, activity, activityMetadata, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                    
                }
            }
            else if(ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
            }
            else if(ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
            }
            else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
            }
            else if(ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
            }               
            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
                shouldCleanup = false;
            }            
            // Only failures that lead to a cleanup log the exception object with the message.
            if(shouldCleanup)
                logMessage(Level.SEVERE, responseDetails.toString(), ex); 
            else
                logMessage(Level.SEVERE, responseDetails.toString());       
        } finally {
            // The operation finaliser runs on every path, including the early returns. A failure
            // here only adds a warning and does not change the outcome already recorded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup is attempted, so even if cleanup throws, the next
            // request starts by re-initialising and never reuses this session.
            if(shouldCleanup) {
                // make sure session will not be reused again due to an issue with cleanup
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
