/*
 * Calls T24 routines for the entitlement service through a TAFJ runtime, turning failures of an
 * operation into entries of the caller's ResponseDetails rather than exceptions. Constructors
 * obtain the runtime and initialise the service handler on it, except in a multi-tenant setup,
 * where getRuntime initialises each tenant on first use. invoke drives one call: re-initialise if
 * flagged, sign the user on, call the routine with the converted arguments plus a response-details
 * record, sign off and convert back, with operationFinalise run on every exit. The reInitialise
 * flag and retryAttempt counter are shared instance state, so a failed or cleaned-up runtime is
 * rebuilt on the next call and a retry never nests more than once.
 */
package com.fendenor.services.entitlement;

import com.fendenor.services.entitlement.data.Entitlement;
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
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the Entitlement Service API: setEntitlements calls the T24 routine
 * T24EntitlementServiceImpl.setEntitlements.
 */
public class EntitlementServiceImpl implements EntitlementServiceAPI {

	private static final Logger logger = Logger.getLogger(EntitlementServiceImpl.class.getName());

	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	/**
	 * Set after a failed initialisation or a cleanup; the next invoke then calls initialise again,
	 * but only outside multi-tenant mode.
	 */
	private boolean reInitialise = false;
	/**
	 * When non-null, initialise takes the runtime from this session instead of the factory's
	 * default runtime.
	 */
	private jSession session = null;
	/**
	 * 0 on a first attempt, 1 while the single retry runs; reset to 0 once the retry returns.
	 */
	private int retryAttempt = 0;

