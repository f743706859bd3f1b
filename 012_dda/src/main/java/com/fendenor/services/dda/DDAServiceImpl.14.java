package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AccountingEntries;
import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.EventEntry;
import com.fendenor.services.dda.data.PostingInfo;
import com.fendenor.services.dda.data.StmtLineDDA;
import com.fendenor.services.dda.data.converter.AccountingEntriesConverter;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
import com.fendenor.services.dda.data.converter.EventEntryConverter;
import com.fendenor.services.dda.data.converter.PostingInfoConverter;
import com.fendenor.services.dda.data.converter.StmtLineDDAConverter;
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

public class DDAServiceImpl implements DDAServiceAPI {

    /**
     * Instance state shared by every call on this object, so calls that overlap on one instance
     * affect each other's reconnect and retry behaviour.
     */
    private boolean reInitialise = false;
    /**
     * Counts retries for the current call. Values below 1 allow one more retry. The code sets it
     * back to 0 after the retried call returns, so each top-level call gets at most one retry.
     */
    private int retryAttempt = 0;
    
	/**
	 * Invoke the method by passing domain object and return the response details for the same. This is
	 * generated for the actual service call with the corresponding data types. With domain to string
	 * conversion for fields which are domain objects and complex structure objects, XML given as one variable
	 * followed by a list of inputs and ResponseDetails is send as the Output
	 * 
	 * @param iPostingInfo
	 *            Import mapped to iPostingInfo
	 * @param iEventEntry
	 *            Import mapped to iEventEntry
	 * @param iStmtLineDDA
	 *            Import mapped to iStmtLineDDA
	 * @param oErrorFlag
	 *            Export mapped to oErrorFlag
	 * @param oAccountingEntries
	 *            Export mapped to oAccountingEntries
	 * @param responseDetails
	 *            Object holding response details for the callBack.
	 */
    @Override
    public void processAccounting(final PostingInfo iPostingInfo,
                         final List<EventEntry> iEventEntry,
                         final List<StmtLineDDA> iStmtLineDDA,
                         final ErrorResponse oErrorFlag,
                         final AccountingEntries oAccountingEntries,
                         final ResponseDetails responseDetails)
    {
    
    	jVarClient jVarClientIPostingInfo;
    	jVarClient jVarClientIEventEntry;
    	jVarClient jVarClientIStmtLineDDA;
    	jVarClient jVarClientOErrorFlag;
    	jVarClient jVarClientOAccountingEntries;
    	jVarClient jVarResponseDetails;
    	
    	// One id per invocation. It tags every error and warning added by this call so log lines
    	// and responses can be matched.
    	String uUId = UUID.randomUUID().toString();
    	boolean requestCheck = false;
    	boolean shouldCleanup = false;
    			
    	// This check is required to implement the Mandatory check logic for Non mandatory domain objects on Service level
    	if(((iEventEntry == null) || (iEventEntry.size() == 0))){
    		String responseDetailsResponseText = "\'iEventEntry\' is a mandatory field" ;
    		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    	}

        // This return happens before the try block, so operationFinalise and cleanup are never run
        // for a request rejected here.
        if(responseDetails.getReturnCode().equals("FAILURE")) {
        	logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        try{
        	// Must run before the runtime is used so that a session flagged by an earlier failure
        	// is re-established.
        	reInitialise(); 

            //getting the domain object mapped into Jvar object
            final PostingInfoConverter iPostingInfoConverterObj = new PostingInfoConverter();
            jVarClientIPostingInfo = iPostingInfoConverterObj.toJVarClient(iPostingInfo);
            final EventEntryConverter iEventEntryConverterObj = new EventEntryConverter();
            jVarClientIEventEntry = iEventEntryConverterObj.toJVarClient(iEventEntry);
            final StmtLineDDAConverter iStmtLineDDAConverterObj = new StmtLineDDAConverter();
            jVarClientIStmtLineDDA = iStmtLineDDAConverterObj.toJVarClient(iStmtLineDDA);
            final ErrorResponseConverter oErrorFlagConverterObj = new ErrorResponseConverter();
            jVarClientOErrorFlag = oErrorFlagConverterObj.toJVarClient(oErrorFlag);
            final AccountingEntriesConverter oAccountingEntriesConverterObj = new AccountingEntriesConverter();
            jVarClientOAccountingEntries = oAccountingEntriesConverterObj.toJVarClient(oAccountingEntries);
            jVarResponseDetails = jVarClientFactory.get();
            // From here on, an InvalidNestLevelException is reported as an output conversion
            // failure rather than an input one.
            requestCheck = true;
            loadUserSMS(responseDetails); //to load USER, SMS etc
            
            // loadUserSMS can mark the response as failed. Returning inside the try still runs the
            // finally block, so operationFinalise is called even though operationInitialise never
            // ran.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
            	// Assumes a FAILURE return code means at least one response entry exists at index
            	// 0. That entry is tagged with this call's id.
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
            // If initialisation fails, the subroutine is not called, but operationFinalise still
            // runs in finally.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.processAccounting with params : " + jVarClientIPostingInfo.toString() + ","+jVarClientIEventEntry.toString() + ","+jVarClientIStmtLineDDA.toString() + ","+jVarClientOErrorFlag.toString() + ","+jVarClientOAccountingEntries.toString() + ","+jVarResponseDetails.toString());
            // The output holders are passed by reference. The subroutine fills
            // jVarClientOErrorFlag, jVarClientOAccountingEntries and jVarResponseDetails, which
            // are read back below.
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.processAccounting", new Object[]{jVarClientIPostingInfo,jVarClientIEventEntry,jVarClientIStmtLineDDA,jVarClientOErrorFlag,jVarClientOAccountingEntries,jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.processAccounting with params : " + jVarClientIPostingInfo.toString() + ","+jVarClientIEventEntry.toString() + ","+jVarClientIStmtLineDDA.toString() + ","+jVarClientOErrorFlag.toString() + ","+jVarClientOAccountingEntries.toString() + ","+jVarResponseDetails.toString());
 
        	// Sign off after every successful operation to clean up the session
        	signOffUser(responseDetails);
            //converting back the Jvar object to domain object
            oErrorFlagConverterObj.fromJVarClient(oErrorFlag, jVarClientOErrorFlag);
            oAccountingEntriesConverterObj.fromJVarClient(oAccountingEntries, jVarClientOAccountingEntries);

            // Converting ResponseDetails Jvar into domain object
            final ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Copies the errors and warnings returned by the subroutine into the caller's
            // responseDetails.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
    	} catch(InvalidNestLevelException e) {
    		String responseDetailsResponseText;
    		// requestCheck tells whether the failure came from converting the inputs (before line
    		// 103) or from later, output-side conversion.
    		final String e_invalidParam = (!requestCheck) ? "Input" : "Output"; 
    		final String e_invalidMessage = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    		responseDetailsResponseText = "Failed to convert \'"+ e_invalidParam +"\' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
    		responseDetails.addError(new Response(e_invalidMessage, "FATAL_ERROR", responseDetailsResponseText, uUId));
    		logMessage(Level.SEVERE, responseDetails.toString());
    	} catch (Exception ex){
    		String responseDetailsResponseText = "";
    		// Every recognised TAFJ failure leads to destroying the session in finally. Only the
    		// unrecognised-exception branch turns this off.
    		shouldCleanup = true; // By default we will perform clean up with below exception handlers.
    		if(ex instanceof SessionExpirationException){
    		    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionLogoffException){
            	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException){
                // Retry once with a fresh runtime
                if(retryAttempt < 1){
                    cleanup(); //cleaning up the runtime
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true; //Re-initialised to re-connect to T24 again.
	                logMessage(Level.INFO,"Re-trying once...");
    				responseDetails.reset();
                    processAccounting(iPostingInfo, iEventEntry, iStmtLineDDA, oErrorFlag, oAccountingEntries, responseDetails);
                    // The nested call's own catch and finally blocks already handle cleanup if the
                    // retry fails too, so this frame must not clean up a second time.
                    shouldCleanup = false; // We already did a cleanup above. Don't perform the same cleanup again
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                	responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException){
            	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                // Retry once with a fresh runtime
                if(retryAttempt < 1){
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true; //Re-initialised to re-connect to T24 again.
	                logMessage(Level.INFO,"Re-trying once...");
    				responseDetails.reset();
                    processAccounting(iPostingInfo, iEventEntry, iStmtLineDDA, oErrorFlag, oAccountingEntries, responseDetails);
                    shouldCleanup = false; // We already did a cleanup above. Don't perform the same cleanup again
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
    			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
    		} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
    		} else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions get the full details and stack trace in the response text,
                // but the session is kept and no cleanup runs.
                responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
                		+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                		+ " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false; // Don't perform the cleanup for unexpected exceptions
            } if(shouldCleanup) {
            	logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
            	logMessage(Level.SEVERE, responseDetails.toString());
            }
    	} finally {
    		// Runs on every path that entered the try block, including the early returns and both
    		// retry branches. A failure here only adds a warning, so a successful result stays
    		// successful.
    		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
    			String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
    			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
    			logMessage(Level.WARNING, responseDetails.toString());
    		}
    		if(shouldCleanup) { // If an exception has occurred, do a cleanup and destroy the session on T24
	            // Forces the next call on this instance to rebuild the session, since cleanup
	            // tears down the current one.
	            reInitialise = true; // We are about to cleanup, so need to re-initialise the session details
	            try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				} 
            }
        }
    }
}
