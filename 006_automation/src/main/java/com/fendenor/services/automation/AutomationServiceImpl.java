/*
 * Exposes automation operations by calling JBC subroutines through a TAFJ runtime. Each operation
 * first gets the runtime, which is one shared runtime in single-tenant mode and the same object
 * initialised lazily per tenant in multi-tenant mode. t24ServiceStatusEvent validates its inputs,
 * rebuilds the runtime if an earlier failure asked for it, converts its arguments to jVarClient
 * values, loads the user context, runs the handler's operation initialiser, calls the subroutine,
 * signs the user off and converts the reply into the caller's ResponseDetails. The fields runtime,
 * reInitialise and retryAttempt are shared by all calls: failures and cleanups set reInitialise so
 * that the next call rebuilds the runtime.
 */
package com.fendenor.services.automation;

import com.fendenor.services.automation.data.EventDetails;
import com.fendenor.services.automation.data.ServerDetails;
import com.fendenor.services.automation.data.ServiceDetails;
import com.fendenor.services.automation.data.converter.EventDetailsConverter;
import com.fendenor.services.automation.data.converter.ServerDetailsConverter;
import com.fendenor.services.automation.data.converter.ServiceDetailsConverter;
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
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Automation Service implementation
 */
public class AutomationServiceImpl implements AutomationServiceAPI {

	private static final Logger logger = Logger.getLogger(AutomationServiceImpl.class.getName());

	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	/**
	 * Runtime used by every operation, replaced only through setRuntime; in multi-tenant mode the
	 * one object is initialised for each tenant on demand.
	 */
	private TAFJRuntime runtime;
	// Whether initialisation is needed again after a failure
	private boolean reInitialise = false;
	
	/**
	 * When non-null, initialise asks the factory for a runtime bound to this session instead of
	 * the default one.
	 */
	private jSession session = null;
	
	// If there is session related error do a retry once
	private int retryAttempt = 0;
	
