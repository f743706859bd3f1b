package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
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
 * Keeps per-instance retry state in reInitialise and retryAttempt, so one instance should not
 * serve concurrent calls.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /** {@inheritDoc} */
    @Override
    public void previewResource(com.fendenor.services.resourceprovider.data.T24InteractionContext interactionContext, com.fendenor.services.resourceprovider.data.Identifier resourceName, com.fendenor.services.resourceprovider.data.Identifier id, List<com.fendenor.services.resourceprovider.data.Field> fields, com.fendenor.soa.services.data.ResponseDetails responseDetails) { 
            // A single id for the whole call ties every error and warning from this request
            // together, including those from a retry.
            final String uUId = UUID.randomUUID().toString();
            boolean shouldCleanup = false;

            // Both mandatory checks run before returning, so a request that is missing both fields
            // reports two errors under the same uUId.
            if (interactionContext == null || interactionContext.equals("")) {
                    String errorText = "'interactionContext' is a mandatory field";
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorText, uUId));
            }
            if (resourceName == null || resourceName.equals("")) {
                    String errorText = "'resourceName' is a mandatory field";
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorText, uUId));
            }
            // This relies on addError having set the return code to FAILURE, and it returns before
            // the try block, so the finaliser and cleanup do not run here.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
            }

            boolean requestCheck = false;
            try {

                    reInitialise();

                    T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                    jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                    IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
                    jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
                    IdentifierConverter idConverterObj = new IdentifierConverter();
                    jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                    FieldConverter fieldsConverterObj = new FieldConverter();
                    jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

                    jVarClient jVarResponseDetails = jVarClientFactory.get();

                    // From here on an InvalidNestLevelException is reported as an output
                    // conversion failure, because all inputs have been converted by this point.
                    requestCheck = true;

                    loadUserSMS(responseDetails);
        
                    if(responseDetails.getReturnCode().equals("FAILURE")) {
                            // Stamps the first recorded response with this call's id so the
                            // failure can be matched to the log entry.
                            responseDetails.getResponses()[0].setResponseInfo(uUId);
                            logMessage(Level.SEVERE, responseDetails.toString());
                            return;
                    }

                    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                            logMessage(Level.SEVERE, responseDetails.toString());
                            return;
                    }

                    logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.previewResource with params : " +
                            jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," +
                            jVarResponseDetails.toString()
                            );

                    // The call passes the converted jVarClient holders, so the results written
                    // into them are only visible after the fromJVarClient conversions that follow.
                    getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.previewResource", jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarResponseDetails);

                    logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.previewResource with params : " +
                            jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," +
                            jVarResponseDetails.toString()
                            );
        
                    signOffUser(responseDetails);

                    interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
                    // The caller's list is cleared and refilled from the runtime's output, so
                    // fields works as an in/out parameter; when it is null nothing is cleared.
                    if (fields != null)
                    	fields.clear();
                    fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

                    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            }  catch (InvalidNestLevelException e) {
                    String parameterFailed;
                    String code;
                    if(!requestCheck) {
                            parameterFailed = "Input";
                            code = "EB-INVALID.REQUEST";
                    }
                    else {
                            parameterFailed = "Output";
                            code = "EB-INVALID.RESPONSE";
                    }
                    String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response(code,"FATAL_ERROR", errorText, uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
            } catch(Exception ex) {
                    String errorText = "";
                    // Session-level failures are assumed by default so the runtime is cleaned up
                    // for reuse; the branches below that retry or fall through clear this flag.
                    shouldCleanup = true;
                    if(ex instanceof SessionExpirationException) {
                            errorText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof SessionLogoffException) {
                            errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorText, uUId));						
                    } else if(ex instanceof SessionKilledException) {
                            // SessionKilledException and LockManagerException are the only cases
                            // retried, and only once: retryAttempt is raised before the recursive
                            // call so a second failure inside it takes the else branch and reports
                            // the error.
                            if (retryAttempt < 1) {
                                    cleanup();
                                    retryAttempt ++;
                                    reInitialise = true;
                                    logMessage(Level.INFO, "Re-trying once...");
                                    responseDetails.reset();
                                    // The retry reuses the same responseDetails after reset(), so
                                    // the caller sees only the outcome of the second attempt;
                                    // reInitialise is set first so the retried call can rebuild
                                    // its session state.
                                    this.previewResource(interactionContext, resourceName, id, fields , responseDetails);
                                    // When the retry returns normally this attempt has already
                                    // been cleaned up, so this outer finally must not clean up
                                    // again; retryAttempt goes back to 0 so the next request may
                                    // retry once.
                                    shouldCleanup = false;
                                    retryAttempt = 0;
                          } else {
                                    errorText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorText, uUId));						
                            }
                    } else if(ex instanceof StopRuntimeException) {
                            errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));						
                    } else if(ex instanceof DatabaseRuntimeException) {
                            errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof LockManagerException) {
                            if (retryAttempt < 1) {
                                    cleanup();
                                    retryAttempt ++;
                                    reInitialise = true;
                                    logMessage(Level.INFO, "Re-trying once...");
                                    responseDetails.reset();
                                    this.previewResource(interactionContext, resourceName, id, fields , responseDetails);
                                    shouldCleanup = false;
                                    retryAttempt = 0;
                            } else {
                                    errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorText, uUId));
                            }
                    } else if(ex instanceof StatementRuntimeException) {
                            errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof BasicException) {
                            errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                            errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof MissingSubroutineRuntimeException) {
                            errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else {
                            errorText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                            // An exception that matches none of the known TAFJ types leaves the
                            // session alone, so no cleanup runs and the log entry is written
                            // without the exception object.
                            shouldCleanup = false;
                    }
                    if (shouldCleanup) {
                            logMessage(Level.SEVERE, responseDetails.toString(), ex);
                    } else {
                            logMessage(Level.SEVERE, responseDetails.toString());
                    }
                    return;
            } finally {

                    // This runs on every exit path after the input checks, including the early
                    // returns for a failed sign-on or a failed initialise and each recovered
                    // retry, so finalise may run without a matching successful initialise.
                    if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                            String errorText = "Error occured while executing operation finaliser, see log for more details";
                            responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorText, uUId));
                            logMessage(Level.WARNING, responseDetails.toString());
                    }
                    // Cleanup errors are logged and swallowed here so they never replace the error
                    // already recorded in responseDetails.
                    if (shouldCleanup) {
                            // Sets reInitialise so the next request on this instance rebuilds its
                            // session state after cleanup.
                            reInitialise = true ;
                            try {
                                    cleanup();
                            } catch (Exception ex) {
                                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                            }
                    }
            }
    }
}
