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
	 * Instance state shared across calls: reInitialise asks the next call to rebuild the runtime
	 * session, and retryAttempt limits each request to a single retry. Both are plain fields, so
	 * concurrent calls on one instance would see each other's values.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Business logic to retrieve T24 runtime mapping details
	 * 
	 * <p>
	 * Returns details of the T24 file that a given resource is mapped to
	 * </p>
	 * 
	 * @param interactionContext
	 *            For providing input user authentication parameters
	 * @param resourceName
	 *            Name of the T24 mapped resource holding role
	 * @param id
	 *            Identifier for the T24 runtime meta data
	 * @param fields
	 *            Array of “Field” carrying field names to process
	 * @param resourceFields
	 *            Array of “Field Definition” representing metadata details the
	 *            T24 runtime
	 * @param responseDetails
	 *            Response structure (output) containing full status of the
	 *            operation
	 */
	@Override
	public void getRunTimeMetaData(T24InteractionContext interactionContext, Identifier resourceName, Identifier id,
			List<Field> fields, List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {
		// A single UUID is stamped on every error and warning produced by this call, so that
		// entries from one request can be correlated in the logs.
		String uUId = UUID.randomUUID().toString();
		String code = "";
		String message = "";
		String parameterFailed = "";
		boolean shouldCleanup = false;
		if (interactionContext == null || interactionContext.equals("")) {
			message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, uUId));
		}
		if (resourceName == null || resourceName.equals("")) {
			message = "'resourceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, uUId));
		}
		// Both mandatory checks run before returning, so a caller that omits both gets two errors
		// in a single response, each carrying the same UUID.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure rather than an input one, because all input parameters have been converted.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Only the first response receives the request UUID, so the code expects
				// loadUserSMS to have added at least one response when it reports FAILURE.
				Response resonse[] = responseDetails.getResponses();
				resonse[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// operationCallback
			boolean operationInit = getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties());
			if (!operationInit) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getRunTimeMetaData with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getRunTimeMetaData",
					new Object[] { jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields,
							jVarClientResourceFields, jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getRunTimeMetaData with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// Signs off before the output is converted back, so a conversion failure after this
			// point is reported as an output error but does not leave the user signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The caller's lists are filled in place with the values returned from T24; they are
			// cleared first so the converted results replace the request values instead of being
			// appended to them.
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
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which direction of conversion failed: false means building the
			// request parameters failed before the T24 call.
			if (requestCheck == false) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			message = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", message, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			message = "";
			// Recognised TAFJ runtime failures mark the session for cleanup in the finally block,
			// so that the next call on this instance starts with a reinitialised runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message,
						uUId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries the whole operation once on the same responseDetails, which was
					// reset just above, so errors from the first attempt do not leak into the
					// result; retryAttempt is an instance field, so the nested call sees 1 and
					// will not retry again.
					getRunTimeMetaData(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
					// The nested call has already run its own finally block and cleanup if needed,
					// so this outer invocation must not clean up a second time.
					shouldCleanup = false;
					// Resets the counter so the next request on this instance may retry once
					// again; the reset happens only after the nested call has returned.
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", message, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: clean up, force reinitialisation,
					// reset the response and call again with the original arguments.
					getRunTimeMetaData(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", message, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message,
						uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
				// An unknown exception does not reset the session, and it is logged without the
				// throwable because the stack trace is already in the message.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally { // operationCallback
			// Runs on every path, including the early returns after validation of the context has
			// passed and after a failed retry; a false result only adds a warning and never turns
			// a success into a failure.
			boolean operationFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!operationFinalise) {
				message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// reInitialise is set before cleanup, so even if cleanup throws, the next call still
			// reinitialises; a cleanup failure is only logged and never reaches the caller.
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
