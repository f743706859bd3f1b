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
 * Adapter that converts Java arguments to jVarClient values, runs the T24 subroutine
 * T24InflowServiceImpl.updateInflow and maps results and TAFJ failures into ResponseDetails.
 * Instances hold mutable retry state, so one instance must not serve concurrent calls.
 */
public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * Set after a failed or retried call so the next reInitialise() call in updateInflow can
	 * rebuild the session.
	 */
	private boolean reInitialise = false;

	/**
	 * Caps the session-killed and lock-manager retries at one nested call. It is reset to 0 once
	 * that nested call returns.
	 */
	private int retryAttempt = 0;

	
	/**
	 * Results come back only through the mutable arguments: inflowSchema is refilled from the
	 * subroutine output and responseDetails collects the return code, errors and warnings. Nothing
	 * is thrown to the caller.
	 */
	@Override
	public void updateInflow(String inflowName, String processName,
			List<String> inflowAttributes,
			List<T24FieldSourceDetails> t24FieldSourceDetails,
			List<FieldDetails> t24FieldDetails,
			List<FieldDetails> t24ResponseFieldDetails, String componentDetails,
			String apiDetails, InflowSchema inflowSchema,
			ResponseDetails responseDetails) {

		// One id per invocation, attached to every error or warning added here so log lines and
		// responses can be correlated.
		String uUId = UUID.randomUUID().toString();
		// Decides both whether the exception is logged with its stack trace and whether the
		// finally block tears the session down.
		boolean shouldCleanup = false;
		// Stays false while the inputs are converted, so an InvalidNestLevelException before the
		// call is reported as a request error and one after it as a response error.
		boolean requestCheck = false;

		try {

			/** ReInitialise if relevant
			*/
			reInitialise();


			/** Prepare request data
			*/
			
			jVarClient jVarClientInflowName =  JVarClientUtils.getInstance().toJVar(inflowName );
			jVarClient jVarClientProcessName =  JVarClientUtils.getInstance().toJVar(processName );
			jVarClient jVarClientInflowAttributes =  JVarClientUtils.getInstance().toJVar(inflowAttributes );
			T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
			jVarClient jVarClientT24FieldSourceDetails = t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);
			FieldDetailsConverter t24FieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24FieldDetails = t24FieldDetailsConverterObj.toJVarClient(t24FieldDetails);
			FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24ResponseFieldDetails = t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);
			jVarClient jVarClientComponentDetails =  JVarClientUtils.getInstance().toJVar(componentDetails );
			jVarClient jVarClientApiDetails =  JVarClientUtils.getInstance().toJVar(apiDetails );
			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);
			// Empty holder for the subroutine's response details; it is read back into
			// responseDetails after the call.
			jVarClient jVarResponseDetails =   jVarClientFactory.get();

			/**
			 * Notify start of request
			 */
			requestCheck = true;
			// Must run before the FAILURE check below, which reads the return code this call
			// leaves in responseDetails. getResponses()[0] assumes a FAILURE result carries at
			// least one response.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// On failure this returns early, but the finally block still calls operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			/**
			 * Invoke target JBC 
			 */
			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.updateInflow with params : "+jVarClientInflowName.toString()+","+jVarClientProcessName.toString()+","+jVarClientInflowAttributes.toString()+","+jVarClientT24FieldSourceDetails.toString()+","+jVarClientT24FieldDetails.toString()+","+jVarClientT24ResponseFieldDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientApiDetails.toString()+","+jVarClientInflowSchema.toString()+","+jVarResponseDetails.toString());
			// The argument order must match the subroutine's parameter list. The subroutine
			// updates the jVarClient holders in place, and they are converted back below.
			this.getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.updateInflow",
					jVarClientInflowName,jVarClientProcessName,jVarClientInflowAttributes,jVarClientT24FieldSourceDetails,jVarClientT24FieldDetails,jVarClientT24ResponseFieldDetails,jVarClientComponentDetails,jVarClientApiDetails,jVarClientInflowSchema,jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24InflowServiceImpl.updateInflow with params : "+jVarClientInflowName.toString()+","+jVarClientProcessName.toString()+","+jVarClientInflowAttributes.toString()+","+jVarClientT24FieldSourceDetails.toString()+","+jVarClientT24FieldDetails.toString()+","+jVarClientT24ResponseFieldDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientApiDetails.toString()+","+jVarClientInflowSchema.toString()+","+jVarResponseDetails.toString());

			/**
			 * Sign off if relevant
			 */
			 signOffUser(responseDetails);

			/** Translate the result
			 */
			 
			inflowSchemaConverterObj.fromJVarClient(inflowSchema,jVarClientInflowSchema);
			// Response details are read back last, so the subroutine's outcome overwrites anything
			// set before the call.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

		}catch (InvalidNestLevelException e) {
		
			String parameterFailed;
			String code;
			// requestCheck is set only after every input conversion, so a nesting failure before
			// that point belongs to the input side.
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		}catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Assumes every TAFJ failure leaves the session unusable. Only the catch-all branch
			// and a successful retry clear this flag.
			shouldCleanup = true;
			
			/** handle session expired exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.TIMEOUT.ERROR
			 *
			 */
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle session logoff exception
			 * EXCEPTION - EB-SESSION.LOGOFF.ERROR
			 *
			 */
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle session killed exception
			 * EXCEPTION - EB-SESSION.KILLED.ERROR
			 *
			 */
			} else if (ex instanceof SessionKilledException) {
				// A single retry through recursion: clean the session, mark it for
				// re-initialisation and reset the response before calling again. The nested call's
				// own finally also finalises and may clean up, and this outer finally runs
				// operationFinalise again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					this.updateInflow(inflowName,processName,inflowAttributes,t24FieldSourceDetails,t24FieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,responseDetails);
					// The nested call has already handled its own outcome, so this frame must not
					// clean up the session a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle database runtime exception
			 * EXCEPTION - EB-DATABASE.RUNTIME.ERROR
			 *
			 */
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle lock manager exception
			 * EXCEPTION - EB-LOCK.MANAGER.ERROR
			 *
			 */
			} else if (ex instanceof LockManagerException) {
				// Same one-time retry as the session-killed case, applied to lock-manager
				// failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					this.updateInflow(inflowName,processName,inflowAttributes,t24FieldSourceDetails,t24FieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}

			/** handle statement runtime exception
			 * EXCEPTION - EB-STATEMENT.RUNTIME.ERROR
			 *
			 */
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle basic exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.ERROR
			 *
			 */
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle API session expired exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.TIMEOUT.ERROR
			 *
			 */
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle missing subroutine runtime exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.ERROR
			 *
			 */
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else {
				responseDetailsResponseText =  "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				shouldCleanup = false;
			}

			/** log the error
			 *
			 */
			if (shouldCleanup) {

				// Passing the exception adds its stack trace to the log; the catch-all branch
				// already put it in the text.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
			

		}finally {
			// Runs on every path, including the early returns and nested retries. A finaliser
			// failure is added only as a warning and does not replace the main result.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {

				// Set before cleanup so the session is rebuilt on the next call even if cleanup
				// throws.
				reInitialise = true;
				// A cleanup failure is logged and swallowed, so it cannot hide the response
				// already built.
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
