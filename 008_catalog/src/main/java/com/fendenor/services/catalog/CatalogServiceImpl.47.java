package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.QueryMetadata;
import com.fendenor.services.catalog.data.converter.QueryMetadataConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

	/** The re initialise. */
	private boolean reInitialise = false;

	/** The retry attempt count. */
	private int retryAttempt = 0;

	/* (non-Javadoc)
	 * @see com.fendenor.services.catalog.CatalogServiceAPI#getQueryMetadata(java.lang.String, com.fendenor.services.catalog.data.QueryMetadata, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getQueryMetadata (
		String queryName,
		QueryMetadata queryMetadata,
		ResponseDetails responseDetails)
	{
		// UUID to add to each error message, thread safe
		UUID tempUUId = UUID.randomUUID();
		String uUId = tempUUId.toString();

		// Only the catch block turns this on; it tells the finally block to mark the session for
		// re-initialisation and to clean it up.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Runs first so that a session flagged by an earlier failure is rebuilt before any
			// conversion or call uses it.
			this.reInitialise();

			/** Convert simple types to the larger outputs */
			jVarClient jVarClientQueryName = JVarClientUtils.getInstance().toJVar(queryName);

			/** Create the nested type converter */
			QueryMetadataConverter queryMetadataConverterObj = new QueryMetadataConverter();
			jVarClient jVarClientQueryMetadata = queryMetadataConverterObj.toJVarClient(queryMetadata);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Set only once every input is converted, so an InvalidNestLevelException thrown
			// before this point is reported as a bad request, and one thrown later (from the
			// output converters) as a bad response.
			requestCheck = true;

			/** Read and Process SMS and access user info
			 * Logs the users on T24 to perform the operation */
			loadUserSMS(responseDetails);
			
			// loadUserSMS reports login or SMS failure through the return code rather than by
			// throwing; the first response is then tagged with this call's UUID so it can be
			// matched to the log entry. This assumes at least one response entry exists on
			// failure.
			if(responseDetails.getReturnCode().equals("FAILURE"))
			{
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Operation (pre) initialisation
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			/**
			 * Call the T24 routine to perform the operation
			 */
			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getQueryMetadata with params : "+ jVarClientQueryName.toString()+','+jVarClientQueryMetadata.toString()+','+jVarResponseDetails.toString());
			// Both retry paths call this method again on the same instance, so the nested call's
			// finally block runs operationFinalise before the outer call's own finally runs it a
			// second time.
			this.getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getQueryMetadata", new Object[]{jVarClientQueryName, jVarClientQueryMetadata, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getQueryMetadata with params : "+ jVarClientQueryName.toString()+','+jVarClientQueryMetadata.toString()+','+jVarResponseDetails.toString());

			// Sign-off comes before the outputs are converted; if a converter then throws, the
			// user is already logged off while the error is reported.
			this.signOffUser(responseDetails);

			queryMetadataConverterObj.fromJVarClient(queryMetadata, jVarClientQueryMetadata);

			/**
			 * Convert outputs from T24 into the Service Out-parameters
			 */
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e) {
			// Nest-level errors come from the data converters, not the runtime, so the session is
			// left alone: shouldCleanup stays false.
			String parameterFailed;
			String code;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		catch (Exception ex) {
			// set some default information
			String responseDetailsResponseText = "";

			// default value for this type of error
			shouldCleanup = true;

			// check for different runtime errors
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof SessionKilledException) {
				// handle session killed error differently, retry once before giving up and returning the killed error
				if (retryAttempt < 1) {
					// cleanup and re-try doing this operation
					// clean-up the current session for reuse
					this.cleanup();

					// increment the number of attempts we've used
					retryAttempt++;
					
					// flag the application should re-initialise the application next time the subroutine is called
					reInitialise = true;

					// re-try actually doing the operation
					logMessage(Level.INFO, "Re-trying once...");
					// The reset drops whatever the failed attempt wrote, so the caller sees only
					// the retry's outcome in responseDetails.
					responseDetails.reset();
					// The retry runs while retryAttempt is 1, so a second SessionKilledException
					// or LockManagerException inside it takes the "exhausted" branch and reports
					// the error instead of recursing again.
					this.getQueryMetadata(queryName, queryMetadata, responseDetails);

					// don't do any other clean-up of the session in this attempt, allow the re-try to recover again. 
					shouldCleanup = false;

					// reset the number of attempts
					retryAttempt = 0;
				}
				else {
					// we have exhausted the retry limit
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof LockManagerException) {
				// handle lock manager error differently, retry once before giving up and returning the lock manager error
				if (retryAttempt < 1) {
					// cleanup and re-try doing this operation
					// clean-up the current session for reuse
					this.cleanup();

					// increment the number of attempts we've used
					retryAttempt++;
					
					// flag the application should re-initialise the application next time the subroutine is called
					reInitialise = true;

					// re-try actually doing the operation
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getQueryMetadata(queryName, queryMetadata, responseDetails);

					// don't do any other clean-up of the session in this attempt, allow the re-try to recover again. 
					shouldCleanup = false;

					// reset the number of attempts
					retryAttempt = 0;
				}
				else {
					// we have exhausted the retry limit
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}
			else if(ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if(ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else {
				// Unknown exceptions carry the full detail, including the stack trace, in the
				// response text, because no session cleanup or exception logging follows them.
				responseDetailsResponseText = "Internal TAFJ error - "
					+"Exception : " +ex
					+" - Class : " +ex.getClass()
					+" - Cause : " +ex.getCause()
					+" - Message : " +ex.getMessage()
					+" - LocalizedMessage : " +ex.getLocalizedMessage()
					+" - Stacktrace : " +getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// This is just an exception we aren't expecting to be able to fix.
				shouldCleanup = false;
			}

			// Only the recoverable runtime errors log the exception object itself; the other paths
			// log just the response text.
			if (shouldCleanup) {
				// used to log the exception
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				// used to log any fatal errors
				logMessage(Level.SEVERE, responseDetails.toString());
			}

			return;
		}
		finally {
			// Operation finalisation
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				// A finaliser failure is added only as a warning, so an operation that otherwise
				// succeeded keeps its result.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Setting the flag first means that even if cleanup throws below, the next call still
			// re-initialises.
			if (shouldCleanup) {
				// flag the application should re-initialise the application next time the subroutine is called
				reInitialise = true;

				// clean-up the current session for reuse
				try {
					// Errors here are logged and swallowed so that a cleanup failure never
					// replaces the error already recorded in responseDetails.
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					// Nothing more we can do at this point, continue to finish the operation processing.
				}
			}
		}
	}

}
