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
 * Adapter that validates the request, converts its arguments to jVarClient values, runs the
 * matching T24 routine and maps every failure to an error Response in the caller's
 * ResponseDetails. The retryAttempt and reInitialise fields carry state between calls, so one
 * instance must not serve concurrent calls.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	private static final String FATAL_ERROR = "FATAL_ERROR";
	private static final String RESPONSE = "Output";
	private static final String EB_INVALID_RESPONSE = "EB-INVALID.RESPONSE";
	private static final String REQUEST = "Input";
	private static final String EB_INVALID_REQUEST = "EB-INVALID.REQUEST";
	private static final String EB_OPERATION_INVOCATION_TIMEOUT_ERROR = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
	private static final String EB_SESSION_LOGOFF_ERROR = "EB-SESSION.LOGOFF.ERROR";
	private static final String EB_SESSION_KILLED_ERROR = "EB-SESSION.KILLED.ERROR";
	private static final String EB_STOP_RUNTIME_ERROR = "EB-STOP.RUNTIME.ERROR";
	private static final String EB_DATABASE_RUNTIME_ERROR = "EB-DATABASE.RUNTIME.ERROR";
	private static final String EB_LOCK_MANAGER_ERROR = "EB-LOCK.MANAGER.ERROR";
	private static final String EB_STATEMENT_RUNTIME_ERROR = "EB-STATEMENT.RUNTIME.ERROR";
	private static final String EB_OPERATION_INVOCATION_ERROR = "EB-OPERATION.INVOCATION.ERROR";
	private static final String EB_SERVICE_CALLBACK_FINALISE_FAILED = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
	private static final String EB_MANDATORY_FIELD_MISSING = "EB-MANDATORY.FIELD.MISSING";
	private static final String WARNING = "WARNING";
	private static final String EMPTY_STRING = "";
	/**
	 * Set to true after a session fault or before a retry so the following reInitialise() call can
	 * rebuild the runtime before it is used again.
	 */
	private boolean reInitialise = false;

	/**
	 * Limits session-killed and lock-manager retries to one nested call. It goes back to 0 once
	 * that nested call returns.
	 */
	private int retryAttempt = 0;

	/** This operation is used to give a default deal structure when we invoke new. */
	@Override
	public void getNewDeal(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, ResponseDetails responseDetails) {
		// One id per call, attached to every Response added below so log entries and returned
		// errors can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Both mandatory checks run before returning, so a request missing both fields reports two
		// errors rather than one.
		if(interactionContext == null || interactionContext.equals(EMPTY_STRING)) {

			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response(EB_MANDATORY_FIELD_MISSING, FATAL_ERROR, responseDetailsResponseText, uUId));
		}
		if(application == null || application.equals(EMPTY_STRING)) {

			String responseDetailsResponseText = "'application' is a mandatory field";
			responseDetails.addError(new Response(EB_MANDATORY_FIELD_MISSING, FATAL_ERROR, responseDetailsResponseText, uUId));
		}

		// Relies on addError having switched the return code to "FAILURE". Nothing has been
		// initialised yet, so this return skips the finally block's finalise callback and cleanup.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			// Log errors if any
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Tells the InvalidNestLevelException handler whether the request or the response
		// conversion failed.
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert the data using respective Converter class
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Request conversion done; a later conversion failure concerns the response
			requestCheck = true;

			// The user session is loaded only after every argument converts, so a malformed
			// request never opens a session.
			loadUserSMS(responseDetails);

			// If error occurs while loading system resources
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes the load added at least one Response. Index 0 is that first entry, and
				// it receives this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation initialise callback call
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			// Continue as no errors found

			// Call T24 service routine.
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getNewDeal with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getNewDeal", new Object[]{jVarClientInteractionContext,
					jVarClientApplication, jVarClientId, jVarClientFields, jVarResponseDetails});
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getNewDeal with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the results are copied back, so a conversion failure after
			// this point is reported as an invalid response on a session that is already signed
			// off.
			signOffUser(responseDetails);
			// Convert the data using respective Converter
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// Emptying the caller's list first stops the returned fields from being appended to
			// the fields that were sent.
			if(fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}// end of try
		catch(InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// Example: a failure inside FieldConverter.toJVarClient reports "Input" with
			// EB-INVALID.REQUEST, and a failure inside fromJVarClient reports "Output" with
			// EB-INVALID.RESPONSE. This path leaves shouldCleanup false, so the session is kept.
			if(!requestCheck) {
				parameterFailed = REQUEST;
				code = EB_INVALID_REQUEST;
			} else {
				parameterFailed = RESPONSE;
				code = EB_INVALID_RESPONSE;
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, FATAL_ERROR, responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		} // end of catch for InvalidNestLevelException
		catch(Exception ex) {

			String responseDetailsResponseText = EMPTY_STRING;
			// Every listed TAFJ fault leaves the session unusable, so cleanup is the default. Only
			// the catch-all branch and a successful retry clear it.
			shouldCleanup = true;

			// Subclass checks must come before their supertypes because the first match wins. Any
			// exception that is also a BasicException has to be tested before the BasicException
			// branch.
			if(ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_TIMEOUT_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_SESSION_LOGOFF_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof SessionKilledException) {
				// The first time the session is killed, the session is discarded, the response is
				// reset and the whole operation runs once more on a fresh session. The nested
				// call's finally has already done its own finalise and cleanup, so this frame
				// turns shouldCleanup off. This frame's finally still calls operationFinalise a
				// second time.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNewDeal(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response(EB_SESSION_KILLED_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				}

			} else if(ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_STOP_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_DATABASE_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof LockManagerException) {
				// Same single retry as for a killed session. The recursion depth is at most two
				// calls because retryAttempt is checked before it is incremented.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNewDeal(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response(EB_LOCK_MANAGER_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				}

			} else if(ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_STATEMENT_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_TIMEOUT_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else {

				// Unknown errors include the full stack trace in the response text. The session is
				// kept, so only the message is logged, without the exception.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				shouldCleanup = false;
			} // end of else

			// Session faults log the exception itself. Other cases log only the response text.
			if(shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());

			}// end of else
		} // end of catch - for Exceptions
		finally {
			// Operation finalise callback call
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {

				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(EB_SERVICE_CALLBACK_FINALISE_FAILED, WARNING, responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			//CLEANUP
			if(shouldCleanup) {
				// Marks the runtime for rebuilding before cleanup runs, so the next call rebuilds
				// it even if cleanup throws. A cleanup failure is only logged so it cannot hide
				// the operation's own error.
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		} // end of finally
	}


}
