package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

    /* Flag for reInitialise */
    private boolean reInitialise = false;
    /* Retry flag */
    private int retryAttempt = 0;
	
	/*
     * (non-Javadoc)
     *
     * @see
     * com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#restoreResourceWithMetadata
     */
    @Override
    public void restoreResourceWithMetadata (T24InteractionContext interactionContext,Identifier application, Identifier id,
	java.util.List<FieldDefinitions> resourceFields,Identifier newState, ResponseDetails responseDetails)
	{

		// Unique id attached to every error and warning this call reports.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (interactionContext == null || interactionContext.equals("")) {
			String message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message,requestId ));
		}
        
		// Also stops when the caller passes in details that already carry a failure, not only when
		// the check above fails. This return happens before the try, so no operation finaliser
		// runs.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck=false ;
		try {
			
			reInitialise();
			// Convert method parameters
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext); 
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application); 
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id); 
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields); 
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState); 
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on every parameter has been converted, so an InvalidNestLevelException
			// below is blamed on the output conversion, not the input.
			requestCheck=true ;
			
			//
			// Load User SMS if set
			//
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tag the first response with this request's id so the log entry can be matched to
				// the call.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialise the operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	 
			// Invoke T24
			
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.restoreResourceWithMetadata" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString()+ "," + jVarResponseDetails.toString());
			// The jVarClient arguments are in/out: the subroutine may change them, and they are
			// copied back into the caller's objects below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.restoreResourceWithMetadata", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientResourceFields,jVarClientNewState,jVarResponseDetails });
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.restoreResourceWithMetadata" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString()+ "," + jVarResponseDetails.toString());

			// Sign off the user
			//
			
			signOffUser(responseDetails);

			// Convert method response parameters
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// Clear the old values before filling the list again
			if(resourceFields != null) {
				// The converter refills the caller's list in place, so old entries are removed
				// first. A null list is left null and passed through as is.
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
	 
		} catch (InvalidNestLevelException e) {

			String code;
			String parameterFailed;

			// requestCheck tells whether the failure happened while converting the request or the
			// T24 reply.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
				String message = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", message,requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		 
		} catch (Exception ex) {
			String message = "";
			// By default any caught exception counts as a broken TAFJ session that must be cleaned
			// up for reuse. The branches below override this only for unknown exceptions and for a
			// successful retry.
			shouldCleanup = true; 
			// Order matters when a type extends another one. For example, BasicException is tested
			// late so that the more specific TAFJ exceptions get their own codes.
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO ,"Re-trying once...");
					responseDetails.reset();
					// Retry once by re-entering this method on the same instance; retryAttempt
					// stops a second retry, and reInitialise makes the nested call start with
					// reInitialise(). The outer call then clears shouldCleanup, so its finally
					// block does no second cleanup after the nested call's own.
					this.restoreResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", message, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			}else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session. responseDetails is reset first so
					// errors from the failed attempt do not leak into the result of the retry.
					this.restoreResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", message, requestId));
				} 
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage(); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
				// Unknown exceptions are only reported, not treated as a broken session, so the
				// finally block leaves the runtime alone and the stack trace goes into the message
				// instead of the log call.
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);	
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Runs on every exit after the mandatory-field check, including the early returns and
			// the retried path, so each call to this method finalises the operation. A failure
			// here only adds a warning and never overrides an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Mark the runtime for reinitialisation before cleanup, so the next call on this
				// instance starts fresh even if cleanup() throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are logged and swallowed so they cannot replace the response
					// already built for the caller.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);	
				}
			}
		}
	}

} // End of ResourceProviderServiceImpl
