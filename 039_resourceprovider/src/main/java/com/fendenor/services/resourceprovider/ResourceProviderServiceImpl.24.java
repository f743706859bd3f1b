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
	 * These two fields carry retry and session state between calls on the same instance, including
	 * the recursive retry calls made from the exception handler.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * This method is used to validate a resource against a set of metadata to
	 * ensure that it is applicable to that resource.
	 * <p>
	 * Following T24 subroutine would be invoked to service this request
	 * T24ResourceProviderServiceImpl.validateResourceWithMetadata
	 * <p>
	 * 
	 * @param interactionContext
	 *            This is a structure to hold information about the context in
	 *            which an operation, such as an enquiry, a transaction or an id
	 *            generation, will be performed. Query transactions will use
	 *            this structure to identify all special information needed to
	 *            initialise the enquiry engine, such as the enquiry id,
	 *            locator/selection values, and so on.<br>
	 *             The field value is mandatory
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally set to
	 *            something meaningful.
	 * @param application
	 *            Application code used to identify the T24 package for this
	 *            request.
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally be
	 *            <code>null</code>.
	 * @param id
	 *            The resource identifier expressed as a reference to the
	 *            metadata required for validation.
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally be
	 *            <code>null</code>.
	 * @param fields
	 *            value of the resource to be validated against the specified
	 *            metadata.<br>
	 *             The field value is optional
	 * @param resourceFields
	 *            The expected data for the validation in the form of a list of
	 *            fields settings applicable to the resource being
	 *            validated.<br>
	 *             The field value is optional
	 * @param responseDetails
	 *            Container that will hold the response or the status of this
	 *            processing, including return code, message information and
	 *            error codes.<br>
	 *            The field value is mandatory.
	 */
	@Override
	public void validateResourceWithMetadata(
			T24InteractionContext interactionContext, Identifier application,
			Identifier id, List<Field> fields,
			List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {

		boolean requestCheck = false;
		boolean shouldCleanup = false;
		String responseDetailsResponseText = "";
		String responseDetailsResponseCode = "";
		// One identifier per call, attached to every Response added here, so all messages from a
		// single request share it.
		String uUId = UUID.randomUUID().toString();
		if (interactionContext == null || interactionContext.equals("")){
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			String responseCode = "EB-MANDATORY.FIELD.MISSING";
			responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Any error already present, such as the missing interactionContext added above, stops the
		// call before a runtime session is touched.
		if (responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		try {
			reInitialise();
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

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set once every request value has been converted. An InvalidNestLevelException raised
			// after this point came from converting the response, and is reported as an output
			// failure instead of an input failure.
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			// When user loading fails, the first response gets this call's uUId so the logged
			// failure can be matched to this request.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceWithMetadata with params : " +
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			// The argument order must match the parameter order of the called subroutine. The same
			// jVarClient objects are read back afterwards, because the subroutine returns its
			// results through them.
			this.getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.validateResourceWithMetadata",
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId,  jVarClientFields, jVarClientResourceFields,  jVarResponseDetails });

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceWithMetadata with params : " +
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			// The user is signed off before the returned values are copied back. A failure in the
			// copying steps below therefore never leaves a signed-in session behind.
			this.signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The lists are cleared so the converter replaces their contents with the subroutine's
			// output instead of appending to the caller's input. A null list is passed through to
			// the converter unchanged.
			if (fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e)
		{
			String parameterFailed;
			String code;
			// For example, a too-deep nested list in fields fails before requestCheck is set and
			// yields EB-INVALID.REQUEST. The same fault in the returned data yields
			// EB-INVALID.RESPONSE.
			if (!requestCheck)
			{
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		catch (Exception ex) {
			//common handling for all exceptions
			//if the session was killed or the lock manager failed then re-try once
			shouldCleanup=true;
			// Every recognised runtime failure below marks the session for cleanup in the finally
			// block, unless a branch clears the flag.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-SESSION.LOGOFF.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// A killed session is retried exactly once: the broken session is cleaned up,
				// reInitialise makes the next reInitialise() call rebuild it, and the same call is
				// repeated with the same arguments. retryAttempt is an instance field, so a second
				// failure inside the nested call takes the else branch instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response container is reset before the retry so that the nested call's
					// early FAILURE checks only see outcomes from that attempt.
					responseDetails.reset();
					validateResourceWithMetadata(interactionContext, application, id, fields, resourceFields, responseDetails);
					// The nested call has already run its own finally block, including any cleanup
					// it needed. Clearing the flag stops this outer frame from tearing down the
					// session the retry has just set up.
					shouldCleanup = false;
					// Resetting the counter lets a later, unrelated call on this instance get its
					// own single retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetailsResponseCode = "EB-SESSION.KILLED.ERROR";
					responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-STOP.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-DATABASE.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager failures use the same single-retry path as killed sessions. Keep
				// both branches in step if the retry rules change.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceWithMetadata(interactionContext, application, id, fields, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetailsResponseCode = "EB-LOCK.MANAGER.ERROR";
					responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-STATEMENT.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " +
				ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions are reported with full detail in the response text, but
				// the session is kept. This is why the log call below omits the exception object
				// in this case.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// This runs on every exit path, including the early returns after loadUserSMS or
			// operationInitialise fail and the return from the InvalidNestLevelException handler.
			// A finaliser failure is only added as a warning, so it never overrides an error
			// recorded earlier.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetailsResponseCode = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
				responseDetails.addWarning(new Response(responseDetailsResponseCode, "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup is deferred to this point so that operationFinalise always sees the runtime
			// before it is torn down. Setting reInitialise makes the next call on this instance
			// start a fresh session. A failing cleanup is logged and swallowed so it cannot
			// replace the outcome already recorded in responseDetails.
			if (shouldCleanup) {
				reInitialise = true;
				try
				{
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
