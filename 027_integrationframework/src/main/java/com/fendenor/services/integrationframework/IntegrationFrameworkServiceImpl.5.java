package com.fendenor.services.integrationframework;

import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.services.integrationframework.data.converter.EventCriteriaConverter;
import com.fendenor.services.integrationframework.data.converter.EventRecordConverter;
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

/**
 * The {@code IntegrationFrameworkServiceImpl} class is the implementation of
 * the {@link IntegrationFrameworkServiceAPI} interface. This class has the java
 * side implementation of the "IntegrationFrameworkService" operations. This
 * class invokes the T24 operations using TAFJ framework.
 * 
 * @see IntegrationFrameworkServiceAPI
 * 
 */
public class IntegrationFrameworkServiceImpl implements IntegrationFrameworkServiceAPI {

    /**
     * Boolean variable used for re-initialising the TAFJ session.
     */
    private boolean reInitialise = false;

    /**
     * Number of retry attempts.
     */
    private int retryAttempt = 0;

    /**
     * Get the latest events for the given criteria.
     * 
     * @param eventCriteria {@inheritDoc}
     * @param latestByTimestamp {@inheritDoc}
     * @param eventRecords {@inheritDoc}
     * @param responseDetails {@inheritDoc}
     */
    @Override
    public void pollLatestEventsByCriteria(EventCriteria eventCriteria, String latestByTimestamp, List<EventRecord> eventRecords,
            ResponseDetails responseDetails) {
        // One id per call; every error or warning added below carries it so the log line and the
        // response can be matched.
        final String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;

        if ((latestByTimestamp == null) || (latestByTimestamp.equals(""))) {
            final String responseDetailsResponseText = "'latestByTimestamp' is a mandatory field";
            responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }

        // Checked on the caller's responseDetails as a whole, so any failure already recorded in
        // it stops the call before the TAFJ session is touched.
        if (responseDetails.getReturnCode().equals("FAILURE")) {
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        // Tells the InvalidNestLevelException handler which side failed: false means an input
        // parameter could not be converted, true means the failure came after conversion, while
        // loading the user, calling T24 or reading results back.
        boolean requestCheck = false;
        try {
            try {
                // Runs before any conversion so that a session marked for re-initialisation by an
                // earlier failure is rebuilt first.
                reInitialise();
                final EventCriteriaConverter eventCriteriaConverterObj = new EventCriteriaConverter();
                final jVarClient jVarClientEventCriteria = eventCriteriaConverterObj.toJVarClient(eventCriteria);
                final jVarClient jVarClientLatestByTimestamp = JVarClientUtils.getInstance().toJVar(latestByTimestamp);
                final EventRecordConverter eventRecordsConverterObj = new EventRecordConverter();
                final jVarClient jVarClientEventRecords = eventRecordsConverterObj.toJVarClient(eventRecords);
                final jVarClient jVarResponseDetails = jVarClientFactory.get();
                // Set only once all four parameters are converted, so a nest-level failure after
                // this point is reported as a response error rather than a request error.
                requestCheck = true;
                loadUserSMS(responseDetails);
                if (responseDetails.getReturnCode().equals("FAILURE")) {
                    // Assumes loadUserSMS added at least one response on failure; its info is
                    // overwritten with this call's id.
                    responseDetails.getResponses()[0].setResponseInfo(uUId);
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                            "Service operation initialisation failed", uUId));
                    logMessage(Level.SEVERE, responseDetails.toString());
                    return;
                }
                logMessage(Level.FINE, "Calling T24 subroutine T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria with params : "
                        + jVarClientEventCriteria.toString() + "," + jVarClientLatestByTimestamp.toString() + ","
                        + jVarClientEventRecords.toString() + "," + jVarResponseDetails.toString());
                // The T24 routine fills jVarClientEventRecords and jVarResponseDetails in place;
                // the four arguments must stay in this order.
                getRuntime(responseDetails).callJBC("T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria", new Object[] {
                    jVarClientEventCriteria, jVarClientLatestByTimestamp, jVarClientEventRecords, jVarResponseDetails});
                logMessage(Level.FINE, "Returned from T24IntegrationFrameworkServiceImpl.pollLatestEventsByCriteria with params : "
                        + jVarClientEventCriteria.toString() + "," + jVarClientLatestByTimestamp.toString() + ","
                        + jVarClientEventRecords.toString() + "," + jVarResponseDetails.toString());
                // The user is signed off before the results are read back, so a conversion failure
                // below still leaves the session signed off.
                signOffUser(responseDetails);
                // Results replace the caller's list contents rather than appending; a null list is
                // left null and handed to the converter as is.
                if (eventRecords != null) {
                    eventRecords.clear();
                }
                eventRecordsConverterObj.fromJVarClient(eventRecords, jVarClientEventRecords);
                final ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
                responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            } catch (InvalidNestLevelException e) {
                String description = "";
                String code = "";
                if (!requestCheck) {
                    description = "Input";
                    code = "EB-INVALID.REQUEST";
                } else {
                    description = "Output";
                    code = "EB-INVALID.RESPONSE";
                }
                final String responseDetailsResponseText = "Failed to convert '" + description
                        + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
                responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            } catch (Exception ex) {
                String responseDetailsResponseText = "";
                // Every TAFJ session failure below marks the session for cleanup in the finally
                // block; only the unknown-exception branch at the end turns this off.
                shouldCleanup = true;
                if (ex instanceof SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionLogoffException) {
                    responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof SessionKilledException) {
                    // Retries exactly once: the counter stops a second recursive call, and it is
                    // reset after the retry so the next request may retry again. The recursive
                    // call runs its own finally block, including finalise and cleanup, before this
                    // one runs.
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        // Clears errors from the failed attempt so the retry's return code is not
                        // already FAILURE, which would make it return at once.
                        responseDetails.reset();
                        pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecords, responseDetails);
                        // The retry has already cleaned up or succeeded, so this call must not
                        // clean up the session it just rebuilt.
                        shouldCleanup = false;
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
                    // Same one-shot retry as for a killed session.
                    if (retryAttempt < 1) {
                        cleanup();
                        retryAttempt++;
                        reInitialise = true;
                        logMessage(Level.INFO, "Re-trying once...");
                        responseDetails.reset();
                        pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecords, responseDetails);
                        shouldCleanup = false;
                        retryAttempt = 0;
                    } else {
                        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    }
                } else if (ex instanceof StatementRuntimeException) {
                    responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof BasicException) {
                    responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                    responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }  else if (ex instanceof MissingSubroutineRuntimeException) {
                    responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                } else {
                    responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass()
                            + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                            + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                    responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                    // An unrecognised exception keeps the session, so the next call reuses it
                    // without re-initialising.
                    shouldCleanup = false;
                }
                // The stack trace is logged only for session failures; the unknown-exception text
                // already holds its own trace.
                if (shouldCleanup) {
                    logMessage(Level.SEVERE, responseDetails.toString(), ex);
                } else {
                    logMessage(Level.SEVERE, responseDetails.toString());
                }
                return;
            }
        } finally {
            // Runs on every exit, including the early returns after loadUserSMS or a failed
            // initialise, so finalise can be called without a matching initialise. A failure here
            // adds only a warning and leaves the result in place.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                final String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // The flag is set before cleanup so the next call re-initialises even if cleanup
                // throws.
                reInitialise = true;
                try {
                    cleanup();
                } catch (final Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }

    }

}
