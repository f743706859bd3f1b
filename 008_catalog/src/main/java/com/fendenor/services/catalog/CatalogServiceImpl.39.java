package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.BooleanWrapper;
import com.fendenor.services.catalog.data.converter.BooleanWrapperConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {
    private boolean reInitialise = false;
    private int retryAttempt = 0;
    @Override
    public void isResourceVersion(String resourceName, BooleanWrapper isVersion, ResponseDetails responseDetails) {
        // One UUID per call ties every error and warning from this invocation together for log
        // correlation.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        // Both checks run before returning, so a caller missing both fields gets two errors under
        // one UUID.
        if (resourceName == null || resourceName.equals(""))
        {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // The empty-string comparison can only match if BooleanWrapper.equals accepts a String;
        // the null check is the one that applies to a wrapper.
        if (isVersion == null || isVersion.equals(""))
        {
            String responseDetailsResponseText = "'isVersion' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Relies on addError turning the return code to FAILURE; no runtime work is started for an
        // invalid request.
        if (responseDetails.getReturnCode().equals("FAILURE"))
        {
        
            logMessage(Level.SEVERE, responseDetails.toString());
        

            
            return;
        }
        
        boolean requestCheck = false;
        try {
            // Rebuilds the runtime session when an earlier failure or retry has set reInitialise.
            reInitialise();
            
                    // Convert request data into format suitable for TAFJ runtime
                    jVarClient jVarClientResourceName = JVarClientUtils.getInstance().toJVar(resourceName);
                    
                    BooleanWrapperConverter isVersionConverterObj = new BooleanWrapperConverter();                                                        
                    jVarClient jVarClientIsVersion = isVersionConverterObj.toJVarClient(isVersion);
                    
                    // Create an instance of jVarClient to hold response from TAFJ runtime
                    jVarClient jVarResponseDetails = jVarClientFactory.get();
                    
                    // Load the user's SMS details
                    requestCheck = true;
                    // Must succeed before the operation is initialised, because getRuntime depends
                    // on the user's session.
                    loadUserSMS(responseDetails);
                    
                    if (responseDetails.getReturnCode().equals("FAILURE"))
                    {
                       

                        // Stamps this call's UUID on the first response, assumed to be the one
                        // loadUserSMS added.
                        responseDetails.getResponses()[0].setResponseInfo(uUId);
                    
                        logMessage(Level.SEVERE, responseDetails.toString());
                        

                        return;
                    }
                    
                    // Initialise service operation
                    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
                    {
                        // The operation is not invoked if initialisation fails; the finally block
                        // still runs the finaliser.
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                        
                        logMessage(Level.SEVERE, responseDetails.toString());
                        

                        
                        return ;
                    }

                    // Invoke T24 subroutine
                    logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.isResourceVersion with params : " + jVarClientResourceName.toString() + "," + jVarClientIsVersion.toString() + "," + jVarResponseDetails.toString());
                    // The three jVar holders are passed by reference; the subroutine writes its
                    // results into jVarClientIsVersion and jVarResponseDetails, which are read
                    // back after sign-off.
                    getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.isResourceVersion", new Object[] { jVarClientResourceName, jVarClientIsVersion, jVarResponseDetails });
                    logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.isResourceVersion with params : " + jVarClientResourceName.toString() + "," + jVarClientIsVersion.toString() + "," + jVarResponseDetails.toString());

                    // Sign-off user from jTAFJ Session
                    
                    signOffUser(responseDetails);
                    
                    // Convert response data
                    isVersionConverterObj.fromJVarClient(isVersion, jVarClientIsVersion);
                    
                    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();                                                        
                    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
                 
        } catch (InvalidNestLevelException e)
        {
            // Conversion of the request or response parameters failed
            String parameterFailed = "";
            String code = "";
            // requestCheck is set just before loadUserSMS, so a nesting failure before that point
            // is blamed on input conversion and any later one on output conversion.
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            
            
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex)
        {
            // Catch different TAFJ Defined exceptions
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof SessionKilledException)
            {
                // Retries a killed session at most once: retryAttempt is an instance field, so the
                // nested call sees 1 and reports the error instead of recursing again.
                if (retryAttempt < 1)
                {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Recursive retry on the same responseDetails, already reset so the first
                    // attempt's errors are dropped. The nested call runs its own finally, so
                    // finalise and cleanup also run there.
                    this.isResourceVersion(resourceName, isVersion, responseDetails);
                    // The nested call has already handled cleanup, so the outer finally must not
                    // clean up a second time.
                    shouldCleanup = false;
                    // Reset so the next request on this instance gets its own single retry.
                    retryAttempt = 0;
                } else
                {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } 
            else if (ex instanceof StopRuntimeException)
            {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof DatabaseRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof LockManagerException)
            {
                // Same single retry as for a killed session. The nested call starts with
                // reInitialise set, so reInitialise() rebuilds the session first.
                if (retryAttempt < 1)
                {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.isResourceVersion(resourceName, isVersion, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else
                {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } 
            else if (ex instanceof StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();                
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof MissingSubroutineRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else
            {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions keep the session, and the message already holds the stack
                // trace, so the log call below omits the exception.
                shouldCleanup = false;
            }

            
                                                
            // Only exceptions that trigger cleanup are logged with the throwable attached.
            if (shouldCleanup)
            {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else
            {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally
        {

            // Finalise service operation
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
            
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup)
            {
                // Forces the next call to rebuild the session that cleanup discards.
                reInitialise = true;
                try
                {
                    // Errors from cleanup are only logged, so they cannot hide the response
                    // already built.
                    cleanup();
                } catch (Exception ex)
                {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }

            }
        }
    }
}
