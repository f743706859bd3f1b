/*
 * Exposes three authorization operations: authorize, updateContext and initialiseContext. Each
 * converts the caller's Java objects to jVarClient values, calls a named JBC routine through a
 * TAFJRuntime held by the instance, and copies the outputs back. Every operation runs the same
 * sequence: an optional re-initialisation, input conversion, loading the user context, the
 * operation initialiser, the routine call, sign-off, output conversion, and finally the operation
 * finaliser plus cleanup after runtime failures. The instance shares the runtime, the reInitialise
 * flag and the retryAttempt counter across calls; in multi-tenant mode, handler initialisation is
 * deferred to the first use for each tenant. Exceptions raised inside an operation are caught and
 * recorded in the caller's ResponseDetails, tagged with a per-call UUID.
 */
package com.fendenor.services.authorization;

import com.fendenor.services.authorization.data.Attribute;
import com.fendenor.services.authorization.data.AuthzHeader;
import com.fendenor.services.authorization.data.Decision;
import com.fendenor.services.authorization.data.UpdateResult;
import com.fendenor.services.authorization.data.converter.AttributeConverter;
import com.fendenor.services.authorization.data.converter.AuthzHeaderConverter;
import com.fendenor.services.authorization.data.converter.DecisionConverter;
import com.fendenor.services.authorization.data.converter.UpdateResultConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One instance owns a single runtime reference and the mutable reInitialise and retryAttempt
 * fields. Every operation reads and writes them, so calls on the same instance share that state.
 */
public class AuthorizationServiceImpl implements AuthorizationServiceAPI {

	private final static Logger logger = Logger.getLogger(AuthorizationServiceImpl.class.getName());

	/**
	 * Supplies the user data loaded before each routine call and the tenant context used in
	 * multi-tenant mode. When it is null, getServiceTenantContext returns null.
	 */
	private UserContextCallBack userContextCallBack;
	/**
	 * Assigned through setServiceHandler, which replaces null with the default handler, so every
	 * constructor leaves it non-null.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Assigned through setRuntimeProperties, which turns null into an empty RuntimeProperties; the
	 * constructor taking an external runtime does not assign it.
	 */
	private RuntimeProperties runtimeProperties;
	//NOTE: call setRuntime method for changing runtime object
	private TAFJRuntime runtime;

	/**
	 * Set to true after a failed initialise or any cleanup. The next operation's reInitialise()
	 * then rebuilds the runtime in single-tenant mode, and a successful initialise sets it back to
	 * false.
	 */
	private boolean reInitialise = false;
	/**
	 * When non-null, initialise builds the runtime from this session instead of the factory
	 * default.
	 */
	private jSession session= null;
	/**
	 * Stays 0 between calls. It is raised to 1 just before the single recursive retry, so the
	 * nested call reports its own killed-session or lock failure instead of retrying again, and it
	 * is reset to 0 afterwards.
	 */
	private int retryAttempt =0;
       
