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
 * Bridges a Java list call to the T24 subroutine T24CatalogServiceImpl.getLanguagesIsoCode and
 * reports every outcome through responseDetails instead of throwing. The two fields make this
 * instance stateful, so concurrent calls on one instance share the retry counter and reinitialise
 * flag.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {
    private boolean reInitialise = false;
    /**
     * Caps the session-killed and lock-manager retries at one per call. It is set back to 0 only
     * after the nested retry returns.
     */
    private int retryAttempt = 0;
    @Override
    public void getLanguagesIsoCode(List<String> isoCodes, ResponseDetails responseDetails) {

        // One id per attempt, attached to every error or warning added here so log lines and
        // responses can be matched. A retry creates its own id.
        String uUId = UUID.randomUUID().toString();
        String responseDetailsResponseText = "";
        boolean requestCheck = false;
        boolean shouldCleanup = false;
        jVarClient jVarClientIsoCodes;
        jVarClient jVarResponseDetails;
        ResponseDetailsConverter responseDetailsConverterObj;

        try {

            reInitialise();
            jVarClientIsoCodes = JVarClientUtils.getInstance().toJVar(isoCodes);
            jVarResponseDetails = jVarClientFactory.get();

            // Marks that input conversion finished, so an InvalidNestLevelException after this
            // point is reported as an output (response) conversion failure.
            requestCheck = true;

            // loads the user for the service
            loadUserSMS(responseDetails);
            // A failed user load returns before the operation is initialised, but the finally
            // block still runs operationFinalise.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // now initialise the operation
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails
                        .addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLanguagesIsoCode with params : " + jVarClientIsoCodes.toString() + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLanguagesIsoCode",
                        new Object[] { jVarClientIsoCodes
                                , jVarResponseDetails
                         });

            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLanguagesIsoCode with params : " + jVarClientIsoCodes.toString() + "," + jVarResponseDetails.toString());

            signOffUser(responseDetails);
            // The caller's list is emptied and refilled in place with the codes returned by the
            // subroutine. When isoCodes is null the clear is skipped.
            if (isoCodes != null) isoCodes.clear();
            JVarClientUtils.getInstance().getStringList( jVarClientIsoCodes, isoCodes);
            responseDetailsConverterObj =     new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // Only conversion can throw this exception type here. The flag tells whether it came
            // from the request or the response side.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception e) {
            // Most TAFJ failures leave the session unusable, so cleanup in finally is the default.
            // Branches that retry or do not touch the session turn it off again.
            shouldCleanup = true;
            if (e instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof SessionKilledException) {
                // A killed session gets one retry: clean up, force reinitialisation, clear earlier
                // errors, and call this method again recursively. The nested call's result stays
                // in responseDetails. The second failure inside it takes the else branch because
                // retryAttempt is already 1.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLanguagesIsoCode( isoCodes, responseDetails);
                    // The nested call has already run its own finally and cleanup, so this outer
                    // call must not clean up a second time.
                    retryAttempt = 0;
                    shouldCleanup = false;
                }
                else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (e instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof LockManagerException) {
                // try to retry once
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLanguagesIsoCode( isoCodes, responseDetails);
                    retryAttempt = 0;
                    shouldCleanup = false;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (e instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause()
                        + " - Message : " + e.getMessage()
                        + " - LocalizedMessage : " + e.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(e);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions do not trigger session cleanup. They also get no stack trace
                // in the log, because the trace is already embedded in the response text.
                shouldCleanup = false;
            }

            // Only cleanup cases log the exception object as well.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), e);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path, including early returns and each nested retry, so the finaliser
            // is paired with each attempt. A failure here only adds a warning and leaves the
            // return code alone.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup) {
                // Forces the next call on this instance to rebuild its session through
                // reInitialise() before use.
                reInitialise = true;
                try {
                    // Cleanup errors are logged and swallowed so they cannot replace the response
                    // already built.
                    cleanup();
                } catch (Exception e) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
                }

            }
        }
    }

}
