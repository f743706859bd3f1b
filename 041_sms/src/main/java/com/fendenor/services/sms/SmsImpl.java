/*
 * Bridges Java callers to subroutines that run in a TAFJ runtime. Each public lookup converts its
 * Java arguments to jVarClient values, loads a user context, runs a named subroutine through
 * callJBC, clears the context and copies the results back into the caller's own objects and lists.
 * Problems are reported in the caller's ResponseDetails instead of being thrown. All operations
 * share one runtime field, a reInitialise flag and a retryAttempt counter held on the instance. In
 * single-tenant mode the handler initialises the runtime in the constructor, and again at the
 * start of the next operation after any failure or cleanup; in multi-tenant mode getRuntime
 * initialises each tenant on first use, from the context supplied by the UserContextCallBack.
 */
package com.fendenor.services.sms;

import com.fendenor.services.sms.data.Column;
import com.fendenor.services.sms.data.FilterCondition;
import com.fendenor.services.sms.data.ProfileDetails;
import com.fendenor.services.sms.data.SmsProfile;
import com.fendenor.services.sms.data.StringWrapper;
import com.fendenor.services.sms.data.converter.ColumnConverter;
import com.fendenor.services.sms.data.converter.FilterConditionConverter;
import com.fendenor.services.sms.data.converter.ProfileDetailsConverter;
import com.fendenor.services.sms.data.converter.SmsProfileConverter;
import com.fendenor.services.sms.data.converter.StringWrapperConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every field below belongs to the instance and is read and written by each operation call, so the
 * retry counter and the reinitialisation flag carry over from one call to the next on the same
 * object.
 */
public class SmsImpl implements SmsAPI {

	private static final Logger logger = Logger.getLogger(SmsImpl.class.getName());

	/**
	 * Never null once set, because setServiceHandler substitutes a TAFJDefaultServiceHandlerImpl
	 * for a null argument.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Set to a non-null, possibly empty, RuntimeProperties by setRuntimeProperties. The
	 * constructor that takes a ready-made runtime never sets it, so there it stays null and null
	 * is what the handler receives.
	 */
	private RuntimeProperties runtimeProperties;
	/**
	 * The one runtime every operation calls into; in multi-tenant mode the same object is
	 * initialised separately for each tenant id on first use.
	 */
	private TAFJRuntime runtime;
	/**
	 * True after a failed single-tenant initialisation or any cleanup. sessionInitialise reads it
	 * at the start of the next operation and re-runs initialise, which sets it back to false on
	 * success.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional; when present, initialise asks TAFJRuntimeFactory for a runtime bound to this
	 * session instead of the default one.
	 */
	private jSession session = null;
	private UserContextCallBack userContextCallBack;
	/**
	 * Zero outside a retry and 1 while the single retried call runs. A second killed session or
	 * lock error inside that call is therefore reported instead of retried again, and the outer
	 * call sets the counter back to zero once the retry returns.
	 */
	private int retryAttempt = 0;

