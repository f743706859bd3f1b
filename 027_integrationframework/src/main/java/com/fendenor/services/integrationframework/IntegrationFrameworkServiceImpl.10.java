package com.fendenor.services.integrationframework;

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
 * Bridges a service call to a T24 jBC subroutine through the TAFJ runtime. The retry counter and
 * re-initialise flag are instance fields, so concurrent calls on one instance share them.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

    /**
     * Set after a failed call so the next call re-initialises the session. It is set before the
     * retry and in the finally block whenever cleanup runs.
     */
    private boolean reInitialise = false;
    /**
     * Caps the retry at one per failure. It is reset to 0 only after a retry returns, so if the
     * retry throws out of the catch it can stay at 1.
     */
    private int retryAttempt = 0;


    @Override
    public void batchEventsWithBatchMultiSchema(String eventName, String namespaceConst, String projectName, List<String> eventRecords, List<String> batchedEventXml, ResponseDetails responseDetails) {
        final String PARAMETER_FAILED;
        String ERROR_CODE;
        String ERROR_LEVEL;
        String ERROR_MESSAGE;
        // A single id ties every error and warning of this call together. A retry makes a new id
        // in its own call.
        final String requestId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        
        // Validate the mandatory input parameters
        if (eventName == null || eventName.equals("")) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'eventName' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (namespaceConst == null || namespaceConst.equals("")) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'namespaceConst' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (projectName == null || projectName.equals("")) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'projectName' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (eventRecords == null || eventRecords.size() == 0) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'eventRecords' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }

        // The checks above add all errors before returning, so the caller sees every missing field
        // at once, not just the first.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        
        
        /********** Core invocation code starts here **********/
        boolean requestCheck = false;

        // One jVarClient per subroutine parameter
        jVarClient jVarClientEventName;
        jVarClient jVarClientNamespaceConst;
        jVarClient jVarClientProjectName;
        jVarClient jVarClientEventRecords;
        jVarClient jVarClientBatchedEventXml;
        jVarClient jVarResponseDetails;

        try {
            // Runs before any conversion, so a session marked for reuse after a failure is rebuilt
            // before it is used again.
            reInitialise();

            jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
            jVarClientNamespaceConst = JVarClientUtils.getInstance().toJVar(namespaceConst);
            jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
            jVarClientEventRecords = JVarClientUtils.getInstance().toJVar(eventRecords);
            jVarClientBatchedEventXml = JVarClientUtils.getInstance().toJVar(batchedEventXml);
            // Starts empty and is filled by the subroutine; it is converted back into
            // responseDetails after the call.
            jVarResponseDetails = jVarClientFactory.get();

            // Start the operation initialise mode
            requestCheck = true;
            // requestCheck is set just before this, so an InvalidNestLevelException raised from
            // here on is reported as an output conversion failure, not an input one.
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // This assumes loadUserSMS added at least one response when it reports FAILURE; if
                // it added none, indexing [0] would fail.
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
              
            // The early returns here and above still pass through finally, so operationFinalise
            // runs even when initialisation fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Invoke the subroutine 
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema with params : " + jVarClientEventName.toString() + "," + jVarClientNamespaceConst.toString() + "," + jVarClientProjectName.toString() + "," + jVarClientEventRecords.toString() + "," + jVarClientBatchedEventXml.toString() + "," + jVarResponseDetails.toString());
            // The argument order must match the subroutine's parameter list.
            // jVarClientBatchedEventXml and jVarResponseDetails are the ones read back afterwards.
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema", new Object[]{jVarClientEventName, jVarClientNamespaceConst, jVarClientProjectName, jVarClientEventRecords, jVarClientBatchedEventXml, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema with params : " + jVarClientEventName.toString() + "," + jVarClientNamespaceConst.toString() + "," + jVarClientProjectName.toString() + "," + jVarClientEventRecords.toString() + "," + jVarClientBatchedEventXml.toString() + "," + jVarResponseDetails.toString());
            
            // Sign off the user
            signOffUser(responseDetails);

            // The caller's list is emptied and refilled in place with the subroutine output, so
            // any input entries are replaced rather than appended to.
            if(batchedEventXml != null) {
                batchedEventXml.clear();
            }
            JVarClientUtils.getInstance().getStringList(jVarClientBatchedEventXml, batchedEventXml);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } 
        catch (InvalidNestLevelException e) {
            // requestCheck tells whether the conversion failed on the way in (before the call) or
            // on the way out (after it).
            PARAMETER_FAILED = (!requestCheck) ? "Input" : "Output";
            ERROR_CODE = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            ERROR_MESSAGE = "Failed to convert '" + PARAMETER_FAILED + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(ERROR_CODE, "FATAL_ERROR", ERROR_MESSAGE, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } 
        catch (Exception ex) {
            ERROR_MESSAGE = "";            
            
            // Every branch below cleans up the session except the final catch-all branch and a
            // successful retry, which both clear this flag.
            shouldCleanup = true;
            
            if(ex instanceof SessionExpirationException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof SessionLogoffException) {
            	ERROR_CODE = "EB-SESSION.LOGOFF.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof SessionKilledException) {
            	// A killed session is retried once: the session is cleaned up and marked for
            	// re-initialisation, and the errors are reset before the recursive call. After the
            	// retry returns, shouldCleanup is cleared, because the retry has already done its
            	// own cleanup and finalise.
            	if (retryAttempt < 1) {
            		cleanup();
                	retryAttempt++;
                    reInitialise = true;
           			logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecords, batchedEventXml, responseDetails);
            		shouldCleanup = false;
            		retryAttempt = 0;
            	}
            	else {
	                ERROR_CODE = "EB-SESSION.KILLED.ERROR";
	                ERROR_LEVEL = "FATAL_ERROR";
	                ERROR_MESSAGE = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            	}
            }
            else if(ex instanceof StopRuntimeException) {
            	ERROR_CODE = "EB-STOP.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof DatabaseRuntimeException) {
            	ERROR_CODE = "EB-DATABASE.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof LockManagerException) {
            	// Lock manager failures follow the same single-retry path as a killed session. A
            	// second failure in the nested call finds retryAttempt at 1 and reports the error
            	// instead.
            	if (retryAttempt < 1) {
            		cleanup();
                	retryAttempt++;
                    reInitialise = true;
           			logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecords, batchedEventXml, responseDetails);
            		shouldCleanup = false;
            		retryAttempt = 0;
            	}
            	else {
	                ERROR_CODE = "EB-LOCK.MANAGER.ERROR";
	                ERROR_LEVEL = "FATAL_ERROR";
	                ERROR_MESSAGE = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            	}
            }
            else if(ex instanceof StatementRuntimeException) {
            	ERROR_CODE = "EB-STATEMENT.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof BasicException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof MissingSubroutineRuntimeException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else {
                ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
                // Unknown exceptions add the full detail, including the stack trace, to the
                // message but leave the session in place. That is why the log call below omits the
                // exception object.
                shouldCleanup = false;
            }
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } 
        finally {
            // Runs on every path, including early returns, so each operationInitialise attempt
            // gets a matching finalise. A failure here is added only as a warning and does not
            // change the outcome.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                ERROR_CODE = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
                ERROR_LEVEL = "WARNING";
                ERROR_MESSAGE = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if(shouldCleanup) {
            	reInitialise = true;
            	// Errors from cleanup are only logged, so they cannot replace the response already
            	// built. reInitialise stays set, so the next call still rebuilds the session.
            	try {
		            cleanup();
            	}
	            catch (Exception ex) {
	                logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
	            }
            }
        }
    }


}
