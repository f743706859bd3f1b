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
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowDataLibraryConverter;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
import com.fendenor.services.integrationflow.data.ProjectDetails;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXmlConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXsltConverter;
import com.fendenor.services.integrationflow.data.converter.ProjectDetailsConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Integration flow service backed by a TAFJ runtime.
 * To override the default service operation handler, instantiate it with a TAFJServiceHandler.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI{
	/**
	 * Class-wide java.util.logging logger; both logMessage overloads and cleanup() write through
	 * it, so the level set for this class name controls the FINE parameter dumps around each
	 * subroutine call.
	 */
	private static final Logger logger = Logger.getLogger(IntegrationFlowServiceImpl.class.getName());
	/**
	 * Read by loadUserSMS, which hands it to the handler's loadUserContext, and by
	 * getServiceTenantContext, which takes the tenant from its user data; it stays null until
	 * setUserContextCallBack is called, and while null the tenant context is null as well.
	 */
	private UserContextCallBack userContextCallBack;
	/**
	 * Target of the handler calls: initialise, operationInitialise, operationFinalise,
	 * loadUserContext, clearUserContext and finalise. setServiceHandler never stores null here,
	 * replacing it with the default handler.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Passed to the handler's initialise and to operationInitialise at the start of each flow
	 * operation; setRuntimeProperties replaces a null argument with an empty RuntimeProperties.
	 */
	private RuntimeProperties runtimeProperties;
	/**
	 * The one runtime used by every operation on this instance. In multi-tenant mode the same
	 * object is initialised for each tenant on demand by getRuntime; cleanup finalises it and,
	 * outside multi-tenant mode, initialise replaces it.
	 */
	private TAFJRuntime runtime;
	/**
	 * Set after an initialisation failure, after a fatal-error cleanup and before each retry;
	 * reInitialise() then rebuilds the runtime at the start of the next operation, but only
	 * outside multi-tenant mode. initialise clears it again once the handler accepts the new
	 * runtime.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional session given to the two-argument constructor; when present, initialise asks
	 * TAFJRuntimeFactory for a runtime bound to it, and so does every later re-initialisation.
	 */
	private jSession session = null;
	/**
	 * Instance-wide retry counter: 0 normally, 1 while a retried call is running. A
	 * SessionKilledException or LockManagerException starts a retry only while it is 0, which
	 * limits a failing call to one recursive attempt; the outer call sets it back to 0 once the
	 * nested call returns.
	 */
	private int retryAttempt = 0;
	
	/**
	 * Initializes the dependency services.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties)  throws RuntimeException{
		// Properties and handler are stored first because initialise reads both through their
		// getters when it calls the handler's initialise; reversing the order would hand the
		// handler unset fields.
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// Throws RuntimeException when the handler rejects the runtime outside multi-tenant mode,
		// so outside that mode construction only completes after the handler has accepted the
		// runtime.
		initialise();
	}
	
	/**
	 * Initializes the dependency services and assigns user session.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties, jSession session)  throws RuntimeException{
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session must be stored before initialise runs, because its getSession check decides
		// whether the runtime is requested for this session or as the factory default.
		setSession(session);
		initialise();
	}
	
	/**
	 * Initializes the dependency services and the service handler.
	 * @throws RuntimeException if initialisation fails
	 */
	public IntegrationFlowServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)  throws RuntimeException{
		setRuntimeProperties(properties);
		// A null handler is swapped for TAFJDefaultServiceHandlerImpl inside the setter, which
		// makes this constructor behave like the one-argument form in that case.
		setServiceHandler(serviceHandler);
		initialise();
	}
	
	/**
	 * ReInitialise, if the reInit flag set to true
	 */
	private void reInitialise(){
		//If it is the non-multitenant mode and the previous operation failed, the initialise happens again.
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise){
			// initialise may throw RuntimeException; the operations call this method inside their
			// try block, so such a failure is reported through their catch-all branch as an
			// internal TAFJ error instead of escaping to the caller.
			initialise();
		}
	}
	
	/**
	 * Initializes the runtime and the dependency services.
	 */
	protected void initialise() {
		// This local runtime shadows the field until setRuntime stores it; a non-null session
		// yields a session-bound runtime, otherwise the factory's default runtime is used.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);
		if(TAFJConfigurationFactory.isMultitenant()){
			// Handler initialisation is skipped here because it needs a tenant context; getRuntime
			// performs it per tenant through initiliaseMultiTenant when an operation first meets
			// that tenant.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}else{
			// Outside multi-tenant mode the handler is initialised once for the whole runtime,
			// using the properties the constructor stored.
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
				logMessage(Level.SEVERE, "Failed to initialse IntegrationFlowService");
				// cleanup finalises both the new runtime and the one still held in the field, and
				// sets reInitialise itself; the assignment below keeps the flag set in any case.
				cleanup(runtime);
				reInitialise = true;
				// Thrown from a constructor this aborts construction; thrown while reInitialise
				// runs inside an operation it is caught there and reported as an
				// EB-OPERATION.INVOCATION.ERROR response.
				throw new RuntimeException("Failed to initialse IntegrationFlowService, see logs for details");
			}
			// Clearing the flag stops reInitialise from rebuilding the runtime at the start of
			// every later operation.
			reInitialise = false;
			// The field changes only after a successful handler initialise, so a failed attempt
			// leaves the previously stored runtime in place for cleanup and later calls.
			setRuntime(runtime);
		}
	}
	
	
	/**
	 * Builds around a runtime the caller already created instead of obtaining one from
	 * TAFJRuntimeFactory, then applies the same multi-tenant and single-tenant split as
	 * initialise.
	 */
	public IntegrationFlowServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler){
		setServiceHandler(serviceHandler);
		if(TAFJConfigurationFactory.isMultitenant()){
			setRuntime(runtime);
		}else{
			// On this path a rejected runtime sets the flag and throws; no cleanup is run on the
			// supplied runtime, unlike the failure path in initialise.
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
		// The metadata subroutine fills this jVar in place; its string form is the method's result
		// in both branches below.
		com.fendenor.tafj.api.client.jVarClient jVarServiceMetaData = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
                ResponseDetails responseDetails = new ResponseDetails();
                // getRuntime records a runtime retrieval problem in responseDetails instead of
                // throwing. A FAILURE return code skips the JBC call and puts the error text in
                // the first field of the returned metadata.
                TAFJRuntime runtime = getRuntime(responseDetails);
                
		
                if("FAILURE".equals(responseDetails.getReturnCode())) {
                    jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
                } else {
                    // Only this single jVar is passed; no user context is loaded or cleared around
                    // this call, unlike the flow operations, and no finaliser runs afterwards.
                    runtime.callJBC("IntegrationFlowService.getMetaData", new Object[] { jVarServiceMetaData });
                }
		
		
		return jVarServiceMetaData.toString();
	}
	
	/** 
	 * Run HealthCheck on a supporting Runtime for this components.
	 * @return HealthCheckResponse
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		HealthCheckResponse healthCheckResponse = null;
		ResponseDetails responseDetails = new ResponseDetails();
		// Uses the health-check variant of runtime retrieval, which initialises a missing tenant
		// through runtime.init rather than the service handler and records any failure in
		// responseDetails.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		
		// A FAILURE code skips the runtime's own health check entirely; a synthetic failure
		// response is assembled instead.
		if("FAILURE".equals(responseDetails.getReturnCode())) {
			// The single FAILURE detail carries responseDetails' text in its test name, so the
			// runtime error is visible to whoever reads the health-check result.
			HealthCheckDetails hcd = new HealthCheckDetails.Builder()
				.status(HealthCheckStatus.FAILURE)
				.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
				.build();
			HealthCheck hc = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			hc.addHealthCheckDetails(hcd);
				
			// The returned response holds exactly one HealthCheck with that one detail.
			healthCheckResponse = new HealthCheckResponse();
			healthCheckResponse.addHealthCheck(hc);
		}
		else {
			// Otherwise the runtime builds the whole response itself, including every check it
			// performs.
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
		// Set by the generic catch for classified TAFJ failures; in finally it raises the
		// reInitialise flag and triggers cleanup. Retry branches and the catch-all branch reset
		// it.
		boolean shouldCleanup = false;
		// Stays false while the inputs are being converted; the nest-level handler uses it to tell
		// a request conversion failure from a response conversion failure.
		boolean requestCheck = false;
	try{
		//Check whether service needs to be reinitialised.
		reInitialise();
		
		// flowName is the only pure input; there is no mandatory check in this method, so a null
		// or empty name is converted and sent as given.
		com.fendenor.tafj.api.client.jVarClient jVarClientFlowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(flowName);
		IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
		// The OUT lists are converted and sent too: the subroutine receives their current contents
		// and writes its results into these same jVarClients, which are read back after the call.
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
		// Starts empty; the subroutine writes its response entries into it and they are converted
		// into responseDetails at the end.
		com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
		
		// All input conversions succeeded, so any InvalidNestLevelException from here on is
		// reported as an Output failure, including one raised by the calls before the subroutine.
		requestCheck = true;
		// loadUserSMS resolves the runtime first and only asks the handler to load the user
		// context when that step left no FAILURE.
		loadUserSMS(responseDetails);
		if(responseDetails.getReturnCode().equals("FAILURE")){
			// The first response's info is replaced by this call's UUID so the caller can
			// correlate the failure; this relies on a FAILURE code coming with at least one
			// response.
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			// finally still runs after this return, so operationFinalise is called even though
			// operationInitialise never was.
			return;
		}
                
		//Invoke Operation Initialiser
		if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                        
                        // No exception is involved, so shouldCleanup stays false and finally only
                        // finalises the operation; the session is kept.
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
                        logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// The parameter dump is concatenated before logMessage is called, whatever level the
		// logger is set to.
		logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.readFlow with params : "
											+ jVarClientFlowName.toString()+","
											+ jVarClientIntegrationFlowBase.toString()+","
											+ jVarClientContractData.toString()+","
											+ jVarClientComponentServiceData.toString()+","
											+ jVarClientConditionAndAction.toString()+","
											+ jVarClientIntegrationFlowSchema.toString()+","
											+ jVarClientExitPoint.toString()+","
											+ jVarResponseDetails.toString());
		// Arguments are positional for the subroutine: flow name first, response details last;
		// reordering the array would bind each jVar to the wrong parameter. getRuntime runs again
		// here, so in multi-tenant mode the tenant check repeats.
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
		
		// Sign-off precedes output conversion, so a converter failure below is reported with the
		// user already signed off; signOffUser skips clearUserContext when responseDetails already
		// reports FAILURE.
		signOffUser(responseDetails);
		
		// Each OUT list is emptied before conversion so its contents afterwards come from the
		// subroutine and not from entries the caller passed in; a null list stays null and is
		// handed to the converter as it is.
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
		// The schema is a single object rather than a list, so it is populated directly without
		// being cleared first.
		integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema,jVarClientIntegrationFlowSchema);
		if(exitPoint != null ) {
			exitPoint.clear();
		}
		
		exitPointConverterObj.fromJVarClient(exitPoint,jVarClientExitPoint);
		ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
		// Converted last, after every other output, so a conversion failure above leaves T24's own
		// response entries unread and only the nest-level error is reported.
		responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
	}
	catch(InvalidNestLevelException e) {
		// Nest-level conversion failures are handled apart from the TAFJ failures: they never
		// trigger a retry or a session cleanup.
		String parameterFailed;
		String code;
		// Example: a list whose nesting the converter rejects before requestCheck is set gives
		// 'Input' and EB-INVALID.REQUEST; the same failure while reading results back gives
		// 'Output' and EB-INVALID.RESPONSE.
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
                
                // Every error response here has four parts: the code, the FATAL_ERROR type, a
                // readable text and the per-call UUID as its info.
                responseDetails.addError(new Response(code, 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText,
                                                    uUId));
                
                logMessage(Level.SEVERE, responseDetails.toString());
                
		// This return still passes through finally, which calls operationFinalise; shouldCleanup
		// is false, so no cleanup follows.
		return;
	}
	
	catch (Exception ex) {
                String responseDetailsResponseText = "";
		// Cleanup is assumed for every classified TAFJ failure; only the retry branches and the
		// unclassified branch turn it off again.
		shouldCleanup = true;
		/*
		 * Classify the exception and report it in responseDetails.
		 * Session-killed and lock manager errors are retried once after a cleanup;
		 * other TAFJ errors mark the session for cleanup.
		 */
		if(ex instanceof SessionExpirationException){
			// Two SessionExpirationException classes are handled: this one from the common
			// exception package and the api-package one further down; both are reported as
			// EB-OPERATION.INVOCATION.TIMEOUT.ERROR.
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
			// Trace: retryAttempt is 0, so the session is cleaned, the counter becomes 1, the flag
			// is set and responseDetails is reset before the recursive call, which re-initialises
			// the runtime first. If that call fails the same way, 1 < 1 is false, so it records
			// EB-SESSION.KILLED.ERROR and cleans up itself; back here the counter returns to 0.
			if(retryAttempt < 1) {
                                cleanup();
                                retryAttempt++;
                                reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				// The nested call draws its own UUID and runs its own finally, so
				// operationFinalise runs for it and then once more when this outer call's finally
				// runs.
				readFlow(flowName, integrationFlowBase, contractData, 
                                                componentServiceData, conditionAndAction, 
                                                integrationFlowSchema, exitPoint, responseDetails);
				// The nested call already performed any cleanup it needed, so this outer call
				// skips its own.
				shouldCleanup = false;
                                retryAttempt = 0;
			} else {
                                // Reached only while a retry is already in progress: the second
                                // SessionKilledException is reported and shouldCleanup stays true.
                                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
                                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
                        }
		}else if(ex instanceof StopRuntimeException){
                        // Runtime-stopped, database and statement failures are never retried; they
                        // are reported and the session is cleaned up in finally.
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
			// Lock-manager failures get the same single retry as killed sessions; since the
			// counter is shared, a retry started for one cause also prevents a second retry for
			// the other inside the nested call.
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
			// Tested after the more specific TAFJ types, so one of those branches wins when it
			// matches; any other BasicException is reported here with cleanup.
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
		}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
            // Same response code as the first SessionExpirationException branch; only the message
            // text tells the two exception classes apart.
            responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));
			
		}else if(ex instanceof MissingSubroutineRuntimeException){
            // Shares EB-OPERATION.INVOCATION.ERROR with the BasicException and catch-all branches;
            // the message text and the cleanup decision are what differ.
            responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
                                                    "FATAL_ERROR", 
                                                    responseDetailsResponseText, 
                                                    uUId));			
		}
		else{
			// Any other exception, including the plain RuntimeException initialise throws when
			// re-initialisation fails, is reported with its class, cause, both messages and the
			// full stack trace.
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
			// Unclassified errors are not treated as damage to the session, so no cleanup and no
			// re-initialisation follow.
			shouldCleanup = false;
		}
		
		// The exception object is attached to the log only in cleanup cases; the catch-all text
		// already carries the stack trace.
		if(shouldCleanup){
			logMessage(Level.SEVERE, responseDetails.toString(), ex);
		}else{
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	}finally{
		// Runs on every exit path, including early returns and the retry branches; getRuntime is
		// called again, so a multi-tenant lookup error can be added at this point as well.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                        String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                        // A finaliser failure is added as a WARNING, so errors already recorded
                        // for this call stay as they are.
                        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", 
                                                    "WARNING", 
                                                    responseDetailsResponseText, 
                                                    uUId));
                        
                        logMessage(Level.WARNING, responseDetails.toString());
		}
		if(shouldCleanup){
			// The flag makes the next operation rebuild the runtime before reaching T24 again,
			// outside multi-tenant mode.
			reInitialise = true;
			try{
				// Errors from cleanup are only logged, so they never escape from the operation.
				cleanup();
			}catch(Exception ex){
				logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			}
		}
	}
}


	
	/**
	 * Method to create an integration flow.
	 *
     * @param	exitPoint	ExitPoint details
	 *
     * @param	integrationFlowBase	IntegrationFlowBase details
	 *
     * @param 	contractData	Contract details
	 *
     * @param 	componentServiceData	Component service details
	 *
     * @param 	conditionAndAction	Condition and action details
	 *
     * @param 	integrationFlowSchema	Integration flow schema, updated from T24 on return
	 *
     * @param	responseDetails	This class contains details of the response
	 *
	 */
    @Override
    public void createFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, List<ConditionAndAction> conditionAndAction, IntegrationFlowSchema integrationFlowSchema, ResponseDetails responseDetails) {
		// Takes the role of shouldCleanup in the other operations: true for classified TAFJ
		// failures, false after a retry or an unclassified error.
		boolean isFatalError = false;
		// Same meaning as requestCheck elsewhere: false while the inputs are still being
		// converted.
		boolean isPreRequestProcess = false;
		
		// Unique identifier attached to every response added by this call
    	String serviceCorrelationId = UUID.randomUUID().toString();

		// The outer try exists only to carry the finally; all catching is done by the inner try.
		try {
			try {
			// Runs inside the inner try, so a RuntimeException from a failed re-initialisation is
			// caught and reported rather than thrown to the caller.
			reInitialise();

			// convert 'ExitPoint' data object to T24 jVarClient object
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			// All six data objects travel to the subroutine as inputs; only the schema and the
			// response details are read back afterwards.
			jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
			// convert 'IntegrationFlowBase' data object to T24 jVarClient object
			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
			// convert 'ContractData' data object to T24 jVarClient object
			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
			// convert 'ComponentServiceData' data object to T24 jVarClient object
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			// convert 'ConditionAndAction' data object to T24 jVarClient object
			ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
			jVarClient jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);
			// convert 'IntegrationFlowSchema' data object to T24 jVarClient object
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
			// create an empty T24 jVarClient object for the response details
			jVarClient jVarResponseDetails = jVarClientFactory.get();

				// Set once every input conversion has succeeded, so later nest-level failures are
				// reported as Output failures.
				isPreRequestProcess = true;

				loadUserSMS(responseDetails);

				if(responseDetails.getReturnCode().equals("FAILURE")){
					// add operation specific unique identifier to response details
					responseDetails.getResponses()[0].setResponseInfo(serviceCorrelationId);
					logMessage(Level.SEVERE, responseDetails.toString());
					// finally still calls operationFinalise after this return, with isFatalError
					// false so no cleanup runs.
					return;
				}

				// A false result from operationInitialise ends the operation with a FATAL_ERROR
				// but without cleanup, because no exception occurred.
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {		                	
		           	//Add response to response details
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", serviceCorrelationId));
		           	logMessage(Level.SEVERE, responseDetails.toString());
					return;
		        }

				//Call the main T24 JBASE subroutine 	
				logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());
							
				// The subroutine takes response details last and the schema just before it;
				// changing the array order would bind the jVars to the wrong parameters.
				getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.createFlow", new Object[]{jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientIntegrationFlowSchema, jVarResponseDetails});

				logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.createFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());

				// Sign-off happens before any output conversion; it is skipped by signOffUser when
				// responseDetails already reports FAILURE.
				signOffUser(responseDetails);

				// convert 'IntegrationFlowSchema' T24 jVarClient object to data object
				integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
				// convert 'ResponseDetails' T24 jVarClient object to data object
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// Only two outputs are read back; the exit point, base, contract, component and
				// condition objects keep the values the caller passed in.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch(InvalidNestLevelException e) {
				 // The text picks Input or Output from isPreRequestProcess, and the branches below
				 // pick the matching code: EB-INVALID.RESPONSE once the inputs were converted,
				 // EB-INVALID.REQUEST before.
				 String msg = "Failed to convert '" + (!isPreRequestProcess?"Input":"Output") + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				 if(isPreRequestProcess) {
					// add service specific unique identifier to response details
					responseDetails.addError(new Response("EB-INVALID.RESPONSE", "FATAL_ERROR", msg, serviceCorrelationId));
				 }
				 else {
					// add service specific unique identifier to response details
					responseDetails.addError(new Response("EB-INVALID.REQUEST", "FATAL_ERROR", msg, serviceCorrelationId));
				 }

				 logMessage(Level.SEVERE, responseDetails.toString());
				 // isFatalError is still false here, so finally finalises the operation without
				 // cleaning up the session.
				 return;
			} catch (Exception ex) {
				 String msg = "";
				 // Every classified TAFJ failure below counts as fatal unless a retry branch or
				 // the catch-all branch clears it.
				 isFatalError = true;
				 if (ex instanceof SessionExpirationException) {
					 msg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof SessionLogoffException) {
					 msg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof SessionKilledException) {
					 // Trace: with retryAttempt 0 the session is cleaned, the counter becomes 1
					 // and createFlow is called again; the nested call rebuilds the runtime first
					 // outside multi-tenant mode. A second killed session inside it sees 1 < 1
					 // false and reports EB-SESSION.KILLED.ERROR.
					 if (retryAttempt < 1) {
						 cleanup();
						 retryAttempt++;
						 reInitialise = true;
						 logMessage(Level.INFO, "Re-trying once...");
						 responseDetails.reset();
						 // The retry reuses the caller's objects, so the schema read back by the
						 // nested call is what the caller finally sees.
						 createFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, integrationFlowSchema, responseDetails);
						 // The nested call has already handled its own cleanup and finalising, so
						 // this call neither cleans up nor reports the first failure.
						 isFatalError = false;
						 retryAttempt = 0;
					 } else {
						 msg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
						 // add service specific unique identifier to response details
						 responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 }
				 } else if (ex instanceof StopRuntimeException) {
					 msg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof DatabaseRuntimeException) {
					 msg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof LockManagerException) {
					 if (retryAttempt < 1) {
						 cleanup();
						 retryAttempt++;
						 reInitialise = true;
						 logMessage(Level.INFO, "Re-trying once...");
						 responseDetails.reset();
						 createFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, integrationFlowSchema, responseDetails);
						 isFatalError = false;
						 retryAttempt = 0;
					 } else {
						 msg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						 // add service specific unique identifier to response details
						 responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 }
				 } else if (ex instanceof StatementRuntimeException) {
					 msg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof BasicException) {
					 msg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					 msg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else if (ex instanceof MissingSubroutineRuntimeException) {
					 msg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
				 } else {
					 // The catch-all message includes the full stack trace, so the caller's
					 // response carries the same detail as the server log.
					 msg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					 // add service specific unique identifier to response details
					 responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", msg, serviceCorrelationId));
					 isFatalError = false;
				 }

				 // Both branches return and both still pass through finally; they differ only in
				 // whether the exception object is attached to the log entry.
				 if(isFatalError) {
					 logMessage(Level.SEVERE, responseDetails.toString(), ex);
					 return;
				 } else {
					 logMessage(Level.SEVERE, responseDetails.toString());
					 return;
				 }
			} 
		}
		 finally {
			 // Always call OperationFinaliser
			 if(!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			 {
				 // Built only when the finaliser reports failure; added as a warning with this
				 // call's correlation id.
				 String message = "Error occured while executing operation finaliser, see log for more details";
				 // add service specific unique identifier to response details
				 responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, serviceCorrelationId));
				 logMessage(Level.WARNING, responseDetails.toString());
			 }

			 if (isFatalError) {
				 // The flag makes the next call rebuild the runtime before cleanup's effects can
				 // leave it unusable for T24 work, outside multi-tenant mode.
				 reInitialise = true;
				 try {
					cleanup();
				  } catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				  }
			 }
		 }
    }



	/**
	 * Get all the integration flows for an exit point type and exit point filter
	 */
	@Override
	public void getRelevantFlows(
			String exitPointType,
			String exitPointFilter,
			List<String> integrationFlows,
			ResponseDetails responseDetails) {

		// Declared final; used as the info of every response this call adds, so all entries from
		// one invocation share one id.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			// Both filter strings are converted as plain values; with no mandatory check, a null
			// or empty filter reaches the subroutine as converted.
			jVarClient jVarClientExitPointType = JVarClientUtils.getInstance().toJVar(exitPointType);
			jVarClient jVarClientExitPointFilter = JVarClientUtils.getInstance().toJVar(exitPointFilter);
			// The result list is converted from its current contents and sent to T24, which
			// returns the matching flow names in the same jVar.
			jVarClient jVarClientIntegrationFlows = JVarClientUtils.getInstance().toJVar(integrationFlows);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Later nest-level failures are attributed to the response side.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialisation failure is reported without cleanup; finally still asks the handler
			// to finalise the operation.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.getRelevantFlows with params : " + jVarClientExitPointType.toString() + "," + jVarClientExitPointFilter.toString() + "," + jVarClientIntegrationFlows.toString() + "," + jVarResponseDetails.toString());
			// Response details are the fourth and last argument; the subroutine writes both the
			// flow names and its responses into the jVars it receives.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getRelevantFlows", new Object[]{
				jVarClientExitPointType, jVarClientExitPointFilter, jVarClientIntegrationFlows, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.getRelevantFlows with params : " + jVarClientExitPointType.toString() + "," + jVarClientExitPointFilter.toString() + "," + jVarClientIntegrationFlows.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// Cleared so the returned names replace, rather than extend, what the caller passed
			// in; getStringList then copies the returned values into the list.
			if (integrationFlows != null) {
				integrationFlows.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientIntegrationFlows,integrationFlows);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		}catch (InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception ex){
			String responseDetailsResponseText = "";
			// Cleanup is the default for classified TAFJ failures.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException){
				// Trace: on the first killed session the counter goes 0 to 1, the session is
				// cleaned and getRelevantFlows runs again with the same list, which is cleared and
				// refilled if the retry succeeds; the counter is then set back to 0.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getRelevantFlows(exitPointType,
						exitPointFilter,
						integrationFlows,
						responseDetails
					);
					// The nested call did its own cleanup if it needed one, so none is repeated
					// here.
					shouldCleanup = false;
					this.retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof LockManagerException){
				// Same single retry for lock-manager failures, sharing the one counter with the
				// killed-session branch.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getRelevantFlows(exitPointType,
						exitPointFilter,
						integrationFlows,
						responseDetails
					);
					shouldCleanup = false;
					this.retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else{
				// Anything unclassified is reported in full, with no cleanup and no retry.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// Only cleanup cases get the exception attached to the log entry.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}finally{
			// Called on every exit path, including the early returns and after a retry.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Next call rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try{
					cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
     * Validate Flow: converts the inputs, calls the T24 subroutine, and
     * handles failures and the final cleanup.
     * @param exitPoint - exitPoint
     * @param integrationFlowBase - integrationFlowBase
     * @param contractData - contractData
     * @param componentServiceData - componentServiceData
     * @param responseDetails - The status of the call to method "validateFlow".
     */
	@Override
	public void validateFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, ResponseDetails responseDetails) {
		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; decides whether finally cleans up the session.
		boolean shouldCleanup = false;
		// Distinguishes request conversion failures from response conversion failures.
		boolean requestCheck = false;
		try {
			// A failed re-initialisation throws inside the try and is reported by the catch-all
			// branch.
			reInitialise();
			// Arguments Converter Objects
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			// Four inputs are converted; none is read back afterwards, so the caller's objects are
			// not changed by validation.
			jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// All four inputs converted; later nest-level failures count as Output.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// FAILURE after loading the user context ends the call, with the correlation id
			// written into the first response.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialisation failure ends the call without cleanup; finally still runs the
			// finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.validateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarResponseDetails.toString());
			// Response details are the fifth and last argument; the subroutine reports the
			// validation result through them.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.validateFlow", new Object[] { jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.validateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarResponseDetails.toString());
			// Skipped inside signOffUser when responseDetails already reports FAILURE.
			signOffUser(responseDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The only output: the validation outcome arrives as responses in responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// False means an input conversion failed (EB-INVALID.REQUEST); true means the failure
			// came while reading the response (EB-INVALID.RESPONSE).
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
			// Classified TAFJ failures clean up the session by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// First killed session: clean up, count the attempt, flag re-initialisation and
				// validate again with the same arguments; a second one inside that call is
				// reported as EB-SESSION.KILLED.ERROR.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested validation writes into the reset responseDetails, which is what
					// the caller receives.
					validateFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, responseDetails);
					// The nested call handled any cleanup, so this call skips it and restores the
					// counter to 0.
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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, identical to the killed-session one and sharing its
					// counter.
					validateFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, responseDetails);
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
				// Unclassified errors carry the whole stack trace in the response text.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// Cleanup cases log the exception object too.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path; a failing finaliser adds a warning rather than an error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flag the runtime for rebuilding before cleanup finalises it.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
	 * Sends the full flow definition to T24IntegrationFlowServiceImpl.updateFlow and reads back
	 * the schema and response details, with the same reporting, retry and cleanup rules as the
	 * other operations.
	 */
	@Override
	public void updateFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, List<ConditionAndAction> conditionAndAction, IntegrationFlowSchema integrationFlowSchema, ResponseDetails responseDetails) {
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		final String uUId = UUID.randomUUID().toString();
		// These jVar references are declared before the try but assigned and read only inside it.
		jVarClient jVarClientExitPoint;
		jVarClient jVarClientIntegrationFlowBase;
		jVarClient jVarClientContractData;
		jVarClient jVarClientComponentServiceData;
		jVarClient jVarClientConditionAndAction;
		jVarClient jVarClientIntegrationFlowSchema;

		try {
			// Rebuilds the runtime first when an earlier call left the flag set, outside
			// multi-tenant mode.
			reInitialise();

			// request conversion section
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			// The six inputs are converted in the order they are later passed to the subroutine.
			jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);

			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);

			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);

			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);

			ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
			jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);

			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);

			// response conversion section
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// All inputs converted; later nest-level failures count as Output.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// service handler operation initialise section
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// call T24 subroutine section
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.updateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());
			// Response details are the seventh and last argument.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.updateFlow", new Object[] { jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientIntegrationFlowSchema, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.updateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());

			// Sign-off precedes output conversion and is skipped when responseDetails reports
			// FAILURE.
			signOffUser(responseDetails);

			// response conversion section
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The schema is read back just before this; the other five inputs keep the caller's
			// values.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String retmessage, errorcode;
			// requestCheck false gives Input with EB-INVALID.REQUEST, true gives Output with
			// EB-INVALID.RESPONSE.
			if (!requestCheck) {
				retmessage = "Input";
				errorcode = "EB-INVALID.REQUEST";
			} else {
				retmessage = "Output";
				errorcode = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + retmessage + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorcode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;

			// The cast to Object only widens the compile-time type; each instanceof test gives the
			// same result as testing ex directly.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// First killed session: clean up, count the attempt, flag re-initialisation and
				// update again; a second one inside the nested call is reported instead of
				// retried.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the caller's objects and the reset responseDetails.
					updateFlow(exitPoint, integrationFlowBase ,contractData ,componentServiceData ,conditionAndAction ,integrationFlowSchema ,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same retry for lock-manager failures, sharing the one counter.
					updateFlow(exitPoint, integrationFlowBase ,contractData ,componentServiceData , conditionAndAction ,integrationFlowSchema ,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Unclassified errors are reported in full and leave the session alone.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}

			// Cleanup cases attach the exception object to the log.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// service handler operation finalise section
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// Only reached when the finaliser reports failure; added as a warning.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// cleanup section
			if (shouldCleanup) {
				// The next operation rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
	 * Signals that session needs to be reInitialise
	 */


	/**
	 * Delete an Integration flow in T24
	 * @param flowName Holds the Integration flow name
	 * @param responseDetails Holds the response for the delete request
	 */
	@Override
	public void deleteFlow(String flowName,ResponseDetails responseDetails){
		// Correlation id shared by every response this call adds.
		String uUId=UUID.randomUUID().toString();

		boolean shouldCleanup=false;
		boolean requestCheck=false;

		try {
			
			// A failed re-initialisation is caught below and reported as an internal TAFJ error.
			reInitialise();
			
			//Initiate JVar
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			// Filled by the subroutine with the outcome of the deletion.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			//From here on a conversion failure is flagged as an output conversion issue
			requestCheck=true;
			// loadUserSMS skips the handler when getRuntime already recorded FAILURE.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialisation failure ends the call without cleanup; finally still finalises.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/*Call T24*/
			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFlowServiceImpl.deleteFlow with params : "+jVarClientFlowName.toString()+","+jVarResponseDetails.toString());
			// Flow name first, response details second; the subroutine reports the deletion result
			// only through the second.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.deleteFlow", new Object[]{jVarClientFlowName,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24IntegrationFlowServiceImpl.deleteFlow with params : "+jVarClientFlowName.toString()+","+jVarResponseDetails.toString());

			// Skipped by signOffUser when responseDetails already reports FAILURE.
			signOffUser(responseDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The only output of a deletion is the response details.
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			// Pre-initialised to the Input values, then assigned again by both branches below, so
			// the starting values never reach the response.
			String parameterFailed="Input";
			String code="EB-INVALID.REQUEST";
			if(!requestCheck){
				parameterFailed="Input";
				code="EB-INVALID.REQUEST";
			}else{
				parameterFailed="Output";
				code="EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText="Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex){
			String responseDetailsResponseText="";
			// Classified TAFJ failures clean up by default.
			shouldCleanup=true;

			//Handle Session exception
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText="TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText="TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof SessionKilledException){
				// First killed session: clean up, count the attempt and delete again; if the
				// nested call also loses its session it reports EB-SESSION.KILLED.ERROR itself.
				if(retryAttempt<1){
					//Cleanup and retry once
					cleanup();
					retryAttempt++;
					//Resets
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The nested call writes into the reset responseDetails seen by the caller.
					deleteFlow(flowName, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}else{
					responseDetailsResponseText="TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText="TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof LockManagerException){
				if(retryAttempt<1){
					//Cleanup and retry once
					cleanup();
					retryAttempt++;
					//Resets
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, sharing the counter with the killed-session branch.
					deleteFlow(flowName, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}else{
					responseDetailsResponseText="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseDetailsResponseText="TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException ){
				responseDetailsResponseText="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}else{
				// Unclassified errors carry the full stack trace and cause no cleanup.
				responseDetailsResponseText="Internal TAFJ error - Exception : "+ex + " - Class : " + ex.getClass() + " - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				shouldCleanup=false;
			}

			// Cleanup cases log the exception object as well.
			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally{
			//Operation Finaliser
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// Only built when the finaliser fails; added as a warning.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Flag the runtime for rebuilding before cleanup runs.
				reInitialise=true;
				try {
					cleanup();
				} catch (Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
				}
			}
		}
	}


/**
 * The service implementation,
 * This class will be the TAFJ Client and communicates with the T24 through TAFJ framework using the jBC subroutines.
 */

    /**
     * Indicates whether the TAFJ runtime has to be reset; the reset happens
     * at the start of the next request
     */
    /**
     * variable to indicate the current retry attempt count during special errors
     * For e.g: lock manger errors
     */

    /**
     * the implementation of getAllFlowSchemas operation
     * the request / responses are converted to / from jVarClient objects
     * and passed to the T24 subroutine
     */
    @Override
    public void getAllFlowSchemas(List<IntegrationFlowSchema> integrationFlowSchemas, ResponseDetails responseDetails) {

        // Correlation id shared by every response this call adds.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            reInitialise();

            // The same converter instance converts the request list and later reads the result
            // back.
            IntegrationFlowSchemaConverter integrationFlowSchemasConverterObj = new IntegrationFlowSchemaConverter();

            // The list overload of the schema converter is used here; the caller's current schemas
            // are sent along and the subroutine returns the full set in this jVar.
            jVarClient jVarClientIntegrationFlowSchemas = integrationFlowSchemasConverterObj
                    .toJVarClient(integrationFlowSchemas);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // All inputs converted; later nest-level failures count as Output.
            requestCheck = true;
            loadUserSMS(responseDetails);
            // FAILURE after loading the user context ends the call with the correlation id written
            // into the first response.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // Initialisation failure ends the call without cleanup.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                    getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE,
                    "Calling T24 subroutine T24IntegrationFlowServiceImpl.getAllFlowSchemas with params : "
                            + jVarClientIntegrationFlowSchemas.toString() + ","
                            + jVarResponseDetails.toString());
            // Schemas first, response details second.
            getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getAllFlowSchemas",
                    new Object[]{jVarClientIntegrationFlowSchemas, jVarResponseDetails});
            logMessage(Level.FINE,
                    "Returned from T24IntegrationFlowServiceImpl.getAllFlowSchemas with params : "
                            + jVarClientIntegrationFlowSchemas.toString() + ","
                            + jVarResponseDetails.toString());
            // Skipped when responseDetails already reports FAILURE.
            signOffUser(responseDetails);
            // reset existing elements in return collection as client may pass
            // existing non empty
            // list, same for response details, it must be reset
            if (integrationFlowSchemas != null) {
                integrationFlowSchemas.clear();
            }
            // Refills the emptied list from the returned jVar.
            integrationFlowSchemasConverterObj.fromJVarClient(integrationFlowSchemas,
                    jVarClientIntegrationFlowSchemas);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Response details are converted last.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed, typeOfFailure, responseDetailsResponseText;
            // requestCheck false gives Input and EB-INVALID.REQUEST; true gives Output and
            // EB-INVALID.RESPONSE.
            if (!requestCheck) {
                parameterFailed = "Input";
                typeOfFailure = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                typeOfFailure = "EB-INVALID.RESPONSE";
            }
            responseDetailsResponseText = "Failed to convert '" + parameterFailed
                    + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(typeOfFailure, "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Classified TAFJ failures clean up by default.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                //retry once upon session killed
                if (retryAttempt < 1) {
                    // Cleanup before the retry finalises the runtime; the nested call then
                    // rebuilds it because the flag is set below.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call refills the same list and writes into the reset
                    // responseDetails.
                    getAllFlowSchemas(integrationFlowSchemas, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                //retry for the first time
                if (retryAttempt < 1) {
                    // Lock-manager retry, sharing the one counter.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getAllFlowSchemas(integrationFlowSchemas, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // any other error: report it in full, without cleaning up the session
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Without cleanup reInitialise is left as it was, so the next operation reuses the
                // current runtime.
                shouldCleanup = false;
            }
            // Only cleanup cases attach the exception object to the log.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every exit path, retries included.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
                        "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Next operation rebuilds the runtime outside multi-tenant mode.
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

// Flow-deletion operation, including its error handling, retry and cleanup.
// Members used here but declared in other parts of the class:
//   private void reInitialise()
//   public TAFJServiceHandler getServiceHandler()
//   private RuntimeProperties getRuntimeProperties()
//   private void loadUserSMS(ResponseDetails responseDetails)
//   private void signOffUser(ResponseDetails responseDetails)
//   private TAFJRuntime getRuntime(ResponseDetails responseDetails)
//   public void cleanup()
//   private void logMessage(Level level, String message)
//   private void logMessage(Level level, String message, Exception ex)
//   private String getStakeTraceAsString(Throwable t)


	@Override
	public void deleteAllFlows(String projectName,
			ResponseDetails responseDetails) {
		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			// A failed re-initialisation is caught below and reported as an internal TAFJ error.
			reInitialise();

			// projectName is converted as given; there is no mandatory check, so null or empty
			// values reach the subroutine.
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance()
					.toJVar(projectName);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on a nest-level failure counts as Output.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// FAILURE after loading the user context ends the call; the first response receives
			// the correlation id.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialisation failure ends the call without cleanup; finally still finalises.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.deleteAllFlows with params : "
							+ jVarClientProjectName.toString()
							+ ","
							+ jVarResponseDetails.toString());

			// Project name first, response details second.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.deleteAllFlows",
					new Object[] { jVarClientProjectName, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.deleteAllFlows with params : "
							+ jVarClientProjectName.toString()
							+ ","
							+ jVarResponseDetails.toString());
			// Skipped when responseDetails already reports FAILURE.
			signOffUser(responseDetails);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The deletion outcome is conveyed only through the response details.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck false gives Input and EB-INVALID.REQUEST, true gives Output and
			// EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// finally still runs after this return, without cleanup.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true; // By default clean-up
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) { // retry once
					// Cleanup finalises the runtime; the flag set next makes the nested call
					// rebuild it outside multi-tenant mode.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call writes into the reset responseDetails seen by the caller.
					deleteAllFlows(projectName, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) { // retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, sharing the counter with the killed-session branch.
					deleteAllFlows(projectName, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unclassified errors leave the session in place.
				shouldCleanup = false;
			}
			// Only cleanup cases attach the exception object to the log.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit path, including early returns.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flag the runtime for rebuilding before cleanup runs.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}




	/**
	 * Sends the data library entries to T24IntegrationFlowServiceImpl.updateDataLibrary and
	 * replaces the caller's list with the entries the subroutine returns.
	 */
	@Override
	public void updateDataLibrary(List<IntegrationFlowDataLibrary> dataLibraryUpdateResponse, ResponseDetails responseDetails) {
		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// A failed re-initialisation is caught below and reported as an internal TAFJ error.
			reInitialise();
			// Convert Input Parameters...
			IntegrationFlowDataLibraryConverter dataLibraryUpdateResponseConverterObj = new IntegrationFlowDataLibraryConverter();
			// The list is both input and output: its current entries are sent and the subroutine
			// writes the updated entries into the same jVar.
			jVarClient jVarClientDataLibraryUpdateResponse = dataLibraryUpdateResponseConverterObj.toJVarClient(dataLibraryUpdateResponse);
			// Initialise output Parameters...
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on a nest-level failure counts as Output.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// FAILURE after loading the user context ends the call, with the correlation id in the
			// first response.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}
			// Initialisation failure ends the call without cleanup.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.updateDataLibrary with params : " + jVarClientDataLibraryUpdateResponse.toString()
					+ "," + jVarResponseDetails.toString());
			// Data library first, response details second.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.updateDataLibrary", new Object[] { jVarClientDataLibraryUpdateResponse,
					jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.updateDataLibrary with params : "
					+ jVarClientDataLibraryUpdateResponse.toString() + "," + jVarResponseDetails.toString());

			// Convert output parameters
			signOffUser(responseDetails);

			// Cleared so the list afterwards holds only what the subroutine returned; a null list
			// is passed to the converter unchanged.
			if (dataLibraryUpdateResponse != null)
				dataLibraryUpdateResponse.clear();
			// The same converter instance that built the request reads the result back.
			dataLibraryUpdateResponseConverterObj.fromJVarClient(dataLibraryUpdateResponse, jVarClientDataLibraryUpdateResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}

		catch (InvalidNestLevelException e) {
			// Both start empty and are always overwritten by one of the two branches.
			String parameterFailed = "";
			String code = "";
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}

			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// First killed session: clean up, count the attempt and repeat the update; a
				// second one inside the nested call is reported instead of retried.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					// The nested call refills the same list and writes into the reset
					// responseDetails.
					updateDataLibrary(dataLibraryUpdateResponse, responseDetails);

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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, sharing the counter with the killed-session branch.
					updateDataLibrary(dataLibraryUpdateResponse, responseDetails);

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
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified errors cause no cleanup.
				shouldCleanup = false;
			}
			// Cleanup cases attach the exception object to the log.
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {
			// Runs on every exit path; a failing finaliser adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Next operation rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	
	/**
	 * Retrieves every flow name from T24IntegrationFlowServiceImpl.getAllFlowNames into the
	 * caller's list, replacing its previous contents.
	 */
	@Override
	public void getAllFlowNames(List<String> flowNames, ResponseDetails responseDetails) {
		// Stays null unless the finaliser fails; it then holds the warning text.
		String storeOperationFailure = null;
		// Correlation id for this call; it plays the part uUId plays in the other operations.
		String invocationId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		try {
			reInitialise(); 
			// The caller's list is sent as given and receives the names on return.
			jVarClient jFlowNames = JVarClientUtils.getInstance().toJVar(flowNames);
			jVarClient jResponseDetails = jVarClientFactory.get();		

			requestCheck = true;
			loadUserSMS(responseDetails);
			// FAILURE after loading the user context ends the call, with the id written into the
			// first response.
			String returnCode = responseDetails.getReturnCode();
			if (returnCode.equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(invocationId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			TAFJServiceHandler serviceHandler = getServiceHandler();
			// A false result ends the call with a FATAL_ERROR but no cleanup.
			boolean initDone = serviceHandler.operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if( !initDone ) {
				String errorMsg = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getAllFlowNames with params : "
							+ jFlowNames.toString() + "," + jResponseDetails.toString());
			// Flow names first, response details second.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getAllFlowNames",
					new Object[] { jFlowNames, jResponseDetails } );
			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getAllFlowNames with params : "
							+ jFlowNames.toString() + "," + jResponseDetails.toString());

			signOffUser(responseDetails);
			// Cleared so the returned names replace the caller's entries rather than extend them.
			if( flowNames != null ) {
				flowNames.clear();
			}
			// Copies the returned values into the list; a null list is passed as is.
			JVarClientUtils.getInstance().getStringList(jFlowNames, flowNames);
			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient( responseDetails, jResponseDetails );
		} catch (InvalidNestLevelException e) {
			// Both ternaries test the same flag: false gives Input with EB-INVALID.REQUEST, true
			// gives Output with EB-INVALID.RESPONSE.
			String type = (requestCheck == false) ? "Input" : "Output";
			String errorCode = (requestCheck == false) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String ERR = "Failed to convert '" + type + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", ERR, invocationId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String	errorMsg = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if( ex instanceof SessionExpirationException ) {
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof SessionLogoffException ) {
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof SessionKilledException ) {	
				// Trace: the first killed session moves the counter from 0 to 1 and reruns the
				// lookup; if that also loses its session, 1 < 1 is false and
				// EB-SESSION.KILLED.ERROR is reported by the nested call.
				if( retryAttempt < 1 ) { 
					cleanup();
					retryAttempt++;
					reInitialise = true;	// retry immediately
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAllFlowNames(flowNames, responseDetails);
					shouldCleanup = false;	// cleanup is done already as part of the retry logic above
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				}
			} else if( ex instanceof StopRuntimeException ) {
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof DatabaseRuntimeException ) {
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof LockManagerException ) {
				// Lock-manager retry, sharing the one counter.
				if( retryAttempt < 1 ) {
				    cleanup();
				    retryAttempt++;
					reInitialise = true;	// retry immediately
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
				    getAllFlowNames(flowNames, responseDetails);
				    shouldCleanup = false;	// cleanup is done already as part of the retry logic above
				    retryAttempt = 0;
				} else {
				    errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				}
			} else if( ex instanceof StatementRuntimeException ) {
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof BasicException ) {
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
				errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, invocationId));
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
				errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));				
			} else {
				// Unclassified errors carry the full stack trace and cause no cleanup.
				errorMsg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +  " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, invocationId));
				shouldCleanup = false;
			}

			// Cleanup cases attach the exception object to the log.
			if( shouldCleanup ) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			TAFJServiceHandler serviceHandler = getServiceHandler();
			// Runs on every exit path; getRuntime is resolved again for the finaliser.
			boolean finalised = serviceHandler.operationFinalise(getRuntime(responseDetails));
			if( !finalised ) {
				storeOperationFailure = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", storeOperationFailure, invocationId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if( shouldCleanup ) {
				// Flag the runtime for rebuilding before cleanup runs.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}



/**
 * Integration flow service implementation. Runs a flow schema lookup on the T24
 * side, converts the request and response, and handles retries, error reporting,
 * the operation finaliser and session cleanup.
 */


	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationflow.IntegrationFlowServiceAPI#getFlowSchema(java.lang.String,
	 *  com.fendenor.services.integrationflow.data.IntegrationFlowSchema, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	@SuppressWarnings("unused")
	public void getFlowSchema(String flowName,IntegrationFlowSchema integrationFlowSchema,ResponseDetails responseDetails) {
	// variable declaration for response text
		String responseDetailsResponseText;

		// Initializing UUID
		String uUId = UUID.randomUUID().toString();

		// Initializes a cleanup flag which tells the finally block whether
		// the session has to be cleaned up
		boolean shouldCleanup = false;

		// guard code against null or empty string for mandatory fields
		if (flowName == null || flowName.equals("")) {
			// flowName is mandatory: null or the empty string records EB-MANDATORY.FIELD.MISSING;
			// any other value, blank ones included, passes this check.
			responseDetailsResponseText = "'flowName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// If recorded any missing mandatory fields, return ResponseDetails with
		// the failure reason
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// This return precedes the try, so neither operationFinalise nor cleanup runs; a
			// responseDetails that already reports FAILURE on entry also stops here even when
			// flowName is valid.
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// initialize the object, would be used to convert the request/response
		// exceptions to readable message format
		boolean requestCheck = false;
		// Main try-catch-finally block for transaction processing,
		// try :  - start processing request
		// catch : 1). If any exception occurs then add a FATAL_ERROR response
		// to ResponseDetails
		// 2) Log the failure on the server side for troubleshooting
		// finally : 1) Finish off the current transaction by using operationFinalise
		// 2) If the exception is a session related one and can not be
		// recovered by using current session, clean up the session
		try {

			// initializes the client api before processing the request
			this.reInitialise();
		    // JVar objects for request parameters
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance()
					.toJVar(flowName);

			// ConverterForT24 will convert the objects to jVarClient objects to
			// pass to T24

			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			// The schema object is sent to the subroutine and refilled from the same jVar
			// afterwards.
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj
					.toJVarClient(integrationFlowSchema);
			
			
			// JVar object for response details
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// All inputs converted; later nest-level failures count as Output.
			requestCheck = true;

			// load the user session for the request
			loadUserSMS(responseDetails);

			// if load session failed, throw FAILURE error response
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response receives the correlation id; finally still runs after this
				// return.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// check the return value for operation initialize method, if false,
			// return ResponseDetails with EB-OPERATION.INVOCATION.ERROR
			// if true continue with service processing logic
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				// Initialisation failure is reported without cleanup.
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));

				// Log readable exception/response on server side for
				// troubleshooting

				logMessage(Level.SEVERE,
						responseDetails.toString());
				return;
			}
			
			// T24 Subroutine Invocation Logging Before Invocation
			logMessage(
					Level.FINE,
					"Calling T24 subroutine " + "T24IntegrationFlowServiceImpl"
							+ "." + "getFlowSchema" + " with params : "
							+ jVarClientFlowName.toString()
							+","+ jVarClientIntegrationFlowSchema.toString()
							+","+ jVarResponseDetails.toString());
		
			
			// invoke the corresponding T24 sub routine
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.getFlowSchema",
					new Object[] {jVarClientFlowName,jVarClientIntegrationFlowSchema,jVarResponseDetails  });
			// T24 Subroutine Invocation Logging After Invocation
			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getFlowSchema"
							+ " with params : "
							+ jVarClientFlowName.toString()
							+","+ jVarClientIntegrationFlowSchema.toString()
							+","+ jVarResponseDetails.toString());
		
			

			// sign off the session from t24 server
			signOffUser(responseDetails);
	
			// ========================================================================
			// Converting T24 output to object
			// ========================================================================	
			
			
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			
			// Since responseDetails is already instantiated and should hold the
			// data from the service response
			// So used JVar object instead.
			// convert the jvar to ReposnseDetails

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Response details are read back last, after the schema.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);	

		} catch (InvalidNestLevelException e) {
			// InvalidNestLevelException is a special type of Basic Exception and
			// the responses will be difficult to read, this is caught and a new
			// response is created and thrown as FAILURE
			String parameterFailed;
			String code;
			// requestCheck false gives Input and EB-INVALID.REQUEST, true gives Output and
			// EB-INVALID.RESPONSE.
			if (requestCheck == false) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			// log the failure response
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			// General exception handling to prepare responseDetails
            
            responseDetailsResponseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
                
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
                
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
                        "EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Trace: with retryAttempt 0 the session is cleaned, the counter becomes 1 and
				// getFlowSchema runs again; the nested call repeats the mandatory check, which
				// passes because flowName already passed it here.
				if (retryAttempt < 1) {
					// clean up the session and retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					
					// The nested call refills the same schema and writes into the reset
					// responseDetails.
					getFlowSchema(flowName,integrationFlowSchema,responseDetails  );

					// reset the retry counter and do not cleanup again
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
                    
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
						+ ex.getMessage();
                    
                    responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
                
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
                
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					// clean up the session and retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, sharing the counter with the killed-session branch.
					getFlowSchema(flowName,integrationFlowSchema,responseDetails  );
					// reset the retry counter and do not cleanup again
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
                    
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
                    
                    responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
                
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                
                responseDetails.addError(new Response(
                        "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
                
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
                
                responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : "
                        + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);

                responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Since the exception is not related to sessions, cleanup is
				// set to false
				shouldCleanup = false;

			}
			// Cleanup cases attach the exception object to the log.
			if (shouldCleanup) {
				// If cleanup is set log the stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {

				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			// Finish off the current operation before any cleanup

			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// if the operation finaliser failed, add the
				// EB-SERVICE.CALLBACK.FINALISE.FAILED warning
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				// Added as a warning so it does not replace errors already recorded.
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				// write warning response to server debug log
				logMessage(Level.WARNING,
						responseDetails.toString());
			}
			if (shouldCleanup) {
				// The next operation rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try {
					// go for session cleanup
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are only logged and never reach the caller.
					this.logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}

		}
	}



	// Session state

	/** Converts ProjectDetails,IntegrationFlowBaseAsXml,IntegrationFlowBaseAsXslt,ComponentServiceData,IntegrationFlowSchema, and calls the T24 subroutine 
	  * T24IntegrationFlowServiceImpl.createFlowFromXML passing jVarClients of the data and a jVarClient for the 
	  * response details. On return the schema and the response details are converted back into the objects
	  * passed by the client. In case of an exception/error from the T24/TAFJ layers this method sets the 
	  * detail in the "responseDetails" object passed by the client.  
	  */
	@Override
	public void createFlowFromXML(
			ProjectDetails projectDetails,
			IntegrationFlowBaseAsXml integrationFlowBaseAsXml,
			IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt,
			ComponentServiceData componentServiceData,
			IntegrationFlowSchema integrationFlowSchema,
			ResponseDetails responseDetails) {

		// Set by the generic catch; decides whether finally cleans up the session.
		boolean shouldCleanup = false;
		// Correlation id used for every response this call adds, including the mandatory-field
		// errors.
		String requestId = UUID.randomUUID().toString();

		// Check pre-conditions

		// Check that mandatory fields are set.

		if (projectDetails == null || projectDetails.equals("")) {
			// A null projectDetails records EB-MANDATORY.FIELD.MISSING; the check below still
			// runs, so both errors can be recorded in one call.
			String responseText = "'projectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseText, requestId));
		}


		if (integrationFlowBaseAsXml == null || integrationFlowBaseAsXml.equals("")) {
			// Same rule for the XML flow definition.
			String responseText = "'integrationFlowBaseAsXml' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseText, requestId));
		}


		// Both checks run before this test, so a call missing both gets two
		// EB-MANDATORY.FIELD.MISSING errors; returning here bypasses operationFinalise because the
		// try has not begun.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}


		// False until every input conversion succeeds; picks Input or Output in the nest-level
		// handler.
		boolean requestCheck = false; 

		try {
			// Re-initialise service if required (e.g. during retry attempt).

			reInitialise();

			// Convert input parameters to TAFJ nested jVarClient objects:
			ProjectDetailsConverter projectDetailsConverterObj = new ProjectDetailsConverter();
			// Five inputs are converted in the order they are later passed to the subroutine.
			jVarClient jVarClientProjectDetails = projectDetailsConverterObj.toJVarClient(projectDetails);
			IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverterObj = new IntegrationFlowBaseAsXmlConverter();
			jVarClient jVarClientIntegrationFlowBaseAsXml = integrationFlowBaseAsXmlConverterObj.toJVarClient(integrationFlowBaseAsXml);
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverterObj = new IntegrationFlowBaseAsXsltConverter();
			// The XSLT and component data are not checked as mandatory; whatever the converters
			// make of them is passed on.
			jVarClient jVarClientIntegrationFlowBaseAsXslt = integrationFlowBaseAsXsltConverterObj.toJVarClient(integrationFlowBaseAsXslt);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
			// Filled by the subroutine with its response entries.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on a nest-level failure counts as Output.
			requestCheck = true; 
			// Mark the input params converted

			// Load user identification from security management system
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response receives the request id; finally still finalises after the
				// return.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call service initialise operation of internal callback class
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails) , getRuntimeProperties())) {
				// Initialisation failure is reported without cleanup.
				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}


			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlowFromXML with params : " 
							+ jVarClientProjectDetails.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXml.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXslt.toString()+ "," 
							+ jVarClientComponentServiceData.toString()+ "," 
							+ jVarClientIntegrationFlowSchema.toString()+ "," 
							+ jVarResponseDetails.toString());
			// Project details first, response details last; the schema jVar in fifth position is
			// the one read back.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createFlowFromXML",
					new Object[] { 
							jVarClientProjectDetails,
							jVarClientIntegrationFlowBaseAsXml,
							jVarClientIntegrationFlowBaseAsXslt,
							jVarClientComponentServiceData,
							jVarClientIntegrationFlowSchema,
							jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.createFlowFromXML with params : " 
							+ jVarClientProjectDetails.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXml.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXslt.toString()+ "," 
							+ jVarClientComponentServiceData.toString()+ "," 
							+ jVarClientIntegrationFlowSchema.toString()+ "," 
							+ jVarResponseDetails.toString());

			// release user from security management system 
			signOffUser(responseDetails);

			// Only the schema and the response details are converted back; the other inputs keep
			// the caller's values.
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			
			// Generate output object from T24 return parameters
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {

			// Starts at Output and switches to Input only when requestCheck is still false,
			// matching the two-branch form used elsewhere.
			String errorSource = "Output";
			String errorType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				errorSource = "Input";
				errorType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '"
					+ errorSource
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage() ; 
			responseDetails.addError(new Response(errorType,
					"FATAL_ERROR", responseText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// finally still runs after this return, without cleanup.
			return;

		} catch (Exception ex) {

			// An error occured while executing service operation. Mark
			// responseDetails with correct error code and message.
			String responseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof SessionLogoffException) {

				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof SessionKilledException) {

				// Retry once with a fresh session

				if (retryAttempt < 1) {
					// Cleanup finalises the runtime; the flag set below makes the nested call
					// rebuild it outside multi-tenant mode.
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call repeats the mandatory checks on the same arguments, which
					// already passed here, and writes into the reset responseDetails.
					createFlowFromXML(projectDetails, integrationFlowBaseAsXml, integrationFlowBaseAsXslt, componentServiceData, integrationFlowSchema, responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails
					.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseText,
							requestId));
				}

			} else if (ex instanceof StopRuntimeException) {

				responseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof LockManagerException) {

				// Retry once with a fresh session
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock-manager retry, sharing the counter with the killed-session branch.
					createFlowFromXML(projectDetails, integrationFlowBaseAsXml, integrationFlowBaseAsXslt, componentServiceData, integrationFlowSchema,
							responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails
					.addError(new Response(
							"EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseText,
							requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof BasicException) {

				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else {

				responseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseText,
						requestId));

				// Unclassified errors leave the session in place.
				shouldCleanup = false;
			}

			// If something has gone that needs the TAFJ runtime cleaning up.
			if (shouldCleanup) {
				// Cleanup cases attach the exception object to the log.
				logMessage(Level.SEVERE, responseDetails.toString(),
						ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} // end of try-catch

		finally {

			// Call service finalise operation of internal callback class
			if (!getServiceHandler().operationFinalise( getRuntime(responseDetails) )) {
				// Added as a warning with the request id.
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
				.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Do final tidy up.
			if (shouldCleanup) {
				reInitialise = true; // a new session is to be used now.

				try {
					// Cleanup errors are only logged.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}

		} // end of finally

	}



	/**
	 * Batch variant of createFlowFromXML: sends lists of XML, XSLT, component and schema entries
	 * in one subroutine call and replaces the caller's schema list with the result.
	 */
	@Override
	public void createFlowsFromXML(ProjectDetails projectDetails,
			List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmls,
			List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXslts,
			List<ComponentServiceData> componentServiceData,
			List<IntegrationFlowSchema> integrationFlowSchema,
			ResponseDetails responseDetails) {
		// Declared before the try with null, but read only inside it.
		jVarClient jVarClientProjectDetails = null;
		jVarClient jVarClientIntegrationFlowBaseAsXmls = null;
		jVarClient jVarClientIntegrationFlowBaseAsXslts = null;
		jVarClient jVarClientComponentServiceData = null;
		jVarClient jVarClientIntegrationFlowSchema = null;
		jVarClient jVarResponseDetails = null;
		// Request id used by every response this call adds.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A null projectDetails records EB-MANDATORY.FIELD.MISSING; the list check below still
		// runs, so both errors can be recorded.
		if (projectDetails == null || projectDetails.equals("")) {
			String responseText = "'projectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText,
					requestId));
		}
		// An empty list counts as missing just like null: size 0 also records
		// EB-MANDATORY.FIELD.MISSING.
		if (integrationFlowBaseAsXmls == null
				|| integrationFlowBaseAsXmls.size() == 0) {
			String responseText = "'integrationFlowBaseAsXmls' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText,
					requestId));
		}
		// Returning before the try means no finaliser and no cleanup for mandatory-field failures.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			// A failed re-initialisation is caught below and reported as an internal TAFJ error.
			reInitialise();
			ProjectDetailsConverter projectDetailsConverterObj = new ProjectDetailsConverter();
			jVarClientProjectDetails = projectDetailsConverterObj
					.toJVarClient(projectDetails);
			IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlsConverterObj = new IntegrationFlowBaseAsXmlConverter();
			// The list overloads of the converters are used for the batch parameters.
			jVarClientIntegrationFlowBaseAsXmls = integrationFlowBaseAsXmlsConverterObj
					.toJVarClient(integrationFlowBaseAsXmls);
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltsConverterObj = new IntegrationFlowBaseAsXsltConverter();
			jVarClientIntegrationFlowBaseAsXslts = integrationFlowBaseAsXsltsConverterObj
					.toJVarClient(integrationFlowBaseAsXslts);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClientComponentServiceData = componentServiceDataConverterObj
					.toJVarClient(componentServiceData);
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj
					.toJVarClient(integrationFlowSchema);
			jVarResponseDetails = jVarClientFactory.get();
			// From here on a nest-level failure counts as Output.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response receives the request id; finally still runs.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}
			// Initialisation failure is reported without cleanup.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlowsFromXML with params : "
							+ jVarClientProjectDetails.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXmls.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXslts.toString()
							+ ","
							+ jVarClientComponentServiceData.toString()
							+ ","
							+ jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
			// The schema list is the fifth argument and the one the subroutine fills for the
			// caller.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createFlowsFromXML",
					new Object[] { jVarClientProjectDetails,
							jVarClientIntegrationFlowBaseAsXmls,
							jVarClientIntegrationFlowBaseAsXslts,
							jVarClientComponentServiceData,
							jVarClientIntegrationFlowSchema, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.createFlowsFromXML with params : "
							+ jVarClientProjectDetails.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXmls.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXslts.toString()
							+ ","
							+ jVarClientComponentServiceData.toString()
							+ ","
							+ jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// Cleared so the list afterwards holds only the schemas the subroutine produced; a
			// null list is passed to the converter unchanged.
			if (integrationFlowSchema != null) {
				integrationFlowSchema.clear();
			}
			integrationFlowSchemaConverterObj.fromJVarClient(
					integrationFlowSchema, jVarClientIntegrationFlowSchema);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Response details are read back last.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed = null;
			String code = null;
			// requestCheck false gives Input and EB-INVALID.REQUEST, true gives Output and
			// EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// finally still runs after this return, without cleanup.
			return;
		} catch (Exception ex) {
			String responseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof SessionKilledException) {
				// Trace: with retryAttempt 0 the counter becomes 1 and the batch is resent with
				// the same lists; the nested call repeats the mandatory checks, which pass again,
				// and refills the schema list if it succeeds.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;// Retry once
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createFlowsFromXML(
							projectDetails,
							integrationFlowBaseAsXmls,
							integrationFlowBaseAsXslts,
							componentServiceData,
							integrationFlowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseText, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof LockManagerException) {
				// Lock-manager retry, sharing the counter with the killed-session branch.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;// Retry once
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createFlowsFromXML(
							projectDetails,
							integrationFlowBaseAsXmls,
							integrationFlowBaseAsXslts,
							componentServiceData,
							integrationFlowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseText, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseText, requestId));
			}else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
			}else {
				responseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
				shouldCleanup = false;
			}
			// Both paths return, and finally still runs afterwards.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// Runs on every exit path inside the try, including early returns.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			/* After a runtime failure the session is cleaned up and reinitialised on the next call */
			if (shouldCleanup) {
				// The next operation rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}




	/**
	 * Retrieves the flow names belonging to one project from
	 * T24IntegrationFlowServiceImpl.getFlowsForSpecificProject into the caller's list.
	 */
	@Override
	public void getFlowsForSpecificProject(String projectName, List<String> flowNames, ResponseDetails responseDetails) {

		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			reInitialise();
			// projectName is converted as given; there is no mandatory check.
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			// The caller's list is sent and later refilled from the same jVar.
			jVarClient jVarClientFlowNames = JVarClientUtils.getInstance().toJVar(flowNames);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on a nest-level failure counts as Output.
			requestCheck = true;
			loadUserSMS(responseDetails);

			// The first response receives the correlation id; finally still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// Response is written fully qualified here; it is the same class as the imported
				// Response used by the other operations.
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getFlowsForSpecificProject with params : "
							+ jVarClientProjectName.toString() + "," + jVarClientFlowNames.toString() + ","
							+ jVarResponseDetails.toString());

			// Project name, flow names, then response details.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.getFlowsForSpecificProject",
					new Object[]{jVarClientProjectName, jVarClientFlowNames, jVarResponseDetails});

			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getFlowsForSpecificProject with params : "
							+ jVarClientProjectName.toString() + "," + jVarClientFlowNames.toString() + ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Cleared so the returned names replace the caller's entries; a null list stays null.
			if (flowNames != null)
				flowNames.clear();
			// Copies the returned names into the list.
			JVarClientUtils.getInstance().getStringList(jVarClientFlowNames, flowNames);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// One declaration builds all three strings; parameterFailed is set before
			// responseDetailsResponseText reads it because declarators initialise left to right.
			String parameterFailed = !requestCheck ? "Input" : "Output", code = !requestCheck ? "EB-INVALID.REQUEST"
					: "EB-INVALID.RESPONSE", responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails
					.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// retry once on a fresh session before reporting the failure
				if (retryAttempt < 1) {
					// First killed session: clean up, count the attempt and repeat the lookup; a
					// second one inside the nested call is reported as EB-SESSION.KILLED.ERROR.
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getFlowsForSpecificProject(projectName, flowNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				if (retryAttempt < 1) {
					// Lock-manager retry, sharing the one counter.
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getFlowsForSpecificProject(projectName, flowNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {

				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unclassified errors leave the session in place.
				shouldCleanup = false;
			}
			// Cleanup cases attach the exception object to the log.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit path; a failing finaliser adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flag the runtime for rebuilding before cleanup runs.
				reInitialise = true;

				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	

	
	

	

	/**
	 * Asks T24IntegrationFlowServiceImpl.getApplicationFieldType about the fields of one
	 * application and returns the results in two caller-supplied lists.
	 */
	@Override
	public void getApplicationFieldType(
			java.lang.String applName,
			java.util.List<java.lang.String> FieldName,
			java.util.List<java.lang.String> FieldType,
	
			ResponseDetails responseDetails) {

		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {

			reInitialise();

			// applName is converted as given; there is no mandatory check.
			jVarClient jVarClientApplName = JVarClientUtils
					.getInstance().toJVar(applName);
			// Both lists are sent as inputs and refilled from the subroutine's output, FieldName
			// second and FieldType third in the argument array.
			jVarClient jVarClientFieldName = JVarClientUtils
					.getInstance().toJVar(FieldName);
			jVarClient jVarClientFieldType = JVarClientUtils
					.getInstance().toJVar(FieldType);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			
			// From here on a nest-level failure counts as Output.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// The first response receives the correlation id; finally still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Initialisation failure is reported without cleanup.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.getApplicationFieldType with params : "
							+ jVarClientApplName.toString() + ","
+ jVarClientFieldName.toString() + ","
+ jVarClientFieldType.toString() + ","
							+ jVarResponseDetails.toString());

			// Application name, field names, field types, then response details.
			getRuntime(
					responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.getApplicationFieldType",
					new Object[] { jVarClientApplName, jVarClientFieldName, jVarClientFieldType,
					jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getApplicationFieldType with params : "
							+ jVarClientApplName.toString() + ","
+ jVarClientFieldName.toString() + ","
+ jVarClientFieldType.toString() + ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Each list is cleared before being refilled, so its contents afterwards come only
			// from the subroutine; null lists are passed on unchanged.
			if (FieldName != null) {
				FieldName.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientFieldName, FieldName);

			if (FieldType != null) {
				FieldType.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientFieldType, FieldType);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// requestCheck false gives Input and EB-INVALID.REQUEST, true gives Output and
			// EB-INVALID.RESPONSE.
			String type;
			String code;
			if (!requestCheck) {
				type = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + type
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// finally still runs after this return, without cleanup.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";

			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// First killed session: clean up, count the attempt and repeat the lookup with the
				// same lists; a second one inside the nested call is reported instead of retried.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getApplicationFieldType(
							applName, FieldName, FieldType, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Lock-manager retry, sharing the counter with the killed-session branch.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getApplicationFieldType(
							applName, FieldName, FieldType, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}

			else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : "
						+ ex
						+ " - "
						+ "Class : "
						+ ex.getClass()
						+ " - "
						+ "Cause : "
						+ ex.getCause()
						+ " - "
						+ "Message : "
						+ ex.getMessage()
						+ " - "
						+ "LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - "
						+ "Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// Unclassified errors leave the session in place.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// This return still passes through finally.
			return;
			
		} finally {
			// Runs on every exit path; a failing finaliser adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = 
						"Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if (shouldCleanup) {
				// The next operation rebuilds the runtime outside multi-tenant mode.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}
	


	

	

	/**
	 * Creates a signal flow through T24IntegrationFlowServiceImpl.createSignalFlow with the same
	 * inputs as a normal flow creation, reading back the signal flow schema and the response
	 * details.
	 */
	@Override
	public void createSignalFlow(
			ExitPoint exitPoint,
			IntegrationFlowBase integrationFlowBase,
			List<ContractData> contractData,
			List<ComponentServiceData> componentServiceData,
			List<ConditionAndAction> conditionAndAction,
			IntegrationFlowSchema signalFlowSchema,
			ResponseDetails responseDetails) {

		// Correlation id shared by every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			//Recreate runtime and session if session stop or session kill is called at any point of time 
			reInitialise();	
	
			//Convert Java objects to jVarClients
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			// Six inputs are converted in the order they are later passed to the subroutine.
			jVarClient jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);
			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClient jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);
			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClient jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
			jVarClient jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);
			IntegrationFlowSchemaConverter signalFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			// The signal flow schema uses the ordinary IntegrationFlowSchema converter; it and the
			// response details are the only values read back.
			jVarClient jVarClientSignalFlowSchema = signalFlowSchemaConverterObj.toJVarClient(signalFlowSchema);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on a nest-level failure counts as Output.
			requestCheck = true;
			//Load SMS for user
			loadUserSMS(responseDetails);
			
			// FAILURE after loading the user context ends the call; the first response receives
			// the correlation id.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			//Make sure we can enter op, set up tx etc
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				// Initialisation failure is reported without cleanup; finally still finalises.
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			//Call jbc method
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.createSignalFlow with params : " + jVarClientExitPoint.toString() +  "," + jVarClientIntegrationFlowBase.toString() +  "," + jVarClientContractData.toString() +  "," + jVarClientComponentServiceData.toString() +  "," + jVarClientConditionAndAction.toString() + "," + jVarClientSignalFlowSchema.toString() +  "," + jVarResponseDetails.toString());
			// The schema is the sixth argument and response details the seventh.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createSignalFlow", new Object[] {jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientSignalFlowSchema, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.createSignalFlow with params : " + jVarClientExitPoint.toString() +  "," + jVarClientIntegrationFlowBase.toString() +  "," + jVarClientContractData.toString() +  "," + jVarClientComponentServiceData.toString() +  "," + jVarClientConditionAndAction.toString() + "," + jVarClientSignalFlowSchema.toString() +  "," + jVarResponseDetails.toString());
			//SignOff user
			signOffUser(responseDetails);		
			
			//Construct reply message - Converts jVarClients back to Java Objects
			signalFlowSchemaConverterObj.fromJVarClient(signalFlowSchema, jVarClientSignalFlowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter(); 
			// Response details are read back last, after the schema.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// requestCheck false gives Input and EB-INVALID.REQUEST, true gives Output and
			// EB-INVALID.RESPONSE.
			if(!requestCheck){
				parameterFailed= "Input";
				code= "EB-INVALID.REQUEST";
			}
			else{
				parameterFailed= "Output";
				code= "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText="";
			// Classified TAFJ failures clean up by default.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			}else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));	
			}else if(ex instanceof SessionKilledException){
				// First killed session: clean up, count the attempt and create the signal flow
				// again; a second one inside the nested call is reported instead of retried.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;	
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					createSignalFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, signalFlowSchema, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				}	
			} else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if(ex instanceof LockManagerException){
			    if(retryAttempt < 1){
				cleanup();
				retryAttempt++;
				reInitialise = true;	
				logMessage(Level.INFO,"Re-trying once...");
				responseDetails.reset();
				// Lock-manager retry, sharing the counter with the killed-session branch.
				createSignalFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, signalFlowSchema, responseDetails);
				shouldCleanup = false;
				retryAttempt = 0;
			    } else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			    }	
			} else if(ex instanceof StatementRuntimeException){
			    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if(ex instanceof BasicException){
			    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
			    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException){
			    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				// Unclassified errors leave the session in place.
				shouldCleanup = false;
			}
			// Cleanup cases attach the exception object to the log.
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {
			// Runs on every exit path; a failing finaliser adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
			    // Flag the runtime for rebuilding before cleanup runs.
			    reInitialise = true;
			    try {
			    	cleanup();
			    } catch (Exception ex) {
			    	logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			    }    
			} 
		}
	}
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		// Stored without checks; a null value makes getServiceTenantContext return null and is
		// passed as is to loadUserContext.
		this.userContextCallBack = userContextCallBack;
	}

	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// null checks
		if (serviceHandler == null) {
			// A null argument falls back to the default handler, so the field never becomes null
			// through this setter.
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	/**
	 * An empty properties object is kept and only warned about; null is replaced by a new
	 * RuntimeProperties, so a null argument never becomes the stored value.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// null checks
		if(runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
	}

	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * getRuntime runs first so a multi-tenant lookup problem is recorded before the handler is
	 * asked to load the user context with the callback and responseDetails; callers then check the
	 * return code for FAILURE.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}

	}

	/**
	 * Clears the user context only when responseDetails holds no FAILURE; getRuntime is resolved
	 * again beforehand, so in multi-tenant mode the tenant check repeats here.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	/**
	 * Replaces the shared runtime used by every later operation.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * Outside multi-tenant mode this simply returns the field. In multi-tenant mode it resolves
	 * the caller's tenant context and, when the runtime has not yet initialised that tenant,
	 * initialises it through the handler before returning.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

		// retrieve the current active runtime
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// Example: the first call for tenant A finds it uninitialised and runs
					// initiliaseMultiTenant; once the runtime reports A initialised, later calls
					// for A skip this step.
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					// Without a tenant context an error with code NULL_CONTEXT, empty texts and
					// null info is added, and the runtime is still returned.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				// Any exception during tenant resolution is recorded with its message as the
				// response info and logged with the exception attached.
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString() , e);
			}	

		}
		// The field is returned on every path, also after an error; callers detect problems
		// through responseDetails.
		return runtime;
	}
	
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
		// Initialises the handler for one tenant on the shared runtime; on failure it cleans up
		// and records EB-TAFJ.RUNTIME.EXCEPTION instead of throwing.
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			String errorMessage = "Failed to initialse IntegrationFlowService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			// cleanup finalises this runtime and the field's runtime and sets reInitialise.
			cleanup(runtime);
			responseDetails.addError(new Response(
							"EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
							errorMessage, null));
		}
		// When called from getRuntime this receives the field's own runtime, so the stored
		// reference stays the same.
		setRuntime(runtime);		
	}

	/**
	 * Health-check counterpart of getRuntime: a missing tenant is initialised with runtime.init
	 * instead of the service handler, and the runtime's tenant id is set explicitly.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {

		// retrieve the current active runtime
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						// Initialises the tenant directly on the runtime when it reports the
						// tenant as not initialised.
						runtime.init(srvTenantContext.getTenantId());
					}
					// The tenant id is set on every call with a context, so the health check runs
					// for the caller's tenant.
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					// Without a tenant context the tenant id is cleared and no error is recorded,
					// unlike getRuntime.
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails
						.addError(new Response(
								"EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
								"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString() , e);
			}

		}
		return runtime;
	}

	
	private void setSession(jSession session) {
		// Read only by initialise to choose a session-bound runtime.
		this.session = session;
	}

	private jSession getSession() {
		return session;
	}

	/**
	 * Finalises the given runtime and then the field's runtime, logging a warning when either
	 * finalise reports failure. Called from cleanup(), both calls target the same field runtime.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// finalise operation again to clean up any dangling tx sessions
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// The flag is set between the two finalise calls, so the next operation rebuilds the
		// runtime outside multi-tenant mode even if the second call throws.
		reInitialise = true;
		//Finalize global runtime as well.
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	@Override
	public void cleanup(){
		// Public entry used by the operations and their retry branches; it finalises the shared
		// runtime through the private overload.
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}



	/**
	 * Releases the TAFJ managed locks and closes the runtime connection, if a
	 * runtime is present.
	 */
	@Override
	public void tidyUp() throws Exception {
		// Does nothing when no runtime was ever stored; otherwise locks are released before the
		// connection is closed, and either call may throw to the caller.
		if (null != this.runtime) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			this.runtime.releaseLocking();
			this.runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
		
	}

	private void logMessage(Level level, String message) {
		// Thin wrapper so every message goes through the class logger.
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		// Variant that attaches the exception, used where the stack trace should appear in the
		// log.
		logger.log(level, message, ex);
	}

	private String getStakeTraceAsString(Throwable t) {
		// Prints the stack trace into a StringWriter and returns the text, so the catch-all
		// branches can put it into a response message.
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	private ServiceTenantContext getServiceTenantContext() {
		// Null unless both the callback and its user data are present, so callers get null instead
		// of a NullPointerException when either is missing.
		ServiceTenantContext serviceTenantContext = null;
		if (null != this.getUserContextCallBack()
				&& null != this.getUserContextCallBack().getUserData()) {
			serviceTenantContext = this.getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		}

		return serviceTenantContext;
	}

}
