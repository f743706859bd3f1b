package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXml;
import com.fendenor.services.integrationflow.data.IntegrationFlowBaseAsXslt;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.ProjectDetails;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXmlConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseAsXsltConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
import com.fendenor.services.integrationflow.data.converter.ProjectDetailsConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Adapter that converts the request lists to jVarClient values, calls the T24 routine
 * T24IntegrationFlowServiceImpl.createFlowsFromXML and converts the result back into
 * integrationFlowSchema and responseDetails. The reInitialise and retryAttempt fields are instance
 * state shared across calls, so concurrent callers on one instance would see each other's retry
 * and cleanup flags.
 */
public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	/**
	 * Set after a runtime failure or before a retry so that the next reInitialise() call rebuilds
	 * the session.
	 */
	private boolean reInitialise = false;
	/**
	 * Caps the retry for SessionKilledException and LockManagerException at one per call; it is
	 * reset to 0 once the retried call returns.
	 */
	private int retryAttempt = 0;

	@Override
	public void createFlowsFromXML(ProjectDetails projectDetails,
			List<IntegrationFlowBaseAsXml> integrationFlowBaseAsXmls,
			List<IntegrationFlowBaseAsXslt> integrationFlowBaseAsXslts,
			List<ComponentServiceData> componentServiceData,
			List<IntegrationFlowSchema> integrationFlowSchema,
			ResponseDetails responseDetails) {
		jVarClient jVarClientProjectDetails = null;
		jVarClient jVarClientIntegrationFlowBaseAsXmls = null;
		jVarClient jVarClientIntegrationFlowBaseAsXslts = null;
		jVarClient jVarClientComponentServiceData = null;
		jVarClient jVarClientIntegrationFlowSchema = null;
		jVarClient jVarResponseDetails = null;
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// A ProjectDetails object never equals "", so only the null test has any effect here.
		if (projectDetails == null || projectDetails.equals("")) {
			String responseText = "'projectDetails' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText,
					requestId));
		}
		if (integrationFlowBaseAsXmls == null
				|| integrationFlowBaseAsXmls.size() == 0) {
			String responseText = "'integrationFlowBaseAsXmls' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseText,
					requestId));
		}
		// Validation errors are collected first so that both missing fields are reported together
		// before any session work is done.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		// False while inputs are being converted and true once conversion has finished, so an
		// InvalidNestLevelException can be reported as an input or an output failure.
		boolean requestCheck = false;
		try {
			reInitialise();
			ProjectDetailsConverter projectDetailsConverterObj = new ProjectDetailsConverter();
			jVarClientProjectDetails = projectDetailsConverterObj
					.toJVarClient(projectDetails);
			IntegrationFlowBaseAsXmlConverter integrationFlowBaseAsXmlsConverterObj = new IntegrationFlowBaseAsXmlConverter();
			jVarClientIntegrationFlowBaseAsXmls = integrationFlowBaseAsXmlsConverterObj
					.toJVarClient(integrationFlowBaseAsXmls);
			IntegrationFlowBaseAsXsltConverter integrationFlowBaseAsXsltsConverterObj = new IntegrationFlowBaseAsXsltConverter();
			jVarClientIntegrationFlowBaseAsXslts = integrationFlowBaseAsXsltsConverterObj
					.toJVarClient(integrationFlowBaseAsXslts);
			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClientComponentServiceData = componentServiceDataConverterObj
					.toJVarClient(componentServiceData);
			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj
					.toJVarClient(integrationFlowSchema);
			// An empty holder that the T24 routine fills with its responses.
			jVarResponseDetails = jVarClientFactory.get();
			requestCheck = true;
			loadUserSMS(responseDetails);
			// The response info of the first entry is overwritten with this request's id so that a
			// sign-on failure can be traced to the request.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(requestId);
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.ERROR",
								"FATAL_ERROR",
								"Service operation initialisation failed",
								requestId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;

			}
			logMessage(
					Level.FINE,
					"Calling T24 subroutine T24IntegrationFlowServiceImpl.createFlowsFromXML with params : "
							+ jVarClientProjectDetails.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXmls.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXslts.toString()
							+ ","
							+ jVarClientComponentServiceData.toString()
							+ ","
							+ jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
			// The argument order must match the parameter order of the T24 routine. The last
			// argument receives its response details.
			getRuntime(responseDetails).callJBC(
					"T24IntegrationFlowServiceImpl.createFlowsFromXML",
					new Object[] { jVarClientProjectDetails,
							jVarClientIntegrationFlowBaseAsXmls,
							jVarClientIntegrationFlowBaseAsXslts,
							jVarClientComponentServiceData,
							jVarClientIntegrationFlowSchema, jVarResponseDetails });

			logMessage(
					Level.FINE,
					"Returned from T24IntegrationFlowServiceImpl.createFlowsFromXML with params : "
							+ jVarClientProjectDetails.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXmls.toString()
							+ ","
							+ jVarClientIntegrationFlowBaseAsXslts.toString()
							+ ","
							+ jVarClientComponentServiceData.toString()
							+ ","
							+ jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
			signOffUser(responseDetails);
			// The caller's schema list is emptied and then refilled from the routine's output, so
			// it acts as an in/out parameter. If it is null, fromJVarClient receives null.
			if (integrationFlowSchema != null) {
				integrationFlowSchema.clear();
			}
			integrationFlowSchemaConverterObj.fromJVarClient(
					integrationFlowSchema, jVarClientIntegrationFlowSchema);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails,
					jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// When requestCheck is true, the failure came from converting the routine's output,
			// which happens after callJBC.
			String parameterFailed = null;
			String code = null;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR",
					responseText, requestId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			String responseText = "";
			// Every known TAFJ failure below marks the session for cleanup. The generic branch and
			// a successful retry clear this flag again.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof SessionKilledException) {
				// Retries the whole operation once with a fresh session. responseDetails.reset()
				// drops errors from the failed attempt, and the recursive call runs its own
				// finally block, including operationFinalise. Afterwards shouldCleanup is cleared
				// so that this frame does not clean up the session the retry used.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;// Retry once
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createFlowsFromXML(
							projectDetails,
							integrationFlowBaseAsXmls,
							integrationFlowBaseAsXslts,
							componentServiceData,
							integrationFlowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							responseText, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. A second lock failure within the
				// retry is reported as EB-LOCK.MANAGER.ERROR.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt = retryAttempt + 1;// Retry once
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createFlowsFromXML(
							projectDetails,
							integrationFlowBaseAsXmls,
							integrationFlowBaseAsXslts,
							componentServiceData,
							integrationFlowSchema,
							responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							responseText, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						responseText, requestId));
			}else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
						responseText, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
			}else {
				responseText = "Internal TAFJ error - Exception : "
						+ ex
						+ " - Class : "
						+ ex.getClass()
						+ " - Cause : "
						+ ex.getCause()
						+ " - Message : "
						+ ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
						responseText, requestId));
				shouldCleanup = false;
			}
			// The exception itself is logged only for failures that trigger cleanup. Otherwise
			// only the response details are logged.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
				return;
			}
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} finally {
			// This runs on every path, including the early returns after a failed sign-on or a
			// failed initialisation. A finaliser failure adds only a warning and does not change
			// the outcome.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseText, requestId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			/* After a runtime failure the session is cleaned up and reinitialised on the next call */
			if (shouldCleanup) {
				reInitialise = true;
				// Errors from cleanup are logged and swallowed so that they cannot replace the
				// response already built or any exception in flight.
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
}
