package com.fendenor.services.integrationframework;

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

/**
 * Exposes the integration-framework on-demand event operation over a TAFJ runtime. The instance
 * keeps mutable per-call state (retryAttempt, reInitialise, runtime), so one instance must not
 * serve concurrent calls.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private static final Logger logger = Logger.getLogger(IntegrationFrameworkServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;
	private int retryAttempt = 0;

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.IntegrationFrameworkServiceAPI#generateOnDemandEvent(java.lang.String, java.util.List, java.util.List, java.util.List, java.util.List, java.util.List, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void generateOnDemandEvent(String applicationName,
			List<String> txnIds, List<String> oldTxnRecords,
			List<String> newTxnRecords, List<String> keyValuePair,
			List<String> eventIds, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientApplicationName = JVarClientUtils
					.getInstance().toJVar(applicationName);
			jVarClient jVarClientTxnIds = JVarClientUtils.getInstance()
					.toJVar(txnIds);
			jVarClient jVarClientOldTxnRecords = JVarClientUtils.getInstance()
					.toJVar(oldTxnRecords);
			jVarClient jVarClientNewTxnRecords = JVarClientUtils.getInstance()
					.toJVar(newTxnRecords);
			jVarClient jVarClientKeyValuePair = JVarClientUtils.getInstance()
					.toJVar(keyValuePair);
			jVarClient jVarClientEventIds = JVarClientUtils.getInstance()
					.toJVar(eventIds);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Set once every input has been converted, so an InvalidNestLevelException after this
			// point is reported as an output conversion failure rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// loadUserSMS may itself set FAILURE, for example a null tenant context in
			// multi-tenant mode, and in that case the subroutine is never called.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes the FAILURE code has put at least one entry into getResponses();
				// the request UUID is attached to it so log lines can be correlated.
				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());
			} else if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				logMessage(
						Level.FINE,
						"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.generateOnDemandEvent with params : "
								+ jVarClientApplicationName.toString()
								+ ","
								+ jVarClientTxnIds.toString()
								+ ","
								+ jVarClientOldTxnRecords.toString()
								+ ","
								+ jVarClientNewTxnRecords.toString()
								+ ","
								+ jVarClientKeyValuePair.toString()
								+ ","
								+ jVarClientEventIds.toString()
								+ ","
								+ jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC(
						"T24IntegrationFrameworkServiceImpl.generateOnDemandEvent",
						new Object[] { jVarClientApplicationName,
								jVarClientTxnIds, jVarClientOldTxnRecords,
								jVarClientNewTxnRecords, jVarClientKeyValuePair,
								jVarClientEventIds, jVarResponseDetails });
				logMessage(
						Level.FINE,
						"Returned from T24IntegrationFrameworkServiceImpl.generateOnDemandEvent with params : "
								+ jVarClientApplicationName.toString()
								+ ","
								+ jVarClientTxnIds.toString()
								+ ","
								+ jVarClientOldTxnRecords.toString()
								+ ","
								+ jVarClientNewTxnRecords.toString()
								+ ","
								+ jVarClientKeyValuePair.toString()
								+ ","
								+ jVarClientEventIds.toString()
								+ ","
								+ jVarResponseDetails.toString());
				signOffUser(responseDetails);
				// clear the list : not need to clear the
				// oldTxnRecord,newTxnRecord and keyValuePair
				if (eventIds != null){
					eventIds.clear();
				}
				JVarClientUtils.getInstance()
						.getStringList(jVarClientEventIds, eventIds);

				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}

		} catch (InvalidNestLevelException e) {
			String parameterFailed = null;
			String code = null;
			// requestCheck tells the two failure points apart: false means an input list could not
			// be turned into a jVar, true means the response could not be converted back.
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

			responseDetails
					.addError(new Response(
							code,
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {

			// Every recognised TAFJ exception marks the runtime for cleanup; only the generic
			// branch at the end and a successful retry clear that flag.
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retry the whole operation once on a fresh runtime
				if (retryAttempt < 1) {
					// SessionKilledException gets exactly one retry: retryAttempt is raised before
					// the recursive call, so a second kill inside the retry falls into the else
					// branch and reports an error instead of recursing again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The retry reuses the caller's responseDetails, so it is reset first;
					// otherwise errors from the failed attempt would remain alongside the retry's
					// result.
					responseDetails.reset();
					generateOnDemandEvent(applicationName,
						txnIds, oldTxnRecords, newTxnRecords,
						keyValuePair, eventIds, responseDetails);
					// The nested call has already run its own finally block, including any
					// cleanup, so the outer call must not clean up a second time.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the guard stays at 1 for the
					// whole retry. It then stays at 0 for the next request on this instance.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// retry the whole operation once on a fresh runtime
				if (retryAttempt < 1) {
					// LockManagerException uses the same single-retry pattern as
					// SessionKilledException, including resetting responseDetails and restoring
					// retryAttempt afterwards.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					generateOnDemandEvent(applicationName,
						txnIds, oldTxnRecords, newTxnRecords,
						keyValuePair, eventIds, responseDetails);
					// Cleanup was already done by the nested call's finally block.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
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
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unrecognised exceptions leave the runtime in place (no cleanup), and the stack
				// trace is already part of the response text, so it is not logged again as a
				// throwable.
				shouldCleanup = false;
			}
			if (shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Operation finalise runs on every path, including failures and the retried call. A
			// failure here is only added as a warning and does not change the outcome.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// The flag is set before cleanup() runs, so the runtime is still marked for
				// re-initialisation even if cleanup throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(
							Level.SEVERE,
							"Error occurred while doing cleanup : ",
							ex);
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
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if (serviceHandler == null) {
			logMessage(
					Level.WARNING,
					"serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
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
	 * A null properties object becomes an empty RuntimeProperties, so later callers never see
	 * null; an empty set only causes a warning.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING,
					"TAFJ Runtime properties provided are null or Empty");
		}

		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties()
				: runtimeProperties;
	}

	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * The user context is loaded only when no earlier failure has been recorded, for example one
	 * raised by getRuntime in multi-tenant mode.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);

		if (!"FAILURE".equals(responseDetails
				.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}

	}

	/**
	 * Clears the user context that was set in loadUserSMS. This is skipped if the response already
	 * shows FAILURE.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);

		if (!"FAILURE".equals(responseDetails
				.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * Get the TAF runtime for the current request. In case of
	 * multi-tenancy the tenant of the current request is initialised
	 * on this runtime first if it is not yet.
	 * 
	 * @param responseDetails receives any error raised while doing so
	 * @return a runtime to be used for processing current request.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext,
								responseDetails);
					}
				} else {
					responseDetails.addError(new Response("NULL_CONTEXT", "",
							"", null));
				}
			} catch (Exception e) {
				responseDetails.addError(new Response(
						"EB-TAFJ.RUNTIME.EXCEPTION",
						"FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment",
						e.getMessage()));
				logMessage(
						Level.SEVERE,
						responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	private void initiliaseMultiTenant(TAFJRuntime runtime,
			ServiceTenantContext srvTenantContext,
			ResponseDetails responseDetails) {
		logMessage(Level.INFO,
				"Initialising T24 for tenant [" + srvTenantContext.getTenantId()
						+ "], under TAF Runtime ["
						+ runtime.toString() + "]");
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			String errorMessage = "Failed to initialse IntegrationFrameworkService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			// If initialisation fails, the runtime is finalised but still kept through setRuntime.
			// The recorded error makes the caller skip the subroutine call.
			cleanup(runtime);
			responseDetails.addError(new Response(
					"EB-TAFJ.RUNTIME.EXCEPTION",
					"FATAL_ERROR",
					errorMessage, null));
		}
		setRuntime(runtime);
	}

	/**
	 * Unlike getRuntime, this sets the runtime's tenant id directly, or null when there is no
	 * tenant context, and initialises the tenant with runtime.init instead of going through the
	 * service handler.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(
			ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails.addError(new Response(
						"EB-TAFJ.RUNTIME.EXCEPTION",
						"FATAL_ERROR",
						"Unable to retrieve platform runtime in multi-tenant environment",
						e.getMessage()));
				logMessage(
						Level.SEVERE,
						responseDetails.toString(), e);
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
	 * finalise is called on localRuntime and then on the runtime field. When cleanup() passes in
	 * the field, the same runtime is finalised twice.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// finalising
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}
		// flag the runtime for re-initialisation
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}

	}

	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * Releases TAFJ-managed locks before closing the connection. Does nothing if no runtime has
	 * been set.
	 */
	@Override
	public void tidyUp() throws Exception {

		if (runtime != null) {
			logMessage(Level.FINE,
					"Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(
					Level.FINE,
					"T24 TAFJ managed locks released and connection closed successfully...");
		}
	}

	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}

	/**
	 * Converts the stack trace to a string so it can be included in the response text returned to
	 * the caller.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Returns null when there is no callback or no user data. getRuntime treats null as an error,
	 * while the health-check path clears the tenant instead.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (getUserContextCallBack() != null
				&& getUserContextCallBack().getUserData() != null) {
			return getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		}
		return null;
	}

}
