package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.OFSConnResponse;
import com.fendenor.services.integrationframework.data.converter.OFSConnResponseConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.StopRuntimeException;
import java.util.UUID;
import java.util.logging.Level;

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private boolean reInitialise = false;

	private int retryAttempt = 0;

    @Override
    public void processOFSWrapper(String sourceId, String ofsId, OFSConnResponse outputParam1, ResponseDetails outConParam) {
        String responseDetailsResponseText;
        // One id per call, attached to every error and warning so the logged responses of a single
        // invocation can be matched up.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            this.reInitialise();
            //T24 side function - T24IntegrationFrameworkServiceImpl.processOFSWrapper

            //whenever data conversion is needed, the converter classes are used.
            jVarClient jVarClientSouceId = JVarClientUtils.getInstance().toJVar(sourceId);
            jVarClient jVarClientOfsId = JVarClientUtils.getInstance().toJVar(ofsId);
            OFSConnResponseConverter ofsResponseConverterObj = new OFSConnResponseConverter();
            jVarClient jVarClientOutputParam1 = ofsResponseConverterObj.toJVarClient(outputParam1);
            // Starts empty and is populated only by the subroutine call.
            jVarClient jVarClientResponseDetails = jVarClientFactory.get();
            requestCheck = true;

	       loadUserSMS(outConParam);
            // loadUserSMS reports through outConParam, not by throwing. This expects
            // getResponses() to hold at least one entry when the code is FAILURE.
            if (outConParam.getReturnCode().equals("FAILURE")) {
                outConParam.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, outConParam.toString());
                return;
            }
            
            // A false result stops the call before the subroutine is invoked. The finally block
            // still finalises.
            if(!getServiceHandler().operationInitialise(getRuntime(outConParam), getRuntimeProperties())){
         	   outConParam.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, outConParam.toString());
         	   return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.processOFSWrapper with params" + " : " + jVarClientSouceId.toString() + "," + jVarClientOfsId.toString() + "," + jVarClientOutputParam1.toString() + "," + jVarClientResponseDetails.toString());
	    // The subroutine fills jVarClientOutputParam1 and jVarClientResponseDetails in place, and
	    // they are read back below.
	    getRuntime(outConParam).callJBC("T24IntegrationFrameworkServiceImpl.processOFSWrapper",new Object[] {jVarClientSouceId, jVarClientOfsId, jVarClientOutputParam1, jVarClientResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.processOFSWrapper with params" + " : " + jVarClientSouceId.toString() + "," + jVarClientOfsId.toString() + "," + jVarClientOutputParam1.toString() + "," + jVarClientResponseDetails.toString());

        
	    // The user is signed off before the results are copied back. An exception raised here
	    // skips that copy and goes to the handlers below.
	    signOffUser(outConParam);
             
            //update the objects with data after call to T24 service
            ofsResponseConverterObj.fromJVarClient(outputParam1, jVarClientOutputParam1);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The call's outcome is taken from the response details the subroutine filled.
            responseDetailsConverterObj.fromJVarClient(outConParam, jVarClientResponseDetails);
 
 
        } catch (InvalidNestLevelException e) {
            String triggeredBy = "Output";
            String code = "EB-INVALID.RESPONSE";
            // requestCheck becomes true only after all inputs are converted. A nest-level failure
            // before that is reported as a bad request, and after it as a bad response.
            if(!requestCheck) {
                triggeredBy = "Input";
                code = "EB-INVALID.REQUEST";
            }
            responseDetailsResponseText = "Failed to convert '" + triggeredBy + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            outConParam.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, outConParam.toString());
            // The finally block still runs after this return. Cleanup is skipped because
            // shouldCleanup is false on this path.
            return;
        } catch (Exception ex) {
            responseDetailsResponseText = "";
            shouldCleanup = true;
            // The branches are tested in order and the first match wins. Moving a more general
            // type such as BasicException above a narrower check changes the code and message
            // reported.
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // Only one retry per instance. retryAttempt is a field, so the nested call sees 1
                // and reports a second kill as an error instead of recursing again.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt += 1;
                    // Set before the nested call so that its reInitialise() rebuilds the session
                    // that cleanup() just tore down.
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears what the failed attempt wrote, so the caller only sees the outcome of
                    // the retry.
                    outConParam.reset();
                    this.processOFSWrapper(sourceId, ofsId, outputParam1, outConParam);
                    // The nested call ran its own finally block, including cleanup where needed.
                    // The outer call must not clean up a second time. Both finally blocks still
                    // run operationFinalise.
                    shouldCleanup = false;
                    // Reset after the retry returns, so the next request on this instance again
                    // gets its one retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse" + " : " + ex.getMessage();
                    outConParam.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
               responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse" + " : " + ex.getMessage();
               outConParam.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                // Same single-retry path as for a killed session; see the notes above.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    outConParam.reset();
                    this.processOFSWrapper(sourceId, ofsId, outputParam1, outConParam);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                   responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                   outConParam.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                outConParam.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error" + " - " + "Exception" + " : " + ex + " - " + "Class" + " : " + ex.getClass() + " - " + "Cause" + " : " + ex.getCause() + " - " + "Message" + " : " + ex.getMessage() + " - " + "LocalizedMessage" + " : " + ex.getLocalizedMessage() + " - " + "Stacktrace" + " : " + this.getStakeTraceAsString(ex);
                outConParam.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unrecognised exceptions leave the session in place. The stack trace goes only
                // into the response text, and the exception is not passed to the logger.
                shouldCleanup = false;
            }
            // Only the cleanup cases log with the exception object attached.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, outConParam.toString(), ex);
            } else {
                logMessage(Level.SEVERE, outConParam.toString());
            }
        } finally {
		// Runs on every exit, including the early returns for a FAILURE return code or a failed
		// initialisation. The finaliser always gets a chance to run.
		if(!getServiceHandler().operationFinalise(getRuntime(outConParam))) {
	         	responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		        outConParam.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
	         	logMessage(Level.WARNING, outConParam.toString());
	    }
	    // Cleanup errors are only logged, so they never replace the error already recorded in
	    // outConParam.
	    if (shouldCleanup) {
                // Flags the instance so the next call re-creates its session after cleanup.
                this.reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }

            }
        }
    }


}
