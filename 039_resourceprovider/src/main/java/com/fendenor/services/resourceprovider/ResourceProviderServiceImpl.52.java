package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
import com.fendenor.services.resourceprovider.data.ViewContext;
import com.fendenor.services.resourceprovider.data.converter.CompanyMnemonicsForViewConverter;
import com.fendenor.services.resourceprovider.data.converter.ViewContextConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    /**
     * When set, reInitialise() at the start of the next call rebuilds the runtime session. It is
     * set after cleanup or before a retry.
     */
    private boolean reInitialise = false;
    /**
     * Counts retries for a killed session or a lock manager error. It is kept at most 1 so that
     * the recursive retry happens only once.
     */
    private int retryAttempt = 0;

@Override
public void getCompanyMnemonicForDF(ViewContext inViewContext, CompanyMnemonicsForView vwCompanyMneInfo, ResponseDetails responseDetails) {
    // One id per call, attached to every Response added by this call so its log lines can be
    // correlated.
    String uUId = UUID.randomUUID().toString();
    boolean shouldCleanup = false;
    // A missing context is recorded as an error rather than thrown. The return-code check below
    // then stops the call before any session work.
    if ((inViewContext == null) || inViewContext.equals("")) {
        String responseDetailsResponseText = "'inViewContext' is a mandatory field";
        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    }    
    // The check covers errors added above and any FAILURE state that responseDetails already
    // carried when passed in.
    if (responseDetails.getReturnCode().equals("FAILURE")) {
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
    }
    boolean requestCheck = false ;
    try {
        reInitialise();
        ViewContextConverter inViewContextConverterObj = new ViewContextConverter();
        jVarClient jVarClientInViewContext = inViewContextConverterObj.toJVarClient(inViewContext);
        CompanyMnemonicsForViewConverter vwCompanyMneInfoConverterObj = new CompanyMnemonicsForViewConverter();
        jVarClient jVarClientVwCompanyMneInfo = vwCompanyMneInfoConverterObj.toJVarClient(vwCompanyMneInfo);
        jVarClient jVarResponseDetails = jVarClientFactory.get();
        // From here on, an InvalidNestLevelException is reported as an output conversion failure
        // (EB-INVALID.RESPONSE). Before this point it is reported as an input failure
        // (EB-INVALID.REQUEST).
        requestCheck = true ;
        loadUserSMS(responseDetails);
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            // Assumes loadUserSMS added at least one response when it reported FAILURE. That first
            // response is tagged with this call's id.
            responseDetails.getResponses()[0].setResponseInfo(uUId);
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }        
        logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getCompanyMnemonicForDF with params : "
        																			+ jVarClientInViewContext.toString() +","
        																			+ jVarClientVwCompanyMneInfo.toString() 
        																			+"," + jVarResponseDetails.toString());
       
        	// Invokes the T24 routine with three converted arguments. The last one is a fresh
        	// client that the routine fills, and it is converted back into responseDetails
        	// afterwards.
        	getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getCompanyMnemonicForDF", new Object[]{jVarClientInViewContext, jVarClientVwCompanyMneInfo, jVarResponseDetails});
        logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getCompanyMnemonicForDF with params : "
        																			+ jVarClientInViewContext.toString() +","
        																			+ jVarClientVwCompanyMneInfo.toString() 
        												+"," + jVarResponseDetails.toString());
        	
        		// The user is signed off before output conversion, so a conversion error does not
        		// leave the user signed on.
        		signOffUser(responseDetails);
        	
         	vwCompanyMneInfoConverterObj.fromJVarClient(vwCompanyMneInfo, jVarClientVwCompanyMneInfo);
         	    
        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
        responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
    } catch (InvalidNestLevelException e) {
        String parameterFailed;
        String code;
        if (!requestCheck) {
            parameterFailed = "Input";
            code = "EB-INVALID.REQUEST";
        } else {
            parameterFailed = "Output";
            code = "EB-INVALID.RESPONSE";
        }        
        String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
        responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        logMessage(Level.SEVERE, responseDetails.toString());
    } catch (Exception ex) {
        String responseDetailsResponseText = "";
        // By default every caught exception triggers session cleanup in the finally block. The
        // branches below turn it off where they should not clean up.
        shouldCleanup = true;
        if (ex instanceof SessionExpirationException) {
            responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof SessionLogoffException) {
            responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof SessionKilledException) {
            // Retry once on a fresh session before reporting the failure
            if (retryAttempt < 1) {
                // The session is cleaned up and reInitialise is set before the recursive call, so
                // the retry runs on a fresh session. retryAttempt caps this at one retry per
                // failure.
                this.cleanup();
                retryAttempt++;
                reInitialise = true;
                logMessage(Level.INFO, "Re-trying once...");
                // The response is cleared so that the retried call starts without the errors
                // recorded by the failed attempt.
                responseDetails.reset();
                this.getCompanyMnemonicForDF(inViewContext, vwCompanyMneInfo, responseDetails);
                // The recursive call has already run its own finally block, so this outer call
                // must not clean up again. retryAttempt is reset so the next request gets its own
                // single retry.
                shouldCleanup = false;
                retryAttempt = 0;
            } else {
                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
        } else if (ex instanceof StopRuntimeException) {
            responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof DatabaseRuntimeException) {
            responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof LockManagerException) {
            // A lock manager failure gets the same single retry on a fresh session as a killed
            // session.
            if (retryAttempt < 1) {
                this.cleanup();
                retryAttempt++;
                reInitialise = true;
                logMessage(Level.INFO, "Re-trying once...");
                responseDetails.reset();
                this.getCompanyMnemonicForDF(inViewContext, vwCompanyMneInfo, responseDetails);
                shouldCleanup = false;
                retryAttempt = 0;
            } else {
                responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
        } else if (ex instanceof StatementRuntimeException) {
            responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof BasicException) {
            responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
            responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof MissingSubroutineRuntimeException) {
            responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else {
            responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                    + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            // Unknown exceptions record the full diagnostic text, but they neither log the
            // exception object nor clean up the session.
            shouldCleanup = false;
        }
        // Only the handled session and runtime failures log the exception with its trace.
        if (shouldCleanup) {
            logMessage(Level.SEVERE, responseDetails.toString(), ex);
        } else {
            logMessage(Level.SEVERE, responseDetails.toString());
        }
    } finally {
        // The finaliser runs on every exit path, including the early returns after loadUserSMS and
        // after the failed initialisation. A finaliser failure only adds a warning and leaves the
        // existing outcome unchanged.
        if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
            String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
            responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
            logMessage(Level.WARNING, responseDetails.toString());
        }
        // reInitialise is set before cleanup, so the next call re-initialises even if cleanup
        // throws. A cleanup error is logged and not rethrown.
        if (shouldCleanup) {
            reInitialise = true;
            try {
                this.cleanup();
            } catch (Exception ex) {
                logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
            }
        }
    }
}
}
