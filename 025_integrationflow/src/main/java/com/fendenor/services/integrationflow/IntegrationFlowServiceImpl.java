package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.ConditionAndActionConverter;
import com.fendenor.services.integrationflow.data.converter.ContractDataConverter;
import com.fendenor.services.integrationflow.data.converter.ExitPointConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.TAFJRuntimeFactory;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Integration flow service backed by a TAFJ runtime.
 * To override the default service operation handler, instantiate it with a TAFJServiceHandler.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI{
	private static final Logger logger = Logger.getLogger(IntegrationFlowServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;
	private int retryAttempt = 0;
	
	/**
	 * Initializes the dependency services.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties)  throws RuntimeException{
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}
	
	/**
	 * Initializes the dependency services and assigns user session.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties, jSession session)  throws RuntimeException{
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}
	
	/**
	 * Initializes the dependency services and the service handler.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)  throws RuntimeException{
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		initialise();
	}
	
	/**
	 * ReInitialise, if the reInit flag set to true
	 */
	private void reInitialise(){
		//If it is the non-multitenant mode and the previous operation failed, the initialise happens again.
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise){
			initialise();
		}
	}
	
	/**
	 * Initializes the runtime and the dependency services.
	 */
	protected void initialise() {
		// A session given to the constructor binds the runtime to that user session; without one
		// the factory's default runtime is used.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);
		if(TAFJConfigurationFactory.isMultitenant()){
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}else{
			// In single-tenant mode the handler must initialise successfully before the runtime is
			// stored. On failure the runtime is cleaned up and reInitialise stays true, so a later
			// operation on an object that was already built would try again.
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
				logMessage(Level.SEVERE, "Failed to initialse IntegrationFlowService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationFlowService, see logs for details");
			}
			reInitialise = false;
			setRuntime(runtime);
		}
	}
	
	
	/**
	 * Unlike the other constructors, this one never sets runtimeProperties, so the handler is
	 * initialised with whatever getRuntimeProperties() returns at that point, and no cleanup is
	 * done on failure.
	 */
	public IntegrationFlowServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler){
		setServiceHandler(serviceHandler);
		if(TAFJConfigurationFactory.isMultitenant()){
			setRuntime(runtime);
		}else{
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			reInitialise = false;
			setRuntime(runtime);
		}
	}
	

	/**
	 * web method getMetaData().
	 * @return metaData
	 */
	@Override
	public java.lang.String getMetaData(){
		String ret = null;
		com.fendenor.tafj.api.client.jVarClient jVarServiceMetaData = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
                ResponseDetails responseDetails = new ResponseDetails();
                // getRuntime records a runtime retrieval problem in responseDetails instead of
                // throwing. The JBC call still runs, and a FAILURE return code overwrites the
                // first field of the returned metadata with the error text.
                TAFJRuntime runtime = getRuntime(responseDetails);
                
		runtime.callJBC("IntegrationFlowService.getMetaData", new Object[] { jVarServiceMetaData });
		
                if("FAILURE".equals(responseDetails.getReturnCode())) {
                    jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
                }
		
		
		ret = jVarServiceMetaData.toString();
		
		return ret;
	}
	
	/** 
	 * Run HealthCheck on a supporting Runtime for this components.
	 * @return HealthCheckResponse
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		HealthCheckResponse healthCheckResponse = null;
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		
		// When no runtime could be obtained, a FAILURE health check is built locally so callers
		// always get a response instead of an exception.
		if("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails hcd = new HealthCheckDetails.Builder()
				.status(HealthCheckStatus.FAILURE)
				.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
				.build();
			HealthCheck hc = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			hc.addHealthCheckDetails(hcd);
				
			healthCheckResponse = new HealthCheckResponse();
			healthCheckResponse.addHealthCheck(hc);
		}
		else {
			healthCheckResponse = localRuntime.healthCheck();
		}
		
		return healthCheckResponse;
	}
	
	/**
	 * readFlow method call  
	 * @param flowName							(IN)flowName
	 * @param integrationFlowBase				(OUT)integrationFlowBase
	 * @param contractData						(OUT)contractData
	 * @param componentServiceData				(OUT)componentServiceData
	 * @param conditionAndAction				(OUT)conditionAndAction
	 * @param integrationFlowSchema				(OUT)integrationFlowSchema
	 * @param exitPoint							(OUT)exitPoint
	 * @param responseDetails					(IN-OUT)responseDetails
	 */
	@Override
	public void readFlow( 
		String flowName, //(IN)D::::flowName::
		List<IntegrationFlowBase> integrationFlowBase, //(OUT)D::::integrationFlowBase::
		List<ContractData> contractData, //(OUT)D::::contractData::
		List<ComponentServiceData> componentServiceData, //(OUT)D::::componentServiceData::
		List<ConditionAndAction> conditionAndAction, //(OUT)D::::conditionAndAction::
		IntegrationFlowSchema integrationFlowSchema, //(OUT)D::::integrationFlowSchema::
		List<ExitPoint> exitPoint, //(OUT)D::::exitPoint::
		ResponseDetails responseDetails) {
		
		//Id attached to the errors raised on the Java side.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
	// Set only after every input list has been turned into a jVarClient, so an
	// InvalidNestLevelException thrown before this point is reported as a bad request ("Input")
	// and one thrown after it as a bad response ("Output").
	try{
		//Check whether service needs to be reinitialised.
		reInitialise();
		
		com.fendenor.tafj.api.client.jVarClient jVarClientFlowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(flowName);
		IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
		ContractDataConverter contractDataConverterObj = new ContractDataConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
		ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
		ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);
		IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
		ExitPointConverter exitPointConverterObj = new ExitPointConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
		com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		
		requestCheck = true;
		loadUserSMS(responseDetails);
		// loadUserSMS reports its failure through responseDetails; the first response gets this
		// call's id so the error can be matched with the log. The finally block still runs the
		// finaliser.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
                
		//Invoke Operation Initialiser
		if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                        
                        // Handler-level initialisation runs on every operation, after the user is
                        // loaded and before the T24 call.
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
                        logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.readFlow with params : "
											+ jVarClientFlowName.toString()+","
											+ jVarClientIntegrationFlowBase.toString()+","
											+ jVarClientContractData.toString()+","
											+ jVarClientComponentServiceData.toString()+","
											+ jVarClientConditionAndAction.toString()+","
											+ jVarClientIntegrationFlowSchema.toString()+","
											+ jVarClientExitPoint.toString()+","
											+ jVarResponseDetails.toString());
		getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.readFlow", new Object[] {
														jVarClientFlowName,
														jVarClientIntegrationFlowBase,
														jVarClientContractData,
														jVarClientComponentServiceData,
														jVarClientConditionAndAction,
														jVarClientIntegrationFlowSchema,
														jVarClientExitPoint,
														jVarResponseDetails
											});
		
		logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.readFlow with params : "
																	+ jVarClientFlowName.toString()+","
																	+ jVarClientIntegrationFlowBase.toString()+","
																	+ jVarClientContractData.toString()+","
																	+ jVarClientComponentServiceData.toString()+","
																	+ jVarClientConditionAndAction.toString()+","
																	+ jVarClientIntegrationFlowSchema.toString()+","
																	+ jVarClientExitPoint.toString()+","
																	+ jVarResponseDetails.toString());
		
		// The user is signed off before the outputs are converted back, so a conversion error is
		// reported as an "Output" failure after the T24 call has already finished.
		signOffUser(responseDetails);
		
		// Each output list is emptied before it is refilled, so entries the caller passed in are
		// never mixed with the T24 result. The schema is a single object and is filled in place
		// without being cleared.
		if(integrationFlowBase != null ) {
			integrationFlowBase.clear();
		}
		
		integrationFlowBaseConverterObj.fromJVarClient(integrationFlowBase,jVarClientIntegrationFlowBase);
		if(contractData != null ) {
			contractData.clear();
		}
		
		contractDataConverterObj.fromJVarClient(contractData,jVarClientContractData);
		if(componentServiceData != null ) {
			componentServiceData.clear();
		}
		
		componentServiceDataConverterObj.fromJVarClient(componentServiceData,jVarClientComponentServiceData);
		if(conditionAndAction != null ) {
			conditionAndAction.clear();
		}
		
		conditionAndActionConverterObj.fromJVarClient(conditionAndAction,jVarClientConditionAndAction);
		integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema,jVarClientIntegrationFlowSchema);
		if(exitPoint != null ) {
			exitPoint.clear();
		}
		
		exitPointConverterObj.fromJVarClient(exitPoint,jVarClientExitPoint);
		ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
		// The T24 outcome is merged into the caller's responseDetails last, after all data outputs
		// have been converted.
		responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
	}
	catch(InvalidNestLevelException e) {
		String parameterFailed;
		String code;
		if(!requestCheck) {
			parameterFailed = "Input";
			code = "EB-INVALID.REQUEST";
		}
		else {
			parameterFailed = "Output";
			code = "EB-INVALID.RESPONSE";
		}
                
                String responseDetailsResponseText = "Failed to convert '" + parameterFailed
                                        + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                
                responseDetails.addError(new Response(code, 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText,
                                                    uUId));
                
                logMessage(Level.SEVERE, responseDetails.toString());
                
		return;
	}
	
	catch (Exception ex) {
                String responseDetailsResponseText = "";
		shouldCleanup = true;
		/*
		 * Classify the exception and report it in responseDetails.
		 * Session-killed and lock manager errors are retried once after a cleanup;
		 * other TAFJ errors mark the session for cleanup.
		 */
		if(ex instanceof SessionExpirationException){
			responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof SessionLogoffException){
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof SessionKilledException){
			// A killed session is retried exactly once: the runtime is cleaned up, reInitialise is
			// set so the recursive call rebuilds it, and retryAttempt keeps that nested call from
			// retrying again. Because retryAttempt is an instance field, concurrent calls on the
			// same object share this counter.
			if(retryAttempt < 1) {
                                cleanup();
                                retryAttempt++;
                                reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				readFlow(flowName, integrationFlowBase, contractData, 
                                                componentServiceData, conditionAndAction, 
                                                integrationFlowSchema, exitPoint, responseDetails);
				// The nested call ran its own finally block and did any cleanup it needed, so this
				// outer call must not clean up a second time; the counter is reset so the next
				// operation gets its own single retry.
				shouldCleanup = false;
                                retryAttempt = 0;
			} else {
                                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
                        }
		}else if(ex instanceof StopRuntimeException){
                        responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof DatabaseRuntimeException) {
                        responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof LockManagerException) {
			// Same single-retry path as a killed session: clean up, force reinitialisation, clear
			// the previous errors with reset() and run the whole operation again with the same
			// output holders.
			if(retryAttempt < 1) {
                                cleanup();
                                retryAttempt++;
				reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				readFlow(flowName, integrationFlowBase, contractData, 
                                                componentServiceData, conditionAndAction, 
                                                integrationFlowSchema, exitPoint, responseDetails);
				shouldCleanup = false;
                                retryAttempt = 0;
                        } 
                        else {
                                responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
                                responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
                        }
		}else if(ex instanceof StatementRuntimeException) {
			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof BasicException) {
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
            responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
			
		}else if(ex instanceof MissingSubroutineRuntimeException){
            responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));			
		}
		else{
			responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex 
                                + " - Class : "+ex.getClass()
                                + " - Cause : "+ex.getCause() 
                                + " - Message : "+ex.getMessage() 
                                + " - LocalizedMessage : "+ex.getLocalizedMessage()
                                + " - Stacktrace : "+getStakeTraceAsString(ex);
                        
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
			// An unclassified exception is reported with its full details, but the session is not
			// cleaned up or marked for reinitialisation, and the stack trace is not passed to the
			// logger a second time.
			shouldCleanup = false;
		}
		
		if(shouldCleanup){
			logMessage(Level.SEVERE, responseDetails.toString(), ex);
		}else{
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	}finally{
		// Runs on every exit path, including the early returns after a user or initialiser failure
		// and after a retry. A failed finaliser only adds a warning and never replaces the result
		// of the operation.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                        String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", 
                                                    "WARNING", 
                                                    responseDetailsResponseText, 
                                                    uUId));
                        
                        logMessage(Level.WARNING, responseDetails.toString());
		}
		// Any TAFJ error listed above forces a cleanup and a reinitialisation before the next
		// call. An exception thrown by the cleanup itself is logged and swallowed so that it
		// cannot hide the response already built.
		if(shouldCleanup){
			reInitialise = true;
			try{
				cleanup();
			}catch(Exception ex){
				logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			}
		}
	}
}

}
