package com.fendenor.services.dda;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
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

/**
 * <h1>DDAService</h1>
 * This class implements the DDAServiceAPI service interface methods.
 */
public class DDAServiceImpl implements DDAServiceAPI {


    /**
     * Set after a cleanup so the next call's reInitialise() starts from a fresh session; it is a
     * field, so it carries over between calls on the same instance.
     */
    private boolean reInitialise = false;

	/**
	 * Caps the in-place retry for killed sessions and lock manager errors at one; it goes back to
	 * 0 after a retry returns, so each later call gets its own retry.
	 */
	private int retryAttempt = 0;

	/* (non-Javadoc)
	 * @see com.fendenor.services.dda.DDAServiceAPI#deleteManualRequest
	*/
	@Override
	public void deleteManualRequest(String reserveID, String companyID, ErrorResponse outDeleteRequest, ResponseDetails responseDetails) {

		Response error;

		/* internal error ID*/
		String errUUId = UUID.randomUUID().toString();
		// Set for every caught exception except InvalidNestLevelException and the unrecognised
		// case; when true, the finally block cleans up and forces re-initialisation.
		boolean tryCleanup = false;
		// Turns true once all parameters are converted, so an InvalidNestLevelException is
		// reported as an input fault before this point and as an output fault after it.
		boolean requestCheck = false;
		try {

			reInitialise();

			jVarClient reserveIDJVarClient = JVarClientUtils.getInstance().toJVar(reserveID);
			jVarClient companyIDJVarClient = JVarClientUtils.getInstance().toJVar(companyID);

			ErrorResponseConverter outDeleteRequestConverterObj = new ErrorResponseConverter(); 
			jVarClient outDeleteRequestJVarClient = outDeleteRequestConverterObj.toJVarClient(outDeleteRequest);
			jVarClient responseDetailsJVarClient = jVarClientFactory.get();
			requestCheck = true;
			// Runs after conversion, so a nest-level failure during conversion never reaches
			// loadUserSMS.
			loadUserSMS(responseDetails);
			
			// An early return here still runs the finally block, so operationFinalise is called
			// even though operationInitialise never ran.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(errUUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				
				error = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", errUUId);
				responseDetails.addError(error);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.deleteManualRequest with params : " + 
				 reserveIDJVarClient.toString() + "," + companyIDJVarClient.toString() + "," + 
				 outDeleteRequestJVarClient.toString() + "," + responseDetailsJVarClient.toString());
		
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.deleteManualRequest",
				 new Object[] {reserveIDJVarClient,companyIDJVarClient,outDeleteRequestJVarClient,responseDetailsJVarClient});
		
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.deleteManualRequest with params : " + 
				reserveIDJVarClient.toString() + "," + companyIDJVarClient.toString() + "," + 
				outDeleteRequestJVarClient.toString() + "," + responseDetailsJVarClient.toString());
		
			// Sign-off comes before the results are converted back; a nest-level failure while
			// converting therefore happens after the user has signed off.
			signOffUser(responseDetails);
			
			outDeleteRequestConverterObj.fromJVarClient(outDeleteRequest, outDeleteRequestJVarClient);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Copies the T24 response into the caller's ResponseDetails, so errors set by the
			// subroutine reach the caller.
			responseDetailsConverterObj.fromJVarClient(responseDetails, responseDetailsJVarClient);
		}
		
		catch (InvalidNestLevelException e) {
		
			String msg = "";
			String code;
			if(!requestCheck) {
			   
				msg = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				msg = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			msg = "Failed to convert '" + msg + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			error = new Response(code, "FATAL_ERROR", msg,
								errUUId);
			responseDetails.addError(error);
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	
		catch (Exception ex) {
			
			String msg = "";
			tryCleanup = true;

			if( ex instanceof SessionExpirationException ) {

				msg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);		    
			} else if( ex instanceof SessionLogoffException ) {

				msg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-SESSION.LOGOFF.ERROR",
					                "FATAL_ERROR",
					                msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof SessionKilledException ) {

				// The nested call runs its own finally block, so operationFinalise runs once for
				// the retry and again for this call.
				if(retryAttempt < 1) {

					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					// Clears errors gathered so far so the retry's outcome is not mixed with this
					// attempt's.
					responseDetails.reset();
					deleteManualRequest(reserveID,companyID,outDeleteRequest,responseDetails);
					// The nested call has already done any cleanup it needed, so this call skips
					// its own.
					tryCleanup = false;
					// A second failure inside the nested call sees retryAttempt 1 and reports the
					// error instead of retrying again.
					retryAttempt = 0;
				} else {

					msg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					error = new Response("EB-SESSION.KILLED.ERROR",
										"FATAL_ERROR",
										msg, errUUId);
					responseDetails.addError(error);
				}
			} else if( ex instanceof StopRuntimeException ) {

				msg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-STOP.RUNTIME.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof DatabaseRuntimeException ) {
			
				msg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-DATABASE.RUNTIME.ERROR",
	                				"FATAL_ERROR",
	                				msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof LockManagerException ) {
				
				// Same one-time retry as for a killed session: clean up, re-initialise, reset the
				// response and call again.
				if(retryAttempt < 1) {

					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					deleteManualRequest(reserveID,companyID,outDeleteRequest,responseDetails);
					tryCleanup = false;
					retryAttempt = 0;
				} else {
					msg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					error = new Response("EB-LOCK.MANAGER.ERROR",
										"FATAL_ERROR",
										msg, errUUId);
					responseDetails.addError(error);
				}
			} else if( ex instanceof StatementRuntimeException ) {
	
				msg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-STATEMENT.RUNTIME.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof BasicException ) {
		
				msg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
		
				msg = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class.getName() + " Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
		
				msg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage(); 
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else {

				msg = "Internal TAFJ error - " 
					+ "Exception : " + ex
					+  " - Class : " + ex.getClass()
					+  " - Cause : " + ex.getCause()
					+  " - Message : " + ex.getMessage()
					+  " - LocalizedMessage : " + ex.getLocalizedMessage()
					+  " - Stacktrace : " + getStakeTraceAsString(ex);
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);

				// An unrecognised exception is logged with its stack trace in the message text,
				// and the session is kept rather than cleaned up.
				tryCleanup = false;
			}
			
			if(tryCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);  
			} else {
			
				logMessage(Level.SEVERE, responseDetails.toString());
			}		
		} finally {

			// Runs on every path, including the early returns and after a retry; a finaliser
			// failure is added as a warning only, so the result already set stays in place.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				
				String msg = "Error occured while executing operation finaliser, see log for more details";
				error = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
									"WARNING", msg, errUUId);
				responseDetails.addWarning(error);
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if(tryCleanup) {

				// Set before cleanup so a failing cleanup still makes the next call re-initialise.
				reInitialise = true;
				try {

					cleanup();
				} catch(Exception ex) {

					// Cleanup errors are logged only, so they never replace the error already put
					// in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
}
