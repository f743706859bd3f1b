package com.fendenor.services.integrationflow;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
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
 * The service implementation,
 * This class will be the TAFJ Client and communicates with the T24 through TAFJ framework using the jBC subroutines.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

    /**
     * Indicates whether the TAFJ runtime has to be reset; the reset happens
     * at the start of the next request
     */
    private boolean reInitialise = false;
    /**
     * variable to indicate the current retry attempt count during special errors
     * For e.g: lock manger errors
     */
    private int retryAttempt = 0;

    /**
     * the implementation of getAllFlowSchemas operation
     * the request / responses are converted to / from jVarClient objects
     * and passed to the T24 subroutine
     */
    @Override
    public void getAllFlowSchemas(List<IntegrationFlowSchema> integrationFlowSchemas, ResponseDetails responseDetails) {

        // One id per call, carried on every error and warning response so that log entries and
        // replies can be matched.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            // Must run first: a runtime marked for reset by an earlier failure is rebuilt before
            // this request uses it.
            reInitialise();

            IntegrationFlowSchemaConverter integrationFlowSchemasConverterObj = new IntegrationFlowSchemaConverter();

            jVarClient jVarClientIntegrationFlowSchemas = integrationFlowSchemasConverterObj
                    .toJVarClient(integrationFlowSchemas);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on the input has been converted, so an InvalidNestLevelException can only
            // come from converting the output and is reported as EB-INVALID.RESPONSE.
            requestCheck = true;
            loadUserSMS(responseDetails);
            // A failed user load ends the call early. The first response gets this call's UUID so
            // the log entry can be matched to the reply. The finally block still runs
            // operationFinalise.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // This assumes that loadUserSMS has put at least one response in place when it
                // reports FAILURE.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // If initialisation fails, the subroutine is never called and the lists passed in stay
            // untouched.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                    getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE,
                    "Calling T24 subroutine T24IntegrationFlowServiceImpl.getAllFlowSchemas with params : "
                            + jVarClientIntegrationFlowSchemas.toString() + ","
                            + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getAllFlowSchemas",
                    new Object[]{jVarClientIntegrationFlowSchemas, jVarResponseDetails});
            logMessage(Level.FINE,
                    "Returned from T24IntegrationFlowServiceImpl.getAllFlowSchemas with params : "
                            + jVarClientIntegrationFlowSchemas.toString() + ","
                            + jVarResponseDetails.toString());
            signOffUser(responseDetails);
            // reset existing elements in return collection as client may pass
            // existing non empty
            // list, same for response details, it must be reset
            if (integrationFlowSchemas != null) {
                integrationFlowSchemas.clear();
            }
            // The jVarClient objects were filled in place by callJBC, so the results are copied
            // back into the caller's objects.
            integrationFlowSchemasConverterObj.fromJVarClient(integrationFlowSchemas,
                    jVarClientIntegrationFlowSchemas);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed, typeOfFailure, responseDetailsResponseText;
            // The flag tells the two conversion failures apart: before the request was built the
            // input was at fault, afterwards the response.
            if (!requestCheck) {
                parameterFailed = "Input";
                typeOfFailure = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                typeOfFailure = "EB-INVALID.RESPONSE";
            }
            responseDetailsResponseText = "Failed to convert '" + parameterFailed
                    + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(typeOfFailure, "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // All TAFJ runtime errors below mark the session for cleanup by default. The retry
            // branches and the generic branch turn this off again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                //retry once upon session killed
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    // Forces the next entry to reInitialise() to rebuild the runtime that
                    // cleanup() just tore down, before the retry uses it.
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors gathered by the failed attempt so the caller sees only the
                    // retry's outcome.
                    responseDetails.reset();
                    // Retry by recursion: the nested call runs the whole operation again,
                    // including its own finally block, so finalise runs once per attempt.
                    // retryAttempt is already 1, so a second session kill inside the nested call
                    // falls to the else branch and reports instead of recursing again.
                    getAllFlowSchemas(integrationFlowSchemas, responseDetails);
                    // The nested call has cleaned up on its own if it needed to, so this outer
                    // attempt must not clean up a second time in its finally block.
                    shouldCleanup = false;
                    // Reset only after the nested call returns, so that every later request starts
                    // again with one retry available.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                //retry for the first time
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single retry as for a killed session: the counter stops a second lock
                    // manager error from recursing, and the nested call owns its own cleanup.
                    getAllFlowSchemas(integrationFlowSchemas, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // any other error: report it in full, without cleaning up the session
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The stack trace goes to the log only for cleanup cases; the generic branch already
            // put it in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path, including early returns and failed retries, so each
            // operationInitialise attempt is paired with a finalise. A failure here only adds a
            // warning.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
                        "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Set before cleanup() so that even if cleanup throws, the next request still
                // rebuilds the runtime.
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
