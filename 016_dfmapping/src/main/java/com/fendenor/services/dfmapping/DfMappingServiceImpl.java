/*
 * Exposes data-mapping operations as Java methods. Each one forwards its arguments to a JBC
 * subroutine through a TAFJ runtime, then copies the results back into the caller's lists and a
 * ResponseDetails. An operation checks its mandatory inputs, converts lists and strings to
 * jVarClient values, and loads the user context through the service handler. It then initialises
 * the operation, calls the subroutine, clears the user context and converts the output jVarClients
 * back. Instance state links the operations: the runtime, a reInitialise flag set by failures so
 * the next call rebuilds the handler, and a retry counter that allows one recursive retry for
 * session-killed or lock-manager errors. In multi-tenant mode handler setup is deferred to
 * getRuntime, which initialises each tenant on first use.
 */
package com.fendenor.services.dfmapping;

import com.fendenor.services.dfmapping.data.Company;
import com.fendenor.services.dfmapping.data.ConfigInformation;
import com.fendenor.services.dfmapping.data.DatabaseInfo;
import com.fendenor.services.dfmapping.data.DbTableName;
import com.fendenor.services.dfmapping.data.Language;
import com.fendenor.services.dfmapping.data.TableColumnAttribute;
import com.fendenor.services.dfmapping.data.ViewInformation;
import com.fendenor.services.dfmapping.data.converter.CompanyConverter;
import com.fendenor.services.dfmapping.data.converter.ConfigInformationConverter;
import com.fendenor.services.dfmapping.data.converter.DatabaseInfoConverter;
import com.fendenor.services.dfmapping.data.converter.DbTableNameConverter;
import com.fendenor.services.dfmapping.data.converter.LanguageConverter;
import com.fendenor.services.dfmapping.data.converter.TableColumnAttributeConverter;
import com.fendenor.services.dfmapping.data.converter.ViewInformationConverter;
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

/** Java API (Implementation) Class which calls JBC subroutine. **/
public class DfMappingServiceImpl implements DfMappingServiceAPI {

	/**
	 * Static, so every instance of the service writes to the same logger; logMessage wraps it.
	 */
	private static final Logger logger = Logger.getLogger(DfMappingServiceImpl.class.getName());
        
        /**
         * Supplies the user data passed to loadUserContext and the tenant context read by
         * getServiceTenantContext; when it is null, getServiceTenantContext returns null and
         * multi-tenant calls record a NULL_CONTEXT error.
         */
        private UserContextCallBack userContextCallBack;
        /**
         * setServiceHandler substitutes a default handler for null, so after any constructor this
         * field holds a handler and the getServiceHandler() calls in the operations need no null
         * check.
         */
        private TAFJServiceHandler serviceHandler;
        private RuntimeProperties runtimeProperties;
        /**
         * One runtime serves every operation on this instance; in multi-tenant mode it is shared
         * across tenants, and getRuntime checks isTenantInitialized per tenant id before use.
         */
        private TAFJRuntime runtime;
        /**
         * Set to true by a failed initialise, by cleanup and by the error paths; reInitialise()
         * reads it at the start of each operation and calls initialise() again, and a successful
         * initialise resets it to false. It has no effect in multi-tenant mode.
         */
        private boolean reInitialise = false;
        /**
         * Optional; when non-null, initialise requests a runtime bound to this session instead of
         * the factory default.
         */
        private jSession session = null;
        /**
         * Limits the recursive retry in each operation to one attempt. The outer call raises it to
         * 1 before recursing, so a second session-killed or lock-manager error in the nested call
         * reports the error instead of retrying again. The outer call sets it back to 0 once the
         * nested call returns.
         */
        private int retryAttempt = 0;
	
        /**
         * Uses the default service handler; initialise() throws a RuntimeException from this
         * constructor if the handler fails to initialise outside multi-tenant mode.
         */
        public DfMappingServiceImpl(RuntimeProperties properties) throws RuntimeException {
        	    this.setRuntimeProperties(properties);
        	    this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        	    initialise();
        }
	
