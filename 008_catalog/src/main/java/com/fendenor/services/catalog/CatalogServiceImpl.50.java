package com.fendenor.services.catalog;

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

public class CatalogServiceImpl implements CatalogServiceAPI {
	//	Re-initialise flag
	private boolean reInitialise = false;
	//	Retry Attempt count
	private int retryAttempt = 0;

	@Override
	public void getTableNames(String searchCriteria, List<String> tableNames, ResponseDetails responseDetails) {
		//	UUID generation for each call
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			reInitialise();

			//	Construct jVarClient objects
			jVarClient jVarClientSearchCriteria = JVarClientUtils.getInstance()
					.toJVar(searchCriteria);
			jVarClient jVarClientTableNames = JVarClientUtils.getInstance()
					.toJVar(tableNames);
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// From here on an InvalidNestLevelException is reported as a failed output conversion;
			// before this point it can only have come from converting the inputs.
			requestCheck = true;
			loadUserSMS(responseDetails);

			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Marks the existing first response with this call's UUID; this assumes
				// loadUserSMS leaves at least one response when it reports FAILURE.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			boolean operationInitialise = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());

			if (!operationInitialise) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			//	Call to T24 subroutine
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getTableNames with params : "
					+  jVarClientSearchCriteria.toString() + "," +  jVarClientTableNames.toString() + "," +  jVarResponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getTableNames",
					new Object[] {jVarClientSearchCriteria, jVarClientTableNames, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getTableNames with params : "
					+  jVarClientSearchCriteria.toString() + "," +  jVarClientTableNames.toString() + "," +  jVarResponseDetails.toString());

			// Sign off happens before results are copied out, so a conversion failure after this
			// point does not leave the user signed on.
			signOffUser(responseDetails);

			//	setting the results to output arguments
			if (tableNames != null) {
				tableNames.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientTableNames,
					tableNames);

			//	convert responseDetails to ResponseDetails object from response object received from T24
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,	jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String responseDetailsResponseText = "";
			String code = "";
			String parameterFailed = "";
			// requestCheck tells apart a failure converting inputs from one converting the T24
			// results, giving EB-INVALID.REQUEST or EB-INVALID.RESPONSE.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();		
			responseDetails.addError(new Response(
					code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// Only one retry per failing call: the counter is checked before recursing, so a
				// second SessionKilledException inside the retry falls through to the error branch
				// instead of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Errors from the failed attempt are cleared so the retry's outcome is the
					// only one reported.
					responseDetails.reset();
					getTableNames(searchCriteria, tableNames, responseDetails);
					// The recursive call has already run its own finally block, including any
					// cleanup, so this outer call must not clean up a second time.
					shouldCleanup = false;
					// Reset after the retry returns so the next independent call gets its own
					// single retry; the counter and flag are instance fields, so concurrent calls
					// on one instance share them.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry rule as for a killed session: clean up, re-initialise on the
				// next call, recurse once, then restore the counter.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getTableNames(searchCriteria, tableNames, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));				
			} else if (ex instanceof  com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));				
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}  else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : "
						+ ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Unrecognised exceptions already carry the stack trace in the response text and
				// do not tear down the session, so no cleanup and no second stack trace in the
				// log.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// Runs on every path, including the early returns and failed retries, so each call
			// gets a finalise attempt even when initialise failed.
			boolean operationFinalise = getServiceHandler()
					.operationFinalise(getRuntime(responseDetails));
			// A failed finaliser is only a warning and never changes an earlier success or error.
			if (!operationFinalise) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next call to re-initialise the runtime after the session has been
				// torn down.
				reInitialise = true;
				// Cleanup errors are logged and swallowed so they cannot replace the response
				// already built for the caller.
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
