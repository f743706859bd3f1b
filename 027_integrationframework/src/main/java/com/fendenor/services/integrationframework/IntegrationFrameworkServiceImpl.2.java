package com.fendenor.services.integrationframework;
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

public class IntegrationFrameworkServiceImpl 
            implements IntegrationFrameworkServiceAPI {

    /**
     * Set true after a retry or an error cleanup, so the next call's reInitialise() can rebuild
     * the session; the field is instance state shared by every call on this object.
     */
    private boolean reInitialise = false;
    /**
     * Caps the in-place retry at one: 0 means a retry is still allowed, 1 means the nested call is
     * the retry.
     */
    private int retryAttempt = 0;
    
    /*
     * @see com.fendenor.services.integrationframework.IntegrationFrameworkServiceAPI#setEventsDelivered()
     */
    @Override
    public void setEventsDelivered(List<String> eventMessageIds, ResponseDetails responseDetails) {
        // One id per call, stamped on every Response added below so log lines and returned errors
        // can be matched.
        String uUId = UUID.randomUUID().toString();
        jVarClient jVarEventMessageIds = null;
        jVarClient jVarResponseDetails = null;
        // Becomes true only once both input conversions succeed, so an InvalidNestLevelException
        // is reported as an input fault before this point and an output fault after it.
        boolean requestCheck = false;
        // Stays false on success and on InvalidNestLevelException; set true for the named runtime
        // exceptions so the finally block tears the session down.
        boolean shouldCleanup = false;
        try {
            // Runs before any conversion, so a session marked for rebuild by an earlier failure is
            // restored first.
            reInitialise();
            // Convert Input parameters
            jVarEventMessageIds = JVarClientUtils.getInstance().toJVar(eventMessageIds);
            jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;

            // Load User SMS
            this.loadUserSMS(responseDetails);
            // A failed user load stops the call early; the uuid goes into the first response, so
            // that array is expected to hold at least one entry.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }            
            
            // Initialise the service
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), 
                        getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
                            "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Execute the T24 call
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.setEventsDelivered " + 
                        "with params : " + jVarEventMessageIds.toString() + "," + jVarResponseDetails.toString());

            // Called with the same runtime passed to operationInitialise; the subroutine writes
            // its result into jVarResponseDetails.
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.setEventsDelivered",
                        new Object[]{jVarEventMessageIds, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.setEventsDelivered " + 
                        "with params : " + jVarEventMessageIds.toString() + "," + jVarResponseDetails.toString());
            
            // Sign off User
            this.signOffUser(responseDetails);
            
            // Convert Output parameters
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // A failure here reaches the InvalidNestLevelException handler with requestCheck true
            // and is reported as EB-INVALID.RESPONSE.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
      
           
        }catch(InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck tells which side of the T24 call the conversion failed on.
            if (!requestCheck ) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - " +
                        "InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
            
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Assumed for every exception below; the retry branches and the catch-all clear it
            // again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // On the first kill the call cleans up, resets the response and recurses once with
                // retryAttempt at 1, so a second kill inside the nested call is reported, not
                // retried again. After a successful retry the outer finally must not clean up, and
                // the counter goes back to 0 for the next call.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    setEventsDelivered(eventMessageIds, responseDetails);
                    shouldCleanup = false;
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
                // Same single retry as for a killed session: one recursive attempt, then
                // EB-LOCK.MANAGER.ERROR.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    setEventsDelivered(eventMessageIds, responseDetails);
                    shouldCleanup = false;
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
                responseDetailsResponseText = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class
                           .getName() + " Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else { // Any other exception from the TAFJ API
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                            + " - Class : " + ex.getClass()  + " - Cause : " + ex.getCause() 
                            + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                            + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;

            }
            
            // Only exceptions that trigger cleanup are logged with their stack trace attached.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Run the operation finalise method provided by the service handler.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                // A failed finaliser adds a warning but never changes the outcome already in
                // responseDetails.
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            
            if (shouldCleanup) {
                // Set before cleanup, so the next call re-initialises even if cleanup itself
                // throws.
                reInitialise = true;
                try {
                    // A cleanup failure is logged and swallowed so it cannot replace the result
                    // already in responseDetails.
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
