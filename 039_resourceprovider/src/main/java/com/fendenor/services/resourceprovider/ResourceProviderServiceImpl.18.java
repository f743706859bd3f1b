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
 * Bridges one service operation to a T24 jBC subroutine: converts each argument to a jVarClient,
 * calls the subroutine, then copies the results back into the same caller objects. The two fields
 * below are per-instance state shared across calls, so a retry counts against the instance, not
 * the request.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	//To record whether cleanup was performed or not.
	private boolean reInitialise = false;
	//Keep track of how many times the operation has been called when retry happens
	private int retryAttempt = 0;

	/**(non-Javadoc)
	 * @see ResourceProviderServiceAPI#verifyResourceWithMetadata(T24InteractionContext  , Identifier  , Identifier  , List<Field>  , List<FieldDefinitions>  , Identifier  , ResponseDetails  )
	 */
	@Override
	public void verifyResourceWithMetadata(T24InteractionContext  interactionContext  , Identifier  application  , Identifier  id  , List<Field>  fields  , List<FieldDefinitions>  resourceFields  , Identifier  newState  , ResponseDetails  responseDetails  ){

		// One id per invocation, attached to every Response added here so all errors and warnings
		// of a call can be matched in the log.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup=false;

		//Checking for missing mandatory parameters
		if(interactionContext ==null||interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(id ==null||id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Either mandatory check failing turns the return code to FAILURE; returning here happens
		// before the try, so operationFinalise in the finally block is not reached.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Stays false while request parameters are being converted and becomes true just before
		// the call, so an InvalidNestLevelException can be reported as an input or an output
		// conversion failure.
		boolean requestCheck = false;
		try {
			//Re-establish the session if a previous failure flagged it for reset
			reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext );

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application );

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id );

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields );

			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields );

			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState );

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// set request check flag true to distinguish output check
			requestCheck = true;
			
			// Runs inside the try, so an early return on failure still goes through the finally
			// block and operationFinalise.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Only the first response gets the invocation id; that is the one loadUserSMS is
				// expected to have added.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) == false) {

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.verifyResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientFields.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());

			// The argument order must match the subroutine's parameter list; the jVarClient
			// objects are updated in place and read back below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.verifyResourceWithMetadata", new Object[] {jVarClientInteractionContext , jVarClientApplication , jVarClientId , jVarClientFields , jVarClientResourceFields , jVarClientNewState , jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.verifyResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientFields.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());



			// Sign-off comes before the results are converted back; an exception from conversion
			// after this point is reported as an output failure.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			applicationConverterObj.fromJVarClient(application, jVarClientApplication);

			idConverterObj.fromJVarClient(id, jVarClientId);

			// The lists are emptied and then refilled from the subroutine output, so the caller's
			// list objects are kept but their old entries are dropped. A null list is passed on to
			// the converter unchanged.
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
		}catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			if(!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every branch below asks for session cleanup in the finally block unless it clears
			// this flag: the retry branches and the catch-all do.
			shouldCleanup=true;
			// The order of these checks matters where classes are related; the first matching
			// instanceof wins, and a match on BasicException would hide any subclass tested after
			// it.
			if(ex instanceof SessionExpirationException) {
				//Session has expired, do cleanup
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException) {
				//Session has been killed: clean up and retry the operation once on a fresh session
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					// Makes the nested call re-establish the session through reInitialise() before
					// it converts anything.
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so the caller only sees the
					// outcome of the retry.
					responseDetails.reset();
					//Recall the same T24 operation after cleanup has been done
					verifyResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					// Reset only after the retry returns, so a second kill or lock failure inside
					// the nested call takes the else branch and reports the error instead of
					// recursing again.
					retryAttempt = 0;
				}else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException) {
				//Retry once after cleanup, otherwise report the error
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				//Session has expired, do cleanup
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException) {
				//Missing subroutine occurred, do cleanup
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else {
				// Unknown exceptions carry the full stack trace in the response text and do not
				// trigger session cleanup.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only when cleanup follows; otherwise the
			// message alone is logged.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Runs on every path that entered the try, including early returns and caught
			// exceptions. A finaliser failure adds a warning, so the return code set earlier is
			// left as it is.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup) {
				// Set before cleanup is attempted, so the next call re-initialises even if cleanup
				// itself throws.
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
