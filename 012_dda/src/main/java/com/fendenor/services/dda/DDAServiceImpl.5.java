package com.fendenor.services.dda;

import com.fendenor.services.dda.data.BankAccount;
import com.fendenor.services.dda.data.converter.BankAccountConverter;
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
 * The reInitialise and retryAttempt fields are kept on the instance, so they carry over between
 * calls, including the nested retry call.
 */
public class DDAServiceImpl implements DDAServiceAPI {

    /**
     * This is set to true before a retry and after cleanup, and is read by reInitialise() at the
     * start of the next call.
     */
    private boolean reInitialise = false;
    /**
     * This counts retries already made in the current call chain. It caps the recursive retry at
     * one level and is put back to 0 once the retry returns.
     */
    private int retryAttempt = 0;

    @Override
    public void validateBankAccount(String accountNumber, BankAccount bankAccount, ResponseDetails responseDetails) {
        // Each call gets a fresh ID, so a retried call reports under a different transactionID
        // than the attempt that failed.
        String transactionID = UUID.randomUUID().toString();
        boolean doCleanup = false;
        // becomes true once the request parameters have been converted
        boolean findInRequest = false;
        try {
            reInitialise();
            jVarClient accountNumberJVar = JVarClientUtils.getInstance().toJVar(accountNumber);
            BankAccountConverter bankAccountConverterObj = new BankAccountConverter();
            jVarClient bankAccountJVar = bankAccountConverterObj.toJVarClient(bankAccount);
            jVarClient responseDetailsJVar = jVarClientFactory.get();
            findInRequest = true;
            // This runs after all conversions, so a conversion failure is always labelled "Input"
            // and never reaches the user load.
            loadUserSMS(responseDetails);
            // An early return still runs the finally block, so operationFinalise is called even
            // though operationInitialise never was.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // When the return code is FAILURE, this expects loadUserSMS to have left at least
                // one entry in the responses array.
                responseDetails.getResponses()[0].setResponseInfo(transactionID);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            boolean blnOperationInit = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
            if (!blnOperationInit) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", transactionID));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.validateBankAccount with params : " + accountNumberJVar.toString() + "," + bankAccountJVar.toString() + "," + responseDetailsJVar.toString());
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.validateBankAccount", new Object[]{accountNumberJVar, bankAccountJVar, responseDetailsJVar});
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.validateBankAccount with params : " + accountNumberJVar.toString() + "," + bankAccountJVar.toString() + "," + responseDetailsJVar.toString());
            signOffUser(responseDetails);
            // The outputs are copied back only after the call and sign-off succeed. If anything
            // before this throws, bankAccount and responseDetails keep their input values apart
            // from any errors added.
            bankAccountConverterObj.fromJVarClient(bankAccount, bankAccountJVar);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, responseDetailsJVar);
        } catch (InvalidNestLevelException e) {
            // Input conversion runs before findInRequest is set and output conversion runs after,
            // so the flag tells which side failed.
            String inputORoutput = findInRequest ? "Output" : "Input";
            String errorCode = findInRequest ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String responseText = "Failed to convert '" + inputORoutput + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseText, transactionID));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseText = "";
            doCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof SessionLogoffException) {
                responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof SessionKilledException) {
                // A killed session is retried once by calling this method again. The nested call
                // runs its own finally, finalise and cleanup, so doCleanup is cleared here to
                // avoid a second cleanup. reset() drops the errors from the failed attempt so that
                // only the retry's outcome is returned.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    validateBankAccount(accountNumber, bankAccount, responseDetails);
                    doCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, transactionID));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof LockManagerException) {
                // This follows the same single retry as for a killed session, with the same
                // reasons for reset(), doCleanup = false and retryAttempt = 0.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    validateBankAccount(accountNumber, bankAccount, responseDetails);
                    doCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, transactionID));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof BasicException) {
                responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else {
                // The stack trace is written into the response text, so the log call below omits
                // the throwable.
                responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
                // For an unrecognised exception no session cleanup is done, and the next call does
                // not reinitialise.
                doCleanup = false;
            }
            if (doCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // This runs on every path, including the early returns and after a nested retry. A
            // failure here adds only a warning and does not change the return code set earlier.
            boolean blnFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
            if (!blnFinalise) {
                String responseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, transactionID));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (doCleanup) {
                // reInitialise is set before cleanup(), so the next call reinitialises even if
                // cleanup throws.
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
