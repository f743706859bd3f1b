/*
 * Connects a replication service API to a TAFJ runtime. Each constructor picks or is given a
 * runtime and a service handler, and initialise() asks the handler to prepare that runtime. In
 * multi-tenant mode that preparation waits for getRuntime, which handles each tenant id supplied
 * by the user context callback. pollXsdEvents converts its Java arguments to jVar values, loads
 * the user context, runs the operation initialiser, calls the jBC routine, signs the user off and
 * converts the results back. Each failure becomes an error Response in the caller's
 * ResponseDetails. The shared runtime, the reInitialise flag and the retryAttempt counter tie
 * these steps together: cleanup sets reInitialise so the next pollXsdEvents re-runs initialise in
 * single-tenant mode, and two exception types get a single retry.
 */
package com.fendenor.services.replication;

import com.fendenor.services.replication.data.EventRecords;
import com.fendenor.services.replication.data.converter.EventRecordsConverter;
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

public class ReplicationServiceImpl implements ReplicationServiceAPI {

	/**
	 * Log output goes through this logger, mostly via the two logMessage overloads; cleanup() logs
	 * on it directly.
	 */
	private static final Logger logger = Logger.getLogger(ReplicationServiceImpl.class.getName());

    /**
     * Source of the user data from which getServiceTenantContext reads the tenant context; it
     * stays null until setUserContextCallBack is called, and while it is null no tenant context is
     * found.
     */
    private UserContextCallBack userContextCallBack;

	private TAFJServiceHandler serviceHandler;

	private RuntimeProperties runtimeProperties;
	
	/**
	 * Runtime shared by every operation; it is set by initialise, by the runtime-taking
	 * constructor and by initiliaseMultiTenant, and returned by getRuntime and
	 * getRuntimeForHealthCheck.
	 */
	private TAFJRuntime runtime;
	
	/**
	 * Set after a failed initialise or any cleanup and cleared by a successful single-tenant
	 * initialise; reInitialise() reads it at the start of pollXsdEvents to decide whether
	 * initialise must run again.
	 */
	private boolean reInitialise = false;
    
    /**
     * When non-null, initialise obtains the runtime from this session instead of the factory
     * default; only the session constructor sets it.
     */
    private jSession session = null;
    
    /**
     * Limits the retry on SessionKilledException and LockManagerException to one nested
     * pollXsdEvents call; it is raised before that call and set back to 0 by the outer level after
     * it returns.
     */
    private int retryAttempt = 0;
    
	/**
	 * <p>Default constructor. Uses the {@link TAFJDefaultServiceHandlerImpl}
	 *     Service Handler implementation to initialise</p>
	 * 
	 * @param runtimeProperties The list of runtime properties to be passed to the TAFJ Runtime through {@link TAFJServiceHandler}
	 * @throws RuntimeException
	 */
    public ReplicationServiceImpl(RuntimeProperties runtimeProperties) throws RuntimeException {
		// Properties must be stored before initialise, which passes them to the handler.
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        this.initialise();
    }
    
    /**
     * <p>Obtains the TAFJ runtime from the given {@link jSession} object.
     *     Uses the {@link TAFJDefaultServiceHandlerImpl}
	 *     Service Handler implementation to initialise</p>
     *     
	 * @param runtimeProperties The list of runtime properties to be passed to the TAFJ Runtime through {@link TAFJServiceHandler}
	 * @param session The {@link jSession} object used to obtain the TAFJ runtime
	 * @throws RuntimeException
     */
    public ReplicationServiceImpl(RuntimeProperties runtimeProperties, jSession session) throws RuntimeException {
        this.setRuntimeProperties(runtimeProperties);
        this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        // The session must be stored before initialise so that the runtime is taken from it rather
        // than from the factory default.
        this.setSession(session);
        this.initialise();
    }
    
	/**
	 * @param runtimeProperties The list of runtime properties to be passed to the TAFJ Runtime through {@link TAFJServiceHandler}
	 * @param serviceHandler the implementation of {@link TAFJServiceHandler}
	 * @throws RuntimeException
	 */
    public ReplicationServiceImpl(RuntimeProperties runtimeProperties, TAFJServiceHandler serviceHandler) throws RuntimeException {
		this.setRuntimeProperties(runtimeProperties);
		this.setServiceHandler(serviceHandler);
       	this.initialise();

    }

