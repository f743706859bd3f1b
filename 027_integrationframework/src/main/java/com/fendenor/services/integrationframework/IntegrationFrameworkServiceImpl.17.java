package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.converter.BulkEventMessageConverter;
import com.fendenor.services.integrationframework.data.converter.BulkEventsFieldCriteriaConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Keeps reInitialise and retryAttempt as instance fields, so their values carry from one call to
 * the next and into the recursive retry below. Concurrent calls on one instance share them.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {
	/**
	 * Flag to determine need for re-initialisation
	 */
	private boolean reInitialise = false;
	/**
	 * Retry counter
	 */
	private int retryAttempt = 0;
	
    @Override
    public void pollBulkEventsByFieldCriteria(BulkEventsFieldCriteria bulkEventsFieldCriteria,List<BulkEventMessage> bulkEventMessage,ResponseDetails responseDetails) {
    	// One identifier per invocation tags every Response added here. A retry runs as a new
    	// invocation, so it gets its own identifier.
    	String UUIdVal = UUID.randomUUID().toString();

    	/*
    	 * Setup state and flags
    	 */
    	boolean shouldCleanup = false;
    	// This stays false until every input bean has been converted. An InvalidNestLevelException
    	// is then reported as an input fault before that point and as an output fault after it.
    	boolean requestCheck = false;
    	// The outer try exists so that the finally block runs the finaliser and any cleanup on
    	// every path. This includes the early returns for a failed login, a failed initialisation
    	// and the conversion error.
    	try {
    		try {
    			/*
    			 * Re-initialise
    			 */
    			reInitialise();

    			/*
    			 * Convert Java Beans to jVarClients
    			 */
    			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverterObj = new BulkEventsFieldCriteriaConverter();
    			jVarClient jVarClientBulkEventsFieldCriteria = bulkEventsFieldCriteriaConverterObj.toJVarClient(bulkEventsFieldCriteria);
    			BulkEventMessageConverter bulkEventMessageConverterObj = new BulkEventMessageConverter();
    			jVarClient jVarClientBulkEventMessage = bulkEventMessageConverterObj.toJVarClient(bulkEventMessage);
    			jVarClient jVarResponseDetails = jVarClientFactory.get();
    			// Set only after all three jVarClients exist, so any later
    			// InvalidNestLevelException comes from converting the results back.
    			requestCheck = true;
    			loadUserSMS(responseDetails);

    		    /*
    		     * Failure in logging in to T24?
    		     */
    		    if(responseDetails.getReturnCode().equals("FAILURE")) {
    		    	/*
    		    	 * Log failure
    		    	 */
    		    	responseDetails.getResponses()[0].setResponseInfo(UUIdVal);
    		    	// The login failure path assumes getResponses() holds at least one entry. The
    		    	// return below still passes through finally, so operationFinalise runs even
    		    	// though the operation never started.
    		    	logMessage(Level.SEVERE,responseDetails.toString());
    		    	return;
    		    }

    		    /*
    		     * Execute operation initialisation
    		     */
    		    if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
					/*
					 * Add error
					 */
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",UUIdVal));
					/*
					 * Log failure
					 */
		    		logMessage(Level.SEVERE,responseDetails.toString());
					/*
					 * Return
					 */
					return;
    		    }

				/*
				 * Call operation
				 */
    			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria with params : " + jVarClientBulkEventsFieldCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
				// The subroutine writes its results into the same jVarClient objects passed in.
				// They are read back after sign-off.
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria", new Object[] {jVarClientBulkEventsFieldCriteria,jVarClientBulkEventMessage,jVarResponseDetails});
				logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria with params : " + jVarClientBulkEventsFieldCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
    			/*
    			 * Sign off session
    			 */
    			signOffUser(responseDetails);

    			// The caller's list is emptied so it holds only the events from this call. A null
    			// list is not cleared and is passed to the converter as is.
    			if(bulkEventMessage != null){
    				bulkEventMessage.clear();
    			}
    			/*
    			 * Convert jVarClients to Java Beans
    			 */
    			bulkEventMessageConverterObj.fromJVarClient(bulkEventMessage,jVarClientBulkEventMessage);
    	        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
    			// The converted subroutine response is written into the same responseDetails that
    			// may already hold entries added earlier in this call.
    			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

    		} catch(InvalidNestLevelException e) {
    			/*
    			 * Add error
    			 */
    			String requestParameters = !requestCheck ? "Input" : "Output";
    			// Example: a failure while converting bulkEventMessage on the way in gives
    			// EB-INVALID.REQUEST with "Input". The same failure while converting it back gives
    			// EB-INVALID.RESPONSE with "Output".
    			String errorCode = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    			String responseInfo = "Failed to convert '" + requestParameters + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
    			responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseInfo,UUIdVal));
    			/*
    			 * Log failure
    			 */
        		logMessage(Level.SEVERE,responseDetails.toString());
    			// Nothing here sets shouldCleanup, so a conversion error leaves the session as it
    			// is.
    			return;
    		} catch(Exception ex) {
    			/*
    			 * Build message
    			 */
    			String responseInfo = "";

    			/*
    			 * Set cleanup flag
    			 */
    			shouldCleanup = true;
    			// Branches are tested in this order and the first match wins. Each matched branch
    			// leaves shouldCleanup true, so the session is cleaned up in finally. Only the
    			// final else clears it. A SessionKilledException or LockManagerException with
    			// retryAttempt at 0 cleans up, sets reInitialise and calls this method again with
    			// the same arguments. That nested call runs its own finally. Afterwards
    			// shouldCleanup is cleared so this frame does not clean up a second time, and
    			// retryAttempt goes back to 0. A second failure of the same kind inside the retry
    			// sees retryAttempt at 1 and is reported instead of looping.
    			if(ex instanceof SessionExpirationException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    			} else if(ex instanceof SessionLogoffException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    			} else if (ex instanceof SessionKilledException){
    				/*
				     * Retry once if attempt is '0' (i.e. initial request) upon incoming exception
				     */
				    if(retryAttempt < 1) {
				    	/*
				    	 * Clean up
				    	 */
				    	cleanup();
				        /*
				         * Increment retry attempt count
				         */
				    	retryAttempt++;
				        /*
				         * Set flag to force re-initialisation upon entry
				         */
				        reInitialise = true;
				        /*
				         * Log retry exception
				         */
				        logMessage(Level.INFO,"Re-trying once...");
				        /*
				         * Reset response details
				         */
				        responseDetails.reset();
				        /*
				         * Now retry
				         */
				        pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria,bulkEventMessage,responseDetails);
		    			/*
		    			 * Reset cleanup flag now retry attempt succeeded
		    			 */
		    			shouldCleanup = false;
		    			/*
			    		 * Reset retry counter ready for next request
			    		 */
			    		retryAttempt = 0;
				    } else {
	    				/*
	    	    		 * Use appropriate info
	    	    		 */
	    				responseInfo = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();

	    				/*
	    				 * Add error
	    				 */
	    				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
				    }
    			} else  if(ex instanceof StopRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    			} else  if(ex instanceof DatabaseRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else  if(ex instanceof LockManagerException) {
    				/*
				     * Retry once if attempt is '0' (i.e. initial request) upon incoming exception
				     */
				    if(retryAttempt < 1) {
				    	/*
				    	 * Clean up
				    	 */
				    	cleanup();
				        /*
				         * Increment retry attempt count
				         */
				    	retryAttempt++;
				        /*
				         * Set flag to force re-initialisation upon entry
				         */
				        reInitialise = true;
				        /*
				         * Log retry exception
				         */
				        logMessage(Level.INFO,"Re-trying once...");
				        /*
				         * Reset response details
				         */
				        responseDetails.reset();
				        /*
				         * Now retry
				         */
				        pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria,bulkEventMessage,responseDetails);
		    			/*
		    			 * Reset cleanup flag now retry attempt succeeded
		    			 */
		    			shouldCleanup = false;
		    			/*
			    		 * Reset retry counter ready for next request
			    		 */
			    		retryAttempt = 0;
				    } else {
	    				/*
	    	    		 * Use appropriate info
	    	    		 */
	    				responseInfo = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

	    				/*
	    				 * Add error
	    				 */
	    				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
				    }
    			} else if(ex instanceof StatementRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else if(ex instanceof BasicException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
				} else if(ex instanceof MissingSubroutineRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
				} else {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    				/*
    				 * Unknown so only log part of stacktrace
    				 */
    				shouldCleanup = false;
    			}
    			
    			/*
    			 * Log failure
    			 */
    			if(shouldCleanup) {
    				/*
    				 * Log full stacktrace
    				 */
    				logMessage(Level.SEVERE,responseDetails.toString(),ex);
    			} else {
    				/*
    				 * Log part stacktrace
    				 */
    	    		logMessage(Level.SEVERE,responseDetails.toString());
    			}
    		}
    	} finally {
			/*
			 * Execute operation finaliser
			 */
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				/*
				 * Log warning
				 */
				String respInfo = "Error occured while executing operation finaliser, see log for more details";
				// A failed finaliser only adds a warning. Any error already recorded stays, and
				// cleanup below still runs.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",respInfo,UUIdVal));
				/*
				 * Log part stacktrace
				 */
	    		logMessage(Level.WARNING,responseDetails.toString());
			}
			/*
			 * Perform cleanup
			 */
    		if(shouldCleanup) {
    			// This is set before cleanup runs, so the next call re-initialises even if cleanup
    			// throws.
    			reInitialise = true;
        		try {
        			cleanup();
        		} catch(Exception ex) {
        			// A cleanup failure is only logged. That keeps it from replacing the outcome
        			// already recorded in responseDetails.
        			logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
        		}
    		}
		}
    }

}
