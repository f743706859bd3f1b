package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.services.resourceprovider.data.Row;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.QueryDetailsConverter;
import com.fendenor.services.resourceprovider.data.converter.RowConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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

/**
 * Service class that wraps a T24 resource provider on top of a TAFJ runtime.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	private static final Logger logger = Logger
			.getLogger(ResourceProviderServiceImpl.class.getName());
	private UserContextCallBack userContextCallBack;
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	private boolean reInitialise = false;
	private jSession session = null;
	private int retryAttempt = 0;

	/**
	 * Creates the service with the default service handler.
	 * 
	 * @param runtimeProperties
	 * @throws RuntimeException
	 */
	public ResourceProviderServiceImpl(RuntimeProperties runtimeProperties)
			throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	/**
	 * Creates the service with the default service handler on the given
	 * session.
	 * 
	 * @param runtimeProperties
	 *            and jSession instance
	 * @throws RuntimeException
	 */
	public ResourceProviderServiceImpl(RuntimeProperties runtimeProperties,
			jSession session) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	/**
	 * Creates the service with the given service handler.
	 * 
	 * @param runtimeProperties
	 * @throws RuntimeException
	 */
	public ResourceProviderServiceImpl(RuntimeProperties runtimeProperties,
			TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	private void reInitialise() {
		// In multi-tenant mode initialisation happens per tenant, so a pending re-initialise is
		// left alone here.
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	protected void initialise() {
		// A runtime tied to the given session is used when one was supplied; otherwise a runtime
		// comes from the factory.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory
				.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			boolean isInitialise = getServiceHandler().initialise(runtime,
					getRuntimeProperties());
			if (!isInitialise) {
				logMessage(Level.SEVERE,
						"Failed to initialse ResourceProviderService");
				// On a failed initialise, the runtime is cleaned up and reInitialise is set before
				// throwing, so a later operation retries initialisation instead of using a
				// half-set-up runtime.
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException(
						"Failed to initialse ResourceProviderService, see logs for details");
			}
			// Only a successful initialise clears the flag and stores the runtime as the current
			// one.
			reInitialise = false;
			setRuntime(runtime);
		} else {
			logMessage(
					Level.INFO,
					"Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}
	}

	// Uses an already created runtime instead of obtaining one from the factory.
	public ResourceProviderServiceImpl(TAFJRuntime runtime,
			TAFJServiceHandler serviceHandler) {
		setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// Unlike the other constructors, runtime properties are never set on this path, so the
			// handler's initialise receives whatever getRuntimeProperties returns without them.
			boolean isInitialise = getServiceHandler().initialise(runtime,
					getRuntimeProperties());
			if (!isInitialise) {
				logMessage(Level.SEVERE,
						"Failed to initialse IntegrationService");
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

		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();// Used to keep
																// the
																// Response
																// Details

		TAFJRuntime runtime = getRuntime(responseDetails);

		// The call goes ahead even if obtaining the runtime failed; the failure is then written
		// into the first field of the returned meta data.
		runtime.callJBC(
				"ResourceProviderService.getMetaData",
				new Object[] { jVarServiceMetaData });

		// Report a failure to obtain the runtime in the returned meta data
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		}

		return jVarServiceMetaData.toString();
	}

	// //////////////////////////////// Health Check Functions
	// ////////////////////////////////////////

	/**
	 * Performs a health check on the TAFJ runtime of this service.
	 * 
	 * @return HealthCheckResponse
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();// Used to keep
																// the
																// Response
																// Details
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);

		// Report a failure to obtain the runtime as a failed health check
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails hcDetails = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE)
					.testName(
							"Retrieved runtime for health check, error="
									+ responseDetails.toString()).build();

			HealthCheck healthCheck = new HealthCheck.Builder()
					.setHealthcheckResource(
							"TODO:// {Update Component Name} Java API").build();

			healthCheck.addHealthCheckDetails(hcDetails);

			HealthCheckResponse healthCheckResponse = new HealthCheckResponse();
			healthCheckResponse.addHealthCheck(healthCheck);
			return healthCheckResponse;
		}

		// Reached only when obtaining the runtime succeeded; otherwise a single failed check that
		// carries the error text is returned.
		return localRuntime.healthCheck();
	}

	// //////////////////////////////// Operations /////////////////////////////
	/**
	 * Operation: doQuery
	 *
	 * Description: Runs a query through the T24 subroutine
	 * T24ResourceProviderServiceImpl.doQuery and converts the results back.
	 */
	@Override
	public void doQuery(T24InteractionContext interactionContext,
			QueryDetails queryDetails, List<String> columnNames,
			List<Row> rows, ResponseDetails responseDetails) {

		String responseDetailsResponseId = UUID.randomUUID().toString();
		String responseDetailsResponseText;

		boolean shouldCleanup = false;

		// Check mandatory fields
		if (interactionContext == null || interactionContext.equals("")) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, responseDetailsResponseId));
		}

		// The return code reflects any errors the caller already put into responseDetails, not
		// only the mandatory field check above, so a response that arrives as a failure stops
		// here.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try {

			// TAFJ Conditional Initialise
			reInitialise();

			/* Convert to Jvar */
			T24InteractionContextConverter convT24InteractionContext = new T24InteractionContextConverter();
			jVarClient jVarInteractionContext = convT24InteractionContext
					.toJVarClient(interactionContext);

			QueryDetailsConverter convQueryDetails = new QueryDetailsConverter();
			jVarClient jVarQueryDetails = convQueryDetails
					.toJVarClient(queryDetails);

			jVarClient jVarResponseDetails;
			jVarClient jVarColumnNames = JVarClientUtils.getInstance().toJVar(
					columnNames);

			RowConverter convRows = new RowConverter();
			jVarClient jVarRows = convRows.toJVarClient(rows);

			jVarResponseDetails = jVarClientFactory.get();
			// From here on, conversion failures count as output errors.
			requestCheck = true;

			// Steps to Load User SMS
			loadUserSMS(responseDetails);

			// Stop here if loading the user SMS failed
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The error added by the SMS load is tagged with this call's response id, so its
				// log entries can be matched to the request.
				responseDetails.getResponses()[0]
						.setResponseInfo(responseDetailsResponseId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			boolean isInitialise = getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties());
			if (!isInitialise) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed",
						responseDetailsResponseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.doQuery with params : "
							+ jVarInteractionContext.toString() + ","
							+ jVarQueryDetails.toString() + ","
							+ jVarColumnNames.toString() + ","
							+ jVarRows.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.doQuery",
					new Object[] { jVarInteractionContext, jVarQueryDetails,
							jVarColumnNames, jVarRows, jVarResponseDetails });
			// Logged at FINE because the message holds the full converted request and response
			// data.
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.doQuery with params : "
							+ jVarInteractionContext.toString() + ","
							+ jVarQueryDetails.toString() + ","
							+ jVarColumnNames.toString() + ","
							+ jVarRows.toString() + ","
							+ jVarResponseDetails.toString());

			// Sign Off the user

			signOffUser(responseDetails);

			// Convert back

			convT24InteractionContext.fromJVarClient(interactionContext,
					jVarInteractionContext);

			convQueryDetails.fromJVarClient(queryDetails,
					jVarQueryDetails);

			// The caller's lists are cleared and refilled in place, because the results go back
			// through these parameters rather than a return value.
			if (columnNames != null) {
				columnNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarColumnNames,
					columnNames);

			if (rows != null) {
				rows.clear();
			}
			convRows.fromJVarClient(rows, jVarRows);

			ResponseDetailsConverter convResponseDetails = new ResponseDetailsConverter();
			convResponseDetails.fromJVarClient(responseDetails,
					jVarResponseDetails);

		} catch (InvalidNestLevelException ine) {

			String paramType;
			String exceptionCode;
			// requestCheck turns true only after every input has been converted, so a nest level
			// failure before that point is reported as a bad request and one after it as a bad
			// response.
			if (!requestCheck) {
				exceptionCode = "EB-INVALID.REQUEST";
				paramType = "Input";
			} else {
				paramType = "Output";
				exceptionCode = "EB-INVALID.RESPONSE";
			}

			responseDetailsResponseText = "Failed to convert '"
					+ paramType
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ ine.getMessage();
			responseDetails.addError(new Response(exceptionCode,
					"FATAL_ERROR", responseDetailsResponseText,
					responseDetailsResponseId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {

			// Every branch below except the catch-all asks for cleanup of the session, so the next
			// call starts from a re-initialised runtime.
			responseDetailsResponseText = "";

			shouldCleanup = true;

			// Conditions to retry the whole operation once again
			// 1. Session Killed
			// 2. Lock Manager Exception
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionKilledException) {
				// Session killed, re-try once more
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Re-trying the operation from the scratch
					responseDetails.reset();
					// On a session kill, this re-runs the whole operation once on a fresh runtime;
					// retryAttempt caps this at one retry per failing call, and resetting
					// responseDetails first keeps errors from the failed attempt out of the
					// retried result.
					doQuery(interactionContext, queryDetails, columnNames, rows,
							responseDetails);
					// The recursive call has already done its own finalise and cleanup, so this
					// outer frame must not clean up again; retryAttempt returns to zero so the
					// next caller gets its own single retry.
					shouldCleanup = false;
					retryAttempt = 0;

				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText,
									responseDetailsResponseId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-STOP.RUNTIME.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								responseDetailsResponseId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						responseDetailsResponseId));
			} else if (ex instanceof LockManagerException) {
				// In case of Lock Manager Exception, re-try once more
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock manager failures get the same single retry as a killed session, with
					// the same reset and the same rule that the outer frame skips cleanup once the
					// retry has run.
					doQuery(interactionContext, queryDetails, columnNames, rows,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText,
							responseDetailsResponseId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								responseDetailsResponseId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error" + " - "
						+ "Exception : " + ex + " - " + "Class : "
						+ ex.getClass() + " - " + "Cause : " + ex.getCause()
						+ " - " + "Message : " + ex.getMessage() + " - "
						+ "LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - " + "Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								responseDetailsResponseId));
				// Unclassified exceptions record the full exception, cause and stack trace in the
				// response text but leave the session in place, so the next call does not
				// re-initialise.
				shouldCleanup = false;
			}
			// Cleanup cases log the exception object as well, while the catch-all case already
			// carries the stack trace in the message.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// This runs on every exit path, including the early returns after a failed user SMS
			// load or a failed operation initialise, so the finaliser is always paired with the
			// attempt.
			boolean isFinalise = getServiceHandler().operationFinalise(
					getRuntime(responseDetails));
			if (!isFinalise) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING", responseDetailsResponseText,
								responseDetailsResponseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Marking for re-initialisation before cleanup means the next operation builds a
				// new runtime even if cleanup itself throws, because that failure is only logged.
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

}