	/**
	 * Uses the default handler; an initialisation failure throws RuntimeException out of the
	 * constructor.
	 */
	public EntitlementServiceImpl(RuntimeProperties properties) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	/**
	 * The session must be stored before initialise, which reads it to choose the runtime.
	 */
	public EntitlementServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	/**
	 * A null handler falls back to TAFJDefaultServiceHandlerImpl through setServiceHandler.
	 */
	public EntitlementServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Takes an existing runtime instead of one from TAFJRuntimeFactory; a failed initialisation
	 * throws before setRuntime, leaving the field unset.
	 */
	public EntitlementServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse EntitlementService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse EntitlementService, see logs for details");
			}
			reInitialise = false;
		}
		setRuntime(runtime);
	}

	/**
	 * Rebuilds the runtime only when a failure or cleanup flagged it and the setup is
	 * single-tenant; otherwise it does nothing.
	 */
	private void reInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	/**
	 * In single-tenant mode the handler is initialised once for the whole runtime; on failure the
	 * new runtime and the current field are finalised, the flag is set and the exception thrown,
	 * so the field keeps its previous value.
	 */
	protected void initialise() {
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
				: TAFJRuntimeFactory.getTAFJRuntime(session);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse EntitlementService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse EntitlementService, see logs for details");
			}
			reInitialise = false;
		} else {
			// Tenants are then initialised lazily, one by one, in getRuntime.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
		}
		setRuntime(runtime);
	}

	/**
	 * If getRuntime records a FAILURE, the error text is returned inside the record and
	 * EntitlementService.getMetaData is not called.
	 */
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			runtime.callJBC("EntitlementService.getMetaData", jVarServiceMetaData);
		}
		return jVarServiceMetaData.toString();
	}

	/**
	 * Builds a FAILURE health-check response when no runtime could be prepared for the tenant;
	 * otherwise delegates to the runtime's own health check.
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE)
					.testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		return localRuntime.healthCheck();
	}

	/**
	 * An entitlement holds no fields to convert, so the routine receives it as an empty record.
	 */
	@Override
	public void setEntitlements(Entitlement entitlements, ResponseDetails responseDetails) {
		// The request supplies one empty record, so the routine gets it as args[0] and the
		// response details as args[1]; the response consumer has nothing to copy back.
		invoke("setEntitlements", responseDetails, () -> new jVarClient[] { jVarClientFactory.get() }, jv -> {
		});
	}

	/**
	 * Runs one operation: converts the request, signs the user on, calls the routine
	 * T24EntitlementServiceImpl.&lt;operation&gt; with the converted arguments and the response
	 * details, signs off and converts the routine's output back. Failures are reported through
	 * responseDetails; a killed session or a lock manager error is retried once.
	 *
	 * @param request converts the arguments, in the routine's order (the response details follow them)
	 * @param response converts the arguments back after the call
	 */
	private void invoke(String operation, ResponseDetails responseDetails, Supplier<jVarClient[]> request, Consumer<jVarClient[]> response) {
		// E.g. setEntitlements calls T24EntitlementServiceImpl.setEntitlements.
		String subroutine = "T24EntitlementServiceImpl." + operation;
		// A random id attached to the responses this call adds, so a logged error can be matched
		// to the reply the caller got.
		String uUId = UUID.randomUUID().toString();
		// Set when an exception is caught, cleared for unknown exceptions and after a retry that
		// cleans up on its own; decides whether finally tears the runtime down.
		boolean shouldCleanup = false;
		// False while the request converter runs and true from then on, so an
		// InvalidNestLevelException is reported as an Input or Output conversion failure.
		boolean requestCheck = false;
		try {
			// Must come first so a runtime finalised by an earlier failure is rebuilt before
			// sign-on and the call.
			reInitialise();
			jVarClient[] jVarArguments = request.get();
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			// Sign-on is skipped if getRuntime already reported a failure; either way a FAILURE
			// stops the call here, and responses[0] must exist to receive the id.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Per-operation handler setup; a false result records an error and returns, and
			// finally still runs operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The response-details record is always last: for setEntitlements the routine sees
			// [entitlement, responseDetails].
			Object[] arguments = new Object[jVarArguments.length + 1];
			System.arraycopy(jVarArguments, 0, arguments, 0, jVarArguments.length);
			arguments[jVarArguments.length] = jVarResponseDetails;
			logMessage(Level.FINE, "Calling T24 subroutine " + subroutine + " with params : " + paramsText(arguments));
			getRuntime(responseDetails).callJBC(subroutine, arguments);
			logMessage(Level.FINE, "Returned from " + subroutine + " with params : " + paramsText(arguments));
			// Sign-off comes before output conversion, so conversion errors after this point
			// happen with the user context already cleared.
			signOffUser(responseDetails);
			response.accept(jVarArguments);
			// Merges the routine's response-details record into the caller's object; the test
			// relies on this to see FAILURE and the service name set by the routine.
			new ResponseDetailsConverter().fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed = requestCheck ? "Output" : "Input";
			String code = requestCheck ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					"Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText;
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException || ex instanceof LockManagerException) {
				// First failure of this kind: clean up, flag re-initialisation, clear earlier
				// responses and run the whole operation again. The nested invoke has its own
				// finally, so this call skips cleanup; if the retry fails the same way, it sees
				// retryAttempt 1 and records the error instead of retrying.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					invoke(operation, responseDetails, request, response);
					shouldCleanup = false;
					// Reset so the next operation gets its own retry.
					retryAttempt = 0;
				} else if (ex instanceof SessionKilledException) {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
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
				shouldCleanup = false;
			}
			// The exception itself is logged only when the runtime is being cleaned up.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns; a failure here adds a warning
			// rather than an error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						"Error occured while executing operation finaliser, see log for more details", uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The flag is set before cleanup, so even if cleanup throws, the next invoke
				// re-initialises; cleanup exceptions are logged and not rethrown.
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
	 * Joins each argument's string form with commas, e.g. two records give "first,second".
	 */
	private static String paramsText(Object[] arguments) {
		StringBuilder text = new StringBuilder();
		for (Object argument : arguments) {
			text.append(text.length() > 0 ? "," : "").append(argument);
		}
		return text.toString();
	}

	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	/**
	 * Sets the #{@link TAFJServiceHandler}; a TAFJDefaultServiceHandlerImpl is used when null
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

	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Null or empty properties are only warned about; null is replaced by an empty
		// RuntimeProperties, so getRuntimeProperties returns non-null after this runs.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties != null ? runtimeProperties : new RuntimeProperties();
	}

	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Runs the handler's sign-on with the callback's user only when getRuntime added no failure.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	/**
	 * Clears the user context on the same condition as loadUserSMS.
	 */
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
	 * Single-tenant: returns the field untouched. Multi-tenant: initialises the callback's tenant
	 * on first use, or records NULL_CONTEXT without a tenant context; errors go into
	 * responseDetails and the field is returned regardless, so callers check the return code.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	/**
	 * On a failed tenant initialisation both this runtime and the field are finalised and an error
	 * is recorded; the runtime is stored as the field either way.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse EntitlementService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		setRuntime(runtime);
	}

	/**
	 * Unlike getRuntime, this initialises the tenant directly with runtime.init and switches the
	 * runtime to that tenant id, or to null when there is no context.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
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
	 * Finalises the given runtime, flags re-initialisation, then finalises the field; failures are
	 * only logged as warnings.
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

	/**
	 * Captures printStackTrace output into a string for the response text.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Null without a callback or user data, which getRuntime reports as NULL_CONTEXT in
	 * multi-tenant mode.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		ServiceTenantContext context = null;
		if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			context = getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		return context;
	}
}
