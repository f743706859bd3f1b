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
import com.fendenor.services.catalog.data.Link;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.StateTransition;
import com.fendenor.services.catalog.data.converter.LinkConverter;
import com.fendenor.services.catalog.data.converter.ResourceFieldConverter;
import com.fendenor.services.catalog.data.converter.StateTransitionConverter;
import com.fendenor.tafj.common.exception.BasicException;
import com.fendenor.tafj.common.exception.DatabaseRuntimeException;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import com.fendenor.tafj.common.exception.SessionLogoffException;
import com.fendenor.tafj.common.exception.StatementRuntimeException;
import com.fendenor.tafj.common.exception.StopRuntimeException;
import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.converter.CompDetailsConverter;
import com.fendenor.services.catalog.data.converter.ModuleDetailsConverter;
import com.fendenor.services.catalog.data.converter.ReturnListConverter;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.converter.ExistsConverter;
import com.fendenor.services.catalog.data.IntegerWrapper;
import com.fendenor.services.catalog.data.StringWrapper;
import com.fendenor.services.catalog.data.converter.IntegerWrapperConverter;
import com.fendenor.services.catalog.data.converter.StringWrapperConverter;
import com.fendenor.services.catalog.data.BooleanWrapper;
import com.fendenor.services.catalog.data.converter.BooleanWrapperConverter;
import com.fendenor.services.catalog.data.ActivityFieldMetadata;
import com.fendenor.services.catalog.data.converter.ActivityFieldMetadataConverter;
import com.fendenor.services.catalog.data.QueryMetadata;
import com.fendenor.services.catalog.data.converter.QueryMetadataConverter;
import com.fendenor.services.catalog.data.VersionMetadata;
import com.fendenor.services.catalog.data.converter.VersionMetadataConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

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
    	// A runtime lookup failure is reported by writing the ResponseDetails text into the first
    	// field of the returned metadata, not by throwing.
    	if ("FAILURE".equals(responseDetails.getReturnCode())){
    		jVarServiceMetaData.set(1, 1, 1,responseDetails.toString());
    	} else {
    		runtime.callJBC("CatalogService.getMetaData",new Object[]{jVarServiceMetaData});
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


	/**
	 * Converts the input args to T24 format, calls T24 routine
	 * T24CatalogServiceImpl.getResource.
	 * 
	 */
	@Override
	public void getResource(String resourceName, List<ResourceField> fields, List<StateTransition> stateTransitions, List<Link> links, ResponseDetails responseDetails) {

		// One id per call ties every error or warning added below to the same request in the logs.
		String responseId = UUID.randomUUID().toString();
		boolean cleanUp = false;
		boolean isInputStage = false;
		try {

			reInitialise();

			// Input parameter conversion
			jVarClient resourceNameJVar = JVarClientUtils.getInstance().toJVar(resourceName);
			ResourceFieldConverter fieldsConverter = new ResourceFieldConverter();
			jVarClient fieldsJVar = fieldsConverter.toJVarClient(fields);
			StateTransitionConverter stateTransitionsConverter = new StateTransitionConverter();
			jVarClient stateTransitionsJVar = stateTransitionsConverter.toJVarClient(stateTransitions);
			LinkConverter linksConverter = new LinkConverter();
			jVarClient linksJVar = linksConverter.toJVarClient(links);

			// The routine fills this empty value; it is converted into responseDetails only after
			// a successful call.
			jVarClient responseDetailsJVar = jVarClientFactory.get();

			// From here on an InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE). Before this line it comes from the input converters
			// and is reported as EB-INVALID.REQUEST.
			isInputStage = true;

			loadUserSMS(responseDetails);

			// When loading the user fails, the response id is stamped on the first response and
			// the routine is never called. The finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(responseId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", responseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getResource with params : " + resourceNameJVar.toString() + "," + fieldsJVar.toString() + "," + stateTransitionsJVar.toString() + "," + linksJVar.toString() + "," + responseDetailsJVar.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getResource", new Object[] { resourceNameJVar, fieldsJVar, stateTransitionsJVar, linksJVar, responseDetailsJVar });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getResource with params : " + resourceNameJVar.toString() + "," + fieldsJVar.toString() + "," + stateTransitionsJVar.toString() + "," + linksJVar.toString() + "," + responseDetailsJVar.toString());

			// The user is signed off before the output is converted, so a conversion failure after
			// this point does not leave the user signed in.
			signOffUser(responseDetails);

			// Output parameter conversion
			if (fields != null)
				fields.clear();
			// Each output list is cleared before conversion so it holds only what the routine
			// returned, not what the caller passed in. A null list is skipped here and handed to
			// the converter as null.
			fieldsConverter.fromJVarClient(fields, fieldsJVar);
			if (stateTransitions != null)
				stateTransitions.clear();
			stateTransitionsConverter.fromJVarClient(stateTransitions, stateTransitionsJVar);
			if (links != null)
				links.clear();
			linksConverter.fromJVarClient(links, linksJVar);

			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient(responseDetails, responseDetailsJVar);
		} catch (InvalidNestLevelException e) {
			String stage = "Input";
			String errorCode = "EB-INVALID.REQUEST";
			if (isInputStage == true) {
				stage = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMsg = "Failed to convert '" + stage + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMsg, responseId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String errorMsg = "";
			// Assumed true for every exception; only the unrecognised-exception branch and a
			// successful retry turn it off.
			cleanUp = true;

			if (ex instanceof SessionExpirationException) {
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof SessionLogoffException) {
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof SessionKilledException) {
				// Only the first SessionKilledException or LockManagerException in a chain is
				// retried: retryAttempt is raised before the recursive call, so a second failure
				// inside it takes the error branch. Resetting it to 0 afterwards lets the next
				// request retry again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response is cleared before the retry so errors from the failed attempt
					// do not stay next to the result of the retry.
					responseDetails.reset();
					getResource(resourceName, fields, stateTransitions, links, responseDetails);
					// The retry ran its own finally block and cleanup, so this outer call must not
					// clean up the session a second time.
					cleanUp = false;
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMsg, responseId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session: clean up, force re-initialisation and
				// call again with the original arguments.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getResource(resourceName, fields, stateTransitions, links, responseDetails);
					cleanUp = false;
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMsg, responseId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof BasicException) {
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else {
				errorMsg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
				// Only the named TAFJ exceptions lead to session cleanup; any other exception
				// keeps the session and logs its stack trace as text in the message.
				cleanUp = false;
			}

			// The stack trace is passed to the logger only for session-related failures; the
			// generic branch already carries it inside the message.
			if (cleanUp)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {

			// call operation finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String errorMsg = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorMsg, responseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup so that the next call rebuilds the session even
			// when cleanup throws. A cleanup failure is only logged, so it never hides the
			// response already built.
			if (cleanUp) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	/*Calls the T24 getResources subroutine and fills resources and responseDetails from its output*/
	@Override
		public void getResources(List<String> resourceType, List<String> product,
				List<String> componentName, List<String> resources,
				ResponseDetails responseDetails) {
			// One id per call ties every Response added below to the log lines of this request.
			String uUId = UUID.randomUUID().toString();
			boolean requestCheck = false;
			boolean shouldCleanup = false;
			try {
				reInitialise();

				// Marshalling the input params with T24 JBase
				final jVarClient tafjResourceType = JVarClientUtils.getInstance()
						.toJVar(resourceType);
				final jVarClient tafjProduct = JVarClientUtils.getInstance()
						.toJVar(product);
				final jVarClient tafjComponentName = JVarClientUtils.getInstance()
						.toJVar(componentName);
				final jVarClient tafjResources = JVarClientUtils.getInstance()
						.toJVar(resources);

				final jVarClient tafjResponseDetails = jVarClientFactory.get();
				// Marks that all inputs were converted; an InvalidNestLevelException after this
				// point comes from converting the output and is reported as EB-INVALID.RESPONSE
				// instead of EB-INVALID.REQUEST.
				requestCheck = true;
				loadUserSMS(responseDetails);
				// loadUserSMS signals failure through the return code rather than an exception;
				// the subroutine is then not called, but finally still runs operationFinalise.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Assumes loadUserSMS left at least one Response in the array when it reports
					// FAILURE.
					responseDetails.getResponses()[0]
							.setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());

				} else if (!getServiceHandler().operationInitialise(
						getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());

				} else {
					logMessage(Level.FINE, 
							new StringBuilder()
							.append("Calling T24 subroutine T24CatalogServiceImpl.getResources with params : ")
									.append(tafjResourceType.toString()).append(",")
									.append(tafjProduct.toString()).append(",")
									.append(tafjComponentName.toString()).append(",")
									.append(tafjResources.toString()).append(",")
									.append(tafjResponseDetails.toString()).toString());
					getRuntime(responseDetails).callJBC(
							"T24CatalogServiceImpl.getResources",
									new Object[] { tafjResourceType, tafjProduct, tafjComponentName, tafjResources, 
										tafjResponseDetails });
					logMessage(Level.FINE, 
							new StringBuilder()
							.append("Returned from T24CatalogServiceImpl.getResources with params : ")
							.append(tafjResourceType.toString()).append(",")
							.append(tafjProduct.toString()).append(",")
							.append(tafjComponentName.toString()).append(",")
							.append(tafjResources.toString()).append(",")
							.append(tafjResponseDetails.toString()).toString());
					// Sign-off comes before the output is read; if the conversions below throw,
					// the user is already signed off.
					signOffUser(responseDetails);
					// The caller's list is refilled in place; a null list is passed on to
					// getStringList unchanged.
					if (resources != null) {
						resources.clear();
					}
					JVarClientUtils.getInstance().getStringList(tafjResources, resources);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, 
							tafjResponseDetails);

				}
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
				String responseDetailsResponseText = "Failed to convert '"
						+ parameterFailed
						+ "' parameters for T24 - InvalidNestLevelException : "
						+ e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				logMessage(Level.SEVERE, responseDetails.toString());

			} catch (Exception ex) {

				String responseDetailsResponseText = "";
				// Every TAFJ failure below leaves the session unusable, so it is cleaned up in
				// finally and the exception is logged with its stack trace.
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
					// Session-killed and lock-manager failures are the only ones retried, and only
					// once: retryAttempt is 1 during the nested call, so a second failure of the
					// same kind reports an error instead of recursing.
					if (retryAttempt<1) {
						cleanup();
						retryAttempt ++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The errors already added must be cleared so the retried call's result is
						// not mixed with the failed attempt.
						responseDetails.reset();
						// The nested call runs the whole sequence again, including its own finally
						// block, so operationFinalise runs once for the retry and once more for
						// this outer call.
						getResources(resourceType, product, componentName, resources, responseDetails);
						// The counter goes back to 0 only after the nested call returns, so the
						// next request can retry again; state is per instance, so concurrent calls
						// on one instance share it.
						retryAttempt = 0;
						// The nested call already cleaned up or finalised its own session, so this
						// outer call must not run cleanup() a second time.
						shouldCleanup = false;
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
					responseDetails.addError(new Response(
							"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt<1) {
						cleanup();
						retryAttempt ++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getResources(resourceType, product, componentName, resources, responseDetails);
						retryAttempt = 0;
						shouldCleanup = false;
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
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException "
							+ "Exception occurred, cleaning up session for reuse : "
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
							+ " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
					// Unknown exceptions keep the session, and their stack trace is already
					// written into the response text, so it is logged without the exception.
					shouldCleanup = false;
				}

				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Finalisation runs on every path, including after a failed initialise; its
				// failure only adds a warning and never replaces an earlier error.
				if (!getServiceHandler().operationFinalise(
						getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response(
							"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
							responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());

				}
				// reInitialise is set before cleanup() so the next call rebuilds the session even
				// if cleanup throws; that exception is only logged so it cannot hide the response.
				if (shouldCleanup) {
					reInitialise = true;
					try {
						cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
								ex);
					}
				}
			}

		}


// Catalog service operations that convert their arguments, call the matching T24
// subroutine through the TAFJ runtime, copy results back, and handle errors and cleanup.


  @Override
  public void getDomainObjects2 (List<ModuleDetails> moduleDetails,List<CompDetails> componentDetails,List<ReturnList> domainObjects,List<ReturnList> domainObjDescription,ResponseDetails responseDetails) {
    // Generate unique ID
    String uUId = UUID.randomUUID().toString();
    /**
     * Variable denoting whether T24 session is to be reinitialized
     * or not for reuse in cleanup case
     */
    boolean shouldCleanup=false;
    /**
     * Variable denoting whether the request conversions succeeded
     */
    boolean requestCheck=false;

    try {
      // Runs before the conversions, so a session flagged by an earlier failed call is rebuilt
      // first.
      reInitialise();
      //Convert inputs for operation
      ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
      jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
      CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
      jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
      ReturnListConverter domainObjectsConverterObj = new ReturnListConverter();
      jVarClient jVarClientDomainObjects = domainObjectsConverterObj.toJVarClient(domainObjects);
      ReturnListConverter domainObjDescriptionConverterObj = new ReturnListConverter();
      jVarClient jVarClientDomainObjDescription = domainObjDescriptionConverterObj.toJVarClient(domainObjDescription);
      //Response Details
      jVarClient jVarResponseDetails = jVarClientFactory.get();
      // Set only after every input conversion succeeded; the InvalidNestLevelException handler
      // uses this flag to tell an input failure from an output failure.
      requestCheck=true;

      /**
       * Populate user session & safety margin related informations, and return if failed
       */
      loadUserSMS(responseDetails);

      // On FAILURE the response is taken to have at least one entry; the request ID is stamped on
      // the first one so the log line can be matched to the caller.
      if (responseDetails.getReturnCode().equals("FAILURE")) {
        responseDetails.getResponses()[0].setResponseInfo(uUId);
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
      }

      //Operation initialisation code block - JLS extension point
      if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
      }

      //Call T24 subroutine
      logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getDomainObjects2 with params : "+jVarClientModuleDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientDomainObjects.toString()+","+jVarClientDomainObjDescription.toString()+","+jVarResponseDetails.toString());
      getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getDomainObjects2", new Object[] {jVarClientModuleDetails,jVarClientComponentDetails,jVarClientDomainObjects,jVarClientDomainObjDescription,jVarResponseDetails});
      logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getDomainObjects2 with params : "+jVarClientModuleDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientDomainObjects.toString()+","+jVarClientDomainObjDescription.toString()+","+jVarResponseDetails.toString());

      /**
       * Clear session variables and return session to session pool for reuse
       */
      signOffUser(responseDetails);
      //Convert outputs to EJB output arguments
      if (moduleDetails != null) {
        // The caller's lists are cleared before being refilled from the T24 results, so the output
        // replaces the input contents instead of adding to them. A null list is not cleared, but
        // is still passed to the converter.
        moduleDetails.clear();
      }
      moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
      if (componentDetails != null) {
        componentDetails.clear();
      }
      componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
      if (domainObjects != null) {
        domainObjects.clear();
      }
      domainObjectsConverterObj.fromJVarClient(domainObjects, jVarClientDomainObjects);
      if (domainObjDescription != null) {
        domainObjDescription.clear();
      }
      domainObjDescriptionConverterObj.fromJVarClient(domainObjDescription, jVarClientDomainObjDescription);
      //Response Details
      ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
      responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
    }
    catch (InvalidNestLevelException e) {
      // An InvalidNestLevelException after requestCheck is set can only come from converting
      // outputs back, so it is reported as EB-INVALID.RESPONSE; before that point it is
      // EB-INVALID.REQUEST.
      String parameterFailed = "Output";
      String code = "EB-INVALID.RESPONSE";
      if (!requestCheck) {
        parameterFailed = "Input";
        code = "EB-INVALID.REQUEST";
      }
      String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
      responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
      logMessage(Level.SEVERE, responseDetails.toString());
    }
    catch (Exception ex) {
      String responseDetailsResponseText = "";
      // Every known TAFJ failure below marks the session for cleanup; only the unknown-exception
      // branch and a successful retry turn this back off.
      shouldCleanup=true;
      if(ex instanceof SessionExpirationException) {
        responseDetailsResponseText="TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof SessionLogoffException) {
        responseDetailsResponseText="TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof SessionKilledException) {
        // SessionKilledException gets exactly one retry: cleanup, then the whole operation runs
        // again on the same argument lists with reInitialise set, and retryAttempt is reset to 0
        // afterwards so the next call starts with a fresh allowance.
        if(retryAttempt < 1) {
          cleanup();
          retryAttempt++;
          reInitialise = true;
          logMessage(Level.INFO, "Re-trying once...");
          responseDetails.reset();
          getDomainObjects2(moduleDetails,componentDetails,domainObjects,domainObjDescription,responseDetails);
          // The recursive call has already done its own finalisation and any cleanup, so this
          // outer call must not clean up the session a second time.
          shouldCleanup=false;
          retryAttempt = 0;
        } else {
          responseDetailsResponseText="TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
          responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
      } else if (ex instanceof StopRuntimeException) {
        responseDetailsResponseText="TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof DatabaseRuntimeException) {
        responseDetailsResponseText="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof LockManagerException) {
        // Lock manager errors share the single-retry rule of killed sessions; a second failure
        // inside the retry finds retryAttempt at 1 and reports EB-LOCK.MANAGER.ERROR instead of
        // recursing again.
        if(retryAttempt < 1) {
          cleanup();
          retryAttempt++;
          reInitialise = true;
          logMessage(Level.INFO, "Re-trying once...");
          // Errors and warnings from the failed attempt are dropped so the retry starts from an
          // empty response.
          responseDetails.reset();
          getDomainObjects2(moduleDetails,componentDetails,domainObjects,domainObjDescription,responseDetails);
          shouldCleanup=false;
          retryAttempt = 0;
        } else {
          responseDetailsResponseText="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
          responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
      } else if(ex instanceof StatementRuntimeException){
        responseDetailsResponseText="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof BasicException){
        responseDetailsResponseText="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
        responseDetailsResponseText="TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof MissingSubroutineRuntimeException){
        responseDetailsResponseText="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else {
        // Unknown error: report the full exception details, without session cleanup
        responseDetailsResponseText="Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        shouldCleanup=false;
      }

      // The exception is passed to the logger only when the session is being cleaned up; the
      // unknown branch already carries the stack trace in the response text.
      if (shouldCleanup) {
        logMessage(Level.SEVERE, responseDetails.toString(), ex);
      }
      else {
        logMessage(Level.SEVERE, responseDetails.toString());
      }
    }
    catch (Throwable e) {
      //Throwable code-block - JLS extension point
      throw e;
    }
    finally {
      //Operation finalisation code block - JLS extension point
      if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
        String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
        logMessage(Level.WARNING, responseDetails.toString());
      }

      if (shouldCleanup) {
        // Set before cleanup so the next call rebuilds the session even if cleanup throws.
        reInitialise = true;
        //Clean up T24 session in case of exceptions
        try {
          cleanup();
        }
        catch (Exception ex) {
          // A cleanup failure is only logged, so it cannot hide the original error already
          // recorded in responseDetails.
          logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
        }
      }
    }
  }




	/**
	 * Operation declaration for getDomainObjects
	 * 
	 * @param moduleDetails
	 * @param componentDetails
	 * @param domainObjects
	 * @param responseDetails
	 */
	@Override
	public void getDomainObjects(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails, List<ReturnList> domainObjects, ResponseDetails responseDetails) {
		// One id per call, attached to every error and warning in the response so log entries can
		// be matched to the request.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			jVarClient jVarClientModuleDetails;
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			jVarClient jVarClientComponentDetails;
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			jVarClient jVarClientDomainObjects;
			ReturnListConverter domainObjectsConverterObj = new ReturnListConverter();
			jVarClientDomainObjects = domainObjectsConverterObj.toJVarClient(domainObjects);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Past this point the input lists have been converted, so an InvalidNestLevelException
			// caught later is reported as an output-conversion failure rather than an input one.
			requestCheck = true;
			
			//load user and sms to datasource
			loadUserSMS(responseDetails);
			// A failure while loading the user and SMS stops the operation before T24 is called;
			// the error response already exists, and only its first entry gets the request id.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}			
			// The operation is not called if the initialiser rejects it; the finaliser in the
			// finally block still runs.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()) ) {
                String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getDomainObjects with params : " + jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientDomainObjects.toString() + "," + jVarResponseDetails.toString());
			// Make the call to invoke T24 here
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getDomainObjects", new Object[]{jVarClientModuleDetails, jVarClientComponentDetails, jVarClientDomainObjects, jVarResponseDetails});

			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getDomainObjects with params : " + jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + "," + jVarClientDomainObjects.toString() + "," + jVarResponseDetails.toString());
			//sign-off
			signOffUser(responseDetails);

			//move data from the JBC variables back into the lists

			if (moduleDetails != null) {
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			if (domainObjects != null) {
				domainObjects.clear();
			}
			domainObjectsConverterObj.fromJVarClient(domainObjects, jVarClientDomainObjects);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText;
			String code;
			String parameterFailed;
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
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// SessionExpirationException, SessionLogoffException, SessionKilledException,
			// StopRuntimeException, DatabaseRuntimeException, LockManagerException,
			// StatementRuntimeException, BasicException, the other SessionExpirationException and
			// MissingSubroutineRuntimeException are named here; every one of them sets
			// shouldCleanup, so the finally block forces a cleanup and re-initialisation before
			// the next call, while only the final else branch leaves the session as it is.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// A killed session is retried once by calling this method again on the same lists
				// and response; retryAttempt stops the nested call from retrying again, and it is
				// reset to 0 afterwards so the next operation gets its own retry.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response is reset before the retry so only the outcome of the second
					// attempt stays in it, not the errors of the first.
					responseDetails.reset();
					getDomainObjects(moduleDetails, componentDetails, domainObjects, responseDetails);
					// The nested call has already run its own finally block, cleanup included, so
					// this outer call must not clean up a second time after a retry.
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
				// Same single retry as for a killed session: cleanup, mark for re-initialisation,
				// then call this operation again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise=true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getDomainObjects(moduleDetails, componentDetails, domainObjects, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		} finally {
			// This runs after every path, including the early returns and each retry, so the
			// finaliser is called once per attempt.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup so the next operation re-initialises even if
            // cleanup throws; any cleanup error is logged and not passed to the caller.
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
	 * This service applications is used to return XML defintion of an
	 * application name. Session errors are retried once and the operation
	 * is finalised on every exit path.
	 */
	@Override
	public void getApplicationAsXml(String name, MetaDataXML xml,
			ResponseDetails responseDetails) {
		String messageText = "";
		// One correlation id per call, attached to every error or warning this call adds so log
		// lines and the returned responses can be matched.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();
			jVarClient jVarClientName = JVarClientUtils.getInstance().toJVar(
					name);
			MetaDataXMLConverter xmlConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientXml = xmlConverterObj.toJVarClient(xml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that all inputs have been converted; an InvalidNestLevelException after this
			// point is reported as an output conversion failure rather than an input one.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// A failed user load ends the call here; the uUId is stored on the first response,
			// which assumes at least one response is present on failure.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				messageText = "Service operation initialisation failed";
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getApplicationAsXml with params : "
							+ jVarClientName.toString()
							+ ","
							+ jVarClientXml.toString()
							+ ","
							+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getApplicationAsXml",
					new Object[] { jVarClientName, jVarClientXml,
							jVarResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.getApplicationAsXml with params : "
							+ jVarClientName.toString()
							+ ","
							+ jVarClientXml.toString()
							+ ","
							+ jVarResponseDetails.toString());
			// The user is signed off before outputs are converted, so a conversion failure after
			// this point does not leave the user signed on.
			signOffUser(responseDetails);
			// Retrieve the response and convert the result into output
			// parameters
			xmlConverterObj.fromJVarClient(xml, jVarClientXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(
					responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Informs which parameters could not be converted
			String parameterFailed, code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			messageText = "Failed to convert '" + parameterFailed
					+ "' parameters" + " for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", messageText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			shouldCleanup = true;
			messageText = "";
			if (ex instanceof SessionExpirationException) {
				messageText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				messageText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only one retry is made per call: the counter is raised before recursing, so a
				// second SessionKilledException inside the retry falls through to the error
				// branch.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The recursive call writes into the same responseDetails, so anything added
					// by the failed attempt is cleared first.
					responseDetails.reset();
					this.getApplicationAsXml(name, xml,
							responseDetails);
					// The retry has already run its own finally block, including cleanup when
					// needed, so this outer call must not clean up again.
					shouldCleanup = false;
					// Resets the counter for the next call on this instance; the field is shared
					// instance state, not per request.
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", messageText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				messageText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				messageText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getApplicationAsXml(name, xml,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					messageText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							messageText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				messageText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						messageText, uUId));
			} else if (ex instanceof BasicException) {
				messageText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				messageText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				messageText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
			} else {
				messageText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", messageText, uUId));
				// Unrecognised exceptions are reported without cleaning up the session, and are
				// logged without the exception object since the stack trace is already in the
				// message text.
				shouldCleanup = false;
			}

			// Only the recognised TAFJ failures pass the exception to the logger.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns and the conversion failure, so
			// operationFinalise may be called even when operationInitialise was never reached or
			// returned false.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				messageText = "Error occured while executing operation finaliser, see log for more details";
				// A failed finaliser is only a warning; it does not change the outcome already
				// recorded in responseDetails.
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", messageText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to reinitialise because the current session is discarded by
				// cleanup.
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


	/*
	 * Passthrough to the T24 subroutine that returns the version matching
	 * versionName as XML.
	 */
	@Override
	public void getVersionAsXml(String versionName, MetaDataXML xml,
			ResponseDetails responseDetails) {
		// One UUID per call is attached to every error and warning added below, so all log lines
		// from a single request can be matched up.
		String uUId = UUID.randomUUID().toString();
		/* Declare all variables as jVarClient objects */
		jVarClient jVarClientVersionName;
		jVarClient jVarClientXml;
		jVarClient jVarResponseDetails;
		/* Flag that could be set when clean up of session object is required */
		boolean shouldCleanup = false;
		/* Flag to indicate the input validation */
		boolean requestCheck = false;
		/*
		 * Create converter objects to be used to convert all Java
		 * objects to jVarClient objects.
		 */
		MetaDataXMLConverter xmlConverterObj;
		ResponseDetailsConverter responseDetailsConverterObj;

		// requestCheck shows whether an InvalidNestLevelException came from converting the inputs
		// (still false) or the outputs (true), which decides between EB-INVALID.REQUEST and
		// EB-INVALID.RESPONSE.
		try {
			// Before we do anything else, see if a re-init of the service
			// handler needs to be done
			reInitialise();
			/* Convert input parameters from Java object to jVarClient objects */
			jVarClientVersionName = JVarClientUtils.getInstance().toJVar(
					versionName);
			xmlConverterObj = new MetaDataXMLConverter();
			jVarClientXml = xmlConverterObj.toJVarClient(xml);
			jVarResponseDetails = jVarClientFactory.get();

			// Input parameter level validation completed, so set flag to true
			requestCheck = true;

			// Load user SMS
			loadUserSMS(responseDetails);

			// On a FAILURE return code from loadUserSMS, this assumes at least one Response is
			// already in the array; index 0 is tagged with this call's UUID so the log entry can
			// be tied to the request.
			if (responseDetails.getReturnCode()
					.equals("FAILURE")) {
				// Error occurred while loading user environment. Set the
				// response info for future error logging
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(
						Level.SEVERE,
						responseDetails.toString());
			} else if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(
						Level.SEVERE,
						responseDetails.toString());
			} else {
				/* Invoke the T24 routine */
				logMessage(
						Level.FINE,
						"Calling T24 subroutine T24CatalogServiceImpl.getVersionAsXml with params : "
								+ jVarClientVersionName.toString()
								+ ","
								+ jVarClientXml.toString()
								+ ","
								+ jVarResponseDetails.toString());
				getRuntime(responseDetails)
						.callJBC(
								"T24CatalogServiceImpl.getVersionAsXml",
								new Object[]{jVarClientVersionName,
								jVarClientXml,
								jVarResponseDetails});
				logMessage(
						Level.FINE,
						"Returned from T24CatalogServiceImpl.getVersionAsXml with params : "
								+ jVarClientVersionName.toString()
								+ ","
								+ jVarClientXml.toString()
								+ ","
								+ jVarResponseDetails.toString());
				/* Sign off T24 user */
				signOffUser(responseDetails);
				// Convert output parameters from jVarClient objects to Java
				// objects
				xmlConverterObj.fromJVarClient(xml, jVarClientXml);
				// The converter is created only on the success path because it is used only to
				// copy the T24 response details back into the caller's object.
				responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails,
						jVarResponseDetails);
			}
		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText;
			String code;
			/* Handle java code conversion exception */
			if(!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + responseDetailsResponseText
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,
					responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Set cleanup to be required as an exception has occurred
			shouldCleanup = true;
			// Order matters: BasicException is tested after the more specific TAFJ exceptions so
			// that they get their own error codes; any subclass tested after it would never be
			// reached.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retryAttempt and reInitialise are instance fields, so the retry state is shared
				// by every call made on this object, not kept per request.
				if (retryAttempt < 1) {
					// cleanup existing java objects and try a new connection
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					// Clear out all responses before retrying
					responseDetails.reset();
					// Retry once
					getVersionAsXml(versionName, xml, responseDetails);
					// The retry has returned, so reset the flags before
					// exiting the method.
					shouldCleanup = false;
					// Resetting retryAttempt to 0 after the retry returns lets the next request
					// retry again; while the retry is running the counter is 1, so a second
					// SessionKilledException inside it falls through to the error branch instead
					// of recursing without limit.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					/* Add the details of the exception to the response details */
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// A LockManagerException gets the same single retry as a killed session; all other
				// TAFJ exceptions are reported at once with no retry.
				if (retryAttempt < 1) {
					// cleanup existing java objects and try a new connection
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,
							"Re-trying once...");
					// Clear out all responses before retrying
					responseDetails.reset();
					// Retry once
					getVersionAsXml(versionName, xml, responseDetails);
					// The retry has returned, so reset the flags before
					// exiting the method.
					shouldCleanup = false;
					// Same rule as the SessionKilledException branch: at most one recursive retry
					// per request, and the counter is cleared only after that retry has finished.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					/* Add the details of the exception to the response details */
					responseDetails
							.addError(new Response(
									"EB-LOCK.MANAGER.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-STATEMENT.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				/* Add the details of the exception to the response details */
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
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				/* Add the details of the exception to the response details */
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// An unrecognised exception is logged without its stack trace and does not trigger
				// session cleanup, because its stack trace is already in the response text and the
				// session is kept for the next request.
				shouldCleanup = false;
			}
			// The exception is passed to the logger only when a session cleanup follows, which
			// keeps the full trace for TAFJ session failures.
			if (shouldCleanup) {
				logMessage(Level.SEVERE,
						responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,
						responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every path, including failures and the recursive retry, and a
			// failure here only adds a warning without changing the return code set earlier.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,
						responseDetails.toString());
			}
			/*
			 * If an exception has occurred, perform a cleanup to remove the
			 * session object from the thread so that a new session object can
			 * be created for the next request
			 */
			if (shouldCleanup) {
				/*
				 * So that the service is re-initialised when the next request
				 * is received
				 */
				reInitialise = true;
				// Cleanup errors are caught and logged so that they do not replace the original
				// exception outcome already written into responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	

/**
 * Catalog service that calls the T24 catalog subroutines through the TAFJ runtime.
 */

    /**
     * Retrieves the named enquiry as XML from T24.
     *
     * @param enquiryName - name of the enquiry
     * @param metadataXML - MetaDataXML object filled with the result
     * @param responseDetails - responseDetails object
     */
    @Override
    public void getEnquiryAsXml(String enquiryName,
            MetaDataXML metadataXML, ResponseDetails responseDetails) {

             // A single random id is attached to every response and log entry from this call so
             // they can be correlated.
             String responseInfo = UUID.randomUUID().toString();
             String responseText = "";
             boolean cleanupRequired = false;
             boolean conversionIN = false;

             try {

                 reInitialise();

                 // Convert input parameter to jVarClient objects
                 jVarClient enquiryNameJvar = JVarClientUtils.getInstance().toJVar(enquiryName);
                 MetaDataXMLConverter metaDataXMLObj = new MetaDataXMLConverter();
                 jVarClient metadataXMLJvar = metaDataXMLObj.toJVarClient(metadataXML);
                 jVarClient responseDetaisJvar = jVarClientFactory.get();
                 // From here on, an InvalidNestLevelException is put down to converting the output
                 // rather than the input.
                 conversionIN = true;

                 loadUserSMS(responseDetails);

                 // If loading the user fails, the first response entry is stamped with this call's
                 // id. This assumes loadUserSMS left at least one response when it reported
                 // FAILURE.
                 if(responseDetails.getReturnCode().equals("FAILURE")){
                     responseDetails.getResponses()[0].setResponseInfo(responseInfo);
                     logMessage(Level.SEVERE, responseDetails.toString());
                     return;
                 }

                 // Initialisation runs against the runtime for this user only after the user has
                 // loaded.
                 if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                         getRuntimeProperties())) {
                     responseText = "Service operation initialisation failed";
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                             "FATAL_ERROR", responseText, responseInfo));
                     logMessage(Level.SEVERE, responseDetails.toString());
                     return;
                 }

                 //Invoke the T24 subroutine T24CatalogServiceImpl.getEnquiryAsXml
                 logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getEnquiryAsXml with params : " + enquiryNameJvar.toString() + "," + metadataXMLJvar.toString() + "," + responseDetaisJvar.toString());
                 // The subroutine fills metadataXMLJvar and responseDetaisJvar in place. They are
                 // read back into the Java objects after sign-off.
                 getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getEnquiryAsXml", new Object[] {enquiryNameJvar, metadataXMLJvar, responseDetaisJvar});
                 logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getEnquiryAsXml with params : " + enquiryNameJvar.toString() + "," + metadataXMLJvar.toString() + "," + responseDetaisJvar.toString());
                 // Sign-off
                 signOffUser(responseDetails);

                 metaDataXMLObj.fromJVarClient(metadataXML, metadataXMLJvar);

                 ResponseDetailsConverter responseDetailsObj = new ResponseDetailsConverter();
                 responseDetailsObj.fromJVarClient(responseDetails, responseDetaisJvar);

             } catch (InvalidNestLevelException ne) {
                 String paramIdentifier;
                 String errorCode;
                 // conversionIN tells whether the input converters finished. It picks "Input" with
                 // EB-INVALID.REQUEST, or "Output" with EB-INVALID.RESPONSE. This path leaves
                 // cleanupRequired false, so the session is kept.
                 if(!conversionIN){
                     paramIdentifier = "Input";
                     errorCode = "EB-INVALID.REQUEST";
                 } else {
                     paramIdentifier = "Output";
                     errorCode = "EB-INVALID.RESPONSE";
                 }
                 responseText = "Failed to convert '" + paramIdentifier + "' parameters for T24 - InvalidNestLevelException : " + ne.getMessage();
                 responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseText, responseInfo));
                 logMessage(Level.SEVERE, responseDetails.toString());

             } catch (Exception ex) {
                 // Any exception that reaches here is assumed to leave the TAFJ session unusable.
                 // Branches that retry, or that do not need cleanup, reset this flag.
                 cleanupRequired = true;
                 if (ex instanceof SessionExpirationException) {
                     responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof SessionLogoffException) {
                     responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof SessionKilledException) {
                     // Only a killed session, and the lock manager error below, get a single
                     // retry. Every other failure is reported straight away.
                     if (retryAttempt < 1) {
                         cleanup();
                         retryAttempt ++;
                         // Flag the next reInitialise() call, made by the recursive call below, to
                         // rebuild the session after cleanup() has discarded it.
                         reInitialise = true;
                         logMessage(Level.INFO, "Re-trying once...");
                         responseDetails.reset();
                         // The retry calls this method recursively on the same responseDetails,
                         // which was reset just above. Whatever the nested call records is what
                         // the caller sees.
                         this.getEnquiryAsXml(enquiryName, metadataXML, responseDetails);
                         // The nested call runs its own finally block, so this outer one must not
                         // clean up the session a second time.
                         cleanupRequired = false;
                         // Resetting retryAttempt after the nested call returns lets the next
                         // request retry once again. If the nested call fails the same way, it
                         // sees retryAttempt at 1 and reports the error instead of recursing.
                         retryAttempt = 0;
                     } else {
                         responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                         responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     }
                 } else if (ex instanceof StopRuntimeException) {
                     responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof DatabaseRuntimeException) {
                     responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof LockManagerException) {
                     if (retryAttempt < 1) {
                         cleanup();
                         retryAttempt ++;
                         // Flag the next reInitialise() call, made by the recursive call below, to
                         // rebuild the session after cleanup() has discarded it.
                         reInitialise = true;
                         logMessage(Level.INFO, "Re-trying once...");
                         responseDetails.reset();
                         this.getEnquiryAsXml(enquiryName, metadataXML, responseDetails);
                         cleanupRequired = false;
                         retryAttempt = 0;
                     } else {
                         responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                         responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     }
                 } else if (ex instanceof StatementRuntimeException) {
                     responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof BasicException) {
                     responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                 
                 } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                     responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof MissingSubroutineRuntimeException) {
                     responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                 } else {
                     responseText = "Internal TAFJ error - Exception : " +  ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     // An unrecognised exception is reported with its full detail and stack trace.
                     // The session is kept and is not cleaned up.
                     cleanupRequired =  false;
                 }

                 // The stack trace is logged only when the session is being cleaned up. Otherwise
                 // it is already in responseText or is not needed.
                 if (cleanupRequired) {
                     logMessage(java.util.logging.Level.SEVERE, responseDetails.toString(), ex);
                 } else {
                     logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
                 }

             } finally {
                 // This runs on every exit, including the early returns after a failed sign-on or
                 // initialisation and after a retry. The finaliser therefore runs once per nested
                 // attempt.
                 if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                     responseText = "Error occured while executing operation finaliser, see log for more details";
                     responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, responseInfo));
                     logMessage(Level.WARNING, responseDetails.toString());
                 }
                 if (cleanupRequired) {
                     // Force the next request to re-initialise before the session is cleaned up. A
                     // failing cleanup() is then only logged and still leaves the session flagged
                     // for rebuild.
                     reInitialise = true;
                     try {
                         //Clean up the TAFJ session so it can be reused
                         this.cleanup();
                     } catch (Exception e) {
                         logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
                     }
                 }
             }
    }


/**
 * This service class executes the flow of service invocation: it converts the data classes to jVar and invokes the T24 subroutine.
 */

	@Override
	public void getServices(MetaDataXML metaDataXML, ResponseDetails responseDetails)
	{
		// A new ID is made on every invocation, including the retry, so all errors and warnings
		// from one attempt share it.
		String correlationId = UUID.randomUUID().toString();

		boolean cleanupSession = false;
		boolean requestParams = false;

		try
		{
			reInitialise();

			/* JVar Object Creation */
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			// This is an empty jVar that the subroutine fills in as its response details.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestParams = true;

			// Load user as per the security management service.
			loadUserSMS(responseDetails);

			// Load user failed, add correlation Id and send response
			if (responseDetails.getReturnCode().equals("FAILURE"))
			{
				// This assumes a failed user load has left at least one entry in the responses
				// array.
				responseDetails.getResponses()[0].setResponseInfo(correlationId);

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call operation initialisers and proceed if no error
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				// When initialisation fails, the subroutine is never called, but the finaliser
				// still runs.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", correlationId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getServices with params : "
					+ jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			/* API Invocation */
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getServices", new Object[] { jVarClientMetaDataXML, jVarResponseDetails });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getServices with params : "
					+ jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the output is converted back. A conversion failure
			// after this point is reported as an output error.
			signOffUser(responseDetails);

			/* Set the output */
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			// This copies results from the subroutine's response object into the caller's
			// responseDetails.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e)
		{
			String requestType = null;
			String responseInfo = null;

			// requestParams becomes true only after both jVar objects are built. A nest-level
			// failure before that point is reported as bad input, and one after it as bad output.
			if (!requestParams)
			{
				requestType = "Input";
				responseInfo = "EB-INVALID.REQUEST";
			}
			else
			{
				requestType = "Output";
				responseInfo = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + requestType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseInfo, "FATAL_ERROR", responseDetailsResponseText, correlationId));

			logMessage(Level.SEVERE, responseDetails.toString());

			// Intentionally no cleanup
			return;
		}
		catch (Exception ex)
		{
			String responseDetailsResponseText = "";

			cleanupSession = true;

			if (ex instanceof SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, correlationId));
			}
			else if (ex instanceof SessionLogoffException)
			{
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof SessionKilledException)
			{
				// A killed session is retried once by re-entering this method. The retryAttempt
				// field makes the nested call report the error instead of recursing again.
				if (retryAttempt < 1)
				{
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");

					// Now start a new TAFJ run to call the T24 subroutine again.
					responseDetails.reset();
					// The nested call fills the same responseDetails with its own outcome and a
					// new correlation ID. It also runs its own finaliser and, if needed, its own
					// cleanup.
					getServices(metaDataXML, responseDetails);
					// The nested call has already handled its session, so this outer call must not
					// clean it up again in finally.
					cleanupSession = false;
					// Reset here so the next caller on this instance is allowed its own single
					// retry.
					retryAttempt = 0; // Resetting the variable for future calls.
				}
				else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,
							correlationId));
				}
			}
			else if (ex instanceof StopRuntimeException)
			{
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof DatabaseRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof LockManagerException)
			{
				// The same single-retry rule applies to lock manager errors as to a killed
				// session.
				if (retryAttempt < 1)
				{
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");

					// Now start a new TAFJ run to call the T24 subroutine again.
					responseDetails.reset();
					getServices(metaDataXML, responseDetails);
					cleanupSession = false;
					retryAttempt = 0; // Resetting the variable for future calls.
				}
				else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,
							correlationId));
				}
			}
			else if (ex instanceof StatementRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof BasicException)
			{
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, correlationId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}

			else
			{
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));

				// Unrecognised exceptions do not reset the session. The stack trace is already in
				// the response text, so the exception is not logged again.
				cleanupSession = false;
			}

			// Only exceptions that trigger cleanup log the exception object itself, which keeps
			// the full trace in the log.
			if (cleanupSession)
			{
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else
			{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}

		finally
		{
			// Call operation finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
						correlationId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (cleanupSession)
			{
				// This flags that the session must be rebuilt. The next call's reInitialise() will
				// set it up fresh after cleanup tears it down.
				reInitialise = true;
				try
				{
					// Cleanup errors are only logged, so they cannot replace the response already
					// built or escape from finally.
					cleanup();
				}
				catch (Exception ex)
				{
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

	
	public void getServiceByName (String serviceName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
		 
		// Unique Id for tracing
		String uUId = UUID.randomUUID().toString();
		// Set only by the exception handler. It decides whether the finally block tears down and
		// re-initialises the session.
		boolean shouldCleanup = false;

		// Mandatory field checks
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
		}

		// Stop if the request validation failed
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells whether the input parameters were converted before a conversion failure
		boolean requestCheck = false;		
		
		try {
			
			// Reinitialising the service handler for the service if required
			this.reInitialise();
			
			//creating jVar parameters 
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Invoke the subroutine
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// A FAILURE return code here comes from loadUserSMS, and the trace id is attached
				// to its first response. This assumes that call has added at least one response.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// The early returns inside the try still pass through the finally block, so
			// operationFinalise runs for them too. The return at 46 is before the try and skips
			// it.
			if(!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}			
			
			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getServiceByName with params : " + jVarClientServiceName.toString()+ "," +  jVarClientMetaDataXML.toString()+ "," +  jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getServiceByName", new Object[]{jVarClientServiceName, jVarClientMetaDataXML, jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getServiceByName with params : " + jVarClientServiceName.toString()+ "," +  jVarClientMetaDataXML.toString()+ "," +  jVarResponseDetails.toString());
			
			// Signoff the user
			signOffUser(responseDetails);
			
			// Output conversion happens after sign-off. A nesting error here is reported as
			// EB-INVALID.RESPONSE because requestCheck is already true.
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// Catching and handling of all the other run time exceptions
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure marks the session for cleanup. The generic case below
			// clears this flag, so unknown exceptions keep the session as it is.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
				// A killed session is retried exactly once: the session is cleaned up, the handler
				// is flagged for re-initialisation and the whole request runs again recursively on
				// the same responseDetails. retryAttempt is an instance field, so the count is
				// shared by everything calling this object until it is reset.
				if (retryAttempt < 1) {
					//We have to do cleanup for creting a new session.
					cleanup();
					//Increment the counter
					retryAttempt++;
					reInitialise = true;
					//Print informative log messages.
					logMessage(Level.INFO, "Re-trying once...");
					//If all conditions are satisfied you should recursively attempt to process the current request again using the code below
					responseDetails.reset();
					// The response is reset first so errors from the failed attempt do not mix
					// with the retry's result. If the retry fails the same way, retryAttempt is
					// already 1, so the error is reported instead of recursing again.
					this.getServiceByName(serviceName, metaDataXML, responseDetails);
					//Give a clean return because we have completed the recursive loop
					shouldCleanup = false;
					// Resetting the counter lets a later request retry again. A second failure
					// inside the nested call never reaches this line before that call returns.
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof LockManagerException) {
				// Same single-retry handling as for a killed session, applied to lock manager
				// errors.
				if (retryAttempt < 1) {
					//We have to do cleanup for creting a new session.
					cleanup();
					//Increment the counter
					retryAttempt++;
					reInitialise = true;
					//Print informative log messages.
					logMessage(Level.INFO, "Re-trying once...");
					//If all conditions are satisfied you should recursively attempt to process the current request again using the code below
					responseDetails.reset();
					this.getServiceByName(serviceName, metaDataXML, responseDetails);
					//Give a clean return because we have completed the recursive loop
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				// This is the API-package SessionExpirationException. It is distinct from the
				// common-exception class of the same name tested earlier, so both must be checked.
				responseDetailsResponseText = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class.getCanonicalName() +  " Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
					+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported with full details and a stack trace in the
				// response text, but the session is neither cleaned up nor re-initialised.
				shouldCleanup = false;
			}
			
			// When cleanup follows, the exception itself is logged as well as the response.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;
		}
		finally {
			// Execute the operation finalizer
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			
			if (shouldCleanup) {				
				// Forces the next call to rebuild the service handler through reInitialise() after
				// the session has been torn down.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// A failure during cleanup is only logged, so it cannot replace the error
					// already placed in responseDetails.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",ex);					
				}	
			}	
		}
	}	



	/**
	 * Returns a list of operations for the requested service.
	 */
	@Override
	public void getOperations(String serviceName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {

		// One id per call, attached to every error and warning this call adds. A retry creates its
		// own id.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		if(serviceName == null||serviceName.equals("")){
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR","'serviceName' is a mandatory field", uUId));
		}

		// Validation errors may also come from the caller's responseDetails, so a FAILURE already
		// present stops the call before any session work.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean requestCheck = false;

		jVarClient jVarClientServiceName = null;
		jVarClient jVarClientMetaDataXML = null;
		jVarClient jVarResponseDetails = null;

		try {
			// This comes before any conversion so a session flagged by an earlier cleanup or retry
			// is rebuilt first.
			reInitialise();
			jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;

			loadUserSMS(responseDetails);

			if(responseDetails.getReturnCode().equals("FAILURE")){
				// Tag the first response with this request's id so the error can be matched with
				// the log entry.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR","Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperations with params : "+jVarClientServiceName.toString()+","+jVarClientMetaDataXML.toString()+","+jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperations", new Object[]{jVarClientServiceName,jVarClientMetaDataXML,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperations with params : "+jVarClientServiceName.toString()+","+jVarClientMetaDataXML.toString()+","+jVarResponseDetails.toString());

			// The user is signed off before the results are converted back, so a conversion
			// failure after this point does not leave the user signed in.
			signOffUser(responseDetails);

			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch(InvalidNestLevelException e){
			String parameterFailed;
			String code;
			// requestCheck becomes true only after all three parameters have been converted. A
			// nesting failure before that point is reported as bad input, and one after it as bad
			// output from the conversion back.
			if(!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetails.addError(new Response(code, "FATAL_ERROR","Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage(), uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch(Exception ex){
			String responseDetailsResponseText = "";

			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Retry once by calling this method again, with retryAttempt at 1 so a second
					// SessionKilledException in the nested call reports an error instead of
					// recursing. The nested call ends with its own finally, so this frame clears
					// shouldCleanup to avoid a second cleanup.
					getOperations(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					// Reset only after the nested call returns, so later requests on this instance
					// get their own single retry. If the nested call throws, the counter stays at
					// 1.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException; the reset makes the retry
					// report only its own result, not this failed attempt.
					getOperations(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - "
						+ "Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " +getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId));
				// An unrecognised exception is logged without the exception object and leaves the
				// session in place. Every TAFJ exception type handled above triggers cleanup.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path, including the early returns after the user and initialisation
			// checks, so the finaliser is called even when operationInitialise was never reached
			// or failed.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup){
				// Flag the runtime for reinitialisation so the next call through reInitialise()
				// starts on a fresh session after cleanup.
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
    public void getOperationByName(String serviceName, String operationName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
        // declare local variables.
        String requestId = UUID.randomUUID().toString();
        boolean requestCheck;
        boolean shouldCleanup = false;

        // check for mandatory fields.

        if (serviceName == null || serviceName.equals("")) {
            String message = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, requestId));
        }
        if (operationName == null || operationName.equals("")) {
            String message = "'operationName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", message, requestId));
        }

        // Stops before any runtime work when either mandatory field is missing; both checks run
        // first so the caller gets every missing-field error at once.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        // actual bean call to T24
        requestCheck = false;
        try {
            try {
                // code to re-initalise the runtime for re-using the session
                reInitialise();
                jVarClient requestServiceNameJVar = JVarClientUtils.getInstance().toJVar(serviceName);
                jVarClient requestOperationNameJVar = JVarClientUtils.getInstance().toJVar(operationName);
                MetaDataXMLConverter metaDataXMLConverter = new MetaDataXMLConverter();
                jVarClient metaDataXMLJVar = metaDataXMLConverter.toJVarClient(metaDataXML);
                jVarClient responseDetailsJVar = jVarClientFactory.get();
                // client params ready for making the call to T24
                // set the requestCheck to true after marshalling all input parameter to make sure
                // that any exception after-wards are response ones
                requestCheck = true;
                // load the user's SMS before making the call to T24
                loadUserSMS(responseDetails);
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // tag the failure response with the request id
                    responseDetails.getResponses()[0].setResponseInfo(requestId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                /* Invoke operation initialiser */
                if (!getServiceHandler()
                        .operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    String message = "Service operation initialisation failed";
                    responseDetails
                            .addError(new Response(
                                    "EB-OPERATION.INVOCATION.ERROR",
                                    "FATAL_ERROR", message, requestId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperationByName with params : " + requestServiceNameJVar.toString() + "," + requestOperationNameJVar.toString() + "," + metaDataXMLJVar.toString() + "," + responseDetailsJVar.toString());
                // The response jVar starts empty and is filled by the subroutine; metaDataXMLJVar
                // is both passed in and read back after the call.
                getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperationByName", new Object[]{requestServiceNameJVar, requestOperationNameJVar, metaDataXMLJVar, responseDetailsJVar});
                logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperationByName with params : " + requestServiceNameJVar.toString() + "," + requestOperationNameJVar.toString() + "," + metaDataXMLJVar.toString() + "," + responseDetailsJVar.toString());
                // sign off the user from TAFJ
                signOffUser(responseDetails);

                // marshalling of response data from JNI to presentation data layer.
                metaDataXMLConverter.fromJVarClient(metaDataXML, metaDataXMLJVar);
                ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
                responseDetailsConverter.fromJVarClient(responseDetails, responseDetailsJVar);
            } catch (InvalidNestLevelException e) {
                String paramString;
                String errorCode;
                // Before the flag is set, a nest-level failure came from converting the caller's
                // input; afterwards it came from converting T24 output.
                if (!requestCheck) {
                    paramString = "Input";
                    errorCode = "EB-INVALID.REQUEST";
                } else {
                    paramString = "Output";
                    errorCode = "EB-INVALID.RESPONSE";
                }
                String message = "Failed to convert '" + paramString + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(errorCode, "FATAL_ERROR", message, requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            } catch (Exception ex) {
                String message = "";
                // Every TAFJ runtime failure below marks the session for cleanup by default; only
                // the generic branch and a successful retry clear it again.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    message = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                            "FATAL_ERROR", message, requestId));
                } else if (ex instanceof SessionLogoffException) {
                    message = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", message,
                            requestId));
                } else if (ex instanceof SessionKilledException) {
                    // Allows at most one retry per failed call: the counter is 0 on a first
                    // failure, so the nested getOperationByName runs; a second
                    // SessionKilledException inside that nested call finds it at 1 and reports the
                    // error instead of recursing again.
                    if (this.retryAttempt < 1) {
                        cleanup();
                        this.retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        // The nested call reuses the same responseDetails after reset(), so the
                        // caller only sees the retry's outcome. It runs before this call's finally
                        // block, so finaliser and cleanup run once for the nested call and again
                        // for this one.
                        getOperationByName(serviceName, operationName, metaDataXML, responseDetails);
                        // The session was already cleaned up before the retry and the nested call
                        // does its own cleanup, so this call's finally block must not clean up a
                        // second time.
                        shouldCleanup = false;
                        // Restores the counter so the next independent request gets its own single
                        // retry; the counter is an instance field shared by every call on this
                        // object.
                        this.retryAttempt = 0;
                    } else {
                        message = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                                message, requestId));
                    }
                } else if (ex instanceof StopRuntimeException) {
                    message = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", message,
                            requestId));
                } else if (ex instanceof DatabaseRuntimeException) {
                    message = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                            message, requestId));
                } else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
                    // Same single-retry rule as for a killed session: the first lock manager
                    // failure cleans up and retries once, a failure during the retry is reported.
                    if (this.retryAttempt < 1) {
                        cleanup();
                        this.retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        getOperationByName(serviceName, operationName, metaDataXML, responseDetails);
                        shouldCleanup = false;
                        this.retryAttempt = 0;
                    } else {
                        message = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                                message, requestId));
                    }
                } else if (ex instanceof StatementRuntimeException) {
                    message = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                            message, requestId));
                } else if (ex instanceof BasicException) {
                    message = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR"
                            , message, requestId));
                } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    message = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                            "FATAL_ERROR", message, requestId));
                } else if (ex instanceof MissingSubroutineRuntimeException) {
                    message = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR"
                            , message, requestId));
                } else {

                    message = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() +
                            " - Cause : " + ex.getCause() +
                            " - Message : " + ex.getMessage() +
                            " - LocalizedMessage : " + ex.getLocalizedMessage() +
                            " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response(
                            "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", message, requestId));
                    // An unrecognised exception does not mark the session for cleanup, and its
                    // full details, stack trace included, go into the message instead of the log
                    // call's throwable.
                    shouldCleanup = false;
                }

                // When cleaning up, the exception is logged with its stack trace; otherwise the
                // message already carries it.
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
            }
        } finally {
            /* Invoke operation finaliser */
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String message = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response(
                        "EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", message, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Forces the next request to re-initialise the runtime before reuse, since the current
            // session is being torn down.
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
     * Converts the request, calls the T24 subroutine through the TAFJ runtime,
     * maps failures onto response errors, and finalises the operation.
     */
	@Override
	public void getParameters(String serviceName, String operationName, 
				MetaDataXML metaDataXML, ResponseDetails responseDetails) {

        // One id per invocation, stamped on every Response added below so that all errors and
        // warnings from one call can be correlated.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        String responseDetailsResponseText;
        if (serviceName == null || serviceName.equals("")){
            responseDetailsResponseText = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (operationName == null || operationName.equals("")){
            responseDetailsResponseText = "'operationName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Both mandatory checks run before this point, so a request missing both fields reports
        // both errors. This return comes before the try, so operationFinalise is not called.
        if (responseDetails.getReturnCode().equals("FAILURE")){
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        boolean requestCheck = false;
      
        try {
        	reInitialise();
            
        	// Convert inputs to jVarClient for T24 call
        	jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
        	jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
        
        	MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
        	jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
        
        	// Create out parameters for T24 call
        	jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Flips once input conversion has succeeded. The InvalidNestLevelException handler
            // uses it to tell a failed input conversion (EB-INVALID.REQUEST) from a failed output
            // conversion (EB-INVALID.RESPONSE).
            requestCheck = true;

            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")){
			    // Assumes loadUserSMS added at least one response when it set FAILURE; index 0 is
			    // overwritten with this call's id.
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

            // Call operation initialise callback
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
            }
            
            // Call T24 subroutine to execute operation
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getParameters with params : " + jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
            // The argument order must match the subroutine's parameter list. The third and fourth
            // arguments are read back afterwards as outputs.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getParameters", new Object[]{jVarClientServiceName, jVarClientOperationName, jVarClientMetaDataXML, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getParameters with params : " + jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

            // Sign off the user
            signOffUser(responseDetails);

            // Convert outputs from T24 call
            metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            
        } catch(InvalidNestLevelException e){
            String type;
            String code;
            
            if (! requestCheck){
                type = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else{
                type = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            
            responseDetailsResponseText = "Failed to convert '" + type + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
        }
        catch(Exception ex) {

            // Every branch sets the text. Cleanup defaults to on and is switched off only by the
            // retry branches and the unknown-exception branch.
            responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException )
            		{
            	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException ) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException  ) {
            	if( retryAttempt < 1){
            		cleanup();
            		retryAttempt =  retryAttempt +1;
            		this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once..."); 
					// Clears the errors gathered so far so the nested call's FAILURE checks start
					// clean. Only the nested attempt's outcome is reported.
					responseDetails.reset();
					// The retry is a recursive call on the same object. The nested call runs its
					// own operationFinalise and cleanup. This outer frame's finally then runs
					// operationFinalise again, but skips cleanup because shouldCleanup is false.
					this.getParameters(serviceName, operationName, metaDataXML, responseDetails);
            		// The nested call has already handled session cleanup, so the outer finally
            		// must not clean up again.
            		shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            } else if ( ex instanceof StopRuntimeException  ) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if ( ex instanceof DatabaseRuntimeException   ) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
           } else if (ex instanceof LockManagerException){
        	   // Same one-shot retry as the SessionKilledException branch.
        	   if( retryAttempt < 1){
            		cleanup();
            		retryAttempt =  retryAttempt +1;
            		this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once..."); 
					responseDetails.reset();
					this.getParameters(serviceName, operationName, metaDataXML, responseDetails);
            		shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
            } else if ( ex instanceof StatementRuntimeException   ) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof BasicException){
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if ( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException   ) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }else if(ex instanceof MissingSubroutineRuntimeException){
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Exceptions outside the TAFJ types leave the session in place. The stack trace is
                // already embedded in the response text, so the log call below omits the
                // throwable.
                shouldCleanup = false;
            }
            // The throwable is passed to the logger only for session or runtime failures that
            // trigger cleanup.
            if (shouldCleanup){
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

        } finally{
            // Call operation finalise callback
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
            }

            // Clean up the session if the call failed with a session or runtime error
            if (shouldCleanup){
                // Set before cleanup() so that the next call reinitialises even if cleanup throws.
                this.reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }        
    }



	@Override
	public void getParameterByName (java.lang.String serviceName, java.lang.String operationName, java.lang.String parameterName, com.fendenor.services.catalog.data.MetaDataXML metaDataXML, com.fendenor.soa.services.data.ResponseDetails responseDetails) {
		// Create a unique identifier for each call
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (parameterName == null || parameterName.equals("")) {
			String responseDetailsResponseText = "'parameterName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// All three mandatory checks run before this point, so every missing field is reported
		// together. The TAFJ session is never touched when validation fails.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
			// Convert parameters
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
			jVarClient jVarClientParameterName = JVarClientUtils.getInstance().toJVar(parameterName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// Sign-on failed, so the call stops before operationInitialise. The finally block
			// still calls operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS added at least one response when it set FAILURE; it
				// tags the first response with this call's id.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call TAFJServiceHandler.operationInitialise method
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Do subroutine call
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getParameterByName with params : " + 
				jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientParameterName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			// Only the subroutine name and the argument order are fixed here; the converters fill
			// jVarClientMetaDataXML and jVarResponseDetails in place, and they are read back
			// below.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getParameterByName", new Object[]{jVarClientServiceName,jVarClientOperationName,jVarClientParameterName,jVarClientMetaDataXML,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getParameterByName with params : " + 
				jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + "," + jVarClientParameterName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

			// Sign out
			signOffUser(responseDetails);

			// Convert values back
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// requestCheck becomes true only once every input has been converted. A nesting
			// failure before that point is blamed on the request, and one after it on the
			// response.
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
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every session-level TAFJ failure marks the session for cleanup. Only the generic
			// fallback branch clears this flag, so unknown errors keep the session.
			shouldCleanup = true;
			if (ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					// A killed session is dropped and the same call is made once more with the
					// same ResponseDetails. retryAttempt stops a second level of recursion; it is
					// reset to 0 afterwards so the next call can retry again.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The reset clears any errors from the failed attempt, so the caller sees only
					// the result of the retry.
					responseDetails.reset();
					getParameterByName(serviceName,operationName,parameterName,metaDataXML,responseDetails);
					// The nested call has already finalised and cleaned up for its own outcome, so
					// this level must not clean up a second time.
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
				// A lock manager error follows the same single-retry path as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getParameterByName(serviceName,operationName,parameterName,metaDataXML,responseDetails);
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
				// This is the api-package SessionExpirationException, which is separate from the
				// common-package one handled above; both map to the timeout code.
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// The fallback text already contains the stack trace, so the exception is logged
				// without being attached a second time.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Call TAFJServiceHandler.operationFinalise method
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup runs after the finaliser, and a cleanup failure is only logged. reInitialise
			// is set first so that the next call starts a fresh session even if cleanup() throws.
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
 * Instance state (reInitialise, retryAttempt) is shared by every call on this object, so
 * concurrent calls on one instance can see each other's retry count and re-initialise flag.
 */


	@Override
	public void getCustomizedTypeByName (String serviceName, String customizedTypeName, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
		
	 	boolean cleanupSession = false;

		//Generate transaction id for the response messages
		String transactionId = UUID.randomUUID().toString();
		
		//Validate input parameters for any empty strings
		if (serviceName == null || serviceName.equals("")) {
			String strResponseMessage = "'serviceName' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",strResponseMessage, transactionId));
		}
	
		if (customizedTypeName == null || customizedTypeName.equals("")) {
			String strResponseMessage = "'customizedTypeName' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING","FATAL_ERROR",strResponseMessage, transactionId));
		}

		//Return if any of the mandatory fields are missing 
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		boolean t24ConversionProblem = false;
	
		try {
			//Re-initialise service instance if necessary
			reInitialise();
			
			//Prepare input parameters
			jVarClient serviceNameJVar = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient customizedTypeNameJVar = JVarClientUtils.getInstance().toJVar(customizedTypeName);
			MetaDataXMLConverter metaDataXMLConverter = new MetaDataXMLConverter();
			jVarClient metaDataXMLJVar = metaDataXMLConverter.toJVarClient(metaDataXML);
			jVarClient responseDetailsJVar = jVarClientFactory.get();
			// From here on, an InvalidNestLevelException is attributed to output conversion;
			// before this point every conversion is of input parameters, which picks the response
			// ID in the catch below.
			t24ConversionProblem = true;
		
			//Authenticate user with company details
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response after sign-on failure is stamped with this call's transaction
				// id so it can be matched with the log entry.
				responseDetails.getResponses()[0].setResponseInfo(transactionId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			//Invoke service operation initialiser
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", transactionId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeByName with params : " 
			+ serviceNameJVar.toString() 
			+ "," 
			+ customizedTypeNameJVar.toString() 
			+ "," 
			+ metaDataXMLJVar.toString() 
			+ "," 
			+ responseDetailsJVar.toString());      
			//Invoke JBC
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCustomizedTypeByName", new Object[]{serviceNameJVar, customizedTypeNameJVar, metaDataXMLJVar, responseDetailsJVar});
			
			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getCustomizedTypeByName with params : " 
			+ serviceNameJVar.toString() 
			+ "," 
			+ customizedTypeNameJVar.toString() 
			+ "," 
			+ metaDataXMLJVar.toString() 
			+ "," 
			+ responseDetailsJVar.toString());

			// The user is signed off before converting results, so a conversion failure below
			// still happens after sign-off.
			signOffUser(responseDetails);
			//convert jVarClient parameters to output parameters
			metaDataXMLConverter.fromJVarClient(metaDataXML, metaDataXMLJVar);
			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
            responseDetailsConverter.fromJVarClient(responseDetails, responseDetailsJVar);

		} catch (InvalidNestLevelException e) {
			String strParamName;
			String strResponseID;

			// Flag still false means the failure came while converting the caller's inputs, so it
			// is reported as an invalid request rather than an invalid response.
			if (!t24ConversionProblem) {
				strParamName = "Input";
				strResponseID = "EB-INVALID.REQUEST";
			} else {
				strParamName = "Output";
				strResponseID = "EB-INVALID.RESPONSE";
			}

			String strResponseMessage = "Failed to convert '" + strParamName + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(strResponseID, "FATAL_ERROR", strResponseMessage, transactionId));
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
	         String responseMessage = "";
	         // Defaults to true so every recognised TAFJ failure below cleans up the session;
	         // branches that must keep it set it back to false.
	         cleanupSession = true;
	         if (ex instanceof SessionExpirationException) {
	            responseMessage = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if (ex instanceof SessionLogoffException) {
	            responseMessage = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if(ex instanceof SessionKilledException) {
	        	 // At most one retry: retryAttempt is 0 on the first failure, so the recursive
	        	 // call runs once; a second SessionKilledException inside that call finds
	        	 // retryAttempt at 1 and reports the error instead of recursing again.
	        	 if (retryAttempt < 1)
	        	   {
	        		 cleanup();
	        		 retryAttempt++;
	        		 reInitialise = true;
	        		 logMessage(Level.INFO, "Re-trying once...");
	        		 // Errors from the failed attempt are cleared so the retry's outcome alone
	        		 // decides the returned response.
	        		 responseDetails.reset();
	        		 //Re-attempt excecution in case of SessionKilledException
	        		 getCustomizedTypeByName(serviceName, customizedTypeName, metaDataXML, responseDetails);
	        		 //Session already cleaned up before the retry
	        	 	 cleanupSession = false;
	        		 // Resetting to 0 lets the next request get its own single retry; leaving it
	        		 // at 1 would disable retries for this instance from then on.
	        		 retryAttempt = 0; //Reset the state
	        	   }
	        	 else {
	        	 	 responseMessage = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
	        	 	 responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseMessage, transactionId));
		        	}
	         } else if (ex instanceof StopRuntimeException) {
	            responseMessage = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if (ex instanceof DatabaseRuntimeException) {
	            responseMessage = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if(ex instanceof LockManagerException) {
                 // Same one-retry rule as for SessionKilledException, applied to lock manager
                 // failures.
                 if (retryAttempt < 1)
                   {
                	 cleanup();
                	 retryAttempt++;
                	 reInitialise = true;
                	 logMessage(Level.INFO, "Re-trying once...");
                	 responseDetails.reset();
                	 //Re-attempt excecution in case of LockManagerException
                	 getCustomizedTypeByName(serviceName, customizedTypeName, metaDataXML, responseDetails);
                	 //Session already cleaned up before the retry
	          		cleanupSession = false;
	          		retryAttempt = 0; //Reset the state
                   }
                 else 
                   {
                	 responseMessage = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                	 responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseMessage, transactionId));
                   }
	         } else if (ex instanceof StatementRuntimeException) {
	            responseMessage = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if (ex instanceof BasicException) {
	            responseMessage = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
	            responseMessage = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else if (ex instanceof MissingSubroutineRuntimeException) {
	            responseMessage = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	         } else {
	            responseMessage = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
	                  + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
	            responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseMessage, transactionId));
	            // For unclassified exceptions the session is kept, so the finally block neither
	            // cleans up nor forces re-initialisation, and the log line carries no exception
	            // object.
	            cleanupSession = false;
	         }
	  
	         // When the session is being cleaned up the exception itself is logged with the
	         // response, keeping its stack trace.
	         if (cleanupSession) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
	         } else {
	            logMessage(Level.SEVERE, responseDetails.toString());
	         }
		} finally {
			//Invoke service operation finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String strResponseMessage = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",strResponseMessage, transactionId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

	         // Cleanup happens after the finaliser so it still has a runtime to call; reInitialise
	         // is set first so the next call rebuilds the session even if cleanup throws.
	         if(cleanupSession){
	          reInitialise = true;
	       	   try{
	       	      cleanup();
	       	}catch(Exception ex){
	       		logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
	       	}
	       }

		}
	}
	


	// Validates the inputs, calls the T24 subroutine, maps TAFJ errors into the
	// response details and always finalises the operation afterwards.
	@Override
	public void checkOperationExists(String serviceName, String operationName, Exists exists,
			ResponseDetails responseDetails) {

		// One id is shared by every response added during this call, so all errors and warnings
		// from one request can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		if (exists == null || exists.equals("")) {
			String responseDetailsResponseText = "'exists' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}

		// Validation collects every missing field before giving up, so the caller sees all of them
		// at once. The method returns before the try block, so finalise is not run for rejected
		// input.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		jVarClient jVarClientResponseDetails = null;

		boolean requestCheck = false;
		try {
			// This rebuilds the runtime when an earlier failure or retry set reInitialise.
			reInitialise();

			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
			ExistsConverter existsConverterObj = new ExistsConverter();
			jVarClient jVarClientExists = existsConverterObj.toJVarClient(exists);

			jVarClientResponseDetails = jVarClientFactory.get();

			// From here on, conversion failures count as response-side errors.
			requestCheck = true;

			// Call user's T24 SMS subroutine
			loadUserSMS(responseDetails);
			// A failed user load returns early, but the finally block still calls
			// operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This stamps the request id onto the first response that loadUserSMS produced.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call service operation initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.checkOperationExists with params : "
					+ jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + ","
					+ jVarClientExists.toString() + "," + jVarClientResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.checkOperationExists",
					new Object[] { jVarClientServiceName, jVarClientOperationName, jVarClientExists,
							jVarClientResponseDetails });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.checkOperationExists with params : "
					+ jVarClientServiceName.toString() + "," + jVarClientOperationName.toString() + ","
					+ jVarClientExists.toString() + "," + jVarClientResponseDetails.toString());

			// Sign off the user
			signOffUser(responseDetails);

			// Outputs are copied back only after the subroutine returns and the user is signed
			// off. An exception before this point leaves exists and responseDetails without the
			// subroutine's results.
			existsConverterObj.fromJVarClient(exists, jVarClientExists);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarClientResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// requestCheck is set once all inputs are converted, so a nesting error before that
			// point is blamed on the input and any later one on the output.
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
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true; // cleared again for errors that need no session cleanup

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried at most once per call chain: retryAttempt is 0 on
				// the first pass and 1 inside the retried call, so a second kill in the retry
				// falls through to the error branch below.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry re-enters this same method with the reset responseDetails, so the
					// nested call does its own validation, finalise and cleanup. Its result is the
					// one the caller sees.
					checkOperationExists(serviceName, operationName, exists, responseDetails);
					// The nested call has already run its own finally block, so this outer pass
					// must not clean up the session a second time.
					shouldCleanup = false;
					// Resetting the counter after the retry lets the next independent request get
					// its own single retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));

				}

			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(
						new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof LockManagerException) {
				// This is the same single-retry rule as for a killed session, applied to lock
				// manager failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkOperationExists(serviceName, operationName, exists, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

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
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));

			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else {
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : "
						+ ex.getClass() + " " + "- Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);

				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// An unrecognised exception is reported with its full detail but does not mark the
				// session for cleanup or reinitialisation.
				shouldCleanup = false;
			}
			// When cleanup follows, the exception itself is logged with the stack trace. Otherwise
			// only the response text is logged, and that text already holds the trace for unknown
			// errors.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// Finalise runs on every exit after validation, including the early returns and the
			// conversion errors above. Its failure adds only a warning, so the return code of a
			// successful call is kept.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// This runs after the catch block has returned. It sets reInitialise so the next
			// request rebuilds the session before use. A cleanup failure is only logged, so it
			// cannot replace the response already built.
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
 * Java front for the T24 catalog service. It converts Java arguments to TAFJ values, calls the T24
 * subroutine and maps the runtime's failures to coded responses.
 */



	/**
	 * Validates the inputs, runs the T24 subroutine through the TAFJ runtime,
	 * handles the various session and runtime failures, and finalises the operation.
	 */
	@Override
	public void checkParameterExists(String serviceName, String operationName, String parameterName, Exists exists, ResponseDetails responseDetails) {
		// One id per request is stamped on every error and warning it produces, so log lines and
		// responses can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (parameterName == null || parameterName.equals("")) {
			String responseDetailsResponseText = "'parameterName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (exists == null || exists.equals("")) {
			String responseDetailsResponseText = "'exists' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// All four mandatory checks run before this test, so every missing field is reported at
		// once. Nothing is sent to T24 if any check failed.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
		} else {
			boolean requestCheck = false;
			try {
				this.reInitialise();

				// convert inputs to jVarClientObjects
				jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
				jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
				jVarClient jVarClientParameterName = JVarClientUtils.getInstance().toJVar(parameterName);
				ExistsConverter existsConverterObj = new ExistsConverter();
				jVarClient jVarClientExists = existsConverterObj.toJVarClient(exists);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Every input has been converted from here on; see the InvalidNestLevelException
				// handler.
				requestCheck = true;

				this.loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// With a FAILURE return code at least one response is expected. The first one
					// is tagged with this request's id.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
				} else {

					if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
						logMessage(Level.SEVERE, responseDetails.toString());
					} else {

						// call into Fendenor T24 subroutine
						logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.checkParameterExists with params : "+jVarClientServiceName.toString()+","+jVarClientOperationName.toString()+","+jVarClientParameterName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());

						// The argument order must match the subroutine's parameter order. exists
						// and the response details are passed as holders to be read back
						// afterwards.
						this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.checkParameterExists", new Object[] { jVarClientServiceName, jVarClientOperationName, jVarClientParameterName, jVarClientExists, jVarResponseDetails  });

						logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.checkParameterExists with params : "+jVarClientServiceName.toString()+","+jVarClientOperationName.toString()+","+jVarClientParameterName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());

						// Sign-off comes before the outputs are converted back; the conversion
						// works only on the jVar values already returned by the call.
						this.signOffUser(responseDetails);

						// convert outputs back to Java objects
						existsConverterObj.fromJVarClient(exists, jVarClientExists);
						ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
						responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
					}
				}
			} catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				// requestCheck tells which direction the conversion failed in. It is false while
				// inputs are still being converted and true once all of them are done, so later
				// failures are reported as output conversion errors.
				if (requestCheck == false) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = new StringBuilder().append("Failed to convert '").append(parameterFailed).append("' parameters for T24 - InvalidNestLevelException : ").append(e.getMessage()).toString();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				// Only the first matching branch runs, so a more specific exception type must come
				// before any supertype checked later, such as BasicException.
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Session Expired, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ runtime Session Logged off, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));}
				else if (ex instanceof SessionKilledException) {
					if (retryAttempt < 1) {
						this.cleanup();
						retryAttempt++;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Errors from the failed attempt are cleared first so the caller sees only
						// the retry's outcome in the same responseDetails object.
						responseDetails.reset();
						this.checkParameterExists(serviceName, operationName, parameterName, exists, responseDetails );
						// Since the method has been repeated, we set the shouldCleanup to avoid the cleanup in the current execution
						shouldCleanup = false;
						// Reset only after the nested call returns, so the nested call sees 1 and
						// cannot retry again; a killed or lock-failed session is therefore retried
						// at most once per request. The counter lives on the instance, so calls
						// sharing this object share it.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = new StringBuilder().append("TAFJ Session killed, cleaning up session for reuse : ").append(ex.getMessage()).toString();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				}
				else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ runtime stopped, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Database runtime error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						this.cleanup();
						retryAttempt++;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Clears the failed attempt's responses before the retry fills them.
						responseDetails.reset();
						this.checkParameterExists(serviceName, operationName, parameterName, exists, responseDetails );
						// Since the method has been repeated, we set the shouldCleanup to avoid the cleanup in the current execution
						shouldCleanup = false;
						// Same once-only retry rule as for SessionKilledException: reset after the
						// nested call so later requests can retry again.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = new StringBuilder().append("TAFJ Lock Manager error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof BasicException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Basic Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else {
					responseDetailsResponseText = new StringBuilder().append("Internal TAFJ error - Exception : ").append(ex).append(" - Class : ").append(ex.getClass()).append(" - Cause : ").append(ex.getCause()).append(" - Message : ").append(ex.getMessage()).append(" - LocalizedMessage : ").append(ex.getLocalizedMessage()).append(" - Stacktrace : ").append(getStakeTraceAsString(ex)).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Unrecognised exceptions keep the session; no cleanup and no reInitialise
					// flag. The stack trace goes into the response text instead of the log call.
					shouldCleanup = false;
				}
				// The throwable is attached to the log only when the session is being cleaned up.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Runs for every request that passed validation, whatever happened. After a retry
				// it runs both in the nested call and again here.
				if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if (shouldCleanup) {
					// Mark the session to be re-initialised before the next use.
					this.reInitialise = true;

					// Release/shutdown the runtime
					try {
						this.cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}
				}
			}
		}

	}


