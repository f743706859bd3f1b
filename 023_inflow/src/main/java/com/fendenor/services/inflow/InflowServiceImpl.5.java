package com.fendenor.services.inflow;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24ObjectDetails;
import com.fendenor.services.inflow.data.converter.FieldDetailsConverter;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
import com.fendenor.services.inflow.data.converter.T24ObjectDetailsConverter;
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
 * The TAFJ service implementation
 */
public class InflowServiceImpl implements InflowServiceAPI {
	/**
	 * These are instance fields, so the retry counter and the reinitialise flag are shared by
	 * every call made on this object, including the nested retry call.
	 */
	private boolean reInitialise = false;
    private int retryAttempt = 0;
	@Override
	public void readInflow(String recordId, List<String> processName,
			List<String> languageList, List<String> inflowAttributes,
			List<T24ObjectDetails> t24ObjectDetails,
			List<FieldDetails> fieldDetails,
			List<FieldDetails> responsefieldDetails,
			List<String> componentDetails, List<String> apiDetails,
			InflowSchema inflowSchema, ResponseDetails responseDetails) {

		// unique identifier for request
        String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// set once the request parameters have been converted
        boolean requestCheck = false;

		try {

			// reInitialise() runs before any conversion, so a session that an earlier call marked
			// for rebuilding is ready before this request uses it.
			reInitialise();

			jVarClient jVarClientRecordId = JVarClientUtils.getInstance().toJVar(recordId);

			jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);

			jVarClient jVarClientLanguageList = JVarClientUtils.getInstance().toJVar(languageList);

			jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

			com.fendenor.services.inflow.data.converter.T24ObjectDetailsConverter t24ObjectDetailsConverterObj = new T24ObjectDetailsConverter();
			jVarClient jVarClientT24ObjectDetails = t24ObjectDetailsConverterObj.toJVarClient(t24ObjectDetails);

			com.fendenor.services.inflow.data.converter.FieldDetailsConverter fieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientFieldDetails = fieldDetailsConverterObj.toJVarClient(fieldDetails);

			com.fendenor.services.inflow.data.converter.FieldDetailsConverter responsefieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientResponsefieldDetails = responsefieldDetailsConverterObj.toJVarClient(responsefieldDetails);

			jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);

			jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

			com.fendenor.services.inflow.data.converter.InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);

			jVarClient jVarResponseDetails = jVarClientFactory.get();

            // From here on, conversion failures count as response-side errors in the
            // InvalidNestLevelException handler.
            requestCheck = true;

			loadUserSMS(responseDetails);
			// The user is loaded only after all inputs are converted, so a bad request is reported
			// before any T24 user work happens.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// return with error set in loadUserSMS
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the service handler's operation initialiser
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

				logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.readInflow with params : "
				+ jVarClientRecordId.toString() + ","
+ jVarClientProcessName.toString() + ","
+ jVarClientLanguageList.toString() + ","
+ jVarClientInflowAttributes.toString() + ","
+ jVarClientT24ObjectDetails.toString() + ","
+ jVarClientFieldDetails.toString() + ","
+ jVarClientResponsefieldDetails.toString() + ","
+ jVarClientComponentDetails.toString() + ","
+ jVarClientApiDetails.toString() + ","
+ jVarClientInflowSchema.toString() + ","
+ jVarResponseDetails.toString());

			// The array is passed in the exact order the routine expects its arguments. The jVar
			// objects are changed in place and read back below.
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.readInflow", new Object[]{jVarClientRecordId,jVarClientProcessName,jVarClientLanguageList,jVarClientInflowAttributes,jVarClientT24ObjectDetails,jVarClientFieldDetails,jVarClientResponsefieldDetails,jVarClientComponentDetails,jVarClientApiDetails,jVarClientInflowSchema,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.readInflow with params : "
				+ jVarClientRecordId.toString() + ","
