package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.converter.EventMessageConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Service operation implementations for - IntegrationFrameworkService
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

    //GEN_IMP_SERVICE_MEMBERS_BEGIN//
    private boolean reInitialise = false;
    /**
     * Instance state, not per call: the retry counter and re-initialise flag carry over between
     * calls on the same object, so concurrent calls on one instance would share them.
     */
    private int retryAttempt = 0;
    //GEN_IMP_SERVICE_MEMBERS_END//

    /**
     * Polls for the events to be subscribed by a given flow
     *
     * @param flowName This parameter specifies the name of the flow. The events subscribed by this flow will be polled.
     *
     * @param eventMessages This list will be filled with the event messages for a given flow name as configured in Integration Framework application
     *
     * @param responseDetails Stores the successful call of a Service
     *
     */
    @Override
    //GEN_IMP_SERVICE_OPERATION_METHOD_BEGIN//IntegrationFrameworkService/pollEventsByFlow//
    public void pollEventsByFlow(String flowName,  List<EventMessage> eventMessages, ResponseDetails responseDetails){
        //Initialising common response trace details for error logging
        String uUId = UUID.randomUUID().toString();
        //This flag is used to reset all TAFJ session variables if there are any error/fatal error occurred in execution
        boolean shouldCleanup = false;
        // Stays false until every parameter has been converted, and is used to label conversion
        // failures.
        boolean requestCheck = false;
        //Initialising jVarClient variables for all the parameters - Pull and Populate
        jVarClient jVarClientFlowName;
        jVarClient jVarClientEventMessages;
        jVarClient jVarResponseDetails;

            try{
                reInitialise();
                //Converting the IN parameter - flowName to jVarClient
                jVarClientFlowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(flowName);

                //Converting the IN parameter - eventMessages to jVarClient
                EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
                jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);

                //Initialising OUT parameters
                jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
                // From here on, an InvalidNestLevelException is reported as an output conversion
                // failure; before this point, the input conversion is blamed.
                requestCheck = true;
                //Kick-off calling T24 using TAF-J Abstract Service Handler Callbacks
                //Signing into the TAFJ Runtime
                loadUserSMS(responseDetails);

                // Sign-in failure is reported through the return code rather than an exception;
                // responses[0] is assumed to exist once the code is FAILURE.
                if(responseDetails.getReturnCode().equals("FAILURE")){
                    //Logging the responseTraceDetails, as user didn't signed in means, failed to prerequisite
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }

                // A false result is treated as fatal and the T24 subroutine is never called; no
                // cleanup is flagged on this path.
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                    getRuntimeProperties())){
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }


                // These FINE-level messages print the full converted parameters, so the cost of
                // toString is paid even when FINE logging is off.
                logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByFlow with params : " 
                    + jVarClientFlowName.toString() + ","
                    + jVarClientEventMessages.toString() + ","
                    + jVarResponseDetails.toString());

                //Invoking the API for T24 subroutine - T24IntegrationFrameworkServiceImpl.pollEventsByFlow.
                getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByFlow", new Object[]{
                    jVarClientFlowName,
                    jVarClientEventMessages,
                    jVarResponseDetails});

                logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollEventsByFlow with params : " 
                    + jVarClientFlowName.toString() + ","
                    + jVarClientEventMessages.toString() + ","
                    + jVarResponseDetails.toString());
                //Signing off from the TAFJ Runtime
                signOffUser(responseDetails);
                //Clearing all the existing objects in the list, if any, to avoid duplicate entry
                if (eventMessages!=null){
                    eventMessages.clear();
                }
                //Converting the jVarClient - eventMessages back to out parameter - eventMessages
                //This will add the entries to the given list of parameter - eventMessages
                eventMessagesConverterObj.fromJVarClient(eventMessages,jVarClientEventMessages);
                //Parsing response to handle the success and warning responses
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // Success and warning entries from T24 are merged into responseDetails only after
                // sign-off, so a failure in this conversion still happens after the user is signed
                // off.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        }catch(InvalidNestLevelException e){
            String parameterFailed;
            String code;
            // requestCheck tells apart failures in converting the request from failures in
            // converting the T24 reply, choosing both the text and the error code.
            if(!requestCheck){
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }else{
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR",responseDetailsResponseText, uUId));
            //Logging the exception trace for debugging purpose
            logMessage(Level.SEVERE, responseDetails.toString());
            return;

        }catch(Exception ex){
            String responseDetailsResponseText = "";
            //On any failure, re-initialise the T24 sessions forcefully
            shouldCleanup = true;
            // Each recognised TAFJ exception type sets its own error code; all of these paths keep
            // shouldCleanup true so the session is cleaned up for reuse.
            if(ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.SessionKilledException){
                // One retry only: the flag is set before the recursive call, so a second
                // SessionKilledException inside that call takes the else branch and reports an
                // error instead of recursing again. It is reset to 0 afterwards so the next
                // request gets its own retry.
                if(retryAttempt < 1){
                    //Retrying the same request once
                    cleanup();
                    retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // The response is reset so that errors added during the failed attempt do not
                    // appear alongside the result of the retry.
                    responseDetails.reset();
                    pollEventsByFlow( flowName,  eventMessages, responseDetails);
                    // The nested call has already run its own finally block, including any
                    // cleanup, so this outer call must not clean up the session a second time.
                    shouldCleanup = false;
                    retryAttempt = 0;
                }else{
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                }

            }else if(ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException){
                // Same single-retry rule as for SessionKilledException: retryAttempt is shared
                // instance state, so both retry branches draw on the same one retry.
                if(retryAttempt < 1){
                    //Retrying the same request once
                    cleanup();
                    retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    pollEventsByFlow( flowName,  eventMessages, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }else{
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                }

            }else if(ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else{
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                // Unrecognised exceptions are reported with full detail, but the session is not
                // cleaned up or marked for re-initialisation.
                shouldCleanup = false;

            }

            //Logging the exception trace for debugging purpose
            if(shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }else{
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        }finally{
            // This runs on every exit path, including the early returns after a failed sign-in or
            // a failed initialise, so the finaliser is called even when the operation never
            // started.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Setting reInitialise before cleanup means the next call on this instance starts by
            // re-initialising the runtime, even if cleanup itself throws.
            if(shouldCleanup){
                this.reInitialise = true;
                try{
                    cleanup();
                }catch(Exception ex){
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
                }
            }

        }

    }
    //GEN_IMP_SERVICE_OPERATION_METHOD_END//IntegrationFrameworkService/pollEventsByFlow//

}
