package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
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

public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * These fields are instance state shared by every call on this object. They carry the retry
	 * and re-initialise decisions from one call to the next.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
	@Override
	public void getOfsSchema(InflowSchema inflowSchema,
			ResponseDetails responseDetails) {

		//Generate a request as uuid for each request, use it during error handling.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		InflowSchemaConverter InflowSchemaConverterObj = null;
		jVarClient jVarClientInflowSchema = null;
		
		ResponseDetailsConverter ResponseDetailsConverterObj = null;
		jVarClient jVarResponseDetails = null;
		

		try {
			try {

				reInitialise();

				InflowSchemaConverterObj = new InflowSchemaConverter();
				jVarClientInflowSchema = InflowSchemaConverterObj.toJVarClient(inflowSchema);

				jVarResponseDetails = jVarClientFactory.get();
				
				// This is set only after the input has been converted and the response holder
				// created. An InvalidNestLevelException raised before this point is reported as an
				// Input failure; one raised after it is reported as an Output failure.
				requestCheck = true; 
				
				/*
				 * Load user SMS
				 */
				loadUserSMS(responseDetails);
				
				// loadUserSMS reports failure through responseDetails instead of throwing. The
				// request id is written into the first response, so at least one response must be
				// present when the return code is FAILURE.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
				} 
				
				else if (getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {

					logMessage(Level.FINE,
							"Calling T24 subroutine T24InflowServiceImpl.getOfsSchema with params : "
									+ jVarClientInflowSchema.toString() + ","
									+ jVarResponseDetails.toString());
					getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getOfsSchema",
							new Object[] { jVarClientInflowSchema, jVarResponseDetails });
					logMessage(Level.FINE,
							"Returned from T24InflowServiceImpl.getOfsSchema with params : "
									+ jVarClientInflowSchema.toString() + ","
									+ jVarResponseDetails.toString());
					
					/*
					 * Sign off user
					 */
					signOffUser(responseDetails);

					InflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

					ResponseDetailsConverterObj = new ResponseDetailsConverter();
					ResponseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				}
				else {

					// operationInitialise returning false is a normal outcome, not an exception.
					// No cleanup is triggered in this case.
					String responseDetailsResponseText = "Service operation initialisation failed";
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}

			} catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				if(!requestCheck){
					parameterFailed="Input";
					code = "EB-INVALID.REQUEST";
				}else {
					parameterFailed="Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

			}

			catch (Exception ex) {

				String responseDetailsResponseText = "";
				// Every TAFJ exception handled below leads to session cleanup in the finally
				// block. Only the final generic branch clears this flag again.
				shouldCleanup = true;

				if (ex instanceof SessionExpirationException) {

					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if (ex instanceof SessionLogoffException) {

					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if(ex instanceof SessionKilledException){
					
					// A killed session is retried once. The session is cleaned up and
					// re-initialisation is forced before the same request runs again on the reset
					// responseDetails.
					if (retryAttempt < 1) {
						
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						this.getOfsSchema(inflowSchema, responseDetails);
						// The nested call has already run its own finaliser and cleanup, so this
						// call must not clean up a second time. The counter goes back to 0 so the
						// next request gets its own single retry.
						shouldCleanup = false;
						retryAttempt = 0;
						
					} else {
						
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				}
				
				else if (ex instanceof StopRuntimeException) {

					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if (ex instanceof DatabaseRuntimeException) {
					
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				else if (ex instanceof LockManagerException) {
					
					// Lock manager errors get the same single retry as a killed session. When
					// retryAttempt is already 1, the request is inside a retry, and the error is
					// reported instead of retried again.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						this.getOfsSchema(inflowSchema, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
						
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}

				} 
				
				else if (ex instanceof StatementRuntimeException) {
					
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					
				}
				
				else if(ex instanceof BasicException){
					
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}

				else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					
				}
				
				else if(ex instanceof MissingSubroutineRuntimeException){
					
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else {

					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
							+ " - Class : " + ex.getClass()
							+ " - Cause : " + ex.getCause()
							+ " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage()
							+ " - Stacktrace : "+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// An unrecognised exception leaves the session in place. Its stack trace is
					// already written into the response text, so the log call below omits the
					// exception.
					shouldCleanup = false;//Resetting shouldCleanup flag for other than above exceptions
				}

				if (shouldCleanup){
					logMessage(Level.SEVERE,
							responseDetails.toString(), ex);
				}else{
					logMessage(Level.SEVERE,
							responseDetails.toString());
				}

				
			}
		}finally {
			
			// The finaliser runs on every path, including the FAILURE branch, conversion errors
			// and retries. A failure here adds a warning and does not replace errors already
			// recorded.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Cleanup errors are only logged, so the response built above is still returned to the
			// caller.
			if (shouldCleanup) {
				//Forcing re-initialisation on the next invocation
				reInitialise = true;
				//Cleaning up the session
				try{
					cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
			
		}
		
	}

}
