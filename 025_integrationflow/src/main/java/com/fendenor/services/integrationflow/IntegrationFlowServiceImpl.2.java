package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.ConditionAndActionConverter;
import com.fendenor.services.integrationflow.data.converter.ContractDataConverter;
import com.fendenor.services.integrationflow.data.converter.ExitPointConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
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

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI{    
	/**
	 * Instance state carried between calls; set after a fatal error or before a retry so that the
	 * next reInitialise() rebuilds the session.
	 */
	private boolean reInitialise = false;	
    /**
     * Caps the session-killed and lock-manager retries at one. It is set to 1 only for the length
     * of the nested call and put back to 0 after it returns.
     */
    private int retryAttempt = 0;	
	
	/**
	 * Method to create an integration flow.
	 *
     * @param	exitPoint	ExitPoint details
	 *
     * @param	integrationFlowBase	IntegrationFlowBase details
	 *
     * @param 	contractData	Contract details
	 *
     * @param 	componentServiceData	Component service details
	 *
     * @param 	conditionAndAction	Condition and action details
	 *
     * @param 	integrationFlowSchema	Integration flow schema, updated from T24 on return
	 *
     * @param	responseDetails	This class contains details of the response
	 *
	 */
    @Override
    public void createFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, List<ConditionAndAction> conditionAndAction, IntegrationFlowSchema integrationFlowSchema, ResponseDetails responseDetails) {
		boolean isFatalError = false;
		boolean isPreRequestProcess = false;
		
		// Unique identifier attached to every response added by this call
    	String serviceCorrelationId = UUID.randomUUID().toString();

		try {
			try {
			reInitialise();

			// convert 'ExitPoint' data object to T24 jVarClient object
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
			// convert 'IntegrationFlowBase' data object to T24 jVarClient object
			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
			// convert 'ContractData' data object to T24 jVarClient object
			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
			// convert 'ComponentServiceData' data object to T24 jVarClient object
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			// convert 'ConditionAndAction' data object to T24 jVarClient object
			ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
			jVarClient jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);
			// convert 'IntegrationFlowSchema' data object to T24 jVarClient object
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
			// create an empty T24 jVarClient object for the response details
			jVarClient jVarResponseDetails = jVarClientFactory.get();

				// Conversion of the inputs is finished from here on. The InvalidNestLevelException
				// handler uses this flag to say whether input or output conversion failed.
				isPreRequestProcess = true;

				loadUserSMS(responseDetails);

				// loadUserSMS reports failure through responseDetails rather than by throwing. The
				// finally block still runs operationFinalise after this return.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					// add operation specific unique identifier to response details
					responseDetails.getResponses()[0].setResponseInfo(serviceCorrelationId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				// If initialisation fails, nothing has been sent to T24, but the finally block
				// still calls operationFinalise.
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {		                	
		           	//Add response to response details
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", serviceCorrelationId));
		           	logMessage(Level.SEVERE, responseDetails.toString());
					return;
		        }

				//Call the main T24 JBASE subroutine 	
				logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());
							
				// The jVarClient objects are passed to the subroutine, which fills in the schema
				// and response details. These are read back into the data objects at 118 and 121.
				getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.createFlow", new Object[]{jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientIntegrationFlowSchema, jVarResponseDetails});

				logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.createFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());

				// Sign-off happens before the output conversion. A conversion failure after this
				// point is still handled, and the finaliser still runs.
				signOffUser(responseDetails);

				// convert 'IntegrationFlowSchema' T24 jVarClient object to data object
				integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
				// convert 'ResponseDetails' T24 jVarClient object to data object
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch(InvalidNestLevelException e) {
				 String msg = "Failed to convert '" + (!isPreRequestProcess?"Input":"Output") + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				 if(isPreRequestProcess) {
					// add service specific unique identifier to response details
					responseDetails.addError(new Response("EB-INVALID.RESPONSE", "FATAL_ERROR", msg, serviceCorrelationId));
				 }
				 else {
					// add service specific unique identifier to response details
					responseDetails.addError(new Response("EB-INVALID.REQUEST", "FATAL_ERROR", msg, serviceCorrelationId));
				 }

				 logMessage(Level.SEVERE, responseDetails.toString());
				 return;
			} catch (Exception ex) {
				 String msg = "";
				 isFatalError = true;
				 // The branches are tested in order, and the first match wins. An exception that
				 // matches more than one type gets the code of the earlier branch.
				 if (ex instanceof SessionExpirationException) {
					 msg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof SessionLogoffException) {
					 msg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof SessionKilledException) {
					 // Retry once. Clean up the session and flag it for re-initialisation. Clear
					 // the response so that only the retried call's outcome is returned. Then call
					 // this method again with the same inputs.
					 if (retryAttempt < 1) {
						 cleanup();
						 retryAttempt++;
						 reInitialise = true;
						 logMessage(Level.INFO, "Re-trying once...");
						 responseDetails.reset();
						 createFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, integrationFlowSchema, responseDetails);
						 // The nested call has already reported its own outcome and run its own
						 // finaliser and cleanup. Clearing the flag stops this call's finally
						 // block from cleaning up a second time.
						 isFatalError = false;
						 // Reset so that a later, separate call can retry again.
						 retryAttempt = 0;
					 } else {
						 msg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
						 // add service specific unique identifier to response details
						 responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 }
				 } else if (ex instanceof StopRuntimeException) {
					 msg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof DatabaseRuntimeException) {
					 msg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof LockManagerException) {
					 // Same one-shot retry as for a killed session. A second lock-manager failure
					 // during the retry is reported below instead of retrying again.
					 if (retryAttempt < 1) {
						 cleanup();
						 retryAttempt++;
						 reInitialise = true;
						 logMessage(Level.INFO, "Re-trying once...");
						 responseDetails.reset();
						 createFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, integrationFlowSchema, responseDetails);
						 isFatalError = false;
						 retryAttempt = 0;
					 } else {
						 msg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						 // add service specific unique identifier to response details
						 responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 }
				 } else if (ex instanceof StatementRuntimeException) {
					 msg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof BasicException) {
					 msg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					 msg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof MissingSubroutineRuntimeException) {
					 msg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else {
					 // Unrecognised exceptions get the full class, cause and stack trace in the
					 // message. Because isFatalError is cleared on line 204, the session is not
					 // cleaned up.
					 msg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 isFatalError = false;
				 }

				 // Fatal errors are logged with the exception attached, so the stack trace goes to
				 // the log. The other path logs only the response text.
				 if(isFatalError) {
					 logMessage(Level.SEVERE, responseDetails.toString(), ex);
					 return;
				 } else {
					 logMessage(Level.SEVERE, responseDetails.toString());
					 return;
				 }
			} 
		}
		 finally {
			 // Always call OperationFinaliser
			 if(!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			 {
				 String message = "Error occured while executing operation finaliser, see log for more details";
				 // add service specific unique identifier to response details
				 responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, serviceCorrelationId));
				 logMessage(Level.WARNING, responseDetails.toString());
			 }

			 // Only fatal session errors discard the session. Any error from cleanup is logged and
			 // swallowed, so it cannot replace the response already built.
			 if (isFatalError) {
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
