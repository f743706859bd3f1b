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

public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false;

	private int retryAttempt = 0;

	/**
	 * Runs one call into the TAFJ runtime subroutine with the same name and copies its results
	 * back into activityList and responseDetails. Errors are never thrown to the caller; they are
	 * added to responseDetails as FATAL_ERROR entries tagged with this call's UUID.
	 */
	@Override
	public void getAAActivities(String productGroup,
			List<ReturnList> activityList, ResponseDetails responseDetails) {

		String uUId = UUID.randomUUID().toString();

		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {

			reInitialise();

			JVarClientUtils jVarClientUtils = JVarClientUtils.getInstance();

			jVarClient jVarClientProductGroup = jVarClientUtils
					.toJVar(productGroup);

			ReturnListConverter activityListConverterObj = new ReturnListConverter();
			jVarClient jVarClientActivityList = activityListConverterObj
					.toJVarClient(activityList);

			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, any InvalidNestLevelException is reported as an output conversion
			// failure instead of an input one. This flag is set only after all three input
			// conversions have succeeded.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// If sign-on fails, the method stops before any runtime call and stamps the first
			// response with the UUID. This assumes loadUserSMS put at least one response into the
			// array.
			if (responseDetails.getReturnCode().equals("FAILURE")) {

				responseDetails.getResponses()[0].setResponseInfo(uUId);

				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getAAActivities with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivityList.toString() + ","
							+ jVarResponseDetails.toString());

			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.getAAActivities",
					new Object[] { jVarClientProductGroup,
							jVarClientActivityList, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.getAAActivities with params : "
							+ jVarClientProductGroup.toString() + ","
							+ jVarClientActivityList.toString() + ","
							+ jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted, so an output conversion
			// failure happens after sign-off.
			signOffUser(responseDetails);

			// The list is emptied before conversion so the runtime's result replaces the caller's
			// input instead of being appended to it. With a null list, clear is skipped and the
			// null is passed to the converter.
			if (activityList != null) {
				activityList.clear();
			}

			activityListConverterObj.fromJVarClient(activityList,
					jVarClientActivityList);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);

		} catch (com.fendenor.soa.exceptions.InvalidNestLevelException e) {

			String parameterFailed;

			String code;

			if (!requestCheck) {

				parameterFailed = "Input";

				code = "EB-INVALID.REQUEST";

			} else {
				parameterFailed = "Output";

				code = "EB-INVALID.RESPONSE";

			}

			String responseDetailsResponseText = "Failed to convert '"
					+ parameterFailed + "' parameters for T24 - "
					+ InvalidNestLevelException.class.getSimpleName() + " : "
					+ e.getMessage();

			responseDetails.addError(new Response(code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Every TAFJ exception branch below leaves this set. After a retry, and in the final
			// else branch, it is cleared, so the session is reset only for runtime failures it
			// recognises.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {

				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {

				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {

				// Retry the operation once on a fresh session
				if (retryAttempt < 1) {
					// This call is recursive. retryAttempt, an instance field, limits it to one
					// retry per outer call, and it is reset to 0 afterwards so the next request
					// can retry again. Concurrent calls on the same instance share this counter.
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors from the failed attempt so that only the retry's outcome
					// is reported.
					responseDetails.reset();
					getAAActivities(productGroup, activityList, responseDetails);
					// The nested call runs its own finally block with its own cleanup decision, so
					// this outer frame must not clean up the session a second time.
					shouldCleanup = false;
					retryAttempt = 0;
				}

				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {

				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {

				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {

				// Retry the operation once on a fresh session
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAAActivities(productGroup, activityList, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();

					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {

				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails
						.addError(new Response(
								"EB-STATEMENT.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {

				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}

			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));

			} else if (ex instanceof MissingSubroutineRuntimeException) {

				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();

				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));
			}

			else {

				responseDetailsResponseText = "Internal TAFJ error - Exception : "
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
						"FATAL_ERROR",
						responseDetailsResponseText, uUId));

				// For an unrecognised exception the session is kept. The full detail, including
				// the stack trace, goes into the response text instead of a logged throwable.
				shouldCleanup = false;

			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// This always runs, even after the early returns. A failing finaliser adds only a
			// warning and does not override earlier errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails
						.addWarning(new Response(
								"EB-SERVICE.CALLBACK.FINALISE.FAILED",
								"WARNING",
								responseDetailsResponseText, uUId));
				logMessage(Level.WARNING,
						responseDetails.toString());

			}

			if (shouldCleanup) {
				// Sets reInitialise so that the next call to reInitialise() at the start of a
				// request rebuilds the session that cleanup() discards.
				reInitialise = true;
				try {
					// A cleanup failure is logged and swallowed so it cannot replace the error
					// already recorded in responseDetails.
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
                            "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
