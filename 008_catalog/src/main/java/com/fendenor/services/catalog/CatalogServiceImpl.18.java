package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.converter.ExistsConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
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
import java.util.UUID;
import java.util.logging.Level;

/**
 * Per-instance state carries across calls: reInitialise asks the next reInitialise() to rebuild
 * the session, and retryAttempt limits the in-place retry to one level of recursion.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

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

}
