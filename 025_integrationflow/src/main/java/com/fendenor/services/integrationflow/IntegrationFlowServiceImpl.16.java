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
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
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
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	
	private static final Logger logger = Logger.getLogger(IntegrationFlowServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;
	private int retryAttempt = 0; 

	

	@Override
	public void createSignalFlow(
			ExitPoint exitPoint,
			IntegrationFlowBase integrationFlowBase,
			List<ContractData> contractData,
			List<ComponentServiceData> componentServiceData,
			List<ConditionAndAction> conditionAndAction,
			IntegrationFlowSchema signalFlowSchema,
			ResponseDetails responseDetails) {

		// One identifier per call. It is attached to every Response added below so that the
		// caller's error and the SEVERE log entry can be matched.
		String uUId = UUID.randomUUID().toString();
		// Set to true only for the TAFJ session and runtime exceptions. The finally block then
		// tears down and flags the runtime for rebuild, so the next call starts from a fresh
		// session.
		boolean shouldCleanup = false;
		// Records how far the call got. False means an InvalidNestLevelException came from
		// converting the inputs; true means it came after them, in the reply conversion.
		boolean requestCheck = false;
		try{
			//Recreate runtime and session if session stop or session kill is called at any point of time 
			reInitialise();	
	
			//Convert Java objects to jVarClients
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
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
			jVarClient jVarClientSignalFlowSchema = signalFlowSchemaConverterObj.toJVarClient(signalFlowSchema);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// All six inputs and the empty response holder converted without error. From here on,
			// a nesting failure is reported as EB-INVALID.RESPONSE.
			requestCheck = true;
			//Load SMS for user
			loadUserSMS(responseDetails);
			
			// loadUserSMS leaves a FAILURE return code when the user context could not be loaded.
			// The subroutine is then not called, but the finally block still runs
			// operationFinalise.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Puts the call's identifier on the first response, which the FAILURE path above
				// is expected to have filled.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			//Make sure we can enter op, set up tx etc
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			//Call jbc method
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.createSignalFlow with params : " + jVarClientExitPoint.toString() +  "," + jVarClientIntegrationFlowBase.toString() +  "," + jVarClientContractData.toString() +  "," + jVarClientComponentServiceData.toString() +  "," + jVarClientConditionAndAction.toString() + "," + jVarClientSignalFlowSchema.toString() +  "," + jVarResponseDetails.toString());
			// The jVarClients are passed by reference. The subroutine writes its results into
			// jVarResponseDetails and jVarClientSignalFlowSchema, which are read back below.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createSignalFlow", new Object[] {jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientSignalFlowSchema, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.createSignalFlow with params : " + jVarClientExitPoint.toString() +  "," + jVarClientIntegrationFlowBase.toString() +  "," + jVarClientContractData.toString() +  "," + jVarClientComponentServiceData.toString() +  "," + jVarClientConditionAndAction.toString() + "," + jVarClientSignalFlowSchema.toString() +  "," + jVarResponseDetails.toString());
			//SignOff user
			signOffUser(responseDetails);		
			
			//Construct reply message - Converts jVarClients back to Java Objects
			signalFlowSchemaConverterObj.fromJVarClient(signalFlowSchema, jVarClientSignalFlowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter(); 
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// The InvalidNestLevelException handler is listed before the generic Exception
			// handler. Conversion failures therefore get their own codes and never trigger session
			// cleanup.
			String parameterFailed, code;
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
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			}else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));	
			}else if(ex instanceof SessionKilledException){
				// The retry is limited to one attempt. The retryAttempt field stops a second
				// SessionKilledException, raised inside the nested call, from recursing again.
				if(retryAttempt < 1){
					// The session is torn down and reInitialise is set, so the nested call
					// rebuilds the runtime before it starts.
					cleanup();
					retryAttempt++;
					reInitialise = true;	
					logMessage(Level.INFO,"Re-trying once...");
					// The response is cleared so that errors from the failed attempt do not mix
					// with the retry's outcome.
					responseDetails.reset();
					createSignalFlow(exitPoint, integrationFlowBase, contractData, componentServiceData, conditionAndAction, signalFlowSchema, responseDetails);
					// The nested call has already run its own finally block and done any cleanup
					// it needed. This outer call must not clean up a second time.
					shouldCleanup = false;
					// The counter is restored so that the next independent request may retry once
					// again.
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
			    // This is the same single retry as for a killed session, here for lock manager
			    // failures.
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
				// Any exception not in the known list is reported with its full detail and stack
				// trace.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				// An unknown exception keeps the session: the runtime is left as it is and the
				// next call reuses it.
				shouldCleanup = false;
			}
			// Only the cleanup cases log the exception object itself. Otherwise the stack trace is
			// already inside the response text.
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {
			// This runs on every path, including the early returns and the retried calls, so each
			// operationInitialise attempt is always followed by a finalise.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
			    // The flag is set before cleanup. Even if cleanup throws, which is only logged,
			    // the next call rebuilds the runtime.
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

	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		// Skips loading the user context when an earlier step has already marked the request as
		// FAILURE.
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}

	}

	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		// Clearing the user context is skipped after a failure, matching loadUserSMS.
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

		// retrieve the current active runtime
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					// A missing tenant context becomes an error on the response, not an exception.
					// The same runtime is still returned, so the caller must check the return
					// code.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString() , e);
			}	

		}
		// This always returns the field, even when tenant initialisation failed. Failures are
		// signalled only through responseDetails.
		return runtime;
	}
	
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			String errorMessage = "Failed to initialse IntegrationFlowService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			// A failed tenant initialisation finalises both the given runtime and the global one,
			// and flags them for rebuild.
			cleanup(runtime);
			responseDetails.addError(new Response(
							"EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
							errorMessage, null));
		}
		setRuntime(runtime);		
	}

	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {

		// retrieve the current active runtime
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						// Unlike getRuntime, this path initialises the tenant straight on the
						// runtime, bypassing the service handler. It also sets the active tenant
						// id, or clears it when there is no context.
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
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
		this.session = session;
	}

	private jSession getSession() {
		return session;
	}

	/**
	 * The passed runtime and the global field are finalised separately. When both are the same
	 * object, as in cleanup(), finalise runs twice on it.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// finalise operation again to clean up any dangling tx sessions
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Marks the runtime for rebuild on the next call, whether or not the finalise calls
		// succeeded.
		reInitialise = true;
		//Finalize global runtime as well.
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	@Override
	public void cleanup(){
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}
}
