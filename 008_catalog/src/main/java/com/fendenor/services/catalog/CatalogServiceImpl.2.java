package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.Link;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.StateTransition;
import com.fendenor.services.catalog.data.converter.LinkConverter;
import com.fendenor.services.catalog.data.converter.ResourceFieldConverter;
import com.fendenor.services.catalog.data.converter.StateTransitionConverter;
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

	/**
	 * Both fields are per-instance state that the retry path changes, so concurrent calls on one
	 * instance share them.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/**
	 * Converts the input args to T24 format, calls T24 routine
	 * T24CatalogServiceImpl.getResource.
	 * 
	 */
	@Override
	public void getResource(String resourceName, List<ResourceField> fields, List<StateTransition> stateTransitions, List<Link> links, ResponseDetails responseDetails) {

		// One id per call ties every error or warning added below to the same request in the logs.
		String responseId = UUID.randomUUID().toString();
		boolean cleanUp = false;
		boolean isInputStage = false;
		try {

			reInitialise();

			// Input parameter conversion
			jVarClient resourceNameJVar = JVarClientUtils.getInstance().toJVar(resourceName);
			ResourceFieldConverter fieldsConverter = new ResourceFieldConverter();
			jVarClient fieldsJVar = fieldsConverter.toJVarClient(fields);
			StateTransitionConverter stateTransitionsConverter = new StateTransitionConverter();
			jVarClient stateTransitionsJVar = stateTransitionsConverter.toJVarClient(stateTransitions);
			LinkConverter linksConverter = new LinkConverter();
			jVarClient linksJVar = linksConverter.toJVarClient(links);

			// The routine fills this empty value; it is converted into responseDetails only after
			// a successful call.
			jVarClient responseDetailsJVar = jVarClientFactory.get();

			// From here on an InvalidNestLevelException is reported as an output conversion
			// failure (EB-INVALID.RESPONSE). Before this line it comes from the input converters
			// and is reported as EB-INVALID.REQUEST.
			isInputStage = true;

			loadUserSMS(responseDetails);

			// When loading the user fails, the response id is stamped on the first response and
			// the routine is never called. The finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(responseId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", responseId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getResource with params : " + resourceNameJVar.toString() + "," + fieldsJVar.toString() + "," + stateTransitionsJVar.toString() + "," + linksJVar.toString() + "," + responseDetailsJVar.toString());

			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getResource", new Object[] { resourceNameJVar, fieldsJVar, stateTransitionsJVar, linksJVar, responseDetailsJVar });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getResource with params : " + resourceNameJVar.toString() + "," + fieldsJVar.toString() + "," + stateTransitionsJVar.toString() + "," + linksJVar.toString() + "," + responseDetailsJVar.toString());

			// The user is signed off before the output is converted, so a conversion failure after
			// this point does not leave the user signed in.
			signOffUser(responseDetails);

			// Output parameter conversion
			if (fields != null)
				fields.clear();
			// Each output list is cleared before conversion so it holds only what the routine
			// returned, not what the caller passed in. A null list is skipped here and handed to
			// the converter as null.
			fieldsConverter.fromJVarClient(fields, fieldsJVar);
			if (stateTransitions != null)
				stateTransitions.clear();
			stateTransitionsConverter.fromJVarClient(stateTransitions, stateTransitionsJVar);
			if (links != null)
				links.clear();
			linksConverter.fromJVarClient(links, linksJVar);

			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient(responseDetails, responseDetailsJVar);
		} catch (InvalidNestLevelException e) {
			String stage = "Input";
			String errorCode = "EB-INVALID.REQUEST";
			if (isInputStage == true) {
				stage = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			String errorMsg = "Failed to convert '" + stage + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", errorMsg, responseId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String errorMsg = "";
			// Assumed true for every exception; only the unrecognised-exception branch and a
			// successful retry turn it off.
			cleanUp = true;

			if (ex instanceof SessionExpirationException) {
				errorMsg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof SessionLogoffException) {
				errorMsg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof SessionKilledException) {
				// Only the first SessionKilledException or LockManagerException in a chain is
				// retried: retryAttempt is raised before the recursive call, so a second failure
				// inside it takes the error branch. Resetting it to 0 afterwards lets the next
				// request retry again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// The response is cleared before the retry so errors from the failed attempt
					// do not stay next to the result of the retry.
					responseDetails.reset();
					getResource(resourceName, fields, stateTransitions, links, responseDetails);
					// The retry ran its own finally block and cleanup, so this outer call must not
					// clean up the session a second time.
					cleanUp = false;
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", errorMsg, responseId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorMsg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorMsg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session: clean up, force re-initialisation and
				// call again with the original arguments.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getResource(resourceName, fields, stateTransitions, links, responseDetails);
					cleanUp = false;
					retryAttempt = 0;
				} else {
					errorMsg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", errorMsg, responseId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				errorMsg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof BasicException) {
				errorMsg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorMsg = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorMsg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
			} else {
				errorMsg = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", errorMsg, responseId));
				// Only the named TAFJ exceptions lead to session cleanup; any other exception
				// keeps the session and logs its stack trace as text in the message.
				cleanUp = false;
			}

			// The stack trace is passed to the logger only for session-related failures; the
			// generic branch already carries it inside the message.
			if (cleanUp)
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			else
				logMessage(Level.SEVERE, responseDetails.toString());

		} finally {

			// call operation finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String errorMsg = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", errorMsg, responseId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// reInitialise is set before cleanup so that the next call rebuilds the session even
			// when cleanup throws. A cleanup failure is only logged, so it never hides the
			// response already built.
			if (cleanUp) {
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
