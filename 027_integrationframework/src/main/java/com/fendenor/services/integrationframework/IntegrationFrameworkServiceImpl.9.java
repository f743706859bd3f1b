package com.fendenor.services.integrationframework;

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

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;
	@Override
	public void batchEventsWithMultiSchema(String eventName,String namespaceConst,String projectName,List<String> eventRecords,List<String> batchedEventXml,ResponseDetails responseDetails){

		// One UUID per call; every error and warning added during this call, including the
		// finaliser warning, carries the same value. A retry makes its own UUID.
		String uUId = UUID.randomUUID().toString();  // Used as response UUId value
		boolean shouldCleanup = false;
		if(eventName == null || eventName.equals("")){
			String messageText = "'eventName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		if(namespaceConst == null || namespaceConst.equals("")){
			String messageText = "'namespaceConst' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		if(projectName == null || projectName.equals("")){
			String messageText = "'projectName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		if(eventRecords == null || eventRecords.size() == 0){
			String messageText = "'eventRecords' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		// All four mandatory checks run first, so a request missing several fields reports each
		// one. Returning here skips the try block, so the finaliser and cleanup never run for
		// rejected input.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		// The InvalidNestLevelException handler reads this flag. While it is still false, a
		// failure is reported as EB-INVALID.REQUEST; once set, it is reported as
		// EB-INVALID.RESPONSE.
		boolean requestCheck = false;

		try {

			// Must run before any jVar is built, since a retry sets reInitialise to true so that
			// this call can rebuild the runtime that cleanup tore down.
			reInitialise();
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			jVarClient jVarClientNamespaceConst = JVarClientUtils.getInstance().toJVar(namespaceConst);
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			jVarClient jVarClientEventRecords = JVarClientUtils.getInstance().toJVar(eventRecords);
			jVarClient jVarClientBatchedEventXml = JVarClientUtils.getInstance().toJVar(batchedEventXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Input conversion is done; any later conversion problem concerns the output
			requestCheck = true;

			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// The failure Response from loadUserSMS gets this call's UUID as its response
				// info. This assumes the failure is the first entry in the responses.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine "+"T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema with params : "+jVarClientEventName.toString()+","+jVarClientNamespaceConst.toString()+","+jVarClientProjectName.toString()+","+jVarClientEventRecords.toString()+","+jVarClientBatchedEventXml.toString()+","+jVarResponseDetails.toString());
			// Runs the subroutine in the session returned by getRuntime; batchedEventXml and
			// jVarResponseDetails are passed in as jVars so that their contents can be read back
			// after the call.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema",new Object[]{jVarClientEventName,jVarClientNamespaceConst,jVarClientProjectName,jVarClientEventRecords,jVarClientBatchedEventXml,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from "+"T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema with params : "+jVarClientEventName.toString()+","+jVarClientNamespaceConst.toString()+","+jVarClientProjectName.toString()+","+jVarClientEventRecords.toString()+","+jVarClientBatchedEventXml.toString()+","+jVarResponseDetails.toString());

			// The user is signed off before the outputs are read back. If any step above throws,
			// sign-off is skipped.
			signOffUser(responseDetails);

			// Output is written into the caller's list. Any previous contents are cleared first so
			// they are not mixed with the returned XML.
			if (null != batchedEventXml) {
				batchedEventXml.clear();
			} 
			JVarClientUtils.getInstance().getStringList(jVarClientBatchedEventXml, batchedEventXml);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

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
			String messageText = "Failed to convert '"+parameterFailed+"' parameters for T24"+" - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",messageText,uUId));
			logMessage(Level.SEVERE,responseDetails.toString());
			// This return still runs the finally block. shouldCleanup is false on this path, so
			// the session is finalised but not cleaned up.
			return;
		}
		catch(Exception ex) {

			String messageText = ""; 
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				messageText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				messageText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// Only one retry is made for a killed session. The recursive call then sees
				// retryAttempt at 1, so a second SessionKilledException is reported as an error
				// instead of recursing again.
				if(retryAttempt < 1) {
					/*
					 * Clean up the current runtime and recreate a new one
					 */
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors recorded so far are dropped so that only the retry's outcome is
					// returned.
					responseDetails.reset();
					// The nested call runs its own finally block, which includes the finaliser and
					// any cleanup it needs. This is why shouldCleanup is cleared afterwards, so
					// the outer finally does not clean up a second time.
					batchEventsWithMultiSchema(eventName,namespaceConst,projectName,eventRecords,batchedEventXml,responseDetails);
					shouldCleanup = false;  // Set this as 'false' as it has been cleaned up
					// Resetting to zero lets the next request retry once again. retryAttempt is an
					// instance field shared by every call on this object.
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",messageText,uUId));
				}
			}
			else if(ex instanceof StopRuntimeException) {
				messageText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof DatabaseRuntimeException) {
				messageText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof LockManagerException) {
				// Uses the same single retry as the killed-session branch. A second lock-manager
				// failure inside the retry is reported as EB-LOCK.MANAGER.ERROR.
				if(retryAttempt < 1) {
					/*
					 * Clean up the current runtime and recreate a new one
					 */
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					batchEventsWithMultiSchema(eventName,namespaceConst,projectName,eventRecords,batchedEventXml,responseDetails);
					shouldCleanup = false;  // Set this as 'false' as it has been cleaned up
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",messageText,uUId));
				}
			}
			else if(ex instanceof StatementRuntimeException) {
				messageText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof BasicException) {
				messageText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				messageText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				messageText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else {
				messageText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);			
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
				// An unknown exception is logged with a full text dump, but the session is kept.
				// Because shouldCleanup is false, the logMessage call below is made without the
				// exception object.
				shouldCleanup = false;   // Set this to 'false' as it is not a cleanup failure in this case
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {

			// This runs on every path that enters the try block, including early returns and
			// retries, so the finaliser is called once per level of recursion.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String messageText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",messageText,uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			if(shouldCleanup) {
				// The next call rebuilds the runtime even if cleanup itself throws. A cleanup
				// failure is only logged and never reaches responseDetails.
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
