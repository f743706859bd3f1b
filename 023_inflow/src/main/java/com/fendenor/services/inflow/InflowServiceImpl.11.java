package com.fendenor.services.inflow;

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

public class InflowServiceImpl implements InflowServiceAPI {

    /**
     * Instance state: set before a retry or after cleanup so the next reInitialise() rebuilds the
     * session, which makes this class unsuitable for concurrent calls on one instance.
     */
    private boolean reInitialise = false;

    /**
     * Counts retries of the current request; only 0 or 1 is ever held.
     */
    private int retryAttempt = 0;

    @Override
    public void getApplications(
            List<String> applicationNames,
            ResponseDetails responseDetails) {

        // One id per invocation ties every error, warning and log line of this call together; a
        // retry gets its own id.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean succeed = false;

        try {

            reInitialise();

            jVarClient jVarClientApplicationNames = JVarClientUtils.getInstance().toJVar(applicationNames);
            jVarClient jVarResponseDetails = jVarClientFactory.get(); // create a blank jVarClient object

            // input parameters converted; a later conversion failure concerns the output
            succeed = true;

            loadUserSMS(responseDetails);

            // The user session load reports failure through the response rather than an exception;
            // the request id is attached to the first response entry so logs can be matched to the
            // caller.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            boolean result = this.getServiceHandler().operationInitialise( getRuntime(responseDetails), getRuntimeProperties());

            // When initialisation returns false, the subroutine is not called; finalise still runs
            // in the finally block.
            if (!result) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getApplications with params : " + jVarClientApplicationNames.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getApplications", new Object[] {jVarClientApplicationNames, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getApplications with params : " + jVarClientApplicationNames.toString() + "," + jVarResponseDetails.toString());


            // Sign-off happens before output conversion, so a conversion failure below is still
            // reported as an output error after the user has signed off.
            signOffUser(responseDetails);

            // The list is refilled in place from the subroutine's output, so the caller's list
            // object carries the result; a null list is passed through unchanged.
            if( applicationNames != null) {
                applicationNames.clear();
            }
            JVarClientUtils.getInstance().getStringList(jVarClientApplicationNames, applicationNames);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Populate the 'out' parameters
            responseDetailsConverterObj.fromJVarClient( responseDetails, jVarResponseDetails );


        }
        catch (InvalidNestLevelException e) {
            String parameter;
            String errorCode;
            // succeed is set only after both input conversions finish, so a nest-level failure
            // before that is reported as a bad request and any later one as a bad response.
            if (! succeed) {
                parameter = "Input";
                errorCode="EB-INVALID.REQUEST";
            }else{
                parameter = "Output";
                errorCode="EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '"+ parameter + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            // This is Exception not Throwable !!!
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // A killed session gets exactly one retry: retryAttempt goes 0 -> 1, the nested
                // call sees 1 and reports the error instead of recursing again, so depth is
                // bounded at two calls.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors recorded by the failed attempt are cleared so the caller sees only
                    // the outcome of the retry.
                    responseDetails.reset();
                    getApplications(applicationNames, responseDetails);
                    // reset it back
                    shouldCleanup = false; // no need to clean up again
                    // Reset after the nested call returns so that a later independent request on
                    // this instance starts with a fresh retry allowance of one.
                    retryAttempt = 0; // reset it so that the next call starts at 0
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
                // Same single-retry rule as for a killed session; retryAttempt is shared, so a
                // lock error on the retry after a killed session is not retried again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getApplications(applicationNames, responseDetails);
                    // reset it back
                    shouldCleanup = false; // no need to clean up again
                    retryAttempt = 0; // reset it so that the next call starts at 0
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
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else {
                // Generic error message covering all
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions leave the session as is and are logged without the stack
                // trace attached, since the trace is already embedded in the response text.
                shouldCleanup = false; // no need to clean up
            }

            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }


        } finally {
            // Always runs, including after an early return or a retry, so operationFinalise is
            // called once per invocation level; a retried call finalises its own run and then this
            // outer one finalises again.
            boolean status = this.getServiceHandler().operationFinalise( getRuntime(responseDetails));

            if(!status) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Only session-level failures (and retries that failed) reach here with shouldCleanup
            // true; the retry branches clear it because the nested call already did its own
            // cleanup.
            if (shouldCleanup) {

                // Re-initialise TAFJ session so that it can be reused
                reInitialise = true;
                try {
                    cleanup();
                }catch(Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
