package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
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
	 * Both fields are shared by every call on this instance; reInitialise is set after a cleanup
	 * so the next call rebuilds the session.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Converts the arguments, calls the T24 subroutine, handles the failures and
	 * performs the finalise and cleanup steps.
	 */
	@Override
	public void auditorReviewResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<FieldDefinitions> resourceFields,
			Identifier newState, ResponseDetails responseDetails) {
		// One identifier is attached to every error and warning raised by this call so log entries
		// can be matched to the response.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "\'interactionContext\' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Also stops on any failure the caller already put into responseDetails, not only on the
		// missing context added above.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			try {
				reInitialise();
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
				IdentifierConverter applicationConverterObj = new IdentifierConverter();
				jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
				IdentifierConverter idConverterObj = new IdentifierConverter();
				jVarClient jVarClientId = idConverterObj.toJVarClient(id);
				FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
				jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// From here on, conversion failures are attributed to the output side.
				requestCheck = true;
				loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Tags the first response with this call's identifier; this relies on
					// loadUserSMS having added at least one response when it reports FAILURE.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails });
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());
				// Sign-off happens before the outputs are converted back, so a conversion error
				// after this point does not leave the user signed on.
				signOffUser(responseDetails);
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				idConverterObj.fromJVarClient(id, jVarClientId);
				// The list is refilled from the subroutine's output; clearing it first keeps the
				// caller's original entries from being duplicated.
				if(resourceFields != null) {
					resourceFields.clear();
				}
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// The subroutine's own response details are merged into the caller's object last,
				// after every argument has been copied back.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code;
				// requestCheck becomes true only after all inputs are converted, so a nesting
				// error before that point is reported as an invalid request and one after it as an
				// invalid response.
				if (!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert \'" + parameterFailed
						+ "\' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				// The order of these checks matters if any of these types extend one another; each
				// must be tested before its more general type, which BasicException is placed
				// after.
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
					// Only one retry is allowed: retryAttempt is an instance field, so the nested
					// call sees 1 and reports a killed session instead of recursing again, and the
					// counter is reset to 0 once the nested call returns.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The nested call starts from a cleared response, so errors from the
						// failed attempt do not show up next to the retry's result.
						responseDetails.reset();
						auditorReviewResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
						// The nested call has already finalised and, if needed, cleaned up the
						// session itself, so this outer call must not clean up a second time.
						shouldCleanup = false;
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
					// Same single-retry rule as for a killed session: cleanup, flag
					// re-initialisation, reset the response and call again with the same
					// arguments.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						auditorReviewResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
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
					// Unrecognised exceptions are reported with full detail but leave the session
					// as it is, so no cleanup runs and the log entry carries no exception.
					shouldCleanup = false;
				}
				// Both branches return; the difference is only whether the exception's stack is
				// written to the log.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
					return;
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
			}
		} finally {
			// Runs on every exit path, including the early returns after loadUserSMS or a failed
			// operationInitialise, and also after a nested retry call has already finalised once
			// for its own attempt.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags the session for re-initialisation on the next call, which begins with
				// reInitialise(); a failing cleanup is only logged so it cannot replace the error
				// already recorded.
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
