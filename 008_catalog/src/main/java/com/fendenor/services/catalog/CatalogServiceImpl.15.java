package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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
 * Instance state (reInitialise, retryAttempt) is shared by every call on this object, so
 * concurrent calls on one instance can see each other's retry count and re-initialise flag.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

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
	
}
