package com.fendenor.services.catalog;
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

public class CatalogServiceImpl implements CatalogServiceAPI { 

	/**
	 * These are instance state shared by every call on this object. Concurrent calls on one
	 * instance would see each other's retry and reinitialise flags.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	

	@Override
	public void getComponents(List<String> materialId, List<String>componentIds, ResponseDetails responseDetails) {
		
		// One id per call, attached to every error and warning so that log lines and responses can
		// be matched.
		String responseInfo = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		String responseDetailsResponseText = "";
		String parameterFailed = "";
		String subroutineParams = "";
		boolean requestCheck = false;
		try {
			reInitialise();

			jVarClient jmaterialId = JVarClientUtils.getInstance().toJVar(materialId);
			
			jVarClient jcomponentIds = JVarClientUtils.getInstance().toJVar(componentIds);
			
		jVarClient jresponseDetails = jVarClientFactory.get();
			
			// From here on, a conversion failure is reported as an output error.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed user load ends the call here. Its first response is tagged with this call's
			// responseInfo so that log entries can be matched. That assumes loadUserSMS always
			// adds at least one response on failure.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(responseInfo);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", responseInfo));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Rebuilt after the call as well, so the two FINE logs show the parameters before and
			// after the subroutine changed them.
			subroutineParams = jmaterialId.toString() + "," + jcomponentIds.toString() + "," + jresponseDetails.toString();		
			
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getComponents with params : " + subroutineParams);

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getComponents", jmaterialId, jcomponentIds, jresponseDetails);

			// the subroutine may have changed the parameters, so they are read again
			subroutineParams = jmaterialId.toString() + "," + jcomponentIds.toString() + "," + jresponseDetails.toString();

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getComponents with params : " + subroutineParams);

			signOffUser(responseDetails);
			
			// The caller's list is emptied and refilled in place, so the caller sees the converted
			// output through the same reference.
			if(componentIds != null) {
			    componentIds.clear();
			}
			
			JVarClientUtils.getInstance().getStringList(jcomponentIds,componentIds);
			
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jresponseDetails);
			
		}
		catch(InvalidNestLevelException e){
			String code;
			// requestCheck is set only after all three parameters are converted, so an earlier
			// failure was in the request and a later one in the response.
			if(!requestCheck){
				parameterFailed ="Input";
				code = "EB-INVALID.REQUEST";
			} else
			{
				parameterFailed ="Output";
				code = "EB-INVALID.RESPONSE";
			}
			
			responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		}
		catch (Exception ex) {
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one retry: the session is cleaned up, reInitialise forces
				// a fresh start and the whole call runs again on the same arguments. retryAttempt
				// stops the nested call from retrying a second time and is set back to 0 once it
				// returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so that only the retry's outcome
					// reaches the caller.
					responseDetails.reset();
					this.getComponents(materialId, componentIds, responseDetails);
					// The nested call has already run its own finally, cleanup included, so this
					// call must not clean up again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session, here for lock manager failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getComponents(materialId, componentIds, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} 
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} 
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				// An unclassified exception keeps the session. The full detail goes into the
				// response text instead of the log.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Runs on every path, early returns included, so each operationInitialise is matched
			// by a finalise. A finalise failure only adds a warning and leaves the outcome as it
			// was.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseInfo));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// reInitialise is set before cleanup so that the next call starts a fresh session even
			// if cleanup throws. A cleanup error is only logged and never replaces the error
			// already in the response.
			if (shouldCleanup) {
				reInitialise = true;
				try{
					cleanup();
				}
				catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}

		}


		

}
}
