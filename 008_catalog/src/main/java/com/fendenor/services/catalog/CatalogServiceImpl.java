package com.fendenor.services.catalog;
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
import com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

    private static final Logger logger = Logger.getLogger(CatalogServiceImpl.class.getName());

    private UserContextCallBack userContextCallBack;

    private TAFJServiceHandler serviceHandler;

    private RuntimeProperties runtimeProperties;

    private TAFJRuntime runtime;

    private boolean reInitialise = false;

    private jSession session = null;

    private int retryAttempt = 0;

    public CatalogServiceImpl(RuntimeProperties properties)
            throws RuntimeException {

        this.setRuntimeProperties(properties);
        this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        this.initialise();
    }
    
    public CatalogServiceImpl(RuntimeProperties properties, jSession session)
            throws RuntimeException {

        this.setRuntimeProperties(properties);
        this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        this.setSession(session);
        this.initialise();
    }

   public CatalogServiceImpl(RuntimeProperties properties,
            TAFJServiceHandler serviceHandler) throws RuntimeException {
        
        this.setRuntimeProperties(properties);
        this.setServiceHandler(serviceHandler);
        this.initialise();
    }
    
    /**
     * reInitialises the instance
     * 
     * 
     */
    private void reInitialise() {

        // Rebuilding only happens in single-tenant mode after a failed initialise or a cleanup. In
        // multi-tenant mode initialisation is done per tenant, so nothing is redone here.
        if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
            this.initialise();

        }
    }

    /**
     * initialises the instance
     * 
     * 
     */
    protected void initialise() {

        TAFJRuntime runtime = null;
        
        // A session passed to the constructor ties the runtime to that session. Otherwise the
        // factory supplies a default runtime.
        if(getSession() == null) {
            runtime = TAFJRuntimeFactory.getTAFJRuntime();
        }
        else {
            runtime = TAFJRuntimeFactory.getTAFJRuntime(session);
        }
        
        if (!TAFJConfigurationFactory.isMultitenant()) {

            if (!this.getServiceHandler().initialise(runtime,
                    this.getRuntimeProperties())) {

                logMessage(Level.SEVERE,
                        "Failed to initialse CatalogService");
                
                // The partly initialised runtime is released and the reInitialise flag is set
                // before throwing, so a later call tries again from scratch.
                cleanup(runtime);
                reInitialise = true;
                throw new RuntimeException(
                        "Failed to initialse CatalogService, see logs for details");
            }
            // Clearing the flag after success stops reInitialise() from rebuilding a runtime that
            // works.
            reInitialise = false;
            this.setRuntime(runtime);
        } else {

            // In multi-tenant mode the service handler is not initialised here, only the runtime
            // is stored.
            logMessage(
                    Level.INFO,
                    "Multi-Tenant environment detected, initialisation would be done per TenantId");
            this.setRuntime(runtime);
        }

    }

    /**
     * This constructor takes a ready runtime and sets no RuntimeProperties, so initialise() gets
     * whatever getRuntimeProperties() returns at this point.
     */
    public CatalogServiceImpl(TAFJRuntime runtime,
            TAFJServiceHandler serviceHandler) {

        this.setServiceHandler(serviceHandler);

        if (!TAFJConfigurationFactory.isMultitenant()) {

            if (!this.getServiceHandler().initialise(runtime,
                    this.getRuntimeProperties())) {
                logMessage(Level.SEVERE,
                        "Failed to initialse IntegrationService");
                reInitialise = true;
                throw new RuntimeException(
                        "Failed to initialse IntegrationService, see logs for details");
            }
            reInitialise = false;
            this.setRuntime(runtime);
        } else {

            this.setRuntime(runtime);
        }

    }
    
   
    
	@Override
	public String getMetaData() {
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		runtime.callJBC("CatalogService.getMetaData",new Object[]{jVarServiceMetaData});
    	// A runtime lookup failure is reported by writing the ResponseDetails text into the first
    	// field of the returned metadata, not by throwing.
    	if ("FAILURE".equals(responseDetails.getReturnCode())){
    		jVarServiceMetaData.set(1, 1, 1,responseDetails.toString());
    	}
		return jVarServiceMetaData.toString();
	}
   
    @Override
    public HealthCheckResponse healthCheck() {

        ResponseDetails responseDetails = new ResponseDetails();
        TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
        
        // If no runtime could be obtained, a single FAILURE health check is built locally, because
        // there is no runtime to ask.
        if("FAILURE".equals(responseDetails.getReturnCode())){
            
            HealthCheckDetails details = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE)
                                        .testName("Retrieved runtime for health check, error="+responseDetails.toString())
                                        .build();
            
            HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
            healthCheck.addHealthCheckDetails(details);
            HealthCheckResponse response = new HealthCheckResponse();
            response.addHealthCheck(healthCheck);
            return response;
        }
        return localRuntime.healthCheck();
    }
    
    @Override
    public void createSysDef(List<String> sysDefXML, ResponseDetails responseDetails){
        
        // One UUID per call tags every Response added during it, including those added during a
        // retry.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup=false;
        boolean requestCheck = false;
	        
	        try {
	            
	            this.reInitialise();
	            
	            jVarClient jVarClientSysDefXML 			= JVarClientUtils.getInstance().toJVar(sysDefXML);
	            jVarClient jVarResponseDetails 			= jVarClientFactory.get();
		        // Once both parameters are converted, any later InvalidNestLevelException is
		        // treated as an output conversion failure (EB-INVALID.RESPONSE) instead of an
		        // input one.
		        requestCheck = true;
                loadUserSMS(responseDetails);
	            
                if(responseDetails.getReturnCode().equals("FAILURE")) {
                	// The request id is written onto the first response so that the returned
                	// failure can be matched with this log entry.
                	responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
			
                // Call the operation initialiser callback
        		if(!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())){
                    String responseDetailsResponseText = "Service operation initialisation failed";
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
        			return;
        		}
			
        		logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl" + "." + "createSysDef" + " with params : " + jVarClientSysDefXML.toString() + "," + jVarResponseDetails.toString());
        		
	            this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl" + "." + "createSysDef", new Object[] {jVarClientSysDefXML,jVarResponseDetails});
	            logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl" + "." + "createSysDef" + " with params : " + jVarClientSysDefXML.toString() + "," + jVarResponseDetails.toString());
	            
                // The user is signed off before the output conversion, so a conversion failure
                // after this line leaves the sign-off already done.
                signOffUser(responseDetails);

	            // The list is used as an in/out parameter. The caller's entries are replaced by
	            // whatever the subroutine left in jVarClientSysDefXML. A null list is not cleared.
	            if (sysDefXML != null) {
	                sysDefXML.clear();
	            }
	            JVarClientUtils instance = JVarClientUtils.getInstance();
	            instance.getStringList(jVarClientSysDefXML, sysDefXML);	           
	            
	            ResponseDetailsConverter responseDetailsConverterObj =  new ResponseDetailsConverter();
	            // The subroutine's response details are merged into the caller's ResponseDetails
	            // only after the list has been copied back.
	            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
	            
	        } catch (InvalidNestLevelException e) {
                String parameterFailed = "";
                String code = "";
                // requestCheck tells the two cases apart: false means sysDefXML could not be
                // turned into a jVar, true means the failure happened while reading results back.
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

	            // Most exception kinds below discard the session, because the runtime may be
	            // unusable after them.
	            shouldCleanup=true;
	            if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
	                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
	                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	            } else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
	                // A killed session gets exactly one retry: the runtime is cleaned up, flagged
	                // for reinitialisation and the whole call is repeated with the same list and a
	                // reset ResponseDetails. retryAttempt stops the recursive call from retrying
	                // again, and is set back to 0 afterwards so the next request gets its own
	                // retry.
	                if (retryAttempt < 1) {
	                    cleanup();
	                    retryAttempt++;
	                    reInitialise = true;
	                    logMessage(Level.INFO, "Re-trying once...");
	                    responseDetails.reset();
	                    this.createSysDef(sysDefXML, responseDetails);
	                    // The recursive call has already run its own finally block, so this outer
	                    // call must not clean up the runtime it just used.
	                    shouldCleanup=false;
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
	                // A lock manager failure gets the same single retry as a killed session, with
	                // the same limit on recursion.
	                if (retryAttempt < 1) {
	                    cleanup();
	                    retryAttempt++;
	                    reInitialise = true;
	                    logMessage(Level.INFO, "Re-trying once...");
	                    responseDetails.reset();
	                    this.createSysDef(sysDefXML, responseDetails);
	                    shouldCleanup=false;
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
	            } else if (ex instanceof MissingSubroutineRuntimeException) {
	                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
	                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	            } else {
	                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
	                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	                // An unrecognised exception is reported with full details but keeps the
	                // session, because shouldCleanup is turned off again. Only the named TAFJ
	                // failures and exhausted retries discard the runtime.
	                shouldCleanup = false;
	            }
                if(shouldCleanup){ logMessage(Level.SEVERE, responseDetails.toString(),ex);}else{
                logMessage(Level.SEVERE, responseDetails.toString());}
            }finally{
            
                // The operation finaliser runs on every path, including the early returns after a
                // failed sign-on or a failed operation initialise. A failure here only adds a
                // warning and does not replace any error already recorded.
                if(!getServiceHandler().operationFinalise(this.getRuntime(responseDetails))){
                    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                    responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                    logMessage(Level.WARNING, responseDetails.toString());
                }
                
                // reInitialise is set before cleanup, so the next call rebuilds the runtime in
                // reInitialise() even if cleanup throws here.
                if(shouldCleanup){
                    this.reInitialise = true;
                    
                    try {
                        this.cleanup();
                    } 
                    catch(Exception ex){
                        logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);
                    }
                }	            
            }
    }	    
}
