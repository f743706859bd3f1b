package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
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
import java.util.UUID;
import java.util.logging.Level;

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	private boolean reInitialise = false;

	/**
	 * Retry attempt = 0 allows for one initial attempt and one retry (if
	 * required)
	 */
	private int retryAttempt = 0;

	/**
	 * Converts the arguments, calls the T24 subroutine
	 * T24ResourceProviderServiceImpl.getResourceAA and maps the results back
	 * into the given lists and response details.
	 * 
	 * @param interactionContext
	 * @param application
	 * @param id
	 * @param aaPropertyDetails
	 * @param aaFields
	 * @param resourceFields
	 * @param responseDetails
	 */
	public void getResourceAA(T24InteractionContext interactionContext, String application, Identifier id,
			java.util.List<AAPropertyDetail> aaPropertyDetails, java.util.List<AAPropertyField> aaFields,
			java.util.List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {

		// One identifier per invocation, attached to every Response this call adds, so all errors
		// and warnings of a request share it.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// A missing interaction context is recorded as a fatal error, and the FAILURE check below
		// then returns before any conversion or T24 call.
		if (interactionContext == null || (interactionContext.equals(""))) {

			String responseDetailsResponseText = "'" + "interactionContext" + "'" + " is a mandatory field";
			responseDetails
					.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));

		}
		// Checks the return code rather than the branch above, so any errors already in the
		// passed-in responseDetails also stop the call here.
		if (responseDetails.getReturnCode().equals("FAILURE")) {

			logMessage(Level.SEVERE, responseDetails.toString());

			return;

		}
		boolean requestCheck = false;
		try {
			reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);

			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

			Identifier tempObjParamId52 = (id);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(tempObjParamId52);

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj
					.toJVarClient(aaPropertyDetails);

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj
					.toJVarClient(resourceFields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Everything before this line converts inputs; an InvalidNestLevelException after this
			// point is reported as an output conversion failure rather than an input failure.
			requestCheck = true;

			// check for authentication
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response from the authentication failure with this request's UUID
				// so the log entry can be matched to it.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getResourceAA " + "with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
							+ "," + jVarClientId.toString() + "," + jVarClientAaPropertyDetails.toString()
							+ "," + jVarClientAaFields.toString() + "," + jVarClientResourceFields.toString()
							+ "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getResourceAA",
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId,
							jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields,
							jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getResourceAA " + "with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
							+ "," + jVarClientId.toString() + "," + jVarClientAaPropertyDetails.toString()
							+ "," + jVarClientAaFields.toString() + "," + jVarClientResourceFields.toString()
							+ "," + jVarResponseDetails.toString());

			// Signs the user off before the outputs are mapped back, so a conversion error after
			// this point does not leave the user signed in.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// The output lists are cleared and then refilled from the subroutine's results, so any
			// entries the caller put in them are replaced. A null list is skipped here and passed
			// to the converter unchanged.
			if (aaPropertyDetails != null)
				aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

			if (aaFields != null)
				aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

			if (resourceFields != null)
				resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {

			String code;
			String parameterFailed;

			// requestCheck tells which side failed. For example, a nesting error in
			// IdentifierConverter.toJVarClient gives EB-INVALID.REQUEST, while one in
			// fromJVarClient after the call gives EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert " + "'" + parameterFailed + "'"
					+ " parameters " + "for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Every recognised TAFJ failure below discards the session in the finally block unless
			// a branch resets this flag.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, " + "cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {

				/*******************************
						Re-trying once and cleaning up the session for reuse
				 *********************************/
				if (retryAttempt < 1) {
					// Releases the failed session before the single retry; after this call
					// retryAttempt is 1, so a second SessionKilledException in the recursive call
					// falls through to the error branch instead of recursing again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors and responses gathered by the failed attempt, so the
					// recursive call starts from an empty ResponseDetails and its own early
					// FAILURE checks do not return at once.
					responseDetails.reset();
					getResourceAA(interactionContext, application, id, aaPropertyDetails, aaFields,
							resourceFields, responseDetails);
					// The recursive call has already run its own finally block, including
					// operationFinalise and any cleanup, so this outer call must not clean up a
					// second time.
					shouldCleanup = false;
					// Resets the counter so the next request on this instance again gets one
					// retry; if the recursive call throws past its own catch, the reset never
					// happens.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, " + "cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, " + "cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof LockManagerException) {

				/***********************************
						Re-trying once and cleaning up the session for reuse
				 *********************************/
				if (retryAttempt < 1) {
					// Same single-retry path as for SessionKilledException: cleanup, count the
					// attempt, force reInitialise, reset the response, then call the method again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getResourceAA(interactionContext, application, id, aaPropertyDetails, aaFields,
							resourceFields, responseDetails);
					// The nested call has finalised and cleaned up on its own, so the outer
					// finally must skip cleanup.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, "
							+ "cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else {

				responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// Unrecognised exceptions keep the session: no cleanup runs, and the full stack
				// trace is already in the response text, so it is logged without the exception
				// object.
				shouldCleanup = false;

			}

			// The exception is passed to the logger only when cleanup will follow.
			if (shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());

			}

		} finally {
			// Runs on every exit after the try is entered, including the early returns for
			// authentication or initialisation failure. A finaliser failure only adds a warning,
			// so the operation's own return code is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing " + "operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}
			if (shouldCleanup) {
				// Makes the next call re-initialise before it uses the runtime again, because the
				// current session is being cleaned up.
				reInitialise = true;
				// A failure during cleanup is only logged, so it cannot hide the error already
				// recorded in responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
