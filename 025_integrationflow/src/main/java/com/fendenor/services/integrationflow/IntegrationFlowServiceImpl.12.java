package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.ProjectDetails;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXmlConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXsltConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
import com.fendenor.services.integrationflow.data.converter.ProjectDetailsConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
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
 * One instance holds per-session retry state in plain fields with no synchronisation, so
 * concurrent calls on the same instance would share reInitialise and retryAttempt.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

	// Session state
	private boolean reInitialise = false;
	/**
	 * Stays 0 between requests; it is 1 only while a retry is in progress, which limits recursion
	 * to one extra attempt.
	 */
	private int retryAttempt = 0;

	/** Converts ProjectDetails,IntegrationFlowBaseAsXml,IntegrationFlowBaseAsXslt,ComponentServiceData,IntegrationFlowSchema, and calls the T24 subroutine 
	  * T24IntegrationFlowServiceImpl.createFlowFromXML passing jVarClients of the data and a jVarClient for the 
	  * response details. On return the schema and the response details are converted back into the objects
	  * passed by the client. In case of an exception/error from the T24/TAFJ layers this method sets the 
	  * detail in the "responseDetails" object passed by the client.  
	  */
	@Override
	public void createFlowFromXML(
			ProjectDetails projectDetails,
			IntegrationFlowBaseAsXml integrationFlowBaseAsXml,
			IntegrationFlowBaseAsXslt integrationFlowBaseAsXslt,
			ComponentServiceData componentServiceData,
			IntegrationFlowSchema integrationFlowSchema,
			ResponseDetails responseDetails) {

		// Set only in the generic catch; when true the finally block forces re-initialisation and
		// calls cleanup.
		boolean shouldCleanup = false;
		// One id per call, attached to every Response added here so that log lines and returned
		// errors can be matched up.
		String requestId = UUID.randomUUID().toString();

		// Check pre-conditions

		// Check that mandatory fields are set.

		if (projectDetails == null || projectDetails.equals("")) {
			String responseText = "'projectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseText, requestId));
		}


		if (integrationFlowBaseAsXml == null || integrationFlowBaseAsXml.equals("")) {
			String responseText = "'integrationFlowBaseAsXml' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseText, requestId));
		}


		// Both mandatory checks run before this test, so a missing projectDetails and a missing
		// integrationFlowBaseAsXml are both reported together. This return happens before the try,
		// so the finally block's finalise and cleanup steps do not run.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}


		// Tells the InvalidNestLevelException handler whether the failure happened while
		// converting the input or later while converting the output.
		boolean requestCheck = false; 

		try {
			// Re-initialise service if required (e.g. during retry attempt).

			reInitialise();

			// Convert input parameters to TAFJ nested jVarClient objects:
			ProjectDetailsConverter projectDetailsConverterObj = new ProjectDetailsConverter();
			jVarClient jVarClientProjectDetails = projectDetailsConverterObj.toJVarClient(projectDetails);
			IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlConverterObj = new IntegrationFlowBaseAsXmlConverter();
			jVarClient jVarClientIntegrationFlowBaseAsXml = integrationFlowBaseAsXmlConverterObj.toJVarClient(integrationFlowBaseAsXml);
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltConverterObj = new IntegrationFlowBaseAsXsltConverter();
			jVarClient jVarClientIntegrationFlowBaseAsXslt = integrationFlowBaseAsXsltConverterObj.toJVarClient(integrationFlowBaseAsXslt);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClient jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Every input has been converted once this line is reached, so any later
			// InvalidNestLevelException comes from turning the response back into objects.
			requestCheck = true; 
			// Mark the input params converted

			// Load user identification from security management system
			loadUserSMS(responseDetails);
			// When loadUserSMS fails, the first response gets the request id. The finally block
			// still calls operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call service initialise operation of internal callback class
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails) , getRuntimeProperties())) {
				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}


			logMessage(Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlowFromXML with params : " 
							+ jVarClientProjectDetails.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXml.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXslt.toString()+ "," 
							+ jVarClientComponentServiceData.toString()+ "," 
							+ jVarClientIntegrationFlowSchema.toString()+ "," 
							+ jVarResponseDetails.toString());
			// The jVarClient arguments are passed by reference. The subroutine fills
			// jVarClientIntegrationFlowSchema and jVarResponseDetails, which are read back below;
			// the other converted inputs are not read back.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createFlowFromXML",
					new Object[] { 
							jVarClientProjectDetails,
							jVarClientIntegrationFlowBaseAsXml,
							jVarClientIntegrationFlowBaseAsXslt,
							jVarClientComponentServiceData,
							jVarClientIntegrationFlowSchema,
							jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.createFlowFromXML with params : " 
							+ jVarClientProjectDetails.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXml.toString()+ "," 
							+ jVarClientIntegrationFlowBaseAsXslt.toString()+ "," 
							+ jVarClientComponentServiceData.toString()+ "," 
							+ jVarClientIntegrationFlowSchema.toString()+ "," 
							+ jVarResponseDetails.toString());

			// release user from security management system 
			signOffUser(responseDetails);

			// Of the data objects, only the schema is copied back to the caller.
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			
			// Generate output object from T24 return parameters
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {

			String errorSource = "Output";
			String errorType = "EB-INVALID.RESPONSE";
			if (!requestCheck) {
				errorSource = "Input";
				errorType = "EB-INVALID.REQUEST";
			}
			String responseText = "Failed to convert '"
					+ errorSource
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage() ; 
			responseDetails.addError(new Response(errorType,
					"FATAL_ERROR", responseText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;

		} catch (Exception ex) {

			// An error occured while executing service operation. Mark
			// responseDetails with correct error code and message.
			String responseText = "";
			// Defaults to true for every TAFJ exception type below. Only the final generic branch
			// and a successful retry set it back to false.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {

				responseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails
				.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof SessionLogoffException) {

				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof SessionKilledException) {

				// Retry once with a fresh session

				if (retryAttempt < 1) {
					// The killed session is discarded before the retry, and reInitialise makes the
					// retried call's reInitialise() step start a new session.
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry is a recursive call on the same responseDetails, already reset, so
					// its outcome is what the caller sees. retryAttempt is 1 during it, so a
					// second SessionKilledException or LockManagerException inside it records an
					// error instead of recursing again.
					createFlowFromXML(projectDetails, integrationFlowBaseAsXml, integrationFlowBaseAsXslt, componentServiceData, integrationFlowSchema, responseDetails);

					// The recursive call runs its own finally block, including any cleanup, so
					// this outer call turns cleanup off and puts retryAttempt back to 0 so the
					// next request again gets one retry.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails
					.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR", responseText,
							requestId));
				}

			} else if (ex instanceof StopRuntimeException) {

				responseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof LockManagerException) {

				// Retry once with a fresh session
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single-retry path as for SessionKilledException: cleanup, mark the
					// session for re-initialisation, reset the responses and call again.
					createFlowFromXML(projectDetails, integrationFlowBaseAsXml, integrationFlowBaseAsXslt, componentServiceData, integrationFlowSchema,
							responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails
					.addError(new Response(
							"EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseText,
							requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof BasicException) {

				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseText,
						requestId));
			} else {

				responseText = "Internal TAFJ error - Exception : "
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
						"FATAL_ERROR", responseText,
						requestId));

				// Non-TAFJ exceptions are reported along with the full stack trace in the response
				// text, but the session is kept and not cleaned up.
				shouldCleanup = false;
			}

			// If something has gone that needs the TAFJ runtime cleaning up.
			if (shouldCleanup) {
				// The exception is passed to the logger only when the session is being cleaned up.
				// Otherwise the details are already in the response text.
				logMessage(Level.SEVERE, responseDetails.toString(),
						ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}

		} // end of try-catch

		finally {

			// Call service finalise operation of internal callback class
			if (!getServiceHandler().operationFinalise( getRuntime(responseDetails) )) {
				// A failed finaliser adds a warning but does not change an error outcome recorded
				// earlier.
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
				.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Do final tidy up.
			if (shouldCleanup) {
				reInitialise = true; // a new session is to be used now.

				// Cleanup failures are logged and swallowed so they neither hide the original
				// error nor escape from the finally block.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}

		} // end of finally

	}

}
