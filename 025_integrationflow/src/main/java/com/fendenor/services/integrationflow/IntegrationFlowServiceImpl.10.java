package com.fendenor.services.integrationflow;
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

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	
	@Override
	public void getAllFlowNames(List<String> flowNames, ResponseDetails responseDetails) {
		String storeOperationFailure = null;
		String invocationId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		try {
			reInitialise(); 
			jVarClient jFlowNames = JVarClientUtils.getInstance().toJVar((List<String>) flowNames);
			jVarClient jResponseDetails = jVarClientFactory.get();		

			// Conversion of the input parameters is complete from this point. Later conversion
			// errors are classed as output errors.
			requestCheck = true;
			loadUserSMS(responseDetails);
			String returnCode = responseDetails.getReturnCode();
			// A failed user load skips the subroutine call, but the finally block still runs the
			// operation finaliser.
			if (returnCode.equals("FAILURE")) {
				// Only the first response receives the invocation id, so at least one response
				// must already be present when the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(invocationId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			TAFJServiceHandler serviceHandler = getServiceHandler();
			boolean initDone = serviceHandler.operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if( !initDone ) {
				String errorMsg = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getAllFlowNames with params : "
							+ jFlowNames.toString() + "," + jResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getAllFlowNames",
					new Object[] { jFlowNames, jResponseDetails } );
			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getAllFlowNames with params : "
							+ jFlowNames.toString() + "," + jResponseDetails.toString());

			// The user is signed off before the results are copied back, so conversion failures
			// below do not leave the user signed on.
			signOffUser(responseDetails);
			// The caller's list is filled in place, so its old contents are removed first. The
			// copy on the next line still runs with a null list.
			if( flowNames != null ) {
				flowNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jFlowNames, flowNames);
			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient( responseDetails, jResponseDetails );
		} catch (InvalidNestLevelException e) {
			// requestCheck becomes true only after the input list has been converted. A nest-level
			// failure before that point is reported as a bad request, and one after it as a bad
			// response.
			String type = (requestCheck == false) ? "Input" : "Output";
			String errorCode = (requestCheck == false) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String ERR = "Failed to convert '" + type + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", ERR, invocationId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String	errorMsg = "";
			shouldCleanup = true;
			if( ex instanceof SessionExpirationException ) {
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof SessionLogoffException ) {
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof SessionKilledException ) {	
				// A killed session gets one immediate retry: cleanup, mark for reinitialisation,
				// clear the response and re-enter this method. retryAttempt stays at 1 during the
				// nested call, so a second failure there reports the error instead of recursing
				// again, and it is set back to 0 afterwards.
				if( retryAttempt < 1 ) { 
					cleanup();
					retryAttempt++;
					reInitialise = true;	// retry immediately
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAllFlowNames(flowNames, responseDetails);
					// The nested call has already run its own finally block, so this outer finally
					// must not clean up the session a second time.
					shouldCleanup = false;	// cleanup is done already as part of the retry logic above
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				}
			} else if( ex instanceof StopRuntimeException ) {
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof DatabaseRuntimeException ) {
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof LockManagerException ) {
				// Lock manager errors get the same single retry as a killed session. The
				// retryAttempt counter is shared between both kinds, so only one retry is made per
				// call, whichever error comes first.
				if( retryAttempt < 1 ) {
				    cleanup();
				    retryAttempt++;
					reInitialise = true;	// retry immediately
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
				    getAllFlowNames(flowNames, responseDetails);
				    shouldCleanup = false;	// cleanup is done already as part of the retry logic above
				    retryAttempt = 0;
				} else {
				    errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				}
			} else if( ex instanceof StatementRuntimeException ) {
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof BasicException ) {
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
				errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
				errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));				
			} else {
				errorMsg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +  " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				// An unrecognised exception is reported with its full details but leaves the
				// session in place. Only the TAFJ errors listed above trigger cleanup.
				shouldCleanup = false;
			}

			// The stack trace is logged only for errors that lead to session cleanup.
			if( shouldCleanup ) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every exit path, including early returns and the recursive
			// retry.
			TAFJServiceHandler serviceHandler = getServiceHandler();
			boolean finalised = serviceHandler.operationFinalise(getRuntime(responseDetails));
			if( !finalised ) {
				storeOperationFailure = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", storeOperationFailure, invocationId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if( shouldCleanup ) {
				// Setting this flag makes the next invocation's reInitialise() rebuild the session
				// that is being cleaned up here.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}

	/**
	 * This is per-instance state shared by every call. Concurrent calls on one instance would
	 * interfere with each other's retry and reinitialise flags.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

}
