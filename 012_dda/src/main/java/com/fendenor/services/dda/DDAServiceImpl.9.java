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

public class DDAServiceImpl implements DDAServiceAPI {

    /**
	 * Flag to setup Runtime and Runtime properties for the next request<br>
	 * <b>NOTE:</b> This is set when cleanup() is invoked or an Exception occurs.
	 */
	private boolean reInitialise = false;

	/** The retry attempt no. */

	private int retryAttempt = 0;

	@Override
	public void reverseReservation(String reserveID, String companyID,
			ErrorResponse outReverseReserve,
			ResponseDetails responseDetails) {
		//Generate UUId
				String uUId = UUID.randomUUID().toString();
				// shouldCleanup is set only in the generic catch and decides whether the finally
				// block tears down the TAFJ session.
				boolean shouldCleanup = false; 
				boolean requestCheck = false;
				try{
				    reInitialise();
					//Convert from T24_ReserveID
					jVarClient jVarClientReserveID=JVarClientUtils.getInstance().toJVar(reserveID);
					//Convert from T24_CompanyID
					jVarClient jVarClientCompanyID=JVarClientUtils.getInstance().toJVar(companyID);
					//Convert from ty_ErrorResponse
					ErrorResponseConverter outReverseReserveConverterObj=new ErrorResponseConverter();
					jVarClient jVarClientOutReverseReserve = outReverseReserveConverterObj.toJVarClient(outReverseReserve);

					//Convert from ty_ResponseDetails
					jVarClient jVarResponseDetails=jVarClientFactory.get();

					// From here on a conversion failure is reported as an output (response)
					// failure rather than an input failure.
					requestCheck = true;
					//TAFJ Session login and User status Check
			    	loadUserSMS(responseDetails);
					// A failed login or user check leaves the outcome in responseDetails and
					// returns early; the finally block still runs the operation finaliser.
					if(responseDetails.getReturnCode().equals("FAILURE")){
						// Assumes the failing login added at least one response entry, so that
						// index 0 exists and can carry the correlation id.
						responseDetails.getResponses()[0].setResponseInfo(uUId); 					
						logMessage(Level.SEVERE, responseDetails.toString());
						return;
					}
					// The T24 subroutine is called only if the service handler accepts the
					// runtime; otherwise a fatal invocation error is recorded instead.
					if(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
						logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.reverseReservation with params : " + jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutReverseReserve.toString()+","+jVarResponseDetails.toString());
						getRuntime(responseDetails).callJBC("T24DDAServiceImpl.reverseReservation", 
							new Object[] {	jVarClientReserveID, jVarClientCompanyID, jVarClientOutReverseReserve, jVarResponseDetails });
						logMessage(Level.FINE, "Returned from T24DDAServiceImpl.reverseReservation with params : " + jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutReverseReserve.toString()+","+jVarResponseDetails.toString());
						//Handle successful execution(i.e) Sign off the user
						signOffUser(responseDetails);
						//Convert to ty_ErrorResponse
						outReverseReserveConverterObj.fromJVarClient(outReverseReserve, jVarClientOutReverseReserve);
						
						//Convert to ty_ResponseDetails
						ResponseDetailsConverter responseDetailsConverterObj=new ResponseDetailsConverter();
						responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
					}else{
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
								"FATAL_ERROR", "Service operation initialisation failed", uUId));						
						logMessage(Level.SEVERE, responseDetails.toString());
					}
				}catch(InvalidNestLevelException e){
					// requestCheck is set only after all inputs are converted, so a nesting
					// failure before that point is an input conversion error and one after it
					// comes from converting the T24 output back.
					String parameterFailed;
					String code;
					if(!requestCheck){
						parameterFailed = "Input";
						code = "EB-INVALID.REQUEST";
					}else{
						parameterFailed = "Output";
						code = "EB-INVALID.RESPONSE";
					}
					String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();	
					responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}catch(Exception ex){
					String responseDetailsResponseText = "";
					// Every TAFJ-specific failure marks the session for cleanup so that the next
					// request starts on a fresh runtime.
					shouldCleanup = true;
					if (ex instanceof SessionExpirationException) {
						responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof SessionLogoffException) {
						responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}else if (ex instanceof SessionKilledException) {
						// A SessionKilledException gets one retry: the session is cleaned,
						// reinitialised and the whole call repeated recursively with reset
						// response details. retryAttempt is 0 on entry, so the nested call's own
						// failure takes the else branch and reports the error instead of retrying
						// again.
						if(retryAttempt<1) {
							cleanup();
							retryAttempt++;
							reInitialise = true;
							logMessage(Level.INFO, "Re-trying once...");
							responseDetails.reset();
							reverseReservation(reserveID, companyID,
							outReverseReserve, responseDetails);
							// The nested call has already run its own finally block and any
							// cleanup it needed, so this outer call must not clean up a second
							// time; retryAttempt goes back to 0 so the next request may retry
							// again.
							shouldCleanup = false;
							retryAttempt=0;
						} else {
							responseDetailsResponseText =  "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
							responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR", responseDetailsResponseText, uUId));  
						}
					}else if (ex instanceof StopRuntimeException){
						responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof DatabaseRuntimeException) {
						responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof LockManagerException) {
						// A LockManagerException gets the same one-time retry as a killed session.
						if(retryAttempt<1) {
							cleanup();
							retryAttempt++;
							reInitialise = true;
							logMessage(Level.INFO, "Re-trying once...");
							responseDetails.reset();
							reverseReservation(reserveID, companyID,
							outReverseReserve, responseDetails);
							shouldCleanup = false;
							retryAttempt=0;
						} else {
							responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
							responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
						}
					} else if (ex instanceof StatementRuntimeException) {
						responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof BasicException) {
						responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
						responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof MissingSubroutineRuntimeException) {
						responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else{
						// Errors that are not TAFJ runtime failures keep the session, but the full
						// detail and stack trace go into the response text, as no exception is
						// passed to the logger.
						responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex +" - Class : "+ex.getClass()+" - Cause : "+ex.getCause() +" - Message : "+ex.getMessage() +" - LocalizedMessage : "+ex.getLocalizedMessage() +
								" - Stacktrace : " + getStakeTraceAsString(ex);
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
						// Unknown exceptions do not invalidate the runtime, so the session is kept
						// for reuse.
						shouldCleanup = false;
					}
					// The exception itself is logged only for failures that trigger cleanup.
					if(shouldCleanup){
						logMessage(Level.SEVERE, responseDetails.toString(), ex);
					}else{
						logMessage(Level.SEVERE, responseDetails.toString());
					}
				}finally{
					//Operation finaliser
					if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
		                 String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		                 responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
		                                         responseDetailsResponseText, uUId));
		                 logMessage(Level.WARNING, responseDetails.toString());
		
		           }
					// Setting reInitialise makes the next request rebuild the runtime and its
					// properties after cleanup; a cleanup failure is only logged so that it cannot
					// replace the response already built.
					if(shouldCleanup){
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
