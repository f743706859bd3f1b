package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.services.dda.data.InAccountDetails;
import com.fendenor.services.dda.data.converter.AccountDetailsConverter;
import com.fendenor.services.dda.data.converter.InAccountDetailsConverter;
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

/**
 * Implements DDAServiceAPI by converting the request into jVarClient values, calling one T24
 * subroutine, and converting the results back. The state fields below make an instance hold retry
 * state between calls, so calls on one instance should not overlap.
 */
public class DDAServiceImpl implements DDAServiceAPI {

	/**
	 * Set after a failure so the next call's reInitialise() step can rebuild the session before
	 * use.
	 */
	private boolean reInitialise = false;
	/**
	 * Counts retries made in the current call chain; it is 0 on entry and holds at most 1, so a
	 * killed session or lock error is retried once only.
	 */
	private int retryAttempt = 0;

	/**
	 * Retrieves account details by calling the T24 subroutine
	 * <code>T24DDAServiceImpl.getAccountDetails</code>.
	 *
	 * @param inAccountDetails
	 *		the request
	 * @param accountDetails
	 *		receives the account details returned by T24
	 * @param responseDetails
	 *		receives the outcome of the operation
	 */
	@Override
	public void getAccountDetails(InAccountDetails inAccountDetails, AccountDetails accountDetails, ResponseDetails responseDetails){

		// Set only for TAFJ failures that leave the session unusable; the finally block then runs
		// cleanup() and flags re-initialisation.
		boolean shouldCleanup = false;
		// Stays false until both parameters are converted, so an InvalidNestLevelException can be
		// reported as an input or an output conversion failure.
		boolean requestCheck = false;
		// One id per call, attached to every Response added here so log lines and the caller's
		// error can be matched. A retry makes a new id.
		String uUId = UUID.randomUUID().toString();
		try{
			// Pre operation tasks
			reInitialise();

			// Convert input params for T24
			InAccountDetailsConverter inAccountDetailsConverterObj = new InAccountDetailsConverter();
			jVarClient jVarClientInAccountDetails = inAccountDetailsConverterObj.toJVarClient(inAccountDetails);

			// Convert output params for T24
			AccountDetailsConverter accountDetailsConverterObj = new AccountDetailsConverter();
			jVarClient jVarClientAccountDetails = accountDetailsConverterObj.toJVarClient(accountDetails);

			// Initialise the output params
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Mark the requestCheck as done
			requestCheck = true;
			// 'Load' user SMS - should always be done in the context of the service
			loadUserSMS(responseDetails);
			// Stops before the T24 call when the user SMS could not be loaded; the finally block
			// still runs operationFinalise.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			// A failed initialiser is reported as a fatal error, and the subroutine is not called.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,"Calling T24 subroutine T24DDAServiceImpl.getAccountDetails with params : " + jVarClientInAccountDetails.toString() + "," + jVarClientAccountDetails.toString() + "," + jVarResponseDetails.toString());
			// The three jVarClients are passed by position and filled in by the subroutine; the
			// output conversion below reads them after it returns.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountDetails", new Object[]{ jVarClientInAccountDetails, jVarClientAccountDetails, jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24DDAServiceImpl.getAccountDetails with params : " + jVarClientInAccountDetails.toString() + "," + jVarClientAccountDetails.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user SMS
			signOffUser(responseDetails);

			// Convert output params after T24
			accountDetailsConverterObj.fromJVarClient(accountDetails, jVarClientAccountDetails);
			
			// Response details are converted last, after the account details, so any T24 outcome
			// is merged into the caller's responseDetails.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// A failure before requestCheck is set came from converting the request; any later one
			// is treated as an output conversion error.
			if (requestCheck == false){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();

			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,responseDetails.toString());

		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Assumed true for every TAFJ failure; the unknown-exception branch and a successful
			// retry set it back to false.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException){
				// The first kill triggers a cleanup and a recursive retry with reInitialise set.
				// The outer call then skips its own cleanup, because the nested call has already
				// done any that was needed. retryAttempt is reset to 0 so later calls on this
				// instance can retry again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt ++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					//Reset responseDetails
					responseDetails.reset();
					getAccountDetails(inAccountDetails, accountDetails, responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException){
				// Same single-retry path as a killed session. A second lock error inside the retry
				// is reported instead of retried, because retryAttempt is then 1.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt ++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					//Reset responseDetails
					responseDetails.reset();
					getAccountDetails(inAccountDetails, accountDetails, responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else{
				// Unknown failures leave the session in place. The full stack trace goes into the
				// response text, so the exception is logged without the throwable.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
			
		} finally {
			// Post operation tasks
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// reInitialise is set before cleanup() runs, so the next call rebuilds the session
			// even if cleanup throws. A cleanup error is logged, not added to responseDetails.
			if(shouldCleanup){
				reInitialise = true;
				try{
					cleanup();
				}catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}
}
