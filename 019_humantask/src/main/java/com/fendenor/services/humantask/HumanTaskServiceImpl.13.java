package com.fendenor.services.humantask;
import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.converter.TaskConverter;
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
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.SessionLogoffException;
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	private static final Logger logger = Logger.getLogger(HumanTaskServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;

	private TAFJServiceHandler serviceHandler;

	private RuntimeProperties runtimeProperties;

	private TAFJRuntime runtime;

	private boolean reInitialise = false;
	private jSession session = null;
	
	private int retryAttempt = 0;
	


	public void getTaskListByBusinessDataWithQueryName(String queryNames,List<String> businessFieldNames,String businessFieldValue,List<Task> pendingTasks,ResponseDetails responseDetails) {

		// This random id is attached to every error and warning added during this call, so log
		// entries can be matched to a response.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		
		
		try { 
			reInitialise();
			
			jVarClient jVarClientQueryNames = JVarClientUtils.getInstance().toJVar(queryNames);
			    jVarClient jVarClientBusinessFieldNames = JVarClientUtils.getInstance().toJVar(businessFieldNames);
			    jVarClient jVarClientBusinessFieldValue = JVarClientUtils.getInstance().toJVar(businessFieldValue);
			    TaskConverter pendingTasksConverterObj = new TaskConverter ();
			    jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
	     	loadUserSMS(responseDetails);
     		// A FAILURE return code here can come from getRuntime or from loading the user
     		// context. The error response at index 0 is tagged with the request id before
     		// returning. The finally block still runs operationFinalise.
     		if (responseDetails.getReturnCode().equals("FAILURE")) {
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		    logMessage(Level.FINE,"Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName with params : " + jVarClientQueryNames.toString()+","+jVarClientBusinessFieldNames.toString()+","+jVarClientBusinessFieldValue.toString()+","+jVarClientPendingTasks.toString()+","+jVarResponseDetails.toString());
		    getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName", jVarClientQueryNames, jVarClientBusinessFieldNames, jVarClientBusinessFieldValue, jVarClientPendingTasks, jVarResponseDetails);
		    logMessage(Level.FINE,"Returned from T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName with params : " + jVarClientQueryNames.toString()+","+jVarClientBusinessFieldNames.toString()+","+jVarClientBusinessFieldValue.toString()+","+jVarClientPendingTasks.toString()	+","+jVarResponseDetails.toString());
		    // The user context is cleared right after the call, before the outputs are converted.
		    // A conversion failure after this point is reported as an output error.
		    signOffUser(responseDetails);
		    // The list is emptied before the converted results are added, so it holds only the
		    // tasks returned by the call. A null list is not cleared and is passed to the
		    // converter as is.
		    if (pendingTasks != null) {
			pendingTasks.clear();

		    }
		    pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
		    
		    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter ();
		    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch  (InvalidNestLevelException e) {
			// requestCheck becomes true only after every input is converted, so an
			// InvalidNestLevelException raised before then is reported as a bad request, and one
			// raised later as a bad response.
			String parameterFailed = (!requestCheck)? "Input":"Output";
			String code = (!requestCheck)? "EB-INVALID.REQUEST":"EB-INVALID.RESPONSE";
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
		    if (e instanceof SessionExpirationException) {
		    	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
		    	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    } else if (e instanceof SessionLogoffException) {
		    	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
		    	responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    } else if (e instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
		    	
		    	// A killed session is retried once by calling this method again on a fresh
		    	// runtime. retryAttempt is an instance field, so the nested call sees the value 1.
		    	// If that call fails the same way, it reports the error instead of recursing
		    	// again.
		    	if (retryAttempt < 1 ) {
		    		cleanup();
		    		retryAttempt++;			
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					// The response is reset so that errors from the failed first attempt do not
					// stay in the result of the retry.
					responseDetails.reset();
					getTaskListByBusinessDataWithQueryName(queryNames,businessFieldNames,businessFieldValue,pendingTasks,responseDetails);
					// The nested call has already run its own finalise and cleanup, so this frame
					// must not clean up a second time. retryAttempt goes back to 0 so the next
					// request gets its own single retry.
					shouldCleanup = false;
					retryAttempt = 0;
		    	} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    	}				
		    	
		    } else if (e instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
		    	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				
				// Lock manager failures get the same single retry as killed sessions.
				if (retryAttempt < 1 ) {
					cleanup();
					retryAttempt++;					
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					getTaskListByBusinessDataWithQueryName(queryNames,businessFieldNames,businessFieldValue,pendingTasks,responseDetails);
					shouldCleanup = false;	
					retryAttempt = 0;
				} else {		    		
		    		responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}				
				
			} else if (e instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.BasicException) {
		    	responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
		    	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else { 
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage() 
																					+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : "+ getStakeTraceAsString(e);
		    	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId)); 
		    	shouldCleanup = false;
			}			
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {

			// This runs on every path, including the early returns and the retry frames, so each
			// attempt finalises its own operation.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId)); 
				logMessage(Level.WARNING, responseDetails.toString());
			}
		
			// reInitialise is set before cleanup, so the next request rebuilds the session even if
			// cleanup throws.
			if (shouldCleanup) {				
				reInitialise = true;	

				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);				
				}
			}
			
		    
		}
	}

	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced by the default implementation, so getServiceHandler never
		// returns null once this setter has run.
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}
	
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}

	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Empty properties are accepted with a warning. Null is replaced with an empty set, so
		// getRuntimeProperties does not return null after this setter.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;

	}

	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}

	/**
	 * The user context is loaded only while no failure has been recorded. The runtime is still
	 * fetched first, so tenant initialisation happens either way.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * In multi-tenant mode, the tenant is initialised on first use. A missing tenant context or an
	 * initialisation exception is recorded in responseDetails rather than thrown, and the shared
	 * runtime is still returned. Callers detect the problem through the FAILURE return code.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null)
				{
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				}
				else
				{
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
					 logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
				
		}
		return runtime;
	}

	/**
	 * If initialisation fails, the runtime is cleaned up and an error is added, but the runtime is
	 * still stored with setRuntime.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails)
	{
		logMessage(Level.INFO, "Initialising T24 for tenant ["+srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			 String errorMessage = "Failed to initialse HumanTaskService, see logs for error details";
			 logMessage(Level.SEVERE, errorMessage);
			 cleanup(runtime);				 
			 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, this initialises the tenant directly on the runtime, without the service
	 * handler, and always sets the tenant id. A null context sets the tenant id to null.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null)
				{
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
							runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				}
				else
				{
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
					 logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
				
		}
		return runtime;
	}

	private void setSession(jSession session) {
		this.session = session;
	}
	
	private jSession getSession() {
		return this.session;
	}
	

	
	/**
	 * Both the given runtime and the field runtime are finalised. When they are the same object,
	 * as with cleanup(), it is finalised twice.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;	
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
	} 
		
	}

	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * Locks are released before the connection is closed. Does nothing if no runtime was ever set.
	 */
	public void tidyUp() throws Exception {
		
		if (runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}


	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}
	
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	/**
	 * Returns null when there is no callback or no user data. getRuntime then records
	 * NULL_CONTEXT.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null)
		{
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		else
		{
			return null;
		}
	}
		

}
