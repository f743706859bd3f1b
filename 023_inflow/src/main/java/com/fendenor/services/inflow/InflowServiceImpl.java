/*
 * Exposes inflow operations by forwarding each request to a matching T24InflowServiceImpl
 * subroutine through a TAFJRuntime. Each operation follows the same path: it re-initialises the
 * runtime if an earlier failure asked for it, converts the Java arguments to jVarClient values,
 * and loads the user context. It then runs the handler's operationInitialise, calls the
 * subroutine, clears the user context and copies the outputs back into the caller's objects, with
 * operationFinalise in a finally block. Failures become Response errors tagged with a per-call
 * UUID, and killed-session and lock-manager failures clean up and retry once by recursion. The
 * runtime, the reInitialise flag and the retryAttempt counter are instance state shared by all
 * operations, and multi-tenant setups initialise each tenant inside getRuntime.
 */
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
import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.services.inflow.data.converter.DeleteStatusConverter;
import com.fendenor.services.inflow.data.FieldDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.T24FieldSourceDetails;
import com.fendenor.services.inflow.data.converter.FieldDetailsConverter;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
import com.fendenor.services.inflow.data.converter.T24FieldSourceDetailsConverter;
import com.fendenor.services.inflow.data.T24ObjectDetails;
import com.fendenor.services.inflow.data.converter.T24ObjectDetailsConverter;
import com.fendenor.services.inflow.data.EditableFieldDetails;
import com.fendenor.services.inflow.data.converter.EditableFieldDetailsConverter;
import com.fendenor.services.inflow.data.Payload;
import com.fendenor.services.inflow.data.converter.PayloadConverter;
import com.fendenor.services.inflow.data.InflowDesignAsXml;
import com.fendenor.services.inflow.data.InflowDesignAsXslt;
import com.fendenor.services.inflow.data.InflowProjectDetails;
import com.fendenor.services.inflow.data.converter.InflowDesignAsXmlConverter;
import com.fendenor.services.inflow.data.converter.InflowDesignAsXsltConverter;
import com.fendenor.services.inflow.data.converter.InflowProjectDetailsConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Callers pass output holders (lists, schema, status and payload objects) that are filled in
 * place, plus a ResponseDetails that collects errors and warnings. Operations report failures
 * there rather than throwing; only a failed initialisation in a constructor throws
 * RuntimeException.
 */
