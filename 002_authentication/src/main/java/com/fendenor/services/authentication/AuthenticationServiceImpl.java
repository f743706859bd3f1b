/*
 * Connects the authentication service API to jBC subroutines that run inside a TAFJ runtime. Each
 * operation follows the same path: it converts the Java arguments to jVarClient values, loads the
 * user context through the service handler and runs operationInitialise. It then calls the named
 * subroutine, clears the user context, and copies the returned values back into the caller's
 * objects and ResponseDetails. Failures are added to the caller's ResponseDetails as responses
 * instead of being thrown, except at construction. The instance keeps state across calls (the
 * runtime, the reInitialise flag and the retryAttempt counter), so a killed session or lock
 * failure can clean up, mark the runtime for re-initialisation and retry the same operation once.
 * In multi-tenant mode, handler initialisation is deferred until the runtime is first fetched for
 * a tenant.
 */
package com.fendenor.services.authentication;

import com.fendenor.services.authentication.data.OtherInfo;
import com.fendenor.services.authentication.data.UserCntxt;
import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.services.authentication.data.converter.OtherInfoConverter;
import com.fendenor.services.authentication.data.converter.UserCntxtConverter;
import com.fendenor.services.authentication.data.converter.UserRoleConverter;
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
 * Main class which implements the Authentication Service API. This exposes the
 * operations  as defined in the contract.
 * This class invokes the corresponding T24 jBCs to fire the core logic and get the response.
 */
public class AuthenticationServiceImpl implements AuthenticationServiceAPI {
	/**
	 * Single static logger used by both logMessage helpers and by cleanup(), so every instance
	 * writes to the same logger name.
	 */
	private final static Logger logger = Logger.getLogger(AuthenticationServiceImpl.class.getName());
    /**
     * Source of the user data handed to loadUserContext and of the ServiceTenantContext in
     * multi-tenant mode; it stays null until setUserContextCallBack is called, and
     * getServiceTenantContext then yields null.
     */
    private UserContextCallBack userContextCallBack;
	/**
	 * Never null once setServiceHandler has run, because a null argument is replaced by a default
	 * handler; every operation's initialise, operationInitialise, operationFinalise and finalise
	 * step goes through it.
	 */
	private TAFJServiceHandler serviceHandler;
    /**
     * Assigned only through setRuntimeProperties, which the three property-taking constructors
     * call; the constructor that takes a ready runtime never assigns it, so it stays null there.
     */
    private RuntimeProperties runtimeProperties;
	/**
	 * The one runtime that every operation, health check and cleanup uses; it is replaced by
	 * initialise() and by the runtime-taking constructor, and re-stored by initiliaseMultiTenant.
	 */
	private TAFJRuntime runtime;
	/**
	 * Set to true after a failed initialisation, on any cleanup, or when a retry is about to run;
	 * reInitialise() reads it at the start of each operation to rebuild the runtime in
	 * single-tenant mode.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional session; when it is non-null, initialise() asks the factory for a runtime bound to
	 * it instead of the default one.
	 */
	private jSession session = null;
	/**
	 * Guards the single retry: it is 0 normally and 1 while a retried call runs, so a second
	 * SessionKilledException or LockManagerException is reported instead of retried again. The
	 * retry branch resets it to 0 afterwards.
	 */
	private int retryAttempt = 0;
	
	/**
     * This constructor is used when clients do not have a connection to T24
     * and wants the service to initialise the connection.
     *
     * @param properties
     * @throws RuntimeException - on initialisation failure
     */
	public AuthenticationServiceImpl(RuntimeProperties properties) throws RuntimeException{
		// The properties and handler must be in place before initialise(), because initialise
		// reads both through their getters.
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// Throws RuntimeException when the handler cannot initialise the runtime, so a caller
		// never receives a half-built service from this constructor.
		initialise();
	}
	
	/**
     * This constructor is used when clients do not have a connection to T24
     * and wants the service to initialise the connection.
     *
     * @param properties, session
     * @throws RuntimeException - on initialisation failure
     */
	public AuthenticationServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException{
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session has to be stored before initialise(), because getSession() being non-null is
		// what selects the session-bound runtime there.
		setSession(session);
		initialise();
	}