        /**
         * The session must be stored before initialise() runs, because initialise reads
         * getSession() to choose how the runtime is obtained.
         */
        public DfMappingServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
        	    this.setRuntimeProperties(properties);
        	    this.setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        	    this.setSession(session);
        	    initialise();
        }
	
        /**
         * A null serviceHandler here is replaced by the default handler inside setServiceHandler,
         * with a warning logged.
         */
        public DfMappingServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler) throws RuntimeException {
        	    this.setRuntimeProperties(properties);
        	    this.setServiceHandler(serviceHandler);
        	    initialise();
        }
	    
        /**
         * Called first inside each operation's try block. Outside multi-tenant mode it rebuilds
         * the handler only when an earlier failure or cleanup set the flag. A RuntimeException
         * thrown by initialise here is reported by the operation's catch-all branch.
         */
        private void reInitialise(){
        	    if (! TAFJConfigurationFactory.isMultitenant() && reInitialise){
        	    	    initialise();
        	    }
        }
        
        /**
         * Obtains the TAFJ runtime and, outside a multi-tenant environment, initialises the service handler with it.
         */
        protected void initialise() {
        	    TAFJRuntime runtime = null;
        	    // The factory overload depends on whether a session was supplied at construction;
        	    // the local variable shadows the field until setRuntime stores it.
        	    runtime = (this.getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime() : TAFJRuntimeFactory.getTAFJRuntime(session));
    	        
        	    // Outside multi-tenant mode the handler is initialised once here with this runtime
        	    // and the runtime properties; per-tenant setup is left to initiliaseMultiTenant.
        	    if (! TAFJConfigurationFactory.isMultitenant()){
        	     if ( ! this.getServiceHandler().initialise(runtime, this.getRuntimeProperties()) ) {
            	    	logMessage(Level.SEVERE, "Failed to initialse DfMappingService");
            	    	// On failure, cleanup finalises both the new runtime and the previously
            	    	// stored one. The flag is then set so a later operation tries again, and
            	    	// the exception aborts construction or the calling operation.
            	    	this.cleanup(runtime);
            	    	this.reInitialise = true;
            	        throw new RuntimeException("Failed to initialse DfMappingService, see logs for details");
        	      }
               // The runtime is stored only after a successful initialisation, so a failed attempt
               // leaves the previously stored runtime in the field.
               this.reInitialise = false;
               this.setRuntime(runtime);       
        	    }else{
        	    	// No handler initialisation happens here; the runtime is stored so getRuntime
        	    	// can initialise it per tenant id on the first operation for each tenant.
        	    	logMessage(Level.INFO, "Multi-Tenant environment detected, initialisation would be done per TenantId");
        	    	this.setRuntime(runtime);        
        }
	   }
        
	
	/**
         * Constructor that uses the given runtime instead of obtaining one from the factory.
         */
        public DfMappingServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
            // Takes a caller-supplied runtime instead of obtaining one, so no session is involved.
            // Unlike initialise(), a failed handler initialisation throws without calling cleanup.
            this.setServiceHandler(serviceHandler);
            // Same split as initialise(): the handler is initialised here only outside
            // multi-tenant mode; otherwise the runtime is stored for per-tenant setup later.
            if (! TAFJConfigurationFactory.isMultitenant()){
            if ( ! this.getServiceHandler().initialise(runtime, this.getRuntimeProperties()) ) {
    	    	logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
    	        this.reInitialise = true;
    	        throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
            } 
            this.reInitialise = false;
            this.setRuntime(runtime);
            }else{
            	this.setRuntime(runtime);
            }
        }

        /**
         * Gets the meta data for the service.
         */
    	
    	@Override
    	public String getMetaData() {
    	
    		// A fresh jVarClient receives either the error text or the subroutine's output, and
    		// its string form is the result. Unlike the other operations, no user context is
    		// loaded and reInitialise is not called.
    		jVarClient jVarServiceMetaData = jVarClientFactory.get();
    		ResponseDetails responseDetails = new ResponseDetails();
    		// In multi-tenant mode getRuntime can record a FAILURE, for instance when no tenant
    		// context is available; the return code is checked before the runtime is used.
    		TAFJRuntime runtime = this.getRuntime(responseDetails);
    		
			if("FAILURE".equals(responseDetails.getReturnCode())){
				// On failure the error text is written into the first value position, so callers
				// get a string in both cases and no subroutine call is made.
				jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
			} else {
				runtime.callJBC("DfMappingService.getMetaData",jVarServiceMetaData);
			}
			
    		return jVarServiceMetaData.toString();
	    
    	}
    	
    	
    	/**
         * Reports a failed health check if the runtime could not be retrieved,
         * otherwise returns the health check of the runtime.
         **/
	
	@Override
	public HealthCheckResponse healthCheck() {
		// The health check uses its own runtime lookup, which initialises a tenant directly on the
		// runtime rather than through the service handler.
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime localRuntime = this.getRuntimeForHealthCheck(responseDetails);
                
                // A failed runtime lookup is turned into a one-entry response with FAILURE status,
                // carrying the error text as the test name, rather than an exception.
                if("FAILURE".equals(responseDetails.getReturnCode())){
			HealthCheckDetails healthCheckDetails = new HealthCheckDetails.Builder().status(HealthCheckStatus.FAILURE)
                                .testName("Retrieved runtime for health check, error=" + responseDetails.toString()).build();
		    HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
		    healthCheck.addHealthCheckDetails(healthCheckDetails);
		    HealthCheckResponse response = new HealthCheckResponse();
		    response.addHealthCheck(healthCheck);
		    return response;
		}        
                
                // Otherwise the runtime's own health check result is returned unchanged.
                return localRuntime.healthCheck();
	}
	
	
         	
   	/**
	* Create table definitions
        * @param viewInfo The ViewInformation details.
        * @param tableColumnAttributes The table column definitions.
        * @param dbTableNames The DB table names for the View.
        * @param dbInfo The Database information for the View.
        * @param configInfo The Configuration information.
        * @param responseDetails The response containing the outcome of this operation.
        */
        @Override
	public void createTableDefinitions(List<ViewInformation> viewInfo, List<TableColumnAttribute> tableColumnAttributes, List<DbTableName> dbTableNames, DatabaseInfo dbInfo, List<ConfigInformation> configInfo, ResponseDetails responseDetails) {
		// One identifier per call is attached to every Response this call adds, so errors and log
		// lines from the same call can be matched. A retry runs as a new call and generates its
		// own.
		String uUId = UUID.randomUUID().toString();
		// Decides in the finally block whether the runtime is finalised and flagged for
		// reinitialisation; only the recognised TAFJ exception branches set it to true.
		boolean shouldCleanup = false;
        
	    // All mandatory checks run before returning, so a caller missing three fields gets three
	    // EB-MANDATORY.FIELD.MISSING errors at once. viewInfo is not among them and goes to its
	    // converter as given.
	    if(tableColumnAttributes == null || tableColumnAttributes.size() == 0){
	        String responseDetailsResponseText= "'tableColumnAttributes' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    if(dbTableNames == null || dbTableNames.size() == 0){
	        String responseDetailsResponseText= "'dbTableNames' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    if(dbInfo == null || dbInfo.equals("")){
	        String responseDetailsResponseText= "'dbInfo' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    if(configInfo == null || configInfo.size() == 0){
	        String responseDetailsResponseText= "'configInfo' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    // Returning here, before the try, means operationFinalise in the finally block does not
	    // run for rejected input, because the operation was never initialised.
	    if ( responseDetails.getReturnCode().equals("FAILURE") ) {
		        logMessage(Level.SEVERE, responseDetails.toString());
			return;
	    }
	    // False while inputs are converted and true once they all are; the
	    // InvalidNestLevelException handler uses it to tell input conversion failures from output
	    // conversion failures.
	    boolean requestCheck = false;
	    try {
			// Must run before any conversion or runtime use, so a handler left unusable by an
			// earlier failure is rebuilt first.
			this.reInitialise();

			ViewInformationConverter viewInfoConverterObj = new ViewInformationConverter();
			jVarClient jVarClientViewInfo = viewInfoConverterObj.toJVarClient(viewInfo);
			TableColumnAttributeConverter tableColumnAttributesConverterObj = new TableColumnAttributeConverter();
			jVarClient jVarClientTableColumnAttributes = tableColumnAttributesConverterObj.toJVarClient(tableColumnAttributes);
			DbTableNameConverter dbTableNamesConverterObj = new DbTableNameConverter();
			jVarClient jVarClientDbTableNames = dbTableNamesConverterObj.toJVarClient(dbTableNames);
			DatabaseInfoConverter dbInfoConverterObj = new DatabaseInfoConverter();
			jVarClient jVarClientDbInfo = dbInfoConverterObj.toJVarClient(dbInfo);
			ConfigInformationConverter configInfoConverterObj = new ConfigInformationConverter();
			jVarClient jVarClientConfigInfo = configInfoConverterObj.toJVarClient(configInfo);
			// An empty value for the subroutine to fill with its response details; it is read back
			// into responseDetails after the call.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			// Loads the user context only if getRuntime reported no failure; any error goes into
			// responseDetails, which is checked next.
			this.loadUserSMS(responseDetails);
			if ( responseDetails.getReturnCode().equals("FAILURE") ) {
							
			    // Tags the first response with this call's identifier. This return is inside the
			    // try, so the finally block still calls operationFinalise.
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
			    logMessage(Level.SEVERE, responseDetails.toString());
				return;
			
			}
				
				// Per-operation setup on the handler; on failure an error is recorded and the
				// method returns, and the finally block still runs operationFinalise.
				if (! this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties()) ) {
		    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		    		logMessage(Level.SEVERE, responseDetails.toString());
		    		return;
				}

			// FINE-level logging includes the full string form of every converted parameter,
			// before and after the call, so the subroutine's changes can be compared.
			logMessage(Level.FINE,"Calling T24 subroutine T24DfMappingServiceImpl.createTableDefinitions with params : "+jVarClientViewInfo.toString()+","+jVarClientTableColumnAttributes.toString()+","+jVarClientDbTableNames.toString()+","+jVarClientDbInfo.toString()+","+jVarClientConfigInfo.toString()+","+jVarResponseDetails.toString());
			// The subroutine receives the jVarClient objects themselves; jVarClientViewInfo and
			// jVarResponseDetails are read back afterwards. getRuntime is called again here,
			// repeating the multi-tenant tenant check.
			this.getRuntime(responseDetails).callJBC("T24DfMappingServiceImpl.createTableDefinitions",jVarClientViewInfo, jVarClientTableColumnAttributes, jVarClientDbTableNames, jVarClientDbInfo, jVarClientConfigInfo, jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24DfMappingServiceImpl.createTableDefinitions with params : "+jVarClientViewInfo.toString()+","+jVarClientTableColumnAttributes.toString()+","+jVarClientDbTableNames.toString()+","+jVarClientDbInfo.toString()+","+jVarClientConfigInfo.toString()+","+jVarResponseDetails.toString());
							     

			// The user context is cleared straight after the subroutine returns and before outputs
			// are converted, so it is already cleared if output conversion then throws.
			this.signOffUser(responseDetails);

			// viewInfo is the only list read back; clearing it first makes the converted output
			// replace the caller's entries rather than append to them. The other input lists are
			// left as passed.
			if (viewInfo != null) {viewInfo.clear();}
			viewInfoConverterObj.fromJVarClient(viewInfo, jVarClientViewInfo);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Copies the subroutine's responses into the caller's responseDetails, which carries
			// the operation's outcome since the method returns void.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code = null;
				if (!requestCheck) {
				    parameterFailed = "Input";
				    code = "EB-INVALID.REQUEST";
				} else {
				    parameterFailed = "Output";
				    code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		} catch (Exception ex) {
				String responseDetailsResponseText= "";
				shouldCleanup = true;
				if(ex instanceof SessionExpirationException){
				    responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException){
				    responseDetailsResponseText= "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException){
				    // One retry: cleanup finalises the runtime and the flag makes the nested
				    // call's reInitialise() rebuild the handler. reset empties responseDetails so
				    // only the nested call's outcome remains. The nested call runs its own
				    // finally, so shouldCleanup is turned off here to avoid finalising again.
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.createTableDefinitions(viewInfo, tableColumnAttributes, dbTableNames, dbInfo, configInfo, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				} else if(ex instanceof StopRuntimeException){
				    responseDetailsResponseText= "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof DatabaseRuntimeException){
				    responseDetailsResponseText= "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof LockManagerException){
				    // Lock-manager errors get the same single retry as killed sessions, using the
				    // shared counter; a second occurrence inside the nested call records
				    // EB-LOCK.MANAGER.ERROR instead.
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.createTableDefinitions(viewInfo, tableColumnAttributes, dbTableNames, dbInfo, configInfo, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				}else if(ex instanceof StatementRuntimeException){
				    responseDetailsResponseText= "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException){
				    responseDetailsResponseText= "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				    responseDetailsResponseText= "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException){
				    responseDetailsResponseText= "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else{
				    responseDetailsResponseText= "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()  +" - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    shouldCleanup = false;
				}
				
				// The exception is attached to the log record only on the cleanup path; the
				// catch-all branch already carries the stack trace in its text.
				if(shouldCleanup){
			    	logMessage(Level.SEVERE, responseDetails.toString(), ex);
				}else{
			    	logMessage(Level.SEVERE, responseDetails.toString());
				}
				
				return;
		}finally {
			// Runs on every exit from the try, including early returns and the retry paths.
			// getRuntime here can add another error in multi-tenant mode, while a failed finaliser
			// is recorded only as a warning.
			if ( !this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails)) ) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId) );
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// After a recognised TAFJ failure the runtime is finalised and the flag makes the next
			// operation reinitialise. Cleanup errors are only logged, so they cannot replace the
			// outcome already in responseDetails.
			if(shouldCleanup){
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
	* Get Company List
        * @param flowName The Request flow name.
        * @param companyList The company list.
        * @param responseDetails The response containing the outcome of this operation.
        */
        @Override
	public void getCompanyList(String flowName, List<Company> companyList, ResponseDetails responseDetails) {
		// Unlike the other operations, nothing is checked as mandatory here, so a null flowName or
		// companyList goes straight to conversion.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
        
        boolean requestCheck = false;
	    try {
			this.reInitialise();

			// A plain string becomes a jVarClient through the shared utility instance rather than
			// a dedicated converter.
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			CompanyConverter companyListConverterObj = new CompanyConverter();
			jVarClient jVarClientCompanyList = companyListConverterObj.toJVarClient(companyList);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			// From here the flow matches createTableDefinitions: load the user context, initialise
			// the operation, call the subroutine, clear the context, convert outputs.
			this.loadUserSMS(responseDetails);
			if ( responseDetails.getReturnCode().equals("FAILURE") ) {
							
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
			    logMessage(Level.SEVERE, responseDetails.toString());
				return;
			
			}
				
				if (! this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties()) ) {
		    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		    		logMessage(Level.SEVERE, responseDetails.toString());
		    		return;
				}

			logMessage(Level.FINE,"Calling T24 subroutine T24DfMappingServiceImpl.getCompanyList with params : "+jVarClientFlowName.toString()+","+jVarClientCompanyList.toString()+","+jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24DfMappingServiceImpl.getCompanyList",jVarClientFlowName, jVarClientCompanyList, jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24DfMappingServiceImpl.getCompanyList with params : "+jVarClientFlowName.toString()+","+jVarClientCompanyList.toString()+","+jVarResponseDetails.toString());
							     

			this.signOffUser(responseDetails);

			// companyList is both input and output: its entries are sent to the subroutine, then
			// cleared and refilled from the returned value.
			if (companyList != null) {companyList.clear();}
			companyListConverterObj.fromJVarClient(companyList, jVarClientCompanyList);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code = null;
				if (!requestCheck) {
				    parameterFailed = "Input";
				    code = "EB-INVALID.REQUEST";
				} else {
				    parameterFailed = "Output";
				    code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		} catch (Exception ex) {
				String responseDetailsResponseText= "";
				shouldCleanup = true;
				if(ex instanceof SessionExpirationException){
				    responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException){
				    responseDetailsResponseText= "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	// The retry repeats the call with the same arguments; companyList is
				    	// passed through unchanged, so the nested call converts it again from
				    	// scratch.
				    	this.getCompanyList(flowName, companyList, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				} else if(ex instanceof StopRuntimeException){
				    responseDetailsResponseText= "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof DatabaseRuntimeException){
				    responseDetailsResponseText= "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof LockManagerException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.getCompanyList(flowName, companyList, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				}else if(ex instanceof StatementRuntimeException){
				    responseDetailsResponseText= "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException){
				    responseDetailsResponseText= "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				    responseDetailsResponseText= "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException){
				    responseDetailsResponseText= "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else{
				    responseDetailsResponseText= "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()  +" - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    shouldCleanup = false;
				}
				
				if(shouldCleanup){
			    	logMessage(Level.SEVERE, responseDetails.toString(), ex);
				}else{
			    	logMessage(Level.SEVERE, responseDetails.toString());
				}
				
				return;
		}finally {
			if ( !this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails)) ) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId) );
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if(shouldCleanup){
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
	* Get Language List
        * @param languageList The language list.
        * @param responseDetails The response containing the outcome of this operation.
        */
        @Override
	public void getLanguageList(List<Language> languageList, ResponseDetails responseDetails) {
		// There are no mandatory checks; languageList is the only data argument and serves as both
		// the input and the output of the subroutine.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
        
        boolean requestCheck = false;
	    try {
			this.reInitialise();

			LanguageConverter languageListConverterObj = new LanguageConverter();
			jVarClient jVarClientLanguageList = languageListConverterObj.toJVarClient(languageList);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			if ( responseDetails.getReturnCode().equals("FAILURE") ) {
							
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
			    logMessage(Level.SEVERE, responseDetails.toString());
				return;
			
			}
				
				if (! this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties()) ) {
		    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		    		logMessage(Level.SEVERE, responseDetails.toString());
		    		return;
				}

			logMessage(Level.FINE,"Calling T24 subroutine T24DfMappingServiceImpl.getLanguageList with params : "+jVarClientLanguageList.toString()+","+jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24DfMappingServiceImpl.getLanguageList",jVarClientLanguageList, jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24DfMappingServiceImpl.getLanguageList with params : "+jVarClientLanguageList.toString()+","+jVarResponseDetails.toString());
							     

			this.signOffUser(responseDetails);

			// The list is cleared before conversion so the caller ends up with only the entries
			// returned by the subroutine.
			if (languageList != null) {languageList.clear();}
			languageListConverterObj.fromJVarClient(languageList, jVarClientLanguageList);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code = null;
				if (!requestCheck) {
				    parameterFailed = "Input";
				    code = "EB-INVALID.REQUEST";
				} else {
				    parameterFailed = "Output";
				    code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		} catch (Exception ex) {
				String responseDetailsResponseText= "";
				shouldCleanup = true;
				if(ex instanceof SessionExpirationException){
				    responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException){
				    responseDetailsResponseText= "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	// The nested call reuses the caller's list and responseDetails, so its
				    	// results reach the caller directly.
				    	this.getLanguageList(languageList, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				} else if(ex instanceof StopRuntimeException){
				    responseDetailsResponseText= "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof DatabaseRuntimeException){
				    responseDetailsResponseText= "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof LockManagerException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.getLanguageList(languageList, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				}else if(ex instanceof StatementRuntimeException){
				    responseDetailsResponseText= "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException){
				    responseDetailsResponseText= "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				    responseDetailsResponseText= "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException){
				    responseDetailsResponseText= "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else{
				    responseDetailsResponseText= "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()  +" - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    shouldCleanup = false;
				}
				
				if(shouldCleanup){
			    	logMessage(Level.SEVERE, responseDetails.toString(), ex);
				}else{
			    	logMessage(Level.SEVERE, responseDetails.toString());
				}
				
				return;
		}finally {
			if ( !this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails)) ) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId) );
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if(shouldCleanup){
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
	* Get Company and Language List
        * @param flowName The Request flow name.
        * @param companys The company list.
        * @param languages The language list.
        * @param responseDetails The response containing the outcome of this operation.
        */
        @Override
	public void getCompanyAndLanguageList(String flowName, List<Company> companys, List<Language> languages, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
        
	    // flowName is the only mandatory argument and an empty string is rejected as well as null;
	    // the two lists may be null or empty.
	    if(flowName == null || flowName.equals("")){
	        String responseDetailsResponseText= "'flowName' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    if ( responseDetails.getReturnCode().equals("FAILURE") ) {
		        logMessage(Level.SEVERE, responseDetails.toString());
			return;
	    }
	    boolean requestCheck = false;
	    try {
			this.reInitialise();

			jVarClient jVarClientFlowName = JVarClientUtils.getInstance().toJVar(flowName);
			CompanyConverter companysConverterObj = new CompanyConverter();
			jVarClient jVarClientCompanys = companysConverterObj.toJVarClient(companys);
			LanguageConverter languagesConverterObj = new LanguageConverter();
			jVarClient jVarClientLanguages = languagesConverterObj.toJVarClient(languages);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			if ( responseDetails.getReturnCode().equals("FAILURE") ) {
							
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
			    logMessage(Level.SEVERE, responseDetails.toString());
				return;
			
			}
				
				if (! this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties()) ) {
		    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		    		logMessage(Level.SEVERE, responseDetails.toString());
		    		return;
				}

			logMessage(Level.FINE,"Calling T24 subroutine T24DfMappingServiceImpl.getCompanyAndLanguageList with params : "+jVarClientFlowName.toString()+","+jVarClientCompanys.toString()+","+jVarClientLanguages.toString()+","+jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24DfMappingServiceImpl.getCompanyAndLanguageList",jVarClientFlowName, jVarClientCompanys, jVarClientLanguages, jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24DfMappingServiceImpl.getCompanyAndLanguageList with params : "+jVarClientFlowName.toString()+","+jVarClientCompanys.toString()+","+jVarClientLanguages.toString()+","+jVarResponseDetails.toString());
							     

			this.signOffUser(responseDetails);

			// Both lists are read back, each cleared just before its converter refills it from the
			// values the subroutine returned.
			if (companys != null) {companys.clear();}
			companysConverterObj.fromJVarClient(companys, jVarClientCompanys);
			if (languages != null) {languages.clear();}
			languagesConverterObj.fromJVarClient(languages, jVarClientLanguages);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code = null;
				if (!requestCheck) {
				    parameterFailed = "Input";
				    code = "EB-INVALID.REQUEST";
				} else {
				    parameterFailed = "Output";
				    code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		} catch (Exception ex) {
				String responseDetailsResponseText= "";
				shouldCleanup = true;
				if(ex instanceof SessionExpirationException){
				    responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException){
				    responseDetailsResponseText= "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	// The nested call repeats the flowName check, but the outer call has
				    	// already passed it, so it goes straight to the runtime.
				    	this.getCompanyAndLanguageList(flowName, companys, languages, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				} else if(ex instanceof StopRuntimeException){
				    responseDetailsResponseText= "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof DatabaseRuntimeException){
				    responseDetailsResponseText= "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof LockManagerException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.getCompanyAndLanguageList(flowName, companys, languages, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				}else if(ex instanceof StatementRuntimeException){
				    responseDetailsResponseText= "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException){
				    responseDetailsResponseText= "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				    responseDetailsResponseText= "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException){
				    responseDetailsResponseText= "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else{
				    responseDetailsResponseText= "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()  +" - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    shouldCleanup = false;
				}
				
				if(shouldCleanup){
			    	logMessage(Level.SEVERE, responseDetails.toString(), ex);
				}else{
			    	logMessage(Level.SEVERE, responseDetails.toString());
				}
				
				return;
		}finally {
			if ( !this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails)) ) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId) );
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if(shouldCleanup){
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
	* Delete table definitions
        * @param viewInfo The DF view name.
        * @param tableType The type of DF Table.
        * @param configInfo The Configuration information.
        * @param responseDetails The response containing the outcome of this operation.
        */
        @Override
	public void deleteTableDefinitions(String viewInfo, String tableType, List<ConfigInformation> configInfo, ResponseDetails responseDetails) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
        
	    // Only configInfo is mandatory; viewInfo and tableType are plain strings here and are
	    // converted as given, even when null.
	    if(configInfo == null || configInfo.size() == 0){
	        String responseDetailsResponseText= "'configInfo' is a mandatory field";
	        responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
	    }
	    if ( responseDetails.getReturnCode().equals("FAILURE") ) {
		        logMessage(Level.SEVERE, responseDetails.toString());
			return;
	    }
	    boolean requestCheck = false;
	    try {
			this.reInitialise();

			// Here viewInfo is a string, not the ViewInformation list used by
			// createTableDefinitions, so it is converted with toJVar.
			jVarClient jVarClientViewInfo = JVarClientUtils.getInstance().toJVar(viewInfo);
			jVarClient jVarClientTableType = JVarClientUtils.getInstance().toJVar(tableType);
			ConfigInformationConverter configInfoConverterObj = new ConfigInformationConverter();
			jVarClient jVarClientConfigInfo = configInfoConverterObj.toJVarClient(configInfo);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			this.loadUserSMS(responseDetails);
			if ( responseDetails.getReturnCode().equals("FAILURE") ) {
							
			    responseDetails.getResponses()[0].setResponseInfo(uUId);
			    logMessage(Level.SEVERE, responseDetails.toString());
				return;
			
			}
				
				if (! this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties()) ) {
		    		responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
		    		logMessage(Level.SEVERE, responseDetails.toString());
		    		return;
				}

			logMessage(Level.FINE,"Calling T24 subroutine T24DfMappingServiceImpl.deleteTableDefinitions with params : "+jVarClientViewInfo.toString()+","+jVarClientTableType.toString()+","+jVarClientConfigInfo.toString()+","+jVarResponseDetails.toString());
			this.getRuntime(responseDetails).callJBC("T24DfMappingServiceImpl.deleteTableDefinitions",jVarClientViewInfo, jVarClientTableType, jVarClientConfigInfo, jVarResponseDetails);
			logMessage(Level.FINE,"Returned from T24DfMappingServiceImpl.deleteTableDefinitions with params : "+jVarClientViewInfo.toString()+","+jVarClientTableType.toString()+","+jVarClientConfigInfo.toString()+","+jVarResponseDetails.toString());
							     

			this.signOffUser(responseDetails);

			// Only the response details are read back; the view name, table type and configInfo
			// list are sent one way and the caller's objects are not changed.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
				String parameterFailed = null;
				String code = null;
				if (!requestCheck) {
				    parameterFailed = "Input";
				    code = "EB-INVALID.REQUEST";
				} else {
				    parameterFailed = "Output";
				    code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = "Failed to convert '"+ parameterFailed+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
		} catch (Exception ex) {
				String responseDetailsResponseText= "";
				shouldCleanup = true;
				if(ex instanceof SessionExpirationException){
				    responseDetailsResponseText= "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionLogoffException){
				    responseDetailsResponseText= "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof SessionKilledException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	// The retry passes the same three inputs; because nothing is read back
				    	// into them, a repeated call sends identical values.
				    	this.deleteTableDefinitions(viewInfo, tableType, configInfo, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Session killed, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				} else if(ex instanceof StopRuntimeException){
				    responseDetailsResponseText= "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof DatabaseRuntimeException){
				    responseDetailsResponseText= "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}else if(ex instanceof LockManagerException){
				    if(retryAttempt < 1){
				    	this.cleanup();
				    	retryAttempt++;
				    	this.reInitialise = true;
				    	logMessage(Level.INFO, "Re-trying once...");
				    	responseDetails.reset();
				    	this.deleteTableDefinitions(viewInfo, tableType, configInfo, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
				    }else{
						responseDetailsResponseText= "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    }
				}else if(ex instanceof StatementRuntimeException){
				    responseDetailsResponseText= "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof BasicException){
				    responseDetailsResponseText= "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				    responseDetailsResponseText= "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if(ex instanceof MissingSubroutineRuntimeException){
				    responseDetailsResponseText= "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else{
				    responseDetailsResponseText= "Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()  +" - Cause : "+ ex.getCause()+" - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				    shouldCleanup = false;
				}
				
				if(shouldCleanup){
			    	logMessage(Level.SEVERE, responseDetails.toString(), ex);
				}else{
			    	logMessage(Level.SEVERE, responseDetails.toString());
				}
				
				return;
		}finally {
			if ( !this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails)) ) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId) );
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			if(shouldCleanup){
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
         * Setting the callback changes which tenant context getRuntime resolves, so it should be
         * set before any operation runs in multi-tenant mode.
         */
        @Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack){
		this.userContextCallBack = userContextCallBack;
	}
	
	   
        @Override
	public UserContextCallBack getUserContextCallBack(){
		return userContextCallBack;
	}
	
	   
        /**
         * A null handler is replaced by the default one with a warning, keeping
         * getServiceHandler() non-null for every operation.
         */
        @Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler){
		if(serviceHandler == null){
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		}else{
			this.serviceHandler = serviceHandler;
		}
	}
	
	   
        @Override
	public TAFJServiceHandler getServiceHandler(){
		return serviceHandler;
	}
	
	/**
	 * A null argument becomes an empty RuntimeProperties; an empty one is kept as is. Both cases
	 * log a warning but neither stops construction.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if(runtimeProperties == null || runtimeProperties.size() == 0){
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		
		this.runtimeProperties = (runtimeProperties == null ? new RuntimeProperties() : runtimeProperties);
	}

    private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Loads the user context only when getRuntime recorded no failure; in multi-tenant mode that
	 * getRuntime call may initialise the tenant first.
	 */
	private void loadUserSMS(ResponseDetails responseDetails){
    	
		TAFJRuntime runtime = this.getRuntime(responseDetails);
		
		if(!"FAILURE".equals(responseDetails.getReturnCode())){
		     this.getServiceHandler().loadUserContext(runtime, this.getUserContextCallBack(), responseDetails);
		}
	     
	}
	
	/**
	 * Mirrors loadUserSMS: the user context is cleared only if getRuntime reports no failure, with
	 * any error recorded in responseDetails.
	 */
	private void signOffUser(ResponseDetails responseDetails){
				
		TAFJRuntime runtime = this.getRuntime(responseDetails);
		
		if(!"FAILURE".equals(responseDetails.getReturnCode())){
		     this.getServiceHandler().clearUserContext(runtime, responseDetails);
		}
	}

	protected void setRuntime(TAFJRuntime runtime){
	    this.runtime = runtime;
	}
	
	/**
	 * Outside multi-tenant mode the stored runtime is returned unchanged. Otherwise an
	 * uninitialised tenant is set up first. A missing tenant context only adds a NULL_CONTEXT
	 * error and the runtime is still returned, so callers must check the return code.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails){
	    	
		if(TAFJConfigurationFactory.isMultitenant()){
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try{
			    if(srvTenantContext != null){
				if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
					initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
				}
			    }else{
					responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));	
			    }				
			}catch(Exception e){
				// Exceptions from the tenant check or initialisation become an error response here
				// instead of propagating to the operation's catch blocks.
				responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
		    	logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;	
	}
	
	/**
	 * Initialises the handler for one tenant. On failure the runtime is finalised and an error
	 * recorded, but the same runtime object is still stored afterwards.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
		logMessage(Level.INFO, "Initialising T24 for tenant ["+srvTenantContext.getTenantId()+"], under TAF Runtime ["+runtime.toString()+"]");
		if ( ! this.getServiceHandler().initialise(runtime, this.getRuntimeProperties(), srvTenantContext) ) {
			String errorMessage = "Failed to initialse DfMappingService, see logs for error details";
    	    logMessage(Level.SEVERE, errorMessage);
    	    this.cleanup(runtime);
            responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));	
        }
	    this.setRuntime(runtime);
	}
	
	/**
	 * Unlike getRuntime, this calls runtime.init for the tenant directly and sets the runtime's
	 * tenant id. With no tenant context it clears the tenant id instead of recording an error.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){
    	
		if(TAFJConfigurationFactory.isMultitenant()){
		  ServiceTenantContext srvTenantContext = getServiceTenantContext();
		  try{
		    if(srvTenantContext != null){
		     if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
			  runtime.init(srvTenantContext.getTenantId());
		    }
		  runtime.setTenantId(srvTenantContext.getTenantId());
		 }else{
			runtime.setTenantId(null);
	     }				
		}catch(Exception e){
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
		return session;
	}

	/**
	 * Finalises the given runtime and then the stored one. When called from cleanup() both are the
	 * same object, so finalise runs twice on it. Either failure is only logged, and the flag makes
	 * the next operation reinitialise.
	 */
	private void cleanup(TAFJRuntime localRuntime){
		if ( ! this.getServiceHandler().finalise(localRuntime) ) {
    	    logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
        }
		this.reInitialise = true;
		if ( ! this.getServiceHandler().finalise(runtime) ) {
    	    logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
        }
	}
	
	   
        /**
         * Finalises the stored runtime through the handler and flags the instance so the next
         * operation runs initialise() again.
         */
        @Override
        public void cleanup(){
		logger.log(Level.FINE, "Performing clean up");
		this.cleanup(runtime);
	}
	
        /**
         * Releases locks and closes the connection on the stored runtime without finalising the
         * handler or setting the reInitialise flag; it does nothing when no runtime is stored, and
         * exceptions reach the caller.
         */
        @Override
	public void tidyUp() throws Exception{
		if(runtime != null){
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			runtime.releaseLocking();
			runtime.closeConnection();
			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
		}
	}	
	
	/**
	 * Both overloads delegate to the shared logger; the second attaches the exception so its stack
	 * trace appears in the log record.
	 */
	private void logMessage(Level level, String message){
		logger.log(level, message);
	}
	
	private void logMessage(Level level, String message, Exception ex) {
		logger.log(level, message, ex);
	}
	
	/**
	 * Renders the full stack trace as text so the catch-all error branch can embed it in the
	 * response sent back to the caller.
	 */
	private String getStakeTraceAsString(Throwable t) 
	{
	   StringWriter sw = new StringWriter();
	   t.printStackTrace(new PrintWriter(sw));
	   return sw.toString();
	}

	/**
	 * Returns null when either the callback or its user data is missing; getRuntime reports that
	 * case as a NULL_CONTEXT error.
	 */
	private ServiceTenantContext getServiceTenantContext(){
		if(this.getUserContextCallBack() != null && this.getUserContextCallBack().getUserData() != null){
		     return this.getUserContextCallBack().getUserData().getServiceTenantContext();  
		}else
          return null;
	}
            
}
