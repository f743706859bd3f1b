package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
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
import java.util.UUID;
import java.util.logging.Level;

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Auditor review process.
	 * Calls T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResource.
	 * @param interactionContext The T24InteractionContext object containing information about user and session identifiers.
	 * @param application The application identifier.
	 * @param id The record identifier.
	 * @param newState The new state identifier.
	 * @param responseDetails Receives the errors, warnings and results of the call.
	 */
	@Override
	public void auditorReviewResource(T24InteractionContext interactionContext, Identifier application,
			Identifier id, Identifier newState, ResponseDetails responseDetails) {
		// One identifier per call ties together every error and warning raised in this invocation.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		// Check parameters passed from calling program for null
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Return the invalid Response details if any of the mandatory values
		// are missing
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			reInitialise();
			// Marshal all parameters
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj
					.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj
					.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on a conversion failure is reported as an output error.
			requestCheck = true;

			// Load the user
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the first response with this call's UUID so the log entry can be matched
				// to the error returned to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Having loaded the user, call operation initialise
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResource with params : " 
							+ jVarClientInteractionContext.toString() 
							+ "," + jVarClientApplication.toString() 
							+ "," + jVarClientId.toString() 
							+ "," + jVarClientNewState.toString() 
							+ "," + jVarResponseDetails.toString());
			
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.auditorReviewResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientNewState, jVarResponseDetails });
			
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.auditorReviewResource with params : " 
							+ jVarClientInteractionContext.toString() 
							+ "," + jVarClientApplication.toString() 
							+ "," + jVarClientId.toString() 
							+ "," + jVarClientNewState.toString() 
							+ "," + jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are de-marshalled, so the converted values
			// come from the jVarClient copies already returned.
			signOffUser(responseDetails);

			// De-marshal all parameters
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application,
					jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's errors, warnings and results are merged into the caller's
			// responseDetails, which may already hold entries from earlier steps.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Return invalid nest level errors
			String parameterFailed;
			String code;
			// requestCheck turns true only once every parameter has been marshalled, so a
			// nest-level failure before that is blamed on the input and one afterwards on
			// de-marshalling the output.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			// Map specific TAFJ exceptions to error responses; session killed
			// and lock manager errors are retried once
			String responseDetailsResponseText = "";
			// By default every mapped TAFJ failure discards the session in finally so a later
			// request starts fresh.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					// The killed session is torn down before retrying, and reInitialise is set so
					// reInitialise() at the start of the retry can rebuild it.
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retry state lives on the instance, so the recursive call below sees
					// retryAttempt at 1 and reports a second failure instead of recursing again;
					// this assumes one call at a time per instance.
					auditorReviewResource(interactionContext, application, id, newState, responseDetails);
					// The recursive call ran its own finally block (finalise and any cleanup), so
					// this outer call must not clean up the session a second time.
					shouldCleanup = false;
					// Reset only after the retry returns, so the next independent request again
					// gets one retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session; responseDetails was reset above
					// so errors from the failed attempt do not appear in the retry's result.
					auditorReviewResource(interactionContext, application, id, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error"
						+ " - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unmapped exceptions leave the session in place: no cleanup in finally, and the
				// log line omits the exception because its details are already in the response
				// text.
				shouldCleanup = false;
			}
			// Failures marked for cleanup log the full exception as well.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit after the mandatory-field check, including early returns and
			// failures before operationInitialise; a finaliser failure adds only a warning, so the
			// return code set by the call is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Marks the session for rebuild before cleanup, so the next request re-initialises
			// even if cleanup itself throws.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
