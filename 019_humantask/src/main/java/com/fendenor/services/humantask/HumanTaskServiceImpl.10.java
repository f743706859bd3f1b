package com.fendenor.services.humantask;

import com.fendenor.services.humantask.data.TaskEnquiryDetails;
import com.fendenor.services.humantask.data.converter.TaskEnquiryDetailsConverter;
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

public class HumanTaskServiceImpl implements HumanTaskServiceAPI {

	/**
	 * Set after a cleanup so that the next call to reInitialise() rebuilds the runtime before it
	 * is used again.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the recursive retry at one attempt per request. Being an instance field, it is shared
	 * by every call made on this object.
	 */
	private int retryAttempt = 0;

	/**
	 * The following method, performs all the TAFJ runtime interactions with
	 * the service framework for the service operation getTaskEnquiryDetails. 
	 */
	@Override
	public void getTaskEnquiryDetails(
			TaskEnquiryDetails taskDetails, ResponseDetails responseDetails) {
		// Local variable declarations
		jVarClient jVarClientTaskDetails = null;
		jVarClient jVarResponseDetails = null;
		String responseDetailsResponseText = null;
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		String errorCode = null;
		String exceptionMessageTokens = null;
		ResponseDetailsConverter responseDetailsConverterObj = null;
		TaskEnquiryDetailsConverter taskDetailsConverterObj = null;
		try
		{
			// Re-initialize the service
			reInitialise();

			// Convert the task Details request to jVarClient
			taskDetailsConverterObj = new TaskEnquiryDetailsConverter();
			jVarClientTaskDetails = taskDetailsConverterObj.toJVarClient(taskDetails);

			// Assign empty jVar to hold response
			jVarResponseDetails = jVarClientFactory.get();
			// Marks the point where input conversion is complete, so an InvalidNestLevelException
			// caught after this is reported as a response conversion failure rather than an input
			// failure.
			requestCheck = true;

			// Security sms loading and Checking
			loadUserSMS(responseDetails);
			// loadUserSMS reports a failed security check through the return code instead of
			// throwing. Responses[0] is assumed to hold the failure entry.
			if (responseDetails.getReturnCode().equals("FAILURE")) // If security check fails. Method exits
			{
				// Stamps the failure with this request's UUID so the logged payload can be matched
				// to the caller's response.
				responseDetails.getResponses()[0].setResponseInfo(uUId); // unique ID logged for payload below
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Initialize using the service
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			// Invoke the T24 Service
			logMessage(Level.FINE, "Calling T24 subroutine T24HumanTaskServiceImpl.getTaskEnquiryDetails with params : " + jVarClientTaskDetails.toString() + ","
					+ jVarResponseDetails.toString());
			// The jVar arguments are passed by reference; the subroutine fills jVarResponseDetails
			// and may update jVarClientTaskDetails, which is why both are converted back after the
			// call.
			getRuntime(responseDetails).callJBC("T24HumanTaskServiceImpl.getTaskEnquiryDetails", new Object[] { jVarClientTaskDetails, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24HumanTaskServiceImpl.getTaskEnquiryDetails with params : "
					+ jVarClientTaskDetails.toString() + "," + jVarResponseDetails.toString());
			
			// Session signs off
			signOffUser(responseDetails);

			// Set taskDetails received from jVarClient
			taskDetailsConverterObj.fromJVarClient(taskDetails, jVarClientTaskDetails);

			// Set responseDetails returned from jVarClient
			responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e)
		{
			// requestCheck tells which side of the T24 call failed to convert: false means the
			// input, true means the output.
			if (!requestCheck)
			{
				exceptionMessageTokens = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else
			{
				exceptionMessageTokens = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + exceptionMessageTokens + "' parameters for T24 - " + "InvalidNestLevelException : "
					+ e.getMessage();

			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex)
		{
			// Cleanup by default; reset below for the cases that need none
			shouldCleanup = true;

			responseDetailsResponseText = "";

			// Handling the TAFJ exceptions
			if (ex instanceof SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						uUId));
			} else if (ex instanceof SessionLogoffException)
			{
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException)
			{
				// Retrying once and removing cleanup if invocation successful
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Retries the whole operation once on the same responseDetails after resetting
					// it. retryAttempt stays at 1 during the nested call, so a second
					// SessionKilledException there takes the error branch instead of recursing
					// again.
					getTaskEnquiryDetails(taskDetails, responseDetails);
					// The nested call runs its own finally block, including finalise and any
					// cleanup, so this outer call must not clean up a second time. retryAttempt
					// goes back to 0 so the next request may retry again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else
				{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException)
			{
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException)
			{
				// Retrying once if LockManagerException and removing cleanup if
				// invocation successful
				if (retryAttempt < 1)
				{
					this.cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Same single retry as for SessionKilledException: with retryAttempt at 1 the
					// nested call cannot recurse, and a second failure is reported as
					// EB-LOCK.MANAGER.ERROR.
					getTaskEnquiryDetails(taskDetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else
				{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException)
			{
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
			{
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException)
			{
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else
			// If a non TAFJ exception, wrap it with some more details.
			{
				responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

				// Removing cleanup for all non TAFJ exceptions.
				shouldCleanup = false;
			}
			// The stack trace is logged only on cleanup paths; the generic branch has already put
			// it in the response text.
			if (shouldCleanup)
			{
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else
			{
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally
		// Any cleanup and resets
		{
			// Finalise runs on every exit, including the early returns after the security check or
			// initialise failure. A failure here only adds a warning and does not replace earlier
			// errors.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// reInitialise is set before cleanup so that even if cleanup throws, the next request
			// rebuilds the runtime. A cleanup error is only logged, so it never hides the response
			// already built.
			if (shouldCleanup)
			{
				this.reInitialise = true;
				try
				{
					this.cleanup();
				} catch (Exception ex)
				{
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
}
	}

}
