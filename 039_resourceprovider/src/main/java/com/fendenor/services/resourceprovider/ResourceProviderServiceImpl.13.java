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
 * Holds retry and re-initialisation state in fields, so one instance is not meant to serve
 * overlapping requests.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	/** Set when the runtime has to be re-initialised before the next call. */
	private boolean reInitialise = false;

	/** Number of retries made for the current request. */
	private int retryAttempt = 0;

	/**
	 * Restores a resource by calling the T24 subroutine
	 * T24ResourceProviderServiceImpl.restoreResource2 and converting the
	 * parameters to and from jVar format.
	 * <P>
	 * On a killed session or a lock manager error the call is retried once.
	 * @param interactionContext
	 *            The interaction context; mandatory.
	 * @param application
	 *            Identifies the application of the resource.
	 * @param id
	 *            Identifies the resource instance.
	 * @param fields
	 *            Field structures that represent the resource.
	 * @param resourceFields
	 *            FieldDefinitions that identify the resource fields.
	 * @param newState
	 *            Identifies the state of the resource.
	 * @param responseDetails
	 *            Structured information about the results from the service execution.
	 */
	@Override
	public void restoreResource2(T24InteractionContext interactionContext, Identifier application, Identifier id,
			List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState,
			ResponseDetails responseDetails) {
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A missing context is recorded as an error instead of thrown; the return-code check below
		// then stops the request before any T24 work.
		if (interactionContext == null || interactionContext.equals("")) {
			String message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", message, requestId));
		}
		// Also stops when the caller passed in responseDetails that already report a failure.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			// Runs before conversion so that a runtime marked for re-initialisation by a failed or
			// retried earlier call is ready before it is used.
			reInitialise();
			// Define variables to hold the response on T24 call
			jVarClient jVarClientInteractionContext;
			jVarClient jVarClientApplication;
			jVarClient jVarClientId;
			jVarClient jVarClientFields;
			jVarClient jVarClientResourceFields;
			jVarClient jVarClientNewState;
			jVarClient jVarResponseDetails;
			// - STEP 1: Convert input data to jVar format
			// interactionContext - InputParam
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);
			// application - InputParam
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClientApplication = applicationConverterObj
					.toJVarClient(application);
			// id - InputParam
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClientId = idConverterObj.toJVarClient(id);
			// fields - InputParam
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			// resourceFields - InputParam
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClientResourceFields = resourceFieldsConverterObj
					.toJVarClient(resourceFields);
			// newState - InputParam
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			// responseDetails - OutputParam
			jVarResponseDetails = jVarClientFactory.get();
			// From here on every input has been converted, so an InvalidNestLevelException is
			// reported as an output conversion failure rather than an input one.
			requestCheck = true;
			// Load the user SMS details
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tag the first response with this request's id so the log entry can be matched to
				// the caller's error.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// operationInitialise - initialises the operation with service handler component
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// - STEP 2: Call T24 subroutine - T24ResourceProviderServiceImpl.restoreResource2
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.restoreResource2 with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.restoreResource2",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientFields, jVarClientResourceFields,
							jVarClientNewState, jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.restoreResource2 with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			// Sign off right after the subroutine returns, before converting results, so result
			// conversion errors do not leave the user signed on.
			signOffUser(responseDetails);
			// - STEP 3: Convert output data to Java format
			// interactionContext - InputParam
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			// application - InputParam
			applicationConverterObj
					.fromJVarClient(application, jVarClientApplication);
			// id - InputParam
			idConverterObj.fromJVarClient(id, jVarClientId);
			// fields - InputParam
			if (fields != null) {
				// The list is refilled from the jVar result, so old entries are removed first to
				// avoid duplicates; a null list is passed on unchanged.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			// resourceFields - InputParam
			if (resourceFields != null) {
				// Cleared for the same reason as fields: the converter appends what T24 returned.
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields,
					jVarClientResourceFields);
			// newState - InputParam
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			// responseDetails - OutputParam
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converting the response last means T24's own errors and warnings are added on top of
			// any already recorded for this request.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException ex) {
			String parameterFailed;
			String code;
			// requestCheck tells apart failures while building the jVar inputs from failures while
			// reading results back.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String message = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ ex.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", message, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String message = "";
			// Every TAFJ-specific failure below leaves the session unusable, so cleanup is the
			// default; only the successful retry paths and the generic branch turn it off.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message,
						requestId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retry recurses into this same method with the same arguments and a reset
					// responseDetails; retryAttempt is already 1 there, so a second killed session
					// inside the retry takes the error branch instead of recursing again.
					this.restoreResource2(interactionContext, application, id, fields, resourceFields,
							newState, responseDetails);
					// The nested call has run its own finally block, including any cleanup it
					// needed, so this outer call must not clean up again.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the guard above holds for the
					// whole retry and the next request starts with a fresh retry budget.
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR", message, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-STOP.RUNTIME.ERROR",
								"FATAL_ERROR", message, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						message, requestId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: cleanup, mark the runtime for
					// re-initialisation, clear earlier errors and run the whole request again
					// once.
					this.restoreResource2(interactionContext, application, id, fields, resourceFields,
							newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							message, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						message, requestId));
			} else if (ex instanceof BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", message, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
				// Unclassified exceptions are reported with their full details but do not tear
				// down the session, unlike the TAFJ-specific cases above.
				shouldCleanup = false;
			}
			// Only failures that trigger cleanup log the exception itself; the generic branch
			// already puts the stack trace into the message.
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Finalisation runs on every path after the try is entered, including early returns
			// and failed initialisation, and a failure here is only a warning.
			if (!this.getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", message, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Mark the runtime for re-initialisation before cleanup, so even if cleanup throws,
			// the next call rebuilds the session.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					// A cleanup error is logged and swallowed so it does not replace the response
					// already built for the caller.
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
