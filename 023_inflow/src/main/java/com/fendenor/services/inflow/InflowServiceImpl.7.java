package com.fendenor.services.inflow;
import com.fendenor.services.inflow.data.Payload;
import com.fendenor.services.inflow.data.converter.PayloadConverter;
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

public class InflowServiceImpl implements InflowServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void startSimpleRequest(String inflowName, String uniRef, List<Payload> payloadRequests,
			String reserved1, String reserved2,
			Payload payloadResponse, ResponseDetails responseDetails) {

		// A fresh id for each call, attached to every error or warning added here so responses can
		// be matched to log lines.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			try {
				// Must run before any conversion; after a cleanup or a retry, reInitialise is true
				// and the session has to be rebuilt.
				reInitialise();

				// Convert params
				jVarClient jVarClientInflowName = JVarClientUtils.getInstance().toJVar(inflowName);
				jVarClient jVarClientUniRef = JVarClientUtils.getInstance().toJVar(uniRef);

				PayloadConverter payloadRequestsConverterObj = new PayloadConverter();
				jVarClient jVarClientPayloadRequests = payloadRequestsConverterObj.toJVarClient(payloadRequests);
				jVarClient jVarClientReserved1 = JVarClientUtils.getInstance().toJVar(reserved1);
				jVarClient jVarClientReserved2 = JVarClientUtils.getInstance().toJVar(reserved2);

				PayloadConverter payloadResponseConverterObj = new PayloadConverter();
				jVarClient jVarClientPayloadResponse = payloadResponseConverterObj.toJVarClient(payloadResponse);

				jVarClient jVarResponseDetails = jVarClientFactory.get();

				// Marks the end of input conversion; the InvalidNestLevelException handler relies
				// on this flag to tell input errors from output errors.
				requestCheck = true;
				loadUserSMS(responseDetails);

				// A failed user load stops the request before the operation is initialised; the
				// error entry is stamped with this call's UUID so it can be matched to the log.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Assumes loadUserSMS left at least one response entry whenever it reports
					// FAILURE.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;

				}

				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}

				logMessage(Level.FINE, "Calling T24 subroutine T24InflowServiceImpl.startSimpleRequest with params : " + jVarClientInflowName.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientReserved1.toString() + "," + jVarClientReserved2.toString() + ","
						+ jVarClientPayloadResponse.toString() + "," + jVarResponseDetails.toString());
				getRuntime(responseDetails).callJBC("T24InflowServiceImpl.startSimpleRequest", new Object[]{jVarClientInflowName, jVarClientUniRef, jVarClientPayloadRequests, jVarClientReserved1, jVarClientReserved2, jVarClientPayloadResponse, jVarResponseDetails});
				logMessage(Level.FINE, "Returned from T24InflowServiceImpl.startSimpleRequest with params : " + jVarClientInflowName.toString() + "," + jVarClientUniRef.toString() + "," + jVarClientPayloadRequests.toString() + "," + jVarClientReserved1.toString() + "," + jVarClientReserved2.toString() + ","
						+ jVarClientPayloadResponse.toString() + "," + jVarResponseDetails.toString());

				// The user is signed off before the outputs are converted back, so a conversion
				// failure after this point still leaves the session signed off.
				signOffUser(responseDetails);

				// Convert responses to pojo

				payloadResponseConverterObj.fromJVarClient(payloadResponse, jVarClientPayloadResponse);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

				return;

			} catch (InvalidNestLevelException e) {
				// Conversion failed: before the call it is the request, afterwards the response
				String responseDetailsResponseText = ""; //$NON-NLS-1$
				String code="EB-INVALID.REQUEST";
				// requestCheck turns true only after all inputs are converted, so a nesting error
				// before that point is an input error and one after it is an output error.
				if(!requestCheck){
					responseDetailsResponseText = "Failed to convert 'Input' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
				}
				else{
					responseDetailsResponseText = "Failed to convert 'Output' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
					code="EB-INVALID.RESPONSE";
				}
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			} catch (Exception ex) {
				// Runtime invocation errors; most of them mark the session for cleanup
				String responseDetailsResponseText = ""; //$NON-NLS-1$
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// A killed session is retried once: the session is cleaned up,
					// reinitialisation is forced and the whole call is repeated with the same
					// arguments on reset response details. The nested call sees retryAttempt 1, so
					// a second kill falls through to the error branch instead of recursing again.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						startSimpleRequest(inflowName, uniRef, payloadRequests, reserved1, reserved2, payloadResponse, responseDetails);
						// The nested call has already run its own finally block, including any
						// cleanup it needed, so this outer call must not clean up the session a
						// second time.
						shouldCleanup = false;
						// Resets the counter so the next request on this instance gets its own
						// single retry; this runs even if the nested call ended in an error it
						// recorded.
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
					// Lock manager failures get the same single retry as killed sessions, sharing
					// the same retryAttempt counter.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						startSimpleRequest(inflowName, uniRef, payloadRequests, reserved1, reserved2, payloadResponse, responseDetails);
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
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Unrecognised exceptions are reported with full detail, but the session is
					// left as is and is not marked for cleanup.
					shouldCleanup = false;
				}
				// Only the cleanup cases pass the exception itself to the log; the generic case
				// already carries the stack trace in its message text.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
				return;
			}
		} finally {
			// Runs on every exit, including the early FAILURE and initialisation-failure returns
			// and the retry path, so finalise is called once per invocation level, and therefore
			// twice when a retry happens.
			if (getServiceHandler().operationFinalise(getRuntime(responseDetails)) == false) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// Forces the next request to reinitialise after this session has been torn down.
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
