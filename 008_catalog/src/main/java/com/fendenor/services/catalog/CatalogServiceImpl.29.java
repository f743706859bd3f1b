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
 * Bridges the catalog service to the T24 routine T24CatalogServiceImpl.getVersionObjects; its
 * retry state sits on the instance, so one object must not serve concurrent calls.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Set after a failure so the next reInitialise() call rebuilds the session; cleared only
	 * inside reInitialise(), if at all.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the recursive retry at one extra attempt per call; it returns to 0 once the retry
	 * returns.
	 */
	private int retryAttempt = 0;

	/* For operation - getVersionObjects (service params - moduleDetails, componentDetails, appName, versionObects, responseDetails) */
	@Override
	public void getVersionObjects(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails, String appName,
			List<ReturnList> versionObects, ResponseDetails responseDetails) {
		// One id per attempt, written into every error and warning so log lines and the response
		// can be matched; a retry gets a new id.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// Tells a nest-level failure on the way in from one on the way back, and picks the Input
		// or Output wording.
		boolean requestCheck = false;
		
		try {

			// Must run before any conversion so a session flagged as broken by an earlier failure
			// is rebuilt first.
			reInitialise();

			/*
			 * List (Service generated) -> ModuleDetailsConverter -> jVarClient
			 */
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			/*
			 * List (Service generated) -> CompDetailsConverter -> jVarClient
			 */
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			/*
			 * String -> jVar -> jVarClient
			 */
			jVarClient jVarClientAppName = JVarClientUtils.getInstance().toJVar(appName);
			/*
			 * List (Service generated) -> ReturnListConverter -> jVarClient
			 */
			ReturnListConverter versionObectsConverterObj = new ReturnListConverter();
			jVarClient jVarClientVersionObects = versionObectsConverterObj.toJVarClient(versionObects);
			/*
			 * Empty jVarClient to receive the response details from T24
			 */
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Every conversion into jVarClient form has finished, so a later
			// InvalidNestLevelException comes from converting the T24 output.
			requestCheck = true;

			/* Initialise T24 user */
			loadUserSMS(responseDetails);
			// A user load failure returns before operationInitialise and the T24 call, but the
			// finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			boolean initialised = getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties());
			if (!initialised) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			/* Call T24 */
			logMessage(Level.FINE,
					"Calling T24 subroutine T24CatalogServiceImpl.getVersionObjects with params : "
							+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + ","
							+ jVarClientAppName.toString() + "," + jVarClientVersionObects.toString() + ","
							+ jVarResponseDetails.toString());
			// The T24 routine fills the passed jVarClients in place; they carry both the input and
			// the output.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getVersionObjects",
					new Object[] { jVarClientModuleDetails, jVarClientComponentDetails,
							jVarClientAppName, jVarClientVersionObects, jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24CatalogServiceImpl.getVersionObjects with params : "
							+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString() + ","
							+ jVarClientAppName.toString() + "," + jVarClientVersionObects.toString() + ","
							+ jVarResponseDetails.toString());
			// Signs off before converting results, so a conversion failure after this point does
			// not leave the user signed on.
			signOffUser(responseDetails);

			/*
			 * jVarClient -> ModuleDetailsConverter -> List (Service generated)
			 */
			if (moduleDetails != null) {
				// Clears the caller's list so it holds only what T24 returned and not the input
				// plus the output; a null list is passed to the converter as is.
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			/*
			 * jVarClient -> CompDetailsConverter -> List (Service generated)
			 */
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			/*
			 * jVarClient -> ReturnListConverter -> List (Service generated)
			 */
			if (versionObects != null) {
				versionObects.clear();
			}
			versionObectsConverterObj.fromJVarClient(versionObects, jVarClientVersionObects);
			/*
			 * jVarClient -> ResponseDetailsConverter -> responseDetails
			 */
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String dir = "Input";
			String code = "EB-INVALID.REQUEST";
			// requestCheck is true only after every input conversion, so the code and text name
			// the output side.
			if (requestCheck) {
				dir = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + dir
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// Nest-level errors set no cleanup flag, so the session is kept for reuse.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Every TAFJ failure below marks the session for cleanup, except a successful retry
			// and the generic fallback.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session gets one retry: clean up, force reinitialisation, clear the
				// response, and call again on the same lists. A second failure inside the retry
				// sees retryAttempt 1 and reports the error.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getVersionObjects(moduleDetails, componentDetails, appName, versionObects, responseDetails);
					// The nested call has already run its own finally and cleanup, so this outer
					// frame must not clean up again.
					shouldCleanup = false;
					// Reset here because the nested call does not clear the counter, so the next
					// request can retry again.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session; lock manager errors are treated as
				// temporary.
				if (retryAttempt < 1) {
					this.cleanup();
					retryAttempt = retryAttempt + 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getVersionObjects(moduleDetails, componentDetails, appName, versionObects, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An unknown exception keeps the session and does not clean it up. It is logged
				// without the throwable because the stack trace is already in the text.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			return;

		} finally {
			// Runs on every path, including the early returns, so each operationInitialise gets a
			// matching finalise. A failure here only adds a warning.
			boolean complete = getServiceHandler().operationFinalise(getRuntime(responseDetails));
			if (!complete) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Flags reinitialisation before cleanup, so the next call rebuilds the session
				// even if cleanup throws, which is logged and swallowed.
				reInitialise = true;
				try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
