package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.IntegerWrapper;
import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.services.catalog.data.StringWrapper;
import com.fendenor.services.catalog.data.converter.IntegerWrapperConverter;
import com.fendenor.services.catalog.data.converter.ResourceFieldConverter;
import com.fendenor.services.catalog.data.converter.StringWrapperConverter;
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
 * Bridges createResourceField2 to the T24 subroutine of the same name on a TAFJ runtime. Instance
 * fields carry retry state between calls, so one instance should not serve concurrent requests.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

	/**
	 * Set after a failure so the next call's reInitialise() starts from a fresh runtime.
	 */
	private boolean reInitialise = false;

	/**
	 * Counts retries on the current call chain; only 0 or 1 is ever used, giving at most one
	 * retry.
	 */
	private int retryAttempt = 0;

	@Override
	public void createResourceField2(Boolean isPrimaryKey, String nameData,
			StringWrapper mvGroupName, StringWrapper svGroupName,
			IntegerWrapper groupDepth, String sizeData, String typeData,
			ResourceField resourceField, Boolean isLocalRefField,
			ResponseDetails responseDetails) {
		// One id tags every error added by this call, so log lines for one request can be matched.
		String requestId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		
        /* default mandatory field checks */
		if (nameData == null || nameData.equals("")) {
			String errorText = "'nameData' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					errorText, requestId));
		}
		if (sizeData == null || sizeData.equals("")) {
			String errorText = "'sizeData' is a mandatory field";
			responseDetails.addError(new Response(
					"EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",
					errorText, requestId));
		}
		// Both mandatory checks run before this, so a caller sees every missing field at once
		// instead of one per attempt.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		
		// Tells the nest-level handler whether conversion failed on the way in or on the way out.
		boolean requestCheck = false;
		try {
			// Must run before any conversion so a runtime flagged by a previous failure is rebuilt
			// first.
			reInitialise();
			jVarClient jIsPrimaryKey = JVarClientUtils.getInstance().toJVar(isPrimaryKey);
			jVarClient jNameData = JVarClientUtils.getInstance().toJVar(nameData);
			StringWrapperConverter mvGroupNameConverter = new StringWrapperConverter();
			jVarClient jMvGroupName = mvGroupNameConverter.toJVarClient(mvGroupName);
			StringWrapperConverter svGroupNameConverter = new StringWrapperConverter();
			jVarClient jSvGroupName = svGroupNameConverter.toJVarClient(svGroupName);
			IntegerWrapperConverter groupDepthConverter = new IntegerWrapperConverter();
			jVarClient jGroupDepth = groupDepthConverter.toJVarClient(groupDepth);
			jVarClient jSizeData = JVarClientUtils.getInstance().toJVar(sizeData);
			jVarClient jTypeData = JVarClientUtils.getInstance().toJVar(typeData);
			ResourceFieldConverter resourceFieldConverter = new ResourceFieldConverter();
			jVarClient jResourceField = resourceFieldConverter.toJVarClient(resourceField);
			jVarClient jIsLocalRefField = JVarClientUtils.getInstance().toJVar(isLocalRefField);
			// Starts empty; the subroutine fills it and it is copied into responseDetails after
			// the call.
			jVarClient jResponseDetails = jVarClientFactory.get();
			// Every input is converted past this point, so a later nest-level failure is blamed on
			// the output.
			requestCheck = true;
			
			loadUserSMS(responseDetails);
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                	// The first response gets the request id because loadUserSMS adds its errors
                	// without one.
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
					"Calling T24 subroutine T24CatalogServiceImpl.createResourceField2 with params : "
							+ jIsPrimaryKey.toString() + ","
							+ jNameData.toString() + ","
							+ jMvGroupName.toString() + ","
							+ jSvGroupName.toString() + ","
							+ jGroupDepth.toString() + ","
							+ jSizeData.toString() + ","
							+ jTypeData.toString() + ","
							+ jResourceField.toString() + ","
							+ jIsLocalRefField.toString() + ","
							+ jResponseDetails.toString());
			// Argument order must match the subroutine's parameter list. The wrapper objects are
			// passed by reference so the subroutine can write results back into them.
			getRuntime(responseDetails).callJBC(
					"T24CatalogServiceImpl.createResourceField2",
					new Object[] { jIsPrimaryKey, jNameData, jMvGroupName,
							jSvGroupName, jGroupDepth, jSizeData, jTypeData,
							jResourceField, jIsLocalRefField, jResponseDetails });
			logMessage(
					Level.FINE,
					"Returned from T24CatalogServiceImpl.createResourceField2 with params : "
							+ jIsPrimaryKey.toString() + ","
							+ jNameData.toString() + ","
							+ jMvGroupName.toString() + ","
							+ jSvGroupName.toString() + ","
							+ jGroupDepth.toString() + ","
							+ jSizeData.toString() + ","
							+ jTypeData.toString() + ","
							+ jResourceField.toString() + ","
							+ jIsLocalRefField.toString() + ","
							+ jResponseDetails.toString());

			// Sign-off comes before copying results back, so a failure in the copy still leaves
			// the user signed off.
			signOffUser(responseDetails);

			// Only the in/out parameters are copied back; the plain String and Boolean inputs
			// cannot carry results.
			mvGroupNameConverter.fromJVarClient(mvGroupName, jMvGroupName);
			svGroupNameConverter.fromJVarClient(svGroupName, jSvGroupName);
			groupDepthConverter.fromJVarClient(groupDepth, jGroupDepth);
			resourceFieldConverter.fromJVarClient(resourceField, jResourceField);
			ResponseDetailsConverter responseDetailsConverter = new ResponseDetailsConverter();
			responseDetailsConverter.fromJVarClient(responseDetails, jResponseDetails);
			
		} catch (InvalidNestLevelException e) {
			String parameterFailed = "";
			String code = "";
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String errorText = "Failed to convert '" + parameterFailed
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", errorText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String errorText = "";
			// Most TAFJ failures leave the session unusable, so cleanup is the default; the
			// branches that retry or that fall through as unknown errors turn it off.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				errorText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof SessionLogoffException) {
				errorText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof SessionKilledException) {
				// a killed session is retried once on a fresh runtime
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createResourceField2(isPrimaryKey, nameData, mvGroupName,
							svGroupName, groupDepth, sizeData, typeData,
							resourceField, isLocalRefField, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
							errorText, requestId));
				}
			} else if (ex instanceof StopRuntimeException) {
				errorText = "TAFJ runtime stopped, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", errorText,
						requestId));
			} else if (ex instanceof DatabaseRuntimeException) {
				errorText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", errorText,
						requestId));
			} else if (ex instanceof LockManagerException) {
				// Same single retry as for a killed session. A second lock failure inside the
				// nested call lands in the else branch, because retryAttempt is already 1 there.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createResourceField2(isPrimaryKey, nameData, mvGroupName,
							svGroupName, groupDepth, sizeData, typeData,
							resourceField, isLocalRefField, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					errorText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
							errorText, requestId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				errorText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
						errorText, requestId));
			} else if (ex instanceof BasicException) {
				errorText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				errorText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				errorText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
			} else {
				errorText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() + " - Cause : "
						+ ex.getCause() + " - Message : "
						+ ex.getMessage() + " - LocalizedMessage : "
						+ ex.getLocalizedMessage() + " - Stacktrace : "
						+ getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", errorText, requestId));
				// An unknown error is not tied to the session, so the runtime is kept. The full
				// detail is already in errorText, so the exception is not logged again.
				shouldCleanup = false;
			}
			if (shouldCleanup) {
                // The exception is logged alongside the response only when the session is being
                // discarded.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
                logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalise runs on every path, including early returns and after a nested retry. A
			// failure here only adds a warning and does not turn the result into a failure.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String errorText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						errorText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
			}

			if (shouldCleanup) {
				// The flag is set before cleanup, so even if cleanup throws, the next call still
				// starts from a new runtime.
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
