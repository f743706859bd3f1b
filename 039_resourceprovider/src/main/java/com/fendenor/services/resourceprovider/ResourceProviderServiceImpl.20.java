package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.converter.FieldConverter;
import com.fendenor.services.resourceprovider.data.converter.FieldDefinitionsConverter;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.services.resourceprovider.data.converter.T24InteractionContextConverter;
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
 * Holds per-instance retry state (reInitialise, retryAttempt) that is read and written across a
 * call and its one recursive retry, so a single instance is not meant to serve overlapping calls
 * without outside coordination.
 */
public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {

	private boolean reInitialise = false;
	private int retryAttempt = 0;
	
    @Override
    public void holdResourceWithMetadata(
        T24InteractionContext interactionContext,
        Identifier application,
        Identifier id,
        List<Field> fields ,
        List<FieldDefinitions> resourceFields ,
        Identifier newState , 
        ResponseDetails responseDetails) {
        
        // Generating Unique Correlation Id used in the responses
        String uUId = UUID.randomUUID().toString();
        
        // Set when the TAFJ session has to be cleaned up after the call
        boolean shouldCleanup = false;

        // Checking for Mandatory parameter
        if (interactionContext == null || interactionContext.equals("")) {
            String responseDetailsResponseText = "'interactionContext' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
        
        // Returning if mandatory parameter has missing
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Variable to Check whether Request Object conversion is done or not
        boolean requestCheck = false;
        // Inputs are converted before logging in to T24, so a conversion error never opens a
        // session.
        try {
            // Re Initialization for Connector Specific Variables
            reInitialise();
            // Call to Component Converter Method to Convert interactionContext common Object into jVarClient Object
            T24InteractionContextConverter interactionContextConverterObj = new T24InteractionContextConverter();
            jVarClient jVarClientInteractionContext = interactionContextConverterObj.toJVarClient(interactionContext);

            // Call to Component Converter Method to Convert application common Object into jVarClient Object
            IdentifierConverter applicationConverterObj = new IdentifierConverter();
            jVarClient jVarClientApplication = applicationConverterObj.toJVarClient(application);

            // Call to Component Converter Method to Convert id common Object into jVarClient Object
            IdentifierConverter idConverterObj = new IdentifierConverter();
            jVarClient jVarClientId = idConverterObj.toJVarClient(id);

            // Call to Component Converter Method to Convert fields common Object into jVarClient Object
            FieldConverter fieldsConverterObj = new FieldConverter();
            jVarClient jVarClientFields = fieldsConverterObj.toJVarClient(fields);

            // Call to Component Converter Method to Convert resourceFields common Object into jVarClient Object
            FieldDefinitionsConverter resourceFieldsConverterObj = new FieldDefinitionsConverter();
            jVarClient jVarClientResourceFields = resourceFieldsConverterObj.toJVarClient(resourceFields);

            // Call to Component Converter Method to Convert newState common Object into jVarClient Object
            IdentifierConverter newStateConverterObj = new IdentifierConverter();
            jVarClient jVarClientNewState = newStateConverterObj.toJVarClient(newState);

            // Initializing JVarClient responseDetails Object
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // Marks the point after which all inputs are converted; an InvalidNestLevelException
            // raised after this is reported as an output conversion failure rather than an input
            // one.
            requestCheck = true;

            //Logging in to T24
            loadUserSMS(responseDetails);
            // Checking whether there is an error or not
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                // Assumes loadUserSMS added at least one response when it reports FAILURE; the
                // first one is tagged with this call's correlation id.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Calling Operation Initialise
            if (!getServiceHandler().operationInitialise( getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // Calling Operation Invocation 
            logMessage(Level.FINE, "Calling T24 subroutine T24ResourceProviderServiceImpl.holdResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + "," +jVarClientApplication.toString() + "," +jVarClientId.toString() + "," +jVarClientFields.toString() + "," +jVarClientResourceFields.toString() + "," +jVarClientNewState.toString() + "," + jVarResponseDetails.toString());
            // The subroutine receives the converted objects in this fixed order, with the response
            // holder last, and writes its results back into them; they are mapped back to the
            // caller's objects below.
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.holdResourceWithMetadata",new Object[]{jVarClientInteractionContext,jVarClientApplication,jVarClientId,jVarClientFields,jVarClientResourceFields,jVarClientNewState, jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24ResourceProviderServiceImpl.holdResourceWithMetadata with params : " + jVarClientInteractionContext.toString() + "," +jVarClientApplication.toString() + "," +jVarClientId.toString() + "," +jVarClientFields.toString() + "," +jVarClientResourceFields.toString() + "," +jVarClientNewState.toString() + "," + jVarResponseDetails.toString());

            //Logging out from T24
            signOffUser(responseDetails);

            // Mapping the updated values from jVarClientInteractionContext to interactionContext Object
            interactionContextConverterObj.fromJVarClient(interactionContext,jVarClientInteractionContext);

            // Mapping the updated values from jVarClientApplication to application Object
            applicationConverterObj.fromJVarClient(application,jVarClientApplication);

            // Mapping the updated values from jVarClientId to id Object
            idConverterObj.fromJVarClient(id,jVarClientId);

            // Mapping the updated values from jVarClientFields to fields Object
            if (fields != null) {
                // The list is emptied before mapping back so it holds only what T24 returned, not
                // the caller's original entries plus the returned ones.
                fields.clear();
            }
            fieldsConverterObj.fromJVarClient(fields,jVarClientFields);

            // Mapping the updated values from jVarClientResourceFields to resourceFields Object
            if (resourceFields != null) {
                // Same as for fields: cleared so the returned definitions replace the inputs
                // rather than being appended.
                resourceFields.clear();
            }
            resourceFieldsConverterObj.fromJVarClient(resourceFields,jVarClientResourceFields);

            // Mapping the updated values from jVarClientNewState to newState Object
            newStateConverterObj.fromJVarClient(newState,jVarClientNewState);

            // Mapping responseDetails updated values from jVarResponseDetails to responseDetails Object
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The T24 response is merged into responseDetails last, after all data parameters have
            // been mapped back.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Build a response message and send it back
            String parameterFailed = "";
            String code = "";
            // requestCheck tells which side failed to convert: false means an input converter
            // threw, true means it came from mapping the T24 results back.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Session-level TAFJ failures default to cleaning up the session in finally so it can
            // be reused; only the generic branch and a successful retry turn this off.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // Only one retry is made: retryAttempt is raised to 1 before the recursive call,
                // so a second SessionKilledException inside the retry takes the else branch and
                // reports the error instead of recursing again.
                if (retryAttempt < 1) {
                    //Cleans up the resources
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Before re-trying, reset the response details
                    responseDetails.reset();
                    // The retry reuses the same caller objects and responseDetails, so its results
                    // and errors replace this attempt's; responseDetails was reset just before so
                    // errors from the failed attempt are not carried over.
                    holdResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
                    // The retry already ran its own finally block, including cleanup if needed, so
                    // this outer attempt must not clean up the session a second time.
                    shouldCleanup = false;
                    // Reset so the next independent call again gets one retry; if the retry itself
                    // throws past this line the counter stays at 1.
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
                // Same single-retry rule as for SessionKilledException, sharing the same
                // retryAttempt counter.
                if (retryAttempt < 1) {
                    // Cleans up the resources
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Before re-trying, reset the response details
                    responseDetails.reset();
                    holdResourceWithMetadata(interactionContext,application,id,fields,resourceFields,newState, responseDetails);
                    // The retry has handled its own finalise and cleanup, so the outer finally
                    // only finalises.
                    shouldCleanup = false;
                    // Reset so later calls on this instance get their retry again.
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
                responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // For exceptions not recognised as TAFJ session faults the session is kept, and
                // the full details go into the response text instead of a logged stack trace.
                shouldCleanup = false;
            }

            // The exception is passed to the logger only when a cleanup follows; otherwise its
            // details are already in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Runs on every path after the try starts, including early returns after login or
            // initialise failure, so finalise is always paired with the attempt.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                // A finalise failure is added as a warning and does not change the outcome already
                // recorded.
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            if (shouldCleanup) {
                // Marks the connector for re-initialisation on the next call, since cleanup
                // discards the current session.
                reInitialise = true;
                try {
                    //Cleans up the resources
                    cleanup();
                } catch (Exception ex) {
                    // Cleanup errors are only logged so they cannot override the response already
                    // built for the caller.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }
}
