package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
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
import com.fendenor.tafj.common.jSession;
import com.fendenor.tafj.configuration.TAFJConfigurationFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
    private static final Logger logger = Logger.getLogger(ResourceProviderServiceImpl.class.getName());
    private UserContextCallBack userContextCallBack;
    private TAFJServiceHandler serviceHandler;
    private RuntimeProperties runtimeProperties;
    private TAFJRuntime runtime;
    private boolean reInitialise = false;
    private jSession session = null;
    private int retryAttempt = 0;

    @Override
    public void getVerifyAllowed(Identifier resourceName, Identifier allowVerify, ResponseDetails responseDetails) {
        // One id per call. It is attached to every error and warning added here, so a response can
        // be matched with its log entries.
        String uUId = UUID.randomUUID().toString();

        jVarClient jVarClientResourceName, jVarClientAllowVerify;

        boolean requestCheck = false;
        boolean shouldCleanup = false;
        try {

            // Using client API to call JBC code
            reInitialise();

            // Converting the operation parameters from API version to client
            // version of the jVar classes.
            IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
            jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
            IdentifierConverter allowVerifyConverterObj = new IdentifierConverter();
            jVarClientAllowVerify = allowVerifyConverterObj.toJVarClient(allowVerify);
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;
            // Load user context into session
            loadUserSMS(responseDetails);
            // A user context load that fails ends the call before the JBC routine runs. This line
            // assumes a FAILURE response already holds at least one entry.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // Calling JBC operation initialiser
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(
                    Level.FINE,
                    "Calling T24 subroutine T24ResourceProviderServiceImpl.getVerifyAllowed with params : "
                            + jVarClientResourceName.toString() + "," + jVarClientAllowVerify.toString() + ","
                            + jVarResponseDetails.toString());

            // Calling JBC code for the getVerifyAllowed
            getRuntime(responseDetails).callJBC("T24ResourceProviderServiceImpl.getVerifyAllowed",
                    new Object[] { jVarClientResourceName, jVarClientAllowVerify, jVarResponseDetails });
            logMessage(
                    Level.FINE,
                    "Returned from T24ResourceProviderServiceImpl.getVerifyAllowed with params : "
                            + jVarClientResourceName.toString() + "," + jVarClientAllowVerify.toString() + ","
                            + jVarResponseDetails.toString());

            // Sign off user, clean the session
            signOffUser(responseDetails);

            // convert JBC response back to requested return types
            resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
            allowVerifyConverterObj.fromJVarClient(allowVerify, jVarClientAllowVerify);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

        } catch (InvalidNestLevelException e) {
            // Convert this into ResponseDetails
            String parameterFailed, code;
            // requestCheck becomes true only after both input parameters are converted. A nesting
            // failure before that is reported as a bad request, and one after it as a bad
            // response.
            if (!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            } else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }
            String responseDetailsResponseText = "Failed to convert '" + parameterFailed
                    + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseDetailsResponseText = "";
            // Every TAFJ runtime exception below throws away the session. Only the final else
            // branch turns this off again.
            shouldCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException) {
                // retry once before reporting the failure
                if (retryAttempt < 1) {
                    cleanup(); // Clean up the re-initialise the environment
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Retry once by calling this method again with the same arguments.
                    // retryAttempt stops a second recursion, and reset() clears the errors from
                    // the failed attempt so the caller sees only the outcome of the retry.
                    this.getVerifyAllowed(resourceName, allowVerify, responseDetails);
                    // The nested call runs its own finally block and cleans up on its own failure,
                    // so this outer call must not clean up the runtime a second time.
                    shouldCleanup = false;
                    // Put the counter back to zero so the next request can also get one retry.
                    // This only runs after the nested call has returned, so the nested call still
                    // sees 1 and does not retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                if (retryAttempt < 1) {
                    cleanup(); // Clean up the re-initialise the environment
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // Same single retry as for SessionKilledException: clean up, mark for
                    // re-initialisation, reset the response and call again. At most one extra
                    // attempt is made per request.
                    this.getVerifyAllowed(resourceName, allowVerify, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
                            + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
                            responseDetailsResponseText, uUId));
                }

            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
                        + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));
            }

            else {
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
                        + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
                        + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
                        + this.getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
                        responseDetailsResponseText, uUId));

                // other Java exceptions do not clean up the runtime
                shouldCleanup = false;
            }
            // When cleanup happens, the exception goes into the log with its stack trace.
            // Otherwise the stack trace is already in the response text.
            if (shouldCleanup) {

                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }

        } finally {
            // This runs on every path, including the early returns after a failed user context
            // load or a failed operation initialise. A failing finaliser is only added as a
            // warning and does not change the return code.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {

                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
                        responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup) {
                // Mark the runtime so it is initialised again before the next call. If cleanup
                // itself fails, that is only logged, so an exception from the finally block never
                // replaces the reported error.
                reInitialise = true;
                // clean the TAFJ runtime
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

    @Override
    public void setUserContextCallBack(UserContextCallBack userContextCallBack) {

        this.userContextCallBack = userContextCallBack;
    }

    @Override
    public UserContextCallBack getUserContextCallBack() {

        return userContextCallBack;
    }

    @Override
    public void setServiceHandler(TAFJServiceHandler serviceHandler) {
        // A null handler is swapped for the default handler, so getServiceHandler never returns
        // null once this setter has run.
        if (serviceHandler == null) {
            logMessage(Level.WARNING,
                    "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
            this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
        } else {
            this.serviceHandler = serviceHandler;
        }
    }

    @Override
    public TAFJServiceHandler getServiceHandler() {

        return this.serviceHandler;
    }

    private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
        if (runtimeProperties == null || runtimeProperties.size() == 0) {

            logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");

        }
        // Null is replaced with an empty property set. An empty set is only warned about and is
        // still used.
        this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
    }

    private RuntimeProperties getRuntimeProperties() {

        return this.runtimeProperties;
    }

    /**
     * Skipped if an earlier step, such as getRuntime, already set FAILURE. This stops the user
     * context being loaded into a runtime that failed.
     */
    private void loadUserSMS(ResponseDetails responseDetails) {
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode())) {
            getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
        }
    }

    /**
     * Skipped after an earlier failure, so no user context is cleared on a runtime that never had
     * one loaded.
     */
    private void signOffUser(ResponseDetails responseDetails) {
        TAFJRuntime runtime = getRuntime(responseDetails);
        if (!"FAILURE".equals(responseDetails.getReturnCode())) {
            getServiceHandler().clearUserContext(runtime, responseDetails);
        }
    }

    protected void setRuntime(TAFJRuntime runtime) {

        this.runtime = runtime;
    }

    /**
     * In multi-tenant mode the tenant is initialised on first use. A missing tenant context or a
     * failed initialisation only adds an error to responseDetails, and the shared runtime is still
     * returned. Callers must check the return code.
     */
    private TAFJRuntime getRuntime(ResponseDetails responseDetails) {

        if (TAFJConfigurationFactory.isMultitenant()) {
            ServiceTenantContext srvTenantContext = getServiceTenantContext();
            try {
                if (srvTenantContext != null) {

                    if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
                        initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
                    }
                } else {
                    responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));

                }

            } catch (Exception e) {
                responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",
                        "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
                logMessage(Level.SEVERE, responseDetails.toString(), e);

            }
        }
        return runtime;
    }

    /**
     * If initialisation fails, the runtime is finalised and an error is added, but it is still
     * stored as the current runtime.
     */
    private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext,
            ResponseDetails responseDetails) {

        logMessage(Level.INFO,
                "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime ["
                        + runtime.toString() + "]");
        if (!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {

            String errorMessage = "Failed to initialse ResourceProviderService, see logs for error details";
            logMessage(Level.SEVERE, errorMessage);
            cleanup(runtime);
            responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
        }
        setRuntime(runtime);

    }

    /**
     * Unlike getRuntime, this sets the tenant id directly on the runtime. With no tenant context
     * it sets the id to null instead of adding an error.
     */
    private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {

        if (TAFJConfigurationFactory.isMultitenant()) {
            ServiceTenantContext srvTenantContext = getServiceTenantContext();
            try {
                if (srvTenantContext != null) {
                    if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
                        runtime.init(srvTenantContext.getTenantId());
                    }
                    runtime.setTenantId(srvTenantContext.getTenantId());
                } else {
                    runtime.setTenantId(null);
                }

            } catch (Exception e) {
                responseDetails
                        .addError(new Response(
                                "EB-TAFJ.RUNTIME.EXCEPTION",
                                "FATAL_ERROR",
                                "Unable to retrieve platform runtime in multi-tenant environment",
                                e.getMessage()));
                logMessage(Level.SEVERE, responseDetails.toString(), e);

            }
        }
        return runtime;
    }

    private void setSession(jSession session) {

        this.session = session;
    }

    private jSession getSession() {

        return this.session;
    }

    /**
     * Finalises the runtime that was passed in and then the stored one. cleanup() passes the
     * stored runtime, so in that case it is finalised twice. reInitialise is set in either case.
     */
    private void cleanup(TAFJRuntime runtime) {
        if (!getServiceHandler().finalise(runtime)) {

            logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
        }
        reInitialise = true;
        if (!getServiceHandler().finalise(this.runtime)) {

            logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
        }
    }

    @Override
    public void cleanup() {
        logger.log(Level.FINE, "Performing clean up");
        cleanup(this.runtime);
    }

    @Override
    public void tidyUp() throws Exception {
        // Does nothing if no runtime was ever set. Otherwise locks are released before the
        // connection is closed.
        if (this.runtime != null) {
            logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");

            runtime.releaseLocking();
            runtime.closeConnection();
            logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");
        }
    }

    private void logMessage(Level level, String message) {
        logger.log(level, message);
    }

    private void logMessage(Level level, String message, Exception ex) {
        logger.log(level, message, ex);
    }

    /**
     * Captures the full stack trace, including causes, as text so it can be placed in the response
     * message.
     */
    private String getStakeTraceAsString(Throwable t) {
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Returns null if there is no callback or no user data. In multi-tenant mode, getRuntime then
     * reports NULL_CONTEXT.
     */
    private ServiceTenantContext getServiceTenantContext() {
        if (getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null)
            return getUserContextCallBack().getUserData().getServiceTenantContext();
        else
            return null;
    }

}
