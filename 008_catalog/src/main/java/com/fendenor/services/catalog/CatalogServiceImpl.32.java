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

public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Instance state shared across calls: the retry path sets reInitialise and retryAttempt, and
	 * the recursive call reads them, so one object's operations should not overlap.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;	

	// Converts the parameters, calls the T24 subroutine, maps errors into the response
	// (retrying once on a killed session or lock manager error) and finalises the operation.
	@Override
	public void getLocalRefTableAsXml(String localRefTableName, MetaDataXML localRefTableXml, ResponseDetails responseDetails) {
		// One identifier tags every error, warning and log entry this call produces, so a caller
		// can match a response to the server log.
		String uUId 						= UUID.randomUUID().toString();
		boolean shouldCleanup 	= false;
		boolean requestCheck 		= false;
		
		try {
			reInitialise();
			///////////////////////////////////////////////////////////////////////////////////////////
			/////// Transition layer : (a) Input param conversion, ///////
			jVarClient jVarClientLocalRefTableName = JVarClientUtils.getInstance().toJVar(localRefTableName);
			
			MetaDataXMLConverter localRefTableXmlConverterObj = new MetaDataXMLConverter();			
			jVarClient jVarClientLocalRefTableXml = localRefTableXmlConverterObj.toJVarClient(localRefTableXml);
				
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// This flag is set only after all input conversion succeeds, so the
			// InvalidNestLevelException handler can tell input failures from output failures.
			requestCheck = true;

			// SMS check
			loadUserSMS(responseDetails);
			// A FAILURE return code means the SMS check already filled in a response. The first
			// response is stamped with the identifier, which requires at least one entry to exist.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			
			// The early returns here and after the SMS check still run the finally block, so
			// operationFinalise is called even when initialisation never succeeded.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			///////////////////////////////////////////////////////////////////////////////////////////
			/////// TAFJ Runtime : (b) EB Subroutine Invocation, ///////
			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getLocalRefTableAsXml with params : "
							+jVarClientLocalRefTableName.toString()+","+jVarClientLocalRefTableXml.toString()+","+jVarResponseDetails.toString());
			// The subroutine fills jVarClientLocalRefTableXml and jVarResponseDetails in place.
			// Those same objects are then converted back into the caller's objects.
			getRuntime(responseDetails).callJBC( "T24CatalogServiceImpl.getLocalRefTableAsXml", new Object[]{jVarClientLocalRefTableName, jVarClientLocalRefTableXml, jVarResponseDetails} );
			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getLocalRefTableAsXml with params : "
							+jVarClientLocalRefTableName.toString()+","+jVarClientLocalRefTableXml.toString()+","+jVarResponseDetails.toString());
			
			// SignOff processing for the User
			signOffUser(responseDetails);
			//////////////////////////////////////////////
			/////// Transition layer : (c) Output param conversion///////
			localRefTableXmlConverterObj.fromJVarClient(localRefTableXml, jVarClientLocalRefTableXml);
			// Conversion errors from this point on also set requestCheck, so they are reported as
			// EB-INVALID.RESPONSE.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			//////////////////////////////////////////////

		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String invalidFailure = "";
			// If requestCheck is false, conversion failed before any T24 call, so the request
			// itself is rejected.
			if(!requestCheck) {
				invalidFailure = "Input";
				responseDetailsResponseText = "Failed to convert '" + invalidFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response("EB-INVALID.REQUEST", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				invalidFailure = "Output";
				responseDetailsResponseText = "Failed to convert '" + invalidFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response("EB-INVALID.RESPONSE", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most TAFJ failures leave the session unusable, so cleanup is the default. Only the
			// retry path and the generic branch turn it off.
			shouldCleanup = true;
			
			// Specific TAFJ types are tested before BasicException. If any of them extends
			// BasicException, moving that branch earlier would stop them from being matched.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry is allowed only once. retryAttempt stays at 1 during the nested call,
				// so a second killed session in that call falls through to the error branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Any state from the failed attempt is cleared so the nested call starts with
					// an empty response.
					responseDetails.reset();
					this.getLocalRefTableAsXml(localRefTableName, localRefTableXml, responseDetails);
					// The nested call runs its own finally block, including cleanup when needed.
					// This outer call therefore skips cleanup and resets the counter for the next
					// operation.
					shouldCleanup = false;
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
				// Same single-retry rule as for a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getLocalRefTableAsXml(localRefTableName, localRefTableXml, responseDetails);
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
				// Exceptions not listed above keep the session. The stack trace is embedded in the
				// response text because the log call below omits the exception object when
				// shouldCleanup is false.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
				+" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only for the session-cleanup cases.
			if (shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {	
			// After a retry, this runs twice: once in the nested call and again here in the outer
			// call.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING,responseDetails.toString());
			}
			if (shouldCleanup) {
				// Marks the session for re-initialisation on the next call before cleanup runs, so
				// the flag is set even if cleanup fails.
				reInitialise = true;
				// A cleanup failure is logged and swallowed so it cannot replace the response
				// already built or escape from the finally block.
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