    /**
     * This constructor is used when clients do not have a connection to T24
     * and wants the service to initialise the connection.
     *
     * @param properties, serviceHandler
     * @throws RuntimeException - on initialisation failure
     */
	public AuthenticationServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler) throws RuntimeException{
		setRuntimeProperties(properties);
		// A null handler is swapped for a TAFJDefaultServiceHandlerImpl by setServiceHandler, so
		// initialise() always has a handler to call.
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Re-initialises the runtime when a previous initialisation or cleanup requested it
	 * (single-tenant only).
	 */
	private void reInitialise() {
		// Multi-tenant runtimes are initialised per tenant inside getRuntime, so only
		// single-tenant mode re-runs initialise() here, and only after a failure or cleanup set
		// the flag. A RuntimeException thrown from initialise() reaches the operation's generic
		// catch branch.
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	/**
	 * Obtains the TAFJ runtime and initialises it through the service handler.
	 * In a multi-tenant environment initialisation is deferred to each tenant.
	 *
	 * @throws RuntimeException - on initialisation failure
	 */
	protected void initialise() {
		// The field session is read directly once getSession() has shown it to be non-null, so
		// both checks see the same value.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
				: TAFJRuntimeFactory.getTAFJRuntime(session);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// On failure, setRuntime is skipped, so the field keeps whatever runtime it held
			// before, and the flag is left true so the next operation tries again.
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse AuthenticationService");
				// cleanup(TAFJRuntime) finalises this freshly obtained runtime and then the field
				// runtime, which on first construction has not been assigned yet.
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse AuthenticationService, see logs for details");
			}
			// A successful initialise clears the retry flag before publishing the runtime, so
			// later operations stop re-initialising.
			reInitialise = false;
			setRuntime(runtime);
		} else {
			// In multi-tenant mode the runtime is stored without handler initialisation;
			// getRuntime later runs initiliaseMultiTenant for each tenant that is not yet
			// initialised.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}
	}

    /**
     * This constructor is used when the client has connection to T24.
     *
     * @param runtime, serviceHandler
     * @throws RuntimeException - on initialisation failure
     */
	public AuthenticationServiceImpl(TAFJRuntime runtime,TAFJServiceHandler serviceHandler){
		// This constructor never calls setRuntimeProperties, so the handler's initialise receives
		// whatever getRuntimeProperties returns at this point, which is the unassigned field.
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()){
			// Unlike initialise(), a failure here sets the flag and throws without calling
			// cleanup, leaving the supplied runtime to the caller.
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())){
		    	logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
		    	reInitialise = true;
		        throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
		    }
			reInitialise = false;
			setRuntime(runtime);
		} else {
			// The supplied runtime is stored unchanged in multi-tenant mode; tenant initialisation
			// happens later in getRuntime.
			setRuntime(runtime);
		}
	}

    /**
     * This is the service operation delegate to AuthenticationService.getMetaData jBC.
     *
     * @return
     */
	@Override
	public String getMetaData(){
		// The metadata subroutine is called only when the runtime was retrieved. On FAILURE,
		// the error text is written into the first field of the returned value.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		// A fresh ResponseDetails is used only to learn whether getRuntime recorded a failure; it
		// is not returned to the caller.
		ResponseDetails responseDetails = new ResponseDetails();
		// In single-tenant mode this returns the field untouched; in multi-tenant mode it may
		// first initialise the tenant or add a FAILURE response.
		TAFJRuntime runtime = getRuntime(responseDetails);
		//If the plaftorm runtime could no be retrieved, set some error
		if("FAILURE".equals(responseDetails.getReturnCode())){
			jVarServiceMetaData.set(1,1,1, responseDetails.toString());
		} else {
			runtime.callJBC("AuthenticationService.getMetaData",jVarServiceMetaData);
		}
		// The result is the string form of the jVar, holding either the subroutine's output or the
		// error text placed in its first field.
		return jVarServiceMetaData.toString();
	}
	
	/**
	 * Implementation for health check service
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		// The health-check variant sets the tenant id on the runtime and calls runtime.init
		// directly, so it does not run the service handler's initialise as getRuntime does.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// The failure path builds a response with a single FAILURE detail whose test name
			// carries the recorded error text, instead of asking the runtime.
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE)
					.testName("Retrieved runtime for health check, error="+responseDetails.toString()).build();
	        HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		} 
        // When no failure was recorded, the runtime produces the health check itself.
        return localRuntime.healthCheck();
	}
	
	
	/**
	 * This method is used to validate the username and password information along with its corresponding user roles of an user who would like to login.
	*/	
	@Override
	public void authenticateUser(String userName,String password,List<UserRole> userRoles,ResponseDetails responseDetails){
		// One id per call is attached to every Response this call adds, so the log entries and the
		// errors returned to the caller can be matched. A retried call generates its own id.
		String uUId = UUID.randomUUID().toString();
		// Set only in the general catch block for recognised runtime exceptions; it decides both
		// whether the finally block cleans up and whether the log entry carries the exception
		// object.
		boolean shouldCleanup = false;
		// Stays false while the inputs are converted and turns true once conversion is done, so a
		// later InvalidNestLevelException is classed as an output rather than an input failure.
		boolean requestCheck = false;
		try{
			// Runs before any conversion so that a runtime marked for rebuild by an earlier
			// failure is rebuilt before this call uses it.
			reInitialise();
			jVarClient jVarClientUserName = JVarClientUtils.getInstance().toJVar(userName);
			jVarClient jVarClientPassword = JVarClientUtils.getInstance().toJVar(password);
			UserRoleConverter userRolesConverterObj = new UserRoleConverter();
			// Any of these conversions can throw InvalidNestLevelException while requestCheck is
			// still false, which the first catch reports as EB-INVALID.REQUEST.
			jVarClient jVarClientUserRoles = userRolesConverterObj.toJVarClient(userRoles);
			// An empty jVar that the subroutine fills with its response details; the converter
			// copies it into responseDetails at the end.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			// Records FAILURE when the runtime cannot be obtained; otherwise the handler loads the
			// user context and may itself record a failure.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first recorded response is tagged with this call's id before returning; the
				// finally block still runs operationFinalise.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The password is logged as **** while the user name, roles and response jVars appear
			// in full at FINE level.
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.authenticateUser"
							+ " with params : " + jVarClientUserName.toString() + "," + "****" + "," + jVarClientUserRoles.toString() + "," + jVarResponseDetails.toString());
			// The subroutine updates the role and response jVars in place; any runtime exception
			// jumps to the catch blocks, so the user context is not cleared on that path.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.authenticateUser",jVarClientUserName,jVarClientPassword,jVarClientUserRoles,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.authenticateUser"
							+ " with params : " + jVarClientUserName.toString() + "," + "****" + "," + jVarClientUserRoles.toString() + "," + jVarResponseDetails.toString());
			// The user context is cleared before the outputs are converted, so a conversion
			// failure after this line leaves no user context loaded.
			signOffUser(responseDetails);
			if(userRoles != null) {
				// The caller's list is emptied so that fromJVarClient refills it with the returned
				// roles; a null list is passed to the converter as it is.
				userRoles.clear();
			}
			userRolesConverterObj.fromJVarClient(userRoles,jVarClientUserRoles);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// The instanceof chain is tested top to bottom and the first matching type sets the
			// code, so a type listed after a broader type it extends would never be reached.
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					// Cleanup and the flag must come before the recursive call, so that the
					// retry's reInitialise() builds a new runtime in single-tenant mode.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The details are reset so that errors from the failed attempt do not mix with
					// the retry's outcome.
					responseDetails.reset();
					authenticateUser(userName, password, userRoles, responseDetails);
					// The nested call has already run its own finally block, including any
					// cleanup, so this level skips cleanup; operationFinalise still runs once more
					// here.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					authenticateUser(userName, password, userRoles, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			// The exception object is passed to the logger only for cleanup cases; the generic
			// case already carries the stack trace in its text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns, the retry levels and the
			// exceptions; a false result from operationFinalise adds only a warning and does not
			// change the outcome.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The flag is set before cleanup(), so the next call still re-initialises if
				// cleanup throws before it can set the flag itself.
				reInitialise = true;
				try {
					// A cleanup failure is logged and swallowed so that it cannot replace the
					// result already written into responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	/**
	 * This method is usd to change the password .
	*/	
	@Override
	public void changePassword(UserCntxt userCtx,ResponseDetails responseDetails){
		// Same flow as authenticateUser, with one UserCntxt serving as input and output and a
		// single response jVar.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			// The converter instance is kept, because the same converter copies the returned
			// values back into userCtx after the call.
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			// When this records FAILURE, the first response gets this call's id and the method
			// returns before operationInitialise.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The whole user context is logged as **** because it carries the password fields;
			// only the response jVar is shown.
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.changePassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			// The subroutine updates jVarClientUserCtx in place; those values reach the caller
			// through fromJVarClient two steps later.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.changePassword",jVarClientUserCtx,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.changePassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// userCtx is overwritten from the returned jVar; an InvalidNestLevelException here is
			// reported as an output failure, because requestCheck is already true.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			// A failure converting userCtx before the call is reported as "Input"; one in either
			// fromJVarClient call is reported as "Output".
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			// Cleanup is expected unless the final else branch or a completed retry clears the
			// flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// One retry for a killed session: it cleans up, marks the runtime for rebuild,
				// resets the details and re-enters changePassword with the same userCtx.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry converts userCtx again from its current contents, which the first
					// attempt has not changed, because fromJVarClient runs only after a successful
					// call.
					changePassword(userCtx, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// The lock manager retry uses the same counter, so a LockManagerException on the
				// retry is reported rather than retried again.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changePassword(userCtx, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// A fallback for unrecognised exceptions; the text includes the class, cause,
				// message and stack trace, and shouldCleanup is cleared so the runtime is kept.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs even after an early return, so it must cope with an operation
			// whose initialise failed or was never reached.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// This marks the runtime for rebuild even when cleanup() then throws, so the next
				// operation's reInitialise() still acts.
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
	 * This method deals with changing or resetting the password of a locked user.
	*/	
	@Override
	public void changeExpiredPassword(UserCntxt userCtx,ResponseDetails responseDetails){
		// Follows the changePassword flow, calling the changeExpiredPassword subroutine with the
		// same in-and-out UserCntxt.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			// An InvalidNestLevelException here happens before requestCheck is set, so it is
			// reported as EB-INVALID.REQUEST.
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// A FAILURE from loadUserSMS ends the call before operationInitialise; only
			// operationFinalise runs afterwards.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The user context holding the password data is masked in both the before and after
			// log lines.
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.changeExpiredPassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			// Exceptions from the subroutine skip signOffUser and the output conversion and go
			// straight to the catch blocks.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.changeExpiredPassword",jVarClientUserCtx,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.changeExpiredPassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The caller's userCtx receives the subroutine's updates only when the call and
			// signOffUser both completed without throwing.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			// Every recognised TAFJ exception below leads to cleanup and a rebuild on the next
			// call, apart from a retry that completed.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// The first killed-session failure retries this same method once after cleanup;
				// the nested call's own result stays in responseDetails.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changeExpiredPassword(userCtx, responseDetails);
					shouldCleanup = false;
					// Resetting the counter after the nested call returns lets the next
					// independent call retry again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure is retried on the same terms as a killed session, using
				// the shared retryAttempt counter.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changeExpiredPassword(userCtx, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// The full exception text, including the stack trace from getStakeTraceAsString,
				// is returned to the caller inside responseDetails.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// A false result from the finaliser is added as a WARNING response, so the caller sees
			// it next to any result or error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// A cleanup request causes the next operation, in single-tenant mode, to rebuild
				// the runtime through reInitialise().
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
	 * This method validates the new password requested by the user.
	*/	
	@Override
	public void repeatPassword(UserCntxt userCtx,ResponseDetails responseDetails){
		// Same flow as changePassword, calling the repeatPassword subroutine with UserCntxt as
		// both input and output.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			// The converter is kept for the reverse conversion after the subroutine returns.
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// This exits early with the id attached to the first response when loadUserSMS reports
			// FAILURE.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.repeatPassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			// The subroutine writes its verdict into jVarResponseDetails and may update the user
			// context jVar.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.repeatPassword",jVarClientUserCtx,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.repeatPassword"
							+ " with params : " + "****" + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// Output conversion follows the clearing of the user context; a failure here counts as
			// an output conversion error.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// A killed session is retried once with the same userCtx after cleanup and a reset
				// of the details.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					repeatPassword(userCtx, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure gets the same single retry through the shared counter.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					repeatPassword(userCtx, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// For unrecognised exceptions the details are written into responseDetails and the
				// runtime is left as it is.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs once per level of recursion, so a retried call reaches
			// operationFinalise twice.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Cleanup in finally applies to recognised exceptions that were not resolved by a
				// retry.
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
	 * This method is used to validate the username and password information along with its corresponding user roles of an user who would like to login.
	*/	
	@Override
	public void authenticateUserAndGetDetails(String userName,String password,String userRole,OtherInfo otherInfo,ResponseDetails responseDetails){
		// Unlike authenticateUser, the role is a single string and OtherInfo is both input and
		// output; the user name, password and role are used only as inputs.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			jVarClient jVarClientUserName = JVarClientUtils.getInstance().toJVar(userName);
			jVarClient jVarClientPassword = JVarClientUtils.getInstance().toJVar(password);
			// Each string is wrapped on its own; a conversion failure here is reported as an input
			// error.
			jVarClient jVarClientUserRole = JVarClientUtils.getInstance().toJVar(userRole);
			OtherInfoConverter otherInfoConverterObj = new OtherInfoConverter();
			// The OtherInfo converter is kept so that the same instance can copy the subroutine's
			// changes back into otherInfo.
			jVarClient jVarClientOtherInfo = otherInfoConverterObj.toJVarClient(otherInfo);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// When loading the user context fails, the method returns with the id on the first
			// response and no subroutine call.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The password is masked, while the user name, role, other info and response jVars are
			// logged in full at FINE level.
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.authenticateUserAndGetDetails"
							+ " with params : " + jVarClientUserName.toString() + "," + "****" + "," + jVarClientUserRole.toString() + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			// Five jVars are passed in the order the subroutine expects; the other-info and
			// response jVars are the outputs read afterwards.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.authenticateUserAndGetDetails",jVarClientUserName,jVarClientPassword,jVarClientUserRole,jVarClientOtherInfo,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.authenticateUserAndGetDetails"
							+ " with params : " + jVarClientUserName.toString() + "," + "****" + "," + jVarClientUserRole.toString() + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// otherInfo is updated in place from the returned jVar; userName, password and
			// userRole are not copied back.
			otherInfoConverterObj.fromJVarClient(otherInfo,jVarClientOtherInfo);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// The retry passes the original arguments again, including otherInfo, which the
				// failed attempt has not yet overwritten.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					authenticateUserAndGetDetails(userName, password, userRole, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure retries once with the same five arguments.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					authenticateUserAndGetDetails(userName, password, userRole, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// For unrecognised exceptions the full details go into the response, and the
				// runtime is not cleaned up.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs whether the subroutine succeeded, failed or was never reached.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The runtime is marked for rebuild before cleanup, so a throwing cleanup still
				// causes re-initialisation.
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
	 * This method is usd to change the password .
	*/	
	@Override
	public void changePasswordAndGetDetails(UserCntxt userCtx,OtherInfo otherInfo,ResponseDetails responseDetails){
		// Combines changePassword with an OtherInfo output: both userCtx and otherInfo are
		// converted in, passed to the subroutine and copied back.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			// userCtx is converted first, then otherInfo; a failure in either is reported as an
			// input error.
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			OtherInfoConverter otherInfoConverterObj = new OtherInfoConverter();
			jVarClient jVarClientOtherInfo = otherInfoConverterObj.toJVarClient(otherInfo);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// An early return here leaves both userCtx and otherInfo unchanged.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The user context is masked, while other info and response details are logged at FINE
			// level.
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.changePasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			// Three jVars are passed: the user context, other info and the response, each updated
			// in place by the subroutine.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.changePasswordAndGetDetails",jVarClientUserCtx,jVarClientOtherInfo,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.changePasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// Worked example: if userCtx converts back but otherInfo's conversion then throws,
			// userCtx already holds the new values while the error is reported as "Output" with
			// EB-INVALID.RESPONSE.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			otherInfoConverterObj.fromJVarClient(otherInfo,jVarClientOtherInfo);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// The retry re-enters with the same userCtx and otherInfo, neither of which the
				// failed attempt has changed.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changePasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure is retried once on the same terms as a killed session.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changePasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// For unrecognised exceptions, including an initialisation RuntimeException, the
				// full details are returned and no cleanup follows.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// operationFinalise runs on every path, and on a retry it runs at both recursion
			// levels.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Cleanup runs only for recognised exceptions; an exception from cleanup itself is
				// logged and swallowed.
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
	 * This method deals with changing or resetting the password of a locked user.
	*/	
	@Override
	public void changeExpiredPasswordAndGetDetails(UserCntxt userCtx,OtherInfo otherInfo,ResponseDetails responseDetails){
		// Same shape as changePasswordAndGetDetails, calling the
		// changeExpiredPasswordAndGetDetails subroutine with UserCntxt and OtherInfo as in-and-out
		// values.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			OtherInfoConverter otherInfoConverterObj = new OtherInfoConverter();
			// The second conversion also runs before requestCheck is set, so its
			// InvalidNestLevelException is reported as an input error.
			jVarClient jVarClientOtherInfo = otherInfoConverterObj.toJVarClient(otherInfo);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// An early exit on a user context load FAILURE still passes through operationFinalise
			// in finally.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.changeExpiredPasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			// Any TAFJ exception thrown here skips signOffUser and both output conversions.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.changeExpiredPasswordAndGetDetails",jVarClientUserCtx,jVarClientOtherInfo,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.changeExpiredPasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The outputs are copied back in order, first the user context and then other info;
			// responseDetails is filled last.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			otherInfoConverterObj.fromJVarClient(otherInfo,jVarClientOtherInfo);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// A killed session is retried once with the unchanged userCtx and otherInfo after
				// cleanup and a reset.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changeExpiredPasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure is retried once through the shared counter.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					changeExpiredPasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// An unrecognised exception is described in full in the error text, and the
				// runtime is not cleaned up.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser's warning is added even when an error has already been recorded.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", 
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The flag comes first so a failing cleanup still causes re-initialisation on the
				// next call.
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
	 * This method validates the new password requested by the user.
	*/	
	@Override
	public void repeatPasswordAndGetDetails(UserCntxt userCtx,OtherInfo otherInfo,ResponseDetails responseDetails){
		// Same shape as changePasswordAndGetDetails, calling the repeatPasswordAndGetDetails
		// subroutine with UserCntxt and OtherInfo as in-and-out values.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			reInitialise();
			UserCntxtConverter userCtxConverterObj = new UserCntxtConverter();
			jVarClient jVarClientUserCtx = userCtxConverterObj.toJVarClient(userCtx);
			OtherInfoConverter otherInfoConverterObj = new OtherInfoConverter();
			// Both inputs are converted before requestCheck is set, so either one failing is
			// reported with EB-INVALID.REQUEST.
			jVarClient jVarClientOtherInfo = otherInfoConverterObj.toJVarClient(otherInfo);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck= true;
			loadUserSMS(responseDetails);
			// If the user context cannot be loaded, the method returns with the id on the first
			// response.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//Do operation initialise
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24AuthenticationServiceImpl.repeatPasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			// The subroutine fills the other-info and response jVars and may update the user
			// context jVar.
			getRuntime(responseDetails).callJBC("T24AuthenticationServiceImpl.repeatPasswordAndGetDetails",jVarClientUserCtx,jVarClientOtherInfo,jVarResponseDetails);
			logMessage(Level.FINE, "Returned from T24AuthenticationServiceImpl.repeatPasswordAndGetDetails"
							+ " with params : " + "****" + "," + jVarClientOtherInfo.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The reverse conversions run only after signOffUser, so the user context is already
			// cleared when they execute.
			userCtxConverterObj.fromJVarClient(userCtx,jVarClientUserCtx);
			otherInfoConverterObj.fromJVarClient(otherInfo,jVarClientOtherInfo);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			if(!requestCheck){
				parameterFailed = "Input";
		    	code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+ e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}catch(Exception ex){
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException){
				// A killed session gets one retry with the unchanged inputs after cleanup and a
				// reset of the details.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					repeatPasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A lock manager failure is retried once through the same counter.
				if (retryAttempt < 1) { // If its not retry attempt, then log and re-try
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					repeatPasswordAndGetDetails(userCtx, otherInfo, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
                                                                                            responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
				// For unrecognised exceptions the text lists class, cause, messages and stack
				// trace, and the runtime is kept.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+
											" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+
                                                                                            getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				shouldCleanup =  false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// A false result from the finaliser becomes a WARNING response with this call's id.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The flag is set before cleanup so that the next call rebuilds the runtime even
				// if cleanup throws.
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
		// The callback also decides which tenant getRuntime initialises in multi-tenant mode, so
		// replacing it changes the tenant used from the next call onwards.
		this.userContextCallBack = userContextCallBack;
	}
	
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}
	
	
	/**
	 * Sets the #{@link TAFJServiceHandler}; a TAFJDefaultServiceHandlerImpl is used when null
	 * @param serviceHandler
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced with the default implementation, so later getServiceHandler()
		// calls never return null.
		if (serviceHandler == null) {
			logMessage(Level.WARNING,"serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	/**
	 * Returns the instance of TAFJServiceHandler
	 * @return serviceHandler
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

    /**
     * Sets the runtime properties
     * @param runtimeProperties
     */
    private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
        // Null or empty properties only cause a warning; construction goes on with them.
        if(runtimeProperties == null || runtimeProperties.size() == 0){
            logMessage(Level.WARNING,"TAFJ Runtime properties provided are null or Empty");
        }
        // A null argument becomes an empty RuntimeProperties, so the handler never receives null
        // from the constructors that call this setter.
        this.runtimeProperties = runtimeProperties != null ? runtimeProperties : new RuntimeProperties();
    }
    
    /**
     * Returns the runtime properties
     * @return the runtime properties
     */
    private RuntimeProperties getRuntimeProperties() {
        return runtimeProperties;
    }
    
    /**
	 * Calls the load user context control for service by calling the api in TAFJServiceHandler
	 *
	 * @param responseDetails
	 */
    private void loadUserSMS(ResponseDetails responseDetails){
    	// getRuntime may add a FAILURE response in multi-tenant mode; the user context is loaded
    	// only when it did not.
    	TAFJRuntime runtime = getRuntime(responseDetails);
    	if(!"FAILURE".equals(responseDetails.getReturnCode())){
    		// The handler receives the callback, which may be null, and may itself record a
    		// failure, which every operation then checks.
    		getServiceHandler().loadUserContext(runtime, getUserContextCallBack(),responseDetails);	
    	}
    }
    
    /**
	 * Calls the sign off user control for service by calling the api in TAFJServiceHandler
	 *
	 * @param responseDetails
	 */
    private void signOffUser(ResponseDetails responseDetails){
    	// Mirrors loadUserSMS: the user context is cleared only when obtaining the runtime has not
    	// recorded a FAILURE.
    	TAFJRuntime runtime = getRuntime(responseDetails);
    	if(!"FAILURE".equals(responseDetails.getReturnCode())){
    		getServiceHandler().clearUserContext(runtime,responseDetails);
    	}
    }

	/**
	 * Protected, so subclasses can swap the runtime; every operation reads it through getRuntime.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	/**
     * Get the runtime associated with this operation instance
     *
     * @return TAFJRuntime The runtime associated with this operation instance or a error corresponding to that on runtime session
     */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		// In single-tenant mode the field is returned without touching responseDetails; the
		// multi-tenant branch may initialise the tenant or record an error.
		if (TAFJConfigurationFactory.isMultitenant()) {
			// Get service tenant context
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// Perform init tenant, if tenant not initialised
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					// A missing tenant context adds a NULL_CONTEXT response, but the runtime is
					// still returned for the caller to use or reject.
					responseDetails.addError(new com.fendenor.soa.services.data.Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				// An exception during tenant setup becomes an EB-TAFJ.RUNTIME.EXCEPTION response
				// carrying the exception message; the runtime is still returned.
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext,
			ResponseDetails responseDetails) {
		// Logs the tenant id and the runtime's string form before running the tenant-specific
		// initialise.
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime ["
				+ runtime.toString() + "]");
		// The tenant context is passed so the handler initialises that tenant; a false result
		// finalises the runtime and records an error instead of throwing.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse AuthenticationService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
		        responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
					errorMessage, null));
		}
		// Called with the field runtime from getRuntime, so this re-stores the same object even
		// after a failed initialise.
		setRuntime(runtime);
	}
	
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			// Get service tenant context
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				// Perform init tenant, if tenant not initialised
				if (srvTenantContext != null) {
					// An uninitialised tenant is set up with runtime.init directly instead of
					// through the service handler.
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					// The runtime is switched to this tenant; when no tenant context exists the
					// tenant id is set to null.
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				// A failure records EB-TAFJ.RUNTIME.EXCEPTION, which healthCheck turns into a
				// FAILURE health check detail.
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}
	
	/**
	 * Set the jSession for T24 TAFJ session
	 * 
	 * @param session
	 */
	private void setSession(jSession session) {
		// Called only by the session-taking constructor, before initialise() reads it.
		this.session = session;
	}
	
	/**
	 * Get the jSession for T24 TAFJ session is configured
	 * 
	 * @return session
	 */
	private jSession getSession() {
		return session;
	}
	
	/**
	 * Finalise the T24 TAFJ connection
	 */
	private void cleanup(TAFJRuntime localRuntime){
		// Finalises the given runtime and then the field runtime; when cleanup() passes the field
		// itself, the same runtime is finalised twice.
		if(!getServiceHandler().finalise(localRuntime)){
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// The flag is set between the two finalise calls, so a failure of the first finalise does
		// not stop the next operation from re-initialising.
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)){
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	/**
	 * Finalise the T24 TAFJ connection
	 */
	@Override
	public void cleanup(){
		// Public entry point used by the retry branches and the finally blocks; it always targets
		// the field runtime.
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	@Override
	public void tidyUp() throws Exception {
		// Does nothing when no runtime has been stored; otherwise locks are released before the
		// connection is closed, and exceptions from either call reach the caller.
		if (runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}
	
	/**
	 * Logs the message with specified logging level
	 * @param level of logging
	 * @param message
	 */
    private void logMessage(Level level,String message){
    	// Central logging helper, so that the level filtering of the single logger applies to
    	// every message.
    	logger.log(level, message);
    }

	/**
	 * Logs the message and exception with specified logging level
	 * @param level of logging
	 * @param message
	 * @param ex
	 */
    private void logMessage(Level level, String message, Exception ex) {
    	// Variant that attaches the exception, so the logger records its stack trace alongside the
    	// message.
    	logger.log(level, message, ex);	
    }
    
	/**
	 * get the stake trace for the message
	 * @param throwable of error
	 * @return String of StackTrace
	 */
    private String getStakeTraceAsString(Throwable t) {
        // Captures the printed stack trace into a string so the generic error branch can return it
        // inside the response text.
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
    
	/**
	 * Returns instance of {@link ServiceTenantContext} from the user context callback, or null
	 * @return
	 */
	private ServiceTenantContext getServiceTenantContext() {
		// Returns null when there is no callback or no user data; getRuntime then records
		// NULL_CONTEXT, while the health check sets a null tenant id.
		ServiceTenantContext context = null;
		if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			context = getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		return context;
	}
}
