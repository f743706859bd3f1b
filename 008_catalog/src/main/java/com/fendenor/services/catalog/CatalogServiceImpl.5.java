package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.converter.CompDetailsConverter;
import com.fendenor.services.catalog.data.converter.ModuleDetailsConverter;
import com.fendenor.services.catalog.data.converter.ReturnListConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

	// Flag to determine if cleanup is required before every Operation Call
	private boolean reInitialise = false;
	// Variable used to store retry count to ensure only one rety attempt
	private int retryAttempt = 0;

	/**
	 * Operation declaration for getDomainObjects
	 * 
	 * @param moduleDetails
	 * @param componentDetails
	 * @param domainObjects
	 * @param responseDetails
	 */
	@Override
	public void getDomainObjects(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails, List<ReturnList> domainObjects, ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning in the response so log entries can
		// be matched to the request.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			jVarClient jVarClientModuleDetails;
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			jVarClient jVarClientComponentDetails;
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			jVarClient jVarClientDomainObjects;
			ReturnListConverter domainObjectsConverterObj = new ReturnListConverter();
			jVarClientDomainObjects = domainObjectsConverterObj.toJVarClient(domainObjects);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Past this point the input lists have been converted, so an InvalidNestLevelException
			// caught later is reported as an output-conversion failure rather than an input one.
			requestCheck = true;
			
			//load user and sms to datasource
			loadUserSMS(responseDetails);
			// A failure while loading the user and SMS stops the operation before T24 is called;
			// the error response already exists, and only its first entry gets the request id.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}			
			// The operation is not called if the initialiser rejects it; the finaliser in the
			// finally block still runs.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) ) {
                String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getDomainObjects with params : " + jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientDomainObjects.toString() + "," + jVarResponseDetails.toString());
			// Make the call to invoke T24 here
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getDomainObjects", new Object[]{jVarClientModuleDetails, jVarClientComponentDetails, jVarClientDomainObjects, jVarResponseDetails});

			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getDomainObjects with params : " + jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientDomainObjects.toString() + "," + jVarResponseDetails.toString());
			//sign-off
			signOffUser(responseDetails);

			//move data from the JBC variables back into the lists

			if (moduleDetails != null) {
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			if (domainObjects != null) {
				domainObjects.clear();
			}
			domainObjectsConverterObj.fromJVarClient(domainObjects, jVarClientDomainObjects);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText;
			String code;
			String parameterFailed;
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
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// SessionExpirationException, SessionLogoffException, SessionKilledException,
			// StopRuntimeException, DatabaseRuntimeException, LockManagerException,
			// StatementRuntimeException, BasicException, the other SessionExpirationException and
			// MissingSubroutineRuntimeException are named here; every one of them sets
			// shouldCleanup, so the finally block forces a cleanup and re-initialisation before
			// the next call, while only the final else branch leaves the session as it is.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// A killed session is retried once by calling this method again on the same lists
				// and response; retryAttempt stops the nested call from retrying again, and it is
				// reset to 0 afterwards so the next operation gets its own retry.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response is reset before the retry so only the outcome of the second
					// attempt stays in it, not the errors of the first.
					responseDetails.reset();
					getDomainObjects(moduleDetails, componentDetails, domainObjects, responseDetails);
					// The nested call has already run its own finally block, cleanup included, so
					// this outer call must not clean up a second time after a retry.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				// Same single retry as for a killed session: cleanup, mark for re-initialisation,
				// then call this operation again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDomainObjects(moduleDetails, componentDetails, domainObjects, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// This runs after every path, including the early returns and each retry, so the
			// finaliser is called once per attempt.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup so the next operation re-initialises even if
            // cleanup throws; any cleanup error is logged and not passed to the caller.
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
