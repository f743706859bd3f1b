package com.fendenor.services.processengine;

import com.fendenor.services.processengine.data.BPMEngineDetails;
import com.fendenor.services.processengine.data.BulkPayloadRequests;
import com.fendenor.services.processengine.data.FullSeqResponse;
import com.fendenor.services.processengine.data.GenericParameter;
import com.fendenor.services.processengine.data.PayloadRequests;
import com.fendenor.services.processengine.data.T24Process;
import com.fendenor.services.processengine.data.Task;
import com.fendenor.services.processengine.data.converter.BPMEngineDetailsConverter;
import com.fendenor.services.processengine.data.converter.BulkPayloadRequestsConverter;
import com.fendenor.services.processengine.data.converter.FullSeqResponseConverter;
import com.fendenor.services.processengine.data.converter.GenericParameterConverter;
import com.fendenor.services.processengine.data.converter.PayloadRequestsConverter;
import com.fendenor.services.processengine.data.converter.T24ProcessConverter;
import com.fendenor.services.processengine.data.converter.TaskConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.TAFJRuntimeFactory;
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
import com.fendenor.tafj.common.healthcheck.HealthCheck;
import com.fendenor.tafj.common.healthcheck.HealthCheckDetails;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements ProcessEngineServiceAPI
 */
public class ProcessEngineServiceImpl implements ProcessEngineServiceAPI {
    private static final Logger logger = Logger.getLogger(ProcessEngineServiceImpl.class.getName());
    private UserContextCallBack userContextCallBack;
    private TAFJServiceHandler serviceHandler;
    private RuntimeProperties runtimeProperties;
    private TAFJRuntime runtime;
    /**
     * True after a failed initialisation or a cleanup. The next operation then calls initialise()
     * again, outside multi-tenant mode.
     */
    private boolean reInitialise = false;
    /**
     * Optional existing session. When it is set, initialise() builds the runtime from it.
     */
    private jSession session = null;
    /**
     * Counts retries of the current operation on this instance. It is 0 between operations and 1
     * only while a retry is running.
     */
    private int retryAttempt = 0;

