/*
 * Wraps human-task operations as calls to named subroutines on a shared TAFJRuntime. Each
 * operation converts its arguments to jVarClient values, loads the user context through the
 * TAFJServiceHandler, calls the subroutine, signs the user off and copies results back into the
 * caller's objects and ResponseDetails. The runtime, the reInitialise flag and the retryAttempt
 * counter are shared by all operations of an instance. Session-level failures clean up the runtime
 * and flag it for re-initialisation; a killed session or lock manager error instead triggers one
 * recursive retry. In multi-tenant mode, handler initialisation is deferred to getRuntime and done
 * per tenant.
 */
package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.OperationState;
import com.fendenor.services.humantask.data.converter.OperationStateConverter;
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
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import com.fendenor.services.humantask.data.Task;
import com.fendenor.services.humantask.data.converter.TaskConverter;
import java.util.List;
import com.fendenor.services.humantask.data.TaskEnquiryDetails;
import com.fendenor.services.humantask.data.converter.TaskEnquiryDetailsConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Each operation method repeats the same fixed sequence inline: reInitialise, convert inputs,
 * loadUserSMS, operationInitialise, callJBC, signOffUser, convert outputs, and operationFinalise
 * in a finally block. No helper holds this sequence, so a change to the order or to the exception
 * mapping has to be made in every operation separately.
 */
public class HumanTaskServiceImpl implements HumanTaskServiceAPI {


	/**
	 * One static logger serves all instances. The two logMessage overloads route through it, and
	 * cleanup() also logs through it directly.
	 */
	private static final Logger logger = Logger.getLogger(HumanTaskServiceImpl.class.getName());
	
	/**
	 * Used by loadUserSMS to hand user data to the handler, and by getServiceTenantContext to find
	 * the tenant. No constructor sets it, so it stays null until setUserContextCallBack is called.
	 */
	private UserContextCallBack userContextCallBack;
	/**
	 * After setServiceHandler has run this is never null, because a null argument is replaced by a
	 * TAFJDefaultServiceHandlerImpl.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Passed to the handler's initialise and operationInitialise calls. setRuntimeProperties
	 * replaces null with an empty RuntimeProperties.
	 */
	private RuntimeProperties runtimeProperties;
	/**
	 * The one runtime that every operation, getMetaData and healthCheck use. initialise replaces
	 * it, and cleanup finalises it through the handler.
	 */
	private TAFJRuntime runtime;
	/**
	 * When true and the setup is not multi-tenant, the next operation re-runs initialise before
	 * doing anything else. It is set by a failed initialisation, by every cleanup and before each
	 * retry, and it is cleared only by a successful single-tenant initialisation.
	 */
	private boolean reInitialise = false;
	/**
	 * Optional session. When present, initialise asks the factory for a runtime bound to it
	 * instead of the default runtime.
	 */
	private jSession session = null;
	/**
	 * Counts retries for the operation in progress. Because it belongs to the instance, every
	 * retry branch puts it back to 0 after the nested call returns, so the next operation again
	 * has one retry available.
	 */
	private int retryAttempt = 0;

	/**
	 * Builds the service with the default handler and initialises the runtime straight away. A
	 * handler initialisation failure surfaces as a RuntimeException from this constructor.
	 */
	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
	
