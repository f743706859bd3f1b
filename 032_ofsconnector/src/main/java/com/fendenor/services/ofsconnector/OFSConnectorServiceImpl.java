/*
 * Lets Java callers send an OFS request string to a jBC routine through a TAFJ runtime and get
 * back a filled response object plus a ResponseDetails record of errors and warnings. Constructors
 * obtain a runtime, bound to a session if one is given, and outside multi-tenant mode initialise
 * it through the TAFJServiceHandler. In multi-tenant mode that setup is deferred to getRuntime,
 * which initialises each tenant named by the UserContextCallBack. Each process call converts
 * inputs, loads the user context, calls the routine, signs off and converts outputs, with the
 * handler's operation finaliser run in a finally block. Session-killed and lock-manager failures
 * are retried once, and other TAFJ failures mark the runtime for cleanup and re-initialisation
 * through the shared reInitialise flag.
 */
package com.fendenor.services.ofsconnector;

import com.fendenor.services.ofsconnector.data.OFSConnResponse;
import com.fendenor.services.ofsconnector.data.converter.OFSConnResponseConverter;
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
 * Each instance holds one runtime, one handler and one set of properties. The reInitialise and
 * retryAttempt fields are plain instance state read and written by every call made on the same
 * instance, including the recursive retry calls.
 */
