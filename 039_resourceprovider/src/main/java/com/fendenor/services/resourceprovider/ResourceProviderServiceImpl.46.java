package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /**
     * Set after any cleanup so the next operation re-initialises the runtime before use;
     * retryAttempt bounds recursive retries to one.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /**
     * operation - printEnquiryReport
     * Calls the T24 subroutine T24ResourceProviderServiceImpl.printEnquiryReport.
     * On a killed session or a lock manager error the operation is retried once.
     *
     * param resourceName
     * param additionalInfo 
     * param responseDetails
     */
    @Override
    public void printEnquiryReport(Identifier resourceName, String additionalInfo, ResponseDetails responseDetails) {

        // One id per call, attached to every response added here so client and log entries can be
        // matched.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;

        if (resourceName == null || resourceName.equals("")) {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Stops before touching the runtime when validation, or an earlier caller, has already put
        // a failure into responseDetails.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;

        try {

            reInitialise();

            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
            jVarClient jVarClientAdditionalInfo = JVarClientUtils.getInstance().toJVar(additionalInfo);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks that input conversion succeeded; an InvalidNestLevelException after this point
            // is reported as an output-conversion failure rather than an input one.
            requestCheck = true;

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // loadUserSMS reported a failure, so at least one response exists; the request id
                // is stamped on the first one for correlation with the log.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.printEnquiryReport with params : " + jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.printEnquiryReport", new Object[]{jVarClientResourceName, jVarClientAdditionalInfo, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.printEnquiryReport with params : " + jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + "," + jVarResponseDetails.toString());

            // Sign-off happens before output conversion, so a conversion failure after this point
            // still leaves the user signed off.
            signOffUser(responseDetails);

            // Output values are copied back from the jVar holders after the subroutine call; the
            // reassignment of additionalInfo is only visible inside this method.
            resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
            additionalInfo = JVarClientUtils.getInstance().getString(jVarClientAdditionalInfo);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed, code;
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();

            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {

            String responseDetailsResponseText = "";
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {

                // retryAttempt is an instance field, so a killed session is retried once per call
                // chain; the nested call sees 1 and reports the error instead of recursing again.
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    // Forces the next reInitialise() call, in the nested attempt, to rebuild state
                    // after cleanup() tore the session down.
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry reuses this same ResponseDetails, so reset() first drops errors
                    // from the failed attempt; the nested call runs its own finally, so this call
                    // skips its own cleanup afterwards.
                    printEnquiryReport(resourceName, additionalInfo, responseDetails);
                    // The nested call has already finalised and, if needed, cleaned up the
                    // session, so a second cleanup here would discard the session it left in
                    // place.
                    shouldCleanup = false;
                    // Resetting to 0 lets the next independent request get its own single retry.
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
                // Same single-retry rule as a killed session: one cleanup and re-invocation, then
                // the error is reported.
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    printEnquiryReport(resourceName, additionalInfo, responseDetails);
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
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions do not clean up the session; the full detail, including the
                // stack trace, is kept in the response text instead of being logged with the
                // exception.
                shouldCleanup = false;
            }
            // Only cleanup cases log the exception object itself, so the stack trace goes to the
            // log.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path after the try began, including early returns and retries; a
            // finaliser failure adds only a warning and does not change the outcome.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // The session is discarded only for the TAFJ runtime errors marked above; cleanup
            // failures are logged and never thrown from finally.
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
