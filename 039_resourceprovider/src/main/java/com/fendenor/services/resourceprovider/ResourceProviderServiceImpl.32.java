package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI{
	
	/**
	 * Instance state shared across calls. Set after a failure so that the next call re-creates the
	 * runtime before converting parameters.
	 */
	private boolean reInitialise=false;
	/**
	 * Caps the session-killed and lock-manager retries at one per call. It is reset to 0 once the
	 * retry returns.
	 */
	private int retryAttempt=0;
		
 	@Override
	public void getBulkRunTimeMetaData( T24InteractionContext	interactionContext,
										String	application,
										Identifier	id,
										List<Field>	fields,
										List<AAPropertyDetail>	aaPropertyDetails,
										List<AAPropertyField>	aaFields,
										List<FieldDefinitionsBulk>	resourceFields,
										ResponseDetails responseDetails) {

		String responseText = null;
		Response response = null;
		// One id per call. It tags every Response added below so that log lines and errors from a
		// single invocation can be correlated.
		String uUId = UUID.randomUUID().toString();
		// isRequest tells whether an InvalidNestLevelException came from input or output
		// conversion. shouldCleanup decides whether the finally block tears the session down.
		boolean isRequest = false, shouldCleanup = false;

		// Mandatory checks
		if(interactionContext==null || interactionContext.equals("")){
			String param = "'" + "interactionContext" + "' ";
			responseText = param + "is a mandatory field";
			response = new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId);
			responseDetails.addError(response);	
		}
				
		// If there is any error, return from here before starting calling the T24 subroutine
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		try {
			//Re-initialise if needed
			reInitialise();

			// Parameter conversions
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// End of parameter conversions

			// Request parameters converted; later conversion failures concern the response
			isRequest = true;

			//do sign on 
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps this call's id onto the first response that sign-on added, so the failure
				// can be traced like the others.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//call operation initialiser if present
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseText = "Service operation initialisation failed";
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Request Subroutine call
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getBulkRunTimeMetaData with params : " + 
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
					// Positional contract: the eight jVar arguments are passed in this order and
					// the subroutine fills the output ones in place. Reordering the array silently
					// swaps parameters.
					getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getBulkRunTimeMetaData", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getBulkRunTimeMetaData with params : " + 
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			//do sign off
			signOffUser(responseDetails);
				
			// Response parameters conversion to ESB format
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// Output lists are cleared before refill so that values from the caller, or from an
			// earlier retry, do not stay next to the returned ones. A null list is passed through
			// to the converter unchanged.
			if(aaPropertyDetails != null) aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

			if(aaFields != null) aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

			if(resourceFields != null) resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converted last, so any error that the subroutine returned replaces the response
			// state built during this call.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);	
			// End of response parameters conversion to ESB format

		} catch (InvalidNestLevelException e) {
			String paramType = "Output";
			String errorCode = "EB-INVALID.RESPONSE";
			// A nesting error before isRequest is set can only come from converting the caller's
			// input.
			if(!isRequest) {
				paramType = "Input";
				errorCode = "EB-INVALID.REQUEST";
			}
			responseText = "Failed to convert '" + paramType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			response = new Response(errorCode, "FATAL_ERROR", responseText, uUId);
			responseDetails.addError(response);
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {	

			responseText = "";
			// Assumed for every runtime failure; only the retry branches and the unknown-exception
			// branch switch it off again.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			} 
			else if(ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof SessionKilledException) {
				// Attempt a retry first for session killed exceptions
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same caller lists and a reset responseDetails.
					// Because retryAttempt is now 1, a second SessionKilledException inside the
					// nested call reports an error instead of recursing again, so the depth is at
					// most one.
					getBulkRunTimeMetaData(   interactionContext,
													application,
													id,
													fields,
													aaPropertyDetails,
													aaFields,
													resourceFields,
													responseDetails);
					// The nested call ran its own finally block, including cleanup when it failed.
					// Clearing shouldCleanup here stops this outer finally from cleaning the
					// session a second time.
					shouldCleanup = false;
					// retryAttempt is an instance field, not a local, so it must go back to 0.
					// Otherwise every later call on this object would skip its one retry.
					retryAttempt = 0;
				}
				else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					response = new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId);
					responseDetails.addError(response);
				}
			}
			else if(ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof LockManagerException) {
				// Attempt a retry first for lock manager exceptions
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException, with the same depth limit
					// and the same reset of the instance retry counter afterwards.
					getBulkRunTimeMetaData(   interactionContext,
													application,
													id,
													fields,
													aaPropertyDetails,
													aaFields,
													resourceFields,
													responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					response = new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId);
					responseDetails.addError(response);
				}	
			}
			else if(ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else {
				responseText =   "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
									" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
									" - Stacktrace : "+ getStakeTraceAsString(ex);
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
				// Unclassified exceptions leave the session alone, and their full details go into
				// the response text, not the log call.
				shouldCleanup = false;
			}
			//log exception before doing cleanup
			if (shouldCleanup){
				// The exception object is logged only when the session is about to be discarded,
				// before cleanup can lose its context.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// call operationFinalise
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				response = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId);
				responseDetails.addWarning(response);
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			//do cleanup if required
			if (shouldCleanup){
				// Set before cleanup so that the next call re-initialises even if cleanup throws
				// part way through.
				reInitialise = true;
				try {
					// A cleanup failure is logged and swallowed so that it cannot replace the
					// error already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
