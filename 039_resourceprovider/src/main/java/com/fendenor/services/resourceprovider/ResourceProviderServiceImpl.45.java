package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.services.resourceprovider.data.converter.QueryDetailsConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	/**
	 * Flag to indicate whether a re-initialise operation is to be done.
	 */
	private boolean reInitialise = false;

	/**
	 * Counter used to monitor if service has already retried once.
	 */
	private int retryAttempt = 0;

	/**
	 * GetPrintServer operation
	 * 
	 * @param resourceName
	 * @param additionalInfo
	 * @param responseDetails
	 * 
	 */
	@Override
	public void getPrintServer(QueryDetails resourceName, String additionalInfo,
			ResponseDetails responseDetails) {

		// The request id is new for each call, including each retry. It tags every error and
		// warning this call records.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert input parameters to T24 compliant (jVarClient) data
			QueryDetailsConverter resourceNameConverterObj = new QueryDetailsConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj
					.toJVarClient(resourceName);
			jVarClient jVarClientAdditionalInfo = JVarClientUtils
					.getInstance().toJVar(additionalInfo);
			jVarClient jVarResponseDetails = jVarClientFactory
					.get();
			
			// Marks that input conversion is done. After this point an InvalidNestLevelException
			// is reported as an output failure (EB-INVALID.RESPONSE) rather than an input failure
			// (EB-INVALID.REQUEST).
			requestCheck = true;
			
			
			// Bind SMS context of the current service usecase user
			loadUserSMS(responseDetails);
			// Returning immediately when SMS load is failed
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling service operation initialisation callback
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling T24 service implementation subroutine
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getPrintServer"
							+ " with params : "
							+ jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + ","
							+ jVarResponseDetails.toString());		
			
			// Runs the subroutine with three arguments in order: resource name, additional info,
			// response details. It may change them in place, and they are read back after
			// sign-off.
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getPrintServer",
					new Object[] { jVarClientResourceName, jVarClientAdditionalInfo, jVarResponseDetails });
			
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getPrintServer"
							+ " with params : "
							+ jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + ","
							+ jVarResponseDetails.toString());
			
			// Sign off user
			signOffUser(responseDetails);
	
			// Convert response parameters to operation response
			resourceNameConverterObj.fromJVarClient(resourceName,
					jVarClientResourceName);
			// Reassigns only the local parameter. The caller's string does not change, so any
			// value the subroutine returns here is not seen by the caller.
			additionalInfo = JVarClientUtils.getInstance().getString(jVarClientAdditionalInfo);
			ResponseDetailsConverter responseDetailsConverterObj= new ResponseDetailsConverter(); 
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String fromTo = "Input";
			String errorCode = "EB-INVALID.REQUEST";
			if (requestCheck) {
				fromTo = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMessage = "Failed to convert '" + fromTo
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR",
					errorMessage, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// Exception occurs during issuing session request etc., is to be
			// logged and error response is to be returned for this
			// usecase
			String errorMessage = "";
			// Every recognised TAFJ failure marks the session for cleanup in the finally block.
			// Only the retry and fallback branches clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof SessionLogoffException) {
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage,
						requestId));
			} else if (ex instanceof SessionKilledException) {
				// If user session is killed, we will retry once again automatically
				// in order avoid random session failures shown to user
				if (retryAttempt < 1) {
					// Drops the broken session before the retry. Setting reInitialise makes the
					// nested call's reInitialise() set up a fresh one.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The retry reuses the same responseDetails, so errors recorded by the failed
					// attempt are cleared first. The retry adds its own errors and writes its own
					// response.
					responseDetails.reset(); // To avoid any previously set error
												// messages
					getPrintServer(resourceName, additionalInfo, responseDetails);
					// The nested call has already run its own finally block, including cleanup
					// when needed. Setting this false stops this outer call from cleaning up a
					// second time.
					shouldCleanup = false;
					// Resets the counter only after the nested call returns. Without this, every
					// later call on this instance would skip the retry.
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							errorMessage, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof LockManagerException) {
				// If session is lock is failed, we will retry once again automatically
				// in order avoid random session failures shown to user
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset(); // To avoid any previously set error
												// messages
					getPrintServer(resourceName, additionalInfo, 
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							errorMessage, requestId));
				}							
			} else if (ex instanceof StatementRuntimeException) {
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof BasicException) {
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else {
				errorMessage = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
				// Unrecognised exceptions leave the session in place and are logged without the
				// exception object. Their details, including the stack trace, are already in the
				// message.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());	
			}	
		} finally {
			
			// Calling operation finaliser callback
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String errorMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", errorMessage, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// reInitialise is set before cleanup is tried. A failed cleanup is logged and
			// swallowed, and the next call still starts again from a fresh setup.
			if (shouldCleanup) {
				reInitialise = true;
				try {						 
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
