package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false;

	private int retryAttempt = 0;

	@Override
	public void getLocalTableAsXml(
			String localTableName,
			MetaDataXML localTableXml
			,
			com.fendenor.soa.services.data.ResponseDetails responseDetails)
	{
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
    	try {
			// Must run before any conversion so a runtime discarded by a previous cleanup is
			// rebuilt first.
			reInitialise();
			//Service Operation Code
			//Mapping Request - localTableName type String
			com.fendenor.tafj.api.client.jVarClient jVarClientLocalTableName = JVarClientUtils.getInstance().toJVar(localTableName);
			//Mapping Input and Output Request - localTableXml type MetaDataXML
			MetaDataXMLConverter localTableXmlConverterObj = new MetaDataXMLConverter();
			com.fendenor.tafj.api.client.jVarClient jVarClientLocalTableXml = localTableXmlConverterObj.toJVarClient(localTableXml);
			//Mapping Response - response
			com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on the input parameters have been converted, so an
			// InvalidNestLevelException is reported against the output mapping rather than the
			// request.
			requestCheck = true;
			// Load user.
			this.loadUserSMS(responseDetails);
			// A failed user load returns before operationInitialise, but the finally block still
			// calls operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response entry is tagged with this call's UUID so the log line can be
				// matched to the caller's error.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Call the call-back methods of the selected service handler
			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , "Service operation initialisation failed" , uUId));
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//call T24
			this.logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl.getLocalTableAsXml" + " with params : " + jVarClientLocalTableName.toString() + "," + jVarClientLocalTableXml.toString() + "," + jVarResponseDetails.toString());
			// Both converted parameters and the response holder are passed by position; the
			// subroutine writes its output into the second and third, which are read back after
			// sign-off.
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLocalTableAsXml", new Object[]{jVarClientLocalTableName, jVarClientLocalTableXml, jVarResponseDetails});
			this.logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl.getLocalTableAsXml" + " with params : " + jVarClientLocalTableName.toString() + "," + jVarClientLocalTableXml.toString() + "," + jVarResponseDetails.toString());
			// Sign off user.
			this.signOffUser(responseDetails);
			//Mapping Response and Output Response - localTableXml
			localTableXmlConverterObj.fromJVarClient(localTableXml, jVarClientLocalTableXml);
			// The response details are copied back last, after sign-off, so any messages the
			// subroutine set are what the caller sees.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// The default assumes the failure came while mapping the response back; it is switched
			// to the input codes only when requestCheck is still false.
			String parameterFailed = "Output";
			String code = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			this.logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure marks the session for cleanup; only the generic
			// fallback branch resets this, and a successful retry clears it too.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof SessionKilledException) {
				//Perform a retry only if retry count is less than 1
				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// A killed session gets exactly one retry. The retry runs on this same
					// instance with retryAttempt at 1, so a second SessionKilledException inside
					// it falls to the error branch instead of recursing again.
					getLocalTableAsXml(localTableName, localTableXml
							, responseDetails);
					// The retry has already called cleanup before re-entering, so the outer
					// finally must not clean up a second time.
					shouldCleanup = false; //Don't cleanup again as it is handled above
					// The counter is shared instance state; it must return to 0 here or every
					// later call on this instance would be denied its retry.
					retryAttempt = 0; //Resets the retry Attempt
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof LockManagerException) {
				//Perform a retry only if retry count is less than 1
				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// A lock manager failure gets the same single retry as a killed session,
					// guarded by the same retryAttempt counter, so one retry in either branch uses
					// up the allowance for the nested call.
					getLocalTableAsXml(localTableName, localTableXml
							, responseDetails);
					shouldCleanup = false;   //Don't cleanup again as it is handled above
					retryAttempt = 0; //Resets the retry Attempt
				} else {

					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));

				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else {
				// Unknown exceptions carry the full detail, including the stack trace, in the
				// response text because they are logged without the exception object.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
				// An unrecognised exception does not mark the session as broken, so it is kept for
				// reuse.
				shouldCleanup = false;
			}
			// The exception object is attached to the log only for the recognised TAFJ failures.
			if (shouldCleanup) {
				this.logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				this.logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Call the callback methods of the selected service handler
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED" , "WARNING" , responseDetailsResponseText , uUId));
				this.logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// After a cleanup the next call on this instance must rebuild its runtime, which
				// reInitialise() at the start of the method picks up.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
