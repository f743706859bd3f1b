package com.fendenor.services.integrationflow;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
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
 * Integration flow service implementation. Runs a flow schema lookup on the T24
 * side, converts the request and response, and handles retries, error reporting,
 * the operation finaliser and session cleanup.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {

    /**
     * Set after a session has been cleaned up so that the next call into this instance rebuilds
     * the client API before it uses the session again. This flag and the retry counter are
     * instance fields, so they are shared by every call made on the same object.
     */
    private boolean reInitialise = false;
	/**
	 * Limits the session-killed and lock-manager retries to one nested call. It is only raised
	 * just before the retry and put back to 0 once that call returns.
	 */
	private int retryAttempt = 0;

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationflow.IntegrationFlowServiceAPI#getFlowSchema(java.lang.String,
	 *  com.fendenor.services.integrationflow.data.IntegrationFlowSchema, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	@SuppressWarnings("unused")
	public void getFlowSchema(String flowName,IntegrationFlowSchema integrationFlowSchema,ResponseDetails responseDetails) {
	// variable declaration for response text
		String responseDetailsResponseText;

		// Initializing UUID
		String uUId = UUID.randomUUID().toString();

		// Initializes a cleanup flag which tells the finally block whether
		// the session has to be cleaned up
		boolean shouldCleanup = false;

		// guard code against null or empty string for mandatory fields
		if (flowName == null || flowName.equals("")) {
			// Only null and the exact empty string are rejected. A value made only of spaces
			// passes this check.
			responseDetailsResponseText = "'flowName' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
					"FATAL_ERROR", responseDetailsResponseText, uUId));
		}

		// If recorded any missing mandatory fields, return ResponseDetails with
		// the failure reason
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Returns before the try block, so neither the operation finaliser nor the session
			// cleanup runs for a missing flowName.
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}

		// initialize the object, would be used to convert the request/response
		// exceptions to readable message format
		boolean requestCheck = false;
		// Main try-catch-finally block for transaction processing,
		// try :  - start processing request
		// catch : 1). If any exception occurs then add a FATAL_ERROR response
		// to ResponseDetails
		// 2) Log the failure on the server side for troubleshooting
		// finally : 1) Finish off the current transaction by using operationFinalise
		// 2) If the exception is a session related one and can not be
		// recovered by using current session, clean up the session
		try {

			// initializes the client api before processing the request
			this.reInitialise();
		    // JVar objects for request parameters
			jVarClient jVarClientFlowName = JVarClientUtils.getInstance()
					.toJVar(flowName);

			// ConverterForT24 will convert the objects to jVarClient objects to
			// pass to T24

			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			// If this conversion throws InvalidNestLevelException, requestCheck is still false, so
			// the error is reported as an invalid request.
			jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj
					.toJVarClient(integrationFlowSchema);
			
			
			// JVar object for response details
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Set only after both input conversions and the response holder have been created. The
			// InvalidNestLevelException handler uses it to tell an input conversion failure from
			// an output one.
			requestCheck = true;

			// load the user session for the request
			loadUserSMS(responseDetails);

			// if load session failed, throw FAILURE error response
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS added at least one response when it reported FAILURE. The
				// request id is stamped on the first one.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				// This return is inside the try block, so the finally block still calls
				// operationFinalise.
				return;
			}
			// check the return value for operation initialize method, if false,
			// return ResponseDetails with EB-OPERATION.INVOCATION.ERROR
			// if true continue with service processing logic
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
					getRuntimeProperties())) {
				// Reached when operationInitialise returns false rather than throwing.
				// shouldCleanup stays false, so the session is kept.
				responseDetailsResponseText = "Service operation initialisation failed";
				responseDetails
						.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText, uUId));

				// Log readable exception/response on server side for
				// troubleshooting

				logMessage(Level.SEVERE,
						responseDetails.toString());
				// The finaliser in the finally block still runs, even though operationInitialise
				// reported failure.
				return;
			}
			
			// T24 Subroutine Invocation Logging Before Invocation
			logMessage(
					Level.FINE,
					"Calling T24 subroutine " + "T24IntegrationFlowServiceImpl"
							+ "." + "getFlowSchema" + " with params : "
							+ jVarClientFlowName.toString()
							+","+ jVarClientIntegrationFlowSchema.toString()
							+","+ jVarResponseDetails.toString());
		
			
			// invoke the corresponding T24 sub routine
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.getFlowSchema",
					new Object[] {jVarClientFlowName,jVarClientIntegrationFlowSchema,jVarResponseDetails  });
			// T24 Subroutine Invocation Logging After Invocation
			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.getFlowSchema"
							+ " with params : "
							+ jVarClientFlowName.toString()
							+","+ jVarClientIntegrationFlowSchema.toString()
							+","+ jVarResponseDetails.toString());
		
			

			// sign off the session from t24 server
			signOffUser(responseDetails);
	
			// ========================================================================
			// Converting T24 output to object
			// ========================================================================	
			
			
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			
			// Since responseDetails is already instantiated and should hold the
			// data from the service response
			// So used JVar object instead.
			// convert the jvar to ReposnseDetails

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// Fills the caller's ResponseDetails from the values the subroutine returned, instead
			// of replacing the object.
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);	

		} catch (InvalidNestLevelException e) {
			// InvalidNestLevelException is a special type of Basic Exception and
			// the responses will be difficult to read, this is caught and a new
			// response is created and thrown as FAILURE
			String parameterFailed;
			String code;
			// False means the failure came from converting the input. True means it came after
			// that, which includes the output conversion.
			if (requestCheck == false) {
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
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			// log the failure response
			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {
			// General exception handling to prepare responseDetails
            
            responseDetailsResponseText = "";
			// Defaults to true because every branch below, except the final else, treats the
			// failure as one that needs the session cleaned up.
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
				// Only the first session kill gets a retry. The nested call runs its own catch and
				// finally, including finaliser and cleanup, for the new attempt.
				if (retryAttempt < 1) {
					// clean up the session and retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears the errors gathered so far, so the caller sees only the result of the
					// retry.
					responseDetails.reset();
					
					// Goes through the whole method again, including the mandatory-field guard and
					// loading the session. That is the reason reInitialise is set before this
					// call.
					getFlowSchema(flowName,integrationFlowSchema,responseDetails  );

					// reset the retry counter and do not cleanup again
					shouldCleanup = false;
					// The retry has already finalised and cleaned up in its own finally block.
					// Resetting the counter lets a later, separate call retry again.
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
				// Same single retry as for a killed session, applied to lock-manager failures.
				if (retryAttempt < 1) {
					// clean up the session and retry once
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Must come after cleanup() and the reset above, so the retry starts on a
					// fresh session with empty ResponseDetails.
					getFlowSchema(flowName,integrationFlowSchema,responseDetails  );
					// reset the retry counter and do not cleanup again
					shouldCleanup = false;
					// Put back to 0 so the next independent request may retry once.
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
                
                // Reached only when none of the more specific instanceof checks above matched. Any
                // new session-related type must be tested before this branch, or it ends up here.
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                
                responseDetails.addError(new Response(
                        "EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                
                // This type is from the API package and differs from the
                // SessionExpirationException tested first. Both map to the same timeout code.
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

			} else {
                // Any exception not listed above lands here, with the whole stack trace copied
                // into the response text.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : "
                        + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage()
                        + " - Stacktrace : " + getStakeTraceAsString(ex);

                responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				// Since the exception is not related to sessions, cleanup is
				// set to false
				shouldCleanup = false;

			}
			// The exception and its stack trace go to the log only on the cleanup path. On other
			// paths the response text alone is logged.
			if (shouldCleanup) {
				// If cleanup is set log the stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {

				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}
		finally {
			// Finish off the current operation before any cleanup

			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// if the operation finaliser failed, add the
				// EB-SERVICE.CALLBACK.FINALISE.FAILED warning
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				// A failed finaliser adds a warning, not an error, so the return code already
				// recorded is left unchanged.
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				// write warning response to server debug log
				logMessage(Level.WARNING,
						responseDetails.toString());
			}
			if (shouldCleanup) {
				// Marks the client for re-initialisation on the next call, even if the cleanup
				// below throws.
				reInitialise = true;
				try {
					// go for session cleanup
					cleanup();
				} catch (Exception ex) {
					// Errors from cleanup are only logged. Rethrowing them from finally would hide
					// the response already built.
					this.logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}

		}
	}

}
