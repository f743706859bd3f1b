package com.fendenor.services.inflow;

import com.fendenor.services.inflow.data.InflowDesignAsXml;
import com.fendenor.services.inflow.data.InflowDesignAsXslt;
import com.fendenor.services.inflow.data.InflowProjectDetails;
import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.services.inflow.data.converter.InflowDesignAsXmlConverter;
import com.fendenor.services.inflow.data.converter.InflowDesignAsXsltConverter;
import com.fendenor.services.inflow.data.converter.InflowProjectDetailsConverter;
import com.fendenor.services.inflow.data.converter.InflowSchemaConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.SessionExpirationException;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

public class InflowServiceImpl implements InflowServiceAPI {

	/**
	 * These two fields are per-instance state shared across calls. Concurrent use of one instance
	 * would mix their retry and reinitialise state.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/*
	 * Converts the inputs, calls the T24 subroutine, handles failures with an
	 * optional single retry, and finalises the operation.
	 */
	@Override
	public void createInflowFromXML(InflowProjectDetails inflowProjectDetails,
			List<InflowDesignAsXml> inflowDesignsAsXml,
			List<InflowDesignAsXslt> inflowDesignsXslt,
			List<InflowSchema> inflowSchema, ResponseDetails responseDetails) {
		// A single ID per invocation tags every Response added below, so log lines and errors from
		// one request can be correlated. A retry generates its own ID.
		String localGUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		String responseDetailsResponseText;
		// Check whether the mandatory field - inflowProjectDetails is supplied
		if (inflowProjectDetails == null || inflowProjectDetails.equals("")) {
			responseDetailsResponseText = "'inflowProjectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// Check whether the mandatory field - inflowDesignsAsXml is supplied
		if (inflowDesignsAsXml == null || inflowDesignsAsXml.size() == 0) {
			responseDetailsResponseText = "'inflowDesignsAsXml' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// Check whether the mandatory field - inflowDesignsXslt is supplied
		if (inflowDesignsXslt == null || inflowDesignsXslt.size() == 0) {
			responseDetailsResponseText = "'inflowDesignsXslt' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
		}
		// All three mandatory checks run before this test, so one response can report several
		// missing fields. The test also trips if responseDetails already held a failure when it
		// was passed in.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {

			// Call this before the converters and user loading so that a session flagged for
			// reinitialisation by a previous failure is rebuilt first.
			reInitialise();
			// InflowProjectDetails converter
			InflowProjectDetailsConverter inflowProjectDetailsConverterObj = new InflowProjectDetailsConverter();
			jVarClient jVarClientInflowProjectDetails = inflowProjectDetailsConverterObj
					.toJVarClient(inflowProjectDetails);

			// List<InflowDesignAsXml> converter
			InflowDesignAsXmlConverter inflowDesignsAsXmlConverterObj = new InflowDesignAsXmlConverter();
			jVarClient jVarClientInflowDesignsAsXml = inflowDesignsAsXmlConverterObj
					.toJVarClient(inflowDesignsAsXml);

			// List<InflowDesignAsXslt> converter
			InflowDesignAsXsltConverter inflowDesignsXsltConverterObj = new InflowDesignAsXsltConverter();
			jVarClient jVarClientInflowDesignsXslt = inflowDesignsXsltConverterObj
					.toJVarClient(inflowDesignsXslt);

			// inflowSchema converter
			InflowSchemaConverter inflowSchemaConverterObj = new InflowSchemaConverter();
			jVarClient jVarClientInflowSchema = inflowSchemaConverterObj
					.toJVarClient(inflowSchema);

			// ResponseDetails holder
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// Anything thrown as InvalidNestLevelException from here on is treated as an
			// output-conversion failure.
			requestCheck = true;

			// load the user for the service
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS put its error at index 0. The local GUID is stamped on
				// that response so it matches the other responses for this request.
				responseDetails.getResponses()[0].setResponseInfo(localGUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			// invoke the operation initialise
			boolean isOperationInitiliase = getServiceHandler()
					.operationInitialise(getRuntime(responseDetails),
							getRuntimeProperties());

			if (!isOperationInitiliase) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed", localGUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,
					"Calling T24 subroutine T24InflowServiceImpl.createInflowFromXML"
					+ " with params : " + jVarClientInflowProjectDetails.toString() + ","
					+ jVarClientInflowDesignsAsXml.toString() + ","
					+ jVarClientInflowDesignsXslt.toString() + ","
					+ jVarClientInflowSchema.toString() + ","
					+ jVarResponseDetails.toString());
			// call the T24 Subroutine
			getRuntime(responseDetails).callJBC("T24InflowServiceImpl.createInflowFromXML", new Object[] {
					jVarClientInflowProjectDetails, jVarClientInflowDesignsAsXml,
					jVarClientInflowDesignsXslt, jVarClientInflowSchema,
					jVarResponseDetails });
			logMessage(Level.FINE,
					"Returned from T24InflowServiceImpl.createInflowFromXML"
					+ " with params : " + jVarClientInflowProjectDetails.toString() + ","
					+ jVarClientInflowDesignsAsXml.toString() + ","
					+ jVarClientInflowDesignsXslt.toString() + ","
					+ jVarClientInflowSchema.toString() + ","
					+ jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted. A conversion failure after
			// this point still reaches the finally block.
			signOffUser(responseDetails);
			/*
			 * Convert the jVar values returned from the subroutine back to the
			 * Java objects of the output parameters.
			 */
			if (inflowSchema != null) {
				inflowSchema.clear();
			}
			// If inflowSchema was null, the converter receives null here. That case is not handled
			// in this method.
			inflowSchemaConverterObj.fromJVarClient(inflowSchema,
					jVarClientInflowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
			return;

		} catch (InvalidNestLevelException e) {
			String type;
			String errCode;
			// requestCheck becomes true only after all four converters have run. A nesting failure
			// before that point is reported as a bad request, and one after it, from
			// fromJVarClient, as a bad response.
			if (!requestCheck) {
				type = "Input";
				errCode = "EB-INVALID.REQUEST";
			} else {
				type = "Output";
				errCode = "EB-INVALID.RESPONSE";
			}
			responseDetailsResponseText = "Failed to convert '" + type
					+ "' parameters for T24"
					+ " - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errCode, "FATAL_ERROR",
					responseDetailsResponseText, localGUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseDetailsResponseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.SessionKilledException) {
				// Only the first SessionKilledException gets a retry. retryAttempt is an instance
				// field, so a failure inside the nested call sees 1 and reports the error instead
				// of recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retry reuses the same responseDetails, which reset() has just cleared.
					// Errors from the failed attempt are dropped and only the retry's outcome is
					// kept.
					createInflowFromXML(inflowProjectDetails, inflowDesignsAsXml,
							inflowDesignsXslt, inflowSchema, responseDetails);
					// The nested call has already run its own finally block, which finalises and,
					// when needed, cleans up. Clearing the flag stops this frame from cleaning up
					// the session a second time.
					shouldCleanup = false;
					// This puts the counter back to zero so the next request on this instance can
					// retry again. If the nested call throws instead of returning, this line is
					// skipped and the counter stays at 1.
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, localGUId));
				}

			} else if (ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response("EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, localGUId));
			} else if (ex instanceof com.fendenor.tafj.common.exception.LockManagerException) {
				// LockManagerException follows the same single-retry rule as
				// SessionKilledException and shares the same retryAttempt counter.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createInflowFromXML(inflowProjectDetails, inflowDesignsAsXml,
							inflowDesignsXslt, inflowSchema, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, localGUId));
				}

			} else if (ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.common.exception.BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, localGUId));

			} else if (ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));

			} else {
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
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, localGUId));
				// Unclassified exceptions do not clean up the session, and the log line below
				// omits the throwable. Its details are already in the response text, stack trace
				// included.
				shouldCleanup = false;
			}

			// The throwable is logged only on paths that also clean up the session.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalisation runs on every path, including the early returns after validation of the
			// service user and after initialisation failure. A finaliser failure is added only as
			// a warning and does not change the outcome already recorded.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, localGUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if (shouldCleanup) {
				// This marks the session for rebuilding on the next call. Any exception from
				// cleanup() is logged and swallowed so it cannot replace the response already
				// built.
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE,
							"Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
