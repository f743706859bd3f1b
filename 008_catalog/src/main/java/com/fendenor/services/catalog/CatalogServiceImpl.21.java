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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class CatalogServiceImpl implements CatalogServiceAPI{


/**
 * Set after a cleanup so that the next reInitialise call builds a fresh runtime.
 */
private boolean reInitialise=false;

/**
 * Counts retries within one request; it is only 0 or 1 and is reset after each retry so the limit
 * applies per request. It is shared across calls on the same instance.
 */
private int retryAttempt=0;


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
	

}
