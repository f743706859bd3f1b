package com.fendenor.services.dda;

import com.fendenor.services.dda.data.AccountInfo;
import com.fendenor.services.dda.data.OutAccountInfo;
import com.fendenor.services.dda.data.converter.AccountInfoConverter;
import com.fendenor.services.dda.data.converter.OutAccountInfoConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.impl.TAFJRuntimeFactory;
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
import com.fendenor.tafj.common.healthcheck.HealthCheck;
import com.fendenor.tafj.common.healthcheck.HealthCheckDetails;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;
import com.fendenor.tafj.common.healthcheck.HealthCheckStatus;
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DDAService Java API which delegates its operations to the T24DDAServiceImpl subroutines
 * through a TAFJRuntime.
 */
public class DDAServiceImpl implements DDAServiceAPI {

    private static final Logger logger = Logger.getLogger(DDAServiceImpl.class.getName());

    private UserContextCallBack userContextCallBack;

    private TAFJServiceHandler serviceHandler;

    private RuntimeProperties runtimeProperties;

    private TAFJRuntime runtime;

    private boolean reInitialise = false;

    private jSession session = null;

    private int retryAttempt = 0;

    /**
     * DDAService constructor
     * 
     * @param properties The properties used for creating the TAFJRuntime
     * @throws RuntimeException Will be thrown if initialization fails
     */
    public DDAServiceImpl(RuntimeProperties properties) throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        initialise();
    }

    /**
     * DDAService constructor
     * 
     * @param properties The properties used for creating the TAFJRuntime
     * @param session The external session to be set to TAFJRuntime
     * @throws RuntimeException Will be thrown if initialization fails
     */
    public DDAServiceImpl(RuntimeProperties properties, jSession session) throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(new TAFJDefaultServiceHandlerImpl());
        setSession(session);
        initialise();
    }

    /**
     * DDAService constructor
     * 
     * @param properties The properties used for creating the TAFJRuntime
     * @param serviceHandler The Service Handler for application call back
     * @throws RuntimeException Will be thrown if initialization fails
     */
    public DDAServiceImpl(RuntimeProperties properties, TAFJServiceHandler serviceHandler)
            throws RuntimeException {
        setRuntimeProperties(properties);
        setServiceHandler(serviceHandler);
        initialise();
    }

    /**
     * Internal reinitialization method for non multi-tenant environment
     */
    private void reInitialise() {
        // Reinitialisation only happens after a failure set the flag, and never in a multi-tenant
        // setup, where initialisation is done per tenant.
        if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
            initialise();
        }
    }

    /**
     * Internal initialization method; the service handler is only initialised in a non
     * multi-tenant environment
     */
    protected void initialise() {
        // A runtime is bound to the external session when one was supplied; otherwise the
        // factory's default runtime is used.
        TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
                : TAFJRuntimeFactory.getTAFJRuntime(session);
        // In a multi-tenant environment the service handler is not initialised here, and the
        // runtime is stored directly.
        if (!TAFJConfigurationFactory.isMultitenant()) {
            if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
                logMessage(Level.SEVERE, "Failed to initialse DDAService");
                // On handler initialisation failure the new runtime is cleaned up and never
                // stored. reInitialise stays true, so a later call retries initialisation.
                cleanup(runtime);
                reInitialise = true;
                throw new RuntimeException("Failed to initialse DDAService, see logs for details");
            }
            reInitialise = false;
            setRuntime(runtime);
        }
        else {
            logMessage(Level.INFO,
                "Multi-Tenant environment detected, initialisation would be done per TenantId");
            setRuntime(runtime);
        }
    }

    /**
     * DDAService constructor for an already created TAFJRuntime. The service handler is only
     * initialised in a non multi-tenant environment.
     * 
     * @param runtime TAFJRuntime required for making the underlying service calls
     * @param serviceHandler The Service Handler for application call back
     * @throws RuntimeException Will be thrown if initialization fails
     */
    public DDAServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
        // No runtime properties are set by this constructor, so the handler is initialised with
        // whatever getRuntimeProperties returns for an instance built this way.
        setServiceHandler(serviceHandler);
        if (!TAFJConfigurationFactory.isMultitenant()) {
            if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
                logMessage(Level.SEVERE, "Failed to initialse IntegrationService");
                reInitialise = true;
                throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
            }
            reInitialise = false;
            setRuntime(runtime);
        }
        else {
            setRuntime(runtime);
        }
    }

    @Override
    public String getMetaData() {

        jVarClient jVarServiceMetaData = jVarClientFactory.get();
        ResponseDetails responseDetails = new ResponseDetails();
        TAFJRuntime runtime = getRuntime(responseDetails);

        runtime.callJBC("DDAService.getMetaData", new Object[] { jVarServiceMetaData });

        // On a runtime lookup failure, the error text is written into the first field of the
        // metadata result, so callers receive it in place of metadata.
        if ("FAILURE".equals(responseDetails.getReturnCode())) {
            jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
        }
        return jVarServiceMetaData.toString();
    }

    @Override
    public HealthCheckResponse healthCheck() {
        ResponseDetails responseDetails = new ResponseDetails();
        TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
        // If no runtime can be obtained, a FAILURE health check is built locally instead of
        // delegating to the runtime.
        if ("FAILURE".equals(responseDetails.getReturnCode())) {
            HealthCheckDetails details = new HealthCheckDetails.Builder()
                    .status(HealthCheckStatus.FAILURE)
                    .testName(
                            "Retrieved runtime for health check, error=" + responseDetails.toString())
                    .build();
            HealthCheck healthCheck = new HealthCheck.Builder()
                    .setHealthcheckResource("TODO:// {Update Component Name} Java API").build();
            healthCheck.addHealthCheckDetails(details);

            HealthCheckResponse response = new HealthCheckResponse();
            response.addHealthCheck(healthCheck);
            return response;
        }

        return localRuntime.healthCheck();
    }

    @Override
    public void getFullAccountInfo(final AccountInfo inAccountInfo,
            final OutAccountInfo outAccountInfo, final ResponseDetails responseDetails) {
        // A fresh UUID per request tags every error and warning added to responseDetails during
        // this call.
        String uUId = UUID.randomUUID().toString();
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try {
            // Re-initialize when a previous failure requested it
            reInitialise();

            // Convert Java Object to jVarClient interface
            AccountInfoConverter inAccountInfoConverterObj = new AccountInfoConverter();
            jVarClient jVarClientInAccountInfo = inAccountInfoConverterObj.toJVarClient(inAccountInfo);
            OutAccountInfoConverter outAccountInfoConverterObj = new OutAccountInfoConverter();
            jVarClient jVarClientOutAccountInfo = outAccountInfoConverterObj.toJVarClient(outAccountInfo);

            jVarClient jVarResponseDetails = jVarClientFactory.get();
            // Once this flag is set, a later InvalidNestLevelException is reported as an output
            // conversion failure instead of an input one.
            requestCheck = true;

			loadUserSMS(responseDetails);

			// The early return still passes through the finally block, so operationFinalise runs
			// even though no subroutine was called.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
                // The request UUID is stored on the first response entry so the log line can be
                // matched to the caller's response.
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl" + "." + "getFullAccountInfo"
                    + " with params : " + jVarClientInAccountInfo.toString() + ","
                    + jVarClientOutAccountInfo.toString() + "," + jVarResponseDetails.toString());

            // Calling Subroutine
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl" + "." + "getFullAccountInfo",
                new Object[] { jVarClientInAccountInfo, jVarClientOutAccountInfo, jVarResponseDetails });

            logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl" + "." + "getFullAccountInfo"
                    + " with params : " + jVarClientInAccountInfo.toString() + ","
                    + jVarClientOutAccountInfo.toString() + "," + jVarResponseDetails.toString());

			// The user is signed off before the outputs are converted. A conversion failure after
			// this point is therefore caught with the user already signed off.
			signOffUser(responseDetails);
			
            // Converting jVarClient interface outputs to Java Object
            outAccountInfoConverterObj.fromJVarClient(outAccountInfo, jVarClientOutAccountInfo);

            // Converting jVarClient interface response details to Java Object
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        }
        catch (InvalidNestLevelException e) {
            String parameterFailed = "";
            String code = "";

            // Input conversion happens before requestCheck is set, so an exception at that stage
            // maps to EB-INVALID.REQUEST. Later conversion of the subroutine's output maps to
            // EB-INVALID.RESPONSE.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed
                    + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();

            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText,
                uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch (Exception ex) {
            String responseDetailsResponseText = "";
            shouldCleanup = true;
            

            if (ex instanceof SessionExpirationException) {

                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
            }

            else if (ex instanceof SessionLogoffException) {

                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            }
            else if (ex instanceof SessionKilledException) {
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    // A SessionKilledException triggers one retry: retryAttempt caps the recursion
                    // at a single nested call, and the nested call's own failure reports the error
                    // instead of retrying again. shouldCleanup is cleared because the nested call
                    // runs its own finally block and cleanup.
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getFullAccountInfo(inAccountInfo, outAccountInfo, responseDetails);
                    shouldCleanup = false;
                    // retryAttempt is an instance field, so concurrent calls on the same instance
                    // share this retry budget.
                    retryAttempt = 0;
                } else {
	                responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
	                        + ex.getMessage();
	                responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
	                    responseDetailsResponseText, uUId));
            	}
            }
            else if (ex instanceof StopRuntimeException) {

                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            }
            else if (ex instanceof DatabaseRuntimeException) {

                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            }
            else if (ex instanceof LockManagerException) {
                // A LockManagerException gets the same single retry as a killed session: cleanup,
                // set reInitialise, reset the response details and recurse once. retryAttempt is
                // reset to 0 afterwards so the next request may retry again.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getFullAccountInfo(inAccountInfo, outAccountInfo, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
	                responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
	                        + ex.getMessage();
	                responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
	                    responseDetailsResponseText, uUId));
            	}
            }
            else if (ex instanceof StatementRuntimeException) {

                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                    responseDetailsResponseText, uUId));
            }

            else if (ex instanceof BasicException) {

                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {

                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof MissingSubroutineRuntimeException) {

                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Unrecognised exceptions are reported without cleaning up or reinitialising the
                // session, unlike the TAFJ-specific cases above.
                shouldCleanup = false;
                }

            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // The operation finaliser runs on every exit path, including the early returns after a
            // failed user load or operation initialisation, and on failures after the retry
            // branch. A finaliser failure is only added as a warning and never replaces an error
            // already recorded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
                    "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Setting reInitialise here makes the next call rebuild the runtime through
            // reInitialise() before using it, after the current session has been cleaned up.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    // Cleanup failures are logged and swallowed so the response details already
                    // built are still returned to the caller.
                    cleanup();
                }
                catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
