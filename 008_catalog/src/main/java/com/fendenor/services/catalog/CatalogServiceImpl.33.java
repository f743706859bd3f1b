package com.fendenor.services.catalog;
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
 * Instance fields hold per-call retry state, so concurrent calls on one instance share
 * reInitialise and retryAttempt.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {
    /**
     * Controls re-initialisation of operation service
     */
    private boolean reInitialise= false;

    /**
     * Controls re trying operation
     */
    private int retryAttempt=0;

    /**
     * <p>
     * Fetches the customized type schemas of a service through the T24 subroutine
     * T24CatalogServiceImpl.getCustomizedTypeSchemas.
     * </p>
     * 
     * @param serviceName - Service Name or Product/Version
     * @param listOfSchemaXML - On completion, holds the schema XMLs returned by T24
     * @param responseDetails - Response details of the operation
     */
    @Override
    public void getCustomizedTypeSchemas(
            String serviceName,
            List<String> listOfSchemaXML,
            ResponseDetails responseDetails) {

        // One UUID per attempt is attached to every error and warning so the log entries can be
        // matched to the response.
        String uUId = UUID.randomUUID().toString();
        
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        
        try {
            reInitialise();
            
            //Creating input parameters for T24 call
            jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(
                    serviceName);
            jVarClient jVarClientListOfSchemaXML = JVarClientUtils.getInstance().toJVar(
                    listOfSchemaXML);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            
            // Validation of the request: loading the user SMS
            requestCheck = true;
            loadUserSMS(responseDetails);
            
            // A 'FAILURE' return code means the request is invalid
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes a FAILURE return code comes with at least one Response entry; the
                // request UUID ties the log line to the response.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Initialise service
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Invoke T24 subroutine for operation getCustomizedTypeSchemas
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeSchemas with params : " + jVarClientServiceName.toString() + "," + jVarClientListOfSchemaXML.toString() + "," + jVarResponseDetails.toString());

             
            // The jVar arguments are passed by reference; the routine writes the schema list and
            // the response details back into them.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCustomizedTypeSchemas", 
                    new Object[] { jVarClientServiceName, jVarClientListOfSchemaXML, jVarResponseDetails });
             
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCustomizedTypeSchemas with params : " + jVarClientServiceName.toString() + "," + jVarClientListOfSchemaXML.toString() + "," + jVarResponseDetails.toString());
            

            // This call does sign off of the user
            signOffUser(responseDetails);
            
            // Converting the output of T24 call from jVarClient objects to operation output parameters
            if(listOfSchemaXML != null) {
                // The caller's list is emptied before the T24 output is copied in, so it holds
                // only the returned schemas; it was already converted to a jVar input above.
                listOfSchemaXML.clear();
            }
            // A null list is not cleared here but is still passed to the conversion.
            JVarClientUtils.getInstance().getStringList(jVarClientListOfSchemaXML, listOfSchemaXML);
            
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Copies the return code and messages set by the T24 routine into the caller's
            // responseDetails.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            

            
        }
        catch(InvalidNestLevelException e) {
            // Conversion failed before the request check (input) or after it (output)
            String parameterFailed;
            String code;
            // requestCheck is set only after both inputs are converted, so a nesting failure
            // before that point is an input conversion error and any later one is an output
            // conversion error.
            if(!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch(Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            // Each exception type maps to its own error code; these branches set shouldCleanup so
            // the session is discarded in finally.
            if(ex instanceof SessionExpirationException) {
                
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if(ex instanceof SessionKilledException) {
                // A killed session is retried exactly once: retryAttempt goes to 1 before the
                // recursive call, so a second kill inside that call takes the else branch and
                // reports the error.
                if(retryAttempt < 1) {
                    // Cleanup session as it has been killed
                    // Re-initialise session and re-try once
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors from the failed attempt are cleared so the caller sees only the
                    // outcome of the retry.
                    responseDetails.reset();
                    // The recursive call runs its own finally block; this outer call's finally
                    // still runs afterwards, so operationFinalise is invoked once per attempt.
                    getCustomizedTypeSchemas(serviceName, listOfSchemaXML, responseDetails);
                    // The retry has already handled its own cleanup and reporting, so this outer
                    // call must not clean up the session again.
                    shouldCleanup = false;
                    // Reset after the retry returns, so the next request on this instance gets its
                    // own single retry.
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
                // Same single retry as for a killed session: clean up, flag re-initialisation,
                // reset the response and recurse once.
                if(retryAttempt < 1) {
                    // Cleanup session
                    // Re-initialise session and re-try once
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    
                    logMessage(Level.INFO, "Re-trying once...");
                    
                    responseDetails.reset();
                    getCustomizedTypeSchemas(serviceName, listOfSchemaXML, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unrecognised exceptions are reported with full detail but do not trigger session
                // cleanup.
                shouldCleanup = false;
            }
              
            // Only the cleanup branches log the exception object; the fallback branch already put
            // the stack trace into the response text.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Runs on every path, including early returns after a failed request check or a failed
            // initialisation.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup so the next call's reInitialise() rebuilds the
            // session even if cleanup throws.
            if(shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                }
                catch(Exception ex) {
                    // Cleanup failures are only logged so they cannot hide the error already
                    // recorded in responseDetails.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
