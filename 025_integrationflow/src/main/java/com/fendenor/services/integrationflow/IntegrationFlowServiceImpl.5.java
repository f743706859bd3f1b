package com.fendenor.services.integrationflow;

import com.fendenor.services.integrationflow.data.ComponentServiceData;
import com.fendenor.services.integrationflow.data.ConditionAndAction;
import com.fendenor.services.integrationflow.data.ContractData;
import com.fendenor.services.integrationflow.data.ExitPoint;
import com.fendenor.services.integrationflow.data.IntegrationFlowBase;
import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.services.integrationflow.data.converter.ComponentServiceDataConverter;
import com.fendenor.services.integrationflow.data.converter.ConditionAndActionConverter;
import com.fendenor.services.integrationflow.data.converter.ContractDataConverter;
import com.fendenor.services.integrationflow.data.converter.ExitPointConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowBaseConverter;
import com.fendenor.services.integrationflow.data.converter.IntegrationFlowSchemaConverter;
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

public class IntegrationFlowServiceImpl implements IntegrationFlowServiceAPI {
	private boolean reInitialise = false;
	private int retryAttempt = 0;

	@Override
	public void updateFlow(ExitPoint exitPoint, IntegrationFlowBase integrationFlowBase, List<ContractData> contractData, List<ComponentServiceData> componentServiceData, List<ConditionAndAction> conditionAndAction, IntegrationFlowSchema integrationFlowSchema, ResponseDetails responseDetails) {
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		// One id per call ties every Response and log line of this request together; a retry
		// creates a new id.
		final String uUId = UUID.randomUUID().toString();
		jVarClient jVarClientExitPoint;
		jVarClient jVarClientIntegrationFlowBase;
		jVarClient jVarClientContractData;
		jVarClient jVarClientComponentServiceData;
		jVarClient jVarClientConditionAndAction;
		jVarClient jVarClientIntegrationFlowSchema;

		try {
			// Runs before any conversion, so a session marked for re-initialisation by an earlier
			// failure is rebuilt first.
			reInitialise();

			// request conversion section
			ExitPointConverter exitPointConverterObj = new ExitPointConverter();
			jVarClientExitPoint = exitPointConverterObj.toJVarClient(exitPoint);

			IntegrationFlowBaseConverter integrationFlowBaseConverterObj = new IntegrationFlowBaseConverter();
			jVarClientIntegrationFlowBase = integrationFlowBaseConverterObj.toJVarClient(integrationFlowBase);

			ContractDataConverter contractDataConverterObj = new ContractDataConverter();
			jVarClientContractData = contractDataConverterObj.toJVarClient(contractData);

			ComponentServiceDataConverter componentServiceDataConverterObj = new ComponentServiceDataConverter();
			jVarClientComponentServiceData = componentServiceDataConverterObj.toJVarClient(componentServiceData);

			ConditionAndActionConverter conditionAndActionConverterObj = new ConditionAndActionConverter();
			jVarClientConditionAndAction = conditionAndActionConverterObj.toJVarClient(conditionAndAction);

			IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
			jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);

			// response conversion section
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From this point a conversion failure counts as an output error, not an input error.
			requestCheck = true;
			loadUserSMS(responseDetails);
			// If loadUserSMS reports FAILURE, the call stops before the service handler is
			// initialised, but the finally block still runs operationFinalise.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// Assumes loadUserSMS left at least one Response when it reports FAILURE; an empty
				// array would throw here.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// service handler operation initialise section
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// call T24 subroutine section
			logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFlowServiceImpl.updateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());
			// Input holders are passed by reference so the subroutine can change them in place;
			// after the call only the schema holder and the response details are read back, so any
			// changes made to the other holders are discarded.
			getRuntime(responseDetails).callJBC("T24IntegrationFlowServiceImpl.updateFlow", new Object[] { jVarClientExitPoint, jVarClientIntegrationFlowBase, jVarClientContractData, jVarClientComponentServiceData, jVarClientConditionAndAction, jVarClientIntegrationFlowSchema, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24IntegrationFlowServiceImpl.updateFlow with params : " + jVarClientExitPoint.toString() + "," + jVarClientIntegrationFlowBase.toString() + "," + jVarClientContractData.toString() + "," + jVarClientComponentServiceData.toString() + "," + jVarClientConditionAndAction.toString() + "," + jVarClientIntegrationFlowSchema.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the output is converted, so a conversion failure after
			// this point does not leave the user signed on.
			signOffUser(responseDetails);

			// response conversion section
			integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String retmessage, errorcode;
			// requestCheck becomes true only after all six inputs are converted, so a nesting
			// failure before that point is reported as bad input and one after it as bad output.
			if (!requestCheck) {
				retmessage = "Input";
				errorcode = "EB-INVALID.REQUEST";
			} else {
				retmessage = "Output";
				errorcode = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + retmessage + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(errorcode, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			shouldCleanup = true;

			// The cast to Object lets instanceof compile against exception types that are
			// unrelated to the declared Exception type.
			if ((Object) ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof SessionKilledException) {
				// A killed session gets one retry. The counter only goes back to 0 after the
				// recursive call returns, so if the nested call hits the same exception,
				// retryAttempt is 1 and that call reports EB-SESSION.KILLED.ERROR instead of
				// recursing again.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call runs its own finally block, including operationFinalise,
					// before this call's finally runs, so the finaliser is invoked twice on a
					// retried request.
					updateFlow(exitPoint, integrationFlowBase ,contractData ,componentServiceData ,conditionAndAction ,integrationFlowSchema ,responseDetails);
					// The nested call has already handled its own cleanup, so this call must not
					// run cleanup again.
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof LockManagerException) {
				// A lock manager failure is retried at most once, following the same counter rule
				// as a killed session.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateFlow(exitPoint, integrationFlowBase ,contractData ,componentServiceData , conditionAndAction ,integrationFlowSchema ,responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if ((Object) ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if ((Object) ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// An exception that is not a known TAFJ type leaves the session as it is, and the
				// stack trace goes into the response text instead of into the log call.
				shouldCleanup = false;
			}

			// Only failures that lead to cleanup log the exception object with its stack trace.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// service handler operation finalise section
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// cleanup section
			if (shouldCleanup) {
				// The next call re-initialises the session before it uses it again.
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
