package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.services.inflow.data.converter.DeleteStatusConverter;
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

/**
 * Keeps retry and re-initialisation state in instance fields, so one instance serves one call at a
 * time; concurrent calls would share the retry counter and the reInitialise flag.
 */
public class InflowServiceImpl implements InflowServiceAPI { 
    private int retryAttempt = 0;
    private boolean reInitialise = false;

    @Override
    public void deleteInflow(String reference, DeleteStatus deleteStatus, ResponseDetails responseDetails) {
        String requestId = UUID.randomUUID().toString();
        boolean doFinalise = false;
        boolean doneInResponse = false;
        try {
            reInitialise();
            jVarClient stubCallParam1 = JVarClientUtils.getInstance().toJVar(reference);
            DeleteStatusConverter deleteStatusConverter = new DeleteStatusConverter();
            jVarClient stubCallParam2 = deleteStatusConverter.toJVarClient(deleteStatus);
            jVarClient stubCallParam3 = jVarClientFactory.get();
            // Marks that input conversion is done; an InvalidNestLevelException after this point
            // is reported as an output (response) error, before it as an input (request) error.
            doneInResponse = true;

            loadUserSMS(responseDetails);
            // loadUserSMS signals failure through the return code, not an exception; the finally
            // block still runs operationFinalise even on this early return.
            if ( responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // A failed initialise returns without calling the subroutine, but the finally block
            // still calls operationFinalise.
            if ( !getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId ));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine " +  "T24InflowServiceImpl.deleteInflow" + " with params : " + stubCallParam1.toString() + "," + stubCallParam2.toString() + "," + stubCallParam3.toString());
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.deleteInflow", new Object[] {stubCallParam1, stubCallParam2, stubCallParam3});
            logMessage(Level.FINE, "Returned from " +  "T24InflowServiceImpl.deleteInflow" + " with params : " + stubCallParam1.toString() + "," + stubCallParam2.toString() + "," + stubCallParam3.toString());

            // Sign-off comes before the output conversion, so a conversion failure below is still
            // reported against a session that is already signed off.
            signOffUser(responseDetails);

            // Copies the subroutine's changes from the jVar arguments back into the caller's
            // objects; the second and third parameters act as in/out values.
            deleteStatusConverter.fromJVarClient(deleteStatus, stubCallParam2);
            ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
            responseDetailsConverter.fromJVarClient(responseDetails, stubCallParam3);

        } catch (InvalidNestLevelException e) {
            String direction = doneInResponse ? "Output" : "Input";
            String errorCode = doneInResponse ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String errorMessage = "Failed to convert '" + direction + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch(Exception ex) {
            String errorMessage = "";
            // Every recognised TAFJ failure leaves the session unusable, so finalisation and
            // cleanup are the default; the branches that succeed on retry, and the
            // unknown-exception branch, turn this off again.
            doFinalise = true;
            if (ex instanceof SessionExpirationException) {
                errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }  else if (ex instanceof SessionLogoffException) {
                errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }  else if (ex instanceof SessionKilledException) {
                // Reset the session and retry the call once
                if(retryAttempt < 1) {
                    // Retries at most once: retryAttempt goes to 1 before the recursive call, so a
                    // second SessionKilledException inside the retry takes the else branch and
                    // reports the error.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears errors from the failed attempt so the retry's outcome alone fills
                    // responseDetails.
                    responseDetails.reset();
                    deleteInflow(reference,deleteStatus, responseDetails);
                    // The recursive call runs its own finally block with its own cleanup, so this
                    // frame must not clean up a second time.
                    doFinalise = false;
                    // Reset after the retry returns, so the next request gets its own single
                    // retry.
                    retryAttempt = 0;
                } else {
                    errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, requestId));
                }
            }  else if (ex instanceof StopRuntimeException) {
                errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }   else if (ex instanceof DatabaseRuntimeException) {
                errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof LockManagerException) {
                 // Reset the session and retry the call once
                 if(retryAttempt < 1) {
                    // Same single-retry rule as for a killed session: the counter blocks a second
                    // level of recursion.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO,"Re-trying once...");
                    responseDetails.reset();
                    deleteInflow(reference,deleteStatus, responseDetails);
                    doFinalise = false;
                    retryAttempt = 0;
                 } else {
                    errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, requestId));
                 }
            } else if (ex instanceof StatementRuntimeException) {
                errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof BasicException) {
                errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }else if (ex instanceof MissingSubroutineRuntimeException) {
                  errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else {
                // An unrecognised exception is logged in full inside the message, with its stack
                // trace, because doFinalise is cleared and the exception object is not passed to
                // the logger.
                errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
                doFinalise = false;
            }
            // The exception is passed to the logger only for the recognised session failures; the
            // unknown case already carries its trace in the message.
            if ( doFinalise ) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }     
        } finally {
            // Runs on every path, including the early returns and the outer frame of a retry, so
            // operationFinalise may be called once per attempt.
            if ( !getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String msg = "Error occured while executing operation finaliser, see log for more details";
               responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", msg, requestId));
               logMessage(Level.WARNING, responseDetails.toString());
            } 
            if (doFinalise) {
                // Sets the flag so the next call's reInitialise() rebuilds the session torn down
                // here.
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