	/**
	 * Properties are stored before initialise runs because initialise hands them to the service
	 * handler. A single-tenant initialisation failure surfaces as the RuntimeException thrown by
	 * initialise, and no instance is returned.
	 */
	public SmsImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}

	/**
	 * Same as the properties-only constructor, but the session is stored before initialise so that
	 * the runtime is built from it.
	 */
	public SmsImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	/**
	 * A null handler is replaced with the default one by setServiceHandler, so initialise always
	 * has a handler to call.
	 */
	public SmsImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		setRuntimeProperties(runtimeProperties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Called first in every operation, and acts only in single-tenant mode, since multi-tenant
	 * initialisation happens per tenant inside getRuntime. If initialise throws here, the
	 * operation's generic catch records an internal error.
	 */
	private void sessionInitialise() {
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		} 
	}

	/**
	 * Builds a runtime from the stored session or the factory default. In single-tenant mode the
	 * handler then initialises it with the stored properties, and the runtime is kept only on
	 * success.
	 */
	protected void initialise() {
		TAFJRuntime tafjRuntime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session);
		if (!TAFJConfigurationFactory.isMultitenant()) {
		// On failure the new runtime is finalised, reInitialise is set so that a later
		// sessionInitialise tries again, and the exception aborts the caller, whether that is a
		// constructor or an operation.
		if (!getServiceHandler().initialise(tafjRuntime, getRuntimeProperties())) {
			logMessage(Level.SEVERE, "Failed to initialse Sms");
			// cleanup(tafjRuntime) finalises both this new runtime and whatever runtime the field
			// already holds, which during the first construction has not been assigned yet.
			cleanup(tafjRuntime);
			reInitialise = true;
			throw new RuntimeException("Failed to initialse Sms, see logs for details");
		} else {
			reInitialise = false;
			// The runtime becomes the shared field only after the handler has initialised it
			// successfully.
			setRuntime(tafjRuntime);
		}
		} else {
			// Handler initialisation is skipped here; getRuntime performs it for each tenant id
			// when an operation first needs that tenant.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(tafjRuntime);
		}
	}

	/**
	 * Accepts a runtime built elsewhere and, in single-tenant mode, initialises it with the
	 * handler. Unlike initialise, it does not finalise the runtime on failure, and because
	 * runtimeProperties is never set here the handler receives null properties.
	 */
	public SmsImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		setServiceHandler(serviceHandler);
		// In multi-tenant mode the runtime is stored without any handler call, leaving tenant
		// initialisation to getRuntime.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				// The flag is left set, but the throw means no object is returned that could use
				// it.
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			} else {
				reInitialise = false;
				setRuntime(runtime);
			}
		} else {
			setRuntime(runtime);
		}
	}

	/**
	 * Fills a fresh jVarClient either with the subroutine's metadata or, if the runtime could not
	 * be obtained, with the error text at position 1,1,1, and returns its string form. Exceptions
	 * from callJBC are not caught here and pass to the caller.
	 */
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime tafjRuntime = getRuntime(responseDetails);
		// A FAILURE code can only come from getRuntime's multi-tenant branch, because the
		// single-tenant branch never writes to responseDetails.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The subroutine receives the jVarClient itself and writes into it in place; the
			// string returned below is whatever the jVarClient holds afterwards.
			tafjRuntime.callJBC("Sms.getMetaData", new Object[] {jVarServiceMetaData});
		}
		return jVarServiceMetaData.toString();
	}

	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		// Uses the health-check variant of runtime lookup. It initialises the tenant directly on
		// the runtime and sets the runtime's tenant id, rather than going through the service
		// handler.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);

		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// The test name carries the full ResponseDetails text, so the failure reason appears
			// in the health report itself.
			HealthCheckDetails calculateStatus = new HealthCheckDetails.Builder()
				.status(HealthCheckStatus.FAILURE)
				.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
				.build();
			// The health check entry is labelled with a fixed resource string and carries only the
			// one failure detail built above.
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(calculateStatus);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}

		// Single-tenant mode always reaches this line, since nothing on that path sets a failure
		// code.
		return localRuntime.healthCheck();
	}

	/**
	 * Looks up a role for a user and company; roleId is both sent to the subroutine and filled by
	 * it. The sequence is shared by every lookup below: convert, load user context,
	 * operationInitialise, callJBC, clear user context, convert back. operationFinalise runs in
	 * finally whether or not the call succeeded.
	 */
	public void getRole(String userId, String companyId, StringWrapper roleId, ResponseDetails responseDetails) {
		
		// A fresh id per call tags every Response added here, so log entries and returned errors
		// can be matched. A retried call creates its own id.
		String uUId = UUID.randomUUID().toString();
		// Set in the catch block and read in finally to decide whether the runtime is finalised
		// and re-initialisation scheduled.
		boolean shouldCleanup = false;
		// Flips to true once all inputs are converted, which lets the InvalidNestLevelException
		// handler tell input conversion failures from output ones.
		boolean requestCheck = false;

		try {
			// Must run before any conversion or call, so that a runtime left unusable by an
			// earlier failure is rebuilt first.
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			jVarClient jVarClientUserId = JVarClientUtils.getInstance().toJVar(userId);
			jVarClient jVarClientCompanyId = JVarClientUtils.getInstance().toJVar(companyId);
			StringWrapperConverter roleIdConverterObj = new StringWrapperConverter();
			// The converter object is kept because the same instance copies the subroutine's value
			// back into roleId after the call.
			jVarClient jVarClientRoleId = roleIdConverterObj.toJVarClient(roleId);
        	        // An empty jVarClient that the subroutine fills with its own response details,
        	        // later converted into the caller's object.
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			// Obtains the runtime, initialising the tenant if needed, and loads the user context
			// into it. Either step can record a FAILURE that stops the call below.
			loadUserSMS(responseDetails);


			// Only a FAILURE recorded by getRuntime or loadUserContext leads to the else branch;
			// any other return code proceeds.
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					// The arguments are logged before and after the call, so the FINE log shows
					// which values the subroutine changed in place.
					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getRole with params : " + jVarClientUserId.toString() + "," + jVarClientCompanyId.toString() + "," + jVarClientRoleId.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getRole", new Object[]{jVarClientUserId,jVarClientCompanyId,jVarClientRoleId,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getRole with params : " + jVarClientUserId.toString() + "," + jVarClientCompanyId.toString() + "," + jVarClientRoleId.toString()+ "," + jVarResponseDetails.toString());

					// The user context is cleared before outputs are converted, so a later
					// conversion failure still leaves the runtime without this user's context.
					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

      roleIdConverterObj.fromJVarClient(roleId, jVarClientRoleId);
      // Copies the subroutine's response details into the caller's responseDetails. This happens
      // only after a completed call, so earlier failures carry only the errors added in this
      // method.
      ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
      responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					// When operationInitialise returns false the subroutine is skipped entirely.
					// The error is recorded, but the runtime is not cleaned up because no
					// exception was thrown.
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       // Relies on the failing step having added at least one Response; that
                       // response's info field is overwritten with this call's id for correlation.
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			// These defaults describe an output failure; they are switched below only when the
			// exception came before requestCheck was set.
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			// For example, an InvalidNestLevelException from toJVarClient while requestCheck is
			// still false gives EB-INVALID.REQUEST with where "Input"; the same exception from
			// fromJVarClient gives EB-INVALID.RESPONSE with where "Output".
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			// This path leaves shouldCleanup false, so the runtime is kept as it is.
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			// Every recognised TAFJ failure below keeps this true, so the finally block finalises
			// the runtime and schedules re-initialisation. Only the fallback branch and a
			// completed retry set it back to false.
			shouldCleanup = true;
            
			// The tests run in order and the first match wins, so each exception is reported under
			// exactly one code.
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                // Retry trace: with retryAttempt at 0, the runtime is finalised, retryAttempt
                // becomes 1, reInitialise is set and the responses are cleared. The same call then
                // runs again, and its sessionInitialise rebuilds the runtime in single-tenant
                // mode. If that nested call is killed again, it sees retryAttempt 1, records
                // EB-SESSION.KILLED.ERROR and cleans up in its own finally.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clearing the responses first means the caller sees only the result of the
                    // retried call, not this failure.
                    responseDetails.reset();
                    getRole(userId, companyId, roleId, responseDetails);
                    // The nested call has already run its own finally, including any cleanup, so
                    // this call skips a second one.
                    shouldCleanup = false;
                    // Restored so that the next independent call on this instance is again allowed
                    // one retry.
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                // Same single-retry path as for a killed session, applied here to lock manager
                // errors.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getRole(userId, companyId, roleId, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				// Unrecognised exceptions, including the RuntimeException thrown by a failed
				// initialise, carry the class, cause, messages and full stack trace in the
				// response text.
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				// The runtime is left in place for these exceptions, unlike the recognised TAFJ
				// failures above.
				shouldCleanup = false;
			}
            
			// Only the cleanup cases pass the exception to the logger, so their stack trace is
			// logged; the fallback case already embeds the trace in its text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			// Runs on every path through the try, including FAILURE results from loadUserSMS and
			// after a retry. getRuntime is called again here and may add its own multi-tenant
			// error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				// A finaliser failure is added as a warning rather than an error.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Set before cleanup, so the next operation re-initialises even if cleanup itself
				// throws.
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					// Cleanup failures are only logged; the caller's responseDetails is not told
					// about them.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Same flow as getRole, but the roles list travels in both directions: it is converted to a
	 * jVarClient as input and rebuilt from the subroutine's output.
	 */
	public void getRoles(String userId, String companyId, List<String> roles, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			jVarClient jVarClientUserId = JVarClientUtils.getInstance().toJVar(userId);
			jVarClient jVarClientCompanyId = JVarClientUtils.getInstance().toJVar(companyId);
			// The list is converted through JVarClientUtils rather than a dedicated converter, and
			// it is read back later with getStringList.
			jVarClient jVarClientRoles = JVarClientUtils.getInstance().toJVar(roles);
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			loadUserSMS(responseDetails);


			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getRoles with params : " + jVarClientUserId.toString() + "," + jVarClientCompanyId.toString() + "," + jVarClientRoles.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getRoles", new Object[]{jVarClientUserId,jVarClientCompanyId,jVarClientRoles,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getRoles with params : " + jVarClientUserId.toString() + "," + jVarClientCompanyId.toString() + "," + jVarClientRoles.toString()+ "," + jVarResponseDetails.toString());

					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

	    if (roles != null) {
				// Emptied first, so the list holds only the values getStringList reads from the
				// subroutine's output and not the caller's inputs as well. A null list skips the
				// clear and is still handed to getStringList.
				roles.clear();
			}
	    JVarClientUtils.getInstance().getStringList(jVarClientRoles,roles);
	    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			shouldCleanup = true;
            
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retry passes the same roles list, which the nested call converts again
                    // from whatever it holds at that point.
                    getRoles(userId, companyId, roles, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getRoles(userId, companyId, roles, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}
            
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Looks up the SMS profile for a role. smsProfile is converted as input and then overwritten
	 * in place from the subroutine's output by the same converter instance.
	 */
	public void getSmsProfile(String roleId, SmsProfile smsProfile, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			jVarClient jVarClientRoleId = JVarClientUtils.getInstance().toJVar(roleId);
			SmsProfileConverter smsProfileConverterObj = new SmsProfileConverter();
			// The caller's profile object is what gets filled afterwards; no new SmsProfile is
			// created.
			jVarClient jVarClientSmsProfile = smsProfileConverterObj.toJVarClient(smsProfile);
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			loadUserSMS(responseDetails);


			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getSmsProfile with params : " + jVarClientRoleId.toString() + "," + jVarClientSmsProfile.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getSmsProfile", new Object[]{jVarClientRoleId,jVarClientSmsProfile,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getSmsProfile with params : " + jVarClientRoleId.toString() + "," + jVarClientSmsProfile.toString()+ "," + jVarResponseDetails.toString());

					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

      smsProfileConverterObj.fromJVarClient(smsProfile, jVarClientSmsProfile);
      ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
      responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			shouldCleanup = true;
            
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // As with the other retries, the nested call receives the caller's own
                    // smsProfile, so a successful retry fills that same object.
                    getSmsProfile(roleId, smsProfile, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getSmsProfile(roleId, smsProfile, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}
            
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Returns the columns for a profile. Unlike the lookups above, it validates smsDetails before
	 * the try, so an early return here skips operationFinalise and cleanup.
	 */
	public void getColumnBySmsProfile(ProfileDetails smsDetails, List<Column> columns, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// A null smsDetails records EB-MANDATORY.FIELD.MISSING, and the FAILURE test that follows
		// then returns at once.
		if(smsDetails == null || smsDetails.equals("")) {
			String responseText = "'smsDetails' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
			// This test also stops the call when the caller passes in a responseDetails that
			// already carries a FAILURE code, even if smsDetails is valid.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
			}
		// Declared after validation because the validation path never reaches the try or its
		// handlers.
		boolean requestCheck = false;

		try {
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			ProfileDetailsConverter smsDetailsConverterObj = new ProfileDetailsConverter();
			jVarClient jVarClientSmsDetails = smsDetailsConverterObj.toJVarClient(smsDetails);
			ColumnConverter columnsConverterObj = new ColumnConverter();
			// The caller's current columns are converted and sent to the subroutine as well, not
			// only received from it.
			jVarClient jVarClientColumns = columnsConverterObj.toJVarClient(columns);
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			loadUserSMS(responseDetails);


			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getColumnBySmsProfile with params : " + jVarClientSmsDetails.toString() + "," + jVarClientColumns.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getColumnBySmsProfile", new Object[]{jVarClientSmsDetails,jVarClientColumns,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getColumnBySmsProfile with params : " + jVarClientSmsDetails.toString() + "," + jVarClientColumns.toString()+ "," + jVarResponseDetails.toString());

					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

		if (columns != null) {
				// Emptied before the converter adds the returned columns, so the list ends up
				// holding only the subroutine's columns.
				columns.clear();
		}
		columnsConverterObj.fromJVarClient(columns,jVarClientColumns);
		ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
		responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			shouldCleanup = true;
            
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call repeats the validation; because responseDetails was reset
                    // just before, it passes the FAILURE check and proceeds.
                    getColumnBySmsProfile(smsDetails, columns, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getColumnBySmsProfile(smsDetails, columns, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}
            
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Same shape as getColumnBySmsProfile, but a list of filter conditions is sent to the
	 * subroutine and rebuilt from its output instead of columns.
	 */
	public void getFilterBySmsProfile(ProfileDetails smsDetails, List<FilterCondition> filterCondition, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if(smsDetails == null || smsDetails.equals("")) {
			String responseText = "'smsDetails' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
			if (responseDetails.getReturnCode().equals("FAILURE")) {
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
			}
		boolean requestCheck = false;

		try {
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			ProfileDetailsConverter smsDetailsConverterObj = new ProfileDetailsConverter();
			jVarClient jVarClientSmsDetails = smsDetailsConverterObj.toJVarClient(smsDetails);
			FilterConditionConverter filterConditionConverterObj = new FilterConditionConverter();
			jVarClient jVarClientFilterCondition = filterConditionConverterObj.toJVarClient(filterCondition);
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			loadUserSMS(responseDetails);


			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getFilterBySmsProfile with params : " + jVarClientSmsDetails.toString() + "," + jVarClientFilterCondition.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getFilterBySmsProfile", new Object[]{jVarClientSmsDetails,jVarClientFilterCondition,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getFilterBySmsProfile with params : " + jVarClientSmsDetails.toString() + "," + jVarClientFilterCondition.toString()+ "," + jVarResponseDetails.toString());

					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

		if (filterCondition != null) {
				// Cleared before the converter refills it, so returned conditions replace the
				// caller's inputs instead of being added after them.
				filterCondition.clear();
		}
		filterConditionConverterObj.fromJVarClient(filterCondition,jVarClientFilterCondition);
		ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
		responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			shouldCleanup = true;
            
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // smsDetails is unchanged when passed to the nested call, so it passes
                    // validation there again.
                    getFilterBySmsProfile(smsDetails, filterCondition, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getFilterBySmsProfile(smsDetails, filterCondition, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}
            
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Combines the column and filter lookups. A single subroutine call receives the profile, the
	 * columns and the filter conditions, and both lists are rebuilt from its output.
	 */
	public void getRestrcitionForSearchableDB(ProfileDetails smsDetails, List<Column> columns, List<FilterCondition> filterCondition, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if(smsDetails == null || smsDetails.equals("")) {
			String responseText = "'smsDetails' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText, uUId));
		}
			if (responseDetails.getReturnCode().equals("FAILURE")) {
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
			}
		boolean requestCheck = false;

		try {
			sessionInitialise();
			// convert input parameters from their java datatypes to jVarClient datatypes
			ProfileDetailsConverter smsDetailsConverterObj = new ProfileDetailsConverter();
			jVarClient jVarClientSmsDetails = smsDetailsConverterObj.toJVarClient(smsDetails);
			ColumnConverter columnsConverterObj = new ColumnConverter();
			jVarClient jVarClientColumns = columnsConverterObj.toJVarClient(columns);
			FilterConditionConverter filterConditionConverterObj = new FilterConditionConverter();
			// The three inputs are converted in this order. An InvalidNestLevelException from any
			// of them still counts as an input failure, since requestCheck is set only after all
			// three are converted.
			jVarClient jVarClientFilterCondition = filterConditionConverterObj.toJVarClient(filterCondition);
        	        jVarClient jVarResponseDetails = jVarClientFactory.get();
	        	requestCheck = true;
			loadUserSMS(responseDetails);


			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Initialise method so that any operation initialisation can be done before calling the operation
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

					logMessage(Level.FINE, "Calling T24 subroutine T24SmsImpl.getRestrcitionForSearchableDB with params : " + jVarClientSmsDetails.toString() + "," + jVarClientColumns.toString() + "," + jVarClientFilterCondition.toString()+ "," + jVarResponseDetails.toString());

					// call T24 subroutine
					getRuntime(responseDetails).callJBC("T24SmsImpl.getRestrcitionForSearchableDB", new Object[]{jVarClientSmsDetails,jVarClientColumns,jVarClientFilterCondition,jVarResponseDetails});


					logMessage(Level.FINE, "Returned from T24SmsImpl.getRestrcitionForSearchableDB with params : " + jVarClientSmsDetails.toString() + "," + jVarClientColumns.toString() + "," + jVarClientFilterCondition.toString()+ "," + jVarResponseDetails.toString());

					signOffUser(responseDetails);
					// convert output parameters from jVarClient datatypes to their java datatypes

	    if (columns != null) {
				// Each list is cleared just before its own refill, so if the filter conversion
				// fails, the columns list already holds the returned columns.
				columns.clear();
			}
	    columnsConverterObj.fromJVarClient(columns,jVarClientColumns);

	    if (filterCondition != null) {
				filterCondition.clear();
			}
	    filterConditionConverterObj.fromJVarClient(filterCondition,jVarClientFilterCondition);
	    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

                }
				else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR", "Service operation initialisation failed",
							uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
                    
                }
            }
            else {
                       responseDetails.getResponses()[0].setResponseInfo(uUId);
                       logMessage(Level.SEVERE, responseDetails.toString());
            }
		}
		// Incase of any InvalidNestLevelExceptions
		catch (InvalidNestLevelException e) {
            
			String where = "Output";
			String responseType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				where = "Input";
				responseType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '" + where + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseType, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		// catch all exceptions here to do any tafj runtime clean-up
		catch (Exception ex) {
			String responseText = "";
			shouldCleanup = true;
            
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getRestrcitionForSearchableDB(smsDetails, columns, filterCondition, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getRestrcitionForSearchableDB(smsDetails, columns, filterCondition, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
				responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, uUId));
                }
			}
			else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
			}
			else {
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}
            
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				/* logs the reason for T24 call failed */
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * In multi-tenant mode this callback supplies the tenant context; until it is set, getRuntime
	 * records a NULL_CONTEXT error each time it runs. The callback is also handed to the handler's
	 * loadUserContext.
	 */
	public void setUserContextCallBack (UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}

	/**
	 * Falls back to the default handler on null, so every later getServiceHandler() call can be
	 * used without a null check.
	 */
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		}
		else {
			this.serviceHandler = serviceHandler;
		}
	}

	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}
	
	/**
	 * A null argument becomes an empty RuntimeProperties, while an empty one is kept as given;
	 * both cases only log a warning.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = runtimeProperties == null ? new RuntimeProperties() : runtimeProperties; 
	}

	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Obtains the runtime first, so per-tenant initialisation happens before the user context is
	 * loaded. If responseDetails already shows FAILURE, the context is not loaded.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime tafjRuntime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(tafjRuntime, getUserContextCallBack(), responseDetails);
		}
	}

	/**
	 * Mirrors loadUserSMS, clearing the user context from the runtime after the subroutine
	 * returns, unless responseDetails already shows FAILURE.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime tafjRuntime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(tafjRuntime, responseDetails);
		}
	}

	/**
	 * Protected so subclasses can replace the runtime; operations read the field through
	 * getRuntime on every call.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * In single-tenant mode it returns the field untouched and never writes to responseDetails. In
	 * multi-tenant mode it initialises the current tenant on first use and records any problem in
	 * responseDetails, yet still returns the runtime; callers such as loadUserSMS decide from the
	 * return code whether to use it.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// Checked on every call, so handler initialisation runs only while the runtime
					// reports the tenant as not yet initialised.
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
					// Without a tenant context no initialisation is attempted, and the runtime is
					// still returned below.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				// The exception message goes into the response's info field instead of a call id.
				// If this is the first response and the operation takes its FAILURE branch, that
				// info is replaced with the call's id.
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}
	
	/**
	 * Initialises the given runtime for one tenant through the service handler. On failure it
	 * finalises the runtime and records an error, but still stores the runtime in the field.
	 */
	private void initiliaseMultiTenant(TAFJRuntime tafjRuntime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + tafjRuntime.toString() + "]");
		// The three-argument initialise passes the tenant context to the handler along with the
		// stored properties.
		if (!getServiceHandler().initialise(tafjRuntime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse Sms, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			// getRuntime passes the field itself here, so both finalise calls inside cleanup act
			// on the same runtime.
			cleanup(tafjRuntime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		} 
		// Stored even on failure; the error recorded in responseDetails is what keeps the
		// operation from calling the subroutine.
		setRuntime(tafjRuntime);
	}	

	/**
	 * Like getRuntime, but it initialises the tenant by calling init on the runtime directly,
	 * skipping the service handler, and selects the tenant on the runtime with setTenantId. A
	 * missing context clears the tenant id instead of recording an error.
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
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	private void setSession(jSession session) {
		this.session  = session;
	}

	private jSession getSession() {
		return session;
	} 

	/**
	 * Finalises the given runtime, schedules re-initialisation, then finalises the runtime held in
	 * the field; when reached through cleanup() both are the same object. Finaliser failures are
	 * logged as warnings and never thrown.
	 */
	private void cleanup(TAFJRuntime tafjRuntime) {
			if (!getServiceHandler().finalise(tafjRuntime)){
				logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
			}
			reInitialise = true;
			if (!getServiceHandler().finalise(runtime)){
				logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
			}
		}
	/**
	 * The operations call this before a retry and in their finally blocks. Outside callers can
	 * also use it to release the shared runtime, after which the next single-tenant operation
	 * re-initialises.
	 */
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}
	
	/**
	 * Releases the runtime's locks and closes its connection, without finalising it or setting
	 * reInitialise. Does nothing when no runtime was ever stored, and any exception from the
	 * runtime passes to the caller.
	 */
	public void tidyUp() throws Exception {
        if (runtime != null) {
                logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
                // Locks are released before the connection is closed.
                runtime.releaseLocking();
                runtime.closeConnection();
                logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
        }
	}
	/**
	 * Every message in this class goes through the single class-named logger, so that logger's
	 * configured level decides which of them are recorded.
	 */
	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}
	/**
	 * Renders the full stack trace into a string, so the fallback error branch can carry it inside
	 * the response text.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	/**
	 * Returns null unless both the callback and its user data are present. getRuntime treats null
	 * as a missing context, while the health check treats it as no tenant.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if ( (getUserContextCallBack() != null)
				&& (getUserContextCallBack().getUserData() != null) ) {
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		} else {
			return null;
		}
	}
	
}
