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

/**
 * Inflow service implementation. The getPwdDetails operation converts the request,
 * calls the T24 subroutine, maps the response back, and handles failures, retries
 * and operation finalisation.
 */
public class InflowServiceImpl implements InflowServiceAPI {
	/**
	 * Set before a retry and after any cleanup; reInitialise() at the start of the next call reads
	 * it, so the next call or the retry starts on a fresh TAFJ session.
	 */
	private boolean reInitialise = false;
	/**
	 * Limits retries on SessionKilledException and LockManagerException to one per call. The
	 * recursive retry sees 1 here, so a second failure is reported as an error and never retried
	 * again.
	 */
	private int retryAttempt = 0;

	@Override
	public void getPwdDetails(String processName, List<String> activities, List<String> appOrVersionNames, List<String> uniqueNames, List<String> functions, ResponseDetails responseDetails) {
	
    	// One id per call, attached to every error, warning or failure response so log entries and
    	// the caller's response can be matched.
    	String uUId = UUID.randomUUID().toString();
    	
    	// Set to true only when a TAFJ exception has been caught. The finally block then resets
    	// the session. The final else branch clears it, so unexpected errors never trigger
    	// cleanup.
    	boolean cleanup = false;
    	// Becomes true once all parameters are converted, so an InvalidNestLevelException can be
    	// reported as an input failure (false) or an output failure (true).
    	boolean requestCheck = false;
    	
    	try { 
    		
    		reInitialise();
    		
    		// Mapping the TAFJ Request attributes
    		jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);
		jVarClient jVarClientActivities = JVarClientUtils.getInstance().toJVar(activities);
		jVarClient jVarClientAppOrVersionNames = JVarClientUtils.getInstance().toJVar(appOrVersionNames);
		jVarClient jVarClientUniqueNames = JVarClientUtils.getInstance().toJVar(uniqueNames);
		jVarClient jVarClientFunctions = JVarClientUtils.getInstance().toJVar(functions);

    		
    		// Mapping the TAFJ Response attributes
		jVarClient jVarResponseDetails = jVarClientFactory.get();
		
    		// Everything after this point is response-side, so nest-level errors from here on are
    		// reported as EB-INVALID.RESPONSE.
    		requestCheck = true;
    		
    		loadUserSMS(responseDetails);
    		// Assumes a FAILURE result carries at least one response, because element 0 is written
    		// without a length check.
    		if (responseDetails.getReturnCode().equals("FAILURE")) {
    			responseDetails.getResponses()[0].setResponseInfo(uUId);
    			logMessage(Level.SEVERE, responseDetails.toString());
    			return;
    		}
    		
                // The finally block still calls operationFinalise even when initialise fails, or
                // when the call returns early above.
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                	String errorText = "Service operation initialisation failed";
                	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                	logMessage(Level.SEVERE, responseDetails.toString());
                	return;
                }
		
		// Calling the T24 subroutine
    		logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getPwdDetails with params : " + jVarClientProcessName.toString() + "," + jVarClientActivities.toString() + "," + jVarClientAppOrVersionNames.toString() + "," + jVarClientUniqueNames.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());
		getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getPwdDetails", new Object[] {jVarClientProcessName, jVarClientActivities, jVarClientAppOrVersionNames, jVarClientUniqueNames, jVarClientFunctions, jVarResponseDetails});
		logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getPwdDetails with params : " + jVarClientProcessName.toString() + "," + jVarClientActivities.toString() + "," + jVarClientAppOrVersionNames.toString() + "," + jVarClientUniqueNames.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString()); 
		
		// Sign-off happens before output mapping, so a conversion error after this point does not
		// skip the sign-off.
		signOffUser(responseDetails);
		
