package com.fendenor.services.catalog;

import com.fendenor.services.catalog.data.CompDetails;
import com.fendenor.services.catalog.data.ModuleDetails;
import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.services.catalog.data.converter.CompDetailsConverter;
import com.fendenor.services.catalog.data.converter.ModuleDetailsConverter;
import com.fendenor.services.catalog.data.converter.ReturnListConverter;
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

public class CatalogServiceImpl implements CatalogServiceAPI {

	private boolean reInitialise = false; 
	private int retryAttempt = 0; 

	@Override
	public void getEnquiryObjects2(List<ModuleDetails> moduleDetails, List<CompDetails> componentDetails,
		String appName, List<ReturnList> enquiryObjects, List<ReturnList> enquiryObjDescription,
		ResponseDetails responseDetails) {

		// One id per call is attached to every error and warning added to the response, so log
		// lines and client responses can be matched. A recursive retry creates its own id.
		String uUId = UUID.randomUUID().toString();
		String responseText;
		String responseCode;
		boolean shouldCleanup = false;
		// this is used the determine if input or output conversion causes
		// nestConverter to throw InvalidNestLevelException
		boolean requestCheck = false;

		try {
			reInitialise();
			ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
			jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
			CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
			jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
			jVarClient jVarClientAppName;
			jVarClientAppName = JVarClientUtils.getInstance().toJVar(appName);

			ReturnListConverter enquiryObjectsConverterObj = new ReturnListConverter();
			jVarClient jVarClientEnquiryObjects = enquiryObjectsConverterObj.toJVarClient(enquiryObjects);
			ReturnListConverter enquiryObjDescriptionConverterObj = new ReturnListConverter();
			jVarClient jVarClientEnquiryObjDescription = enquiryObjDescriptionConverterObj
					.toJVarClient(enquiryObjDescription);
			jVarClient jVarResponseDetails;
			jVarResponseDetails = jVarClientFactory.get();

			// Every conversion into jVar form is done at this point. An InvalidNestLevelException
			// thrown after here comes from converting the results back, and is reported as an
			// invalid response rather than an invalid request.
			requestCheck = true;

			loadUserSMS(responseDetails);
			// loadUserSMS signals failure through the response and not by throwing. Only the first
			// response gets the request id, so that entry must already exist. The finally block
			// still calls the finaliser on this path.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseText = "Service operation initialisation failed";
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getEnquiryObjects2 with params : "
					+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString()
					+ "," + jVarClientAppName.toString() + "," + jVarClientEnquiryObjects.toString()
					+ "," + jVarClientEnquiryObjDescription.toString() + "," + jVarResponseDetails.toString());
			// Arguments are passed by position and must follow the subroutine's parameter order.
			// The subroutine writes its results back into these same jVar objects, and they are
			// read afterwards.
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getEnquiryObjects2", new Object[] {
					jVarClientModuleDetails, jVarClientComponentDetails,
					jVarClientAppName, jVarClientEnquiryObjects, jVarClientEnquiryObjDescription,
					jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getEnquiryObjects2 with params : "
					+ jVarClientModuleDetails.toString() + "," + jVarClientComponentDetails.toString()
					+ "," + jVarClientAppName.toString() + "," + jVarClientEnquiryObjects.toString()
					+ "," + jVarClientEnquiryObjDescription.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the results are copied back, so the conversions below
			// work only on the jVar values already returned.
			signOffUser(responseDetails);

			// Each output list is emptied so it holds only what the subroutine returned. A null
			// list is not cleared and is passed to its converter as null.
			if (moduleDetails != null) {
				moduleDetails.clear();
			}
			moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
			if (componentDetails != null) {
				componentDetails.clear();
			}
			componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
			if (enquiryObjects != null) {
				enquiryObjects.clear();
			}
			enquiryObjectsConverterObj.fromJVarClient(enquiryObjects, jVarClientEnquiryObjects);
			if (enquiryObjDescription != null) {
				enquiryObjDescription.clear();
			}
			enquiryObjDescriptionConverterObj.fromJVarClient(enquiryObjDescription, jVarClientEnquiryObjDescription);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String name, messageStr;
			if (!requestCheck) {
				name = "Input";
				messageStr = "EB-INVALID.REQUEST";
			} else {
				name = "Output";
				messageStr = "EB-INVALID.RESPONSE";
			}
			responseText = "Failed to convert '" + name + "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseCode = messageStr;
			responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		} catch (Exception ex) {
			responseText = "";
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-SESSION.LOGOFF.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof SessionKilledException) {
				// A killed session is retried exactly once. retryAttempt is instance state, so it
				// is shared by every call on this object and is set back to 0 after the recursive
				// retry returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					// Clears any errors from the failed attempt so the recursive call starts from
					// an empty response. The caller's lists are passed through unchanged, so the
					// retry converts them again from their current contents.
					responseDetails.reset();
					this.getEnquiryObjects2(moduleDetails, componentDetails, appName, enquiryObjects, enquiryObjDescription,
							 responseDetails);
					// The recursive call already ran its own finally block, including any cleanup,
					// so the outer frame must not clean up again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseCode = "EB-SESSION.KILLED.ERROR";
					responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
							uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-STOP.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof DatabaseRuntimeException) {
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-DATABASE.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof LockManagerException) {
				// The retry for lock manager errors follows the same rule as the one for a killed
				// session: one retry, then the error is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					this.getEnquiryObjects2(moduleDetails, componentDetails, appName, enquiryObjects, enquiryObjDescription,
							 responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseCode = "EB-LOCK.MANAGER.ERROR";
					responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-STATEMENT.RUNTIME.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof BasicException) {
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.TIMEOUT.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
			} else {
				responseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass()
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseCode = "EB-OPERATION.INVOCATION.ERROR";
				responseDetails.addError(new Response(responseCode, "FATAL_ERROR", responseText,
						uUId));
				shouldCleanup = false; // should NOT do the clean up
			}
			
			// Marks the exception as logged with its stack trace only when the session is torn
			// down; the generic branch logs just the response text, because its stack trace is
			// already inside that text.
			if (true == shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs on every exit, including the early returns. A finaliser failure is added only
			// as a warning and does not replace an earlier error.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseText = "Error occured while executing operation finaliser, see log for more details";
				responseCode = "EB-SERVICE.CALLBACK.FINALISE.FAILED";
				responseDetails.addWarning(new Response(responseCode, "WARNING", responseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// Runs after the operation finaliser so the finaliser still sees the old runtime.
			// Setting reInitialise makes the next call rebuild the session before it converts
			// anything.
			if (true == shouldCleanup) {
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