+ jVarClientProcessName.toString() + ","
+ jVarClientLanguageList.toString() + ","
+ jVarClientInflowAttributes.toString() + ","
+ jVarClientT24ObjectDetails.toString() + ","
+ jVarClientFieldDetails.toString() + ","
+ jVarClientResponsefieldDetails.toString() + ","
+ jVarClientComponentDetails.toString() + ","
+ jVarClientApiDetails.toString() + ","
+ jVarClientInflowSchema.toString() + ","
+ jVarResponseDetails.toString());
			// sign off the T24 user
			signOffUser(responseDetails);

			// Each caller list is an in/out parameter. It is emptied and then refilled from the
			// routine's output instead of being added to. A null list is skipped here and handed
			// to the converter as it is.
			if (processName != null) {
				processName.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientProcessName, processName);

			if (languageList != null) {
				languageList.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientLanguageList, languageList);

			if (inflowAttributes != null) {
				inflowAttributes.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientInflowAttributes, inflowAttributes);

			if (t24ObjectDetails != null) {
				t24ObjectDetails.clear();
			}
			// convert jvar to java class object
			t24ObjectDetailsConverterObj.fromJVarClient(t24ObjectDetails, jVarClientT24ObjectDetails);

			if (fieldDetails != null) {
				fieldDetails.clear();
			}
			// convert jvar to java class object
			fieldDetailsConverterObj.fromJVarClient(fieldDetails, jVarClientFieldDetails);

			if (responsefieldDetails != null) {
				responsefieldDetails.clear();
			}
			// convert jvar to java class object
			responsefieldDetailsConverterObj.fromJVarClient(responsefieldDetails, jVarClientResponsefieldDetails);

			if (componentDetails != null) {
				componentDetails.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientComponentDetails, componentDetails);

			if (apiDetails != null) {
				apiDetails.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientApiDetails, apiDetails);

			// convert jvar to java class object
			inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

			// convert jvar to java class object
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
            // requestCheck tells whether the failure happened while building the T24 parameters
            // (Input) or after they were built (Output). The error code is chosen the same way.
            String conversionType = !requestCheck ? "Input" : "Output";
            String responseInfo = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            responseDetails.addError(new Response(responseInfo, "FATAL_ERROR",
                    "Failed to convert '" + conversionType + "' parameters for T24 - InvalidNestLevelException : "
		                    + e.getMessage(),
		            uUId));
		    logMessage(Level.SEVERE, responseDetails.toString());


		} catch (Exception ex) {
			//Catch Exception and determine cause and cleanup status
			String errorMsg = "";
			// Every recognised TAFJ failure marks the session for cleanup. Only the generic branch
			// below clears this flag again.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof SessionLogoffException){
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof SessionKilledException){
				
				// A killed session is retried exactly once: the session is cleaned up,
				// reInitialise forces a fresh start, and the response is reset so errors from the
				// failed attempt are not returned. retryAttempt stays at 1 during the nested call,
				// so a second kill takes the else branch and reports the error.
				if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    readInflow(recordId, processName, languageList, inflowAttributes, t24ObjectDetails, fieldDetails, responsefieldDetails, componentDetails, apiDetails, inflowSchema, responseDetails);
                    // The nested call ran its own finally block and cleanup, so this frame must
                    // not clean up the session a second time. retryAttempt goes back to 0 so the
                    // next request gets its own retry.
                    shouldCleanup = false;
                    retryAttempt = 0;

                } else {
                    errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",errorMsg,uUId));
                }
			}else if(ex instanceof StopRuntimeException){
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof LockManagerException){
				
				// A lock manager failure gets the same single retry as a killed session, using the
				// same cleanup, reset and counter rules.
				if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    readInflow(recordId, processName, languageList, inflowAttributes, t24ObjectDetails, fieldDetails, responsefieldDetails, componentDetails, apiDetails, inflowSchema, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",errorMsg,uUId));
                }
			}else if(ex instanceof StatementRuntimeException){
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			} else if(ex instanceof BasicException){
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",errorMsg,uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, uUId));
			}else{
				errorMsg = "Internal TAFJ error - Exception : " + ex
                        +" - Class : " + ex.getClass()
                        +" - Cause : " + ex.getCause()
                        +" - Message : " + ex.getMessage()
                        +" - LocalizedMessage : " + ex.getLocalizedMessage()
                        +" - Stacktrace : " + getStakeTraceAsString(ex) ;
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",errorMsg,uUId));
				// An unrecognised exception leaves the session as it is and logs no separate stack
				// trace, because the stack trace is already part of errorMsg.
				shouldCleanup = false;
			}

			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise the operation and clean up the session if required
			
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String warningMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",warningMessage,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Setting reInitialise makes the next request rebuild its runtime before use. A
			// cleanup failure is only logged, so it cannot replace the error already recorded.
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
