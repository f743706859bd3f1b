package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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
     * Instance state read by reInitialise and the retry logic; both fields are shared across calls
     * on the same object without synchronisation.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    @Override
    public void getOperationByName(String serviceName, String operationName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
        // declare local variables.
        String requestId = UUID.randomUUID().toString();
        boolean requestCheck;
        boolean shouldCleanup = false;

        // check for mandatory fields.

        if (serviceName == null || serviceName.equals("")) {
            String message = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, requestId));
        }
        if (operationName == null || operationName.equals("")) {
            String message = "'operationName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, requestId));
        }

        // Stops before any runtime work when either mandatory field is missing; both checks run
        // first so the caller gets every missing-field error at once.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        // actual bean call to T24
        requestCheck = false;
        try {
            try {
                // code to re-initalise the runtime for re-using the session
                reInitialise();
                jVarClient requestServiceNameJVar = JVarClientUtils.getInstance().toJVar(serviceName);
                jVarClient requestOperationNameJVar = JVarClientUtils.getInstance().toJVar(operationName);
                MetaDataXMLConverter metaDataXMLConverter = new MetaDataXMLConverter();
                jVarClient metaDataXMLJVar = metaDataXMLConverter.toJVarClient(metaDataXML);
                jVarClient responseDetailsJVar = jVarClientFactory.get();
                // client params ready for making the call to T24
                // set the requestCheck to true after marshalling all input parameter to make sure
                // that any exception after-wards are response ones
                requestCheck = true;
                // load the user's SMS before making the call to T24
                loadUserSMS(responseDetails);
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // tag the failure response with the request id
                    responseDetails.getResponses()[0].setResponseInfo(requestId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                /* Invoke operation initialiser */
                if (!getServiceHandler()
                        .operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    String message = "Service operation initialisation failed";
                    responseDetails
                            .addError(new Response(
                                    "EB-OPERATION.INVOCATION.ERROR",
                                    "FATAL_ERROR", message, requestId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperationByName with params : " + requestServiceNameJVar.toString() + "," + requestOperationNameJVar.toString() + "," + metaDataXMLJVar.toString() + "," + responseDetailsJVar.toString());
                // The response jVar starts empty and is filled by the subroutine; metaDataXMLJVar
                // is both passed in and read back after the call.
                getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperationByName", new Object[]{requestServiceNameJVar, requestOperationNameJVar, metaDataXMLJVar, responseDetailsJVar});
                logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperationByName with params : " + requestServiceNameJVar.toString() + "," + requestOperationNameJVar.toString() + "," + metaDataXMLJVar.toString() + "," + responseDetailsJVar.toString());
                // sign off the user from TAFJ
                signOffUser(responseDetails);

                // marshalling of response data from JNI to presentation data layer.
                metaDataXMLConverter.fromJVarClient(metaDataXML, metaDataXMLJVar);
                ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
                responseDetailsConverter.fromJVarClient(responseDetails, responseDetailsJVar);
            } catch (InvalidNestLevelException e) {
                String paramString;
                String errorCode;
                // Before the flag is set, a nest-level failure came from converting the caller's
                // input; afterwards it came from converting T24 output.
                if (!requestCheck) {
                    paramString = "Input";
                    errorCode = "EB-INVALID.REQUEST";
                } else {
                    paramString = "Output";
                    errorCode = "EB-INVALID.RESPONSE";
                }
                String message = "Failed to convert '" + paramString + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(errorCode, "FATAL_ERROR", message, requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            } catch (Exception ex) {
                String message = "";
                // Every TAFJ runtime failure below marks the session for cleanup by default; only
                // the generic branch and a successful retry clear it again.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                            "FATAL_ERROR", message, requestId));
                } else if (ex instanceof SessionLogoffException) {
                    message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message,
                            requestId));
                } else if (ex instanceof SessionKilledException) {
                    // Allows at most one retry per failed call: the counter is 0 on a first
                    // failure, so the nested getOperationByName runs; a second
                    // SessionKilledException inside that nested call finds it at 1 and reports the
                    // error instead of recursing again.
                    if (this.retryAttempt < 1) {
                        cleanup();
                        this.retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // The nested call reuses the same responseDetails after reset(), so the
                        // caller only sees the retry's outcome. It runs before this call's finally
                        // block, so finaliser and cleanup run once for the nested call and again
                        // for this one.
                        getOperationByName(serviceName, operationName, metaDataXML, responseDetails);
                        // The session was already cleaned up before the retry and the nested call
                        // does its own cleanup, so this call's finally block must not clean up a
                        // second time.
                        shouldCleanup = false;
                        // Restores the counter so the next independent request gets its own single
                        // retry; the counter is an instance field shared by every call on this
                        // object.
                        this.retryAttempt = 0;
                    } else {
                        message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                                message, requestId));
                    }
                } else if (ex instanceof StopRuntimeException) {
                    message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message,
                            requestId));
                } else if (ex instanceof DatabaseRuntimeException) {
                    message = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                            message, requestId));
                } else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
                    // Same single-retry rule as for a killed session: the first lock manager
                    // failure cleans up and retries once, a failure during the retry is reported.
                    if (this.retryAttempt < 1) {
                        cleanup();
                        this.retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        getOperationByName(serviceName, operationName, metaDataXML, responseDetails);
                        shouldCleanup = false;
                        this.retryAttempt = 0;
                    } else {
                        message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                                message, requestId));
                    }
                } else if (ex instanceof StatementRuntimeException) {
                    message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                            message, requestId));
                } else if (ex instanceof BasicException) {
                    message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR"
                            , message, requestId));
                } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                            "FATAL_ERROR", message, requestId));
                } else if (ex instanceof MissingSubroutineRuntimeException) {
                    message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR"
                            , message, requestId));
                } else {

                    message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() +
                            " - Cause : " + ex.getCause() +
                            " - Message : " + ex.getMessage() +
                            " - LocalizedMessage : " + ex.getLocalizedMessage() +
                            " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response(
                            "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
                    // An unrecognised exception does not mark the session for cleanup, and its
                    // full details, stack trace included, go into the message instead of the log
                    // call's throwable.
                    shouldCleanup = false;
                }

                // When cleaning up, the exception is logged with its stack trace; otherwise the
                // message already carries it.
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            }
        } finally {
            /* Invoke operation finaliser */
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String message = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response(
                        "EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Forces the next request to re-initialise the runtime before reuse, since the current
            // session is being torn down.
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