public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * Shared by every instance; all output goes through the two logMessage overloads except the
	 * FINE message in cleanup().
	 */
	private static final Logger logger = Logger.getLogger(InflowServiceImpl.class.getName());

	/**
	 * Supplies the callback handed to the handler's loadUserContext and the user data that
	 * getServiceTenantContext reads the tenant context from. It stays null until
	 * setUserContextCallBack is called, and then getServiceTenantContext returns null.
	 */
	private UserContextCallBack userContextCallBack;

	/**
	 * Set only through setServiceHandler, which replaces null with TAFJDefaultServiceHandlerImpl.
	 * Every operation relies on it for initialise, operationInitialise, operationFinalise, loading
	 * and clearing the user context, and finalise.
	 */
	private TAFJServiceHandler serviceHandler;

	/**
	 * Passed to the handler on every initialise and operationInitialise. After
	 * setRuntimeProperties it is never null, because a null argument is replaced by an empty
	 * RuntimeProperties.
	 */
	private RuntimeProperties runtimeProperties;

	/**
	 * The runtime that every operation calls through. initialise replaces it when the instance
	 * re-initialises, and in multi-tenant mode getRuntime initialises this same object for each
	 * tenant.
	 */
	private TAFJRuntime runtime;

	/**
	 * Set true when initialisation fails or a call has discarded the runtime through cleanup or a
	 * retry; initialise clears it on success. reInitialise() checks it at the start of every
	 * operation, except in multi-tenant mode where it is ignored.
	 */
	private boolean reInitialise = false;

	/**
	 * Optional session used when obtaining the runtime; while null, initialise asks the factory
	 * for its default runtime.
	 */
	private jSession session = null;

	/**
	 * Guards the single retry: the retry branches recurse only while it is below 1 and set it back
	 * to 0 afterwards. Every operation on this instance reads and writes the same counter.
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
		// Properties are stored before initialise because initialise passes them to the handler;
		// the default handler is installed because none is supplied.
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
		// The session is stored before initialise so that initialise obtains the runtime for this
		// session instead of the default runtime.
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
		// A null handler is swapped for the default one inside setServiceHandler, so initialise
		// always has a handler to call.
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Initialises again if a previous initialisation or call requested it
	 * (not in multi-tenant environments).
	 */
	private void reInitialise() {
		// In multi-tenant mode each tenant is initialised lazily in getRuntime, so the flag is not
		// acted on here.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (reInitialise) {
				// initialise may throw RuntimeException. Every operation calls this method inside
				// its try block, so that failure is reported through the operation's generic
				// exception branch as an internal error.
				initialise();
			}
		}
	}

	/**
	 * Obtains the runtime and initialises the service handler with it.
	 */
	protected void initialise() {				
		TAFJRuntime rt = null;
		// With a stored session the factory is asked for that session's runtime; otherwise it is
		// asked for the default runtime.
		if(getSession() == null){
			rt = TAFJRuntimeFactory.getTAFJRuntime();
		}else{
			rt = TAFJRuntimeFactory.getTAFJRuntime(session);
		}		
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// The handler initialises the new runtime with the properties, and its boolean result
			// decides whether this instance keeps that runtime.
			boolean success = getServiceHandler().initialise(rt, getRuntimeProperties());
			if (!success) {
				logMessage(Level.SEVERE, "Failed to initialse InflowService");
				// cleanup finalises the new runtime and then the previously stored one (null on
				// first construction), and it already sets reInitialise. The flag is set again so
				// that the next operation retries initialisation.
				cleanup(rt);
				reInitialise = true;
				// When thrown from a constructor this aborts construction; when reached through
				// reInitialise inside an operation it is caught by that operation's generic catch.
				throw new RuntimeException(
						"Failed to initialse InflowService, see logs for details");
			} else {
				// On success the flag is cleared and the new runtime replaces the stored one, so
				// later operations use it.
				reInitialise = false;
				this.setRuntime(rt);
			}
		} else {
			// In multi-tenant mode only the runtime is kept here; the handler is initialised per
			// tenant the first time getRuntime sees that tenant.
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
		// Takes a runtime that is already built instead of asking the factory. The session field
		// stays null, so a later re-initialisation uses the factory's default runtime.
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// Same success test as initialise, but a failure only sets the flag and throws; the
			// supplied runtime is not finalised here.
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
			// Multi-tenant: the supplied runtime is kept as is, and tenant setup is deferred to
			// getRuntime.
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
		// A fresh jVarClient receives either the error text or whatever the subroutine writes, and
		// its string form is the return value in both cases.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		// getRuntime records problems such as a missing tenant context in responseDetails instead
		// of throwing, so the return code is checked before the runtime is used.
		TAFJRuntime metaDataRuntime = getRuntime(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// Metadata failed return simple jVarClient with error
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// Unlike the operations below, this call is not wrapped in user context handling,
			// operation callbacks or exception handling, so any exception from the runtime reaches
			// the caller.
			metaDataRuntime.callJBC("InflowService.getMetaData",
					new Object[] { jVarServiceMetaData });
		}
		// Both the success and the failure case return a string, so callers tell them apart only
		// by its content.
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
		// Unlike getRuntime, the health-check lookup initialises the tenant directly on the
		// runtime and then sets or clears the runtime's tenant id, so the check runs for the
		// caller's tenant.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		// When the runtime lookup failed, a single FAILURE detail naming the error is wrapped into
		// a new response, and the runtime is not called.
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
		// Otherwise the runtime itself produces the health-check response.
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
		// Generated once per call and attached to every Response this call adds, so the caller's
		// errors and the log lines for one request can be matched. A retry runs in a nested call
		// that generates its own id.
		final String uUId = UUID.randomUUID().toString();
		// Set by the generic catch for runtime failures. The finally block then marks the instance
		// for re-initialisation and discards the runtime through cleanup.
		boolean needsCleanup = false;
		// False while the input parameters are being converted. An InvalidNestLevelException
		// thrown before it flips is reported as a bad request; one thrown after it, while outputs
		// are read back, as a bad response.
		boolean requestCheck = false;
		try {
			// Runs first so that a runtime discarded by an earlier failed call is replaced before
			// any conversion or subroutine call uses it.
			reInitialise();
			// The caller's list is converted as input too, because the subroutine receives and
			// overwrites the same jVarClient, which is copied back after the call.
			jVarClient jVarClientInflowNames = JVarClientUtils.getInstance()
					.toJVar(inflowNames);
			// Empty holder that the subroutine fills with its response messages.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// All inputs are converted at this point, so any later nest-level failure comes from
			// converting the outputs.
			requestCheck = true;
			// Obtains the runtime and loads the user context through the handler, unless
			// retrieving the runtime already recorded a failure.
			loadUserSMS(responseDetails);
			// On failure the first entry of the responses array gets this call's id. Returning
			// here still runs the finally block, so operationFinalise is called even though
			// operationInitialise was not.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The handler's per-operation hook. A false result is recorded as a fatal invocation
			// error, and the subroutine is not called.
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
			// The message, including each jVarClient's string form, is built before logMessage
			// hands it to the logger, whatever the logger's level.
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.getAllInflowNames with params : "
							+ jVarClientInflowNames.toString() + ","
							+ jVarResponseDetails.toString());

			// Arguments are passed by position, so their order must match the subroutine's
			// parameter list. Exceptions thrown here are classified by the generic catch below.
			getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.getAllInflowNames", new Object[] {
							jVarClientInflowNames, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24InflowServiceImpl.getAllInflowNames with params : "
							+ jVarClientInflowNames.toString() + ","
							+ jVarResponseDetails.toString());

			// The user context is cleared before the outputs are read. signOffUser skips this when
			// the response already holds a failure.
			signOffUser(responseDetails);
			// The list is cleared before refilling, so the caller sees only the names the
			// subroutine returned. For example, an input list [A, B] and a returned value holding
			// only C ends as [C].
			if(inflowNames != null){ inflowNames.clear();}
			JVarClientUtils.getInstance().getStringList(jVarClientInflowNames,
					inflowNames);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Copies the subroutine's messages into the caller's ResponseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String paramType;
			String errorCode;
			String message;
			// Example: a nest-level error while converting inflowNames leaves requestCheck false
			// and yields EB-INVALID.REQUEST with the word 'Input'. The same error while reading
			// the names back yields EB-INVALID.RESPONSE with 'Output'.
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
			// Conversion errors do not set needsCleanup, so the runtime is kept for the next call.
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR",
					message, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			// needsCleanup is set true first, and only the retry branches and the final catch-all
			// branch clear it again.
			String message = "";
			// Indicates, if needed to close/cleanup if runtime caused some
			// exception,
			needsCleanup = true;

			if (ex instanceof SessionExpirationException) {
				// The branches test the exception type in a fixed order, and each one differs only
				// in the error code and text it records.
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
					// Retry path: the runtime is finalised and the counter raised to 1, and the
					// flag is set so the nested call's reInitialise obtains a fresh runtime.
					// responseDetails is reset so that the retry records its own outcome.
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry. Example: the first call fails with a killed session at
					// retryAttempt 0, so this nested call runs with retryAttempt 1. If it fails
					// the same way, 1 < 1 is false, so it records EB-SESSION.KILLED.ERROR and
					// cleans up itself.
					this.getAllInflowNames(inflowNames, responseDetails);
					// The nested call has already run its own cleanup and finalise, so this frame
					// skips cleanup. Its finally block still calls operationFinalise a second time
					// for the same request.
					needsCleanup = false;
					// Set back to 0 so that the next operation on this instance may retry again.
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							message, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {// Runtime stopped
				// A stopped runtime is not retried; needsCleanup stays true, so the finally block
				// discards the runtime.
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
				// Database failures are reported without a retry and lead to cleanup.
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof LockManagerException) { // Lock manager
																// runtime
																// error,
																// retry once

				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry as killed sessions, using
					// the same shared counter.
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call reuses the caller's list and response objects, so they end
					// up holding the retry's results.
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
				// Statement failures from the subroutine get their own code and are not retried.
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof BasicException) {// other TAFJ runtime
														// exceptions
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				// Checked after the specific session, runtime, database, lock and statement types,
				// so any of those that extends BasicException is still reported by its own branch.
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {// TAFJ
																								// API
																								// session
																								// expiration
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				// This second session-expiration type comes from the API exception package and is
				// mapped to the same timeout code as the first.
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", message, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {// Missing
																			// subroutine
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				// A missing subroutine is reported with the general invocation code and still
				// leads to cleanup.
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
			} else {
				// Any other exception, including the RuntimeException from a failed
				// re-initialisation, records the full exception text and stack trace.
				message = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						message, uUId));
				// Unclassified exceptions do not trigger cleanup or re-initialisation.
				needsCleanup = false;
			}
			// When cleanup is pending the exception is logged with its stack trace; otherwise only
			// the response text is logged, which also covers a completed retry.
			if (needsCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including early returns and the frame around a retry. In
			// multi-tenant mode getRuntime may add errors here too. A false result is recorded as
			// a warning, not an error.
			boolean success = this.getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!success) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", message, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The flag is set before cleanup so that, even if cleanup throws, the next operation
			// obtains a new runtime.
			if (needsCleanup) {
				reInitialise = true;
				try {
					// Cleanup failures are only logged, so they do not replace the outcome already
					// recorded in responseDetails.
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
							ex);
				}
			}
		}
	}


    /**
     * Get inflow schema in brief.
     *
     * @param inflowName String specifying name of the inflow.
     * @param inflowSchema InflowSchema specifying the schema for defined inflow.
     * @param responseDetails com.fendenor.soa.services.data.ResponseDetails which holds Response objects for any
     * Failures, Errors, warnings, override events.
     */
    @Override
    public void getInflowSchema(String inflowName, com.fendenor.services.inflow.data.InflowSchema inflowSchema, com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        // Identifies this call in every Response it adds and in its log entries.
        String uUId = UUID.randomUUID().toString();
        // Set by the generic catch; it drives re-initialisation and cleanup in the finally block.
        boolean shouldCleanup = false;
        // Distinguishes input conversion failures from output conversion failures in the
        // nest-level catch.
        boolean requestCheck = false;
        try {
            // A runtime discarded earlier is replaced here before it is used.
            reInitialise();
            // jBASE client objects
            jVarClient jVarClientInflowName;
            jVarClient jVarClientInflowSchema;
            jVarClient jVarResponseDetails;
            // Convert input parameters to jBASE client objects
            jVarClientInflowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(inflowName);
            com.fendenor.services.inflow.data.converter.InflowSchemaConverter inflowSchemaConverterObj = new com.fendenor.services.inflow.data.converter.InflowSchemaConverter();
            // The schema is sent as input and read back into the same object after the call.
            jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);
            jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
            // From here on, a nest-level failure concerns the outputs.
            requestCheck = true;
            // Runs the handler's user-context load unless retrieving the runtime already failed.
            loadUserSMS(responseDetails);
            // A failed user-context load returns early, tagging the first response with this
            // call's id; the finally block still runs.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // A false result from the operation hook stops the call before the subroutine runs.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getInflowSchema with params : " + jVarClientInflowName.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarResponseDetails.toString());
            
            // Three positional arguments: name, schema holder and response holder.
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getInflowSchema", new Object[]{jVarClientInflowName,jVarClientInflowSchema,jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getInflowSchema with params : " + jVarClientInflowName.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarResponseDetails.toString());
            // Skipped by signOffUser when a failure is already recorded.
            signOffUser(responseDetails);
    
            // Convert the JBCClient objects to java objects and set the output parameters
            inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);
            // The caller's ResponseDetails receives the subroutine's messages.
            com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
            // Direction and code are both chosen from requestCheck, which gives the same texts as
            // the other operations.
            String parameterFailed = !requestCheck ? "Input" : "Output";
            String code = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most branches below keep this true so that the finally block discards the runtime.
            shouldCleanup = true;
            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // Retry only while no retry is in progress on this instance.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The same schema object is passed to the retry, so it receives the retried
                    // call's output.
                    getInflowSchema(inflowName, inflowSchema, responseDetails);
                    // The nested call already cleaned up after itself.
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
                    if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Lock-manager failures take the same single retry as killed sessions.
                    getInflowSchema(inflowName, inflowSchema, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Catch-all for unclassified exceptions, with the full stack trace in the response
                // text.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unclassified exceptions leave the runtime in place.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs after every path, including the early returns above and the frame around a
            // retry.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Re-initialisation is requested before cleanup, so even a failing cleanup leaves the
            // next call to rebuild the runtime.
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
    public void deleteInflow(String reference, DeleteStatus deleteStatus, ResponseDetails responseDetails) {
        // requestId plays the role the other operations give to uUId.
        String requestId = UUID.randomUUID().toString();
        // Despite its name, this flag controls runtime cleanup and re-initialisation in the
        // finally block, not operationFinalise, which always runs.
        boolean doFinalise = false;
        // Plays the requestCheck role: false while the inputs are converted, true once the request
        // is ready.
        boolean doneInResponse = false;
        try {
            // Replaces a runtime discarded by an earlier failure before anything else happens.
            reInitialise();
            jVarClient jVarClientReference = JVarClientUtils.getInstance().toJVar(reference);
            DeleteStatusConverter deleteStatusConverter = new DeleteStatusConverter();
            // deleteStatus is sent as input and later overwritten with the status the subroutine
            // returns.
            jVarClient jVarClientDeleteStatus = deleteStatusConverter.toJVarClient(deleteStatus);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, nest-level failures are attributed to the output side.
            doneInResponse = true;

            loadUserSMS(responseDetails);
            // A failed user-context load returns early with the id on the first response; the
            // finally block still runs operationFinalise.
            if ( responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // The subroutine is called only if the handler's operation hook succeeds.
            if ( !getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId ));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine " +  "T24InflowServiceImpl.deleteInflow" + " with params : " + jVarClientReference.toString() + "," + jVarClientDeleteStatus.toString() + "," + jVarResponseDetails.toString());
            // Three positional arguments: reference, status holder and response holder.
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.deleteInflow", new Object[] {jVarClientReference, jVarClientDeleteStatus, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from " +  "T24InflowServiceImpl.deleteInflow" + " with params : " + jVarClientReference.toString() + "," + jVarClientDeleteStatus.toString() + "," + jVarResponseDetails.toString());

            // The user context is cleared before the results are read, unless a failure is already
            // recorded.
            signOffUser(responseDetails);

            // The caller's DeleteStatus is updated in place with the result.
            deleteStatusConverter.fromJVarClient(deleteStatus, jVarClientDeleteStatus);
            ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
            responseDetailsConverter.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Example: a nest-level error while converting deleteStatus happens before
            // doneInResponse flips, so it reports 'Input' with EB-INVALID.REQUEST.
            String direction = doneInResponse ? "Output" : "Input";
            String errorCode = doneInResponse ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String errorMessage = "Failed to convert '" + direction + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch(Exception ex) {
            String errorMessage = "";
            // Most branches keep this true so that the finally block discards the runtime.
            doFinalise = true;
            if (ex instanceof SessionExpirationException) {
                errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }  else if (ex instanceof SessionLogoffException) {
                errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }  else if (ex instanceof SessionKilledException) {
                // Reset the session and retry the call once
                if(retryAttempt < 1) {
                    // Retry path: discard the runtime, raise the counter and force
                    // re-initialisation before re-running the delete.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry re-sends the same reference and status object, so the status
                    // reflects the retried call.
                    deleteInflow(reference,deleteStatus, responseDetails);
                    // The nested call handled its own cleanup, so this frame does not repeat it.
                    doFinalise = false;
                    retryAttempt = 0;
                } else {
                    errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, requestId));
                }
            }  else if (ex instanceof StopRuntimeException) {
                errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }   else if (ex instanceof DatabaseRuntimeException) {
                errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof LockManagerException) {
                 // Reset the session and retry the call once
                 if(retryAttempt < 1) {
                    // Lock-manager failures get the same single retry.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO,"Re-trying once...");
                    responseDetails.reset();
                    deleteInflow(reference,deleteStatus, responseDetails);
                    doFinalise = false;
                    retryAttempt = 0;
                 } else {
                    errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, requestId));
                 }
            } else if (ex instanceof StatementRuntimeException) {
                errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof BasicException) {
                errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
            }else if (ex instanceof MissingSubroutineRuntimeException) {
                  errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
            } else {
                errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
                // Unclassified exceptions keep the runtime for the next call.
                doFinalise = false;
            }
            if ( doFinalise ) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }     
        } finally {
            // Runs on every exit path; a failing finaliser adds a warning rather than an error.
            if ( !getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String msg = "Error occured while executing operation finaliser, see log for more details";
               responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", msg, requestId));
               logMessage(Level.WARNING, responseDetails.toString());
            } 
            // Cleanup runs only for the classified runtime failures that left doFinalise set.
            if (doFinalise) {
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
	public void createInflow(String inflowName,
							 String processName,
							 List<String> inflowAttributes,
							 List<T24FieldSourceDetails> t24FieldSourceDetails,
							 List<FieldDetails> t24FieldDetails,
							 List<FieldDetails> t24ResponseFieldDetails,
							 String componentDetails,
							 String apiDetails,
							 InflowSchema inflowSchema,

							 ResponseDetails responseDetails) {
		// Identifies this call in its responses and log lines.
		String uUId = UUID.randomUUID().toString();
		// Drives cleanup in the finally block after runtime failures.
		boolean shouldCleanup = false;
		// Input or output attribution for nest-level conversion errors.
		boolean requestCheck = false;
		try {
			//check for reinitialise (reinitialise if the TAFJ session expires)
			reInitialise();

			//key parameters - converting java items to jvar client
			jVarClient jVarClientInflowName = JVarClientUtils.getInstance().toJVar(inflowName);
			// Every argument is converted before the call; a nest-level failure in any of them is
			// reported as a bad request.
			jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);
			// The attribute list is sent as a single jVarClient. It is not read back, so the
			// caller's list is left unchanged.
			jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

			// Each list gets its own converter instance. Only the schema converter is used again
			// after the call.
			T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
			jVarClient jVarClientT24FieldSourceDetails = t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);

			FieldDetailsConverter t24FieldDetailsConverterObj = new FieldDetailsConverter();
			// The request and response field lists use separate FieldDetailsConverter instances,
			// and both lists are input only here.
			jVarClient jVarClientT24FieldDetails = t24FieldDetailsConverterObj.toJVarClient(t24FieldDetails);

			FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24ResponseFieldDetails = t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);

			jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);
			jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			// The schema converter is kept so the returned schema can be written back into the
			// caller's object.
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);

			//REQUEST PART ENDS HERE

			//response handler param
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// All inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;

			//Basic Handling starts
			//check and initialise user sms-
			loadUserSMS(responseDetails);

			// Written as nested if/else instead of early returns, with the same effect; the
			// finally block runs on every branch.
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				//runtime check
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					//T24 request part
					//call T24 subroutine here
					logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.createInflow with params : "
							+ jVarClientInflowName.toString() + ","
							+ jVarClientProcessName.toString() + ","
							+ jVarClientInflowAttributes.toString() + ","
							+ jVarClientT24FieldSourceDetails.toString() + ","
							+ jVarClientT24FieldDetails.toString() + ","
							+ jVarClientT24ResponseFieldDetails.toString() + ","
							+ jVarClientComponentDetails.toString() + ","
							+ jVarClientApiDetails.toString() + ","
							+ jVarClientInflowSchema.toString() + ","
							+ jVarResponseDetails.toString());
					// Varargs form of callJBC with ten arguments in subroutine order.
					getRuntime(responseDetails).callJBC("T24InflowServiceImpl.createInflow",
							jVarClientInflowName,
							jVarClientProcessName,
							jVarClientInflowAttributes,
							jVarClientT24FieldSourceDetails,
							jVarClientT24FieldDetails,
							jVarClientT24ResponseFieldDetails,
							jVarClientComponentDetails,
							jVarClientApiDetails,
							jVarClientInflowSchema,
							jVarResponseDetails);
					logMessage(Level.FINE, "Returned from T24InflowServiceImpl.createInflow with params : "
							+ jVarClientInflowName.toString() + ","
							+ jVarClientProcessName.toString() + ","
							+ jVarClientInflowAttributes.toString() + ","
							+ jVarClientT24FieldSourceDetails.toString() + ","
							+ jVarClientT24FieldDetails.toString() + ","
							+ jVarClientT24ResponseFieldDetails.toString() + ","
							+ jVarClientComponentDetails.toString() + ","
							+ jVarClientApiDetails.toString() + ","
							+ jVarClientInflowSchema.toString() + ","
							+ jVarResponseDetails.toString());
					// The user context is cleared before the outputs are read, unless a failure is
					// already recorded.
					signOffUser(responseDetails);
					//T24 response part
					// convert the response object from JVar client objects
					inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

					// handler section for initiating response converter
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					// Only the schema and the response details are read back from the call.
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				} /*service initialise*/ else {
					//add error to response
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					// Recorded when the operation hook fails; the subroutine is skipped and the
					// finally block still runs.
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} /*user sms load failed*/ else {
				// Reached when loadUserSMS recorded a failure; the first response is tagged with
				// this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} /*conversion error*/ catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String responseDetailsCategory = "";
			// Before requestCheck flips the failure concerns the inputs, afterwards the returned
			// schema or response details.
			if (!requestCheck) {
				responseDetailsCategory = "EB-INVALID.REQUEST";
				responseDetailsResponseText = "Failed to convert 'Input' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			} else {
				responseDetailsCategory = "EB-INVALID.RESPONSE";
				responseDetailsResponseText = "Failed to convert 'Output' parameters for T24 - " + "InvalidNestLevelException : " + e.getMessage();
			}
			responseDetails.addError(new Response(responseDetailsCategory, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} /*catch exceptions*/ catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retry the operation once on a fresh session
				if (retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation before re-running.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry passes the caller's original arguments, so every input is
					// converted again for the fresh runtime.
					createInflow(inflowName,
							processName,
							inflowAttributes,
							t24FieldSourceDetails,
							t24FieldDetails,
							t24ResponseFieldDetails,
							componentDetails,
							apiDetails,
							inflowSchema,
							responseDetails);
					// The nested call already cleaned up and finalised, so this frame skips
					// cleanup.
					shouldCleanup = false;
					// Reset so that later operations on this instance can retry again.
					retryAttempt = 0;
				} else {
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
				// retry the operation once on a fresh session
				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createInflow(inflowName,
							processName,
							inflowAttributes,
							t24FieldSourceDetails,
							t24FieldDetails,
							t24ResponseFieldDetails,
							componentDetails,
							apiDetails,
							inflowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions do not discard the runtime.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs after every path; a failing finaliser only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Re-initialisation is requested first, so even a failed cleanup leads to a fresh
			// runtime next time.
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


/**
 * The TAFJ service implementation
 */
	@Override
	public void readInflow(String recordId, List<String> processName,
			List<String> languageList, List<String> inflowAttributes,
			List<T24ObjectDetails> t24ObjectDetails,
			List<FieldDetails> fieldDetails,
			List<FieldDetails> responsefieldDetails,
			List<String> componentDetails, List<String> apiDetails,
			InflowSchema inflowSchema, ResponseDetails responseDetails) {

		// unique identifier for request
        String uUId = UUID.randomUUID().toString();
		// Set by the generic catch for runtime failures, which drives cleanup in the finally
		// block.
		boolean shouldCleanup = false;

		// set once the request parameters have been converted
        boolean requestCheck = false;

		// recordId is the only pure input; every list and the schema are both sent and read back.
		try {

			// Replaces a runtime discarded earlier before it is used.
			reInitialise();

			jVarClient jVarClientRecordId = JVarClientUtils.getInstance().toJVar(recordId);

			// The list arguments are converted with JVarClientUtils, and the object lists with
			// their own converters below.
			jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);

			jVarClient jVarClientLanguageList = JVarClientUtils.getInstance().toJVar(languageList);

			jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

			com.fendenor.services.inflow.data.converter.T24ObjectDetailsConverter t24ObjectDetailsConverterObj = new T24ObjectDetailsConverter();
			// The converter instance is kept so the returned T24ObjectDetails can be copied back
			// into the caller's list.
			jVarClient jVarClientT24ObjectDetails = t24ObjectDetailsConverterObj.toJVarClient(t24ObjectDetails);

			com.fendenor.services.inflow.data.converter.FieldDetailsConverter fieldDetailsConverterObj = new FieldDetailsConverter();
			// The request and response field lists have separate converters, each reused for its
			// own output.
			jVarClient jVarClientFieldDetails = fieldDetailsConverterObj.toJVarClient(fieldDetails);

			com.fendenor.services.inflow.data.converter.FieldDetailsConverter responsefieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientResponsefieldDetails = responsefieldDetailsConverterObj.toJVarClient(responsefieldDetails);

			jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);

			jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

			com.fendenor.services.inflow.data.converter.InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			// The schema converter is kept for the reverse conversion after the call.
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);

			// Empty holder for the subroutine's messages.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

            // From here on, nest-level errors come from reading outputs.
            requestCheck = true;

			// Loads the user context unless retrieving the runtime already failed.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// return with error set in loadUserSMS
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				// The finally block still runs after this return.
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the service handler's operation initialiser
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
				// Recorded when the handler's operation hook refuses; the subroutine is not
				// called.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

				logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.readInflow with params : "
				+ jVarClientRecordId.toString() + ","
+ jVarClientProcessName.toString() + ","
+ jVarClientLanguageList.toString() + ","
+ jVarClientInflowAttributes.toString() + ","
+ jVarClientT24ObjectDetails.toString() + ","
+ jVarClientFieldDetails.toString() + ","
+ jVarClientResponsefieldDetails.toString() + ","
+ jVarClientComponentDetails.toString() + ","
+ jVarClientApiDetails.toString() + ","
+ jVarClientInflowSchema.toString() + ","
+ jVarResponseDetails.toString());

			// Eleven positional arguments; their order must match the subroutine's signature.
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.readInflow", new Object[]{jVarClientRecordId,jVarClientProcessName,jVarClientLanguageList,jVarClientInflowAttributes,jVarClientT24ObjectDetails,jVarClientFieldDetails,jVarClientResponsefieldDetails,jVarClientComponentDetails,jVarClientApiDetails,jVarClientInflowSchema,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.readInflow with params : "
				+ jVarClientRecordId.toString() + ","
+ jVarClientProcessName.toString() + ","
+ jVarClientLanguageList.toString() + ","
+ jVarClientInflowAttributes.toString() + ","
+ jVarClientT24ObjectDetails.toString() + ","
+ jVarClientFieldDetails.toString() + ","
+ jVarClientResponsefieldDetails.toString() + ","
+ jVarClientComponentDetails.toString() + ","
+ jVarClientApiDetails.toString() + ","
+ jVarClientInflowSchema.toString() + ","
+ jVarResponseDetails.toString());
			// sign off the T24 user
			signOffUser(responseDetails);

			// Each output list is cleared, then refilled, so entries the caller passed in survive
			// only if the subroutine returns them.
			if (processName != null) {
				processName.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientProcessName, processName);

			// A null list is not cleared and is passed as null to getStringList.
			if (languageList != null) {
				languageList.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientLanguageList, languageList);

			if (inflowAttributes != null) {
				inflowAttributes.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientInflowAttributes, inflowAttributes);

			// Object lists use their converters' fromJVarClient instead of getStringList.
			if (t24ObjectDetails != null) {
				t24ObjectDetails.clear();
			}
			// convert jvar to java class object
			t24ObjectDetailsConverterObj.fromJVarClient(t24ObjectDetails, jVarClientT24ObjectDetails);

			if (fieldDetails != null) {
				fieldDetails.clear();
			}
			// convert jvar to java class object
			fieldDetailsConverterObj.fromJVarClient(fieldDetails, jVarClientFieldDetails);

			// The response field list is refilled through its own converter instance.
			if (responsefieldDetails != null) {
				responsefieldDetails.clear();
			}
			// convert jvar to java class object
			responsefieldDetailsConverterObj.fromJVarClient(responsefieldDetails, jVarClientResponsefieldDetails);

			if (componentDetails != null) {
				componentDetails.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientComponentDetails, componentDetails);

			if (apiDetails != null) {
				apiDetails.clear();
			}
			// convert jvar to java class object
			JVarClientUtils.getInstance().getStringList(jVarClientApiDetails, apiDetails);

			// convert jvar to java class object
			inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

			// convert jvar to java class object
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The schema is written back in place above without clearing; the response details
			// come last.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
            // Ternaries pick direction and code from requestCheck, matching the texts of the other
            // operations.
            String conversionType = !requestCheck ? "Input" : "Output";
            String responseInfo = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            responseDetails.addError(new Response(responseInfo, "FATAL_ERROR",
                    "Failed to convert '" + conversionType + "' parameters for T24 - InvalidNestLevelException : "
		                    + e.getMessage(),
		            uUId));
		    logMessage(Level.SEVERE, responseDetails.toString());


		} catch (Exception ex) {
			//Catch Exception and determine cause and cleanup status
			String errorMsg = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof SessionLogoffException){
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof SessionKilledException){
				
				if (retryAttempt < 1) {
                    // Retry path: discard the runtime, count the attempt and force
                    // re-initialisation.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // When the failure came from the subroutine call, the lists have not been
                    // cleared yet, so the retry sends the caller's original inputs.
                    readInflow(recordId, processName, languageList, inflowAttributes, t24ObjectDetails, fieldDetails, responsefieldDetails, componentDetails, apiDetails, inflowSchema, responseDetails);
                    // The nested call handled its own cleanup, so this frame skips it.
                    shouldCleanup = false;
                    retryAttempt = 0;

                } else {
                    errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",errorMsg,uUId));
                }
			}else if(ex instanceof StopRuntimeException){
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			}else if(ex instanceof LockManagerException){
				
				if (retryAttempt < 1) {
                    // Lock-manager failures get the same single retry.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    readInflow(recordId, processName, languageList, inflowAttributes, t24ObjectDetails, fieldDetails, responsefieldDetails, componentDetails, apiDetails, inflowSchema, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",errorMsg,uUId));
                }
			}else if(ex instanceof StatementRuntimeException){
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",errorMsg,uUId));
			} else if(ex instanceof BasicException){
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",errorMsg,uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, uUId));
			}else{
				errorMsg = "Internal TAFJ error - Exception : " + ex
                        +" - Class : " + ex.getClass()
                        +" - Cause : " + ex.getCause()
                        +" - Message : " + ex.getMessage()
                        +" - LocalizedMessage : " + ex.getLocalizedMessage()
                        +" - Stacktrace : " + getStakeTraceAsString(ex) ;
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",errorMsg,uUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}

			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise the operation and clean up the session if required
			
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// Reached when operationFinalise returns false, after any path through the method.
				String warningMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",warningMessage,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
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




	/*
	 * (non-Javadoc)
	 *
	 * @see com.fendenor.services.inflow.InflowServiceAPI#getT24EditableFieldDetails(java.lang.String,java.lang.String,java.util.List< com.fendenor.services.inflow.data.EditableFieldDetails>,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getT24EditableFieldDetails(String appOrVersionName, String isEnq, List<EditableFieldDetails> editableFieldDetails, ResponseDetails responseDetails) {

		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Input or output attribution for nest-level conversion failures.
		boolean requestCheck = false;
		try {
			// Re initialise the connection
			reInitialise();

			// The application or version name and isEnq are sent as plain text values.
			jVarClient jVarClientAppOrVersionName = JVarClientUtils.getInstance().toJVar(appOrVersionName);

			jVarClient jVarClientIsEnq = JVarClientUtils.getInstance().toJVar(isEnq);

			// The converter instance is kept so the returned list can be converted back with it.
			EditableFieldDetailsConverter editableFieldDetailsConverterObj = new EditableFieldDetailsConverter();

			// The caller's list is also sent as input before being replaced by the returned
			// entries.
			jVarClient jVarClientEditableFieldDetails = editableFieldDetailsConverterObj.toJVarClient(editableFieldDetails);

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;

			// Get the user SMS
			loadUserSMS(responseDetails);

			// A failed user-context load returns early; the finally block still calls
			// operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation Initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// Recorded when the operation hook fails; the subroutine is skipped.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine " + "T24InflowServiceImpl.getT24EditableFieldDetails" + " with params : " + jVarClientAppOrVersionName.toString() + "," + jVarClientIsEnq.toString() + "," + jVarClientEditableFieldDetails.toString() + "," + jVarResponseDetails.toString());

			// Four positional arguments: name, flag, field details holder and response holder.
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getT24EditableFieldDetails", new Object[] { jVarClientAppOrVersionName, jVarClientIsEnq, jVarClientEditableFieldDetails, jVarResponseDetails });

			logMessage(Level.FINE, "Returned from " + "T24InflowServiceImpl.getT24EditableFieldDetails" + " with params : " + jVarClientAppOrVersionName.toString() + "," + jVarClientIsEnq.toString() + "," + jVarClientEditableFieldDetails.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user from T24
			signOffUser(responseDetails);

			// Clearing the list passed to store new output
			if (editableFieldDetails != null)
				editableFieldDetails.clear();

			// A null list is not cleared and is passed through as null.
			editableFieldDetailsConverterObj.fromJVarClient(editableFieldDetails, jVarClientEditableFieldDetails);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();

			// Copies the subroutine's messages into the caller's ResponseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterType = null, errorCode = null;
			// Example: a nest-level failure while converting editableFieldDetails before the call
			// reports 'Input' with EB-INVALID.REQUEST.
			if (!requestCheck) {
				parameterType = "Input";
				errorCode = "EB-INVALID.REQUEST";

			} else {
				parameterType = "Output";

				errorCode = "EB-INVALID.RESPONSE";

			}
			String responseDetailsResponseText = "Failed to convert '" + parameterType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// This return does not skip the finally block.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				// Session is logged off
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Session is killed

				if (retryAttempt < 1) { // Only one retry attempt is enough
					// Retry path: discard the runtime, count the attempt, force re-initialisation
					// and reset the response before re-running.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The same list and response objects are passed, so they receive the retried
					// call's results.
					getT24EditableFieldDetails(appOrVersionName, isEnq, editableFieldDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				// Runtime is stopped
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				// Database Runtime Exception
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				if (retryAttempt < 1) { // Only one retry attempt is enough
					// Lock-manager failures follow the same single-retry path.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getT24EditableFieldDetails(appOrVersionName, isEnq, editableFieldDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				// Statement Exception Occurred
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				// Basic Exception Occurred
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// Session Expiration Exception
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				// Missing Subroutine Runtime Exception
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions keep the runtime for the next call.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs; a false result becomes a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup runs only after the classified runtime failures.
			if (shouldCleanup) {
				reInitialise = true;
				// Clear TAFJ Client for re-use
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);

				}
			}

		}

	}




	@Override
	public void startSimpleRequest(String inflowName, String uniRef, List<Payload> payloadRequests,
			String reserved1, String reserved2,
			Payload payloadResponse, ResponseDetails responseDetails) {

		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the outer finally block.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// The inner try holds the work and the catches; the outer try exists only for its
			// finally block, which also runs after the catch blocks return.
			try {
				reInitialise();

				// Convert params
				jVarClient jVarClientInflowName = JVarClientUtils.getInstance().toJVar(inflowName);
				jVarClient jVarClientUniRef = JVarClientUtils.getInstance().toJVar(uniRef);

				PayloadConverter payloadRequestsConverterObj = new PayloadConverter();
				// payloadRequests is input only; it is never read back.
				jVarClient jVarClientPayloadRequests = payloadRequestsConverterObj.toJVarClient(payloadRequests);
				// reserved1 and reserved2 are forwarded unchanged and never read back.
				jVarClient jVarClientReserved1 = JVarClientUtils.getInstance().toJVar(reserved1);
				jVarClient jVarClientReserved2 = JVarClientUtils.getInstance().toJVar(reserved2);

				// A second converter instance handles the response payload, which is both sent and
				// refilled.
				PayloadConverter payloadResponseConverterObj = new PayloadConverter();
				jVarClient jVarClientPayloadResponse = payloadResponseConverterObj.toJVarClient(payloadResponse);

				jVarClient jVarResponseDetails = jVarClientFactory.get();

				// Inputs are converted; later nest-level errors concern outputs.
				requestCheck = true;
				loadUserSMS(responseDetails);

				// A failed user-context load returns early; the outer finally still runs.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;

				}

				// The subroutine is called only if the operation hook succeeds.
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.startSimpleRequest with params : " + jVarClientInflowName.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientReserved1.toString() + "," + jVarClientReserved2.toString() + ","
						+ jVarClientPayloadResponse.toString() + "," + jVarResponseDetails.toString());
				// Seven positional arguments in subroutine order.
				getRuntime(responseDetails).callJBC("T24InflowServiceImpl.startSimpleRequest", new Object[]{jVarClientInflowName, jVarClientUniRef, jVarClientPayloadRequests, jVarClientReserved1, jVarClientReserved2, jVarClientPayloadResponse, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24InflowServiceImpl.startSimpleRequest with params : " + jVarClientInflowName.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientReserved1.toString() + "," + jVarClientReserved2.toString() + ","
						+ jVarClientPayloadResponse.toString() + "," + jVarResponseDetails.toString());

				// The user context is cleared before reading outputs, unless a failure is already
				// recorded.
				signOffUser(responseDetails);

				// Convert responses to pojo

				payloadResponseConverterObj.fromJVarClient(payloadResponse, jVarClientPayloadResponse);
				// The response payload is written back in place above; the response details
				// follow.
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				// Explicit return on success; the outer finally block still follows.
				return;

			} catch (InvalidNestLevelException e) {
				// Conversion failed: before the call it is the request, afterwards the response
				String responseDetailsResponseText = ""; //$NON-NLS-1$
				// Defaults to the request code and switches to the response code when requestCheck
				// is set.
				String code="EB-INVALID.REQUEST";
				if(!requestCheck){
					responseDetailsResponseText = "Failed to convert 'Input' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
				}
				else{
					responseDetailsResponseText = "Failed to convert 'Output' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
					code="EB-INVALID.RESPONSE";
				}
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} catch (Exception ex) {
				// Runtime invocation errors; most of them mark the session for cleanup
				String responseDetailsResponseText = ""; //$NON-NLS-1$
				// Most branches keep this true so that the outer finally block discards the
				// runtime.
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					if (retryAttempt < 1) {
						// Retry path: discard the runtime, count the attempt and force
						// re-initialisation.
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// The retry passes the same payloadResponse, so the caller's object
						// reflects the retried call.
						startSimpleRequest(inflowName, uniRef, payloadRequests, reserved1, reserved2, payloadResponse, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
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
					if (retryAttempt < 1) {
						// Lock-manager failures get the same single retry.
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						startSimpleRequest(inflowName, uniRef, payloadRequests, reserved1, reserved2, payloadResponse, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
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
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Unclassified exceptions keep the runtime.
					shouldCleanup = false;
				}
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
				// The outer finally block still runs after this return.
				return;
			}
		} finally {
			// Runs after every path of the inner try, including its returns.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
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
	public void getOfsSchema(InflowSchema inflowSchema,
			ResponseDetails responseDetails) {

		//Generate a request as uuid for each request, use it during error handling.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		// Input or output attribution for nest-level conversion failures.
		boolean requestCheck = false;

		// Converter and holders are declared outside the try blocks and left null until assigned;
		// they are only read inside the inner try.
		InflowSchemaConverter InflowSchemaConverterObj = null;
		jVarClient jVarClientInflowSchema = null;
		
		ResponseDetailsConverter ResponseDetailsConverterObj = null;
		jVarClient jVarResponseDetails = null;
		

		// The outer try exists for the finally block; the inner try carries the catches.
		try {
			try {

				// Replaces a runtime discarded by an earlier failure.
				reInitialise();

				InflowSchemaConverterObj = new InflowSchemaConverter();
				// The schema is the only data parameter and is both input and output.
				jVarClientInflowSchema = InflowSchemaConverterObj.toJVarClient(inflowSchema);

				jVarResponseDetails = jVarClientFactory.get();
				
				// Inputs are converted; later nest-level errors concern outputs.
				requestCheck = true; 
				
				/*
				 * Load user SMS
				 */
				loadUserSMS(responseDetails);
				
				// An if/else-if chain takes the place of early returns: a user-context failure
				// skips both initialisation and the call.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
				} 
				
				else if (getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {

					logMessage(Level.FINE,
							"Calling T24 subroutine T24InflowServiceImpl.getOfsSchema with params : "
									+ jVarClientInflowSchema.toString() + ","
									+ jVarResponseDetails.toString());
					// Two positional arguments: schema holder and response holder.
					getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getOfsSchema",
							new Object[] { jVarClientInflowSchema, jVarResponseDetails });
					logMessage(Level.FINE,
							"Returned from T24InflowServiceImpl.getOfsSchema with params : "
									+ jVarClientInflowSchema.toString() + ","
									+ jVarResponseDetails.toString());
					
					/*
					 * Sign off user
					 */
					signOffUser(responseDetails);

					// The returned schema is written back into the caller's object.
					InflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);

					ResponseDetailsConverterObj = new ResponseDetailsConverter();
					ResponseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				}
				else {

					// Recorded when the operation hook fails; the subroutine is skipped.
					String responseDetailsResponseText = "Service operation initialisation failed";
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}

			} catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				// Before requestCheck flips the failure concerns the schema input, afterwards the
				// returned values.
				if(!requestCheck){
					parameterFailed="Input";
					code = "EB-INVALID.REQUEST";
				}else {
					parameterFailed="Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

			}

			catch (Exception ex) {

				String responseDetailsResponseText = "";
				// Most branches keep this true so that the finally block discards the runtime.
				shouldCleanup = true;

				if (ex instanceof SessionExpirationException) {

					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if (ex instanceof SessionLogoffException) {

					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if(ex instanceof SessionKilledException){
					
					if (retryAttempt < 1) {
						
						// Retry path: discard the runtime, count the attempt, force
						// re-initialisation and reset the response.
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// The same schema object is passed, so it receives the retried call's
						// result.
						this.getOfsSchema(inflowSchema, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
						
					} else {
						
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				}
				
				else if (ex instanceof StopRuntimeException) {

					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				
				else if (ex instanceof DatabaseRuntimeException) {
					
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));

				} 
				else if (ex instanceof LockManagerException) {
					
					if (retryAttempt < 1) {
						// Lock-manager failures get the same single retry.
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						this.getOfsSchema(inflowSchema, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
						
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}

				} 
				
				else if (ex instanceof StatementRuntimeException) {
					
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					
				}
				
				else if(ex instanceof BasicException){
					
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}

				else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
					
				}
				
				else if(ex instanceof MissingSubroutineRuntimeException){
					
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else {

					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
							+ " - Class : " + ex.getClass()
							+ " - Cause : " + ex.getCause()
							+ " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage()
							+ " - Stacktrace : "+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// Unclassified exceptions keep the runtime.
					shouldCleanup = false;//Resetting shouldCleanup flag for other than above exceptions
				}

				if (shouldCleanup){
					logMessage(Level.SEVERE,
							responseDetails.toString(), ex);
				}else{
					logMessage(Level.SEVERE,
							responseDetails.toString());
				}

				
			}
		}finally {
			
			// Runs after every path, including the retry frame.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Cleanup runs only after the classified runtime failures.
			if (shouldCleanup) {
				//Forcing re-initialisation on the next invocation
				reInitialise = true;
				//Cleaning up the session
				try{
					cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
			
		}
		
	}


/**
 * Inflow service implementation. The getPwdDetails operation converts the request,
 * calls the T24 subroutine, maps the response back, and handles failures, retries
 * and operation finalisation.
 */

	@Override
	public void getPwdDetails(String processName, List<String> activities, List<String> appOrVersionNames, List<String> uniqueNames, List<String> functions, ResponseDetails responseDetails) {
	
    	// Identifies this call in its responses and logs.
    	String uUId = UUID.randomUUID().toString();
    	
    	// A local flag named cleanup. The calls to cleanup() below still reach the method, because
    	// Java resolves method names separately from variables.
    	boolean cleanup = false;
    	// Input or output attribution for nest-level conversion failures.
    	boolean requestCheck = false;
    	
    	try { 
    		
    		// Replaces a runtime discarded by an earlier failure.
    		reInitialise();
    		
    		// Mapping the TAFJ Request attributes
    		jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);
		// processName is input only; the four lists are sent and then replaced with the returned
		// values.
		jVarClient jVarClientActivities = JVarClientUtils.getInstance().toJVar(activities);
		jVarClient jVarClientAppOrVersionNames = JVarClientUtils.getInstance().toJVar(appOrVersionNames);
		jVarClient jVarClientUniqueNames = JVarClientUtils.getInstance().toJVar(uniqueNames);
		jVarClient jVarClientFunctions = JVarClientUtils.getInstance().toJVar(functions);

    		
    		// Mapping the TAFJ Response attributes
		jVarClient jVarResponseDetails = jVarClientFactory.get();
		
    		// Inputs are converted; later nest-level errors concern outputs.
    		requestCheck = true;
    		
    		loadUserSMS(responseDetails);
    		// A failed user-context load returns early; the finally block still runs.
    		if (responseDetails.getReturnCode().equals("FAILURE")) {
    			responseDetails.getResponses()[0].setResponseInfo(uUId);
    			logMessage(Level.SEVERE, responseDetails.toString());
    			return;
    		}
    		
                // The subroutine is called only if the operation hook succeeds.
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                	String errorText = "Service operation initialisation failed";
                	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                	logMessage(Level.SEVERE, responseDetails.toString());
                	return;
                }
		
		// Calling the T24 subroutine
    		logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getPwdDetails with params : " + jVarClientProcessName.toString() + "," + jVarClientActivities.toString() + "," + jVarClientAppOrVersionNames.toString() + "," + jVarClientUniqueNames.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());
		// Six positional arguments in subroutine order.
		getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getPwdDetails", new Object[] {jVarClientProcessName, jVarClientActivities, jVarClientAppOrVersionNames, jVarClientUniqueNames, jVarClientFunctions, jVarResponseDetails});
		logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getPwdDetails with params : " + jVarClientProcessName.toString() + "," + jVarClientActivities.toString() + "," + jVarClientAppOrVersionNames.toString() + "," + jVarClientUniqueNames.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString()); 
		
		// The user context is cleared before reading outputs, unless a failure is already
		// recorded.
		signOffUser(responseDetails);
		
		// Response mapping
		if (activities != null) {
			// Each list is cleared before refilling. For example, activities [X] with a returned
			// value holding Y and Z ends as [Y, Z].
			activities.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientActivities, activities);
		if (appOrVersionNames != null) {
			appOrVersionNames.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientAppOrVersionNames, appOrVersionNames);
		if (uniqueNames != null) {
			uniqueNames.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientUniqueNames, uniqueNames);
		if (functions != null) {
			functions.clear();
		}
		JVarClientUtils.getInstance().getStringList(jVarClientFunctions, functions);
		ResponseDetailsConverter converter = new ResponseDetailsConverter();
		// Copies the subroutine's messages into the caller's ResponseDetails.
		converter.fromJVarClient(responseDetails, jVarResponseDetails);
		return;
		
    	} catch (InvalidNestLevelException nestEx) {
		    	String parameterFailed  = "";
		    	String code =  "";
		    	
		    	// Example: a nest-level failure while converting functions before the call reports
		    	// 'Input' with EB-INVALID.REQUEST.
		    	if (!requestCheck) {
		    		parameterFailed = "Input";
		    		code = "EB-INVALID.REQUEST";
		    	} else {
		    		parameterFailed = "Output";
		    		code = "EB-INVALID.RESPONSE";
		    	}	    	
		    	String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "+ nestEx.getMessage();
		    	responseDetails.addError(new Response(code, "FATAL_ERROR", errorText, uUId));
		    	logMessage(Level.SEVERE, responseDetails.toString()); 
		    	// The finally block still runs after this return.
		    	return; 
    	} catch (Exception e) {	
    		
    		String errorText = "";
    		
    		// Most branches keep this true so that the finally block discards the runtime.
    		cleanup = true;
		if (e instanceof SessionExpirationException) {
			errorText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof SessionLogoffException) {
			errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof SessionKilledException) {
			if (retryAttempt < 1) {
				// Clean up before re-trying with a new TAFJ session
				cleanup();
				// The attempt is counted after the runtime has been discarded and before
				// re-initialisation is forced.
				retryAttempt++;
				reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				// The same list objects are passed, so they receive the retried call's outputs.
				getPwdDetails(processName, activities, appOrVersionNames, uniqueNames, functions, responseDetails);
				// Reset flags after the retry
				cleanup = false;
				retryAttempt = 0;
			} else {
				errorText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorText, uUId));				
			}
		} else if (e instanceof StopRuntimeException) {
			errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof DatabaseRuntimeException) {
			errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof LockManagerException) {
			if (retryAttempt < 1) {
				// Clean up before re-trying with a new TAFJ session
				cleanup();
				// Lock-manager failures get the same single retry.
				retryAttempt++;
				reInitialise = true;
				logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				getPwdDetails(processName, activities, appOrVersionNames, uniqueNames, functions, responseDetails);
				// Reset flags after the retry
				cleanup = false;
				retryAttempt = 0;
			} else {
				errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorText, uUId));				
			}
		} else if (e instanceof StatementRuntimeException) {
			errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
		} else if (e instanceof BasicException) {
			errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else if (e instanceof MissingSubroutineRuntimeException) {
			errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));	    		
		} else {
			errorText = "Internal TAFJ error - " + "Exception : " + e + " - Class : " + e.getClass() + 
			" - Cause : " + e.getCause() + " - Message : " + e.getMessage() + 
			" - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
	    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
	    		// Unclassified exceptions keep the runtime.
	    		cleanup = false;
		}  
		
		if (cleanup) {
			logMessage(Level.SEVERE, responseDetails.toString(), e);
		} else {
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		
	} finally {
        	// Always runs; a false result adds a warning.
        	if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                	String errorText = "Error occured while executing operation finaliser, see log for more details";
                	responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorText, uUId));
                	logMessage(Level.WARNING, responseDetails.toString());
        	}
		// Cleanup runs only after the classified runtime failures.
		if (cleanup) {
			reInitialise = true;
			try {
				cleanup();
			} catch (Exception e) {
				logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",e);
			}
		}
	}
	
	}
	



	@Override
	public void getPwdNames(List<String> processNames, ResponseDetails responseDetails) {
		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Replaces a runtime discarded earlier before the conversions.
			reInitialise();

			// Parameter : ProcessNames
			jVarClient jVarClientProcessNames = JVarClientUtils.getInstance().toJVar(processNames);

			// Parameter : ResponseDetails
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// The process-name list has been sent as input; later nest-level errors concern
			// outputs.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed user-context load returns early; the finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// The subroutine is called only if the operation hook succeeds.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getPwdNames with params : " + jVarClientProcessNames.toString() + "," + jVarResponseDetails.toString());
			// Two positional arguments: process names holder and response holder.
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getPwdNames", new Object[]{jVarClientProcessNames, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getPwdNames with params : " + jVarClientProcessNames.toString() + "," + jVarResponseDetails.toString());
			
			// The user context is cleared before reading outputs, unless a failure is already
			// recorded.
			signOffUser(responseDetails);
			
			// Get back the parameter object : ProcessNames
			if(processNames != null){
				// Cleared so that only the returned names remain after refilling.
				processNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientProcessNames,processNames);

			// Populate the parameter object : ResponseDetails with results
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Copies the subroutine's messages into the caller's ResponseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}  catch (InvalidNestLevelException e) {
			String code = "";
			String desc = "";

			if (!requestCheck) {
				code = "EB-INVALID.REQUEST";
				desc = "Input";
			} else {
				code = "EB-INVALID.RESPONSE";
				desc = "Output";
			}

			// The exception name comes from the class, which gives the same text as the literal
			// used by the other operations.
			String responseDetailsResponseText = "Failed to convert '" + desc + "' parameters for T24 - " + InvalidNestLevelException.class.getSimpleName() + " : " + e.getMessage();

			responseDetails.addError(
					new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch(Exception ex){
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
				if(retryAttempt<1){
					// Retry path: discard the runtime, count the attempt, force re-initialisation
					// and reset the response.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The same list is passed, so it receives the retried call's names.
					getPwdNames(processNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
							new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException ){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException ){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException ) {
				if(retryAttempt<1){
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getPwdNames(processNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
							new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException ){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException ){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex + " - "
						+ "Class : " + ex.getClass() + " - " 
						+ "Cause : " + ex.getCause() + " - "
						+ "Message : " + ex.getMessage() + " - "
						+ "LocalizedMessage : " + ex.getLocalizedMessage() + " - " 
						+ "Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}

			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			// Always runs; a false result adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
			if(shouldCleanup){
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
    public void getApplications(
            List<String> applicationNames,
            ResponseDetails responseDetails) {

        // Identifies this call in its responses and logs.
        String uUId = UUID.randomUUID().toString();

        // Set by the generic catch; it drives cleanup in the finally block.
        boolean shouldCleanup = false;
        // succeed plays the requestCheck role: it says only that the inputs were converted, not
        // that the operation succeeded.
        boolean succeed = false;

        try {

            // Replaces a runtime discarded earlier before it is used.
            reInitialise();

            // The caller's list is sent as input and later replaced by the returned names.
            jVarClient jVarClientApplicationNames = JVarClientUtils.getInstance().toJVar(applicationNames);
            jVarClient jVarResponseDetails = jVarClientFactory.get(); // create a blank jVarClient object

            // input parameters converted; a later conversion failure concerns the output
            succeed = true;

            // Loads the user context unless retrieving the runtime already failed.
            loadUserSMS(responseDetails);

            // A failed user-context load returns early; the finally block still runs.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // The handler's operation hook must succeed before the subroutine is called.
            boolean result = this.getServiceHandler().operationInitialise( getRuntime(responseDetails), getRuntimeProperties());

            if (!result) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.getApplications with params : " + jVarClientApplicationNames.toString() + "," + jVarResponseDetails.toString());
            // Two positional arguments: application names holder and response holder.
            getRuntime(responseDetails).callJBC("T24InflowServiceImpl.getApplications", new Object[] {jVarClientApplicationNames, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24InflowServiceImpl.getApplications with params : " + jVarClientApplicationNames.toString() + "," + jVarResponseDetails.toString());


            // The user context is cleared before reading outputs, unless a failure is already
            // recorded.
            signOffUser(responseDetails);

            if( applicationNames != null) {
                // Cleared so that only the returned names remain.
                applicationNames.clear();
            }
            JVarClientUtils.getInstance().getStringList(jVarClientApplicationNames, applicationNames);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Populate the 'out' parameters
            responseDetailsConverterObj.fromJVarClient( responseDetails, jVarResponseDetails );


        }
        catch (InvalidNestLevelException e) {
            String parameter;
            String errorCode;
            // Example: a nest-level failure while reading the returned names happens after succeed
            // is set, so it reports 'Output' with EB-INVALID.RESPONSE.
            if (! succeed) {
                parameter = "Input";
                errorCode="EB-INVALID.REQUEST";
            }else{
                parameter = "Output";
                errorCode="EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '"+ parameter + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            // This is Exception not Throwable !!!
            String responseDetailsResponseText = "";
            // Most branches keep this true so that the finally block discards the runtime.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    // Retry path: discard the runtime, count the attempt and force
                    // re-initialisation.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The same list is passed, so it receives the retried call's names.
                    getApplications(applicationNames, responseDetails);
                    // reset it back
                    shouldCleanup = false; // no need to clean up again
                    retryAttempt = 0; // reset it so that the next call starts at 0
                } else {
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
                if (retryAttempt < 1) {
                    // Lock-manager failures get the same single retry.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getApplications(applicationNames, responseDetails);
                    // reset it back
                    shouldCleanup = false; // no need to clean up again
                    retryAttempt = 0; // reset it so that the next call starts at 0
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else {
                // Generic error message covering all
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unclassified exceptions keep the runtime.
                shouldCleanup = false; // no need to clean up
            }

            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }


        } finally {
            // Runs on every path; a false result adds a warning.
            boolean status = this.getServiceHandler().operationFinalise( getRuntime(responseDetails));

            if(!status) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Cleanup runs only after the classified runtime failures.
            if (shouldCleanup) {

                // Re-initialise TAFJ session so that it can be reused
                reInitialise = true;
                try {
                    cleanup();
                }catch(Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }



	
	@Override
	public void getVersions(List<String> versionNames, ResponseDetails responseDetails) {
		// Identifies this call in its responses and logs.
		final String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Replaces a runtime discarded earlier before it is used.
			reInitialise();
			// The caller's list is sent as input and later replaced by the returned names.
			jVarClient jVarClientVersionNames = JVarClientUtils.getInstance()
					.toJVar(versionNames);
			jVarClient jVarResponseDetails = jVarClientFactory
					.get();
			// Inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user-context load returns early; the finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The subroutine is called only if the operation hook succeeds.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.getVersions with params : "
							+ jVarClientVersionNames.toString() + ","
							+ jVarResponseDetails.toString());
			// Two positional arguments: version names holder and response holder.
			getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.getVersions",
					new Object[] { jVarClientVersionNames, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24InflowServiceImpl.getVersions with params : "
							+ jVarClientVersionNames.toString() + ","
							+ jVarResponseDetails.toString());
			// The user context is cleared before reading outputs, unless a failure is already
			// recorded.
			signOffUser(responseDetails);
			// Cleared so that only the returned names remain after refilling.
			if(versionNames != null) {
				versionNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(
					jVarClientVersionNames, versionNames);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
            // Before requestCheck flips the failure concerns the input list, afterwards the
            // returned values.
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
			final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " 
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", 
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The same list is passed, so it receives the retried call's names.
					this.getVersions(versionNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getVersions(versionNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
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
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs; a false result adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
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
	 * This Service operation supports Operation Initialise/Finalise callbacks
	 */
	@Override
	public void deleteAllInflows(String projectName, DeleteStatus deleteStatus, ResponseDetails responseDetails) {
		// Declared outside the try and assigned only after the inputs have converted.
		jVarClient jVarResponseDetails = null;
		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try{
			// Replaces a runtime discarded earlier before it is used.
			reInitialise();
			
			// Map each of the incoming request parameters to the corresponding TAFJ data model
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			// The converter instance is kept so the returned status can be written back with it.
			DeleteStatusConverter deleteStatusConverterObj = new DeleteStatusConverter();
			// deleteStatus is sent as input and overwritten with the subroutine's status
			// afterwards.
			jVarClient jVarClientDeleteStatus = deleteStatusConverterObj.toJVarClient(deleteStatus);
			jVarResponseDetails = jVarClientFactory.get();
			// Inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;
			
			// Marshall the request parameters for T24 execution
			loadUserSMS(responseDetails);
			// A failed user-context load returns early; the finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call operationInitialise callback handler
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				// Recorded when the operation hook fails; the subroutine is skipped.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the T24 operation, passing in the TAFJ data model
			logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.deleteAllInflows with params : " + jVarClientProjectName.toString() + "," + jVarClientDeleteStatus.toString() + "," +  jVarResponseDetails.toString());
			// Three positional arguments: project name, status holder and response holder.
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.deleteAllInflows", new Object[]{ jVarClientProjectName, jVarClientDeleteStatus, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24InflowServiceImpl.deleteAllInflows with params : " + jVarClientProjectName.toString() + "," + jVarClientDeleteStatus.toString() + "," +  jVarResponseDetails.toString());

			// Marshall the response from TAFJ
			signOffUser(responseDetails);
			// Map each of the TAFJ data model parameters to the corresponding response parameter data model
			deleteStatusConverterObj.fromJVarClient(deleteStatus, jVarClientDeleteStatus);
			// The status is written back in place above; the response details follow.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch( InvalidNestLevelException e ) {
			// Add errors for any conversion issues involving nested multivalue/subvalue data
			String parameterFailed = null;
			String code = null;
			// Before requestCheck flips the failure concerns the project name or status input,
			// afterwards the returned values.
			if( ! requestCheck ) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// The finally block still runs after this return.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			// Catch TAFJ/T24 exceptions and add appropriate service messages to the response
			if( ex instanceof SessionExpirationException ) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof SessionLogoffException ) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof SessionKilledException ) {
				if(retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The same status object is passed, so it reflects the retried call.
					deleteAllInflows(projectName, deleteStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if( ex instanceof StopRuntimeException ) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof DatabaseRuntimeException ) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof LockManagerException ) {
				if(retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					deleteAllInflows(projectName, deleteStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if( ex instanceof StatementRuntimeException ) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof BasicException ) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// The finally block still runs after this return.
			return;
		} finally {
			// Call the operationFinalise callback handler
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// Reached when operationFinalise returns false, on any path.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup runs only after the classified runtime failures.
			if(shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/*
	 * Converts the inputs, calls the T24 subroutine, handles failures with an
	 * optional single retry, and finalises the operation.
	 */
	@Override
	public void createInflowFromXML(InflowProjectDetails inflowProjectDetails,
			List<InflowDesignAsXml> inflowDesignsAsXml,
			List<InflowDesignAsXslt> inflowDesignsXslt,
			List<InflowSchema> inflowSchema, ResponseDetails responseDetails) {
		// Per-call id, used by the validation errors as well as by the later ones.
		String localGUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		// One text variable reused by every branch, including the finally block.
		String responseDetailsResponseText;
		// Check whether the mandatory field - inflowProjectDetails is supplied
		if (inflowProjectDetails == null || inflowProjectDetails.equals("")) {
			// Recorded when inflowProjectDetails is null. The three checks run independently, so
			// all missing fields are reported together.
			responseDetailsResponseText = "'inflowProjectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// Check whether the mandatory field - inflowDesignsAsXml is supplied
		if (inflowDesignsAsXml == null || inflowDesignsAsXml.size() == 0) {
			// A null or empty XML design list is rejected.
			responseDetailsResponseText = "'inflowDesignsAsXml' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// Check whether the mandatory field - inflowDesignsXslt is supplied
		if (inflowDesignsXslt == null || inflowDesignsXslt.size() == 0) {
			// The XSLT list is checked the same way; inflowSchema is not checked and may be null
			// or empty.
			responseDetailsResponseText = "'inflowDesignsXslt' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// Validation happens before the try, so returning here skips reInitialise, the user
		// context, operationInitialise and operationFinalise. The validation errors already carry
		// localGUId.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Input or output attribution for nest-level conversion failures.
		boolean requestCheck = false;
		try {

			// Runs only after validation has passed.
			reInitialise();
			// InflowProjectDetails converter
			InflowProjectDetailsConverter inflowProjectDetailsConverterObj = new InflowProjectDetailsConverter();
			// Project details and both design lists are input only; they are not read back.
			jVarClient jVarClientInflowProjectDetails = inflowProjectDetailsConverterObj
					.toJVarClient(inflowProjectDetails);

			// List<InflowDesignAsXml> converter
			InflowDesignAsXmlConverter inflowDesignsAsXmlConverterObj = new InflowDesignAsXmlConverter();
			jVarClient jVarClientInflowDesignsAsXml = inflowDesignsAsXmlConverterObj
					.toJVarClient(inflowDesignsAsXml);

			// List<InflowDesignAsXslt> converter
			InflowDesignAsXsltConverter inflowDesignsXsltConverterObj = new InflowDesignAsXsltConverter();
			jVarClient jVarClientInflowDesignsXslt = inflowDesignsXsltConverterObj
					.toJVarClient(inflowDesignsXslt);

			// inflowSchema converter
			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			// Here inflowSchema is a list of schemas, converted as a whole and later read back.
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj
					.toJVarClient(inflowSchema);

			// ResponseDetails holder
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;

			// load the user for the service
			loadUserSMS(responseDetails);
			// A failed user-context load returns early with the id on the first response; the
			// finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(localGUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// invoke the operation initialise
			boolean isOperationInitiliase = getServiceHandler()
					.operationInitialise(getRuntime(responseDetails),
							getRuntimeProperties());

			// The subroutine is skipped when the operation hook fails.
			if (!isOperationInitiliase) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed", localGUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// The subroutine then receives five positional arguments: project details, XML
			// designs, XSLT designs, schema list and response holder.
			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.createInflowFromXML"
					+ " with params : " + jVarClientInflowProjectDetails.toString() + ","
					+ jVarClientInflowDesignsAsXml.toString() + ","
					+ jVarClientInflowDesignsXslt.toString() + ","
					+ jVarClientInflowSchema.toString() + ","
					+ jVarResponseDetails.toString());
			// call the T24 Subroutine
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.createInflowFromXML", new Object[] {
					jVarClientInflowProjectDetails, jVarClientInflowDesignsAsXml,
					jVarClientInflowDesignsXslt, jVarClientInflowSchema,
					jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24InflowServiceImpl.createInflowFromXML"
					+ " with params : " + jVarClientInflowProjectDetails.toString() + ","
					+ jVarClientInflowDesignsAsXml.toString() + ","
					+ jVarClientInflowDesignsXslt.toString() + ","
					+ jVarClientInflowSchema.toString() + ","
					+ jVarResponseDetails.toString());

			// The user context is cleared before reading outputs, unless a failure is already
			// recorded.
			signOffUser(responseDetails);
			/*
			 * Convert the jVar values returned from the subroutine back to the
			 * Java objects of the output parameters.
			 */
			if (inflowSchema != null) {
				// Only the schema list is read back; it is cleared first so that it holds just the
				// returned schemas.
				inflowSchema.clear();
			}
			inflowSchemaConverterObj.fromJVarClient(inflowSchema,
					jVarClientInflowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
			// The finally block still runs after this return.
			return;

		} catch (InvalidNestLevelException e) {
			String type;
			String errCode;
			// Before requestCheck flips the failure concerns the inputs, afterwards the returned
			// schema list or response details.
			if (!requestCheck) {
				type = "Input";
				errCode = "EB-INVALID.REQUEST";
			} else {
				type = "Output";
				errCode = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + type
					+ "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errCode, "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// The finally block still runs after this return.
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				if (retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry runs the validation again, which passes again because the inputs
					// are unchanged.
					createInflowFromXML(inflowProjectDetails, inflowDesignsAsXml,
							inflowDesignsXslt, inflowSchema, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, localGUId));
				}

			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createInflowFromXML(inflowProjectDetails, inflowDesignsAsXml,
							inflowDesignsXslt, inflowSchema, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, localGUId));
				}

			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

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
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path after validation, including the retry frame.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, localGUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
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




	
	@Override
	public void updateInflow(String inflowName, String processName,
			List<String> inflowAttributes,
			List<T24FieldSourceDetails> t24FieldSourceDetails,
			List<FieldDetails> t24FieldDetails,
			List<FieldDetails> t24ResponseFieldDetails, String componentDetails,
			String apiDetails, InflowSchema inflowSchema,
			ResponseDetails responseDetails) {

		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		// Input or output attribution for nest-level conversion failures.
		boolean requestCheck = false;

		try {

			/** ReInitialise if relevant
			*/
			reInitialise();


			/** Prepare request data
			*/
			
			jVarClient jVarClientInflowName =  JVarClientUtils.getInstance().toJVar(inflowName );
			// Same parameter shape as createInflow; only the schema and the response details are
			// read back, so the other arguments are input only.
			jVarClient jVarClientProcessName =  JVarClientUtils.getInstance().toJVar(processName );
			jVarClient jVarClientInflowAttributes =  JVarClientUtils.getInstance().toJVar(inflowAttributes );
			// Each list gets its own converter; only the schema converter is used again after the
			// call.
			T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
			jVarClient jVarClientT24FieldSourceDetails = t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);
			FieldDetailsConverter t24FieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24FieldDetails = t24FieldDetailsConverterObj.toJVarClient(t24FieldDetails);
			FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
			jVarClient jVarClientT24ResponseFieldDetails = t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);
			jVarClient jVarClientComponentDetails =  JVarClientUtils.getInstance().toJVar(componentDetails );
			jVarClient jVarClientApiDetails =  JVarClientUtils.getInstance().toJVar(apiDetails );
			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			// The schema converter is kept for the reverse conversion.
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj.toJVarClient(inflowSchema);
			// Empty holder for the subroutine's messages.
			jVarClient jVarResponseDetails =   jVarClientFactory.get();

			/**
			 * Notify start of request
			 */
			requestCheck = true;
			// Loads the user context unless retrieving the runtime already failed.
			loadUserSMS(responseDetails);
			// A failed user-context load returns early; the finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// The subroutine is called only if the operation hook succeeds.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			/**
			 * Invoke target JBC 
			 */
			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.updateInflow with params : "+jVarClientInflowName.toString()+","+jVarClientProcessName.toString()+","+jVarClientInflowAttributes.toString()+","+jVarClientT24FieldSourceDetails.toString()+","+jVarClientT24FieldDetails.toString()+","+jVarClientT24ResponseFieldDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientApiDetails.toString()+","+jVarClientInflowSchema.toString()+","+jVarResponseDetails.toString());
			// Varargs call with ten arguments in subroutine order.
			this.getRuntime(responseDetails).callJBC(
					"T24InflowServiceImpl.updateInflow",
					jVarClientInflowName,jVarClientProcessName,jVarClientInflowAttributes,jVarClientT24FieldSourceDetails,jVarClientT24FieldDetails,jVarClientT24ResponseFieldDetails,jVarClientComponentDetails,jVarClientApiDetails,jVarClientInflowSchema,jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24InflowServiceImpl.updateInflow with params : "+jVarClientInflowName.toString()+","+jVarClientProcessName.toString()+","+jVarClientInflowAttributes.toString()+","+jVarClientT24FieldSourceDetails.toString()+","+jVarClientT24FieldDetails.toString()+","+jVarClientT24ResponseFieldDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientApiDetails.toString()+","+jVarClientInflowSchema.toString()+","+jVarResponseDetails.toString());

			/**
			 * Sign off if relevant
			 */
			 signOffUser(responseDetails);

			/** Translate the result
			 */
			 
			inflowSchemaConverterObj.fromJVarClient(inflowSchema,jVarClientInflowSchema);
			// The schema is written back in place above; the response details follow.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

		}catch (InvalidNestLevelException e) {
		
			String parameterFailed;
			String code;
			// Before requestCheck flips the failure concerns the inputs, afterwards the returned
			// values.
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// The finally block still runs after this return.
			return;

		}catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most branches keep this true so that the finally block discards the runtime.
			shouldCleanup = true;
			
			/** handle session expired exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.TIMEOUT.ERROR
			 *
			 */
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle session logoff exception
			 * EXCEPTION - EB-SESSION.LOGOFF.ERROR
			 *
			 */
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle session killed exception
			 * EXCEPTION - EB-SESSION.KILLED.ERROR
			 *
			 */
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The retry passes the caller's original arguments, so every input is
					// converted again.
					this.updateInflow(inflowName,processName,inflowAttributes,t24FieldSourceDetails,t24FieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle database runtime exception
			 * EXCEPTION - EB-DATABASE.RUNTIME.ERROR
			 *
			 */
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			/** handle lock manager exception
			 * EXCEPTION - EB-LOCK.MANAGER.ERROR
			 *
			 */
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					this.updateInflow(inflowName,processName,inflowAttributes,t24FieldSourceDetails,t24FieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}

			/** handle statement runtime exception
			 * EXCEPTION - EB-STATEMENT.RUNTIME.ERROR
			 *
			 */
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle basic exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.ERROR
			 *
			 */
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle API session expired exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.TIMEOUT.ERROR
			 *
			 */
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));

			/** handle missing subroutine runtime exception
			 * EXCEPTION - EB-OPERATION.INVOCATION.ERROR
			 *
			 */
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else {
				responseDetailsResponseText =  "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}

			/** log the error
			 *
			 */
			if (shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
			

		}finally {
			// Always runs; a false result adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs only after the classified runtime failures.
			if (shouldCleanup) {

				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}

			}
		}

	}



    
    
    
    @Override
    public void readInflowDetails(java.lang.String recordId,java.util.List<java.lang.String> processName,java.util.List<java.lang.String> inflowAttributes,java.util.List<com.fendenor.services.inflow.data.T24FieldSourceDetails> t24FieldSourceDetails,java.util.List<com.fendenor.services.inflow.data.FieldDetails> fieldDetails,java.util.List<com.fendenor.services.inflow.data.FieldDetails> t24ResponseFieldDetails,java.util.List<java.lang.String> componentDetails,java.util.List<java.lang.String> apiDetails,com.fendenor.services.inflow.data.InflowSchema inflowSchema,java.util.List<java.lang.String> pwActivities,java.util.List<java.lang.String> t24Objects,java.util.List<java.lang.String> functions,com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        
    	// Set by the generic catch; it drives cleanup in the finally block.
    	boolean shouldCleanup=false;
        // Input or output attribution for nest-level conversion failures.
        boolean requestCheck = false;
        // Identifies this call in its responses and logs.
        String uUId = UUID.randomUUID().toString();
        try {

            //Initialize service operation
        	reInitialise();  
        	
            // recordId is the only pure input; every list and the schema are both sent and read
            // back.
            jVarClient jVarClientRecordId = JVarClientUtils.getInstance().toJVar(recordId);

    
            jVarClient jVarClientProcessName = JVarClientUtils.getInstance().toJVar(processName);

    
            jVarClient jVarClientInflowAttributes = JVarClientUtils.getInstance().toJVar(inflowAttributes);

    
            // Each object list gets its own converter, which is reused for the reverse conversion.
            T24FieldSourceDetailsConverter t24FieldSourceDetailsConverterObj = new T24FieldSourceDetailsConverter();
            jVarClient jVarClientT24FieldSourceDetails =  t24FieldSourceDetailsConverterObj.toJVarClient(t24FieldSourceDetails);

    
            FieldDetailsConverter fieldDetailsConverterObj = new FieldDetailsConverter();
            jVarClient jVarClientFieldDetails =  fieldDetailsConverterObj.toJVarClient(fieldDetails);

    
            // The response field list has a converter separate from the request field list's.
            FieldDetailsConverter t24ResponseFieldDetailsConverterObj = new FieldDetailsConverter();
            jVarClient jVarClientT24ResponseFieldDetails =  t24ResponseFieldDetailsConverterObj.toJVarClient(t24ResponseFieldDetails);

    
            jVarClient jVarClientComponentDetails = JVarClientUtils.getInstance().toJVar(componentDetails);

    
            jVarClient jVarClientApiDetails = JVarClientUtils.getInstance().toJVar(apiDetails);

    
            InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
            // The schema converter is kept for the reverse conversion.
            jVarClient jVarClientInflowSchema =  inflowSchemaConverterObj.toJVarClient(inflowSchema);

    
            // Three lists beyond the readInflow set; each is both sent and read back.
            jVarClient jVarClientPwActivities = JVarClientUtils.getInstance().toJVar(pwActivities);

    
            jVarClient jVarClientT24Objects = JVarClientUtils.getInstance().toJVar(t24Objects);

    
            jVarClient jVarClientFunctions = JVarClientUtils.getInstance().toJVar(functions);

            
            // Empty holder for the subroutine's messages.
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            
            // Inputs are converted; later nest-level errors concern outputs.
            requestCheck = true;  
            //If required, user SMS settings should be executed here

            loadUserSMS(responseDetails);
            // The success path is nested in this if; the else branch at the end tags the first
            // response with the id.
            if(!responseDetails.getReturnCode().equals("FAILURE")){

                // Initialize operation
                if(! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    // Recorded when the operation hook fails; the early return still runs the
                    // finally block.
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                //Calling TAFJ subroutine for T24 Implementation
                logMessage(java.util.logging.Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.readInflowDetails with params : " + "" + jVarClientRecordId.toString() + "," + jVarClientProcessName.toString() + "," + jVarClientInflowAttributes.toString() + "," + jVarClientT24FieldSourceDetails.toString() + "," + jVarClientFieldDetails.toString() + "," + jVarClientT24ResponseFieldDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientApiDetails.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarClientPwActivities.toString() + "," + jVarClientT24Objects.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());
    		    // Thirteen positional arguments in subroutine order.
    		    getRuntime(responseDetails).callJBC("T24InflowServiceImpl.readInflowDetails", new Object[] {jVarClientRecordId, jVarClientProcessName, jVarClientInflowAttributes, jVarClientT24FieldSourceDetails, jVarClientFieldDetails, jVarClientT24ResponseFieldDetails, jVarClientComponentDetails, jVarClientApiDetails, jVarClientInflowSchema, jVarClientPwActivities, jVarClientT24Objects, jVarClientFunctions, jVarResponseDetails });
		    	logMessage(java.util.logging.Level.FINE, "Returned from T24InflowServiceImpl.readInflowDetails with params : " + "" + jVarClientRecordId.toString() + "," + jVarClientProcessName.toString() + "," + jVarClientInflowAttributes.toString() + "," + jVarClientT24FieldSourceDetails.toString() + "," + jVarClientFieldDetails.toString() + "," + jVarClientT24ResponseFieldDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientApiDetails.toString() + "," + jVarClientInflowSchema.toString() + "," + jVarClientPwActivities.toString() + "," + jVarClientT24Objects.toString() + "," + jVarClientFunctions.toString() + "," + jVarResponseDetails.toString());

                //Implementation to signoff the user.
                signOffUser(responseDetails);

                // Each output list is cleared, then refilled, so only returned entries remain.
                if (processName != null) {
                        processName.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientProcessName, processName);
                if (inflowAttributes != null) {
                        inflowAttributes.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientInflowAttributes, inflowAttributes);
                if (t24FieldSourceDetails != null) {
                        t24FieldSourceDetails.clear();
                    }
                // Object lists use their converters' fromJVarClient instead of getStringList.
                t24FieldSourceDetailsConverterObj.fromJVarClient(t24FieldSourceDetails, jVarClientT24FieldSourceDetails);
                if (fieldDetails != null) {
                        fieldDetails.clear();
                    }
                fieldDetailsConverterObj.fromJVarClient(fieldDetails, jVarClientFieldDetails);
                if (t24ResponseFieldDetails != null) {
                        t24ResponseFieldDetails.clear();
                    }
                t24ResponseFieldDetailsConverterObj.fromJVarClient(t24ResponseFieldDetails, jVarClientT24ResponseFieldDetails);
                if (componentDetails != null) {
                        componentDetails.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientComponentDetails, componentDetails);
                if (apiDetails != null) {
                        apiDetails.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientApiDetails, apiDetails);
                // The schema object is written back in place without clearing.
                inflowSchemaConverterObj.fromJVarClient(inflowSchema, jVarClientInflowSchema);
                if (pwActivities != null) {
                        pwActivities.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientPwActivities, pwActivities);
                if (t24Objects != null) {
                        t24Objects.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientT24Objects, t24Objects);
                if (functions != null) {
                        functions.clear();
                    }
                JVarClientUtils.getInstance().getStringList(jVarClientFunctions, functions);
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // Copies the subroutine's messages into the caller's ResponseDetails.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
 
            } else {
                // Reached when loadUserSMS recorded a failure.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
            }


            	
        } catch(InvalidNestLevelException e) {
            // Ternaries pick direction and code from requestCheck.
            String parameterFailed = (!requestCheck) ? "Input" : "Output";
            String code = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            // The finally block still runs after this return.
            return;
        } catch(Exception ex) {

            String responseDetailsResponseText  = "";
            // Most branches keep this true so that the finally block discards the runtime.
            shouldCleanup=true;

            // Fatal exceptions
            if (ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();  
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));

            } else if (ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage(); 
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));

            } else if (ex instanceof SessionKilledException){
                if (retryAttempt<1){
                   // Retry path: discard the runtime, count the attempt and force
                   // re-initialisation.
                   cleanup();
                   retryAttempt++;
                   reInitialise = true;
                   logMessage(Level.INFO, "Re-trying once...");
                   responseDetails.reset();  
                   // When the failure came from the subroutine call, no list has been cleared yet,
                   // so the retry sends the original inputs.
                   readInflowDetails(recordId,processName,inflowAttributes,t24FieldSourceDetails,fieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,pwActivities,t24Objects,functions,responseDetails);    
                   shouldCleanup=false;
                   retryAttempt=0;
                } else {
                   responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                }
            } else if (ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();  
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else if (ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof LockManagerException){
                if (retryAttempt<1){
                   // Lock-manager failures get the same single retry.
                   cleanup();
                   retryAttempt++;
                   reInitialise = true;
                   logMessage(Level.INFO, "Re-trying once...");
                   responseDetails.reset();  
                   readInflowDetails(recordId,processName,inflowAttributes,t24FieldSourceDetails,fieldDetails,t24ResponseFieldDetails,componentDetails,apiDetails,inflowSchema,pwActivities,t24Objects,functions,responseDetails);    
                   shouldCleanup=false;
                   retryAttempt=0;
                } else {
                   responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                }
            }else if (ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            }else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                // Unclassified exceptions keep the runtime.
                shouldCleanup=false;
            }
            if(shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());               
            }
        } finally {

            // Finalize service operation
            if(! getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                // Reached when operationFinalise returns false, on any path.
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            //Release Resources if there is a fatal error
            if(shouldCleanup){
                // Re-initialisation is requested before cleanup.
                reInitialise = true;
                try{
                    cleanup();
                }catch(Exception ex2){
                    logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex2);
                }             
            }
        }

    }











	/**
	 * Calls the T24 subroutine T24InflowServiceImpl.getEnrichments and copies
	 * its results back into resultValue and responseDetails. Session killed
	 * and lock manager failures are retried once after a cleanup.
	 */
	@Override
	public void getEnrichments(String processName, String activities,
			String appOrVersionNames, String selectedField,
			List<String> resultValue, ResponseDetails responseDetails) {
		// Identifies this call in its responses and logs.
		String uUId = UUID.randomUUID().toString();
		// The holders are declared before the try and assigned inside it.
		jVarClient jVarClientProcessName = null;
		jVarClient jVarClientActivities = null;
		jVarClient jVarClientAppOrVersionNames = null;
		jVarClient jVarClientSelectedField = null;
		jVarClient jVarClientResultValue = null;
		jVarClient jVarResponseDetails = null;
		// Set by the generic catch; it drives cleanup in the finally block.
		boolean shouldCleanup = false;
		// Input or output attribution for nest-level conversion failures.
		boolean requestCheck = false;

		try {
			// Replaces a runtime discarded earlier before it is used.
			reInitialise();

			// processName, activities, appOrVersionNames and selectedField are single strings sent
			// as input only.
			jVarClientProcessName = JVarClientUtils.getInstance().toJVar(
					processName);
			jVarClientActivities = JVarClientUtils.getInstance().toJVar(
					activities);
			jVarClientAppOrVersionNames = JVarClientUtils.getInstance().toJVar(
					appOrVersionNames);
			jVarClientSelectedField = JVarClientUtils.getInstance().toJVar(
					selectedField);
			// resultValue is the only data output; it is sent as input too.
			jVarClientResultValue = JVarClientUtils.getInstance().toJVar(
					resultValue);

			jVarResponseDetails = jVarClientFactory.get();

			// Inputs are converted; later nest-level errors concern outputs.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// An if/else-if chain: a user-context failure or a failed operation hook each records
			// an error and skips the call.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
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
				// Reached only after both checks pass; the log message is built before the level
				// check.
				logMessage(Level.FINE,
						"Calling T24 subroutine T24InflowServiceImpl.getEnrichments with params : "
								+ jVarClientProcessName.toString() + ","
								+ jVarClientActivities.toString() + ","
								+ jVarClientAppOrVersionNames.toString()
								+ "," + jVarClientSelectedField.toString()
								+ "," + jVarClientResultValue.toString() + ","
								+ jVarResponseDetails.toString());

				// Six positional arguments in subroutine order.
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

				// The user context is cleared before reading outputs, unless a failure is already
				// recorded.
				signOffUser(responseDetails);
				// Cleared so that only the returned values remain after refilling.
				if(resultValue!=null){
				resultValue.clear();
				}
				JVarClientUtils.getInstance().getStringList(jVarClientResultValue, resultValue);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// Copies the subroutine's messages into the caller's ResponseDetails.
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			// Ternaries pick direction and code from requestCheck.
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
			// Most branches keep this true so that the finally block discards the runtime.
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
				if (retryAttempt < 1) {
					// Retry path: discard the runtime, count the attempt and force
					// re-initialisation.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					responseDetails.reset();

					// The same result list is passed, so it receives the retried call's values.
					getEnrichments(processName, activities,
							appOrVersionNames, selectedField, resultValue,
							responseDetails);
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
				if (retryAttempt < 1) {
					// Lock-manager failures get the same single retry.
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
				// Unclassified exceptions keep the runtime.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {

			// Runs on every path; a false result adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup runs only after the classified runtime failures.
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
		// Must be set before operations so that loadUserContext receives a callback and
		// getServiceTenantContext can find a tenant.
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
		// returns null once this has run.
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
		// Warns on null or empty properties but continues; a null value is replaced by a new
		// RuntimeProperties.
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
		// getRuntime runs first, so in multi-tenant mode a tenant that cannot be initialised is
		// recorded before the user context is touched.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE"
				.equals(responseDetails.getReturnCode())) {
			// The handler loads the context only when no failure has been recorded, and reports
			// its own problems into responseDetails.
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}
	}

	/**
	 * Method to invoke generic callback implementation in respect of end user
	 * sign off
	 */
	private void signOffUser(ResponseDetails responseDetails)  {
		// Obtains the runtime again, which repeats the tenant check in multi-tenant mode.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE"
				.equals(responseDetails.getReturnCode())) {
			// Skipped when the response already reports a failure, so the context is only cleared
			// after a call without a recorded failure.
			getServiceHandler().clearUserContext(runtime, responseDetails);

		}

	}

	/**
	 * Method to set TAFJRuntime instance
	 *
	 * @param runtime
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		// Used by the constructors, initialise and initiliaseMultiTenant; operations read the
		// field through getRuntime.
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
		// Outside multi-tenant mode the stored runtime is returned unchanged. In multi-tenant mode
		// each call checks the caller's tenant and initialises it on first use, so every
		// getRuntime call in an operation repeats the check.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				// The tenant comes from the user context callback's user data.
				if (srvTenantContext != null) {
					if (!runtime
							.isTenantInitialized(srvTenantContext
									.getTenantId())) {
						// Only tenants the runtime reports as not initialised go through handler
						// initialisation.
						initiliaseMultiTenant(runtime, srvTenantContext,
								responseDetails);
					}
				} else {
					// A missing tenant context is recorded under the NULL_CONTEXT code with empty
					// texts; the runtime is still returned.
					responseDetails
							.addError(new Response(
									"NULL_CONTEXT",
									"",
									"",
									null));
				}
			} catch (Exception e) {
				// The exception message goes into the response-info slot instead of a request id.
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
		// Always returns the stored runtime, even after recording an error; callers check the
		// return code.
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
		// Logs the tenant id and the runtime's string form before initialising.
		logMessage(Level.INFO,
				"Initialising T24 for tenant ["
						+ srvTenantContext.getTenantId()
						+ "]"
						+ ", under TAF Runtime [" + (runtime).toString() + "]");
		// Initialises the handler for this tenant. On failure the runtime is finalised and an
		// error added, but the stored runtime is kept.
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
		// Stores the same runtime object that was passed in, whether or not initialisation
		// succeeded.
		setRuntime(runtime);
	}

	/**
	 * @param responseDetails
	 * @return
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		// Health checks bypass the handler and initialise the tenant directly on the runtime.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime
							.isTenantInitialized(srvTenantContext
									.getTenantId())) {
						// Initialises the runtime for this tenant only if it reports the tenant as
						// not yet initialised.
						runtime.init(srvTenantContext.getTenantId());
					}
					// Points the runtime at the caller's tenant for the check.
					runtime.setTenantId(srvTenantContext.getTenantId());

				} else {
					// Without a tenant context the tenant id is cleared, with no error recorded.
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				// Runtime errors during tenant setup are recorded so that healthCheck reports a
				// failure.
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
		// Returns the stored runtime whatever happened above.
		return runtime;
	}

	/**
	 * @param session
	 *            the session to set
	 */
	private void setSession(jSession session) {
		// Read only by initialise when choosing which runtime to obtain.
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
		// Finalises the given runtime first, then the stored one. When called through cleanup()
		// both are the same object, so finalise runs on it twice.
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Need to set this, so that it re-initiatlises the service.
		reInitialise = true;
		// The flag is already set before the stored runtime is finalised, so the next operation
		// re-initialises even if this fails.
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
		// Delegates with the stored runtime, which operations call on failure and before each
		// retry.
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
		// Does nothing while no runtime is stored.
		if (runtime != null) {
			logMessage(
					Level.FINE,
					"Releasing T24 TAFJ managed locks and closing connection...");
			// Locks are released before the connection is closed; exceptions from either call
			// reach the caller.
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
	 * Renders the throwable's stack trace into a string for inclusion in the response text.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	private ServiceTenantContext getServiceTenantContext() {
		// Returns null when no callback is set or it has no user data, which getRuntime reports as
		// NULL_CONTEXT.
		if (getUserContextCallBack() != null
				&& getUserContextCallBack().getUserData() != null)
			return getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		return null;
	}

}