    /**
     * Construct a new ProcessEngineServiceImpl providing configuration details.
     * @param properties Provide the details of the TAFJ runtime API connection.
     * @throws RuntimeException exception is thrown when unable to initialise the service.
     */
    public ProcessEngineServiceImpl(RuntimeProperties properties)throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        initialise();
    }

    /**
     * Construct a new ProcessEngineServiceImpl providing configuration details.
     * @param properties Provide the details of the TAFJ runtime API connection.
     * @param session Provide the existing TAFJ runtime session
     * @throws RuntimeException exception is thrown when unable to initialise the service.
     */
    public ProcessEngineServiceImpl(RuntimeProperties properties, jSession session)throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        setSession(session);
        initialise();
    }

    /**
     * Construct a new ProcessEngineServiceImpl with control over the handling of service request and response processing
     * @param properties Provide the details of the TAFJ runtime API connection.
     * @param serviceHandler Provide your own implementation of the TAFJServiceHandler interface.
     * @throws RuntimeException exception is thrown when unable to initialise the service.
     */
    public ProcessEngineServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(serviceHandler );     
        initialise();
    }

    /**
     * Called at the start of every operation. In a multi-tenant environment initialisation happens
     * per tenant inside getRuntime, so this does nothing there. Otherwise initialise() runs again
     * only after an earlier initialisation failure or a cleanup set the flag. If that attempt
     * fails it throws, and the operation's generic catch handles it.
     */
    private void reInitialise(){
        //Check if service has previously initiliased with no errors
        if(TAFJConfigurationFactory.isMultitenant()){//Initilaisation on multi-tenanted environment is done per each tenant
            return;
        } else if(reInitialise){
            initialise();
        }
    }

    /**
     * Initialisation of service is done as part of the service constructor
     */
    protected void initialise(){

        // Uses the session supplied to the constructor when there is one, otherwise a fresh
        // runtime from the factory. The field is read directly here, and getSession() only serves
        // as the null check.
        TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);

        if(!TAFJConfigurationFactory.isMultitenant()) { //perform service initialisation on non multi-tenanted environment
            if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
                logMessage(Level.SEVERE,"Failed to initialse ProcessEngineService");
                // Finalises the runtime just obtained and also the runtime currently stored in the
                // field. On the first construction that field is still null.
                cleanup(runtime);
                // Left true so that reInitialise() tries again on the next operation if the
                // exception below is caught and the instance is kept.
                reInitialise = true;
                throw new RuntimeException("Failed to initialse ProcessEngineService, see logs for details");         
            } else {
                reInitialise = false;
                setRuntime(runtime);
            }
        } else {
            // Here only the runtime is stored. The service handler initialises each tenant on
            // demand through getRuntime.
            logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
            setRuntime(runtime);
        }
    }

    /**
     * Construct a new ProcessEngineServiceImpl with control over the handling of service request and response processing
     * @param runtime Provide an existing TAFJRuntime
     * @param serviceHandler Provide your own implementation of the TAFJServiceHandler interface
     * @throws RuntimeException exception is thrown when the serviceHandler fails to initialise the runtime
     */
    public ProcessEngineServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler){
        // This constructor never assigns runtimeProperties, so getRuntimeProperties() passes null
        // to the handler's initialise. Unlike initialise(), a failure here does not finalise the
        // given runtime.
        setServiceHandler(serviceHandler);
        if(!TAFJConfigurationFactory.isMultitenant()) { //perform service initialisation on non multi-tenanted environment
            if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
                logMessage(Level.SEVERE,"Failed to initialse IntegrationService");
                // The flag is set before throwing, but the instance is not returned to the caller
                // when the constructor throws.
                reInitialise = true;
                throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");       
            } else {
                reInitialise = false;
                setRuntime(runtime);
            }
        } else {
            // Implementation on multi-tenancy, any test that requires initialisation of this service must initialise it by setting up tenant context.
            setRuntime(runtime);
        }
    }

    /**
     * Returns metadata for entire service.
     * @return a string containing service metadata
     */
    @Override
    public String getMetaData() {
        jVarClient jVarServiceMetaData = jVarClientFactory.get();
        ResponseDetails responseDetails = new ResponseDetails();

        // In multi-tenant mode this may record a FAILURE in responseDetails. The subroutine is
        // then not called, and the failure text is written instead.
        TAFJRuntime runtime = getRuntime(responseDetails);

        if ("FAILURE".equals(responseDetails.getReturnCode()))
        {
            // On a runtime failure the error text is written at field 1, value 1, sub-value 1 of
            // the metadata.
            jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
        } else {
            runtime.callJBC("ProcessEngineService.getMetaData", new Object[] {jVarServiceMetaData});
        }

        return jVarServiceMetaData.toString();
    }

    @Override
    public HealthCheckResponse healthCheck() {
        ResponseDetails responseDetails = new ResponseDetails();
        // The health-check variant initialises the tenant directly on the runtime and sets the
        // active tenant id. It bypasses the service handler.
        TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
        // On failure a synthetic FAILURE health check is returned and the runtime's own health
        // check is not called.
        if ("FAILURE".equals(responseDetails.getReturnCode()))
        {
            HealthCheckDetails details = new HealthCheckDetails.Builder()
            .status(HealthCheckStatus.FAILURE)
            .testName("Retrieved runtime for health check, error=" +
                    responseDetails.toString())
                    .build();

            HealthCheck healthCheck = new HealthCheck.Builder()
            .setHealthcheckResource("TODO:// {Update Component Name} Java API")
            .build(); 
            healthCheck.addHealthCheckDetails(details);

            HealthCheckResponse response = new HealthCheckResponse();
            response.addHealthCheck(healthCheck);
            return response;
        }
        else
        {
            //perform health check go ahead
            return localRuntime.healthCheck();      
        }

    }

    /**
     * This method calls T24 to execute startNewProcess subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param processDefinitionId is the name of Process Definition which is mapped to a set of Processes
     * @param processParams is a list of interested parameters that would be shown in API responses to uniquely identify a process uniquely
     * @param currentUserId is the ID of the current user
     * @param newProcessInstance is an instance of the T24Process domain object.
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void startNewProcess(String processDefinitionId,List<GenericParameter> processParams,String currentUserId,T24Process newProcessInstance,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        // Becomes true only for recognised TAFJ runtime exceptions. It decides whether finally
        // finalises the runtime.
        boolean shouldCleanup = false;
        // Set only after all inputs have converted. An InvalidNestLevelException before this point
        // is reported as an invalid request, and one after it as an invalid response.
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            jVarClient jVarClientProcessDefinitionId = JVarClientUtils.getInstance().toJVar(processDefinitionId);
            GenericParameterConverter processParamsConverterObj = new GenericParameterConverter();
            jVarClient jVarClientProcessParams = processParamsConverterObj.toJVarClient(processParams);
            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            T24ProcessConverter newProcessInstanceConverterObj = new T24ProcessConverter();
            jVarClient jVarClientNewProcessInstance = newProcessInstanceConverterObj.toJVarClient(newProcessInstance);

            // An empty jVar that the subroutine fills with its response details.
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            // In multi-tenant mode, fetching the runtime can already record a FAILURE. In that
            // case the user context is not loaded and this check returns early.
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.startNewProcess with params : " + jVarClientProcessDefinitionId.toString() + "," + jVarClientProcessParams.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientNewProcessInstance.toString() + "," + jVarResponseDetails.toString());
            // The jVar arguments are in/out. The subroutine writes results back into them, and
            // they are converted back to Java objects after sign-off.
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.startNewProcess", new Object[] {jVarClientProcessDefinitionId,jVarClientProcessParams,jVarClientCurrentUserId,jVarClientNewProcessInstance,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.startNewProcess with params : " + jVarClientProcessDefinitionId.toString() + "," + jVarClientProcessParams.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientNewProcessInstance.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            newProcessInstanceConverterObj.fromJVarClient(newProcessInstance,jVarClientNewProcessInstance);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The subroutine's own response details are merged into the caller's object last,
            // after the domain outputs are filled.
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            // Every recognised TAFJ exception below leads to runtime cleanup in finally. Only the
            // final else branch and a retry switch this off.
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                // SessionKilledException gets exactly one retry. retryAttempt is an instance
                // field, so the limit covers the nested recursive call: that call sees 1 and
                // reports the error instead of retrying again. The field is shared by every
                // operation on this instance.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Drops anything recorded before the failure, so the caller sees only the
                    // retry's outcome.
                    responseDetails.reset();
                    // The retry re-enters this method. It runs reInitialise() first because the
                    // flag was set just above, and it fills the same responseDetails that was
                    // reset. This outer frame's finally still runs afterwards, so
                    // operationFinalise is called once per frame.
                    startNewProcess(processDefinitionId,processParams,currentUserId,newProcessInstance,responseDetails);
                    // The retry did its own cleanup if it needed one, so this frame must not
                    // finalise the runtime again after a retry that may have succeeded.
                    shouldCleanup = false; // Prevent cleanup after re-try
                    // Clears the counter so the next operation on this instance can retry once
                    // again.
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                // Same single-retry rule as for SessionKilledException, sharing the same
                // retryAttempt counter.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    startNewProcess(processDefinitionId, processParams, currentUserId, newProcessInstance, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                // Unrecognised exceptions leave the runtime in place without finalising. The stack
                // trace is already inside the response text, so the log entry below carries no
                // exception object.
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            // finally runs on every exit, including the early returns after a user-context failure
            // or a failed operationInitialise. So operationFinalise is called even when no T24
            // call was made.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                // Marks the service so the next operation calls initialise() again in a
                // non-multi-tenant environment. This has to be set before cleanup(), because
                // cleanup may throw.
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }

    /**
     * This method calls T24 to execute getProcessDetails subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param processInstanceId is the identifier used to show this process instance uniquely
     * @param processInstanceDetails is the detailed instance of a T24Process to request details for.
    When invoked, this attribute holds the detail of the process to be updated. When returned, the object will reflect changes resulting from the process execution
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void getProcessDetails(String processInstanceId,T24Process processInstanceDetails,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            jVarClient jVarClientProcessInstanceId = JVarClientUtils.getInstance().toJVar(processInstanceId);
            T24ProcessConverter processInstanceDetailsConverterObj = new T24ProcessConverter();
            jVarClient jVarClientProcessInstanceDetails = processInstanceDetailsConverterObj.toJVarClient(processInstanceDetails);

            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.getProcessDetails with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientProcessInstanceDetails.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.getProcessDetails", new Object[] {jVarClientProcessInstanceId,jVarClientProcessInstanceDetails,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.getProcessDetails with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientProcessInstanceDetails.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            processInstanceDetailsConverterObj.fromJVarClient(processInstanceDetails,jVarClientProcessInstanceDetails);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getProcessDetails(processInstanceId,processInstanceDetails,responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getProcessDetails(processInstanceId, processInstanceDetails, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            }  else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }

    /**
     * This method calls T24 to execute getEngineDetails subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param engineDetails Is an instance of the BPMEngineDetails domain object.
    Used to set or get the main attributes of a BPMEngineDetails instance
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void getEngineDetails(BPMEngineDetails engineDetails,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            BPMEngineDetailsConverter engineDetailsConverterObj = new BPMEngineDetailsConverter();
            jVarClient jVarClientEngineDetails = engineDetailsConverterObj.toJVarClient(engineDetails);

            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.getEngineDetails with params : " + jVarClientEngineDetails.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.getEngineDetails", new Object[] {jVarClientEngineDetails,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.getEngineDetails with params : " + jVarClientEngineDetails.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            engineDetailsConverterObj.fromJVarClient(engineDetails,jVarClientEngineDetails);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getEngineDetails(engineDetails,responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getEngineDetails(engineDetails, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            }  else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }

    /**
     * This method calls T24 to execute getProcessInstancesByBusinessData subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param businessData is a list of interested parameters that would be shown in API responses to uniquely identify a process uniquely
     * @param processes is a list of T24Process domain objects.
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void getProcessInstancesByBusinessData(List<GenericParameter> businessData,List<T24Process> processes,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            GenericParameterConverter businessDataConverterObj = new GenericParameterConverter();
            jVarClient jVarClientBusinessData = businessDataConverterObj.toJVarClient(businessData);
            T24ProcessConverter processesConverterObj = new T24ProcessConverter();
            jVarClient jVarClientProcesses = processesConverterObj.toJVarClient(processes);

            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.getProcessInstancesByBusinessData with params : " + jVarClientBusinessData.toString() + "," + jVarClientProcesses.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.getProcessInstancesByBusinessData", new Object[] {jVarClientBusinessData,jVarClientProcesses,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.getProcessInstancesByBusinessData with params : " + jVarClientBusinessData.toString() + "," + jVarClientProcesses.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            if(processes != null) processes.clear();
            processesConverterObj.fromJVarClient(processes,jVarClientProcesses);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getProcessInstancesByBusinessData(businessData,processes,responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getProcessInstancesByBusinessData(businessData, processes, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            }  else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }

    /**
     * This method calls T24 to execute signalProcessInstance subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param processId is the identifier used to show this process instance uniquely
     * @param processVariables is a list of process variables that would be sent to BPM to execute relative BPM variables
     * @param applicationPurpose is the action code that describes the purpose of this operation
     * @param userId is the ID of the current user
     * @param pendingTasks is a list of pending tasks requested to be modified by this operation
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void signalProcessInstance(String processId,List<GenericParameter> processVariables,String applicationPurpose,String userId,List<Task> pendingTasks,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            jVarClient jVarClientProcessId = JVarClientUtils.getInstance().toJVar(processId);
            GenericParameterConverter processVariablesConverterObj = new GenericParameterConverter();
            jVarClient jVarClientProcessVariables = processVariablesConverterObj.toJVarClient(processVariables);
            jVarClient jVarClientApplicationPurpose = JVarClientUtils.getInstance().toJVar(applicationPurpose);
            jVarClient jVarClientUserId = JVarClientUtils.getInstance().toJVar(userId);
            TaskConverter pendingTasksConverterObj = new TaskConverter();
            jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);

            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.signalProcessInstance with params : " + jVarClientProcessId.toString() + "," + jVarClientProcessVariables.toString() + "," + jVarClientApplicationPurpose.toString() + "," + jVarClientUserId.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.signalProcessInstance", new Object[] {jVarClientProcessId,jVarClientProcessVariables,jVarClientApplicationPurpose,jVarClientUserId,jVarClientPendingTasks,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.signalProcessInstance with params : " + jVarClientProcessId.toString() + "," + jVarClientProcessVariables.toString() + "," + jVarClientApplicationPurpose.toString() + "," + jVarClientUserId.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            if(pendingTasks != null) pendingTasks.clear();
            pendingTasksConverterObj.fromJVarClient(pendingTasks,jVarClientPendingTasks);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    signalProcessInstance(processId,processVariables,applicationPurpose,userId,pendingTasks,responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    signalProcessInstance(processId, processVariables, applicationPurpose, userId, pendingTasks, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            }  else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }

    /**
     * This method calls T24 to execute startInflowProcess subroutine
     * In case of a test initiation of multiple call in parallel use ServiceTenantContext in UserContextCallBack UserData
     * @param inflowName is the inflowName mapped to Process Definition in BPM
     * @param processDefinitionId is the name of Process Definition which is mapped to a set of Processes
     * @param uniRef is the unique reference of the new process instance
     * @param payloadRequests Payload is a data object that is submitted by user to BPM process as a request to start new process instance.
     * @param bulkPayloadRequests bulk payload is a list of data objects that are submitted bulkwise by user to BPM process as a request to start new process instance.
     * @param sequenceType is an enumerated set of logical values used to dictate the service call sequence
     * @param sequenceParameter is the sequence number, that is where in the process sequence the service is being executed
     * @param task is same object used for pending tasks
     * @param fullSeqResponse set of sequence responses
     * @param responseDetails a ResponseDetails instance to hold the details of any error or warning messages to be sent to out through framework return.
     */
    @Override
    public void startInflowProcess(String inflowName,String processDefinitionId,String uniRef,List<PayloadRequests> payloadRequests,BulkPayloadRequests bulkPayloadRequests,String sequenceType,String sequenceParameter,Task task,List<FullSeqResponse> fullSeqResponse,ResponseDetails responseDetails) { 
        // identifies this request in error responses
        String uUId = java.util.UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try{
            //Tries to re-initialise in the event of discovering previous initialisation error.
            reInitialise();

            //Convert input parameters from Java to JVar objects
            jVarClient jVarClientInflowName = JVarClientUtils.getInstance().toJVar(inflowName);
            jVarClient jVarClientProcessDefinitionId = JVarClientUtils.getInstance().toJVar(processDefinitionId);
            jVarClient jVarClientUniRef = JVarClientUtils.getInstance().toJVar(uniRef);
            PayloadRequestsConverter payloadRequestsConverterObj = new PayloadRequestsConverter();
            jVarClient jVarClientPayloadRequests = payloadRequestsConverterObj.toJVarClient(payloadRequests);
            BulkPayloadRequestsConverter bulkPayloadRequestsConverterObj = new BulkPayloadRequestsConverter();
            jVarClient jVarClientBulkPayloadRequests = bulkPayloadRequestsConverterObj.toJVarClient(bulkPayloadRequests);
            jVarClient jVarClientSequenceType = JVarClientUtils.getInstance().toJVar(sequenceType);
            jVarClient jVarClientSequenceParameter = JVarClientUtils.getInstance().toJVar(sequenceParameter);
            TaskConverter taskConverterObj = new TaskConverter();
            jVarClient jVarClientTask = taskConverterObj.toJVarClient(task);
            FullSeqResponseConverter fullSeqResponseConverterObj = new FullSeqResponseConverter();
            jVarClient jVarClientFullSeqResponse = fullSeqResponseConverterObj.toJVarClient(fullSeqResponse);

            jVarClient jVarResponseDetails = jVarClientFactory.get();

            //Further problems are due to request
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                //We have failed
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }

            //Operation initiation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));              
                logMessage(Level.SEVERE,responseDetails.toString());
                return;         
            }

            //Calling T24 below
            logMessage(Level.FINE,"Calling T24 subroutine T24ProcessEngineServiceImpl.startInflowProcess with params : " + jVarClientInflowName.toString() + "," + jVarClientProcessDefinitionId.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientBulkPayloadRequests.toString() + "," + jVarClientSequenceType.toString() + "," + jVarClientSequenceParameter.toString() + "," + jVarClientTask.toString() + "," + jVarClientFullSeqResponse.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ProcessEngineServiceImpl.startInflowProcess", new Object[] {jVarClientInflowName,jVarClientProcessDefinitionId,jVarClientUniRef,jVarClientPayloadRequests,jVarClientBulkPayloadRequests,jVarClientSequenceType,jVarClientSequenceParameter,jVarClientTask,jVarClientFullSeqResponse,jVarResponseDetails});
            logMessage(Level.FINE,"Returned from T24ProcessEngineServiceImpl.startInflowProcess with params : " + jVarClientInflowName.toString() + "," + jVarClientProcessDefinitionId.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientBulkPayloadRequests.toString() + "," + jVarClientSequenceType.toString() + "," + jVarClientSequenceParameter.toString() + "," + jVarClientTask.toString() + "," + jVarClientFullSeqResponse.toString() + "," + jVarResponseDetails.toString());

            //Sign off user
            signOffUser(responseDetails);
            //Convert Output parameters T24 JVar to Java objects
            taskConverterObj.fromJVarClient(task,jVarClientTask);
            // fullSeqResponse is both input and output. It is cleared so that only the sequence
            // responses from this call remain.
            if(fullSeqResponse != null) fullSeqResponse.clear();
            fullSeqResponseConverterObj.fromJVarClient(fullSeqResponse,jVarClientFullSeqResponse);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if(!requestCheck){
                //Request Failed
                parameterFailed = "Input";
                code =  "EB-INVALID.REQUEST";   
            } else {
                //Response Failed
                parameterFailed = "Output";
                code =  "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE,responseDetails.toString());
            return;

        } catch (Exception ex) {
            //Unexpected exception while calling T24 operation 
            String responseDetailsResponseText = "";
            shouldCleanup = true;  
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                 
            } else if(ex instanceof SessionKilledException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    startInflowProcess(inflowName,processDefinitionId,uniRef,payloadRequests,bulkPayloadRequests,sequenceType,sequenceParameter,task,fullSeqResponse,responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId)); 
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof LockManagerException){
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    startInflowProcess(inflowName, processDefinitionId, uniRef, payloadRequests, bulkPayloadRequests, sequenceType, sequenceParameter, task, fullSeqResponse, responseDetails);
                    shouldCleanup = false; // Prevent cleanup after re-try
                    retryAttempt=0; // Re-set to 0 for next operation to correctly perform one retry on this error type
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                  
            } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));                   
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));              
            } else {
                //Any extra unexpected exception cases
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);               
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                shouldCleanup = false;
            }

            //Log the exception error and return
            if(shouldCleanup){
                logMessage(Level.SEVERE,responseDetails.toString(),ex);
                return;
            } else {
                logMessage(Level.SEVERE,responseDetails.toString());
                return;
            }          
        } finally {
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));              
                logMessage(Level.WARNING,responseDetails.toString());
            }
            // close and re-initialise TAF services when cleaning up
            if(shouldCleanup){
                reInitialise = true;
                try {
                    cleanup();//perform clean up in case of an error
                } catch (Exception ex) {
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
                }
            }
        }
    }


    /**
     * Supply user identification to the service.
     * 
     * @param userContextCallBack  Will hold the user data that will now be
     * made available to the service so it can be used as part of service call
     */
    @Override
    public void setUserContextCallBack(UserContextCallBack userContextCallBack){
        this.userContextCallBack = userContextCallBack;
    }

    /**
     * Retrieve the user context callback object that was supplied by service user
     * @return the user context callback object that was supplied by service user
     */
    @Override
    public UserContextCallBack getUserContextCallBack() {
        return userContextCallBack;
    }

    /**
     * Supply the service handler implementation to be used take over handling of service request
     * and response processing
     * @param serviceHandler the handler to use; when null, TAFJDefaultServiceHandlerImpl is used
     */
    @Override
    public void setServiceHandler(TAFJServiceHandler serviceHandler){

        //check if the serviceHandler argument is null
        if(serviceHandler == null){
            // A null handler is never stored. The default handler replaces it, so
            // getServiceHandler() never returns null after this call.
            logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
            this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
        }else{
            this.serviceHandler = serviceHandler;
        }       
    }

    /**
     * Retrieve the TAFJ service handler responsible for processing service request and response
     */
    @Override
    public TAFJServiceHandler getServiceHandler(){
        return serviceHandler;
    }

    private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
        if(runtimeProperties == null || runtimeProperties.size() == 0) {
            logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");    
        }    
        // A null properties object becomes an empty RuntimeProperties, so later handler calls get
        // an object, not null. An empty one is kept as it is, with only a warning.
        this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() :  runtimeProperties;    
    }

    private RuntimeProperties getRuntimeProperties() {
        return runtimeProperties;
    }

    private void loadUserSMS(ResponseDetails responseDetails) {

        // Called for its multi-tenant side effect. It may initialise the tenant or record a
        // FAILURE before the user context is loaded.
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode()))
        {
            getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
        }
    }

    private void signOffUser(ResponseDetails responseDetails) {   

        // Skips clearing the user context if the runtime lookup recorded a FAILURE.
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode()))
        {
            getServiceHandler().clearUserContext(runtime, responseDetails);
        }
    }


    /**
     * Sets the TAFJ runtime used by the service.
     */
    protected void setRuntime(TAFJRuntime runtime){
        this.runtime = runtime;
    }

    /**
     * This method is to retrieve the TAFJ runtime.
     * In a multi-tenant environment the runtime is initialised for the current tenant when needed.
     */
    private TAFJRuntime getRuntime(ResponseDetails responseDetails){
        // Outside multi-tenant mode this just returns the stored runtime, which may be null if
        // initialisation never succeeded.
        if(TAFJConfigurationFactory.isMultitenant()){
            ServiceTenantContext srvTenantContext = getServiceTenantContext();
            try {
                if(srvTenantContext != null) {
                    // A tenant is initialised only once per runtime. Later calls for the same
                    // tenant id skip straight to returning the runtime.
                    if(!runtime.isTenantInitialized( srvTenantContext.getTenantId())) {
                        initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
                    }          
                } else {
                    // With no tenant context an error is recorded with blank severity and text,
                    // and the shared runtime is still returned.
                    responseDetails.addError(new Response("NULL_CONTEXT", "","",null));
                }      
            } catch (Exception e) {
                // Any exception during the tenant check is turned into a recorded error rather
                // than thrown. The caller sees it through the return code.
                responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
                logMessage(Level.SEVERE,responseDetails.toString(),e);
            }        
        }

        return runtime;
    }

    private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
        logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
        if(!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)){
            String errorMessage = "Failed to initialse ProcessEngineService, see logs for error details";
            logMessage(Level.SEVERE,errorMessage);
            // The argument is the stored runtime itself, so cleanup finalises the same runtime
            // twice. It also sets reInitialise, which reInitialise() ignores in multi-tenant mode.
            cleanup(runtime);
            responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
        }
        // The runtime is stored even after a failed tenant initialisation. The error in
        // responseDetails is what stops the operation.
        setRuntime(runtime);    
    }

    private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){
        if(TAFJConfigurationFactory.isMultitenant()){
            ServiceTenantContext srvTenantContext = getServiceTenantContext();
            try {
                if(srvTenantContext != null) {
                    if(!runtime.isTenantInitialized( srvTenantContext.getTenantId())) {
                        // Initialises the tenant with runtime.init instead of the service handler,
                        // so no handler setup runs for a health check.
                        runtime.init(srvTenantContext.getTenantId());
                    }
                    runtime.setTenantId(srvTenantContext.getTenantId());    
                } else {
                    // With no tenant context the active tenant is cleared, and the health check
                    // runs without a tenant.
                    runtime.setTenantId(null);    
                }      
            } catch (Exception e) {
                responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
                logMessage(Level.SEVERE,responseDetails.toString(),e);
            }        
        }

        return runtime;
    }

    /**
     * This method is to set optional active tafj runtime session.
     */
    private void setSession(jSession session) {
        this.session = session;
    }

    /**
     * This method is to retrieve optional active tafj runtime session.
     */
    private jSession getSession(){
        return this.session;
    }

    /**
     * Finalises both the given runtime and the stored one. When they are the same object, finalise
     * runs twice. reInitialise is set between the two calls, so it is already set if the second
     * call throws.
     */
    private void cleanup(TAFJRuntime localRuntime){       
        if(!getServiceHandler().finalise(localRuntime)){
            logMessage(Level.WARNING,"Error occured while cleaning tafj runtime, see logs for more details");
        }
        reInitialise = true;
        if(!getServiceHandler().finalise(runtime)){
            logMessage(Level.WARNING,"Error occured while cleaning tafj runtime, see logs for more details");
        }
    }
    
    @Override
    public void cleanup(){
        logger.log(Level.FINE, "Performing clean up");
        // Acts on the stored runtime, so the handler finalises it twice through
        // cleanup(TAFJRuntime).
        cleanup(runtime);
    }
    
    @Override
    public void tidyUp() throws Exception 
    {
        // Does nothing when no runtime was ever stored. Locks are released before the connection
        // is closed.
        if (runtime != null)
        {
            logMessage(Level.FINE,"Releasing T24 TAFJ managed locks and closing connection...");
            runtime.releaseLocking();
            runtime.closeConnection();
            logMessage(Level.FINE,"T24 TAFJ managed locks released and connection closed successfully...");
        }         
    }

    private void logMessage(Level level, String message) {
        logger.log(level,message);
    }

    private void logMessage(Level level, String message, Exception ex) {
        logger.log(level,message,ex);
    }

    /**
     * Renders the whole stack trace as text so it can travel inside a response message.
     */
    private String getStakeTraceAsString(Throwable t) {
        StringWriter sw=new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    private ServiceTenantContext getServiceTenantContext() {
        // The tenant context comes only from the caller-supplied callback's user data. A missing
        // callback or missing user data gives null.
        if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null)
            return getUserContextCallBack().getUserData().getServiceTenantContext();
        return null;
    }
}
