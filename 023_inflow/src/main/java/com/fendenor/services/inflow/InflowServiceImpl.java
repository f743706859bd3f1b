package com.fendenor.services.inflow;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InflowServiceImpl implements InflowServiceAPI {

	private static final Logger logger = Logger.getLogger(InflowServiceImpl.class.getName());

	private UserContextCallBack userContextCallBack;

	private TAFJServiceHandler serviceHandler;

	private RuntimeProperties runtimeProperties;

	private TAFJRuntime runtime;

	/**
	 * Set after a failed initialisation or a runtime error; the next operation checks it and
	 * obtains the runtime again.
	 */
	private boolean reInitialise = false;

	private jSession session = null;

	/**
	 * Counts retries for the current call only; it is 0 outside a retry and at most 1 during one.
	 */
	private int retryAttempt = 0;

	/**
	 * Constructor with one parameter
	 * 
	 * @param props
	 *            - TAFJ runtime properties
	 */
	public InflowServiceImpl(RuntimeProperties props)
			throws RuntimeException {
		setRuntimeProperties(props);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	/**
	 * Constructor to take in session
	 * 
	 * @param props
	 *            - TAFJ runtime properties
	 * @param session
	 *            - session the runtime is obtained for
	 */
	public InflowServiceImpl(RuntimeProperties props, jSession session)
			throws RuntimeException {
		setRuntimeProperties(props);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	/**
	 * Constructor to take in service handler
	 * 
	 * @param props
	 *            - TAFJ runtime properties
	 * @param serviceHandler
	 *            - used to hook up calls to execute on start / end of all
	 *            operations in this service class
	 */
	public InflowServiceImpl(RuntimeProperties props, TAFJServiceHandler serviceHandler)
			throws RuntimeException {
		setRuntimeProperties(props);
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Initialises again if a previous initialisation or call requested it
	 * (not in multi-tenant environments).
	 */
	private void reInitialise() {
		// In multi-tenant mode initialisation is done per tenant, so the flag is ignored here.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (reInitialise) {
				initialise();
			}
		}
	}

	/**
	 * Obtains the runtime and initialises the service handler with it.
	 */
	protected void initialise() {				
		TAFJRuntime rt = null;
		if(getSession() == null){
			rt = TAFJRuntimeFactory.getTAFJRuntime();
		}else{
			rt = TAFJRuntimeFactory.getTAFJRuntime(session);
		}		
		// The service handler is only initialised outside multi-tenant mode; in multi-tenant mode
		// the runtime is stored without handler initialisation.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			boolean success = getServiceHandler().initialise(rt, getRuntimeProperties());
			if (!success) {
				logMessage(Level.SEVERE, "Failed to initialse InflowService");
				// On failure the runtime is cleaned up and not stored, and the flag makes the next
				// operation try to initialise again.
				cleanup(rt);
				reInitialise = true;
				throw new RuntimeException(
						"Failed to initialse InflowService, see logs for details");
			} else {
				reInitialise = false;
				this.setRuntime(rt);
			}
		} else {
			logMessage(Level.INFO,
					"Multi-Tenant environment detected, initialisation would be done per TenantId");
			this.setRuntime(rt);
		}
	}

	/**
	 * Constructor with two parameters
	 * 
	 * @param inputRuntime
	 *            - TAFJRuntime object for establishing connection with JBC
	 * @param serviceHandler
	 *            - used to hook up calls to execute on start / end of all
	 *            operations in this service class
	 */
	public InflowServiceImpl(TAFJRuntime inputRuntime,
			TAFJServiceHandler serviceHandler) {
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// getRuntimeProperties() is read before any setter in this constructor, so the handler
			// receives whatever the field holds, which is null unless set elsewhere.
			boolean success = getServiceHandler().initialise(inputRuntime, getRuntimeProperties());
			if (!success) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException(
						"Failed to initialse IntegrationService, see logs for details");
			} else {
				reInitialise = false;
				this.setRuntime(inputRuntime);
			}
		} else {
			this.setRuntime(inputRuntime);
		}
	}

	/*
	 * This method will retrieve Inbound Service MetaData from the TAFJ
	 * Component
	 * 
	 */
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime metaDataRuntime = getRuntime(responseDetails);
		metaDataRuntime.callJBC("InflowService.getMetaData",
				new Object[] { jVarServiceMetaData });
		// getRuntime reports problems through responseDetails; on failure the error text is put at
		// position 1,1,1 of the metadata value so the caller still gets a string back.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// Metadata failed return simple jVarClient with error
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		}
		return jVarServiceMetaData.toString();
	}

	/*
	 * This method will do healthcheck from the TAFJ Component
	 * 
	 */
	@Override
	public HealthCheckResponse healthCheck() {

		HealthCheckResponse healthCheckResponse;
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		// A failing runtime lookup produces a FAILURE health-check entry instead of an exception,
		// so callers always receive a response object.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails healthCheckDetails = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE)
					.testName(
							"Retrieved runtime for health check, error="
									+ responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder()
					.setHealthcheckResource("TODO:// {Update Component Name} Java API")
					.build();
			healthCheck.addHealthCheckDetails(healthCheckDetails);
			healthCheckResponse = new HealthCheckResponse();
			healthCheckResponse.addHealthCheck(healthCheck);
			return healthCheckResponse;
		}
		healthCheckResponse = localRuntime.healthCheck();
		return healthCheckResponse;
	}

	/**
	 * @param inflowNames
	 *            - filled with the inflow names returned by T24
	 * @param responseDetails
	 *            - receives the outcome of the call
	 */	
	@Override
	public void getAllInflowNames(List<String> inflowNames,
			ResponseDetails responseDetails) {
		// One id per call is attached to every error and warning added below, so log lines and the
		// caller's response can be matched.
		final String uUId = UUID.randomUUID().toString();
		boolean needsCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientInflowNames = JVarClientUtils.getInstance()
					.toJVar(inflowNames);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on any InvalidNestLevelException is blamed on the output conversion;
			// before this point it came from converting the input list.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// User loading reports failure through responseDetails rather than by throwing, so the
			// call stops here and only tags the first response with this request's id.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			boolean success = getServiceHandler()
					.operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if (!success) {
				String message = "Service operation initialisation failed";
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.getAllInflowNames with params : "
							+ jVarClientInflowNames.toString() + ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.getAllInflowNames", new Object[] {
							jVarClientInflowNames, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24InflowServiceImpl.getAllInflowNames with params : "
							+ jVarClientInflowNames.toString() + ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);
			// The list is emptied before the T24 result is copied in, so any names the caller
			// passed in do not remain; a null list is left as null.
			if(inflowNames != null){ inflowNames.clear();}
			JVarClientUtils.getInstance().getStringList(jVarClientInflowNames,
					inflowNames);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String paramType;
			String errorCode;
			String message;
			// requestCheck tells whether the failure happened while building the request or while
			// reading the response, which selects the error code.
			if (requestCheck == false) {
				paramType = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else {
				paramType = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			message = "Failed to convert '"
					+ paramType
					+ "' parameters for T24 - "
					+ "InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR",
					message, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			String message = "";
			// Indicates, if needed to close/cleanup if runtime caused some
			// exception,
			needsCleanup = true;

			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", message, uUId));
			} else if (ex instanceof SessionLogoffException) { // If session
																// logged off
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof SessionKilledException) {// If session
																// killed, retry
																// once
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries the whole operation recursively with a fresh runtime. retryAttempt
					// is an instance field, so the nested call sees 1 and a second
					// SessionKilledException there is reported instead of retried again; the
					// counter is then reset to 0 for later requests.
					this.getAllInflowNames(inflowNames, responseDetails);
					// The retry has already done its own cleanup in its finally block, so this
					// call must not clean up again.
					needsCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							message, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {// Runtime stopped
				message = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof DatabaseRuntimeException) { // If
																	// Database
																	// runtime
																	// error
																	// occurred.
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof LockManagerException) { // Lock manager
																// runtime
																// error,
																// retry once

				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same one-time retry as for a killed session: cleanup, flag for
					// reinitialisation, reset the response, then call again; the nested call sees
					// retryAttempt 1 and reports the error instead of retrying.
					this.getAllInflowNames(inflowNames, responseDetails);
					needsCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							message, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {// JBC statement
																	// runtime
																	// error
																	// occurred.
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof BasicException) {// other TAFJ runtime
														// exceptions
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {// TAFJ
																								// API
																								// session
																								// expiration
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", message, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {// Missing
																			// subroutine
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
				// Unclassified exceptions are only reported; the runtime is not cleaned up or
				// flagged for reinitialisation, so the next call reuses it as is.
				needsCleanup = false;
			}
			// Runtime failures log with the exception attached; the unclassified branch already
			// put the stack trace into the message, so it logs only the text.
			if (needsCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit path, including the early returns and after a nested retry call,
			// so the finaliser may run twice for a retried request: once inside the retry and once
			// here.
			boolean success = this.getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!success) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", message, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only runtime-level failures reach here; reInitialise is set before cleanup so that
			// the next call obtains a new runtime even if cleanup itself throws.
			if (needsCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
							ex);
				}
			}
		}
	}
}
