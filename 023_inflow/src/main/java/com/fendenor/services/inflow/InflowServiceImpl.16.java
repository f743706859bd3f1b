package com.fendenor.services.inflow;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.services.inflow.data.converter.FieldDetailsConverter;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
import com.fendenor.services.inflow.data.converter.T24FieldSourceDetailsConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class InflowServiceImpl implements InflowServiceAPI {

    /**
     * Both fields are per-instance state that lives across calls. reInitialise is raised after a
     * fatal error or before a retry. retryAttempt limits retries to one. Because of this, one
     * instance should not serve overlapping calls.
     */
    private boolean reInitialise=false;
    private int retryAttempt=0;
    
    
    
    /**
     * Converts every argument to a jVarClient and calls the T24 subroutine with all thirteen of
     * them in a fixed positional order. It then copies the results back into the caller's lists
     * and objects. The argument order in callJBC must match the subroutine's parameters. Failures
     * are reported through responseDetails and never thrown.
     */
    @Override
    public void readInflowDetails(java.lang.String recordId,java.util.List<java.lang.String> processName,java.util.List<java.lang.String> inflowAttributes,java.util.List<com.fendenor.services.inflow.data.T24FieldSourceDetails> t24FieldSourceDetails,java.util.List<com.fendenor.services.inflow.data.FieldDetails> fieldDetails,java.util.List<com.fendenor.services.inflow.data.FieldDetails> t24ResponseFieldDetails,java.util.List<java.lang.String> componentDetails,java.util.List<java.lang.String> apiDetails,com.fendenor.services.inflow.data.InflowSchema inflowSchema,java.util.List<java.lang.String> pwActivities,java.util.List<java.lang.String> t24Objects,java.util.List<java.lang.String> functions,com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        
    	boolean shouldCleanup=false;
        boolean requestCheck = false;
        String uUId = UUID.randomUUID().toString();
        try {

            //Initialize service operation
        	reInitialise();  
        	
            jVarClient jVarClientRecordId = JVarClientUtils.getInstance().toJVar(recordId);

    
            jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);

    
            jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

    
            T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
            jVarClient jVarClientT24FieldSourceDetails =  t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);

    
            FieldDetailsConverter fieldDetailsConverterObj = new FieldDetailsConverter();
            jVarClient jVarClientFieldDetails =  fieldDetailsConverterObj.toJVarClient(fieldDetails);

    
            FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
            jVarClient jVarClientT24ResponseFieldDetails =  t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);

    
            jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);

    
            jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

    
            InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
            jVarClient jVarClientInflowSchema =  inflowSchemaConverterObj.toJVarClient(inflowSchema);

    
            jVarClient jVarClientPwActivities = JVarClientUtils.getInstance().toJVar(pwActivities);

    
            jVarClient jVarClientT24Objects = JVarClientUtils.getInstance().toJVar(t24Objects);

    
            jVarClient jVarClientFunctions = JVarClientUtils.getInstance().toJVar(functions);

            
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            
            // Marks the point where every input has been converted. An InvalidNestLevelException
            // thrown before this line is reported as an input failure (EB-INVALID.REQUEST), and
            // one thrown after it as an output failure (EB-INVALID.RESPONSE).
            requestCheck = true;  
            //If required, user SMS settings should be executed here

            loadUserSMS(responseDetails);
            // loadUserSMS may mark the response as FAILURE. In that case the subroutine is not
            // called, and the first response entry is tagged with this request's id.
            if(!responseDetails.getReturnCode().equals("FAILURE")){

                // Initialize operation
                if(! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    // The method returns early here, but the finally block still runs, so
                    // operationFinalise is called even after a failed initialise.
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                //Calling TAFJ subroutine for T24 Implementation
                logMessage(java.util.logging.Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.readInflowDetails with params : " + "" + jVarClientRecordId.toString() + "," + jVarClientProcessName.toString() + "," + jVarClientInflowAttributes.toString() + "," + jVarClientT24FieldSourceDetails.toString() + "," + jVarClientFieldDetails.toString() + "," + jVarClientT24ResponseFieldDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientApiDetails.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarClientPwActivities.toString() + "," + jVarClientT24Objects.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());
    		    getRuntime(responseDetails).callJBC("T24InflowServiceImpl.readInflowDetails", new Object[] {jVarClientRecordId, jVarClientProcessName, jVarClientInflowAttributes, jVarClientT24FieldSourceDetails, jVarClientFieldDetails, jVarClientT24ResponseFieldDetails, jVarClientComponentDetails, jVarClientApiDetails, jVarClientInflowSchema, jVarClientPwActivities, jVarClientT24Objects, jVarClientFunctions, jVarResponseDetails });
		    	logMessage(java.util.logging.Level.FINE, "Returned from T24InflowServiceImpl.readInflowDetails with params : " + "" + jVarClientRecordId.toString() + "," + jVarClientProcessName.toString() + "," + jVarClientInflowAttributes.toString() + "," + jVarClientT24FieldSourceDetails.toString() + "," + jVarClientFieldDetails.toString() + "," + jVarClientT24ResponseFieldDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientApiDetails.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarClientPwActivities.toString() + "," + jVarClientT24Objects.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());

                //Implementation to signoff the user.
                signOffUser(responseDetails);

                // Each output list is emptied before being refilled, so the result holds only what
                // the subroutine returned, not the caller's input. A null list is not cleared and
                // is passed on to getStringList or the converter unchanged.
                if (processName != null) {
                        processName.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientProcessName, processName);
                if (inflowAttributes != null) {
                        inflowAttributes.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientInflowAttributes, inflowAttributes);
                if (t24FieldSourceDetails != null) {
                        t24FieldSourceDetails.clear();
                    }
                t24FieldSourceDetailsConverterObj.fromJVarClient(t24FieldSourceDetails, jVarClientT24FieldSourceDetails);
                if (fieldDetails != null) {
                        fieldDetails.clear();
                    }
                fieldDetailsConverterObj.fromJVarClient(fieldDetails, jVarClientFieldDetails);
                if (t24ResponseFieldDetails != null) {
                        t24ResponseFieldDetails.clear();
                    }
                t24ResponseFieldDetailsConverterObj.fromJVarClient(t24ResponseFieldDetails, jVarClientT24ResponseFieldDetails);
                if (componentDetails != null) {
                        componentDetails.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientComponentDetails, componentDetails);
                if (apiDetails != null) {
                        apiDetails.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientApiDetails, apiDetails);
                // inflowSchema is a single object rather than a list, so it is filled in place
                // without clearing.
                inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);
                if (pwActivities != null) {
                        pwActivities.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientPwActivities, pwActivities);
                if (t24Objects != null) {
                        t24Objects.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientT24Objects, t24Objects);
                if (functions != null) {
                        functions.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientFunctions, functions);
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // responseDetails is filled only on this success path. On the error paths it
                // carries only the errors added in the catch blocks.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
 
            } else {
                // getResponses()[0] assumes the FAILURE result left at least one response entry.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
            }


            	
        } catch(InvalidNestLevelException e) {
            // requestCheck tells whether the failure happened while converting inputs or while
            // reading outputs back.
            String parameterFailed = (!requestCheck) ? "Input" : "Output";
            String code = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch(Exception ex) {

            String responseDetailsResponseText  = "";
            // Every recognised TAFJ exception is treated as fatal to the session: it is logged
            // with its stack trace and the session is cleaned up in the finally block. The retry
            // branches and the unknown-exception branch clear this flag again.
            shouldCleanup=true;

            // Fatal exceptions
            if (ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();  
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));

            } else if (ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage(); 
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));

            } else if (ex instanceof SessionKilledException){
                // A killed session is retried once. The retry works by calling this whole method
                // again on the same arguments. retryAttempt is an instance field, so the nested
                // call sees 1 and reports any second failure as an error instead of recursing
                // again. The counter is reset to 0 afterwards so the next request gets its own
                // retry.
                if (retryAttempt<1){
                   // The broken session is released before the retry. reInitialise is set so the
                   // nested call's reInitialise() starts fresh, and responseDetails is reset so
                   // errors from the failed attempt do not carry into the retried result.
                   cleanup();
                   retryAttempt++;
                   reInitialise = true;
                   logMessage(Level.INFO, "Re-trying once...");
                   responseDetails.reset();  
                   readInflowDetails(recordId,processName,inflowAttributes,t24FieldSourceDetails,fieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,pwActivities,t24Objects,functions,responseDetails);    
                   // The nested call ran its own finally block, which already handled finalising
                   // and any cleanup, so this call must not clean up a second time.
                   shouldCleanup=false;
                   retryAttempt=0;
                } else {
                   responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                }
            } else if (ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();  
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else if (ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof LockManagerException){
                // Lock manager failures get the same single retry as killed sessions, sharing the
                // same retryAttempt counter and the same reset steps.
                if (retryAttempt<1){
                   cleanup();
                   retryAttempt++;
                   reInitialise = true;
                   logMessage(Level.INFO, "Re-trying once...");
                   responseDetails.reset();  
                   readInflowDetails(recordId,processName,inflowAttributes,t24FieldSourceDetails,fieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,pwActivities,t24Objects,functions,responseDetails);    
                   shouldCleanup=false;
                   retryAttempt=0;
                } else {
                   responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                }
            }else if (ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else {
                // For an unrecognised exception the full details and stack trace go into the
                // response text itself. The session is kept, so no cleanup runs.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                shouldCleanup=false;
            }
            if(shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());               
            }
        } finally {

            // Finalize service operation
            if(! getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            //Release Resources if there is a fatal error
            if(shouldCleanup){
                // reInitialise is raised before cleanup, so the next call reinitialises even if
                // cleanup throws. A cleanup failure is only logged, so it cannot replace the error
                // already recorded.
                reInitialise = true;
                try{
                    cleanup();
                }catch(Exception ex2){
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex2);
                }             
            }
        }

    }

}
