package com.fendenor.services.inflow;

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

public class InflowServiceImpl implements InflowServiceAPI {

	private static final Logger logger = Logger
			.getLogger(InflowServiceImpl.class.getName());

	private UserContextCallBack userContextCallBack;

	private TAFJServiceHandler serviceHandler;

	private RuntimeProperties runtimeProperties;

	private TAFJRuntime runtime;

	/**
	 * Set to true after any cleanup so the next call knows the service has to be initialised
	 * again.
	 */
	private boolean reInitialise = false;

	private jSession session = null;

	/**
	 * Shared by every call on this instance. It caps the session-killed and lock-manager retries
	 * at one, and is set back to 0 once the retry call returns.
	 */
	private int retryAttempt = 0;

	/**
	 * Calls the T24 subroutine T24InflowServiceImpl.getEnrichments and copies
	 * its results back into resultValue and responseDetails. Session killed
	 * and lock manager failures are retried once after a cleanup.
	 */
	@Override
	public void getEnrichments(String processName, String activities,
			String appOrVersionNames, String selectedField,
			List<String> resultValue, ResponseDetails responseDetails) {
		// A fresh identifier per call tags every Response added below, so log lines and returned
		// errors from one invocation can be matched. A retry runs as a new call and gets its own
		// identifier.
		String uUId = UUID.randomUUID().toString();
		jVarClient jVarClientProcessName = null;
		jVarClient jVarClientActivities = null;
		jVarClient jVarClientAppOrVersionNames = null;
		jVarClient jVarClientSelectedField = null;
		jVarClient jVarClientResultValue = null;
		jVarClient jVarResponseDetails = null;
		// Set only in the catch block. The finally block reads it to decide whether the session is
		// torn down.
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			reInitialise();

			jVarClientProcessName = JVarClientUtils.getInstance().toJVar(
					processName);
			jVarClientActivities = JVarClientUtils.getInstance().toJVar(
					activities);
			jVarClientAppOrVersionNames = JVarClientUtils.getInstance().toJVar(
					appOrVersionNames);
			jVarClientSelectedField = JVarClientUtils.getInstance().toJVar(
					selectedField);
			jVarClientResultValue = JVarClientUtils.getInstance().toJVar(
					resultValue);

			jVarResponseDetails = jVarClientFactory.get();

			// Marks that every input has been converted. The InvalidNestLevelException handler
			// reads this flag to report an input failure before this point and an output failure
			// after it.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// loadUserSMS and getRuntime may already have recorded a FAILURE, for example a
			// missing tenant context. In that case the subroutine is never called.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
				// Only the first response is tagged, on the assumption that a failure has added at
				// least one entry.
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
				logMessage(Level.FINE,
						"Calling T24 subroutine T24InflowServiceImpl.getEnrichments with params : "
								+ jVarClientProcessName.toString() + ","
								+ jVarClientActivities.toString() + ","
								+ jVarClientAppOrVersionNames.toString()
								+ "," + jVarClientSelectedField.toString()
								+ "," + jVarClientResultValue.toString() + ","
								+ jVarResponseDetails.toString());

				getRuntime(responseDetails).callJBC(
						"T24InflowServiceImpl.getEnrichments",
						new Object[] { jVarClientProcessName, jVarClientActivities,
								jVarClientAppOrVersionNames,
								jVarClientSelectedField, jVarClientResultValue,
								jVarResponseDetails });

				logMessage(Level.FINE,
						"Returned from T24InflowServiceImpl.getEnrichments with params : "
								+ jVarClientProcessName.toString() + ","
								+ jVarClientActivities.toString() + ","
								+ jVarClientAppOrVersionNames.toString()
								+ "," + jVarClientSelectedField.toString()
								+ "," + jVarClientResultValue.toString() + ","
								+ jVarResponseDetails.toString());

				// The user context is cleared before the results are read back. It is skipped when
				// the return code is already FAILURE.
				signOffUser(responseDetails);
				// The caller's list is emptied first so it holds only the subroutine's output. A
				// null list is passed on to getStringList unchanged.
				if(resultValue!=null){
				resultValue.clear();
				}
				JVarClientUtils.getInstance().getStringList(jVarClientResultValue, resultValue);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			// The flag is false while inputs are converted and true afterwards. So a failure
			// before the call reads "Input" with EB-INVALID.REQUEST, and any later one reads
			// "Output" with EB-INVALID.RESPONSE.
			String parameterFailed = !requestCheck ? "Input" : "Output";
			String code = !requestCheck ? "EB-INVALID.REQUEST"
					: "EB-INVALID.RESPONSE";
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed+"' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText,
					uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every known TAFJ failure below tears the session down in the finally block. Only the
			// generic branch and a successful retry turn this off.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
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
				// One retry at most. The session is cleaned up and flagged for re-initialisation,
				// and the details are reset so errors from the failed attempt are not mixed into
				// the retry's result. The retry then runs through this method again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					responseDetails.reset();

					getEnrichments(processName, activities,
							appOrVersionNames, selectedField, resultValue,
							responseDetails);
					// The nested call has already done its own finalise and any cleanup it needed.
					// Leaving the flag off stops this outer call from tearing down the session the
					// retry just built. operationFinalise still runs again in this call's finally
					// block.
					shouldCleanup = false;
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
				responseDetails
						.addError(new Response(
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
				// Same single-retry rule as for SessionKilledException, applied to lock manager
				// failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					responseDetails.reset();
					getEnrichments(processName, activities,
							appOrVersionNames, selectedField, resultValue,
							responseDetails);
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
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else {
				// Unrecognised exceptions put the full stack trace into the response text.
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
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
				// The session is kept for unrecognised exceptions. The exception is then logged
				// without a throwable because its trace is already in the text.
				shouldCleanup = false;
			}

			// The throwable is logged only when the session is being cleaned up.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {

			// This runs on every path, including a failed FAILURE check and a completed retry. A
			// failing finaliser only adds a warning and does not change the outcome.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup, so that even if cleanup throws, the next call
			// still initialises again. A cleanup error is only logged.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}

	/**
	 * @param userContextCallBack
	 *            the userContextCallBack to set
	 */
	@Override
	public void setUserContextCallBack(
			UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	/**
	 * @return the userContextCallBack
	 */
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	/**
	 * @param serviceHandler
	 *            the serviceHandler to set
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced with the default implementation, so getServiceHandler never
		// returns null once this setter has run.
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using "
					+ "TAFJDefaultServiceHandlerImpl"
					+ " instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	/**
	 * @return the serviceHandler
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	/**
	 *
	 * @param runtimeProperties
	 *            the runtimeProperties to set
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Only a null value is replaced with empty properties. An empty object is kept and just
		// triggers the warning.
		if (runtimeProperties == null || runtimeProperties.size() == 0)
			logMessage(Level.WARNING,
					"TAFJ Runtime properties provided are null or Empty");
		this.runtimeProperties = runtimeProperties == null ? new RuntimeProperties()
				: runtimeProperties;
	}

	/**
	 *
	 * @return the runtimeProperties
	 */
	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}

	/**
	 * Method to invoke generic callback implementation in respect of loading
	 * user context
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		// The runtime is fetched before the check because getRuntime can itself add a FAILURE, for
		// example a missing tenant context.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE"
				.equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}
	}

	/**
	 * Method to invoke generic callback implementation in respect of end user
	 * sign off
	 */
	private void signOffUser(ResponseDetails responseDetails)  {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE"
				.equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);

		}

	}

	/**
	 * Method to set TAFJRuntime instance
	 *
	 * @param runtime
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * Method that gets you the TAFJRuntime object, initialising the tenant
	 * first in a multi-tenant environment
	 *
	 * @param responseDetails
	 *
	 * @return
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		// Outside multi-tenant mode the field is returned as it is, with no initialisation. Inside
		// it, the tenant is initialised once, on the first call that finds it uninitialised.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime
							.isTenantInitialized(srvTenantContext
									.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext,
								responseDetails);
					}
				} else {
					// With no tenant context an error is recorded and the runtime is still
					// returned. Callers rely on the return code to stop.
					responseDetails
							.addError(new Response(
									"NULL_CONTEXT",
									"",
									"",
									null));
				}
			} catch (Exception e) {
				responseDetails
						.addError(new Response(
								"EB-TAFJ.RUNTIME.EXCEPTION",
								"FATAL_ERROR",
								"Unable to retrieve platform runtime in multi-tenant environment",
								e.getMessage()));
				logMessage(
						Level.SEVERE,
						responseDetails.toString(),
						e);
			}
		}
		return runtime;
	}

	/**
	 * @param runtime
	 * @param srvTenantContext
	 * @param responseDetails
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime,
			ServiceTenantContext srvTenantContext,
			ResponseDetails responseDetails) {
		logMessage(Level.INFO,
				"Initialising T24 for tenant ["
						+ srvTenantContext.getTenantId()
						+ "]"
						+ ", under TAF Runtime [" + (runtime).toString() + "]");
		// On failure both runtimes are finalised and an error is added. The runtime is still
		// stored afterwards.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			String errorMessage = "Failed to initialse InflowService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response(
					"EB-TAFJ.RUNTIME.EXCEPTION",
					"FATAL_ERROR",
					errorMessage, null));
		}
		setRuntime(runtime);
	}

	/**
	 * @param responseDetails
	 * @return
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime
							.isTenantInitialized(srvTenantContext
									.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());

				} else {
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails
						.addError(new Response(
								"EB-TAFJ.RUNTIME.EXCEPTION",
								"FATAL_ERROR",
								"Unable to retrieve platform runtime in multi-tenant environment",
								e.getMessage()));
				logMessage(
						Level.SEVERE,
						responseDetails.toString(),
						e);
			}
		}
		return runtime;
	}

	/**
	 * @param session
	 *            the session to set
	 */
	private void setSession(jSession session) {
		this.session = session;
	}

	/**
	 * @return the session
	 */
	private jSession getSession() {
		return session;
	}

	/**
	 * Finalises the given runtime and the current one through the service
	 * handler.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Need to set this, so that it re-initiatlises the service.
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	/*
	 * Method to cleanup the current TAF-J environment.
	 */
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * 
	 * Releases the TAF-J managed locks and closes the connection
	 * 
	 * @throws Exception
	 */
	@Override
	public void tidyUp() throws Exception {
		// Does nothing when no runtime has been set. Locks are released before the connection is
		// closed.
		if (runtime != null) {
			logMessage(
					Level.FINE,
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

	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Returns null when there is no callback or no user data. getRuntime turns that into a
	 * NULL_CONTEXT error.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (getUserContextCallBack() != null
				&& getUserContextCallBack().getUserData() != null)
			return getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		return null;
	}

}
