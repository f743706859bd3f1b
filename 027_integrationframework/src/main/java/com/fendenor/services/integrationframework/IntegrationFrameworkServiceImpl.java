/*
 * Runs named jBC subroutines in a TAFJ runtime on behalf of Java callers and converts data in both
 * directions. Every operation takes the same path. It checks the mandatory inputs, converts the
 * Java arguments to jVarClient values through converter classes or JVarClientUtils, and loads the
 * user context. It then runs the handler's operationInitialise, invokes the subroutine with
 * callJBC, signs the user off and converts the in-out values back into the caller's objects and
 * lists. Failures are written into the caller's ResponseDetails rather than thrown; only
 * construction can throw. One runtime, a reInitialise flag and a retryAttempt counter live on the
 * instance, so one failed call decides whether the next call rebuilds the runtime, and
 * session-killed or lock-manager errors get a single recursive retry after cleanup.
 */
package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.converter.EventMessageConverter;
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
import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.converter.EventCriteriaConverter;
import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.services.integrationframework.data.converter.EventRecordConverter;
import com.fendenor.services.integrationframework.data.FlowMetadata;
import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransformResult;
import com.fendenor.services.integrationframework.data.converter.FlowMetadataConverter;
import com.fendenor.services.integrationframework.data.converter.TransactionContextConverter;
import com.fendenor.services.integrationframework.data.converter.TransformResultConverter;
import com.fendenor.services.integrationframework.data.FlowBase;
import com.fendenor.services.integrationframework.data.ServiceContext;
import com.fendenor.services.integrationframework.data.TransactionId;
import com.fendenor.services.integrationframework.data.converter.FlowBaseConverter;
import com.fendenor.services.integrationframework.data.converter.ServiceContextConverter;
import com.fendenor.services.integrationframework.data.converter.TransactionIdConverter;
import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
import com.fendenor.services.integrationframework.data.converter.BulkEventMessageConverter;
import com.fendenor.services.integrationframework.data.converter.BulkEventsCriteriaConverter;
import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.converter.EventDetailsConverter;
import com.fendenor.services.integrationframework.data.converter.TimeCountCriteriaConverter;
import com.fendenor.services.integrationframework.data.TimeDetails;
import com.fendenor.services.integrationframework.data.converter.TimeDetailsConverter;
import com.fendenor.services.integrationframework.data.JoinProperty;
import com.fendenor.services.integrationframework.data.ModifiedValue;
import com.fendenor.services.integrationframework.data.converter.JoinPropertyConverter;
import com.fendenor.services.integrationframework.data.converter.ModifiedValueConverter;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.converter.BulkEventsFieldCriteriaConverter;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.RecordStatus;
import com.fendenor.services.integrationframework.data.converter.EventCompanyAndIdConverter;
import com.fendenor.services.integrationframework.data.converter.RecordStatusConverter;
import com.fendenor.services.integrationframework.data.EventMessageData;
import com.fendenor.services.integrationframework.data.converter.EventMessageDataConverter;
import com.fendenor.services.integrationframework.data.OFSConnResponse;
import com.fendenor.services.integrationframework.data.converter.OFSConnResponseConverter;
import com.fendenor.services.integrationframework.data.SignalRequest;
import com.fendenor.services.integrationframework.data.SignalResult;
import com.fendenor.services.integrationframework.data.converter.SignalRequestConverter;
import com.fendenor.services.integrationframework.data.converter.SignalResultConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Each operation reads and writes the instance fields below without synchronisation, and the retry
 * path recurses into the same method, so the fields hold state shared by every call made through
 * this object. In a single-tenant setup the handler is initialised once during construction. In a
 * multi-tenant setup construction only stores the runtime, and getRuntime initialises each tenant
 * the first time a request for it arrives.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	/**
	 * All log output passes through the two logMessage helpers to this java.util.logging logger.
	 * FINE entries print every jVarClient argument before and after each subroutine call. SEVERE
	 * entries carry the full ResponseDetails text, with the Throwable attached only when a session
	 * is being cleaned up.
	 */
	private static final Logger logger = Logger.getLogger(IntegrationFrameworkServiceImpl.class.getName());
	
	/**
	 * Supplied after construction by setUserContextCallBack. loadUserSMS hands it to the handler
	 * to load the user context, and getServiceTenantContext reads the tenant from its user data.
	 * While it is null in a multi-tenant setup, getRuntime finds no tenant context and records a
	 * NULL_CONTEXT response on every call.
	 */
	private UserContextCallBack userContextCallBack;
	
	/**
	 * Never null once assigned, because setServiceHandler puts TAFJDefaultServiceHandlerImpl in
	 * place of a null argument. Every lifecycle step of the runtime goes through it: initialise,
	 * loadUserContext, operationInitialise, clearUserContext, operationFinalise and finalise.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Passed to the handler's initialise and to every operationInitialise. setRuntimeProperties
	 * replaces null with an empty RuntimeProperties, so after the constructors that take
	 * properties this field is never null.
	 */
	private RuntimeProperties runtimeProperties;
	/**
	 * The single runtime that every operation uses; getRuntime returns this same object in both
	 * tenant modes. It changes only through setRuntime, which initialise calls after a successful
	 * single-tenant initialisation and initiliaseMultiTenant calls for a tenant.
	 */
	private TAFJRuntime runtime;
	
	/**
	 * Set true when cleanup finalises the runtime or when handler initialisation fails, and false
	 * after a successful single-tenant initialise. The next operation's reInitialise() reads it to
	 * decide whether to build a new runtime first, so one failed call changes how the following
	 * call starts.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional session given to the second constructor. While it is null, initialise asks
	 * TAFJRuntimeFactory for a default runtime. Otherwise it asks for a runtime bound to this
	 * session, and it does so again on every later re-initialise.
	 */
	private jSession session = null;
    /**
     * Holds 0 during a normal call and 1 while a retried call is running. Each retry branch raises
     * it before recursing and sets it back to 0 after the nested call returns. The nested call
     * therefore sees 1, takes the error branch on a second failure and cannot recurse again.
     */
    private int retryAttempt = 0;
	
	/**
	 * Properties and handler are stored before initialise runs because initialise reads both
	 * through their getters. If the default handler fails to initialise in a single-tenant setup,
	 * initialise throws RuntimeException and no instance is created.
	 */
	public IntegrationFrameworkServiceImpl(RuntimeProperties properties) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}
	
	/**
	 * setSession must come before initialise, because initialise reads getSession to choose
	 * between TAFJRuntimeFactory.getTAFJRuntime() and the overload bound to a session. With the
	 * order swapped, a default runtime would be built and the given session ignored.
	 */
	public IntegrationFrameworkServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	/**
	 * Same as the first constructor but with a handler chosen by the caller. Passing null is
	 * accepted: setServiceHandler logs a WARNING and installs TAFJDefaultServiceHandlerImpl
	 * instead.
	 */
	public IntegrationFrameworkServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)
			throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Called at the start of every operation. It rebuilds the runtime only in a single-tenant
	 * setup and only after an earlier failure set the flag. If the rebuild fails, initialise
	 * throws RuntimeException. The operation's catch treats that as an unrecognised exception and
	 * records EB-OPERATION.INVOCATION.ERROR without cleanup. The flag stays true, so the next call
	 * tries the rebuild again.
	 */
	private void reInitialise() {
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	/**
	 * Gets a new runtime from TAFJRuntimeFactory each time, so a second call after a failure never
	 * reuses the runtime object from before. In single-tenant mode the handler must accept the new
	 * runtime before it is stored. In multi-tenant mode it is stored untouched, and tenants are
	 * initialised on demand by getRuntime.
	 */
	protected void initialise() {
		// The local variable hides the runtime field, so until setRuntime runs the field still
		// holds the previous runtime, or null on first construction. The condition tests
		// getSession() while the other branch reads the session field directly; both give the same
		// value.
		TAFJRuntime runtime = (getSession()==null)?TAFJRuntimeFactory.getTAFJRuntime():TAFJRuntimeFactory.getTAFJRuntime(session);
		if(!TAFJConfigurationFactory.isMultitenant()) {
			// On failure, cleanup receives the new local runtime and then also finalises the
			// runtime field, which still holds the previous runtime because setRuntime is skipped
			// on this path. The flag stays true, so reInitialise() will call initialise again at
			// the next operation.
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationFrameworkService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationFrameworkService, see logs for details");
			}
			// Cleared only after the handler has accepted the runtime, so later operations skip
			// rebuilding until another failure sets the flag.
			reInitialise = false;
			this.setRuntime(runtime);
		}
		else {
			// No handler initialisation happens here. For each request, getRuntime checks
			// runtime.isTenantInitialized for the request's tenant and runs initiliaseMultiTenant
			// when the tenant is new.
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			this.setRuntime(runtime);
		}
	}

	/**
	 * Takes an existing runtime instead of asking the factory. It never calls
	 * setRuntimeProperties, so the handler here receives whatever getRuntimeProperties returns
	 * from the unset field. On handler failure it throws without calling cleanup, and the runtime
	 * is not stored.
	 */
	public IntegrationFrameworkServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		this.setServiceHandler(serviceHandler);
		if(!TAFJConfigurationFactory.isMultitenant()) {
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			reInitialise = false;
			this.setRuntime(runtime);
		}
		else {
			this.setRuntime(runtime);
		}
	}
	
	/**
	 * Returns the subroutine's metadata as the string form of a new jVarClient. Unlike the other
	 * operations, it does not load a user, run operationInitialise or operationFinalise, or catch
	 * exceptions. Anything thrown by callJBC therefore reaches the caller directly.
	 */
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		// When getRuntime has recorded a FAILURE, such as a missing tenant context, the
		// ResponseDetails text is written at position (1, 1, 1) of the jVarClient. The caller
		// still receives a string, one that describes the failure instead of the metadata.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The subroutine fills jVarServiceMetaData in place, and its toString on the next line
			// is the value returned.
			runtime.callJBC("IntegrationFrameworkService.getMetaData", new Object[] { jVarServiceMetaData });
		}
		return jVarServiceMetaData.toString();
	}

	/**
	 * When the runtime cannot be prepared, this method builds its own failure response instead of
	 * delegating. A health probe therefore always gets a HealthCheckResponse rather than an
	 * exception.
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		// getRuntimeForHealthCheck differs from getRuntime in two ways. It initialises a tenant
		// with runtime.init rather than through the handler, and it also sets the runtime's
		// current tenant id, to null when no tenant context exists.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// The failing ResponseDetails text goes into the test name, so the single FAILURE
			// detail in the response explains why the runtime could not be retrieved.
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE).testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		// On success, the runtime's own health check result is returned unchanged.
		return localRuntime.healthCheck();
	}

	/**
	 * Fetches the events for one flow name into eventMessages by running
	 * T24IntegrationFrameworkServiceImpl.findEventsByFlow. eventMessages works as input and
	 * output. Its current content is converted and passed in, then the list is cleared and
	 * refilled from what the subroutine left in the same jVarClient.
	 */
	@Override
	public void findEventsByFlow(String flowName, List<EventMessage> eventMessages,
			ResponseDetails responseDetails) {
		// One identifier per call. It is attached to every Response this call adds and to the
		// first response after a failed user load, so an error the caller sees can be matched to
		// its log line. A retried attempt creates its own identifier.
		String uUId = UUID.randomUUID().toString();
		// The local reIntialise, spelled without the second i, decides cleanup in this method; the
		// field reInitialise is a separate variable. The retry branches assign the field to force
		// a rebuild and the local to cancel cleanup, so any renaming must keep the two apart.
		boolean reIntialise = false, requestCheck=false;
		try {
			// Runs before any conversion, so a runtime finalised by an earlier failed call is
			// rebuilt before this call uses it. A RuntimeException thrown from here lands in the
			// generic catch branch.
			reInitialise();
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
			jVarClient jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks the end of input conversion. An InvalidNestLevelException thrown earlier came
			// from converting flowName or eventMessages and is reported as EB-INVALID.REQUEST. One
			// thrown after this point is attributed to output conversion and reported as
			// EB-INVALID.RESPONSE.
			requestCheck=true;
			// loadUserSMS first fetches the runtime, which may record an error in multi-tenant
			// mode. It asks the handler to load the user context only when no FAILURE is present
			// yet, so the check below covers both kinds of failure.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first recorded response with this call's identifier, which relies on at
				// least one response existing whenever the code is FAILURE. The return still
				// passes through finally, so operationFinalise runs even though
				// operationInitialise never ran.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// If the handler refuses to prepare the operation, the subroutine is skipped and only
			// this error is reported. Cleanup is not flagged, so the runtime is kept for the next
			// call.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The FINE dumps before and after the call log the same jVarClient objects, so
			// comparing the two lines shows what the subroutine wrote back.
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.findEventsByFlow with params : " + jVarClientFlowName.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
			// The arguments are positional, and their order must match the subroutine's parameter
			// list: flow name, event messages, response details.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.findEventsByFlow", new Object[]{jVarClientFlowName, jVarClientEventMessages, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.findEventsByFlow with params : " + jVarClientFlowName.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
			// Signs off before the results are read; signOffUser skips the handler entirely when
			// the return code already reads FAILURE.
			signOffUser(responseDetails);
			// The list is emptied so that fromJVarClient adds the subroutine's results to an empty
			// list. Without this, the results would be appended after the request entries the
			// caller passed in.
			if(eventMessages != null){
				eventMessages.clear();
			}
			eventMessagesConverterObj.fromJVarClient(eventMessages, jVarClientEventMessages);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Merges the subroutine's own responses into the caller's ResponseDetails; on the
            // normal path this is the only point where they reach the caller.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch(InvalidNestLevelException e) {
			String parameterFailed="Input";
			String code= "EB-INVALID.REQUEST";
			if(requestCheck){
				parameterFailed="Output";
				code= "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Any other exception flags the session for cleanup by default; only the
			// unrecognised-exception branch and a successful retry clear the flag again. The
			// instanceof chain is tested top to bottom and the first match wins, so reordering
			// branches can change which error code a caller receives.
			reIntialise = true;
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));    
			}
			else if (ex instanceof SessionKilledException) {
                // retry once with a fresh session
                if (retryAttempt < 1) {
                    // Finalises the runtime before retrying and, through cleanup, sets the field
                    // flag, so the nested call's reInitialise() builds a new runtime. Because
                    // retryAttempt is 1 during the nested call, a second SessionKilledException
                    // there takes the else branch instead of recursing again.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // The object is reset before the nested attempt, which writes its own results
                    // and errors into that same object. The caller therefore sees the outcome of
                    // the retry.
                    responseDetails.reset();
                    // Worked example: the first attempt throws SessionKilledException with
                    // retryAttempt at 0, so cleanup runs, retryAttempt becomes 1 and the method
                    // calls itself. If the nested attempt succeeds, eventMessages and
                    // responseDetails hold its results, the local flag is cleared and retryAttempt
                    // returns to 0. This outer finally still runs operationFinalise afterwards, so
                    // a retried call reaches the finaliser twice.
                    findEventsByFlow(flowName, eventMessages, responseDetails);
                    reIntialise = false;
                    retryAttempt = 0;
                } else {
                    // Reached when the session is killed again during the retry itself. The error
                    // is reported, and the local flag, still true, makes finally clean up the
                    // session once more.
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
			}
			else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if ( ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
                // retry once with a fresh session
                if (retryAttempt < 1) {
                    // A LockManagerException gets the same single retry as a killed session; every
                    // other recognised TAFJ exception is reported at once without a retry.
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    findEventsByFlow(flowName, eventMessages, responseDetails);
                    reIntialise = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException) {
			    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if(ex instanceof MissingSubroutineRuntimeException) {
			    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
		        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    }
			else {
				// Unrecognised exceptions are handled here, including the RuntimeException thrown
				// when re-initialisation fails. The exception, its class, cause, messages and full
				// stack trace all go into the response text itself.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
						 + " - Class : " + ex.getClass()
						 + " - Cause : " + ex.getCause()
						 + " - Message : " + ex.getMessage()
						 + " - LocalizedMessage : " + ex.getLocalizedMessage()
				+ " - Stacktrace : "+this.getStakeTraceAsString(ex);
				
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	            // Cancels cleanup, so an unrecognised exception leaves the runtime in place and
	            // the next call does not rebuild it.
	            reIntialise = false;
			}
			
			// Only flagged failures are logged with the Throwable attached; the unrecognised case
			// already carries its stack trace inside the text.
			if(reIntialise) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs, including after early returns and after a retry. getRuntime is called
			// again here, so in multi-tenant mode a missing tenant context can add another error
			// at this point. A false result from the finaliser becomes a WARNING, not an error.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(reIntialise) {
				// Copies the local decision into the field before cleanup, so the next call
				// rebuilds the runtime even if cleanup throws. A cleanup exception is only logged.
				this.reInitialise = true;
				try {
					cleanup();
				}
				catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


    
    /*
     * @see com.fendenor.services.integrationframework.IntegrationFrameworkServiceAPI#setEventsDelivered()
     */
    @Override
    public void setEventsDelivered(List<String> eventMessageIds, ResponseDetails responseDetails) {
        // Identifier attached to every response this call adds. Only the message ids go in and
        // only responseDetails comes back, so this operation has no output list to clear.
        String uUId = UUID.randomUUID().toString();
        // Declared outside the try with null values, but only used inside it; neither the catch
        // blocks nor finally read them.
        jVarClient jVarEventMessageIds = null;
        jVarClient jVarResponseDetails = null;
        boolean requestCheck = false;
        // Starts false and is set only in the generic catch, so an early return after a failed
        // user load or a failed operationInitialise skips cleanup.
        boolean shouldCleanup = false;
        try {
            reInitialise();
            // Convert Input parameters
            jVarEventMessageIds = JVarClientUtils.getInstance().toJVar(eventMessageIds);
            jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;

            // Load User SMS
            this.loadUserSMS(responseDetails);
            // Returns with the user-load error already in responseDetails; finally still runs
            // operationFinalise against the runtime.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }            
            
            // Initialise the service
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), 
                        getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
                            "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Execute the T24 call
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.setEventsDelivered " + 
                        "with params : " + jVarEventMessageIds.toString() + "," + jVarResponseDetails.toString());

            // Two positional arguments: the id list and the response holder that the subroutine
            // fills.
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.setEventsDelivered",
                        new Object[]{jVarEventMessageIds, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.setEventsDelivered " + 
                        "with params : " + jVarEventMessageIds.toString() + "," + jVarResponseDetails.toString());
            
            // Sign off User
            this.signOffUser(responseDetails);
            
            // Convert Output parameters
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // This is the only output conversion in this method; an InvalidNestLevelException
            // thrown here is reported as EB-INVALID.RESPONSE.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
      
           
        }catch(InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            if (!requestCheck ) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - " +
                        "InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            // Returns from the catch, but finally runs first. shouldCleanup is still false, so the
            // runtime is kept.
            return;
            
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // The default for every branch below except the unrecognised one and a successful
            // retry. With it set, finally finalises the runtime and flags it for rebuilding.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Worked example: on a first SessionKilledException retryAttempt is 0, so the call
                // cleans up, sets the counter to 1 and calls itself with the same ids. A second
                // kill inside that call sees 1 and reports EB-SESSION.KILLED.ERROR instead.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    // The field flag makes the nested call's reInitialise() build a new runtime
                    // before it converts anything.
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call receives the same ids and the same responseDetails object,
                    // so its results land in the object the caller already holds. eventMessageIds
                    // is never modified.
                    setEventsDelivered(eventMessageIds, responseDetails);
                    // The nested call has already handled whatever cleanup its own outcome needed,
                    // so this call's finally does not finalise the runtime it has just used.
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
                    setEventsDelivered(eventMessageIds, responseDetails);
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
                responseDetailsResponseText = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class
                           .getName() + " Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else { // Any other exception from the TAFJ API
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                            + " - Class : " + ex.getClass()  + " - Cause : " + ex.getCause() 
                            + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                            + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // The exception is not a recognised TAFJ failure, so the runtime is kept for the
                // next call.
                shouldCleanup = false;

            }
            
            // A Throwable is attached only when cleanup follows; otherwise the response text
            // already holds the stack trace.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Run the operation finalise method provided by the service handler.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            
            // Runs after operationFinalise: the runtime is finalised and the field flag set, so
            // the next operation on this instance starts by rebuilding it.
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
 * Service operation implementations for - IntegrationFrameworkService
 */

    //GEN_IMP_SERVICE_MEMBERS_BEGIN//
    /**
     * Instance state, not per call: the retry counter and re-initialise flag carry over between
     * calls on the same object, so concurrent calls on one instance would share them.
     */
    //GEN_IMP_SERVICE_MEMBERS_END//

    /**
     * Polls for the events to be subscribed by a given flow
     *
     * @param flowName This parameter specifies the name of the flow. The events subscribed by this flow will be polled.
     *
     * @param eventMessages This list will be filled with the event messages for a given flow name as configured in Integration Framework application
     *
     * @param responseDetails Stores the successful call of a Service
     *
     */
    @Override
    //GEN_IMP_SERVICE_OPERATION_METHOD_BEGIN//IntegrationFrameworkService/pollEventsByFlow//
    public void pollEventsByFlow(String flowName,  List<EventMessage> eventMessages, ResponseDetails responseDetails){
        //Initialising common response trace details for error logging
        String uUId = UUID.randomUUID().toString();
        //This flag is used to reset all TAFJ session variables if there are any error/fatal error occurred in execution
        boolean shouldCleanup = false;
        // Set true once every input is converted. The InvalidNestLevelException handler reads it
        // to choose between EB-INVALID.REQUEST and EB-INVALID.RESPONSE.
        boolean requestCheck = false;
        //Initialising jVarClient variables for all the parameters - Pull and Populate
        jVarClient jVarClientFlowName;
        // Declared before the try but assigned inside it; none of them is read after the try ends.
        jVarClient jVarClientEventMessages;
        jVarClient jVarResponseDetails;

            try{
                // Must run before the conversions below, so a runtime finalised by a previous
                // failure is replaced before use.
                reInitialise();
                //Converting the IN parameter - flowName to jVarClient
                jVarClientFlowName = com.fendenor.tafj.api.client.impl.JVarClientUtils.getInstance().toJVar(flowName);

                //Converting the IN parameter - eventMessages to jVarClient
                EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
                // The list passed by the caller is converted as input too. Whatever it holds is
                // sent to the subroutine and then replaced with the results after the call.
                jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);

                //Initialising OUT parameters
                jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory.get();
                requestCheck = true;
                //Kick-off calling T24 using TAF-J Abstract Service Handler Callbacks
                //Signing into the TAFJ Runtime
                loadUserSMS(responseDetails);

                // Either getRuntime in multi-tenant mode or the handler's loadUserContext can
                // record the failure tested here. The call then stops before operationInitialise
                // and before any subroutine runs.
                if(responseDetails.getReturnCode().equals("FAILURE")){
                    //Logging the responseTraceDetails, as user didn't signed in means, failed to prerequisite
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }

                // A failed operationInitialise reports EB-OPERATION.INVOCATION.ERROR and returns.
                // Cleanup is not flagged, but the finally block still calls operationFinalise.
                if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                    getRuntimeProperties())){
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }


                // The same jVarClient objects are logged before and after the call, so comparing
                // the two FINE lines shows what the subroutine changed.
                logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByFlow with params : " 
                    + jVarClientFlowName.toString() + ","
                    + jVarClientEventMessages.toString() + ","
                    + jVarResponseDetails.toString());

                //Invoking the API for T24 subroutine - T24IntegrationFrameworkServiceImpl.pollEventsByFlow.
                getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByFlow", new Object[]{
                    jVarClientFlowName,
                    jVarClientEventMessages,
                    jVarResponseDetails});

                logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollEventsByFlow with params : " 
                    + jVarClientFlowName.toString() + ","
                    + jVarClientEventMessages.toString() + ","
                    + jVarResponseDetails.toString());
                //Signing off from the TAFJ Runtime
                signOffUser(responseDetails);
                //Clearing all the existing objects in the list, if any, to avoid duplicate entry
                if (eventMessages!=null){
                    eventMessages.clear();
                }
                //Converting the jVarClient - eventMessages back to out parameter - eventMessages
                //This will add the entries to the given list of parameter - eventMessages
                eventMessagesConverterObj.fromJVarClient(eventMessages,jVarClientEventMessages);
                //Parsing response to handle the success and warning responses
                ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // Merges the subroutine's responses into the caller's object. An
                // InvalidNestLevelException here is reported as EB-INVALID.RESPONSE because
                // requestCheck is already true.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        }catch(InvalidNestLevelException e){
            String parameterFailed;
            String code;
            if(!requestCheck){
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }else{
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR",responseDetailsResponseText, uUId));
            //Logging the exception trace for debugging purpose
            logMessage(Level.SEVERE, responseDetails.toString());
            // The return inside the catch still passes through finally, which calls
            // operationFinalise but skips cleanup because shouldCleanup is false.
            return;

        }catch(Exception ex){
            String responseDetailsResponseText = "";
            //On any failure, re-initialise the T24 sessions forcefully
            shouldCleanup = true;
            if(ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException){
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.SessionKilledException){
                // Worked example: a session killed on a first attempt with retryAttempt at 0 leads
                // to cleanup, retryAttempt 1, the field flag set and a recursive call with the
                // same flowName and list. If that nested call is killed again, it reports the
                // error instead of recursing.
                if(retryAttempt < 1){
                    //Retrying the same request once
                    cleanup();
                    retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // If the nested call succeeds, it clears and refills eventMessages itself, so
                    // the caller sees only the events from the retried attempt.
                    pollEventsByFlow( flowName,  eventMessages, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }else{
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                }

            }else if(ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException){
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException){
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException){
                if(retryAttempt < 1){
                    //Retrying the same request once
                    cleanup();
                    retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    pollEventsByFlow( flowName,  eventMessages, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                }else{
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                }

            }else if(ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException){
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else if(ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));

            }else{
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
                // The runtime is kept after an unrecognised exception, and the full stack trace is
                // already part of the response text.
                shouldCleanup = false;

            }

            //Logging the exception trace for debugging purpose
            if(shouldCleanup){
                // Logs with the Throwable only for flagged failures, where the response text holds
                // just the exception message.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }else{
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        }finally{
            // Runs for every outcome, including the early returns, and records a WARNING if the
            // handler's finaliser reports failure.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if(shouldCleanup){
                // The field flag is set before cleanup, so even if cleanup throws, the next call
                // still rebuilds the runtime.
                this.reInitialise = true;
                try{
                    cleanup();
                }catch(Exception ex){
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
                }
            }

        }

    }
    //GEN_IMP_SERVICE_OPERATION_METHOD_END//IntegrationFrameworkService/pollEventsByFlow//



	
	@Override
	public void pollEventsByCriteria(EventCriteria eventCriteria, List<EventMessage> eventMessages, ResponseDetails responseDetails) {

		// Identifier attached to every Response this call adds, and to the first response when the
		// user load fails.
		String uUId = UUID.randomUUID().toString();
		// Set only in the generic catch; a successful retry or an unrecognised exception clears it
		// again.
		boolean shouldCleanup = false;
		boolean requestCheck = false; // This is false when the incoming request is being
										// checked
		try {
			// Rebuilds the runtime first when an earlier failure has flagged it, so the
			// conversions below run against a usable runtime.
			reInitialise();
			EventCriteriaConverter eventCriteriaConverterObj = new EventCriteriaConverter();
			// The criteria object is converted by its own converter class. An
			// InvalidNestLevelException from this line or the next two is reported as an input
			// failure.
			jVarClient jVarClientEventCriteria = eventCriteriaConverterObj.toJVarClient(eventCriteria);
			EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
			// The caller's list is sent in as well and is replaced by the results after the call.
			jVarClient jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true; // Check the outgoing response
			// Load the user SMS
			loadUserSMS(responseDetails);
			// A FAILURE here means the runtime could not be prepared or the user context could not
			// be loaded; the subroutine is never called.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return; // If loading user sms fails then don't call the subroutine
			}
			// Unlike pollEventsByFlow, a failed operationInitialise does not return. The else
			// branch skips the subroutine call, and control reaches finally the same way.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				final String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", //$NON-NLS-N$
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				logMessage(Level.FINE, //$NON-NLS-N$
						"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByCriteria with params : " + jVarClientEventCriteria.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
				// Positional arguments: criteria, event messages, response holder. Their order
				// must match the subroutine's parameter list.
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByCriteria", new Object[] {jVarClientEventCriteria, jVarClientEventMessages, jVarResponseDetails});
				logMessage(Level.FINE, //$NON-NLS-N$
						"Returned from T24IntegrationFrameworkServiceImpl.pollEventsByCriteria with params : " + jVarClientEventCriteria.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
				
				// Sign off the user
				signOffUser(responseDetails);

				// Clears only a list that is non-null and non-empty. An empty list needs no
				// clearing, so the outcome equals clearing without the check.
				if(null != eventMessages && !eventMessages.isEmpty()) {
					eventMessages.clear();
				}

				// Fills the caller's list from the jVarClient the subroutine modified; an
				// InvalidNestLevelException from here is reported as EB-INVALID.RESPONSE.
				eventMessagesConverterObj.fromJVarClient(eventMessages, jVarClientEventMessages);


				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// Brings the subroutine's own responses into the caller's ResponseDetails.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			if (!requestCheck) { // The incoming request is being validated.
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
			// Every recognised TAFJ failure leaves this true, so finally finalises the runtime and
			// the next call rebuilds it.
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
					// Raised before the nested call, so the nested attempt cannot retry a second
					// time. It is set back to 0 only after that call returns.
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries with the same criteria and list; the nested call clears and refills
					// the list itself.
					pollEventsByCriteria(eventCriteria, eventMessages, responseDetails);
					// The nested call has handled any cleanup its own failure required, so this
					// call's finally skips cleanup.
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
				// A lock manager error is retried once the same way as a killed session: cleanup,
				// counter to 1, flag set, recursive call.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt +1;
					reInitialise = true;
			        logMessage(Level.INFO, "Re-trying once...");					
					responseDetails.reset();
					pollEventsByCriteria(eventCriteria,eventMessages,responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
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
				responseDetailsResponseText = ("Internal TAFJ error - Exception : " + ex + 
					   " - Class : " + ex.getClass() + 
					   " - Cause : " + ex.getCause() + 
					   " - Message : " + ex.getMessage() +
					   " - LocalizedMessage : " + ex.getLocalizedMessage() +
					   " - Stacktrace : " + getStakeTraceAsString(ex));
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// The unrecognised exception leaves the runtime in place, so the next call does
				// not rebuild it.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs whether the call succeeded, returned early or failed; the finaliser's failure
			// is recorded as a WARNING only.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Cleanup happens after operationFinalise, and cleanup errors are logged without
				// changing the response.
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
 * The {@code IntegrationFrameworkServiceImpl} class is the implementation of
 * the {@link IntegrationFrameworkServiceAPI} interface. This class has the java
 * side implementation of the "IntegrationFrameworkService" operations. This
 * class invokes the T24 operations using TAFJ framework.
 * 
 * @see IntegrationFrameworkServiceAPI
 * 
 */

    /**
     * Boolean variable used for re-initialising the TAFJ session.
     */

    /**
     * Number of retry attempts.
     */

    /**
     * Get the latest events for the given criteria.
     * 
     * @param eventCriteria {@inheritDoc}
     * @param latestByTimestamp {@inheritDoc}
     * @param eventRecords {@inheritDoc}
     * @param responseDetails {@inheritDoc}
     */
    @Override
    public void pollLatestEventsByCriteria(EventCriteria eventCriteria, String latestByTimestamp, List<EventRecord> eventRecords,
            ResponseDetails responseDetails) {
        // Final because it is used only as the response identifier throughout the call, including
        // in finally.
        final String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        // Null and empty string both count as missing. The error is recorded, and the FAILURE test
        // below then ends the call.
        if ((latestByTimestamp == null) || (latestByTimestamp.equals(""))) {
            final String responseDetailsResponseText = "'latestByTimestamp' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Sits outside the try, so a validation failure returns without operationFinalise and
        // without touching the runtime. The test reads whatever the object already holds, so a
        // ResponseDetails that reads FAILURE on entry also ends the call here.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Stays false until every input, including latestByTimestamp, has been converted.
        boolean requestCheck = false;
        // Two nested try blocks: the inner one maps exceptions to responses, and the outer one
        // carries only finally. Control therefore reaches finally after the inner catch has run,
        // the same as a single try with catch and finally.
        try {
            try {
                reInitialise();
                final EventCriteriaConverter eventCriteriaConverterObj = new EventCriteriaConverter();
                // The criteria, the timestamp string and the event record list are all converted
                // before the user is loaded. A conversion failure in any of them is reported as
                // EB-INVALID.REQUEST.
                final jVarClient jVarClientEventCriteria = eventCriteriaConverterObj.toJVarClient(eventCriteria);
                final jVarClient jVarClientLatestByTimestamp = JVarClientUtils.getInstance().toJVar(latestByTimestamp);
                final EventRecordConverter eventRecordsConverterObj = new EventRecordConverter();
                // The caller's eventRecords list is converted as input too and later replaced by
                // the subroutine's output.
                final jVarClient jVarClientEventRecords = eventRecordsConverterObj.toJVarClient(eventRecords);
                final jVarClient jVarResponseDetails = jVarClientFactory.get();
                // From here, an InvalidNestLevelException is attributed to converting the
                // subroutine's output.
                requestCheck = true;
                loadUserSMS(responseDetails);
                // Uses the same FAILURE test as the validation step above, now after the runtime
                // was fetched and the user context loaded.
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                // A refused operationInitialise ends the call without the subroutine; finally
                // still calls operationFinalise.
                if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                            "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria with params : "
                        + jVarClientEventCriteria.toString() + "," + jVarClientLatestByTimestamp.toString() + ","
                        + jVarClientEventRecords.toString() + "," + jVarResponseDetails.toString());
                // Four positional arguments: criteria, timestamp, event records, response holder.
                getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria", new Object[] {
                    jVarClientEventCriteria, jVarClientLatestByTimestamp, jVarClientEventRecords, jVarResponseDetails});
                logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria with params : "
                        + jVarClientEventCriteria.toString() + "," + jVarClientLatestByTimestamp.toString() + ","
                        + jVarClientEventRecords.toString() + "," + jVarResponseDetails.toString());
                signOffUser(responseDetails);
                // Emptied first, so the records produced by the subroutine replace the request
                // entries instead of following them.
                if (eventRecords != null) {
                    eventRecords.clear();
                }
                eventRecordsConverterObj.fromJVarClient(eventRecords, jVarClientEventRecords);
                final ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                // Merges the subroutine's responses; any InvalidNestLevelException from here is
                // reported as an output failure.
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            } catch (InvalidNestLevelException e) {
                // Both strings start empty and are always overwritten by one of the two branches
                // below.
                String description = "";
                String code = "";
                if (!requestCheck) {
                    description = "Input";
                    code = "EB-INVALID.REQUEST";
                } else {
                    description = "Output";
                    code = "EB-INVALID.RESPONSE";
                }
                final String responseDetailsResponseText = "Failed to convert '" + description
                        + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                // The return passes through the outer finally, which calls operationFinalise and
                // skips cleanup.
                return;
            } catch (Exception ex) {
                String responseDetailsResponseText = "";
                // Default for all recognised TAFJ failures; the unrecognised branch and a
                // successful retry turn it off.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionKilledException) {
                    // Worked example: a first kill with retryAttempt at 0 gives cleanup,
                    // retryAttempt 1 and a recursive call with the same four arguments. A second
                    // kill inside that call reports EB-SESSION.KILLED.ERROR.
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // The nested call runs the mandatory check on latestByTimestamp again,
                        // against the object that was just reset.
                        pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecords, responseDetails);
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
                        pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecords, responseDetails);
                        shouldCleanup = false;
                        retryAttempt = 0;
                    } else {
                        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                } else if (ex instanceof StatementRuntimeException) {
                    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof BasicException) {
                    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }  else if (ex instanceof MissingSubroutineRuntimeException) {
                    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else {
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                            + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                            + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    // Keeps the runtime after an unrecognised exception.
                    shouldCleanup = false;
                }
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
                // The explicit return changes nothing here, since the catch is the last step of
                // the inner try; finally runs either way.
                return;
            }
        } finally {
            // Runs after every path through the inner try, including the validation returns inside
            // it.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Finalises the runtime and flags it, so the next call on this instance rebuilds it.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                } catch (final Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }

    }