		// Response mapping
		if (activities != null) {
			// The caller's lists are in/out parameters. They are emptied and refilled with the
			// values the subroutine returns; a null list is not cleared.
			activities.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientActivities, activities);
		if (appOrVersionNames != null) {
			appOrVersionNames.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientAppOrVersionNames, appOrVersionNames);
		if (uniqueNames != null) {
			uniqueNames.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientUniqueNames, uniqueNames);
		if (functions != null) {
			functions.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientFunctions, functions);
		ResponseDetailsConverter converter = new ResponseDetailsConverter();
		converter.fromJVarClient(responseDetails, jVarResponseDetails);
		return;
		
    	} catch (InvalidNestLevelException nestEx) {
		    	// The return inside this catch still runs the finally block, but cleanup stays
		    	// false, so the session is not reset.
		    	String parameterFailed  = "";
		    	String code =  "";
		    	
		    	if (!requestCheck) {
		    		parameterFailed = "Input";
		    		code = "EB-INVALID.REQUEST";
		    	} else {
		    		parameterFailed = "Output";
		    		code = "EB-INVALID.RESPONSE";
		    	}	    	
		    	String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "+ nestEx.getMessage();
		    	responseDetails.addError(new Response(code, "FATAL_ERROR", errorText, uUId));
		    	logMessage(Level.SEVERE, responseDetails.toString()); 
		    	return; 
    	} catch (Exception e) {	
    		
    		String errorText = "";
    		
    		// Assumed for every TAFJ failure. The final else branch and a successful retry turn it
    		// off again.
    		cleanup = true;
		if (e instanceof SessionExpirationException) {
			errorText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof SessionLogoffException) {
			errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof SessionKilledException) {
			// The retry is a recursive call on the same instance. The retry runs its own finally
			// block (finalise and any cleanup) before this call's finally runs.
			if (retryAttempt < 1) {
				// Clean up before re-trying with a new TAFJ session
				cleanup();
				retryAttempt++;
				reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				// Clears errors from the failed attempt so the retry's outcome alone fills the
				// response.
				responseDetails.reset();
				getPwdDetails(processName, activities, appOrVersionNames, uniqueNames, functions, responseDetails);
				// Reset flags after the retry
				cleanup = false;
				// Restores the limit for the next request on this instance, whether or not the
				// retry succeeded.
				retryAttempt = 0;
			} else {
				errorText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorText, uUId));				
			}
		} else if (e instanceof StopRuntimeException) {
			errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof DatabaseRuntimeException) {
			errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof LockManagerException) {
			if (retryAttempt < 1) {
				// Clean up before re-trying with a new TAFJ session
				cleanup();
				retryAttempt++;
				reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				// Clears errors from the failed attempt so the retry's outcome alone fills the
				// response.
				responseDetails.reset();
				getPwdDetails(processName, activities, appOrVersionNames, uniqueNames, functions, responseDetails);
				// Reset flags after the retry
				cleanup = false;
				// Restores the limit for the next request on this instance, whether or not the
				// retry succeeded.
				retryAttempt = 0;
			} else {
				errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorText, uUId));				
			}
		} else if (e instanceof StatementRuntimeException) {
			errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof BasicException) {
			errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else if (e instanceof MissingSubroutineRuntimeException) {
			errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else {
			errorText = "Internal TAFJ error - " + "Exception : " + e + " - Class : " + e.getClass() + 
			" - Cause : " + e.getCause() + " - Message : " + e.getMessage() + 
			" - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
	    		// Unknown errors log full details in the message text but leave the session in
	    		// place.
	    		cleanup = false;
		}  
		
		if (cleanup) {
			// Only session-resetting failures log the exception object itself; the other branch
			// already puts the stack trace in the message.
			logMessage(Level.SEVERE, responseDetails.toString(), e);
		} else {
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		
	} finally {
        	// Runs on every path, including early returns. A failure here only adds a warning and
        	// does not change the outcome.
        	if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                	String errorText = "Error occured while executing operation finaliser, see log for more details";
                	responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorText, uUId));
                	logMessage(Level.WARNING, responseDetails.toString());
        	}
		if (cleanup) {
			// Makes the next call start a fresh session even if cleanup() below throws.
			reInitialise = true;
			try {
				// A failing cleanup is only logged, so the response already built is returned
				// unchanged.
				cleanup();
			} catch (Exception e) {
				logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",e);
			}
		}
	}
	
	}
	
}
