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
	/**
	 * Indicates if the service should be re-initialised on the next call
	 */
	private boolean reInitialise = false;

	/**
	 * To keep track if re-trying once already, for certain runtime exceptions
	 * (SessionKilledException, LockManagerException etc.), the service can be
	 * retried once.
	 */
	private int retryAttempt = 0;

	/**
	 * @see com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#deleteResourceWithMetadata(com.fendenor.services.resourceprovider.data.T24InteractionContext,
	 *      com.fendenor.services.resourceprovider.data.Identifier,
	 *      com.fendenor.services.resourceprovider.data.Identifier, java.util.List,
	 *      com.fendenor.services.resourceprovider.data.Identifier,
	 *      com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void deleteResourceWithMetadata(final T24InteractionContext interactionContext,
			final Identifier application, final Identifier id, final List<FieldDefinitions> resourceFields,
			final Identifier newState, final ResponseDetails responseDetails) {
		// To build the error/warning/success messages
		String responseText;
		// Used for tagging responses
		String uUId = UUID.randomUUID().toString();
		// Whether the session should be cleaned up afterwards.
		boolean shouldCleanup = false;
		// Check the mandatory fields before converting
		if (interactionContext == null || interactionContext.equals("")) {
			// Errors are collected rather than returned straight away, so a request missing both
			// fields reports both.
			responseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
		if (id == null || id.equals("")) {
			responseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
		// Stop if any mandatory field is missing
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Flag for exception handling.
		boolean requestCheck = false;
		try {
			// Ensure any operation execution failure from last call will be
			// resolved at this point.
			reInitialise();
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

			// Create output parameter
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on an InvalidNestLevelException is treated as a failure to convert the
			// output, so the catch reports EB-INVALID.RESPONSE instead of EB-INVALID.REQUEST.
			// Every input conversion must stay above this assignment.
			requestCheck = true;
			// Sign on the user.
			loadUserSMS(responseDetails);
			// If sign-on fails, the subroutine is not called. The first response created by
			// loadUserSMS has no response info of its own, so it is tagged with this request's
			// UUID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Add missing error code and text and log
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// Initialise the operation; fail gracefully if it cannot be initialised.
			else if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.deleteResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","
						+ jVarClientApplication.toString() + "," + jVarClientId.toString() + ","
						+ jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + ","
						+ jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResourceWithMetadata", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","
						+ jVarClientApplication.toString() + "," + jVarClientId.toString() + ","
						+ jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + ","
						+ jVarResponseDetails.toString());
				// Sign off the user.
				signOffUser(responseDetails);
				// Copy the returned values back into the parameters
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				idConverterObj.fromJVarClient(id, jVarClientId);
				// The returned field definitions replace the caller's list instead of being
				// appended to it. A null list is passed to the converter as it stands.
				if (resourceFields != null) {
					resourceFields.clear();
				}
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} else {
				// Initialisation failed, report the error
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} catch (InvalidNestLevelException e) {
			// Populate response details
			String parameterFailed;
			String code;
			// requestCheck is still false, so an input parameter could not be converted to its
			// runtime form.
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseText = "Failed to convert '"  + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// Need to cleanup session
			responseText = "";
			// Any exception from the runtime marks the session for cleanup by default. The
			// branches below clear this flag after a successful retry or for exceptions they do
			// not recognise.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Built in re-try functionality, which is only attempted once
				// for each request.
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails, which was reset just above, so
					// the caller sees only the outcome of the second attempt. The nested call runs
					// its own finally block, so operationFinalise runs once for it and again when
					// this call's finally block runs.
					deleteResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					// The nested call has already handled its own cleanup, so this frame must not
					// clean up again once it returns.
					shouldCleanup = false;
					// Setting the counter back to zero lets the next request retry once as well.
					// The nested call sees retryAttempt at 1, so a second SessionKilledException
					// or LockManagerException inside it stops the recursion.
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// Built in re-try functionality, which is only attempted once
				// for each request.
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					deleteResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				// Exceptions not listed above leave the session as it is. The log then records the
				// full stack trace text but does not pass the exception object to the logger.
				shouldCleanup = false;
			}
			if (shouldCleanup){
				// The exception object is passed to the logger only when the session is cleaned
				// up.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always call operation finalise after execution is complete or
			// initialise fails.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// We allow this to continue, it may not be disastrous
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Setting reInitialise makes the next call's reInitialise() rebuild the service
				// before anything else runs. A failure during cleanup is only logged, so it cannot
				// hide the response that has already been built.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// No need to record error response at this point.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