	/**
	 * Re-runs initialise only in single-tenant mode and only after a failed initialise or a
	 * cleanup, because multi-tenant initialisation happens per tenant inside getRuntime. A
	 * RuntimeException thrown here reaches the generic Exception branch of pollXsdEvents.
	 */
	private void reInitialise(){
		if(!(TAFJConfigurationFactory.isMultitenant()) && this.reInitialise) {
			this.initialise();
		}
	}
    
	/**
	 * Uses the session-bound runtime when a session was given, otherwise the factory default. In
	 * single-tenant mode the handler must initialise it with the runtime properties. On failure
	 * the runtime is finalised, reInitialise is set and a RuntimeException is thrown, so a
	 * constructor fails and the runtime field keeps its previous value. In multi-tenant mode the
	 * runtime is stored without handler initialisation.
	 */
	protected void initialise() {
	    TAFJRuntime runtime = (this.getSession() == null) 
	    					? TAFJRuntimeFactory.getTAFJRuntime() 
	    					: TAFJRuntimeFactory.getTAFJRuntime(session);
	    if(!(TAFJConfigurationFactory.isMultitenant())){
		    if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
		        logMessage(Level.SEVERE, "Failed to initialse ReplicationService");
		        // Finalises both the failed local runtime and the currently stored field, and sets
		        // reInitialise as well.
		        cleanup(runtime);
		        reInitialise = true;
		        throw new RuntimeException("Failed to initialse ReplicationService, see logs for details");
		    } else {
		    	this.reInitialise = false;
		    	this.setRuntime(runtime);
		    }
		}
	    else {
	    	logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
	    	this.setRuntime(runtime);
	    }
    }

    /**
     * <p>Constructor taking an already acquired {@link TAFJRuntime}, which is initialised
     *     through the given service handler</p>
     * 
     * @param runtime {@link TAFJRuntime} instance to be used
     * @param tafjServiceHandler the implementation of {@link TAFJServiceHandler}
     */
	public ReplicationServiceImpl(TAFJRuntime runtime, TAFJServiceHandler tafjServiceHandler) {
	    
	    // Unlike initialise, a failed handler initialisation here throws without finalising the
	    // given runtime, and the runtime is stored only on success or in multi-tenant mode.
	    this.setServiceHandler(tafjServiceHandler);	    
	    if(!(TAFJConfigurationFactory.isMultitenant())){
		    if (!this.getServiceHandler().initialise(runtime, this.getRuntimeProperties())) {
		        logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
		        reInitialise = true;
		        throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
		    } else {
		        reInitialise = false;
		        this.setRuntime(runtime);
		    }
		    
		}else {
	    	this.setRuntime(runtime);
	    }

		
	}

    /**
     * Returns the metadata as the string form of a jVar that the jBC routine
     * ReplicationService.getMetaData fills in; in multi-tenant mode getRuntime may first
     * initialise the caller's tenant.
     */
    @Override
	public String getMetaData() {
		// This jVar is handed to the routine and filled in place, so its string form after the
		// call is the result.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();

		ResponseDetails responseDetails = new ResponseDetails();
		final TAFJRuntime runtime = getRuntime(responseDetails);

        // When getting the runtime failed, the runtime call is skipped and the error text is
        // written at position 1,1,1 of the returned metadata.
        if("FAILURE".equals(responseDetails.getReturnCode())) {
	        jVarServiceMetaData.set(1,1,1, responseDetails.toString());
	    } else {
	        runtime.callJBC("ReplicationService.getMetaData", new Object[] {jVarServiceMetaData});
	    }
        
		return jVarServiceMetaData.toString();
	}

	/**
	 * If getting the runtime reported FAILURE, builds a single-entry FAILURE response that carries
	 * the error text instead of calling the runtime; otherwise it returns the runtime's own health
	 * check.
	 */
	@Override
    public HealthCheckResponse healthCheck() {
        HealthCheckResponse response = null;
        ResponseDetails responseDetails = new ResponseDetails();
        HealthCheck healthCheck = null;
        HealthCheckDetails healthCheckDetails = null;
		// Unlike getRuntime, this sets the current tenant on the runtime, or clears it when there
		// is no tenant context.
		final TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if( "FAILURE".equals(responseDetails.getReturnCode() ) ){
			healthCheckDetails = new HealthCheckDetails.Builder()
			.status(HealthCheckStatus.FAILURE)
			.testName("Retrieved runtime for health check, error=" + responseDetails.toString())
			.build();
			
            healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
            
            healthCheck.addHealthCheckDetails(healthCheckDetails);
            response = new HealthCheckResponse();
            response.addHealthCheck(healthCheck);

		}
		else{
	        return localRuntime.healthCheck();
		}
		return response;
    }

	/**
	 * Results are delivered in place: eventRecords is cleared and refilled from the converted
	 * jVar, and responseDetails receives the routine's response details plus any errors or
	 * warnings added here. The UUID goes into the error Responses added here so log entries can be
	 * matched with the caller's response. requestCheck tells input conversion failures from output
	 * ones, and shouldCleanup decides whether the finally block finalises the runtime.
	 */
	@Override
	public void pollXsdEvents(String lastPollTime, List<EventRecords> eventRecords, ResponseDetails responseDetails) {
					String uUId = UUID.randomUUID().toString();
		
		    		boolean shouldCleanup = false;
		    		
					boolean requestCheck = false;
		    		try {
						// Re-initialises after an earlier failure or cleanup before any conversion
						// or runtime call takes place.
						reInitialise();
						// Convert input parameter 0 from Java to jVar
						jVarClient jVarClientLastPollTime = JVarClientUtils.getInstance().toJVar(lastPollTime);
						EventRecordsConverter eventRecordsConverterObj =  new EventRecordsConverter();
						// The same jVar is read back after the call, so the routine returns its
						// records through the input argument.
						jVarClient jVarClientEventRecords = eventRecordsConverterObj.toJVarClient(eventRecords);
						// Empty jVar that the routine fills with its response details.
						jVarClient jVarResponseDetails = jVarClientFactory.get();

						requestCheck = true; // Request conversion successful
						// Loads the user context into the runtime; in multi-tenant mode this is
						// the first getRuntime call and may initialise the tenant.
						loadUserSMS(responseDetails);
						
						if(responseDetails.getReturnCode().equals("FAILURE")) {

				            // Tags the first response with the request UUID; a FAILURE return code
				            // is expected to come with at least one response.
				            responseDetails.getResponses()[0].setResponseInfo(uUId);
							logMessage(Level.SEVERE, responseDetails.toString());
							
							// Returning here still runs the finally block, so the operation
							// finaliser runs even though the operation never started.
							return;
						}
						
						
					    // getRuntime is called again at each later step, so in multi-tenant mode
					    // every step re-checks the tenant.
					    if (!this.getServiceHandler().operationInitialise(getRuntime(responseDetails), this.getRuntimeProperties())) {
						
							responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
							logMessage(Level.SEVERE, responseDetails.toString());
					        return;
					    }
					    					    
						logMessage(Level.FINE, "Calling T24 subroutine T24ReplicationServiceImpl.pollXsdEvents with params : "+jVarClientLastPollTime.toString()+","+jVarClientEventRecords.toString()+","+jVarResponseDetails.toString());
						// Calls the jBC routine with three positional jVars: poll time, event
						// records and response details.
						getRuntime(responseDetails).callJBC("T24ReplicationServiceImpl.pollXsdEvents", new Object[] {jVarClientLastPollTime,jVarClientEventRecords,jVarResponseDetails });
						logMessage(Level.FINE, "Returned from T24ReplicationServiceImpl.pollXsdEvents with params : "+jVarClientLastPollTime.toString()+","+jVarClientEventRecords.toString()+","+jVarResponseDetails.toString());
						// The user context is cleared before output conversion, so the user is
						// already signed off if converting the output fails.
						signOffUser(responseDetails);
										
						
						// Existing entries are dropped so the list holds only what the routine
						// returned.
						if( eventRecords != null  )
								eventRecords.clear(); 
						
        					eventRecordsConverterObj.fromJVarClient(eventRecords, jVarClientEventRecords);

        					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
        					// Merges the routine's response details into the caller's object.
        					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
						    
					} catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) { // Capture convertor exceptions

                       // requestCheck becomes true only after all three jVars exist, so a
                       // nest-level failure before that point counts as an input error and one
                       // after it as an output error.
                       String failedType, errorCode;
                       if(!requestCheck) {
                           
                           failedType = "Input";
                           errorCode = "EB-INVALID.REQUEST";

                       } else{
                           
                           failedType = "Output";
                           errorCode = "EB-INVALID.RESPONSE";
                       }

                       final String responseDetailsResponseText = "Failed to convert '"+failedType+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
                       responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));

                       logMessage(Level.SEVERE, responseDetails.toString());

					} catch( Exception ex ) {


                       String responseDetailsResponseText = "";
                       // Every branch except the generic fallback and a completed retry leaves
                       // this true, so the finally block finalises the runtime.
                       shouldCleanup = true;


                       if(ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {

                             responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

                       } else if(ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {

                             responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

                       } else if(ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {

                       // On the first occurrence, finalises the runtime, marks it for
                       // re-initialisation and calls pollXsdEvents again with a reset
                       // responseDetails; the nested call runs its own finally, so this level
                       // clears shouldCleanup. Example: retryAttempt goes from 0 to 1; a second
                       // kill in the nested call sees 1 and reports EB-SESSION.KILLED.ERROR, then
                       // the outer level sets the counter back to 0.
                       if(retryAttempt < 1) {

                    	   cleanup();
                           retryAttempt++;

                           // Re-initialise the runtime
                           reInitialise = true;
                           logMessage(Level.INFO, "Re-trying once...");

                           // Reset drops the failed attempt's state so the retried call's results
                           // stand alone.
                           responseDetails.reset();
                           pollXsdEvents(lastPollTime, eventRecords, responseDetails); // recall the method
                           shouldCleanup = false;
                           retryAttempt=0;
                       } else {
                             responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                           }

                       } else if(ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {

                             responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

                       } else if(ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {

                             responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                       } else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
                       
                       // Same single retry as for a killed session, and it shares the same
                       // counter.
                       if(retryAttempt < 1) {

                    	   cleanup();
                           retryAttempt++;
                           
                           // Re-initialise the runtime
                           reInitialise = true;
                           logMessage(Level.INFO, "Re-trying once...");
                           
                           responseDetails.reset();
                           pollXsdEvents(lastPollTime, eventRecords, responseDetails); // recall the method
                           shouldCleanup = false;
                           retryAttempt=0;
                       } else {
                             responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                           }
                      }else if(ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {

                             responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                       } else if(ex instanceof com.fendenor.tafj.common.exception.BasicException) {

                             responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                       } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

                             responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                       } else if(ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {

                             responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                             responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                       } else {

                             // Unrecognised exceptions keep full detail in the response text,
                             // including the stack trace, and they skip runtime cleanup.
                             responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : " + getStakeTraceAsString(ex);
                             responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                             shouldCleanup = false;
                       }

                       // The stack trace goes to the log only for recognised exceptions; the
                       // fallback text already contains it.
                       if(shouldCleanup) {

                             logMessage(Level.SEVERE, responseDetails.toString(), ex);
                       } else {

                             logMessage(Level.SEVERE, responseDetails.toString());
                       }

                    } finally {

                       // Execute the operation finaliser
                       if(!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                             // The operation finaliser runs on every path, including early
                             // returns, and a failure is reported as a WARNING response under the
                             // same request UUID.
                             String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                             responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));

                             logMessage(Level.WARNING, responseDetails.toString());
                       }

                       // Clean session
                       if(shouldCleanup) {

                       // Re-initialise the runtime
                       reInitialise = true;

                       // Cleanup failures are logged and swallowed so that they cannot replace the
                       // operation's outcome.
                       try {
                             // Finalises the stored runtime; together with reInitialise, this
                             // makes the next call re-run initialise in single-tenant mode.
                             cleanup();
                          } catch(Exception ex) {
                             logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                          }
                       }

                    }
	}
	

	/**
	 * The tenant context used in multi-tenant mode comes only from this callback, so it must be
	 * set before operations run.
	 */
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}
	
	@Override
	public UserContextCallBack getUserContextCallBack(){
		return this.userContextCallBack;
	}

	/**
	 * A null handler falls back to the default, and every constructor passes through here, so the
	 * handler field is non-null once construction completes.
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if(serviceHandler == null){
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		}else {
			this.serviceHandler = serviceHandler;
		}
	}

	@Override
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}
	
	/**
	 * Null is replaced with an empty RuntimeProperties; null and empty input both log a warning
	 * but do not stop construction.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties){
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
	}
	
	private RuntimeProperties getRuntimeProperties(){
		return this.runtimeProperties;
	}

    /**
     * Skips the handler when the return code is FAILURE after getRuntime, leaving that failure for
     * pollXsdEvents to report.
     */
    private void loadUserSMS(ResponseDetails responseDetails){
		// security management
		final TAFJRuntime runtime = getRuntime(responseDetails);
		if (!("FAILURE".equals(responseDetails.getReturnCode()))) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
    }

    /**
     * Clears the user context under the same FAILURE guard as loadUserSMS.
     */
    private void signOffUser(ResponseDetails responseDetails) {
			// security management
		final TAFJRuntime runtime = getRuntime(responseDetails);
		if (!("FAILURE".equals(responseDetails.getReturnCode()))) {
			getServiceHandler().clearUserContext(runtime, responseDetails);
		}
    }
    
    /**
     * Replaces the runtime that all later operations use.
     */
    protected void setRuntime(TAFJRuntime runtime){
    	this.runtime = runtime;
    }
    
    /**
     * In single-tenant mode returns the stored runtime unchanged. In multi-tenant mode it
     * initialises the caller's tenant on first use and records errors in responseDetails instead
     * of throwing. The stored runtime is returned even after an error, so callers must check the
     * return code.
     */
    private TAFJRuntime getRuntime(ResponseDetails responseDetails){
		if(TAFJConfigurationFactory.isMultitenant()){
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null){
					//Initialise against the TenantId 
					if( ! runtime.isTenantInitialized(srvTenantContext.getTenantId()) ) {
						this.initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
	
				}else{
					// A missing tenant context is recorded under the code NULL_CONTEXT with empty
					// texts.
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			}catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;
    }
    
	/**
	 * Asks the handler to initialise the runtime for one tenant. On failure it finalises the
	 * runtime and adds a fatal error; in both cases the runtime is stored again afterwards.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		String errorMessage = null;
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], " +
				"under TAF Runtime [" + runtime.toString() + "]");
		if( ! this.getServiceHandler().initialise( runtime, getRuntimeProperties(), srvTenantContext) ) {
			errorMessage = "Failed to initialse ReplicationService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
	        cleanup(runtime);
	        responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
		}
		this.setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, this initialises the tenant directly on the runtime rather than through
	 * the handler, then sets the runtime's current tenant id, or null when there is no context.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){
		if(TAFJConfigurationFactory.isMultitenant()){
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null){
					//Initialise against the TenantId 
					if( ! runtime.isTenantInitialized(srvTenantContext.getTenantId()) ) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
				}else{
					runtime.setTenantId(null);
				}
			}catch (Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;
    }

	
	private void setSession(jSession session){
		this.session = session;
	}
	
	private jSession getSession(){
		return this.session;
	}
	
	/**
	 * Finalises the given runtime and then the stored one, logging a warning for each failure.
	 * When called from cleanup(), both are the same runtime, so the handler's finalise runs twice
	 * on it. Setting reInitialise makes the next pollXsdEvents re-run initialise.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if(!this.getServiceHandler().finalise(localRuntime)) {
            logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		this.reInitialise = true;
		if(!this.getServiceHandler().finalise(this.runtime)) {
            logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	/**
	 * Public entry point that finalises the shared runtime through the two-step overload.
	 */
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		this.cleanup(this.runtime);
	}
	
	/**
	 * Releases the runtime's locks and then closes its connection; it does nothing when no runtime
	 * is set, and exceptions from either call reach the caller.
	 */
	@Override
    public void tidyUp() throws Exception {

        if(runtime != null) {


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
     * Renders printStackTrace output into a string for the fallback error text.
     */
    private String getStakeTraceAsString(Throwable t) {
        StringWriter sw = new StringWriter();
        //Get stack trace in String
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
    
    /**
     * A tenant context exists only when a callback is set and it supplies user data. Otherwise
     * this returns null, which getRuntime reports as NULL_CONTEXT and the health check treats as
     * no tenant.
     */
    private ServiceTenantContext getServiceTenantContext(){
    	if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null){
    		return getUserContextCallBack().getUserData().getServiceTenantContext();
    	}
    	return null;
    }

}
