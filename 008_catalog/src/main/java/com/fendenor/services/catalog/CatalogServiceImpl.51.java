package com.fendenor.services.catalog;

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

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CatalogServiceImpl implements CatalogServiceAPI {

	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;  
	private int retryAttempt = 0;
	private static final Logger logger = Logger.getLogger(CatalogServiceImpl.class.getName());
	
	@Override
	public void getCompany(List<String> companyList, ResponseDetails responseDetails) {

		// This UUID ties every error added during this call to its log lines; the retried nested
		// call generates its own.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;  // To check if it fails during input parameter conversion   

		try {
			reInitialise();
			jVarClient jVarClientCompanyList = JVarClientUtils.getInstance().toJVar(companyList);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails); 
			// loadUserSMS skips loading the context when getRuntime has already marked the
			// response FAILURE, for example on a multi-tenant setup error. The request stops here
			// and the failure carries this call's UUID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
			 	responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			 	return;
			 }

			// operationInitialise runs only after the user context loaded without a FAILURE return
			// code; if it returns false the call is abandoned, but the finally block still runs
			// operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCompany with params : " + jVarClientCompanyList.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCompany", new Object[] {jVarClientCompanyList, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCompany with params : " + jVarClientCompanyList.toString() + "," + jVarResponseDetails.toString());	
			// The user context is cleared before the results are converted, so a conversion
			// failure after this point still leaves the user signed off.
			signOffUser(responseDetails);  

			// The caller's list is reused as the output: it is cleared and then refilled from the
			// subroutine's result. When the list is null there is nothing to clear.
			if (companyList!=null) {
				companyList.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientCompanyList, companyList);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {			
			String parameterFailed, code;
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception e) {
			String responseDetailsResponseText = "";

			shouldCleanup = true;
			if (e instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get exactly one retry:
				// retryAttempt is 0 on the first failure, so the method cleans up, forces
				// reinitialisation and calls itself once. A second failure inside that nested call
				// sees retryAttempt 1 and reports the error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The nested call must start from an empty ResponseDetails, otherwise errors
					// from the failed attempt would remain alongside the retried result.
					responseDetails.reset();
					getCompany(companyList,responseDetails);
					// The nested call has already finalised and, if needed, cleaned up its own
					// attempt, so this outer frame must not clean up again.
					shouldCleanup = false;
					// retryAttempt is an instance field, so it is reset here so that the next
					// independent request gets its own single retry.
					retryAttempt=0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (e instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof LockManagerException) {
				if (retryAttempt < 1) {
					 cleanup();
					 retryAttempt++;
					 reInitialise = true;
					 logMessage(Level.INFO, "Re-trying once...");
					 responseDetails.reset();
					 getCompany(companyList,responseDetails);
					 shouldCleanup = false;
					 retryAttempt=0;
				 } else {
				 	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
				 	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (e instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage()
						+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(),e);  				
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}	
		} finally {
			// This runs on every exit path, including the early returns and the retry path, so
			// each attempt finalises its own operation.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                                logMessage(Level.WARNING, responseDetails.toString());
			}
			// Setting reInitialise before cleanup records that the session must be rebuilt even if
			// cleanup itself throws; that exception is only logged so it cannot hide the original
			// error.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception cex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", cex); 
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
		// A null handler is replaced with the default implementation, so getServiceHandler never
		// returns null once this setter has been called.
		if (serviceHandler == null) {
		        logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}
	
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if(runtimeProperties == null || runtimeProperties.size() == 0) {
		        logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		// A null value is replaced with empty properties; an empty value is kept as it is. Both
		// cases log a warning.
		this.runtimeProperties = runtimeProperties==null ? new RuntimeProperties() : runtimeProperties;
	}
	
	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
		
	}

	private void loadUserSMS(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		if( !"FAILURE".equals( responseDetails.getReturnCode()) ){
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	private void signOffUser(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		if( !"FAILURE".equals( responseDetails.getReturnCode()) ){
			 getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

		// In a multi-tenant setup the tenant taken from the user context is initialised lazily on
		// first use. A missing context or an initialisation failure is recorded in responseDetails
		// instead of being thrown, and the shared runtime is returned anyway.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {	
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime,srvTenantContext,responseDetails);
					}  
				}
				else {
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			}
			catch(Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;
	}

	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		// On initialisation failure the runtime is finalised and an error is added, yet setRuntime
		// still stores the same runtime.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse CatalogService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",errorMessage,null));
		}
		setRuntime(runtime);
	}
	
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){ 
		
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				// Unlike getRuntime, this path initialises the tenant directly on the runtime and
				// always sets the runtime's tenant id, clearing it to null when there is no tenant
				// context.
				if (srvTenantContext != null) {	
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());			
				}  
				else {
					runtime.setTenantId(null);
				}
			}
			catch (Exception e) {			
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;		
	}

	private void setSession( jSession session ){
		this.session = session;
	}
	
	private jSession getSession(){
		return this.session;
	}

	/**
	 * This finalises the runtime that was passed in and then the instance runtime; when both are
	 * the same object it is finalised twice. Failures are only logged.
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
	
	@Override
	public void cleanup() {
                logger.log(Level.FINE, "Performing clean up");
                cleanup(runtime);
	}

	@Override
	public void tidyUp() throws Exception {
		// Locks are released before the connection is closed, and both steps are skipped when no
		// runtime has been set.
		if(runtime!=null){
                 logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
 		 // Release any locks held by the runtime
			 runtime.releaseLocking();
			 // Close any connection opened by the runtime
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
	 * This returns null when there is no callback or no user data, and getRuntime then records a
	 * NULL_CONTEXT error.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (this.getUserContextCallBack()!=null && this.getUserContextCallBack().getUserData()!=null)
			return this.getUserContextCallBack().getUserData().getServiceTenantContext();
		return null;
	}
	

}
