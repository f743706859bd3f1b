package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.Exists;
import com.fendenor.services.catalog.data.converter.ExistsConverter;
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
 * Java front for the T24 catalog service. It converts Java arguments to TAFJ values, calls the T24
 * subroutine and maps the runtime's failures to coded responses.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Set after a session failure or before a retry so the session is set up again before its next
	 * use.
	 */
	private boolean reInitialise = false;


	/**
	 * Counts retries of the current request after a killed session or a lock manager error. Only 0
	 * or 1 ever occurs.
	 */
	private int retryAttempt = 0;


	/**
	 * Validates the inputs, runs the T24 subroutine through the TAFJ runtime,
	 * handles the various session and runtime failures, and finalises the operation.
	 */
	@Override
	public void checkParameterExists(String serviceName, String operationName, String parameterName, Exists exists, ResponseDetails responseDetails) {
		// One id per request is stamped on every error and warning it produces, so log lines and
		// responses can be matched up.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		if (serviceName == null || serviceName.equals("")) {
			String responseDetailsResponseText = "'serviceName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (operationName == null || operationName.equals("")) {
			String responseDetailsResponseText = "'operationName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (parameterName == null || parameterName.equals("")) {
			String responseDetailsResponseText = "'parameterName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		if (exists == null || exists.equals("")) {
			String responseDetailsResponseText = "'exists' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// All four mandatory checks run before this test, so every missing field is reported at
		// once. Nothing is sent to T24 if any check failed.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
		} else {
			boolean requestCheck = false;
			try {
				this.reInitialise();

				// convert inputs to jVarClientObjects
				jVarClient jVarClientServiceName = JVarClientUtils.getInstance().toJVar(serviceName);
				jVarClient jVarClientOperationName = JVarClientUtils.getInstance().toJVar(operationName);
				jVarClient jVarClientParameterName = JVarClientUtils.getInstance().toJVar(parameterName);
				ExistsConverter existsConverterObj = new ExistsConverter();
				jVarClient jVarClientExists = existsConverterObj.toJVarClient(exists);
				jVarClient jVarResponseDetails = jVarClientFactory.get();
				// Every input has been converted from here on; see the InvalidNestLevelException
				// handler.
				requestCheck = true;

				this.loadUserSMS(responseDetails);
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// With a FAILURE return code at least one response is expected. The first one
					// is tagged with this request's id.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
				} else {

					if (!this.getServiceHandler().operationInitialise(this.getRuntime(responseDetails), this.getRuntimeProperties())) {
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
						logMessage(Level.SEVERE, responseDetails.toString());
					} else {

						// call into Fendenor T24 subroutine
						logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.checkParameterExists with params : "+jVarClientServiceName.toString()+","+jVarClientOperationName.toString()+","+jVarClientParameterName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());

						// The argument order must match the subroutine's parameter order. exists
						// and the response details are passed as holders to be read back
						// afterwards.
						this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.checkParameterExists", new Object[] { jVarClientServiceName, jVarClientOperationName, jVarClientParameterName, jVarClientExists, jVarResponseDetails  });

						logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.checkParameterExists with params : "+jVarClientServiceName.toString()+","+jVarClientOperationName.toString()+","+jVarClientParameterName.toString()+","+jVarClientExists.toString()+","+jVarResponseDetails.toString());

						// Sign-off comes before the outputs are converted back; the conversion
						// works only on the jVar values already returned by the call.
						this.signOffUser(responseDetails);

						// convert outputs back to Java objects
						existsConverterObj.fromJVarClient(exists, jVarClientExists);
						ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
						responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
					}
				}
			} catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				// requestCheck tells which direction the conversion failed in. It is false while
				// inputs are still being converted and true once all of them are done, so later
				// failures are reported as output conversion errors.
				if (requestCheck == false) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				String responseDetailsResponseText = new StringBuilder().append("Failed to convert '").append(parameterFailed).append("' parameters for T24 - InvalidNestLevelException : ").append(e.getMessage()).toString();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				// Only the first matching branch runs, so a more specific exception type must come
				// before any supertype checked later, such as BasicException.
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Session Expired, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ runtime Session Logged off, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));}
				else if (ex instanceof SessionKilledException) {
					if (retryAttempt < 1) {
						this.cleanup();
						retryAttempt++;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Errors from the failed attempt are cleared first so the caller sees only
						// the retry's outcome in the same responseDetails object.
						responseDetails.reset();
						this.checkParameterExists(serviceName, operationName, parameterName, exists, responseDetails );
						// Since the method has been repeated, we set the shouldCleanup to avoid the cleanup in the current execution
						shouldCleanup = false;
						// Reset only after the nested call returns, so the nested call sees 1 and
						// cannot retry again; a killed or lock-failed session is therefore retried
						// at most once per request. The counter lives on the instance, so calls
						// sharing this object share it.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = new StringBuilder().append("TAFJ Session killed, cleaning up session for reuse : ").append(ex.getMessage()).toString();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				}
				else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ runtime stopped, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Database runtime error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						this.cleanup();
						retryAttempt++;
						this.reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Clears the failed attempt's responses before the retry fills them.
						responseDetails.reset();
						this.checkParameterExists(serviceName, operationName, parameterName, exists, responseDetails );
						// Since the method has been repeated, we set the shouldCleanup to avoid the cleanup in the current execution
						shouldCleanup = false;
						// Same once-only retry rule as for SessionKilledException: reset after the
						// nested call so later requests can retry again.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = new StringBuilder().append("TAFJ Lock Manager error occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof BasicException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Basic Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = new StringBuilder().append("TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : ").append(ex.getMessage()).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				else {
					responseDetailsResponseText = new StringBuilder().append("Internal TAFJ error - Exception : ").append(ex).append(" - Class : ").append(ex.getClass()).append(" - Cause : ").append(ex.getCause()).append(" - Message : ").append(ex.getMessage()).append(" - LocalizedMessage : ").append(ex.getLocalizedMessage()).append(" - Stacktrace : ").append(getStakeTraceAsString(ex)).toString();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Unrecognised exceptions keep the session; no cleanup and no reInitialise
					// flag. The stack trace goes into the response text instead of the log call.
					shouldCleanup = false;
				}
				// The throwable is attached to the log only when the session is being cleaned up.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Runs for every request that passed validation, whatever happened. After a retry
				// it runs both in the nested call and again here.
				if (!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}
				if (shouldCleanup) {
					// Mark the session to be re-initialised before the next use.
					this.reInitialise = true;

					// Release/shutdown the runtime
					try {
						this.cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}
				}
			}
		}

	}

}
