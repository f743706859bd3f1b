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
 * ResourceProviderServiceImpl class implements ResourceProviderServiceAPI
 * operations
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	// Flag to decide to reinitialise the runtime
	private boolean reInitialise = false;

	// Retry attempt to limit retries
	private int retryAttempt = 0;

	@Override
	public void validateResourceAA(T24InteractionContext interactionContext,String application,Identifier id,List<Field> fields,List<AAPropertyDetail> aaPropertyDetails,List<AAPropertyField> aaFields,List<FieldDefinitionsBulk> resourceFields,ResponseDetails responseDetails){

		// For every request a unique UUID is attached to trace
		String uUId = UUID.randomUUID().toString();
		// The default cleanup status for an operation is to not cleanup i.e., no problems reported
		boolean shouldCleanup = false;

		// Request pre-condition checks
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any runtime work when a precondition failed. This relies on addError having
		// switched the return code to FAILURE. The responseDetails passed in must not be null.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Internal flag to determine in which phase the exception occurred in (request/response)
		boolean requestCheck = false;
		try {
			// Rebuilds the runtime when an earlier failure or a retry set reInitialise.
			reInitialise();
			// Perform request conversion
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
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// At this moment, we are dealing with response processing
			requestCheck = true;
			// Process the request
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this request's UUID. This assumes loadUserSMS added
				// at least one response when it reported FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// A false result from the handler is reported as a fatal error without calling the
			// subroutine; finally still runs the finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Logs the converted parameters before the call; the log after the call shows the same
			// objects as the subroutine modified them.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceAA with params : " + jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
			// Invoke the subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResourceAA", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientAaPropertyDetails,jVarClientAaFields,jVarClientResourceFields,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceAA with params : " + jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
			// Signs the user off before the outputs are converted, so a conversion failure after
			// this point does not leave the session signed on.
			signOffUser(responseDetails);
			// Convert output parameters and return them
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The lists are in/out parameters. They are emptied before conversion so that the
			// subroutine's output replaces the caller's input instead of being appended to it. A
			// null list is passed to the converter as it is.
			if (aaPropertyDetails != null) {
				aaPropertyDetails.clear();
			}

			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if (aaFields != null) {
				aaFields.clear();
			}

			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			if (resourceFields != null) {
				resourceFields.clear();
			}

			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// The code and text differ only by phase; both use a FATAL_ERROR severity and no
			// cleanup, since the runtime itself did not fail.
			String parameterFailed = null;
			String code = null;
			// requestCheck is still false while the inputs are being converted. It turns true just
			// before sign-on, so a nesting failure at that point is reported as an input problem
			// and a later one as an output problem.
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
			shouldCleanup = true;
			// Session, runtime, database, lock and statement failures mark the session for cleanup
			// in finally so that the next call starts from a fresh runtime.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only a killed session and a lock manager error are retried, once, after
				// cleanup() runs and the runtime is flagged for reinitialisation.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same argument lists and the same responseDetails, which
					// was reset just above. The nested call also runs its own finally block before
					// this one runs again, so the finaliser is called twice on this path.
					validateResourceAA(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
					// we shouldn't cleanup since this has been retried
					shouldCleanup = false;
					// The counter is an instance field, so it must go back to zero after the
					// single retry; otherwise every later call on this instance would skip the
					// retry. If the nested call throws the same exception, retryAttempt is already
					// 1 and it reports the error instead of recursing again.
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
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceAA(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
					// we shouldn't cleanup since this has been retried
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else 	if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else 	if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex+
						" - Class : "+ ex.getClass()+
						" - Cause : " +  ex.getCause() +
						" - Message : "+ ex.getMessage() +
						" - LocalizedMessage : "+ ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unrecognised exception is reported with its full stack trace in the response
				// text. The session is left in place, so it is neither cleaned up nor
				// reinitialised.
				shouldCleanup = false;
			}

			// Only exceptions that lead to cleanup are logged with their throwable. Other failures
			// log just the response text.
			if (shouldCleanup) logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Runs on every exit path, including the early returns after the precondition, sign-on
			// and initialise checks and the single retry's own nested call. A finaliser failure
			// only adds a warning, so a successful result keeps its success status.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING" , responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Force the runtime to be reinitialised on next use
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A cleanup failure is only logged and must not replace the error already
					// recorded in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
