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
	private boolean reInitialise = false;
	/**
	 * Held per instance and not synchronised, so calls that run at the same time on one instance
	 * share the retry count and the re-initialise flag.
	 */
	private int retryAttempt = 0;

	@Override
	public void getVersionObjects2(List<ModuleDetails> moduleDetails2,List<CompDetails> compDetails,String compositeScreen,
        List<ReturnList> return1,List<ReturnList> return2,ResponseDetails responseDetails) {
		
        // One id per call. It is attached to every error and warning added below so all of them
        // can be matched with the log lines of this request.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;

		try {
			reInitialise();

			// Convert business data
			ModuleDetailsConverter moduleDetails2ConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails2 = moduleDetails2ConverterObj.toJVarClient(moduleDetails2);
			CompDetailsConverter compDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientCompDetails = compDetailsConverterObj.toJVarClient(compDetails);
			jVarClient jVarClientCompositeScreen = JVarClientUtils.getInstance().toJVar(compositeScreen);
			ReturnListConverter return1ConverterObj = new ReturnListConverter();
			jVarClient jVarClientReturn1 = return1ConverterObj.toJVarClient(return1);
			ReturnListConverter return2ConverterObj = new ReturnListConverter();
			jVarClient jVarClientReturn2 = return2ConverterObj.toJVarClient(return2);
			jVarClient jVarResponseDetails=jVarClientFactory.get();

			// Marks the end of input conversion: an InvalidNestLevelException thrown after this
			// point came from converting the output and is reported as EB-INVALID.RESPONSE, not
			// EB-INVALID.REQUEST.
			requestCheck = true;

			// Before invoking the T24 call, load usersms if there are any errors, return the error immediately.
			loadUserSMS(responseDetails);
			// Returns before the subroutine runs, so the caller's lists are left unchanged; the
			// request id is put into the first response so the failure can be matched with the
			// log.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Need to get the runtime instance for operation initialise
			boolean result=getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if (!result) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
	                    "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getVersionObjects2 with params : "+ jVarClientModuleDetails2.toString()+","+jVarClientCompDetails.toString()+","+jVarClientCompositeScreen.toString()+","+jVarClientReturn1.toString()+","+jVarClientReturn2.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionObjects2", new Object[] {jVarClientModuleDetails2, jVarClientCompDetails, jVarClientCompositeScreen, jVarClientReturn1, jVarClientReturn2, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getVersionObjects2 with params : "+ jVarClientModuleDetails2.toString()+","+jVarClientCompDetails.toString()+","+jVarClientCompositeScreen.toString()+","+jVarClientReturn1.toString()+","+jVarClientReturn2.toString()+","+jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// The caller's lists are filled in place from the subroutine results; clearing first
			// stops old entries from staying next to the returned ones. A null list is passed to
			// the converter unchanged.
			if (moduleDetails2 != null) {
				moduleDetails2.clear();
			}
			moduleDetails2ConverterObj.fromJVarClient(moduleDetails2, jVarClientModuleDetails2);
			if (compDetails != null) {
				compDetails.clear();
			}
			compDetailsConverterObj.fromJVarClient(compDetails, jVarClientCompDetails);
			if (return1 != null) {
				return1.clear();
			}
			return1ConverterObj.fromJVarClient(return1, jVarClientReturn1);
			if (return2 != null) {
				return2.clear();
			}
			return2ConverterObj.fromJVarClient(return2, jVarClientReturn2);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			
			String responseDetailsResponseText;
			String code;
			// Exception happened while converting. Check the request flag to find out where it happened.
			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			// Example: a failure after the subroutine call gives "Failed to convert 'Output'
			// parameters for T24 - InvalidNestLevelException : " plus the exception message.
			responseDetailsResponseText = "Failed to convert '"+ responseDetailsResponseText + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// Order matters: subclasses must be tested before BasicException or they would fall
			// into its generic branch.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// On a killed session, one retry runs the whole call again after cleanup;
					// retryAttempt stops a second retry, and reInitialise makes the nested call
					// re-initialise first. The nested call's own finally runs operationFinalise
					// too, so it runs twice for this request.
					getVersionObjects2(moduleDetails2, compDetails, compositeScreen, return1, return2, responseDetails);
					// The nested call handled its own outcome, so this level must not clean up
					// again; resetting retryAttempt to 0 lets the next request retry once more.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
	                            "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: the nested call fills
					// responseDetails and does its own cleanup, so this level clears
					// shouldCleanup.
					getVersionObjects2( moduleDetails2, compDetails, compositeScreen, return1, return2, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
	                            "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()	+ " - Message : " + ex.getMessage() +" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Errors outside the listed TAFJ types skip the session cleanup and are logged
				// without the exception, since the stack trace is already in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns after a user SMS failure or a failed
			// operationInitialise, so the finaliser is called even when the subroutine never ran.
			boolean result = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if(!result) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
	                    responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only TAFJ failures reach here with shouldCleanup set; the next call then
			// re-initialises. A cleanup failure is only logged so it cannot replace the response
			// already built.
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
