package com.fendenor.services.dda;

import com.fendenor.services.dda.data.FundDetails;
import com.fendenor.services.dda.data.FundsAvailable;
import com.fendenor.services.dda.data.converter.FundDetailsConverter;
import com.fendenor.services.dda.data.converter.FundsAvailableConverter;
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
import java.util.UUID;
import java.util.logging.Level;

public class DDAServiceImpl implements DDAServiceAPI {
	private boolean reInitialise = false;

	private int retryAttempt = 0;
	/**
	 * <tt>Check Account Funds</tt> operation.
	 * 
	 * @param inCheckFunds , (type {@link FundDetails}).
	 * @param outCheckFunds , (type {@link FundsAvailable}).
	 * @param responseDetails a reference for the ResponseDetails (type {@link com.fendenor.soa.services.data.ResponseDetails}).
	 * 
	 * @see DDAServiceAPI#checkFunds(com.fendenor.services.dda.data.FundDetails,
	 *      com.fendenor.services.dda.data.FundsAvailable,
	 *      com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void checkFunds(FundDetails inCheckFunds, FundsAvailable outCheckFunds,
			ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		
		boolean shouldCleanup = false;
		
		boolean requestCheck = false;
		
		try {
			// Rebuilds the runtime when the flag was set by an earlier failed call or by the retry
			// branches below.
			reInitialise();
			
			FundDetailsConverter inCheckFundsConverterObj = new FundDetailsConverter();
			jVarClient jVarClientInCheckFunds = inCheckFundsConverterObj.toJVarClient(inCheckFunds);
			
			FundsAvailableConverter outCheckFundsConverterObj = new FundsAvailableConverter();
			jVarClient jVarClientOutCheckFunds = outCheckFundsConverterObj.toJVarClient(outCheckFunds);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Marks the point after which an InvalidNestLevelException is reported as an output
			// conversion failure rather than an input one.
			requestCheck = true;

			loadUserSMS(responseDetails);
			
			// loadUserSMS reports failure through the return code rather than an exception, and
			// the first response already holds its error text.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// response details is set with error messages in loadUserSMS function.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
						getRuntimeProperties())) {			
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				} else {
					// call the subroutine in T24 via TAFJ.
					logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl.checkFunds" + " with params : "
							+ jVarClientInCheckFunds.toString() + "," + jVarClientOutCheckFunds.toString() + "," + jVarResponseDetails.toString());
					
					// The two jVarClient values for the output and response are filled in by this
					// call, so they are read back into the Java objects only after it returns.
					getRuntime(responseDetails).callJBC("T24DDAServiceImpl.checkFunds", new Object[] {jVarClientInCheckFunds, jVarClientOutCheckFunds, jVarResponseDetails});
							
					logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl.checkFunds" +  " with params : "
							+ jVarClientInCheckFunds.toString() + "," + jVarClientOutCheckFunds.toString() + "," + jVarResponseDetails.toString());
					// Sign-off happens before the results are converted back, so a conversion
					// error here still leaves the user signed off.
					signOffUser(responseDetails);
			
					outCheckFundsConverterObj.fromJVarClient(outCheckFunds, jVarClientOutCheckFunds);

					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
									
				}
			}
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which conversion failed: false means an input converter threw,
			// true means the output conversion after the subroutine call.
			String failedType;
			String errorCode;
			if (!requestCheck) {
				// conversion error for input parameters
				failedType = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else {
				// conversion error for output parameters
				failedType = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + failedType 
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", 
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		} catch (Exception ex) {
			// get exception details
			String responseDetailsResponseText = "";

			// By default cleanup is required. Set to false for the cases that do not need it.
			shouldCleanup = true;
			
			// The checks run in this order because a later, broader type such as BasicException
			// would otherwise claim the more specific session exceptions, if they derive from it.
			if (ex instanceof SessionExpirationException) { // TAFJ Session Expired
				responseDetailsResponseText = 
						"TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (ex instanceof SessionLogoffException) { // TAFJ runtime logged off
				responseDetailsResponseText = 
						"TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof SessionKilledException) { // TAFJ Session killed
				
				// At most one retry per failure chain: retryAttempt is instance state, so a second
				// killed session inside the retried call falls through to the error branch instead
				// of recursing again.
				if (retryAttempt < 1) {
					cleanup();

					// Retry again
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry reuses the same responseDetails after reset(), and the
					// nested call runs its own finally block (finalise and cleanup) before this
					// one runs.
					checkFunds(inCheckFunds, outCheckFunds, responseDetails);
					
					// SUCCESS: if it reaches here
					shouldCleanup = false;
					
					// reset is successfull
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) { // TAFJ runtime stopped
				responseDetailsResponseText = 
						"TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof DatabaseRuntimeException) { // TAFJ Database exception
				responseDetailsResponseText = 
						"TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof LockManagerException) { // TAFJ Lock manager error exception
				
				// Same single-retry rule as the killed-session branch; retryAttempt is shared, so
				// a lock manager failure after a killed-session retry is not retried.
				if (retryAttempt < 1) {
					cleanup();

					// Retry again
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkFunds(inCheckFunds, outCheckFunds, responseDetails);
					
					// SUCCESS: if it reaches here
					shouldCleanup = false;
					
					// reset is successfull
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				
			} else if (ex instanceof StatementRuntimeException) { // TAFJ Statement Runtime Exception occurred
				responseDetailsResponseText = 
						"TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof BasicException) { // TAFJ Basic Exception occurred
				responseDetailsResponseText = 
						"TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) { // TAFJ API Session Expired
				responseDetailsResponseText = 
						"TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof MissingSubroutineRuntimeException) { // TAFJ Missing Subroutine Runtime Exception occurred
				responseDetailsResponseText = 
						"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else {
				// Non-TAFJ exceptions get the full detail in the response text, because no stack
				// trace is logged for them below.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex +   
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +  
						" - Stacktrace : " + getStakeTraceAsString(ex);
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
				// cleanup is not required.
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				// The exception is passed to the log only when cleanup follows; the fallback
				// branch already carries the stack trace in its text.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including failures before initialise, and a failure
			// here only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to reinitialise, since cleanup drops the current session.
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
