package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.services.humantask.data.converter.OperationStateConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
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

	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
	
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		initialise();
	}

	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
	
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		this.setSession(session);

		initialise();
	}
	
	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(serviceHandler);
		
		initialise();
	}
	/**
	 * In a multitenant setup the service handler is initialised per tenant, so this call never
	 * rebuilds the runtime there.
	 */
	private void reInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}
	
	/**
	 * This uses the session's runtime when a session was supplied and the default runtime
	 * otherwise. On a failed handler initialise it releases the runtime, sets the reinitialise
	 * flag so the next operation tries again, and throws.
	 */
	protected void initialise() {

		TAFJRuntime runtime = null;
		if (this.getSession() == null) { 
			runtime = TAFJRuntimeFactory.getTAFJRuntime();
		} else {
			runtime = TAFJRuntimeFactory.getTAFJRuntime(session);
		}
		
		// No point doing initialisation if this can be done per TenantId.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse HumanTaskService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse HumanTaskService, see logs for details");
			}
			// Only a successful initialise clears the flag and stores the runtime. After a failure
			// the previous runtime field is left unchanged.
			reInitialise = false;
			this.setRuntime(runtime);
		} else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			this.setRuntime(runtime);
		}

	}
	

	 /**
	  * This constructor does not set runtime properties, so the handler's initialise is passed
	  * whatever getRuntimeProperties() returns at this point. Unlike initialise(), it does not
	  * clean up the runtime on failure.
	  */
	 public HumanTaskServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {

		this.setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			reInitialise = false;
			this.setRuntime(runtime);
		} else {
			this.setRuntime(runtime);
		}
	}

	@Override
	public String getMetaData() {

		// The runtime is fetched through responseDetails, so a lookup failure shows up as a
		// FAILURE return code instead of an exception.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();

		TAFJRuntime runtime = this.getRuntime(responseDetails);
		runtime.callJBC("HumanTaskService.getMetaData", new Object[] { jVarServiceMetaData });

		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// On failure the error text is written into the first field, value and subvalue of the
			// metadata, so callers get the error inside the usual return string.
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		}
		return jVarServiceMetaData.toString();
	}

	@Override
	public HealthCheckResponse healthCheck() {

		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = this.getRuntimeForHealthCheck(responseDetails);
		// When no runtime can be obtained, the health check returns one FAILURE entry that carries
		// the error, instead of asking the runtime.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE).testName(
					"Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		return localRuntime.healthCheck();
	}

	@Override
	public void acquireTask(String taskId, String currentUserId, OperationState taskAcquired, ResponseDetails responseDetails) {

		// A fresh identifier for each call ties every error and warning added during this call to
		// one log entry.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			
			jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			OperationStateConverter taskAcquiredConverterObj = new OperationStateConverter();
			jVarClient jVarClientTaskAcquired = taskAcquiredConverterObj.toJVarClient(taskAcquired);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure. Before this point it means one of the input parameters could not be
			// converted.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS added at least one response on failure. An empty array
				// would throw ArrayIndexOutOfBoundsException at index 0.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
	
			// Calling the before invocation method
			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	
			logMessage(Level.FINE,
					"Calling T24 subroutine T24HumanTaskServiceImpl." + "acquireTask" + " with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskAcquired.toString() + "," + jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl." + "acquireTask", new Object[] { jVarClientTaskId, jVarClientCurrentUserId, jVarClientTaskAcquired, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24HumanTaskServiceImpl." + "acquireTask" + " with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskAcquired.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted back. A conversion failure
			// after this is reported as EB-INVALID.RESPONSE.
			this.signOffUser(responseDetails);
			taskAcquiredConverterObj.fromJVarClient(taskAcquired, jVarClientTaskAcquired);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed = null;
			String code = null;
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
			return;
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			
			// Order matters in this chain: the more specific TAFJ exceptions must be tested before
			// BasicException if they are subclasses of it, or they would be reported with the
			// generic code.
			if (e instanceof SessionExpirationException ){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof SessionKilledException){
				// SessionKilledException gets exactly one retry: retryAttempt is raised to 1
				// before the recursive call, so a second kill inside that call falls to the else
				// branch and reports the error instead of recursing again.
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();	
					// The retry reuses the same responseDetails after reset(), so the caller sees
					// only the retried call's outcome. The nested call runs its own finally block,
					// including its own operationFinalise and any cleanup it needs.
					acquireTask(taskId, currentUserId, taskAcquired, responseDetails);
					// The retry has already handled cleanup. Clearing the flag stops this outer
					// finally from cleaning up the session the retry just set up.
					shouldCleanup = false;
					// This resets the counter so the next independent call gets its own single
					// retry. Because the counter is an instance field, concurrent calls on one
					// instance share it.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (e instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof LockManagerException){
				// LockManagerException follows the same one-retry rule as a killed session.
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();	
					acquireTask(taskId, currentUserId, taskAcquired, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (e instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage()
				+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions are reported but leave the session in place. Only the
				// listed TAFJ failures mark it for cleanup and reinitialisation.
				shouldCleanup = false;
			}
			// Only the cleanup cases log the exception with its stack trace. The generic case
			// already puts the stack trace in the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every exit path, including the early returns after a failed
			// user load or a failed operation initialise.
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Setting this flag makes the next call's reInitialise() rebuild the runtime,
				// except in a multitenant setup, where reInitialise() does nothing.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception eInner) {
					// Cleanup errors are only logged, so they cannot hide the response already
					// built for the caller.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", eInner);
				}
			}
		}
	}
	
}
