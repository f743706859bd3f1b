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

public class CatalogServiceImpl implements CatalogServiceAPI {

    /**
     * Set after a failed or cleaned-up session so the next call rebuilds its runtime before use;
     * shared by all calls on this instance.
     */
    private boolean reInitialise = false;

    /**
     * Counts retries of the current request; 0 outside a retry, 1 while the single retry is
     * running.
     */
    private int retryAttempt = 0;

    @Override
    public void getLocalTableObjects(List<String> localTableList, ResponseDetails responseDetails) {

        String requestId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;

        boolean requestCheck = false;

        try {
            // REINITIALISE catalog service
            reInitialise();

            // convert request parameters into jVar
            jVarClient jVarClientLocalTableList = JVarClientUtils.getInstance().toJVar(localTableList);

            // create instance for response details
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // set check flag true
            requestCheck = true;

            // load the user details for this call
            loadUserSMS(responseDetails);

            // Check if an error was returned.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // A failed user load leaves its own error in the response; only the request id is
                // stamped on the first entry. The finally block still calls operationFinalise.
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Initialise service handler.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // call actual service
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLocalTableObjects with params : " + jVarClientLocalTableList.toString()
                    + "," + jVarResponseDetails.toString());
            // The subroutine fills both jVar arguments in place; they are read back only after
            // this returns.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLocalTableObjects",
                    new Object[] { jVarClientLocalTableList, jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLocalTableObjects with params : " + jVarClientLocalTableList.toString() + ","
                    + jVarResponseDetails.toString());

            // Sign off user
            signOffUser(responseDetails);

            // Convert jVar into response parameters
            if (localTableList != null) {
                // The same list carries the request in and the result out: it is emptied before
                // the converted subroutine output is written back into it.
                localTableList.clear();
            }

            JVarClientUtils.getInstance().getStringList(jVarClientLocalTableList, localTableList);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();

            // set responseDetails by converting jVarClient response parameters to service response details
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck is set only after both conversions to jVar succeed, so a nesting
            // failure before that point is an input problem and one after it is an output problem.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
                    + e.getMessage();

            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());

        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof SessionKilledException) {
                // Only the first SessionKilledException in a call is retried: the counter is
                // already 1 inside the nested call, so a second kill there falls through to the
                // error branch instead of recursing again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Re-entrant retry on the same list and response details, with reInitialise
                    // set so the nested call rebuilds the runtime first. It runs its own finally,
                    // so operationFinalise and any cleanup happen there as well as in this frame.
                    getLocalTableObjects(localTableList, responseDetails);

                    // The nested call has done its own cleanup if it needed one, so this frame
                    // must not reset the session again; the counter returns to 0 so the next
                    // request gets a fresh retry.
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                            requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof LockManagerException) {
                // Same single-retry rule as for SessionKilledException, applied to lock manager
                // failures.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLocalTableObjects(localTableList, responseDetails);

                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails
                            .addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                // This exception type comes from a different package than the imported
                // SessionExpirationException, so it needs its own branch; it gets the same timeout
                // code.
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else {
                // The full exception detail is kept in the response because no specific error code
                // exists for this case.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));

                // set shouldCleanUp false so we don't reset the session
                shouldCleanup = false;
            }

            // The stack trace is logged only when the session is being cleaned up; the
            // unclassified case already puts the trace into the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally {
            // call the actual user finalise method
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
                        requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Cleanup runs after the finaliser and sets reInitialise so the next call rebuilds the
            // runtime. Its own failure is only logged, so it never replaces the response already
            // built.
            if (shouldCleanup) {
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
