package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	/**
	 * Both fields hold per-instance state shared across calls, so one instance is not meant to
	 * serve concurrent requests.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void validateResource(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, ResponseDetails responseDetails) {
		// One id is used for every error and warning added during this call, so all of them can be
		// traced to the same request.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		String responseDetailsResponseText;
				
		if ((interactionContext == null) || (interactionContext.equals(""))) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// A missing context stops the call here, before any session work, so the finally block is
		// not reached and the finaliser is not called.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		boolean requestCheck = false;
		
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

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set only after every input has been converted, so an InvalidNestLevelException
			// thrown before this point is reported as an input failure and one thrown later as an
			// output failure.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) == false) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResource with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResource", new Object[] {
					jVarClientInteractionContext,
					jVarClientApplication,
					jVarClientId,
					jVarClientFields,
					jVarResponseDetails
				});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResource with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
								
				// The user is signed off before the outputs are converted back, so a conversion
				// failure after this point does not leave the user signed on.
				signOffUser(responseDetails);

				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

				applicationConverterObj.fromJVarClient(application, jVarClientApplication);

				idConverterObj.fromJVarClient(id, jVarClientId);

				// The list is emptied before being refilled from the runtime, so the caller sees
				// only the fields returned by the subroutine, not the request fields plus the
				// returned ones.
				if (fields != null) {
					fields.clear();
				}
				// Called even when fields is null, so the converter must accept a null list.
				fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} else {
				// Reached when loadUserSMS recorded a failure; its first response is tagged with
				// this call's id so the log entry can be matched to the request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		} catch (InvalidNestLevelException e) {
			String code = null;
			String parameterFailed = null;
			if (!requestCheck) {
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
		} catch(Exception ex) {
			responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// retryAttempt is an instance field, so with the check against 1 a session kill is
				// retried at most once per top-level call; a second kill inside the retry is
				// reported as EB-SESSION.KILLED.ERROR.
				if (retryAttempt < 1) {
					// Retry the operation once on a freshly initialised session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the caller's arguments and the reset responseDetails, so
					// any output from the failed attempt is discarded; on return retryAttempt is
					// cleared so the next call may retry again.
					validateResource(interactionContext, application, id, fields, responseDetails);
					// The nested call has already finalised and, if needed, cleaned up its own
					// session, so this outer call must not clean up a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// Same single-retry rule as for a killed session: one fresh session is tried, then
				// the lock manager error is reported.
				if (retryAttempt < 1) {
					// Retry the operation once on a freshly initialised session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResource(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " +
						ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + 
						" - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions leave the session in place; only the known runtime
				// exceptions above mark it for cleanup.
				shouldCleanup = false;
			}
			// When cleanup follows, the exception itself is logged with the stack trace; otherwise
			// only the response text is logged.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());		
			}
		} finally {
			// Runs on every exit path after the try starts, including the early returns, so the
			// finaliser is called even when initialisation failed or the user could not be loaded.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup so the next call rebuilds the session even if
			// cleanup itself throws.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					// A failing cleanup is only logged, so it cannot replace the error already
					// recorded in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}		
	}

}
