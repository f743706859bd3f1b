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
 * Bridges the service API to a T24 subroutine: the arguments are turned into jVarClient values,
 * the routine is called, and the results are written back into the caller's own objects and lists.
 * Because retry state lives in instance fields, one instance must not serve overlapping calls.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	/**
	 * Set before a retry or after a failed session, so that reInitialise() at the start of the
	 * next call can rebuild the runtime.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the retry at one level deep. It goes back to 0 once a retried call returns, so each
	 * outermost call gets one retry of its own.
	 */
	private int retryAttempt = 0;

	@Override
	public void inputResourceAA2(
		T24InteractionContext interactionContext,
		Identifier application,
		Identifier id,
		List<Field> fields,
		List<AAPropertyDetail> aaPropertyDetails,
		List<AAPropertyField> aaFields,
		Identifier newState,
		List<FieldDefinitionsBulk> resourceFields,
		ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();

		// This becomes true only on the catch path for recognised TAFJ failures. The finally block
		// then marks the session for re-initialisation and cleans it up.
		boolean shouldCleanup = false;

		// A failure here still falls through to the return-code check below, so the rest of the
		// request is never converted.
		if (interactionContext == null || (interactionContext.equals(""))) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response ("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",responseDetailsResponseText,uUId));
		}

    	if(responseDetails.getReturnCode().equals("FAILURE")){
    		logMessage(Level.SEVERE, responseDetails.toString());
    		return;
    	}

		// This tells the InvalidNestLevelException handler whether the input or the output
		// conversion failed.
		boolean requestCheck = false;
		try {
			reInitialise();

			// Create jVarClients
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on, every argument has been converted, so a later nesting failure can only
			// come from reading the results back.
			requestCheck = true;
			// User SMS check
			loadUserSMS(responseDetails);
	    	if(responseDetails.getReturnCode().equals("FAILURE")){
	    		// After a failed SMS check, the first response is stamped with this call's UUID so
	    		// it can be matched with the log.
	    		responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call T24 subroutine
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceAA2 with params : "
					+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
					+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
					+ jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + ","
					+ jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + ","
					+ jVarResponseDetails.toString());
			// Changes made by the subroutine come back only through these jVarClient values. They
			// are copied into the Java objects below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceAA2", new Object[] {
					jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields,
					jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientNewState, jVarClientResourceFields,
					jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.inputResourceAA2 with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + ","
							+ jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + ","
							+ jVarResponseDetails.toString());

			// User sign off
			signOffUser(responseDetails);

			// Translate from jVarClient objects back to JAVA objects
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The caller's objects are updated in place, so anything the caller passed in is
			// overwritten with what T24 returned.
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			if (fields != null) {
				// Lists are emptied before they are refilled, so the output replaces the input
				// rather than being added to it. A null list is left as it is.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if (aaPropertyDetails != null) {
				aaPropertyDetails.clear();
			}
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if (aaFields != null) {
				aaFields.clear();
			}
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			if (resourceFields != null) {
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
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// A Response is added and cleanup is asked for on every branch except a retry that has
			// already run, and the unrecognised-exception branch, which turns cleanup off.
			String responseDetailsResponseText = "";

			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one full retry of the whole operation on a fresh runtime.
				// The nested call writes its own outcome into responseDetails after reset() has
				// cleared this attempt.
				if (retryAttempt < 1) {//retry attempt once
					this.cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					inputResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
					// The nested call has already run its own finally block and cleanup, so this
					// frame must not clean up the session a second time.
					shouldCleanup = false;
					// Resetting here lets the next independent call retry again. A second failure
					// inside the nested call sees the value 1 and reports the error instead of
					// recursing.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError( new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof LockManagerException ) {
				// Lock manager errors get the same single retry as a killed session.
				if (retryAttempt < 1) {//retry attempt once
					this.cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					inputResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError( new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails
						.addError(new Response( "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				// For an unknown failure the session is kept and not cleaned up, and only the
				// response text, which already holds the stack trace, is logged.
				shouldCleanup = false;
			}

			// For handled TAFJ failures the exception is logged as well as the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// The finaliser runs on every path, including the early returns after initialisation,
			// and also in each nested retry frame. A failure here only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId ));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// The cleanup error is logged and swallowed, so it can never replace the response
			// already built for the caller.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
