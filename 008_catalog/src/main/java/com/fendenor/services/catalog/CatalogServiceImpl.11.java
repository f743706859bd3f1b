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

public class CatalogServiceImpl implements CatalogServiceAPI{

	/**
	 * Shared by all calls on this instance, so the retry state is not isolated between concurrent
	 * requests.
	 */
	private boolean reInitialise = false;

	private int retryAttempt = 0;

	/**
	 * Returns a list of operations for the requested service.
	 */
	@Override
	public void getOperations(String serviceName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {

		// One id per call, attached to every error and warning this call adds. A retry creates its
		// own id.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		if(serviceName == null||serviceName.equals("")){
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR","'serviceName' is a mandatory field", uUId));
		}

		// Validation errors may also come from the caller's responseDetails, so a FAILURE already
		// present stops the call before any session work.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		jVarClient jVarClientServiceName = null;
		jVarClient jVarClientMetaDataXML = null;
		jVarClient jVarResponseDetails = null;

		try {
			// This comes before any conversion so a session flagged by an earlier cleanup or retry
			// is rebuilt first.
			reInitialise();
			jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			loadUserSMS(responseDetails);

			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tag the first response with this request's id so the error can be matched with
				// the log entry.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperations with params : "+jVarClientServiceName.toString()+","+jVarClientMetaDataXML.toString()+","+jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperations", new Object[]{jVarClientServiceName,jVarClientMetaDataXML,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperations with params : "+jVarClientServiceName.toString()+","+jVarClientMetaDataXML.toString()+","+jVarResponseDetails.toString());

			// The user is signed off before the results are converted back, so a conversion
			// failure after this point does not leave the user signed in.
			signOffUser(responseDetails);

			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			// requestCheck becomes true only after all three parameters have been converted. A
			// nesting failure before that point is reported as bad input, and one after it as bad
			// output from the conversion back.
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetails.addError(new Response(code, "FATAL_ERROR","Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch(Exception ex){
			String responseDetailsResponseText = "";

			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Retry once by calling this method again, with retryAttempt at 1 so a second
					// SessionKilledException in the nested call reports an error instead of
					// recursing. The nested call ends with its own finally, so this frame clears
					// shouldCleanup to avoid a second cleanup.
					getOperations(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					// Reset only after the nested call returns, so later requests on this instance
					// get their own single retry. If the nested call throws, the counter stays at
					// 1.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException; the reset makes the retry
					// report only its own result, not this failed attempt.
					getOperations(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " +getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				// An unrecognised exception is logged without the exception object and leaves the
				// session in place. Every TAFJ exception type handled above triggers cleanup.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns after the user and initialisation
			// checks, so the finaliser is called even when operationInitialise was never reached
			// or failed.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup){
				// Flag the runtime for reinitialisation so the next call through reInitialise()
				// starts on a fresh session after cleanup.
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