public class OFSConnectorServiceImpl
		implements OFSConnectorServiceAPI {

	/** The logger. */
	private static final Logger logger = Logger.getLogger(OFSConnectorServiceImpl.class.getName());

	/** The Local user callback */
	private UserContextCallBack userContextCallBack;

	/** The service handler that would be used internally */
	private TAFJServiceHandler serviceHandler;

	/** The service runtime properties */
	private RuntimeProperties runtimeProperties;

	/** The T24 jBASE runtime */
	private TAFJRuntime runtime;

	/** Flag specifying if the service needs to be re-initialised */
	private boolean reInitialise = false;

	/** TAFJ Session the session this service is associated with, if any */
	private jSession session = null;

	/** Retry attempt counter */
	private int retryAttempt = 0;

	/**
	 * Constructor which accepts RuntimeProperties
	 * 
	 * @param runtimeProperties the RuntimeProperties
	 */
	public OFSConnectorServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
		// Properties are stored first because initialise passes them to the handler. A null
		// argument is replaced by an empty RuntimeProperties, so later code never sees null here.
		setRuntimeProperties(runtimeProperties);

		// The handler must be in place before initialise, which reads it through
		// getServiceHandler. Outside multi-tenant mode, initialise throws RuntimeException when
		// the handler reports failure, so construction fails with it.
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	/**
	 * Constructor which accepts RuntimeProperties and a TAFJ session, using the default
	 * implementation of TAFJServiceHandler
	 * 
	 * @param runtimeProperties the RuntimeProperties
	 * @param session The TAFj session to associate this service with
	 */
	public OFSConnectorServiceImpl(RuntimeProperties runtimeProperties, jSession session)
			throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		// The session is stored before initialise so that getSession is non-null and the runtime
		// is obtained bound to this session rather than from the plain factory call.
		setSession(session);

		initialise();
	}

	/**
	 * Constructor which accepts RuntimeProperties and custom implementation of TAFJServiceHandler
	 * 
	 * @param runtimeProperties the RuntimeProperties
	 * @param serviceHandler the custom TAFJServiceHandler to be used
	 */
	public OFSConnectorServiceImpl(RuntimeProperties runtimeProperties,
			TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		// A null handler is not rejected: setServiceHandler logs a warning and substitutes
		// TAFJDefaultServiceHandlerImpl.
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Method which re-initialise the service
	 */
	private void reInitialise() {
		// Runs only in single-tenant mode and only when the flag was left true by a failed
		// initialise, a cleanup or a retry. In multi-tenant mode per-tenant setup happens lazily
		// in getRuntime instead.
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	/**
	 * initialises the service
	 */
	protected void initialise() {
		// get the T24 jBASE runtime, bound to the session if one is associated
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
				: TAFJRuntimeFactory.getTAFJRuntime(session);

		// In single-tenant mode the handler prepares the runtime once, here. A failure finalises
		// the runtime, leaves reInitialise true so the next process call tries again through
		// reInitialise, and throws.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {

				// initialisation failed. Perform clean up and abandon service
				logMessage(Level.SEVERE, "Failed to initialse OFSConnectorService");

				cleanup(runtime);

				reInitialise = true;

				throw new RuntimeException(
						"Failed to initialse OFSConnectorService, see logs for details");
			}

			// The flag is cleared and the runtime stored only after a successful handler
			// initialise, so a failed attempt never replaces the runtime already held in the
			// field.
			reInitialise = false;
			setRuntime(runtime);
		} else {
			// The runtime is stored without handler initialisation. Each tenant is set up later,
			// on first use, by getRuntime through initiliaseMultiTenant.
			logMessage(Level.INFO,
					"Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}
	}

	/**
	 * Constructor which accepts a TAFJRuntime and custom implementation of TAFJServiceHandler
	 * 
	 * @param runtime the T24 jBASE runtime
	 * @param serviceHandler the custom TAFJServiceHandler to be used
	 */
	public OFSConnectorServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		// This constructor is given a ready runtime and follows the same single-tenant and
		// multi-tenant split as initialise. Unlike initialise, it does not clean up on failure,
		// and it does not call setRuntimeProperties or setSession.
		setServiceHandler(serviceHandler);

		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {

				// initialisation failed, abandon service
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;

				throw new RuntimeException(
						"Failed to initialse IntegrationService, see logs for details");
			}

			reInitialise = false;
			setRuntime(runtime);
		} else {
			setRuntime(runtime);
		}
	}

	@Override
	public String getMetaData() {
		// The jVarClient is the routine's output parameter. When getRuntime has recorded a
		// FAILURE, the ResponseDetails text is written into it at position 1,1,1 instead, so a
		// string is returned in both cases.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new com.fendenor.soa.services.data.ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);


		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1,
					responseDetails.toString());
		} else {
			// The jBC routine fills jVarServiceMetaData in place, and its toString value becomes
			// the result.
			runtime.callJBC("OFSConnectorService.getMetaData",
					new Object[] {jVarServiceMetaData});
		}

		return jVarServiceMetaData.toString();
	}

	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		// Uses a separate lookup that initialises the tenant directly on the runtime and sets its
		// tenant id, instead of going through the handler as getRuntime does.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);

		// On failure, a response holding a single FAILURE detail is returned, with the error text
		// carried in the test name. The runtime's own health check is not called in this case.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE).testName("Retrieved runtime for health check, error="+responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder()
					.setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);			
			return response;
		}
		
		return localRuntime.healthCheck();		
	}
	
	@Override
	public void processOFSwithOFSSourceId(String ofsRequest, String ofsSourceId,
			OFSConnResponse ofsResponse, ResponseDetails responseDetails) {

		// A new random id is made for each call, including each retry, and attached to every
		// Response added during it, so the returned errors can be matched to log lines.
		String uUId = UUID.randomUUID().toString();
		// shouldCleanup decides whether the finally block finalises the runtime. requestCheck
		// becomes true once every input has been converted, so a later InvalidNestLevelException
		// is attributed to the output instead.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// If re-initialisation throws its plain RuntimeException, the exception falls through
			// to the catch-all branch below. That branch records EB-OPERATION.INVOCATION.ERROR and
			// leaves shouldCleanup false.
			reInitialise();

			// An InvalidNestLevelException raised while converting these inputs arrives with
			// requestCheck still false. It is then reported as EB-INVALID.REQUEST.
			jVarClient jVarClientOfsRequest = JVarClientUtils.getInstance().toJVar(ofsRequest);
			jVarClient jVarClientOfsSourceId = JVarClientUtils.getInstance().toJVar(ofsSourceId);

			OFSConnResponseConverter ofsResponseConverterObj = new OFSConnResponseConverter();
			jVarClient jVarClientOfsResponse = ofsResponseConverterObj.toJVarClient(ofsResponse);
					
			// An empty jVar receives the routine's own response details, which are copied into
			// responseDetails at the end.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// input conversion done, later conversion failures concern the output
			requestCheck = true;

			// loads and binds the user context
			loadUserSMS(responseDetails);
			// loadUserSMS first resolves the runtime, which in multi-tenant mode can add errors,
			// and then loads the user context. A FAILURE from either stops the call before any jBC
			// runs, and the first Response is tagged with this call's id. The finally block still
			// runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// call the local implementation of the operation
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			// The parameters are rendered before and after the call so that the FINE log shows
			// what the routine changed in place.
			logMessage(Level.FINE, "Calling T24 subroutine T24OFSConnectorServiceImpl.processOFSwithOFSSourceId" + 
																	   " with params : " + jVarClientOfsRequest.toString() + "," + 
																		                   jVarClientOfsSourceId.toString() + "," +
																						   jVarClientOfsResponse.toString() + "," +
																		                   jVarResponseDetails.toString());
			
			// The routine takes its arguments by position, as request, source id, response and
			// details, and writes its results into the last two jVars.
			getRuntime(responseDetails).callJBC("T24OFSConnectorServiceImpl.processOFSwithOFSSourceId",
					new Object[] { jVarClientOfsRequest, jVarClientOfsSourceId, jVarClientOfsResponse, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24OFSConnectorServiceImpl.processOFSwithOFSSourceId" + 
					   			   " with params : " + jVarClientOfsRequest.toString() + "," + 
					   				                   jVarClientOfsSourceId.toString() + "," +
		                                               jVarClientOfsResponse.toString() + "," +
		                                               jVarResponseDetails.toString());

			// sign user off
			signOffUser(responseDetails);
			// Results come back only through the caller's ofsResponse and responseDetails objects,
			// since the method returns nothing. A conversion failure here is reported as
			// EB-INVALID.RESPONSE.
			ofsResponseConverterObj.fromJVarClient(ofsResponse,jVarClientOfsResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// For example, a nest-level failure while converting ofsRequest leaves requestCheck
			// false, which gives "Input" and EB-INVALID.REQUEST. The same failure during the final
			// conversion gives "Output" and EB-INVALID.RESPONSE. In both cases no cleanup follows.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ exception branch below keeps this true. Only the catch-all branch and a
			// completed retry set it back to false.
			shouldCleanup = true;

			// Branches are tested in order and only the first matching type applies. Two different
			// SessionExpirationException types are handled: this imported one and the fully
			// qualified one further down, and both map to EB-OPERATION.INVOCATION.TIMEOUT.ERROR.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Trace: with retryAttempt at 0, the runtime is cleaned up, the counter goes to 1,
				// reInitialise becomes true and the whole call is repeated, re-initialising first.
				// If the retry is killed again it sees 1, so it records EB-SESSION.KILLED.ERROR
				// instead of recursing.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					// The same responseDetails object is reset and handed to the retry, which
					// writes its own outcome into it.
					responseDetails.reset();

					processOFSwithOFSSourceId(ofsRequest, ofsSourceId, ofsResponse, responseDetails);
					// The retry ran its own finally block, including any cleanup, so the outer
					// call skips cleanup. Resetting the counter to 0 lets a later top-level call
					// retry once again.
					shouldCleanup = false;
					// process and reset retry attempt
					retryAttempt = 0;

				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Lock-manager failures get the same single retry as killed sessions. A second
				// consecutive failure records EB-LOCK.MANAGER.ERROR and cleans up.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					responseDetails.reset();

					processOFSwithOFSSourceId(ofsRequest, ofsSourceId, ofsResponse, responseDetails);

					shouldCleanup = false;
					// process and reset retry attempt
					retryAttempt = 0;

				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Any other exception, including a RuntimeException from re-initialisation, is
				// reported with its class, cause, message and full stack trace in the response
				// text.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

				// For these exceptions the runtime is neither finalised nor marked for
				// re-initialisation, so the next call reuses it as it is.
				shouldCleanup = false;
			}
			// Cleanup cases log the exception object with the message. The catch-all case already
			// embeds the stack trace in the text, so it logs the text alone.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// call the local callback method to finalise the operation
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Setting the flag makes the next single-tenant call re-initialise the finalised
			// runtime. Cleanup errors are logged and not thrown, so they cannot replace the
			// method's normal return.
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
	public void processOFS(String ofsRequest, OFSConnResponse ofsResponse,
			ResponseDetails responseDetails) {

		// Follows the same sequence, error mapping and retry rules as processOFSwithOFSSourceId,
		// but without a source id parameter.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			jVarClient jVarClientOfsRequest = JVarClientUtils.getInstance().toJVar(ofsRequest);

			OFSConnResponseConverter ofsResponseConverterObj = new OFSConnResponseConverter();
			jVarClient jVarClientOfsResponse = ofsResponseConverterObj.toJVarClient(ofsResponse);
					
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// input conversion done, later conversion failures concern the output
			requestCheck = true;

			// loads and binds the user context
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// call the local implementation of the operation
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24OFSConnectorServiceImpl.processOFS" + 
																	   " with params : " + jVarClientOfsRequest.toString() + "," + 
		                                                                               jVarClientOfsResponse.toString() + "," +
		                                                                               jVarResponseDetails.toString());		
			// The routine is called with three positional arguments: request, response and
			// details.
			getRuntime(responseDetails).callJBC("T24OFSConnectorServiceImpl.processOFS",
					new Object[] { jVarClientOfsRequest, jVarClientOfsResponse, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24OFSConnectorServiceImpl.processOFS" + 
					   			   " with params : " + jVarClientOfsRequest.toString() + "," + 				                   
								                       jVarClientOfsResponse.toString() + "," +
								                       jVarResponseDetails.toString());
			

			// sign user off
			signOffUser(responseDetails);
			ofsResponseConverterObj.fromJVarClient(ofsResponse,jVarClientOfsResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
			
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
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Single retry as in processOFSwithOFSSourceId. The recursive call here is to
				// processOFS, so the counter only limits retries of the method that failed.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					responseDetails.reset();

					processOFS(ofsRequest, ofsResponse, responseDetails);
					shouldCleanup = false;
					// process and reset retry attempt
					retryAttempt = 0;

				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					responseDetails.reset();

					// After the retry returns, the outer finally still calls operationFinalise, so
					// the finaliser runs once for the failed attempt and once for the retry.
					processOFS(ofsRequest, ofsResponse, responseDetails); 
					shouldCleanup = false;
					// process and reset retry attempt
					retryAttempt = 0;

				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// call the local callback method to finalise the operation
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Same post-failure cleanup as in processOFSwithOFSSourceId, driven by shouldCleanup.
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
	 * @see OFSConnectorServiceAPI#setUserContextCallBack(UserContextCallBack)
	 */
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	/**
	 * Method which returns the currently set UserContextCallBack
	 * 
	 * @return UserContextCallBack the currently set UserContextCallBack, null if non is set
	 */
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}

	/**
	 * @see OFSConnectorServiceAPI#setServiceHandler(TAFJServiceHandler)
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// Because every constructor calls this method, the handler field is never null once
		// construction has finished.
		if (serviceHandler == null) {
			logMessage(Level.WARNING,
					"serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	/**
	 * Method which returns the currently set TAFJServiceHandler
	 * 
	 * @return TAFJServiceHandler the currently set TAFJServiceHandler
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}

	/**
	 * Method which sets the RuntimeProperties
	 * 
	 * @param runtimeProperties the RuntimeProperties
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// Null and empty properties both log a warning. Null is replaced by a new empty instance,
		// while an empty instance is kept as given.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties =
				runtimeProperties == null ? new RuntimeProperties() : runtimeProperties;
	}

	/**
	 * getRuntimeProperties
	 * 
	 * @return RuntimeProperties the current runtime properties
	 */
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Method which loads user details
	 * 
	 * @param responseDetails the ResponseDetails
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		// getRuntime runs first so that, in multi-tenant mode, a missing tenant context or a
		// failed tenant setup is recorded before the user context is loaded. The load is skipped
		// if either one is recorded.
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(),
					responseDetails);
		}
	}

	/**
	 * Method which signs the user off by clearing the user context
	 * 
	 * @param responseDetails the response details
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		// sign user off
		TAFJRuntime runtime = getRuntime(responseDetails);
		// The same FAILURE guard applies as in loadUserSMS. A FAILURE recorded earlier, including
		// by the routine's own processing, means the context is not cleared here.
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	/**
	 * Method which sets the TAFJRuntime
	 * 
	 * @param runtime the TAFJRuntime
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * Method which returns the currently set TAFJRuntime
	 * 
	 * @param responseDetails the response details
	 * @return TAFJRuntime the currently set runtime
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		// In single-tenant mode the stored runtime is returned with no checks. In multi-tenant
		// mode the tenant is taken from the user callback and initialised the first time
		// isTenantInitialized reports false for its id.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();

			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					// With no tenant context, an error with empty type and text is recorded, but
					// the stored runtime is still returned to the caller.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION",
						"FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment",
						e.getMessage()));

				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}

		return runtime;
	}

	/**
	 * Method which initialises a MT runtime
	 * 
	 * @param runtime the local TAFJRuntime to use
	 * @param srvTenantContext the tenant context
	 * @param responseDetails the ResponseDetails
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime,
			ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {

		logMessage(Level.INFO, "Initialising T24 for tenant ["
				+ srvTenantContext.getTenantId()
				+ "], under TAF Runtime ["
				+ runtime.toString()
				+ "]");

		// Tenant setup goes through the handler's three-argument initialise with the tenant
		// context. On failure the runtime is finalised and an error recorded, which callers see as
		// a FAILURE before they proceed.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			// initialisation failed. Perform clean up and report the error
			String errorMessage = "Failed to initialse OFSConnectorService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);

			cleanup(runtime);

			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION",
					"FATAL_ERROR",
					errorMessage, null));

		}

		// Called from getRuntime with the field's own runtime, so this stores the same reference
		// again, whether or not setup succeeded.
		setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, this lookup calls runtime.init directly and always sets the runtime's
	 * tenant id, using null when no tenant context is available.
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
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION",
						"FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment",
						e.getMessage()));

				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}

		return runtime;
	}

	/**
	 * Method which sets the associated TAFJ session
	 * 
	 * @param session the TAFJ session
	 */
	private void setSession(jSession session) {
		this.session = session;
	}

	/**
	 * getSession
	 * 
	 * @return jSession the associated TAFJ session
	 */
	private jSession getSession() {
		return session;
	}

	/**
	 * Method which performs a cleanup of specific runtime and local runtime
	 * 
	 * @param localRuntime the local runtime to clean
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// The given runtime is finalised first, then the one held in the field. When called
		// through cleanup(), both arguments refer to the same object. A false result from finalise
		// is only logged.
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}

		// Setting the flag makes the next single-tenant process call rebuild the runtime through
		// reInitialise.
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	/**
	 * Method which performs a clean up
	 */
	@Override
	public void cleanup() {
		// This public entry point is used by the retry branches and the finally blocks. It
		// finalises the stored runtime through the handler.
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * @see OFSConnectorServiceAPI#tidyUp()
	 */
	@Override
	public void tidyUp() throws Exception {
		// Does nothing when no runtime is stored. Otherwise locks are released before the
		// connection is closed, and any exception from either step propagates to the caller.
		if (runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}

	/**
	 * Method which logs a message to the currently set 'logger'
	 * 
	 * @param level the message level
	 * @param message the message to log
	 */
	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	/**
	 * Method which logs a message to the currently set 'logger'
	 * 
	 * @param level the message level
	 * @param message the message to log
	 * @param ex the exception log
	 */
	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}

	/**
	 * 
	 * @param t received throwable
	 * @return stakeTrace the received as a string
	 */
	private String getStakeTraceAsString(Throwable t) {
		// The stack trace is captured as a string so that it can be embedded in the response text
		// of the catch-all error branch.
		StringWriter stakeTraceWriter = new StringWriter();
		t.printStackTrace(new PrintWriter(stakeTraceWriter));
		return stakeTraceWriter.toString();
	}

	/**
	 * Method which returns a service tenant context
	 * 
	 * @return srvTenantContext the service tenant context
	 */
	private ServiceTenantContext getServiceTenantContext() {
		// Returns null when no callback is set or the callback has no user data. getRuntime treats
		// null as an error, while the health-check lookup treats it as meaning no tenant.
		ServiceTenantContext srvTenantContext = null;

		if ((getUserContextCallBack() != null)
				&& (getUserContextCallBack().getUserData() != null)) {
			srvTenantContext = getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		}

		return srvTenantContext;
	}

}
