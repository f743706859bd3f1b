package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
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

/**
 * Keeps per-instance retry state, so one instance serves one call at a time; concurrent calls on a
 * shared instance would share reInitialise and retryAttempt.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	/**
	 * Set before a retry or after cleanup so the next call re-creates the runtime session;
	 * reInitialise() is invoked first in every attempt.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps retries at one per call: the recursive attempt sees 1 and reports its own failure
	 * instead of recursing again.
	 */
	private int retryAttempt = 0;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#
	 * checkAutoIdSupport(com.fendenor.services.resourceprovider.data.T24InteractionContext
	 * , java.lang.String,
	 * com.fendenor.services.resourceprovider.data.Identifier,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */

	@Override
	public void checkAutoIdSupport(
			T24InteractionContext interactionContext,
			java.lang.String applicationName,
			Identifier isAutoIdSupported,
			ResponseDetails responseDetails) {
		// One id is shared by every Response added in this call, including those from a recursive
		// retry's own id, so errors of one attempt can be correlated in logs.
		String responseDetailsResponseId = UUID.randomUUID().toString();
		String responseDetailsResponseText = "";
		boolean shouldCleanup = false;

		// Both checks run before returning, so a request missing both fields gets two errors in a
		// single response.
		if (interactionContext == null || interactionContext.equals("")) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		}
		if (applicationName == null || applicationName.equals("")) {
			responseDetailsResponseText = "'applicationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		}

		// Relies on addError switching the return code to "FAILURE"; the check also rejects a
		// responseDetails that arrives already failed.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try {
			reInitialise();

			//
			// From service parameters to T24 parameters
			//
			// Convert from soa-framework input objects to T24 jVarClients
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplicationName = JVarClientUtils.getInstance().toJVar(applicationName);
			IdentifierConverter isAutoIdSupportedConverterObj = new IdentifierConverter();
			jVarClient jVarClientIsAutoIdSupported = isAutoIdSupportedConverterObj.toJVarClient(isAutoIdSupported);

			// It's not really an input parameter but still need to convert
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the switch from input conversion to the T24 call, so an
			// InvalidNestLevelException thrown after this point is reported as an output problem.
			requestCheck = true;

			//
			// T24 system call
			//
			// Authenticate user and logon to TAFJ Runtime
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Replaces the info of the first response from the logon step with this call's id
				// so it matches the other errors.
				responseDetails.getResponses()[0].setResponseInfo(responseDetailsResponseId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Invoke Operation Initialise call back
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.checkAutoIdSupport with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplicationName.toString() + "," + jVarClientIsAutoIdSupported.toString() + "," + jVarResponseDetails.toString());
			// Call T24 subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.checkAutoIdSupport", new Object[] {
					jVarClientInteractionContext, jVarClientApplicationName, jVarClientIsAutoIdSupported, jVarResponseDetails
			});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.checkAutoIdSupport with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplicationName.toString() + "," + jVarClientIsAutoIdSupported.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the output conversion, so a conversion failure after this
			// point does not leave the user signed on.
			signOffUser(responseDetails);

			//
			// From T24 output parameters to service output parameters
			//

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// Output values are copied back into the caller's objects, which act as in-out
			// parameters.
			isAutoIdSupportedConverterObj.fromJVarClient(isAutoIdSupported, jVarClientIsAutoIdSupported);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// T24 errors come back through jVarResponseDetails, so the return code is only final
			// after this conversion.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Distinguishes where conversion failed using the flag set just before logon.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			// Every recognised TAFJ exception discards the session; only the unknown-exception
			// branch and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionKilledException) {
				// Session killed and lock-manager failures are the only cases retried, once, with
				// a fresh session.
				if (retryAttempt < 1) {
					//reset the session and  retry the call
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors of the failed attempt so the retry's outcome alone is
					// returned.
					responseDetails.reset();
					checkAutoIdSupport(interactionContext, applicationName, isAutoIdSupported,
							responseDetails);
					// The recursive call has already run its own finally block with its own
					// cleanup decision, so this level must not clean up again.
					shouldCleanup = false;
					//cleanup retryAttempt for next reuse
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					//reset the session and retry the call
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkAutoIdSupport(interactionContext, applicationName, isAutoIdSupported,
							responseDetails);
					shouldCleanup = false;
					//cleanup retryAttempt for next reuse
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				// Unrecognised exceptions keep the session, so the log line omits the stack trace,
				// which is already in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
			// The finally block still runs after this return, including after a retry, so the
			// finaliser runs once per attempt.
			return;
		} finally {
			// Invoke Operation Finalise callback
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Clean up
			if (shouldCleanup) {
				// Flagged before cleanup so the next call re-initialises even if cleanup throws.
				reInitialise = true;
				try {
					// Cleanup failures are logged and swallowed so they do not replace the
					// response already built.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
