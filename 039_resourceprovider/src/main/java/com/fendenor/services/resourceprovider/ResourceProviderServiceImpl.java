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
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter;
import com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter;
import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.converter.ChangedFieldConverter;
import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
import com.fendenor.services.resourceprovider.data.ViewContext;
import com.fendenor.services.resourceprovider.data.converter.CompanyMnemonicsForViewConverter;
import com.fendenor.services.resourceprovider.data.converter.ViewContextConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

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

		// Report a failure to obtain the runtime in the returned meta data
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			runtime.callJBC(
					"ResourceProviderService.getMetaData",
					new Object[] { jVarServiceMetaData });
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


/**
 * Wraps the TAFJ subroutine T24ResourceProviderServiceImpl.getResource. Caller objects are
 * converted to jVarClient values, the subroutine runs, and results are copied back into the same
 * objects. Errors are reported through responseDetails, not thrown.
 */

    /**
     * Set after a cleanup so the next reInitialise() call can rebuild session state. Both fields
     * are per-instance, so concurrent calls on one instance share them.
     */
    /**
     * Caps the session-killed and lock-manager retries at one recursive call. It is reset to 0
     * after the retry returns.
     */
    
  @Override
    @SuppressWarnings("unchecked")
    public void getResource(T24InteractionContext interactionContext,
                            Identifier resourceName,
                            Identifier id,
                            Identifier resourceState,
                            List<Field> fields,
                            List<FieldDefinitions> resourceFields,
                            ResponseDetails responseDetails) {
		
	
        // One identifier is attached to every Response added during this call, including the
        // retried call's own new one, so log lines can be matched to a request.
        String uUId = UUID.randomUUID().toString();
        // Stays false until all inputs are converted. The InvalidNestLevelException handler uses
        // it to tell an input conversion failure from an output one.
        boolean requestCheck = false;
        // When true, the finally block marks the session for re-initialisation and runs cleanup().
        boolean shouldCleanup = false;
        
        // Mandatory field(s) check
        
        if (interactionContext == null || interactionContext.equals("")) {
    		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
    		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    	}
        
        // Any earlier failure, including one already present in the caller's responseDetails,
        // stops the call before the runtime is touched. The finally block is not reached on this
        // path.
        if(responseDetails.getReturnCode().equals("FAILURE")){
	 		logMessage(Level.SEVERE, responseDetails.toString());
	 		return;
 		}
        
        try{
            // Initialise the operation
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
        
            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
        
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);
        
            IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
        
            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
        
            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
        
            jVarClient jVarResponseDetails = jVarClientFactory.get();        
            // From here on, a conversion failure is reported as an invalid response rather than an
            // invalid request.
            requestCheck = true;
			
			 // Load user SMS
			loadUserSMS(responseDetails);
			
			// Check SMS loading status
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response when it reported FAILURE. Its
				// first response is tagged with this call's identifier.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
            
            // A false result is reported as a fatal error. The finally block still runs the
            // finaliser on this and every later return.
            if (!getServiceHandler().operationInitialise(
                    getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
				
                   
            // Main flow
            logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientResourceState.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
            // Passes seven jVarClient values by reference. The subroutine may change any of them,
            // so the conversions below read them back afterwards.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getResource", jVarClientInteractionContext,jVarClientResourceName,jVarClientId,jVarClientResourceState,jVarClientFields,jVarClientResourceFields,jVarResponseDetails);
            logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientResourceState.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
				
            // Sign-off user SMS
            signOffUser(responseDetails);        
        
			// Copies the subroutine's output back into the caller's objects. The caller sees
			// results only through these in-place updates.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);

			idConverterObj.fromJVarClient(id, jVarClientId);

			resourceStateConverterObj.fromJVarClient(resourceState, jVarClientResourceState);

			// Refresh collections before populating

			if (fields != null) {
				// The list is emptied so converted entries replace the old ones instead of being
				// appended. A null list is passed through to the converter unchanged.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
            // Refresh collections before populating
            
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
        } // Context conversion failed
        catch(InvalidNestLevelException e){
        	// Reports input vs output by requestCheck. Example: a failure converting
        	// resourceFields gives "Input" and EB-INVALID.REQUEST. No cleanup is triggered.
        	String parameterFailed;
        	String code;
        	
        	if(!requestCheck) {
        		parameterFailed = "Input";
        		code = "EB-INVALID.REQUEST";
        	} else {
        		parameterFailed = "Output";
        		code = "EB-INVALID.RESPONSE";
        	}
        	String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
    		responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        } // Exception occurred
        catch (Exception ex) {
        	String responseDetailsResponseText = "";
        	// Most TAFJ runtime exceptions leave the session unusable, so cleanup is the default.
        	// The retry branches and the generic branch turn it off.
        	shouldCleanup = true;
                
        	// Toggle exception type
        
        	if(ex instanceof SessionExpirationException){
        		responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " +ex.getMessage(); 
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
           	} else if(ex instanceof SessionLogoffException){
        		responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof SessionKilledException){
        		// A killed session is retried once. It is cleaned, flagged for re-initialisation,
        		// and the whole operation is re-run with the same arguments after clearing
        		// responseDetails. The retried call runs its own finally and cleanup, so this
        		// frame skips cleanup.
        		if(retryAttempt < 1){
        			cleanup();
        			retryAttempt = retryAttempt + 1;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getResource(interactionContext, resourceName, id, resourceState, fields, resourceFields, responseDetails);
        			shouldCleanup = false; 
        			retryAttempt = 0;
        		} else {
        			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
        			responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		}
        	} else if(ex instanceof StopRuntimeException){
        		responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof DatabaseRuntimeException){
        		responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof LockManagerException){
        		// Same single retry as for a killed session. A second lock-manager failure inside
        		// the retry is reported as an error, because retryAttempt is then 1.
        		if(retryAttempt < 1){
        			cleanup();
        			retryAttempt = retryAttempt + 1;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getResource(interactionContext, resourceName, id, resourceState, fields, resourceFields, responseDetails);
        			shouldCleanup = false;
        			retryAttempt = 0;
        		} else {
        			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
        			responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		}
        	} else if(ex instanceof StatementRuntimeException){
        		responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof BasicException){
        		responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
        	} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
        		responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	} else if(ex instanceof MissingSubroutineRuntimeException){
        		responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        	}else {
        		// Any other exception is reported in full detail, including its stack trace, but
        		// the session is not cleaned up.
        		responseDetailsResponseText = "Internal TAFJ error - Exception : " +ex + " - Class : " + ex.getClass() + " - Cause : "+ ex.getCause() + 
                    " - Message : " + ex.getMessage() + " - LocalizedMessage : "+ ex.getLocalizedMessage() + " - Stacktrace : " +getStakeTraceAsString(ex);
        		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        		shouldCleanup = false;
        	}
        	// Log it
        	if(shouldCleanup){
        		logMessage(Level.SEVERE, responseDetails.toString(),ex);
        	}else{
        		logMessage(Level.SEVERE, responseDetails.toString());
        	}            
        } // Closing "catch(Exception ex)"  
        finally {        	
        	// Execute operation finaliser
        	if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
        		String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
        		responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
        		logMessage(Level.WARNING, responseDetails.toString());
        	}
        	if (shouldCleanup) {
        		// Set before cleanup so the next call re-initialises even if cleanup throws.
        		// Exceptions from cleanup are logged and never reach the caller.
        		reInitialise = true;
        		// Do cleanup
        		try {
        			cleanup();
        		} catch (Exception ex) {
        			logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
        		}
        	} 
        }
    }           
    

	/**
	 * This flag is set after a cleanup so that the next call rebuilds the session first.
	 */
	/**
	 * This counts retries already made for the current request. It is 0 whenever no retry is in
	 * progress.
	 */

	@Override
	public void inputResource(T24InteractionContext interactionContext, Identifier application,
			Identifier inputResourceID, List<Field> field, Identifier newState, ResponseDetails responseDetails) {
		// This id is attached to every error and warning produced by this call so that log entries
		// can be matched to the response.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Execute a simple check to ensure that required parameters are set.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// This also stops the call when the caller passes in responseDetails that already hold a
		// failure, not only when the check above fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			try {
				// This picks up the reInitialise flag that a previous cleanup or retry set on this
				// instance.
				reInitialise();
				// Convert the input parameters to JVarClient
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient jVarClientInteractionContext = interactionContextConverterObj
						.toJVarClient(interactionContext);
				IdentifierConverter applicationConverterObj = new IdentifierConverter();
				jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
				IdentifierConverter inputResourceIDConverterObj = new IdentifierConverter();
				jVarClient jVarClientInputResourceID = inputResourceIDConverterObj.toJVarClient(inputResourceID);
				FieldConverter fieldConverterObj = new FieldConverter();
				jVarClient jVarClientField = fieldConverterObj.toJVarClient(field);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// From this point a conversion failure is reported as EB-INVALID.RESPONSE instead
				// of EB-INVALID.REQUEST.
				requestCheck = true;
				// Load the user SMS
				this.loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// When loadUserSMS fails it is expected to have added at least one response;
					// that first response is tagged with this call's id.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if (!getServiceHandler().operationInitialise(this.getRuntime(responseDetails),
						this.getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// Calling the T24 inputResource subroutine `T24ResourceProviderServiceImpl.inputResource`
				logMessage(Level.FINE,
						"Calling T24 subroutine T24ResourceProviderServiceImpl.inputResource with params : "
								+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
								+ "," + jVarClientInputResourceID.toString() + "," + jVarClientField.toString() + ","
								+ jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
				this.getRuntime(responseDetails)
						.callJBC("T24ResourceProviderServiceImpl.inputResource", new Object[] {
								jVarClientInteractionContext, jVarClientApplication, jVarClientInputResourceID,
								jVarClientField, jVarClientNewState, jVarResponseDetails });
				logMessage(Level.FINE,
						"Returned from T24ResourceProviderServiceImpl.inputResource with params : "
								+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
								+ "," + jVarClientInputResourceID.toString() + "," + jVarClientField.toString() + ","
								+ jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
				// Sign-off comes before the output conversions. If a conversion then throws
				// InvalidNestLevelException, requestCheck is already true, so the error is
				// reported as an output failure.
				this.signOffUser(responseDetails);
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				inputResourceIDConverterObj.fromJVarClient(inputResourceID, jVarClientInputResourceID);
				// The list is emptied before conversion so the entries returned from T24 replace
				// the caller's entries instead of being appended to them. A null list is skipped
				// and passed through as null.
				if (field != null) {
					field.clear();
				}
				fieldConverterObj.fromJVarClient(field, jVarClientField);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
			catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				if (!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed
						+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				//Flag the session for cleanup.
				shouldCleanup = true;

				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					//Attempt to reinitialize & retry once.
					if (retryAttempt < 1) {
						this.cleanup();
						this.retryAttempt += 1;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The earlier failure's entries are dropped so the retried call decides
						// the final return code.
						responseDetails.reset();
						// Retry path: the session is cleaned up, reInitialise is set and the whole
						// operation runs again through a recursive call on the same inputs.
						// retryAttempt caps this at one extra call per outer request, so a second
						// SessionKilledException goes to the else branch instead of recursing
						// again.
						this.inputResource(interactionContext, application, inputResourceID, field, newState,
								responseDetails);
						// The nested call runs its own finally block, including its own finaliser
						// and cleanup. Clearing the flag here stops the outer finally from
						// cleaning up a second time.
						shouldCleanup = false;
						// Resetting the counter lets the next request on this instance retry once
						// again. The counter is an instance field, so calls running at the same
						// time on one instance share it.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						this.cleanup();
						this.retryAttempt += 1;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// This mirrors the SessionKilledException branch. The counter and
						// reInitialise are shared between both retry paths, so only one retry
						// happens per request whichever of the two errors occurs.
						this.inputResource(interactionContext, application, inputResourceID, field, newState,
								responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
							+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
							+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// An unclassified exception is reported with its full stack trace in the text
					// and does not trigger session cleanup. The session is only torn down for the
					// TAFJ exception types listed above.
					shouldCleanup = false;
				}

				//Log the exception, with a stacktrace when the session is cleaned up.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			}
		} catch (Throwable e) {
			//Rethrow the throwable; the finaliser and cleanup still run.
			throw (e);
		} finally {
			//Execute operation finaliser.
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			//Clean up the session. This is done after the finaliser has been executed.
			if (shouldCleanup) {
				// Cleanup runs after the finaliser so the finaliser still has a live runtime.
				// reInitialise makes the next call on this instance set the session up again. A
				// failure during cleanup is only logged, so it cannot hide the original error.
				this.reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


/**
 * Service implementation that converts Java request objects into jVarClient values, calls the T24
 * subroutine, and copies the results back into the same objects. This class keeps retry and
 * reinitialisation state in fields.
 */

    /**
     * Set after a session failure so the next reInitialise() call can rebuild the runtime before
     * any conversion happens.
     */
    /**
     * A single retry attempt on certain Exceptions.
     */

    /**
     * Reports all failures through responseDetails instead of throwing. The in/out arguments
     * interactionContext, application, id, fields, resourceFields and newState are overwritten
     * with the subroutine's output only on a successful call.
     */
    @Override
    public void inputResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {
        // One id per call, attached to every Response added here so log lines and errors can be
        // correlated.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Skips the whole call if the mandatory check above, or the caller, has already marked
        // responseDetails as FAILURE.
        if (!(responseDetails.getReturnCode().equals("FAILURE"))) {
            boolean requestCheck = false;
            try {
                reInitialise();
                T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                IdentifierConverter applicationConverterObj = new IdentifierConverter();
                jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
                IdentifierConverter idConverterObj = new IdentifierConverter();
                jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                FieldConverter fieldsConverterObj = new FieldConverter();
                jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
                FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
                jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
                IdentifierConverter newStateConverterObj = new IdentifierConverter();
                jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
                jVarClient jVarResponseDetails = jVarClientFactory.get();
                // Marks the boundary for the InvalidNestLevelException handler: before this line a
                // failure comes from converting input, after it from converting output.
                requestCheck = true;
                loadUserSMS(responseDetails);
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // Assumes loadUserSMS put at least one response in place when it reported
                    // FAILURE, since index 0 is read without a length check.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                } else {
                    if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                        logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceWithMetadata with params : "
                                + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
                        getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceWithMetadata", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
                        logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.inputResourceWithMetadata with params : "
                                + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
                        // The user is signed off before the output is converted back, so a
                        // conversion failure below still follows sign-off.
                        signOffUser(responseDetails);
                        interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
                        applicationConverterObj.fromJVarClient(application, jVarClientApplication);
                        idConverterObj.fromJVarClient(id, jVarClientId);
                        // The lists are cleared so the converter refills them with returned values
                        // instead of appending to the caller's input. A null list is passed
                        // through unchanged.
                        if (fields != null) {
                            fields.clear();
                        }
                        fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
                        if (resourceFields != null) {
                            resourceFields.clear();
                        }
                        resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
                        newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
                        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                        responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
                    } else {
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                        logMessage(Level.SEVERE, responseDetails.toString());
                    }
                }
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
                String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
            } catch (Exception ex) {
                String responseDetailsResponseText = "";
                // Assumed for every runtime failure below. The generic branch turns it off because
                // an unknown error is not treated as a broken session.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionKilledException) {
                    // retryAttempt and reInitialise are instance fields, so the retry budget is
                    // shared by every call on this object rather than held per request.
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // Retry by recursion: retryAttempt is 1 here, so a second
                        // SessionKilledException in the nested call takes the else branch instead
                        // of recursing again. The nested call runs its own finally and cleanup, so
                        // shouldCleanup is cleared afterwards to avoid a second cleanup in this
                        // frame.
                        inputResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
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
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // Same single retry as for a killed session: responseDetails was reset so
                        // the nested call starts with no errors, and retryAttempt returns to 0
                        // afterwards so the next request may retry again.
                        inputResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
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
                    // Unknown exceptions carry full detail and the stack trace in the response
                    // text, because they are logged without the exception object.
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    shouldCleanup = false;
                }
                // The exception itself is attached to the log only for the session-type failures
                // that also trigger cleanup.
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            } finally {
                // Runs on every path, including retries and failed conversion. Finaliser failure
                // is added only as a warning and does not change the main outcome.
                if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                    responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                    logMessage(Level.WARNING, responseDetails.toString());
                }
                // Forces the next call to reinitialise. Cleanup errors are logged and swallowed so
                // they cannot hide the response already built.
                if (shouldCleanup) {
                    reInitialise = true;
                    try {
                        cleanup();
                    } catch (Exception ex) {
                        logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                    }
                }
            }
        } else {
            logMessage(Level.SEVERE, responseDetails.toString());
        }
    }



	/**
	 * Instance state shared across calls: set after a session failure so the next call
	 * re-initialises the runtime, and used with the retry counter to allow at most one retry.
	 */
	
	@Override
	public void authoriseResource(
			T24InteractionContext interactionContext, 
			Identifier application,
			Identifier id, 
			List<Field> fields,
			Identifier newState, 
			ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false, shouldCleanup = false;
		// Missing context is recorded as an error and then caught by the return code check below,
		// which stops the call before any conversion.
		if(interactionContext == null || interactionContext.equals("")){
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		try{
			// Runs before any conversion so a session marked for cleanup by an earlier failure is
			// rebuilt first.
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			@SuppressWarnings("restriction")
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			
			// The response details start empty; T24 fills them in
			@SuppressWarnings("restriction")
			jVarClient jVarClientResponseDetails = jVarClientFactory.get();
			// From here on a conversion failure counts as a response problem, not a request
			// problem.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// The first response is stamped with this request's identifier so the failure can
				// be matched to the log.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The runtime must accept initialisation before the subroutine call; on refusal the
			// request ends here, but the finally block still runs the finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.authoriseResource with params : " + 
						jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + 
						jVarClientFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.authoriseResource", 
									new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarClientResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.authoriseResource with params : " + 
						jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + 
						jVarClientFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResponseDetails.toString());
			
			// The user is signed off before the results are copied back, so a failed conversion
			// after this point does not leave the session signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The list is emptied so the fields returned by T24 replace the input fields instead
			// of being appended to them.
			if(fields != null){
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
		}catch(InvalidNestLevelException e){							// Catching conversion exceptions during runtime
			String parameterFailed, code;
			// The flag tells which side failed to convert: before it is set, an input parameter;
			// after, the output copied back from T24.
			if(!requestCheck){
				parameterFailed = "Input"; code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output"; code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " 
													+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch(Exception ex){											// Catching runtime exceptions from TAFJ Framework
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException){
				// A killed session gets one retry: the session is cleaned up, re-initialisation
				// forced and the same request repeated with reset response details. The retry
				// counter stops a second failure from recursing again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The recursive call runs its own finally block, so this frame turns off
					// cleanup afterwards to avoid cleaning the fresh session a second time.
					this.authoriseResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					// The counter is instance state, so it is cleared once the retry returns;
					// otherwise the next request on this instance would get no retry.
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException){
				// A lock manager failure gets the same single retry as a killed session, with the
				// same counter and cleanup rules.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.authoriseResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up "
														+ "session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else{
				// Unknown failures carry the full exception detail and stack trace in the response
				// text, since no specific error code applies.
				responseDetailsResponseText =  "Internal TAFJ error - Exception : " + ex + " - Class : " +  ex.getClass() + " - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only for cleaned-up failures; the generic
			// branch already puts its stack trace in the text.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		}finally{
			// The finaliser runs on every path, including early returns, and a failure there is
			// only a warning so it does not hide the real result.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup failures are logged and swallowed so they cannot replace the response
			// already built; re-initialisation is still forced for the next call.
			if (shouldCleanup){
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
 * Adapts the service call onto a T24 subroutine call: converts each argument into a jVarClient,
 * calls the subroutine, then copies the results back into the same argument objects. The
 * reInitialise and retryAttempt fields are instance state shared by every call on this object.
 */


	@Override
	public void authoriseResourceWithMetadata(T24InteractionContext interactionContext,Identifier application,Identifier id,java.util.List<Field> fields,java.util.List<FieldDefinitions> resourceFields,Identifier newState, ResponseDetails responseDetails) {
		
		// One id is generated per call and attached to every Response this call adds, so all
		// errors and warnings of one request share it.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanUp = false;
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "\'interactionContext\' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any runtime work when the context check above, or any error already in
		// responseDetails, has set the return code to FAILURE.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells the InvalidNestLevelException handler whether conversion failed on the way in
		// (false) or on the way out (true).
		boolean requestCheck = false;
		try{
			// Runs on every call, including the retry, so a session marked for re-initialisation
			// is reset before the next T24 call.
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Input conversion done; a nest level failure from here on concerns the output
			requestCheck = true;
			// A FAILURE here is stamped with this call's id on its first response; the finally
			// block still runs operationFinalise.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,
						responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.authoriseResourceWithMetadata with params : "
							+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientResourceFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			// The subroutine fills the jVarClient arguments in place, so the order of this array
			// must match the subroutine's parameter order.
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.authoriseResourceWithMetadata", 
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.authoriseResourceWithMetadata with params : "
							+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientResourceFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());

			// Sign-off comes before copying results back, so a conversion error below is reported
			// as an Output failure after the session work is already done.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The caller's lists are emptied before refilling so that returned entries replace the
			// request entries rather than being appended after them. A null list is left as it is.
			if(fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if(resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}catch(InvalidNestLevelException e) {
			String parameterFailed, code;      
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";

			}else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert \'"+parameterFailed+"\' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,
					responseDetails.toString());
			
		}catch(Exception ex){
			// Every known TAFJ failure below marks the session for cleanup. Only the final generic
			// branch turns it off again.
			String responseDetailsResponseText = "";
			shouldCleanUp = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails
				.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

			}else if (ex instanceof SessionKilledException) {
				// A killed session is retried once. retryAttempt stays 1 during the nested call,
				// so a second kill there is reported instead of recursing again. The reset drops
				// any errors from the failed attempt before retrying.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					authoriseResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
					// The nested call ran its own finally block and cleanup, so this outer call
					// must not clean up again. Resetting retryAttempt lets later calls get their
					// own retry.
					shouldCleanUp = false;
					retryAttempt=0;
				}else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager failures use the same single-retry scheme as killed sessions.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					authoriseResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
					shouldCleanUp = false;
					retryAttempt=0;
				}else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}  else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails
				.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				// An unclassified exception gets the full detail and stack trace in the message,
				// and the session is kept rather than cleaned up.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
				shouldCleanUp = false;
			}
			// The exception is passed to the logger only when the session is being cleaned up. In
			// the generic case the stack trace is already part of the message.
			if (shouldCleanUp) {
				logMessage(Level.SEVERE,
						responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,
						responseDetails.toString());
			}

		}finally{
			// Runs on every path, including early returns and after a retry. A finaliser failure
			// is added only as a warning, so it does not turn a successful result into a failure.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Marks the runtime for re-initialisation before cleanup, so the next call resets the
			// session even if cleanup throws. Any cleanup error is only logged and never reaches
			// responseDetails.
			if (shouldCleanUp) {
				reInitialise = true;
				try {
					cleanup();
				}catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	

/**
 * Each call converts its inputs into jVarClient values, calls the T24 subroutine and maps the
 * values back into the same objects, so callers read results from the objects they passed in.
 * Errors are never thrown; they go into responseDetails. The retry fields are instance state and
 * are not guarded, so concurrent calls on one instance share them.
 */

    /**
     * Set whenever the session is cleaned up, so the next call starts a fresh runtime. Read by
     * reInitialise().
     */

    /**
     * Caps the retry on a killed session or a lock manager error at one nested call. Reset to 0
     * once that nested call returns, so the next failure can retry again.
     */

    /**
     * Calls the T24 subroutine T24ResourceProviderServiceImpl.deleteResource with the given
     * parameters and converts the results back into them.
     *
     * @param interactionContext
     * @param application
     * @param id
     * @param newState
     * @param responseDetails
     *
     */
    @Override
    public void deleteResource(T24InteractionContext interactionContext, Identifier application, Identifier id, Identifier newState,
            ResponseDetails responseDetails) {
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        // Both checks run before returning, so a caller missing both fields gets two
        // EB-MANDATORY.FIELD.MISSING errors in one response.
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'" + "interactionContext" + "' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (id == null || id.equals("")) {
            String responseDetailsResponseText = "'" + "id" + "' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // This also returns early if responseDetails was passed in already marked as failed. The
        // session and the T24 call are not touched then, and the finally block does not run.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        // Tells the InvalidNestLevelException handler which side failed. Before this is set, the
        // error is an input conversion error (EB-INVALID.REQUEST). After it, it is an output
        // conversion error (EB-INVALID.RESPONSE).
        boolean requestCheck = false;
        try {
            // Must run before any conversion or runtime use, so a session marked for cleanup by an
            // earlier call is rebuilt first.
            reInitialise();
            // Input 'interactionContext' parameter
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj
                    .toJVarClient(interactionContext);
            // Input 'application' parameter
            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClient jVarClientApplication = applicationConverterObj
                    .toJVarClient(application);
            // Input 'id' parameter
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);
            // Input 'newState' parameter
            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientNewState = newStateConverterObj
                    .toJVarClient(newState);
            // Output 'responseDetails' parameter
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Stamps the first response with this call's UUID, so the failure written by
                // loadUserSMS can be matched to the error responses of this call.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.deleteResource"
                    + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResource",
                    new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientNewState,
                        jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResource" + " with params : " + jVarClientInteractionContext.toString()
                    + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientNewState.toString() + ","
                    + jVarResponseDetails.toString());
            // Sign-off happens before the output conversion, so a conversion failure after this
            // point still leaves the user signed off.
            signOffUser(responseDetails);
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
            applicationConverterObj.fromJVarClient(application, jVarClientApplication);
            idConverterObj.fromJVarClient(id, jVarClientId);
            newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The output responseDetails is converted last. Errors the T24 subroutine returns are
            // merged into the caller's object after every other parameter has been copied back.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed = "";
            String code = "";
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24"
                    + " - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific failure below marks the session for cleanup. Only the generic
            // branch clears this flag, so an unknown exception leaves the session in place.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only the first killed session retries. The nested call has retryAttempt at 1, so
                // a second kill falls to the else branch and reports EB-SESSION.KILLED.ERROR.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call writes its own errors and runs its own finally, so cleanup
                    // is cleared here to keep the outer finally from cleaning the session the
                    // retry just used.
                    deleteResource(interactionContext, application, id, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors recorded so far are dropped, so the response shows only the outcome
                    // of the retried call.
                    responseDetails.reset();
                    deleteResource(interactionContext, application, id, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions carry the full class, cause and stack trace in the response
                // text, because no specific code identifies them.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
                        + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The exception with its stack trace is logged only for the session-related failures.
            // The generic branch already puts its stack trace into the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // This runs on every path after the try is entered, including the early returns inside
            // it, so the operation finaliser always pairs with the attempt. A finaliser failure is
            // added only as a warning and does not change the return code.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                        responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Set before cleanup is attempted, so the next call reinitialises even if cleanup
                // itself throws.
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
 * Bridges the service API to a TAFJ subroutine call. Each call converts the Java arguments into
 * jVarClient values, calls the subroutine, and then copies the results back into the same argument
 * objects. The instance keeps mutable state in reInitialise and retryAttempt, so one instance has
 * no guard against concurrent calls.
 */

    /**
     * Set after a session failure so that the next call rebuilds the runtime. It is consumed by
     * reInitialise(), which runs before any conversion.
     */
    // Number of retries already made for the current call

    /**
     * All arguments except interactionContext and id are in-out. On success they are overwritten
     * with the values the subroutine returns, and responseDetails collects every error and
     * warning. A killed session or a lock manager error is retried once by calling this method
     * again with the same arguments.
     */
    @Override
    public void deleteResource2(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {

        // One identifier per call, attached to every Response added below so that log lines and
        // returned errors can be matched up. A retry gets a new one.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        //Input validation for mandatory fields.
        if(interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if(id == null || id.equals("")) {
            String responseDetailsResponseText = "'id' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Both mandatory checks run before returning, so a caller missing both fields sees two
        // errors rather than one.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Records whether all inputs were converted. An InvalidNestLevelException thrown before
        // this point is reported as a bad request, and one thrown after it as a bad response.
        boolean requestCheck = false;
        try {
            // Must run before the converters and getRuntime, because a previous failed call may
            // have left the session marked for re-initialisation.
            reInitialise();

            jVarClient jVarClientInteractionContext;
            jVarClient jVarClientApplication;
            jVarClient jVarClientId;
            jVarClient jVarClientFields;
            jVarClient jVarClientResourceFields;
            jVarClient jVarClientNewState;
            jVarClient jVarResponseDetails;
            
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClientApplication = applicationConverterObj.toJVarClient(application);

            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClientId = idConverterObj.toJVarClient(id);

            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClientNewState = newStateConverterObj.toJVarClient(newState);
            
            jVarResponseDetails = jVarClientFactory.get();
            // Every conversion into jVarClient form has succeeded by this point. Later nest-level
            // failures can only come from converting the results back.
            requestCheck = true;

            loadUserSMS(responseDetails);
            // loadUserSMS reports failure through responseDetails rather than by throwing. The
            // first response is restamped with this call's identifier before returning.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // On this return and the one above, the finally block still calls operationFinalise,
            // so the finaliser runs even when initialisation failed.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.deleteResource2 with params : " +
                jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString()
            );
            // The subroutine receives the jVarClient objects in this exact order and may change
            // them in place. The order must match the subroutine's parameter list.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResource2", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResource2 with params : " +
                jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString()
            );

            // The user is signed off before the outputs are converted back. A conversion failure
            // after this point does not leave the user signed on.
            signOffUser(responseDetails);
            
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

            applicationConverterObj.fromJVarClient(application, jVarClientApplication);

            idConverterObj.fromJVarClient(id, jVarClientId);

            // The lists are cleared and then refilled from the subroutine's values, so they hold
            // only what came back. A null list is passed through to the converter unchanged.
            if(fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

            if(resourceFields != null) {
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

            newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
            
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            
        } catch (InvalidNestLevelException e) {
            String code;
            String parameterFailed;
            if(!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Assumes the session is unusable, so the finally block will clean it up and force
            // re-initialisation. Branches that retry successfully or hit an unrecognised exception
            // turn this back off.
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionKilledException) {
                // Allows only one retry. retryAttempt is still 1 inside the nested call, so a
                // second kill there is reported as an error instead of recursing again.
                if(retryAttempt < 1){
                    // The session is cleaned up and marked for re-initialisation before the nested
                    // call. That call's own reInitialise() then starts on a fresh runtime.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors gathered so far so that the caller sees only the outcome
                    // of the retry.
                    responseDetails.reset();
                    deleteResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                    // The nested call has already done its own cleanup and finalising. It is reset
                    // here so this outer call does not clean up a second time.
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
                }
            } else if(ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof LockManagerException) {
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    deleteResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if(ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - "
                                              + "Exception : " + ex + " - "
                                              + "Class : " + ex.getClass() + " - "
                                              + "Cause : " + ex.getCause() + " - "
                                              + "Message : " + ex.getMessage() + " - "
                                              + "LocalizedMessage : " + ex.getLocalizedMessage() + " - "
                                              + "Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // For an unknown exception type the session is kept and not cleaned up. The full
                // details, including the stack trace, already go into the response text.
                shouldCleanup = false;
            }
            // The exception object is passed to the logger only when the session is being cleaned
            // up. In the other case the details are already in the message.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path after validation, including the early returns, the exception
            // handlers and the outer call after a retry. A failing finaliser only adds a warning
            // and never overrides the result.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if(shouldCleanup) {
                // We set this to force re-initialise on the next call
                reInitialise = true;
                // A cleanup failure is logged and ignored so it cannot hide the response the
                // caller is already getting. reInitialise stays true either way.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }


	/**
	 * Indicates if the service should be re-initialised on the next call
	 */

	/**
	 * To keep track if re-trying once already, for certain runtime exceptions
	 * (SessionKilledException, LockManagerException etc.), the service can be
	 * retried once.
	 */

	/**
	 * @see com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#deleteResourceWithMetadata(com.fendenor.services.resourceprovider.data.T24InteractionContext,
	 *      com.fendenor.services.resourceprovider.data.Identifier,
	 *      com.fendenor.services.resourceprovider.data.Identifier, java.util.List,
	 *      com.fendenor.services.resourceprovider.data.Identifier,
	 *      com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void deleteResourceWithMetadata(final T24InteractionContext interactionContext,
			final Identifier application, final Identifier id, final List<FieldDefinitions> resourceFields,
			final Identifier newState, final ResponseDetails responseDetails) {
		// To build the error/warning/success messages
		String responseText;
		// Used for tagging responses
		String uUId = UUID.randomUUID().toString();
		// Whether the session should be cleaned up afterwards.
		boolean shouldCleanup = false;
		// Check the mandatory fields before converting
		if (interactionContext == null || interactionContext.equals("")) {
			// Errors are collected rather than returned straight away, so a request missing both
			// fields reports both.
			responseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
		if (id == null || id.equals("")) {
			responseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
		// Stop if any mandatory field is missing
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Flag for exception handling.
		boolean requestCheck = false;
		try {
			// Ensure any operation execution failure from last call will be
			// resolved at this point.
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);

			// Create output parameter
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on an InvalidNestLevelException is treated as a failure to convert the
			// output, so the catch reports EB-INVALID.RESPONSE instead of EB-INVALID.REQUEST.
			// Every input conversion must stay above this assignment.
			requestCheck = true;
			// Sign on the user.
			loadUserSMS(responseDetails);
			// If sign-on fails, the subroutine is not called. The first response created by
			// loadUserSMS has no response info of its own, so it is tagged with this request's
			// UUID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Add missing error code and text and log
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// Initialise the operation; fail gracefully if it cannot be initialised.
			else if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.deleteResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","
						+ jVarClientApplication.toString() + "," + jVarClientId.toString() + ","
						+ jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + ","
						+ jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.deleteResourceWithMetadata", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.deleteResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","
						+ jVarClientApplication.toString() + "," + jVarClientId.toString() + ","
						+ jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + ","
						+ jVarResponseDetails.toString());
				// Sign off the user.
				signOffUser(responseDetails);
				// Copy the returned values back into the parameters
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				idConverterObj.fromJVarClient(id, jVarClientId);
				// The returned field definitions replace the caller's list instead of being
				// appended to it. A null list is passed to the converter as it stands.
				if (resourceFields != null) {
					resourceFields.clear();
				}
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} else {
				// Initialisation failed, report the error
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} catch (InvalidNestLevelException e) {
			// Populate response details
			String parameterFailed;
			String code;
			// requestCheck is still false, so an input parameter could not be converted to its
			// runtime form.
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseText = "Failed to convert '"  + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// Need to cleanup session
			responseText = "";
			// Any exception from the runtime marks the session for cleanup by default. The
			// branches below clear this flag after a successful retry or for exceptions they do
			// not recognise.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Built in re-try functionality, which is only attempted once
				// for each request.
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails, which was reset just above, so
					// the caller sees only the outcome of the second attempt. The nested call runs
					// its own finally block, so operationFinalise runs once for it and again when
					// this call's finally block runs.
					deleteResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					// The nested call has already handled its own cleanup, so this frame must not
					// clean up again once it returns.
					shouldCleanup = false;
					// Setting the counter back to zero lets the next request retry once as well.
					// The nested call sees retryAttempt at 1, so a second SessionKilledException
					// or LockManagerException inside it stops the recursion.
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// Built in re-try functionality, which is only attempted once
				// for each request.
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					deleteResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				// Explicitly mapped to Internal Service Error.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				// Exceptions not listed above leave the session as it is. The log then records the
				// full stack trace text but does not pass the exception object to the logger.
				shouldCleanup = false;
			}
			if (shouldCleanup){
				// The exception object is passed to the logger only when the session is cleaned
				// up.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always call operation finalise after execution is complete or
			// initialise fails.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// We allow this to continue, it may not be disastrous
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Setting reInitialise makes the next call's reInitialise() rebuild the service
				// before anything else runs. A failure during cleanup is only logged, so it cannot
				// hide the response that has already been built.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// No need to record error response at this point.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	// ======================================================================== 
	// Class members implementation specific
	// ======================================================================== 


	// private variables used for re-try logic
	/**
	 * Stays 0 between calls; it is 1 only while a retry is running.
	 */
	
	// ======================================================================== 
	// Service Operations Implementation 
	// ======================================================================== 


	






@Override
public void reverseResource(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, Identifier newState, ResponseDetails responseDetails) {

		
		// One UUID tags every response of this call, including those of a retry, which makes its
		// own.
		String uUId = UUID.randomUUID().toString();
		boolean cleanup = false;
		
		

		
		
		
			


			
				// A null or blank context or id fails fast, before any session work or conversion
				// is done.
				if (interactionContext == null || interactionContext.equals("")) {
				String responseDetailsResponseText = "'interactionContext' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		
		
			
				if (id == null || id.equals("")) {
				String responseDetailsResponseText = "'id' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		
						
		
		// if there are failures in the response object already, skip the operation
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// False while inputs are being converted, true once the subroutine call stage is reached.
		boolean requestCheck = false;
		try {
			
			// re-init logic
			this.reInitialise();
			
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
		
			
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
		
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
		
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
		
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
		
			// This empty holder is filled by the subroutine and converted into responseDetails
			// afterwards.
			jVarClient jVarResponseDetails =  jVarClientFactory.get();
			
			// From here on an InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE); before it, as an input failure (EB-INVALID.REQUEST).
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response created by loadUserSMS is tagged with this call's UUID so
				// logs and the caller can be matched.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The jVarClient arguments are passed by reference to callJBC, so the same objects are
			// logged before and after to show what the subroutine changed.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.reverseResource with params : " +  jVarClientInteractionContext.toString() + "," +  jVarClientApplication.toString() + "," +  jVarClientId.toString() + "," +  jVarClientFields.toString() + "," +  jVarClientNewState.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResource", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.reverseResource with params : " +  jVarClientInteractionContext.toString() + "," +  jVarClientApplication.toString() + "," +  jVarClientId.toString() + "," +  jVarClientFields.toString() + "," +  jVarClientNewState.toString() + "," +  jVarResponseDetails.toString());
			this.signOffUser(responseDetails);
				
			// The converters write the values returned by the subroutine back into the caller's
			// objects in place, which is how this void method returns its results.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			
			
			
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			
			
			
			idConverterObj.fromJVarClient(id, jVarClientId);
			
			
			
			// The list is emptied before the converter refills it so the caller gets only the
			// fields returned by the subroutine, not the input ones as well.
			if (fields != null) fields.clear();
			
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			
			
			
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			
			
			
			
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				

		
	
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which side of the conversion failed, for example "Input" when
			// toJVarClient rejects a parameter.
			String parameterFailed = (!requestCheck ? "Input" : "Output");
			String code = (!requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE");
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			cleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				// one retry before failing
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The failed attempt's responses are cleared so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					// The recursive call shares this instance's retryAttempt and reInitialise
					// fields, so a second SessionKilledException inside it takes the else branch
					// and reports EB-SESSION.KILLED.ERROR instead of recursing again; the retry's
					// own errors land in the same responseDetails after reset.
					this.reverseResource(interactionContext, application, id, fields, newState, responseDetails);
					// The retry ran its own finally block, so this outer call must not clean up
					// the session a second time; retryAttempt is then returned to 0 so the next
					// request gets its own retry.
					cleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if(ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Current retry policy allows 1 immediate retry before failing
				
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single-retry rule as for a killed session: retryAttempt of 1 makes the
					// nested call's LockManagerException fall through to EB-LOCK.MANAGER.ERROR.
					this.reverseResource(interactionContext, application, id, fields, newState, responseDetails);
					cleanup = false;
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
			}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				cleanup = false;
			}
			// For session-level failures the exception itself is logged with the response; the
			// generic branch already put the stack trace into the response text.
			if (cleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every exit after the early validation return, including the returns
			// inside the try, and a failure is only added as a warning so the earlier outcome
			// stays intact.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only the handled TAFJ exceptions set cleanup; the generic branch clears it, so an
			// unknown error keeps the session and skips re-initialisation.
			if (cleanup) {
				//mark service for re-initialisation
				reInitialise = true;
				try {
					// A failure here is logged and swallowed so it cannot replace the response
					// already built.
					this.cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
		
		
	}
	



/**
 * Implementation of the service interface. Process overview:
 * 
 * 1. Check the mandatory input parameters.
 * 2. Convert the parameters to jVarClient instances for T24.
 * 3. Log the user on through SMS and do an operation callback to the
 *    TAFJServiceHandler. If either fails we skip the operation and return
 *    the responseDetails with the error.
 * 4. Use the TAFJRuntime to callJBC to the operation, then sign off the user.
 * 5. Convert the parameters from the jVarClient instances back to the required types.
 * 6. On session-level TAFJ errors the TAFJRuntime is cleaned up and re-initialised
 *    for the next call; killed sessions and lock manager errors are retried once.
 * 7. Do the operation finalise callback and return the responseDetails, which only
 *    contains the errors/warnings encountered during processing.
 */


	/**
	 * Set after a session-level failure; the next call, or the retry, rebuilds the runtime before
	 * use.
	 */

	/**
	 * Counts retries of the current request; it is above 0 only while a retry is running.
	 */

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reverseResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails) {

		// One UUID per attempt, attached to every response added here so the log lines for one
		// call can be tied together.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (id == null || id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Check our mandatory fields i.e the input for this operation
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			// Runs before any conversion, so a runtime marked by the previous call's cleanup or by
			// a retry is rebuilt before use.
			reInitialise();

			// Converting the types for T24
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			// Starts empty; T24 fills it with its own errors and warnings, which are merged into
			// responseDetails at the end.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Input conversion is done; later conversion failures concern the output.
			requestCheck = true;

			// Logging the user on in SMS if required
			loadUserSMS(responseDetails);
			// Check our context login
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The login failure response gets this call's UUID so it can be matched with the
				// other errors logged for the request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// The operation callback to the service. This allows the service to do
			// any per-operation initialisation it wants too before calling into T24.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	
			// Call into T24
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.reverseResourceWithMetadata" + " with " + "params" + " : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
			// Arguments are passed positionally and must match the subroutine's parameter order;
			// the jVarClient values are updated in place and read back below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResourceWithMetadata", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.reverseResourceWithMetadata" + " with " + "params" + " : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user.
			signOffUser(responseDetails);

			// Convert the parameters from T24 back to output parameters.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);

			if (fields != null) {
				// The lists are emptied in place before refilling, so the caller's list objects
				// receive only the values returned by T24, not the original entries plus the new
				// ones.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			// Null lists are not cleared and are passed to the converter as given.
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {

			String parameterFailed;
			String code;
			// requestCheck tells whether the nesting error came from converting the input or the
			// output, which selects EB-INVALID.REQUEST or EB-INVALID.RESPONSE.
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
		} catch (Exception ex) {

			// Map the exception to an error response; TAFJ session-level failures
			// mark the runtime for cleanup.
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry is a recursive call with the same arguments; retryAttempt is an
				// instance field, so at most one nested retry runs, and it is reset to 0 after the
				// retry so the next request may retry again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The failed attempt's errors are cleared first, so the caller sees only the
					// outcome of the retry.
					responseDetails.reset();
					reverseResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					// The nested call runs its own finally block, including cleanup if needed, so
					// this attempt must not clean up a second time.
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
				// Same single-retry rule as for a killed session: clean up, mark for
				// re-initialisation, clear the responses and call again once; a second lock
				// manager error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					reverseResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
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
				// Unrecognised exceptions are reported without cleanup, and the early return below
				// still runs the finally block, so operationFinalise is called either way.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		} finally {

			// The operation callback is used by the service to complete
			// its implementation of the operation. If we have an error
			// we report that as a warning back to the caller.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Clean up the runtime so it is re-initialised on the next call.
			if (shouldCleanup) {
				// The flag is set before cleanup so the next call re-initialises even when cleanup
				// throws.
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
 * Holds retry and re-initialisation state on the instance, so one call's failure changes how the
 * next call on this object starts.
 */

	/**
	 * Set after a session cleanup or before a retry, so that reInitialise() at the start of the
	 * next call can rebuild the session.
	 */
	/**
	 * Caps the retries for killed sessions and lock manager errors at one. It goes back to 0 after
	 * the retried call returns.
	 */
	
	@Override
	public void restoreResource(T24InteractionContext interactionContext,
			Identifier application, Identifier id, Identifier newState,
			ResponseDetails responseDetails) {
		// TAFJ correlation ID
	    String uUId = UUID.randomUUID().toString();
	    boolean shouldCleanup = false;
		// A missing context only records an error here. The FAILURE check below is what stops the
		// call.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";

			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		String returnCode = responseDetails.getReturnCode();

		// This return comes before the try block, so operationFinalise in the finally block does
		// not run for a rejected request.
		if (returnCode.equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Becomes true once all inputs are converted. A later InvalidNestLevelException is then
		// reported as an output conversion failure, not an input one.
		boolean requestCheck = false;

		try {
			reInitialise();

			// Create instance of converter object
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj
					.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj
					.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			loadUserSMS(responseDetails);

			// On failure this assumes loadUserSMS added at least one response, since it tags entry
			// 0 with the correlation ID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Adding jVar unique ID to the response
				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Returns from this point on still pass through the finally block, so
			// operationFinalise always runs after a failed initialise.
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.restoreResource"
							+ " with params : "
							+ jVarClientInteractionContext.toString()
							+ ","
							+ jVarClientApplication.toString()
							+ ","
							+ jVarClientId.toString()
							+ ","
							+ jVarClientNewState.toString()
							+ ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.restoreResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientNewState, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.restoreResource"
							+ " with params : "
							+ jVarClientInteractionContext.toString()
							+ ","
							+ jVarClientApplication.toString()
							+ ","
							+ jVarClientId.toString()
							+ ","
							+ jVarClientNewState.toString()
							+ ","
							+ jVarResponseDetails.toString());

			// The user is signed off before the converters copy results back into the caller's
			// objects. A conversion error after this point does not repeat the sign-off.
			signOffUser(responseDetails);

			// Extracting response converter object
			interactionContextConverterObj.fromJVarClient(interactionContext,
					jVarClientInteractionContext);
			applicationConverterObj
					.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
					responseDetails,
					jVarResponseDetails);

			// Exception handling from converter class
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// Uses requestCheck to tell whether conversion failed while building the request or
			// while reading the reply.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24 - "
					+ "InvalidNestLevelException : " + e.getMessage();

			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

			// TAFJ exception handling
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ exception leads to a session cleanup. Only the unrecognised
			// branch turns this off.
			shouldCleanup = true;
			// The instanceof checks run in order and the first match wins. Keep specific types
			// ahead of BasicException so their own error codes are not replaced by the generic
			// one.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// This is the first failure, so clean up, reset the response and run the whole
				// operation again with the same arguments. The nested call does its own cleanup
				// and finalise, so this level skips cleanup afterwards. operationFinalise
				// therefore runs once per level.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears errors from the failed attempt so that only the retry's outcome is
					// reported.
					responseDetails.reset();
					restoreResource(interactionContext, application, id, newState,
							responseDetails);
					shouldCleanup = false;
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
				// Lock manager errors get the same single retry as killed sessions.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					restoreResource(interactionContext, application, id, newState,
							responseDetails);
					shouldCleanup = false;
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
				// Unrecognised exception: report its full details
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// For unknown exceptions the session is kept as it is and is not marked for
				// re-initialisation.
				shouldCleanup = false;
			}

			// Cleanup cases log with the exception attached and leave the actual cleanup to the
			// finally block.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}

			logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// This runs on every path after the try starts, including the early returns and the
			// retry paths. A finalise failure only adds a warning, so an earlier result or error
			// is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Setting reInitialise before cleanup means the next call re-initialises even if
			// cleanup throws. An exception from cleanup is logged but not added to the response.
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
 * Holds retry and re-initialisation state in fields, so one instance is not meant to serve
 * overlapping requests.
 */

	/** Set when the runtime has to be re-initialised before the next call. */

	/** Number of retries made for the current request. */

	/**
	 * Restores a resource by calling the T24 subroutine
	 * T24ResourceProviderServiceImpl.restoreResource2 and converting the
	 * parameters to and from jVar format.
	 * <P>
	 * On a killed session or a lock manager error the call is retried once.
	 * @param interactionContext
	 *            The interaction context; mandatory.
	 * @param application
	 *            Identifies the application of the resource.
	 * @param id
	 *            Identifies the resource instance.
	 * @param fields
	 *            Field structures that represent the resource.
	 * @param resourceFields
	 *            FieldDefinitions that identify the resource fields.
	 * @param newState
	 *            Identifies the state of the resource.
	 * @param responseDetails
	 *            Structured information about the results from the service execution.
	 */
	@Override
	public void restoreResource2(T24InteractionContext interactionContext, Identifier application, Identifier id,
			List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState,
			ResponseDetails responseDetails) {
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A missing context is recorded as an error instead of thrown; the return-code check below
		// then stops the request before any T24 work.
		if (interactionContext == null || interactionContext.equals("")) {
			String message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", message, requestId));
		}
		// Also stops when the caller passed in responseDetails that already report a failure.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			// Runs before conversion so that a runtime marked for re-initialisation by a failed or
			// retried earlier call is ready before it is used.
			reInitialise();
			// Define variables to hold the response on T24 call
			jVarClient jVarClientInteractionContext;
			jVarClient jVarClientApplication;
			jVarClient jVarClientId;
			jVarClient jVarClientFields;
			jVarClient jVarClientResourceFields;
			jVarClient jVarClientNewState;
			jVarClient jVarResponseDetails;
			// - STEP 1: Convert input data to jVar format
			// interactionContext - InputParam
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);
			// application - InputParam
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClientApplication = applicationConverterObj
					.toJVarClient(application);
			// id - InputParam
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClientId = idConverterObj.toJVarClient(id);
			// fields - InputParam
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			// resourceFields - InputParam
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClientResourceFields = resourceFieldsConverterObj
					.toJVarClient(resourceFields);
			// newState - InputParam
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			// responseDetails - OutputParam
			jVarResponseDetails = jVarClientFactory.get();
			// From here on every input has been converted, so an InvalidNestLevelException is
			// reported as an output conversion failure rather than an input one.
			requestCheck = true;
			// Load the user SMS details
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tag the first response with this request's id so the log entry can be matched to
				// the caller's error.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// operationInitialise - initialises the operation with service handler component
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// - STEP 2: Call T24 subroutine - T24ResourceProviderServiceImpl.restoreResource2
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.restoreResource2 with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.restoreResource2",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientFields, jVarClientResourceFields,
							jVarClientNewState, jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.restoreResource2 with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			// Sign off right after the subroutine returns, before converting results, so result
			// conversion errors do not leave the user signed on.
			signOffUser(responseDetails);
			// - STEP 3: Convert output data to Java format
			// interactionContext - InputParam
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			// application - InputParam
			applicationConverterObj
					.fromJVarClient(application, jVarClientApplication);
			// id - InputParam
			idConverterObj.fromJVarClient(id, jVarClientId);
			// fields - InputParam
			if (fields != null) {
				// The list is refilled from the jVar result, so old entries are removed first to
				// avoid duplicates; a null list is passed on unchanged.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			// resourceFields - InputParam
			if (resourceFields != null) {
				// Cleared for the same reason as fields: the converter appends what T24 returned.
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields,
					jVarClientResourceFields);
			// newState - InputParam
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			// responseDetails - OutputParam
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converting the response last means T24's own errors and warnings are added on top of
			// any already recorded for this request.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException ex) {
			String parameterFailed;
			String code;
			// requestCheck tells apart failures while building the jVar inputs from failures while
			// reading results back.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String message = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ ex.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", message, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String message = "";
			// Every TAFJ-specific failure below leaves the session unusable, so cleanup is the
			// default; only the successful retry paths and the generic branch turn it off.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message,
						requestId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retry recurses into this same method with the same arguments and a reset
					// responseDetails; retryAttempt is already 1 there, so a second killed session
					// inside the retry takes the error branch instead of recursing again.
					this.restoreResource2(interactionContext, application, id, fields, resourceFields,
							newState, responseDetails);
					// The nested call has run its own finally block, including any cleanup it
					// needed, so this outer call must not clean up again.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the guard above holds for the
					// whole retry and the next request starts with a fresh retry budget.
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR", message, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-STOP.RUNTIME.ERROR",
								"FATAL_ERROR", message, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						message, requestId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: cleanup, mark the runtime for
					// re-initialisation, clear earlier errors and run the whole request again
					// once.
					this.restoreResource2(interactionContext, application, id, fields, resourceFields,
							newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							message, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						message, requestId));
			} else if (ex instanceof BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", message, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", message, requestId));
				// Unclassified exceptions are reported with their full details but do not tear
				// down the session, unlike the TAFJ-specific cases above.
				shouldCleanup = false;
			}
			// Only failures that trigger cleanup log the exception itself; the generic branch
			// already puts the stack trace into the message.
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Finalisation runs on every path after the try is entered, including early returns
			// and failed initialisation, and a failure here is only a warning.
			if (!this.getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", message, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Mark the runtime for re-initialisation before cleanup, so even if cleanup throws,
			// the next call rebuilds the session.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					// A cleanup error is logged and swallowed so it does not replace the response
					// already built for the caller.
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



    /* Flag for reInitialise */
    /* Retry flag */
	
	/*
     * (non-Javadoc)
     *
     * @see
     * com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#restoreResourceWithMetadata
     */
    @Override
    public void restoreResourceWithMetadata (T24InteractionContext interactionContext,Identifier application, Identifier id,
	java.util.List<FieldDefinitions> resourceFields,Identifier newState, ResponseDetails responseDetails)
	{

		// Unique id attached to every error and warning this call reports.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (interactionContext == null || interactionContext.equals("")) {
			String message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message,requestId ));
		}
        
		// Also stops when the caller passes in details that already carry a failure, not only when
		// the check above fails. This return happens before the try, so no operation finaliser
		// runs.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck=false ;
		try {
			
			reInitialise();
			// Convert method parameters
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext); 
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application); 
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id); 
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields); 
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState); 
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on every parameter has been converted, so an InvalidNestLevelException
			// below is blamed on the output conversion, not the input.
			requestCheck=true ;
			
			//
			// Load User SMS if set
			//
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tag the first response with this request's id so the log entry can be matched to
				// the call.
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Initialise the operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	 
			// Invoke T24
			
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.restoreResourceWithMetadata" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString()+ "," + jVarResponseDetails.toString());
			// The jVarClient arguments are in/out: the subroutine may change them, and they are
			// copied back into the caller's objects below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.restoreResourceWithMetadata", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientResourceFields,jVarClientNewState,jVarResponseDetails });
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.restoreResourceWithMetadata" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString()+ "," + jVarResponseDetails.toString());

			// Sign off the user
			//
			
			signOffUser(responseDetails);

			// Convert method response parameters
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// Clear the old values before filling the list again
			if(resourceFields != null) {
				// The converter refills the caller's list in place, so old entries are removed
				// first. A null list is left null and passed through as is.
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
	 
		} catch (InvalidNestLevelException e) {

			String code;
			String parameterFailed;

			// requestCheck tells whether the failure happened while converting the request or the
			// T24 reply.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
				String message = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", message,requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		 
		} catch (Exception ex) {
			String message = "";
			// By default any caught exception counts as a broken TAFJ session that must be cleaned
			// up for reuse. The branches below override this only for unknown exceptions and for a
			// successful retry.
			shouldCleanup = true; 
			// Order matters when a type extends another one. For example, BasicException is tested
			// late so that the more specific TAFJ exceptions get their own codes.
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO ,"Re-trying once...");
					responseDetails.reset();
					// Retry once by re-entering this method on the same instance; retryAttempt
					// stops a second retry, and reInitialise makes the nested call start with
					// reInitialise(). The outer call then clears shouldCleanup, so its finally
					// block does no second cleanup after the nested call's own.
					this.restoreResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", message, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			}else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session. responseDetails is reset first so
					// errors from the failed attempt do not leak into the result of the retry.
					this.restoreResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", message, requestId));
				} 
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage(); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
				// Unknown exceptions are only reported, not treated as a broken session, so the
				// finally block leaves the runtime alone and the stack trace goes into the message
				// instead of the log call.
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);	
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Runs on every exit after the mandatory-field check, including the early returns and
			// the retried path, so each call to this method finalises the operation. A failure
			// here only adds a warning and never overrides an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Mark the runtime for reinitialisation before cleanup, so the next call on this
				// instance starts fresh even if cleanup() throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are logged and swallowed so they cannot replace the response
					// already built for the caller.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);	
				}
			}
		}
	}


	/**
	 * Auditor review process.
	 * Calls T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResource.
	 * @param interactionContext The T24InteractionContext object containing information about user and session identifiers.
	 * @param application The application identifier.
	 * @param id The record identifier.
	 * @param newState The new state identifier.
	 * @param responseDetails Receives the errors, warnings and results of the call.
	 */
	@Override
	public void auditorReviewResource(T24InteractionContext interactionContext, Identifier application,
			Identifier id, Identifier newState, ResponseDetails responseDetails) {
		// One identifier per call ties together every error and warning raised in this invocation.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		// Check parameters passed from calling program for null
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Return the invalid Response details if any of the mandatory values
		// are missing
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			reInitialise();
			// Marshal all parameters
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj
					.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj
					.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on a conversion failure is reported as an output error.
			requestCheck = true;

			// Load the user
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the first response with this call's UUID so the log entry can be matched
				// to the error returned to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Having loaded the user, call operation initialise
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResource with params : " 
							+ jVarClientInteractionContext.toString() 
							+ "," + jVarClientApplication.toString() 
							+ "," + jVarClientId.toString() 
							+ "," + jVarClientNewState.toString() 
							+ "," + jVarResponseDetails.toString());
			
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.auditorReviewResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientNewState, jVarResponseDetails });
			
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.auditorReviewResource with params : " 
							+ jVarClientInteractionContext.toString() 
							+ "," + jVarClientApplication.toString() 
							+ "," + jVarClientId.toString() 
							+ "," + jVarClientNewState.toString() 
							+ "," + jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are de-marshalled, so the converted values
			// come from the jVarClient copies already returned.
			signOffUser(responseDetails);

			// De-marshal all parameters
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application,
					jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's errors, warnings and results are merged into the caller's
			// responseDetails, which may already hold entries from earlier steps.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Return invalid nest level errors
			String parameterFailed;
			String code;
			// requestCheck turns true only once every parameter has been marshalled, so a
			// nest-level failure before that is blamed on the input and one afterwards on
			// de-marshalling the output.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			// Map specific TAFJ exceptions to error responses; session killed
			// and lock manager errors are retried once
			String responseDetailsResponseText = "";
			// By default every mapped TAFJ failure discards the session in finally so a later
			// request starts fresh.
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
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					// The killed session is torn down before retrying, and reInitialise is set so
					// reInitialise() at the start of the retry can rebuild it.
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retry state lives on the instance, so the recursive call below sees
					// retryAttempt at 1 and reports a second failure instead of recursing again;
					// this assumes one call at a time per instance.
					auditorReviewResource(interactionContext, application, id, newState, responseDetails);
					// The recursive call ran its own finally block (finalise and any cleanup), so
					// this outer call must not clean up the session a second time.
					shouldCleanup = false;
					// Reset only after the retry returns, so the next independent request again
					// gets one retry.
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
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session; responseDetails was reset above
					// so errors from the failed attempt do not appear in the retry's result.
					auditorReviewResource(interactionContext, application, id, newState, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error"
						+ " - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unmapped exceptions leave the session in place: no cleanup in finally, and the
				// log line omits the exception because its details are already in the response
				// text.
				shouldCleanup = false;
			}
			// Failures marked for cleanup log the full exception as well.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit after the mandatory-field check, including early returns and
			// failures before operationInitialise; a finaliser failure adds only a warning, so the
			// return code set by the call is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Marks the session for rebuild before cleanup, so the next request re-initialises
			// even if cleanup itself throws.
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


	/**
	 * Both fields are shared by every call on this instance; reInitialise is set after a cleanup
	 * so the next call rebuilds the session.
	 */

	/**
	 * Converts the arguments, calls the T24 subroutine, handles the failures and
	 * performs the finalise and cleanup steps.
	 */
	@Override
	public void auditorReviewResourceWithMetadata(T24InteractionContext interactionContext, Identifier application, Identifier id, List<FieldDefinitions> resourceFields,
			Identifier newState, ResponseDetails responseDetails) {
		// One identifier is attached to every error and warning raised by this call so log entries
		// can be matched to the response.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "\'interactionContext\' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Also stops on any failure the caller already put into responseDetails, not only on the
		// missing context added above.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			try {
				reInitialise();
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
				IdentifierConverter applicationConverterObj = new IdentifierConverter();
				jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
				IdentifierConverter idConverterObj = new IdentifierConverter();
				jVarClient jVarClientId = idConverterObj.toJVarClient(id);
				FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
				jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// From here on, conversion failures are attributed to the output side.
				requestCheck = true;
				loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Tags the first response with this call's identifier; this relies on
					// loadUserSMS having added at least one response when it reports FAILURE.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails });
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.auditorReviewResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());
				// Sign-off happens before the outputs are converted back, so a conversion error
				// after this point does not leave the user signed on.
				signOffUser(responseDetails);
				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
				applicationConverterObj.fromJVarClient(application, jVarClientApplication);
				idConverterObj.fromJVarClient(id, jVarClientId);
				// The list is refilled from the subroutine's output; clearing it first keeps the
				// caller's original entries from being duplicated.
				if(resourceFields != null) {
					resourceFields.clear();
				}
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// The subroutine's own response details are merged into the caller's object last,
				// after every argument has been copied back.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code;
				// requestCheck becomes true only after all inputs are converted, so a nesting
				// error before that point is reported as an invalid request and one after it as an
				// invalid response.
				if (!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert \'" + parameterFailed
						+ "\' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				// The order of these checks matters if any of these types extend one another; each
				// must be tested before its more general type, which BasicException is placed
				// after.
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// Only one retry is allowed: retryAttempt is an instance field, so the nested
					// call sees 1 and reports a killed session instead of recursing again, and the
					// counter is reset to 0 once the nested call returns.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The nested call starts from a cleared response, so errors from the
						// failed attempt do not show up next to the retry's result.
						responseDetails.reset();
						auditorReviewResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
						// The nested call has already finalised and, if needed, cleaned up the
						// session itself, so this outer call must not clean up a second time.
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					// Same single-retry rule as for a killed session: cleanup, flag
					// re-initialisation, reset the response and call again with the same
					// arguments.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						auditorReviewResourceWithMetadata(interactionContext, application, id, resourceFields, newState, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
							+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
							+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// Unrecognised exceptions are reported with full detail but leave the session
					// as it is, so no cleanup runs and the log entry carries no exception.
					shouldCleanup = false;
				}
				// Both branches return; the difference is only whether the exception's stack is
				// written to the log.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
					return;
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
			}
		} finally {
			// Runs on every exit path, including the early returns after loadUserSMS or a failed
			// operationInitialise, and also after a nested retry call has already finalised once
			// for its own attempt.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags the session for re-initialisation on the next call, which begins with
				// reInitialise(); a failing cleanup is only logged so it cannot replace the error
				// already recorded.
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
 * Implements the service operation by passing the converted arguments to a T24 subroutine through
 * the TAFJ runtime. The two fields below persist between calls on the same instance, so they carry
 * retry and re-initialise state from one invocation into the next.
 */

	/**
	 * Set after any cleanup so that the next call re-initialises the runtime before it is used
	 * again.
	 */
	/**
	 * Limits SessionKilledException and LockManagerException to a single retry. It is reset to 0
	 * after the retry, so every later call gets its own retry.
	 */

	@Override
	public void verifyResource(T24InteractionContext interactionContext,
			Identifier application, Identifier id, List<Field> fields,
			Identifier newState, ResponseDetails responseDetails) {

		// A single id per call tags every error and warning produced by this invocation, including
		// those from a retry's outer frame.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Validate mandatory parameters
		if (interactionContext == null
				|| interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		// Validate mandatory parameters
		if (id == null
				|| id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Stop here if validation failed
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {

			// Re-initialise the TAFJ runtime when a reset was requested
			reInitialise();

			// Convert the parameters for the T24 subroutine
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj
					.toJVarClient(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj
					.toJVarClient(fields);

			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj
					.toJVarClient(newState);
			// This is an empty holder that the subroutine fills with its response details. They
			// are copied into responseDetails at the end of the try block.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the point where input conversion has finished. An InvalidNestLevelException
			// before this line is reported as EB-INVALID.REQUEST, and one after it as
			// EB-INVALID.RESPONSE.
			requestCheck = true;
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The responses that loadUserSMS adds are given this call's id so they can be
				// matched in the logs. This relies on at least one response being present whenever
				// the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.verifyResource with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.verifyResource",
					new Object[] { jVarClientInteractionContext,
							jVarClientApplication, jVarClientId,
							jVarClientFields, jVarClientNewState,
							jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.verifyResource with params : "
							+ jVarClientInteractionContext.toString() + ","
							+ jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + ","
							+ jVarClientFields.toString() + ","
							+ jVarClientNewState.toString() + ","
							+ jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted back. A conversion failure
			// from here on is reported as an output error, and the session has already been
			// released.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application,
					jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);

			// The list is emptied so that it holds only the fields returned by T24 and does not
			// keep the input fields alongside them.
			if (fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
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
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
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
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Retries once by calling this method recursively with the same arguments. The
				// response is reset so the retry's result replaces the failed one. The nested call
				// runs its own finally block, so this frame clears shouldCleanup to avoid cleaning
				// up a second time.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResource(interactionContext, application, id,
							fields, newState, responseDetails);
					// ensures that cleanup is not done again after invoking the
					// method.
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
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single-retry rule as for SessionKilledException above.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResource(interactionContext, application, id,
							fields, newState, responseDetails);
					// ensures that cleanup is not done again after invoking the
					// method.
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
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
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
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Exceptions that are not recognised do not trigger a session cleanup. The stack
				// trace is already in the response text, so the log entry below omits the
				// exception.
				shouldCleanup = false;
			}
			// Recognised TAFJ failures are logged together with the exception, so the log keeps
			// the full trace.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// This runs for every exit from the try block, including the early returns after a
			// user-load or initialise failure, and after a successful retry.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}

			// Cleanup failures are only logged, so they never replace the error already placed in
			// responseDetails.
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
 * Bridges one service operation to a T24 jBC subroutine: converts each argument to a jVarClient,
 * calls the subroutine, then copies the results back into the same caller objects. The two fields
 * below are per-instance state shared across calls, so a retry counts against the instance, not
 * the request.
 */

	//To record whether cleanup was performed or not.
	//Keep track of how many times the operation has been called when retry happens

	/**(non-Javadoc)
	 * @see ResourceProviderServiceAPI#verifyResourceWithMetadata(T24InteractionContext  , Identifier  , Identifier  , List<Field>  , List<FieldDefinitions>  , Identifier  , ResponseDetails  )
	 */
	@Override
	public void verifyResourceWithMetadata(T24InteractionContext  interactionContext  , Identifier  application  , Identifier  id  , List<Field>  fields  , List<FieldDefinitions>  resourceFields  , Identifier  newState  , ResponseDetails  responseDetails  ){

		// One id per invocation, attached to every Response added here so all errors and warnings
		// of a call can be matched in the log.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup=false;

		//Checking for missing mandatory parameters
		if(interactionContext ==null||interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(id ==null||id.equals("")) {
			String responseDetailsResponseText = "'id' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Either mandatory check failing turns the return code to FAILURE; returning here happens
		// before the try, so operationFinalise in the finally block is not reached.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Stays false while request parameters are being converted and becomes true just before
		// the call, so an InvalidNestLevelException can be reported as an input or an output
		// conversion failure.
		boolean requestCheck = false;
		try {
			//Re-establish the session if a previous failure flagged it for reset
			reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext );

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application );

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id );

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields );

			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields );

			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState );

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// set request check flag true to distinguish output check
			requestCheck = true;
			
			// Runs inside the try, so an early return on failure still goes through the finally
			// block and operationFinalise.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Only the first response gets the invocation id; that is the one loadUserSMS is
				// expected to have added.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) == false) {

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.verifyResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientFields.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());

			// The argument order must match the subroutine's parameter list; the jVarClient
			// objects are updated in place and read back below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.verifyResourceWithMetadata", new Object[] {jVarClientInteractionContext , jVarClientApplication , jVarClientId , jVarClientFields , jVarClientResourceFields , jVarClientNewState , jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.verifyResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + ","+ jVarClientApplication.toString() + ","+ jVarClientId.toString() + ","+ jVarClientFields.toString() + ","+ jVarClientResourceFields.toString() + ","+ jVarClientNewState.toString() + ","+ jVarResponseDetails.toString());



			// Sign-off comes before the results are converted back; an exception from conversion
			// after this point is reported as an output failure.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			applicationConverterObj.fromJVarClient(application, jVarClientApplication);

			idConverterObj.fromJVarClient(id, jVarClientId);

			// The lists are emptied and then refilled from the subroutine output, so the caller's
			// list objects are kept but their old entries are dropped. A null list is passed on to
			// the converter unchanged.
			if(fields != null) {
				fields.clear();
			}

			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

			if(resourceFields != null) {
				resourceFields.clear();
			}

			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			if(!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every branch below asks for session cleanup in the finally block unless it clears
			// this flag: the retry branches and the catch-all do.
			shouldCleanup=true;
			// The order of these checks matters where classes are related; the first matching
			// instanceof wins, and a match on BasicException would hide any subclass tested after
			// it.
			if(ex instanceof SessionExpirationException) {
				//Session has expired, do cleanup
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException) {
				//Session has been killed: clean up and retry the operation once on a fresh session
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					// Makes the nested call re-establish the session through reInitialise() before
					// it converts anything.
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so the caller only sees the
					// outcome of the retry.
					responseDetails.reset();
					//Recall the same T24 operation after cleanup has been done
					verifyResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					// Reset only after the retry returns, so a second kill or lock failure inside
					// the nested call takes the else branch and reports the error instead of
					// recursing again.
					retryAttempt = 0;
				}else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException) {
				//Retry once after cleanup, otherwise report the error
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					verifyResourceWithMetadata(interactionContext, application, id, fields, resourceFields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException) {
				//Do cleanup and set flag that session has been closed
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				//Session has expired, do cleanup
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException) {
				//Missing subroutine occurred, do cleanup
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else {
				// Unknown exceptions carry the full stack trace in the response text and do not
				// trigger session cleanup.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only when cleanup follows; otherwise the
			// message alone is logged.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Runs on every path that entered the try, including early returns and caught
			// exceptions. A finaliser failure adds a warning, so the return code set earlier is
			// left as it is.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup) {
				// Set before cleanup is attempted, so the next call re-initialises even if cleanup
				// itself throws.
				reInitialise = true;
				try {
					cleanup();
				}catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



/**
 * A set of types for providing resource management on a resource provider
 * (generally a database), for example, locking, fetching or updating a record.
 * The data is provided as a collection of fields (application + field name +
 * value).
 */
	/**
	 * This is set after a cleanup so that the next operation reinitialises before use.
	 */
	/**
	 * This counts retries per instance. The value is 0 outside a retry and 1 while a retried call
	 * is running.
	 */
	
	/**
	 * Operation holdResource
	 *
	 * Holds a record.
	 *
	 */
	@Override
	public void holdResource(
			T24InteractionContext interactionContext,
			Identifier application,
			Identifier id,
			java.util.List<Field> fields,
			Identifier newState,
			ResponseDetails responseDetails) {
		// This id is attached to every Response added in this call. A retry generates its own id.
		String uUId=UUID.randomUUID().toString();
		boolean shouldCleanup=false;
		
		
		//Cross Field Validation for the Mandatory Fields
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText,uUId));
		}
		
		// Returning here, before the try block, means neither operationInitialise nor
		// operationFinalise is called.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		
		boolean requestCheck = false;
		try {
			
			reInitialise();
			
			// Declare the mappings for converting in from TAFC to jVarClient
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// This marks the point where input conversion has finished. An
			// InvalidNestLevelException before it is reported as an Input failure, and one after
			// it as an Output failure.
			requestCheck = true;
			
			//Load the User SMS
			loadUserSMS(responseDetails);
			
			// Return in case of FAILURE accumulated or SMS load failed
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // On FAILURE at least one response is present. The first one is tagged with
                    // this call's id.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE,responseDetails.toString());
                    return;
            }
			
			// If initialisation fails the call returns here, but the finally block still invokes
			// operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) ) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			
			//Calling T24 Operation
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.holdResource with params : "+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResource", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientNewState, jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.holdResource with params : "+ jVarClientInteractionContext.toString() +","+ jVarClientApplication.toString() +","+ jVarClientId.toString() +","+ jVarClientFields.toString() +","+ jVarClientNewState.toString() +","+ jVarResponseDetails.toString());
			
			//Signoff the user
			signOffUser(responseDetails);
			
			//Converting back from jVarClient to TAFC
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The list is emptied so the converted output replaces the caller's fields rather than
			// being appended to them.
			if (fields != null) {
				fields.clear();
			}
			// A null fields list is still passed to the converter.
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's response details are merged into the caller's object only on
			// success. Error paths add their own Response instead.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch(InvalidNestLevelException e) {
			//ERROR
			String parameterFailed;
			String code;
			if (!requestCheck){
				code = "EB-INVALID.REQUEST";
				parameterFailed = "Input";
			} else {
				code = "EB-INVALID.RESPONSE";
				parameterFailed = "Output";
			}
			// For example, a failure after the call produces "Failed to convert 'Output'
			// parameters for T24 - InvalidNestLevelException : " followed by the message.
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// No cleanup is done for conversion errors, because shouldCleanup is still false.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup=true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText =
					"TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = 
					"TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry runs only when retryAttempt is 0. If the nested call hits the same
				// exception, it sees 1 and reports the error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					
					// The failed attempt's errors are cleared so the retry does not see FAILURE
					// and return early at the mandatory-field check.
					responseDetails.reset();
			
					// The retry reruns the whole operation, including conversions, on the same
					// arguments and the same responseDetails. Its outcome becomes this call's
					// outcome.
					holdResource(interactionContext, application, id, fields, newState, responseDetails);
					// The nested call has already run its own finaliser and any cleanup, so this
					// frame must not clean up the session a second time.
					shouldCleanup = false;
					// The counter is shared by every call on this instance. Resetting it after the
					// nested call returns lets a later request retry once again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = 
						"TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof LockManagerException) {
				// This follows the same single-retry rule as the session-killed branch.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					
					responseDetails.reset();
					
					holdResource(interactionContext, application, id, fields, newState, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = 
						"TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = 
					"TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = 
						"TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(
						new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			}  else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = 
					"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
			} else {
				//dont know the exact exception type, hence log it
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
					" - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + 
					" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
					" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(
					new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uUId));
				// An unknown exception type does not trigger session cleanup. Its stack trace is
				// already in the response text, so it is logged without the throwable.
				shouldCleanup=false;
			}
			// Only branches that clean up the session log the exception itself.
			if(shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {
			// This runs on every path inside the try, including early returns and caught
			// exceptions. It does not run for the mandatory-field return, which happens before the
			// try.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(
					new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING", responseDetailsResponseText,uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			// Cleanup happens after the finaliser, and reInitialise is set first so the next call
			// on this instance starts from a fresh session.
			if(shouldCleanup) {
				reInitialise=true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A failing cleanup is only logged, so the response built so far is still
					// returned.
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

/**
 * Holds per-instance retry state (reInitialise, retryAttempt) that is read and written across a
 * call and its one recursive retry, so a single instance is not meant to serve overlapping calls
 * without outside coordination.
 */

	
    @Override
    public void holdResourceWithMetadata(
        T24InteractionContext interactionContext,
        Identifier application,
        Identifier id,
        List<Field> fields ,
        List<FieldDefinitions> resourceFields ,
        Identifier newState , 
        ResponseDetails responseDetails) {
        
        // Generating Unique Correlation Id used in the responses
        String uUId = UUID.randomUUID().toString();
        
        // Set when the TAFJ session has to be cleaned up after the call
        boolean shouldCleanup = false;

        // Checking for Mandatory parameter
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        
        // Returning if mandatory parameter has missing
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Variable to Check whether Request Object conversion is done or not
        boolean requestCheck = false;
        // Inputs are converted before logging in to T24, so a conversion error never opens a
        // session.
        try {
            // Re Initialization for Connector Specific Variables
            reInitialise();
            // Call to Component Converter Method to Convert interactionContext common Object into jVarClient Object
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            // Call to Component Converter Method to Convert application common Object into jVarClient Object
            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);

            // Call to Component Converter Method to Convert id common Object into jVarClient Object
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);

            // Call to Component Converter Method to Convert fields common Object into jVarClient Object
            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            // Call to Component Converter Method to Convert resourceFields common Object into jVarClient Object
            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            // Call to Component Converter Method to Convert newState common Object into jVarClient Object
            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);

            // Initializing JVarClient responseDetails Object
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks the point after which all inputs are converted; an InvalidNestLevelException
            // raised after this is reported as an output conversion failure rather than an input
            // one.
            requestCheck = true;

            //Logging in to T24
            loadUserSMS(responseDetails);
            // Checking whether there is an error or not
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes loadUserSMS added at least one response when it reports FAILURE; the
                // first one is tagged with this call's correlation id.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Calling Operation Initialise
            if (!getServiceHandler().operationInitialise( getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // Calling Operation Invocation 
            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.holdResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + "," +jVarClientApplication.toString() + "," +jVarClientId.toString() + "," +jVarClientFields.toString() + "," +jVarClientResourceFields.toString() + "," +jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
            // The subroutine receives the converted objects in this fixed order, with the response
            // holder last, and writes its results back into them; they are mapped back to the
            // caller's objects below.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResourceWithMetadata",new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientResourceFields,jVarClientNewState, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.holdResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + "," +jVarClientApplication.toString() + "," +jVarClientId.toString() + "," +jVarClientFields.toString() + "," +jVarClientResourceFields.toString() + "," +jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

            //Logging out from T24
            signOffUser(responseDetails);

            // Mapping the updated values from jVarClientInteractionContext to interactionContext Object
            interactionContextConverterObj.fromJVarClient(interactionContext,jVarClientInteractionContext);

            // Mapping the updated values from jVarClientApplication to application Object
            applicationConverterObj.fromJVarClient(application,jVarClientApplication);

            // Mapping the updated values from jVarClientId to id Object
            idConverterObj.fromJVarClient(id,jVarClientId);

            // Mapping the updated values from jVarClientFields to fields Object
            if (fields != null) {
                // The list is emptied before mapping back so it holds only what T24 returned, not
                // the caller's original entries plus the returned ones.
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields,jVarClientFields);

            // Mapping the updated values from jVarClientResourceFields to resourceFields Object
            if (resourceFields != null) {
                // Same as for fields: cleared so the returned definitions replace the inputs
                // rather than being appended.
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields,jVarClientResourceFields);

            // Mapping the updated values from jVarClientNewState to newState Object
            newStateConverterObj.fromJVarClient(newState,jVarClientNewState);

            // Mapping responseDetails updated values from jVarResponseDetails to responseDetails Object
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The T24 response is merged into responseDetails last, after all data parameters have
            // been mapped back.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Build a response message and send it back
            String parameterFailed = "";
            String code = "";
            // requestCheck tells which side failed to convert: false means an input converter
            // threw, true means it came from mapping the T24 results back.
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
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Session-level TAFJ failures default to cleaning up the session in finally so it can
            // be reused; only the generic branch and a successful retry turn this off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only one retry is made: retryAttempt is raised to 1 before the recursive call,
                // so a second SessionKilledException inside the retry takes the else branch and
                // reports the error instead of recursing again.
                if (retryAttempt < 1) {
                    //Cleans up the resources
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Before re-trying, reset the response details
                    responseDetails.reset();
                    // The retry reuses the same caller objects and responseDetails, so its results
                    // and errors replace this attempt's; responseDetails was reset just before so
                    // errors from the failed attempt are not carried over.
                    holdResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
                    // The retry already ran its own finally block, including cleanup if needed, so
                    // this outer attempt must not clean up the session a second time.
                    shouldCleanup = false;
                    // Reset so the next independent call again gets one retry; if the retry itself
                    // throws past this line the counter stays at 1.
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
                // Same single-retry rule as for SessionKilledException, sharing the same
                // retryAttempt counter.
                if (retryAttempt < 1) {
                    // Cleans up the resources
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Before re-trying, reset the response details
                    responseDetails.reset();
                    holdResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
                    // The retry has handled its own finalise and cleanup, so the outer finally
                    // only finalises.
                    shouldCleanup = false;
                    // Reset so later calls on this instance get their retry again.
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
                responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // For exceptions not recognised as TAFJ session faults the session is kept, and
                // the full details go into the response text instead of a logged stack trace.
                shouldCleanup = false;
            }

            // The exception is passed to the logger only when a cleanup follows; otherwise its
            // details are already in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Runs on every path after the try starts, including early returns after login or
            // initialise failure, so finalise is always paired with the attempt.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                // A finalise failure is added as a warning and does not change the outcome already
                // recorded.
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup) {
                // Marks the connector for re-initialisation on the next call, since cleanup
                // discards the current session.
                reInitialise = true;
                try {
                    //Cleans up the resources
                    cleanup();
                } catch (Exception ex) {
                    // Cleanup errors are only logged so they cannot override the response already
                    // built for the caller.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

/**
 * Both fields live on the instance, so every call made through the same object shares them; the
 * retry logic depends on a nested call seeing the values set by its caller.
 */

 	@Override
 	public void getNextId(T24InteractionContext interactionContext, String application, Identifier nextId, ResponseDetails responseDetails) {
		// Generate a unique request identifier to be used to identify a particular service operation call
 		String requestId = UUID.randomUUID().toString();
 		// Whether the session is to be cleaned up in the finally section of the operation
 		boolean shouldCleanup = false;

        // Report an error if mandatory input parameter 'interactionContext' is not supplied.
		if(interactionContext == null || interactionContext.equals("")){
			String errorMessage = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorMessage, requestId));
		}

		// This return happens before the try block, so operationFinalise and cleanup are not run
		// for a missing interactionContext.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Set request check to indicate operation stage an error occurred in (input conversion, output conversion etc).
		// By default assume an invalid request (error occurred in input parameter conversion phase).
		boolean requestCheck = false;
		// Returns inside this try, such as after a failed SMS load or a failed initialise, still
		// pass through the finally block. Finalise therefore runs even when initialise returned
		// false.
		try {
			this.reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
		    jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter nextIdConverterObj = new IdentifierConverter();
		    jVarClient jVarClientNextId = nextIdConverterObj.toJVarClient(nextId);
		    jVarClient jVarResponseDetails = jVarClientFactory.get();

		    // Input conversion is done; conversion errors from here on concern the output
		    requestCheck = true;

			// Load the user's SMS record; on failure tag the first response with the request id
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
			    // A FAILURE return code is taken to mean at least one response is present. Index 0
			    // would throw on an empty array.
			    responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());	
				return;
		    }
		    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
		        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
		        logMessage(Level.SEVERE, responseDetails.toString());
		        return;
		    }
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24ResourceProviderServiceImpl.getNextId" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientNextId.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getNextId", new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientNextId,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24ResourceProviderServiceImpl.getNextId" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientNextId.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the jVar results are copied back into the caller's
			// objects, so a failure during conversion leaves no open sign-on.
			signOffUser(responseDetails);
			// The converters write the results back into the objects passed in; the caller reads
			// nextId and responseDetails after the call.
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			nextIdConverterObj.fromJVarClient(nextId, jVarClientNextId);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch(InvalidNestLevelException e) {
			// Mapping exception
			String identifier = !requestCheck ? "Input" : "Output";
			String errorCode = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String errorMessage = "Failed to convert '" + identifier + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch(Exception ex) {
			String errorMessage = "";
			
			// The first matching instanceof branch wins. A branch placed after the branch for one
			// of its supertypes would never be reached.
			if(ex instanceof SessionExpirationException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof SessionLogoffException) {
				shouldCleanup = true;
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof SessionKilledException) {
				shouldCleanup = true;
				// retryAttempt is still 1 inside the nested call, so a second
				// SessionKilledException there is reported as an error instead of recursing again.
				// This gives at most one retry.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					// The nested call's reInitialise() sees this flag and rebuilds the runtime
					// that cleanup() just released.
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared first. Otherwise the nested
					// call's FAILURE checks would stop it at once.
					responseDetails.reset();
					// The nested call runs its own finally, so finalising and any cleanup for the
					// retry happen there. This outer call's finally still runs operationFinalise
					// once more afterwards.
					getNextId(interactionContext, application, nextId, responseDetails);
					// The nested call has already done any cleanup it needed, so this frame's
					// finally must not clean up again. The counter is reset so the next operation
					// gets its own retry.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, requestId));
				}
			} else if(ex instanceof StopRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof DatabaseRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof LockManagerException) {
				shouldCleanup = true;
				// Same single-retry path as for SessionKilledException, see above.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNextId(interactionContext, application, nextId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, requestId));
				}
			} else if(ex instanceof StatementRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof BasicException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				shouldCleanup = true;
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else if(ex instanceof MissingSubroutineRuntimeException) {
				shouldCleanup = true;
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
			    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			} else {
				// Unrecognised exceptions leave shouldCleanup false, so the session is kept for
				// reuse and only this error is returned.
				errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, requestId));
			}
			
			// The stack trace is logged only for the session-level failures that trigger cleanup.
			// The catch-all branch already puts its stack trace into the message.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String error = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", error, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
			// reInitialise is set so that the next call on this instance rebuilds the runtime
			// after cleanup.
			if (shouldCleanup) {
				// Flag the runtime for re-initialisation on the next call and clean up the session
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

/**
 * Keeps per-instance retry state, so one instance serves one call at a time; concurrent calls on a
 * shared instance would share reInitialise and retryAttempt.
 */

	/**
	 * Set before a retry or after cleanup so the next call re-creates the runtime session;
	 * reInitialise() is invoked first in every attempt.
	 */
	/**
	 * Caps retries at one per call: the recursive attempt sees 1 and reports its own failure
	 * instead of recursing again.
	 */

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendenor.services.resourceprovider.ResourceProviderServiceAPI#
	 * checkAutoIdSupport(com.fendenor.services.resourceprovider.data.T24InteractionContext
	 * , java.lang.String,
	 * com.fendenor.services.resourceprovider.data.Identifier,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */

	@Override
	public void checkAutoIdSupport(
			T24InteractionContext interactionContext,
			java.lang.String applicationName,
			Identifier isAutoIdSupported,
			ResponseDetails responseDetails) {
		// One id is shared by every Response added in this call, including those from a recursive
		// retry's own id, so errors of one attempt can be correlated in logs.
		String responseDetailsResponseId = UUID.randomUUID().toString();
		String responseDetailsResponseText = "";
		boolean shouldCleanup = false;

		// Both checks run before returning, so a request missing both fields gets two errors in a
		// single response.
		if (interactionContext == null || interactionContext.equals("")) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		}
		if (applicationName == null || applicationName.equals("")) {
			responseDetailsResponseText = "'applicationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		}

		// Relies on addError switching the return code to "FAILURE"; the check also rejects a
		// responseDetails that arrives already failed.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try {
			reInitialise();

			//
			// From service parameters to T24 parameters
			//
			// Convert from soa-framework input objects to T24 jVarClients
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplicationName = JVarClientUtils.getInstance().toJVar(applicationName);
			IdentifierConverter isAutoIdSupportedConverterObj = new IdentifierConverter();
			jVarClient jVarClientIsAutoIdSupported = isAutoIdSupportedConverterObj.toJVarClient(isAutoIdSupported);

			// It's not really an input parameter but still need to convert
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the switch from input conversion to the T24 call, so an
			// InvalidNestLevelException thrown after this point is reported as an output problem.
			requestCheck = true;

			//
			// T24 system call
			//
			// Authenticate user and logon to TAFJ Runtime
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Replaces the info of the first response from the logon step with this call's id
				// so it matches the other errors.
				responseDetails.getResponses()[0].setResponseInfo(responseDetailsResponseId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Invoke Operation Initialise call back
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.checkAutoIdSupport with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplicationName.toString() + "," + jVarClientIsAutoIdSupported.toString() + "," + jVarResponseDetails.toString());
			// Call T24 subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.checkAutoIdSupport", new Object[] {
					jVarClientInteractionContext, jVarClientApplicationName, jVarClientIsAutoIdSupported, jVarResponseDetails
			});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.checkAutoIdSupport with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplicationName.toString() + "," + jVarClientIsAutoIdSupported.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the output conversion, so a conversion failure after this
			// point does not leave the user signed on.
			signOffUser(responseDetails);

			//
			// From T24 output parameters to service output parameters
			//

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// Output values are copied back into the caller's objects, which act as in-out
			// parameters.
			isAutoIdSupportedConverterObj.fromJVarClient(isAutoIdSupported, jVarClientIsAutoIdSupported);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// T24 errors come back through jVarResponseDetails, so the return code is only final
			// after this conversion.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Distinguishes where conversion failed using the flag set just before logon.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			// Every recognised TAFJ exception discards the session; only the unknown-exception
			// branch and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionKilledException) {
				// Session killed and lock-manager failures are the only cases retried, once, with
				// a fresh session.
				if (retryAttempt < 1) {
					//reset the session and  retry the call
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors of the failed attempt so the retry's outcome alone is
					// returned.
					responseDetails.reset();
					checkAutoIdSupport(interactionContext, applicationName, isAutoIdSupported,
							responseDetails);
					// The recursive call has already run its own finally block with its own
					// cleanup decision, so this level must not clean up again.
					shouldCleanup = false;
					//cleanup retryAttempt for next reuse
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					//reset the session and retry the call
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkAutoIdSupport(interactionContext, applicationName, isAutoIdSupported,
							responseDetails);
					shouldCleanup = false;
					//cleanup retryAttempt for next reuse
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				// Unrecognised exceptions keep the session, so the log line omits the stack trace,
				// which is already in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
			// The finally block still runs after this return, including after a retry, so the
			// finaliser runs once per attempt.
			return;
		} finally {
			// Invoke Operation Finalise callback
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Clean up
			if (shouldCleanup) {
				// Flagged before cleanup so the next call re-initialises even if cleanup throws.
				reInitialise = true;
				try {
					// Cleanup failures are logged and swallowed so they do not replace the
					// response already built.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
	 * Both fields hold per-instance state shared across calls, so one instance is not meant to
	 * serve concurrent requests.
	 */

	@Override
	public void validateResource(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, ResponseDetails responseDetails) {
		// One id is used for every error and warning added during this call, so all of them can be
		// traced to the same request.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		String responseDetailsResponseText;
				
		if ((interactionContext == null) || (interactionContext.equals(""))) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// A missing context stops the call here, before any session work, so the finally block is
		// not reached and the finaliser is not called.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		boolean requestCheck = false;
		
		try {
			
			reInitialise();
				
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set only after every input has been converted, so an InvalidNestLevelException
			// thrown before this point is reported as an input failure and one thrown later as an
			// output failure.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) == false) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResource with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResource", new Object[] {
					jVarClientInteractionContext,
					jVarClientApplication,
					jVarClientId,
					jVarClientFields,
					jVarResponseDetails
				});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResource with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
								
				// The user is signed off before the outputs are converted back, so a conversion
				// failure after this point does not leave the user signed on.
				signOffUser(responseDetails);

				interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

				applicationConverterObj.fromJVarClient(application, jVarClientApplication);

				idConverterObj.fromJVarClient(id, jVarClientId);

				// The list is emptied before being refilled from the runtime, so the caller sees
				// only the fields returned by the subroutine, not the request fields plus the
				// returned ones.
				if (fields != null) {
					fields.clear();
				}
				// Called even when fields is null, so the converter must accept a null list.
				fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} else {
				// Reached when loadUserSMS recorded a failure; its first response is tagged with
				// this call's id so the log entry can be matched to the request.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		} catch (InvalidNestLevelException e) {
			String code = null;
			String parameterFailed = null;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
		  		parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch(Exception ex) {
			responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// retryAttempt is an instance field, so with the check against 1 a session kill is
				// retried at most once per top-level call; a second kill inside the retry is
				// reported as EB-SESSION.KILLED.ERROR.
				if (retryAttempt < 1) {
					// Retry the operation once on a freshly initialised session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the caller's arguments and the reset responseDetails, so
					// any output from the failed attempt is discarded; on return retryAttempt is
					// cleared so the next call may retry again.
					validateResource(interactionContext, application, id, fields, responseDetails);
					// The nested call has already finalised and, if needed, cleaned up its own
					// session, so this outer call must not clean up a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// Same single-retry rule as for a killed session: one fresh session is tried, then
				// the lock manager error is reported.
				if (retryAttempt < 1) {
					// Retry the operation once on a freshly initialised session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResource(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " +
						ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + 
						" - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions leave the session in place; only the known runtime
				// exceptions above mark it for cleanup.
				shouldCleanup = false;
			}
			// When cleanup follows, the exception itself is logged with the stack trace; otherwise
			// only the response text is logged.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());		
			}
		} finally {
			// Runs on every exit path after the try starts, including the early returns, so the
			// finaliser is called even when initialisation failed or the user could not be loaded.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup so the next call rebuilds the session even if
			// cleanup itself throws.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					// A failing cleanup is only logged, so it cannot replace the error already
					// recorded in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}		
	}



	/**
	 * These two fields carry retry and session state between calls on the same instance, including
	 * the recursive retry calls made from the exception handler.
	 */

	/**
	 * This method is used to validate a resource against a set of metadata to
	 * ensure that it is applicable to that resource.
	 * <p>
	 * Following T24 subroutine would be invoked to service this request
	 * T24ResourceProviderServiceImpl.validateResourceWithMetadata
	 * <p>
	 * 
	 * @param interactionContext
	 *            This is a structure to hold information about the context in
	 *            which an operation, such as an enquiry, a transaction or an id
	 *            generation, will be performed. Query transactions will use
	 *            this structure to identify all special information needed to
	 *            initialise the enquiry engine, such as the enquiry id,
	 *            locator/selection values, and so on.<br>
	 *             The field value is mandatory
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally set to
	 *            something meaningful.
	 * @param application
	 *            Application code used to identify the T24 package for this
	 *            request.
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally be
	 *            <code>null</code>.
	 * @param id
	 *            The resource identifier expressed as a reference to the
	 *            metadata required for validation.
	 *            <p>
	 *            This parameter is passed within an object wrapper to allow for
	 *            raw passing of primitives. Therefore, it should not be
	 *            <code>null</code>, the value field can optionally be
	 *            <code>null</code>.
	 * @param fields
	 *            value of the resource to be validated against the specified
	 *            metadata.<br>
	 *             The field value is optional
	 * @param resourceFields
	 *            The expected data for the validation in the form of a list of
	 *            fields settings applicable to the resource being
	 *            validated.<br>
	 *             The field value is optional
	 * @param responseDetails
	 *            Container that will hold the response or the status of this
	 *            processing, including return code, message information and
	 *            error codes.<br>
	 *            The field value is mandatory.
	 */
	@Override
	public void validateResourceWithMetadata(
			T24InteractionContext interactionContext, Identifier application,
			Identifier id, List<Field> fields,
			List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {

		boolean requestCheck = false;
		boolean shouldCleanup = false;
		String responseDetailsResponseText = "";
		String responseDetailsResponseCode = "";
		// One identifier per call, attached to every Response added here, so all messages from a
		// single request share it.
		String uUId = UUID.randomUUID().toString();
		if (interactionContext == null || interactionContext.equals("")){
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			String responseCode = "EB-MANDATORY.FIELD.MISSING";
			responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Any error already present, such as the missing interactionContext added above, stops the
		// call before a runtime session is touched.
		if (responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set once every request value has been converted. An InvalidNestLevelException raised
			// after this point came from converting the response, and is reported as an output
			// failure instead of an input failure.
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			// When user loading fails, the first response gets this call's uUId so the logged
			// failure can be matched to this request.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceWithMetadata with params : " +
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			// The argument order must match the parameter order of the called subroutine. The same
			// jVarClient objects are read back afterwards, because the subroutine returns its
			// results through them.
			this.getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.validateResourceWithMetadata",
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId,  jVarClientFields, jVarClientResourceFields,  jVarResponseDetails });

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceWithMetadata with params : " +
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			// The user is signed off before the returned values are copied back. A failure in the
			// copying steps below therefore never leaves a signed-in session behind.
			this.signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// The lists are cleared so the converter replaces their contents with the subroutine's
			// output instead of appending to the caller's input. A null list is passed through to
			// the converter unchanged.
			if (fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e)
		{
			String parameterFailed;
			String code;
			// For example, a too-deep nested list in fields fails before requestCheck is set and
			// yields EB-INVALID.REQUEST. The same fault in the returned data yields
			// EB-INVALID.RESPONSE.
			if (!requestCheck)
			{
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		catch (Exception ex) {
			//common handling for all exceptions
			//if the session was killed or the lock manager failed then re-try once
			shouldCleanup=true;
			// Every recognised runtime failure below marks the session for cleanup in the finally
			// block, unless a branch clears the flag.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-SESSION.LOGOFF.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// A killed session is retried exactly once: the broken session is cleaned up,
				// reInitialise makes the next reInitialise() call rebuild it, and the same call is
				// repeated with the same arguments. retryAttempt is an instance field, so a second
				// failure inside the nested call takes the else branch instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response container is reset before the retry so that the nested call's
					// early FAILURE checks only see outcomes from that attempt.
					responseDetails.reset();
					validateResourceWithMetadata(interactionContext, application, id, fields, resourceFields, responseDetails);
					// The nested call has already run its own finally block, including any cleanup
					// it needed. Clearing the flag stops this outer frame from tearing down the
					// session the retry has just set up.
					shouldCleanup = false;
					// Resetting the counter lets a later, unrelated call on this instance get its
					// own single retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetailsResponseCode = "EB-SESSION.KILLED.ERROR";
					responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-STOP.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-DATABASE.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Lock manager failures use the same single-retry path as killed sessions. Keep
				// both branches in step if the retry rules change.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceWithMetadata(interactionContext, application, id, fields, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetailsResponseCode = "EB-LOCK.MANAGER.ERROR";
					responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-STATEMENT.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " +
				ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetailsResponseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseDetailsResponseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unclassified exceptions are reported with full detail in the response text, but
				// the session is kept. This is why the log call below omits the exception object
				// in this case.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// This runs on every exit path, including the early returns after loadUserSMS or
			// operationInitialise fail and the return from the InvalidNestLevelException handler.
			// A finaliser failure is only added as a warning, so it never overrides an error
			// recorded earlier.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetailsResponseCode = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
				responseDetails.addWarning(new Response(responseDetailsResponseCode, "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup is deferred to this point so that operationFinalise always sees the runtime
			// before it is torn down. Setting reInitialise makes the next call on this instance
			// start a fresh session. A failing cleanup is logged and swallowed so it cannot
			// replace the outcome already recorded in responseDetails.
			if (shouldCleanup) {
				reInitialise = true;
				try
				{
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
	 * Set to true after a cleanup so that reInitialise() at the start of the next call (including
	 * a retry) can rebuild the runtime session.
	 */
	/**
	 * Counts retries already taken in the current top-level call. Both retry branches allow only
	 * one retry, checking retryAttempt < 1, and set it back to 0 once the retried call returns.
	 */


	/**
	 * Validates a resource by calling the T24 subroutine T24ResourceProviderServiceImpl.validateResource2.
	 *
	 * @param interactionContext For User-Driven solutions, this could be an id of a user interface
	instance. For, Business Process-Driven solutions, this could be
	the lifecycle instance identifier of a business process. For
	example, the process instance id in a standard BPMN2.0 engine
	@param application This parameter points to the resource definition for which
	   this action is applicable. For example: CUSTOMER
	@param id this specifies the identifier for the instance of the resource
	@param fields the details of the resource
	   this parameter will be modified to correct formatting or
	   calculated fields of input and output may thus not match 1:1
	@param resourceFields This input parameter specifies if the validate should be
	   returning enriched resource fields for the the incoming request
	@param newState This parameter specifies the lifecycle state for a resource
	   on successful completion of the responsibilities of this
	   service operation.
	@param responseDetails Specifies the details of the error, if any, when the
	   validation of an entry request is not completed.
	 */
	@Override
	public void validateResource2(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, List<FieldDefinitions> resourceFields, Identifier newState, ResponseDetails responseDetails)  {

		// One id per call, attached to every Response added here, so log lines and returned errors
		// from this invocation can be matched.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// MANDATORY - Validate the existence of required values
		if(interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any conversion or runtime use when the mandatory check failed. This also
		// catches a responseDetails that already had a FAILURE return code on entry.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try
		{
			reInitialise();

			// Java -> jVarClient conversions
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);

			// Return variable for converting back to Java
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks that every input was converted. An InvalidNestLevelException thrown after this
			// point is reported as an output (response) conversion failure rather than an input
			// one.
			requestCheck = true;

			// get the user session.
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response when it reported FAILURE. The
				// first response is tagged with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling service handler initialise which would return success or error based on user extended callback implementation
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
				// if user returns false in the callback, we add a predefined EB-OPERATION.INVOCATION.ERROR response and log the error
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Parameters are logged both before and after the subroutine call, because the
			// subroutine may change them in place.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResource2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
			// calling T24 subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResource2" , new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarClientNewState, jVarResponseDetails} );
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResource2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientResourceFields.toString() + "," + jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

			// sign off the user
			signOffUser(responseDetails);

			// jVarClient -> Java conversion
			// update/set the value back :: interactionContext
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// update/set the value back :: application
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);

			// update/set the value back :: id
			idConverterObj.fromJVarClient(id, jVarClientId);

			// update/set the value back :: fields, clean fields list first
			if(fields != null){
				// The list is emptied so that the values converted back replace the caller's
				// entries instead of being appended to them. Output may therefore differ in count
				// and order from input.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields,jVarClientFields);

			// update/set the value back :: resourceFields, clean fields list first
			if(resourceFields != null){
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields,jVarClientResourceFields);

			// update/set the value back :: newState
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);

			// conversion \ mapping responseDetails back
			ResponseDetailsConverter  responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converted last, so the subroutine's response overwrites or merges into
			// responseDetails after all other parameters are set back.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch( InvalidNestLevelException e) {
			String parameterFailed = "";
			String code = "";
			// requestCheck decides whether the failure is blamed on input (EB-INVALID.REQUEST) or
			// output (EB-INVALID.RESPONSE). No session cleanup follows in this case.
			if(!requestCheck){ parameterFailed = "Input"; code="EB-INVALID.REQUEST";} else { parameterFailed = "Output"; code="EB-INVALID.RESPONSE";};

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch(Exception ex) {
			String responseDetailsResponseText = "";
			// By default every runtime exception marks the session for cleanup in finally. The
			// retry branches and the generic fallback clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					// re-set responseDetails and call same method again
					responseDetails.reset();
					// Retry re-enters this method with the same arguments and the same
					// responseDetails, which was reset above. At most one retry happens per outer
					// call because retryAttempt is now 1, so a second SessionKilledException in
					// the nested call falls through to the error branch instead of recursing
					// again.
					validateResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);

					shouldCleanup = false;
					// Reset only after the nested call returns, so the next top-level call can
					// retry again. The nested call's own finally has already run operationFinalise
					// and any cleanup, so this frame sets shouldCleanup false to avoid cleaning up
					// a second time.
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
					cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					// re-set responseDetails and call same method again
					responseDetails.reset();
					// Same single-retry pattern as the SessionKilledException branch. retryAttempt
					// caps the recursion at one extra call, and the fields hold state on the
					// instance, so concurrent calls on one instance share the counter.
					validateResource2(interactionContext, application, id, fields, resourceFields, newState, responseDetails);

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
				// For an unrecognised exception, the full details, including the stack trace, go
				// into the response text. The session is not cleaned up for this case.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + "" +
					" - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " +
					ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// When a session cleanup will happen, the exception is logged with its stack trace.
			// Otherwise only the response summary is logged.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Calling service handler finalise which would return success or error based on user extended implementation
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// if user returns false in the callback, we add a predefined EB-SERVICE.CALLBACK.FINALISE.FAILED warning and log it
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				// A finaliser failure is added as a warning, so it does not turn a successful call
				// into a failure. It runs on every path, including the early returns inside try.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}


			if (shouldCleanup) {
				// Force the next call to reinitialise, since cleanup discards the current session.
				// A failure inside cleanup is only logged, so it cannot mask the response already
				// built.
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
    public void getEnrichments(String application, Identifier id, List<Field> fields, List<Field> enrichments, ResponseDetails responseDetails) {
        
        //Define uniqueId for the response details
        String uUId = UUID.randomUUID().toString();
        
        jVarClient jVarClientApplication, jVarClientId, jVarClientFields, jVarClientEnrichments, jVarResponseDetails;
        FieldConverter  fieldsConverterObj , enrichmentsConverterObj;
        IdentifierConverter idConverterObj;
        ResponseDetailsConverter responseDetailsConverterObj;
        
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        
        try {            
            // This runs first on every call, so a session marked by an earlier failure or retry is
            // rebuilt before any conversion uses the runtime.
            reInitialise();
            
            // Convert primitives
            jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
            
            // Convert parameters to classes
            // Inputs
            idConverterObj = new IdentifierConverter();
            jVarClientId = idConverterObj.toJVarClient(id);
            
            fieldsConverterObj = new FieldConverter();
            jVarClientFields = fieldsConverterObj.toJVarClient(fields);
            
            // Output - which is really a T24 pass-by-reference var which we input
            enrichmentsConverterObj = new FieldConverter();
            jVarClientEnrichments = enrichmentsConverterObj.toJVarClient(enrichments);
            
            // Output parameter passed by reference
            jVarResponseDetails = jVarClientFactory.get();
            // This flag lets the InvalidNestLevelException handler tell failed input conversion
            // (still false) apart from failed output conversion (true).
            requestCheck = true; //All inputs converted to T24 classes, if still false then issue with input parameters.
            
            // Call the T24 Service
            loadUserSMS(responseDetails);
            
            // If loading the user fails, the request ID is stamped on the first response so the
            // log entry and the caller's response can be matched.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                 responseDetails.getResponses()[0].setResponseInfo(uUId);
                 logMessage(Level.SEVERE, responseDetails.toString());
                 return;
            }
            
            // A failed operation initialiser ends the call before the subroutine runs. The finally
            // block still calls the finaliser.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEnrichments with params : " +
            		jVarClientApplication.toString() + "," + jVarClientId.toString()
            		+ ","+ jVarClientFields.toString() + "," + jVarClientEnrichments.toString()
            		+ ","+ jVarResponseDetails.toString());
            // The last two arguments are passed by reference, and the subroutine writes its
            // results into them. The enrichments jVar and jVarResponseDetails therefore hold
            // output after this call.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEnrichments", new Object[]{jVarClientApplication, jVarClientId, jVarClientFields, jVarClientEnrichments, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEnrichments with params : "
            		+ jVarClientApplication.toString() + "," + jVarClientId.toString() 
            		+ ","+ jVarClientFields.toString() + "," + jVarClientEnrichments.toString()
            		+ ","+ jVarResponseDetails.toString());
            
            // Sign off the user before converting the results
            signOffUser(responseDetails);         
            
            // Map back to primitives
            // Clear the output list before filling it
            if(null != enrichments)
                enrichments.clear();
            // The output list is cleared above, so it ends up holding only the subroutine's
            // enrichments and none of the entries the caller passed in.
            enrichmentsConverterObj.fromJVarClient(enrichments, jVarClientEnrichments);
            
            responseDetailsConverterObj = new ResponseDetailsConverter();
            // Converting back fills the caller's responseDetails with the return code and messages
            // from the subroutine.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);          
            
        }catch(InvalidNestLevelException e){
        	String parameterFailed; 
        	String code;
        	// A conversion failure before the flag was set is reported as an invalid request; one
        	// after it, from converting the results back, as an invalid response.
        	if(!requestCheck) {
        		parameterFailed = "Input";
        		code = "EB-INVALID.REQUEST";
        	}
        	else {
        		parameterFailed = "Output";
        		code = "EB-INVALID.RESPONSE";
        	}
        	String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - " + InvalidNestLevelException.class.getSimpleName() + " : " + e.getMessage();
        			  responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }catch(Exception ex) {
            
            String responseDetailsResponseText = "";
            // Every recognised TAFJ failure below leaves the session unusable, so cleanup is the
            // default. Only the generic branch turns it off.
            shouldCleanup = true; // if we have a severe error then we need to cleanup
            
            if(ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof SessionKilledException) {
            	// A killed session gets exactly one retry. The counter blocks a second recursive
            	// attempt, because the nested call sees retryAttempt at 1 and falls through to the
            	// error branch.
            	if(retryAttempt < 1){
            		cleanup();        			
            		retryAttempt++;
            		reInitialise = true;
            		logMessage(Level.INFO, "Re-trying once...");
            		responseDetails.reset();
            		// The retry runs the whole operation again on the same responseDetails, so the
            		// reset above must come first. Otherwise errors from the failed attempt would
            		// remain alongside the retry's result.
            		getEnrichments(application, id, fields, enrichments, responseDetails);
            		// The nested call has already run its own finally block and any cleanup it
            		// needed, so this outer attempt must not clean up again.
            		shouldCleanup = false;
            		// The counter is reset so that later calls on this instance can retry once
            		// again. This field and reInitialise are instance state, so concurrent calls
            		// on one instance would share them.
            		retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            }else if(ex instanceof StopRuntimeException) {
                    responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof DatabaseRuntimeException) {
                    responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof LockManagerException) {
            	// Lock manager failures get the same single retry as killed sessions, with the
            	// same reset, recursion and cleanup suppression.
            	if(retryAttempt < 1){
            		cleanup();
            		retryAttempt++;
            		reInitialise = true;
            		logMessage(Level.INFO, "Re-trying once...");
            		responseDetails.reset();
            		getEnrichments(application, id, fields, enrichments, responseDetails);
            		shouldCleanup = false;
            		retryAttempt = 0;
				}else{
					  responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					  responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            }else if(ex instanceof StatementRuntimeException) {
                    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof BasicException) {
                    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if(ex instanceof MissingSubroutineRuntimeException) {
                   responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                   				 responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex 
                        + " - Class : " + ex.getClass()
                            + " - Cause : " + ex.getCause()
                                + " - Message : " + ex.getMessage()
                                    + " - LocalizedMessage : " + ex.getLocalizedMessage()
                                        + " - Stacktrace : " + getStakeTraceAsString(ex);
                
                
            	responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
                // An unrecognised exception is reported with full detail, but the session is not
                // torn down.
                shouldCleanup = false;
            }
            
            // When cleanup will run, the exception is logged too; otherwise only the response text
            // is logged.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
                return;
            }else {
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
        }finally {

            // This runs on every exit path, including the early returns and the retry path, so
            // operationFinalise is called once per attempt. A failure here becomes a warning and
            // never replaces an earlier error.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
            	String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";            				 
            				 responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
               logMessage(Level.WARNING, responseDetails.toString());
            }
            
            // Setting reInitialise before cleanup makes the next call's reInitialise() rebuild the
            // session, even if cleanup itself throws.
            if(shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                }catch(Exception e) {
                    logMessage(Level.SEVERE,  "Error occurred while doing cleanup : ", e);
                }
            }
            
        }
    
    }



	// private variable to indicate whether runtime re-initialise is needed
	// determine if we should retry the service operation
	
	@Override
	public void getEnrichment(String Application, String FieldName, String FieldValue, Field Enrichment, ResponseDetails responseDetails) {
		
		// One identifier per call, attached to every error and warning response so log lines and
		// the caller's response can be matched.
		String uUId = UUID.randomUUID().toString();
		// determine if we should cleanup the runtime or not 
		boolean shouldCleanup = false;
		// determine whether the request parameters have already been converted
		boolean requestCheck = false; // start with RC = false
		
		try {
				// re-intitialise runtime if needed
				reInitialise();
				
				// Convert parameters to TAFJ client objects
				jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(Application);
				jVarClient jVarClientFieldName = JVarClientUtils.getInstance().toJVar(FieldName);
				jVarClient jVarClientFieldValue = JVarClientUtils.getInstance().toJVar(FieldValue);
				FieldConverter EnrichmentConverterObj = new FieldConverter();
				jVarClient jVarClientEnrichment = EnrichmentConverterObj.toJVarClient(Enrichment);
				// Starts empty; the subroutine fills it and it is converted back into
				// ResponseDetails only on the success path.
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Here we explicitly set the request check because the request has been converted
				// and what follows is output
				requestCheck = true; // now RC = true
				// Login to T24
				loadUserSMS (responseDetails);
				// determine if we have errors on the ResponseDetails node - if we have errors we had a failure at sign on time
				if(responseDetails.getReturnCode().equals("FAILURE")){
					// do not even try service invocation but log error below
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					// Sign-on failure returns before initialise and the subroutine call, yet the
					// finally block still runs the finaliser.
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// happily logged on - now invoke the service
				// Call Initialise on this operation
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					// Generic error here as we do not know whether it was the framework or the operation
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					// Returning here skips signOffUser; only the finally block's finaliser and
					// optional cleanup still run.
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// fine
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEnrichment with params : " + 
															jVarClientApplication.toString() + 
															"," + jVarClientFieldName.toString() + 
															"," + jVarClientFieldValue.toString() + 
															"," + jVarClientEnrichment.toString() + 
															"," + jVarResponseDetails.toString());
				// Now call the local runtime
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEnrichment", new Object[]{jVarClientApplication, jVarClientFieldName, jVarClientFieldValue, jVarClientEnrichment, jVarResponseDetails});
				// fine
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEnrichment with params : " +
																jVarClientApplication.toString() +
																"," + jVarClientFieldName.toString() +
																"," + jVarClientFieldValue.toString() +
																"," + jVarClientEnrichment.toString() +
																"," + jVarResponseDetails.toString());
				
				// Now sign off the user from T24
				signOffUser(responseDetails);
				
				// convert Fields back from the TAFJ client object
				EnrichmentConverterObj.fromJVarClient(Enrichment, jVarClientEnrichment);
				
				// convert ResponseDetails node back from the TAFJ client object
				ResponseDetailsConverter ResponseDetailsConverterObj = new ResponseDetailsConverter();
				// Output conversion happens after sign off, so a nest-level failure here is
				// reported as an output error with the user already signed off.
				ResponseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				
		}
		catch (InvalidNestLevelException e){	    
			// Generic error here as we do not know whether it was the framework or the output conversion
			// failing
			String type = "Input";
			String code = "EB-INVALID.REQUEST";
			// requestCheck becomes true only after every parameter has been converted, so a
			// nest-level failure after that point must come from converting output back, not from
			// the request.
			if(requestCheck){
				// it is output that has failed the check
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + 
													type + 
													"' parameters for T24 - InvalidNestLevelException : " +
													e.getMessage();			
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// all runtime exceptions required cleanup
			shouldCleanup = true;
			// Every branch except the final catch-all leaves shouldCleanup true, which makes the
			// finally block mark the runtime for re-initialisation and tear it down.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				// treat as a specific error with timeout
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				// log off error
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException){
				// cleanup and re-try, but only once otherwise we could loop here forever
				if (retryAttempt < 1){
					// Cleanup runs here directly because shouldCleanup is forced to false below,
					// so the finally block of this frame will not clean up again.
					cleanup();
					// we try again now by calling the operation again
					retryAttempt ++;
					// Also enable re-initialisation from the beginning
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// we must reset the responsedetails object before any error can occur
					responseDetails.reset();
					// we need to call the getEnrichment operation again
					getEnrichment(Application, FieldName, FieldValue, Enrichment, responseDetails);
					// IMPORTANT we set shouldCleanup to false because we will have done it in the above
					// method and we do not need to do it again
					shouldCleanup = false;
					// Resetting to 0 after the nested call returns lets the next request start
					// with a fresh retry allowance; because the counter is an instance field,
					// concurrent calls on this object would share it.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException){
				// Second half of the one-retry scheme shared with the SessionKilledException
				// branch: both use the same retryAttempt counter, so across the two exception
				// types a call nests at most one retry deep.
				if (retryAttempt < 1){
					// cleanup before retrying
					cleanup();
					// we try again now by calling the operation again
					retryAttempt ++;
					// Also enable re-initialisation from the beginning
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// we must reset the responsedetails object before any error can occur
					responseDetails.reset();
					// we need to call the getEnrichment operation again
					getEnrichment(Application, FieldName, FieldValue, Enrichment, responseDetails);
					// IMPORTANT we set shouldCleanup to false because we will have done it in the above
					// method and we do not need to do it again
					shouldCleanup = false;
					// Reset after the nested call so the single retry allowance is per request,
					// not per lifetime of this object.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else{
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
												" - Class : " + ex.getClass() + 
												" - Cause : " + ex.getCause() +
												" - Message : " + ex.getMessage() +
												" - LocalizedMessage : " + ex.getLocalizedMessage() + 
												" - Stacktrace : " +  getStakeTraceAsString (ex);
				// Unrecognised exceptions are reported with the full stack trace in the response
				// text instead of the logger, and the runtime is left as is.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// do not need to cleanup if this
				shouldCleanup = false;
			}
			// Logging with the exception object only when cleanup is due keeps the stack trace out
			// of the log for the catch-all case, which already carries it in the text.
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally{
				
			// Finalise operation which may be coded to release any resource claimed by the operation
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// A failed finaliser only adds a warning, so an otherwise successful response
				// keeps its result.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Cleanup failures are swallowed and logged so they cannot replace an error already
			// recorded or mask a return from the try block.
			if(shouldCleanup){
				// Indicate that we need to re-initialise the runtime stack
				this.reInitialise = true;
				// Cleanup the TAFJ runtime
				try{
					cleanup();
				}
				catch (Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}


/**
 * Adapter that validates the request, converts its arguments to jVarClient values, runs the
 * matching T24 routine and maps every failure to an error Response in the caller's
 * ResponseDetails. The retryAttempt and reInitialise fields carry state between calls, so one
 * instance must not serve concurrent calls.
 */

	private static final String FATAL_ERROR = "FATAL_ERROR";
	private static final String RESPONSE = "Output";
	private static final String EB_INVALID_RESPONSE = "EB-INVALID.RESPONSE";
	private static final String REQUEST = "Input";
	private static final String EB_INVALID_REQUEST = "EB-INVALID.REQUEST";
	private static final String EB_OPERATION_INVOCATION_TIMEOUT_ERROR = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
	private static final String EB_SESSION_LOGOFF_ERROR = "EB-SESSION.LOGOFF.ERROR";
	private static final String EB_SESSION_KILLED_ERROR = "EB-SESSION.KILLED.ERROR";
	private static final String EB_STOP_RUNTIME_ERROR = "EB-STOP.RUNTIME.ERROR";
	private static final String EB_DATABASE_RUNTIME_ERROR = "EB-DATABASE.RUNTIME.ERROR";
	private static final String EB_LOCK_MANAGER_ERROR = "EB-LOCK.MANAGER.ERROR";
	private static final String EB_STATEMENT_RUNTIME_ERROR = "EB-STATEMENT.RUNTIME.ERROR";
	private static final String EB_OPERATION_INVOCATION_ERROR = "EB-OPERATION.INVOCATION.ERROR";
	private static final String EB_SERVICE_CALLBACK_FINALISE_FAILED = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
	private static final String EB_MANDATORY_FIELD_MISSING = "EB-MANDATORY.FIELD.MISSING";
	private static final String WARNING = "WARNING";
	private static final String EMPTY_STRING = "";
	/**
	 * Set to true after a session fault or before a retry so the following reInitialise() call can
	 * rebuild the runtime before it is used again.
	 */

	/**
	 * Limits session-killed and lock-manager retries to one nested call. It goes back to 0 once
	 * that nested call returns.
	 */

	/** This operation is used to give a default deal structure when we invoke new. */
	@Override
	public void getNewDeal(T24InteractionContext interactionContext, Identifier application, Identifier id, List<Field> fields, ResponseDetails responseDetails) {
		// One id per call, attached to every Response added below so log entries and returned
		// errors can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Both mandatory checks run before returning, so a request missing both fields reports two
		// errors rather than one.
		if(interactionContext == null || interactionContext.equals(EMPTY_STRING)) {

			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response(EB_MANDATORY_FIELD_MISSING, FATAL_ERROR, responseDetailsResponseText, uUId));
		}
		if(application == null || application.equals(EMPTY_STRING)) {

			String responseDetailsResponseText = "'application' is a mandatory field";
			responseDetails.addError(new Response(EB_MANDATORY_FIELD_MISSING, FATAL_ERROR, responseDetailsResponseText, uUId));
		}

		// Relies on addError having switched the return code to "FAILURE". Nothing has been
		// initialised yet, so this return skips the finally block's finalise callback and cleanup.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			// Log errors if any
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Tells the InvalidNestLevelException handler whether the request or the response
		// conversion failed.
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert the data using respective Converter class
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Request conversion done; a later conversion failure concerns the response
			requestCheck = true;

			// The user session is loaded only after every argument converts, so a malformed
			// request never opens a session.
			loadUserSMS(responseDetails);

			// If error occurs while loading system resources
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes the load added at least one Response. Index 0 is that first entry, and
				// it receives this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation initialise callback call
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			// Continue as no errors found

			// Call T24 service routine.
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getNewDeal with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getNewDeal", new Object[]{jVarClientInteractionContext,
					jVarClientApplication, jVarClientId, jVarClientFields, jVarResponseDetails});
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getNewDeal with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the results are copied back, so a conversion failure after
			// this point is reported as an invalid response on a session that is already signed
			// off.
			signOffUser(responseDetails);
			// Convert the data using respective Converter
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			// Emptying the caller's list first stops the returned fields from being appended to
			// the fields that were sent.
			if(fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}// end of try
		catch(InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// Example: a failure inside FieldConverter.toJVarClient reports "Input" with
			// EB-INVALID.REQUEST, and a failure inside fromJVarClient reports "Output" with
			// EB-INVALID.RESPONSE. This path leaves shouldCleanup false, so the session is kept.
			if(!requestCheck) {
				parameterFailed = REQUEST;
				code = EB_INVALID_REQUEST;
			} else {
				parameterFailed = RESPONSE;
				code = EB_INVALID_RESPONSE;
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, FATAL_ERROR, responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		} // end of catch for InvalidNestLevelException
		catch(Exception ex) {

			String responseDetailsResponseText = EMPTY_STRING;
			// Every listed TAFJ fault leaves the session unusable, so cleanup is the default. Only
			// the catch-all branch and a successful retry clear it.
			shouldCleanup = true;

			// Subclass checks must come before their supertypes because the first match wins. Any
			// exception that is also a BasicException has to be tested before the BasicException
			// branch.
			if(ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_TIMEOUT_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_SESSION_LOGOFF_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof SessionKilledException) {
				// The first time the session is killed, the session is discarded, the response is
				// reset and the whole operation runs once more on a fresh session. The nested
				// call's finally has already done its own finalise and cleanup, so this frame
				// turns shouldCleanup off. This frame's finally still calls operationFinalise a
				// second time.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNewDeal(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response(EB_SESSION_KILLED_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				}

			} else if(ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_STOP_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_DATABASE_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof LockManagerException) {
				// Same single retry as for a killed session. The recursion depth is at most two
				// calls because retryAttempt is checked before it is incremented.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getNewDeal(interactionContext, application, id, fields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response(EB_LOCK_MANAGER_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				}

			} else if(ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_STATEMENT_RUNTIME_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_TIMEOUT_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else if(ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));

			} else {

				// Unknown errors include the full stack trace in the response text. The session is
				// kept, so only the message is logged, without the exception.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);

				responseDetails.addError(new Response(EB_OPERATION_INVOCATION_ERROR, FATAL_ERROR, responseDetailsResponseText, uUId));
				shouldCleanup = false;
			} // end of else

			// Session faults log the exception itself. Other cases log only the response text.
			if(shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());

			}// end of else
		} // end of catch - for Exceptions
		finally {
			// Operation finalise callback call
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {

				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(EB_SERVICE_CALLBACK_FINALISE_FAILED, WARNING, responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			//CLEANUP
			if(shouldCleanup) {
				// Marks the runtime for rebuilding before cleanup runs, so the next call rebuilds
				// it even if cleanup throws. A cleanup failure is only logged so it cannot hide
				// the operation's own error.
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		} // end of finally
	}



/**
 * Adapter that forwards getEtag to the T24 subroutine through the TAFJ runtime. The two fields
 * carry retry state across calls, so one instance serves one call at a time.
 */


    /*
     * Converts the request parameters, calls the T24 subroutine through the runtime,
     * converts the results back, and handles errors and session cleanup.
     */
    @Override
    public void getEtag(Identifier resourceName, Identifier resourceState, Identifier entityId, Identifier etag, ResponseDetails responseDetails) {
        // One id per call ties every error and warning it adds to the matching log lines.
        String uUId = UUID.randomUUID().toString();
        String responseDetailsResponseText;

        boolean shouldCleanup = false;

        if (resourceName == null || resourceName.equals("")) {
            responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Stops before touching the runtime if responseDetails already carries a failure, whether
        // it was passed in that way or came from the mandatory-field check above.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;

        try {
            reInitialise();

            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);

            IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);

            IdentifierConverter entityIdConverterObj = new IdentifierConverter();
            jVarClient jVarClientEntityId = entityIdConverterObj.toJVarClient(entityId);

            IdentifierConverter etagConverterObj = new IdentifierConverter();
            jVarClient jVarClientEtag = etagConverterObj.toJVarClient(etag);

            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, any InvalidNestLevelException is blamed on converting the output
            // rather than the input. The four request parameters have been converted by this
            // point.
            requestCheck = true;


            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes the failure recorded by loadUserSMS is the first response. That entry is
                // tagged with this call's UUID so it can be matched in the logs.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEtag with params : " + jVarClientResourceName.toString()
                    + "," + jVarClientResourceState.toString()
                    + "," + jVarClientEntityId.toString()
                    + "," + jVarClientEtag.toString()
                    + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEtag", new Object[]{jVarClientResourceName, jVarClientResourceState, jVarClientEntityId, jVarClientEtag, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEtag with params : " + jVarClientResourceName.toString()
                    + "," + jVarClientResourceState.toString()
                    + "," + jVarClientEntityId.toString()
                    + "," + jVarClientEtag.toString()
                    + "," + jVarResponseDetails.toString());

            // The user is signed off before the output is converted. A conversion failure after
            // this point is still reported as an output error.
            signOffUser(responseDetails);

            // Only etag and responseDetails are copied back from the subroutine. The other
            // parameters are inputs only.
            etagConverterObj.fromJVarClient(etag, jVarClientEtag);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck tells the two conversion phases apart, so the caller gets
            // EB-INVALID.REQUEST or EB-INVALID.RESPONSE to match.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;

        } catch (Exception ex) {
            responseDetailsResponseText = "";
            // Assumed true for every caught runtime failure. Branches that retry, or that do not
            // recognise the exception, turn it back off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry once with a fresh session
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry runs the whole operation again on the same responseDetails, which
                    // was just reset, so the caller sees only the second attempt's outcome. Its
                    // own finally block runs before this one's.
                    getEtag(resourceName, resourceState, entityId, etag, responseDetails);
                    // The nested call has already done any cleanup it needed, so this outer frame
                    // must not clean up the new session again.
                    shouldCleanup = false;
                    // Resetting the counter here allows the next independent call one retry of its
                    // own. Because retryAttempt is already 1 during the nested call, a second
                    // SessionKilledException or LockManagerException there reports an error
                    // instead of recursing.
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
                // Retry once with a fresh session
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single-retry pattern as the SessionKilledException branch: clean up,
                    // flag re-initialisation, reset the response, then recurse once.
                    getEtag(resourceName, resourceState, entityId, etag, responseDetails);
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
                // Unknown exceptions are logged with full details in the message text, but the
                // session is kept rather than torn down.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                // The stack trace is logged only for recognised failures that trigger cleanup.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return;
        } finally {
            // The finaliser runs on every exit path, including the early returns after validation
            // of the user and initialisation failures. Its failure is added only as a warning, so
            // it never replaces an earlier error.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Set only by the catch branches for known TAFJ session and runtime failures. The next
            // call sees reInitialise and calls reInitialise() before using the runtime.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    // A failing cleanup is only logged, so it never hides the original error
                    // already in responseDetails.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }


	/**
	 * Instance state shared across calls: reInitialise asks the next call to rebuild the runtime
	 * session, and retryAttempt limits each request to a single retry. Both are plain fields, so
	 * concurrent calls on one instance would see each other's values.
	 */

	/**
	 * Business logic to retrieve T24 runtime mapping details
	 * 
	 * <p>
	 * Returns details of the T24 file that a given resource is mapped to
	 * </p>
	 * 
	 * @param interactionContext
	 *            For providing input user authentication parameters
	 * @param resourceName
	 *            Name of the T24 mapped resource holding role
	 * @param id
	 *            Identifier for the T24 runtime meta data
	 * @param fields
	 *            Array of “Field” carrying field names to process
	 * @param resourceFields
	 *            Array of “Field Definition” representing metadata details the
	 *            T24 runtime
	 * @param responseDetails
	 *            Response structure (output) containing full status of the
	 *            operation
	 */
	@Override
	public void getRunTimeMetaData(T24InteractionContext interactionContext, Identifier resourceName, Identifier id,
			List<Field> fields, List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {
		// A single UUID is stamped on every error and warning produced by this call, so that
		// entries from one request can be correlated in the logs.
		String uUId = UUID.randomUUID().toString();
		String code = "";
		String message = "";
		String parameterFailed = "";
		boolean shouldCleanup = false;
		if (interactionContext == null || interactionContext.equals("")) {
			message = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, uUId));
		}
		if (resourceName == null || resourceName.equals("")) {
			message = "'resourceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, uUId));
		}
		// Both mandatory checks run before returning, so a caller that omits both gets two errors
		// in a single response, each carrying the same UUID.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure rather than an input one, because all input parameters have been converted.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Only the first response receives the request UUID, so the code expects
				// loadUserSMS to have added at least one response when it reports FAILURE.
				Response resonse[] = responseDetails.getResponses();
				resonse[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// operationCallback
			boolean operationInit = getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties());
			if (!operationInit) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getRunTimeMetaData with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getRunTimeMetaData",
					new Object[] { jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields,
							jVarClientResourceFields, jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getRunTimeMetaData with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// Signs off before the output is converted back, so a conversion failure after this
			// point is reported as an output error but does not leave the user signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The caller's lists are filled in place with the values returned from T24; they are
			// cleared first so the converted results replace the request values instead of being
			// appended to them.
			if (fields != null) {
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// requestCheck tells which direction of conversion failed: false means building the
			// request parameters failed before the T24 call.
			if (requestCheck == false) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			message = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", message, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			message = "";
			// Recognised TAFJ runtime failures mark the session for cleanup in the finally block,
			// so that the next call on this instance starts with a reinitialised runtime.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message,
						uUId));
			} else if (ex instanceof SessionLogoffException) {
				message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries the whole operation once on the same responseDetails, which was
					// reset just above, so errors from the first attempt do not leak into the
					// result; retryAttempt is an instance field, so the nested call sees 1 and
					// will not retry again.
					getRunTimeMetaData(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
					// The nested call has already run its own finally block and cleanup if needed,
					// so this outer invocation must not clean up a second time.
					shouldCleanup = false;
					// Resets the counter so the next request on this instance may retry once
					// again; the reset happens only after the nested call has returned.
					retryAttempt = 0;
				} else {
					message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", message, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				message = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for a killed session: clean up, force reinitialisation,
					// reset the response and call again with the original arguments.
					getRunTimeMetaData(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", message, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof BasicException) {
				message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", message,
						uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
			} else {
				message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, uUId));
				// An unknown exception does not reset the session, and it is logged without the
				// throwable because the stack trace is already in the message.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally { // operationCallback
			// Runs on every path, including the early returns after validation of the context has
			// passed and after a failed retry; a false result only adds a warning and never turns
			// a success into a failure.
			boolean operationFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!operationFinalise) {
				message = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// reInitialise is set before cleanup, so even if cleanup throws, the next call still
			// reinitialises; a cleanup failure is only logged and never reaches the caller.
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
     * Set after a TAFJ session failure so that the next reInitialise() call rebuilds the runtime
     * before it is used again. This is instance state, so it carries over from one call to the
     * next on the same object.
     */
    /**
     * Limits the recursive retry in the catch block to one attempt. It goes back to 0 after the
     * retry returns, so later calls can retry once again.
     */




    @Override
    public void getBulkNewDeal(T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
        // One id per call, attached to every Response added here, so that errors returned to the
        // caller can be matched with the log entries.
        final String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // This return comes before the try block, so neither the finally block nor the operation
        // finaliser runs, and no runtime is touched.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;
        try{

            // Runs before any conversion, so a session torn down by an earlier failure is rebuilt
            // before this call uses it.
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);

            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
            jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);

            AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
            jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

            FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            final jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks the point where every input has been converted. An InvalidNestLevelException
            // thrown after this point comes from converting the outputs back, and the catch block
            // uses this flag to report it as an invalid response rather than an invalid request.
            requestCheck = true;

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // This assumes loadUserSMS added at least one response when it set FAILURE. The
                // call id replaces that response's info so the error can be traced.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Any return from here on still reaches the finally block, so operationFinalise runs
            // even when initialisation fails or the user load fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getBulkNewDeal with params : "
                    + jVarClientInteractionContext.toString() + ","
                    + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + ","
                    + jVarClientFields.toString() + ","
                    + jVarClientAaPropertyDetails.toString() + ","
                    + jVarClientAaFields.toString() + ","
                    + jVarClientResourceFields.toString() + ","
                    + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getBulkNewDeal", new Object[]{jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getBulkNewDeal with params : "
                    + jVarClientInteractionContext.toString() + ","
                    + jVarClientApplication.toString() + ","
                    + jVarClientId.toString() + ","
                    + jVarClientFields.toString() + ","
                    + jVarClientAaPropertyDetails.toString() + ","
                    + jVarClientAaFields.toString() + ","
                    + jVarClientResourceFields.toString() + ","
                    + jVarResponseDetails.toString());

            // The user is signed off before the outputs are copied back. A conversion failure
            // after this point is therefore caught with the runtime call already complete.
            signOffUser(responseDetails);


            // The interaction context is updated in place from the value the subroutine returned.
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

            // The caller's lists are cleared first so that the subroutine's output replaces their
            // contents instead of being appended to them. A null list is passed through unchanged.
            if (fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

            if (aaPropertyDetails != null) {
                aaPropertyDetails.clear();
            }
            aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

            if (aaFields != null) {
                aaFields.clear();
            }
            aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

            if (resourceFields != null) {
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The subroutine's responses are merged into the caller's ResponseDetails last, after
            // all data outputs have been copied.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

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
            final String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most TAFJ failures leave the session unusable, so cleanup is the default here. The
            // retry branches and the generic branch turn it off again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // A killed session is retried once on a fresh runtime. Before the recursive call,
                // the session is cleaned up, the flag is set to force reinitialisation, and
                // responseDetails is reset so the retry starts with no errors from this attempt. A
                // second failure inside the retry takes the else branch, because retryAttempt is
                // already 1.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getBulkNewDeal(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
                    // The recursive call has already run its own finally block, including any
                    // cleanup, so this outer call must not clean up a second time.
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
                // Lock manager failures get the same single retry as killed sessions: clean up,
                // force reinitialisation, reset the responses, then call again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getBulkNewDeal(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex) ;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }

            // The exception object is passed to the logger only on the cleanup path. Other paths
            // log just the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // This always runs, including after early returns inside the try block. A failed
            // finaliser adds only a warning and does not change the outcome.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // The session is torn down only for recognised TAFJ failures. Setting reInitialise
            // makes the next call rebuild it. A failure during cleanup is logged and swallowed so
            // it cannot replace the result already recorded.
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
	 * Instance state shared across calls. Set after a failure so that the next call re-creates the
	 * runtime before converting parameters.
	 */
	/**
	 * Caps the session-killed and lock-manager retries at one per call. It is reset to 0 once the
	 * retry returns.
	 */
		
 	@Override
	public void getBulkRunTimeMetaData( T24InteractionContext	interactionContext,
										String	application,
										Identifier	id,
										List<Field>	fields,
										List<AAPropertyDetail>	aaPropertyDetails,
										List<AAPropertyField>	aaFields,
										List<FieldDefinitionsBulk>	resourceFields,
										ResponseDetails responseDetails) {

		String responseText = null;
		Response response = null;
		// One id per call. It tags every Response added below so that log lines and errors from a
		// single invocation can be correlated.
		String uUId = UUID.randomUUID().toString();
		// isRequest tells whether an InvalidNestLevelException came from input or output
		// conversion. shouldCleanup decides whether the finally block tears the session down.
		boolean isRequest = false, shouldCleanup = false;

		// Mandatory checks
		if(interactionContext==null || interactionContext.equals("")){
			String param = "'" + "interactionContext" + "' ";
			responseText = param + "is a mandatory field";
			response = new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId);
			responseDetails.addError(response);	
		}
				
		// If there is any error, return from here before starting calling the T24 subroutine
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		try {
			//Re-initialise if needed
			reInitialise();

			// Parameter conversions
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// End of parameter conversions

			// Request parameters converted; later conversion failures concern the response
			isRequest = true;

			//do sign on 
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps this call's id onto the first response that sign-on added, so the failure
				// can be traced like the others.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//call operation initialiser if present
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseText = "Service operation initialisation failed";
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Request Subroutine call
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getBulkRunTimeMetaData with params : " + 
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
					// Positional contract: the eight jVar arguments are passed in this order and
					// the subroutine fills the output ones in place. Reordering the array silently
					// swaps parameters.
					getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getBulkRunTimeMetaData", new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getBulkRunTimeMetaData with params : " + 
					jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());

			//do sign off
			signOffUser(responseDetails);
				
			// Response parameters conversion to ESB format
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// Output lists are cleared before refill so that values from the caller, or from an
			// earlier retry, do not stay next to the returned ones. A null list is passed through
			// to the converter unchanged.
			if(aaPropertyDetails != null) aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

			if(aaFields != null) aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

			if(resourceFields != null) resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Converted last, so any error that the subroutine returned replaces the response
			// state built during this call.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);	
			// End of response parameters conversion to ESB format

		} catch (InvalidNestLevelException e) {
			String paramType = "Output";
			String errorCode = "EB-INVALID.RESPONSE";
			// A nesting error before isRequest is set can only come from converting the caller's
			// input.
			if(!isRequest) {
				paramType = "Input";
				errorCode = "EB-INVALID.REQUEST";
			}
			responseText = "Failed to convert '" + paramType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			response = new Response(errorCode, "FATAL_ERROR", responseText, uUId);
			responseDetails.addError(response);
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {	

			responseText = "";
			// Assumed for every runtime failure; only the retry branches and the unknown-exception
			// branch switch it off again.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			} 
			else if(ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof SessionKilledException) {
				// Attempt a retry first for session killed exceptions
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same caller lists and a reset responseDetails.
					// Because retryAttempt is now 1, a second SessionKilledException inside the
					// nested call reports an error instead of recursing again, so the depth is at
					// most one.
					getBulkRunTimeMetaData(   interactionContext,
													application,
													id,
													fields,
													aaPropertyDetails,
													aaFields,
													resourceFields,
													responseDetails);
					// The nested call ran its own finally block, including cleanup when it failed.
					// Clearing shouldCleanup here stops this outer finally from cleaning the
					// session a second time.
					shouldCleanup = false;
					// retryAttempt is an instance field, not a local, so it must go back to 0.
					// Otherwise every later call on this object would skip its one retry.
					retryAttempt = 0;
				}
				else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					response = new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId);
					responseDetails.addError(response);
				}
			}
			else if(ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof LockManagerException) {
				// Attempt a retry first for lock manager exceptions
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException, with the same depth limit
					// and the same reset of the instance retry counter afterwards.
					getBulkRunTimeMetaData(   interactionContext,
													application,
													id,
													fields,
													aaPropertyDetails,
													aaFields,
													resourceFields,
													responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					response = new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId);
					responseDetails.addError(response);
				}	
			}
			else if(ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else if(ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
			}
			else {
				responseText =   "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
									" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
									" - Stacktrace : "+ getStakeTraceAsString(ex);
				response = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId);
				responseDetails.addError(response);
				// Unclassified exceptions leave the session alone, and their full details go into
				// the response text, not the log call.
				shouldCleanup = false;
			}
			//log exception before doing cleanup
			if (shouldCleanup){
				// The exception object is logged only when the session is about to be discarded,
				// before cleanup can lose its context.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// call operationFinalise
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				response = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId);
				responseDetails.addWarning(response);
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			//do cleanup if required
			if (shouldCleanup){
				// Set before cleanup so that the next call re-initialises even if cleanup throws
				// part way through.
				reInitialise = true;
				try {
					// A cleanup failure is logged and swallowed so that it cannot replace the
					// error already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

/**
 * Operation wrapper that converts Java arguments to jVarClient values, calls the T24 subroutine
 * and converts results back. It holds per-call state in the reInitialise and retryAttempt fields,
 * so one instance must not serve concurrent calls.
 */

    /**
     * Set to true before each cleanup so that the next reInitialise() call rebuilds member state
     * for a fresh session.
     */
    /**
     * Counts retries of the current request. Below 1 a killed session or lock manager failure
     * triggers exactly one recursive retry. It is reset to 0 after the retry returns, so the next
     * request gets its own retry.
     */
     /**
     * Inputs an AA managed resource through the T24 subroutine, retrying once
     * when the session was killed or the lock manager failed.
     */
    @Override
    public void inputResourceAA(T24InteractionContext interactionContext,
    		String Applicationcode, Identifier resourceRef,
    		List<Field> Fields,
    		List<AAPropertyDetail> aaPropertyDetails,
    		List<AAPropertyField> aaFields, Identifier nextState,
    		List<FieldDefinitionsBulk> resourceFields,
    		ResponseDetails responseDetails) {

    	// One id per attempt; it is stamped on every Response added here so log lines and returned
    	// errors can be matched. A retry generates its own id.
    	String uUId = UUID.randomUUID().toString();
    	boolean shouldCleanup = false;
    	// The comparison with "" is against a T24InteractionContext object, so only the null check
    	// decides this branch.
    	if(interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",responseDetailsResponseText,uUId));
    	}

    	// Stops before any conversion or runtime use when validation, or an error already present
    	// in the passed-in responseDetails, left a FAILURE return code. The finally block is not
    	// reached from here, so operationFinalise is not called.
    	if(responseDetails.getReturnCode().equals("FAILURE")) {
    	    logMessage(Level.SEVERE,responseDetails.toString());
    	    return;
    	}

        // Stays false while input parameters are converted and turns true just before the user is
        // loaded. An InvalidNestLevelException is then reported as an input problem before that
        // point and as an output problem after it.
        boolean requestCheck = false;
        try {

            //Any member variable initialisation for the operation in Runtime.
            reInitialise();

            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
    		jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
            jVarClient jVarClientApplicationcode = JVarClientUtils.getInstance().toJVar(Applicationcode);
            IdentifierConverter resourceRefConverterObj = new IdentifierConverter();
    		jVarClient jVarClientResourceRef = resourceRefConverterObj.toJVarClient(resourceRef);
            FieldConverter FieldsConverterObj = new FieldConverter();
    		jVarClient jVarClientFields = FieldsConverterObj.toJVarClient(Fields);
            AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
    		jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
            AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
    		jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
            IdentifierConverter nextStateConverterObj = new IdentifierConverter();
    		jVarClient jVarClientNextState = nextStateConverterObj.toJVarClient(nextState);
            FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
    		jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
            // Empty holder that the subroutine fills with its response details; it is read back
            // into responseDetails at the end.
            jVarClient jVarClientResponseDetails = jVarClientFactory.get();

            requestCheck = true;
            // Any early return from here on still runs the finally block, so operationFinalise is
            // invoked even when user loading or initialisation fails.
            loadUserSMS(responseDetails);
            if(responseDetails.getReturnCode().equals("FAILURE")){
                // Tags the first response with this call's id. This assumes loadUserSMS added at
                // least one response whenever it reports FAILURE.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            //Operation initialisation
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            //Logging T24 params
            logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceAA with params : "+
        		jVarClientInteractionContext.toString()+"," +
                jVarClientApplicationcode.toString()+"," +
                jVarClientResourceRef.toString()+"," +
                jVarClientFields.toString()+"," +
                jVarClientAaPropertyDetails.toString()+"," +
                jVarClientAaFields.toString()+"," +
                jVarClientNextState.toString()+"," +
                jVarClientResourceFields.toString()+"," +
                jVarClientResponseDetails.toString());


            // Call the T24 subroutine
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceAA", 
                new Object[] {
                			jVarClientInteractionContext,
                            jVarClientApplicationcode,
                            jVarClientResourceRef,
                            jVarClientFields,
                            jVarClientAaPropertyDetails,
                            jVarClientAaFields,
                            jVarClientNextState,
                            jVarClientResourceFields,
                            jVarClientResponseDetails
                           });

            //Logging T24 params
            logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.inputResourceAA with params : "+
                jVarClientInteractionContext.toString()+"," +
                jVarClientApplicationcode.toString()+"," +
                jVarClientResourceRef.toString()+"," +
                jVarClientFields.toString()+"," +
                jVarClientAaPropertyDetails.toString()+"," +
                jVarClientAaFields.toString()+"," +
                jVarClientNextState.toString()+"," +
                jVarClientResourceFields.toString()+"," +
                jVarClientResponseDetails.toString());
            // Sign-off happens before outputs are copied back. If the subroutine throws, this line
            // is skipped and sign-off is left to the exception path and cleanup.
            signOffUser(responseDetails);

            //Assigning output parameters to external java variables
                interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
        		// Output lists are emptied and refilled by the converters, so callers see only
        		// what the subroutine returned. A null list is passed through to the converter
        		// unchanged.
        		if(aaPropertyDetails != null){
            		aaPropertyDetails.clear();
            	}
                aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
            	if(aaFields != null){
            		aaFields.clear();
            	}
                aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
                nextStateConverterObj.fromJVarClient(nextState, jVarClientNextState);
            	if(resourceFields != null){
            		resourceFields.clear();
            	}
                resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
                ResponseDetailsConverter responseDetailsConverterObj  = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
        }
            catch(InvalidNestLevelException e){
            	String parameterFailed = "";
            	String code = "";
            	if(!requestCheck){
            		parameterFailed = "Input";
            		code = "EB-INVALID.REQUEST";
            	}else{
            		parameterFailed = "Output";
            		code = "EB-INVALID.RESPONSE";
            	}
            	String responseDetailsResponseText = "Failed to convert '"+parameterFailed +"' parameters for T24 - InvalidNestLevelException : " +e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR",responseDetailsResponseText,uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
            }catch(Exception ex) {

            // Every TAFJ runtime branch below defaults to cleaning up the session in finally. Only
            // the generic branch, and a retry that ran, turn cleanup off.
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof SessionKilledException){
                // Retries once. The session is cleaned and marked for reinitialisation, the
                // response is reset, and the whole operation is called again with the same
                // arguments. The nested call runs its own finally, including operationFinalise and
                // any cleanup. This frame then skips its own cleanup but still calls
                // operationFinalise a second time.
                if(retryAttempt < 1){
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		inputResourceAA(interactionContext,
            				Applicationcode,
            				resourceRef,
            				Fields,
            				aaPropertyDetails,
            				aaFields,
            				nextState,
            				resourceFields,
            responseDetails);
                    // The nested call owns the outcome, so this frame neither cleans up again nor
                    // adds an error. Any errors come from the nested call's responseDetails.
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                }
            } else if(ex instanceof StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof LockManagerException){
                // Same single-retry rule as for a killed session, with the same recursion and
                // finaliser behaviour.
                if(retryAttempt < 1){
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		inputResourceAA(interactionContext,
            				Applicationcode,
            				resourceRef,
            				Fields,
            				aaPropertyDetails,
            				aaFields,
            				nextState,
            				resourceFields,
            responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }
                else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
                }
            } else if(ex instanceof StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText,uUId));
            } else  if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ "+ com.fendenor.tafj.api.exception.SessionExpirationException.class.getName() + " Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
            } else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex +
                " - Class : " + ex.getClass() +
                " - Cause : " + ex.getCause() +
                " - Message : " + ex.getMessage() +
                " - LocalizedMessage : " + ex.getLocalizedMessage() +
                " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // The exception object is attached to the log only when the session is being cleaned
            // up. Otherwise its text is already embedded in the response message.
            if(shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }finally{
            // Runs on every path after the initial validation, including early returns and the
            // retry frames. A failure here only adds a warning and never replaces the outcome.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",responseDetailsResponseText,uUId));
                logMessage(Level.WARNING,responseDetails.toString());
            }
            if(shouldCleanup){
                // Cleanup errors are logged and swallowed so they cannot override the response or
                // escape from finally.
                reInitialise = true;
                try{
                cleanup();
                }catch(Exception ex){
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }


/**
 * Bridges the service API to a T24 subroutine: the arguments are turned into jVarClient values,
 * the routine is called, and the results are written back into the caller's own objects and lists.
 * Because retry state lives in instance fields, one instance must not serve overlapping calls.
 */

	/**
	 * Set before a retry or after a failed session, so that reInitialise() at the start of the
	 * next call can rebuild the runtime.
	 */
	/**
	 * Caps the retry at one level deep. It goes back to 0 once a retried call returns, so each
	 * outermost call gets one retry of its own.
	 */

	@Override
	public void inputResourceAA2(
		T24InteractionContext interactionContext,
		Identifier application,
		Identifier id,
		List<Field> fields,
		List<AAPropertyDetail> aaPropertyDetails,
		List<AAPropertyField> aaFields,
		Identifier newState,
		List<FieldDefinitionsBulk> resourceFields,
		ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();

		// This becomes true only on the catch path for recognised TAFJ failures. The finally block
		// then marks the session for re-initialisation and cleans it up.
		boolean shouldCleanup = false;

		// A failure here still falls through to the return-code check below, so the rest of the
		// request is never converted.
		if (interactionContext == null || (interactionContext.equals(""))) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response ("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",responseDetailsResponseText,uUId));
		}

    	if(responseDetails.getReturnCode().equals("FAILURE")){
    		logMessage(Level.SEVERE, responseDetails.toString());
    		return;
    	}

		// This tells the InvalidNestLevelException handler whether the input or the output
		// conversion failed.
		boolean requestCheck = false;
		try {
			reInitialise();

			// Create jVarClients
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			IdentifierConverter applicationConverterObj = new IdentifierConverter();
			jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			IdentifierConverter newStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on, every argument has been converted, so a later nesting failure can only
			// come from reading the results back.
			requestCheck = true;
			// User SMS check
			loadUserSMS(responseDetails);
	    	if(responseDetails.getReturnCode().equals("FAILURE")){
	    		// After a failed SMS check, the first response is stamped with this call's UUID so
	    		// it can be matched with the log.
	    		responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call T24 subroutine
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.inputResourceAA2 with params : "
					+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
					+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
					+ jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + ","
					+ jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + ","
					+ jVarResponseDetails.toString());
			// Changes made by the subroutine come back only through these jVarClient values. They
			// are copied into the Java objects below.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.inputResourceAA2", new Object[] {
					jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields,
					jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientNewState, jVarClientResourceFields,
					jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.inputResourceAA2 with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + ","
							+ jVarClientId.toString() + "," + jVarClientFields.toString() + ","
							+ jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + ","
							+ jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + ","
							+ jVarResponseDetails.toString());

			// User sign off
			signOffUser(responseDetails);

			// Translate from jVarClient objects back to JAVA objects
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The caller's objects are updated in place, so anything the caller passed in is
			// overwritten with what T24 returned.
			applicationConverterObj.fromJVarClient(application, jVarClientApplication);
			idConverterObj.fromJVarClient(id, jVarClientId);
			if (fields != null) {
				// Lists are emptied before they are refilled, so the output replaces the input
				// rather than being added to it. A null list is left as it is.
				fields.clear();
			}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if (aaPropertyDetails != null) {
				aaPropertyDetails.clear();
			}
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if (aaFields != null) {
				aaFields.clear();
			}
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
			if (resourceFields != null) {
				resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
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
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// A Response is added and cleanup is asked for on every branch except a retry that has
			// already run, and the unrecognised-exception branch, which turns cleanup off.
			String responseDetailsResponseText = "";

			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one full retry of the whole operation on a fresh runtime.
				// The nested call writes its own outcome into responseDetails after reset() has
				// cleared this attempt.
				if (retryAttempt < 1) {//retry attempt once
					this.cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					inputResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
					// The nested call has already run its own finally block and cleanup, so this
					// frame must not clean up the session a second time.
					shouldCleanup = false;
					// Resetting here lets the next independent call retry again. A second failure
					// inside the nested call sees the value 1 and reports the error instead of
					// recursing.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError( new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof LockManagerException ) {
				// Lock manager errors get the same single retry as a killed session.
				if (retryAttempt < 1) {//retry attempt once
					this.cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					inputResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError( new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId ));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails
						.addError(new Response( "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				// For an unknown failure the session is kept and not cleaned up, and only the
				// response text, which already holds the stack trace, is logged.
				shouldCleanup = false;
			}

			// For handled TAFJ failures the exception is logged as well as the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// The finaliser runs on every path, including the early returns after initialisation,
			// and also in each nested retry frame. A failure here only adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId ));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// The cleanup error is logged and swallowed, so it can never replace the response
			// already built for the caller.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


/**
 * ResourceProviderServiceImpl class implements ResourceProviderServiceAPI
 * operations
 */

	// Flag to decide to reinitialise the runtime

	// Retry attempt to limit retries

	@Override
	public void validateResourceAA(T24InteractionContext interactionContext,String application,Identifier id,List<Field> fields,List<AAPropertyDetail> aaPropertyDetails,List<AAPropertyField> aaFields,List<FieldDefinitionsBulk> resourceFields,ResponseDetails responseDetails){

		// For every request a unique UUID is attached to trace
		String uUId = UUID.randomUUID().toString();
		// The default cleanup status for an operation is to not cleanup i.e., no problems reported
		boolean shouldCleanup = false;

		// Request pre-condition checks
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Stops before any runtime work when a precondition failed. This relies on addError having
		// switched the return code to FAILURE. The responseDetails passed in must not be null.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Internal flag to determine in which phase the exception occurred in (request/response)
		boolean requestCheck = false;
		try {
			// Rebuilds the runtime when an earlier failure or a retry set reInitialise.
			reInitialise();
			// Perform request conversion
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// At this moment, we are dealing with response processing
			requestCheck = true;
			// Process the request
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this request's UUID. This assumes loadUserSMS added
				// at least one response when it reported FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// A false result from the handler is reported as a fatal error without calling the
			// subroutine; finally still runs the finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Logs the converted parameters before the call; the log after the call shows the same
			// objects as the subroutine modified them.
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceAA with params : " + jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
			// Invoke the subroutine
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResourceAA", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientAaPropertyDetails,jVarClientAaFields,jVarClientResourceFields,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceAA with params : " + jVarClientInteractionContext.toString() + "," +
					jVarClientApplication.toString() + "," +
					jVarClientId.toString() + "," +
					jVarClientFields.toString() + "," +
					jVarClientAaPropertyDetails.toString() + "," +
					jVarClientAaFields.toString() + "," +
					jVarClientResourceFields.toString() + "," +
					jVarResponseDetails.toString());
			// Signs the user off before the outputs are converted, so a conversion failure after
			// this point does not leave the session signed on.
			signOffUser(responseDetails);
			// Convert output parameters and return them
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The lists are in/out parameters. They are emptied before conversion so that the
			// subroutine's output replaces the caller's input instead of being appended to it. A
			// null list is passed to the converter as it is.
			if (aaPropertyDetails != null) {
				aaPropertyDetails.clear();
			}

			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if (aaFields != null) {
				aaFields.clear();
			}

			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			if (resourceFields != null) {
				resourceFields.clear();
			}

			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// The code and text differ only by phase; both use a FATAL_ERROR severity and no
			// cleanup, since the runtime itself did not fail.
			String parameterFailed = null;
			String code = null;
			// requestCheck is still false while the inputs are being converted. It turns true just
			// before sign-on, so a nesting failure at that point is reported as an input problem
			// and a later one as an output problem.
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
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// Session, runtime, database, lock and statement failures mark the session for cleanup
			// in finally so that the next call starts from a fresh runtime.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only a killed session and a lock manager error are retried, once, after
				// cleanup() runs and the runtime is flagged for reinitialisation.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same argument lists and the same responseDetails, which
					// was reset just above. The nested call also runs its own finally block before
					// this one runs again, so the finaliser is called twice on this path.
					validateResourceAA(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
					// we shouldn't cleanup since this has been retried
					shouldCleanup = false;
					// The counter is an instance field, so it must go back to zero after the
					// single retry; otherwise every later call on this instance would skip the
					// retry. If the nested call throws the same exception, retryAttempt is already
					// 1 and it reports the error instead of recursing again.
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
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceAA(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceFields, responseDetails);
					// we shouldn't cleanup since this has been retried
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else 	if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else 	if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex+
						" - Class : "+ ex.getClass()+
						" - Cause : " +  ex.getCause() +
						" - Message : "+ ex.getMessage() +
						" - LocalizedMessage : "+ ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unrecognised exception is reported with its full stack trace in the response
				// text. The session is left in place, so it is neither cleaned up nor
				// reinitialised.
				shouldCleanup = false;
			}

			// Only exceptions that lead to cleanup are logged with their throwable. Other failures
			// log just the response text.
			if (shouldCleanup) logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Runs on every exit path, including the early returns after the precondition, sign-on
			// and initialise checks and the single retry's own nested call. A finaliser failure
			// only adds a warning, so a successful result keeps its success status.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING" , responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Force the runtime to be reinitialised on next use
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A cleanup failure is only logged and must not replace the error already
					// recorded in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


/**
 * Per-instance state shared across calls: reInitialise asks the next reInitialise() call to
 * rebuild the runtime, and retryAttempt caps the self-retry on a killed session or lock-manager
 * error at one nested call.
 */

	/**
	 * Converts the arguments, calls the T24 subroutine, converts the results
	 * back, and handles failures and cleanup.
	 */
	@Override
	public void validateResourceAA2(T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, Identifier resourceState, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A null context is recorded as a fatal error. The check against "" compares a
		// T24InteractionContext with a String.
		if (interactionContext == null || interactionContext.equals("")) {
			String responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Returns before the try block, so operationFinalise and cleanup are never run for a
		// request rejected here. This also returns when the caller passes responseDetails that
		// already hold a failure.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, any InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE), because every input parameter has already been
			// converted.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Index 0 is read on the assumption that loadUserSMS added at least one response
			// whenever it sets FAILURE. This return still goes through the finally block.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.validateResourceAA2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientResourceState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// The subroutine updates the jVar arguments in place. They are read back below, so the
			// argument order here has to match the subroutine's parameter order.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.validateResourceAA2", new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceState, jVarClientResourceFields, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.validateResourceAA2 with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientResourceState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted back, so a conversion
			// failure after this point does not leave the user signed on.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The in/out lists are emptied so the converters refill them only with what the
			// subroutine returned. A null list is passed to the converter unchanged.
			if(aaPropertyDetails != null){
			 aaPropertyDetails.clear();
			}
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
			if(aaFields != null){
			 aaFields.clear();
			}
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
			resourceStateConverterObj.fromJVarClient(resourceState, jVarClientResourceState);
			if(resourceFields != null){
			 resourceFields.clear();
			}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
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
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure discards the session. Only an unrecognised exception
			// (the last else) keeps it, and that path logs without the exception object.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets exactly one retry. The instance is cleaned up, flagged for
				// re-initialisation and the whole operation is re-entered with the same arguments;
				// retryAttempt is 1 inside the nested call, so a second failure there reports
				// EB-SESSION.KILLED.ERROR instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors of the failed attempt so the nested call starts from an
					// empty response; without this its early FAILURE check would return at once.
					responseDetails.reset();
					validateResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceState, resourceFields, responseDetails);
					// The nested call ran its own finally block, so cleanup here is switched off
					// to avoid a second cleanup. This finally block still calls operationFinalise
					// once more.
					shouldCleanup = false;
					// Resetting to 0 re-arms the single retry for the next request handled by this
					// instance.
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
				// Same single-retry handling as for a killed session, applied to lock-manager
				// failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					validateResourceAA2(interactionContext, application, id, fields, aaPropertyDetails, aaFields, resourceState, resourceFields, responseDetails);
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
				shouldCleanup = false;
			}
			// When the session is cleaned up, the exception is logged together with the stack
			// trace. The return has no effect on the finally block, which runs anyway.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
		} finally {
			// Runs on every path once the try block is entered, including the early returns, so
			// each operationInitialise attempt is paired with a finalise. A failed finaliser only
			// adds a warning and does not override the outcome.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The flag is set before cleanup, so the next reInitialise() rebuilds the runtime even
			// if cleanup throws. Cleanup errors are only logged, so they never replace the
			// response already built.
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
	 * Retry attempt = 0 allows for one initial attempt and one retry (if
	 * required)
	 */

	/**
	 * Converts the arguments, calls the T24 subroutine
	 * T24ResourceProviderServiceImpl.getResourceAA and maps the results back
	 * into the given lists and response details.
	 * 
	 * @param interactionContext
	 * @param application
	 * @param id
	 * @param aaPropertyDetails
	 * @param aaFields
	 * @param resourceFields
	 * @param responseDetails
	 */
	public void getResourceAA(T24InteractionContext interactionContext, String application, Identifier id,
			java.util.List<AAPropertyDetail> aaPropertyDetails, java.util.List<AAPropertyField> aaFields,
			java.util.List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {

		// One identifier per invocation, attached to every Response this call adds, so all errors
		// and warnings of a request share it.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// A missing interaction context is recorded as a fatal error, and the FAILURE check below
		// then returns before any conversion or T24 call.
		if (interactionContext == null || (interactionContext.equals(""))) {

			String responseDetailsResponseText = "'" + "interactionContext" + "'" + " is a mandatory field";
			responseDetails
					.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));

		}
		// Checks the return code rather than the branch above, so any errors already in the
		// passed-in responseDetails also stop the call here.
		if (responseDetails.getReturnCode().equals("FAILURE")) {

			logMessage(Level.SEVERE, responseDetails.toString());

			return;

		}
		boolean requestCheck = false;
		try {
			reInitialise();

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj
					.toJVarClient(interactionContext);

			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj
					.toJVarClient(aaPropertyDetails);

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj
					.toJVarClient(resourceFields);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Everything before this line converts inputs; an InvalidNestLevelException after this
			// point is reported as an output conversion failure rather than an input failure.
			requestCheck = true;

			// check for authentication
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response from the authentication failure with this request's UUID
				// so the log entry can be matched to it.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getResourceAA " + "with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
							+ "," + jVarClientId.toString() + "," + jVarClientAaPropertyDetails.toString()
							+ "," + jVarClientAaFields.toString() + "," + jVarClientResourceFields.toString()
							+ "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getResourceAA",
					new Object[] { jVarClientInteractionContext, jVarClientApplication, jVarClientId,
							jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientResourceFields,
							jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getResourceAA " + "with params : "
							+ jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString()
							+ "," + jVarClientId.toString() + "," + jVarClientAaPropertyDetails.toString()
							+ "," + jVarClientAaFields.toString() + "," + jVarClientResourceFields.toString()
							+ "," + jVarResponseDetails.toString());

			// Signs the user off before the outputs are mapped back, so a conversion error after
			// this point does not leave the user signed in.
			signOffUser(responseDetails);

			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);

			// The output lists are cleared and then refilled from the subroutine's results, so any
			// entries the caller put in them are replaced. A null list is skipped here and passed
			// to the converter unchanged.
			if (aaPropertyDetails != null)
				aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);

			if (aaFields != null)
				aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);

			if (resourceFields != null)
				resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {

			String code;
			String parameterFailed;

			// requestCheck tells which side failed. For example, a nesting error in
			// IdentifierConverter.toJVarClient gives EB-INVALID.REQUEST, while one in
			// fromJVarClient after the call gives EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert " + "'" + parameterFailed + "'"
					+ " parameters " + "for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Every recognised TAFJ failure below discards the session in the finally block unless
			// a branch resets this flag.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, " + "cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {

				/*******************************
						Re-trying once and cleaning up the session for reuse
				 *********************************/
				if (retryAttempt < 1) {
					// Releases the failed session before the single retry; after this call
					// retryAttempt is 1, so a second SessionKilledException in the recursive call
					// falls through to the error branch instead of recursing again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors and responses gathered by the failed attempt, so the
					// recursive call starts from an empty ResponseDetails and its own early
					// FAILURE checks do not return at once.
					responseDetails.reset();
					getResourceAA(interactionContext, application, id, aaPropertyDetails, aaFields,
							resourceFields, responseDetails);
					// The recursive call has already run its own finally block, including
					// operationFinalise and any cleanup, so this outer call must not clean up a
					// second time.
					shouldCleanup = false;
					// Resets the counter so the next request on this instance again gets one
					// retry; if the recursive call throws past its own catch, the reset never
					// happens.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, " + "cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, " + "cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof LockManagerException) {

				/***********************************
						Re-trying once and cleaning up the session for reuse
				 *********************************/
				if (retryAttempt < 1) {
					// Same single-retry path as for SessionKilledException: cleanup, count the
					// attempt, force reInitialise, reset the response, then call the method again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getResourceAA(interactionContext, application, id, aaPropertyDetails, aaFields,
							resourceFields, responseDetails);
					// The nested call has finalised and cleaned up on its own, so the outer
					// finally must skip cleanup.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, "
							+ "cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, "
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else {

				responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// Unrecognised exceptions keep the session: no cleanup runs, and the full stack
				// trace is already in the response text, so it is logged without the exception
				// object.
				shouldCleanup = false;

			}

			// The exception is passed to the logger only when cleanup will follow.
			if (shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());

			}

		} finally {
			// Runs on every exit after the try is entered, including the early returns for
			// authentication or initialisation failure. A finaliser failure only adds a warning,
			// so the operation's own return code is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing " + "operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}
			if (shouldCleanup) {
				// Makes the next call re-initialise before it uses the runtime again, because the
				// current session is being cleaned up.
				reInitialise = true;
				// A failure during cleanup is only logged, so it cannot hide the error already
				// recorded in responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	/*
	 * This variable is used to decide whether certain object needs to be
	 * re-initialised or not
	 */

	/*
	 * This variable tracks the retry attempt of a operation call, if any.
	 */

	
	@Override
	public void getResourceAA2(T24InteractionContext interactionContext,
			String application, Identifier id,
			List<AAPropertyDetail> aaPropertyDetails,
			List<AAPropertyField> aaFields,
			List<FieldDefinitionsBulk> resourceFields,
			Identifier resourceState, ResponseDetails responseDetails) {

		String responseDetailsResponseText = null;
		// This single id marks every error and warning added during this call, including those
		// added from the finally block.
		String uUId = UUID.randomUUID().toString();

		// Cleanup only if session is not valid anymore.
		boolean shouldCleanup = false;
		//Mandatory validations		
		if(interactionContext == null || interactionContext.equals("")){
			responseDetailsResponseText = "'" + "interactionContext" + "' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// check if service input parameters has mandatory field errors
		// logged, if any then no point proceeding further
		if (responseDetails.getReturnCode().equals("FAILURE")) {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		}

		boolean requestCheck = false;
		try {
			// Runs first in the try block, so a failure here is handled by the catch blocks and
			// finally still calls operationFinalise.
			reInitialise();
			// Set T24InteractionContext

			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
				
			// Set Application

			jVarClient jVarClientApplication = JVarClientUtils.getInstance() .toJVar(application);
			
			// Set Identifier

			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			// Set AAPropertyDetails

			AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
			jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
			// Set AAPropertyFields

			AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
			jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
			// Set FieldDefinitionsBulks

			FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
			jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			// Set Identifier

			IdentifierConverter resourceStateConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceState = resourceStateConverterObj.toJVarClient(resourceState);
			// Set ResponseDetails

			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Set input parameter flag as true after successfully setting the
			// input parameters

			requestCheck = true;
			// Authenticate application user in T24

			this.loadUserSMS(responseDetails);
			// Sign-on failure is reported with this call's uUId on the first response. The return
			// still passes through the finally block, so operationFinalise runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Perform T24 related pre-operation invocation activity, if any

			if (!this.getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Invoke T24 subroutine

			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getResourceAA2 with params : "
					+ jVarClientInteractionContext.toString()
					+ ","
					+ jVarClientApplication.toString()
					+ ","
					+ jVarClientId.toString()
					+ ","
					+ jVarClientAaPropertyDetails.toString()
					+ ","
					+ jVarClientAaFields.toString()
					+ ","
					+ jVarClientResourceFields.toString()
					+ ","
					+ jVarClientResourceState.toString()
					+ ","
					+ jVarResponseDetails.toString());

			// The argument order must match the T24 subroutine's parameters. The jVar objects are
			// changed in place and read back after the call.
			this.getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getResourceAA2",
					new Object[] {
					jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientAaPropertyDetails,
						jVarClientAaFields, jVarClientResourceFields, jVarClientResourceState, jVarResponseDetails});
			
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getResourceAA2 with params : "
					+ jVarClientInteractionContext.toString()
					+ ","
					+ jVarClientApplication.toString()
					+ ","
					+ jVarClientId.toString()
					+ ","
					+ jVarClientAaPropertyDetails.toString()
					+ ","
					+ jVarClientAaFields.toString()
					+ ","
					+ jVarClientResourceFields.toString()
					+ ","
					+ jVarClientResourceState.toString()
					+ ","
					+ jVarResponseDetails.toString());
			// Sign off application user in T24

			this.signOffUser(responseDetails);
			// Results are copied back only after signOffUser. A failure during sign-off skips all
			// output conversion, and the caller's objects keep their input values.
			interactionContextConverterObj.fromJVarClient(
					interactionContext, jVarClientInteractionContext);
			// Lists are cleared before the converters refill them, so input entries are not kept
			// alongside the returned ones. A null list is passed to the converter unchanged.
			if(aaPropertyDetails!=null)
				aaPropertyDetails.clear();
			aaPropertyDetailsConverterObj.fromJVarClient(
					aaPropertyDetails, jVarClientAaPropertyDetails);
			if(aaFields!=null)
				aaFields.clear();
			aaFieldsConverterObj.fromJVarClient(aaFields,
					jVarClientAaFields);
			if(resourceFields!=null)
				resourceFields.clear();
			resourceFieldsConverterObj.fromJVarClient(
					resourceFields, jVarClientResourceFields);
			resourceStateConverterObj.fromJVarClient(resourceState,
					jVarClientResourceState);
			// Convert the responsedetails
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only after every input converter has succeeded. A nest
			// level error seen after that point came from converting results back, so it is
			// reported as a response error.
			if (!requestCheck) {
				// exception occurred while setting the input parameters
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				// exception occurred while setting the output parameters
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			String code;
			if (ex instanceof SessionExpirationException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
			} else if (ex instanceof SessionLogoffException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-SESSION.LOGOFF.ERROR";
			} else if (ex instanceof SessionKilledException) {
				shouldCleanup = true;
				// Session killed and lock manager errors get exactly one retry. retryAttempt goes
				// to 1 before the recursive call, so a second failure inside the retry falls to
				// the else branch and reports the error. The counter is reset to 0 afterwards so
				// the next call may retry again.
				if (this.retryAttempt < 1) {
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The retry reuses the same responseDetails, so it is reset first. Otherwise
					// the FAILURE return code from this attempt would stop the retry at the
					// mandatory check.
					responseDetails.reset();
					this.getResourceAA2(interactionContext,
							application, id, aaPropertyDetails,
							aaFields, resourceFields, resourceState,
							responseDetails);
					// The nested call has already run its own finally, including cleanup if it
					// failed. Clearing the flag keeps this outer finally from cleaning up a second
					// time.
					shouldCleanup = false;
					this.retryAttempt = 0;
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					code = "EB-SESSION.KILLED.ERROR";
				}
			} else if (ex instanceof StopRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-STOP.RUNTIME.ERROR";
			} else if (ex instanceof DatabaseRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-DATABASE.RUNTIME.ERROR";
			} else if (ex instanceof LockManagerException) {
				shouldCleanup = true;
				// Same single retry as for a killed session. cleanup runs and reInitialise is set
				// before the nested call so it starts on a fresh runtime.
				if (this.retryAttempt < 1) {
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getResourceAA2(interactionContext,
							application, id, aaPropertyDetails,
							aaFields, resourceFields, resourceState,
							responseDetails);
					shouldCleanup = false;
					this.retryAttempt = 0;
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					code = "EB-LOCK.MANAGER.ERROR";
				}
			} else if (ex instanceof StatementRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-STATEMENT.RUNTIME.ERROR";
			} else if (ex instanceof BasicException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.ERROR";
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				shouldCleanup = true;
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				code = "EB-OPERATION.INVOCATION.ERROR";
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				code = "EB-OPERATION.INVOCATION.ERROR";
			}
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			// The stack trace is logged only for the cleanup cases. For the catch-all branch it is
			// already in the response text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// Runs on every exit after the try block starts, including the early returns for
			// failed sign-on or failed initialise and both catch blocks. A false result only adds
			// a warning, so an earlier error or success in responseDetails is kept.
			if (!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only session and runtime failures set shouldCleanup. reInitialise is set before
			// cleanup so the next call rebuilds state even if cleanup throws here, since that
			// exception is only logged.
			if (shouldCleanup) {
				this.reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}

/**
 * Adapter that marshals Java request objects into jVarClient values, calls the T24 routine
 * holdResourceAA, and copies the results back into the caller's objects. Instance state
 * (reInitialise, retryAttempt) is shared across calls, so one instance serves one call at a time.
 */
	/**
	 * Set after a failure so the next reInitialise() call can rebuild the session. Both the retry
	 * path and the finally cleanup set it.
	 */
	/**
	 * Counts retries within one logical request. Capped at 1, it is reset to 0 after the retry
	 * returns, so each top-level call gets at most one retry.
	 */
	
	/**
	 * Results come back by mutating the in/out arguments (interactionContext, aaPropertyDetails,
	 * aaFields, newState, resourceFields, responseDetails). Errors are reported through
	 * responseDetails and never thrown to the caller.
	 */
	@Override
	public void holdResourceAA (T24InteractionContext interactionContext, String application, Identifier id, List<Field> fields, List<AAPropertyDetail> aaPropertyDetails, List<AAPropertyField> aaFields, Identifier newState, List<FieldDefinitionsBulk> resourceFields, ResponseDetails responseDetails) {
		
		// Random correlation id attached to every Response added here, so log entries and returned
		// errors for one call can be matched.
		String concatIds = UUID.randomUUID().toString();
		String responseDetailsResponseText;
		boolean shouldCleanup = false;
		
		// A missing context only records an error here. The return-code check below is what
		// actually stops the call.
		if(interactionContext == null || interactionContext.equals("") ) {
			responseDetailsResponseText = "'interactionContext' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, concatIds));
		} 
		
		// A FAILURE return code at this point stops before any session work, and the finally block
		// does not run on this path.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
		} else {
			// Stays false while inputs are being converted. Once true, an
			// InvalidNestLevelException is reported as an output problem (EB-INVALID.RESPONSE)
			// rather than an input problem.
			boolean requestCheck = false;
			try {
				// Runs before conversion so that a session marked for rebuild by a previous
				// failure is ready before it is used.
				reInitialise();
				
				@SuppressWarnings("unchecked")
				T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
				jVarClient  jVarClientInteractionContext = interactionContextConverterObj.toJVarClient( interactionContext);
				jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar( application );
				IdentifierConverter idConverterObj = new IdentifierConverter();
				jVarClient  jVarClientId = idConverterObj.toJVarClient( id);
				FieldConverter fieldsConverterObj = new FieldConverter();
				jVarClient  jVarClientFields = fieldsConverterObj.toJVarClient( fields);
				AAPropertyDetailConverter aaPropertyDetailsConverterObj = new AAPropertyDetailConverter();
				jVarClient  jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient( aaPropertyDetails);
				AAPropertyFieldConverter aaFieldsConverterObj = new AAPropertyFieldConverter();
				jVarClient  jVarClientAaFields = aaFieldsConverterObj.toJVarClient( aaFields);
				IdentifierConverter newStateConverterObj = new IdentifierConverter();
				jVarClient  jVarClientNewState = newStateConverterObj.toJVarClient( newState);
				FieldDefinitionsBulkConverter resourceFieldsConverterObj = new FieldDefinitionsBulkConverter();
				jVarClient  jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient( resourceFields);
				jVarClient jVarResponseDetails = jVarClientFactory.get() ;
				
				requestCheck = true;
				
				// User sign-in must succeed before operationInitialise. On failure, the first
				// response gets the correlation id, and this return still runs the finally block,
				// so operationFinalise is called.
				loadUserSMS(responseDetails);
				if(responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(concatIds);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				// If the service handler refuses to initialise, the call to T24 is skipped. The
				// finally block still calls operationFinalise.
				if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", concatIds));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				
				logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.holdResourceAA with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
				// The routine writes its results into the same jVarClient objects passed in, which
				// is why they are read back below.
				getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResourceAA", new Object[]{ jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientFields, jVarClientAaPropertyDetails, jVarClientAaFields, jVarClientNewState, jVarClientResourceFields, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.holdResourceAA with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
				
				// The user is signed off before the outputs are converted, so a conversion failure
				// afterwards does not leave the session signed in.
				signOffUser(responseDetails);

				interactionContextConverterObj.fromJVarClient( interactionContext, jVarClientInteractionContext);
				// Output lists are emptied before refilling so returned items replace the request
				// items instead of being appended to them. Null lists are passed through to the
				// converter unchanged.
				if(aaPropertyDetails != null) aaPropertyDetails.clear();
				aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
				if(aaFields != null) aaFields.clear();
				aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
				newStateConverterObj.fromJVarClient( newState, jVarClientNewState);
				if(resourceFields != null) resourceFields.clear();
				resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
				@SuppressWarnings("unchecked")
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// Converted last, so T24-reported errors and warnings overwrite or merge into
				// responseDetails after all other outputs are set.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String paramType;
				String posErrorCodePrefix;
				if (!requestCheck) {
					paramType = "Input";
					posErrorCodePrefix = "EB-INVALID.REQUEST";
				} else {
					paramType = "Output";
					posErrorCodePrefix = "EB-INVALID.RESPONSE";
				}
				responseDetailsResponseText = "Failed to convert '"+ paramType +"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response( posErrorCodePrefix, "FATAL_ERROR", responseDetailsResponseText, concatIds));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			catch (Exception ex) {
				// Defaults to cleanup for every TAFJ runtime failure. Only the generic branch and
				// a successful retry turn it off.
				responseDetailsResponseText = "";
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof SessionKilledException) {
					// Retry once on a fresh session before reporting the failure
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						holdResourceAA( interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					}
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof LockManagerException) {
					// Same single retry as for a killed session. A lock failure on a fresh session
					// is then reported as EB-LOCK.MANAGER.ERROR.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						holdResourceAA( interactionContext, application, id, fields, aaPropertyDetails, aaFields, newState, resourceFields, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
				} else {
					// An unrecognised exception keeps the session, so the full detail, including
					// the stack trace, goes into the response text rather than a separate logged
					// throwable.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, concatIds));
					shouldCleanup = false;
				}
				
				if(shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Runs on every path past the first check, including the early returns. A
				// finaliser failure is added as a warning and does not change the outcome of the
				// call.
				if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, concatIds));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if(shouldCleanup) {
					reInitialise = true;
					// Cleanup failures are only logged, so they cannot mask the error already
					// recorded in responseDetails.
					try {
						cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}
				}
			}
		}
	}

/**
 * Each operation converts its Java arguments to jVar values, calls the matching T24 subroutine,
 * then copies the in/out values back. The reInitialise and retryAttempt fields are instance state,
 * so they carry over from one call on the same object to the next.
 */


@Override
public void reverseResourceAA( 
	T24InteractionContext interactionContext,
	String application,
	Identifier id,
	List<Field> fields,
	List<AAPropertyDetail> aaPropertyDetails,
	List<AAPropertyField> aaFields,
	Identifier newState,
	List<FieldDefinitionsBulk> resourceFields,
	ResponseDetails responseDetails){
	
	// A new correlation id is made for every invocation, including a retry. It is attached to
	// every Response added below, so a caller can match an error to its log entries.
	String	uUId	= UUID.randomUUID().toString();
	boolean shouldCleanup = false;
    if(interactionContext == null || (interactionContext).equals("")){
		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	}		
	// This also catches errors the caller had already put in responseDetails. Returning here
	// happens before the try, so operationFinalise in the finally block is never run for this
	// path.
	if(responseDetails.getReturnCode().equals("FAILURE")) {
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	}
	boolean	requestCheck = false;
	try{
		// This must run before any conversion or runtime access, so that a session flagged for
		// rebuild by an earlier cleanup is set up again first.
		this.reInitialise();
		com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter interactionContextConverterObj = new com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
		com.fendenor.tafj.api.client.jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
		com.fendenor.services.resourceprovider.data.converter.IdentifierConverter idConverterObj = new com.fendenor.services.resourceprovider.data.converter.IdentifierConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientId = idConverterObj.toJVarClient(id);
		com.fendenor.services.resourceprovider.data.converter.FieldConverter fieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.FieldConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
		com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter aaPropertyDetailsConverterObj = new com.fendenor.services.resourceprovider.data.converter.AAPropertyDetailConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientAaPropertyDetails = aaPropertyDetailsConverterObj.toJVarClient(aaPropertyDetails);
		com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter aaFieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.AAPropertyFieldConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientAaFields = aaFieldsConverterObj.toJVarClient(aaFields);
		com.fendenor.services.resourceprovider.data.converter.IdentifierConverter newStateConverterObj = new com.fendenor.services.resourceprovider.data.converter.IdentifierConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);
		com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter resourceFieldsConverterObj = new com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsBulkConverter();
		com.fendenor.tafj.api.client.jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
		// This is an empty jVar that the subroutine fills with its response details. It is copied
		// back into responseDetails only after a successful call.
		com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = jVarClientFactory.get();
		// This is only set once every input has converted. An InvalidNestLevelException after this
		// point therefore comes from converting outputs.
		requestCheck = true;
		this.loadUserSMS(responseDetails);

		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// When user loading fails, the first response is tagged with this call's id. This
			// assumes loadUserSMS added at least one response.
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
	
		// The returns from here on are inside the try, so the finally block still calls
		// operationFinalise.
		if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}	

		logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.reverseResourceAA" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
		this.getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.reverseResourceAA", 
												new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientAaPropertyDetails,jVarClientAaFields,jVarClientNewState,jVarClientResourceFields,jVarResponseDetails});
		logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.reverseResourceAA" + " with params : " + jVarClientInteractionContext.toString() + "," + jVarClientApplication.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," + jVarClientAaPropertyDetails.toString() + "," + jVarClientAaFields.toString() + "," + jVarClientNewState.toString() + "," + jVarClientResourceFields.toString() + "," + jVarResponseDetails.toString());
	
		// The user is signed off before the outputs are copied back. A conversion failure after
		// this point is still reported as an "Output" error.
		this.signOffUser(responseDetails);
	
		interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
		// The list is emptied before the converter fills it, so the caller gets only what T24
		// returned, not old entries plus new ones. A null list is passed through to the converter
		// as it is.
		if (aaPropertyDetails != null) {
			aaPropertyDetails.clear();
		}
		aaPropertyDetailsConverterObj.fromJVarClient(aaPropertyDetails, jVarClientAaPropertyDetails);
		if (aaFields != null) {
			aaFields.clear();
		}
		aaFieldsConverterObj.fromJVarClient(aaFields, jVarClientAaFields);
		newStateConverterObj.fromJVarClient(newState, jVarClientNewState);
		if (resourceFields != null) {
			resourceFields.clear();
		}
		resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
		//Copying responseJVar to responseDetailsObj
		com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
		responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
	} catch (InvalidNestLevelException e){
		String	parameterFailed	= null;
		String errorCode = null;
		// The input/output split depends on where the exception was thrown relative to
		// requestCheck.
		if (!requestCheck) {
			parameterFailed = "Input";
			errorCode = "EB-INVALID.REQUEST";
		} else {
			parameterFailed = "Output";
			errorCode = "EB-INVALID.RESPONSE";
		}
		String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24"	+ " - InvalidNestLevelException : " + e.getMessage();
		responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
		logMessage(Level.SEVERE, responseDetails.toString());
        return;
	} catch (Exception ex) {
    	String responseDetailsResponseText = "";		
		// By default any exception below flags the session for cleanup in the finally block. Only
		// the generic branch and a successful retry turn this off.
		shouldCleanup = true;
		if (ex instanceof SessionExpirationException) {
			responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof SessionKilledException) {
			// A killed session is retried once: clean up, mark the session for rebuild, clear
			// earlier errors, and call again with the same arguments and the same responseDetails.
			// The nested call runs its own finally block, which handles finalise and cleanup, so
			// this level sets shouldCleanup to false to avoid cleaning up twice. retryAttempt goes
			// back to 0 so the next call can retry again. A second failure inside the nested call
			// sees retryAttempt as 1 and reports an error instead of recursing.
			if(retryAttempt < 1) {
				this.cleanup();
				retryAttempt = retryAttempt + 1;
				reInitialise = true;
				this.logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				this.reverseResourceAA(interactionContext,application,id,fields,aaPropertyDetails,aaFields,newState,resourceFields,responseDetails);
				shouldCleanup = false;
				retryAttempt = 0;
			 } else{
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		} else if (ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException){
			responseDetailsResponseText ="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException){
			// Lock manager errors get the same single retry as killed sessions.
			if(retryAttempt < 1) {
				this.cleanup();
				retryAttempt = retryAttempt + 1;
				reInitialise = true;
				this.logMessage(Level.INFO, "Re-trying once...");
				responseDetails.reset();
				this.reverseResourceAA(interactionContext,application,id,fields,aaPropertyDetails,aaFields,newState,resourceFields,responseDetails);
				shouldCleanup = false;
				retryAttempt = 0;
			 } else{
				responseDetailsResponseText ="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
		} else if(ex instanceof StatementRuntimeException){
			responseDetailsResponseText ="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException){
			responseDetailsResponseText ="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException){
			responseDetailsResponseText ="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		} else {
			// For unknown exceptions, the stack trace is embedded in the response text itself.
			responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			// Unknown exceptions leave the session in place. Because the trace is already in the
			// text, the log call below omits the exception object.
			shouldCleanup = false;
		}
		if (shouldCleanup) {
			logMessage(Level.SEVERE, responseDetails.toString(), ex);
		} else {
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	} finally {
		// Finalise runs on every path that entered the try. A failure here is added as a warning
		// only, so it never replaces an earlier error or a success.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
			String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
			logMessage(Level.WARNING, responseDetails.toString());
		}	
		if (shouldCleanup) {
			// The flag is set before cleanup, so the next call rebuilds the session even if
			// cleanup throws. A cleanup failure is only logged and never reaches responseDetails.
			reInitialise = true;
			try {
				this.cleanup();
			} catch (Exception ex) {
				this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			}
		}
	}
}



    /**
     * Set to true after a failed call or before a retry, so the next call sees that the session
     * must be rebuilt.
     */
    /**
     * Counts retries for the current call chain. Because it lives on the instance, calls sharing
     * this object share the count. Each retry path resets it to 0 once the nested call returns.
     */
    /**
     * Invokes the T24 subroutine T24ResourceProviderServiceImpl.copyResource and writes its
     * results back into interactionContext, fields and responseDetails. Errors are never thrown;
     * they are added to responseDetails and logged. A killed session or lock manager failure is
     * retried once.
     */
    @Override
    public  void copyResource(
        T24InteractionContext interactionContext,
        Identifier resourceName,
        Identifier id,
        List<Field> fields,
        ResponseDetails responseDetails) {
        // One id per call is stamped on every Response added below, so all errors and warnings
        // from one invocation can be matched in the logs.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (resourceName == null || resourceName.equals("")) {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Both mandatory checks run before this test, so a request missing both fields reports
        // both errors at once.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return ;
        }
        boolean requestCheck = false;
        try {
            reInitialise();
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);
            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // Marks that every input conversion has finished. An InvalidNestLevelException after
            // this point is reported as an output (response) conversion failure rather than an
            // input one.
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // A failure from loadUserSMS is tagged with this call's id on its first response.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return ;
            }
            // Returning here still passes through the finally block, so operationFinalise runs
            // even when initialisation fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return ;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.copyResource with params : " + jVarClientInteractionContext.toString() +  "," + jVarClientResourceName.toString() +  "," + jVarClientId.toString() +  "," + jVarClientFields.toString() +  "," + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.copyResource", new Object[]{jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.copyResource with params : " + jVarClientInteractionContext.toString() +  "," + jVarClientResourceName.toString() +  "," + jVarClientId.toString() +  "," + jVarClientFields.toString() +  "," + jVarResponseDetails.toString());
            signOffUser(responseDetails);
            interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
            // The list is emptied before being refilled from the subroutine's output, so callers
            // see the returned fields instead of their input appended with the output. A null list
            // is skipped here.
            if (fields != null) {
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            return ;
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
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage() ;
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return ;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Most TAFJ failures leave the session unusable, so cleanup is the default. The
            // generic branch at the end turns it off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only one retry is allowed. The nested call runs with retryAttempt at 1, so a
                // second killed session falls through to the error branch instead of recursing
                // again.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Earlier responses are cleared so the caller sees only the retry's outcome.
                    responseDetails.reset();
                    // The nested call runs its own finally, including operationFinalise and any
                    // cleanup. This frame's finally then runs operationFinalise again.
                    ResourceProviderServiceImpl.this.copyResource(interactionContext, resourceName, id, fields, responseDetails);
                    // Cleanup already ran before the retry, and the nested call does its own, so
                    // this frame must not clean up again.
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
                // Same single-retry rule as for a killed session.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    ResourceProviderServiceImpl.this.copyResource(interactionContext, resourceName, id, fields, responseDetails);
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
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();;
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Unknown exceptions keep the full stack trace in the response text, because
                // cleanup is skipped and the exception is not passed to the logger.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false;
            }
            // Only the cleanup cases pass the exception to the logger. The other case already
            // carries the stack trace in its message.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return ;
        } finally {
            // This runs on every exit path after the try begins, including early returns. A
            // finaliser failure adds only a warning, so an otherwise successful result keeps its
            // return code apart from that warning.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Flagged before cleanup, so the next call reinitialises even if cleanup itself
                // throws.
                reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

/**
 * Exposes the T24 subroutine T24ResourceProviderServiceImpl.pasteResource as a Java operation. The
 * request objects are converted to jVarClient values, the subroutine is called, and the results
 * are copied back into the caller's objects.
 */
	
	/**
	 * Set to true before a retry or cleanup, so that the next reInitialise() at the start of a
	 * call can act on it.
	 */
	/**
	 * Counts retries made on this instance. The retry branches only run while it is below 1, so
	 * there is at most one retry, and it is reset to 0 after that retry returns. It is instance
	 * state, so calls that share the instance also share the count.
	 */
	
	/**
	 * The outcome is reported only through responseDetails, and the method never throws to the
	 * caller. The fields and resourceFields lists are refilled in place with the values returned
	 * by T24.
	 */
	@Override
	public void pasteResource(T24InteractionContext interactionContext,Identifier resourceName,Identifier id,List<Field> fields,List<FieldDefinitions> resourceFields,ResponseDetails responseDetails) 
	{
		String responseDetailsResponseText;
				
		// A single id for this call, attached to every error and warning it adds so the log lines
		// can be tied together. A retry creates its own id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		if(interactionContext ==null ||interactionContext.equals("")){
			String mandatoryFieldText = "'interactionContext' is a mandatory field"; 
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", mandatoryFieldText, uUId));		
			}
		if(resourceName ==null ||resourceName.equals("")){
			String mandatoryFieldText = "'resourceName' is a mandatory field"; 
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", mandatoryFieldText, uUId));		
			}
		// Every addError call above marks the response FAILURE, so all missing mandatory fields
		// are reported together before returning. This return comes before the try block, so the
		// finaliser and cleanup do not run for it.
		if(responseDetails.getReturnCode().equals("FAILURE"))
		{
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// false while request parameters are converted, true once the T24 call is being prepared
		boolean requestCheck = false;
		try{	
		      reInitialise();
	      	jVarClient jVarClientInteractionContext;
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
	      	jVarClient jVarClientResourceName;
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
	      	jVarClient jVarClientId;
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClientId = idConverterObj.toJVarClient(id);
	      	jVarClient jVarClientFields;
			FieldConverter fieldsConverterObj = new FieldConverter();
			jVarClientFields = fieldsConverterObj.toJVarClient(fields);
	      	jVarClient jVarClientResourceFields;
			FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
			jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is reported as an output conversion
			// failure instead of an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){

				// Only the first response gets the call id. The FAILURE check here comes after the
				// conversions and before any T24 call.
				responseDetails.getResponses()[0].setResponseInfo(uUId);	
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// These early returns, like every other exit from the try block, still pass through
			// the finally block, so operationFinalise always runs once initialisation has been
			// attempted.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.pasteResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.pasteResource", new Object[]{jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarClientResourceFields, jVarResponseDetails});	
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.pasteResource with params : "+jVarClientInteractionContext.toString()+","+jVarClientResourceName.toString()+","+jVarClientId.toString()+","+jVarClientFields.toString()+","+jVarClientResourceFields.toString()+","+jVarResponseDetails.toString());
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			// The lists are cleared so that converting back replaces their contents instead of
			// appending to them. A null list is passed to the converter unchanged.
			if(fields!=null)
				{
						fields.clear();
				}
			fieldsConverterObj.fromJVarClient(fields, jVarClientFields);
			if(resourceFields!=null)
				{
						resourceFields.clear();
				}
			resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}catch (InvalidNestLevelException e){
			String parameterFailed;
			String code;
			
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}catch (Exception ex){
			responseDetailsResponseText = "";
			// Known TAFJ runtime failures leave the session unusable, so cleanup is the default.
			// The branches below override it where needed.
			shouldCleanup = true; // do cleanup for exceptions
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionKilledException){
				// On the first killed-session error, the session is cleaned up and the whole
				// operation is run again once with the same arguments. responseDetails.reset()
				// clears the first attempt's errors so that the nested call's FAILURE checks see
				// only its own errors. The nested call runs its own finally block, so this level
				// skips cleanup by setting shouldCleanup to false.
				if(retryAttempt<1) // if retry is already done once, then don't re-try again
				{
				 cleanup();
				 retryAttempt++;
				 reInitialise=true;
				 logMessage(Level.INFO,"Re-trying once...");
				 responseDetails.reset();
				 this.pasteResource(interactionContext,resourceName,id,fields,resourceFields,responseDetails);
				 shouldCleanup=false;
				 // Reset so that a later, separate call can retry again.
				 retryAttempt=0;
				}
				else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof LockManagerException){
				// Same one-time retry as for a killed session, here for lock manager failures.
				if(retryAttempt<1) // if retry is already done once, then don't re-try again
				{
				 cleanup();
				 retryAttempt++;
				 reInitialise=true;
				 logMessage(Level.INFO,"Re-trying once...");	
				 responseDetails.reset();
				 this.pasteResource(interactionContext,resourceName,id,fields,resourceFields,responseDetails);
				 shouldCleanup=false;
				 retryAttempt=0;
				}
				else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex + " - Class : "+ ex.getClass() + " - Cause : "+ ex.getCause() + " - Message : "+ ex.getMessage() + " - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions keep the session, and their full details, including the
				// stack trace, go into the response text instead.
				shouldCleanup=false; // no cleanup for unknown errors
			}
			// Only the cleanup cases pass the exception to the logger. Both paths end the call
			// with the errors in responseDetails.
			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
	}finally{
		// Runs on every path out of the try block, including after a nested retry. A failure here
		// only adds a warning and does not change an earlier outcome.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
			responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
			logMessage(Level.WARNING, responseDetails.toString());

		}
		
		if (shouldCleanup){
			// Marks the session for re-initialisation even if the cleanup below throws. Cleanup
			// errors are only logged so they cannot hide the original error.
			reInitialise=true;
			
		try {
		
			cleanup();
		} catch (Exception ex) {
			logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
		}
		
		}

	}
		
}


	// ------------------------------------------------------
	// Fields
	// ------------------------------------------------------

	/**
	 * Value set to true when cleanup then re-initialisation required.
	 */

	/**
	 * Keeps track of the number of retries for this particular
	 * service operation, 0 by default and reset to 0 after a retry.
	 * For certain of the exceptions, ie. SessionKilled, LockManager,
	 * the operation is cleaned up, re-initialised and tried once more.
	 */

		
	// ------------------------------------------------------
	// Public Operations
	// ------------------------------------------------------
        
	@Override
	public void getDealSlips(List<String> dealSlipIds,
			List<Identifier> report,
			ResponseDetails responseDetails) {

		// One UUID per call ties every error and warning from this invocation together. A retry
		// generates a new one.
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		
		// Mandatory Field Check
		if (dealSlipIds==null || dealSlipIds.size()==0) {
			String responseDetailsResponseText = "'dealSlipIds' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
				"FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// Check for a mandatory failure field failure first
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Exit
			logMessage(Level.SEVERE, responseDetails.toString());
			// This return comes before the try, so operationFinalise in the finally block is not
			// called when the mandatory field check fails.
			return;
		}

		try {
			
			// Reset initialise
			reInitialise();

			jVarClient jVarClientDealSlipIds = JVarClientUtils.getInstance().toJVar(dealSlipIds);
			IdentifierConverter reportConverterObj = new IdentifierConverter();
			jVarClient jVarClientReport = reportConverterObj.toJVarClient(report);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Request converted; a later conversion failure concerns the response
			requestCheck = true;
			loadUserSMS(responseDetails);

			// Check for failure first
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Add messageid to front of error message - no choice as we don't want
				// to mutate the interfaces we create.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				// Exit
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Further component initialisation by the service operation
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				
				// Exit
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getDealSlips with params : "+jVarClientDealSlipIds.toString()+","+jVarClientReport.toString()+","+jVarResponseDetails.toString());

			// The arguments are passed positionally and the subroutine writes its results into
			// jVarClientReport and jVarResponseDetails. Those are read back after the call.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getDealSlips", new Object[]{jVarClientDealSlipIds,jVarClientReport,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getDealSlips with params : "+jVarClientDealSlipIds.toString()+","+jVarClientReport.toString()+","+jVarResponseDetails.toString());

			
			// Sign-off happens before the outputs are converted, so a conversion failure after
			// this point still leaves the user signed off.
			signOffUser(responseDetails);
			
			// The list is emptied so that it holds only what the subroutine returned. A null
			// report is passed to fromJVarClient unchanged.
			if (report!=null) {
				report.clear();
			}
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException ex) {
			String parameterFailed;
			String code;
			// requestCheck tells apart a failure while building the jVar arguments from a failure
			// while reading the results back.
			if (requestCheck==false) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - "
				+"InvalidNestLevelException : "+ex.getMessage();
			responseDetails.addError(new Response(code,
				"FATAL_ERROR", responseDetailsResponseText, uUId));
			// Exit
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Cleanup by default
			shouldCleanup = true;
			// The branch order matters where these exception types share a hierarchy. More
			// specific TAFJ exceptions are tested before BasicException, and the final else
			// catches anything unrecognised.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {				
					if (retryAttempt < 1) {
						// cleanup and retry ONE time
						cleanup();
						// The counter must be set before the recursive call. Otherwise the nested
						// attempt would also see 0 and could recurse without bound.
						++retryAttempt;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Get rid of most recently thrown exceptions before
						// trying again
						responseDetails.reset();
						// Retries by calling getDealSlips again with the same arguments and the
						// same responseDetails. retryAttempt is already 1, so a second
						// SessionKilledException inside that call reports an error rather than
						// recursing again. The nested call runs its own finally block, and this
						// call's finally still runs afterwards.
						getDealSlips(dealSlipIds, report, responseDetails);
						// The retry has handled its own cleanup
						shouldCleanup = false;
						// Important to reset here for next time
						// getDealSlips is called.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response(
								"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					// cleanup and retry ONE time
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Get rid of most recently thrown exceptions before
					// trying again
					responseDetails.reset();
					// Same one-shot retry as for SessionKilledException. The shared retryAttempt
					// counter means one retry in total per top-level call, whichever of the two
					// exceptions triggers it.
					getDealSlips(dealSlipIds, report, responseDetails);
					// The retry has handled its own cleanup
					shouldCleanup = false;
					// Important to reset here for next time
					// getDealSlips is called.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else {
                
				// For an unknown exception, the full details and stack trace go into the response
				// text. The session is kept, so the stack trace is left out of the log call below.
				responseDetailsResponseText = "Internal TAFJ error " +
					"- Exception : "+ex+
					" - Class : "+ex.getClass()+
					" - Cause : "+ex.getCause()+
					" - Message : "+ex.getMessage()+
					" - LocalizedMessage : "+ex.getLocalizedMessage()+
					" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
				// Exception unknown but JBASE connection still good then.
				shouldCleanup = false;
			}

			// The stack trace is logged only when the session is being cleaned up. In the retry
			// case the nested call has already logged its own outcome.
			if (shouldCleanup) {
				// Exit with stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);				
			} else {
				// snip off stack trace...
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// This runs on every path out of the try, including the early returns after
			// loadUserSMS and after a failed operationInitialise. A finaliser failure adds only a
			// warning, so the return code set by earlier errors stays as it was.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing " + "operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));

				logMessage(Level.WARNING, responseDetails.toString());

			}

			// The session is torn down only for known TAFJ failures that were not retried.
			// reInitialise is set so that the next call's reInitialise() rebuilds the runtime.
			// Errors thrown by cleanup are logged and swallowed so that they do not replace the
			// response already built.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Exit
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


/**
 * Retry and re-initialise state lives in instance fields, so concurrent calls on one instance
 * share it.
 */

	
	
	@Override
	public void getDePreview(Identifier viewId, Identifier report, ResponseDetails responseDetails) {
		// One id per call. It is attached to every Response this call adds, so the log lines and
		// the error entries can be correlated.
		final String uUId = UUID.randomUUID().toString();
		String responseText;
		// Set for every exception except InvalidNestLevelException and unrecognised exception
		// types. When set, the stack trace is logged and the finally block cleans up the session.
		boolean shouldCleanup = false;

		// Only viewId is checked; report goes to the converter as given.
		if (viewId == null || viewId.equals("")) {
			responseText = "'viewId' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
	
		// we are in FAIL state at this point // no need to proceed further
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
	
		// Becomes true once both parameters have converted. An InvalidNestLevelException before
		// that point is reported as an input failure (EB-INVALID.REQUEST), and one after it as an
		// output failure (EB-INVALID.RESPONSE).
		boolean requestCheck = false;
		try {
			reInitialise();
			IdentifierConverter viewIdConverterObj = new IdentifierConverter();
			jVarClient jVarClientViewId = viewIdConverterObj.toJVarClient(viewId);
			IdentifierConverter reportConverterObj = new IdentifierConverter();
			jVarClient jVarClientReport = reportConverterObj.toJVarClient(report);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Overwrites the info of the first response with this call's id, so the first
				// response must exist whenever the return code is FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			
			// Operation initialisation runs only after the user-sign-on failure check, so the
			// finally block's operationFinalise also runs on paths where initialise was never
			// called or returned false.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getDePreview with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getDePreview", new Object[]{jVarClientViewId, jVarClientReport, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getDePreview with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString());
			// Sign-off happens before the output is converted back, so a conversion failure after
			// this point is reported with the user already signed off.
			signOffUser(responseDetails);
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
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
			responseText = "Failed to convert '" + parameterFailed + "' " + "parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			responseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				// A killed session is retried once: the session is cleaned up, responseDetails is
				// reset and the method calls itself with the same arguments. retryAttempt stays 1
				// during the nested call, so a second kill there reports EB-SESSION.KILLED.ERROR
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDePreview(viewId, report, responseDetails);
					// The nested call has already run its own finally block and done any cleanup,
					// so this outer call must not clean up a second time.
					shouldCleanup = false;
					// The counter is cleared after the retry returns so that the next request on
					// this instance again gets one retry.
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof LockManagerException) {
				
				// Same single-retry rule as for a killed session, with the same shared
				// retryAttempt counter.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDePreview(viewId, report, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
				}
				
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				// An unrecognised exception skips session cleanup and the stack-trace log, but its
				// stack trace is already embedded in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {
			// Runs on every exit path, including the early returns inside the try. A failure here
			// only adds a warning and does not change an existing error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup){
				reInitialise = true;
				try {
					// Cleanup errors are logged and swallowed so that they cannot replace the
					// response already built.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/**
	 * Flag to indicate whether a re-initialise operation is to be done.
	 */

	/**
	 * Counter used to monitor if service has already retried once.
	 */

	/**
	 * GetPrintServer operation
	 * 
	 * @param resourceName
	 * @param additionalInfo
	 * @param responseDetails
	 * 
	 */
	@Override
	public void getPrintServer(QueryDetails resourceName, String additionalInfo,
			ResponseDetails responseDetails) {

		// The request id is new for each call, including each retry. It tags every error and
		// warning this call records.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert input parameters to T24 compliant (jVarClient) data
			QueryDetailsConverter resourceNameConverterObj = new QueryDetailsConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj
					.toJVarClient(resourceName);
			jVarClient jVarClientAdditionalInfo = JVarClientUtils
					.getInstance().toJVar(additionalInfo);
			jVarClient jVarResponseDetails = jVarClientFactory
					.get();
			
			// Marks that input conversion is done. After this point an InvalidNestLevelException
			// is reported as an output failure (EB-INVALID.RESPONSE) rather than an input failure
			// (EB-INVALID.REQUEST).
			requestCheck = true;
			
			
			// Bind SMS context of the current service usecase user
			loadUserSMS(responseDetails);
			// Returning immediately when SMS load is failed
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling service operation initialisation callback
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calling T24 service implementation subroutine
			logMessage(Level.FINE,
					"Calling T24 subroutine T24ResourceProviderServiceImpl.getPrintServer"
							+ " with params : "
							+ jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + ","
							+ jVarResponseDetails.toString());		
			
			// Runs the subroutine with three arguments in order: resource name, additional info,
			// response details. It may change them in place, and they are read back after
			// sign-off.
			getRuntime(responseDetails).callJBC(
					"T24ResourceProviderServiceImpl.getPrintServer",
					new Object[] { jVarClientResourceName, jVarClientAdditionalInfo, jVarResponseDetails });
			
			logMessage(Level.FINE,
					"Returned from T24ResourceProviderServiceImpl.getPrintServer"
							+ " with params : "
							+ jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + ","
							+ jVarResponseDetails.toString());
			
			// Sign off user
			signOffUser(responseDetails);
	
			// Convert response parameters to operation response
			resourceNameConverterObj.fromJVarClient(resourceName,
					jVarClientResourceName);
			// Reassigns only the local parameter. The caller's string does not change, so any
			// value the subroutine returns here is not seen by the caller.
			additionalInfo = JVarClientUtils.getInstance().getString(jVarClientAdditionalInfo);
			ResponseDetailsConverter responseDetailsConverterObj= new ResponseDetailsConverter(); 
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String fromTo = "Input";
			String errorCode = "EB-INVALID.REQUEST";
			if (requestCheck) {
				fromTo = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMessage = "Failed to convert '" + fromTo
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR",
					errorMessage, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// Exception occurs during issuing session request etc., is to be
			// logged and error response is to be returned for this
			// usecase
			String errorMessage = "";
			// Every recognised TAFJ failure marks the session for cleanup in the finally block.
			// Only the retry and fallback branches clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof SessionLogoffException) {
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage,
						requestId));
			} else if (ex instanceof SessionKilledException) {
				// If user session is killed, we will retry once again automatically
				// in order avoid random session failures shown to user
				if (retryAttempt < 1) {
					// Drops the broken session before the retry. Setting reInitialise makes the
					// nested call's reInitialise() set up a fresh one.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The retry reuses the same responseDetails, so errors recorded by the failed
					// attempt are cleared first. The retry adds its own errors and writes its own
					// response.
					responseDetails.reset(); // To avoid any previously set error
												// messages
					getPrintServer(resourceName, additionalInfo, responseDetails);
					// The nested call has already run its own finally block, including cleanup
					// when needed. Setting this false stops this outer call from cleaning up a
					// second time.
					shouldCleanup = false;
					// Resets the counter only after the nested call returns. Without this, every
					// later call on this instance would skip the retry.
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							errorMessage, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof LockManagerException) {
				// If session is lock is failed, we will retry once again automatically
				// in order avoid random session failures shown to user
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset(); // To avoid any previously set error
												// messages
					getPrintServer(resourceName, additionalInfo, 
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							errorMessage, requestId));
				}							
			} else if (ex instanceof StatementRuntimeException) {
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof BasicException) {
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
			} else {
				errorMessage = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorMessage, requestId));
				// Unrecognised exceptions leave the session in place and are logged without the
				// exception object. Their details, including the stack trace, are already in the
				// message.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());	
			}	
		} finally {
			
			// Calling operation finaliser callback
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String errorMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", errorMessage, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// reInitialise is set before cleanup is tried. A failed cleanup is logged and
			// swallowed, and the next call still starts again from a fresh setup.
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
     * Set after any cleanup so the next operation re-initialises the runtime before use;
     * retryAttempt bounds recursive retries to one.
     */

    /**
     * operation - printEnquiryReport
     * Calls the T24 subroutine T24ResourceProviderServiceImpl.printEnquiryReport.
     * On a killed session or a lock manager error the operation is retried once.
     *
     * param resourceName
     * param additionalInfo 
     * param responseDetails
     */
    @Override
    public void printEnquiryReport(Identifier resourceName, String additionalInfo, ResponseDetails responseDetails) {

        // One id per call, attached to every response added here so client and log entries can be
        // matched.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;

        if (resourceName == null || resourceName.equals("")) {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Stops before touching the runtime when validation, or an earlier caller, has already put
        // a failure into responseDetails.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;

        try {

            reInitialise();

            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
            jVarClient jVarClientAdditionalInfo = JVarClientUtils.getInstance().toJVar(additionalInfo);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks that input conversion succeeded; an InvalidNestLevelException after this point
            // is reported as an output-conversion failure rather than an input one.
            requestCheck = true;

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // loadUserSMS reported a failure, so at least one response exists; the request id
                // is stamped on the first one for correlation with the log.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.printEnquiryReport with params : " + jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.printEnquiryReport", new Object[]{jVarClientResourceName, jVarClientAdditionalInfo, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.printEnquiryReport with params : " + jVarClientResourceName.toString() + "," + jVarClientAdditionalInfo.toString() + "," + jVarResponseDetails.toString());

            // Sign-off happens before output conversion, so a conversion failure after this point
            // still leaves the user signed off.
            signOffUser(responseDetails);

            // Output values are copied back from the jVar holders after the subroutine call; the
            // reassignment of additionalInfo is only visible inside this method.
            resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
            additionalInfo = JVarClientUtils.getInstance().getString(jVarClientAdditionalInfo);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed, code;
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
        } catch (Exception ex) {

            String responseDetailsResponseText = "";
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {

                // retryAttempt is an instance field, so a killed session is retried once per call
                // chain; the nested call sees 1 and reports the error instead of recursing again.
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    // Forces the next reInitialise() call, in the nested attempt, to rebuild state
                    // after cleanup() tore the session down.
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry reuses this same ResponseDetails, so reset() first drops errors
                    // from the failed attempt; the nested call runs its own finally, so this call
                    // skips its own cleanup afterwards.
                    printEnquiryReport(resourceName, additionalInfo, responseDetails);
                    // The nested call has already finalised and, if needed, cleaned up the
                    // session, so a second cleanup here would discard the session it left in
                    // place.
                    shouldCleanup = false;
                    // Resetting to 0 lets the next independent request get its own single retry.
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
                // Same single-retry rule as a killed session: one cleanup and re-invocation, then
                // the error is reported.
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    printEnquiryReport(resourceName, additionalInfo, responseDetails);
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
                // Unknown exceptions do not clean up the session; the full detail, including the
                // stack trace, is kept in the response text instead of being logged with the
                // exception.
                shouldCleanup = false;
            }
            // Only cleanup cases log the exception object itself, so the stack trace goes to the
            // log.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path after the try began, including early returns and retries; a
            // finaliser failure adds only a warning and does not change the outcome.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // The session is discarded only for the TAFJ runtime errors marked above; cleanup
            // failures are logged and never thrown from finally.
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
 * Keeps per-instance retry state in reInitialise and retryAttempt, so one instance should not
 * serve concurrent calls.
 */

    /** {@inheritDoc} */
    @Override
    public void previewResource(com.fendenor.services.resourceprovider.data.T24InteractionContext interactionContext, com.fendenor.services.resourceprovider.data.Identifier resourceName, com.fendenor.services.resourceprovider.data.Identifier id, List<com.fendenor.services.resourceprovider.data.Field> fields, com.fendenor.soa.services.data.ResponseDetails responseDetails) { 
            // A single id for the whole call ties every error and warning from this request
            // together, including those from a retry.
            final String uUId = UUID.randomUUID().toString();
            boolean shouldCleanup = false;

            // Both mandatory checks run before returning, so a request that is missing both fields
            // reports two errors under the same uUId.
            if (interactionContext == null || interactionContext.equals("")) {
                    String errorText = "'interactionContext' is a mandatory field";
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorText, uUId));
            }
            if (resourceName == null || resourceName.equals("")) {
                    String errorText = "'resourceName' is a mandatory field";
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorText, uUId));
            }
            // This relies on addError having set the return code to FAILURE, and it returns before
            // the try block, so the finaliser and cleanup do not run here.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
            }

            boolean requestCheck = false;
            try {

                    reInitialise();

                    T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                    jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                    IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
                    jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
                    IdentifierConverter idConverterObj = new IdentifierConverter();
                    jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                    FieldConverter fieldsConverterObj = new FieldConverter();
                    jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

                    jVarClient jVarResponseDetails = jVarClientFactory.get();

                    // From here on an InvalidNestLevelException is reported as an output
                    // conversion failure, because all inputs have been converted by this point.
                    requestCheck = true;

                    loadUserSMS(responseDetails);
        
                    if(responseDetails.getReturnCode().equals("FAILURE")) {
                            // Stamps the first recorded response with this call's id so the
                            // failure can be matched to the log entry.
                            responseDetails.getResponses()[0].setResponseInfo(uUId);
                            logMessage(Level.SEVERE, responseDetails.toString());
                            return;
                    }

                    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                            logMessage(Level.SEVERE, responseDetails.toString());
                            return;
                    }

                    logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.previewResource with params : " +
                            jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," +
                            jVarResponseDetails.toString()
                            );

                    // The call passes the converted jVarClient holders, so the results written
                    // into them are only visible after the fromJVarClient conversions that follow.
                    getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.previewResource", jVarClientInteractionContext, jVarClientResourceName, jVarClientId, jVarClientFields, jVarResponseDetails);

                    logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.previewResource with params : " +
                            jVarClientInteractionContext.toString() + "," + jVarClientResourceName.toString() + "," + jVarClientId.toString() + "," + jVarClientFields.toString() + "," +
                            jVarResponseDetails.toString()
                            );
        
                    signOffUser(responseDetails);

                    interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
                    // The caller's list is cleared and refilled from the runtime's output, so
                    // fields works as an in/out parameter; when it is null nothing is cleared.
                    if (fields != null)
                    	fields.clear();
                    fieldsConverterObj.fromJVarClient(fields, jVarClientFields);

                    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            }  catch (InvalidNestLevelException e) {
                    String parameterFailed;
                    String code;
                    if(!requestCheck) {
                            parameterFailed = "Input";
                            code = "EB-INVALID.REQUEST";
                    }
                    else {
                            parameterFailed = "Output";
                            code = "EB-INVALID.RESPONSE";
                    }
                    String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response(code,"FATAL_ERROR", errorText, uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
            } catch(Exception ex) {
                    String errorText = "";
                    // Session-level failures are assumed by default so the runtime is cleaned up
                    // for reuse; the branches below that retry or fall through clear this flag.
                    shouldCleanup = true;
                    if(ex instanceof SessionExpirationException) {
                            errorText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof SessionLogoffException) {
                            errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorText, uUId));						
                    } else if(ex instanceof SessionKilledException) {
                            // SessionKilledException and LockManagerException are the only cases
                            // retried, and only once: retryAttempt is raised before the recursive
                            // call so a second failure inside it takes the else branch and reports
                            // the error.
                            if (retryAttempt < 1) {
                                    cleanup();
                                    retryAttempt ++;
                                    reInitialise = true;
                                    logMessage(Level.INFO, "Re-trying once...");
                                    responseDetails.reset();
                                    // The retry reuses the same responseDetails after reset(), so
                                    // the caller sees only the outcome of the second attempt;
                                    // reInitialise is set first so the retried call can rebuild
                                    // its session state.
                                    this.previewResource(interactionContext, resourceName, id, fields , responseDetails);
                                    // When the retry returns normally this attempt has already
                                    // been cleaned up, so this outer finally must not clean up
                                    // again; retryAttempt goes back to 0 so the next request may
                                    // retry once.
                                    shouldCleanup = false;
                                    retryAttempt = 0;
                          } else {
                                    errorText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorText, uUId));						
                            }
                    } else if(ex instanceof StopRuntimeException) {
                            errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));						
                    } else if(ex instanceof DatabaseRuntimeException) {
                            errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof LockManagerException) {
                            if (retryAttempt < 1) {
                                    cleanup();
                                    retryAttempt ++;
                                    reInitialise = true;
                                    logMessage(Level.INFO, "Re-trying once...");
                                    responseDetails.reset();
                                    this.previewResource(interactionContext, resourceName, id, fields , responseDetails);
                                    shouldCleanup = false;
                                    retryAttempt = 0;
                            } else {
                                    errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorText, uUId));
                            }
                    } else if(ex instanceof StatementRuntimeException) {
                            errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof BasicException) {
                            errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                            errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else if(ex instanceof MissingSubroutineRuntimeException) {
                            errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                    } else {
                            errorText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                            responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorText, uUId));
                            // An exception that matches none of the known TAFJ types leaves the
                            // session alone, so no cleanup runs and the log entry is written
                            // without the exception object.
                            shouldCleanup = false;
                    }
                    if (shouldCleanup) {
                            logMessage(Level.SEVERE, responseDetails.toString(), ex);
                    } else {
                            logMessage(Level.SEVERE, responseDetails.toString());
                    }
                    return;
            } finally {

                    // This runs on every exit path after the input checks, including the early
                    // returns for a failed sign-on or a failed initialise and each recovered
                    // retry, so finalise may run without a matching successful initialise.
                    if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                            String errorText = "Error occured while executing operation finaliser, see log for more details";
                            responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorText, uUId));
                            logMessage(Level.WARNING, responseDetails.toString());
                    }
                    // Cleanup errors are logged and swallowed here so they never replace the error
                    // already recorded in responseDetails.
                    if (shouldCleanup) {
                            // Sets reInitialise so the next request on this instance rebuilds its
                            // session state after cleanup.
                            reInitialise = true ;
                            try {
                                    cleanup();
                            } catch (Exception ex) {
                                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                            }
                    }
            }
    }

/**
 * Each instance keeps retry and re-initialise state in plain fields, so one instance serves one
 * call at a time; concurrent calls would share retryAttempt and reInitialise.
 */
    // Variable to choose if service should be re-initialised or not

    // Retry counter for SessionKilledException or LockManagerException
    // Only if this value is less than 1 will the retry be attempted

    /**
     * Previews a resource with its field metadata by calling the T24 subroutine.
     * Results and errors are written back into the given parameters.
     */
    @Override
    public void previewResourceWithMetadata(T24InteractionContext interactionContext, Identifier resourceName, Identifier id, List<Field> fields,  List<FieldDefinitions> resourceFields, ResponseDetails responseDetails) {
        // One identifier per call, attached to every Response added here so the log lines and
        // returned errors of a call can be matched.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        
        // Both mandatory checks run before returning, so a caller missing both parameters gets two
        // errors in one response. Comparing an object with "" is always false here, so only null
        // is caught.
        if(interactionContext==null||interactionContext.equals("")){
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if(resourceName==null||resourceName.equals("")){
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Relies on addError switching the return code to FAILURE; any earlier error already in
        // responseDetails also stops the call here.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        else{
            boolean requestCheck = false;
            try { 
                reInitialise();
                T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
                jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
                IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
                jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
                IdentifierConverter idConverterObj = new IdentifierConverter();
                jVarClient jVarClientId = idConverterObj.toJVarClient(id);
                FieldConverter fieldsConverterObj = new FieldConverter(); 
                jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);
                FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter(); 
                jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);
                jVarClient jVarResponseDetails = jVarClientFactory.get();
                // Marks the end of input conversion for the InvalidNestLevelException handler
                // below.
                requestCheck = true;
                loadUserSMS(responseDetails);
                if(responseDetails.getReturnCode().equals("FAILURE")){
                    // Assumes loadUserSMS put at least one response in the list when it fails;
                    // index 0 gets this call's identifier.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.previewResourceWithMetadata with params : " 
                        + jVarClientInteractionContext.toString()
                        + "," + jVarClientResourceName.toString()
                        + "," + jVarClientId.toString()
                        + "," + jVarClientFields.toString()
                        + "," + jVarClientResourceFields.toString()
                        + "," + jVarResponseDetails.toString());
                getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.previewResourceWithMetadata", new Object[] { jVarClientInteractionContext
                        , jVarClientResourceName
                        , jVarClientId
                        , jVarClientFields
                        , jVarClientResourceFields
                        , jVarResponseDetails });
                logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.previewResourceWithMetadata with params : "
                        + jVarClientInteractionContext.toString() 
                        + "," + jVarClientResourceName.toString() 		
                        + "," + jVarClientId.toString() 
                        + "," + jVarClientFields.toString() 
                        + "," + jVarClientResourceFields.toString() 
                        + "," + jVarResponseDetails.toString());
                // Sign-off happens before the outputs are read back, so a conversion failure after
                // this point does not leave the user signed on.
                signOffUser(responseDetails); 
                interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext); 
                // The lists are emptied and refilled with the subroutine's output rather than
                // merged; null lists are passed to the converter unchanged.
                if(fields!=null){
                    fields.clear();            
                }
                fieldsConverterObj.fromJVarClient(fields, jVarClientFields); 	
                if(resourceFields!=null){
                    resourceFields.clear();            
                }
                resourceFieldsConverterObj.fromJVarClient(resourceFields, jVarClientResourceFields);    	
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // The subroutine's response details are merged into the caller's object last,
                // after all other outputs are converted.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            }
            catch(InvalidNestLevelException e) {
                String parameterFailed = null;
                String code = null;
                // requestCheck becomes true only after all inputs are converted, so a nesting
                // failure before that is reported as an invalid request and one after it, while
                // reading the outputs back, as an invalid response.
                if(!requestCheck) {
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
                shouldCleanup = true;

                // Order matters: the specific TAFJ exception types are tested before
                // BasicException, so putting the BasicException branch first would catch them all
                // with the generic code.
                if(ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof SessionKilledException) {
                    // The recursive call runs with retryAttempt at 1, so a second
                    // SessionKilledException inside it reports an error instead of recursing
                    // again; retryAttempt goes back to 0 afterwards so the next call gets its own
                    // single retry.
                    if(retryAttempt < 1) {
                        //Reset variables and retry operation once after cleaning up the session and re-initializing service
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        // Clears the errors from the failed attempt so the retried call starts
                        // from an empty result; without this the retry would see FAILURE from the
                        // first attempt and return at once.
                        responseDetails.reset();
                        previewResourceWithMetadata(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
                        // The retried call has already done its own finalise and cleanup, so this
                        // outer call must not clean up the session again in its finally block.
                        shouldCleanup = false;
                        retryAttempt = 0;
                    }
                    else {
                        responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                }
                else if(ex instanceof StopRuntimeException) {
                    responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof DatabaseRuntimeException) {
                    responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof LockManagerException) {
                    // Same single-retry rule as for SessionKilledException; the two branches share
                    // retryAttempt, so one retry of either kind uses up the allowance for that
                    // nesting.
                    if(retryAttempt < 1) {
                        //Reset variables and retry operation once after cleaning up the session and re-initializing service
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        previewResourceWithMetadata(interactionContext, resourceName, id, fields, resourceFields, responseDetails);
                        shouldCleanup = false;
                        retryAttempt = 0;
                    }
                    else {
                        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                }
                else if(ex instanceof StatementRuntimeException) {
                    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof BasicException) {
                    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else if(ex instanceof MissingSubroutineRuntimeException) {
                    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                else {
                    // Unrecognised exceptions report the full class, cause and stack trace in the
                    // response text because no specific code describes them.
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex 
                            + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
                            + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                            + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    // Unknown failure: the session is not cleaned up
                    shouldCleanup = false;
                }
                // The exception and its stack trace are logged only when the session is cleaned
                // up; the unknown-exception branch already has the stack trace in its message.
                if(shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                }
                else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            }
            finally {
                // Runs on every path that gets past the input checks, including the early returns
                // after loadUserSMS and after a failed operationInitialise, so finalise can be
                // called when initialise returned false. A failure here only adds a warning and
                // leaves the return code to the earlier result.
                if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                    responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));                    
                    logMessage(Level.WARNING, responseDetails.toString());
                }
                // The session is cleaned up only for the recognised TAFJ runtime exceptions;
                // setting reInitialise makes the next call re-initialise the service before it
                // uses a new session.
                if(shouldCleanup) {
                    reInitialise = true;
                    // A failure during cleanup is only logged so that it cannot hide the error
                    // already recorded in responseDetails.
                    try {
                        cleanup();
                    } 
                    catch (Exception ex) {
                        logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                    }
                }
            }        
        }
    }



	/**
	 * Set after a session cleanup so the next reInitialise() call rebuilds the session. Shared by
	 * every call on this instance.
	 */
	/**
	 * Counts retries in progress. It is 0 between calls and 1 only while a retried call is
	 * running.
	 */
	
	/*
	 * Converts the request, calls the T24 subroutine, converts the response back,
	 * and handles errors, a single retry on killed sessions or lock errors, and cleanup.
	 */
	@Override
	public void getChanges (T24InteractionContext interactionContext, String application, Identifier id, List<ChangedField> changedFields, ResponseDetails responseDetails){
	// One id shared by every error and warning this call adds, so all entries for one request can
	// be linked.
	String responseDetailsResponseId = UUID.randomUUID().toString();
	String responseDetailsResponseText = "";
	boolean l_cleanUpSession = false;
        // The comparison with "" can never be true for a T24InteractionContext, so only null is
        // rejected here.
        if(interactionContext == null || interactionContext.equals("")){
            responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
        }
        // Checks for any FAILURE recorded by the mandatory-field check, or already present on
        // entry, and stops before a session or runtime is touched.
        if(responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE,responseDetails.toString());
            return;
        }
		
		boolean l_test = false;
		
		try{ 

                    // Uses the reInitialise flag that an earlier cleanup or retry set, so a broken
                    // session is rebuilt before any conversion runs.
                    reInitialise();
			// Performing Parameter Conversion
                   
			T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication = JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj = new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			ChangedFieldConverter changedFieldConverterObj = new ChangedFieldConverter();
			jVarClient jVarClientChangedFields = changedFieldConverterObj.toJVarClient(changedFields);
			jVarClient jVarClientResponseDetails = jVarClientFactory.get();
                        
                        // Call the subroutine
			l_test = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tags the first response with this call's id, so the log entry and the caller's
				// error can be matched. This assumes loadUserSMS put at least one response in
				// place when it failed.
				responseDetails.getResponses()[0].setResponseInfo(responseDetailsResponseId);
			    logMessage(Level.SEVERE,responseDetails.toString());
			    return;
			}	
			// Perform init callback
			if (! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// Error occured during operation initialisation, raise EB-OPERATION.INVOCATION error
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getChanges with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedFields.toString()+","+jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getChanges",new Object[] {jVarClientInteractionContext, jVarClientApplication, jVarClientId, jVarClientChangedFields, jVarClientResponseDetails });
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getChanges with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedFields.toString()+","+jVarClientResponseDetails.toString());
			// Signs the user off before the outputs are converted, so a conversion failure later
			// does not leave the user signed in.
			signOffUser(responseDetails);

			     // outputParameters From jVarClient
			 
			interactionContextConverterObj.fromJVarClient(interactionContext, jVarClientInteractionContext);
			 
			// The converter fills the caller's list in place. Clearing it first stops the input
			// entries from staying alongside the returned ones. A null list is passed through
			// unchanged.
			if(changedFields != null){
                            changedFields.clear();
                        }
			changedFieldConverterObj.fromJVarClient(changedFields, jVarClientChangedFields);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
                       
                        
		}catch(InvalidNestLevelException e){
                    String paramType="";
                    String errorCode="";
                    // l_test becomes true only after all input conversions succeed. A nesting
                    // error before that point is blamed on the request, and one after it on the
                    // response conversion.
                    if(!l_test){
                        paramType = "Input";
                        errorCode = "EB-INVALID.REQUEST";
                    }else{
                        paramType = "Output";
                        errorCode = "EB-INVALID.RESPONSE";
                    }
                    responseDetailsResponseText = "Failed to convert '"+paramType+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
                    responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
		}catch (Exception ex ) {
			// Most runtime failures leave the session unusable, so the finally block cleans it up
			// by default. Only the unknown-exception branch and a completed retry turn this off.
			l_cleanUpSession = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof SessionKilledException){
                            // retryAttempt is an instance field, so this limit holds per service
                            // object and not per request.
                            if (retryAttempt < 1) {
				cleanup();
                                retryAttempt++;
                                reInitialise = true;
                                logMessage(Level.INFO, "Re-trying once...");
                                // Clears the errors from the failed attempt so the retried call
                                // starts from an empty result. Otherwise its FAILURE checks would
                                // end the retry at once.
                                responseDetails.reset();
                                // Runs the whole operation again on the same arguments after the
                                // session was cleaned up and flagged for re-initialisation.
                                // Because retryAttempt is now 1, a second session-killed or
                                // lock-manager error inside this call reports an error and does
                                // not recurse again.
                                getChanges(interactionContext, application, id, changedFields, responseDetails);
                                // The retried call has already done its own error handling and
                                // cleanup, so this outer call skips the session cleanup in its
                                // finally block. retryAttempt goes back to 0 so the next request
                                // gets its own single retry.
                                l_cleanUpSession = false;
                                retryAttempt = 0;
                            }else{
                                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            }
			}  else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
		    } else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			}else if (ex instanceof LockManagerException) {
                            if (retryAttempt < 1) {
				cleanup();
                                retryAttempt++;
                                reInitialise = true;
                                logMessage(Level.INFO, "Re-trying once...");
                                responseDetails.reset();
                                // Same single-retry rule as for a killed session. A second
                                // lock-manager error in the retried call falls through to the else
                                // branch.
                                getChanges(interactionContext, application, id, changedFields, responseDetails);
                                l_cleanUpSession = false;
                                retryAttempt = 0;
                            }else{
                                responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                                responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            }
                        }else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
			} else {
                            responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
                            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseDetailsResponseId));
                            // For an unclassified exception the session is kept, and the stack
                            // trace goes into the response text, not into the log call.
                            l_cleanUpSession = false;
			}
			if (l_cleanUpSession) {
				// The exception is attached to the log entry only for the known runtime failures
				// that trigger cleanup.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Perform finalise callback
			if (! getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				// Error occured during operation finalisation
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseDetailsResponseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup errors are logged and swallowed, so they never hide the error already
			// recorded in responseDetails.
			if (l_cleanUpSession) {
                            // Makes the next call rebuild the session that is being torn down
                            // here.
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
	 * Set after a cleanup so the next operation's reInitialise() starts from a new session.
	 */
	/**
	 * Counts retries within the current call chain. It is 0 outside a retry, and 1 while the
	 * single allowed retry is running.
	 */

	/**
	 * Converts the arguments, calls the T24 subroutine getChangesAA, maps errors to the
	 * response details, and finalises the operation or cleans up the session.
	 */
	@Override
	public void getChangesAA(T24InteractionContext interactionContext,String application,Identifier id,List<ChangedField> changedField,ResponseDetails responseDetails) {
		// One id per invocation, attached to every error, warning and log entry of this call, so
		// they can be correlated.
		String uUId =UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if(interactionContext==null || interactionContext.equals("")){
		String responseDetailsResponseText = "'interactionContext' is a mandatory field";
		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));	
		}
		// A failure here returns before the try, so no finalise or cleanup happens.
		if (responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			T24InteractionContextConverter interactionContextConverterObj =new T24InteractionContextConverter();
			jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);
			jVarClient jVarClientApplication= JVarClientUtils.getInstance().toJVar(application);
			IdentifierConverter idConverterObj =new IdentifierConverter();
			jVarClient jVarClientId = idConverterObj.toJVarClient(id);
			ChangedFieldConverter changedFieldConverterObj =new ChangedFieldConverter();
			jVarClient jVarClientChangedField = changedFieldConverterObj.toJVarClient(changedField);
			jVarClient jVarResponseDetails= jVarClientFactory.get();
			// From here on, an InvalidNestLevelException comes from converting results back, not
			// from converting the request. The catch block uses this flag to choose the error
			// code.
			requestCheck = true;//success of converting parameters
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")){
				// On FAILURE there is at least one response, and the first one is tagged with this
				// call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			// The subroutine is called only after the service handler accepts initialisation. On
			// refusal, the finally block still calls operationFinalise.
			if (!(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}			
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getChangesAA with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedField.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getChangesAA", new Object[] {jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientChangedField,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getChangesAA with params : "+jVarClientInteractionContext.toString()+","+jVarClientApplication.toString()+","+jVarClientId.toString()+","+jVarClientChangedField.toString()+","+jVarResponseDetails.toString());
			// Sign-off happens before the outputs are converted back, so a conversion failure
			// after this point leaves the user already signed off.
			signOffUser(responseDetails);
			interactionContextConverterObj.fromJVarClient(interactionContext,jVarClientInteractionContext);
			// The list is emptied so that it holds only the returned entries rather than the input
			// plus the output. A null list is passed on unchanged.
			if(changedField != null) changedField.clear();
			changedFieldConverterObj.fromJVarClient(changedField,jVarClientChangedField);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Before conversion finished, the failure concerns the request. Otherwise it concerns
			// the returned data.
			if(!requestCheck){ //request conversion, fail response will not have content
				parameterFailed = "Input";
				code="EB-INVALID.REQUEST"; 
			} else {
				parameterFailed = "Output";
				code="EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText="";
			// Every session-level failure below asks for cleanup by default. Individual branches
			// switch it off.
			shouldCleanup=true;
			if (ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof SessionKilledException){
				// Retry at most once per call. retryAttempt is raised before the recursive call,
				// so a second failure of the same kind in the nested call takes the else branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					// Errors gathered by the failed attempt are dropped, so the caller sees only
					// the outcome of the retry.
					responseDetails.reset();
					// The nested call runs its own finally block, with its own finalise and
					// cleanup, and creates a fresh uUId.
					getChangesAA(interactionContext, application, id, changedField, responseDetails);		
					// The nested call has already cleaned up, so this frame's finally must not
					// clean up a second time.
					shouldCleanup = false; // cleanup already done, don't need to cleanup in finally block
					// Reset so that the next call to this object may retry once again.
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof LockManagerException){
				// Same single-retry rule as for a killed session: clean up, rebuild the session,
				// repeat the whole call.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getChangesAA(interactionContext, application, id, changedField, responseDetails);		
					shouldCleanup = false; // cleanup already done, don't need to cleanup in finally block
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + 
											" - Class : " + ex.getClass() + 
											" - Cause : " + ex.getCause() + 
											" - Message : " + ex.getMessage() + 
											" - LocalizedMessage : " + ex.getLocalizedMessage() + 
											" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Any other exception keeps the session as it is. It is logged without the
				// exception object, but its stack trace is already part of the response text.
				shouldCleanup = false; // do not cleanup if internal TAFJ error
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(),ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		}	//end of catch
		finally
		{
			// This also runs on the early returns after loadUserSMS and after a failed initialise,
			// because those are inside the try. It does not run for the mandatory-field failure,
			// which returns before the try.
			if (!(getServiceHandler().operationFinalise(getRuntime(responseDetails)))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			if (shouldCleanup) {
				// Makes the next reInitialise() call rebuild the session that is being cleaned up
				// here.
				reInitialise=true;
				// A cleanup failure is only logged, so it cannot replace the response already
				// built for the caller.
				try{cleanup();}catch(Exception ex){
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
				}
			}
		}	//end of finally
	} //end of service implementation

/**
 * Keeps per-instance retry and reinitialisation state, so a single instance must not serve
 * concurrent requests.
 */

	
	
	/**
	 * Service Operation
	 * T24ResourceProviderService - getEnquiryReport
	 * 
	 * @param viewId  - Input parameter type Identifier
	 * @param report  - Output parameter type Identifier
	 * @param responseDetails  - ResponseDetails
	 */
	@Override
	public void getEnquiryReport(Identifier viewId, Identifier report, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
		// viewId is an Identifier, so comparing it to "" never matches; only null triggers this
		// error.
		if(viewId == null || viewId.equals("")) {
			String responseDetailsResponseText = "'viewId' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// This also stops when the caller passed in a responseDetails that was already marked
		// FAILURE.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		try {
			reInitialise();
			IdentifierConverter viewIdConverterObj = new IdentifierConverter();
			jVarClient jVarClientViewId = viewIdConverterObj.toJVarClient(viewId);
			IdentifierConverter reportConverterObj = new IdentifierConverter();
			jVarClient jVarClientReport = reportConverterObj.toJVarClient(report);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response on failure; the correlation id
				// is placed on the first one.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return; 
			}
			
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getEnquiryReport with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString()); 
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getEnquiryReport", new Object[] { jVarClientViewId, jVarClientReport, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getEnquiryReport with params : " + jVarClientViewId.toString() + "," + jVarClientReport.toString() + "," + jVarResponseDetails.toString()); 

			// The user is signed off before the outputs are copied back, so the conversions below
			// must not need the T24 session.
			signOffUser(responseDetails);

			// report is filled in place from the jVar result; the caller's own object is the
			// output.
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only after all three parameters have been converted, so a
			// nest-level failure before that is reported as a bad request, and one after it as a
			// bad response.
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
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// At most one retry per request: retryAttempt starts at 0, becomes 1 for the
				// nested call, then goes back to 0.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails after reset, so the caller sees
					// only the second attempt's outcome; the uUId of this call is not carried into
					// the retry, which generates its own.
					getEnquiryReport(viewId, report, responseDetails);
					// The nested call has already run its own finally block and any cleanup, so
					// this outer frame must not clean up the session a second time.
					shouldCleanup = false;
					// Reset only after the nested call returns, so the nested call sees
					// retryAttempt as 1 and cannot retry again; a second session-killed failure
					// there is reported as an error instead.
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
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getEnquiryReport(viewId, report, responseDetails);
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
				// Unrecognised exceptions keep the session as it is; only the recognised TAFJ
				// failures above lead to cleanup.
				shouldCleanup = false;
			}
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());				
			}
			
		} finally {
			// Runs on every path, including the early returns after loadUserSMS and a failed
			// operationInitialise; a failed finaliser adds only a warning and does not change the
			// existing result.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup happens only after operationFinalise, so the finaliser still gets the
			// current runtime before the session is torn down.
			if (shouldCleanup) {
				// Setting this before cleanup means the next request calls reInitialise() first,
				// even if cleanup itself throws.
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
     * When set, reInitialise() at the start of the next call rebuilds the runtime session. It is
     * set after cleanup or before a retry.
     */
    /**
     * Counts retries for a killed session or a lock manager error. It is kept at most 1 so that
     * the recursive retry happens only once.
     */

@Override
public void getCompanyMnemonicForDF(ViewContext inViewContext, CompanyMnemonicsForView vwCompanyMneInfo, ResponseDetails responseDetails) {
    // One id per call, attached to every Response added by this call so its log lines can be
    // correlated.
    String uUId = UUID.randomUUID().toString();
    boolean shouldCleanup = false;
    // A missing context is recorded as an error rather than thrown. The return-code check below
    // then stops the call before any session work.
    if ((inViewContext == null) || inViewContext.equals("")) {
        String responseDetailsResponseText = "'inViewContext' is a mandatory field";
        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    }    
    // The check covers errors added above and any FAILURE state that responseDetails already
    // carried when passed in.
    if (responseDetails.getReturnCode().equals("FAILURE")) {
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
    }
    boolean requestCheck = false ;
    try {
        reInitialise();
        ViewContextConverter inViewContextConverterObj = new ViewContextConverter();
        jVarClient jVarClientInViewContext = inViewContextConverterObj.toJVarClient(inViewContext);
        CompanyMnemonicsForViewConverter vwCompanyMneInfoConverterObj = new CompanyMnemonicsForViewConverter();
        jVarClient jVarClientVwCompanyMneInfo = vwCompanyMneInfoConverterObj.toJVarClient(vwCompanyMneInfo);
        jVarClient jVarResponseDetails = jVarClientFactory.get();
        // From here on, an InvalidNestLevelException is reported as an output conversion failure
        // (EB-INVALID.RESPONSE). Before this point it is reported as an input failure
        // (EB-INVALID.REQUEST).
        requestCheck = true ;
        loadUserSMS(responseDetails);
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            // Assumes loadUserSMS added at least one response when it reported FAILURE. That first
            // response is tagged with this call's id.
            responseDetails.getResponses()[0].setResponseInfo(uUId);
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }        
        logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getCompanyMnemonicForDF with params : "
        																			+ jVarClientInViewContext.toString() +","
        																			+ jVarClientVwCompanyMneInfo.toString() 
        																			+"," + jVarResponseDetails.toString());
       
        	// Invokes the T24 routine with three converted arguments. The last one is a fresh
        	// client that the routine fills, and it is converted back into responseDetails
        	// afterwards.
        	getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getCompanyMnemonicForDF", new Object[]{jVarClientInViewContext, jVarClientVwCompanyMneInfo, jVarResponseDetails});
        logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getCompanyMnemonicForDF with params : "
        																			+ jVarClientInViewContext.toString() +","
        																			+ jVarClientVwCompanyMneInfo.toString() 
        												+"," + jVarResponseDetails.toString());
        	
        		// The user is signed off before output conversion, so a conversion error does not
        		// leave the user signed on.
        		signOffUser(responseDetails);
        	
         	vwCompanyMneInfoConverterObj.fromJVarClient(vwCompanyMneInfo, jVarClientVwCompanyMneInfo);
         	    
        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
        responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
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
        String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
        responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        logMessage(Level.SEVERE, responseDetails.toString());
    } catch (Exception ex) {
        String responseDetailsResponseText = "";
        // By default every caught exception triggers session cleanup in the finally block. The
        // branches below turn it off where they should not clean up.
        shouldCleanup = true;
        if (ex instanceof SessionExpirationException) {
            responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof SessionLogoffException) {
            responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
            responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        } else if (ex instanceof SessionKilledException) {
            // Retry once on a fresh session before reporting the failure
            if (retryAttempt < 1) {
                // The session is cleaned up and reInitialise is set before the recursive call, so
                // the retry runs on a fresh session. retryAttempt caps this at one retry per
                // failure.
                this.cleanup();
                retryAttempt++;
                reInitialise = true;
                logMessage(Level.INFO, "Re-trying once...");
                // The response is cleared so that the retried call starts without the errors
                // recorded by the failed attempt.
                responseDetails.reset();
                this.getCompanyMnemonicForDF(inViewContext, vwCompanyMneInfo, responseDetails);
                // The recursive call has already run its own finally block, so this outer call
                // must not clean up again. retryAttempt is reset so the next request gets its own
                // single retry.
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
            // A lock manager failure gets the same single retry on a fresh session as a killed
            // session.
            if (retryAttempt < 1) {
                this.cleanup();
                retryAttempt++;
                reInitialise = true;
                logMessage(Level.INFO, "Re-trying once...");
                responseDetails.reset();
                this.getCompanyMnemonicForDF(inViewContext, vwCompanyMneInfo, responseDetails);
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
            responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                    + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            // Unknown exceptions record the full diagnostic text, but they neither log the
            // exception object nor clean up the session.
            shouldCleanup = false;
        }
        // Only the handled session and runtime failures log the exception with its trace.
        if (shouldCleanup) {
            logMessage(Level.SEVERE, responseDetails.toString(), ex);
        } else {
            logMessage(Level.SEVERE, responseDetails.toString());
        }
    } finally {
        // The finaliser runs on every exit path, including the early returns after loadUserSMS and
        // after the failed initialisation. A finaliser failure only adds a warning and leaves the
        // existing outcome unchanged.
        if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
            String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
            responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
            logMessage(Level.WARNING, responseDetails.toString());
        }
        // reInitialise is set before cleanup, so the next call re-initialises even if cleanup
        // throws. A cleanup error is logged and not rethrown.
        if (shouldCleanup) {
            reInitialise = true;
            try {
                this.cleanup();
            } catch (Exception ex) {
                logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
            }
        }
    }
}

	/**
	 * This flag is set after a failure or a retry so that the next reInitialise() call rebuilds
	 * the service handler. Because it is instance state, concurrent callers on one instance share
	 * it.
	 */
	/**
	 * This counter holds 0 or 1 and limits recursion to a single retry. It is instance state and
	 * is reset to 0 only after a retry returns.
	 */
	
    /**
     * 
     * Calls the T24 routine to get the rel files for an application.
     * 
     * @param resourceName Resource Identifier.
     * @param relFile Returned list of files
     * @param responses TAFJ Response Object
     * 
     * <p>T24 Reference Details</p>
     * 
     * <pre>
     * Routine : T24ResourceProviderServiceImpl.getRelFileForApplication
     * </pre>
     * 
     */
	@Override
	public void getRelFileForApplication(Identifier resourceName, List<String> relFile, ResponseDetails responses) {
		String uuid = UUID.randomUUID().toString();
		boolean requestCheck;
		boolean cleanup = false;
		// The flag stays false until all inputs are converted. A conversion failure is then
		// reported as an input failure (EB-INVALID.REQUEST) rather than an output failure.
		requestCheck = false;
		try{
			// Reinitialise the serviceHandler if required
			reInitialise();
			
			
			// Convert the service entities into corresponding TAFJ jVarClient objects.
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
			jVarClient jVarClientRelFile = JVarClientUtils.getInstance().toJVar(relFile);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From this point on, an InvalidNestLevelException is attributed to unpacking the T24
			// output.
			requestCheck = true;
			/*
			 * Handle embedded SMS entities
			 */
			loadUserSMS(responses);
			// Any early return here still passes through the finally block, so operationFinalise
			// runs even though the subroutine was never called.
			if(responses.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS filled in at least one response when it failed,
				// otherwise the index would be out of range.
				responses.getResponses()[0].setResponseInfo(uuid);
				logMessage(Level.SEVERE, responses.toString());
				return;
			}
			/*
			 * Initialise user object
			 */
			if(!getServiceHandler().operationInitialise(getRuntime(responses), getRuntimeProperties())){
				responses.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uuid));
				logMessage(Level.SEVERE, responses.toString());
				return;
			}
			// Perform actual T24 subroutine call passing the TAFJ jVarClient objects as parameters
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getRelFileForApplication with params : " + jVarClientResourceName.toString() + "," + jVarClientRelFile.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responses).callJBC("T24ResourceProviderServiceImpl.getRelFileForApplication", new Object[]{jVarClientResourceName,jVarClientRelFile,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getRelFileForApplication with params : " + jVarClientResourceName.toString() + "," + jVarClientRelFile.toString() + "," + jVarResponseDetails.toString());
			/*
			 * Log off the user
			 */
			signOffUser(responses);
			// Unpack response TAFJ jVarClient objects from T24
			resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
			// Results replace the caller's list contents rather than being appended to them.
			if(relFile != null){
				relFile.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientRelFile, relFile);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responses, jVarResponseDetails);
		}
		catch(InvalidNestLevelException e){
			// Set the operation or response response details when an error occurs in data conversion.
			String context = !requestCheck ? "Input" : "Output";
			String responseCode="";
			if(!requestCheck){
				responseCode = "EB-INVALID.REQUEST";
			}
			else{
				responseCode = "EB-INVALID.RESPONSE";
			}
			String responseText ="Failed to convert '" + context + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responses.addError(new Response(responseCode,"FATAL_ERROR",responseText,uuid));
			logMessage(Level.SEVERE, responses.toString());
			return;
		}
		catch(Exception ex){
			// Set the operation or response response details when a technical issue occurs with TAFJ.
			String responseText="";
			// Recognised TAFJ failures default to tearing down the session so that it can be
			// reused. Only unknown exceptions and successful retries clear this flag.
			cleanup = true;
			if(ex instanceof SessionExpirationException){
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof SessionLogoffException){
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof SessionKilledException){
				// A killed session gets exactly one retry: the flag is checked before the
				// recursive call and cleared after it, so a second failure inside the nested call
				// reports the error and does not recurse again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responses.reset();
					// The nested call runs its own finally block. When control returns here, this
					// outer call's finally still runs operationFinalise a second time.
					getRelFileForApplication(resourceName, relFile, responses);
					// The nested call has already reported its own outcome in responses, so the
					// outer finally must not tear the session down again.
					cleanup = false;
					retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					Response response = new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseText,uuid);
					responses.addError(response);
				}				
			}
			else if(ex instanceof StopRuntimeException){
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof DatabaseRuntimeException){
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof LockManagerException){
				// The retry rule for lock manager errors is the same as for killed sessions: one
				// nested attempt, and the counter is reset once it returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responses.reset();
					getRelFileForApplication(resourceName, relFile, responses);
					cleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					Response response = new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseText,uuid);
					responses.addError(response);
				}
			}
			else if(ex instanceof StatementRuntimeException){
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof BasicException){
				// BasicException is tested after its more specific kinds. Moving this branch
				// higher would hide their dedicated response codes.
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else{
				// Unrecognised errors embed the full stack trace in the response. No cleanup
				// follows, so the session is kept.
				responseText = "Internal TAFJ error - " + 
						"Exception : " + ex + " - " +
						"Class : " + ex.getClass() + " - " +
						"Cause : " + ex.getCause() + " - " +
						"Message : " + ex.getMessage() + " - " +
						"LocalizedMessage : " + ex.getLocalizedMessage() + " - " + 
						"Stacktrace : " + getStakeTraceAsString(ex);
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
				// Because cleanup is false here, only the response text is logged, without the
				// exception object.
				cleanup = false;
			}
			if(cleanup){
				logMessage(Level.SEVERE, responses.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responses.toString());
			}
		}
		finally{
			// Perform tear down actions now that the operation has completed.
			if(!getServiceHandler().operationFinalise(getRuntime(responses))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				Response response = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseText,uuid);
				responses.addWarning(response);
				logMessage(Level.WARNING, responses.toString());
			}
			// The handler is marked for rebuild before cleanup runs, so the next call
			// reinitialises even if cleanup itself throws. That exception is only logged, so the
			// caller's response is left unchanged.
			if(cleanup){
				this.reInitialise = true;
				try{
					cleanup();
				}
				catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}  
		}
	}


    @Override
    public void getVerifyAllowed(Identifier resourceName, Identifier allowVerify, ResponseDetails responseDetails) {
        // One id per call. It is attached to every error and warning added here, so a response can
        // be matched with its log entries.
        String uUId = UUID.randomUUID().toString();

        jVarClient jVarClientResourceName, jVarClientAllowVerify;

        boolean requestCheck = false;
        boolean shouldCleanup = false;
        try {

            // Using client API to call JBC code
            reInitialise();

            // Converting the operation parameters from API version to client
            // version of the jVar classes.
            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
            IdentifierConverter allowVerifyConverterObj = new IdentifierConverter();
            jVarClientAllowVerify = allowVerifyConverterObj.toJVarClient(allowVerify);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            // Load user context into session
            loadUserSMS(responseDetails);
            // A user context load that fails ends the call before the JBC routine runs. This line
            // assumes a FAILURE response already holds at least one entry.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Calling JBC operation initialiser
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(
                    Level.FINE,
                    "Calling T24 subroutine T24ResourceProviderServiceImpl.getVerifyAllowed with params : "
                            + jVarClientResourceName.toString() + "," + jVarClientAllowVerify.toString() + ","
                            + jVarResponseDetails.toString());

            // Calling JBC code for the getVerifyAllowed
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getVerifyAllowed",
                    new Object[] { jVarClientResourceName, jVarClientAllowVerify, jVarResponseDetails });
            logMessage(
                    Level.FINE,
                    "Returned from T24ResourceProviderServiceImpl.getVerifyAllowed with params : "
                            + jVarClientResourceName.toString() + "," + jVarClientAllowVerify.toString() + ","
                            + jVarResponseDetails.toString());

            // Sign off user, clean the session
            signOffUser(responseDetails);

            // convert JBC response back to requested return types
            resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
            allowVerifyConverterObj.fromJVarClient(allowVerify, jVarClientAllowVerify);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Convert this into ResponseDetails
            String parameterFailed, code;
            // requestCheck becomes true only after both input parameters are converted. A nesting
            // failure before that is reported as a bad request, and one after it as a bad
            // response.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed
                    + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ runtime exception below throws away the session. Only the final else
            // branch turns this off again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // retry once before reporting the failure
                if (retryAttempt < 1) {
                    cleanup(); // Clean up the re-initialise the environment
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Retry once by calling this method again with the same arguments.
                    // retryAttempt stops a second recursion, and reset() clears the errors from
                    // the failed attempt so the caller sees only the outcome of the retry.
                    this.getVerifyAllowed(resourceName, allowVerify, responseDetails);
                    // The nested call runs its own finally block and cleans up on its own failure,
                    // so this outer call must not clean up the runtime a second time.
                    shouldCleanup = false;
                    // Put the counter back to zero so the next request can also get one retry.
                    // This only runs after the nested call has returned, so the nested call still
                    // sees 1 and does not retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup(); // Clean up the re-initialise the environment
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single retry as for SessionKilledException: clean up, mark for
                    // re-initialisation, reset the response and call again. At most one extra
                    // attempt is made per request.
                    this.getVerifyAllowed(resourceName, allowVerify, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
                        + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + this.getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));

                // other Java exceptions do not clean up the runtime
                shouldCleanup = false;
            }
            // When cleanup happens, the exception goes into the log with its stack trace.
            // Otherwise the stack trace is already in the response text.
            if (shouldCleanup) {

                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally {
            // This runs on every path, including the early returns after a failed user context
            // load or a failed operation initialise. A failing finaliser is only added as a
            // warning and does not change the return code.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {

                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                        responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Mark the runtime so it is initialised again before the next call. If cleanup
                // itself fails, that is only logged, so an exception from the finally block never
                // replaces the reported error.
                reInitialise = true;
                // clean the TAFJ runtime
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

        this.userContextCallBack = userContextCallBack;
    }

    @Override
    public UserContextCallBack getUserContextCallBack() {

        return userContextCallBack;
    }

    @Override
    public void setServiceHandler(TAFJServiceHandler serviceHandler) {
        // A null handler is swapped for the default handler, so getServiceHandler never returns
        // null once this setter has run.
        if (serviceHandler == null) {
            logMessage(Level.WARNING,
                    "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
            this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
        } else {
            this.serviceHandler = serviceHandler;
        }
    }

    @Override
    public TAFJServiceHandler getServiceHandler() {

        return this.serviceHandler;
    }

    private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
        if (runtimeProperties == null || runtimeProperties.size() == 0) {

            logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");

        }
        // Null is replaced with an empty property set. An empty set is only warned about and is
        // still used.
        this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
    }

    private RuntimeProperties getRuntimeProperties() {

        return this.runtimeProperties;
    }

    /**
     * Skipped if an earlier step, such as getRuntime, already set FAILURE. This stops the user
     * context being loaded into a runtime that failed.
     */
    private void loadUserSMS(ResponseDetails responseDetails) {
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode())) {
            getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
        }
    }

    /**
     * Skipped after an earlier failure, so no user context is cleared on a runtime that never had
     * one loaded.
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
     * In multi-tenant mode the tenant is initialised on first use. A missing tenant context or a
     * failed initialisation only adds an error to responseDetails, and the shared runtime is still
     * returned. Callers must check the return code.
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
     * If initialisation fails, the runtime is finalised and an error is added, but it is still
     * stored as the current runtime.
     */
    private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext,
            ResponseDetails responseDetails) {

        logMessage(Level.INFO,
                "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime ["
                        + runtime.toString() + "]");
        if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {

            String errorMessage = "Failed to initialse ResourceProviderService, see logs for error details";
            logMessage(Level.SEVERE, errorMessage);
            cleanup(runtime);
            responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
        }
        setRuntime(runtime);

    }

    /**
     * Unlike getRuntime, this sets the tenant id directly on the runtime. With no tenant context
     * it sets the id to null instead of adding an error.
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
                responseDetails
                        .addError(new Response(
                                "EB-TAFJ.RUNTIME.EXCEPTION",
                                "FATAL_ERROR",
                                "Unable to retrieve platform runtime in multi-tenant environment",
                                e.getMessage()));
                logMessage(Level.SEVERE, responseDetails.toString(), e);

            }
        }
        return runtime;
    }

    private void setSession(jSession session) {

        this.session = session;
    }

    private jSession getSession() {

        return this.session;
    }

    /**
     * Finalises the runtime that was passed in and then the stored one. cleanup() passes the
     * stored runtime, so in that case it is finalised twice. reInitialise is set in either case.
     */
    private void cleanup(TAFJRuntime runtime) {
        if (!getServiceHandler().finalise(runtime)) {

            logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
        }
        reInitialise = true;
        if (!getServiceHandler().finalise(this.runtime)) {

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
        // Does nothing if no runtime was ever set. Otherwise locks are released before the
        // connection is closed.
        if (this.runtime != null) {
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
     * Captures the full stack trace, including causes, as text so it can be placed in the response
     * message.
     */
    private String getStakeTraceAsString(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Returns null if there is no callback or no user data. In multi-tenant mode, getRuntime then
     * reports NULL_CONTEXT.
     */
    private ServiceTenantContext getServiceTenantContext() {
        if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null)
            return getUserContextCallBack().getUserData().getServiceTenantContext();
        else
            return null;
    }

}
