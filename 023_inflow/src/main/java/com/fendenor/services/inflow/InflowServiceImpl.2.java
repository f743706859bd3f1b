package com.fendenor.services.inflow;

import com.fendenor.tafj.api.client.jVarClient;
import java.util.UUID;
import java.util.logging.Level;

public class InflowServiceImpl implements InflowServiceAPI {

    /**
     * Get inflow schema in brief.
     *
     * @param inflowName String specifying name of the inflow.
     * @param inflowSchema InflowSchema specifying the schema for defined inflow.
     * @param responseDetails com.fendenor.soa.services.data.ResponseDetails which holds Response objects for any
     * Failures, Errors, warnings, override events.
     */
    @Override
    public void getInflowSchema(String inflowName, com.fendenor.services.inflow.data.InflowSchema inflowSchema, com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        // One id per call, attached to every error and warning so log entries and responses can be
        // correlated.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            reInitialise();
            // jBASE client objects
            jVarClient jVarClientInflowName;
            jVarClient jVarClientInflowSchema;
            jVarClient jVarResponseDetails;
            // Convert input parameters to jBASE client objects
            jVarClientInflowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(inflowName);
            com.fendenor.services.inflow.data.converter.InflowSchemaConverter inflowSchemaConverterObj = new com.fendenor.services.inflow.data.converter.InflowSchemaConverter();
            jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);
            jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
            // Marks the switch from input conversion to the remote call; an
            // InvalidNestLevelException before this point is reported as a bad request, after it
            // as a bad response.
            requestCheck = true;
            loadUserSMS(responseDetails);
            // A failed user load stops the operation before the service handler is initialised;
            // the finally block still calls the finaliser.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Tags the first failure response with this call's id so it can be matched to the
                // log entries.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // getRuntime is passed responseDetails so any runtime setup problem can be recorded on
            // the same response.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getInflowSchema with params : " + jVarClientInflowName.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarResponseDetails.toString());
            
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getInflowSchema", new Object[]{jVarClientInflowName,jVarClientInflowSchema,jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getInflowSchema with params : " + jVarClientInflowName.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarResponseDetails.toString());
            // The user is signed off before outputs are converted, so conversion errors after this
            // point do not leave a signed-on session.
            signOffUser(responseDetails);
    
            // Convert the JBCClient objects to java objects and set the output parameters
            inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);
            com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            // requestCheck tells which side of the conversion failed, choosing between the request
            // and response error codes.
            String parameterFailed = !requestCheck ? "Input" : "Output";
            String code = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most runtime exceptions leave the session unusable, so cleanup defaults to on and is
            // turned off only for unknown exceptions and a successful retry.
            shouldCleanup = true;
            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // One retry only: retryAttempt is 0 on first failure, so the call recurses once; a
                // second kill inside the retry sees 1 and reports the error instead of looping.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry reuses the same responseDetails after reset, so the caller sees
                    // only the retry's outcome; shouldCleanup is cleared because cleanup already
                    // ran before recursing.
                    getInflowSchema(inflowName, inflowSchema, responseDetails);
                    shouldCleanup = false;
                    // Reset after the retry returns so the next request on this instance starts
                    // with a fresh single retry allowance.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
                    // Same single-retry rule as for a killed session: cleanup, flag
                    // reinitialisation, reset the response and recurse once.
                    if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getInflowSchema(inflowName, inflowSchema, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions are reported with full detail but the session is kept, since
                // the failure is not known to be session-related.
                shouldCleanup = false;
            }
            // The stack trace is logged only when the session is being cleaned up; the generic
            // branch already embeds it in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path, including early returns and errors; a finaliser failure only
            // adds a warning and never replaces an earlier error.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Forces the next call to reinitialise, because cleanup discards the current
                // runtime session.
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    // Cleanup errors are logged and swallowed so they cannot hide the error
                    // already recorded in responseDetails.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
                
            }
        }
    }

    /**
     * Set whenever the session is cleaned up; shared by all calls on this instance, as is
     * retryAttempt.
     */
    private boolean reInitialise = false;

    private int retryAttempt = 0;

    
}
