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

/**
 * Bridges the Java catalog API to a JBC subroutine, one call per request. The retry state lives in
 * instance fields, so an instance must not serve concurrent calls.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	public void getLocalRefTableObjects(
			  List<String> localRefTableList,  ResponseDetails responseDetails) {
			
				
			final String uUId = UUID.randomUUID().toString();
			boolean requestCheck = false, shouldCleanup = false;
						
					
			try {
				reInitialise();
				jVarClient jVarClientLocalRefTableList = JVarClientUtils.getInstance().toJVar(localRefTableList);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				
				// Set before any output conversion, so the catch below can tell an input fault
				// from an output fault.
				requestCheck = true;
				loadUserSMS(responseDetails);
				// An early FAILURE from loadUserSMS is expected to carry at least one response
				// entry, since index 0 is written without a check.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// This uUId is the same for every entry of one call, so log lines and
					// responses can be matched.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;						
				}
					
				logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLocalRefTableObjects"
					+ " with params : " + jVarClientLocalRefTableList.toString() + "," + jVarResponseDetails.toString());
					                                 
				// Both jVars are passed in and are changed in place by the subroutine. The results
				// are read back from the same objects below.
				getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getLocalRefTableObjects",
					new Object[] {jVarClientLocalRefTableList, jVarResponseDetails});
				
				logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLocalRefTableObjects"
						+ " with params : " + jVarClientLocalRefTableList.toString() + "," + jVarResponseDetails.toString());
                                 
				// Sign-off happens only on success. On a failure, the session is instead torn down
				// through cleanup in the finally block.
				signOffUser(responseDetails);
				
				//localRefTableList
				 if (localRefTableList!=null)
			            localRefTableList.clear();
				JVarClientUtils.getInstance().getStringList(jVarClientLocalRefTableList, localRefTableList);
				
				
				//ResponseDetails
				ResponseDetailsConverter responseDetailsConverterObj;
				responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				
														
			} catch (InvalidNestLevelException e) {
               	String parameterFailed, code;
               	// requestCheck is set only after the input list has been converted, so a nesting
               	// failure before that point means the request was bad and one after it means the
               	// response was.
               	if (!requestCheck) { 
                    parameterFailed = "Input";
                    code = "EB-INVALID.REQUEST"; 
                } else { 
                    parameterFailed = "Output"; 
                    code = "EB-INVALID.RESPONSE"; 
                }
                String responseDetailsResponseText = "Failed to convert '" + parameterFailed+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
			
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Defaults to true so every known runtime exception tears down the session. Only
				// the unknown-exception branch and a successful retry turn it off.
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
				    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// retry once on a fresh session
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true; 
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// Recursive retry on the same responseDetails, which was reset just above.
						// Because retryAttempt is already 1, a second failure of this kind in the
						// nested call reports an error instead of recursing again.
						getLocalRefTableObjects(localRefTableList, responseDetails);	
						// The nested call ran its own finally block, so this outer call must not
						// clean up or log the exception a second time.
						shouldCleanup = false;
						// Resetting the counter here lets the next request get its own single
						// retry.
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
					// retry once on a fresh session
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true; 
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getLocalRefTableObjects(localRefTableList, responseDetails);	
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
					// The full exception detail is packed into the response text because this
					// branch logs without the throwable.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// An unrecognised exception leaves the session in place.
					shouldCleanup = false;
				}
				// The stack trace is attached only for known runtime failures. For unknown
				// exceptions it is already embedded in the response text.
				if(shouldCleanup)
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				else
					logMessage(Level.SEVERE, responseDetails.toString());
			} finally {
				// Runs on every path, including the early returns and the
				// InvalidNestLevelException path. After a retry it runs once in the nested call
				// and again here.
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if(shouldCleanup) {
					// Flags the next call's reInitialise() to start a fresh session after this one
					// is torn down.
					reInitialise = true; 
	           		// A failing cleanup is only logged, so it cannot replace an error already
	           		// recorded in responseDetails or an exception already thrown.
	           		try {
						cleanup();
					} catch (Exception e) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
					}
	           	}
			}
			
		}

}
