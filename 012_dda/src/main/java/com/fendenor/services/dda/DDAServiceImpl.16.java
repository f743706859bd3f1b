package com.fendenor.services.dda;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.IAccount;
import com.fendenor.services.dda.data.OAccountDet;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
import com.fendenor.services.dda.data.converter.IAccountConverter;
import com.fendenor.services.dda.data.converter.OAccountDetConverter;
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

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the runtime, the handler and the retry state as instance fields, so every request made
 * through one instance shares them.
 */
public class DDAServiceImpl implements DDAServiceAPI  {

	private static final Logger logger = Logger.getLogger(DDAServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;
	private int retryAttempt = 0;	
    
	@Override
	public void getAccountEnrichDetails(IAccount iAccountDetail, List<OAccountDet> oAccountDetail, List<ErrorResponse> errordetails, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		if (iAccountDetail == null || iAccountDetail.equals("")){
			String responseDetailsResponseText = String.format("'%s' is a mandatory field", "iAccountDetail");
			responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",  responseDetailsResponseText, uUId));
		}
		// This return comes before the try, so operationFinalise and cleanup do not run for a
		// request rejected here.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		try {
			reInitialise();
			IAccountConverter iAccountDetailConverterObj = new IAccountConverter();
			jVarClient jVarClientIAccountDetail = iAccountDetailConverterObj.toJVarClient(iAccountDetail);
			OAccountDetConverter oAccountDetailConverterObj = new OAccountDetConverter();
			jVarClient jVarClientOAccountDetail = oAccountDetailConverterObj.toJVarClient(oAccountDetail);
			ErrorResponseConverter errordetailsConverterObj = new ErrorResponseConverter();
			jVarClient jVarClientErrordetails = errordetailsConverterObj.toJVarClient(errordetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get(); 
			// requestCheck marks the point where input conversion has finished. An
			// InvalidNestLevelException thrown before this line is reported as an input error, and
			// one thrown after it as an output error.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Returns inside the try still pass through the finally block, so operationFinalise
			// runs even though the operation was never initialised.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// On FAILURE, loadUserContext is expected to have added at least one response;
				// that first entry is tagged with this request's id so it can be matched in the
				// logs.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.getAccountEnrichDetails with params : " + jVarClientIAccountDetail.toString() + "," +  jVarClientOAccountDetail.toString() + "," +  jVarClientErrordetails.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountEnrichDetails", new Object[]{ jVarClientIAccountDetail, jVarClientOAccountDetail, jVarClientErrordetails, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.getAccountEnrichDetails with params : " +  jVarClientIAccountDetail.toString() + "," +  jVarClientOAccountDetail.toString() + "," +  jVarClientErrordetails.toString() + "," +  jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The output lists are emptied before conversion so the results replace what the
			// caller passed in rather than adding to it. A null list is handed to the converter as
			// is.
			if (null != oAccountDetail) {
				oAccountDetail.clear();
			}
			oAccountDetailConverterObj.fromJVarClient(oAccountDetail, jVarClientOAccountDetail);
			if (null != errordetails) {
				errordetails.clear();;
			}
			errordetailsConverterObj.fromJVarClient(errordetails, jVarClientErrordetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR",  responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// Every recognised TAFJ failure marks the session for cleanup in the finally block, so
			// the next request starts from a re-initialised runtime.
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionKilledException){		
				// retryAttempt is an instance field, so the one-retry limit holds for every call
				// made on this object, including the nested retry. A second kill inside the retry
				// falls through to the error branch.
				if (retryAttempt<1) {
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries once after a killed session. The same responseDetails is reset and
					// reused, so the nested call's result becomes this call's result. The nested
					// call's own finally already finalises and cleans up, so shouldCleanup is
					// cleared afterwards. retryAttempt goes back to 0 so the next request gets its
					// own single retry.
					getAccountEnrichDetails(iAccountDetail, oAccountDetail, errordetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if((ex instanceof DatabaseRuntimeException)){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if((ex instanceof LockManagerException)){
				// Only the first lock manager failure is retried. A second one, for example inside
				// the retry, is reported as EB-LOCK.MANAGER.ERROR.
				if (retryAttempt<1) {
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session, here for a lock manager failure.
					// The nested call fills in responseDetails and does its own finalise and
					// cleanup.
					getAccountEnrichDetails(iAccountDetail, oAccountDetail, errordetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				}
			} else if((ex instanceof StatementRuntimeException)){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception itself is logged only when the session is being cleaned up. Otherwise
			// the stack trace is already in the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}  finally {
			// Finalise runs on every path that enters the try. Its failure is added only as a
			// warning and does not change a successful result into a failure.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",  responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup errors are logged and swallowed, so they never replace the error already
			// recorded for the caller.
			if (shouldCleanup) {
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
		return userContextCallBack;
	}	
	
	/**
	 * A null handler is replaced by the default implementation, so getServiceHandler never returns
	 * null once this setter has been called.
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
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
	
	/**
	 * A null properties object is replaced by an empty one, so callers of getRuntimeProperties
	 * never see null. An empty set is kept but logged.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
	}
	
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}
	
	/**
	 * Skips loading the user context when the request has already failed, for example when tenant
	 * lookup in getRuntime added an error.
	 */
	private void loadUserSMS(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}
    /**
     * Clears the user context only when no failure has been recorded so far, mirroring
     * loadUserSMS.
     */
    private void signOffUser(ResponseDetails responseDetails){
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode())) {
            getServiceHandler().clearUserContext(runtime, responseDetails);
        }
    }
	
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	/**
	 * In multi-tenant mode the tenant is initialised lazily on first use. With no tenant context,
	 * a NULL_CONTEXT error is recorded. Errors are added to responseDetails and never thrown, and
	 * the instance runtime is always returned, even after a failure.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails){
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("NULL_CONTEXT", "", "", null));
                }
			} catch (Exception e) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
			
		}
		return runtime;
	}
	
	/**
	 * A failed initialise finalises the runtime and records a fatal error, but the runtime is
	 * still stored as the instance runtime.
	 */
	private void initiliaseMultiTenant( TAFJRuntime runtime,ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if(!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)){
			String errorMessage = "Failed to initialse DDAService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response( "EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  errorMessage, null));
		}
		setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, this initialises the tenant directly on the runtime and also sets the
	 * active tenant id. With no tenant context the id is set to null instead of recording an
	 * error.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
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
	 * Finalises the given runtime and then the instance runtime. When called through cleanup()
	 * these are the same object, so finalise is invoked on it twice. reInitialise is set in either
	 * case.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
	
		if(!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;
		if(!getServiceHandler().finalise(runtime)) {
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
		if ( runtime != null ) {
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
     * Returns null when there is no callback or no user data. getRuntime then records NULL_CONTEXT
     * in multi-tenant mode.
     */
    private ServiceTenantContext getServiceTenantContext(){
        if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null){
            return getUserContextCallBack().getUserData().getServiceTenantContext();
        }
        return null;
    }
}
