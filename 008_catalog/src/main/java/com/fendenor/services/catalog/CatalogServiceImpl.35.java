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

// Holds the customized type structure lookup, which calls into T24 and then
// finalises the operation, together with the retry and cleanup handling for
// session failures.
public class CatalogServiceImpl implements CatalogServiceAPI {
	private boolean reInitialise = false;

	/**
	 * Counts retries of the current call. It stays at 0 except while a retry runs, so each call
	 * may retry at most once, and the retried call sees 1 and reports the error instead of
	 * recursing again.
	 */
	private int retryAttempt = 0;

	@Override
	public void getCustomizedTypeStructureByName(String serviceName, String customizedTypeName,
			MetaDataXML customTypeStructure, ResponseDetails responseDetails) {
		// One id per call, attached to every Response added below so that log lines and returned
		// errors can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

			if (serviceName == null || serviceName.equals(""))
			{
				String responseDetailsResponseText = "'serviceName' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}
	
			if (customizedTypeName == null || customizedTypeName.equals(""))
			{
				String responseDetailsResponseText = "'customizedTypeName' is a mandatory field";
				responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}
	
			// Both mandatory checks run before this return, so a caller with two empty fields gets
			// both errors at once. Returning here skips the try block, so no finaliser or cleanup
			// runs.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

		// Set to true once all inputs have been converted. Any InvalidNestLevelException after
		// that point comes from converting the output.
		boolean requestCheck = false;
		try {
			// Must come first so that a session flagged by an earlier failure is rebuilt before
			// any conversion or runtime use.
			reInitialise();
			
			jVarClient jVarClientServiceName = JVarClientUtils.getInstance()
					.toJVar(serviceName);
			
			jVarClient jVarClientCustomizedTypeName = JVarClientUtils.getInstance()
					.toJVar(customizedTypeName);
			
			MetaDataXMLConverter customTypeStructureConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientCustomTypeStructure = customTypeStructureConverterObj.toJVarClient(customTypeStructure);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);

			// loadUserSMS reports failure through responseDetails and not by throwing, so it is
			// checked here. The uuid is stamped onto the first response because that response was
			// not built with it.
			if (responseDetails.getReturnCode().equals("FAILURE"))
			{
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// A failed initialise returns without calling the subroutine, but the finally block
			// still calls operationFinalise.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
				
			logMessage(
					Level.FINE,
					new StringBuilder()
							.append("Calling T24 subroutine T24CatalogServiceImpl.getCustomizedTypeStructureByName")
							.append(" with params : ")
							.append(jVarClientServiceName.toString())
							.append(",")
							.append(jVarClientCustomizedTypeName.toString())
							.append(",")
							.append(jVarClientCustomTypeStructure.toString())
							.append(",")
							.append(jVarResponseDetails.toString())
							.toString());
			
			getRuntime(
					responseDetails)
					.callJBC(
							"T24CatalogServiceImpl.getCustomizedTypeStructureByName",
							new Object[] {
									jVarClientServiceName,
									jVarClientCustomizedTypeName,
									jVarClientCustomTypeStructure,
									jVarResponseDetails
								});
			
			logMessage(
					Level.FINE,
					new StringBuilder()
							.append("Returned from T24CatalogServiceImpl.getCustomizedTypeStructureByName")
							.append(" with params : ")
							.append(jVarClientServiceName.toString())
							.append(",")
							.append(jVarClientCustomizedTypeName.toString())
							.append(",")
							.append(jVarClientCustomTypeStructure.toString())
							.append(",")
							.append(jVarResponseDetails.toString())
							.toString());
			
			// The user is signed off before the output is converted. A conversion failure after
			// this point is therefore reported as an output error, with the call already finished.
			signOffUser(responseDetails);
			
			// The output is copied back into the caller's objects. customTypeStructure is filled
			// in place, and responseDetails takes the messages returned from T24.
			customTypeStructureConverterObj.fromJVarClient(customTypeStructure, 
					jVarClientCustomTypeStructure);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// Tells the caller which side failed. For example, an error while converting
			// customTypeStructure gives EB-INVALID.REQUEST, while an error in fromJVarClient gives
			// EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = new StringBuilder()
					.append("Failed to convert '").append(parameterFailed)
					.append("' parameters for T24").append(" - ")
					.append("InvalidNestLevelException").append(" : ")
					.append(e.getMessage()).toString();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(
					code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// By default any caught runtime exception causes a session reset in finally. The
			// branches below clear this only when a retry has already handled it or when the
			// exception is unknown.
			shouldCleanup = true;
			// Order matters: more specific TAFJ exception types must be tested before
			// BasicException, or they would fall into the generic branch below.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Session Expired, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ runtime Session Logged off, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// Retry once after a killed session: clean up, force re-initialisation, clear the
				// earlier errors and call this method again with the same arguments. The retried
				// call writes its own result into responseDetails.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getCustomizedTypeStructureByName(serviceName, customizedTypeName, customTypeStructure, responseDetails);
					// The retried call already ran its own finally block, so this call must not
					// clean up again. retryAttempt goes back to 0 so the next separate call can
					// retry too.
					shouldCleanup=false;
					retryAttempt=0;
				} else {
					responseDetailsResponseText = new StringBuilder()
							.append("TAFJ Session killed, cleaning up session for reuse : ")
							.append(ex.getMessage()).toString();
					responseDetails.addError(new com.fendenor.soa.services.data.Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ runtime stopped, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Database runtime error occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. If the retried call fails again with
				// this exception, retryAttempt is 1 and the error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getCustomizedTypeStructureByName(serviceName, customizedTypeName, customTypeStructure, responseDetails);
					shouldCleanup=false;
					retryAttempt=0;
				} else {
					responseDetailsResponseText = new StringBuilder()
							.append("TAFJ Lock Manager error occurred, cleaning up session for reuse : ")
							.append(ex.getMessage()).toString();
					responseDetails.addError(new com.fendenor.soa.services.data.Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Basic Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = new StringBuilder()
						.append("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ")
						.append(ex.getMessage()).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = new StringBuilder()
						.append("Internal TAFJ error - Exception : ")
						.append(ex).append(" - Class : ").append(ex.getClass())
						.append(" - Cause : ").append(ex.getCause())
						.append(" - Message : ").append(ex.getMessage())
						.append(" - LocalizedMessage : ")
						.append(ex.getLocalizedMessage())
						.append(" - Stacktrace : ")
						.append(getStakeTraceAsString(ex)).toString();
				responseDetails.addError(new com.fendenor.soa.services.data.Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unknown exceptions are reported with full detail but do not reset the session,
				// so no cleanup runs in finally.
				shouldCleanup=false;
			}
			// Only cleanup cases log the exception object. The generic branch already puts the
			// stack trace into the text.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every path after validation passes, including the early returns and the
			// InvalidNestLevelException return. A failed finaliser adds only a warning and does
			// not replace an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new com.fendenor.soa.services.data.Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// After a TAFJ runtime related exception,
				// force re-initialisation on the next call
				reInitialise = true;
				// A cleanup failure is only logged, so it cannot replace the error already in
				// responseDetails.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
			
		}
	}

}
