package com.fendenor.services.dda;

import com.fendenor.services.dda.data.LockInfo;
import com.fendenor.services.dda.data.converter.LockInfoConverter;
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
     * Flag indicating the runtime needs to be reinitialised
     * next operation
     */
    private boolean reInitialise = false;
    
    /**
     * Indicates number of times service has been re-tried.
     * Some exceptions from TAFJ runtime will cause session re-initiation.
     * We must only retry one time in this case, otherwise the error
     * is reported in the response details.
     */
    private int retryAttempt = 0;
    
	@Override
	public void getReserveRecord(String reserveID, String companyID,
			LockInfo outLockInfo, ResponseDetails responseDetails) {

    	// One id per call. It goes into every Response added below, so an error returned to the
    	// caller can be matched to its log entries.
    	String uUId = UUID.randomUUID().toString();
    	boolean shouldCleanup = false;
    	boolean requestCheck = false;
        jVarClient jVarClientReserveID;
        jVarClient jVarClientCompanyID;
        jVarClient jVarClientOutLockInfo;
        LockInfoConverter outLockInfoConverterObj;
        jVarClient jVarResponseDetails;
        ResponseDetailsConverter responseDetailsConverterObj;

        try {
			reInitialise();
            jVarClientReserveID = JVarClientUtils.getInstance().toJVar(reserveID);
            jVarClientCompanyID = JVarClientUtils.getInstance().toJVar(companyID);
            outLockInfoConverterObj = new LockInfoConverter();
            jVarClientOutLockInfo = outLockInfoConverterObj.toJVarClient(outLockInfo);
            jVarResponseDetails = jVarClientFactory.get();		
                        // Set only after all inputs have been converted, so an
                        // InvalidNestLevelException before this point is reported as a bad request
                        // ("Input") and one after it as a bad response ("Output").
                        requestCheck = true;
            loadUserSMS(responseDetails);
            // loadUserSMS reports failure through responseDetails rather than by throwing. The
            // early return still runs the finally block, so operationFinalise is called.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
            	// Assumes a FAILURE result carries at least one Response; the id is stamped on the
            	// first one.
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
			// If initialisation fails, the subroutine is never called and the outputs stay
			// unconverted, but finalise still runs in the finally block.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
	        	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
	        	logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		    logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl.getReserveRecord" + " with params : "+ jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutLockInfo.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getReserveRecord", new Object[] {jVarClientReserveID,jVarClientCompanyID,jVarClientOutLockInfo,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl.getReserveRecord" + " with params : "+ jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutLockInfo.toString()+","+jVarResponseDetails.toString());
			// The user is signed off before the output is converted back. Conversion works on the
			// jVar values already returned, so it does not need the session.
			signOffUser(responseDetails);
        	                               // Fills the caller's outLockInfo in place. Output
        	                               // reaches the caller only through the mutated
        	                               // arguments.
        	                               outLockInfoConverterObj.fromJVarClient(outLockInfo, jVarClientOutLockInfo);
        	responseDetailsConverterObj = new ResponseDetailsConverter();
        	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
        	String code;
        	String parameterFailed;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
	        String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
	        responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
        	String responseDetailsResponseText = "";
        	shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
			    // Re-try
			    if (retryAttempt < 1) {
			        this.cleanup();
			        retryAttempt++;
			        reInitialise = true;
		            logMessage(Level.INFO, "Re-trying once...");
			        // Clears errors from the failed attempt so the caller sees only the outcome of
			        // the retry.
			        responseDetails.reset();
			        this.getReserveRecord(reserveID, companyID, outLockInfo, responseDetails);
			        // The nested call runs its own finally block, which does any cleanup it needs.
			        // Leaving this true would clean up the session a second time after a
			        // successful retry.
			        shouldCleanup = false;
			        // Reset so the next operation on this instance is allowed its own single
			        // retry.
			        retryAttempt = 0;
			    } else {			    
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			    }
            } 
            else if (ex instanceof StopRuntimeException) {
             responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
             responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof DatabaseRuntimeException) {
                   responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof LockManagerException) {
                // Re-try
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getReserveRecord(reserveID, companyID, outLockInfo, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {                                        
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            }
            else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if (ex instanceof BasicException) {
				// Any other BasicException maps to EB-OPERATION.INVOCATION.ERROR.
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +  " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // An unrecognised exception does not clean up or reinitialise the session. The
                // stack trace is already in the response text, so the log call below omits the
                // exception.
                shouldCleanup = false;
            }
			// The exception object is logged only for the session-cleanup cases. For the other
			// cases the details are already in the logged response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
        } finally {
			// Runs on every exit path, including early returns and failures. After a retry it runs
			// once in the nested call and again here.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
        	if (shouldCleanup) {
                // Set before cleanup so the next operation reinitialises the runtime even if
                // cleanup itself throws.
                reInitialise = true;
        		try {
        			cleanup();
        		}
        		catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
        		}
        	}
        }
		
	}

}
