package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.UUID;
import java.util.logging.Level;

public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Setting this to true after a session failure tells reInitialise() to rebuild the runtime
	 * before the next call.
	 */
	private boolean reInitialise = false;
	/**
	 * This is instance state shared by every call on this object, and a retry updates it.
	 * Concurrent calls on one instance can see each other's values.
	 */
	private int retryAttempt = 0;

	@Override
	public void getParameterByName (java.lang.String serviceName, java.lang.String operationName, java.lang.String parameterName, com.fendenor.services.catalog.data.MetaDataXML metaDataXML, com.fendenor.soa.services.data.ResponseDetails responseDetails) {
		// Create a unique identifier for each call
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (parameterName == null || parameterName.equals("")) {
			String responseDetailsResponseText = "'parameterName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// All three mandatory checks run before this point, so every missing field is reported
		// together. The TAFJ session is never touched when validation fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			// Convert parameters
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
			jVarClient jVarClientParameterName = JVarClientUtils.getInstance().toJVar(parameterName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Sign-on failed, so the call stops before operationInitialise. The finally block
			// still calls operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS added at least one response when it set FAILURE; it
				// tags the first response with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call TAFJServiceHandler.operationInitialise method
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Do subroutine call
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getParameterByName with params : " + 
				jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientParameterName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			// Only the subroutine name and the argument order are fixed here; the converters fill
			// jVarClientMetaDataXML and jVarResponseDetails in place, and they are read back
			// below.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getParameterByName", new Object[]{jVarClientServiceName,jVarClientOperationName,jVarClientParameterName,jVarClientMetaDataXML,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getParameterByName with params : " + 
				jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientParameterName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

			// Sign out
			signOffUser(responseDetails);

			// Convert values back
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only once every input has been converted. A nesting
			// failure before that point is blamed on the request, and one after it on the
			// response.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every session-level TAFJ failure marks the session for cleanup. Only the generic
			// fallback branch clears this flag, so unknown errors keep the session.
			shouldCleanup = true;
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					// A killed session is dropped and the same call is made once more with the
					// same ResponseDetails. retryAttempt stops a second level of recursion; it is
					// reset to 0 afterwards so the next call can retry again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The reset clears any errors from the failed attempt, so the caller sees only
					// the result of the retry.
					responseDetails.reset();
					getParameterByName(serviceName,operationName,parameterName,metaDataXML,responseDetails);
					// The nested call has already finalised and cleaned up for its own outcome, so
					// this level must not clean up a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// A lock manager error follows the same single-retry path as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getParameterByName(serviceName,operationName,parameterName,metaDataXML,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// This is the api-package SessionExpirationException, which is separate from the
				// common-package one handled above; both map to the timeout code.
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// The fallback text already contains the stack trace, so the exception is logged
				// without being attached a second time.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Call TAFJServiceHandler.operationFinalise method
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs after the finaliser, and a cleanup failure is only logged. reInitialise
			// is set first so that the next call starts a fresh session even if cleanup() throws.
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