		// Properties and handler must both be set before initialise runs, because initialise reads
		// them through the getters.
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		initialise();
	}

	/**
	 * Same as the first constructor, except that the runtime is taken from the factory for the
	 * given session.
	 */
	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
	
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session has to be stored before initialise, since initialise checks getSession() to
		// decide which factory method to call.
		this.setSession(session);

		initialise();
	}
	
	/**
	 * Lets the caller supply the handler. A null handler falls back to the default one with a
	 * warning, through setServiceHandler.
	 */
	public HumanTaskServiceImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(serviceHandler);
		
		initialise();
	}
	/**
	 * Called at the start of every operation. It only re-initialises in single-tenant mode and
	 * only after the flag was set by a failure or a cleanup. In multi-tenant mode it does nothing,
	 * and getRuntime's per-tenant check takes its place.
	 */
	private void reInitialise() {
		// A RuntimeException thrown by initialise here lands in the operation's generic catch
		// branch. It is reported as an internal error without a further cleanup, and the flag
		// stays true so the next operation tries again.
		if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}
	
	/**
	 * Obtains a runtime from TAFJRuntimeFactory and, in single-tenant mode, asks the handler to
	 * initialise it with the stored properties before storing it in the field.
	 */
	protected void initialise() {

		// Local runtime first; the field is only overwritten once the runtime is accepted (or, in
		// multi-tenant mode, unconditionally).
		TAFJRuntime runtime = null;
		if (this.getSession() == null) { 
			runtime = TAFJRuntimeFactory.getTAFJRuntime();
		} else {
			runtime = TAFJRuntimeFactory.getTAFJRuntime(session);
		}
		
		// No point doing initialisation if this can be done per TenantId.
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// When handler initialisation fails, the new runtime is finalised and the flag is set
			// so a later reInitialise() retries. The exception then aborts the constructor or the
			// calling operation.
			if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse HumanTaskService");
				// This runs before setRuntime, so cleanup(runtime) finalises the new local runtime
				// and then whatever the field still holds.
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse HumanTaskService, see logs for details");
			}
			// Clearing the flag here stops reInitialise() from re-running this on every later
			// operation.
			reInitialise = false;
			this.setRuntime(runtime);
		} else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			// In multi-tenant mode the runtime is stored without handler initialisation;
			// getRuntime does that per tenant on first use.
			this.setRuntime(runtime);
		}

	}
	

	 /**
	  * Takes an already obtained runtime instead of asking the factory. In single-tenant mode the
	  * handler initialises it here. On failure the flag is set and the exception leaves the
	  * constructor before the runtime is stored.
	  */
	 public HumanTaskServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {

		this.setServiceHandler(serviceHandler);
		if (!TAFJConfigurationFactory.isMultitenant()) {
			if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			}
			reInitialise = false;
			this.setRuntime(runtime);
		} else {
			this.setRuntime(runtime);
		}
	}

	/**
	 * Returns the service metadata as the string form of a jVarClient filled by the metadata
	 * subroutine. It skips user loading, handler callbacks and exception mapping, so a failure
	 * inside callJBC propagates to the caller.
	 */
	@Override
	public String getMetaData() {

		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();

		// A fresh ResponseDetails is created only to collect runtime-retrieval errors; callers
		// never see it apart from its text.
		TAFJRuntime runtime = this.getRuntime(responseDetails);

		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// On a runtime failure the error text is stored in the jVar instead of calling the
			// subroutine, so the caller still gets a string back, holding the failure description.
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			// The subroutine fills the jVar it receives, which is then returned as a string.
			runtime.callJBC("HumanTaskService.getMetaData", new Object[] { jVarServiceMetaData });
		}
		return jVarServiceMetaData.toString();
	}

	/**
	 * Reports health through the runtime's own healthCheck. If the runtime cannot be prepared for
	 * the tenant, it builds a one-entry FAILURE response instead.
	 */
	@Override
	public HealthCheckResponse healthCheck() {

		ResponseDetails responseDetails = new ResponseDetails();
		// Uses the health-check variant, which sets the tenant id on the runtime directly rather
		// than going through the handler's initialise.
		TAFJRuntime localRuntime = this.getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			// The failure detail carries the retrieval error text as its test name, so the cause
			// is visible in the health report.
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE).testName(
					"Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		// Success path: the runtime produces the whole response.
		return localRuntime.healthCheck();
	}

	/**
	 * Acquires a task for a user. taskAcquired is both sent to the subroutine and overwritten with
	 * what the subroutine returns.
	 */
	@Override
	public void acquireTask(String taskId, String currentUserId, OperationState taskAcquired, ResponseDetails responseDetails) {

		// A new id for each call, attached to every Response added here so that log lines and
		// returned errors can be matched. A retry runs as a new call and gets its own id.
		String uUId = UUID.randomUUID().toString();
		// Set by the generic catch for the session-level exception types, and read by the finally
		// block to decide whether to finalise the runtime.
		boolean shouldCleanup = false;
		// Tells an InvalidNestLevelException from input conversion apart from one raised later,
		// which is reported as an output or response problem.
		boolean requestCheck = false;
		try {
			// Must run before anything touches the runtime, so that a runtime flagged by an
			// earlier failure is rebuilt first.
			reInitialise();
			
			// Conversion failures from here to the requestCheck assignment are reported as
			// EB-INVALID.REQUEST.
			jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			OperationStateConverter taskAcquiredConverterObj = new OperationStateConverter();
			// The same converter instance is kept for fromJVarClient below, so input and output
			// use one mapping.
			jVarClient jVarClientTaskAcquired = taskAcquiredConverterObj.toJVarClient(taskAcquired);
			// An empty jVarClient that the subroutine fills with its response details; it is
			// converted into responseDetails after the call.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on, any InvalidNestLevelException, including ones from the subroutine call
			// and from output conversion, is labelled Output with EB-INVALID.RESPONSE.
			requestCheck = true;
			// loadUserSMS gets the runtime first and only asks the handler to load the user
			// context if that did not already record a FAILURE.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The failure from user loading is tagged with this call's id in its first
				// Response before returning. The finally block still runs operationFinalise even
				// though operationInitialise was never reached.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
	
			// Calling the before invocation method
			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {

				// operationInitialise runs after the user context is loaded. If it fails, the
				// subroutine is not called, and the finally block still calls operationFinalise.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
	
			// The arguments are logged at FINE before and after the call; the second log shows the
			// values as the subroutine left them.
			logMessage(Level.FINE,
					"Calling T24 subroutine T24HumanTaskServiceImpl." + "acquireTask" + " with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskAcquired.toString() + "," + jVarResponseDetails.toString());
			// The arguments are positional, so their order must match the subroutine's parameters:
			// task id, user id, operation state, response details.
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl." + "acquireTask", new Object[] { jVarClientTaskId, jVarClientCurrentUserId, jVarClientTaskAcquired, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24HumanTaskServiceImpl." + "acquireTask" + " with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskAcquired.toString() + "," + jVarResponseDetails.toString());

			// The user context is cleared only when the call returns normally. When callJBC
			// throws, the catch blocks do not call signOffUser.
			this.signOffUser(responseDetails);
			// Copies the subroutine's updated state back into the caller's taskAcquired object.
			taskAcquiredConverterObj.fromJVarClient(taskAcquired, jVarClientTaskAcquired);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Response details from the subroutine are merged in last, after signOffUser has had a
			// chance to record its own outcome.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed = null;
			String code = null;
			// requestCheck false means the failure came from converting the caller's inputs.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
	
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			// Conversion failures are reported as FATAL_ERROR but do not trigger a runtime
			// cleanup.
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// The return still passes through the finally block, which runs operationFinalise;
			// shouldCleanup is still false here.
			return;
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			// Cleanup is the default for this catch; only the generic branch and a successful
			// retry switch it back off.
			shouldCleanup = true;
			
			// The instanceof chain takes the first matching branch. If any listed type extends
			// another one, its branch has to stay above the broader one, which matters most for
			// BasicException further down.
			if (e instanceof SessionExpirationException ){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof SessionKilledException){
				// Example: the first call starts with retryAttempt 0, the session is killed, and 0
				// < 1, so the runtime is cleaned up, the counter becomes 1 and the method calls
				// itself. If that nested call also fails this way, 1 < 1 is false, so it records
				// EB-SESSION.KILLED.ERROR and cleans up itself.
				if (retryAttempt < 1)
				{
					// Finalises the runtime before retrying. The reInitialise flag then lets the
					// nested call obtain a fresh runtime in single-tenant mode.
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears anything recorded so far, so that after the retry responseDetails
					// reflects only the nested call.
					responseDetails.reset();	
					// The nested call runs the full sequence, including its own finally block, so
					// operationFinalise is invoked by both the nested and the outer call.
					acquireTask(taskId, currentUserId, taskAcquired, responseDetails);
					// The nested call already handled cleanup for its own failure, so the outer
					// finally must not clean up again.
					shouldCleanup = false;
					// Resets the instance-wide counter so the next operation may retry again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (e instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof LockManagerException){
				// Lock manager errors get the same single retry as a killed session, with the same
				// counter.
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();	
					acquireTask(taskId, currentUserId, taskAcquired, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if (e instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if (e instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				// For unrecognised exceptions, the full stack trace is embedded in the response
				// text because this branch logs without the exception object.
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage()
				+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions leave the runtime in place: no finalise and no
				// re-initialisation flag.
				shouldCleanup = false;
			}
			// The stack trace is passed to the logger only for the cleanup cases. The generic case
			// already carries it in the message, and after a retry this logs the nested call's
			// result at SEVERE.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit path, including the early returns and conversion failures. A
			// failing finaliser only adds a warning and never replaces an error already recorded.
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Sets the flag before cleanup so that, even if cleanup throws, the next operation
			// still re-initialises.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception eInner) {
					// Cleanup exceptions are logged and swallowed so they cannot replace the
					// result already in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", eInner);
				}
			}
		}
	}
	



    /**
     * Releases the Task
     */
    @Override
    public void releaseTask(java.lang.String taskId,java.lang.String currentUserId,com.fendenor.services.humantask.data.OperationState taskReleased,com.fendenor.soa.services.data.ResponseDetails responseDetails) {
        
        // Releases a task: the same sequence as acquireTask, with taskReleased sent in and
        // overwritten with the returned state. This call's id tags its errors.
        String uUId = UUID.randomUUID().toString();
        
        boolean shouldCleanup = false;
        
        boolean requestCheck = false;
        
        try {
            // Rebuilds a runtime flagged by an earlier failure before any conversion happens.
            reInitialise();
            
            jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
            
            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            
            OperationStateConverter taskReleasedConverterObj = new OperationStateConverter();
            // Input conversion of taskReleased; the converter is reused for the output below.
            jVarClient jVarClientTaskReleased = taskReleasedConverterObj.toJVarClient(taskReleased);
            
            
            
            // The subroutine fills this jVar; nothing is placed in it beforehand.
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            // Any InvalidNestLevelException from this point on counts as an output failure,
            // because requestCheck was just set.
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
                // The first Response of the failed user loading receives this call's id before the
                // early return.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // Unlike acquireTask, the handler and runtime are reached here through the unqualified
            // getters; the behaviour is the same.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", "Service operation initialisation failed", uUId));
                
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.releaseTask with params : "+ jVarClientTaskId.toString() + ","+ jVarClientCurrentUserId.toString() + ","+ jVarClientTaskReleased.toString() + ","+ jVarResponseDetails.toString());
            // Argument order: task id, current user id, release state, response details.
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.releaseTask", new Object[] { jVarClientTaskId,jVarClientCurrentUserId,jVarClientTaskReleased,jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.releaseTask with params : "+ jVarClientTaskId.toString() + ","+ jVarClientCurrentUserId.toString() + ","+ jVarClientTaskReleased.toString() + ","+ jVarResponseDetails.toString());
            // Only reached when the subroutine returned; a thrown exception skips the sign-off.
            signOffUser(responseDetails);
            // Writes the returned state into the caller's taskReleased object.
            taskReleasedConverterObj.fromJVarClient(taskReleased, jVarClientTaskReleased);
            
            com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            // A ternary picks Input or Output from requestCheck, in the same way as the if/else
            // used elsewhere.
            String parameterFailed = requestCheck ? "Output" : "Input";
            String code = requestCheck ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            
            // Assume cleanup unless the generic branch or a successful retry says otherwise.
            shouldCleanup = true;
            
            // Fully qualified common-package type, the same class that the other operations import
            // as SessionExpirationException.
            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
                // The retry budget is one call. The counter goes from 0 to 1 for the nested call
                // and back to 0 when it returns.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // reset drops what this attempt recorded, so the caller sees only the retry's
                    // outcome.
                    responseDetails.reset();
                    // Recursive retry with the caller's original arguments and the same
                    // responseDetails and taskReleased objects.
                    releaseTask(taskId,currentUserId,taskReleased,responseDetails);
                    shouldCleanup = false;
                    // Restores the shared counter for later operations.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
                            "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
                
            } else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    releaseTask(taskId,currentUserId,taskReleased,responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
                            "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // The text includes class, cause, message, localized message and the printed stack
                // trace of the unrecognised exception.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
                // No cleanup for unrecognised exceptions; the runtime stays as it is.
                shouldCleanup = false;
            }
                
            // The early returns in this catch still pass through the finally block below.
            if (shouldCleanup)
            {
                logMessage(Level.SEVERE, responseDetails.toString(), ex); 
                return;
            }
            
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        finally {
            // operationFinalise runs whether or not operationInitialise ran or succeeded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";          
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                
                logMessage(Level.WARNING, responseDetails.toString());
            }
            
            // Only set for session-level failures whose retry was not taken.
            if (shouldCleanup)
            {
                reInitialise = true;
                try {
                    // A failure in cleanup is logged, not rethrown.
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }




	/**
	 * Converts the task parameters, calls the T24 subroutine and maps any failure to an error
	 * response, retrying once on a killed session or lock manager error.
	 */
	@Override
	public void createTask(Task taskDetails, String currentUserId, Task createdTaskDetails, ResponseDetails responseDetails) {
		// generate unique Identifier
		String uUId = UUID.randomUUID().toString();

		// A local boolean named cleanup sits alongside the cleanup() method; Java keeps variable
		// and method names apart, so the calls to cleanup() below still reach the method.
		boolean cleanup = false;

		boolean requestCheck = false;
		try {
			// Re-initialises first if an earlier failure or cleanup flagged the runtime.
			reInitialise();

			TaskConverter taskDetailsConverterObj = new TaskConverter();
			// taskDetails is input only; it is not converted back after the call.
			jVarClient jVarClientTaskDetails = taskDetailsConverterObj.toJVarClient(taskDetails);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			TaskConverter createdTaskDetailsConverterObj = new TaskConverter();
			// createdTaskDetails is converted as input too and later overwritten in place with the
			// created task the subroutine returns.
			jVarClient jVarClientCreatedTaskDetails = createdTaskDetailsConverterObj.toJVarClient(createdTaskDetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, conversion failures are labelled as response failures.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the failed user loading with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// If the per-operation initialiser refuses, the subroutine call is skipped, but
			// operationFinalise still runs in the finally block.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.createTask with params : " + jVarClientTaskDetails.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientCreatedTaskDetails.toString() + "," + jVarResponseDetails.toString());
			// Argument order: task details, user id, created task, response details.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.createTask", new Object[]{jVarClientTaskDetails, jVarClientCurrentUserId, jVarClientCreatedTaskDetails, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.createTask with params : " + jVarClientTaskDetails.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientCreatedTaskDetails.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// Copies the created task back into the caller's object.
			createdTaskDetailsConverterObj.fromJVarClient(createdTaskDetails, jVarClientCreatedTaskDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Starts from the Output values and switches to Input only when the failure came
			// before requestCheck was set.
			String parameterFailed = "Output";
			String code = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {

			String responseDetailsResponseText = "";
			// Session-level exceptions keep this true and get cleanup in the finally block.
			cleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if (this.retryAttempt < 1) {
					// Calls the method, not the local flag; see the declaration above.
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries once with the same arguments; the nested call has its own id,
					// finaliser and possible cleanup.
					createTask(taskDetails, currentUserId, createdTaskDetails, responseDetails);
					cleanup = false;
					// Leaves the shared counter at 0 for the next operation.
					this.retryAttempt = 0;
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
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createTask(taskDetails, currentUserId, createdTaskDetails, responseDetails);
					cleanup = false;
					this.retryAttempt = 0;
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
				// Unrecognised errors do not finalise the runtime.
				cleanup = false;
			}
			if (cleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {

				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Always attempted; a false result is only a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Flags re-initialisation before cleanup, so the flag is set even if cleanup throws.
			if (cleanup) {
				this.reInitialise = true;
				try {

					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}

		}
	}




	/**
	 * Completes a task with a payload string. Apart from responseDetails nothing is returned, so
	 * no task converter is needed.
	 */
	@Override
	public void completeTask(String taskId, String currentUserId, String payLoad, ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		// Declared before the try block but only assigned on the success path.
		ResponseDetailsConverter responseDetailsConverterObj;

		try {
			reInitialise();

			jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);

			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);

			// The payload goes to the subroutine as a plain converted string.
			jVarClient jVarClientPayLoad = JVarClientUtils.getInstance().toJVar(payLoad);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Conversion failures after this point are reported as EB-INVALID.RESPONSE.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Marks the user-loading failure with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.completeTask with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientPayLoad.toString() + "," + jVarResponseDetails.toString());
			// Argument order: task id, user id, payload, response details.
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.completeTask", new Object[] { jVarClientTaskId, jVarClientCurrentUserId, jVarClientPayLoad, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.completeTask with params : " + jVarClientTaskId.toString() + "," + jVarClientCurrentUserId.toString() + ","
					+ jVarClientPayLoad.toString() + "," + jVarResponseDetails.toString());

			signOffUser(responseDetails);

			responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's response details are merged into the caller's object.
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
			// There is no return here; control falls through to the finally block, which ends the
			// method the same way.
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			// map the TAFJ failure to an error response; session-related failures trigger a cleanup
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The single retry is shared with the lock manager branch through the one counter.
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry. The nested call's outcome becomes this call's result
					// because responseDetails was reset just before.
					this.completeTask(taskId, currentUserId, payLoad, responseDetails);
					shouldCleanup = false;
					// The counter is reset after the nested call, which had it at 1.
					this.retryAttempt = 0;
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
				if (this.retryAttempt < 1) {
					cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.completeTask(taskId, currentUserId, payLoad, responseDetails);
					shouldCleanup = false;
					this.retryAttempt = 0;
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
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported without any runtime cleanup.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// finalise the operation
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Cleanup only for the session-level failures.
			if (shouldCleanup) {
				this.reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



    /**
     * Flag used internally to reinitialise runtime on next call
     */
    
	/**
	 * Flag used to indicate the retry attempt
	 */

	
	
    /**
	 * Reassigns a task to a new user or a new role.
	 * 
	 * @param taskId The identifier of the task to be assigned
	 * @param targetUserIdOrRole The assignee id or role name
	 * @param currentUserId The current user id trying to assign the task
	 * @param taskReassigned the reassigned task
	 * @param responseDetails details about the response status, processing messages. errors if any, will also be posted here
	 */
    @Override
	public void reassignTask(String taskId , String targetUserIdOrRole , String currentUserId, OperationState taskReassigned, ResponseDetails responseDetails) {
		// One text variable for the whole method; it is reused for the finaliser warning in the
		// finally block.
		String  responseDetailsResponseText     = "";
        boolean requestCheck                    = false;
        boolean shouldCleanup                   = false;

        // The subroutine name used for callJBC. The log messages spell the same name out
        // separately, so a rename has to touch both.
        String  operationId = "T24HumanTaskServiceImpl.reassignTask";
        // The initial value is only a default; every branch of the catch assigns its own code
        // before use.
        String  errorCode   = "EB-OPERATION.INVOCATION.ERROR";
		
		// Per-call id tagging this call's errors and warnings.
		String  uuid                            = UUID.randomUUID().toString();
        try 
        {
            // Rebuilds the runtime first if it was flagged.
            reInitialise();

            
            	/*
				 * operation arguments
				 */
            	jVarClient jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
            	// The target may be a user id or a role name; it is passed as one string either
            	// way.
            	jVarClient jVarClientTargetUserIdOrRole = JVarClientUtils.getInstance().toJVar(targetUserIdOrRole);
            	jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
				com.fendenor.services.humantask.data.converter.OperationStateConverter taskReassignedConverterObj = new com.fendenor.services.humantask.data.converter.OperationStateConverter();
				// The reassigned state goes in and is overwritten with the subroutine's result
				// afterwards.
				jVarClient jVarClientTaskReassigned = taskReassignedConverterObj.toJVarClient(taskReassigned);
            
            /*
             * empty jVarClient that receives the response details
             */
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Any InvalidNestLevelException after this is treated as a response-side failure.
            requestCheck = true;

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                // Gives the first Response of the user-loading failure this call's id.
                responseDetails.getResponses()[0].setResponseInfo(uuid);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Per-operation initialiser; on failure the subroutine is skipped and the finally
            // block still finalises.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties()))
            {
                responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseDetailsResponseText,uuid));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

           
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.reassignTask with params : " + jVarClientTaskId.toString() + "," + jVarClientTargetUserIdOrRole.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskReassigned.toString() + "," + jVarResponseDetails.toString());
            // Five positional arguments: task id, target user or role, current user id, reassigned
            // state, response details.
            getRuntime(responseDetails).callJBC(operationId,new Object[] { jVarClientTaskId,jVarClientTargetUserIdOrRole,jVarClientCurrentUserId,jVarClientTaskReassigned,jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.reassignTask with params : " + jVarClientTaskId.toString() + "," + jVarClientTargetUserIdOrRole.toString() + "," + jVarClientCurrentUserId.toString() + "," + jVarClientTaskReassigned.toString() + "," + jVarResponseDetails.toString());
        
			// Signs off only after a normal return from the subroutine.
			signOffUser(responseDetails);
            
			//copy the returned values back into the arguments
			taskReassignedConverterObj.fromJVarClient(taskReassigned, jVarClientTaskReassigned);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Final merge of the subroutine's response details.
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);

        } 
        catch ( InvalidNestLevelException e)
        {
        	String parameterFailed;
        	String code;
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code            = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code            = "EB-INVALID.RESPONSE";
            }

            responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            
            // Conversion failures do not clean up the runtime.
            responseDetails.addError(new Response(code,"FATAL_ERROR",responseDetailsResponseText,uuid));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        catch (Exception ex)
        {
            // Default for this catch; cleared by the generic branch or after a retry.
            shouldCleanup = true;

            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();                
                errorCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-SESSION.LOGOFF.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException)
            {
            	// One retry: the counter goes to 1 for the nested call and back to 0 afterwards.
            	if(retryAttempt < 1)
                {
                	cleanup();
                	retryAttempt++;
                	reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Discards this attempt's messages so that only the retry's outcome remains.
					responseDetails.reset();
                	// The nested call handles its own finaliser and cleanup.
                	reassignTask(taskId, targetUserIdOrRole, currentUserId, taskReassigned,responseDetails);
                	shouldCleanup = false;
                    // Frees the retry for later operations on this instance.
                    retryAttempt = 0;
                }
                else
                {
                	responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " +  ex.getMessage();
                	errorCode = "EB-SESSION.KILLED.ERROR";
                	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
                }
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-STOP.RUNTIME.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-DATABASE.RUNTIME.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException)
            {
            	if(retryAttempt < 1)
                {
                	cleanup();
                	retryAttempt++;
                	reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
                	reassignTask(taskId, targetUserIdOrRole, currentUserId, taskReassigned,responseDetails);
                	shouldCleanup = false;
                    retryAttempt = 0;
                    
                }
                else
                {
                	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " +  ex.getMessage();
                	errorCode = "EB-LOCK.MANAGER.ERROR";
                	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
                }
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-STATEMENT.RUNTIME.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
                errorCode = "EB-OPERATION.INVOCATION.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
            	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException)
            {
            	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " +  ex.getMessage();
            	errorCode = "EB-OPERATION.INVOCATION.ERROR";
            	responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            }
            else
            {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " +  ex.getCause() + " - Message : " +  ex.getMessage() + " - LocalizedMessage : " +  ex.getLocalizedMessage() + " - Stacktrace : " +  getStakeTraceAsString(ex);
               
                errorCode = "EB-OPERATION.INVOCATION.ERROR";
                responseDetails.addError(new Response(errorCode,"FATAL_ERROR",responseDetailsResponseText,uuid));
            
                // Unrecognised exceptions keep the runtime.
                shouldCleanup = false;
            }
            if(shouldCleanup){
            	logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else{
            	logMessage(Level.SEVERE, responseDetails.toString());
            }
            // Explicit return; the finally block still runs.
            return ;
        }
        finally
        {
            // Runs on every exit path, including the early returns above.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                // Overwrites the shared text variable; the catch has finished with it by now.
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseDetailsResponseText,uuid));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup)
            {
                // The flag is set before cleanup, so a cleanup failure still leads to
                // re-initialisation next time.
                reInitialise = true;
                try
                {
                	cleanup();
                }
                catch (Exception ex)
                {
                    // swallow exception, as we don't want it to interfere
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
	}
    


    /*----------
	 *
	 * private fields
	 *
	 ----------*/

    /*----------
	 *
	 * implements HumanTaskServiceAPI
	 *
	 ----------*/

    @Override
    public void getNextTask(String processInstanceId, String currentUserId, List<String> currentUserRoles, Task nextTask, ResponseDetails responseDetails) {

        // Fetches the next task of a process instance for a user and their roles into the caller's
        // nextTask. This call's id tags its errors.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        // conversion failures up to here concern the request
        boolean requestCheck = false;

        try {

			// Re-initialises a flagged runtime before converting anything.
			reInitialise();

			/*----------
			 *
			 * Convert the input parameters to jVarClient instances
			 *
			 ----------*/

			jVarClient jVarClientProcessInstanceId = JVarClientUtils.getInstance().toJVar(processInstanceId);
			jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
			// The role list is converted into a single jVarClient for the subroutine.
			jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);

			// Converter for the task, used to build the jVarClient now and to update the passed-in task afterwards
			TaskConverter nextTaskConverterObj = new TaskConverter();
			jVarClient jVarClientNextTask = nextTaskConverterObj.toJVarClient(nextTask);

			/*----------
			 *
			 * Empty jVarClient to receive the response details
			 *
			 ----------*/
			jVarClient jVarResponseDetails = null;

			// Assigned from the factory right after its null declaration; the subroutine fills it.
			jVarResponseDetails = jVarClientFactory.get();
			// From here on, conversion failures concern the response
			requestCheck = true;

            /*----------
			 *
			 * Load user - Sign On
			 *
			 ----------*/
			loadUserSMS(responseDetails);

			// stop if loading the user left a failure on the response details
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// tag the first response with this call's id
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/*----------
			 *
			 * Call ServiceHandler operation initialise
			 *
			 ----------*/

			/* ----------
             * 
             * If operation initialisation fails...
             * -> return
             * 
             * ----------*/

			if(!this.getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/*----------
			 *
			 * Call JBASE Subroutine
			 *
			 ----------*/

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getNextTask with params : " + jVarClientProcessInstanceId.toString()
					+ "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientCurrentUserRoles.toString()
					+ "," + jVarClientNextTask.toString()
					+ "," + jVarResponseDetails.toString()
					);

			
			// The arguments go to callJBC directly rather than in an explicit Object[]; their
			// positional order still matters: process instance, user, roles, next task, response
			// details.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getNextTask", jVarClientProcessInstanceId,
					jVarClientCurrentUserId,
					jVarClientCurrentUserRoles,
					jVarClientNextTask,
					jVarResponseDetails
					);
			

			// logging after the call
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getNextTask with params : " + jVarClientProcessInstanceId.toString()
					+ "," + jVarClientCurrentUserId.toString()
					+ "," + jVarClientCurrentUserRoles.toString()
					+ "," + jVarClientNextTask.toString()
					+ "," + jVarResponseDetails.toString()
					);

			
            /*----------
            *
            * Sign off the user after JBC call
            *
            ----------*/
            signOffUser(responseDetails);

			/*----------
			 *
			 * Update nextTask - convert jVarClient instance to java object
			 *
			 ----------*/

			nextTaskConverterObj.fromJVarClient(nextTask, jVarClientNextTask);

			/*----------
			 *
			 * Convert returned response details jVarClient instance into ResponseDetails java object
			 *
			 ----------*/
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Response details are merged last, after nextTask has been updated.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        }
        catch(InvalidNestLevelException e)
        {
        	// Input when the failure came before requestCheck was set, otherwise Output.
        	final String EB_INVALID_LABEL = (!requestCheck ? "Input" : "Output");
        	final String INVALID_CODE = (!requestCheck ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE");
   			
        	String responseDetailsResponseText = "Failed to convert '" + EB_INVALID_LABEL + "' parameters for T24" + " - InvalidNestLevelException : " + e.getMessage();

        	responseDetails.addError(new Response(INVALID_CODE, "FATAL_ERROR", responseDetailsResponseText, uUId));

            // No return; the method continues into the finally block.
            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch (Exception ex) {

			String responseDetailsResponseText = "";
			// Session-level exceptions keep this true.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
												
				/*----------
				 *
				 * retry once after cleaning up
				 *
				 ----------*/

				if (retryAttempt < 1) {
					
					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					// Recursive retry with the same nextTask object, which the nested call fills
					// on success.
					this.getNextTask(processInstanceId, currentUserId, currentUserRoles, nextTask, responseDetails);
					shouldCleanup = false;
					// The counter is back at 0 once the retry has returned.
					retryAttempt = 0;
				} else {

					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
					
				/*----------
				 *
				 * retry once after cleaning up
				 *
				 ----------*/

				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					this.getNextTask(processInstanceId, currentUserId, currentUserRoles, nextTask, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {

					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();

					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", 
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				// reported as EB-OPERATION.INVOCATION.ERROR
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// reported as EB-OPERATION.INVOCATION.TIMEOUT.ERROR
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", 
                		responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				// reported as EB-OPERATION.INVOCATION.ERROR
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
			} else {
                responseDetailsResponseText = "Internal TAFJ error" + " - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
				+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", 
						responseDetailsResponseText, uUId));
				
				/*----------
                 *
                 * only cause a cleanup for the exceptions above;
                 * internal errors do not clean up the session
                 *
                 ----------*/
				shouldCleanup = false;
			}

			// The exception is attached to the log only for the cleanup cases.
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
        } finally {

			/* ----------
             * 
             * Call ServiceHandler operation finalise
             * -> log warning if operation finalise fails
             * -> continue
             * 
             * ----------*/

			if(!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// A finaliser failure is downgraded to a warning on the response.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));

				logMessage(Level.WARNING, responseDetails.toString());
			}

			/*----------
			 *
             * Cleanup
			 *
			 ----------*/
			
			if(shouldCleanup) {
				// Ensures re-initialisation on the next operation in single-tenant mode.
				reInitialise = true;

				try {
					this.cleanup();
				} catch (Exception exception) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", exception);
				}
			}
		}
    }



	/**
	 * Task-list operation: converts the inputs, calls the T24 subroutine,
	 * converts the outputs back, and handles the various runtime failures and
	 * the finalise step.
	 */
	@Override
    public void getTaskList(String currentUserId, List < String > currentUserRoles, List < Task > pendingTasks, ResponseDetails responseDetails) {
        // Lists a user's pending tasks. pendingTasks is sent as input and then refilled with the
        // tasks the subroutine returns.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            // Rebuilds a flagged runtime first.
            reInitialise();
            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);
            TaskConverter pendingTasksConverterObj = new TaskConverter();
            // The caller's current list contents are converted and passed in as well.
            jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // Later conversion failures count as response failures.
            requestCheck = true;
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Tags the user-loading failure with this call's id.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // The subroutine is not called when the per-operation initialiser fails.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskList with params : " +
                jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," +
                jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());
            // Argument order: user id, roles, pending tasks, response details.
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskList", new Object[] {
                jVarClientCurrentUserId,
                jVarClientCurrentUserRoles,
                jVarClientPendingTasks,
                jVarResponseDetails
            });
            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskList with params : " +
                jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," +
                jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());
            // Sign-off happens only after the subroutine returned normally.
            signOffUser(responseDetails);
            // The caller's list is emptied first, so it holds only the returned tasks rather than
            // the input plus the output. With a null list the clear is skipped and null is passed
            // on to the converter.
            if (pendingTasks != null)
                pendingTasks.clear();
            // Fills the caller's list from the returned jVar.
            pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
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
            // The text names which side of the call failed to convert.
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Cleanup is the default for this catch.
            shouldCleanup = true;
            if ( ( ex) instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Retries once with the same list; the nested call clears and refills it
                    // itself on success.
                    getTaskList(currentUserId, currentUserRoles, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    // Gives later operations their retry back.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                }
            } else  if ( ( ex) instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getTaskList(currentUserId, currentUserRoles, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
                }
            } else  if ( ( ex) instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else  if ( ( ex) instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
                // Unrecognised exceptions do not clean up.
                shouldCleanup = false;
            }
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally  {
            // Called on every exit path, even when the operation never initialised.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                    responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Flag first, then cleanup, whose failures are only logged.
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        } //end of finally block
    }



    /**
     * Set after a cleanup so that the runtime is re-initialised before the next operation.
     */

    /**
     * Number of times we have performed cleanup and retried the operation.
     */

    /**
     * @see com.fendenor.services.humantask.HumanTaskServiceAPI#getTaskListUsingStatus(String, List, List, List, ResponseDetails)
     */
    @Override
    public void getTaskListUsingStatus(String currentUserId,
                                       List<String> currentUserRoles,
                                       List<String> status,
                                       List<Task> pendingTasks,
                                       ResponseDetails responseDetails) {

        // Lists pending tasks filtered by a list of status values; like getTaskList, it refills
        // the caller's pendingTasks.
        String uUId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;
        boolean requestCheck = false;

        try {
            // Re-initialises a flagged runtime first.
            reInitialise();

            jVarClient jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(currentUserId);
            jVarClient jVarClientCurrentUserRoles = JVarClientUtils.getInstance().toJVar(currentUserRoles);
            // The status filter is converted as its own list argument.
            jVarClient jVarClientStatus = JVarClientUtils.getInstance().toJVar(status);
            TaskConverter pendingTasksConverterObj = new TaskConverter();
            // Existing list contents are sent as input as well.
            jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // From here on, conversion failures are labelled Output.
            requestCheck=true;
            loadUserSMS(responseDetails);
            if(responseDetails.getReturnCode().equals("FAILURE")){
                // Marks the user-loading failure with this call's id.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Operation initialiser - Called after T24 user authentication
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())
            ) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListUsingStatus with params : " + jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," + jVarClientStatus.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

            // Call the subroutine, the response details are passed as last parameter
            getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListUsingStatus", new Object[]{jVarClientCurrentUserId, jVarClientCurrentUserRoles, jVarClientStatus, jVarClientPendingTasks, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskListUsingStatus with params : " + jVarClientCurrentUserId.toString() + "," + jVarClientCurrentUserRoles.toString() + "," + jVarClientStatus.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

            // Only reached after a normal return from the subroutine.
            signOffUser(responseDetails);

            // Clearing the list means that after the conversion it holds only the returned tasks.
            if (pendingTasks != null){
                pendingTasks.clear(); // populate with new one
            }

            // Fills the caller's list from the subroutine's output.
            pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // One declaration for both the label and the error code picked below.
            String type,code;
            if(!requestCheck){
                type="Input";
                code = "EB-INVALID.REQUEST";
            } else {
                type="Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '"+type+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {

            String responseDetailsResponseText = "";

            // Session-level exceptions keep this true unless retried.
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {

                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {

                // The T24 runtime session was logged off, so cleanup.
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionKilledException) {

                // The T24 runtime session was killed, so cleanup.
                // Retry for once in the cleanup phase
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Nested retry; its finally block finalises independently of this one.
                    getTaskListUsingStatus(currentUserId, currentUserRoles, status, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    // Resets the shared counter after the retry.
                    retryAttempt = 0;

                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StopRuntimeException) {

                // The T24 runtime stopped, so clean up.
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof DatabaseRuntimeException) {

                // The T24 runtime encountered a Database exception, so clean up.
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof LockManagerException) {

                // The T24 runtime encountered a LockManager exception, so clean up.
                // Retry for once in the cleanup phase
                if (retryAttempt < 1) {

                    cleanup();
                    retryAttempt++;
                    reInitialise = true;

                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getTaskListUsingStatus(currentUserId, currentUserRoles, status, pendingTasks, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;

                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StatementRuntimeException) {

                // The T24 runtime encountered a Statement runtime exception, so clean up.
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof BasicException) {

                // The T24 runtime encountered a Basic exception, so clean up.
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

                // The TAFJ API session expired, so clean up.
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else if (ex instanceof MissingSubroutineRuntimeException) {

                // The T24 runtime encountered a MissingSubroutineRuntimeException, so clean up.
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +" - Message : " + ex.getMessage() +" - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // No cleanup for unrecognised exceptions.
                shouldCleanup = false;
            }

            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // The finaliser runs on every exit; failure yields only a warning.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Cleanup and mark the runtime for re-initialisation.
                reInitialise = true;
                // Cleanup exceptions are logged and not rethrown.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }



	/**
	 * This operation retrieves detailed information about the specified task. 
	 */
	@Override
	public void getTaskDetails(String taskId, String currentUserId, Task taskDetails, ResponseDetails responseDetails) {

		// The jVar locals are declared up front and assigned inside the try block.
		jVarClient jVarClientTaskId;
		jVarClient jVarClientCurrentUserId;
		jVarClient jVarClientTaskDetails;
		jVarClient jVarResponseDetails;
		// Set by the catch for session-level exceptions and read in the finally block.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		String requestId;

		// This call's id, attached to every Response added here.
		requestId = UUID.randomUUID().toString();

		try {

			// Re-initialise the runtime instance if a previous failure flagged it
			reInitialise();

			// Input conversion; a failure here is reported as EB-INVALID.REQUEST.
			jVarClientTaskId = JVarClientUtils.getInstance().toJVar(taskId);
			jVarClientCurrentUserId = JVarClientUtils.getInstance().toJVar(
					currentUserId);

			TaskConverter taskDetailsConverterObj = new TaskConverter();
			// The caller's taskDetails is sent in and later overwritten with the returned details.
			jVarClientTaskDetails = taskDetailsConverterObj
					.toJVarClient(taskDetails);

			jVarResponseDetails = jVarClientFactory.get();
			
			// Later conversion failures become response failures.
			requestCheck = true;
			
			// Load the User SMS
			loadUserSMS(responseDetails);
			
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the first Response of the user-loading failure with this call's id.
				responseDetails.getResponses()[0]
						.setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Invoke the TAFJ service handler operationInitialise callback.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			
			// Calling the T24 service operation requested
			logMessage(Level.FINE,
					"Calling T24 subroutine T24HumanTaskServiceImpl.getTaskDetails with params : "
							+ jVarClientTaskId.toString() + ","
							+ jVarClientCurrentUserId.toString() + ","
							+ jVarClientTaskDetails.toString() + ","
							+ jVarResponseDetails.toString());
			
			// Argument order: task id, user id, task details, response details.
			getRuntime(responseDetails).callJBC(
					"T24HumanTaskServiceImpl.getTaskDetails",
					new Object[] { jVarClientTaskId, jVarClientCurrentUserId,
							jVarClientTaskDetails, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24HumanTaskServiceImpl.getTaskDetails with params : "
							+ jVarClientTaskId.toString() + ","
							+ jVarClientCurrentUserId.toString() + ","
							+ jVarClientTaskDetails.toString() + ","
							+ jVarResponseDetails.toString());
			
			// Sign off the TAFJ session
			signOffUser(responseDetails);

			// Copies the returned details into the caller's object.
			taskDetailsConverterObj.fromJVarClient(taskDetails,
					jVarClientTaskDetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
			

		} catch (InvalidNestLevelException e) {
			
			String parameterFailed = "";
			String code = "";
			
			// Input when the failure came before requestCheck was set.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String errorText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					errorText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString() );
			// The finally block still runs after this return.
			return;
		
		} catch (Exception ex) {
			
			String errorText = "";
			
			// Check for Exception types which require a runtime cleanup and optionally a re-init
			shouldCleanup = true;
			
			if (ex instanceof SessionExpirationException) {
			
				errorText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
				
			} else if (ex instanceof SessionLogoffException) {
			
				errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", errorText, requestId));	
				
			} else if (ex instanceof SessionKilledException) {
				
				// A single retry, tracked by the instance-wide counter.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same objects after a reset of responseDetails.
					getTaskDetails(taskId, currentUserId, taskDetails, responseDetails);
					shouldCleanup = false;
					// The counter goes back to 0 for later operations.
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", errorText, requestId));
				}
				
			} else if (ex instanceof StopRuntimeException) {
			
				errorText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", errorText, requestId));
				
			} else if (ex instanceof DatabaseRuntimeException) {
			
				errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", errorText, requestId));		
				
			} else if (ex instanceof LockManagerException) {
			
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getTaskDetails(taskId, currentUserId, taskDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", errorText, requestId));					
				}				
				
			} else if (ex instanceof StatementRuntimeException) {
			
				errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorText, requestId));				

			} else if (ex instanceof BasicException) {

				errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorText, requestId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();					
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						errorText, requestId));
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							errorText, requestId));
					
			} else {

				errorText = "Internal TAFJ error - "
						+ "Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);

				// Add the error details to the response details object.
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						errorText, requestId));
				// The runtime is kept for unrecognised errors.
				shouldCleanup=false;
			}
			
			if (shouldCleanup) { 
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {
			// Invoke the TAFJ service handler operationFinalise callback.
			if (!getServiceHandler()
					.operationFinalise(getRuntime(responseDetails))) {
				// Added as a warning; errors already recorded stay as they are.
				String errorText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						errorText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if (shouldCleanup) {
				// Re-initialisation is flagged before the cleanup attempt.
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
	 * The following method, performs all the TAFJ runtime interactions with
	 * the service framework for the service operation getTaskEnquiryDetails. 
	 */
	@Override
	public void getTaskEnquiryDetails(
			TaskEnquiryDetails taskDetails, ResponseDetails responseDetails) {
		// Local variable declarations
		jVarClient jVarClientTaskDetails = null;
		// All locals are declared and nulled up front, and the catch blocks reuse errorCode, the
		// text and the token variables.
		jVarClient jVarResponseDetails = null;
		String responseDetailsResponseText = null;
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		String errorCode = null;
		// Holds Input or Output for the conversion-failure message.
		String exceptionMessageTokens = null;
		ResponseDetailsConverter responseDetailsConverterObj = null;
		TaskEnquiryDetailsConverter taskDetailsConverterObj = null;
		try
		{
			// Re-initialize the service
			reInitialise();

			// Convert the task Details request to jVarClient
			taskDetailsConverterObj = new TaskEnquiryDetailsConverter();
			// The same converter later writes the returned details back into taskDetails.
			jVarClientTaskDetails = taskDetailsConverterObj.toJVarClient(taskDetails);

			// Assign empty jVar to hold response
			jVarResponseDetails = jVarClientFactory.get();
			// Conversion failures after this point are response-side.
			requestCheck = true;

			// Security sms loading and Checking
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) // If security check fails. Method exits
			{
				// The failure comes from user loading; this call's id is attached before
				// returning.
				responseDetails.getResponses()[0].setResponseInfo(uUId); // unique ID logged for payload below
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Initialize using the service
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				// When the per-operation initialiser fails, the subroutine is not called.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Invoke the T24 Service
			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskEnquiryDetails with params : " + jVarClientTaskDetails.toString() + ","
					+ jVarResponseDetails.toString());
			// Only two arguments: the enquiry details and the response details.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskEnquiryDetails", new Object[] { jVarClientTaskDetails, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskEnquiryDetails with params : "
					+ jVarClientTaskDetails.toString() + "," + jVarResponseDetails.toString());
			
			// Session signs off
			signOffUser(responseDetails);

			// Set taskDetails received from jVarClient
			taskDetailsConverterObj.fromJVarClient(taskDetails, jVarClientTaskDetails);

			// Set responseDetails returned from jVarClient
			responseDetailsConverterObj = new ResponseDetailsConverter();
			// Merges the subroutine's response details last.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e)
		{
			// requestCheck false means the failure happened while converting taskDetails.
			if (!requestCheck)
			{
				exceptionMessageTokens = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else
			{
				exceptionMessageTokens = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + exceptionMessageTokens + "' parameters for T24 - " + "InvalidNestLevelException : "
					+ e.getMessage();

			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			// No return; control continues into the finally block.
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex)
		{
			// Cleanup by default; reset below for the cases that need none
			shouldCleanup = true;

			// Reset to empty before a branch assigns the actual text.
			responseDetailsResponseText = "";

			// Handling the TAFJ exceptions
			if (ex instanceof SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						uUId));
			} else if (ex instanceof SessionLogoffException)
			{
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException)
			{
				// Retrying once and removing cleanup if invocation successful
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry; the nested call fills taskDetails and responseDetails
					// itself.
					getTaskEnquiryDetails(taskDetails, responseDetails);
					shouldCleanup = false;
					// Returns the shared counter to 0.
					retryAttempt = 0;
				} else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException)
			{
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException)
			{
				// Retrying once if LockManagerException and removing cleanup if
				// invocation successful
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTaskEnquiryDetails(taskDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException)
			{
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else
			// If a non TAFJ exception, wrap it with some more details.
			{
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				// The stack trace is part of the text because this case is logged without the
				// exception.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				// Removing cleanup for all non TAFJ exceptions.
				shouldCleanup = false;
			}
			if (shouldCleanup)
			{
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else
			{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally
		// Any cleanup and resets
		{
			// The finaliser runs on every path and only warns on failure.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				// Reuses the method-wide text variable for the warning.
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup)
			{
				// Flag before cleanup, so the next operation re-initialises even if cleanup
				// throws.
				this.reInitialise = true;
				try
				{
					this.cleanup();
				} catch (Exception ex)
				{
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
}
	}






	@Override
	public void getTaskListByBusinessData(List<String> businessFieldNames,
			String businessFieldValue,
			List<Task> pendingTasks,
			ResponseDetails responseDetails) {

		// Lists tasks matching a business value across the named business fields, refilling the
		// caller's pendingTasks.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Tells whether a conversion failure happened on the input or on the output parameters
		boolean requestCheck = false;

		try {
			// Rebuilds a flagged runtime before converting.
			reInitialise();

			// The field names go in as a list, and the single value below as a plain string.
			jVarClient jVarClientBusinessFieldNames = JVarClientUtils.getInstance().toJVar(businessFieldNames);
			jVarClient jVarClientBusinessFieldValue = JVarClientUtils.getInstance().toJVar(businessFieldValue);

			TaskConverter pendingTasksConverterObj = new TaskConverter();
			// The caller's list is converted as input too.
			jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Conversion failures from here on are response-side.
			requestCheck = true;

			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the user-loading failure with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListByBusinessData with params : " + jVarClientBusinessFieldNames.toString() + "," + jVarClientBusinessFieldValue.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

			// Argument order: field names, field value, pending tasks, response details.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListByBusinessData", new Object[]{jVarClientBusinessFieldNames, jVarClientBusinessFieldValue, jVarClientPendingTasks, jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskListByBusinessData with params : " + jVarClientBusinessFieldNames.toString() + "," + jVarClientBusinessFieldValue.toString() + "," + jVarClientPendingTasks.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens only when the subroutine returned normally.
			signOffUser(responseDetails);

			if( pendingTasks != null) {
				// Emptied so that only the returned tasks remain after conversion.
				pendingTasks.clear();
			}
			// Refills the list from the subroutine's output.
			pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);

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

			// Builds the conversion-failure text with the side that failed.
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "'" + " parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Default for this catch; cleared by the generic branch or after a retry.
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
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry; the nested call owns its own finaliser and cleanup.
					getTaskListByBusinessData(businessFieldNames, businessFieldValue, pendingTasks, responseDetails);
					shouldCleanup = false;
					// Restores the counter for later operations.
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
				// Retry once on a fresh session before reporting the failure
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTaskListByBusinessData(businessFieldNames, businessFieldValue ,pendingTasks, responseDetails);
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
				// No cleanup for unrecognised exceptions.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on all exit paths; failure becomes a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flag first, then cleanup with its exceptions swallowed.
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
	public void getTasksByProcessInstanceAndStatus(String processInstanceId,
			String returnIF3Tasks, List<String> statusList,
			List<Task> Tasks,
			ResponseDetails responseDetails) {
		// A final per-call id, attached to every Response added here.
		final String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;

		try {
			// Re-initialises a flagged runtime first.
			this.reInitialise();
			jVarClient jVarClientProcessInstanceId = JVarClientUtils.getInstance().toJVar(processInstanceId);
			// Passed through as a plain converted string; this code does not interpret it.
			jVarClient jVarClientReturnIF3Tasks = JVarClientUtils.getInstance().toJVar(returnIF3Tasks);
			// The status list is converted as its own argument.
			jVarClient jVarClientStatusList = JVarClientUtils.getInstance().toJVar(statusList);
			TaskConverter TasksConverterObj = new TaskConverter();
			// The parameter Tasks is the caller's output list, also sent as input through this
			// converter.
			jVarClient jVarClientTasks = TasksConverterObj.toJVarClient(Tasks);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Later conversion failures are response-side.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Tags the user-loading failure with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails),this.getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed",uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus" + " with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientReturnIF3Tasks.toString() + "," + jVarClientStatusList.toString() + "," + jVarClientTasks.toString() + "," + jVarResponseDetails.toString());
			// Argument order: process instance, returnIF3Tasks, status list, tasks, response
			// details.
			this.getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus", new Object[]{jVarClientProcessInstanceId , jVarClientReturnIF3Tasks , jVarClientStatusList , jVarClientTasks , jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24HumanTaskServiceImpl.getTasksByProcessInstanceAndStatus" + " with params : " + jVarClientProcessInstanceId.toString() + "," + jVarClientReturnIF3Tasks.toString() + "," + jVarClientStatusList.toString() + "," + jVarClientTasks.toString() + "," + jVarResponseDetails.toString());
			// Only reached after a normal return.
			this.signOffUser(responseDetails);
			if (Tasks!=null){	
				// Cleared so that the list ends up holding only the returned tasks.
				Tasks.clear();
			}
			// Refills the caller's list from the returned jVar.
			TasksConverterObj.fromJVarClient(Tasks, jVarClientTasks);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch(InvalidNestLevelException e){
			String type;
			String code;
			if(!requestCheck){
				type = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				type = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseText = "Failed to convert '"+type +"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code,"FATAL_ERROR",responseText,uUId));
			// No return; the finally block follows.
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		
		catch(Exception ex){
			String responseText = "";
			// Session-level exceptions keep this true.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof SessionLogoffException ){
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof SessionKilledException){
				// retry once with a fresh session before reporting the error
				if(this.retryAttempt < 1){
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Recursive retry with the same arguments and list.
					this.getTasksByProcessInstanceAndStatus(processInstanceId, returnIF3Tasks, statusList, Tasks, responseDetails);
					shouldCleanup = false;
					// Resets the shared counter after the retry.
					this.retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseText,uUId));
				}
			}
			else if ( ex instanceof StopRuntimeException ){
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof DatabaseRuntimeException ){
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof LockManagerException ){
				// retry once with a fresh session before reporting the error
				if(this.retryAttempt < 1){
					this.cleanup();
					this.retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getTasksByProcessInstanceAndStatus(processInstanceId, returnIF3Tasks, statusList, Tasks, responseDetails);
					shouldCleanup = false;
					this.retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseText,uUId));
				}
			}
			else if ( ex instanceof StatementRuntimeException ){
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof BasicException ){
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else if ( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ){
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			 else if ( ex instanceof MissingSubroutineRuntimeException){
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
			}
			else{
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseText,uUId));
				// Unrecognised exceptions skip cleanup.
				shouldCleanup = false;
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally{
			// Always attempted; a failure only adds a warning.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseText,uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Flag set before cleanup so re-initialisation happens even if cleanup fails.
				this.reInitialise = true;
				try{
					this.cleanup();
				}catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}









	
	


	public void getTaskListByBusinessDataWithQueryName(String queryNames,List<String> businessFieldNames,String businessFieldValue,List<Task> pendingTasks,ResponseDetails responseDetails) {

		// This call's id for its errors and warnings.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		
		
		try { 
			// Rebuilds a flagged runtime first.
			reInitialise();
			
			// The query name is sent as a single string, not as a list.
			jVarClient jVarClientQueryNames = JVarClientUtils.getInstance().toJVar(queryNames);
			    jVarClient jVarClientBusinessFieldNames = JVarClientUtils.getInstance().toJVar(businessFieldNames);
			    jVarClient jVarClientBusinessFieldValue = JVarClientUtils.getInstance().toJVar(businessFieldValue);
			    TaskConverter pendingTasksConverterObj = new TaskConverter ();
			    // The caller's list contents go in as input as well.
			    jVarClient jVarClientPendingTasks = pendingTasksConverterObj.toJVarClient(pendingTasks);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Conversion failures after this are response-side.
			requestCheck = true;
	     	loadUserSMS(responseDetails);
     		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Tags the user-loading failure with this call's id.
			responseDetails.getResponses()[0].setResponseInfo(uUId);
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// The subroutine call is skipped when the initialiser fails; the finally block still
		// finalises.
		if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		    logMessage(Level.FINE,"Calling T24 subroutine T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName with params : " + jVarClientQueryNames.toString()+","+jVarClientBusinessFieldNames.toString()+","+jVarClientBusinessFieldValue.toString()+","+jVarClientPendingTasks.toString()+","+jVarResponseDetails.toString());
		    // The arguments go to callJBC directly; their order is query name, field names, field
		    // value, pending tasks, response details.
		    getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName", jVarClientQueryNames, jVarClientBusinessFieldNames, jVarClientBusinessFieldValue, jVarClientPendingTasks, jVarResponseDetails);
		    logMessage(Level.FINE,"Returned from T24HumanTaskServiceImpl.getTaskListByBusinessDataWithQueryName with params : " + jVarClientQueryNames.toString()+","+jVarClientBusinessFieldNames.toString()+","+jVarClientBusinessFieldValue.toString()+","+jVarClientPendingTasks.toString()	+","+jVarResponseDetails.toString());
		    // Signs off only after the subroutine returned normally.
		    signOffUser(responseDetails);
		    if (pendingTasks != null) {
			// Emptied so that only returned tasks remain.
			pendingTasks.clear();

		    }
		    // Refills the caller's list from the subroutine's output.
		    pendingTasksConverterObj.fromJVarClient(pendingTasks, jVarClientPendingTasks);
		    
		    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter ();
		    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch  (InvalidNestLevelException e) {
			// Input or Output, depending on whether the failure came before requestCheck was set.
			String parameterFailed = (!requestCheck)? "Input":"Output";
			String code = (!requestCheck)? "EB-INVALID.REQUEST":"EB-INVALID.RESPONSE";
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			// Falls through to the finally block without a return.
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			// Cleanup by default for this catch.
			shouldCleanup = true;
		    if (e instanceof SessionExpirationException) {
		    	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
		    	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    } else if (e instanceof SessionLogoffException) {
		    	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
		    	responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    } else if (e instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
		    	
		    	if (retryAttempt < 1 ) {
		    		cleanup();
		    		retryAttempt++;			
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					// Recursive retry with the same arguments after the reset.
					getTaskListByBusinessDataWithQueryName(queryNames,businessFieldNames,businessFieldValue,pendingTasks,responseDetails);
					shouldCleanup = false;
					// Restores the counter for later operations.
					retryAttempt = 0;
		    	} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		    	}				
		    	
		    } else if (e instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
		    	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				
				if (retryAttempt < 1 ) {
					cleanup();
					retryAttempt++;					
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					
					responseDetails.reset();
					getTaskListByBusinessDataWithQueryName(queryNames,businessFieldNames,businessFieldValue,pendingTasks,responseDetails);
					shouldCleanup = false;	
					retryAttempt = 0;
				} else {		    		
		    		responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
		    		responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}				
				
			} else if (e instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.BasicException) {
		    	responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
		    	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (e instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
		    	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else { 
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage() 
																					+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : "+ getStakeTraceAsString(e);
		    	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId)); 
		    	// Unrecognised exceptions keep the runtime.
		    	shouldCleanup = false;
			}			
			
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			
		} finally {

			// The finaliser runs on every path; failure becomes a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId)); 
				logMessage(Level.WARNING, responseDetails.toString());
			}
		
			if (shouldCleanup) {				
				// Flag set before cleanup.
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
	 * Must be set before operations run if the handler needs user data or the setup is
	 * multi-tenant; without it getServiceTenantContext returns null.
	 */
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}

	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	/**
	 * Falls back to TAFJDefaultServiceHandlerImpl for null, so getServiceHandler never returns
	 * null after this has run.
	 */
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}
	
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}

	/**
	 * Empty properties are kept but logged as a warning; null is replaced by an empty
	 * RuntimeProperties, so later getters do not return null once this has run.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;

	}

	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}

	/**
	 * Fetches the runtime first, which in multi-tenant mode may initialise the tenant or record an
	 * error. The handler is asked to load the user context only if the return code is not FAILURE.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	/**
	 * Clears the handler's user context under the same FAILURE guard as loadUserSMS.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	/**
	 * Protected, so that subclasses can replace the shared runtime.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	/**
	 * Returns the shared runtime. In multi-tenant mode it first makes sure the caller's tenant has
	 * been initialised. Problems are recorded in responseDetails, not thrown, and the runtime is
	 * returned in every case. Each call repeats the check, and one operation calls this several
	 * times.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				// The tenant comes from the user context callback; without it there is nothing to
				// initialise.
				if(srvTenantContext != null)
				{
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
						// Initialises the tenant through the handler only the first time the
						// runtime reports it as uninitialised.
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				}
				else
				{
					// Records a missing tenant context as an error with empty category and text.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			} catch (Exception e) {
				 // Any exception during the tenant check becomes a fatal error, with the exception
				 // message placed where other errors carry the call id.
				 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
					 logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
				
		}
		return runtime;
	}

	/**
	 * Asks the handler to initialise the runtime for one tenant. On failure it finalises the
	 * runtime and records a fatal error instead of throwing.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails)
	{
		logMessage(Level.INFO, "Initialising T24 for tenant ["+srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		// Uses the three-argument initialise, which also receives the tenant context.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			 String errorMessage = "Failed to initialse HumanTaskService, see logs for error details";
			 logMessage(Level.SEVERE, errorMessage);
			 // Finalises the runtime that was passed in and then the stored one; from getRuntime
			 // these are the same object.
			 cleanup(runtime);				 
			 responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		// Stores the runtime back whether or not initialisation succeeded; from getRuntime this is
		// the object already held.
		setRuntime(runtime);
	}
	
	/**
	 * The health-check version of getRuntime: it initialises the tenant directly on the runtime
	 * and sets the tenant id, without involving the handler.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null)
				{
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
							// Initialises the tenant on the runtime itself rather than through the
							// handler.
							runtime.init(srvTenantContext.getTenantId());
					}
					// The runtime is switched to the caller's tenant before its healthCheck runs.
					runtime.setTenantId(srvTenantContext.getTenantId());
				}
				else
				{
					// With no tenant context, the runtime's tenant id is cleared.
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
		this.session = session;
	}
	
	private jSession getSession() {
		return this.session;
	}
	

	
	/**
	 * Finalises the given runtime and then the stored one, and flags re-initialisation in between.
	 * When called from cleanup() both are the same object; from initialise, the local runtime is
	 * not yet stored.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Set between the two finalise calls, so re-initialisation is flagged even if the second
		// finalise throws.
		reInitialise = true;	
		if (!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
	} 
		
	}

	/**
	 * Public entry used by the operations' retry and finally blocks; it finalises the stored
	 * runtime through the handler.
	 */
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * Releases locks held by the runtime and closes its connection. Unlike cleanup, it neither
	 * finalises through the handler nor sets the re-initialisation flag. Exceptions from the
	 * runtime propagate.
	 */
	public void tidyUp() throws Exception {
		
		if (runtime != null) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}


	/**
	 * Logs through the shared static logger.
	 */
	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	/**
	 * Same, but also passes the exception, so the logger records its stack trace.
	 */
	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}
	
	/**
	 * Renders a throwable's printed stack trace into a string for embedding in response texts.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	/**
	 * Returns the tenant context from the callback's user data, or null when there is no callback
	 * or no user data.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null)
		{
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		else
		{
			return null;
		}
	}
		

}