	/**
	 * Initialisation runs inside the constructor, so a handler that fails to initialise makes
	 * construction throw a RuntimeException.
	 */
	public AutomationServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		initialise();
	}
	
	/**
	 * The session is stored before initialise runs, because initialise reads it to choose the
	 * session-bound runtime; reversing these steps would initialise a default runtime.
	 */
	public AutomationServiceImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		
		setSession(session);
		
		initialise();
	}

	/**
	 * A null handler is replaced by TAFJDefaultServiceHandlerImpl inside setServiceHandler.
	 */
	public AutomationServiceImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler tafjServiceHandler) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(tafjServiceHandler);

		initialise();
	}
	
	/**
	 * Rebuilds only in single-tenant mode and only when a failed initialise or a cleanup has set
	 * the flag; multi-tenant setup is done per tenant in getRuntime instead.
	 */
	private void reInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	protected void initialise() {
		// A new runtime is fetched from the factory on every call, including each rebuild after
		// cleanup.
		TAFJRuntime runtime = (getSession() == null) ? 
				TAFJRuntimeFactory.getTAFJRuntime() :
					TAFJRuntimeFactory.getTAFJRuntime(this.session);

		if (!TAFJConfigurationFactory.isMultitenant()) {
			// On failure, cleanup finalises both the new runtime and the one still held in the
			// field, and the flag is set so the next operation tries again; the field is not
			// replaced before the exception is thrown.
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse AutomationService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse AutomationService, see logs for details");
			}
			// The flag is cleared only after a successful initialise, so a failed rebuild is
			// attempted again on the next call.
			reInitialise = false;
			setRuntime(runtime);
		}
		else {
			// No handler initialisation here; the runtime is only stored, and each tenant is set
			// up on first use by getRuntime.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}
	}
	
	/**
	 * Takes an already created runtime rather than asking the factory. On failure it sets the flag
	 * and throws without finalising the supplied runtime.
	 */
	public AutomationServiceImpl(TAFJRuntime runtime, TAFJServiceHandler tafjServiceHandler) {
		setServiceHandler(tafjServiceHandler);
		
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			
			reInitialise = false;
			setRuntime(runtime);
		}
		else {
			setRuntime(runtime);
		}
	}
	
	@Override
	public String getMetaData() {
		// The same jVarClient is the subroutine's output buffer and the source of the returned
		// string.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		
		ResponseDetails responseDetails = new ResponseDetails();
		// In multi-tenant mode this lookup may record a FAILURE, for example when no tenant
		// context is available; in single-tenant mode it never adds errors.
		TAFJRuntime runtime = getRuntime(responseDetails);
		
		
		// When the runtime lookup failed, the metadata call is skipped and the failure text is
		// the first value of the result.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The subroutine fills jVarServiceMetaData in place.
			runtime.callJBC("AutomationService.getMetaData", jVarServiceMetaData);
		}
		
		return jVarServiceMetaData.toString();
	}
	
	@Override
	public com.fendenor.tafj.common.healthcheck.HealthCheckResponse healthCheck() {
		// Uses the health-check lookup, which initialises the tenant directly on the runtime and
		// sets its tenant id, rather than going through the service handler.
		ResponseDetails responseDetails = new ResponseDetails();
		
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);		
        // A failed lookup yields a response holding a single FAILURE detail that carries the error
        // text, and the runtime is not queried.
        if ("FAILURE".equals(responseDetails.getReturnCode())) {
    		HealthCheckDetails details = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE)
					.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
					.build();
			
			HealthCheck healthCheck = new HealthCheck.Builder()
					.setHealthcheckResource("TODO:// {Update Component Name} Java API")
					.build();
			healthCheck.addHealthCheckDetails(details);
			
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
        }
		
		// When the lookup succeeded, the whole health check is delegated to the runtime.
		return localRuntime.healthCheck();
	}
	/**
	 * Reports results only through the caller's responseDetails. Errors, warnings and the
	 * subroutine's converted reply are all added to that object, and no exception escapes except
	 * from the finally block.
	 */
	@Override
	public void t24ServiceStatusEvent(EventDetails eventDets, ServiceDetails serviceDets, ServerDetails serverDets, String UTCDateTime, ResponseDetails responseDetails) {
		// One id per call, attached to every Response added below so that log lines and errors of
		// a single call can be matched; a retry gets its own id.
		String uUId = java.util.UUID.randomUUID().toString();
		// Set by the runtime-error handlers to tear down the runtime in finally; it stays false
		// for conversion errors and unknown exceptions.
		boolean shouldCleanup = false;
		
		//Validate Mandatory fields
		if (eventDets == null || eventDets.equals("")) {
			// All four checks run before returning, so a call missing several fields reports each
			// of them at once.
			String responseDetailsResponseText = "'eventDets' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (serviceDets == null || serviceDets.equals("")) {
			String responseDetailsResponseText = "'serviceDets' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (serverDets == null || serverDets.equals("")) {
			String responseDetailsResponseText = "'serverDets' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (UTCDateTime == null || UTCDateTime.equals("")) {
			String responseDetailsResponseText = "'UTCDateTime' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// Log responseDetails if failure
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Returning here happens before the try block, so neither the rebuild, the operation
			// finaliser nor cleanup runs for invalid input.
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Becomes true once all four arguments are converted; the InvalidNestLevelException
		// handler uses it to blame input or output conversion.
		boolean requestCheck = false;
		try {
		    // Done first so that a runtime finalised by an earlier cleanup is rebuilt before
		    // anything uses it.
		    reInitialise();

			// Convert the application level parameter back to JVarClient Objects
			EventDetailsConverter eventDetsConverterObj  = new EventDetailsConverter();
			jVarClient jVarClientEventDets = eventDetsConverterObj.toJVarClient(eventDets);
			ServiceDetailsConverter serviceDetsConverterObj  = new ServiceDetailsConverter();
			jVarClient jVarClientServiceDets = serviceDetsConverterObj.toJVarClient(serviceDets);
			ServerDetailsConverter serverDetsConverterObj  = new ServerDetailsConverter();
			jVarClient jVarClientServerDets = serverDetsConverterObj.toJVarClient(serverDets);
			jVarClient jVarClientUTCDateTime  = JVarClientUtils.getInstance().toJVar(UTCDateTime);
			// Empty buffer that the subroutine fills with its response details.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			//Request parameters converted
			requestCheck = true;
			
			//SMS loading
			loadUserSMS(responseDetails);
            // Indexing the first Response relies on the failure having added at least one entry.
            // Returning from inside the try still runs the finally block, so the operation
            // finaliser runs but no cleanup does.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Log the error and tag the response with the request id
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
			
			//Call service operation initialiser
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// The subroutine is not called; the finally block still runs the operation
				// finaliser.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// The parameter strings are built even when FINE logging is disabled.
			logMessage(
					Level.FINE,
						"Calling T24 subroutine T24AutomationServiceImpl."
						+ "t24ServiceStatusEvent with params : "
						+ jVarClientEventDets.toString() + "," + jVarClientServiceDets.toString() + "," + jVarClientServerDets.toString() + "," + jVarClientUTCDateTime.toString() + "," + jVarResponseDetails.toString());

			//Call service implementation subroutine
			getRuntime(responseDetails).callJBC("T24AutomationServiceImpl.t24ServiceStatusEvent", jVarClientEventDets, jVarClientServiceDets, jVarClientServerDets, jVarClientUTCDateTime, jVarResponseDetails);

			// After the call, jVarResponseDetails holds the subroutine's output, so this log shows
			// it next to the inputs.
			logMessage(
					Level.FINE,
					"Returned from T24AutomationServiceImpl."
							+ "t24ServiceStatusEvent with params : "
							+ jVarClientEventDets.toString() + "," + jVarClientServiceDets.toString() + "," + jVarClientServerDets.toString() + "," + jVarClientUTCDateTime.toString() + "," + jVarResponseDetails.toString());

			//User signoff
			signOffUser(responseDetails);
			
			// Convert the JVarClient response parameters back to application level
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Runs after sign-off; an InvalidNestLevelException thrown here is reported as an
			// output failure because requestCheck is already true.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			// Conversion errors leave shouldCleanup false, so the runtime is kept for later calls.
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every runtime-exception branch below cleans up unless it changes this; the branches
			// are tested in order, so an exception matching several types takes the first.
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The single retry finalises the runtime, sets the counter to 1 and sets the flag
				// so that the nested call's reInitialise builds a fresh runtime. reset drops this
				// attempt's errors. If the nested call is killed again, it sees retryAttempt 1,
				// records EB-SESSION.KILLED.ERROR and cleans up in its own finally; the outer call
				// then skips cleanup and sets the counter back to 0 for the next request.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					t24ServiceStatusEvent(eventDets, serviceDets, serverDets, UTCDateTime, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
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
				// Same single-retry sequence as for a killed session, applied to lock-manager
				// failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					t24ServiceStatusEvent(eventDets, serviceDets, serverDets, UTCDateTime, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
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
				// Unknown exceptions put the full detail, stack trace included, into the response
				// text and leave the runtime in place.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
					+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			
			// Only the cleanup cases pass the exception to the logger; the others log just the
			// response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else { //No cleanup support don't print stack trace
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path that entered the try block, including its early returns; a
			// failing finaliser only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Setting the flag first means that the next call rebuilds the runtime even if cleanup
			// throws; cleanup errors are logged and not rethrown, so they do not replace the
			// recorded error.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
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

	@Override
	public void setServiceHandler(TAFJServiceHandler tafjServicesHandler) {
		if (tafjServicesHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		}
		else {
			this.serviceHandler = tafjServicesHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	/**
	 * @param runtimeProperties the runtimeProperties to set
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Empty properties are accepted with a warning; null is replaced by an empty
		// RuntimeProperties so that handler calls receive an object.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties == null ?
				new RuntimeProperties() :
				runtimeProperties;
	}

	/**
	 * @return the runtimeProperties
	 */
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * User loading
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		// Skips loading when the runtime lookup recorded FAILURE, leaving that error for the
		// caller to check.
		TAFJRuntime runtime = getRuntime(responseDetails);

		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}
	
	/**
	 * User sign off
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		// Like loadUserSMS, the handler is skipped when the runtime lookup has already recorded
		// FAILURE.
		TAFJRuntime runtime = getRuntime(responseDetails);
		
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}
	
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	/**
	 * Single-tenant mode returns the field unchanged. Multi-tenant mode initialises the caller's
	 * tenant the first time it is seen; a missing tenant context or a thrown exception becomes an
	 * error in responseDetails. The field is returned in every case, so callers must check the
	 * return code before relying on it.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if(!this.runtime.isTenantInitialized(srvTenantContext.getTenantId()))
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
				}
				else { // Case where container didn't provide application callback or tenant has not been provided by application !!
	                responseDetails
	                    .addError(new Response("NULL_CONTEXT", "", "", null));
				}
			}
			catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		
		return this.runtime;
	}
	
	/**
	 * Handler initialisation for one tenant; on failure it finalises the runtime and adds an
	 * error, but the runtime is still stored afterwards.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		// Initialise for runtime
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() +  "]");
		
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse AutomationService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		setRuntime(runtime);
	}
	
	/**
	 * Initialises an unseen tenant directly on the runtime and selects it by setting the tenant
	 * id; without a tenant context the tenant id is set to null.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if(!this.runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						this.runtime.init(srvTenantContext.getTenantId());
					}
					
					this.runtime.setTenantId(srvTenantContext.getTenantId());
				}
				else { // No tenant context provided, clear the tenant
					this.runtime.setTenantId(null);
				}
			}
			catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		
		return this.runtime;
	}
	
	private void setSession(jSession session) {
		this.session = session;
	}
	
	private jSession getSession() {
		return session;
	}
	
	/**
	 * Silent clean up, used to clean up when session is broken/killed
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if(!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;
		if(!getServiceHandler().finalise(this.runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(this.runtime);
	}
	
    @Override
    public void tidyUp() throws Exception {
        if (this.runtime != null) {
            logMessage(Level.FINE,
                    "Releasing T24 TAFJ managed locks and closing connection...");
	      	this.runtime.releaseLocking();
	      	this.runtime.closeConnection();
            logMessage(Level.FINE,
                    "T24 TAFJ managed locks released and connection closed successfully...");
        }
    }

	private void logMessage(Level level, String msg) {
		logger.log(level, msg);
	}
	
	private void logMessage(Level level, String msg, Exception ex) {
		logger.log(level, msg, ex);
	}
	
	/**
	 * Renders the stack trace as text so it can be embedded in a response message.
	 */
	private String getStakeTraceAsString(Throwable t) {
	    StringWriter sw = new StringWriter();
	    t.printStackTrace(new PrintWriter(sw));
	    return sw.toString();
	}
	
	/**
	 * Returns null when there is no callback or no user data, which getRuntime reports as
	 * NULL_CONTEXT.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		else {
			return null;
		}
	}
}