/**
 * Per-instance state carries across calls: reInitialise asks the next reInitialise() to rebuild
 * the session, and retryAttempt limits the in-place retry to one level of recursion.
 */

	@Override
	public void checkServiceExists(String serviceName, Exists exists,ResponseDetails responseDetails) {
		// One identifier per call, attached to every Response added below so the log lines and the
		// returned errors can be matched up.
		String uUId = UUID.randomUUID().toString();
		String responseDetailsResponseText = "";
		boolean cleanup = false;
		
		// Mandatory fields checking, if mandatory field is missing, add response to responseDetails
		if(serviceName == null || serviceName.equals("") ) {
			responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if(exists == null || exists.equals("") ) {
			responseDetailsResponseText = "'exists' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// Both mandatory checks run first so a caller missing both fields gets two errors. This
		// return sits outside the try, so operationFinalise is not called for it.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			// failed with mandatory fields being wrong
			logMessage(Level.SEVERE,responseDetails.toString());
			return ;
		}

		// Initialise operation
		boolean requestCheck = false;
		try {	
			try{
				reInitialise();
				
				// Copy input arguments to jVarClient arguments	
				jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
				ExistsConverter existsConverterObj = new ExistsConverter();
				jVarClient jVarClientExists = existsConverterObj.toJVarClient(exists);
				jVarClient jVarResponseDetails =jVarClientFactory.get();
				
				// From here on the inputs are converted, so an InvalidNestLevelException below is
				// reported as an output-conversion failure rather than an input one.
				requestCheck=true;
				
				// Log in the user
				loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Tags the first response with this call's identifier, since loadUserSMS adds
					// its errors without it.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE,responseDetails.toString());
					return ;
				}
				
				// Initialise the operation
				boolean operationInitOK=this.getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties());
				if(!operationInitOK){
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed",uUId));
					logMessage(Level.SEVERE,responseDetails.toString());
					return ;
				}

				// Call the TAFJ Subroutine
				logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.checkServiceExists"+" with params : " + jVarClientServiceName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());
				// The jVarClient arguments are passed in this order and updated by the subroutine;
				// the converters below read results back from the same objects.
				getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.checkServiceExists", new Object[] { jVarClientServiceName,jVarClientExists,jVarResponseDetails });
				logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.checkServiceExists"+" with params : " + jVarClientServiceName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());
				// Sign off user
				signOffUser(responseDetails);
				
				// Transform output values
				existsConverterObj.fromJVarClient(exists, jVarClientExists);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			} catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				if(!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				}
				else{
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return ;
			} catch (Exception ex) {
				// Any other exception: record the error and mark the session for cleanup
				cleanup = true;
				if(ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof SessionKilledException) {
					// Session killed: the first time, clean up, force re-initialisation and repeat
					// the whole call once with a reset responseDetails. retryAttempt at 1 makes a
					// second failure inside the retry take the else branch.
					if(retryAttempt<1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						checkServiceExists(serviceName, exists, responseDetails);
						// The retry has finished its own finalise and cleanup, so the outer
						// finally must not clean up again. retryAttempt goes back to 0 so the next
						// independent call may retry too.
						cleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
					}
				} else if(ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof LockManagerException) {
					// Same one-time retry as for a killed session, applied to lock manager errors.
					if(retryAttempt<1){
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,"Re-trying once...");
						responseDetails.reset();
						checkServiceExists(serviceName, exists, responseDetails);
						cleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
					}
				} else if(ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof BasicException){
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
				} else {
					// Unknown exceptions put the full detail, stack trace included, into the
					// response text. The session is not cleaned up for them, and the exception is
					// not passed to the logger again.
					responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex) ;
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,uUId));
					cleanup = false;					
				}
				if (cleanup) {
					logMessage(Level.SEVERE,responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE,responseDetails.toString());
				}
			}
		} finally {
			// Runs on every exit from the inner try, including the early returns after login or
			// initialisation failure and the retry path. A finaliser failure only adds a warning,
			// so an earlier error or result still stands.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
				logMessage(Level.WARNING,responseDetails.toString());	
			}
			if(cleanup) {
				// Set before cleanup() so the next call rebuilds the session even if cleanup
				// itself throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ",ex);
				}
			}
		}
	}


