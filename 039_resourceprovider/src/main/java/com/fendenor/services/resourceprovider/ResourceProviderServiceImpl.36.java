package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Per-instance state shared across calls: reInitialise asks the next reInitialise() call to
 * rebuild the runtime, and retryAttempt caps the self-retry on a killed session or lock-manager
 * error at one nested call.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Converts the arguments, calls the T24 subroutine, converts the results
	 * back, and handles failures and cleanup.
	 */
	@Override
	public void validateResourceAA2(T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, Identifier resourceState, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A null context is recorded as a fatal error. The check against "" compares a
		// T24InteractionContext with a String.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Returns before the try block, so operationFinalise and cleanup are never run for a
		// request rejected here. This also returns when the caller passes responseDetails that
		// already hold a failure.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, any InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE), because every input parameter has already been
			// converted.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Index 0 is read on the assumption that loadUserSMS added at least one response
			// whenever it sets FAILURE. This return still goes through the finally block.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceAA2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientResourceState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// The subroutine updates the jVar arguments in place. They are read back below, so the
			// argument order here has to match the subroutine's parameter order.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResourceAA2", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceState, jVarClientResourceFields, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceAA2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientResourceState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted back, so a conversion
			// failure after this point does not leave the user signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The in/out lists are emptied so the converters refill them only with what the
			// subroutine returned. A null list is passed to the converter unchanged.
			if(aaPropertyDetails != null){
			 aaPropertyDetails.clear();
			}
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if(aaFields != null){
			 aaFields.clear();
			}
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			resourceStateConverterObj.fromJVarClient(resourceState, jVarClientResourceState);
			if(resourceFields != null){
			 resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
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
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure discards the session. Only an unrecognised exception
			// (the last else) keeps it, and that path logs without the exception object.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets exactly one retry. The instance is cleaned up, flagged for
				// re-initialisation and the whole operation is re-entered with the same arguments;
				// retryAttempt is 1 inside the nested call, so a second failure there reports
				// EB-SESSION.KILLED.ERROR instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors of the failed attempt so the nested call starts from an
					// empty response; without this its early FAILURE check would return at once.
					responseDetails.reset();
					validateResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceState, resourceFields, responseDetails);
					// The nested call ran its own finally block, so cleanup here is switched off
					// to avoid a second cleanup. This finally block still calls operationFinalise
					// once more.
					shouldCleanup = false;
					// Resetting to 0 re-arms the single retry for the next request handled by this
					// instance.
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
				// Same single-retry handling as for a killed session, applied to lock-manager
				// failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceState, resourceFields, responseDetails);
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
				shouldCleanup = false;
			}
			// When the session is cleaned up, the exception is logged together with the stack
			// trace. The return has no effect on the finally block, which runs anyway.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Runs on every path once the try block is entered, including the early returns, so
			// each operationInitialise attempt is paired with a finalise. A failed finaliser only
			// adds a warning and does not override the outcome.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The flag is set before cleanup, so the next reInitialise() rebuilds the runtime even
			// if cleanup throws. Cleanup errors are only logged, so they never replace the
			// response already built.
			if (shouldCleanup) {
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
