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

public class IntegrationFrameworkServiceImpl implements
	IntegrationFrameworkServiceAPI {
    /**
     * Instance state shared across calls: reInitialise forces the next reInitialise() to rebuild
     * the runtime after a cleanup, and retryAttempt limits recursive retries to one.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    @Override
    public void batchEventsWithBatchSchema(String eventName,
	    String namespaceConst, String projectName,
	    List<String> eventRecords, List<String> batchedEventXml,
	    ResponseDetails responseDetails) {
	// A fresh id per call, so each retry gets its own transaction id for its responses.
	String transactionID = UUID.randomUUID().toString();
	boolean shouldCleanup = false;
	if (eventName == null || eventName.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'eventName' is a mandatory field", transactionID));
	if (namespaceConst == null || namespaceConst.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'namespaceConst' is a mandatory field", transactionID));
	if (projectName == null || projectName.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'projectName' is a mandatory field", transactionID));
	if (eventRecords == null || eventRecords.size() == 0)
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'eventRecords' is a mandatory field", transactionID));
	// All four mandatory-field checks run before this test, so the caller receives every missing
	// field at once rather than just the first.
	if (responseDetails.getReturnCode()
		.equals("FAILURE")) {
	    logMessage(Level.SEVERE, responseDetails.toString());
	    return;
	}
	boolean requestCheck = false;

	try {
	    reInitialise();
	    jVarClient jVarClientEventName = JVarClientUtils
		    .getInstance().toJVar(eventName);
	    jVarClient jVarClientNamespaceConst = JVarClientUtils
		    .getInstance().toJVar(namespaceConst);
	    jVarClient jVarClientProjectName = JVarClientUtils
		    .getInstance().toJVar(projectName);
	    jVarClient jVarClientEventRecords = JVarClientUtils
		    .getInstance().toJVar(eventRecords);
	    jVarClient jVarClientBatchedEventXml = JVarClientUtils
		    .getInstance().toJVar(batchedEventXml);

	    // Empty jVar that the routine fills with its response details, converted back into
	    // responseDetails after the call.
	    jVarClient jVarResponseDetails = jVarClientFactory.get();
	    requestCheck = true;
	    loadUserSMS(responseDetails);
	    if (responseDetails.getReturnCode().equals(
		    "FAILURE")) {
		// The error reported by loadUserSMS is tagged with this call's transaction id so it can be
		// correlated with the log entry.
		responseDetails.getResponses()[0]
			.setResponseInfo(transactionID);
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	    }
	    if (!getServiceHandler().operationInitialise(
		    getRuntime(responseDetails), getRuntimeProperties())) {
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			"Service operation initialisation failed",
			transactionID));
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	    }

	    /*
	     * ===== Calling JBC Routine =====
	     */
	    logMessage(
		    Level.FINE,
		    "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema with params : "
			    + jVarClientEventName.toString() + ","
			    + jVarClientNamespaceConst.toString() + ","
			    + jVarClientProjectName.toString() + ","
			    + jVarClientEventRecords.toString() + ","
			    + jVarClientBatchedEventXml.toString() + ","
			    + jVarResponseDetails.toString());
	    // The argument order must match the routine's parameter list; the batched XML and response
	    // jVars are read back afterwards as outputs.
	    getRuntime(responseDetails).callJBC(
		    "T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema",
		    new Object[] { jVarClientEventName,
			    jVarClientNamespaceConst, jVarClientProjectName,
			    jVarClientEventRecords,
			    jVarClientBatchedEventXml, jVarResponseDetails });
	    logMessage(
		    Level.FINE,
		    "Returned from T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema with params : "
			    + jVarClientEventName.toString() + ","
			    + jVarClientNamespaceConst.toString() + ","
			    + jVarClientProjectName.toString() + ","
			    + jVarClientEventRecords.toString() + ","
			    + jVarClientBatchedEventXml.toString() + ","
			    + jVarResponseDetails.toString());

	    /*
	     * ===== JBC Routine Called =====
	     */

	    signOffUser(responseDetails);

	    // The caller's list is refilled in place with the batched XML returned by the routine;
	    // when batchedEventXml is null no clearing is done.
	    if (batchedEventXml != null)
		batchedEventXml.clear();
	    JVarClientUtils.getInstance().getStringList(
		    jVarClientBatchedEventXml, batchedEventXml);

	    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	    responseDetailsConverterObj.fromJVarClient(responseDetails,
		    jVarResponseDetails);
	} catch (InvalidNestLevelException e) {
	    String parameterFailed;
	    String code;
	    // requestCheck turns true only after every input is converted to a jVar, so a nesting
	    // failure before that point is an input problem and any later one comes from converting
	    // the output.
	    if (!requestCheck) {
		parameterFailed = "Input";
		code = "EB-INVALID.REQUEST";
	    } else {
		parameterFailed = "Output";
		code = "EB-INVALID.RESPONSE";
	    }
	    responseDetails.addError(new Response(code,
		    "FATAL_ERROR", "Failed to convert '"
			    + parameterFailed
			    + "' parameters for T24 - "
			    + "InvalidNestLevelException : "
			    + e.getMessage(), transactionID));
	    logMessage(Level.SEVERE, responseDetails.toString());
	    return;
	} catch (Exception ex) {
	    String responseDetailsResponseText = "";
	    shouldCleanup = true;
	    // Every classified TAFJ exception below marks the session for cleanup, and the exception
	    // object is passed to the log so the stack trace is recorded.
	    if (ex instanceof SessionExpirationException) {
		responseDetailsResponseText = "TAFJ Session Expired, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof SessionLogoffException) {
		responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-SESSION.LOGOFF.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof SessionKilledException) {
		// Only one retry per failure: retryAttempt is 0 on a fresh call, so a second
		// SessionKilledException inside the recursive call reaches the else branch and reports
		// EB-SESSION.KILLED.ERROR instead of recursing again.
		if (retryAttempt < 1) {
		    // Cleanup once before retrying
		    cleanup();

		    retryAttempt++;
		    reInitialise = true;
		    logMessage(Level.INFO, "Re-trying once...");
		    // Errors added before the retry are cleared so the recursive call's result alone
		    // decides the return code seen by the caller.
		    responseDetails.reset();
		    // Re-trying the service
		    batchEventsWithBatchSchema(eventName, namespaceConst,
			    projectName, eventRecords, batchedEventXml,
			    responseDetails);
		    // Reset this flag to false, to avoid doing another cleanup
		    // for the same session in finally block
		    shouldCleanup = false;
		    // Resetting retryAttempt for further requests
		    retryAttempt = 0;
		} else {
		    responseDetailsResponseText = "TAFJ Session killed, cleaning up "
			    + "session for reuse : " + ex.getMessage();
		    responseDetails.addError(new Response(
			    "EB-SESSION.KILLED.ERROR",
			    "FATAL_ERROR",
			    responseDetailsResponseText, transactionID));
		}
	    } else if (ex instanceof StopRuntimeException) {
		responseDetailsResponseText = "TAFJ runtime stopped, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-STOP.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof DatabaseRuntimeException) {
		responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-DATABASE.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof LockManagerException) {
		// Same single-retry rule as for SessionKilledException: cleanup, force re-initialisation,
		// reset the response and call this method again with the same arguments.
		if (retryAttempt < 1) {
		    // Cleanup once before retrying
		    cleanup();
		    retryAttempt++;
		    reInitialise = true;
		    logMessage(Level.INFO, "Re-trying once...");
		    responseDetails.reset();
		    // Re-trying the service
		    batchEventsWithBatchSchema(eventName, namespaceConst,
			    projectName, eventRecords, batchedEventXml,
			    responseDetails);
		    // Reset this flag to false, to avoid doing another cleanup
		    // for the same session in finally block
		    shouldCleanup = false;
		    // Resetting retryAttempt for further requests
		    retryAttempt = 0;
		} else {
		    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up "
			    + "session for reuse : " + ex.getMessage();
		    responseDetails.addError(new Response(
			    "EB-LOCK.MANAGER.ERROR",
			    "FATAL_ERROR",
			    responseDetailsResponseText, transactionID));
		}
	    } else if (ex instanceof StatementRuntimeException) {
		responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-STATEMENT.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof BasicException) {
		responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
		responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof MissingSubroutineRuntimeException) {
		responseDetailsResponseText =
			"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up "
				+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else {
		responseDetailsResponseText = "Internal TAFJ error - " + "Exception : "
			+ ex + " - " + "Class : " + ex.getClass()
			+ " - " + "Cause : " + ex.getCause() + " - "
			+ "Message : " + ex.getMessage() + " - "
			+ "LocalizedMessage : " + ex.getLocalizedMessage()
			+ " - " + "Stacktrace : "
			+ getStakeTraceAsString(ex);
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
		// An unclassified exception leaves the TAFJ session in place: the finally block skips
		// cleanup and the log omits the stack trace object, since it is already embedded in the
		// response text.
		shouldCleanup = false;
	    }
	    if (shouldCleanup)
		logMessage(Level.SEVERE, responseDetails.toString(), ex);
	    else
		logMessage(Level.SEVERE, responseDetails.toString());
	    return;
	} finally {
	    // The finaliser runs on every exit path, including the early returns after validation of
	    // the SMS load or initialisation, and after a retry, so a failed finalise only adds a
	    // warning and never overrides an earlier error.
	    if (!getServiceHandler().operationFinalise(
		    getRuntime(responseDetails))) {
		String responseDetailsResponseText = "Error occured while executing operation finaliser, "
			+ "see log for more details";
		responseDetails.addWarning(new Response(
			"EB-SERVICE.CALLBACK.FINALISE.FAILED",
			"WARNING", responseDetailsResponseText,
			transactionID));
		logMessage(Level.WARNING, responseDetails.toString());
	    }
	    // Cleanup is set for session-level failures so the next request starts with a
	    // re-initialised runtime; a failure inside cleanup is logged and swallowed so it cannot
	    // mask the error already recorded.
	    if (shouldCleanup) {
		reInitialise = true;
		// TAFJ runtime cleanup
		try {
		    cleanup();
		} catch (Exception ex) {
		    logMessage(Level.SEVERE,
			    "Error occurred while doing cleanup : ", ex);
		}
	    }
	}
    }
}
