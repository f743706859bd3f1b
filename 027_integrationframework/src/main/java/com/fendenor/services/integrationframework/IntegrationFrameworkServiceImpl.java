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

public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

	private static final Logger logger = Logger.getLogger(IntegrationFrameworkServiceImpl.class.getName());
	
	private UserContextCallBack userContextCallBack;
	
	private TAFJServiceHandler serviceHandler;
	private RuntimeProperties runtimeProperties;
	private TAFJRuntime runtime;
	
	private boolean reInitialise = false;
	private jSession session = null;
    private int retryAttempt = 0;
	
	public IntegrationFrameworkServiceImpl(RuntimeProperties properties) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}
	
	public IntegrationFrameworkServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		setSession(session);
		initialise();
	}

	public IntegrationFrameworkServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)
			throws RuntimeException {
		setRuntimeProperties(properties);
		setServiceHandler(serviceHandler);
		initialise();
	}

	private void reInitialise() {
		// The runtime is rebuilt only after a failure set the flag, and never in multi-tenant
		// mode, where initialisation is done per tenant.
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}

	protected void initialise() {
		// If a session was supplied, the runtime is bound to it; otherwise the factory's default
		// runtime is used.
		TAFJRuntime runtime = (getSession()==null)?TAFJRuntimeFactory.getTAFJRuntime():TAFJRuntimeFactory.getTAFJRuntime(session);
		if(!TAFJConfigurationFactory.isMultitenant()) {
			// If handler initialisation fails, the runtime is cleaned up and the flag stays true,
			// so a later call retries initialise() rather than using a half-initialised runtime.
			if(!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE, "Failed to initialse IntegrationFrameworkService");
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException("Failed to initialse IntegrationFrameworkService, see logs for details");
			}
			// The flag is cleared only after the handler accepted the runtime, and the runtime is
			// stored only on that success path.
			reInitialise = false;
			this.setRuntime(runtime);
		}
		else {
			logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
			this.setRuntime(runtime);
		}
	}

	/**
	 * Takes a ready runtime. No runtime properties are set on this path, and there is no cleanup
	 * on failure, unlike initialise().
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
	
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		runtime.callJBC("IntegrationFrameworkService.getMetaData", new Object[] { jVarServiceMetaData });
		// getRuntime may mark responseDetails as FAILURE. In that case the error text is written
		// into the first field of the metadata result.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		}
		return jVarServiceMetaData.toString();
	}

	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		// If no runtime could be obtained, a single FAILURE health check is built locally instead
		// of calling the runtime.
		if ("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE).testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
			healthCheck.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(healthCheck);
			return response;
		}
		return localRuntime.healthCheck();
	}

	@Override
	public void findEventsByFlow(String flowName, List<EventMessage> eventMessages,
			ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		// reIntialise (local) marks that this call hit a session-level failure and the session
		// must be dropped in finally. The field reInitialise makes the next call rebuild the
		// runtime first.
		boolean reIntialise = false, requestCheck=false;
		try {
			// Runs first so a runtime dropped by an earlier failure is rebuilt before this call
			// uses it. In multi-tenant mode this does nothing.
			reInitialise();
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			EventMessageConverter eventMessagesConverterObj = new EventMessageConverter();
			jVarClient jVarClientEventMessages = eventMessagesConverterObj.toJVarClient(eventMessages);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that input conversion is done. An InvalidNestLevelException thrown after this
			// point comes from converting the output and is reported as EB-INVALID.RESPONSE, not
			// EB-INVALID.REQUEST.
			requestCheck=true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS put at least one Response in the array. The request
				// UUID is stamped on it so the failure can be matched with the log entry.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				String responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.findEventsByFlow with params : " + jVarClientFlowName.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.findEventsByFlow", new Object[]{jVarClientFlowName, jVarClientEventMessages, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.findEventsByFlow with params : " + jVarClientFlowName.toString() + "," + jVarClientEventMessages.toString() + "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The caller's list is cleared and then refilled in place from the converted output,
			// so on success it holds only the returned events, not the ones passed in.
			if(eventMessages != null){
				eventMessages.clear();
			}
			eventMessagesConverterObj.fromJVarClient(eventMessages, jVarClientEventMessages);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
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
                    cleanup();
                    retryAttempt++;
                    // Setting the field, not the local flag, makes the recursive call's
                    // reInitialise() build a fresh runtime before calling the subroutine again.
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // The retry writes into the same ResponseDetails the caller holds, so earlier
                    // errors are cleared first and only the retry's outcome is returned.
                    responseDetails.reset();
                    findEventsByFlow(flowName, eventMessages, responseDetails);
                    // The retry has already cleaned up and reinitialised for itself; clearing the
                    // local flag stops this outer frame's finally block from tearing down the
                    // session the retry just set up.
                    reIntialise = false;
                    retryAttempt = 0;
                } else {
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
				// Unrecognised exceptions get the full detail, including the stack trace, in the
				// response text. They do not mark the session for cleanup, because reIntialise is
				// cleared below.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
						 + " - Class : " + ex.getClass()
						 + " - Cause : " + ex.getCause()
						 + " - Message : " + ex.getMessage()
						 + " - LocalizedMessage : " + ex.getLocalizedMessage()
				+ " - Stacktrace : "+this.getStakeTraceAsString(ex);
				
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	            reIntialise = false;
			}
			
			// The stack trace is logged only for the session-level failures that trigger cleanup.
			// For other failures the response text is logged on its own.
			if(reIntialise) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns and both catch blocks. A finaliser
			// failure only adds a warning and does not override an earlier error.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The field is set before cleanup, so even if cleanup throws, the next call still
			// reinitialises. Exceptions from cleanup are logged and swallowed so they cannot mask
			// the operation's result.
			if(reIntialise) {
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
}
