package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.converter.CompDetailsConverter;
import com.fendenor.services.catalog.data.converter.ModuleDetailsConverter;
import com.fendenor.services.catalog.data.converter.ReturnListConverter;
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

/**
 * Implements the catalog service by calling T24 routines through TAFJ. The retry counter and
 * re-initialise flag are instance fields, so concurrent calls on one instance share them.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Maintains the flag that indicates whether the runtime needs to be re-initialised or not based on 
	 * the successful or unsuccessful service operation invocation.
	 * By default it is <code>false</code>.
	 */
	private boolean reInitialise = false;

	/**
	 * Caps the session-killed and lock-manager retries at one per request. It is set to 1 before
	 * the nested call and back to 0 after it returns, so a failure inside the retry is reported
	 * instead of retried again.
	 */
	private int retryAttempt = 0;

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

}
