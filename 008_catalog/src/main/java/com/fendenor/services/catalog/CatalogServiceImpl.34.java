package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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
import java.util.UUID;
import java.util.logging.Level;

/**
 * Catalog service implementation. The customized type schema lookup
 * converts the request, calls the T24 subroutine, maps failures to
 * response errors, and finalises the operation.
 */
public class CatalogServiceImpl implements com.fendenor.services.catalog.CatalogServiceAPI
{

	/*****************************************************************************
	 * Variable Declaration
	 ****************************************************************************/

	private boolean reInitialise = false;

	private int retryAttempt = 0;

	/*****************************************************************************
	 * CATALOG SERVICE OPERATION : getCustomizedTypeSchemaByName
	 ****************************************************************************/
	@Override
	public void getCustomizedTypeSchemaByName(java.lang.String serviceName, java.lang.String customizedTypeName, MetaDataXML schemaXML, ResponseDetails responseDetails)
	{
		// One identifier per call; every Response added in this invocation, including validation,
		// finaliser and retry errors, carries it so log entries can be correlated.
		String uUId = UUID.randomUUID().toString();
		String responseDetailsResponseText;
		boolean shouldCleanup = false;

		// Both checks run before returning so a caller missing both fields gets two errors in a
		// single response.
		if (serviceName == null || serviceName.equals("")) {
			responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (customizedTypeName == null || customizedTypeName.equals("")) {
			responseDetailsResponseText = "'customizedTypeName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Return error if error is there
		if ((responseDetails.getReturnCode()).equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Stays false while the request is being converted; an InvalidNestLevelException is then
		// reported as an input fault, otherwise as an output fault.
		boolean requestCheck = false;

		try {
			reInitialise();

			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientCustomizedTypeName = JVarClientUtils.getInstance().toJVar(customizedTypeName);
			MetaDataXMLConverter schemaXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientSchemaXML = schemaXMLConverterObj.toJVarClient(schemaXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Request body check end
			requestCheck = true;

			loadUserSMS(responseDetails);
			if ((responseDetails.getReturnCode()).equals("FAILURE")) {
				// Only the first response is stamped; this assumes loadUserSMS has added at least
				// one error when it reports FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Returning here still passes through finally, so operationFinalise runs even though
			// initialisation failed.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeSchemaByName with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomizedTypeName.toString() + "," + jVarClientSchemaXML.toString() + "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCustomizedTypeSchemaByName", new Object[]{jVarClientServiceName, jVarClientCustomizedTypeName, jVarClientSchemaXML, jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCustomizedTypeSchemaByName with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomizedTypeName.toString() + "," + jVarClientSchemaXML.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the output conversion, so a conversion failure afterwards is
			// caught with the user already signed off.
			signOffUser(responseDetails);

			// Results are written back into the caller's schemaXML and responseDetails objects
			// rather than returned.
			schemaXMLConverterObj.fromJVarClient(schemaXML, jVarClientSchemaXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);			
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
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {

			responseDetailsResponseText = "";
			// Every branch below leaves cleanup set except a successful retry and an unrecognised
			// exception, where the session is reused as is.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retryAttempt is an instance field, so at most one retry is made per failing
				// call; this relies on the instance not being shared by concurrent calls.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are discarded so only the retry's outcome
					// reaches the caller.
					responseDetails.reset();
					// The recursive call runs its own finally block; this frame's finally then
					// runs operationFinalise a second time on the same runtime.
					getCustomizedTypeSchemaByName(serviceName, customizedTypeName, schemaXML, responseDetails);
					// The retry has already done any cleanup it needed, so this frame must not
					// clean up again.
					shouldCleanup = false;
					// Reset so the next independent call may retry again; if the recursive call
					// throws, this line is skipped and the counter stays at 1.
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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getCustomizedTypeSchemaByName(serviceName, customizedTypeName, schemaXML, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : "  + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex) ;
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions keep the session and log without the exception object, since
				// the stack trace is already embedded in the message text.
				shouldCleanup = false;
			}

			if(shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// Runs on every exit past validation, including early returns and retries; a failed
			// finaliser only adds a warning and does not change the return code.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if(shouldCleanup){
					// Set before cleanup so the next call reinitialises even if cleanup throws.
					reInitialise = true;
					
					try {
						cleanup();
					} catch (Exception ex) {
						// A cleanup failure is only logged, so it never replaces the error already
						// placed in responseDetails.
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
					}
			}
		}
	}

}
