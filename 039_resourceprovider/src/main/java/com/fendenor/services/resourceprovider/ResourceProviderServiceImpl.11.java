package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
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

/**
 * Implementation of the service interface. Process overview:
 * 
 * 1. Check the mandatory input parameters.
 * 2. Convert the parameters to jVarClient instances for T24.
 * 3. Log the user on through SMS and do an operation callback to the
 *    TAFJServiceHandler. If either fails we skip the operation and return
 *    the responseDetails with the error.
 * 4. Use the TAFJRuntime to callJBC to the operation, then sign off the user.
 * 5. Convert the parameters from the jVarClient instances back to the required types.
 * 6. On session-level TAFJ errors the TAFJRuntime is cleaned up and re-initialised
 *    for the next call; killed sessions and lock manager errors are retried once.
 * 7. Do the operation finalise callback and return the responseDetails, which only
 *    contains the errors/warnings encountered during processing.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {


	/**
	 * Set after a session-level failure; the next call, or the retry, rebuilds the runtime before
	 * use.
	 */
	private boolean reInitialise = false;

	/**
	 * Counts retries of the current request; it is above 0 only while a retry is running.
	 */
	private int retryAttempt = 0;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reverseResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {

		// One UUID per attempt, attached to every response added here so the log lines for one
		// call can be tied together.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (id == null || id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Check our mandatory fields i.e the input for this operation
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			// Runs before any conversion, so a runtime marked by the previous call's cleanup or by
			// a retry is rebuilt before use.
			reInitialise();

			// Converting the types for T24
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			// Starts empty; T24 fills it with its own errors and warnings, which are merged into
			// responseDetails at the end.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Input conversion is done; later conversion failures concern the output.
			requestCheck = true;

			// Logging the user on in SMS if required
			loadUserSMS(responseDetails);
			// Check our context login
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The login failure response gets this call's UUID so it can be matched with the
				// other errors logged for the request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// The operation callback to the service. This allows the service to do
			// any per-operation initialisation it wants too before calling into T24.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	
			// Call into T24
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.reverseResourceWithMetadata" + " with " + "params" + " : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
			// Arguments are passed positionally and must match the subroutine's parameter order;
			// the jVarClient values are updated in place and read back below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResourceWithMetadata", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.reverseResourceWithMetadata" + " with " + "params" + " : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user.
			signOffUser(responseDetails);

			// Convert the parameters from T24 back to output parameters.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);

			if (fields != null) {
				// The lists are emptied in place before refilling, so the caller's list objects
				// receive only the values returned by T24, not the original entries plus the new
				// ones.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			// Null lists are not cleared and are passed to the converter as given.
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {

			String parameterFailed;
			String code;
			// requestCheck tells whether the nesting error came from converting the input or the
			// output, which selects EB-INVALID.REQUEST or EB-INVALID.RESPONSE.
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

			// Map the exception to an error response; TAFJ session-level failures
			// mark the runtime for cleanup.
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry is a recursive call with the same arguments; retryAttempt is an
				// instance field, so at most one nested retry runs, and it is reset to 0 after the
				// retry so the next request may retry again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The failed attempt's errors are cleared first, so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					reverseResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					// The nested call runs its own finally block, including cleanup if needed, so
					// this attempt must not clean up a second time.
					shouldCleanup = false;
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
				// Same single-retry rule as for a killed session: clean up, mark for
				// re-initialisation, clear the responses and call again once; a second lock
				// manager error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					reverseResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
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
				// Unrecognised exceptions are reported without cleanup, and the early return below
				// still runs the finally block, so operationFinalise is called either way.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		} finally {

			// The operation callback is used by the service to complete
			// its implementation of the operation. If we have an error
			// we report that as a warning back to the caller.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Clean up the runtime so it is re-initialised on the next call.
			if (shouldCleanup) {
				// The flag is set before cleanup so the next call re-initialises even when cleanup
				// throws.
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
