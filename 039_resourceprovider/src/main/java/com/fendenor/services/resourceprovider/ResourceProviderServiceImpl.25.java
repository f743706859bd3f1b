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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {


	/**
	 * Set to true after a cleanup so that reInitialise() at the start of the next call (including
	 * a retry) can rebuild the runtime session.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries already taken in the current top-level call. Both retry branches allow only
	 * one retry, checking retryAttempt < 1, and set it back to 0 once the retried call returns.
	 */
	private int retryAttempt = 0;


	/**
	 * Validates a resource by calling the T24 subroutine T24ResourceProviderServiceImpl.validateResource2.
	 *
	 * @param interactionContext For User-Driven solutions, this could be an id of a user interface
	instance. For, Business Process-Driven solutions, this could be
	the lifecycle instance identifier of a business process. For
	example, the process instance id in a standard BPMN2.0 engine
	@param application This parameter points to the resource definition for which
	   this action is applicable. For example: CUSTOMER
	@param id this specifies the identifier for the instance of the resource
	@param fields the details of the resource
	   this parameter will be modified to correct formatting or
	   calculated fields of input and output may thus not match 1:1
	@param resourceFields This input parameter specifies if the validate should be
	   returning enriched resource fields for the the incoming request
	@param newState This parameter specifies the lifecycle state for a resource
	   on successful completion of the responsibilities of this
	   service operation.
	@param responseDetails Specifies the details of the error, if any, when the
	   validation of an entry request is not completed.
	 */
	@Override
	public void validateResource2(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails)  {

		// One id per call, attached to every Response added here, so log lines and returned errors
		// from this invocation can be matched.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// MANDATORY - Validate the existence of required values
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any conversion or runtime use when the mandatory check failed. This also
		// catches a responseDetails that already had a FAILURE return code on entry.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try
		{
			reInitialise();

			// Java -> jVarClient conversions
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

			// Return variable for converting back to Java
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks that every input was converted. An InvalidNestLevelException thrown after this
			// point is reported as an output (response) conversion failure rather than an input
			// one.
			requestCheck = true;

			// get the user session.
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response when it reported FAILURE. The
				// first response is tagged with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling service handler initialise which would return success or error based on user extended callback implementation
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
				// if user returns false in the callback, we add a predefined EB-OPERATION.INVOCATION.ERROR response and log the error
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Parameters are logged both before and after the subroutine call, because the
			// subroutine may change them in place.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResource2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
			// calling T24 subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResource2" , new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails} );
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResource2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

			// sign off the user
			signOffUser(responseDetails);

			// jVarClient -> Java conversion
			// update/set the value back :: interactionContext
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// update/set the value back :: application
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);

			// update/set the value back :: id
			idConverterObj.fromJVarClient(id, jVarClientId);

			// update/set the value back :: fields, clean fields list first
			if(fields != null){
				// The list is emptied so that the values converted back replace the caller's
				// entries instead of being appended to them. Output may therefore differ in count
				// and order from input.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields,jVarClientFields);

			// update/set the value back :: resourceFields, clean fields list first
			if(resourceFields != null){
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields,jVarClientResourceFields);

			// update/set the value back :: newState
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);

			// conversion \ mapping responseDetails back
			ResponseDetailsConverter  responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converted last, so the subroutine's response overwrites or merges into
			// responseDetails after all other parameters are set back.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch( InvalidNestLevelException e) {
			String parameterFailed = "";
			String code = "";
			// requestCheck decides whether the failure is blamed on input (EB-INVALID.REQUEST) or
			// output (EB-INVALID.RESPONSE). No session cleanup follows in this case.
			if(!requestCheck){ parameterFailed = "Input"; code="EB-INVALID.REQUEST";} else { parameterFailed = "Output"; code="EB-INVALID.RESPONSE";};

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch(Exception ex) {
			String responseDetailsResponseText = "";
			// By default every runtime exception marks the session for cleanup in finally. The
			// retry branches and the generic fallback clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					// re-set responseDetails and call same method again
					responseDetails.reset();
					// Retry re-enters this method with the same arguments and the same
					// responseDetails, which was reset above. At most one retry happens per outer
					// call because retryAttempt is now 1, so a second SessionKilledException in
					// the nested call falls through to the error branch instead of recursing
					// again.
					validateResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);

					shouldCleanup = false;
					// Reset only after the nested call returns, so the next top-level call can
					// retry again. The nested call's own finally has already run operationFinalise
					// and any cleanup, so this frame sets shouldCleanup false to avoid cleaning up
					// a second time.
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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					// re-set responseDetails and call same method again
					responseDetails.reset();
					// Same single-retry pattern as the SessionKilledException branch. retryAttempt
					// caps the recursion at one extra call, and the fields hold state on the
					// instance, so concurrent calls on one instance share the counter.
					validateResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);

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
				// For an unrecognised exception, the full details, including the stack trace, go
				// into the response text. The session is not cleaned up for this case.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + "" +
					" - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " +
					ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// When a session cleanup will happen, the exception is logged with its stack trace.
			// Otherwise only the response summary is logged.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Calling service handler finalise which would return success or error based on user extended implementation
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// if user returns false in the callback, we add a predefined EB-SERVICE.CALLBACK.FINALISE.FAILED warning and log it
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				// A finaliser failure is added as a warning, so it does not turn a successful call
				// into a failure. It runs on every path, including the early returns inside try.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}


			if (shouldCleanup) {
				// Force the next call to reinitialise, since cleanup discards the current session.
				// A failure inside cleanup is only logged, so it cannot mask the response already
				// built.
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