/**
 * Default implementation of the service interfaces.
 */


	@Override
	public void transform(FlowMetadata flowMetadata, TransactionContext transactionContext, TransformResult transformResult, ResponseDetails responseDetails) {
		// Identifier attached to every Response this call adds.
		String uUID = UUID.randomUUID().toString();
		// Same role as shouldCleanup in the other operations: set for recognised TAFJ failures and
		// cleared by the unrecognised branch or a successful retry.
		boolean initiateCleanup = false;
		// Set true once all inputs are converted. The InvalidNestLevelException handler reads it
		// as requestCheck is read elsewhere: false means input and true means output.
		boolean transformFailed = false;
		try {
			// Rebuilds a flagged runtime before the three converters below use it.
			reInitialise();
			FlowMetadataConverter flowMetadataConverterObj = new FlowMetadataConverter();
			// Each of the three objects goes through its own converter class. A nesting failure in
			// any of them is reported as EB-INVALID.REQUEST.
			jVarClient jVarClientFlowMetadata = flowMetadataConverterObj.toJVarClient(flowMetadata);
			TransactionContextConverter transactionContextConverterObj = new TransactionContextConverter();
			jVarClient jVarClientTransactionContext = transactionContextConverterObj.toJVarClient(transactionContext);
			TransformResultConverter transformResultConverterObj = new TransformResultConverter();
			// transformResult is converted as input too, so whatever the caller placed in it is
			// visible to the subroutine.
			jVarClient jVarClientTransformResult = transformResultConverterObj.toJVarClient(transformResult);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			transformFailed = true;
			loadUserSMS(responseDetails);
			// Stops before operationInitialise when the runtime or the user context could not be
			// prepared.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUID);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// A refused operationInitialise is reported and the call returns; finally still calls
			// operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(
						new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUID));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// The message string is built with StringBuffer before logMessage is called, so it is
			// built whatever the logger level.
			logMessage(Level.FINE, new StringBuffer("Calling T24 subroutine T24IntegrationFrameworkServiceImpl.transform with params : ").append(jVarClientFlowMetadata.toString()).append(",").append(jVarClientTransactionContext.toString()).append(",").append(jVarClientTransformResult.toString()).append(",").append(jVarResponseDetails.toString()).toString());
			// Four positional arguments: metadata, context, result, response holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.transform",
					new Object[] { jVarClientFlowMetadata, jVarClientTransactionContext, jVarClientTransformResult, jVarResponseDetails });
			logMessage(Level.FINE, new StringBuffer("Returned from T24IntegrationFrameworkServiceImpl.transform with params : ").append(jVarClientFlowMetadata.toString()).append(",").append(jVarClientTransactionContext.toString()).append(",").append(jVarClientTransformResult.toString()).append(",").append(jVarResponseDetails.toString()).toString());
			signOffUser(responseDetails);
			// transactionContext is converted back as well, so changes the subroutine made to the
			// context reach the caller. flowMetadata is never read back.
			transactionContextConverterObj.fromJVarClient(transactionContext, jVarClientTransactionContext);
			// No clearing step: fromJVarClient writes into the existing objects, unlike the list
			// outputs of other operations, which are emptied before being filled.
			transformResultConverterObj.fromJVarClient(transformResult, jVarClientTransformResult);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {

			// Defaults to the output case, and the branch below switches to the input case when
			// the inputs were never fully converted.
			String param = "Output";
			String code = "EB-INVALID.RESPONSE";
			if (!transformFailed) {
				param = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String tafjExceptionMsg = new StringBuffer("Failed to convert '").append(param).append("' parameters for T24 - InvalidNestLevelException : ").append(e.getMessage()).toString();
			responseDetails.addError(new Response(code, "FATAL_ERROR", tafjExceptionMsg, uUID));
			logMessage(Level.SEVERE, responseDetails.toString());
			// Returns through finally without cleanup.
			return;
		} catch (Exception ex) {

			String tafjExceptionMsg = "";

			// Default for recognised TAFJ failures; finally uses it to finalise and flag the
			// runtime.
			initiateCleanup = true;

			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Session Expired, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				tafjExceptionMsg = new StringBuffer("TAFJ runtime Session Logged off, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				//Reinitiase and Re try once
				if(retryAttempt < 1) {
					// Cleans up before the retry so the nested call starts from a rebuilt runtime;
					// the counter raised next stops a second retry.
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The nested call writes its outputs into the same transactionContext,
					// transformResult and responseDetails objects the caller holds.
					transform(flowMetadata , transactionContext ,transformResult ,responseDetails);
					initiateCleanup = false;
					retryAttempt = 0;
				} else {
					tafjExceptionMsg = new StringBuffer("TAFJ Session killed, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ runtime stopped, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Database runtime error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				//Re Initiase and Re try once
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					transform(flowMetadata , transactionContext ,transformResult ,responseDetails);
					initiateCleanup = false;
					retryAttempt = 0;
				} else {
					tafjExceptionMsg = new StringBuffer("TAFJ Lock Manager error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Basic Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				tafjExceptionMsg = new StringBuffer("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				tafjExceptionMsg = new StringBuffer("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
			} else {

				tafjExceptionMsg = new StringBuffer("Internal TAFJ error - Exception : ").append(ex).append(" - Class : ").append(ex.getClass()).append(" - Cause : ").append(ex.getCause())
						.append(" - Message : ").append(ex.getMessage()).append(" - LocalizedMessage : ")
						.append(ex.getLocalizedMessage()).append(" - Stacktrace : ").append(getStakeTraceAsString(ex)).toString();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", tafjExceptionMsg, uUID));
				// An unrecognised exception keeps the runtime.
				initiateCleanup = false;
			}
			if (initiateCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// Returns through finally; the flag set above decides cleanup there.
			return;
		} finally {
			// Always calls the finaliser; its failure is recorded only as a WARNING.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String tafjExceptionMsg = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", tafjExceptionMsg, uUID));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (initiateCleanup) {
				// Flags the field and finalises the runtime, so the next call rebuilds it.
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
	 * Asks the subroutine for a transaction id based on flow data and service context, and writes
	 * the result into the caller's TransactionId object.
	 */
	@Override
	public void getTransactionId(FlowBase flowBaseData, ServiceContext serviceContext, TransactionId transactionId, ResponseDetails responseDetails) {
		// Identifier attached to every Response this call adds.
		String uUId = UUID.randomUUID().toString();
		// Starts false. Unlike most operations, the catch below sets it inside each recognised
		// branch rather than once before the chain. The unrecognised branch leaves it at false
		// without assigning it.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			// Convert input params to T24 style format
			FlowBaseConverter flowBaseDataConverterObj = new FlowBaseConverter();
			// flowBaseData, serviceContext and transactionId each go through their own converter
			// class; a nesting failure in any of them is an input failure.
			jVarClient jVarClientFlowBaseData = flowBaseDataConverterObj.toJVarClient(flowBaseData);

			ServiceContextConverter serviceContextConverterObj = new ServiceContextConverter();
			jVarClient jVarClientServiceContext = serviceContextConverterObj.toJVarClient(serviceContext);

			TransactionIdConverter transactionIdConverterObj = new TransactionIdConverter();
			jVarClient jVarClientTransactionId = transactionIdConverterObj.toJVarClient(transactionId);

			// An empty jVarClient that the subroutine fills with its responses.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on wards any error occurred can be treated as problem
			// in the response structure
			requestCheck = true;

			loadUserSMS(responseDetails);

			//If load user failed, then we can't proceed, leave!
			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tags the first response, which must exist when the code is FAILURE, with this
				// call's identifier.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the operation initialiser implemented
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// The operation stops before the subroutine call, and finally still runs
				// operationFinalise.
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call using TAFJ Client API - jBC operation
			this.logMessage(Level.FINE, "Calling T24 subroutine " + "T24IntegrationFrameworkServiceImpl.getTransactionId" + " with params : " + jVarClientFlowBaseData.toString() + ","
					+ jVarClientServiceContext.toString() + "," + jVarClientTransactionId.toString() + "," + jVarResponseDetails.toString());
			// Four positional arguments: flow data, service context, transaction id, response
			// holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getTransactionId",
					new Object[]{jVarClientFlowBaseData, jVarClientServiceContext, jVarClientTransactionId, jVarResponseDetails});
			this.logMessage(Level.FINE, "Returned from " + "T24IntegrationFrameworkServiceImpl.getTransactionId" + " with params : " + jVarClientFlowBaseData.toString() + ","
					+ jVarClientServiceContext.toString() + "," + jVarClientTransactionId.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Only transactionId is converted back; flowBaseData and serviceContext are inputs
			// only.
			transactionIdConverterObj.fromJVarClient(transactionId, jVarClientTransactionId);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck is still false only if one of the three input conversions threw.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			this.logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";

			// Session-expiry errors from the common exception package map to the timeout code and
			// trigger cleanup.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof SessionKilledException) {
				// Set first, then cleared if the retry runs. When the retry limit is already
				// reached, it stays true and finally cleans up.
				shouldCleanup = true;
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same four arguments; the counter at 1 prevents a
					// third attempt.
					getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof LockManagerException) {
				shouldCleanup = true;
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = true;
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				// No flag is assigned here, so shouldCleanup keeps its initial false and the
				// runtime is kept.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			// Logs with the Throwable only when cleanup follows.
			if (shouldCleanup) {
				this.logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				this.logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Call operation finaliser implemented
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// Records a WARNING when the finaliser reports failure.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				this.logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// Flags the field before cleanup, so a failing cleanup still leaves the runtime
				// marked for rebuilding.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	
	/**
	 * Poll bulk events by criteria
	 * @param bulkEventsCriteria Bulk Events Criteria
	 * @param bulkEventMessage list of bulk events instances
	 */
	@Override
	public void pollBulkEventsByCriteria (BulkEventsCriteria bulkEventsCriteria, List<BulkEventMessage> bulkEventMessage, ResponseDetails responseDetails) {
		
		/*Generate Service Unique ID*/
		String serviceUUId = UUID.randomUUID().toString();
		
		// Set true after both inputs are converted. It decides whether an
		// InvalidNestLevelException is reported as a request or a response failure.
		boolean requestCheck = false;

		// Left false on the early-return paths, so they never trigger cleanup.
		boolean shouldCleanup = false;
		
		// Everything from the rebuild to the output conversion is inside this try, so every
		// failure ends in the catch blocks and then in finally.
		try {
			
			reInitialise();
			
			BulkEventsCriteriaConverter bulkEventsCriteriaConverterObj = new BulkEventsCriteriaConverter();
			// The criteria object goes through its own converter, and the message list is
			// converted as input too.
			jVarClient jVarClientBulkEventsCriteria = bulkEventsCriteriaConverterObj.toJVarClient(bulkEventsCriteria);
			
			BulkEventMessageConverter bulkEventMessageConverterObj = new BulkEventMessageConverter();
			jVarClient jVarClientBulkEventMessage = bulkEventMessageConverterObj.toJVarClient(bulkEventMessage);
			
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here, a nesting failure is treated as a failure converting the subroutine's
			// output.
			requestCheck = true;


			// SMS
			loadUserSMS(responseDetails);
			
			/*This will be reached when SMS fails*/
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this call's identifier before returning through
				// finally.
				responseDetails.getResponses()[0].setResponseInfo(serviceUUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}			
			
			// The handler's answer is kept in a local; false ends the call without the subroutine.
			boolean isInitialised = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());

			if (!isInitialised) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", serviceUUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria with params : " + jVarClientBulkEventsCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
			// Three positional arguments: criteria, bulk event messages, response holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria", new Object[] {jVarClientBulkEventsCriteria , jVarClientBulkEventMessage , jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.pollBulkEventsByCriteria with params : " + jVarClientBulkEventsCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());

			
			signOffUser(responseDetails);
			
			//Populate the output parameters from the T24 response
			if (bulkEventMessage != null) {
				// Emptied so the results replace the caller's request entries rather than
				// following them.
				bulkEventMessage.clear();
			}
			// Fills the caller's list from the jVarClient the subroutine modified.
			bulkEventMessageConverterObj.fromJVarClient(bulkEventMessage, jVarClientBulkEventMessage);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		}  catch (InvalidNestLevelException e) {
			// Same mapping as the other operations: Input when requestCheck is false, Output
			// otherwise.
			String invalidNestLevel = (!requestCheck) ? "Input" : "Output";
			// Concatenates to either EB-INVALID.REQUEST or EB-INVALID.RESPONSE, the same codes the
			// other operations use.
			String errorMessage = "EB-INVALID." + ((!requestCheck) ? "REQUEST" : "RESPONSE");
			String responseDetailsResponseText = "Failed to convert '" + invalidNestLevel + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorMessage, "FATAL_ERROR", responseDetailsResponseText, serviceUUId));

			logMessage(Level.SEVERE,responseDetails.toString());
			
		} catch (Exception ex) {
			
			String responseDetailsResponseText = "";
			
			// Default for all recognised TAFJ failures.
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();					
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof SessionLogoffException) {
				
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof SessionKilledException) {
				// Worked example: with retryAttempt at 0, a killed session leads to cleanup, a
				// counter of 1 and one recursive call; a second kill inside it is reported as
				// EB-SESSION.KILLED.ERROR.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call reuses the caller's list and responseDetails, so its output
					// reaches the caller directly.
					pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessage, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof DatabaseRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof LockManagerException) {
				
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessage, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof BasicException) {
				
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
				
			} else {
								
				responseDetailsResponseText = "Internal TAFJ error - Exception : "  + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
					" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, serviceUUId));
			  
				// An unrecognised exception keeps the runtime.
				shouldCleanup = false;
			}

		    // Written with the condition reversed compared with the other operations, but the
		    // outcome is the same: the Throwable is attached only when cleanup follows.
		    if (shouldCleanup == false) {
				logMessage(Level.SEVERE, responseDetails.toString());
		    } else {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
		    }
			
		} finally {
			
			// Runs for every outcome, including the early returns.
			boolean isFinalised = getServiceHandler().operationFinalise(getRuntime(responseDetails));

			if (!isFinalised) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, serviceUUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
		    
		    if (shouldCleanup) {
				// Flags the field and finalises the runtime, so the next call rebuilds it.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
		    }
		}
	}	




	/**
	 * Batches event records through the multi-schema subroutine. batchedEventXml is the output
	 * list, and eventRecords must hold at least one entry.
	 */
	@Override
	public void batchEventsWithMultiSchema(String eventName,String namespaceConst,String projectName,List<String> eventRecords,List<String> batchedEventXml,ResponseDetails responseDetails){

		String uUId = UUID.randomUUID().toString();  // Used as response UUId value
		boolean shouldCleanup = false;
		// Null and empty both count as missing. The four checks below all run before the FAILURE
		// test, so a caller with several missing fields sees every one of them at once: an empty
		// eventName and a null projectName give two errors.
		if(eventName == null || eventName.equals("")){
			String messageText = "'eventName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		if(namespaceConst == null || namespaceConst.equals("")){
			String messageText = "'namespaceConst' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		if(projectName == null || projectName.equals("")){
			String messageText = "'projectName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		// A null list and an empty list are both rejected, since the subroutine needs at least one
		// record.
		if(eventRecords == null || eventRecords.size() == 0){
			String messageText = "'eventRecords' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",messageText,uUId));
		}
		// Returns before the try, so finally does not run and operationFinalise is never called
		// for a validation failure.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		// Declared after validation, so it only matters once runtime work begins.
		boolean requestCheck = false;

		try {

			// Rebuilds the runtime if an earlier call flagged it.
			reInitialise();
			// All five inputs are converted with JVarClientUtils; no converter classes are
			// involved in this operation.
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			jVarClient jVarClientNamespaceConst = JVarClientUtils.getInstance().toJVar(namespaceConst);
			jVarClient jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
			jVarClient jVarClientEventRecords = JVarClientUtils.getInstance().toJVar(eventRecords);
			// The output list is converted as input as well and replaced by the subroutine's
			// output afterwards.
			jVarClient jVarClientBatchedEventXml = JVarClientUtils.getInstance().toJVar(batchedEventXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Input conversion is done; any later conversion problem concerns the output
			requestCheck = true;

			// Loads the user only if getRuntime reported no failure, and records its own failure
			// otherwise.
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			// A refused operationInitialise ends the call without invoking the subroutine.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine "+"T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema with params : "+jVarClientEventName.toString()+","+jVarClientNamespaceConst.toString()+","+jVarClientProjectName.toString()+","+jVarClientEventRecords.toString()+","+jVarClientBatchedEventXml.toString()+","+jVarResponseDetails.toString());
			// Six positional arguments, in the order event name, namespace constant, project name,
			// records, batched XML, response holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema",new Object[]{jVarClientEventName,jVarClientNamespaceConst,jVarClientProjectName,jVarClientEventRecords,jVarClientBatchedEventXml,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from "+"T24IntegrationFrameworkServiceImpl.batchEventsWithMultiSchema with params : "+jVarClientEventName.toString()+","+jVarClientNamespaceConst.toString()+","+jVarClientProjectName.toString()+","+jVarClientEventRecords.toString()+","+jVarClientBatchedEventXml.toString()+","+jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Emptied so getStringList fills it with exactly the strings the subroutine produced.
			if (null != batchedEventXml) {
				batchedEventXml.clear();
			} 
			// getStringList copies the strings from the jVarClient into the caller's list.
			JVarClientUtils.getInstance().getStringList(jVarClientBatchedEventXml, batchedEventXml);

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
			String messageText = "Failed to convert '"+parameterFailed+"' parameters for T24"+" - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",messageText,uUId));
			logMessage(Level.SEVERE,responseDetails.toString());
			return;
		}
		catch(Exception ex) {

			String messageText = ""; 
			// Default for every recognised TAFJ failure below.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				messageText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				messageText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// Retries once: cleanup, counter to 1, flag set, reset, then a recursive call with
				// the same six arguments, which runs the mandatory checks again.
				if(retryAttempt < 1) {
					/*
					 * Clean up the current runtime and recreate a new one
					 */
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call writes into the same batchedEventXml and responseDetails the
					// caller holds.
					batchEventsWithMultiSchema(eventName,namespaceConst,projectName,eventRecords,batchedEventXml,responseDetails);
					shouldCleanup = false;  // Set this as 'false' as it has been cleaned up
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",messageText,uUId));
				}
			}
			else if(ex instanceof StopRuntimeException) {
				messageText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof DatabaseRuntimeException) {
				messageText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if(ex instanceof LockManagerException) {
				if(retryAttempt < 1) {
					/*
					 * Clean up the current runtime and recreate a new one
					 */
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					batchEventsWithMultiSchema(eventName,namespaceConst,projectName,eventRecords,batchedEventXml,responseDetails);
					shouldCleanup = false;  // Set this as 'false' as it has been cleaned up
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",messageText,uUId));
				}
			}
			else if(ex instanceof StatementRuntimeException) {
				messageText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof BasicException) {
				messageText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				messageText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				messageText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
			}
			else {
				messageText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);			
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",messageText,uUId));
				shouldCleanup = false;   // Set this to 'false' as it is not a cleanup failure in this case
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {

			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String messageText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",messageText,uUId));
				logMessage(Level.WARNING,responseDetails.toString());
			}
			if(shouldCleanup) {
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
     * Same contract as batchEventsWithMultiSchema but calls the batch multi-schema subroutine. The
     * upper-case locals hold the pieces of each response before it is built.
     */
    @Override
    public void batchEventsWithBatchMultiSchema(String eventName, String namespaceConst, String projectName, List<String> eventRecords, List<String> batchedEventXml, ResponseDetails responseDetails) {
        // Declared final but assigned only once, in the InvalidNestLevelException handler, which
        // Java allows because no other path assigns it.
        final String PARAMETER_FAILED;
        String ERROR_CODE;
        String ERROR_LEVEL;
        String ERROR_MESSAGE;
        // Identifier attached to every Response this call adds.
        final String requestId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        
        // Validate the mandatory input parameters
        if (eventName == null || eventName.equals("")) {
            // The three upper-case values are reused for each check. All four checks run, so every
            // missing field is reported together before the FAILURE test.
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'eventName' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (namespaceConst == null || namespaceConst.equals("")) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'namespaceConst' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (projectName == null || projectName.equals("")) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'projectName' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }
        if (eventRecords == null || eventRecords.size() == 0) {
            ERROR_CODE = "EB-MANDATORY.FIELD.MISSING";
            ERROR_LEVEL = "FATAL_ERROR";
            ERROR_MESSAGE = "'eventRecords' is a mandatory field";
            responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
        }

        // Returns before the try, so a validation failure never reaches operationFinalise.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        
        
        /********** Core invocation code starts here **********/
        boolean requestCheck = false;

        // One jVarClient per subroutine parameter
        jVarClient jVarClientEventName;
        // Declared before the try and assigned inside it; only the try body reads them.
        jVarClient jVarClientNamespaceConst;
        jVarClient jVarClientProjectName;
        jVarClient jVarClientEventRecords;
        jVarClient jVarClientBatchedEventXml;
        jVarClient jVarResponseDetails;

        // Any exception from the rebuild onward is caught below; the rebuild itself is the first
        // step inside.
        try {
            reInitialise();

            jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
            jVarClientNamespaceConst = JVarClientUtils.getInstance().toJVar(namespaceConst);
            jVarClientProjectName = JVarClientUtils.getInstance().toJVar(projectName);
            jVarClientEventRecords = JVarClientUtils.getInstance().toJVar(eventRecords);
            // The output list is also sent in, converted like the other string inputs.
            jVarClientBatchedEventXml = JVarClientUtils.getInstance().toJVar(batchedEventXml);
            jVarResponseDetails = jVarClientFactory.get();

            // Start the operation initialise mode
            requestCheck = true;
            // Loads the user; a FAILURE from here or from getRuntime ends the call below.
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
              
            // A refused operationInitialise reports EB-OPERATION.INVOCATION.ERROR and returns
            // through finally.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Invoke the subroutine 
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema with params : " + jVarClientEventName.toString() + "," + jVarClientNamespaceConst.toString() + "," + jVarClientProjectName.toString() + "," + jVarClientEventRecords.toString() + "," + jVarClientBatchedEventXml.toString() + "," + jVarResponseDetails.toString());
            // Six positional arguments, ending with the batched XML list and the response holder
            // the subroutine fills.
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema", new Object[]{jVarClientEventName, jVarClientNamespaceConst, jVarClientProjectName, jVarClientEventRecords, jVarClientBatchedEventXml, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.batchEventsWithBatchMultiSchema with params : " + jVarClientEventName.toString() + "," + jVarClientNamespaceConst.toString() + "," + jVarClientProjectName.toString() + "," + jVarClientEventRecords.toString() + "," + jVarClientBatchedEventXml.toString() + "," + jVarResponseDetails.toString());
            
            // Sign off the user
            signOffUser(responseDetails);

            // Emptied before being refilled from the subroutine's output.
            if(batchedEventXml != null) {
                batchedEventXml.clear();
            }
            // Copies the resulting strings into the caller's list.
            JVarClientUtils.getInstance().getStringList(jVarClientBatchedEventXml, batchedEventXml);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } 
        catch (InvalidNestLevelException e) {
            // Input when requestCheck is still false, Output otherwise, matching the error codes
            // on the next line.
            PARAMETER_FAILED = (!requestCheck) ? "Input" : "Output";
            ERROR_CODE = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
            ERROR_MESSAGE = "Failed to convert '" + PARAMETER_FAILED + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(ERROR_CODE, "FATAL_ERROR", ERROR_MESSAGE, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } 
        catch (Exception ex) {
            // Reset before the chain; each branch assigns its own message and code.
            ERROR_MESSAGE = "";            
            
            shouldCleanup = true;
            
            if(ex instanceof SessionExpirationException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof SessionLogoffException) {
            	ERROR_CODE = "EB-SESSION.LOGOFF.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof SessionKilledException) {
            	// Worked example: retryAttempt 0 on a first kill leads to cleanup, counter 1 and a
            	// recursive call. A second kill inside it sees 1 and reports
            	// EB-SESSION.KILLED.ERROR.
            	if (retryAttempt < 1) {
            		cleanup();
                	retryAttempt++;
                    reInitialise = true;
           			logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		// The nested call validates the same arguments again and fills the same output
            		// list.
            		batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecords, batchedEventXml, responseDetails);
            		shouldCleanup = false;
            		retryAttempt = 0;
            	}
            	else {
	                ERROR_CODE = "EB-SESSION.KILLED.ERROR";
	                ERROR_LEVEL = "FATAL_ERROR";
	                ERROR_MESSAGE = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            	}
            }
            else if(ex instanceof StopRuntimeException) {
            	ERROR_CODE = "EB-STOP.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof DatabaseRuntimeException) {
            	ERROR_CODE = "EB-DATABASE.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof LockManagerException) {
            	if (retryAttempt < 1) {
            		cleanup();
                	retryAttempt++;
                    reInitialise = true;
           			logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
            		batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecords, batchedEventXml, responseDetails);
            		shouldCleanup = false;
            		retryAttempt = 0;
            	}
            	else {
	                ERROR_CODE = "EB-LOCK.MANAGER.ERROR";
	                ERROR_LEVEL = "FATAL_ERROR";
	                ERROR_MESSAGE = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            	}
            }
            else if(ex instanceof StatementRuntimeException) {
            	ERROR_CODE = "EB-STATEMENT.RUNTIME.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof BasicException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else if(ex instanceof MissingSubroutineRuntimeException) {
            	ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
            }
            else {
                // An unrecognised exception is reported with full details, and the runtime is
                // kept.
                ERROR_CODE = "EB-OPERATION.INVOCATION.ERROR";
                ERROR_LEVEL = "FATAL_ERROR";
                ERROR_MESSAGE = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
                shouldCleanup = false;
            }
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } 
        finally {
            // The upper-case locals are reused for the warning, so by this point they may hold
            // values from the catch blocks; each one is assigned here before use.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                ERROR_CODE = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
                ERROR_LEVEL = "WARNING";
                ERROR_MESSAGE = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response(ERROR_CODE, ERROR_LEVEL, ERROR_MESSAGE, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Finalises and flags the runtime after a recognised failure.
            if(shouldCleanup) {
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
     * Batches event records through the batch-schema subroutine. It checks the same four mandatory
     * arguments as the multi-schema operations and fills batchedEventXml.
     */
    @Override
    public void batchEventsWithBatchSchema(String eventName,
	    String namespaceConst, String projectName,
	    List<String> eventRecords, List<String> batchedEventXml,
	    ResponseDetails responseDetails) {
	// Identifier attached to every response this call adds.
	String transactionID = UUID.randomUUID().toString();
	boolean shouldCleanup = false;
	// Each check records an error without returning, so all missing fields are reported together.
	if (eventName == null || eventName.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'eventName' is a mandatory field", transactionID));
	if (namespaceConst == null || namespaceConst.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'namespaceConst' is a mandatory field", transactionID));
	if (projectName == null || projectName.equals(""))
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'projectName' is a mandatory field", transactionID));
	if (eventRecords == null || eventRecords.size() == 0)
	    responseDetails.addError(new Response(
		    "EB-MANDATORY.FIELD.MISSING",
		    "FATAL_ERROR",
		    "'eventRecords' is a mandatory field", transactionID));
	// Returns before the try, so a validation failure skips operationFinalise.
	if (responseDetails.getReturnCode()
		.equals("FAILURE")) {
	    logMessage(Level.SEVERE, responseDetails.toString());
	    return;
	}
	// Stays false until all five inputs are converted.
	boolean requestCheck = false;

	try {
	    // Rebuilds the runtime if a previous failure flagged it.
	    reInitialise();
	    jVarClient jVarClientEventName = JVarClientUtils
		    .getInstance().toJVar(eventName);
	    jVarClient jVarClientNamespaceConst = JVarClientUtils
		    .getInstance().toJVar(namespaceConst);
	    jVarClient jVarClientProjectName = JVarClientUtils
		    .getInstance().toJVar(projectName);
	    jVarClient jVarClientEventRecords = JVarClientUtils
		    .getInstance().toJVar(eventRecords);
	    // The output list is converted as input as well.
	    jVarClient jVarClientBatchedEventXml = JVarClientUtils
		    .getInstance().toJVar(batchedEventXml);

	    jVarClient jVarResponseDetails = jVarClientFactory.get();
	    // Any InvalidNestLevelException from here on is reported as EB-INVALID.RESPONSE.
	    requestCheck = true;
	    loadUserSMS(responseDetails);
	    if (responseDetails.getReturnCode().equals(
		    "FAILURE")) {
		// Tags the first recorded response, which must exist when the code is FAILURE.
		responseDetails.getResponses()[0]
			.setResponseInfo(transactionID);
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	    }
	    if (!getServiceHandler().operationInitialise(
		    getRuntime(responseDetails), getRuntimeProperties())) {
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			"Service operation initialisation failed",
			transactionID));
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	    }

	    /*
	     * ===== Calling JBC Routine =====
	     */
	    logMessage(
		    Level.FINE,
		    "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema with params : "
			    + jVarClientEventName.toString() + ","
			    + jVarClientNamespaceConst.toString() + ","
			    + jVarClientProjectName.toString() + ","
			    + jVarClientEventRecords.toString() + ","
			    + jVarClientBatchedEventXml.toString() + ","
			    + jVarResponseDetails.toString());
	    // Six positional arguments; their order must match the subroutine's parameter list.
	    getRuntime(responseDetails).callJBC(
		    "T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema",
		    new Object[] { jVarClientEventName,
			    jVarClientNamespaceConst, jVarClientProjectName,
			    jVarClientEventRecords,
			    jVarClientBatchedEventXml, jVarResponseDetails });
	    logMessage(
		    Level.FINE,
		    "Returned from T24IntegrationFrameworkServiceImpl.batchEventsWithBatchSchema with params : "
			    + jVarClientEventName.toString() + ","
			    + jVarClientNamespaceConst.toString() + ","
			    + jVarClientProjectName.toString() + ","
			    + jVarClientEventRecords.toString() + ","
			    + jVarClientBatchedEventXml.toString() + ","
			    + jVarResponseDetails.toString());

	    /*
	     * ===== JBC Routine Called =====
	     */

	    signOffUser(responseDetails);

	    // Cleared before getStringList fills it, so its earlier content does not remain.
	    if (batchedEventXml != null)
		batchedEventXml.clear();
	    // Copies the subroutine's strings into the caller's list.
	    JVarClientUtils.getInstance().getStringList(
		    jVarClientBatchedEventXml, batchedEventXml);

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
	    responseDetails.addError(new Response(code,
		    "FATAL_ERROR", "Failed to convert '"
			    + parameterFailed
			    + "' parameters for T24 - "
			    + "InvalidNestLevelException : "
			    + e.getMessage(), transactionID));
	    logMessage(Level.SEVERE, responseDetails.toString());
	    // Returns through finally without cleanup.
	    return;
	} catch (Exception ex) {
	    String responseDetailsResponseText = "";
	    // Default for all recognised TAFJ failures.
	    shouldCleanup = true;
	    if (ex instanceof SessionExpirationException) {
		responseDetailsResponseText = "TAFJ Session Expired, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof SessionLogoffException) {
		responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-SESSION.LOGOFF.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof SessionKilledException) {
		// Retries only when retryAttempt is 0; during the nested call it is 1, so the nested call
		// cannot recurse again.
		if (retryAttempt < 1) {
		    // Cleanup once before retrying
		    cleanup();

		    retryAttempt++;
		    reInitialise = true;
		    logMessage(Level.INFO, "Re-trying once...");
		    responseDetails.reset();
		    // Re-trying the service
		    batchEventsWithBatchSchema(eventName, namespaceConst,
			    projectName, eventRecords, batchedEventXml,
			    responseDetails);
		    // Reset this flag to false, to avoid doing another cleanup
		    // for the same session in finally block
		    shouldCleanup = false;
		    // Resetting retryAttempt for further requests
		    retryAttempt = 0;
		} else {
		    responseDetailsResponseText = "TAFJ Session killed, cleaning up "
			    + "session for reuse : " + ex.getMessage();
		    responseDetails.addError(new Response(
			    "EB-SESSION.KILLED.ERROR",
			    "FATAL_ERROR",
			    responseDetailsResponseText, transactionID));
		}
	    } else if (ex instanceof StopRuntimeException) {
		responseDetailsResponseText = "TAFJ runtime stopped, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-STOP.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof DatabaseRuntimeException) {
		responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-DATABASE.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof LockManagerException) {
		if (retryAttempt < 1) {
		    // Cleanup once before retrying
		    cleanup();
		    retryAttempt++;
		    reInitialise = true;
		    logMessage(Level.INFO, "Re-trying once...");
		    responseDetails.reset();
		    // Re-trying the service
		    batchEventsWithBatchSchema(eventName, namespaceConst,
			    projectName, eventRecords, batchedEventXml,
			    responseDetails);
		    // Reset this flag to false, to avoid doing another cleanup
		    // for the same session in finally block
		    shouldCleanup = false;
		    // Resetting retryAttempt for further requests
		    retryAttempt = 0;
		} else {
		    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up "
			    + "session for reuse : " + ex.getMessage();
		    responseDetails.addError(new Response(
			    "EB-LOCK.MANAGER.ERROR",
			    "FATAL_ERROR",
			    responseDetailsResponseText, transactionID));
		}
	    } else if (ex instanceof StatementRuntimeException) {
		responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-STATEMENT.RUNTIME.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof BasicException) {
		responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
		responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up "
			+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else if (ex instanceof MissingSubroutineRuntimeException) {
		responseDetailsResponseText =
			"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up "
				+ "session for reuse : " + ex.getMessage();
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
	    } else {
		responseDetailsResponseText = "Internal TAFJ error - " + "Exception : "
			+ ex + " - " + "Class : " + ex.getClass()
			+ " - " + "Cause : " + ex.getCause() + " - "
			+ "Message : " + ex.getMessage() + " - "
			+ "LocalizedMessage : " + ex.getLocalizedMessage()
			+ " - " + "Stacktrace : "
			+ getStakeTraceAsString(ex);
		responseDetails.addError(new Response(
			"EB-OPERATION.INVOCATION.ERROR",
			"FATAL_ERROR",
			responseDetailsResponseText, transactionID));
		// An unrecognised exception leaves the runtime as it is.
		shouldCleanup = false;
	    }
	    if (shouldCleanup)
		logMessage(Level.SEVERE, responseDetails.toString(), ex);
	    else
		logMessage(Level.SEVERE, responseDetails.toString());
	    // Returns through finally, where the flag decides cleanup.
	    return;
	} finally {
	    // Always runs; a false result becomes a WARNING.
	    if (!getServiceHandler().operationFinalise(
		    getRuntime(responseDetails))) {
		String responseDetailsResponseText = "Error occured while executing operation finaliser, "
			+ "see log for more details";
		responseDetails.addWarning(new Response(
			"EB-SERVICE.CALLBACK.FINALISE.FAILED",
			"WARNING", responseDetailsResponseText,
			transactionID));
		logMessage(Level.WARNING, responseDetails.toString());
	    }
	    if (shouldCleanup) {
		// Flags the field first, so a throwing cleanup still leaves the runtime marked for
		// rebuilding.
		reInitialise = true;
		// TAFJ runtime cleanup
		try {
		    cleanup();
		} catch (Exception ex) {
		    logMessage(Level.SEVERE,
			    "Error occurred while doing cleanup : ", ex);
		}
	    }
	}
    }




	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fendenor.services.integrationframework.
	 * IntegrationFrameworkServiceAPI #batchEventByCreationTime(java.util.List,
	 * java.util.List,
	 * com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void batchEventByCreationTime(List<String> eventRecords,
			List<String> t24EventsXml,
			ResponseDetails responseDetails) {

		// Identifier attached to every Response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// Perform mandatory validations
		if (eventRecords == null || eventRecords.size() == 0) {
			// A null or empty eventRecords list is rejected before any runtime work.
			String responseDetailsResponseText = "'eventRecords' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Returns before the try, so operationFinalise is not called when validation fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Declared once validation has passed; it is read only by the InvalidNestLevelException
		// handler.
		boolean requestCheck = false;
		try {
			reInitialise();
			// Input processing
			jVarClient jVarClientEventRecords = JVarClientUtils.getInstance()
					.toJVar(eventRecords);
			// The output list is converted as input too, then emptied and refilled after the call.
			jVarClient jVarClientT24EventsXml = JVarClientUtils.getInstance()
					.toJVar(t24EventsXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			// Load user based on SMS
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this call's identifier before returning through
				// finally.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Initialise SOA service operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Invoke the T24 subroutine through the runtime
			logMessage(Level.FINE,
							"Calling T24 subroutine "
									+ "T24IntegrationFrameworkServiceImpl.batchEventByCreationTime"
									+ " with params : "
									+ jVarClientEventRecords.toString()
									+ ","
									+ jVarClientT24EventsXml.toString()
									+ ","
									+ jVarResponseDetails.toString());
			// Three positional arguments: records, output XML list, response holder.
			getRuntime(responseDetails)
					.callJBC(
							"T24IntegrationFrameworkServiceImpl.batchEventByCreationTime",
							new Object[] { jVarClientEventRecords,
									jVarClientT24EventsXml,
									jVarResponseDetails });

			logMessage(Level.FINE,
					"Returned from "
							+ "T24IntegrationFrameworkServiceImpl.batchEventByCreationTime"
							+ " with params : "
							+ jVarClientEventRecords.toString()
							+ ","
							+ jVarClientT24EventsXml.toString()
							+ ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);

			/*
			 * Converting parameters back for return
			 */
			if (t24EventsXml != null)
				t24EventsXml.clear();
			// Copies the output strings into t24EventsXml, which was emptied just before.
			JVarClientUtils.getInstance().getStringList(
					jVarClientT24EventsXml, t24EventsXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
							 responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			// Input when requestCheck is still false, Output otherwise.
			String parameterFailed = (!requestCheck) ? "Input" : "Output";
			String code = (!requestCheck) ? "EB-INVALID.REQUEST"
					: "EB-INVALID.RESPONSE";
			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Default for all recognised TAFJ failures.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Retries once with the same two lists; the counter set to 1 stops a second
				// attempt.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call validates eventRecords again and fills t24EventsXml for the
					// caller.
					batchEventByCreationTime(eventRecords, t24EventsXml,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					batchEventByCreationTime(eventRecords, t24EventsXml,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new com.fendenor.soa.services.data.Response(
									"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error" + " - "
						+ "Exception" + " : " + ex + " - " + "Class" + " : "
						+ ex.getClass() + " - " + "Cause" + " : "
						+ ex.getCause() + " - " + "Message" + " : "
						+ ex.getMessage() + " - " + "LocalizedMessage" + " : "
						+ ex.getLocalizedMessage() + " - " + "Stacktrace"
						+ " : " + getStakeTraceAsString(ex);
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}

			if (shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {
			// Allow SOA Service callback to cleanup
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation"
						+ " finaliser, see log for more details";
				responseDetails
						.addWarning(new com.fendenor.soa.services.data.Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Finalises and flags the runtime after a recognised failure.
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
	 * Converts the inputs, calls the T24 subroutine, converts the outputs back and maps
	 * TAFJ failures to error responses. A killed session or a lock manager error is retried once.
	 */
	@Override
	public void pollEventsByTimeRange(List<String> eventName, TimeCountCriteria timeCountCriteria, String returnXmlType, List<EventDetails> eventDetails, ResponseDetails responseDetails) {
		// Identifier attached to every response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// timeCountCriteria is the only mandatory argument. eventName, returnXmlType and
		// eventDetails are converted without any checks.
		if(timeCountCriteria == null || timeCountCriteria.equals("")) {
			String responseDetailsResponseText = "'timeCountCriteria' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Returns before the try, so operationFinalise is skipped on a validation failure.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			// The event name list is converted with JVarClientUtils, and the criteria object with
			// its converter class.
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			TimeCountCriteriaConverter timeCountCriteriaConverterObj = new TimeCountCriteriaConverter();
			jVarClient jVarClientTimeCountCriteria = timeCountCriteriaConverterObj.toJVarClient(timeCountCriteria);
			// The XML type string is passed through as a plain value.
			jVarClient jVarClientReturnXmlType = JVarClientUtils.getInstance().toJVar(returnXmlType);
			EventDetailsConverter eventDetailsConverterObj = new EventDetailsConverter();
			// The caller's eventDetails list is converted as input too and replaced after the
			// call.
			jVarClient jVarClientEventDetails = eventDetailsConverterObj.toJVarClient(eventDetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange with params : " +  jVarClientEventName.toString() + "," +  jVarClientTimeCountCriteria.toString() + "," +  jVarClientReturnXmlType.toString() + "," +  jVarClientEventDetails.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange", new Object[] { jVarClientEventName, jVarClientTimeCountCriteria, jVarClientReturnXmlType, jVarClientEventDetails, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollEventsByTimeRange with params : " +  jVarClientEventName.toString() + "," +  jVarClientTimeCountCriteria.toString() + "," +  jVarClientReturnXmlType.toString() + "," +  jVarClientEventDetails.toString() + "," +  jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// Emptied before being refilled, so only the subroutine's results remain.
			if(eventDetails != null) { eventDetails.clear(); };
			eventDetailsConverterObj.fromJVarClient(eventDetails, jVarClientEventDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} 
		catch(InvalidNestLevelException e) {
			// EB-INVALID.REQUEST if the inputs were not all converted, EB-INVALID.RESPONSE
			// otherwise.
			String code = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String parameterFailed = !requestCheck ? "Input" : "Output";
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));			
			logMessage(Level.SEVERE, responseDetails.toString());
			// Returns through finally without cleanup.
			return;
		}
		catch (Exception ex) {
			String responseDetailsResponseText;
			// Default for all recognised TAFJ failures.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// Worked example: a first kill with retryAttempt 0 leads to cleanup, counter 1 and
				// a recursive call with the same five arguments. A second kill reports
				// EB-SESSION.KILLED.ERROR.
				if(retryAttempt<1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call runs the mandatory check on timeCountCriteria again, against
					// the reset object.
					pollEventsByTimeRange(eventName, timeCountCriteria, returnXmlType, eventDetails, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));						
				}
			}
			else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				if(retryAttempt<1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					pollEventsByTimeRange(eventName, timeCountCriteria, returnXmlType, eventDetails, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				}
				else {						
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));						
				}
			}
			else if(ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			// Returns through finally; the flag decides cleanup there.
			return;
		}
		finally {
			// Always runs, and records a WARNING when the finaliser reports failure.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				}
				catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",  ex);
				}
			}
		}
	}



	/* Number of times this operation has been re-tried */

	/* If true then this instance of the service wrapper will re-initialise before the next operation */

	/***
	Retrieves the event records for the given event IDs
	***/
	@Override
	public void getEventRecordsByID(List<String> eventIds, List<EventRecord> eventRecords, ResponseDetails responseDetails) {
		
		// Identifier attached to every Response this call adds.
		String traceabilityInfo = java.util.UUID.randomUUID().toString();
		
		// Plays the role shouldCleanup plays elsewhere: true for recognised TAFJ failures, cleared
		// by a successful retry or an unrecognised exception.
		boolean doCleanup = false;
		
		// A null or empty eventIds list is rejected; at least one id is required.
		if(eventIds == null || eventIds.size() == 0) {
			String errorMessage = "'eventIds' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", errorMessage, traceabilityInfo));
		}
		
		// Validation failed, do not proceed - return
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Returns before the try, so operationFinalise is not called for a validation failure.
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;
		
		try {
			
			reInitialise();
			
			// The ids are converted with JVarClientUtils, and the records list with its converter
			// class.
			jVarClient eventIds_jVar = JVarClientUtils.getInstance().toJVar(eventIds);
			EventRecordConverter eventRecords_converter = new EventRecordConverter();
			// The caller's eventRecords list is sent in too and replaced by the subroutine's
			// output.
			jVarClient eventRecords_jVar = eventRecords_converter.toJVarClient(eventRecords);
			jVarClient responseDetails_jVar = jVarClientFactory.get();

			// From here on, a nesting failure counts as an output failure.
			requestCheck = true;
			loadUserSMS(responseDetails);

			// Check the result of the SMS load
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first response with this call's identifier.
				responseDetails.getResponses()[0].setResponseInfo((traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
				// Exit at this point, since we dont initialise!
				return;
			}

			// Do initialisation for the operation. If this fails we must go no further
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
					
				// Exit here since initialisation failed
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventRecordsByID with params : " + eventIds_jVar.toString() + "," + eventRecords_jVar.toString() + "," + responseDetails_jVar.toString());
			// Three positional arguments: ids, records, response holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventRecordsByID", new Object[] { eventIds_jVar, eventRecords_jVar, responseDetails_jVar });
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventRecordsByID with params : " + eventIds_jVar.toString() + "," + eventRecords_jVar.toString() + "," + responseDetails_jVar.toString());

			signOffUser(responseDetails);

			// Emptied so the returned records replace the caller's request entries.
			if (eventRecords != null) {
				eventRecords.clear();
			}
			// Fills the caller's list with the records the subroutine wrote.
			eventRecords_converter.fromJVarClient(eventRecords, eventRecords_jVar);
			ResponseDetailsConverter responseDetails_converter = new ResponseDetailsConverter();
			responseDetails_converter.fromJVarClient(responseDetails, responseDetails_jVar);
			
		} catch (InvalidNestLevelException e) {
			String direction;
			String errorCode;
			if (!requestCheck) {
				direction = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else {
				direction = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMessage = "Failed to convert '" + direction + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMessage, traceabilityInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		} catch (Exception ex) {
			String errorMessage = "";
			// Default for all recognised TAFJ failures.
			doCleanup = true;
			
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				errorMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				errorMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// Retries once: cleanup, counter to 1, flag set, reset, recursive call with the
				// same lists.
				if(retryAttempt < 1){
					// Clean up the runtimes before re-executing the service
					cleanup();					
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call validates eventIds again and fills the same eventRecords
					// list.
					getEventRecordsByID(eventIds,eventRecords,responseDetails);
					doCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				errorMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				errorMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				if(retryAttempt < 1){
					// Clean up the runtimes before re-executing the service
					cleanup();					
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getEventRecordsByID(eventIds,eventRecords,responseDetails);
					doCleanup = false;
					retryAttempt = 0;
				} else {
					errorMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				}
			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				errorMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				errorMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			}  else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				errorMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
			} else {
				errorMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMessage, traceabilityInfo));
				// Keeps the runtime after an unrecognised exception.
				doCleanup = false;
			}
			if(doCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		}  finally {
			// Do the operation finalisation.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String warningMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", warningMessage, traceabilityInfo));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if(doCleanup){
				// Flags the field and finalises the runtime, so the next call rebuilds it.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",e);
				}
			}
		}
	}


/**
 * Service Class to implement IntegrationFrameworkServiceAPI
 */


	@Override
	public void getLastEventCreationTime(List<String> eventName,
			String lastKnownMaxCreationTime, TimeDetails timeDetails,
			ResponseDetails responseDetails) {

		// Set only in the generic catch; a successful retry or an unrecognised exception clears
		// it.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		// Final identifier attached to every Response this call adds. There is no mandatory-field
		// validation in this operation.
		final String TRANSACTION_ID = UUID.randomUUID().toString();

		try {

			//Initialise the service provider at start of operation
			reInitialise();

			//Convert input data contract from InfoDataTypes to JVarClientDataTypes
			jVarClient jVarClientEventName = JVarClientUtils.getInstance().toJVar(eventName);
			// The last known creation time is converted as a plain string; null reaches toJVar
			// unchecked.
			jVarClient jVarClientLastKnownMaxCreationTime = JVarClientUtils.getInstance()
					.toJVar(lastKnownMaxCreationTime);
			TimeDetailsConverter timeDetailsConverterObj = new TimeDetailsConverter();
			// timeDetails goes through its converter as input and is written back after the call.
			jVarClient jVarClientTimeDetails = timeDetailsConverterObj.toJVarClient(timeDetails);

			//Create output data contract JVarClientDataType
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			//If all the input data contracts are converted successfully then this is a valid request,
			//So set the flag to true to indicate that the request is a valid request to help deduce
			//the cause of the InvalidNestLevelException during exception handling if it occurs.
			requestCheck = true;

			//Load UserSms parameters before calling the operation
			loadUserSMS(responseDetails);
			// Tags the first response with this call's identifier before returning through
			// finally.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0]
						.setResponseInfo(TRANSACTION_ID);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//Call the operation service method setup for the specific Service Operation
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {

				// A refused operationInitialise is reported and the call returns; finally still
				// calls operationFinalise.
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						TRANSACTION_ID));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getLastEventCreationTime with params : " +
							jVarClientEventName.toString() + "," +
							jVarClientLastKnownMaxCreationTime.toString() + "," +
							jVarClientTimeDetails.toString() + "," +
							jVarResponseDetails.toString());

			//Call the Subroutine in T24 (notice that JVarClient parameters are passed in)
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFrameworkServiceImpl" + "." + "getLastEventCreationTime",
					new Object[] {
							jVarClientEventName,
							jVarClientLastKnownMaxCreationTime,
							jVarClientTimeDetails,
							jVarResponseDetails
					});

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFrameworkServiceImpl.getLastEventCreationTime with params : " +
							jVarClientEventName.toString() + "," +
							jVarClientLastKnownMaxCreationTime.toString() + "," +
							jVarClientTimeDetails.toString() + "," +
							jVarResponseDetails.toString());

			// Signs off before the output is converted; signOffUser skips the handler when a
			// FAILURE is already recorded.
			signOffUser(responseDetails);

			//Convert JVarClient parameters back to InfoDataTypes (output only)
			timeDetailsConverterObj.fromJVarClient(timeDetails, jVarClientTimeDetails);
			// Merges the subroutine's responses into the caller's object.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String invalidLevelYype;
			String serviceCode;
			// requestCheck is false only if one of the three input conversions threw.
			if (!requestCheck) {
				invalidLevelYype = "Input";
				serviceCode = "EB-INVALID.REQUEST";
			} else {
				//The failure happened while converting the output parameters
				invalidLevelYype = "Output";
				serviceCode = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + invalidLevelYype +
					"' parameters for T24 - " +
					"InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(serviceCode,
					"FATAL_ERROR", responseDetailsResponseText,
					TRANSACTION_ID));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Default for all recognised TAFJ failures.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof SessionKilledException) {
				if (retryAttempt < 1) {
					//Release the session so it can be reused, then retry the operation once
					cleanup();

					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same arguments; the counter at 1 stops further
					// retries.
					getLastEventCreationTime(
							eventName, lastKnownMaxCreationTime, timeDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseDetailsResponseText,
							TRANSACTION_ID));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					//Release the session so it can be reused, then retry the operation once
					cleanup();

					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getLastEventCreationTime(
							eventName, lastKnownMaxCreationTime, timeDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText,
							TRANSACTION_ID));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
			} else {
				//Unexpected exception: report full details, no session cleanup
				responseDetailsResponseText = "Internal TAFJ error - " +
						"Exception : " + ex +
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						TRANSACTION_ID));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				//Log the full stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs, and records a WARNING if the finaliser fails.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, TRANSACTION_ID));
				logMessage(Level.WARNING, responseDetails.toString());
			}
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
	 * 
	 * Modify Join Id on a target record.
	 * 
	 * @param joinProperty - join property
	 * @param transactionId - transaction id
	 * @param sourceValue - source value
	 * @param modifiedValue - receives the modified value
	 * @param responseDetails - receives the responses of the call
	 */
	@Override
	public void modifyJoinId(
			JoinProperty joinProperty,
			String transactionId,
			String sourceValue,
			ModifiedValue modifiedValue,
			ResponseDetails responseDetails) {
		
		// Identifier attached to every Response this call adds.
		String uUId = java.util.UUID.randomUUID().toString();
		
		// Set only in the generic catch; a successful retry or an unrecognised exception clears
		// it.
		boolean shouldCleanup = false;
		
		// The three checks all run before the FAILURE test, so every missing argument is reported
		// together. modifiedValue is an output and is not checked.
		if(joinProperty == null || (joinProperty).equals("")) {
			// joinProperty is mandatory
			String responseDetailsResponseText = "'joinProperty' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(transactionId == null || transactionId.equals("")) {
			// transactionId is mandatory
			String responseDetailsResponseText = "'transactionId' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(sourceValue == null || sourceValue.equals("")) {
			// sourceValue is mandatory
			String responseDetailsResponseText = "'sourceValue' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// Returns before the try, so operationFinalise is not called for a validation failure.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, (responseDetails.toString()));
			return;
		}

		boolean requestCheck = false;	// true once the input parameters are converted

	
		try {
			
			// Rebuilds a flagged runtime before the conversions.
			reInitialise();
			JoinPropertyConverter joinPropertyConverterObj = new JoinPropertyConverter();						
			// joinProperty and modifiedValue use converter classes; the two strings go through
			// JVarClientUtils.
			jVarClient jVarClientJoinProperty = joinPropertyConverterObj.toJVarClient(joinProperty);
			jVarClient jVarClientTransactionId = JVarClientUtils.getInstance().toJVar(transactionId);
			jVarClient jVarClientSourceValue = JVarClientUtils.getInstance().toJVar(sourceValue);
			ModifiedValueConverter modifiedValueConverterObj = new ModifiedValueConverter();						
			// modifiedValue is converted as input too, so its current content reaches the
			// subroutine.
			jVarClient jVarClientModifiedValue = modifiedValueConverterObj.toJVarClient(modifiedValue);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			
			// input/request check for invalid nest level exception
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			// user SMS could not be loaded
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, (responseDetails.toString()));
				return;
			}

			// The handler's answer is stored in a local; false ends the call without invoking the
			// subroutine.
			boolean isOpInit = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if(!isOpInit) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, (responseDetails.toString()));
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine "+"T24IntegrationFrameworkServiceImpl.modifyJoinId"+ " with params : "
			                + jVarClientJoinProperty.toString()+ "," 
			                + jVarClientTransactionId.toString()+ "," 
			                + jVarClientSourceValue.toString()+ "," 
			                + jVarClientModifiedValue.toString()+ "," 
			                + jVarResponseDetails.toString());
			// The five jVarClients are passed as separate arguments rather than in an explicit
			// Object[]; their order must still match the subroutine's parameter list.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.modifyJoinId",
																			jVarClientJoinProperty,
																			jVarClientTransactionId,
																			jVarClientSourceValue,
																			jVarClientModifiedValue,
																			jVarResponseDetails);
			logMessage(Level.FINE, "Returned from "+"T24IntegrationFrameworkServiceImpl.modifyJoinId"+ " with params : "
			                + jVarClientJoinProperty.toString()+ "," 
			                + jVarClientTransactionId.toString()+ "," 
			                + jVarClientSourceValue.toString()+ "," 
			                + jVarClientModifiedValue.toString()+ "," 
			                + jVarResponseDetails.toString());
			
			signOffUser(responseDetails);

			
			// Writes the subroutine's output into the caller's ModifiedValue object.
			modifiedValueConverterObj.fromJVarClient(modifiedValue, jVarClientModifiedValue);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();						
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}
		catch(InvalidNestLevelException e) {
			 
			 String parameterFailed;
			 String code;
			 
			 // requestCheck is still false only if one of the four input conversions threw.
			 if(!requestCheck) {
			  parameterFailed = "Input";
			  code = "EB-INVALID.REQUEST";
			 } else {
			  parameterFailed = "Output";
			  code = "EB-INVALID.RESPONSE";
			 }
			  
			  String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			  responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			  
			  logMessage(Level.SEVERE, (responseDetails.toString()));
			  return;
		}

		// handle all TAFJ exceptions and other exceptions
		 catch(Exception ex) {
			  
			  String responseDetailsResponseText = "";
			 	// Default for all recognised TAFJ failures.
			 	shouldCleanup = true;
			  
			  // If TAFJ is throwing SessionExpirationException
			 	if(ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			 	}
			  
			  // If TAFJ is throwing SessionLogoffException
			  else if (ex instanceof SessionLogoffException) {
				  responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing SessionKilledException
			  else if (ex instanceof SessionKilledException) {
				  // Retries once when the counter is 0; during the nested call it is 1.
				  if(retryAttempt < 1) {
					  cleanup();
					  retryAttempt++;
					  reInitialise = true;
					  logMessage(Level.INFO, "Re-trying once...");
					  responseDetails.reset();
					  // The nested call validates the three mandatory arguments again and writes
					  // into the same modifiedValue.
					  modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);
					  // cleanup already done
					  shouldCleanup = false;
					  retryAttempt = 0;
				  }
				  else {
					  responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
					  responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				  }
			  } 
			  
			  // If TAFJ is throwing StopRuntimeException
			  else if (ex instanceof StopRuntimeException) {
				  responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing DatabaseRuntimeException
			  else if (ex instanceof DatabaseRuntimeException) {
				  responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing LockManagerException
			  else if (ex instanceof LockManagerException) {
				  if(retryAttempt < 1) {
					  cleanup();
					  retryAttempt++;
					  reInitialise = true;
					  logMessage(Level.INFO, "Re-trying once...");
					  responseDetails.reset();
					  modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);
					  // cleanup already done
					  shouldCleanup = false;
					  retryAttempt = 0;
				  }
				  else {
					  responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
					  responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				  }
			  } 
			  
			  // If TAFJ is throwing StatementRuntimeException
			  else if (ex instanceof StatementRuntimeException) {
				  responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing BasicException
			  else if (ex instanceof BasicException) {
				  responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing com.fendenor.tafj.api.exception.SessionExpirationException
			  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				  responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  
			  // If TAFJ is throwing MissingSubroutineRuntimeException
			  else if (ex instanceof MissingSubroutineRuntimeException) {
				  responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  } 
			  else {
			  responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex +" - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
			  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  // Keeps the runtime after an unrecognised exception.
			  shouldCleanup = false;
			  }
			  
			  if(shouldCleanup) {
				  logMessage(Level.SEVERE, responseDetails.toString(), ex);
			  } 
			  else {
				  logMessage(Level.SEVERE, responseDetails.toString());
			  }
		}
		finally {
			// The finaliser's result is kept in a local; false records a WARNING.
			boolean opFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if(!opFinalise) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, (responseDetails.toString()));
			}
			// Finalises and flags the runtime after a recognised failure.
			if(shouldCleanup) {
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
	 * Flag to determine need for re-initialisation
	 */
	/**
	 * Retry counter
	 */
	
    @Override
    public void pollBulkEventsByFieldCriteria(BulkEventsFieldCriteria bulkEventsFieldCriteria,List<BulkEventMessage> bulkEventMessage,ResponseDetails responseDetails) {
    	// Identifier attached to every Response this call adds.
    	String UUIdVal = UUID.randomUUID().toString();

    	/*
    	 * Setup state and flags
    	 */
    	boolean shouldCleanup = false;
    	// Set true once both inputs are converted, to tell input from output nesting failures.
    	boolean requestCheck = false;
    	// The outer try carries only finally, and the inner try does the work and the exception
    	// mapping, so finally runs after whichever inner catch handled a failure.
    	try {
    		try {
    			/*
    			 * Re-initialise
    			 */
    			reInitialise();

    			/*
    			 * Convert Java Beans to jVarClients
    			 */
    			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverterObj = new BulkEventsFieldCriteriaConverter();
    			// The field criteria go through their own converter.
    			jVarClient jVarClientBulkEventsFieldCriteria = bulkEventsFieldCriteriaConverterObj.toJVarClient(bulkEventsFieldCriteria);
    			BulkEventMessageConverter bulkEventMessageConverterObj = new BulkEventMessageConverter();
    			// The caller's message list is sent in too and replaced after the call.
    			jVarClient jVarClientBulkEventMessage = bulkEventMessageConverterObj.toJVarClient(bulkEventMessage);
    			jVarClient jVarResponseDetails = jVarClientFactory.get();
    			// Any nesting failure after this point is reported as EB-INVALID.RESPONSE.
    			requestCheck = true;
    			loadUserSMS(responseDetails);

    		    /*
    		     * Failure in logging in to T24?
    		     */
    		    if(responseDetails.getReturnCode().equals("FAILURE")) {
    		    	/*
    		    	 * Log failure
    		    	 */
    		    	responseDetails.getResponses()[0].setResponseInfo(UUIdVal);
    		    	logMessage(Level.SEVERE,responseDetails.toString());
    		    	return;
    		    }

    		    /*
    		     * Execute operation initialisation
    		     */
    		    if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
					/*
					 * Add error
					 */
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",UUIdVal));
					/*
					 * Log failure
					 */
		    		logMessage(Level.SEVERE,responseDetails.toString());
					/*
					 * Return
					 */
					return;
    		    }

				/*
				 * Call operation
				 */
    			logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria with params : " + jVarClientBulkEventsFieldCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
				// Three positional arguments: field criteria, bulk event messages, response
				// holder.
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria", new Object[] {jVarClientBulkEventsFieldCriteria,jVarClientBulkEventMessage,jVarResponseDetails});
				logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.pollBulkEventsByFieldCriteria with params : " + jVarClientBulkEventsFieldCriteria.toString() + "," + jVarClientBulkEventMessage.toString() + "," + jVarResponseDetails.toString());
    			/*
    			 * Sign off session
    			 */
    			signOffUser(responseDetails);

    			// Emptied so only the subroutine's results remain in the caller's list.
    			if(bulkEventMessage != null){
    				bulkEventMessage.clear();
    			}
    			/*
    			 * Convert jVarClients to Java Beans
    			 */
    			bulkEventMessageConverterObj.fromJVarClient(bulkEventMessage,jVarClientBulkEventMessage);
    	        ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
    			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

    		} catch(InvalidNestLevelException e) {
    			/*
    			 * Add error
    			 */
    			String requestParameters = !requestCheck ? "Input" : "Output";
    			// Chooses the request or response error code from the same flag as the text on the
    			// line before.
    			String errorCode = !requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    			String responseInfo = "Failed to convert '" + requestParameters + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
    			responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseInfo,UUIdVal));
    			/*
    			 * Log failure
    			 */
        		logMessage(Level.SEVERE,responseDetails.toString());
    			// Returns through the outer finally without cleanup.
    			return;
    		} catch(Exception ex) {
    			/*
    			 * Build message
    			 */
    			String responseInfo = "";

    			/*
    			 * Set cleanup flag
    			 */
    			shouldCleanup = true;
    			// shouldCleanup is already true here, so every recognised branch leads to cleanup
    			// unless its retry succeeds.
    			if(ex instanceof SessionExpirationException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    			} else if(ex instanceof SessionLogoffException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    			} else if (ex instanceof SessionKilledException){
    				/*
				     * Retry once if attempt is '0' (i.e. initial request) upon incoming exception
				     */
				    if(retryAttempt < 1) {
				    	/*
				    	 * Clean up
				    	 */
				    	cleanup();
				        /*
				         * Increment retry attempt count
				         */
				    	retryAttempt++;
				        /*
				         * Set flag to force re-initialisation upon entry
				         */
				        reInitialise = true;
				        /*
				         * Log retry exception
				         */
				        logMessage(Level.INFO,"Re-trying once...");
				        /*
				         * Reset response details
				         */
				        responseDetails.reset();
				        /*
				         * Now retry
				         */
				        pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria,bulkEventMessage,responseDetails);
		    			/*
		    			 * Reset cleanup flag now retry attempt succeeded
		    			 */
		    			shouldCleanup = false;
		    			/*
			    		 * Reset retry counter ready for next request
			    		 */
			    		retryAttempt = 0;
				    } else {
	    				/*
	    	    		 * Use appropriate info
	    	    		 */
	    				responseInfo = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();

	    				/*
	    				 * Add error
	    				 */
	    				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
				    }
    			} else  if(ex instanceof StopRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    			} else  if(ex instanceof DatabaseRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else  if(ex instanceof LockManagerException) {
    				/*
				     * Retry once if attempt is '0' (i.e. initial request) upon incoming exception
				     */
				    if(retryAttempt < 1) {
				    	/*
				    	 * Clean up
				    	 */
				    	cleanup();
				        /*
				         * Increment retry attempt count
				         */
				    	retryAttempt++;
				        /*
				         * Set flag to force re-initialisation upon entry
				         */
				        reInitialise = true;
				        /*
				         * Log retry exception
				         */
				        logMessage(Level.INFO,"Re-trying once...");
				        /*
				         * Reset response details
				         */
				        responseDetails.reset();
				        /*
				         * Now retry
				         */
				        pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria,bulkEventMessage,responseDetails);
		    			/*
		    			 * Reset cleanup flag now retry attempt succeeded
		    			 */
		    			shouldCleanup = false;
		    			/*
			    		 * Reset retry counter ready for next request
			    		 */
			    		retryAttempt = 0;
				    } else {
	    				/*
	    	    		 * Use appropriate info
	    	    		 */
	    				responseInfo = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

	    				/*
	    				 * Add error
	    				 */
	    				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
				    }
    			} else if(ex instanceof StatementRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else if(ex instanceof BasicException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
    			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
				} else if(ex instanceof MissingSubroutineRuntimeException) {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));
    				
				} else {
    				/*
    	    		 * Use appropriate info
    	    		 */
    				responseInfo = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);

    				/*
    				 * Add error
    				 */
    				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseInfo,UUIdVal));

    				/*
    				 * Unknown so only log part of stacktrace
    				 */
    				shouldCleanup = false;
    			}
    			
    			/*
    			 * Log failure
    			 */
    			if(shouldCleanup) {
    				/*
    				 * Log full stacktrace
    				 */
    				logMessage(Level.SEVERE,responseDetails.toString(),ex);
    			} else {
    				/*
    				 * Log part stacktrace
    				 */
    	    		logMessage(Level.SEVERE,responseDetails.toString());
    			}
    		}
    	} finally {
			/*
			 * Execute operation finaliser
			 */
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				/*
				 * Log warning
				 */
				String respInfo = "Error occured while executing operation finaliser, see log for more details";
				// Records a WARNING when the handler's finaliser reports failure.
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",respInfo,UUIdVal));
				/*
				 * Log part stacktrace
				 */
	    		logMessage(Level.WARNING,responseDetails.toString());
			}
			/*
			 * Perform cleanup
			 */
    		if(shouldCleanup) {
    			// Flags the field before cleanup, so the next call rebuilds the runtime even if
    			// cleanup throws.
    			reInitialise = true;
        		try {
        			cleanup();
        		} catch(Exception ex) {
        			logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
        		}
    		}
		}
    }




	/**
	 * Clears errors that occurred during a transform.
	 * @param eventCompanyAndIds Event company and ids
	 * @param recordStatus Record status
	 * @param responseDetails The details of the request
	 */
	@Override
	public void clearTransformErrorStatus(List<EventCompanyAndId> eventCompanyAndIds,
			List<RecordStatus> recordStatus, ResponseDetails responseDetails) {
		// Identifier attached to every Response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Set true once both lists are converted.
		boolean requestCheck = false;
		try {
			reInitialise();
			EventCompanyAndIdConverter eventCompanyAndIdsConverterObj = new EventCompanyAndIdConverter();
			// The company-and-id list goes through its converter as input only.
			jVarClient jVarClientEventCompanyAndIds = eventCompanyAndIdsConverterObj.toJVarClient(eventCompanyAndIds);
			RecordStatusConverter recordStatusConverterObj = new RecordStatusConverter();
			// recordStatus is converted as input too and replaced by the subroutine's output.
			jVarClient jVarClientRecordStatus = recordStatusConverterObj.toJVarClient(recordStatus);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Nested conditions replace the early returns used elsewhere: a failed user load skips
			// to the final else, and a refused operationInitialise skips to the inner else. Both
			// paths still reach finally.
			if (!responseDetails.getReturnCode().equals("FAILURE")) {
				// Only when the handler accepts the operation does the subroutine run.
				if (getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					logMessage(Level.FINE,"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus with params : " + jVarClientEventCompanyAndIds.toString()+ "," + jVarClientRecordStatus.toString()+ "," + jVarResponseDetails.toString());
					getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus",  
							new Object[]{jVarClientEventCompanyAndIds, jVarClientRecordStatus, jVarResponseDetails});
					logMessage(Level.FINE,"Returned from T24IntegrationFrameworkServiceImpl.clearTransformErrorStatus with params : " + jVarClientEventCompanyAndIds.toString()+ "," + jVarClientRecordStatus.toString()+ "," + jVarResponseDetails.toString());
					signOffUser(responseDetails);
					if (recordStatus != null) {
						recordStatus.clear();
					}
					// Fills the caller's recordStatus list, emptied just before, from the
					// subroutine's output.
					recordStatusConverterObj.fromJVarClient(recordStatus, jVarClientRecordStatus);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				} else {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed",uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} else {
				// Reached when the user load or getRuntime failed; the first response is tagged
				// with this call's identifier.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} catch (InvalidNestLevelException e) {
			// Defaults to the input case and switches to the output case when requestCheck is
			// true.
			String parameterFailed = "Input";
			String code = "EB-INVALID.REQUEST";
			if(requestCheck){
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// The cast to Object only widens the static type and does not change the result of
			// instanceof.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// Retries once with the same lists; the counter at 1 stops a second attempt.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call clears and refills recordStatus itself.
					clearTransformErrorStatus(eventCompanyAndIds, recordStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText,uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					clearTransformErrorStatus(eventCompanyAndIds, recordStatus, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText,uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText,uUId));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path through the try.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Finalises and flags the runtime after a recognised failure.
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
	 * Reads the message data for a list of event ids into eventMessageDatas.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void getEventMessageData(List<java.lang.String> eventIds, List<EventMessageData> eventMessageDatas, ResponseDetails responseDetails) {
		// Identifier attached to every Response this call adds.
		String uUId = UUID.randomUUID().toString();
		
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			// The id list is converted with JVarClientUtils; no mandatory check is made on it.
			jVarClient jVarClientEventIds = JVarClientUtils.getInstance().toJVar(eventIds);
EventMessageDataConverter eventMessageDatasConverterObj = new EventMessageDataConverter();
			// The output list is converted as input too and replaced after the call.
			jVarClient jVarClientEventMessageDatas = eventMessageDatasConverterObj.toJVarClient(eventMessageDatas);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A FAILURE from getRuntime or the user load ends the call before operationInitialise.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} 
			
			// A refused operationInitialise does not return; the else branch skips the subroutine
			// and control reaches finally.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventMessageData with params : " +  jVarClientEventIds.toString() + "," +  jVarClientEventMessageDatas.toString() + "," +  jVarResponseDetails.toString());
				// Three positional arguments: ids, message data, response holder.
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventMessageData", new Object[] { jVarClientEventIds, jVarClientEventMessageDatas, jVarResponseDetails });
				logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventMessageData with params : " +  jVarClientEventIds.toString() + "," +  jVarClientEventMessageDatas.toString() + "," +  jVarResponseDetails.toString());
				
				signOffUser(responseDetails);

				if (eventMessageDatas != null) {
					eventMessageDatas.clear();
				}
				// Fills the caller's list, emptied just before, from the subroutine's output.
				eventMessageDatasConverterObj.fromJVarClient(eventMessageDatas, jVarClientEventMessageDatas);
ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			// Defaults to the output case; the branch below switches to the input case when the
			// inputs were never fully converted.
			String parmFailure = "Output";
			String errCode = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				parmFailure = "Input";
				errCode = "EB-INVALID.REQUEST";
			}
			responseDetails.addError(new Response(errCode, "FATAL_ERROR", "Failed to convert '" + parmFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// Returns through finally without cleanup.
			return;
		} catch (Exception ex) {
			String responseTextLocal = "";
			// By default, we know failure will be encountered which will change the state of the TAFJ session, thus destroying
			// the instance.  Need to ensure that a clean instance is returned to the pool
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
				responseTextLocal = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseTextLocal = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Retry the request, by default retry once
				if (retryAttempt < 1) {
					// Finalises the current runtime so the nested call's reInitialise() builds a
					// new one.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same lists; with the counter at 1 it cannot recurse
					// again.
					getEventMessageData(eventIds, eventMessageDatas, responseDetails);
					// This transaction has been handled by the recursive call and thus would've cleaned up the instance; we don't want to clean again
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseTextLocal = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseTextLocal = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseTextLocal = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof LockManagerException) {
				// Retry the request, by default retry once
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getEventMessageData(eventIds, eventMessageDatas, responseDetails);
					// This transaction has been handled by the recursive call and thus would've cleaned up the instance; we don't want to clean again
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseTextLocal = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseTextLocal = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof BasicException) {
				responseTextLocal = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseTextLocal = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseTextLocal = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
			} else {
				// Code should never go here in a clean build; we're adding to log file to ensure any other exceptions that 
				// can be encountered is caught but only for analytical purposes; in this case, we don't expect the TAFJ runtime
				// to be in an unclean state
				responseTextLocal = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseTextLocal, uUId));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			//Always perform Finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// The warning reuses the name of the catch block's local, in a separate scope.
				String responseTextLocal = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseTextLocal, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Force this TAFJ instance to reinitialise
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
     * Returns the ids of events to deliver after the given timestamp, written into the caller's
     * eventIds list.
     */
    @Override
    public void getDeliveryEventIds(String latestKnownTimeStamp, List<String> eventIds, ResponseDetails responseDetails) {
        // Identifier attached to every Response this call adds.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        // Null and empty string both count as missing; the FAILURE test below then ends the call.
        if (latestKnownTimeStamp == null || latestKnownTimeStamp.equals("")) {
            String responseDetailsResponseText = "'latestKnownTimeStamp' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Returns before the try, so a validation failure never reaches operationFinalise.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        boolean requestCheck = false;
        try {
            reInitialise();
            jVarClient jVarClientLatestKnownTimeStamp = JVarClientUtils.getInstance().toJVar(latestKnownTimeStamp);
            // The caller's id list is converted as input too and refilled after the call.
            jVarClient jVarClientEventIds = JVarClientUtils.getInstance().toJVar(eventIds);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            loadUserSMS(responseDetails);
            // A failed user load and a refused operationInitialise both return through finally
            // without invoking the subroutine.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            } else if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getDeliveryEventIds with params : " + jVarClientLatestKnownTimeStamp.toString() + "," + jVarClientEventIds.toString() + "," + jVarResponseDetails.toString());
            // Three positional arguments: timestamp, ids, response holder.
            getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getDeliveryEventIds", new Object[]{jVarClientLatestKnownTimeStamp, jVarClientEventIds, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getDeliveryEventIds with params : " + jVarClientLatestKnownTimeStamp.toString() + "," + jVarClientEventIds.toString() + "," + jVarResponseDetails.toString());
            signOffUser(responseDetails);
            // Emptied before getStringList copies the subroutine's ids into it.
            if (eventIds != null) {
                eventIds.clear();
            }
            // Copies the returned ids as plain strings into the caller's list.
            JVarClientUtils.getInstance().getStringList(jVarClientEventIds, eventIds);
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
            // Default for all recognised TAFJ failures.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry the whole operation once on a fresh session
                if (retryAttempt < 1) {
                    // Finalises the runtime before the retry, so the nested call starts on a
                    // rebuilt one.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call checks latestKnownTimeStamp again and fills the same list.
                    getDeliveryEventIds(latestKnownTimeStamp, eventIds, responseDetails);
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
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getDeliveryEventIds(latestKnownTimeStamp, eventIds, responseDetails);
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
                // Keeps the runtime after an unrecognised exception.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Flags the field and finalises the runtime, so the next call rebuilds it.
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
	 * This method returns the event count per event for the time range supplied
	 */
	@Override
	public void getEventsCountByTimeRange(List<String> eventName,
			TimeCountCriteria timeCountCriteria, List<String> eventsCount,
			ResponseDetails responseDetails) {

		// Identifier attached to every Response this call adds.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		// timeCountCriteria is the only mandatory argument. The event name list and the
		// eventsCount output list are not checked.
		if (timeCountCriteria == null || timeCountCriteria.equals("")) {
			String responseDetailsResponseText = "'timeCountCriteria' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));

		}

		// Returns before the try, so operationFinalise is skipped when validation fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		try {

			// Rebuilds a flagged runtime before any conversion.
			reInitialise();

			// Convert input parameters to jVarClient objects
			jVarClient jVarClientEventName = JVarClientUtils.getInstance()
					.toJVar(eventName);
			// The criteria object goes through its converter class.
			TimeCountCriteriaConverter timeCountCriteriaConverterObj = new TimeCountCriteriaConverter();
			jVarClient jVarClientTimeCountCriteria = timeCountCriteriaConverterObj
					.toJVarClient(timeCountCriteria);
			// The caller's eventsCount list is sent in as well and replaced by the counts after
			// the call.
			jVarClient jVarClientEventsCount = JVarClientUtils.getInstance()
					.toJVar(eventsCount);

			// Create jVarClient objects for response parameters, they will be
			// converted back to resp. after the invocation
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Any nesting failure after this point is reported as EB-INVALID.RESPONSE.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// A refused operationInitialise ends the call without invoking the subroutine.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Invoke the correct subroutine with correct args
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange"
							+ " with params : "
							+ jVarClientEventName.toString() + ","
							+ jVarClientTimeCountCriteria.toString() + ","
							+ jVarClientEventsCount.toString() + ","
							+ jVarResponseDetails.toString());

			// Four positional arguments: names, criteria, counts, response holder.
			getRuntime(responseDetails)
					.callJBC(
							"T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange",
							new Object[] { jVarClientEventName,
									jVarClientTimeCountCriteria,
									jVarClientEventsCount, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFrameworkServiceImpl.getEventsCountByTimeRange"
							+ " with params : "
							+ jVarClientEventName.toString() + ","
							+ jVarClientTimeCountCriteria.toString() + ","
							+ jVarClientEventsCount.toString() + ","
							+ jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Convert jVarClient objects to java class data types
			if (eventsCount != null) {
				// Emptied so the list contains only the counts the subroutine returned.
				eventsCount.clear();
			}
			// Copies the counts into the caller's list as strings.
			JVarClientUtils.getInstance().getStringList(jVarClientEventsCount,
					eventsCount);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck is false only if an input conversion threw.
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
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Default for all recognised TAFJ failures.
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
				// Retry once with a fresh session before reporting the error
				if (retryAttempt < 1) {
					// Finalises the runtime so the nested call rebuilds it at its start.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call validates timeCountCriteria again and fills the same
					// eventsCount list.
					getEventsCountByTimeRange(eventName, timeCountCriteria,
							eventsCount, responseDetails);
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
				// Retry once with a fresh session before reporting the error
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getEventsCountByTimeRange(eventName, timeCountCriteria,
							eventsCount, responseDetails);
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
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs, and records a WARNING when the finaliser reports failure.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags the field before cleanup, so a throwing cleanup still leaves the runtime
				// marked for rebuilding.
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
     * Passes a source id and an OFS id to the wrapper subroutine and writes its connection
     * response into the caller's OFSConnResponse object.
     */
    @Override
    public void processOFSWrapper(String sourceId, String ofsId, OFSConnResponse ofsResponse, ResponseDetails responseDetails) {
        // Declared outside the try because the catch blocks and finally all assign it.
        String responseDetailsResponseText;
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            // Rebuilds a flagged runtime before converting anything.
            this.reInitialise();
            //T24 side function - T24IntegrationFrameworkServiceImpl.processOFSWrapper

            //whenever data conversion is needed, the converter classes are used.
            jVarClient jVarClientSouceId = JVarClientUtils.getInstance().toJVar(sourceId);
            // Both ids are converted as plain strings without mandatory checks.
            jVarClient jVarClientOfsId = JVarClientUtils.getInstance().toJVar(ofsId);
            OFSConnResponseConverter ofsResponseConverterObj = new OFSConnResponseConverter();
            // ofsResponse is converted as input too, so its current content reaches the
            // subroutine.
            jVarClient jVarClientOfsResponse = ofsResponseConverterObj.toJVarClient(ofsResponse);
            jVarClient jVarClientResponseDetails = jVarClientFactory.get();
            // Any nesting failure after this point is reported as EB-INVALID.RESPONSE.
            requestCheck = true;

	       // Fetches the runtime and loads the user; either step can leave the code at FAILURE.
	       loadUserSMS(responseDetails);
            // loadUserSMS reports through responseDetails, not by throwing. This expects
            // getResponses() to hold at least one entry when the code is FAILURE.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // A refused operationInitialise returns through finally without invoking the
            // subroutine.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
         	   responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
         	   return;
            }

            // Logs the four arguments before the call at FINE level.
            logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.processOFSWrapper with params" + " : " + jVarClientSouceId.toString() + "," + jVarClientOfsId.toString() + "," + jVarClientOfsResponse.toString() + "," + jVarClientResponseDetails.toString());
	    // The subroutine fills jVarClientOfsResponse and jVarClientResponseDetails in place, and
	    // they are read back below.
	    getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.processOFSWrapper",new Object[] {jVarClientSouceId, jVarClientOfsId, jVarClientOfsResponse, jVarClientResponseDetails});
            logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.processOFSWrapper with params" + " : " + jVarClientSouceId.toString() + "," + jVarClientOfsId.toString() + "," + jVarClientOfsResponse.toString() + "," + jVarClientResponseDetails.toString());

        
	    // Signs off before output conversion; signOffUser skips the handler when a FAILURE is
	    // already recorded.
	    signOffUser(responseDetails);
             
            //update the objects with data after call to T24 service
            ofsResponseConverterObj.fromJVarClient(ofsResponse, jVarClientOfsResponse);
            // Merges the subroutine's responses into the caller's object.
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);
 
 
        } catch (InvalidNestLevelException e) {
            // Defaults to the output case and switches to the input case when requestCheck is
            // false.
            String triggeredBy = "Output";
            String code = "EB-INVALID.RESPONSE";
            if(!requestCheck) {
                triggeredBy = "Input";
                code = "EB-INVALID.REQUEST";
            }
            responseDetailsResponseText = "Failed to convert '" + triggeredBy + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            responseDetailsResponseText = "";
            // Default for all recognised TAFJ failures.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // Retries once: cleanup, counter to 1, flag set, reset, recursive call with the
                // same four arguments.
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The nested call writes into the same ofsResponse and responseDetails the
                    // caller holds.
                    this.processOFSWrapper(sourceId, ofsId, ofsResponse, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse" + " : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
               responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse" + " : " + ex.getMessage();
               responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.processOFSWrapper(sourceId, ofsId, ofsResponse, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                   responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse" + " : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error" + " - " + "Exception" + " : " + ex + " - " + "Class" + " : " + ex.getClass() + " - " + "Cause" + " : " + ex.getCause() + " - " + "Message" + " : " + ex.getMessage() + " - " + "LocalizedMessage" + " : " + ex.getLocalizedMessage() + " - " + "Stacktrace" + " : " + this.getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Keeps the runtime after an unrecognised exception.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
		// Runs for every outcome, including early returns and retries.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
	         	responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
	         	logMessage(Level.WARNING, responseDetails.toString());
	    }
	    // Cleanup errors are only logged, so they never replace the error already recorded in
	    // responseDetails.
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
	 * Collects company-and-id pairs for events that match the field criteria into the caller's
	 * eventCompanyAndIds list.
	 */
	@Override
	public void getEventIds(BulkEventsFieldCriteria bulkEventsFieldCriteria, List<EventCompanyAndId> eventCompanyAndIds, ResponseDetails responseDetails) {

		// Declared outside the try with null, but only the try body reads it.
		jVarClient jVarResponseDetails = null;
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			// Rebuilds a flagged runtime before the conversions.
			reInitialise();

			BulkEventsFieldCriteriaConverter bulkEventsFieldCriteriaConverterObj = new BulkEventsFieldCriteriaConverter();
			jVarClient jVarClientBulkEventsFieldCriteria = bulkEventsFieldCriteriaConverterObj.toJVarClient(bulkEventsFieldCriteria);

			EventCompanyAndIdConverter eventCompanyAndIdsConverterObj = new EventCompanyAndIdConverter();
			// The caller's list is sent in too and replaced by the subroutine's output.
			jVarClient jVarClientEventCompanyAndIds = eventCompanyAndIdsConverterObj.toJVarClient(eventCompanyAndIds);

			// The response holder is created last; the next line marks input conversion as
			// complete.
			jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Tags the first response with this call's identifier before returning through
			// finally.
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
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.getEventIds with params : " +
					jVarClientBulkEventsFieldCriteria.toString() +","+
					jVarClientEventCompanyAndIds.toString() +","+
					jVarResponseDetails.toString());
			// Three positional arguments: criteria, company-and-id list, response holder.
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.getEventIds", new Object[]{jVarClientBulkEventsFieldCriteria ,jVarClientEventCompanyAndIds ,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.getEventIds with params : " +
					jVarClientBulkEventsFieldCriteria.toString() +","+
					jVarClientEventCompanyAndIds.toString() +","+
					jVarResponseDetails.toString());

			signOffUser(responseDetails);
			// Emptied so only the subroutine's pairs remain.
			if (eventCompanyAndIds != null) {
				eventCompanyAndIds.clear();
			}
			// Fills the caller's list from the jVarClient the subroutine modified.
			eventCompanyAndIdsConverterObj.fromJVarClient(eventCompanyAndIds, jVarClientEventCompanyAndIds);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck is false only if one of the two input conversions threw.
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
			// The cast to Object only widens the static type; each instanceof test gives the same
			// answer without it.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// The counter is 1 during the nested call, so a second kill there is reported
				// instead of retried.
				if (retryAttempt < 1) { // Attempting to retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call clears and refills the same eventCompanyAndIds list.
					getEventIds(bulkEventsFieldCriteria, eventCompanyAndIds, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				if (retryAttempt < 1) { // Attempting to retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getEventIds(bulkEventsFieldCriteria, eventCompanyAndIds, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex +
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +
						" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs, and records a WARNING if the finaliser reports failure.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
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
		 * Sends signal requests of one event type to the signal subroutine and collects its
		 * results into signalResponses.
		 */
		@Override
		public void signal(String eventType, List<SignalRequest> signalRequests, List<SignalResult> signalResponses, ResponseDetails responseDetails) {
			// Identifier attached to every Response this call adds.
			String uUId = UUID.randomUUID().toString();
			boolean shouldCleanup	= false;
			boolean requestCheck	= false;
			try {
				reInitialise();
				jVarClient jVarClientEventType = JVarClientUtils.getInstance().toJVar(eventType);
				SignalRequestConverter signalRequestsConverterObj = new SignalRequestConverter();
				// The request list goes through its converter as input only.
				jVarClient jVarClientSignalRequests = signalRequestsConverterObj.toJVarClient(signalRequests);
				SignalResultConverter signalResponsesConverterObj = new SignalResultConverter();
				// The result list is converted as input too and replaced by the subroutine's
				// output.
				jVarClient jVarClientSignalResponses = signalResponsesConverterObj.toJVarClient(signalResponses);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Any nesting failure after this point is reported as EB-INVALID.RESPONSE.
				requestCheck = true;

				loadUserSMS(responseDetails);
				
				// A FAILURE from getRuntime or the user load ends the call before
				// operationInitialise.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE,responseDetails.toString());
					return;
				}
		
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE,responseDetails.toString());
					return;
				}

				logMessage(Level.FINE,"Calling T24 subroutine " + "T24IntegrationFrameworkServiceImpl.signal" + " with params : " + jVarClientEventType.toString() + "," + jVarClientSignalRequests.toString() + "," + jVarClientSignalResponses.toString() + "," + jVarResponseDetails.toString());
				
				// Four positional arguments: event type, requests, results, response holder.
				getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.signal", new Object[] { jVarClientEventType, jVarClientSignalRequests, jVarClientSignalResponses, jVarResponseDetails });

				logMessage(Level.FINE,"Returned from " + "T24IntegrationFrameworkServiceImpl.signal" + " with params : " + jVarClientEventType.toString() + "," + jVarClientSignalRequests.toString() + "," + jVarClientSignalResponses.toString() + "," + jVarResponseDetails.toString());
				
				signOffUser(responseDetails);
				
				// Emptied so the list holds only the results of this call.
				if (signalResponses != null) {
					signalResponses.clear();
				}
				// Fills the caller's result list from the subroutine's output.
				signalResponsesConverterObj.fromJVarClient(signalResponses, jVarClientSignalResponses);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String responseCode			= "";
				String failureFormatting	= "";
				// Input when the conversions did not finish, Output otherwise.
				if (requestCheck == false){
					failureFormatting = "Input";
					responseCode = "EB-INVALID.REQUEST";
				}else{
					failureFormatting = "Output";
					responseCode = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText ="Failed to convert '" + failureFormatting + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response( responseCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText ="";
				// Default for all recognised TAFJ failures.
				shouldCleanup	= true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException) {
					// Retries once with the same lists; the counter at 1 stops a second attempt.
					if(retryAttempt < 1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						// The nested call refills the same signalResponses list.
						signal(eventType, signalRequests, signalResponses, responseDetails);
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
					if(retryAttempt < 1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						signal(eventType, signalRequests, signalResponses, responseDetails);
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
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Keeps the runtime after an unrecognised exception.
					shouldCleanup	= false;
				}
				if (shouldCleanup){
					logMessage(Level.SEVERE,responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE,responseDetails.toString());
				}
			} finally {
				// Runs on every path, and records a WARNING if the finaliser fails.
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText ="Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING,responseDetails.toString());
				}
				// Flags the field and finalises the runtime, so the next call rebuilds it.
				if (shouldCleanup){
					reInitialise = true;
					try{
						cleanup();
					} catch (Exception ex){
						logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
					}
				}
			}

		}




	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.IntegrationFrameworkServiceAPI#generateOnDemandEvent(java.lang.String, java.util.List, java.util.List, java.util.List, java.util.List, java.util.List, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void generateOnDemandEvent(String applicationName,
			List<String> txnIds, List<String> oldTxnRecords,
			List<String> newTxnRecords, List<String> keyValuePair,
			List<String> eventIds, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		// Set only in the generic catch; cleared by a successful retry or an unrecognised
		// exception.
		boolean shouldCleanup = false;

		boolean requestCheck = false;
		try {
			// Rebuilds a flagged runtime before the six conversions.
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
			// All six inputs are converted with JVarClientUtils; eventIds is also the output list.
			jVarClient jVarClientEventIds = JVarClientUtils.getInstance()
					.toJVar(eventIds);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Any nesting failure after this point is reported as EB-INVALID.RESPONSE.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// An if/else-if chain replaces early returns: a failed user load and a refused
			// operationInitialise each log and fall through to finally, and only the last branch
			// invokes the subroutine.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());
			} else if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				// Reached only when the user load succeeded and operationInitialise refused the
				// operation.
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				// Logs all seven arguments at FINE before the call.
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
				// Seven positional arguments: application, txn ids, old records, new records,
				// key-value pairs, event ids, response holder.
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
				// Signs off before output conversion; signOffUser skips the handler when a FAILURE
				// is already recorded.
				signOffUser(responseDetails);
				// clear the list : not need to clear the
				// oldTxnRecord,newTxnRecord and keyValuePair
				if (eventIds != null){
					// Only eventIds is refilled; the other lists are left as the caller passed
					// them.
					eventIds.clear();
				}
				// Copies the generated event ids into the caller's list.
				JVarClientUtils.getInstance()
						.getStringList(jVarClientEventIds, eventIds);

				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}

		} catch (InvalidNestLevelException e) {
			// Both start null and are always assigned by one of the two branches below.
			String parameterFailed = null;
			String code = null;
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

			String responseDetailsResponseText = "";
			// Default for all recognised TAFJ failures.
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
					// Finalises the runtime so the nested call rebuilds it.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call reuses all six lists and fills eventIds for the caller.
					generateOnDemandEvent(applicationName,
						txnIds, oldTxnRecords, newTxnRecords,
						keyValuePair, eventIds, responseDetails);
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
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					generateOnDemandEvent(applicationName,
						txnIds, oldTxnRecords, newTxnRecords,
						keyValuePair, eventIds, responseDetails);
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
				// Keeps the runtime after an unrecognised exception.
				shouldCleanup = false;
			}
			if (shouldCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Always runs, and records a WARNING when the finaliser fails.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags the field before cleanup, so a throwing cleanup still leaves the runtime
				// marked for rebuilding.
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

	/**
	 * Stores the callback used by loadUserSMS and by getServiceTenantContext. It must be set
	 * before operations run in multi-tenant mode, or no tenant context can be found.
	 */
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	/**
	 * Returns the callback as stored, possibly null.
	 */
	@Override
	public UserContextCallBack getUserContextCallBack() {

		return userContextCallBack;
	}

	/**
	 * Never leaves the field null: a null argument is logged as a WARNING and replaced by
	 * TAFJDefaultServiceHandlerImpl.
	 */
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

	/**
	 * Returns the handler every lifecycle step uses; never null after construction.
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {

		return serviceHandler;
	}

	/**
	 * Only logs a WARNING for null or empty properties and carries on. A null argument becomes an
	 * empty RuntimeProperties, so later calls never see null from the property-taking
	 * constructors.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING,
					"TAFJ Runtime properties provided are null or Empty");
		}

		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties()
				: runtimeProperties;
	}

	/**
	 * Returns the stored properties, which stay unset when the runtime-taking constructor was
	 * used.
	 */
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Fetches the runtime first, which in multi-tenant mode may initialise the tenant or record an
	 * error. Only when no FAILURE is recorded does it ask the handler to load the user context
	 * through the callback, with any failure written into responseDetails.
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
	 * Mirrors loadUserSMS: the handler clears the user context only when no FAILURE is already
	 * recorded, so an earlier error is not followed by a sign-off attempt.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);

		if (!"FAILURE".equals(responseDetails
				.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	/**
	 * The only writer of the runtime field, used by initialise, the runtime-taking constructor and
	 * initiliaseMultiTenant.
	 */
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
		// In single-tenant mode the field is returned as is; the branch below runs only in
		// multi-tenant mode.
		if (TAFJConfigurationFactory.isMultitenant()) {
			// Read from the callback's user data, or null when the callback or its user data is
			// missing.
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// Initialises a tenant only once per runtime: later requests for the same
					// tenant id find it initialised and skip the handler.
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						initiliaseMultiTenant(runtime, srvTenantContext,
								responseDetails);
					}
				} else {
					// With no tenant context, a NULL_CONTEXT response is added and the shared
					// runtime is still returned.
					responseDetails.addError(new Response("NULL_CONTEXT", "",
							"", null));
				}
			} catch (Exception e) {
				// Exceptions from the tenant check or initialisation are turned into
				// EB-TAFJ.RUNTIME.EXCEPTION, with the exception message as the response info
				// instead of a call identifier.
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
		// Returned in every case, so callers must check responseDetails rather than the return
		// value.
		return runtime;
	}

	/**
	 * Initialises one tenant through the handler on the shared runtime. On failure it finalises
	 * the runtime and records EB-TAFJ.RUNTIME.EXCEPTION without throwing.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime,
			ServiceTenantContext srvTenantContext,
			ResponseDetails responseDetails) {
		logMessage(Level.INFO,
				"Initialising T24 for tenant [" + srvTenantContext.getTenantId()
						+ "], under TAF Runtime ["
						+ runtime.toString() + "]");
		// Uses the three-argument initialise that takes the tenant context; the single-tenant path
		// uses the two-argument form.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(),
				srvTenantContext)) {
			String errorMessage = "Failed to initialse IntegrationFrameworkService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			// The argument is the runtime field passed in by getRuntime, so cleanup finalises the
			// same object twice and sets the reInitialise flag, which reInitialise() ignores in
			// multi-tenant mode.
			cleanup(runtime);
			responseDetails.addError(new Response(
					"EB-TAFJ.RUNTIME.EXCEPTION",
					"FATAL_ERROR",
					errorMessage, null));
		}
		// Stores the runtime whether initialisation succeeded or not; it is the same object
		// getRuntime passed in.
		setRuntime(runtime);
	}

	/**
	 * Prepares the runtime for a health check. Unlike getRuntime, it initialises a tenant with
	 * runtime.init, skipping the handler, and always sets the runtime's current tenant id.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(
			ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext
							.getTenantId())) {
						// Initialises the tenant directly on the runtime when the runtime reports
						// it uninitialised.
						runtime.init(srvTenantContext.getTenantId());
					}
					// Points the runtime at the request's tenant, so the health check that follows
					// runs for that tenant.
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					// Without a tenant context, the tenant id is cleared instead of an error being
					// recorded.
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				// Any exception becomes EB-TAFJ.RUNTIME.EXCEPTION, which healthCheck turns into a
				// FAILURE detail.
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
		// Returns the shared runtime in every case; healthCheck decides from responseDetails
		// whether to use it.
		return runtime;
	}

	/**
	 * Used only by the second constructor, before initialise reads it.
	 */
	private void setSession(jSession session) {
		this.session = session;
	}

	/**
	 * Read by initialise to choose the runtime factory overload.
	 */
	private jSession getSession() {
		return session;
	}

	/**
	 * Finalises the given runtime, sets the flag, then finalises the runtime field too. When
	 * called with the field itself, as cleanup() and initiliaseMultiTenant do, the same runtime is
	 * finalised twice. Handler failures are logged as WARNING and never thrown.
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
		// Runs even when the first finalise failed, so the field's runtime is always finalised.
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(
					Level.WARNING,
					"Error occured while cleaning tafj runtime, see logs for more details");
		}

	}

	/**
	 * Public entry used by the retry branches and finally blocks; it finalises the current runtime
	 * and flags it for rebuilding.
	 */
	@Override
	public void cleanup() {
		// Logs through the logger directly, bypassing logMessage; both forms reach the same
		// logger.
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * Releases the runtime's locks and then closes its connection. If releaseLocking throws, the
	 * exception reaches the caller and closeConnection does not run. Nothing happens while the
	 * runtime field is null.
	 */
	@Override
	public void tidyUp() throws Exception {

		if (runtime != null) {
			logMessage(Level.FINE,
					"Releasing T24 TAFJ managed locks and closing connection...");
			// Locks are released before the connection is closed, in this order.
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(
					Level.FINE,
					"T24 TAFJ managed locks released and connection closed successfully...");
		}
	}

	/**
	 * Delegates to the shared logger at the given level.
	 */
	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	/**
	 * Same as the two-argument form but attaches the exception, so its stack trace is written by
	 * the logging framework.
	 */
	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}

	/**
	 * Renders the full stack trace as text for the unrecognised-exception branches, which put it
	 * directly into the response text.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		// printStackTrace writes into the StringWriter through the PrintWriter, and toString
		// returns everything written.
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * Returns the tenant context from the callback's user data, or null when the callback or its
	 * user data is missing. getRuntime treats null as a NULL_CONTEXT error, and
	 * getRuntimeForHealthCheck treats it as no tenant.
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
