package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	// ------------------------------------------------------
	// Fields
	// ------------------------------------------------------

	/**
	 * Value set to true when cleanup then re-initialisation required.
	 */
	private boolean reInitialise = false;

	/**
	 * Keeps track of the number of retries for this particular
	 * service operation, 0 by default and reset to 0 after a retry.
	 * For certain of the exceptions, ie. SessionKilled, LockManager,
	 * the operation is cleaned up, re-initialised and tried once more.
	 */
	private int retryAttempt = 0;

		
	// ------------------------------------------------------
	// Public Operations
	// ------------------------------------------------------
        
	@Override
	public void getDealSlips(List<String> dealSlipIds,
			List<Identifier> report,
			ResponseDetails responseDetails) {

		// One UUID per call ties every error and warning from this invocation together. A retry
		// generates a new one.
		String uUId = UUID.randomUUID().toString();
		boolean requestCheck = false;
		boolean shouldCleanup = false;
		
		// Mandatory Field Check
		if (dealSlipIds==null || dealSlipIds.size()==0) {
			String responseDetailsResponseText = "'dealSlipIds' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING",
				"FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		
		// Check for a mandatory failure field failure first
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			// Exit
			logMessage(Level.SEVERE, responseDetails.toString());
			// This return comes before the try, so operationFinalise in the finally block is not
			// called when the mandatory field check fails.
			return;
		}

		try {
			
			// Reset initialise
			reInitialise();

			jVarClient jVarClientDealSlipIds = JVarClientUtils.getInstance().toJVar(dealSlipIds);
			IdentifierConverter reportConverterObj = new IdentifierConverter();
			jVarClient jVarClientReport = reportConverterObj.toJVarClient(report);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// Request converted; a later conversion failure concerns the response
			requestCheck = true;
			loadUserSMS(responseDetails);

			// Check for failure first
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Add messageid to front of error message - no choice as we don't want
				// to mutate the interfaces we create.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				// Exit
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Further component initialisation by the service operation
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						"Service operation initialisation failed", uUId));
				
				// Exit
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.getDealSlips with params : "+jVarClientDealSlipIds.toString()+","+jVarClientReport.toString()+","+jVarResponseDetails.toString());

			// The arguments are passed positionally and the subroutine writes its results into
			// jVarClientReport and jVarResponseDetails. Those are read back after the call.
			getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getDealSlips", new Object[]{jVarClientDealSlipIds,jVarClientReport,jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.getDealSlips with params : "+jVarClientDealSlipIds.toString()+","+jVarClientReport.toString()+","+jVarResponseDetails.toString());

			
			// Sign-off happens before the outputs are converted, so a conversion failure after
			// this point still leaves the user signed off.
			signOffUser(responseDetails);
			
			// The list is emptied so that it holds only what the subroutine returned. A null
			// report is passed to fromJVarClient unchanged.
			if (report!=null) {
				report.clear();
			}
			reportConverterObj.fromJVarClient(report, jVarClientReport);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException ex) {
			String parameterFailed;
			String code;
			// requestCheck tells apart a failure while building the jVar arguments from a failure
			// while reading the results back.
			if (requestCheck==false) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - "
				+"InvalidNestLevelException : "+ex.getMessage();
			responseDetails.addError(new Response(code,
				"FATAL_ERROR", responseDetailsResponseText, uUId));
			// Exit
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Cleanup by default
			shouldCleanup = true;
			// The branch order matters where these exception types share a hierarchy. More
			// specific TAFJ exceptions are tested before BasicException, and the final else
			// catches anything unrecognised.
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {				
					if (retryAttempt < 1) {
						// cleanup and retry ONE time
						cleanup();
						// The counter must be set before the recursive call. Otherwise the nested
						// attempt would also see 0 and could recurse without bound.
						++retryAttempt;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// Get rid of most recently thrown exceptions before
						// trying again
						responseDetails.reset();
						// Retries by calling getDealSlips again with the same arguments and the
						// same responseDetails. retryAttempt is already 1, so a second
						// SessionKilledException inside that call reports an error rather than
						// recursing again. The nested call runs its own finally block, and this
						// call's finally still runs afterwards.
						getDealSlips(dealSlipIds, report, responseDetails);
						// The retry has handled its own cleanup
						shouldCleanup = false;
						// Important to reset here for next time
						// getDealSlips is called.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response(
								"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException) {
				if (retryAttempt < 1) {
					// cleanup and retry ONE time
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Get rid of most recently thrown exceptions before
					// trying again
					responseDetails.reset();
					// Same one-shot retry as for SessionKilledException. The shared retryAttempt
					// counter means one retry in total per top-level call, whichever of the two
					// exceptions triggers it.
					getDealSlips(dealSlipIds, report, responseDetails);
					// The retry has handled its own cleanup
					shouldCleanup = false;
					// Important to reset here for next time
					// getDealSlips is called.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
			} else {
                
				// For an unknown exception, the full details and stack trace go into the response
				// text. The session is kept, so the stack trace is left out of the log call below.
				responseDetailsResponseText = "Internal TAFJ error " +
					"- Exception : "+ex+
					" - Class : "+ex.getClass()+
					" - Cause : "+ex.getCause()+
					" - Message : "+ex.getMessage()+
					" - LocalizedMessage : "+ex.getLocalizedMessage()+
					" - Stacktrace : "+getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
					"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
					responseDetailsResponseText, uUId));
				// Exception unknown but JBASE connection still good then.
				shouldCleanup = false;
			}

			// The stack trace is logged only when the session is being cleaned up. In the retry
			// case the nested call has already logged its own outcome.
			if (shouldCleanup) {
				// Exit with stack trace
				logMessage(Level.SEVERE, responseDetails.toString(), ex);				
			} else {
				// snip off stack trace...
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {

			// This runs on every path out of the try, including the early returns after
			// loadUserSMS and after a failed operationInitialise. A finaliser failure adds only a
			// warning, so the return code set by earlier errors stays as it was.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing " + "operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));

				logMessage(Level.WARNING, responseDetails.toString());

			}

			// The session is torn down only for known TAFJ failures that were not retried.
			// reInitialise is set so that the next call's reInitialise() rebuilds the runtime.
			// Errors thrown by cleanup are logged and swallowed so that they do not replace the
			// response already built.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					// Exit
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}

}
