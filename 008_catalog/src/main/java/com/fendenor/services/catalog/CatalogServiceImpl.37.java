package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.converter.ResourceFieldConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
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
 * Each call validates inputs, opens a user session, runs the T24 subroutine and converts results
 * back into resourceField and responseDetails. Errors are recorded in responseDetails instead of
 * being thrown.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Set after a failure so the next call re-initialises objects before use. It is instance
	 * state, so it is shared by every call on this object.
	 */
	private boolean reInitialise = false;
	
	/**
	 * Caps the session-killed and lock-manager retries at one. It is instance state, so concurrent
	 * calls on one object share the counter.
	 */
	private int retryAttempt = 0;	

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
	

}
