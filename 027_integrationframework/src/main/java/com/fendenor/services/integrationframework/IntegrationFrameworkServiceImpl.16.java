package com.fendenor.services.integrationframework;
import com.fendenor.services.integrationframework.data.JoinProperty;
import com.fendenor.services.integrationframework.data.ModifiedValue;
import com.fendenor.services.integrationframework.data.converter.JoinPropertyConverter;
import com.fendenor.services.integrationframework.data.converter.ModifiedValueConverter;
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
 * Adapter that validates the inputs of modifyJoinId, converts them to jVarClient values, calls the
 * T24 subroutine and copies the results back into the caller's objects; errors are reported
 * through ResponseDetails rather than thrown.
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI{
	
	/**
	 * Set after a failure so that the next call's reInitialise() runs again; it is set only here,
	 * not cleared, in the shown code.
	 */
	private boolean reInitialise = false;
	
	/**
	 * Bounds the in-place retry to one per failed call; it is instance state, so concurrent calls
	 * on the same instance share it.
	 */
	private int retryAttempt = 0;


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
		
		// One id is used for every Response added during this call, so every error or warning from
		// the call carries the same id.
		String uUId = java.util.UUID.randomUUID().toString();
		
		boolean shouldCleanup = false;
		
		// This compares the JoinProperty object with a String, so in practice only the null check
		// has an effect.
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
		// All three mandatory checks run before this, so the caller receives every missing-field
		// error at once rather than only the first one.
		if(responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, (responseDetails.toString()));
			return;
		}

		// Tells the InvalidNestLevelException handler whether the failure came from converting
		// inputs (false) or outputs (true).
		boolean requestCheck = false;	// true once the input parameters are converted

	
		try {
			
			// Runs before any conversion, so a retry after cleanup() starts from a freshly
			// initialised state.
			reInitialise();
			JoinPropertyConverter joinPropertyConverterObj = new JoinPropertyConverter();						
			jVarClient jVarClientJoinProperty = joinPropertyConverterObj.toJVarClient(joinProperty);
			jVarClient jVarClientTransactionId = JVarClientUtils.getInstance().toJVar(transactionId);
			jVarClient jVarClientSourceValue = JVarClientUtils.getInstance().toJVar(sourceValue);
			ModifiedValueConverter modifiedValueConverterObj = new ModifiedValueConverter();						
			jVarClient jVarClientModifiedValue = modifiedValueConverterObj.toJVarClient(modifiedValue);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			
			// input/request check for invalid nest level exception
			requestCheck = true;
			
			loadUserSMS(responseDetails);
			
			// user SMS could not be loaded
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				// Stamps the first response with this call's id, because the responses added by
				// loadUserSMS do not carry it.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, (responseDetails.toString()));
				return;
			}

			// Returning here still goes through finally, so operationFinalise runs even when
			// initialisation failed.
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
			
			// Signs off before the outputs are read back; the converted values are already held in
			// the jVarClient objects.
			signOffUser(responseDetails);

			
			// Copies the subroutine's changes into the caller's modifiedValue; this is only
			// reached when callJBC returned normally.
			modifiedValueConverterObj.fromJVarClient(modifiedValue, jVarClientModifiedValue);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();						
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		}
		catch(InvalidNestLevelException e) {
			 
			 String parameterFailed;
			 String code;
			 
			 // requestCheck is set to true before loadUserSMS, so a nest-level failure during or
			 // after the call is reported as an output failure.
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
			 	// Every TAFJ session failure triggers cleanup in finally; the generic branch below
			 	// and a successful retry turn this off again.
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
				  // A killed session is retried once by calling this method again with the same
				  // arguments, after cleaning up and resetting responseDetails. The nested call
				  // runs its own finally, including operationFinalise, before this outer finally
				  // runs it a second time.
				  if(retryAttempt < 1) {
					  cleanup();
					  retryAttempt++;
					  reInitialise = true;
					  logMessage(Level.INFO, "Re-trying once...");
					  responseDetails.reset();
					  modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);
					  // cleanup already done
					  shouldCleanup = false;
					  // Resets the counter so that the next independent call may retry again. If
					  // the nested call hits another killed session, retryAttempt is still 1, so
					  // it reports the error instead of recursing further.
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
				  // Lock manager failures use the same single-retry path as killed sessions.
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
			  // Unknown exceptions carry their full detail, including the stack trace, in the
			  // response text, and do not clean up the session.
			  responseDetailsResponseText = "Internal TAFJ error - Exception : "+ ex +" - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
			  responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			  shouldCleanup = false;
			  }
			  
			  // Only cleanup cases log the exception object itself; in the other cases the
			  // response text already holds the details.
			  if(shouldCleanup) {
				  logMessage(Level.SEVERE, responseDetails.toString(), ex);
			  } 
			  else {
				  logMessage(Level.SEVERE, responseDetails.toString());
			  }
		}
		finally {
			// This always runs, including after the early returns and after a nested retry call.
			boolean opFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if(!opFinalise) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, (responseDetails.toString()));
			}
			if(shouldCleanup) {
				// Forces the next call to reinitialise, because cleanup() drops the current
				// session.
				reInitialise = true;
				try {
				cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	
}
