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
	 * This flag is set after a cleanup so that the next call rebuilds the session first.
	 */
	private boolean reInitialise = false;
	/**
	 * This counts retries already made for the current request. It is 0 whenever no retry is in
	 * progress.
	 */
	private int retryAttempt = 0;

	@Override
	public void inputResource(T24InteractionContext interactionContext, Identifier application,
			Identifier inputResourceID, List<Field> field, Identifier newState, ResponseDetails responseDetails) {
		// This id is attached to every error and warning produced by this call so that log entries
		// can be matched to the response.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Execute a simple check to ensure that required parameters are set.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// This also stops the call when the caller passes in responseDetails that already hold a
		// failure, not only when the check above fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			try {
				// This picks up the reInitialise flag that a previous cleanup or retry set on this
				// instance.
				reInitialise();
				// Convert the input parameters to JVarClient
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient jVarClientInteractionContext = interactionContextConverterObj
						.toJVarClient(interactionContext);
				IdentifierConverter applicationConverterObj = new IdentifierConverter();
				jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
				IdentifierConverter inputResourceIDConverterObj = new IdentifierConverter();
				jVarClient jVarClientInputResourceID = inputResourceIDConverterObj.toJVarClient(inputResourceID);
				FieldConverter fieldConverterObj = new FieldConverter();
				jVarClient jVarClientField = fieldConverterObj.toJVarClient(field);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// From this point a conversion failure is reported as EB-INVALID.RESPONSE instead
				// of EB-INVALID.REQUEST.
				requestCheck = true;
				// Load the user SMS
				this.loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// When loadUserSMS fails it is expected to have added at least one response;
					// that first response is tagged with this call's id.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if (!getServiceHandler().operationInitialise(this.getRuntime(responseDetails),
						this.getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// Calling the T24 inputResource subroutine `T24ResourceProviderServiceImpl.inputResource`
				logMessage(Level.FINE,
						"Calling T24 subroutine T24ResourceProviderServiceImpl.inputResource with params : "
								+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
								+ "," + jVarClientInputResourceID.toString() + "," + jVarClientField.toString() + ","
								+ jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
				this.getRuntime(responseDetails)
						.callJBC("T24ResourceProviderServiceImpl.inputResource", new Object[] {
								jVarClientInteractionContext, jVarClientApplication, jVarClientInputResourceID,
								jVarClientField, jVarClientNewState, jVarResponseDetails });
				logMessage(Level.FINE,
						"Returned from T24ResourceProviderServiceImpl.inputResource with params : "
								+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
								+ "," + jVarClientInputResourceID.toString() + "," + jVarClientField.toString() + ","
								+ jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
				// Sign-off comes before the output conversions. If a conversion then throws
				// InvalidNestLevelException, requestCheck is already true, so the error is
				// reported as an output failure.
				this.signOffUser(responseDetails);
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				inputResourceIDConverterObj.fromJVarClient(inputResourceID, jVarClientInputResourceID);
				// The list is emptied before conversion so the entries returned from T24 replace
				// the caller's entries instead of being appended to them. A null list is skipped
				// and passed through as null.
				if (field != null) {
					field.clear();
				}
				fieldConverterObj.fromJVarClient(field, jVarClientField);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
			catch (InvalidNestLevelException e) {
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
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				//Flag the session for cleanup.
				shouldCleanup = true;

				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					//Attempt to reinitialize & retry once.
					if (retryAttempt < 1) {
						this.cleanup();
						this.retryAttempt += 1;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The earlier failure's entries are dropped so the retried call decides
						// the final return code.
						responseDetails.reset();
						// Retry path: the session is cleaned up, reInitialise is set and the whole
						// operation runs again through a recursive call on the same inputs.
						// retryAttempt caps this at one extra call per outer request, so a second
						// SessionKilledException goes to the else branch instead of recursing
						// again.
						this.inputResource(interactionContext, application, inputResourceID, field, newState,
								responseDetails);
						// The nested call runs its own finally block, including its own finaliser
						// and cleanup. Clearing the flag here stops the outer finally from
						// cleaning up a second time.
						shouldCleanup = false;
						// Resetting the counter lets the next request on this instance retry once
						// again. The counter is an instance field, so calls running at the same
						// time on one instance share it.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						this.cleanup();
						this.retryAttempt += 1;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// This mirrors the SessionKilledException branch. The counter and
						// reInitialise are shared between both retry paths, so only one retry
						// happens per request whichever of the two errors occurs.
						this.inputResource(interactionContext, application, inputResourceID, field, newState,
								responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
							+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
							+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// An unclassified exception is reported with its full stack trace in the text
					// and does not trigger session cleanup. The session is only torn down for the
					// TAFJ exception types listed above.
					shouldCleanup = false;
				}

				//Log the exception, with a stacktrace when the session is cleaned up.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			}
		} catch (Throwable e) {
			//Rethrow the throwable; the finaliser and cleanup still run.
			throw (e);
		} finally {
			//Execute operation finaliser.
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			//Clean up the session. This is done after the finaliser has been executed.
			if (shouldCleanup) {
				// Cleanup runs after the finaliser so the finaliser still has a live runtime.
				// reInitialise makes the next call on this instance set the session up again. A
				// failure during cleanup is only logged, so it cannot hide the original error.
				this.reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
