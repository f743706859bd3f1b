package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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
 * Both fields live on the instance, so every call made through the same object shares them; the
 * retry logic depends on a nested call seeing the values set by its caller.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

 	@Override
 	public void getNextId(T24InteractionContext interactionContext, String application, Identifier nextId, ResponseDetails responseDetails) {
		// Generate a unique request identifier to be used to identify a particular service operation call
 		String requestId = UUID.randomUUID().toString();
 		// Whether the session is to be cleaned up in the finally section of the operation
 		boolean shouldCleanup = false;

        // Report an error if mandatory input parameter 'interactionContext' is not supplied.
		if(interactionContext == null || interactionContext.equals("")){
			String errorMessage = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorMessage, requestId));
		}

		// This return happens before the try block, so operationFinalise and cleanup are not run
		// for a missing interactionContext.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Set request check to indicate operation stage an error occurred in (input conversion, output conversion etc).
		// By default assume an invalid request (error occurred in input parameter conversion phase).
		boolean requestCheck = false;
		// Returns inside this try, such as after a failed SMS load or a failed initialise, still
		// pass through the finally block. Finalise therefore runs even when initialise returned
		// false.
		try {
			this.reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
		    jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter nextIdConverterObj = new IdentifierConverter();
		    jVarClient jVarClientNextId = nextIdConverterObj.toJVarClient(nextId);
		    jVarClient jVarResponseDetails = jVarClientFactory.get();

		    // Input conversion is done; conversion errors from here on concern the output
		    requestCheck = true;

			// Load the user's SMS record; on failure tag the first response with the request id
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
			    // A FAILURE return code is taken to mean at least one response is present. Index 0
			    // would throw on an empty array.
			    responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());	
				return;
		    }
		    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
		        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
		        logMessage(Level.SEVERE, responseDetails.toString());
		        return;
		    }
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.getNextId" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientNextId.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getNextId", new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientNextId,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.getNextId" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientNextId.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the jVar results are copied back into the caller's
			// objects, so a failure during conversion leaves no open sign-on.
			signOffUser(responseDetails);
			// The converters write the results back into the objects passed in; the caller reads
			// nextId and responseDetails after the call.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			nextIdConverterObj.fromJVarClient(nextId, jVarClientNextId);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch(InvalidNestLevelException e) {
			// Mapping exception
			String identifier = !requestCheck ? "Input" : "Output";
			String errorCode = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String errorMessage = "Failed to convert '" + identifier + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch(Exception ex) {
			String errorMessage = "";
			
			// The first matching instanceof branch wins. A branch placed after the branch for one
			// of its supertypes would never be reached.
			if(ex instanceof SessionExpirationException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof SessionLogoffException) {
				shouldCleanup = true;
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof SessionKilledException) {
				shouldCleanup = true;
				// retryAttempt is still 1 inside the nested call, so a second
				// SessionKilledException there is reported as an error instead of recursing again.
				// This gives at most one retry.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					// The nested call's reInitialise() sees this flag and rebuilds the runtime
					// that cleanup() just released.
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared first. Otherwise the nested
					// call's FAILURE checks would stop it at once.
					responseDetails.reset();
					// The nested call runs its own finally, so finalising and any cleanup for the
					// retry happen there. This outer call's finally still runs operationFinalise
					// once more afterwards.
					getNextId(interactionContext, application, nextId, responseDetails);
					// The nested call has already done any cleanup it needed, so this frame's
					// finally must not clean up again. The counter is reset so the next operation
					// gets its own retry.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, requestId));
				}
			} else if(ex instanceof StopRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof DatabaseRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof LockManagerException) {
				shouldCleanup = true;
				// Same single-retry path as for SessionKilledException, see above.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNextId(interactionContext, application, nextId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, requestId));
				}
			} else if(ex instanceof StatementRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof BasicException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				shouldCleanup = true;
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof MissingSubroutineRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else {
				// Unrecognised exceptions leave shouldCleanup false, so the session is kept for
				// reuse and only this error is returned.
				errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			}
			
			// The stack trace is logged only for the session-level failures that trigger cleanup.
			// The catch-all branch already puts its stack trace into the message.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String error = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", error, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
			// reInitialise is set so that the next call on this instance rebuilds the runtime
			// after cleanup.
			if (shouldCleanup) {
				// Flag the runtime for re-initialisation on the next call and clean up the session
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
