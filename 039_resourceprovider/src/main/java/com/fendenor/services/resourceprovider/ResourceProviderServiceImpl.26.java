package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    

    private boolean reInitialise = false;
    private int retryAttempt = 0; 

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

}
