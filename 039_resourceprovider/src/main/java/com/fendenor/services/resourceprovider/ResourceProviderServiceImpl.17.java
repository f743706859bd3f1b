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

/**
 * Implements the service operation by passing the converted arguments to a T24 subroutine through
 * the TAFJ runtime. The two fields below persist between calls on the same instance, so they carry
 * retry and re-initialise state from one invocation into the next.
 */
public class ResourceProviderServiceImpl implements
		ResourceProviderServiceAPI {

	/**
	 * Set after any cleanup so that the next call re-initialises the runtime before it is used
	 * again.
	 */
	private boolean reInitialise = false;
	/**
	 * Limits SessionKilledException and LockManagerException to a single retry. It is reset to 0
	 * after the retry, so every later call gets its own retry.
	 */
	private int retryAttempt = 0;

	@Override
	public void verifyResource(T24InteractionContext interactionContext,
			Identifier application, Identifier id, List<Field> fields,
			Identifier newState, ResponseDetails responseDetails) {

		// A single id per call tags every error and warning produced by this invocation, including
		// those from a retry's outer frame.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Validate mandatory parameters
		if (interactionContext == null
				|| interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		// Validate mandatory parameters
		if (id == null
				|| id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Stop here if validation failed
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {

			// Re-initialise the TAFJ runtime when a reset was requested
			reInitialise();

			// Convert the parameters for the T24 subroutine
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj
					.toJVarClient(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj
					.toJVarClient(fields);

			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj
					.toJVarClient(newState);
			// This is an empty holder that the subroutine fills with its response details. They
			// are copied into responseDetails at the end of the try block.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the point where input conversion has finished. An InvalidNestLevelException
			// before this line is reported as EB-INVALID.REQUEST, and one after it as
			// EB-INVALID.RESPONSE.
			requestCheck = true;
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The responses that loadUserSMS adds are given this call's id so they can be
				// matched in the logs. This relies on at least one response being present whenever
				// the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.verifyResource with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.verifyResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientFields, jVarClientNewState,
							jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.verifyResource with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted back. A conversion failure
			// from here on is reported as an output error, and the session has already been
			// released.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application,
					jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);

			// The list is emptied so that it holds only the fields returned by T24 and does not
			// keep the input fields alongside them.
			if (fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Retries once by calling this method recursively with the same arguments. The
				// response is reset so the retry's result replaces the failed one. The nested call
				// runs its own finally block, so this frame clears shouldCleanup to avoid cleaning
				// up a second time.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResource(interactionContext, application, id,
							fields, newState, responseDetails);
					// ensures that cleanup is not done again after invoking the
					// method.
					shouldCleanup = false;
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
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single-retry rule as for SessionKilledException above.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResource(interactionContext, application, id,
							fields, newState, responseDetails);
					// ensures that cleanup is not done again after invoking the
					// method.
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
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Exceptions that are not recognised do not trigger a session cleanup. The stack
				// trace is already in the response text, so the log entry below omits the
				// exception.
				shouldCleanup = false;
			}
			// Recognised TAFJ failures are logged together with the exception, so the log keeps
			// the full trace.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// This runs for every exit from the try block, including the early returns after a
			// user-load or initialise failure, and after a successful retry.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}

			// Cleanup failures are only logged, so they never replace the error already placed in
			// responseDetails.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
