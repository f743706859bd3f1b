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
     * Instance state shared by every call on this object. It carries the retry count and the flag
     * that forces a fresh session on the next call.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /**
     * Looks up the operations of a service that carry the given applied stereotype
     * by calling the T24 subroutine, and maps the result and errors back.
     */
    @Override
    public void getOperationsWithAppliedStereoType(String serviceName, String appliedStereoType, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
        // One id per call. Every error and warning added below carries it, so log lines and
        // responses from one request can be matched.
        String uUId = UUID.randomUUID().toString();

        // Both checks run before returning, so a request missing both fields reports two errors
        // instead of one.
        if (serviceName == null || serviceName.equals("")) {
            String responseDetailsResponseText = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (appliedStereoType == null || appliedStereoType.equals("")) {
            String responseDetailsResponseText = "'appliedStereoType' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Returns before the try block, so the operation finaliser and cleanup in finally do not
        // run for invalid input.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        
        boolean requestCheck = false;
        boolean cleanupNeeded = false;
        
        try {
            reInitialise();
            
            jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);

            jVarClient jVarClientAppliedStereoType = JVarClientUtils.getInstance().toJVar(appliedStereoType);

            MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
            jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);

            jVarClient jVarResponseDetails = jVarClientFactory.get();
            
            // Marks that the inputs have been converted. An InvalidNestLevelException raised after
            // this point is blamed on the output conversion.
            requestCheck = true;
            
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Only the first response gets this call's id. The return inside try still runs
                // the finaliser in finally.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Returning here still runs the operation finaliser in finally, even though
            // initialisation failed.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }           

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperationsWithAppliedStereoType with params : " + jVarClientServiceName.toString() + "," 
                + jVarClientAppliedStereoType.toString() + "," + jVarClientMetaDataXML.toString() + "," 
                 + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperationsWithAppliedStereoType", new Object[] {jVarClientServiceName, jVarClientAppliedStereoType, jVarClientMetaDataXML, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperationsWithAppliedStereoType with params : " + jVarClientServiceName.toString() + "," 
                + jVarClientAppliedStereoType.toString() + "," + jVarClientMetaDataXML.toString() + "," 
                 + jVarResponseDetails.toString());

            // The user is signed off before the outputs are copied back. An error during the copy
            // therefore does not leave the user signed on.
            signOffUser(responseDetails);
            
            // This copies the subroutine's changes back into the caller's metaDataXML. A nesting
            // error here is reported as EB-INVALID.RESPONSE.
            metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
 
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck decides which side failed. If it is still false, the failure came from
            // the input conversion before the call.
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
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific branch below leaves this true, so finally resets the session.
            // Only the generic branch clears it.
            cleanupNeeded = true;
            
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry the operation once on a fresh session
                if (this.retryAttempt < 1){
                    this.cleanup();
                    this.retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors from the failed attempt, so the caller sees only the
                    // retry's outcome.
                    responseDetails.reset();
                    // The nested call runs its own finally with its own cleanup. This frame then
                    // clears cleanupNeeded so its finally does not clean up again, and it resets
                    // the counter so the next request can retry.
                    this.getOperationsWithAppliedStereoType(serviceName, appliedStereoType, metaDataXML, responseDetails);
                    cleanupNeeded = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                // Retry the operation once on a fresh session
                if (this.retryAttempt < 1) {
                    this.cleanup();
                    this.retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getOperationsWithAppliedStereoType(serviceName, appliedStereoType, metaDataXML, responseDetails);
                    cleanupNeeded = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions put the full detail, including the stack trace, into the
                // response text. They are not treated as session faults, so no cleanup is done.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex  + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                    + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                cleanupNeeded = false;
            }
            
            // The throwable is logged only when a session cleanup follows. Otherwise its detail is
            // already in the response text.
            if (cleanupNeeded) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return;
        } finally {
            // Runs after every path inside try, including the early returns and retries. A
            // finaliser failure adds a warning and does not change the result.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Sets the flag so the next call starts on a fresh session. Cleanup errors are only
            // logged, so they never replace the error already reported.
            if (cleanupNeeded) {
                this.reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }

    }

}
