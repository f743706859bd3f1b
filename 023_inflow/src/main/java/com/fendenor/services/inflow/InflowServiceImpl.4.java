package com.fendenor.services.inflow;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.services.inflow.data.converter.FieldDetailsConverter;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
import com.fendenor.services.inflow.data.converter.T24FieldSourceDetailsConverter;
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
 * Keeps retry state on the instance, so a retry in one call is seen by every call on the same
 * object until it is reset.
 */
public class InflowServiceImpl implements InflowServiceAPI {
	/**
	 * Set after a session failure so the next call rebuilds the TAFJ session before using it.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries for the current call; a value below 1 allows exactly one retry.
	 */
	private int retryAttempt = 0;

	@Override
	public void createInflow(String inflowName,
							 String processName,
							 List<String> inflowAttributes,
							 List<T24FieldSourceDetails> t24FieldSourceDetails,
							 List<FieldDetails> t24FieldDetails,
							 List<FieldDetails> t24ResponseFieldDetails,
							 String componentDetails,
							 String apiDetails,
							 InflowSchema inflowSchema,

							 ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning added here so log lines and
		// response entries can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			//check for reinitialise (reinitialise if the TAFJ session expires)
			reInitialise();

			//key parameters - converting java items to jvar client
			jVarClient jVarClientInflowName = JVarClientUtils.getInstance().toJVar(inflowName);
			jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);
			jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

			T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
			jVarClient jVarClientT24FieldSourceDetails = t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);

			FieldDetailsConverter t24FieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24FieldDetails = t24FieldDetailsConverterObj.toJVarClient(t24FieldDetails);

			FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24ResponseFieldDetails = t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);

			jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);
			jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);

			//REQUEST PART ENDS HERE

			//response handler param
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks that every input has been converted. A later InvalidNestLevelException can
			// then only come from the output conversions, which decides between the request and
			// response error categories below.
			requestCheck = true;

			//Basic Handling starts
			//check and initialise user sms-
			loadUserSMS(responseDetails);

			// The return code must be non-null here, because equals is called on it.
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				//runtime check
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					//T24 request part
					//call T24 subroutine here
					logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.createInflow with params : "
							+ jVarClientInflowName.toString() + ","
							+ jVarClientProcessName.toString() + ","
							+ jVarClientInflowAttributes.toString() + ","
							+ jVarClientT24FieldSourceDetails.toString() + ","
							+ jVarClientT24FieldDetails.toString() + ","
							+ jVarClientT24ResponseFieldDetails.toString() + ","
							+ jVarClientComponentDetails.toString() + ","
							+ jVarClientApiDetails.toString() + ","
							+ jVarClientInflowSchema.toString() + ","
							+ jVarResponseDetails.toString());
					// jVarResponseDetails starts empty and is filled by the subroutine. It is read
					// back only after signOffUser, so moving the conversion earlier changes the
					// order against sign-off.
					getRuntime(responseDetails).callJBC("T24InflowServiceImpl.createInflow",
							jVarClientInflowName,
							jVarClientProcessName,
							jVarClientInflowAttributes,
							jVarClientT24FieldSourceDetails,
							jVarClientT24FieldDetails,
							jVarClientT24ResponseFieldDetails,
							jVarClientComponentDetails,
							jVarClientApiDetails,
							jVarClientInflowSchema,
							jVarResponseDetails);
					logMessage(Level.FINE, "Returned from T24InflowServiceImpl.createInflow with params : "
							+ jVarClientInflowName.toString() + ","
							+ jVarClientProcessName.toString() + ","
							+ jVarClientInflowAttributes.toString() + ","
							+ jVarClientT24FieldSourceDetails.toString() + ","
							+ jVarClientT24FieldDetails.toString() + ","
							+ jVarClientT24ResponseFieldDetails.toString() + ","
							+ jVarClientComponentDetails.toString() + ","
							+ jVarClientApiDetails.toString() + ","
							+ jVarClientInflowSchema.toString() + ","
							+ jVarResponseDetails.toString());
					// Sign-off runs before the outputs are converted, so a conversion error after
					// this point still leaves the user signed off.
					signOffUser(responseDetails);
					//T24 response part
					// convert the response object from JVar client objects
					inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

					// handler section for initiating response converter
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				} /*service initialise*/ else {
					//add error to response
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} /*user sms load failed*/ else {
				// When the user load fails, at least one response must already be present, or this
				// index throws.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} /*conversion error*/ catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String responseDetailsCategory = "";
			// False means the failure happened while building the inputs, before any T24 call.
			if (!requestCheck) {
				responseDetailsCategory = "EB-INVALID.REQUEST";
				responseDetailsResponseText = "Failed to convert 'Input' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			} else {
				responseDetailsCategory = "EB-INVALID.RESPONSE";
				responseDetailsResponseText = "Failed to convert 'Output' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			}
			responseDetails.addError(new Response(responseDetailsCategory, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} /*catch exceptions*/ catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ failure below drops the session after finalise. Only the fallback branch
			// and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retry the operation once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so the caller sees only the
					// retry's outcome.
					responseDetails.reset();
					createInflow(inflowName,
							processName,
							inflowAttributes,
							t24FieldSourceDetails,
							t24FieldDetails,
							t24ResponseFieldDetails,
							componentDetails,
							apiDetails,
							inflowSchema,
							responseDetails);
					// The nested call's own finally has already finalised and, if needed, cleaned
					// up. Cleaning up again here would discard the retry's session.
					shouldCleanup = false;
					// Reset only after the retry returns, so one call never retries more than once
					// but the next call may retry again.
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
				// retry the operation once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createInflow(inflowName,
							processName,
							inflowAttributes,
							t24FieldSourceDetails,
							t24FieldDetails,
							t24ResponseFieldDetails,
							componentDetails,
							apiDetails,
							inflowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions keep the session. The stack trace is already in the response
				// text, so the log entry below omits the exception.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				// Only session-dropping failures log the exception object as well.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including failed initialisation and errors during
			// conversion. A finaliser failure adds a warning and keeps any earlier errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Set before cleanup, so the next call reinitialises even if cleanup throws.
				reInitialise = true;
				// A cleanup failure is logged and swallowed, so it cannot replace the outcome
				// already written to responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