	/**
	 * Initialises immediately, so in single-tenant mode a handler initialisation failure surfaces
	 * as a RuntimeException from this constructor.
	 */
	public AuthorizationServiceImpl(RuntimeProperties properties) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();

	}

	/**
	 * <p>
	 * Constructor for service execution with a given TAFJ session<br/>
	 * </p>
	 * 
	 * @param properties
	 * @param session
	 * @throws RuntimeException if the service could not be initialised
	 */
	public AuthorizationServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session has to be stored before initialise runs, because initialise reads it to
		// choose how to obtain the runtime.
		setSession(session);
		initialise();

	}

	/**
	 * <p>
	 * Constructor for service execution with local TAFJServiceHandler
	 * implementation<br/>
	 * </p>
	 * 
	 * @param properties
	 * @throws RuntimeException if the service could not be initialised
	 */
	public AuthorizationServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		// The supplied handler is used as given; only null falls back to the default handler.
		initialise();

	}
	
	/**
	 * Runs before each operation. It does nothing in multi-tenant mode, where getRuntime
	 * initialises per tenant, and does nothing while the flag is false.
	 */
	private void reInitialise(){
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise){
			initialise();
		}
	}
 
	/**
	 * Obtains a runtime, either from the stored session or the factory default. In single-tenant
	 * mode the handler must initialise it with the runtime properties before it replaces the
	 * field; on failure the field keeps its previous runtime.
	 */
	protected void initialise() {
		TAFJRuntime runtime = getSession() == null ? 
				TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);
		if(!TAFJConfigurationFactory.isMultitenant()){
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse AuthorizationService");
				// Finalises both the freshly obtained runtime and the runtime already held in the
				// field.
				cleanup(runtime);
				// Left true so the next operation attempts initialisation again instead of using a
				// runtime that failed.
				reInitialise = true;
	            throw new RuntimeException("Failed to initialse AuthorizationService, see logs for details");
			}
			this.reInitialise = false;
			setRuntime(runtime);
		} else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			// In multi-tenant mode the runtime is stored uninitialised; getRuntime later
			// initialises it once for each tenant id.
			setRuntime(runtime);
		}
	}

	/**
	 * <p>
	 * Constructor for service execution with local TAFJServiceHandler
	 * implementation<br/>
	 * and External Runtime object
	 * </p>
	 * 
	 * @param runtime
	 * @param serviceHandler
	 */
	public AuthorizationServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		// Uses the caller's runtime directly. This constructor sets no runtime properties, so
		// getRuntimeProperties returns null at this point.
		setServiceHandler(serviceHandler);
		if(!TAFJConfigurationFactory.isMultitenant()){
			// Unlike initialise, a failure here throws without finalising the runtime and without
			// storing it.
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
		        reInitialise = true;
	            throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			this.reInitialise = false;
			setRuntime(runtime);
		} else {
			setRuntime(runtime);
		}
		
	}

	/**
	 * <p>
	 * Returns the metadata for this service
	 * </p>
	 */
	@Override
	public String getMetaData() {

		// Empty jVarServiceMetaData object as output from T24.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
 
		// Used only to detect whether obtaining the runtime failed; it is not returned to the
		// caller.
		ResponseDetails responseDetails = new ResponseDetails();
		// Calling service
		TAFJRuntime runtime = getRuntime(responseDetails);
      
              
		// getRuntime reports problems by adding errors to responseDetails instead of throwing. A
		// FAILURE return code therefore means the routine must not be called.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {

			// Writes the failure details text into the (1,1,1) position of the output, so the
			// caller receives it in place of metadata.
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The routine fills jVarServiceMetaData in place; its string form is what this method
			// returns.
			runtime.callJBC("AuthorizationService" + '.' + "getMetaData",new Object[] {jVarServiceMetaData});
		}

		return jVarServiceMetaData.toString();

	}

	/**
	 * <p>
	 * Returns the health check for the component interface.
	 * </p>
	 */
	@Override
	public HealthCheckResponse healthCheck() {
        // Collects errors from getRuntimeForHealthCheck, which sets the tenant directly on the
        // runtime instead of going through the service handler.
        ResponseDetails responseDetails = new ResponseDetails();
        
        TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
        
        // Builds a failure response locally, without touching the runtime, when the runtime could
        // not be prepared for the tenant.
        if("FAILURE".equals(responseDetails.getReturnCode())){
			HealthCheckDetails detail = new HealthCheckDetails.Builder()
			.status(HealthCheckStatus.FAILURE)
			.testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
        	HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
        	healthCheck.addHealthCheckDetails(detail);
            HealthCheckResponse response = new HealthCheckResponse();
            response.addHealthCheck(healthCheck);
        	return response;
        }
        
		// Otherwise the runtime produces the health report itself.
		return localRuntime.healthCheck();
	}

	/**
	 * Sends the attribute list and the in/out UpdateResult to the routine's updateContext entry
	 * point. On success, the returned values are copied back into updateResult and
	 * responseDetails.
	 */
	@Override
	public void updateContext( List<Attribute> attribute, UpdateResult updateResult, ResponseDetails responseDetails) {

		// One id per call, placed on every error or warning this call adds, so responses can be
		// matched with log entries.
		String uUId = UUID.randomUUID().toString();
		// Stays false until both inputs are converted. The InvalidNestLevelException handler uses
		// it to tell input from output conversion failures.
		boolean requestCheck = false;
		// Set only in the generic catch for runtime failures. The finally block then marks the
		// runtime for re-initialisation and finalises it.
		boolean shouldCleanup = false;
		// default cleanup to false
		try {
			// Runs before conversion so a runtime left stale by an earlier call is rebuilt first.
			// If initialise throws its RuntimeException, the generic catch records it as an
			// internal error without cleanup.
			reInitialise();

			// Convert using wrapper.
			AttributeConverter attributeConverterObj = new AttributeConverter();
			
			// An InvalidNestLevelException from either toJVarClient call is reported as
			// EB-INVALID.REQUEST, because requestCheck is still false.
			jVarClient jVarClientAttribute = attributeConverterObj.toJVarClient(attribute);
			
			// Convert using wrapper.
			UpdateResultConverter updateResultConverterObj = new UpdateResultConverter();
			
			jVarClient jVarClientUpdateResult = updateResultConverterObj.toJVarClient(updateResult);
			
			// Empty jVarResponseDetails object as output from T24.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From this point an InvalidNestLevelException, for example from a fromJVarClient
			// conversion, is labelled as an output failure (EB-INVALID.RESPONSE).
			requestCheck = true;

			// Loading User
			loadUserSMS(responseDetails);

			// FAILURE here comes from getRuntime or from loading the user context. The first
			// response receives this call's id, which assumes at least one response is present
			// whenever the code is FAILURE.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				// execute operation initialiser
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					// The return still passes through finally, so the operation finaliser runs
					// even though the initialiser failed.
					responseDetails
							.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());

					return;
				}

				// Calling service
				logMessage(Level.FINE, "Calling T24 subroutine " + "T24AuthorizationServiceImpl" + '.' + "updateContext with params : "
						+ jVarClientAttribute.toString() + "," + jVarClientUpdateResult.toString() + ","
						+ jVarResponseDetails.toString());

				// Arguments are positional: attribute, update result, then response details. The
				// routine writes its outputs into the jVarClient objects in place.
				getRuntime(responseDetails).callJBC("T24AuthorizationServiceImpl" + '.' + "updateContext",new Object[] {jVarClientAttribute,jVarClientUpdateResult,jVarResponseDetails});
               

				logMessage(Level.FINE, "Returned from " + "T24AuthorizationServiceImpl" + '.' + "updateContext with params : "
						+ jVarClientAttribute.toString() + "," + jVarClientUpdateResult.toString() + ","
						+ jVarResponseDetails.toString());

				// Runs before the output conversion, so its check sees only failures recorded
				// before the routine call, not the routine's own response details.
				signOffUser(responseDetails);

				// Copies the routine's changes from the jVarClient back into the caller's
				// updateResult object.
				updateResultConverterObj.fromJVarClient(updateResult, jVarClientUpdateResult);
				
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				
				// Merges the response details returned by the routine into the caller's
				// responseDetails.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);


			}// end if on loadUserSMS != FAILURE
		} catch (InvalidNestLevelException e) {
			// Conversion failures leave the runtime usable, so this path never requests cleanup.
			String parameterFailed, code;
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
			// The default for every TAFJ failure type below. The retry paths and the
			// unrecognised-exception branch reset it to false.
			shouldCleanup = true;
			// Types are tested in this order, so the first matching branch picks the error code,
			// and the more general BasicException is tested after the specific types.
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException ) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// First failure: finalise the runtime, flag it so the nested call's
					// reInitialise rebuilds it, and clear the details so only the retry's outcome
					// is reported. For example, with retryAttempt 0 the counter becomes 1; if the
					// nested call is killed again, it sees 1, records EB-SESSION.KILLED.ERROR and
					// does its own cleanup.
					if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateContext(attribute, updateResult, responseDetails);
					// The nested call has already handled its own cleanup in its finally block, so
					// this outer call does not clean up again.
					shouldCleanup = false;
					// Resets the counter so a later, independent call may retry once again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException ) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof LockManagerException) {
				// Lock manager failures get the same single retry as a killed session, with the
				// same counter handling.
				if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateContext(attribute, updateResult, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}					
			} else if ( ex instanceof StatementRuntimeException) {				
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof BasicException) {				
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if( ex instanceof MissingSubroutineRuntimeException ){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Unrecognised exceptions carry full diagnostics, including the stack trace, in
				// the response text, and do not trigger cleanup.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
	                    + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
	                    + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				shouldCleanup = false;
			} 
			// The exception is attached to the log record only when cleanup follows; the
			// unrecognised case already includes its stack trace in the details text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// execute operation finaliser
		        if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
		            // A finaliser failure adds only a warning and does not change any earlier
		            // error already in the response.
		            String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		            responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
		                    responseDetailsResponseText, uUId));
		            logMessage(Level.WARNING, responseDetails.toString());
		        }

			// Runs after the finaliser. The flag is set before cleanup, so the next operation
			// re-initialises even if cleanup throws.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup failures are only logged; the caller sees just what was recorded in
					// responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);

				}

			}

		}// end try block

	}

	


	/**
	 * Uses the same sequence and error mapping as updateContext, sending the AuthzHeader as input
	 * and the Decision as an in/out value to the routine's authorize entry point.
	 */
	@Override
	public void authorize( AuthzHeader authzHeader, Decision decision, ResponseDetails responseDetails) {

		// Shared by every error and warning this call adds, including the finaliser warning.
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		// default cleanup to false
		try {
			reInitialise();

			// Convert using wrapper.
			AuthzHeaderConverter authzHeaderConverterObj = new AuthzHeaderConverter();
			
			// Header conversion failures occur while requestCheck is false, so they are reported
			// as EB-INVALID.REQUEST.
			jVarClient jVarClientAuthzHeader = authzHeaderConverterObj.toJVarClient(authzHeader);
			
			// Convert using wrapper.
			DecisionConverter decisionConverterObj = new DecisionConverter();
			
			// The Decision goes in as well as out, so the routine receives its current values and
			// may change them.
			jVarClient jVarClientDecision = decisionConverterObj.toJVarClient(decision);
			
			// Empty jVarResponseDetails object as output from T24.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			// Loading User
			loadUserSMS(responseDetails);

			// When user loading fails, the routine, sign-off and output conversion are all
			// skipped; only the finally block still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				// execute operation initialiser
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails
							.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());

					return;
				}

				// Calling service
				logMessage(Level.FINE, "Calling T24 subroutine " + "T24AuthorizationServiceImpl" + '.' + "authorize with params : "
						+ jVarClientAuthzHeader.toString() + "," + jVarClientDecision.toString() + ","
						+ jVarResponseDetails.toString());

				// Passes the header, the decision, then the empty response details, in the order
				// the routine's parameters expect.
				getRuntime(responseDetails).callJBC("T24AuthorizationServiceImpl" + '.' + "authorize",new Object[] {jVarClientAuthzHeader,jVarClientDecision,jVarResponseDetails});
               

				logMessage(Level.FINE, "Returned from " + "T24AuthorizationServiceImpl" + '.' + "authorize with params : "
						+ jVarClientAuthzHeader.toString() + "," + jVarClientDecision.toString() + ","
						+ jVarResponseDetails.toString());

				// Clears the user context loaded by loadUserSMS before the results are converted.
				signOffUser(responseDetails);

				// Only the decision is read back; the header is input only.
				decisionConverterObj.fromJVarClient(decision, jVarClientDecision);
				
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				
				// Failures returned by the routine reach the caller only through this merge.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);


			}// end if on loadUserSMS != FAILURE
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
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
			shouldCleanup = true;
			// The single retry below reconverts the header and decision from the caller's objects
			// in the nested call.
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException ) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call generates its own id, so errors from the retry carry a
					// different UUID from this call's.
					authorize(authzHeader, decision, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException ) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof LockManagerException) {
				// Same one-retry rule as for a killed session, sharing the same retryAttempt
				// counter.
				if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					authorize(authzHeader, decision, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}					
			} else if ( ex instanceof StatementRuntimeException) {				
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof BasicException) {				
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if( ex instanceof MissingSubroutineRuntimeException ){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// The stack trace is captured as text so the caller's response holds the full
				// diagnostic.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
	                    + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
	                    + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				shouldCleanup = false;
			} 
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// execute operation finaliser
		        if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
		            String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		            responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
		                    responseDetailsResponseText, uUId));
		            logMessage(Level.WARNING, responseDetails.toString());
		        }

			// Only failures that set shouldCleanup mark the runtime stale here.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);

				}

			}

		}// end try block

	}

	


	/**
	 * Calls the routine's initialiseContext entry point with only an empty response details value;
	 * it has no domain inputs or outputs.
	 */
	@Override
	public void initialiseContext( ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		// default cleanup to false
		try {
			reInitialise();

			// Empty jVarResponseDetails object as output from T24.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Nothing is converted before this point, so any InvalidNestLevelException here is
			// labelled as an output failure (EB-INVALID.RESPONSE).
			requestCheck = true;

			// Loading User
			loadUserSMS(responseDetails);

			// A FAILURE from loading the user context skips the routine call, and the caller
			// receives that error tagged with this call's id.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				// execute operation initialiser
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails
							.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());

					return;
				}

				// Calling service
				logMessage(Level.FINE, "Calling T24 subroutine " + "T24AuthorizationServiceImpl" + '.' + "initialiseContext with params : "
						+ jVarResponseDetails.toString());

				// The routine's only argument is the response details value, which it fills in
				// place.
				getRuntime(responseDetails).callJBC("T24AuthorizationServiceImpl" + '.' + "initialiseContext",new Object[] {jVarResponseDetails});
               

				logMessage(Level.FINE, "Returned from " + "T24AuthorizationServiceImpl" + '.' + "initialiseContext with params : "
						+ jVarResponseDetails.toString());

				// Sign-off is skipped when responseDetails already reports FAILURE.
				signOffUser(responseDetails);

				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				
				// The routine's reported outcome reaches the caller only through this conversion.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);


			}// end if on loadUserSMS != FAILURE
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// With requestCheck already true, this branch is never taken in this method.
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
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException ) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with cleared details; the nested call handles its own
					// cleanup and finaliser.
					initialiseContext(responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException ) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof LockManagerException) {
				if(retryAttempt<1) {
					//If one attempt has not been yet made, try again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Lock manager failures also retry once, guarded by the same counter.
					initialiseContext(responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}					
			} else if ( ex instanceof StatementRuntimeException) {				
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ( ex instanceof BasicException) {				
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if( ex instanceof MissingSubroutineRuntimeException ){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
	                    + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
	                    + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				// Reported as an invocation error with full diagnostics and no cleanup.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				shouldCleanup = false;
			} 
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// execute operation finaliser
		        if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
		            String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		            responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
		                    responseDetailsResponseText, uUId));
		            logMessage(Level.WARNING, responseDetails.toString());
		        }

			if (shouldCleanup) {
				reInitialise = true;
				try {
					// Finalises both the given and the held runtime, which are the same object
					// here.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);

				}

			}

		}// end try block

	}

	

	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		// Read by loadUserSMS and getServiceTenantContext on every operation, so setting it
		// affects later calls.
		this.userContextCallBack = userContextCallBack;

	}

	@Override
	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}

	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced with the default, so getServiceHandler never returns null
		// after this runs.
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
		// Null or empty properties only trigger a warning; null is stored as a new empty
		// RuntimeProperties.
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties == null ? new RuntimeProperties() : runtimeProperties;
	}

	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}

	/**
	 * Calls getRuntime first so a multi-tenant runtime is initialised before the user is loaded.
	 * When that step records FAILURE, the handler is not asked to load the user.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
      
		TAFJRuntime runtime = getRuntime(responseDetails);
       
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
		
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
	
		}

	}

	/**
	 * Clears the user context only while the details are not FAILURE.
	 */
	private void signOffUser( ResponseDetails responseDetails) {

		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}

	}

	
	/**
	 * The only setter for the runtime field, used by every initialisation path.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	

	/**
	 * In single-tenant mode it returns the held runtime as is. In multi-tenant mode it first
	 * ensures the caller's tenant is initialised and records failures in responseDetails instead
	 * of throwing. It returns the same runtime either way, so callers must check the return code.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		// in a multi-tenant environment the runtime is initialised per tenant on first use
		if(TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
			  if(srvTenantContext != null){
				  
				  	// Tenant initialisation happens once for each tenant id, as tracked by the
				  	// runtime itself.
				  	if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
						initiliaseMultiTenant(runtime,srvTenantContext,responseDetails);
					}
					
			  } else {
				  // A missing tenant context adds an error with empty severity and text, which
				  // callers detect through the return code.
				  responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
			  }
			}catch(Exception e){
				 // Any exception while checking or initialising the tenant is recorded with its
				 // message as the response info.
				 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				 logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		} 
			
		return runtime;
	}
	
	/**
	 * Asks the handler to initialise the runtime for one tenant. On failure it finalises the
	 * runtime and records an error instead of throwing.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO,"Initialising T24 for tenant ["+ srvTenantContext.getTenantId() + 
				"], under TAF Runtime ["+ runtime.toString() + "]");
		if(!getServiceHandler().initialise(runtime, getRuntimeProperties(),srvTenantContext)){
			String errorMessage ="Failed to initialse AuthorizationService, see logs for error details";
			logMessage(Level.SEVERE,errorMessage);
			cleanup(runtime);
			 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  errorMessage , null));
		
		}
		
		// The runtime passed in is the held one, so this stores the same object again, even after
		// a failure.
		setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, it initialises the tenant directly on the runtime and sets the active
	 * tenant id. A missing context clears the tenant id to null instead of recording an error.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
      
		if(TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
	     
			try {
				  if(srvTenantContext != null){
				  if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
					runtime.init(srvTenantContext.getTenantId());
				  }
				    runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					  runtime.setTenantId(null);
				}
				  
			}catch(Exception e){
				 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				 logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		} 
			
		return runtime;
	}
	
	private void setSession(jSession session) {
		// Only read by initialise, so it must be set before initialise runs.
		this.session = session;
	}
	
	private jSession getSession() {
		return this.session;
	}


	/**
	 * Finalises the given runtime and then the service's current runtime.
	 * 
	 * @param localRuntime
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// Finalises the given runtime and then the held one; a failure in either is only logged.
		if(!getServiceHandler().finalise(localRuntime)){
			logMessage(Level.WARNING,"Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Set between the two finalise calls, so the runtime is marked stale even if the second
		// one fails.
		reInitialise = true;
		if(!getServiceHandler().finalise(runtime)){
			logMessage(Level.WARNING,"Error occured while cleaning tafj runtime, see logs for more details");
		}
	}

	/**
	 * Public entry used by the operation retry and cleanup paths; it finalises the held runtime
	 * and sets the reInitialise flag.
	 */
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		this.cleanup(runtime);
	}
	
	@Override
	public void tidyUp() throws Exception {
		// Does nothing when no runtime was stored. Exceptions from releasing locks or closing the
		// connection propagate to the caller.
		if(runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			// Locks are released before the connection is closed.
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
		
	}

	private void logMessage(Level level, String message) {
		logger.log(level, message);

	}
	
	/**
	 * Attaches the exception so the logger records its stack trace.
	 */
	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);

	}
	
	/**
	 * Captures the full printed stack trace as text for inclusion in response messages.
	 */
	private String getStakeTraceAsString(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
   }
   
  /**
   * Get ServiceTenantContext from UseContextCallback
   * @return ServiceTenantContext
   */
	private ServiceTenantContext getServiceTenantContext(){
	   // Returns null when there is no callback or no user data, which getRuntime reports as
	   // NULL_CONTEXT and the health check treats as no tenant.
	   if((getUserContextCallBack() !=null) && (getUserContextCallBack().getUserData() !=null)){
		   return getUserContextCallBack().getUserData().getServiceTenantContext();
	   }
	   return null;
	}

}
