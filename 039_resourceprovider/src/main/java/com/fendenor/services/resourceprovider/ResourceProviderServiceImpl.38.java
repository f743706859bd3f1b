package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	/*
	 * This variable is used to decide whether certain object needs to be
	 * re-initialised or not
	 */
	private boolean reInitialise = false;

	/*
	 * This variable tracks the retry attempt of a operation call, if any.
	 */
	private int retryAttempt = 0;

	
	@Override
	public void getResourceAA2(T24InteractionContext interactionContext,
			String application, Identifier id,
			List<AAPropertyDetail> aaPropertyDetails,
			List<AAPropertyField> aaFields,
			List<FieldDefinitionsBulk> resourceFields,
			Identifier resourceState, ResponseDetails responseDetails) {

		String responseDetailsResponseText = null;
		// This single id marks every error and warning added during this call, including those
		// added from the finally block.
		String uUId = UUID.randomUUID().toString();

		// Cleanup only if session is not valid anymore.
		boolean shouldCleanup = false;
		//Mandatory validations		
		if(interactionContext == null || interactionContext.equals("")){
			responseDetailsResponseText = "'" + "interactionContext" + "' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// check if service input parameters has mandatory field errors
		// logged, if any then no point proceeding further
		if (responseDetails.getReturnCode().equals("FAILURE")) {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		}

		boolean requestCheck = false;
		try {
			// Runs first in the try block, so a failure here is handled by the catch blocks and
			// finally still calls operationFinalise.
			reInitialise();
			// Set T24InteractionContext

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
				
			// Set Application

			jVarClient jVarClientApplication = JVarClientUtils.getInstance() .toJVar(application);
			
			// Set Identifier

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			// Set AAPropertyDetails

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			// Set AAPropertyFields

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			// Set FieldDefinitionsBulks

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			// Set Identifier

			IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
			// Set ResponseDetails

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Set input parameter flag as true after successfully setting the
			// input parameters

			requestCheck = true;
			// Authenticate application user in T24

			this.loadUserSMS(responseDetails);
			// Sign-on failure is reported with this call's uUId on the first response. The return
			// still passes through the finally block, so operationFinalise runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Perform T24 related pre-operation invocation activity, if any

			if (!this.getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Invoke T24 subroutine

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getResourceAA2 with params : "
					+ jVarClientInteractionContext.toString()
					+ ","
					+ jVarClientApplication.toString()
					+ ","
					+ jVarClientId.toString()
					+ ","
					+ jVarClientAaPropertyDetails.toString()
					+ ","
					+ jVarClientAaFields.toString()
					+ ","
					+ jVarClientResourceFields.toString()
					+ ","
					+ jVarClientResourceState.toString()
					+ ","
					+ jVarResponseDetails.toString());

			// The argument order must match the T24 subroutine's parameters. The jVar objects are
			// changed in place and read back after the call.
			this.getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getResourceAA2",
					new Object[] {
					jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientAaPropertyDetails,
						jVarClientAaFields, jVarClientResourceFields, jVarClientResourceState, jVarResponseDetails});
			
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getResourceAA2 with params : "
					+ jVarClientInteractionContext.toString()
					+ ","
					+ jVarClientApplication.toString()
					+ ","
					+ jVarClientId.toString()
					+ ","
					+ jVarClientAaPropertyDetails.toString()
					+ ","
					+ jVarClientAaFields.toString()
					+ ","
					+ jVarClientResourceFields.toString()
					+ ","
					+ jVarClientResourceState.toString()
					+ ","
					+ jVarResponseDetails.toString());
			// Sign off application user in T24

			this.signOffUser(responseDetails);
			// Results are copied back only after signOffUser. A failure during sign-off skips all
			// output conversion, and the caller's objects keep their input values.
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			// Lists are cleared before the converters refill them, so input entries are not kept
			// alongside the returned ones. A null list is passed to the converter unchanged.
			if(aaPropertyDetails!=null)
				aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(
					aaPropertyDetails, jVarClientAaPropertyDetails);
			if(aaFields!=null)
				aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields,
					jVarClientAaFields);
			if(resourceFields!=null)
				resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(
					resourceFields, jVarClientResourceFields);
			resourceStateConverterObj.fromJVarClient(resourceState,
					jVarClientResourceState);
			// Convert the responsedetails
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only after every input converter has succeeded. A nest
			// level error seen after that point came from converting results back, so it is
			// reported as a response error.
			if (!requestCheck) {
				// exception occurred while setting the input parameters
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				// exception occurred while setting the output parameters
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			String code;
			if (ex instanceof SessionExpirationException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
			} else if (ex instanceof SessionLogoffException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-SESSION.LOGOFF.ERROR";
			} else if (ex instanceof SessionKilledException) {
				shouldCleanup = true;
				// Session killed and lock manager errors get exactly one retry. retryAttempt goes
				// to 1 before the recursive call, so a second failure inside the retry falls to
				// the else branch and reports the error. The counter is reset to 0 afterwards so
				// the next call may retry again.
				if (this.retryAttempt < 1) {
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The retry reuses the same responseDetails, so it is reset first. Otherwise
					// the FAILURE return code from this attempt would stop the retry at the
					// mandatory check.
					responseDetails.reset();
					this.getResourceAA2(interactionContext,
							application, id, aaPropertyDetails,
							aaFields, resourceFields, resourceState,
							responseDetails);
					// The nested call has already run its own finally, including cleanup if it
					// failed. Clearing the flag keeps this outer finally from cleaning up a second
					// time.
					shouldCleanup = false;
					this.retryAttempt = 0;
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					code = "EB-SESSION.KILLED.ERROR";
				}
			} else if (ex instanceof StopRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-STOP.RUNTIME.ERROR";
			} else if (ex instanceof DatabaseRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-DATABASE.RUNTIME.ERROR";
			} else if (ex instanceof LockManagerException) {
				shouldCleanup = true;
				// Same single retry as for a killed session. cleanup runs and reInitialise is set
				// before the nested call so it starts on a fresh runtime.
				if (this.retryAttempt < 1) {
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getResourceAA2(interactionContext,
							application, id, aaPropertyDetails,
							aaFields, resourceFields, resourceState,
							responseDetails);
					shouldCleanup = false;
					this.retryAttempt = 0;
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					code = "EB-LOCK.MANAGER.ERROR";
				}
			} else if (ex instanceof StatementRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-STATEMENT.RUNTIME.ERROR";
			} else if (ex instanceof BasicException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.ERROR";
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.ERROR";
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				code = "EB-OPERATION.INVOCATION.ERROR";
			}
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			// The stack trace is logged only for the cleanup cases. For the catch-all branch it is
			// already in the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Runs on every exit after the try block starts, including the early returns for
			// failed sign-on or failed initialise and both catch blocks. A false result only adds
			// a warning, so an earlier error or success in responseDetails is kept.
			if (!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only session and runtime failures set shouldCleanup. reInitialise is set before
			// cleanup so the next call rebuilds state even if cleanup throws here, since that
			// exception is only logged.
			if (shouldCleanup) {
				this.reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}
}