/**
 * Service implementation that validates inputs, converts them to jVar values, calls the T24
 * routine of the same method name and maps TAFJ runtime failures to error codes. The retry state
 * is held in instance fields, so one instance cannot serve two calls at once without them
 * interfering.
 */


	@Override
	public void checkCustomizedTypeExists(String serviceName,
			String customisedTypeName, Exists exists, ResponseDetails responseDetails) {
		final String parameterFailed;
		final String methodName = "checkCustomizedTypeExists";
		String code;
		jVarClient jVarClientServiceName;
		jVarClient jVarClientCustomisedTypeName;
		jVarClient jVarClientExists;
        jVarClient jVarResponseDetails;
		boolean shouldCleanup = false;
		String uUId = UUID.randomUUID().toString();

		// Validate mandatory fields

        	String responseDetailsResponseText = "";

        	// All three checks run before returning, so one response can carry several
        	// missing-field errors under the same uUId.
        	if (serviceName == null || serviceName.equals("")){
            	responseDetailsResponseText = "'serviceName' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }

        	if (customisedTypeName == null || customisedTypeName.equals("")){
            	responseDetailsResponseText = "'customisedTypeName' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }

        	// The equals("") check only matters if Exists defines equality against a String; in
        	// practice null is the only case that is caught.
        	if (exists == null || exists.equals("")){
            	responseDetailsResponseText = "'exists' is a mandatory field";
                responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
            }


        	// Errors added above turn the return code to FAILURE, so nothing is converted or sent
        	// to T24 when any field is missing.
        	if (responseDetails.getReturnCode().equals("FAILURE")){
	        	logMessage(Level.SEVERE, responseDetails.toString());
	        	return;
        	}


        // Actual business logic

		boolean requestCheck = false;
		// The finally block still calls operationFinalise on the early returns inside this try,
		// even when operationInitialise failed.
		try {

			// Initialise for execution

            reInitialise();
			jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
	    	jVarClientCustomisedTypeName = JVarClientUtils.getInstance().toJVar(customisedTypeName);
            ExistsConverter existsConverterObj = new ExistsConverter();
            jVarClientExists = existsConverterObj.toJVarClient(exists);
            jVarResponseDetails = jVarClientFactory.get();
            // From here on a nest-level failure is reported as an output conversion error rather
            // than an input one, because all inputs have been converted.
            requestCheck = true;

			// Loading user

            loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")){
                // Stamps the first response with this call's uUId so the loader's error can be
                // matched to the log entry.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }


			// Operations initialise

            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }


			// Call T24

	    	logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl" + "." + methodName + " with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomisedTypeName.toString() + "," + jVarClientExists.toString() + "," + jVarResponseDetails.toString());
	        // The routine name is built as "T24CatalogServiceImpl.checkCustomizedTypeExists". The
	        // output objects jVarClientExists and jVarResponseDetails are filled in place by this
	        // call.
	        getRuntime(responseDetails).callJBC("T24CatalogServiceImpl" + "." + methodName, new Object[]{jVarClientServiceName, jVarClientCustomisedTypeName, jVarClientExists, jVarResponseDetails});
	    	logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl" + "." + methodName + " with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomisedTypeName.toString() + "," + jVarClientExists.toString() + "," + jVarResponseDetails.toString());


			// Sign off

	        signOffUser(responseDetails);


			// Handle outputs

            existsConverterObj.fromJVarClient(exists, jVarClientExists);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);


			// Error handling

        } catch (InvalidNestLevelException e) {

			// requestCheck is false only when conversion fails before the call, which tells an
			// invalid request apart from an invalid response. No cleanup is flagged for this case.
			if ( !requestCheck ){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
        	responseDetails.addError(new Response(code, "FATAL_ERROR",
                       responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        	return;

        } catch (Exception ex) {

        	// Every recognised TAFJ exception discards the session in finally. Only the generic
        	// branch and a successful retry clear this flag.
        	shouldCleanup = true;

            // Map TAFJ runtime exceptions to response error codes
            if (ex instanceof SessionExpirationException) {

            	responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionLogoffException) {

            	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof SessionKilledException) {

            	// A killed session gets one recursive retry on a fresh session. On the nested call
            	// retryAttempt is 1, so a second failure there reports an error instead of
            	// recursing again.
            	if (retryAttempt < 1) {
            		cleanup();
            		retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors from the failed attempt so the retried call's result is
                    // the only one returned.
                    responseDetails.reset();
        			this.checkCustomizedTypeExists(serviceName, customisedTypeName, exists, responseDetails);
        			// The nested call runs its own finally and cleanup, so this outer frame must
        			// not clean up the session the retry just used.
        			shouldCleanup = false;
        			retryAttempt = 0;
            	}else{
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

            	// Same single-retry policy as for a killed session, applied to lock manager
            	// failures.
            	if (retryAttempt < 1) {
            		cleanup();
            		retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
        			this.checkCustomizedTypeExists(serviceName, customisedTypeName, exists, responseDetails);
        			shouldCleanup = false;
        			retryAttempt = 0;
            	}else{
	            	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
	            	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
					        responseDetailsResponseText, uUId));
            	}

            } else if (ex instanceof StatementRuntimeException) {

            	responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof BasicException) {

            	responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

            	responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else if (ex instanceof MissingSubroutineRuntimeException) {

            	responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));

            } else {

            	responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() +
            	" - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() +
            	" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
				        responseDetailsResponseText, uUId));
            	// Unrecognised exceptions keep the session, so they are logged without the
            	// exception attached. This differs from the TAFJ cases, whose stack trace is
            	// logged.
            	shouldCleanup = false;
            }


        	if (shouldCleanup){

            	logMessage(Level.SEVERE, responseDetails.toString(), ex);

        	}else{

            	logMessage(Level.SEVERE, responseDetails.toString());

        	}

        } finally {


			// Operation finalise

            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))){

				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
            	responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
				        responseDetailsResponseText, uUId));
            	logMessage(Level.WARNING, responseDetails.toString());
            }


			// Cleanup

            if (shouldCleanup) {

                // Forces reInitialise() on the next call so the discarded session is rebuilt
                // before use.
                reInitialise = true;

                try {
                            // Guarded so a cleanup failure cannot replace the response already
                            // built or escape from finally.
                            cleanup();
                            } catch (Exception ex) {
                            logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                            }
            }


        }
    }

    
    /**
     * Looks up the operations of a service that carry the given applied stereotype
     * by calling the T24 subroutine, and maps the result and errors back.
     */
    @Override
    public void getOperationsWithAppliedStereoType(String serviceName, String appliedStereoType, MetaDataXML metaDataXML, ResponseDetails responseDetails) {
        // One id per call. Every error and warning added below carries it, so log lines and
        // responses from one request can be matched.
        String uUId = UUID.randomUUID().toString();

        // Both checks run before returning, so a request missing both fields reports two errors
        // instead of one.
        if (serviceName == null || serviceName.equals("")) {
            String responseDetailsResponseText = "'serviceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        if (appliedStereoType == null || appliedStereoType.equals("")) {
            String responseDetailsResponseText = "'appliedStereoType' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Returns before the try block, so the operation finaliser and cleanup in finally do not
        // run for invalid input.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }
        
        boolean requestCheck = false;
        boolean cleanupNeeded = false;
        
        try {
            reInitialise();
            
            jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);

            jVarClient jVarClientAppliedStereoType = JVarClientUtils.getInstance().toJVar(appliedStereoType);

            MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
            jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);

            jVarClient jVarResponseDetails = jVarClientFactory.get();
            
            // Marks that the inputs have been converted. An InvalidNestLevelException raised after
            // this point is blamed on the output conversion.
            requestCheck = true;
            
            loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Only the first response gets this call's id. The return inside try still runs
                // the finaliser in finally.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Returning here still runs the operation finaliser in finally, even though
            // initialisation failed.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }           

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperationsWithAppliedStereoType with params : " + jVarClientServiceName.toString() + "," 
                + jVarClientAppliedStereoType.toString() + "," + jVarClientMetaDataXML.toString() + "," 
                 + jVarResponseDetails.toString());
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getOperationsWithAppliedStereoType", new Object[] {jVarClientServiceName, jVarClientAppliedStereoType, jVarClientMetaDataXML, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperationsWithAppliedStereoType with params : " + jVarClientServiceName.toString() + "," 
                + jVarClientAppliedStereoType.toString() + "," + jVarClientMetaDataXML.toString() + "," 
                 + jVarResponseDetails.toString());

            // The user is signed off before the outputs are copied back. An error during the copy
            // therefore does not leave the user signed on.
            signOffUser(responseDetails);
            
            // This copies the subroutine's changes back into the caller's metaDataXML. A nesting
            // error here is reported as EB-INVALID.RESPONSE.
            metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
 
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck decides which side failed. If it is still false, the failure came from
            // the input conversion before the call.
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
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific branch below leaves this true, so finally resets the session.
            // Only the generic branch clears it.
            cleanupNeeded = true;
            
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Retry the operation once on a fresh session
                if (this.retryAttempt < 1){
                    this.cleanup();
                    this.retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears the errors from the failed attempt, so the caller sees only the
                    // retry's outcome.
                    responseDetails.reset();
                    // The nested call runs its own finally with its own cleanup. This frame then
                    // clears cleanupNeeded so its finally does not clean up again, and it resets
                    // the counter so the next request can retry.
                    this.getOperationsWithAppliedStereoType(serviceName, appliedStereoType, metaDataXML, responseDetails);
                    cleanupNeeded = false;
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
                // Retry the operation once on a fresh session
                if (this.retryAttempt < 1) {
                    this.cleanup();
                    this.retryAttempt++;
                    this.reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getOperationsWithAppliedStereoType(serviceName, appliedStereoType, metaDataXML, responseDetails);
                    cleanupNeeded = false;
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
                // Unknown exceptions put the full detail, including the stack trace, into the
                // response text. They are not treated as session faults, so no cleanup is done.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex  + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                    + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                cleanupNeeded = false;
            }
            
            // The throwable is logged only when a session cleanup follows. Otherwise its detail is
            // already in the response text.
            if (cleanupNeeded) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
            return;
        } finally {
            // Runs after every path inside try, including the early returns and retries. A
            // finaliser failure adds a warning and does not change the result.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Sets the flag so the next call starts on a fresh session. Cleanup errors are only
            // logged, so they never replace the error already reported.
            if (cleanupNeeded) {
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
 * To get operation with applied  stereotypes for respective service
 * @param serviceName
 * @param appliedStereotypes
 * @param stereoTypeOprand
 * @param metaDataXML
 * @param responseDetails
 */
@Override
public void getOperationsWithAppliedStereoTypes(
		String serviceName,
		List<String> appliedStereotypes,
		String stereoTypeOprand,
		MetaDataXML metaDataXML,
		ResponseDetails responseDetails) { 

	/* Creates a unique uuid to be passed along with responses */
	String uUId = UUID.randomUUID().toString();
	boolean shouldCleanup = false;
	if (serviceName == null || serviceName.equals("")) {
		String responseDetailsResponseText;
		responseDetailsResponseText = "'serviceName' is a mandatory field";
		responseDetails.addError(new Response(
				"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	}	
	if (appliedStereotypes == null || appliedStereotypes.size()==0) {
		String responseDetailsResponseText;
		responseDetailsResponseText = "'appliedStereoTypes' is a mandatory field";
		responseDetails.addError(new Response(
				"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	}
	if (stereoTypeOprand == null || stereoTypeOprand.equals("")) {
		String responseDetailsResponseText;
		responseDetailsResponseText = "'stereoTypeOprand' is a mandatory field";
		responseDetails.addError(new Response(
				"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	}
	// All three mandatory-field checks run before this point so that the caller sees every missing
	// field at once; the backend is never called if any of them failed.
	if (responseDetails.getReturnCode().equals("FAILURE")) {
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	}
	boolean requestCheck = false;
	
		
	
try {

	/*Initialize the runtime for every retry*/
	reInitialise();

	/*	Create backend variables */
	jVarClient jVarClientServiceName = JVarClientUtils.getInstance()
			.toJVar(serviceName);
	jVarClient jVarClientAppliedStereotypes = JVarClientUtils.getInstance()
			.toJVar(appliedStereotypes);
	jVarClient jVarClientStereoTypeOprand = JVarClientUtils.getInstance().toJVar(stereoTypeOprand);
	
	 MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();

	// The converter object is kept so that the same instance can copy the backend's changes back
	// into metaDataXML after the call.
	jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
	jVarClient jVarResponseDetails = jVarClientFactory.get();

	// Marks that input conversion is complete; an InvalidNestLevelException after this point comes
	// from the output side.
	requestCheck = true;
	/*	Sign on currently registered T24 user to TAFJ */
	loadUserSMS(responseDetails);

	/*	Check for errors while performing this operation */
if (responseDetails.getReturnCode().equals("FAILURE")) {
		// The first response from the failed sign-on is tagged with this request's UUID so that it
		// can be linked to the log entry.
		responseDetails.getResponses()[0].setResponseInfo(uUId);
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	}

	/*	Invoke service handler operation initializer callback function */
	if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
			getRuntimeProperties())) {
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	}

	/*	Call the operation in T24 */
	logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getOperationsWithAppliedStereoTypes with params : "+jVarClientServiceName.toString()+","+
	jVarClientAppliedStereotypes.toString()+","+
	jVarClientStereoTypeOprand.toString()+","+
	 jVarClientMetaDataXML.toString()+","+
	jVarResponseDetails.toString() );
	// The backend subroutine is called with the five converted variables in this fixed order; the
	// last one is an empty variable that the backend fills with its response details.
	getRuntime(responseDetails).callJBC(
				"T24CatalogServiceImpl.getOperationsWithAppliedStereoTypes",
				new Object[] { jVarClientServiceName,
	jVarClientAppliedStereotypes,
	jVarClientStereoTypeOprand,
           jVarClientMetaDataXML,
	jVarResponseDetails 
 });
	
	logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getOperationsWithAppliedStereoTypes with params : "+jVarClientServiceName.toString()+","+
	jVarClientAppliedStereotypes.toString()+","+
	jVarClientStereoTypeOprand.toString()+","+
	 jVarClientMetaDataXML.toString()+","+
	jVarResponseDetails.toString() );
	
	/*	Sign off currently registered T24 user */
	signOffUser(responseDetails);

	/*	Convert processed (and any changed) backend variables to frame work objects */
	metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);

	ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

	
} catch (InvalidNestLevelException e) {
	
		String parameterFailed;
		String code;
		// requestCheck only becomes true after every input has been converted, so a nesting
		// failure before that point is reported against the input and one after it against the
		// output.
		if (!requestCheck) {
			parameterFailed = "Input";
			code = "EB-INVALID.REQUEST";
		} else {
			parameterFailed = "Output";
			code = "EB-INVALID.RESPONSE";
		}
		String responseDetailsResponseText = "Failed to convert '" + parameterFailed
				+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
		responseDetails.addError(new Response(
				code, "FATAL_ERROR", responseDetailsResponseText, uUId));
		logMessage(Level.SEVERE, responseDetails.toString());
		return;
	
	} catch (Exception ex) {
	/*	Session specific exceptions that may occur */
	/*	Should cleanup at this stage */
String responseDetailsResponseText ="";
	// Every TAFJ-specific exception below leaves the session unusable, so cleanup is the default;
	// only the retry paths and the internal-error branch turn it off.
	shouldCleanup = true;
	if (ex instanceof SessionExpirationException) {
		responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	
} else if (ex instanceof SessionLogoffException) {
		responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	
} else if(ex instanceof SessionKilledException){
		// SessionKilledException triggers at most one retry: retryAttempt goes from 0 to 1 before
		// the recursive call, so a second failure inside that call takes the else branch and
		// reports the error instead of recursing again.
		if (retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			// The response details are reset before retrying so that the errors from the failed
			// attempt don't carry into the retried call's result.
			responseDetails.reset();
			getOperationsWithAppliedStereoTypes(serviceName, appliedStereotypes, stereoTypeOprand, metaDataXML, responseDetails);
			/*Since re-trying once we should not cleanup here*/
			shouldCleanup = false;
			retryAttempt = 0;
		} else {
			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
	} else if(ex instanceof StopRuntimeException){
		responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else if(ex instanceof DatabaseRuntimeException){
		responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else if(ex instanceof LockManagerException){
		// LockManagerException follows the same single-retry rule as SessionKilledException:
		// cleanup, reinitialise, reset, and one recursive call.
		if (retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			responseDetails.reset();
			getOperationsWithAppliedStereoTypes(serviceName, appliedStereotypes, stereoTypeOprand, metaDataXML, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;	
		} else {
			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
			responseDetails.addError(new Response(
					"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}	
	} else if(ex instanceof StatementRuntimeException){
		responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else if(ex instanceof BasicException){
		responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
		responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else if(ex instanceof MissingSubroutineRuntimeException){
		responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
	} else {
		/*	Any other exception is reported as an internal error */
		/*	No cleanup is done for internal errors */
		responseDetailsResponseText =
			"Internal TAFJ error - "
				+ "Exception : " + ex
				+ " - Class : " + ex.getClass()
				+ " - Cause : " + ex.getCause()
				+ " - Message : " + ex.getMessage()
				+ " - LocalizedMessage : " + ex.getLocalizedMessage()
				+ " - Stacktrace : " + getStakeTraceAsString(ex);
		responseDetails.addError(new Response(
				"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
		// Exceptions not recognised as TAFJ session failures keep the session as is, so the full
		// exception details are written to the response text instead.
		shouldCleanup = false;
	}

	// When cleanup will happen, the exception is logged along with the response to keep its stack
	// trace; the internal-error text already holds the stack trace.
	if (shouldCleanup) {
		logMessage(Level.SEVERE, responseDetails.toString(), ex);
	} else {
		logMessage(Level.SEVERE, responseDetails.toString());
	}
} finally{
		// The finaliser runs on every path after validation, including early returns and failures,
		// and a failing finaliser only adds a warning.
		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
			String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
			responseDetails.addWarning(new Response(
					"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
			logMessage(Level.WARNING, responseDetails.toString());
		}
		
		if (shouldCleanup) {
			// reInitialise is set before cleanup so that the next call rebuilds the runtime rather
			// than reusing the one being discarded.
			reInitialise =true;
			try {
			cleanup();
			} catch (Exception ex) {
				logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
			}
		}
	}

}	
	



	@Override
	public void getOperationsMarkedUnsafe(final java.lang.String serviceName,
			com.fendenor.services.catalog.data.MetaDataXML metaDataXML,
			final com.fendenor.soa.services.data.ResponseDetails responseDetails) {
		// One id per invocation tags every Response added below, so the log entries and errors for
		// a single call can be linked. A retry generates its own new id.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;

		// A null or empty serviceName adds a fatal error. The return-code check below then stops
		// the call before any session work starts.
		if ((serviceName == null) || serviceName.equals("")) {
			String responseDetailsResponseText = "'" + "serviceName"
					+ "' is a mandatory field";
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
		}
		// This catches the mandatory-field error added above, and also any FAILURE the caller
		// passed in already.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		}

		boolean requestCheck = false;
		try {

			reInitialise();
			final com.fendenor.tafj.api.client.jVarClient jVarClientServiceName = com.fendenor.tafj.api.client.impl.JVarClientUtils
					.getInstance().toJVar(serviceName);
			final com.fendenor.services.catalog.data.converter.MetaDataXMLConverter metaDataXMLConverterObj = new com.fendenor.services.catalog.data.converter.MetaDataXMLConverter();
			final com.fendenor.tafj.api.client.jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj
					.toJVarClient(metaDataXML);
			final com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = com.fendenor.tafj.api.client.impl.jVarClientFactory
					.get();
			// From this point, an InvalidNestLevelException is reported as an output conversion
			// failure. Before it, the input parameters failed to convert.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response's info is overwritten with this request's id. This assumes
				// loadUserSMS added at least one response when it reported FAILURE.
				responseDetails.getResponses()[0]
						.setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}

			if (!getServiceHandler().operationInitialise(getRuntime(
					responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
							Level.FINE,
							"Calling T24 subroutine T24CatalogServiceImpl.getOperationsMarkedUnsafe with params : "
									+ jVarClientServiceName.toString() + ","
									+ jVarClientMetaDataXML.toString() + ","
									+ jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getOperationsMarkedUnsafe",
					new Object[] { jVarClientServiceName, jVarClientMetaDataXML,
							jVarResponseDetails });
			logMessage(
							Level.FINE,
							"Returned from T24CatalogServiceImpl.getOperationsMarkedUnsafe with params : "
									+ jVarClientServiceName.toString() + ","
									+ jVarClientMetaDataXML.toString() + ","
									+ jVarResponseDetails.toString());

			// The user is signed off before the jVar results are converted back. An exception in
			// conversion therefore happens after signoff.
			signOffUser(responseDetails);

			// The subroutine fills jVarClientMetaDataXML in place, and its contents are copied
			// back into the caller's metaDataXML here.
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			final com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = new com.fendenor.soa.services.data.converter.ResponseDetailsConverter();
			// Errors or results written by the T24 routine into jVarResponseDetails are merged
			// into the caller's responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {
			String parameterFailed, code;
			// requestCheck tells apart a failure while converting request parameters from one
			// while converting T24 results back.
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
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure leaves the session unusable, so cleanup is the
			// default. Only the generic fallback and a successful retry clear this flag.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so that only the outcome of the
					// retry reaches the caller.
					responseDetails.reset();
					this
							.getOperationsMarkedUnsafe(serviceName,
									metaDataXML, responseDetails);
					// The nested call ran its own finally block, so this frame must not clean up
					// again. retryAttempt goes back to 0 so the next independent request can retry
					// once too.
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

				// Retry the call once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this
							.getOperationsMarkedUnsafe(serviceName,
									metaDataXML, responseDetails);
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
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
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

				responseDetails
						.addError(new com.fendenor.soa.services.data.Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR", responseDetailsResponseText,
								uUId));
				// An unrecognised exception keeps the session as it is. It is also logged without
				// the throwable, because the stack trace is already in the response text.
				shouldCleanup = false;

			}

			// The exception is attached to the log entry only when the session is being cleaned
			// up.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());

			}
		} finally {
			// The finaliser runs on every path after the try is entered, including early returns
			// and retries. A failure here is only a warning and does not change the return code.
			if (!getServiceHandler().operationFinalise(
					this.getRuntime(responseDetails))) {
				final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// This flag is set before cleanup so the next request calls reInitialise even if
				// cleanup throws. A cleanup failure is logged and never reaches the caller.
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
	public void getOperationsMarkedIdempotent(String serviceName, com.fendenor.services.catalog.data.MetaDataXML metaDataXML, ResponseDetails responseDetails) {

	    // Generates a unique identifier for this request
	    String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'" + "serviceName" + "'" + " is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Check for the exited status of the responseDetails
		if (responseDetails.getReturnCode().equals("FAILURE")){

			// Logs the error
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// requestCheck tells the InvalidNestLevelException handler which way conversion failed:
		// false means the input parameters could not be converted, true means the failure came
		// after the call, while converting output.
		boolean requestCheck = false;
		try{

			// Re-initialise TAFJ Session
			reInitialise();

			// Converts request parameters from Fendenor Application Framework Client to TAFJ client
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			jVarClient jVarResponseDetails =  jVarClientFactory.get();
			// Set only once every input has been converted, so a nest-level error after this point
			// is reported as EB-INVALID.RESPONSE.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")){
				// loadUserSMS reports failure only through responseDetails, so its first response
				// is stamped with this request's id before logging.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Calls the operationInitialise method
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
			
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId) );

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Logs the call
			logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent" + " with params : "
				+  jVarClientServiceName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			
			// Calls T24 subroutine 'getOperationsMarkedIdempotent'
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent", new Object[] { jVarClientServiceName, jVarClientMetaDataXML, jVarResponseDetails });

			// Logs the return of the T24 call
			logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl" + "." + "getOperationsMarkedIdempotent" + " with params : "
					+  jVarClientServiceName.toString() + "," + jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the outputs are converted, so a conversion failure
			// after this point does not leave a session signed on.
			signOffUser(responseDetails);
			
			// Converts output parameters from TAFJ client to Fendenor Application Framework Client
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// jVarResponseDetails comes from the factory empty and is filled only by the
			// subroutine; converting it back merges the subroutine's results into the caller's
			// responseDetails.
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
			return;
		} catch (Exception e) {
			String responseDetailsResponseText = "";
			// Every recognised runtime exception cleans up the session; only the retry paths and
			// the unknown-exception branch clear the flag again.
			shouldCleanup = true;
			
			if (e instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId) );
			}
			else if (e instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if (e instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get exactly one retry:
				// retryAttempt is instance state, so the recursive call sees 1 and a second
				// failure of the same kind falls to the else branch and reports an error instead
				// of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The errors gathered so far are cleared so the retried call starts with a
					// clean return code, otherwise the FAILURE check at the top would end the
					// retry at once.
					responseDetails.reset();
					this.getOperationsMarkedIdempotent(serviceName, metaDataXML, responseDetails);
					// The recursive call has already run its own finally block and cleanup, so
					// this outer call must not clean up again; the outer finally still calls
					// operationFinalise a second time.
					shouldCleanup = false;
					// Resetting retryAttempt after the retry lets the next request on this
					// instance retry once again; if this line is skipped, later kills or lock
					// errors would never be retried.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
				}
			}
			else if (e instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if (e instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if(e instanceof LockManagerException) {
				// Same single-retry rule as for a killed session, with the same reliance on
				// retryAttempt being shared across the recursion.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getOperationsMarkedIdempotent(serviceName, metaDataXML, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
				}
			}
			else if(e instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );
			}
			else if(e instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();	
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );	
			}			
			else if(e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );				
			}			
			else if(e instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId) );				
			}			
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e +  " - Class : " + e.getClass()+" - Cause : "+e.getCause()+" - Message : "+e.getMessage()+" - LocalizedMessage : "+e.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",responseDetailsResponseText, uUId) );
				// Unknown exceptions are reported but the session is not cleaned up, and the log
				// line carries no exception object because the stack trace is already in the
				// response text.
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}  finally {
			// operationFinalise runs on every path out of the try, including the early returns and
			// the retried recursion; a failure here is only added as a warning and does not change
			// the outcome.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
			if(shouldCleanup) {
				// reInitialise is raised before cleanup so the next request rebuilds the session
				// even if cleanup throws, since that exception is only logged.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}




	@Override
	public void getLocalTableAsXml(
			String localTableName,
			MetaDataXML localTableXml
			,
			com.fendenor.soa.services.data.ResponseDetails responseDetails)
	{
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
    	try {
			// Must run before any conversion so a runtime discarded by a previous cleanup is
			// rebuilt first.
			reInitialise();
			//Service Operation Code
			//Mapping Request - localTableName type String
			com.fendenor.tafj.api.client.jVarClient jVarClientLocalTableName = JVarClientUtils.getInstance().toJVar(localTableName);
			//Mapping Input and Output Request - localTableXml type MetaDataXML
			MetaDataXMLConverter localTableXmlConverterObj = new MetaDataXMLConverter();
			com.fendenor.tafj.api.client.jVarClient jVarClientLocalTableXml = localTableXmlConverterObj.toJVarClient(localTableXml);
			//Mapping Response - response
			com.fendenor.tafj.api.client.jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on the input parameters have been converted, so an
			// InvalidNestLevelException is reported against the output mapping rather than the
			// request.
			requestCheck = true;
			// Load user.
			this.loadUserSMS(responseDetails);
			// A failed user load returns before operationInitialise, but the finally block still
			// calls operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// The first response entry is tagged with this call's UUID so the log line can be
				// matched to the caller's error.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// Call the call-back methods of the selected service handler
			if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , "Service operation initialisation failed" , uUId));
				this.logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			//call T24
			this.logMessage(Level.FINE, "Calling T24 subroutine " + "T24CatalogServiceImpl.getLocalTableAsXml" + " with params : " + jVarClientLocalTableName.toString() + "," + jVarClientLocalTableXml.toString() + "," + jVarResponseDetails.toString());
			// Both converted parameters and the response holder are passed by position; the
			// subroutine writes its output into the second and third, which are read back after
			// sign-off.
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLocalTableAsXml", new Object[]{jVarClientLocalTableName, jVarClientLocalTableXml, jVarResponseDetails});
			this.logMessage(Level.FINE, "Returned from " + "T24CatalogServiceImpl.getLocalTableAsXml" + " with params : " + jVarClientLocalTableName.toString() + "," + jVarClientLocalTableXml.toString() + "," + jVarResponseDetails.toString());
			// Sign off user.
			this.signOffUser(responseDetails);
			//Mapping Response and Output Response - localTableXml
			localTableXmlConverterObj.fromJVarClient(localTableXml, jVarClientLocalTableXml);
			// The response details are copied back last, after sign-off, so any messages the
			// subroutine set are what the caller sees.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// The default assumes the failure came while mapping the response back; it is switched
			// to the input codes only when requestCheck is still false.
			String parameterFailed = "Output";
			String code = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			this.logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure marks the session for cleanup; only the generic
			// fallback branch resets this, and a successful retry clears it too.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof SessionKilledException) {
				//Perform a retry only if retry count is less than 1
				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// A killed session gets exactly one retry. The retry runs on this same
					// instance with retryAttempt at 1, so a second SessionKilledException inside
					// it falls to the error branch instead of recursing again.
					getLocalTableAsXml(localTableName, localTableXml
							, responseDetails);
					// The retry has already called cleanup before re-entering, so the outer
					// finally must not clean up a second time.
					shouldCleanup = false; //Don't cleanup again as it is handled above
					// The counter is shared instance state; it must return to 0 here or every
					// later call on this instance would be denied its retry.
					retryAttempt = 0; //Resets the retry Attempt
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof LockManagerException) {
				//Perform a retry only if retry count is less than 1
				if (retryAttempt < 1) {

					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					this.logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// A lock manager failure gets the same single retry as a killed session,
					// guarded by the same retryAttempt counter, so one retry in either branch uses
					// up the allowance for the nested call.
					getLocalTableAsXml(localTableName, localTableXml
							, responseDetails);
					shouldCleanup = false;   //Don't cleanup again as it is handled above
					retryAttempt = 0; //Resets the retry Attempt
				} else {

					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));

				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
			} else {
				// Unknown exceptions carry the full detail, including the stack trace, in the
				// response text because they are logged without the exception object.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR" , "FATAL_ERROR" , responseDetailsResponseText , uUId));
				// An unrecognised exception does not mark the session as broken, so it is kept for
				// reuse.
				shouldCleanup = false;
			}
			// The exception object is attached to the log only for the recognised TAFJ failures.
			if (shouldCleanup) {
				this.logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				this.logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Call the callback methods of the selected service handler
			if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED" , "WARNING" , responseDetailsResponseText , uUId));
				this.logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// After a cleanup the next call on this instance must rebuild its runtime, which
				// reInitialise() at the start of the method picks up.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					this.logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


    @Override
    public void getLocalTableObjects(List<String> localTableList, ResponseDetails responseDetails) {

        String requestId = UUID.randomUUID().toString();

        boolean shouldCleanup = false;

        boolean requestCheck = false;

        try {
            // REINITIALISE catalog service
            reInitialise();

            // convert request parameters into jVar
            jVarClient jVarClientLocalTableList = JVarClientUtils.getInstance().toJVar(localTableList);

            // create instance for response details
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // set check flag true
            requestCheck = true;

            // load the user details for this call
            loadUserSMS(responseDetails);

            // Check if an error was returned.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // A failed user load leaves its own error in the response; only the request id is
                // stamped on the first entry. The finally block still calls operationFinalise.
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Initialise service handler.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // call actual service
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLocalTableObjects with params : " + jVarClientLocalTableList.toString()
                    + "," + jVarResponseDetails.toString());
            // The subroutine fills both jVar arguments in place; they are read back only after
            // this returns.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLocalTableObjects",
                    new Object[] { jVarClientLocalTableList, jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLocalTableObjects with params : " + jVarClientLocalTableList.toString() + ","
                    + jVarResponseDetails.toString());

            // Sign off user
            signOffUser(responseDetails);

            // Convert jVar into response parameters
            if (localTableList != null) {
                // The same list carries the request in and the result out: it is emptied before
                // the converted subroutine output is written back into it.
                localTableList.clear();
            }

            JVarClientUtils.getInstance().getStringList(jVarClientLocalTableList, localTableList);

            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();

            // set responseDetails by converting jVarClient response parameters to service response details
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck is set only after both conversions to jVar succeed, so a nesting
            // failure before that point is an input problem and one after it is an output problem.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "
                    + e.getMessage();

            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());

        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;

            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof SessionKilledException) {
                // Only the first SessionKilledException in a call is retried: the counter is
                // already 1 inside the nested call, so a second kill there falls through to the
                // error branch instead of recursing again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Re-entrant retry on the same list and response details, with reInitialise
                    // set so the nested call rebuilds the runtime first. It runs its own finally,
                    // so operationFinalise and any cleanup happen there as well as in this frame.
                    getLocalTableObjects(localTableList, responseDetails);

                    // The nested call has done its own cleanup if it needed one, so this frame
                    // must not reset the session again; the counter returns to 0 so the next
                    // request gets a fresh retry.
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                            requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof LockManagerException) {
                // Same single-retry rule as for SessionKilledException, applied to lock manager
                // failures.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLocalTableObjects(localTableList, responseDetails);

                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails
                            .addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
                        requestId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                // This exception type comes from a different package than the imported
                // SessionExpirationException, so it needs its own branch; it gets the same timeout
                // code.
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));
            } else {
                // The full exception detail is kept in the response because no specific error code
                // exists for this case.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + getStakeTraceAsString(ex);

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, requestId));

                // set shouldCleanUp false so we don't reset the session
                shouldCleanup = false;
            }

            // The stack trace is logged only when the session is being cleaned up; the
            // unclassified case already puts the trace into the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally {
            // call the actual user finalise method
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
                        requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Cleanup runs after the finaliser and sets reInitialise so the next call rebuilds the
            // runtime. Its own failure is only logged, so it never replaces the response already
            // built.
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
 * Adapter that converts Java arguments to jVar values, calls the T24 subroutine and maps TAFJ
 * failures to coded FATAL_ERROR responses. The retry counter is instance state, so concurrent
 * calls on one instance would share it.
 */
	/**
	* Calls the T24 subroutine T24CatalogServiceImpl.getProducts and fills the product list.
	* @param products receives the products returned by the service
	* @param responseDetails receives the response details of the call
	*/
	@Override
	public void getProducts(List<String> products, ResponseDetails responseDetails)
	{
		// One UUID per call ties every error, warning and log entry of this invocation together; a
		// retry makes its own.
		final String _processUUId = UUID.randomUUID().toString();
		boolean cleanup = false;
		boolean checkRequest = false;

        try {
 			// Called before conversion so a reInitialise flag set by an earlier failure is
 			// honoured before the runtime is used.
 			reInitialise();
			jVarClient jVarProducts = JVarClientUtils.getInstance().toJVar(products);
			jVarClient jVarresponseDetails = jVarClientFactory.get();

			checkRequest = true;

			loadUserSMS(responseDetails);
            // A failed user load stops the call before the operation is initialised; the first
            // response is tagged with this call's UUID so the log line can be matched to it.
            if(responseDetails.getReturnCode().equals("FAILURE")){
            	responseDetails.getResponses()[0].setResponseInfo(_processUUId);
        		logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if(!getServiceHandler().operationInitialise(getRuntime (responseDetails), getRuntimeProperties())){
            	String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }			

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl" + ".getProducts with params : " + jVarProducts.toString() + "," + jVarresponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getProducts", jVarProducts, jVarresponseDetails);
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl" + ".getProducts with params : " + jVarProducts.toString() + "," + jVarresponseDetails.toString());

			signOffUser(responseDetails);

            // The list is emptied before results are copied in, so on success it holds only what
            // the subroutine returned.
            if(products != null){
            	products.clear();	
            }
			JVarClientUtils.getInstance().getStringList(jVarProducts, products);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarresponseDetails);
        } catch(InvalidNestLevelException e) {
    		// checkRequest turns true only after both parameters are converted to jVar, so an
    		// earlier nesting failure is reported against the input and a later one against the
    		// output.
    		String parameterFailed = !checkRequest ? "Input" : "Output";
    		String code = !checkRequest ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    		String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError( new Response(code, "FATAL_ERROR", responseDetailsResponseText, _processUUId));
    		logMessage(Level.SEVERE, responseDetails.toString());
        } catch(Exception ex){
			String responseDetailsResponseText = "";
        	cleanup = true;
            if(ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException){
    			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.SessionKilledException){
        		if (retryAttempt < 1) {
        			cleanup();
        			retryAttempt++;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			// One retry only: the recursive call runs with retryAttempt at 1, so a second
        			// session kill inside it reports the error instead of recursing again, and the
        			// counter is reset to 0 once the retry returns.
        			getProducts(products, responseDetails);
        			// The retry has already run its own finally block, so this outer call must not
        			// clean up the session a second time.
        			cleanup = false;
        			retryAttempt = 0; // resetting retryAttempt counter for next request
        		} else {
		        	responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
		        	responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		}
            } else if(ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException){
    			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException){
    			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException){
        		// Same single-retry rule as for a killed session: clean up, reset the response,
        		// and run the whole operation again once.
        		if (retryAttempt < 1) {
        			cleanup();
        			retryAttempt++;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getProducts(products, responseDetails);
        			cleanup = false;
        			retryAttempt = 0; // resetting retryAttempt counter for next request
        		} else {
			        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
			        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		}
            } else if(ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException){
    			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
    			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException){
    			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else {
            	responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
                // Unrecognised exceptions keep the session, so the finally block skips cleanup and
                // the log line carries no stack trace because it is already in the response text.
                cleanup = false;
            }
            if(cleanup){
        		logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
        		logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // The finaliser runs on every path, including the early returns after a failed user
            // load or initialisation, and its failure only adds a warning.
            if(!getServiceHandler().operationFinalise(getRuntime (responseDetails)))
            {
            	String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, _processUUId));
        		logMessage(Level.WARNING, responseDetails.toString());
            }
            if(cleanup){
                // Forces the next call to reinitialise, since the session is being torn down here.
                reInitialise = true;
                try {
                	cleanup();
                } catch(Exception ex) {
                	logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
        	}
        }
	}



	@Override
	public void getComponents(List<String> materialId, List<String>componentIds, ResponseDetails responseDetails) {
		
		// One id per call, attached to every error and warning so that log lines and responses can
		// be matched.
		String responseInfo = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		String responseDetailsResponseText = "";
		String parameterFailed = "";
		String subroutineParams = "";
		boolean requestCheck = false;
		try {
			reInitialise();

			jVarClient jmaterialId = JVarClientUtils.getInstance().toJVar(materialId);
			
			jVarClient jcomponentIds = JVarClientUtils.getInstance().toJVar(componentIds);
			
		jVarClient jresponseDetails = jVarClientFactory.get();
			
			// From here on, a conversion failure is reported as an output error.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed user load ends the call here. Its first response is tagged with this call's
			// responseInfo so that log entries can be matched. That assumes loadUserSMS always
			// adds at least one response on failure.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(responseInfo);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", responseInfo));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Rebuilt after the call as well, so the two FINE logs show the parameters before and
			// after the subroutine changed them.
			subroutineParams = jmaterialId.toString() + "," + jcomponentIds.toString() + "," + jresponseDetails.toString();		
			
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getComponents with params : " + subroutineParams);

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getComponents", jmaterialId, jcomponentIds, jresponseDetails);

			// the subroutine may have changed the parameters, so they are read again
			subroutineParams = jmaterialId.toString() + "," + jcomponentIds.toString() + "," + jresponseDetails.toString();

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getComponents with params : " + subroutineParams);

			signOffUser(responseDetails);
			
			// The caller's list is emptied and refilled in place, so the caller sees the converted
			// output through the same reference.
			if(componentIds != null) {
			    componentIds.clear();
			}
			
			JVarClientUtils.getInstance().getStringList(jcomponentIds,componentIds);
			
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jresponseDetails);
			
		}
		catch(InvalidNestLevelException e){
			String code;
			// requestCheck is set only after all three parameters are converted, so an earlier
			// failure was in the request and a later one in the response.
			if(!requestCheck){
				parameterFailed ="Input";
				code = "EB-INVALID.REQUEST";
			} else
			{
				parameterFailed ="Output";
				code = "EB-INVALID.RESPONSE";
			}
			
			responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		}
		catch (Exception ex) {
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one retry: the session is cleaned up, reInitialise forces
				// a fresh start and the whole call runs again on the same arguments. retryAttempt
				// stops the nested call from retrying a second time and is set back to 0 once it
				// returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so that only the retry's outcome
					// reaches the caller.
					responseDetails.reset();
					this.getComponents(materialId, componentIds, responseDetails);
					// The nested call has already run its own finally, cleanup included, so this
					// call must not clean up again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session, here for lock manager failures.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getComponents(materialId, componentIds, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
				
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} 
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			} 
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, responseInfo));
				// An unclassified exception keeps the session. The full detail goes into the
				// response text instead of the log.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} finally {
			// Runs on every path, early returns included, so each operationInitialise is matched
			// by a finalise. A finalise failure only adds a warning and leaves the outcome as it
			// was.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, responseInfo));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// reInitialise is set before cleanup so that the next call starts a fresh session even
			// if cleanup throws. A cleanup error is only logged and never replaces the error
			// already in the response.
			if (shouldCleanup) {
				reInitialise = true;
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
	public void getVersionObjects2(List<ModuleDetails> moduleDetails2,List<CompDetails> compDetails,String compositeScreen,
        List<ReturnList> return1,List<ReturnList> return2,ResponseDetails responseDetails) {
		
        // One id per call. It is attached to every error and warning added below so all of them
        // can be matched with the log lines of this request.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;

		try {
			reInitialise();

			// Convert business data
			ModuleDetailsConverter moduleDetails2ConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails2 = moduleDetails2ConverterObj.toJVarClient(moduleDetails2);
			CompDetailsConverter compDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientCompDetails = compDetailsConverterObj.toJVarClient(compDetails);
			jVarClient jVarClientCompositeScreen = JVarClientUtils.getInstance().toJVar(compositeScreen);
			ReturnListConverter return1ConverterObj = new ReturnListConverter();
			jVarClient jVarClientReturn1 = return1ConverterObj.toJVarClient(return1);
			ReturnListConverter return2ConverterObj = new ReturnListConverter();
			jVarClient jVarClientReturn2 = return2ConverterObj.toJVarClient(return2);
			jVarClient jVarResponseDetails=jVarClientFactory.get();

			// Marks the end of input conversion: an InvalidNestLevelException thrown after this
			// point came from converting the output and is reported as EB-INVALID.RESPONSE, not
			// EB-INVALID.REQUEST.
			requestCheck = true;

			// Before invoking the T24 call, load usersms if there are any errors, return the error immediately.
			loadUserSMS(responseDetails);
			// Returns before the subroutine runs, so the caller's lists are left unchanged; the
			// request id is put into the first response so the failure can be matched with the
			// log.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Need to get the runtime instance for operation initialise
			boolean result=getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
			if (!result) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
	                    "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getVersionObjects2 with params : "+ jVarClientModuleDetails2.toString()+","+jVarClientCompDetails.toString()+","+jVarClientCompositeScreen.toString()+","+jVarClientReturn1.toString()+","+jVarClientReturn2.toString()+","+jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionObjects2", new Object[] {jVarClientModuleDetails2, jVarClientCompDetails, jVarClientCompositeScreen, jVarClientReturn1, jVarClientReturn2, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getVersionObjects2 with params : "+ jVarClientModuleDetails2.toString()+","+jVarClientCompDetails.toString()+","+jVarClientCompositeScreen.toString()+","+jVarClientReturn1.toString()+","+jVarClientReturn2.toString()+","+jVarResponseDetails.toString());

			signOffUser(responseDetails);

			// The caller's lists are filled in place from the subroutine results; clearing first
			// stops old entries from staying next to the returned ones. A null list is passed to
			// the converter unchanged.
			if (moduleDetails2 != null) {
				moduleDetails2.clear();
			}
			moduleDetails2ConverterObj.fromJVarClient(moduleDetails2, jVarClientModuleDetails2);
			if (compDetails != null) {
				compDetails.clear();
			}
			compDetailsConverterObj.fromJVarClient(compDetails, jVarClientCompDetails);
			if (return1 != null) {
				return1.clear();
			}
			return1ConverterObj.fromJVarClient(return1, jVarClientReturn1);
			if (return2 != null) {
				return2.clear();
			}
			return2ConverterObj.fromJVarClient(return2, jVarClientReturn2);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			
			String responseDetailsResponseText;
			String code;
			// Exception happened while converting. Check the request flag to find out where it happened.
			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			// Example: a failure after the subroutine call gives "Failed to convert 'Output'
			// parameters for T24 - InvalidNestLevelException : " plus the exception message.
			responseDetailsResponseText = "Failed to convert '"+ responseDetailsResponseText + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			// Order matters: subclasses must be tested before BasicException or they would fall
			// into its generic branch.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// On a killed session, one retry runs the whole call again after cleanup;
					// retryAttempt stops a second retry, and reInitialise makes the nested call
					// re-initialise first. The nested call's own finally runs operationFinalise
					// too, so it runs twice for this request.
					getVersionObjects2(moduleDetails2, compDetails, compositeScreen, return1, return2, responseDetails);
					// The nested call handled its own outcome, so this level must not clean up
					// again; resetting retryAttempt to 0 lets the next request retry once more.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
	                            "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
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
					// Same single retry as for a killed session: the nested call fills
					// responseDetails and does its own cleanup, so this level clears
					// shouldCleanup.
					getVersionObjects2( moduleDetails2, compDetails, compositeScreen, return1, return2, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
	                            "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
	                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			}
			
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()	+ " - Message : " + ex.getMessage() +" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                        "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Errors outside the listed TAFJ types skip the session cleanup and are logged
				// without the exception, since the stack trace is already in the response text.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns after a user SMS failure or a failed
			// operationInitialise, so the finaliser is called even when the subroutine never ran.
			boolean result = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if(!result) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
	                    responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only TAFJ failures reach here with shouldCleanup set; the next call then
			// re-initialises. A cleanup failure is only logged so it cannot replace the response
			// already built.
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
 * Bridges the catalog service to the T24 routine T24CatalogServiceImpl.getVersionObjects; its
 * retry state sits on the instance, so one object must not serve concurrent calls.
 */


	/* For operation - getVersionObjects (service params - moduleDetails, componentDetails, appName, versionObects, responseDetails) */
	@Override
	public void getVersionObjects(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails, String appName,
			List<ReturnList> versionObects, ResponseDetails responseDetails) {
		// One id per attempt, written into every error and warning so log lines and the response
		// can be matched; a retry gets a new id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Tells a nest-level failure on the way in from one on the way back, and picks the Input
		// or Output wording.
		boolean requestCheck = false;
		
		try {

			// Must run before any conversion so a session flagged as broken by an earlier failure
			// is rebuilt first.
			reInitialise();

			/*
			 * List (Service generated) -> ModuleDetailsConverter -> jVarClient
			 */
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			/*
			 * List (Service generated) -> CompDetailsConverter -> jVarClient
			 */
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			/*
			 * String -> jVar -> jVarClient
			 */
			jVarClient jVarClientAppName = JVarClientUtils.getInstance().toJVar(appName);
			/*
			 * List (Service generated) -> ReturnListConverter -> jVarClient
			 */
			ReturnListConverter versionObectsConverterObj = new ReturnListConverter();
			jVarClient jVarClientVersionObects = versionObectsConverterObj.toJVarClient(versionObects);
			/*
			 * Empty jVarClient to receive the response details from T24
			 */
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Every conversion into jVarClient form has finished, so a later
			// InvalidNestLevelException comes from converting the T24 output.
			requestCheck = true;

			/* Initialise T24 user */
			loadUserSMS(responseDetails);
			// A user load failure returns before operationInitialise and the T24 call, but the
			// finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			boolean initialised = getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties());
			if (!initialised) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			/* Call T24 */
			logMessage(Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getVersionObjects with params : "
							+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + ","
							+ jVarClientAppName.toString() + "," + jVarClientVersionObects.toString() + ","
							+ jVarResponseDetails.toString());
			// The T24 routine fills the passed jVarClients in place; they carry both the input and
			// the output.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionObjects",
					new Object[] { jVarClientModuleDetails, jVarClientComponentDetails,
							jVarClientAppName, jVarClientVersionObects, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24CatalogServiceImpl.getVersionObjects with params : "
							+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + ","
							+ jVarClientAppName.toString() + "," + jVarClientVersionObects.toString() + ","
							+ jVarResponseDetails.toString());
			// Signs off before converting results, so a conversion failure after this point does
			// not leave the user signed on.
			signOffUser(responseDetails);

			/*
			 * jVarClient -> ModuleDetailsConverter -> List (Service generated)
			 */
			if (moduleDetails != null) {
				// Clears the caller's list so it holds only what T24 returned and not the input
				// plus the output; a null list is passed to the converter as is.
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			/*
			 * jVarClient -> CompDetailsConverter -> List (Service generated)
			 */
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			/*
			 * jVarClient -> ReturnListConverter -> List (Service generated)
			 */
			if (versionObects != null) {
				versionObects.clear();
			}
			versionObectsConverterObj.fromJVarClient(versionObects, jVarClientVersionObects);
			/*
			 * jVarClient -> ResponseDetailsConverter -> responseDetails
			 */
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String dir = "Input";
			String code = "EB-INVALID.REQUEST";
			// requestCheck is true only after every input conversion, so the code and text name
			// the output side.
			if (requestCheck) {
				dir = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + dir
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// Nest-level errors set no cleanup flag, so the session is kept for reuse.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ failure below marks the session for cleanup, except a successful retry
			// and the generic fallback.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one retry: clean up, force reinitialisation, clear the
				// response, and call again on the same lists. A second failure inside the retry
				// sees retryAttempt 1 and reports the error.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getVersionObjects(moduleDetails, componentDetails, appName, versionObects, responseDetails);
					// The nested call has already run its own finally and cleanup, so this outer
					// frame must not clean up again.
					shouldCleanup = false;
					// Reset here because the nested call does not clear the counter, so the next
					// request can retry again.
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
				// Same single retry as for a killed session; lock manager errors are treated as
				// temporary.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getVersionObjects(moduleDetails, componentDetails, appName, versionObects, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unknown exception keeps the session and does not clean it up. It is logged
				// without the throwable because the stack trace is already in the text.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;

		} finally {
			// Runs on every path, including the early returns, so each operationInitialise gets a
			// matching finalise. A failure here only adds a warning.
			boolean complete = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!complete) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags reinitialisation before cleanup, so the next call rebuilds the session
				// even if cleanup throws, which is logged and swallowed.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}



	@Override
	public void getEnquiryObjects2(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails,
		String appName, List<ReturnList> enquiryObjects, List<ReturnList> enquiryObjDescription,
		ResponseDetails responseDetails) {

		// One id per call is attached to every error and warning added to the response, so log
		// lines and client responses can be matched. A recursive retry creates its own id.
		String uUId = UUID.randomUUID().toString();
		String responseText;
		String responseCode;
		boolean shouldCleanup = false;
		// this is used the determine if input or output conversion causes
		// nestConverter to throw InvalidNestLevelException
		boolean requestCheck = false;

		try {
			reInitialise();
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			jVarClient jVarClientAppName;
			jVarClientAppName = JVarClientUtils.getInstance().toJVar(appName);

			ReturnListConverter enquiryObjectsConverterObj = new ReturnListConverter();
			jVarClient jVarClientEnquiryObjects = enquiryObjectsConverterObj.toJVarClient(enquiryObjects);
			ReturnListConverter enquiryObjDescriptionConverterObj = new ReturnListConverter();
			jVarClient jVarClientEnquiryObjDescription = enquiryObjDescriptionConverterObj
					.toJVarClient(enquiryObjDescription);
			jVarClient jVarResponseDetails;
			jVarResponseDetails = jVarClientFactory.get();

			// Every conversion into jVar form is done at this point. An InvalidNestLevelException
			// thrown after here comes from converting the results back, and is reported as an
			// invalid response rather than an invalid request.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// loadUserSMS signals failure through the response and not by throwing. Only the first
			// response gets the request id, so that entry must already exist. The finally block
			// still calls the finaliser on this path.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseText = "Service operation initialisation failed";
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getEnquiryObjects2 with params : "
					+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString()
					+ "," + jVarClientAppName.toString() + "," + jVarClientEnquiryObjects.toString()
					+ "," + jVarClientEnquiryObjDescription.toString() + "," + jVarResponseDetails.toString());
			// Arguments are passed by position and must follow the subroutine's parameter order.
			// The subroutine writes its results back into these same jVar objects, and they are
			// read afterwards.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getEnquiryObjects2", new Object[] {
					jVarClientModuleDetails, jVarClientComponentDetails,
					jVarClientAppName, jVarClientEnquiryObjects, jVarClientEnquiryObjDescription,
					jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getEnquiryObjects2 with params : "
					+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString()
					+ "," + jVarClientAppName.toString() + "," + jVarClientEnquiryObjects.toString()
					+ "," + jVarClientEnquiryObjDescription.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the results are copied back, so the conversions below
			// work only on the jVar values already returned.
			signOffUser(responseDetails);

			// Each output list is emptied so it holds only what the subroutine returned. A null
			// list is not cleared and is passed to its converter as null.
			if (moduleDetails != null) {
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			if (enquiryObjects != null) {
				enquiryObjects.clear();
			}
			enquiryObjectsConverterObj.fromJVarClient(enquiryObjects, jVarClientEnquiryObjects);
			if (enquiryObjDescription != null) {
				enquiryObjDescription.clear();
			}
			enquiryObjDescriptionConverterObj.fromJVarClient(enquiryObjDescription, jVarClientEnquiryObjDescription);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String name, messageStr;
			if (!requestCheck) {
				name = "Input";
				messageStr = "EB-INVALID.REQUEST";
			} else {
				name = "Output";
				messageStr = "EB-INVALID.RESPONSE";
			}
			responseText = "Failed to convert '" + name + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseCode = messageStr;
			responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-SESSION.LOGOFF.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried exactly once. retryAttempt is instance state, so it
				// is shared by every call on this object and is set back to 0 after the recursive
				// retry returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears any errors from the failed attempt so the recursive call starts from
					// an empty response. The caller's lists are passed through unchanged, so the
					// retry converts them again from their current contents.
					responseDetails.reset();
					this.getEnquiryObjects2(moduleDetails, componentDetails, appName, enquiryObjects, enquiryObjDescription,
							 responseDetails);
					// The recursive call already ran its own finally block, including any cleanup,
					// so the outer frame must not clean up again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseCode = "EB-SESSION.KILLED.ERROR";
					responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
							uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-STOP.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-DATABASE.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof LockManagerException) {
				// The retry for lock manager errors follows the same rule as the one for a killed
				// session: one retry, then the error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getEnquiryObjects2(moduleDetails, componentDetails, appName, enquiryObjects, enquiryObjDescription,
							 responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseCode = "EB-LOCK.MANAGER.ERROR";
					responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-STATEMENT.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				shouldCleanup = false; // should NOT do the clean up
			}
			
			// Marks the exception as logged with its stack trace only when the session is torn
			// down; the generic branch logs just the response text, because its stack trace is
			// already inside that text.
			if (true == shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns. A finaliser failure is added only
			// as a warning and does not replace an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseCode = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
				responseDetails.addWarning(new Response(responseCode, "WARNING", responseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Runs after the operation finaliser so the finaliser still sees the old runtime.
			// Setting reInitialise makes the next call rebuild the session before it converts
			// anything.
			if (true == shouldCleanup) {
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
 * Implements the catalog service by calling T24 routines through TAFJ. The retry counter and
 * re-initialise flag are instance fields, so concurrent calls on one instance share them.
 */

	/**
	 * <p>The implementation method for <code>getEnquiryObjects()</code> service operation.
	 * This method executes the Fendenor T24 core logic via TAFJ.
	 * 
	 * <p>The method calls the core T24 routine <code>T24CatalogServiceImpl.getEnquiryObjects()</code> 
	 * via TAFJ.
	 *
	 * <p>Any service layer response details are set via the <code>responseDetails</code> parameter.
	 *
	 * @param moduleDetails The <code>moduleDetails</code> request details.
	 * @param componentDetails The <code>componentDetails</code> request details.
	 * @param appName The <code>appName</code> request details.
	 * @param enquiryObjects The <code>enquiryObjects</code> response details.
	 * @param responseDetails The service layer response details.
	 */
	@Override
	public void getEnquiryObjects(final List<ModuleDetails> moduleDetails, final List<CompDetails> componentDetails, 
			final String appName, final List<ReturnList> enquiryObjects, final ResponseDetails responseDetails) {

		// One id per invocation, attached to every error, warning and log entry so they can be
		// matched up.
		String uUId = UUID.randomUUID().toString();
		String responseDetailsResponseText = "";

		boolean shouldCleanup = false;
		// Set to true once all inputs are converted. The InvalidNestLevelException handler reads
		// it to report a request error or a response error.
		boolean requestCheck = false;

		try {

			reInitialise();

			// populate the method parameters and prepare the parameter list in order to
			// make the jBC call to T24.

			// Creating the convertor instance
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();

			// converting java param to jVar
			jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);

			// Creating the convertor instance
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();

			// converting java param to jVar
			jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);

			jVarClient jVarClientAppName = JVarClientUtils.getInstance().toJVar(appName);

			// Creating the convertor instance
			ReturnListConverter enquiryObjectsConverterObj = new ReturnListConverter();

			// converting java param to jVar
			jVarClient jVarClientEnquiryObjects = enquiryObjectsConverterObj.toJVarClient(enquiryObjects);

			// An empty jVar that the routine fills with its response details. These are copied
			// into responseDetails last.
			jVarClient jVarResponseDetails = jVarClientFactory.get();


			// input parameters are converted; a later conversion failure concerns the output parameters

			requestCheck = true;



			// populate the user sms. needed in jBC routines
			loadUserSMS(responseDetails);

			// On failure, the first Response entry is expected to exist so it can carry the
			// invocation id. The finally block still runs operationFinalise on this early return.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// could not load user sms
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// we are delegating the call i.e operation initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {

				// Nothing has been sent to T24 yet, so the early return skips the call and all
				// output conversion.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));

				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getEnquiryObjects with params : " 
							+ jVarClientModuleDetails.toString() + "," 
							+ jVarClientComponentDetails.toString() + "," 
							+ jVarClientAppName.toString() + "," 
							+ jVarClientEnquiryObjects.toString() + ","
							+ jVarResponseDetails.toString());

			// Arguments are passed by position and must match the routine's parameter order. The
			// routine writes its outputs back into these same jVars.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getEnquiryObjects",
					new Object[]{ jVarClientModuleDetails, jVarClientComponentDetails, jVarClientAppName, jVarClientEnquiryObjects, jVarResponseDetails });



			logMessage(Level.FINE,
					"Returned from T24CatalogServiceImpl.getEnquiryObjects with params : " 
							+ jVarClientModuleDetails.toString() + "," 
							+ jVarClientComponentDetails.toString() + "," 
							+ jVarClientAppName.toString() + "," 
							+ jVarClientEnquiryObjects.toString() + ","
							+ jVarResponseDetails.toString());


			//clear up user sms.
			signOffUser(responseDetails);

			// converting the jVar back to java

			if (moduleDetails != null){
				// The lists are cleared so converted results replace the request contents instead
				// of being appended to them. A null list is not cleared but is still handed to the
				// converter.
				moduleDetails.clear();
			}

			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			if (componentDetails != null){
				componentDetails.clear();
			}

			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			if (enquiryObjects != null){
				enquiryObjects.clear();
			}

			enquiryObjectsConverterObj.fromJVarClient(enquiryObjects, jVarClientEnquiryObjects);
			// Creating the convertor instance
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();


			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// A conversion failure before the flag is set concerns the input parameters. After it
			// is set, it concerns the output parameters.
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + parameterFailed +
					"' parameters for T24 - " 
					+ "InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		} catch (Exception ex) {

			responseDetailsResponseText = "";
			// Known TAFJ failures leave the session unusable, so cleanup is assumed. The
			// unknown-exception branch and a successful retry turn this back off.
			shouldCleanup = true;

			// Branches are checked in order and the first match wins. A type that is also a
			// BasicException has to stay above that branch to keep its own error code.
			if (ex instanceof SessionExpirationException) {
				// TAFJ Session expiration exception
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", 
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionLogoffException) {
				// TAFJ Session logoff exception
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", 
						"FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// TAFJ Session killed exception
				if (retryAttempt  < 1) {
					// The broken session is cleaned up before retrying, so the nested call starts
					// on a fresh runtime.
					cleanup();

					retryAttempt++;
					// This will now force the re-initialisation on the retry
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					// clearing all the errors
					responseDetails.reset();

					// The retry is a recursive call on the same lists and responseDetails. It runs
					// its own finally block, including finalise and any cleanup of its own.
					getEnquiryObjects(moduleDetails, componentDetails, appName, enquiryObjects, responseDetails);
					// The nested call has already done its own cleanup, so this outer call must
					// not clean up again and then return the retry's result.
					shouldCleanup = false;

					// Reset so the next request gets its own single retry.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", 
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				// TAFJ Stop Runtime exception
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " 
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {
				// TAFJ Database Runtime exception
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " 
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof LockManagerException) {
				// TAFJ Lock Manager Exception
				if (retryAttempt  < 1) {
					// Same single retry as for a killed session: clean up, force
					// re-initialisation, clear the errors, then call again.
					cleanup();

					retryAttempt++;
					// This will now force the re-initialisation on the retry
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					// clearing all the errors

					responseDetails.reset();

					// Recursive retry. See the session-killed branch for how shouldCleanup and
					// retryAttempt are handled.
					getEnquiryObjects(moduleDetails, componentDetails, appName, enquiryObjects, responseDetails);
					shouldCleanup = false;

					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " 
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {
				// Statement Runtime Exception
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, " 
						+ "cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof BasicException) {
				// TAFJ Basic Exception
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " 
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			     // TAFJ Session expiration exception
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, " +
							"cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", 
							"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
			     // TAFJ Missing Subroutine Runtime exception
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, " +
							"cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
							"FATAL_ERROR", responseDetailsResponseText, uUId));
			    
			} else {
				// Unknown exception: report it without cleaning up the session
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + 
						" - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + 
						getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unrecognised exception is only reported. The session is kept and not
				// re-initialised.
				shouldCleanup = false;

			}


			// For cleanup cases the exception is logged with its stack trace, and the finally
			// block then resets the session. Otherwise the method returns after logging the
			// response only.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

		} finally {
			// we are delegating the call i.e operation finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));

				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Only failed requests force re-initialisation, so the next call rebuilds the runtime.
			if (shouldCleanup) {
				// the request failed, so force re-initialisation and clean up the session
				reInitialise = true;
				try {
					// Cleanup errors are logged and swallowed so they cannot replace the errors
					// already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}

		}

	}



	// Converts the parameters, calls the T24 subroutine, maps errors into the response
	// (retrying once on a killed session or lock manager error) and finalises the operation.
	@Override
	public void getLocalRefTableAsXml(String localRefTableName, MetaDataXML localRefTableXml, ResponseDetails responseDetails) {
		// One identifier tags every error, warning and log entry this call produces, so a caller
		// can match a response to the server log.
		String uUId 						= UUID.randomUUID().toString();
		boolean shouldCleanup 	= false;
		boolean requestCheck 		= false;
		
		try {
			reInitialise();
			///////////////////////////////////////////////////////////////////////////////////////////
			/////// Transition layer : (a) Input param conversion, ///////
			jVarClient jVarClientLocalRefTableName = JVarClientUtils.getInstance().toJVar(localRefTableName);
			
			MetaDataXMLConverter localRefTableXmlConverterObj = new MetaDataXMLConverter();			
			jVarClient jVarClientLocalRefTableXml = localRefTableXmlConverterObj.toJVarClient(localRefTableXml);
				
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// This flag is set only after all input conversion succeeds, so the
			// InvalidNestLevelException handler can tell input failures from output failures.
			requestCheck = true;

			// SMS check
			loadUserSMS(responseDetails);
			// A FAILURE return code means the SMS check already filled in a response. The first
			// response is stamped with the identifier, which requires at least one entry to exist.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			
			// The early returns here and after the SMS check still run the finally block, so
			// operationFinalise is called even when initialisation never succeeded.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			///////////////////////////////////////////////////////////////////////////////////////////
			/////// TAFJ Runtime : (b) EB Subroutine Invocation, ///////
			logMessage(Level.FINE,"Calling T24 subroutine T24CatalogServiceImpl.getLocalRefTableAsXml with params : "
							+jVarClientLocalRefTableName.toString()+","+jVarClientLocalRefTableXml.toString()+","+jVarResponseDetails.toString());
			// The subroutine fills jVarClientLocalRefTableXml and jVarResponseDetails in place.
			// Those same objects are then converted back into the caller's objects.
			getRuntime(responseDetails).callJBC( "T24CatalogServiceImpl.getLocalRefTableAsXml", new Object[]{jVarClientLocalRefTableName, jVarClientLocalRefTableXml, jVarResponseDetails} );
			logMessage(Level.FINE,"Returned from T24CatalogServiceImpl.getLocalRefTableAsXml with params : "
							+jVarClientLocalRefTableName.toString()+","+jVarClientLocalRefTableXml.toString()+","+jVarResponseDetails.toString());
			
			// SignOff processing for the User
			signOffUser(responseDetails);
			//////////////////////////////////////////////
			/////// Transition layer : (c) Output param conversion///////
			localRefTableXmlConverterObj.fromJVarClient(localRefTableXml, jVarClientLocalRefTableXml);
			// Conversion errors from this point on also set requestCheck, so they are reported as
			// EB-INVALID.RESPONSE.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
			//////////////////////////////////////////////

		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String invalidFailure = "";
			// If requestCheck is false, conversion failed before any T24 call, so the request
			// itself is rejected.
			if(!requestCheck) {
				invalidFailure = "Input";
				responseDetailsResponseText = "Failed to convert '" + invalidFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response("EB-INVALID.REQUEST", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				invalidFailure = "Output";
				responseDetailsResponseText = "Failed to convert '" + invalidFailure + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response("EB-INVALID.RESPONSE", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Most TAFJ failures leave the session unusable, so cleanup is the default. Only the
			// retry path and the generic branch turn it off.
			shouldCleanup = true;
			
			// Specific TAFJ types are tested before BasicException. If any of them extends
			// BasicException, moving that branch earlier would stop them from being matched.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry is allowed only once. retryAttempt stays at 1 during the nested call,
				// so a second killed session in that call falls through to the error branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Any state from the failed attempt is cleared so the nested call starts with
					// an empty response.
					responseDetails.reset();
					this.getLocalRefTableAsXml(localRefTableName, localRefTableXml, responseDetails);
					// The nested call runs its own finally block, including cleanup when needed.
					// This outer call therefore skips cleanup and resets the counter for the next
					// operation.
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
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getLocalRefTableAsXml(localRefTableName, localRefTableXml, responseDetails);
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
				// Exceptions not listed above keep the session. The stack trace is embedded in the
				// response text because the log call below omits the exception object when
				// shouldCleanup is false.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
				+" - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// The exception is passed to the logger only for the session-cleanup cases.
			if (shouldCleanup) {
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE,responseDetails.toString());
			}
		} finally {	
			// After a retry, this runs twice: once in the nested call and again here in the outer
			// call.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING,responseDetails.toString());
			}
			if (shouldCleanup) {
				// Marks the session for re-initialisation on the next call before cleanup runs, so
				// the flag is set even if cleanup fails.
				reInitialise = true;
				// A cleanup failure is logged and swallowed so it cannot replace the response
				// already built or escape from the finally block.
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

/**
 * Instance fields hold per-call retry state, so concurrent calls on one instance share
 * reInitialise and retryAttempt.
 */

    /**
     * <p>
     * Fetches the customized type schemas of a service through the T24 subroutine
     * T24CatalogServiceImpl.getCustomizedTypeSchemas.
     * </p>
     * 
     * @param serviceName - Service Name or Product/Version
     * @param listOfSchemaXML - On completion, holds the schema XMLs returned by T24
     * @param responseDetails - Response details of the operation
     */
    @Override
    public void getCustomizedTypeSchemas(
            String serviceName,
            List<String> listOfSchemaXML,
            ResponseDetails responseDetails) {

        // One UUID per attempt is attached to every error and warning so the log entries can be
        // matched to the response.
        String uUId = UUID.randomUUID().toString();
        
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        
        try {
            reInitialise();
            
            //Creating input parameters for T24 call
            jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(
                    serviceName);
            jVarClient jVarClientListOfSchemaXML = JVarClientUtils.getInstance().toJVar(
                    listOfSchemaXML);
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            
            // Validation of the request: loading the user SMS
            requestCheck = true;
            loadUserSMS(responseDetails);
            
            // A 'FAILURE' return code means the request is invalid
            if(responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes a FAILURE return code comes with at least one Response entry; the
                // request UUID ties the log line to the response.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Initialise service
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Invoke T24 subroutine for operation getCustomizedTypeSchemas
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeSchemas with params : " + jVarClientServiceName.toString() + "," + jVarClientListOfSchemaXML.toString() + "," + jVarResponseDetails.toString());

             
            // The jVar arguments are passed by reference; the routine writes the schema list and
            // the response details back into them.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCustomizedTypeSchemas", 
                    new Object[] { jVarClientServiceName, jVarClientListOfSchemaXML, jVarResponseDetails });
             
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCustomizedTypeSchemas with params : " + jVarClientServiceName.toString() + "," + jVarClientListOfSchemaXML.toString() + "," + jVarResponseDetails.toString());
            

            // This call does sign off of the user
            signOffUser(responseDetails);
            
            // Converting the output of T24 call from jVarClient objects to operation output parameters
            if(listOfSchemaXML != null) {
                // The caller's list is emptied before the T24 output is copied in, so it holds
                // only the returned schemas; it was already converted to a jVar input above.
                listOfSchemaXML.clear();
            }
            // A null list is not cleared here but is still passed to the conversion.
            JVarClientUtils.getInstance().getStringList(jVarClientListOfSchemaXML, listOfSchemaXML);
            
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Copies the return code and messages set by the T24 routine into the caller's
            // responseDetails.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
            

            
        }
        catch(InvalidNestLevelException e) {
            // Conversion failed before the request check (input) or after it (output)
            String parameterFailed;
            String code;
            // requestCheck is set only after both inputs are converted, so a nesting failure
            // before that point is an input conversion error and any later one is an output
            // conversion error.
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
        catch(Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            // Each exception type maps to its own error code; these branches set shouldCleanup so
            // the session is discarded in finally.
            if(ex instanceof SessionExpirationException) {
                
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if(ex instanceof SessionKilledException) {
                // A killed session is retried exactly once: retryAttempt goes to 1 before the
                // recursive call, so a second kill inside that call takes the else branch and
                // reports the error.
                if(retryAttempt < 1) {
                    // Cleanup session as it has been killed
                    // Re-initialise session and re-try once
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors from the failed attempt are cleared so the caller sees only the
                    // outcome of the retry.
                    responseDetails.reset();
                    // The recursive call runs its own finally block; this outer call's finally
                    // still runs afterwards, so operationFinalise is invoked once per attempt.
                    getCustomizedTypeSchemas(serviceName, listOfSchemaXML, responseDetails);
                    // The retry has already handled its own cleanup and reporting, so this outer
                    // call must not clean up the session again.
                    shouldCleanup = false;
                    // Reset after the retry returns, so the next request on this instance gets its
                    // own single retry.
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
                // Same single retry as for a killed session: clean up, flag re-initialisation,
                // reset the response and recurse once.
                if(retryAttempt < 1) {
                    // Cleanup session
                    // Re-initialise session and re-try once
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    
                    logMessage(Level.INFO, "Re-trying once...");
                    
                    responseDetails.reset();
                    getCustomizedTypeSchemas(serviceName, listOfSchemaXML, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unrecognised exceptions are reported with full detail but do not trigger session
                // cleanup.
                shouldCleanup = false;
            }
              
            // Only the cleanup branches log the exception object; the fallback branch already put
            // the stack trace into the response text.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Runs on every path, including early returns after a failed request check or a failed
            // initialisation.
            if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup so the next call's reInitialise() rebuilds the
            // session even if cleanup throws.
            if(shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                }
                catch(Exception ex) {
                    // Cleanup failures are only logged so they cannot hide the error already
                    // recorded in responseDetails.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }


/**
 * Catalog service implementation. The customized type schema lookup
 * converts the request, calls the T24 subroutine, maps failures to
 * response errors, and finalises the operation.
 */

	/*****************************************************************************
	 * Variable Declaration
	 ****************************************************************************/



	/*****************************************************************************
	 * CATALOG SERVICE OPERATION : getCustomizedTypeSchemaByName
	 ****************************************************************************/
	@Override
	public void getCustomizedTypeSchemaByName(java.lang.String serviceName, java.lang.String customizedTypeName, MetaDataXML schemaXML, ResponseDetails responseDetails)
	{
		// One identifier per call; every Response added in this invocation, including validation,
		// finaliser and retry errors, carries it so log entries can be correlated.
		String uUId = UUID.randomUUID().toString();
		String responseDetailsResponseText;
		boolean shouldCleanup = false;

		// Both checks run before returning so a caller missing both fields gets two errors in a
		// single response.
		if (serviceName == null || serviceName.equals("")) {
			responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (customizedTypeName == null || customizedTypeName.equals("")) {
			responseDetailsResponseText = "'customizedTypeName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// Return error if error is there
		if ((responseDetails.getReturnCode()).equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Stays false while the request is being converted; an InvalidNestLevelException is then
		// reported as an input fault, otherwise as an output fault.
		boolean requestCheck = false;

		try {
			reInitialise();

			jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
			jVarClient jVarClientCustomizedTypeName = JVarClientUtils.getInstance().toJVar(customizedTypeName);
			MetaDataXMLConverter schemaXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientSchemaXML = schemaXMLConverterObj.toJVarClient(schemaXML);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Request body check end
			requestCheck = true;

			loadUserSMS(responseDetails);
			if ((responseDetails.getReturnCode()).equals("FAILURE")) {
				// Only the first response is stamped; this assumes loadUserSMS has added at least
				// one error when it reports FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Returning here still passes through finally, so operationFinalise runs even though
			// initialisation failed.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeSchemaByName with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomizedTypeName.toString() + "," + jVarClientSchemaXML.toString() + "," + jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCustomizedTypeSchemaByName", new Object[]{jVarClientServiceName, jVarClientCustomizedTypeName, jVarClientSchemaXML, jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCustomizedTypeSchemaByName with params : " + jVarClientServiceName.toString() + "," + jVarClientCustomizedTypeName.toString() + "," + jVarClientSchemaXML.toString() + "," + jVarResponseDetails.toString());

			// Sign-off happens before the output conversion, so a conversion failure afterwards is
			// caught with the user already signed off.
			signOffUser(responseDetails);

			// Results are written back into the caller's schemaXML and responseDetails objects
			// rather than returned.
			schemaXMLConverterObj.fromJVarClient(schemaXML, jVarClientSchemaXML);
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
			responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {

			responseDetailsResponseText = "";
			// Every branch below leaves cleanup set except a successful retry and an unrecognised
			// exception, where the session is reused as is.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// retryAttempt is an instance field, so at most one retry is made per failing
				// call; this relies on the instance not being shared by concurrent calls.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are discarded so only the retry's outcome
					// reaches the caller.
					responseDetails.reset();
					// The recursive call runs its own finally block; this frame's finally then
					// runs operationFinalise a second time on the same runtime.
					getCustomizedTypeSchemaByName(serviceName, customizedTypeName, schemaXML, responseDetails);
					// The retry has already done any cleanup it needed, so this frame must not
					// clean up again.
					shouldCleanup = false;
					// Reset so the next independent call may retry again; if the recursive call
					// throws, this line is skipped and the counter stays at 1.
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
					getCustomizedTypeSchemaByName(serviceName, customizedTypeName, schemaXML, responseDetails);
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
				responseDetailsResponseText = "Internal TAFJ error - Exception : "  + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex) ;
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions keep the session and log without the exception object, since
				// the stack trace is already embedded in the message text.
				shouldCleanup = false;
			}

			if(shouldCleanup)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// Runs on every exit past validation, including early returns and retries; a failed
			// finaliser only adds a warning and does not change the return code.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if(shouldCleanup){
					// Set before cleanup so the next call reinitialises even if cleanup throws.
					reInitialise = true;
					
					try {
						cleanup();
					} catch (Exception ex) {
						// A cleanup failure is only logged, so it never replaces the error already
						// placed in responseDetails.
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
					}
			}
		}
	}


// Holds the customized type structure lookup, which calls into T24 and then
// finalises the operation, together with the retry and cleanup handling for
// session failures.

	@Override
	public void getCustomizedTypeStructureByName(String serviceName, String customizedTypeName,
			MetaDataXML customTypeStructure, ResponseDetails responseDetails) {
		// One id per call, attached to every Response added below so that log lines and returned
		// errors can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

			if (serviceName == null || serviceName.equals(""))
			{
				String responseDetailsResponseText = "'serviceName' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}
	
			if (customizedTypeName == null || customizedTypeName.equals(""))
			{
				String responseDetailsResponseText = "'customizedTypeName' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}
	
			// Both mandatory checks run before this return, so a caller with two empty fields gets
			// both errors at once. Returning here skips the try block, so no finaliser or cleanup
			// runs.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

		// Set to true once all inputs have been converted. Any InvalidNestLevelException after
		// that point comes from converting the output.
		boolean requestCheck = false;
		try {
			// Must come first so that a session flagged by an earlier failure is rebuilt before
			// any conversion or runtime use.
			reInitialise();
			
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance()
					.toJVar(serviceName);
			
			jVarClient jVarClientCustomizedTypeName = JVarClientUtils.getInstance()
					.toJVar(customizedTypeName);
			
			MetaDataXMLConverter customTypeStructureConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientCustomTypeStructure = customTypeStructureConverterObj.toJVarClient(customTypeStructure);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);

			// loadUserSMS reports failure through responseDetails and not by throwing, so it is
			// checked here. The uuid is stamped onto the first response because that response was
			// not built with it.
			if (responseDetails.getReturnCode().equals("FAILURE"))
			{
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// A failed initialise returns without calling the subroutine, but the finally block
			// still calls operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
				
			logMessage(
					Level.FINE,
					new StringBuilder()
							.append("Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeStructureByName")
							.append(" with params : ")
							.append(jVarClientServiceName.toString())
							.append(",")
							.append(jVarClientCustomizedTypeName.toString())
							.append(",")
							.append(jVarClientCustomTypeStructure.toString())
							.append(",")
							.append(jVarResponseDetails.toString())
							.toString());
			
			getRuntime(
					responseDetails)
					.callJBC(
							"T24CatalogServiceImpl.getCustomizedTypeStructureByName",
							new Object[] {
									jVarClientServiceName,
									jVarClientCustomizedTypeName,
									jVarClientCustomTypeStructure,
									jVarResponseDetails
								});
			
			logMessage(
					Level.FINE,
					new StringBuilder()
							.append("Returned from T24CatalogServiceImpl.getCustomizedTypeStructureByName")
							.append(" with params : ")
							.append(jVarClientServiceName.toString())
							.append(",")
							.append(jVarClientCustomizedTypeName.toString())
							.append(",")
							.append(jVarClientCustomTypeStructure.toString())
							.append(",")
							.append(jVarResponseDetails.toString())
							.toString());
			
			// The user is signed off before the output is converted. A conversion failure after
			// this point is therefore reported as an output error, with the call already finished.
			signOffUser(responseDetails);
			
			// The output is copied back into the caller's objects. customTypeStructure is filled
			// in place, and responseDetails takes the messages returned from T24.
			customTypeStructureConverterObj.fromJVarClient(customTypeStructure, 
					jVarClientCustomTypeStructure);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Tells the caller which side failed. For example, an error while converting
			// customTypeStructure gives EB-INVALID.REQUEST, while an error in fromJVarClient gives
			// EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = new StringBuilder()
					.append("Failed to convert '").append(parameterFailed)
					.append("' parameters for T24").append(" - ")
					.append("InvalidNestLevelException").append(" : ")
					.append(e.getMessage()).toString();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// By default any caught runtime exception causes a session reset in finally. The
			// branches below clear this only when a retry has already handled it or when the
			// exception is unknown.
			shouldCleanup = true;
			// Order matters: more specific TAFJ exception types must be tested before
			// BasicException, or they would fall into the generic branch below.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Session Expired, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ runtime Session Logged off, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// Retry once after a killed session: clean up, force re-initialisation, clear the
				// earlier errors and call this method again with the same arguments. The retried
				// call writes its own result into responseDetails.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getCustomizedTypeStructureByName(serviceName, customizedTypeName, customTypeStructure, responseDetails);
					// The retried call already ran its own finally block, so this call must not
					// clean up again. retryAttempt goes back to 0 so the next separate call can
					// retry too.
					shouldCleanup=false;
					retryAttempt=0;
				} else {
					responseDetailsResponseText = new StringBuilder()
							.append("TAFJ Session killed, cleaning up session for reuse : ")
							.append(ex.getMessage()).toString();
					responseDetails.addError(new com.fendenor.soa.services.data.Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ runtime stopped, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Database runtime error occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. If the retried call fails again with
				// this exception, retryAttempt is 1 and the error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getCustomizedTypeStructureByName(serviceName, customizedTypeName, customTypeStructure, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				} else {
					responseDetailsResponseText = new StringBuilder()
							.append("TAFJ Lock Manager error occurred, cleaning up session for reuse : ")
							.append(ex.getMessage()).toString();
					responseDetails.addError(new com.fendenor.soa.services.data.Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Basic Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = new StringBuilder()
						.append("Internal TAFJ error - Exception : ")
						.append(ex).append(" - Class : ").append(ex.getClass())
						.append(" - Cause : ").append(ex.getCause())
						.append(" - Message : ").append(ex.getMessage())
						.append(" - LocalizedMessage : ")
						.append(ex.getLocalizedMessage())
						.append(" - Stacktrace : ")
						.append(getStakeTraceAsString(ex)).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unknown exceptions are reported with full detail but do not reset the session,
				// so no cleanup runs in finally.
				shouldCleanup=false;
			}
			// Only cleanup cases log the exception object. The generic branch already puts the
			// stack trace into the text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path after validation passes, including the early returns and the
			// InvalidNestLevelException return. A failed finaliser adds only a warning and does
			// not replace an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// After a TAFJ runtime related exception,
				// force re-initialisation on the next call
				reInitialise = true;
				// A cleanup failure is only logged, so it cannot replace the error already in
				// responseDetails.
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
 * Bridges the Java catalog API to a JBC subroutine, one call per request. The retry state lives in
 * instance fields, so an instance must not serve concurrent calls.
 */

	
	@Override
	public void getLocalRefTableObjects(
			  List<String> localRefTableList,  ResponseDetails responseDetails) {
			
				
			final String uUId = UUID.randomUUID().toString();
			boolean requestCheck = false, shouldCleanup = false;
						
					
			try {
				reInitialise();
				jVarClient jVarClientLocalRefTableList = JVarClientUtils.getInstance().toJVar(localRefTableList);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				
				// Set before any output conversion, so the catch below can tell an input fault
				// from an output fault.
				requestCheck = true;
				loadUserSMS(responseDetails);
				// An early FAILURE from loadUserSMS is expected to carry at least one response
				// entry, since index 0 is written without a check.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// This uUId is the same for every entry of one call, so log lines and
					// responses can be matched.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;						
				}
					
				logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLocalRefTableObjects"
					+ " with params : " + jVarClientLocalRefTableList.toString() + "," + jVarResponseDetails.toString());
					                                 
				// Both jVars are passed in and are changed in place by the subroutine. The results
				// are read back from the same objects below.
				getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getLocalRefTableObjects",
					new Object[] {jVarClientLocalRefTableList, jVarResponseDetails});
				
				logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLocalRefTableObjects"
						+ " with params : " + jVarClientLocalRefTableList.toString() + "," + jVarResponseDetails.toString());
                                 
				// Sign-off happens only on success. On a failure, the session is instead torn down
				// through cleanup in the finally block.
				signOffUser(responseDetails);
				
				//localRefTableList
				 if (localRefTableList!=null)
			            localRefTableList.clear();
				JVarClientUtils.getInstance().getStringList(jVarClientLocalRefTableList, localRefTableList);
				
				
				//ResponseDetails
				ResponseDetailsConverter responseDetailsConverterObj;
				responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
				
														
			} catch (InvalidNestLevelException e) {
               	String parameterFailed, code;
               	// requestCheck is set only after the input list has been converted, so a nesting
               	// failure before that point means the request was bad and one after it means the
               	// response was.
               	if (!requestCheck) { 
                    parameterFailed = "Input";
                    code = "EB-INVALID.REQUEST"; 
                } else { 
                    parameterFailed = "Output"; 
                    code = "EB-INVALID.RESPONSE"; 
                }
                String responseDetailsResponseText = "Failed to convert '" + parameterFailed+"' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
			
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Defaults to true so every known runtime exception tears down the session. Only
				// the unknown-exception branch and a successful retry turn it off.
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
				    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// retry once on a fresh session
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true; 
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// Recursive retry on the same responseDetails, which was reset just above.
						// Because retryAttempt is already 1, a second failure of this kind in the
						// nested call reports an error instead of recursing again.
						getLocalRefTableObjects(localRefTableList, responseDetails);	
						// The nested call ran its own finally block, so this outer call must not
						// clean up or log the exception a second time.
						shouldCleanup = false;
						// Resetting the counter here lets the next request get its own single
						// retry.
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
					// retry once on a fresh session
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true; 
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getLocalRefTableObjects(localRefTableList, responseDetails);	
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
					// The full exception detail is packed into the response text because this
					// branch logs without the throwable.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// An unrecognised exception leaves the session in place.
					shouldCleanup = false;
				}
				// The stack trace is attached only for known runtime failures. For unknown
				// exceptions it is already embedded in the response text.
				if(shouldCleanup)
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				else
					logMessage(Level.SEVERE, responseDetails.toString());
			} finally {
				// Runs on every path, including the early returns and the
				// InvalidNestLevelException path. After a retry it runs once in the nested call
				// and again here.
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				    String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if(shouldCleanup) {
					// Flags the next call's reInitialise() to start a fresh session after this one
					// is torn down.
					reInitialise = true; 
	           		// A failing cleanup is only logged, so it cannot replace an error already
	           		// recorded in responseDetails or an exception already thrown.
	           		try {
						cleanup();
					} catch (Exception e) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
					}
	           	}
			}
			
		}


/**
 * Each call validates inputs, opens a user session, runs the T24 subroutine and converts results
 * back into resourceField and responseDetails. Errors are recorded in responseDetails instead of
 * being thrown.
 */

	@Override
	public void createResourceField(java.lang.Boolean isPrimaryKey,java.lang.String nameData,java.lang.String sizeData,java.lang.String typeData,com.fendenor.services.catalog.data.ResourceField resourceField,java.lang.Boolean isLocalRefField,com.fendenor.soa.services.data.ResponseDetails responseDetails) {
		
		//Create UUID for error response entities, if an exception occurs
		String uUId = UUID.randomUUID().toString();	
		
		//Flag to indicate if a clean can be done
		boolean shouldCleanup = false;
		
		//Perform parameter validations	
		//'nameData' is a mandatory parameter
		if(nameData == null || nameData.equals("")) {
			// Both mandatory checks run before returning, so one call reports every missing field
			// at once.
			String responseDetailsResponseText = "'nameData' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
		}
		
		//'sizeData' is a mandatory parameter
		if(sizeData == null || sizeData.equals("")) {
			String responseDetailsResponseText = "'sizeData' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
		}
		
		//Check if parameter validation failed
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			// The check relies on addError switching the return code to "FAILURE", and it also
			// fires if the caller passed in a responseDetails that had already failed.
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// Stays false until every input is converted, so a nest-level error can be reported as an
		// input or an output conversion failure.
		boolean requestCheck = false;

		try {
			//Re-initialize objects if required
			reInitialise();		
	
			//Convert service operation inputs to JVarClients		
			jVarClient jVarClientIsPrimaryKey = JVarClientUtils.getInstance().toJVar(isPrimaryKey);
			jVarClient jVarClientNameData = JVarClientUtils.getInstance().toJVar(nameData);
			jVarClient jVarClientSizeData = JVarClientUtils.getInstance().toJVar(sizeData);
			jVarClient jVarClientTypeData = JVarClientUtils.getInstance().toJVar(typeData);			
			ResourceFieldConverter resourceFieldConverterObj = new ResourceFieldConverter();			
			jVarClient jVarClientResourceField = resourceFieldConverterObj.toJVarClient(resourceField);
			jVarClient jVarClientIsLocalRefField = JVarClientUtils.getInstance().toJVar(isLocalRefField);			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			//Request Checks Passed
			requestCheck = true;
			
			//Load user session		
			loadUserSMS(responseDetails);

			//Check if 'loadUserSMS' invocation fails
			if (responseDetails.getReturnCode().equals("FAILURE")) {			
				// Only the first response gets the UUID, on the assumption that the session loader
				// put its error there.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} 
			
			//Invoke operation initialiser				
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())) {
				//'operationInitialise' invocation failed
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",  "FATAL_ERROR",  "Service operation initialisation failed", uUId));				
				logMessage(Level.SEVERE, responseDetails.toString());
				return;				
			}
			
			//Invoke the TAFJ template API to do the invokation
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.createResourceField with params : " +  jVarClientIsPrimaryKey.toString() + ","+
			 jVarClientNameData.toString() + ","+ jVarClientSizeData.toString() + ","+ jVarClientTypeData.toString() + ","+
			 jVarClientResourceField.toString() + ","+ jVarClientIsLocalRefField.toString() + ","+ jVarResponseDetails.toString());
			
			// The argument order must match the subroutine signature. jVarResponseDetails starts
			// empty and is filled by the subroutine.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.createResourceField", new Object[] {
				jVarClientIsPrimaryKey,jVarClientNameData,jVarClientSizeData,jVarClientTypeData,jVarClientResourceField,jVarClientIsLocalRefField,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.createResourceField with params : " +  jVarClientIsPrimaryKey.toString() + ","+
			 jVarClientNameData.toString() + ","+ jVarClientSizeData.toString() + ","+ jVarClientTypeData.toString() + ","+
			 jVarClientResourceField.toString() + ","+ jVarClientIsLocalRefField.toString() + ","+ jVarResponseDetails.toString());										
			

			//Sign-off user
			signOffUser(responseDetails);
			
			//Convert JVarClient outputs to service operation outputs		
			resourceFieldConverterObj.fromJVarClient(resourceField,jVarClientResourceField);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();			
			responseDetailsConverterObj.fromJVarClient(responseDetails,jVarResponseDetails);		

			
		} catch(InvalidNestLevelException e) {
			//Invalid Nest Level Exception
			String parameterFailed;
			String code;
			
			//Input or Output parameter failed
			if(!requestCheck) {
				// An InvalidNestLevelException is the only kind labelled as a conversion failure,
				// and the session is never cleaned up for it.
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();			
			responseDetails.addError(new Response(code,  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {					
			//Exception occurred while calling the TAFJ API
			//Classify the exception
			String responseDetailsResponseText = "";
			// Each TAFJ-specific exception falls through to a session cleanup. Only the final else
			// branch clears this flag.
			shouldCleanup = true;
			// The order of the instanceof checks matters wherever one of these types extends
			// another, because the first match wins. BasicException is tested only after the more
			// specific TAFJ types.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {				
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",  "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The retry runs before this call's finally block, so operationFinalise and
				// cleanup also run for the outer attempt after the nested call returns.
				if (retryAttempt < 1) {
					//Retry once with a fresh session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The reset drops the errors of the failed attempt so the retry reports only
					// its own outcome.
					responseDetails.reset();
					createResourceField(isPrimaryKey,nameData,sizeData,typeData,resourceField,isLocalRefField,responseDetails);
					// The nested call has already handled its own session, so the outer finally
					// must not clean up again.
					shouldCleanup = false;
					// The counter is reset only after the nested call returns, so a second kill
					// inside the retry is reported instead of retried.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",  "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if(ex instanceof DatabaseRuntimeException) {		
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof LockManagerException) {
				// A lock error gets the same single retry as a killed session.
				if (retryAttempt < 1) {
					//Retry once with a fresh session
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createResourceField(isPrimaryKey,nameData,sizeData,typeData,resourceField,isLocalRefField,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));					
				}
			} else if(ex instanceof StatementRuntimeException) {	
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));			
			} else if(ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else {
				//For any other exception, return error without cleaning up the session
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",  "FATAL_ERROR",  responseDetailsResponseText, uUId));
				// An unrecognised exception leaves the session as it is, and the stack trace is
				// embedded in the response text instead.
				shouldCleanup = false;
			} 

			if (shouldCleanup) {
				// Only this branch passes the exception to the logger. The else branch already
				// carries the stack trace in its text.
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		} finally {
			//Execute operation finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				//'operationFinalise' invocation failed
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",  "WARNING",  responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());			
			}
						
			if (shouldCleanup) {
				// This is set before cleanup so the next call re-initialises even if cleanup
				// throws.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Cleanup errors are only logged, so they neither hide the original error nor
					// escape from the finally block.
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	


/**
 * Bridges createResourceField2 to the T24 subroutine of the same name on a TAFJ runtime. Instance
 * fields carry retry state between calls, so one instance should not serve concurrent requests.
 */

	@Override
	public void createResourceField2(Boolean isPrimaryKey, String nameData,
			StringWrapper mvGroupName, StringWrapper svGroupName,
			IntegerWrapper groupDepth, String sizeData, String typeData,
			ResourceField resourceField, Boolean isLocalRefField,
			ResponseDetails responseDetails) {
		// One id tags every error added by this call, so log lines for one request can be matched.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
        /* default mandatory field checks */
		if (nameData == null || nameData.equals("")) {
			String errorText = "'nameData' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					errorText, requestId));
		}
		if (sizeData == null || sizeData.equals("")) {
			String errorText = "'sizeData' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					errorText, requestId));
		}
		// Both mandatory checks run before this, so a caller sees every missing field at once
		// instead of one per attempt.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells the nest-level handler whether conversion failed on the way in or on the way out.
		boolean requestCheck = false;
		try {
			// Must run before any conversion so a runtime flagged by a previous failure is rebuilt
			// first.
			reInitialise();
			jVarClient jIsPrimaryKey = JVarClientUtils.getInstance().toJVar(isPrimaryKey);
			jVarClient jNameData = JVarClientUtils.getInstance().toJVar(nameData);
			StringWrapperConverter mvGroupNameConverter = new StringWrapperConverter();
			jVarClient jMvGroupName = mvGroupNameConverter.toJVarClient(mvGroupName);
			StringWrapperConverter svGroupNameConverter = new StringWrapperConverter();
			jVarClient jSvGroupName = svGroupNameConverter.toJVarClient(svGroupName);
			IntegerWrapperConverter groupDepthConverter = new IntegerWrapperConverter();
			jVarClient jGroupDepth = groupDepthConverter.toJVarClient(groupDepth);
			jVarClient jSizeData = JVarClientUtils.getInstance().toJVar(sizeData);
			jVarClient jTypeData = JVarClientUtils.getInstance().toJVar(typeData);
			ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
			jVarClient jResourceField = resourceFieldConverter.toJVarClient(resourceField);
			jVarClient jIsLocalRefField = JVarClientUtils.getInstance().toJVar(isLocalRefField);
			// Starts empty; the subroutine fills it and it is copied into responseDetails after
			// the call.
			jVarClient jResponseDetails = jVarClientFactory.get();
			// Every input is converted past this point, so a later nest-level failure is blamed on
			// the output.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                	// The first response gets the request id because loadUserSMS adds its errors
                	// without one.
                	responseDetails.getResponses()[0].setResponseInfo(requestId);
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
								requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.createResourceField2 with params : "
							+ jIsPrimaryKey.toString() + ","
							+ jNameData.toString() + ","
							+ jMvGroupName.toString() + ","
							+ jSvGroupName.toString() + ","
							+ jGroupDepth.toString() + ","
							+ jSizeData.toString() + ","
							+ jTypeData.toString() + ","
							+ jResourceField.toString() + ","
							+ jIsLocalRefField.toString() + ","
							+ jResponseDetails.toString());
			// Argument order must match the subroutine's parameter list. The wrapper objects are
			// passed by reference so the subroutine can write results back into them.
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.createResourceField2",
					new Object[] { jIsPrimaryKey, jNameData, jMvGroupName,
							jSvGroupName, jGroupDepth, jSizeData, jTypeData,
							jResourceField, jIsLocalRefField, jResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.createResourceField2 with params : "
							+ jIsPrimaryKey.toString() + ","
							+ jNameData.toString() + ","
							+ jMvGroupName.toString() + ","
							+ jSvGroupName.toString() + ","
							+ jGroupDepth.toString() + ","
							+ jSizeData.toString() + ","
							+ jTypeData.toString() + ","
							+ jResourceField.toString() + ","
							+ jIsLocalRefField.toString() + ","
							+ jResponseDetails.toString());

			// Sign-off comes before copying results back, so a failure in the copy still leaves
			// the user signed off.
			signOffUser(responseDetails);

			// Only the in/out parameters are copied back; the plain String and Boolean inputs
			// cannot carry results.
			mvGroupNameConverter.fromJVarClient(mvGroupName, jMvGroupName);
			svGroupNameConverter.fromJVarClient(svGroupName, jSvGroupName);
			groupDepthConverter.fromJVarClient(groupDepth, jGroupDepth);
			resourceFieldConverter.fromJVarClient(resourceField, jResourceField);
			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient(responseDetails, jResponseDetails);
			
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
			String errorText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", errorText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String errorText = "";
			// Most TAFJ failures leave the session unusable, so cleanup is the default; the
			// branches that retry or that fall through as unknown errors turn it off.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				errorText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof SessionLogoffException) {
				errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof SessionKilledException) {
				// a killed session is retried once on a fresh runtime
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createResourceField2(isPrimaryKey, nameData, mvGroupName,
							svGroupName, groupDepth, sizeData, typeData,
							resourceField, isLocalRefField, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							errorText, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText,
						requestId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. A second lock failure inside the
				// nested call lands in the else branch, because retryAttempt is already 1 there.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createResourceField2(isPrimaryKey, nameData, mvGroupName,
							svGroupName, groupDepth, sizeData, typeData,
							resourceField, isLocalRefField, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							errorText, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						errorText, requestId));
			} else if (ex instanceof BasicException) {
				errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else {
				errorText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
				// An unknown error is not tied to the session, so the runtime is kept. The full
				// detail is already in errorText, so the exception is not logged again.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
                // The exception is logged alongside the response only when the session is being
                // discarded.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
                logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including early returns and after a nested retry. A
			// failure here only adds a warning and does not turn the result into a failure.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String errorText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						errorText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// The flag is set before cleanup, so even if cleanup throws, the next call still
				// starts from a new runtime.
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


    @Override
    public void isResourceVersion(String resourceName, BooleanWrapper isVersion, ResponseDetails responseDetails) {
        // One UUID per call ties every error and warning from this invocation together for log
        // correlation.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        // Both checks run before returning, so a caller missing both fields gets two errors under
        // one UUID.
        if (resourceName == null || resourceName.equals(""))
        {
            String responseDetailsResponseText = "'resourceName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // The empty-string comparison can only match if BooleanWrapper.equals accepts a String;
        // the null check is the one that applies to a wrapper.
        if (isVersion == null || isVersion.equals(""))
        {
            String responseDetailsResponseText = "'isVersion' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Relies on addError turning the return code to FAILURE; no runtime work is started for an
        // invalid request.
        if (responseDetails.getReturnCode().equals("FAILURE"))
        {
        
            logMessage(Level.SEVERE, responseDetails.toString());
        

            
            return;
        }
        
        boolean requestCheck = false;
        try {
            // Rebuilds the runtime session when an earlier failure or retry has set reInitialise.
            reInitialise();
            
                    // Convert request data into format suitable for TAFJ runtime
                    jVarClient jVarClientResourceName = JVarClientUtils.getInstance().toJVar(resourceName);
                    
                    BooleanWrapperConverter isVersionConverterObj = new BooleanWrapperConverter();                                                        
                    jVarClient jVarClientIsVersion = isVersionConverterObj.toJVarClient(isVersion);
                    
                    // Create an instance of jVarClient to hold response from TAFJ runtime
                    jVarClient jVarResponseDetails = jVarClientFactory.get();
                    
                    // Load the user's SMS details
                    requestCheck = true;
                    // Must succeed before the operation is initialised, because getRuntime depends
                    // on the user's session.
                    loadUserSMS(responseDetails);
                    
                    if (responseDetails.getReturnCode().equals("FAILURE"))
                    {
                       

                        // Stamps this call's UUID on the first response, assumed to be the one
                        // loadUserSMS added.
                        responseDetails.getResponses()[0].setResponseInfo(uUId);
                    
                        logMessage(Level.SEVERE, responseDetails.toString());
                        

                        return;
                    }
                    
                    // Initialise service operation
                    if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
                    {
                        // The operation is not invoked if initialisation fails; the finally block
                        // still runs the finaliser.
                        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",uUId));
                        
                        logMessage(Level.SEVERE, responseDetails.toString());
                        

                        
                        return ;
                    }

                    // Invoke T24 subroutine
                    logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.isResourceVersion with params : " + jVarClientResourceName.toString() + "," + jVarClientIsVersion.toString() + "," + jVarResponseDetails.toString());
                    // The three jVar holders are passed by reference; the subroutine writes its
                    // results into jVarClientIsVersion and jVarResponseDetails, which are read
                    // back after sign-off.
                    getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.isResourceVersion", new Object[] { jVarClientResourceName, jVarClientIsVersion, jVarResponseDetails });
                    logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.isResourceVersion with params : " + jVarClientResourceName.toString() + "," + jVarClientIsVersion.toString() + "," + jVarResponseDetails.toString());

                    // Sign-off user from jTAFJ Session
                    
                    signOffUser(responseDetails);
                    
                    // Convert response data
                    isVersionConverterObj.fromJVarClient(isVersion, jVarClientIsVersion);
                    
                    ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();                                                        
                    responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
                 
        } catch (InvalidNestLevelException e)
        {
            // Conversion of the request or response parameters failed
            String parameterFailed = "";
            String code = "";
            // requestCheck is set just before loadUserSMS, so a nesting failure before that point
            // is blamed on input conversion and any later one on output conversion.
            if (!requestCheck)
            {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else
            {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            
            
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex)
        {
            // Catch different TAFJ Defined exceptions
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof SessionKilledException)
            {
                // Retries a killed session at most once: retryAttempt is an instance field, so the
                // nested call sees 1 and reports the error instead of recursing again.
                if (retryAttempt < 1)
                {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Recursive retry on the same responseDetails, already reset so the first
                    // attempt's errors are dropped. The nested call runs its own finally, so
                    // finalise and cleanup also run there.
                    this.isResourceVersion(resourceName, isVersion, responseDetails);
                    // The nested call has already handled cleanup, so the outer finally must not
                    // clean up a second time.
                    shouldCleanup = false;
                    // Reset so the next request on this instance gets its own single retry.
                    retryAttempt = 0;
                } else
                {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } 
            else if (ex instanceof StopRuntimeException)
            {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof DatabaseRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof LockManagerException)
            {
                // Same single retry as for a killed session. The nested call starts with
                // reInitialise set, so reInitialise() rebuilds the session first.
                if (retryAttempt < 1)
                {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.isResourceVersion(resourceName, isVersion, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else
                {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } 
            else if (ex instanceof StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();                
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if (ex instanceof MissingSubroutineRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else
            {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions keep the session, and the message already holds the stack
                // trace, so the log call below omits the exception.
                shouldCleanup = false;
            }

            
                                                
            // Only exceptions that trigger cleanup are logged with the throwable attached.
            if (shouldCleanup)
            {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else
            {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally
        {

            // Finalise service operation
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
            
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup)
            {
                // Forces the next call to rebuild the session that cleanup discards.
                reInitialise = true;
                try
                {
                    // Errors from cleanup are only logged, so they cannot hide the response
                    // already built.
                    cleanup();
                } catch (Exception ex)
                {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }

            }
        }
    }

/**
 * Looks up the field names of a version: validates input, calls the T24 subroutine through
 * the runtime, converts the results back, and handles session errors and cleanup.
 */

	@Override
	public void getVersionFieldNames(String versionName, List<String> fieldNames, ResponseDetails responseDetails) {

		// One id per call. It is attached to every Response added here, so log entries and
		// returned errors can be matched.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;
        // Validate mandatory input
        if (versionName == null || versionName.equals("")) {
            String responseDetailsResponseText= "'versionName' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        // Returns before the try block when validation has added an error. No runtime work has
        // started, so there is nothing to finalise.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage( Level.SEVERE,  responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			reInitialise();
            // Convert the input request object into JVarClient
            jVarClient jVarClientVersionName = JVarClientUtils.getInstance().toJVar(versionName);
            jVarClient jVarClientFieldNames = JVarClientUtils.getInstance().toJVar(fieldNames);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
        	// Marks the point where input conversion has finished. An InvalidNestLevelException
        	// raised before this point is reported as a bad request, and one raised after it as a
        	// bad response.
        	requestCheck = true; 
			
			loadUserSMS(responseDetails);

            if (responseDetails.getReturnCode().equals("FAILURE")) {
            	// The failure from loadUserSMS is tagged with this call's id in its first
            	// response.
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage( Level.SEVERE,  responseDetails.toString());
                return;
            }	

			// A false result means the handler refused the call, and the subroutine is never
			// invoked.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage( Level.SEVERE,  responseDetails.toString());
                return;
			}
            logMessage( Level.FINE,  "Calling T24 subroutine T24CatalogServiceImpl.getVersionFieldNames with params : " + jVarClientVersionName.toString() + "," + jVarClientFieldNames.toString() + "," + jVarResponseDetails.toString());			
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionFieldNames", new Object[] {jVarClientVersionName, jVarClientFieldNames, jVarResponseDetails});
            logMessage( Level.FINE,  "Returned from T24CatalogServiceImpl.getVersionFieldNames with params : " + jVarClientVersionName.toString() + "," + jVarClientFieldNames.toString() + "," + jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are converted, so a conversion error
			// reported below happens after sign-off.
			signOffUser(responseDetails);

			// Convert JVarClient object to response output fields
			if (fieldNames != null) {
				// The caller's list is emptied so that it holds only the names returned by T24. A
				// null list is passed on to getStringList unchanged.
				fieldNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientFieldNames, fieldNames);
			// Convert JVarClient object to ResponseDetails output fields
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Merges the responses returned by T24 into the caller's responseDetails.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // requestCheck is still false, so the failure happened while converting versionName or
            // fieldNames into jVarClient form.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
			// Convert T24 exception to response
            String responseDetailsResponseText= "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage( Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised runtime failure marks the session for cleanup in the finally block.
			// Only the retry path and the unknown-exception path turn this off again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// A killed session gets one fresh attempt. cleanup() and reInitialise = true make
				// the retried call start on a rebuilt session. A second failure in a row is
				// reported as an error.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt ++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries on the same responseDetails after reset(), so only the retried
					// call's outcome is returned. The nested call's own finally block has already
					// done its cleanup, so cleanup is switched off here. The counter goes back to
					// zero so the next request can retry again.
					getVersionFieldNames(versionName, fieldNames, responseDetails);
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
				// Lock manager errors get the same single retry as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt ++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getVersionFieldNames(versionName, fieldNames, responseDetails);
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
				// Convert T24 exception to response
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions leave the session in place. The stack trace is already in the
				// response text, so the log line below omits the exception object.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage( Level.SEVERE,  responseDetails.toString(), ex);
			} else {
				logMessage( Level.SEVERE,  responseDetails.toString());
			}
		} finally {

			// This runs after every exit from the try block, including the early returns after
			// loadUserSMS and a failed operationInitialise. It does not run for the
			// mandatory-field return above, which comes before the try block.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage( Level.WARNING,  responseDetails.toString());
			}
			if (shouldCleanup) {
				// Setting this makes the next reInitialise() call rebuild the session that was
				// just cleaned up.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,  "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

		




	/**
	 * Runs one call into the TAFJ runtime subroutine with the same name and copies its results
	 * back into activityList and responseDetails. Errors are never thrown to the caller; they are
	 * added to responseDetails as FATAL_ERROR entries tagged with this call's UUID.
	 */
	@Override
	public void getAAActivities(String productGroup,
			List<ReturnList> activityList, ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {

			reInitialise();

			JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

			jVarClient jVarClientProductGroup = jVarClientUtils
					.toJVar(productGroup);

			ReturnListConverter activityListConverterObj = new ReturnListConverter();
			jVarClient jVarClientActivityList = activityListConverterObj
					.toJVarClient(activityList);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, any InvalidNestLevelException is reported as an output conversion
			// failure instead of an input one. This flag is set only after all three input
			// conversions have succeeded.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// If sign-on fails, the method stops before any runtime call and stamps the first
			// response with the UUID. This assumes loadUserSMS put at least one response into the
			// array.
			if (responseDetails.getReturnCode().equals("FAILURE")) {

				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getAAActivities with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivityList.toString() + ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getAAActivities",
					new Object[] { jVarClientProductGroup,
							jVarClientActivityList, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.getAAActivities with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivityList.toString() + ","
							+ jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted, so an output conversion
			// failure happens after sign-off.
			signOffUser(responseDetails);

			// The list is emptied before conversion so the runtime's result replaces the caller's
			// input instead of being appended to it. With a null list, clear is skipped and the
			// null is passed to the converter.
			if (activityList != null) {
				activityList.clear();
			}

			activityListConverterObj.fromJVarClient(activityList,
					jVarClientActivityList);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);

		} catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {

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
					+ parameterFailed + "' parameters for T24 - "
					+ InvalidNestLevelException.class.getSimpleName() + " : "
					+ e.getMessage();

			responseDetails.addError(new Response(code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Every TAFJ exception branch below leaves this set. After a retry, and in the final
			// else branch, it is cleared, so the session is reset only for runtime failures it
			// recognises.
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

				// Retry the operation once on a fresh session
				if (retryAttempt < 1) {
					// This call is recursive. retryAttempt, an instance field, limits it to one
					// retry per outer call, and it is reset to 0 afterwards so the next request
					// can retry again. Concurrent calls on the same instance share this counter.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so that only the retry's outcome
					// is reported.
					responseDetails.reset();
					getAAActivities(productGroup, activityList, responseDetails);
					// The nested call runs its own finally block with its own cleanup decision, so
					// this outer frame must not clean up the session a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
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

				// Retry the operation once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAActivities(productGroup, activityList, responseDetails);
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

				responseDetails
						.addError(new Response(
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
			}

			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails
						.addError(new Response(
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
			}

			else {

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
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// For an unrecognised exception the session is kept. The full detail, including
				// the stack trace, goes into the response text instead of a logged throwable.
				shouldCleanup = false;

			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// This always runs, even after the early returns. A failing finaliser adds only a
			// warning and does not override earlier errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,
						responseDetails.toString());

			}

			if (shouldCleanup) {
				// Sets reInitialise so that the next call to reInitialise() at the start of a
				// request rebuilds the session that cleanup() discards.
				reInitialise = true;
				try {
					// A cleanup failure is logged and swallowed so it cannot replace the error
					// already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
                            "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


/**
 * This endpoint provides a method to retrieve the activity metadata
 * that includes the field definitions for a specific bank product activity.
 */



    /**
     * Method used to retrieve the cataloged activity metadata.
     *
     * @param productGroup The product group part of the primary key whose configuration is being requested.
     * @param activity The activity for which the metadata definition is being requested.
     * @param activityMetadata The metadata definition for the specified bank product activity.
     * @param responseDetails The response details object contains returnCode indicating SUCCESS, FAILURE, or WARNING. An empty response means that no exception was raised during the request operation.
     */ 
    @Override
    public void getAAActivityMetadata( String productGroup, String activity, List<ActivityFieldMetadata> activityMetadata, ResponseDetails responseDetails) {

        String uUId = UUID.randomUUID().toString();        
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {           
            
            // re-cleanup if necessary
            reInitialise();
                    
            // Convert input parameters
            jVarClient jVarClientProductGroup = JVarClientUtils.getInstance().toJVar(productGroup);
            jVarClient jVarClientActivity = JVarClientUtils.getInstance().toJVar(activity);

        
            ActivityFieldMetadataConverter activityMetadataConverterObj = new ActivityFieldMetadataConverter();
        
            jVarClient jVarClientActivityMetadata = activityMetadataConverterObj.toJVarClient(activityMetadata);
        
            jVarClient jVarResponseDetails = jVarClientFactory.get();
        
            // From here on an InvalidNestLevelException is reported as an output conversion
            // failure (EB-INVALID.RESPONSE) rather than an input one, so this flag must be set
            // after every input conversion above and before the call below.
            requestCheck = true;               
            
            // check whether loading the user succeeded
            loadUserSMS(responseDetails);
            // When loading the user fails, the first response entry is tagged with this request's
            // UUID so the logged failure can be matched to the caller's copy.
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
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getAAActivityMetadata with params : " + jVarClientProductGroup.toString() + "," + jVarClientActivity.toString() + "," + jVarClientActivityMetadata.toString() + "," + jVarResponseDetails.toString());
            // Runs the subroutine with four jVar arguments; the metadata and response details
            // jVars are read back afterwards, so their order here must stay in step with the
            // conversions below.
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAActivityMetadata", new Object[] {  jVarClientProductGroup, jVarClientActivity, jVarClientActivityMetadata, jVarResponseDetails });
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getAAActivityMetadata with params : " + jVarClientProductGroup.toString() + "," + jVarClientActivity.toString() + "," + jVarClientActivityMetadata.toString() + "," + jVarResponseDetails.toString());
            // The user is signed off before the outputs are converted, so an
            // InvalidNestLevelException thrown by the conversion below arrives after sign-off.
            signOffUser(responseDetails);

            // The caller's list may already hold input entries; clearing it stops the converted
            // output from being appended to them. A null list is passed straight to the converter.
            if(activityMetadata != null)
                activityMetadata.clear();
            activityMetadataConverterObj.fromJVarClient(activityMetadata, jVarClientActivityMetadata);
        
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        
        } catch (InvalidNestLevelException nestLevelConvertEx) {
            // requestCheck tells which side failed: false means an input parameter could not be
            // converted before the call, true means the output could not be read back.
            String paramTypeFailed;
            String errorCode;
            if (!requestCheck) {
                paramTypeFailed = "Input";
                errorCode = "EB-INVALID.REQUEST";
            } else {
                paramTypeFailed = "Output";
                errorCode = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + paramTypeFailed + "' parameters for T24 - InvalidNestLevelException : " + nestLevelConvertEx.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every recognised TAFJ failure marks the session for cleanup; only the final
            // catch-all branch clears the flag.
            shouldCleanup = true;
            if(ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } 
            else if(ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            } 
            else if(ex instanceof SessionKilledException) {
                // A killed session gets one retry: the session is cleaned up, reInitialise forces
                // a fresh start, and the request is re-entered with reset response details. The
                // retry's own finally handles its cleanup, so shouldCleanup is cleared here, and
                // retryAttempt returns to 0 so the next request can retry again.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();                 
                    getAAActivityMetadata(productGroup, activity, activityMetadata, responseDetails);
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
                // A lock manager failure gets the same single retry as a killed session. With
                // retryAttempt at 1 a second failure in the nested call falls through to the error
                // branch below, so the recursion stops after one level.
                if(retryAttempt < 1) {
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();                 
                    getAAActivityMetadata(productGroup, activity, activityMetadata, responseDetails);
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
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));      
                shouldCleanup = false;
            }            
            // Only failures that lead to a cleanup log the exception object with the message.
            if(shouldCleanup)
                logMessage(Level.SEVERE, responseDetails.toString(), ex); 
            else
                logMessage(Level.SEVERE, responseDetails.toString());       
        } finally {
            // The operation finaliser runs on every path, including the early returns. A failure
            // here only adds a warning and does not change the outcome already recorded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // reInitialise is set before cleanup is attempted, so even if cleanup throws, the next
            // request starts by re-initialising and never reuses this session.
            if(shouldCleanup) {
                // make sure session will not be reused again due to an issue with cleanup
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
 * Keeps per-instance retry state in plain fields with no synchronisation, so one instance must not
 * serve concurrent calls; each operation wraps one call to the T24 subroutine of the same name.
 */


	@Override
	public void getAAActivityMetadataAsXml(String productGroup, String activity,
			MetaDataXML activityXml, ResponseDetails responseDetails) {
		
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		
		try {
			// Runs before any conversion so that a session flagged by an earlier failure is
			// rebuilt before this request uses it.
			this.reInitialise();
			
			jVarClient jVarClientProductGroup = JVarClientUtils
					.getInstance().toJVar(productGroup);
			jVarClient jVarClientActivity = JVarClientUtils
					.getInstance().toJVar(activity);
			MetaDataXMLConverter activityXmlConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientActivityXml = activityXmlConverterObj
					.toJVarClient(activityXml);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks the point from which conversion errors are reported as output errors rather
			// than input errors.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			// On failure, loadUserSMS is expected to leave at least one response, because element
			// zero is stamped with this request's id; the finally block still runs.
			if (responseDetails.getReturnCode().equals(
					"FAILURE")) {
				// The same uUId is attached to every error and warning of this request so that log
				// lines and responses can be matched.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if (!this.getServiceHandler().operationInitialise(
					getRuntime(responseDetails),
					this.getRuntimeProperties()))
			{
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
					"Calling T24 subroutine "
							+ "T24CatalogServiceImpl"
							+ "."
							+ "getAAActivityMetadataAsXml"
							+ " with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivity.toString() + ","
							+ jVarClientActivityXml.toString() + ","
							+ jVarResponseDetails.toString());
			getRuntime(
					responseDetails)
					.callJBC(
							"T24CatalogServiceImpl"
									+ "."
									+ "getAAActivityMetadataAsXml",
							new Object[] { jVarClientProductGroup, jVarClientActivity,
									jVarClientActivityXml, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from "
							+ "T24CatalogServiceImpl"
							+ "."
							+ "getAAActivityMetadataAsXml"
							+ " with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivity.toString() + ","
							+ jVarClientActivityXml.toString() + ","
							+ jVarResponseDetails.toString());
			
			// The user is signed off before the outputs are converted; if conversion then fails,
			// the nesting error is reported as an output failure.
			signOffUser(responseDetails);
			
			activityXmlConverterObj.fromJVarClient(activityXml,
					jVarClientActivityXml);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// requestCheck is set only after every input has been converted, so a nesting failure
			// before it is an input problem and one after it comes from converting the results
			// back.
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
				// A killed session is retried at most once: retryAttempt is 1 during the nested
				// call, so a second SessionKilledException there falls to the else branch and
				// reports the error instead of recursing again.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();

					// The nested call runs its own finally block, including cleanup when it
					// failed, so shouldCleanup is cleared afterwards to keep this frame from
					// cleaning up a second time.
					getAAActivityMetadataAsXml(productGroup, activity,
							activityXml, responseDetails);
					shouldCleanup = false;
					// Resetting to zero lets the next request retry once more; it is only reached
					// if the nested call returned normally.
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
				// Lock manager failures get the same single retry as killed sessions, using the
				// same counter and reset rules.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAActivityMetadataAsXml(productGroup, activity,
							activityXml, responseDetails);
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
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException "
						+ "Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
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
						+ this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unknown exceptions already carry the stack trace in the response text and do not
				// trigger session cleanup.
				shouldCleanup = false;
			}
			// The exception itself goes to the log only for the known session errors, whose text
			// holds just the message.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise always runs, even after an early return or a retry, and its failure is only
			// added as a warning so it never replaces an earlier error.
			if (!this.getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Session clean-up
			if (shouldCleanup) {
				// Flags the next call to reinitialise; it is set before cleanup so it still
				// applies when cleanup throws.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
							ex);
				}
			}
		}
	}


	@Override
	public void getAAProductLine(List<ReturnList> productLineObjects,
			ResponseDetails responseDetails) {
		
		// Temp UUID
		String uUId = java.util.UUID.randomUUID().toString();
		
		// Flag to indicate if the TAFJ work area must be cleaned up
		boolean shouldCleanup = false;
		boolean requestCheck = false;

		try {
			// Ensure that the runtime is re-initialise correctly after a fatal error.
			reInitialise();
			
			
			// Declare the converter class
			ReturnListConverter productLineObjectsConverterObj = null;
			// Declare the T24 variables that require conversion
			jVarClient jVarClientProductLineObjects = null;
			// Instantiate converters and convert from Java lite to T24 variables
			productLineObjectsConverterObj = new ReturnListConverter();
			jVarClientProductLineObjects = productLineObjectsConverterObj.toJVarClient(productLineObjects);
			
			// Declare the T24 variables - response parameters
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Marks that input conversion is done; an InvalidNestLevelException after this point
			// is reported as an output error rather than an input error.
			requestCheck = true;	
			
			

			// Load the user to the TAFJ runtime
			loadUserSMS(responseDetails);

			// Check if user is logged on
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the failed logon response with this request's id so the log line can be
				// matched to the caller.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
				return;
			}

			// Execute the operation initialiser and abort on fail
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call the T24 subroutine
			logMessage(
					java.util.logging.Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getAAProductLine with params : " 
			+ jVarClientProductLineObjects.toString() + "," + jVarResponseDetails.toString());
			// Both arguments are passed by reference; the subroutine writes its results back into
			// these same variables.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAProductLine", new Object[] { jVarClientProductLineObjects, jVarResponseDetails });
			logMessage(
					java.util.logging.Level.FINE,
					"Returned from T24CatalogServiceImpl.getAAProductLine with params : " 
			+ jVarClientProductLineObjects.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user from the TAFJ runtime
			signOffUser(responseDetails);

			// Convert from T24 variables to Java lite
			if (productLineObjects != null){
				// The caller's list is refilled in place from the runtime result; a null list is
				// left for the converter to handle.
				productLineObjects.clear();
			}
			productLineObjectsConverterObj.fromJVarClient(productLineObjects, jVarClientProductLineObjects);
			
			com.fendenor.soa.services.data.converter.ResponseDetailsConverter responseDetailsConverterObj = null;
			responseDetailsConverterObj = new ResponseDetailsConverter();
			// The returned response variable overwrites the caller's response details, including
			// any codes set earlier in this call.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} 
		catch (InvalidNestLevelException e) {		
			String responseDetailsResponseText  = "";
			String code = "";			
			// requestCheck tells which side failed to convert: false means the request list, true
			// means the response.
			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}					
			responseDetailsResponseText = "Failed to convert '" + responseDetailsResponseText 
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();		
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());	
		}
		catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every recognised TAFJ failure leaves the work area unusable, so cleanup in finally
			// is the default here; only the unknown-exception branch turns it off.
			shouldCleanup = true;		
			// Each TAFJ exception type maps to its own error code; all are FATAL_ERROR and carry
			// the request id for log matching.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}	
			else if (ex instanceof SessionKilledException) {
				//re-trying once to see if session is alive
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(java.util.logging.Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// On a killed session or lock-manager error the whole operation runs again
					// once, with a fresh work area and a reset response. retryAttempt caps this at
					// one nested call; it is reset to 0 afterwards so the next request may retry
					// again. The finally block of the outer call still runs after the retry
					// returns.
					getAAProductLine(productLineObjects, responseDetails);
					// The nested call did its own cleanup, so the outer call must not clean up a
					// second time.
					shouldCleanup = false;
					retryAttempt=0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}	
			else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1){
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(java.util.logging.Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAProductLine(productLineObjects, responseDetails);
					shouldCleanup = false;
					retryAttempt=0;
				}
				else {
				responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ " +
						"com.fendenor.tafj.api.exception.SessionExpirationException " +
						"Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
											+ " - Class : " + ex.getClass() 
											+ " - Cause : " + ex.getCause()
											+ " - Message : " + ex.getMessage() 
											+ " - LocalizedMessage : " + ex.getLocalizedMessage()
											+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseDetailsResponseText, uUId));
				// Unrecognised exceptions are reported with full detail in the text but do not
				// trigger cleanup or reinitialisation, and are logged without the exception
				// object.
				shouldCleanup = false;
							}
			// The exception is attached to the log entry only when cleanup follows.
			if (shouldCleanup) {
				// Server error
				logMessage(
						java.util.logging.Level.SEVERE,
						responseDetails.toString(),
						ex);
				
			} else {
				// Server error
				logMessage(
						java.util.logging.Level.SEVERE, 
						responseDetails.toString()
						);

			}
		} finally {
			// Close the operation and call the finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText  = "Error occured while executing " +
									"operation finaliser, see log for more details";
				
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText, uUId));
				logMessage(java.util.logging.Level.WARNING, responseDetails.toString());
			}
			// If a server error has occurred cleanup the TAFJ work area
			if (shouldCleanup) {
				// Setting the flag makes reInitialise() rebuild the runtime at the start of the
				// next call on this instance.
				reInitialise = true;
				// A failure in cleanup is only logged so it cannot hide the original error
				// returned to the caller.
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(java.util.logging.Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}

		
	}

	

/**
 * Bridges a service call onto a T24 subroutine run through the TAFJ runtime. The fields make an
 * instance stateful, so concurrent calls on one instance share retry and re-initialise state.
 */


	
    // Getting a product line property class and associated modules

	@Override
	public void getAAProductLinePropertyClass(String productLine, List<ReturnList> PropertyClassApplications, List<ReturnList> propertyclassModule, ResponseDetails responseDetails) {

		// One identifier per call, attached to every error and warning so a response can be
		// matched to its log entries.
		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;
		boolean requestCheck = Boolean.FALSE;
		try {
			reInitialise();

			jVarClient jVarClientProductLine;
			jVarClientProductLine = JVarClientUtils.getInstance().toJVar(productLine);

			ReturnListConverter PropertyClassApplicationsConverterObj = new ReturnListConverter();
			jVarClient jVarClientPropertyClassApplications = PropertyClassApplicationsConverterObj.toJVarClient(PropertyClassApplications);

			ReturnListConverter propertyclassModuleConverterObj = new ReturnListConverter();
			jVarClient jVarClientPropertyclassModule = propertyclassModuleConverterObj.toJVarClient(propertyclassModule);
			

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			requestCheck = Boolean.TRUE;
			loadUserSMS(responseDetails);

			// loadUserSMS reports failure through responseDetails rather than an exception.
			// Responses[0] is assumed to hold that failure entry.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// A failed initialiser is reported as a fatal error without calling the subroutine.
			// The finally block still runs the finaliser.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getAAProductLinePropertyClass with params : " + jVarClientProductLine.toString() + "," + jVarClientPropertyClassApplications.toString() + "," + jVarClientPropertyclassModule.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAProductLinePropertyClass", new Object[] { jVarClientProductLine, jVarClientPropertyClassApplications, jVarClientPropertyclassModule, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getAAProductLinePropertyClass with params : " + jVarClientProductLine.toString() + "," + jVarClientPropertyClassApplications.toString() + "," + jVarClientPropertyclassModule.toString() + "," + jVarResponseDetails.toString());
			// The user is signed off before the converted output is read back, so signing off must
			// not change the jVar outputs.
			signOffUser(responseDetails);

			// Output lists are emptied before refilling so the subroutine result replaces the
			// request items instead of being appended to them. A null list is not cleared and goes
			// to the converter unchanged.
			if(PropertyClassApplications != null) PropertyClassApplications.clear();
			PropertyClassApplicationsConverterObj.fromJVarClient(PropertyClassApplications, jVarClientPropertyClassApplications);

			if(propertyclassModule != null) propertyclassModule.clear();
			propertyclassModuleConverterObj.fromJVarClient(propertyclassModule, jVarClientPropertyclassModule);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// requestCheck turns true just before the call, so a nest-level failure before then is
			// a bad request and one after it is a bad response from the subroutine.
			String conversionParam = (!requestCheck) ? "Input" : "Output";
			String code = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
			String responseText = "Failed to convert '" + conversionParam + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseText = "";

			// Setting this variable to true to cleanup only when there's a
			// fatal error
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only one retry per call: retryAttempt goes from 0 to 1 before recursing, so a
				// second session kill inside the retry lands in the else branch and reports an
				// error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt, so the caller only sees the
					// outcome of the retry.
					responseDetails.reset();
					getAAProductLinePropertyClass(productLine, PropertyClassApplications, propertyclassModule, responseDetails);
					// The retry either succeeded or already did its own cleanup and error
					// reporting, so the outer call must not clean up the fresh session a second
					// time.
					shouldCleanup = false;
					// Reset so the next independent call on this instance gets its own single
					// retry again.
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
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAProductLinePropertyClass(productLine, PropertyClassApplications, propertyclassModule, responseDetails);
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
				// Unknown exceptions are reported in full but leave the session in place
				// (shouldCleanup is reset below), because only the known TAFJ failures are treated
				// as leaving the session unusable.
				responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, uUId));
				shouldCleanup = false;
			}

			// Only failures that tear down the session log the exception itself. The rest log the
			// response text alone.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// The finaliser runs on every path, including early returns and retries, so each
			// nested retry finalises its own attempt as well.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Cleanup failures are only logged, so they never replace the response already built
			// for the caller. reInitialise makes the next call rebuild the session.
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
    public void getAAProductGroup(String ProductLine, List<ReturnList> ProductGroupList,ResponseDetails responseDetails) {
        // Random id copied into every error or warning this call adds, to tie log lines to one
        // request.
        String requestId = UUID.randomUUID().toString();
        boolean requestCheck = false;
        boolean cleanupCheck = false;


        try {
            // Must run before any conversion so a session cleaned up by an earlier failure is
            // rebuilt first.
            reInitialise();

            // convert input parameters to jVarClient objects for use in T24 call
            jVarClient jVarClientProductLine = JVarClientUtils.getInstance().toJVar(ProductLine);

            ReturnListConverter ProductGroupListConverterObj = new ReturnListConverter();
            jVarClient jVarClientProductGroupList = ProductGroupListConverterObj.toJVarClient(ProductGroupList);

            // Empty holder that the subroutine fills and that is converted back into
            // responseDetails.
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // request parameters have been converted correctly if we get here
            requestCheck = true;

            // perform a lookup of the user for this request
            loadUserSMS(responseDetails);
            // A failed user lookup stops before operationInitialise, but finally still calls
            // operationFinalise.
            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                // Assumes loadUserSMS left at least one response to stamp with the request id.
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // report a failed operation initialisation
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // The argument order here must match the subroutine's parameter order in the callJBC
            // call.
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getAAProductGroup with params : " + jVarClientProductLine.toString() + "," + jVarClientProductGroupList.toString() + "," + jVarResponseDetails.toString());

            // invoke the T24 call against the TafjRuntime
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAProductGroup", new Object[]{jVarClientProductLine, jVarClientProductGroupList, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getAAProductGroup with params : " + jVarClientProductLine.toString() + "," + jVarClientProductGroupList.toString() + "," + jVarResponseDetails.toString());

            // Sign-off comes before output conversion, so a conversion failure still leaves the
            // user signed off.
            signOffUser(responseDetails);

            // The list is filled in place for the caller, so old entries are removed before the
            // converted T24 output is copied in.
            if(ProductGroupList != null) {
                ProductGroupList.clear();
            }
            // Converts even when ProductGroupList is null; the converter must accept that case.
            ProductGroupListConverterObj.fromJVarClient(ProductGroupList, jVarClientProductGroupList);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            return;

        } catch (InvalidNestLevelException e) {
            // requestCheck tells which side failed: false means input conversion threw, true means
            // converting the T24 output back did.
            String requestType = "Output";
            String status = "EB-INVALID.RESPONSE";
            // if request params have not been converted correctly ....
            if(requestCheck != true) {
                requestType = "Input";
                status = "EB-INVALID.REQUEST";
            }
            String responseDetailsResponseText = "Failed to convert '"+ requestType +"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
            responseDetails.addError(new Response(status, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            // this is a result from the TAFJ call.
            String responseDetailsResponseText = "";
            // Any TAFJ exception means the session may be unusable, so it is cleaned up unless a
            // branch below turns this off.
            cleanupCheck = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionKilledException) {
                // One retry only: the counter is instance state, so the recursive call sees
                // retryAttempt == 1 and a second kill in it reports EB-SESSION.KILLED.ERROR
                // instead of recursing again.
                if(retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears what the failed attempt wrote, so the caller sees only the retry's
                    // result and not both.
                    responseDetails.reset();
                    this.getAAProductGroup(ProductLine, ProductGroupList, responseDetails);
                    // The retry ran its own finally block, so this call must not clean up the
                    // session it just rebuilt.
                    cleanupCheck = false;
                    // Reset so the next request on this instance gets its own single retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof DatabaseRuntimeException)) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof LockManagerException)) {
                // Same single-retry rule as a killed session, applied to lock manager failures.
                if(retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getAAProductGroup(ProductLine, ProductGroupList, responseDetails);
                    cleanupCheck = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if ((ex instanceof StatementRuntimeException)) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof BasicException)) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof MissingSubroutineRuntimeException)) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            }
            else { // unknown error: report it without cleaning up the session
                responseDetailsResponseText = ("Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex));

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                // An unknown error is logged without the stack trace argument (it is already in
                // the text) and leaves the session in place.
                cleanupCheck = false;
            }
            if(cleanupCheck) {
                // Recognised failures are logged with the exception so its stack trace appears in
                // the log.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
                return;
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
        }
        finally {
            // Runs on every exit path, including the early FAILURE returns and after a retry, so a
            // nested retry call finalises too; a failed finaliser only adds a warning and never
            // replaces the outcome already recorded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = ("Error occured while executing operation finaliser, see log for more details");
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Set true for every recognised TAFJ exception except a successful retry and the
            // unknown-error branch; the flag makes the next call rebuild the session before use,
            // and cleanup errors are only logged so they cannot mask the original response.
            if(cleanupCheck){
                reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }



	/* (non-Javadoc)
	 * @see com.fendenor.services.catalog.CatalogServiceAPI#getQueryMetadata(java.lang.String, com.fendenor.services.catalog.data.QueryMetadata, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getQueryMetadata (
		String queryName,
		QueryMetadata queryMetadata,
		ResponseDetails responseDetails)
	{
		// UUID to add to each error message, thread safe
		String uUId = UUID.randomUUID().toString();

		// Only the catch block turns this on; it tells the finally block to mark the session for
		// re-initialisation and to clean it up.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Runs first so that a session flagged by an earlier failure is rebuilt before any
			// conversion or call uses it.
			this.reInitialise();

			/** Convert simple types to the larger outputs */
			jVarClient jVarClientQueryName = JVarClientUtils.getInstance().toJVar(queryName);

			/** Create the nested type converter */
			QueryMetadataConverter queryMetadataConverterObj = new QueryMetadataConverter();
			jVarClient jVarClientQueryMetadata = queryMetadataConverterObj.toJVarClient(queryMetadata);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set only once every input is converted, so an InvalidNestLevelException thrown
			// before this point is reported as a bad request, and one thrown later (from the
			// output converters) as a bad response.
			requestCheck = true;

			/** Read and Process SMS and access user info
			 * Logs the users on T24 to perform the operation */
			loadUserSMS(responseDetails);
			
			// loadUserSMS reports login or SMS failure through the return code rather than by
			// throwing; the first response is then tagged with this call's UUID so it can be
			// matched to the log entry. This assumes at least one response entry exists on
			// failure.
			if(responseDetails.getReturnCode().equals("FAILURE"))
			{
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation (pre) initialisation
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/**
			 * Call the T24 routine to perform the operation
			 */
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getQueryMetadata with params : "+ jVarClientQueryName.toString()+','+jVarClientQueryMetadata.toString()+','+jVarResponseDetails.toString());
			// Both retry paths call this method again on the same instance, so the nested call's
			// finally block runs operationFinalise before the outer call's own finally runs it a
			// second time.
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getQueryMetadata", new Object[]{jVarClientQueryName, jVarClientQueryMetadata, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getQueryMetadata with params : "+ jVarClientQueryName.toString()+','+jVarClientQueryMetadata.toString()+','+jVarResponseDetails.toString());

			// Sign-off comes before the outputs are converted; if a converter then throws, the
			// user is already logged off while the error is reported.
			this.signOffUser(responseDetails);

			queryMetadataConverterObj.fromJVarClient(queryMetadata, jVarClientQueryMetadata);

			/**
			 * Convert outputs from T24 into the Service Out-parameters
			 */
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			// Nest-level errors come from the data converters, not the runtime, so the session is
			// left alone: shouldCleanup stays false.
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		catch (Exception ex) {
			// set some default information
			String responseDetailsResponseText = "";

			// default value for this type of error
			shouldCleanup = true;

			// check for different runtime errors
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// handle session killed error differently, retry once before giving up and returning the killed error
				if (retryAttempt < 1) {
					// cleanup and re-try doing this operation
					// clean-up the current session for reuse
					this.cleanup();

					// increment the number of attempts we've used
					retryAttempt++;
					
					// flag the application should re-initialise the application next time the subroutine is called
					reInitialise = true;

					// re-try actually doing the operation
					logMessage(Level.INFO, "Re-trying once...");
					// The reset drops whatever the failed attempt wrote, so the caller sees only
					// the retry's outcome in responseDetails.
					responseDetails.reset();
					// The retry runs while retryAttempt is 1, so a second SessionKilledException
					// or LockManagerException inside it takes the "exhausted" branch and reports
					// the error instead of recursing again.
					this.getQueryMetadata(queryName, queryMetadata, responseDetails);

					// don't do any other clean-up of the session in this attempt, allow the re-try to recover again. 
					shouldCleanup = false;

					// reset the number of attempts
					retryAttempt = 0;
				}
				else {
					// we have exhausted the retry limit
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
				// handle lock manager error differently, retry once before giving up and returning the lock manager error
				if (retryAttempt < 1) {
					// cleanup and re-try doing this operation
					// clean-up the current session for reuse
					this.cleanup();

					// increment the number of attempts we've used
					retryAttempt++;
					
					// flag the application should re-initialise the application next time the subroutine is called
					reInitialise = true;

					// re-try actually doing the operation
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getQueryMetadata(queryName, queryMetadata, responseDetails);

					// don't do any other clean-up of the session in this attempt, allow the re-try to recover again. 
					shouldCleanup = false;

					// reset the number of attempts
					retryAttempt = 0;
				}
				else {
					// we have exhausted the retry limit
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
				// Unknown exceptions carry the full detail, including the stack trace, in the
				// response text, because no session cleanup or exception logging follows them.
				responseDetailsResponseText = "Internal TAFJ error - "
					+"Exception : " +ex
					+" - Class : " +ex.getClass()
					+" - Cause : " +ex.getCause()
					+" - Message : " +ex.getMessage()
					+" - LocalizedMessage : " +ex.getLocalizedMessage()
					+" - Stacktrace : " +getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// This is just an exception we aren't expecting to be able to fix.
				shouldCleanup = false;
			}

			// Only the recoverable runtime errors log the exception object itself; the other paths
			// log just the response text.
			if (shouldCleanup) {
				// used to log the exception
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				// used to log any fatal errors
				logMessage(Level.SEVERE, responseDetails.toString());
			}

			return;
		}
		finally {
			// Operation finalisation
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				// A finaliser failure is added only as a warning, so an operation that otherwise
				// succeeded keeps its result.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Setting the flag first means that even if cleanup throws below, the next call still
			// re-initialises.
			if (shouldCleanup) {
				// flag the application should re-initialise the application next time the subroutine is called
				reInitialise = true;

				// clean-up the current session for reuse
				try {
					// Errors here are logged and swallowed so that a cleanup failure never
					// replaces the error already recorded in responseDetails.
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					// Nothing more we can do at this point, continue to finish the operation processing.
				}
			}
		}
	}



    @Override
    public void getVersionMetadata(String versionName, VersionMetadata versionMetadata, ResponseDetails responseDetails) {
        /**
         * A unique request identifier (UUID) is added to the response details
         * to correlate the response with the server logs
         */
        String requestId = UUID.randomUUID().toString();
        /**
         * Cleanup flag is set to true if a serious exception occurs during
         * service operation invocation and the state of the runtime session
         * is unknown
         */
        boolean shouldCleanup = false;
        /**
         * The flag requestCheck is provided to differentiate whether failure
         * occurred during the request parameter conversion process or response
         * parameter conversion process
         */
        boolean requestCheck = false;
        try {
            /**
             * Re-initialises the runtime if a previous cleanup requested it
             */
            reInitialise();

            /**
             * Following code block does the conversion of client interface
             * parameters to jVarClient interface parameters using specific
             * parameter converter classes
             */
            jVarClient jVarClientVersionName = JVarClientUtils.getInstance().toJVar(versionName);
            VersionMetadataConverter versionMetadataConverterObj = new VersionMetadataConverter();
            jVarClient jVarClientVersionMetadata = versionMetadataConverterObj.toJVarClient(versionMetadata);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // From here on, any InvalidNestLevelException is treated as a failure on the output
            // side. Up to this point only the input conversions have run.
            requestCheck = true;

            /**
             * Logs the user in for this operation; a login failure is
             * reported in the response details
             */
            loadUserSMS(responseDetails);

            /**
             * If the return code of response object is 'FAILURE' then the
             * exception would have occurred during user login in above
             * invocation and the error will be reflected in the response
             * object
             */
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                /**
                 * Setting unique identifier for request to facilitate tracing
                 * via logs
                 */
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                // The early return still passes through finally, so the operation finaliser runs
                // even after a login failure.
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            /**
             * Service handler operation initialiser is invoked which can be
             * used to perform any initial setup before service operation is
             * invoked. Return value of false means some error occurred and hence
             * operation cannot be invoked
             */
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                // If initialisation fails, the subroutine is never called, and signOffUser is
                // skipped on this path.
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getVersionMetadata with params : " + jVarClientVersionName.toString() + "," + jVarClientVersionMetadata.toString() + "," + jVarResponseDetails.toString());
            /**
             * TAF-J call to invoke T24 specific exposed subroutine
             */
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionMetadata", new Object[]{jVarClientVersionName, jVarClientVersionMetadata, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getVersionMetadata with params : " + jVarClientVersionName.toString() + "," + jVarClientVersionMetadata.toString() + "," + jVarResponseDetails.toString());

            /**
             * Signs off the user after the operation
             */
            signOffUser(responseDetails);

            /**
             * Conversion of jVarClient interface parameters to client interface
             * parameters using specific parameter converter classes
             */
            versionMetadataConverterObj.fromJVarClient(versionMetadata, jVarClientVersionMetadata);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The response details returned by the subroutine are merged into the caller's
            // responseDetails object, which is also where earlier login errors were recorded.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String requestOrResponse = "Input";
            String errorCode = "EB-INVALID.REQUEST";
            // requestCheck tells input-side conversion failures (EB-INVALID.REQUEST) apart from
            // output-side ones (EB-INVALID.RESPONSE). This exception does not trigger session
            // cleanup.
            if (requestCheck) {
                requestOrResponse = "Output";
                errorCode = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + requestOrResponse + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ-specific failure leaves the runtime session in an unknown state, so
            // cleanup is assumed unless a branch below clears it.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Errors and return codes from the failed attempt are cleared so that the
                    // retried call reports only its own outcome.
                    responseDetails.reset();
                    // Retry re-enters this method with the same arguments after cleanup() and
                    // reInitialise = true, so the second attempt starts on a fresh runtime
                    // session. Because retryAttempt is already 1, a second SessionKilledException
                    // inside the nested call takes the else branch instead of recursing again,
                    // which caps the retry at one.
                    this.getVersionMetadata(versionName, versionMetadata, responseDetails);
                    // The nested call runs its own finally block and clean-up, so the outer
                    // finally must not clean up a second time.
                    shouldCleanup = false;
                    // The counter is reset only after the nested call returns, so the next request
                    // on this instance may retry once again. The counter is an instance field, so
                    // the one-retry limit holds per instance and not per request.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single retry as for a killed session: cleanup, mark for
                    // re-initialisation and re-enter with retryAttempt already at 1.
                    this.getVersionMetadata(versionName, versionMetadata, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException " + "Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                        + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                // Unrecognised exceptions are reported with full detail but leave the session in
                // place, so the finally block neither sets reInitialise nor calls cleanup().
                shouldCleanup = false;
            }
            // The stack trace goes to the log only when the session is being cleaned up. The
            // generic branch already embeds the stack trace in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // The finaliser runs on every path, including early returns and exceptions. A failure
            // here is only added as a warning and never replaces an earlier error.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // The next request re-initialises the runtime before using it, because the current
                // session is discarded.
                reInitialise = true;
                // A cleanup failure is logged and swallowed so that it cannot hide the response
                // already built.
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }


/**
 * Bridges a Java list call to the T24 subroutine T24CatalogServiceImpl.getLanguagesIsoCode and
 * reports every outcome through responseDetails instead of throwing. The two fields make this
 * instance stateful, so concurrent calls on one instance share the retry counter and reinitialise
 * flag.
 */
    @Override
    public void getLanguagesIsoCode(List<String> isoCodes, ResponseDetails responseDetails) {

        // One id per attempt, attached to every error or warning added here so log lines and
        // responses can be matched. A retry creates its own id.
        String uUId = UUID.randomUUID().toString();
        String responseDetailsResponseText = "";
        boolean requestCheck = false;
        boolean shouldCleanup = false;
        jVarClient jVarClientIsoCodes;
        jVarClient jVarResponseDetails;
        ResponseDetailsConverter responseDetailsConverterObj;

        try {

            reInitialise();
            jVarClientIsoCodes = JVarClientUtils.getInstance().toJVar(isoCodes);
            jVarResponseDetails = jVarClientFactory.get();

            // Marks that input conversion finished, so an InvalidNestLevelException after this
            // point is reported as an output (response) conversion failure.
            requestCheck = true;

            // loads the user for the service
            loadUserSMS(responseDetails);
            // A failed user load returns before the operation is initialised, but the finally
            // block still runs operationFinalise.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // now initialise the operation
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails
                        .addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getLanguagesIsoCode with params : " + jVarClientIsoCodes.toString() + "," + jVarResponseDetails.toString());

            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getLanguagesIsoCode",
                        new Object[] { jVarClientIsoCodes
                                , jVarResponseDetails
                         });

            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getLanguagesIsoCode with params : " + jVarClientIsoCodes.toString() + "," + jVarResponseDetails.toString());

            signOffUser(responseDetails);
            // The caller's list is emptied and refilled in place with the codes returned by the
            // subroutine. When isoCodes is null the clear is skipped.
            if (isoCodes != null) isoCodes.clear();
            JVarClientUtils.getInstance().getStringList( jVarClientIsoCodes, isoCodes);
            responseDetailsConverterObj =     new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            String parameterFailed;
            String code;
            // Only conversion can throw this exception type here. The flag tells whether it came
            // from the request or the response side.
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
        } catch (Exception e) {
            // Most TAFJ failures leave the session unusable, so cleanup in finally is the default.
            // Branches that retry or do not touch the session turn it off again.
            shouldCleanup = true;
            if (e instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof SessionKilledException) {
                // A killed session gets one retry: clean up, force reinitialisation, clear earlier
                // errors, and call this method again recursively. The nested call's result stays
                // in responseDetails. The second failure inside it takes the else branch because
                // retryAttempt is already 1.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLanguagesIsoCode( isoCodes, responseDetails);
                    // The nested call has already run its own finally and cleanup, so this outer
                    // call must not clean up a second time.
                    retryAttempt = 0;
                    shouldCleanup = false;
                }
                else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (e instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof LockManagerException) {
                // try to retry once
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getLanguagesIsoCode( isoCodes, responseDetails);
                    retryAttempt = 0;
                    shouldCleanup = false;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (e instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (e instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause()
                        + " - Message : " + e.getMessage()
                        + " - LocalizedMessage : " + e.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(e);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unknown exceptions do not trigger session cleanup. They also get no stack trace
                // in the log, because the trace is already embedded in the response text.
                shouldCleanup = false;
            }

            // Only cleanup cases log the exception object as well.
            if(shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), e);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Runs on every path, including early returns and each nested retry, so the finaliser
            // is paired with each attempt. A failure here only adds a warning and leaves the
            // return code alone.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup) {
                // Forces the next call on this instance to rebuild its session through
                // reInitialise() before use.
                reInitialise = true;
                try {
                    // Cleanup errors are logged and swallowed so they cannot replace the response
                    // already built.
                    cleanup();
                } catch (Exception e) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
                }

            }
        }
    }



	@Override
	public void getTableNames(String searchCriteria, List<String> tableNames, ResponseDetails responseDetails) {
		//	UUID generation for each call
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			//	Construct jVarClient objects
			jVarClient jVarClientSearchCriteria = JVarClientUtils.getInstance()
					.toJVar(searchCriteria);
			jVarClient jVarClientTableNames = JVarClientUtils.getInstance()
					.toJVar(tableNames);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on an InvalidNestLevelException is reported as a failed output conversion;
			// before this point it can only have come from converting the inputs.
			requestCheck = true;
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Marks the existing first response with this call's UUID; this assumes
				// loadUserSMS leaves at least one response when it reports FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			boolean operationInitialise = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());

			if (!operationInitialise) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//	Call to T24 subroutine
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getTableNames with params : "
					+  jVarClientSearchCriteria.toString() + "," +  jVarClientTableNames.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getTableNames",
					new Object[] {jVarClientSearchCriteria, jVarClientTableNames, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getTableNames with params : "
					+  jVarClientSearchCriteria.toString() + "," +  jVarClientTableNames.toString() + "," +  jVarResponseDetails.toString());

			// Sign off happens before results are copied out, so a conversion failure after this
			// point does not leave the user signed on.
			signOffUser(responseDetails);

			//	setting the results to output arguments
			if (tableNames != null) {
				tableNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientTableNames,
					tableNames);

			//	convert responseDetails to ResponseDetails object from response object received from T24
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,	jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String code = "";
			String parameterFailed = "";
			// requestCheck tells apart a failure converting inputs from one converting the T24
			// results, giving EB-INVALID.REQUEST or EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();		
			responseDetails.addError(new Response(
					code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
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
				// Only one retry per failing call: the counter is checked before recursing, so a
				// second SessionKilledException inside the retry falls through to the error branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so the retry's outcome is the
					// only one reported.
					responseDetails.reset();
					getTableNames(searchCriteria, tableNames, responseDetails);
					// The recursive call has already run its own finally block, including any
					// cleanup, so this outer call must not clean up a second time.
					shouldCleanup = false;
					// Reset after the retry returns so the next independent call gets its own
					// single retry; the counter and flag are instance fields, so concurrent calls
					// on one instance share them.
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
				// Same single retry rule as for a killed session: clean up, re-initialise on the
				// next call, recurse once, then restore the counter.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTableNames(searchCriteria, tableNames, responseDetails);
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
			} else if (ex instanceof  com.fendenor.tafj.api.exception.SessionExpirationException){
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
			}  else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unrecognised exceptions already carry the stack trace in the response text and
				// do not tear down the session, so no cleanup and no second stack trace in the
				// log.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Runs on every path, including the early returns and failed retries, so each call
			// gets a finalise attempt even when initialise failed.
			boolean operationFinalise = getServiceHandler()
					.operationFinalise(getRuntime(responseDetails));
			// A failed finaliser is only a warning and never changes an earlier success or error.
			if (!operationFinalise) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to re-initialise the runtime after the session has been
				// torn down.
				reInitialise = true;
				// Cleanup errors are logged and swallowed so they cannot replace the response
				// already built for the caller.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	
	@Override
	public void getCompany(List<String> companyList, ResponseDetails responseDetails) {

		// This UUID ties every error added during this call to its log lines; the retried nested
		// call generates its own.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;  // To check if it fails during input parameter conversion   

		try {
			reInitialise();
			jVarClient jVarClientCompanyList = JVarClientUtils.getInstance().toJVar(companyList);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails); 
			// loadUserSMS skips loading the context when getRuntime has already marked the
			// response FAILURE, for example on a multi-tenant setup error. The request stops here
			// and the failure carries this call's UUID.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
			 	responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			 	return;
			 }

			// operationInitialise runs only after the user context loaded without a FAILURE return
			// code; if it returns false the call is abandoned, but the finally block still runs
			// operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getCompany with params : " + jVarClientCompanyList.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getCompany", new Object[] {jVarClientCompanyList, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getCompany with params : " + jVarClientCompanyList.toString() + "," + jVarResponseDetails.toString());	
			// The user context is cleared before the results are converted, so a conversion
			// failure after this point still leaves the user signed off.
			signOffUser(responseDetails);  

			// The caller's list is reused as the output: it is cleared and then refilled from the
			// subroutine's result. When the list is null there is nothing to clear.
			if (companyList!=null) {
				companyList.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientCompanyList, companyList);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {			
			String parameterFailed, code;
			if (!requestCheck){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		}
		catch (Exception e) {
			String responseDetailsResponseText = "";

			shouldCleanup = true;
			if (e instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof SessionKilledException) {
				// SessionKilledException and LockManagerException get exactly one retry:
				// retryAttempt is 0 on the first failure, so the method cleans up, forces
				// reinitialisation and calls itself once. A second failure inside that nested call
				// sees retryAttempt 1 and reports the error instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The nested call must start from an empty ResponseDetails, otherwise errors
					// from the failed attempt would remain alongside the retried result.
					responseDetails.reset();
					getCompany(companyList,responseDetails);
					// The nested call has already finalised and, if needed, cleaned up its own
					// attempt, so this outer frame must not clean up again.
					shouldCleanup = false;
					// retryAttempt is an instance field, so it is reset here so that the next
					// independent request gets its own single retry.
					retryAttempt=0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + e.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (e instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof LockManagerException) {
				if (retryAttempt < 1) {
					 cleanup();
					 retryAttempt++;
					 reInitialise = true;
					 logMessage(Level.INFO, "Re-trying once...");
					 responseDetails.reset();
					 getCompany(companyList,responseDetails);
					 shouldCleanup = false;
					 retryAttempt=0;
				 } else {
				 	responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + e.getMessage();
				 	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (e instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (e instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + e.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + e + " - Class : " + e.getClass() + " - Cause : " + e.getCause() + " - Message : " + e.getMessage()
						+ " - LocalizedMessage : " + e.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(e);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if(shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(),e);  				
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}	
		} finally {
			// This runs on every exit path, including the early returns and the retry path, so
			// each attempt finalises its own operation.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                                logMessage(Level.WARNING, responseDetails.toString());
			}
			// Setting reInitialise before cleanup records that the session must be rebuilt even if
			// cleanup itself throws; that exception is only logged so it cannot hide the original
			// error.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception cex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", cex); 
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
		return this.userContextCallBack;
	}

	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced with the default implementation, so getServiceHandler never
		// returns null once this setter has been called.
		if (serviceHandler == null) {
		        logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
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
		if(runtimeProperties == null || runtimeProperties.size() == 0) {
		        logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		// A null value is replaced with empty properties; an empty value is kept as it is. Both
		// cases log a warning.
		this.runtimeProperties = runtimeProperties==null ? new RuntimeProperties() : runtimeProperties;
	}
	
	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
		
	}

	private void loadUserSMS(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		if( !"FAILURE".equals( responseDetails.getReturnCode()) ){
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}

	private void signOffUser(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		if( !"FAILURE".equals( responseDetails.getReturnCode()) ){
			 getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}

	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

		// In a multi-tenant setup the tenant taken from the user context is initialised lazily on
		// first use. A missing context or an initialisation failure is recorded in responseDetails
		// instead of being thrown, and the shared runtime is returned anyway.
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {	
				if (srvTenantContext != null) {
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						initiliaseMultiTenant(runtime,srvTenantContext,responseDetails);
					}  
				}
				else {
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
				}
			}
			catch(Exception e) {
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;
	}

	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		// On initialisation failure the runtime is finalised and an error is added, yet setRuntime
		// still stores the same runtime.
		if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse CatalogService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",errorMessage,null));
		}
		setRuntime(runtime);
	}
	
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){ 
		
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				// Unlike getRuntime, this path initialises the tenant directly on the runtime and
				// always sets the runtime's tenant id, clearing it to null when there is no tenant
				// context.
				if (srvTenantContext != null) {	
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
						runtime.init(srvTenantContext.getTenantId());
					}
					runtime.setTenantId(srvTenantContext.getTenantId());			
				}  
				else {
					runtime.setTenantId(null);
				}
			}
			catch (Exception e) {			
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR","Unable to retrieve platform runtime in multi-tenant environment",e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return this.runtime;		
	}

	private void setSession( jSession session ){
		this.session = session;
	}
	
	private jSession getSession(){
		return this.session;
	}

	/**
	 * This finalises the runtime that was passed in and then the instance runtime; when both are
	 * the same object it is finalised twice. Failures are only logged.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		reInitialise = true;
		if (!getServiceHandler().finalise(runtime)) {
		        logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	@Override
	public void cleanup() {
                logger.log(Level.FINE, "Performing clean up");
                cleanup(runtime);
	}

	@Override
	public void tidyUp() throws Exception {
		// Locks are released before the connection is closed, and both steps are skipped when no
		// runtime has been set.
		if(runtime!=null){
                 logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
 		 // Release any locks held by the runtime
			 runtime.releaseLocking();
			 // Close any connection opened by the runtime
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
	
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * This returns null when there is no callback or no user data, and getRuntime then records a
	 * NULL_CONTEXT error.
	 */
	private ServiceTenantContext getServiceTenantContext() {
		if (this.getUserContextCallBack()!=null && this.getUserContextCallBack().getUserData()!=null)
			return this.getUserContextCallBack().getUserData().getServiceTenantContext();
		return null;
	}
	

}
