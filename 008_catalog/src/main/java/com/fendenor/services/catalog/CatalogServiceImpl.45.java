package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.ReturnList;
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
 * Bridges a service call onto a T24 subroutine run through the TAFJ runtime. The fields make an
 * instance stateful, so concurrent calls on one instance share retry and re-initialise state.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = Boolean.FALSE;

	private int retryAttempt = 0;
	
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
}
