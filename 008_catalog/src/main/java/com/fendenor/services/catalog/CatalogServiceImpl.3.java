package com.fendenor.services.catalog;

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

	/**
	 * Set after a failure so the next call rebuilds the runtime session before using it.
	 */
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	/*Calls the T24 getResources subroutine and fills resources and responseDetails from its output*/
	@Override
		public void getResources(List<String> resourceType, List<String> product,
				List<String> componentName, List<String> resources,
				ResponseDetails responseDetails) {
			// One id per call ties every Response added below to the log lines of this request.
			String uUId = UUID.randomUUID().toString();
			boolean requestCheck = false;
			boolean shouldCleanup = false;
			try {
				reInitialise();

				// Marshalling the input params with T24 JBase
				final jVarClient tafjResourceType = JVarClientUtils.getInstance()
						.toJVar(resourceType);
				final jVarClient tafjProduct = JVarClientUtils.getInstance()
						.toJVar(product);
				final jVarClient tafjComponentName = JVarClientUtils.getInstance()
						.toJVar(componentName);
				final jVarClient tafjResources = JVarClientUtils.getInstance()
						.toJVar(resources);

				final jVarClient tafjResponseDetails = jVarClientFactory.get();
				// Marks that all inputs were converted; an InvalidNestLevelException after this
				// point comes from converting the output and is reported as EB-INVALID.RESPONSE
				// instead of EB-INVALID.REQUEST.
				requestCheck = true;
				loadUserSMS(responseDetails);
				// loadUserSMS signals failure through the return code rather than an exception;
				// the subroutine is then not called, but finally still runs operationFinalise.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Assumes loadUserSMS left at least one Response in the array when it reports
					// FAILURE.
					responseDetails.getResponses()[0]
							.setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());

				} else if (!getServiceHandler().operationInitialise(
						getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());

				} else {
					logMessage(Level.FINE, 
							new StringBuilder()
							.append("Calling T24 subroutine T24CatalogServiceImpl.getResources with params : ")
									.append(tafjResourceType.toString()).append(",")
									.append(tafjProduct.toString()).append(",")
									.append(tafjComponentName.toString()).append(",")
									.append(tafjResources.toString()).append(",")
									.append(tafjResponseDetails.toString()).toString());
					getRuntime(responseDetails).callJBC(
							"T24CatalogServiceImpl.getResources",
									new Object[] { tafjResourceType, tafjProduct, tafjComponentName, tafjResources, 
										tafjResponseDetails });
					logMessage(Level.FINE, 
							new StringBuilder()
							.append("Returned from T24CatalogServiceImpl.getResources with params : ")
							.append(tafjResourceType.toString()).append(",")
							.append(tafjProduct.toString()).append(",")
							.append(tafjComponentName.toString()).append(",")
							.append(tafjResources.toString()).append(",")
							.append(tafjResponseDetails.toString()).toString());
					// Sign-off comes before the output is read; if the conversions below throw,
					// the user is already signed off.
					signOffUser(responseDetails);
					// The caller's list is refilled in place; a null list is passed on to
					// getStringList unchanged.
					if (resources != null) {
						resources.clear();
					}
					JVarClientUtils.getInstance().getStringList(tafjResources, resources);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, 
							tafjResponseDetails);

				}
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
				String responseDetailsResponseText = "Failed to convert '"
						+ parameterFailed
						+ "' parameters for T24 - InvalidNestLevelException : "
						+ e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR",
						responseDetailsResponseText, uUId));

				logMessage(Level.SEVERE, responseDetails.toString());

			} catch (Exception ex) {

				String responseDetailsResponseText = "";
				// Every TAFJ failure below leaves the session unusable, so it is cleaned up in
				// finally and the exception is logged with its stack trace.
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
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// Session-killed and lock-manager failures are the only ones retried, and only
					// once: retryAttempt is 1 during the nested call, so a second failure of the
					// same kind reports an error instead of recursing.
					if (retryAttempt<1) {
						cleanup();
						retryAttempt ++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						// The errors already added must be cleared so the retried call's result is
						// not mixed with the failed attempt.
						responseDetails.reset();
						// The nested call runs the whole sequence again, including its own finally
						// block, so operationFinalise runs once for the retry and once more for
						// this outer call.
						getResources(resourceType, product, componentName, resources, responseDetails);
						// The counter goes back to 0 only after the nested call returns, so the
						// next request can retry again; state is per instance, so concurrent calls
						// on one instance share it.
						retryAttempt = 0;
						// The nested call already cleaned up or finalised its own session, so this
						// outer call must not run cleanup() a second time.
						shouldCleanup = false;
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
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt<1) {
						cleanup();
						retryAttempt ++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getResources(resourceType, product, componentName, resources, responseDetails);
						retryAttempt = 0;
						shouldCleanup = false;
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
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException "
							+ "Exception occurred, cleaning up session for reuse : "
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
							responseDetailsResponseText, uUId));
					// Unknown exceptions keep the session, and their stack trace is already
					// written into the response text, so it is logged without the exception.
					shouldCleanup = false;
				}

				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Finalisation runs on every path, including after a failed initialise; its
				// failure only adds a warning and never replaces an earlier error.
				if (!getServiceHandler().operationFinalise(
						getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response(
							"EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
							responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());

				}
				// reInitialise is set before cleanup() so the next call rebuilds the session even
				// if cleanup throws; that exception is only logged so it cannot hide the response.
				if (shouldCleanup) {
					reInitialise = true;
					try {
						cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ",
								ex);
					}
				}
			}

		}

}
