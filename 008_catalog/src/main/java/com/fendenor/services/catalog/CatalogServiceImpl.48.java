package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.VersionMetadata;
import com.fendenor.services.catalog.data.converter.VersionMetadataConverter;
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
     * reInitialise and retryAttempt are instance state shared across calls. Concurrent calls on
     * one instance would share them.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    @Override
    public void getVersionMetadata(String versionName, VersionMetadata versionMetadata, ResponseDetails responseDetails) {
        /**
         * A unique request identifier (UUID) is added to the response details
         * to correlate the response with the server logs
         */
        String requestId = UUID.randomUUID().toString();
        /**
         * Cleanup flag is set to true if a serious exception occurs during
         * service operation invocation and the state of the runtime session
         * is unknown
         */
        boolean shouldCleanup = false;
        /**
         * The flag requestCheck is provided to differentiate whether failure
         * occurred during the request parameter conversion process or response
         * parameter conversion process
         */
        boolean requestCheck = false;
        try {
            /**
             * Re-initialises the runtime if a previous cleanup requested it
             */
            reInitialise();

            /**
             * Following code block does the conversion of client interface
             * parameters to jVarClient interface parameters using specific
             * parameter converter classes
             */
            jVarClient jVarClientVersionName = JVarClientUtils.getInstance().toJVar(versionName);
            VersionMetadataConverter versionMetadataConverterObj = new VersionMetadataConverter();
            jVarClient jVarClientVersionMetadata = versionMetadataConverterObj.toJVarClient(versionMetadata);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, any InvalidNestLevelException is treated as a failure on the output
            // side. Up to this point only the input conversions have run.
            requestCheck = true;

            /**
             * Logs the user in for this operation; a login failure is
             * reported in the response details
             */
            loadUserSMS(responseDetails);

            /**
             * If the return code of response object is 'FAILURE' then the
             * exception would have occurred during user login in above
             * invocation and the error will be reflected in the response
             * object
             */
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                /**
                 * Setting unique identifier for request to facilitate tracing
                 * via logs
                 */
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                // The early return still passes through finally, so the operation finaliser runs
                // even after a login failure.
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            /**
             * Service handler operation initialiser is invoked which can be
             * used to perform any initial setup before service operation is
             * invoked. Return value of false means some error occurred and hence
             * operation cannot be invoked
             */
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                // If initialisation fails, the subroutine is never called, and signOffUser is
                // skipped on this path.
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getVersionMetadata with params : " + jVarClientVersionName.toString() + "," + jVarClientVersionMetadata.toString() + "," + jVarResponseDetails.toString());
            /**
             * TAF-J call to invoke T24 specific exposed subroutine
             */
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionMetadata", new Object[]{jVarClientVersionName, jVarClientVersionMetadata, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getVersionMetadata with params : " + jVarClientVersionName.toString() + "," + jVarClientVersionMetadata.toString() + "," + jVarResponseDetails.toString());

            /**
             * Signs off the user after the operation
             */
            signOffUser(responseDetails);

            /**
             * Conversion of jVarClient interface parameters to client interface
             * parameters using specific parameter converter classes
             */
            versionMetadataConverterObj.fromJVarClient(versionMetadata, jVarClientVersionMetadata);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The response details returned by the subroutine are merged into the caller's
            // responseDetails object, which is also where earlier login errors were recorded.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String requestOrResponse = "Input";
            String errorCode = "EB-INVALID.REQUEST";
            // requestCheck tells input-side conversion failures (EB-INVALID.REQUEST) apart from
            // output-side ones (EB-INVALID.RESPONSE). This exception does not trigger session
            // cleanup.
            if (requestCheck) {
                requestOrResponse = "Output";
                errorCode = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + requestOrResponse + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific failure leaves the runtime session in an unknown state, so
            // cleanup is assumed unless a branch below clears it.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors and return codes from the failed attempt are cleared so that the
                    // retried call reports only its own outcome.
                    responseDetails.reset();
                    // Retry re-enters this method with the same arguments after cleanup() and
                    // reInitialise = true, so the second attempt starts on a fresh runtime
                    // session. Because retryAttempt is already 1, a second SessionKilledException
                    // inside the nested call takes the else branch instead of recursing again,
                    // which caps the retry at one.
                    this.getVersionMetadata(versionName, versionMetadata, responseDetails);
                    // The nested call runs its own finally block and clean-up, so the outer
                    // finally must not clean up a second time.
                    shouldCleanup = false;
                    // The counter is reset only after the nested call returns, so the next request
                    // on this instance may retry once again. The counter is an instance field, so
                    // the one-retry limit holds per instance and not per request.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single retry as for a killed session: cleanup, mark for
                    // re-initialisation and re-enter with retryAttempt already at 1.
                    this.getVersionMetadata(versionName, versionMetadata, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException " + "Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                // Unrecognised exceptions are reported with full detail but leave the session in
                // place, so the finally block neither sets reInitialise nor calls cleanup().
                shouldCleanup = false;
            }
            // The stack trace goes to the log only when the session is being cleaned up. The
            // generic branch already embeds the stack trace in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // The finaliser runs on every path, including early returns and exceptions. A failure
            // here is only added as a warning and never replaces an earlier error.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // The next request re-initialises the runtime before using it, because the current
                // session is discarded.
                reInitialise = true;
                // A cleanup failure is logged and swallowed so that it cannot hide the response
                // already built.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
