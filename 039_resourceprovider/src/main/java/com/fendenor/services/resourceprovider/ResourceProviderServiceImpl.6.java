package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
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

/**
 * Adapts the service call onto a T24 subroutine call: converts each argument into a jVarClient,
 * calls the subroutine, then copies the results back into the same argument objects. The
 * reInitialise and retryAttempt fields are instance state shared by every call on this object.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI  {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void authoriseResourceWithMetadata(T24InteractionContext interactionContext,Identifier application,Identifier id,java.util.List<Field> fields,java.util.List<FieldDefinitions> resourceFields,Identifier newState, ResponseDetails responseDetails) {
		
		// One id is generated per call and attached to every Response this call adds, so all
		// errors and warnings of one request share it.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanUp = false;
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "\'interactionContext\' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any runtime work when the context check above, or any error already in
		// responseDetails, has set the return code to FAILURE.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells the InvalidNestLevelException handler whether conversion failed on the way in
		// (false) or on the way out (true).
		boolean requestCheck = false;
		try{
			// Runs on every call, including the retry, so a session marked for re-initialisation
			// is reset before the next T24 call.
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Input conversion done; a nest level failure from here on concerns the output
			requestCheck = true;
			// A FAILURE here is stamped with this call's id on its first response; the finally
			// block still runs operationFinalise.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,
						responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.authoriseResourceWithMetadata with params : "
							+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientResourceFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			// The subroutine fills the jVarClient arguments in place, so the order of this array
			// must match the subroutine's parameter order.
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.authoriseResourceWithMetadata", 
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.authoriseResourceWithMetadata with params : "
							+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientResourceFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());

			// Sign-off comes before copying results back, so a conversion error below is reported
			// as an Output failure after the session work is already done.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The caller's lists are emptied before refilling so that returned entries replace the
			// request entries rather than being appended after them. A null list is left as it is.
			if(fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if(resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}catch(InvalidNestLevelException e) {
			String parameterFailed, code;      
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";

			}else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert \'"+parameterFailed+"\' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,
					responseDetails.toString());
			
		}catch(Exception ex){
			// Every known TAFJ failure below marks the session for cleanup. Only the final generic
			// branch turns it off again.
			String responseDetailsResponseText = "";
			shouldCleanUp = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails
				.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

			}else if (ex instanceof SessionKilledException) {
				// A killed session is retried once. retryAttempt stays 1 during the nested call,
				// so a second kill there is reported instead of recursing again. The reset drops
				// any errors from the failed attempt before retrying.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					authoriseResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
					// The nested call ran its own finally block and cleanup, so this outer call
					// must not clean up again. Resetting retryAttempt lets later calls get their
					// own retry.
					shouldCleanUp = false;
					retryAttempt=0;
				}else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager failures use the same single-retry scheme as killed sessions.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					authoriseResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
					shouldCleanUp = false;
					retryAttempt=0;
				}else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}  else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails
				.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				// An unclassified exception gets the full detail and stack trace in the message,
				// and the session is kept rather than cleaned up.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
				shouldCleanUp = false;
			}
			// The exception is passed to the logger only when the session is being cleaned up. In
			// the generic case the stack trace is already part of the message.
			if (shouldCleanUp) {
				logMessage(Level.SEVERE,
						responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,
						responseDetails.toString());
			}

		}finally{
			// Runs on every path, including early returns and after a retry. A finaliser failure
			// is added only as a warning, so it does not turn a successful result into a failure.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Marks the runtime for re-initialisation before cleanup, so the next call resets the
			// session even if cleanup throws. Any cleanup error is only logged and never reaches
			// responseDetails.
			if (shouldCleanUp) {
				reInitialise = true;
				try {
					cleanup();
				}catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
}
