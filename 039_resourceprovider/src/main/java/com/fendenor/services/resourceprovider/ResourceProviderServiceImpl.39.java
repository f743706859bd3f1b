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

/**
 * Adapter that marshals Java request objects into jVarClient values, calls the T24 routine
 * holdResourceAA, and copies the results back into the caller's objects. Instance state
 * (reInitialise, retryAttempt) is shared across calls, so one instance serves one call at a time.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	/**
	 * Set after a failure so the next reInitialise() call can rebuild the session. Both the retry
	 * path and the finally cleanup set it.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries within one logical request. Capped at 1, it is reset to 0 after the retry
	 * returns, so each top-level call gets at most one retry.
	 */
	private int retryAttempt = 0;
	
	/**
	 * Results come back by mutating the in/out arguments (interactionContext, aaPropertyDetails,
	 * aaFields, newState, resourceFields, responseDetails). Errors are reported through
	 * responseDetails and never thrown to the caller.
	 */
	@Override
	public void holdResourceAA (T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, Identifier newState, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
		
		// Random correlation id attached to every Response added here, so log entries and returned
		// errors for one call can be matched.
		String concatIds = UUID.randomUUID().toString();
		String responseDetailsResponseText;
		boolean shouldCleanup = false;
		
		// A missing context only records an error here. The return-code check below is what
		// actually stops the call.
		if(interactionContext == null || interactionContext.equals("") ) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, concatIds));
		} 
		
		// A FAILURE return code at this point stops before any session work, and the finally block
		// does not run on this path.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
		} else {
			// Stays false while inputs are being converted. Once true, an
			// InvalidNestLevelException is reported as an output problem (EB-INVALID.RESPONSE)
			// rather than an input problem.
			boolean requestCheck = false;
			try {
				// Runs before conversion so that a session marked for rebuild by a previous
				// failure is ready before it is used.
				reInitialise();
				
				@SuppressWarnings("unchecked")
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient  jVarClientInteractionContext = interactionContextConverterObj.toJVarClient( interactionContext);
				jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar( application );
				IdentifierConverter idConverterObj = new IdentifierConverter();
				jVarClient  jVarClientId = idConverterObj.toJVarClient( id);
				FieldConverter fieldsConverterObj = new FieldConverter();
				jVarClient  jVarClientFields = fieldsConverterObj.toJVarClient( fields);
				AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
				jVarClient  jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient( aaPropertyDetails);
				AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
				jVarClient  jVarClientAaFields = aaFieldsConverterObj.toJVarClient( aaFields);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient  jVarClientNewState = newStateConverterObj.toJVarClient( newState);
				FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
				jVarClient  jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient( resourceFields);
				jVarClient jVarResponseDetails = jVarClientFactory.get() ;
				
				requestCheck = true;
				
				// User sign-in must succeed before operationInitialise. On failure, the first
				// response gets the correlation id, and this return still runs the finally block,
				// so operationFinalise is called.
				loadUserSMS(responseDetails);
				if(responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(concatIds);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				// If the service handler refuses to initialise, the call to T24 is skipped. The
				// finally block still calls operationFinalise.
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", concatIds));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.holdResourceAA with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
				// The routine writes its results into the same jVarClient objects passed in, which
				// is why they are read back below.
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResourceAA", new Object[]{ jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientNewState, jVarClientResourceFields, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.holdResourceAA with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
				
				// The user is signed off before the outputs are converted, so a conversion failure
				// afterwards does not leave the session signed in.
				signOffUser(responseDetails);

				interactionContextConverterObj.fromJVarClient( interactionContext, jVarClientInteractionContext);
				// Output lists are emptied before refilling so returned items replace the request
				// items instead of being appended to them. Null lists are passed through to the
				// converter unchanged.
				if(aaPropertyDetails != null) aaPropertyDetails.clear();
				aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
				if(aaFields != null) aaFields.clear();
				aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
				newStateConverterObj.fromJVarClient( newState, jVarClientNewState);
				if(resourceFields != null) resourceFields.clear();
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				@SuppressWarnings("unchecked")
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// Converted last, so T24-reported errors and warnings overwrite or merge into
				// responseDetails after all other outputs are set.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String paramType;
				String posErrorCodePrefix;
				if (!requestCheck) {
					paramType = "Input";
					posErrorCodePrefix = "EB-INVALID.REQUEST";
				} else {
					paramType = "Output";
					posErrorCodePrefix = "EB-INVALID.RESPONSE";
				}
				responseDetailsResponseText = "Failed to convert '"+ paramType +"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response( posErrorCodePrefix, "FATAL_ERROR", responseDetailsResponseText, concatIds));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			catch (Exception ex) {
				// Defaults to cleanup for every TAFJ runtime failure. Only the generic branch and
				// a successful retry turn it off.
				responseDetailsResponseText = "";
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof SessionKilledException) {
					// Retry once on a fresh session before reporting the failure
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						holdResourceAA( interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					}
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof LockManagerException) {
					// Same single retry as for a killed session. A lock failure on a fresh session
					// is then reported as EB-LOCK.MANAGER.ERROR.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						holdResourceAA( interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else {
					// An unrecognised exception keeps the session, so the full detail, including
					// the stack trace, goes into the response text rather than a separate logged
					// throwable.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					shouldCleanup = false;
				}
				
				if(shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Runs on every path past the first check, including the early returns. A
				// finaliser failure is added as a warning and does not change the outcome of the
				// call.
				if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, concatIds));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if(shouldCleanup) {
					reInitialise = true;
					// Cleanup failures are only logged, so they cannot mask the error already
					// recorded in responseDetails.
					try {
						cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}
				}
			}
		}
	}
}
