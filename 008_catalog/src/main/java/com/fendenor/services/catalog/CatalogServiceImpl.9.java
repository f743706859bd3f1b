package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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
 * This service class executes the flow of service invocation: it converts the data classes to jVar and invokes the T24 subroutine.
 */
public class CatalogServiceImpl implements CatalogServiceAPI
{
	/**
	 * These fields persist across calls on the same instance. reInitialise carries the "session
	 * needs rebuilding" state to the next call.
	 */
	private boolean reInitialise = false;

	/**
	 * This counts retries already made in the current call chain. Only the values 0 and 1 are
	 * used.
	 */
	private int retryAttempt = 0;

	@Override
	public void getServices(MetaDataXML metaDataXML, ResponseDetails responseDetails)
	{
		// A new ID is made on every invocation, including the retry, so all errors and warnings
		// from one attempt share it.
		String correlationId = UUID.randomUUID().toString();

		boolean cleanupSession = false;
		boolean requestParams = false;

		try
		{
			reInitialise();

			/* JVar Object Creation */
			MetaDataXMLConverter metaDataXMLConverterObj = new MetaDataXMLConverter();
			jVarClient jVarClientMetaDataXML = metaDataXMLConverterObj.toJVarClient(metaDataXML);
			// This is an empty jVar that the subroutine fills in as its response details.
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			requestParams = true;

			// Load user as per the security management service.
			loadUserSMS(responseDetails);

			// Load user failed, add correlation Id and send response
			if (responseDetails.getReturnCode().equals("FAILURE"))
			{
				// This assumes a failed user load has left at least one entry in the responses
				// array.
				responseDetails.getResponses()[0].setResponseInfo(correlationId);

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Call operation initialisers and proceed if no error
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				// When initialisation fails, the subroutine is never called, but the finaliser
				// still runs.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", "Service operation initialisation failed", correlationId));

				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getServices with params : "
					+ jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());
			/* API Invocation */
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getServices", new Object[] { jVarClientMetaDataXML, jVarResponseDetails });

			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getServices with params : "
					+ jVarClientMetaDataXML.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the output is converted back. A conversion failure
			// after this point is reported as an output error.
			signOffUser(responseDetails);

			/* Set the output */
			metaDataXMLConverterObj.fromJVarClient(metaDataXML, jVarClientMetaDataXML);
			// This copies results from the subroutine's response object into the caller's
			// responseDetails.
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		}
		catch (InvalidNestLevelException e)
		{
			String requestType = null;
			String responseInfo = null;

			// requestParams becomes true only after both jVar objects are built. A nest-level
			// failure before that point is reported as bad input, and one after it as bad output.
			if (!requestParams)
			{
				requestType = "Input";
				responseInfo = "EB-INVALID.REQUEST";
			}
			else
			{
				requestType = "Output";
				responseInfo = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + requestType + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(responseInfo, "FATAL_ERROR", responseDetailsResponseText, correlationId));

			logMessage(Level.SEVERE, responseDetails.toString());

			// Intentionally no cleanup
			return;
		}
		catch (Exception ex)
		{
			String responseDetailsResponseText = "";

			cleanupSession = true;

			if (ex instanceof SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, correlationId));
			}
			else if (ex instanceof SessionLogoffException)
			{
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof SessionKilledException)
			{
				// A killed session is retried once by re-entering this method. The retryAttempt
				// field makes the nested call report the error instead of recursing again.
				if (retryAttempt < 1)
				{
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");

					// Now start a new TAFJ run to call the T24 subroutine again.
					responseDetails.reset();
					// The nested call fills the same responseDetails with its own outcome and a
					// new correlation ID. It also runs its own finaliser and, if needed, its own
					// cleanup.
					getServices(metaDataXML, responseDetails);
					// The nested call has already handled its session, so this outer call must not
					// clean it up again in finally.
					cleanupSession = false;
					// Reset here so the next caller on this instance is allowed its own single
					// retry.
					retryAttempt = 0; // Resetting the variable for future calls.
				}
				else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText,
							correlationId));
				}
			}
			else if (ex instanceof StopRuntimeException)
			{
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof DatabaseRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof LockManagerException)
			{
				// The same single-retry rule applies to lock manager errors as to a killed
				// session.
				if (retryAttempt < 1)
				{
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");

					// Now start a new TAFJ run to call the T24 subroutine again.
					responseDetails.reset();
					getServices(metaDataXML, responseDetails);
					cleanupSession = false;
					retryAttempt = 0; // Resetting the variable for future calls.
				}
				else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText,
							correlationId));
				}
			}
			else if (ex instanceof StatementRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof BasicException)
			{
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, correlationId));
			}
			else if (ex instanceof MissingSubroutineRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));
			}

			else
			{
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						correlationId));

				// Unrecognised exceptions do not reset the session. The stack trace is already in
				// the response text, so the exception is not logged again.
				cleanupSession = false;
			}

			// Only exceptions that trigger cleanup log the exception object itself, which keeps
			// the full trace in the log.
			if (cleanupSession)
			{
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else
			{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}

		finally
		{
			// Call operation finaliser
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
						correlationId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			if (cleanupSession)
			{
				// This flags that the session must be rebuilt. The next call's reInitialise() will
				// set it up fresh after cleanup tears it down.
				reInitialise = true;
				try
				{
					// Cleanup errors are only logged, so they cannot replace the response already
					// built or escape from finally.
					cleanup();
				}
				catch (Exception ex)
				{
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
