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

/**
 * Holds retry and re-initialisation state on the instance, so one call's failure changes how the
 * next call on this object starts.
 */
public class ResourceProviderServiceImpl implements
		ResourceProviderServiceAPI {

	/**
	 * Set after a session cleanup or before a retry, so that reInitialise() at the start of the
	 * next call can rebuild the session.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the retries for killed sessions and lock manager errors at one. It goes back to 0 after
	 * the retried call returns.
	 */
	private int retryAttempt = 0;
	
	@Override
	public void restoreResource(T24InteractionContext interactionContext,
			Identifier application, Identifier id, Identifier newState,
			ResponseDetails responseDetails) {
		// TAFJ correlation ID
	    String uUId = UUID.randomUUID().toString();
	    boolean shouldCleanup = false;
		// A missing context only records an error here. The FAILURE check below is what stops the
		// call.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";

			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		String returnCode = responseDetails.getReturnCode();

		// This return comes before the try block, so operationFinalise in the finally block does
		// not run for a rejected request.
		if (returnCode.equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Becomes true once all inputs are converted. A later InvalidNestLevelException is then
		// reported as an output conversion failure, not an input one.
		boolean requestCheck = false;

		try {
			reInitialise();

			// Create instance of converter object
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
			requestCheck = true;

			loadUserSMS(responseDetails);

			// On failure this assumes loadUserSMS added at least one response, since it tags entry
			// 0 with the correlation ID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Adding jVar unique ID to the response
				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Returns from this point on still pass through the finally block, so
			// operationFinalise always runs after a failed initialise.
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.restoreResource"
							+ " with params : "
							+ jVarClientInteractionContext.toString()
							+ ","
							+ jVarClientApplication.toString()
							+ ","
							+ jVarClientId.toString()
							+ ","
							+ jVarClientNewState.toString()
							+ ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.restoreResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientNewState, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.restoreResource"
							+ " with params : "
							+ jVarClientInteractionContext.toString()
							+ ","
							+ jVarClientApplication.toString()
							+ ","
							+ jVarClientId.toString()
							+ ","
							+ jVarClientNewState.toString()
							+ ","
							+ jVarResponseDetails.toString());

			// The user is signed off before the converters copy results back into the caller's
			// objects. A conversion error after this point does not repeat the sign-off.
			signOffUser(responseDetails);

			// Extracting response converter object
			interactionContextConverterObj.fromJVarClient(interactionContext,
					jVarClientInteractionContext);
			applicationConverterObj
					.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
					responseDetails,
					jVarResponseDetails);

			// Exception handling from converter class
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// Uses requestCheck to tell whether conversion failed while building the request or
			// while reading the reply.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24 - "
					+ "InvalidNestLevelException : " + e.getMessage();

			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

			// TAFJ exception handling
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ exception leads to a session cleanup. Only the unrecognised
			// branch turns this off.
			shouldCleanup = true;
			// The instanceof checks run in order and the first match wins. Keep specific types
			// ahead of BasicException so their own error codes are not replaced by the generic
			// one.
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
				// This is the first failure, so clean up, reset the response and run the whole
				// operation again with the same arguments. The nested call does its own cleanup
				// and finalise, so this level skips cleanup afterwards. operationFinalise
				// therefore runs once per level.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears errors from the failed attempt so that only the retry's outcome is
					// reported.
					responseDetails.reset();
					restoreResource(interactionContext, application, id, newState,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager errors get the same single retry as killed sessions.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					restoreResource(interactionContext, application, id, newState,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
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
				// Unrecognised exception: report its full details
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// For unknown exceptions the session is kept as it is and is not marked for
				// re-initialisation.
				shouldCleanup = false;
			}

			// Cleanup cases log with the exception attached and leave the actual cleanup to the
			// finally block.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}

			logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// This runs on every path after the try starts, including the early returns and the
			// retry paths. A finalise failure only adds a warning, so an earlier result or error
			// is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Setting reInitialise before cleanup means the next call re-initialises even if
			// cleanup throws. An exception from cleanup is logged but not added to the response.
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
