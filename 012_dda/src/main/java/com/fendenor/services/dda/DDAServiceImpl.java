/*
 * Puts a Java API in front of subroutines that run inside a TAFJRuntime. Each operation converts
 * its Java arguments into jVarClient values, through a converter per type or JVarClientUtils for
 * plain strings. It then loads a user context, calls a named T24DDAServiceImpl subroutine and
 * signs the user off. Last, it copies the jVars that the subroutine changed in place back into the
 * caller's objects. Failures are not thrown to the caller. They are written into the caller's
 * ResponseDetails as errors or warnings, each tagged with a UUID made for that call. The runtime,
 * the reInitialise flag and the retryAttempt counter are fields shared by all operations, so a
 * failure in one call marks the runtime to be rebuilt at the start of the next. In a multi-tenant
 * configuration the handler is not started by the constructors; getRuntime starts it lazily for
 * each tenant as the tenant first appears.
 */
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
import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.services.dda.data.InAccountDetails;
import com.fendenor.services.dda.data.converter.AccountDetailsConverter;
import com.fendenor.services.dda.data.converter.InAccountDetailsConverter;
import com.fendenor.services.dda.data.AccountStatusType;
import com.fendenor.services.dda.data.converter.AccountStatusTypeConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.services.dda.data.RestrictionDetails;
import com.fendenor.services.dda.data.TransactionDetails;
import com.fendenor.services.dda.data.converter.RestrictionDetailsConverter;
import com.fendenor.services.dda.data.converter.TransactionDetailsConverter;
import com.fendenor.services.dda.data.BankAccount;
import com.fendenor.services.dda.data.converter.BankAccountConverter;
import com.fendenor.services.dda.data.LockDetails;
import com.fendenor.services.dda.data.LockEventResponse;
import com.fendenor.services.dda.data.converter.LockDetailsConverter;
import com.fendenor.services.dda.data.converter.LockEventResponseConverter;
import com.fendenor.services.dda.data.AuthorisationInfo;
import com.fendenor.services.dda.data.AuthoriseAccount;
import com.fendenor.services.dda.data.CreateManual;
import com.fendenor.services.dda.data.converter.AuthorisationInfoConverter;
import com.fendenor.services.dda.data.converter.AuthoriseAccountConverter;
import com.fendenor.services.dda.data.converter.CreateManualConverter;
import com.fendenor.services.dda.data.LockInfo;
import com.fendenor.services.dda.data.converter.LockInfoConverter;
import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.converter.ErrorResponseConverter;
import com.fendenor.services.dda.data.ManualRequest;
import com.fendenor.services.dda.data.converter.ManualRequestConverter;
import com.fendenor.services.dda.data.UpdateManual;
import com.fendenor.services.dda.data.converter.UpdateManualConverter;
import com.fendenor.services.dda.data.UpdateReserve;
import com.fendenor.services.dda.data.converter.UpdateReserveConverter;
import com.fendenor.services.dda.data.FundDetails;
import com.fendenor.services.dda.data.FundsAvailable;
import com.fendenor.services.dda.data.converter.FundDetailsConverter;
import com.fendenor.services.dda.data.converter.FundsAvailableConverter;
import com.fendenor.services.dda.data.AccountingEntries;
import com.fendenor.services.dda.data.EventEntry;
import com.fendenor.services.dda.data.PostingInfo;
import com.fendenor.services.dda.data.StmtLineDDA;
import com.fendenor.services.dda.data.converter.AccountingEntriesConverter;
import com.fendenor.services.dda.data.converter.EventEntryConverter;
import com.fendenor.services.dda.data.converter.PostingInfoConverter;
import com.fendenor.services.dda.data.converter.StmtLineDDAConverter;
import java.util.List;
import com.fendenor.services.dda.data.IAccount;
import com.fendenor.services.dda.data.OAccountDet;
import com.fendenor.services.dda.data.converter.IAccountConverter;
import com.fendenor.services.dda.data.converter.OAccountDetConverter;
import com.fendenor.soa.services.data.ServiceTenantContext;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * DDAService Java API which delegates its operations to the T24DDAServiceImpl subroutines
 * through a TAFJRuntime.
 */
public class DDAServiceImpl implements DDAServiceAPI {

    /**
     * Shared by all instances. Every message goes through the two logMessage overloads, except the
     * FINE line written directly in cleanup().
     */
    private static final Logger logger = Logger.getLogger(DDAServiceImpl.class.getName());

    /**
     * Source of the user data passed to loadUserContext, and of the ServiceTenantContext read by
     * getServiceTenantContext. While it is null, no tenant context can be found.
     */
    private UserContextCallBack userContextCallBack;

    /**
     * Receives every lifecycle callback: initialise, operationInitialise, loadUserContext,
     * clearUserContext, operationFinalise and finalise. setServiceHandler never stores null here.
     */
    private TAFJServiceHandler serviceHandler;

    /**
     * Passed to each initialise and operationInitialise call. It is assigned only through
     * setRuntimeProperties, which the three constructors taking RuntimeProperties call.
     */
    private RuntimeProperties runtimeProperties;

    /**
     * The single runtime used by every operation. getRuntime and getRuntimeForHealthCheck return
     * this field in every case, and only setRuntime assigns it.
     */
    private TAFJRuntime runtime;

    /**
     * Set to true by every cleanup, by a failed initialise and before each retry. reInitialise()
     * reads it at the start of each operation and rebuilds the runtime, and a successful
     * initialise sets it back to false. In multi-tenant mode it has no effect.
     */
    private boolean reInitialise = false;

    /**
     * Optional external session. When it is non-null, initialise asks TAFJRuntimeFactory for a
     * runtime bound to it; otherwise it asks for the default runtime.
     */
    private jSession session = null;

    /**
     * Counts retries of the current operation. A SessionKilledException or LockManagerException is
     * retried only while this is below 1, and it goes back to 0 after the retried call returns, so
     * one top-level call gets at most one retry.
     */
    private int retryAttempt = 0;

    /**
     * DDAService constructor
     * 
     * @param properties The properties used for creating the TAFJRuntime
     * @throws RuntimeException Will be thrown if initialization fails
     */
    public DDAServiceImpl(RuntimeProperties properties) throws RuntimeException {
        // The properties must be stored before initialise, because initialise hands them to the
        // handler. If the handler refuses the runtime, the RuntimeException leaves the constructor
        // and no instance is created.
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
        // The session is stored before initialise so that the runtime is built around this session
        // rather than the default one.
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
        // setServiceHandler replaces a null handler with TAFJDefaultServiceHandlerImpl, so
        // initialise always has a handler to call.
        setRuntimeProperties(properties);
        setServiceHandler(serviceHandler);
        initialise();
    }

    /**
     * Internal reinitialization method for non multi-tenant environment
     */
    private void reInitialise() {
        // Does nothing unless an earlier cleanup or failure set the flag, and does nothing in
        // multi-tenant mode. If the rebuild fails, initialise throws a plain RuntimeException.
        // That exception matches none of the TAFJ types in the callers' catch ladders, so it lands
        // in their final branch, where no cleanup is done.
        if (!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
            initialise();
        }
    }

    /**
     * Internal initialization method; the service handler is only initialised in a non
     * multi-tenant environment
     */
    protected void initialise() {
        // A local runtime shadows the field and is stored only after the handler accepts it. A
        // failed start therefore never replaces the runtime held in the field.
        TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
                : TAFJRuntimeFactory.getTAFJRuntime(session);
        // Single-tenant mode starts the handler once, here. Multi-tenant mode leaves that to
        // initiliaseMultiTenant, once for each tenant.
        if (!TAFJConfigurationFactory.isMultitenant()) {
            // When the handler returns false, the new runtime is finalised and the flag is set
            // before the exception is thrown. The next operation on an existing instance then
            // tries the whole start again through reInitialise().
            if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
                logMessage(Level.SEVERE, "Failed to initialse DDAService");
                cleanup(runtime);
                reInitialise = true;
                throw new RuntimeException("Failed to initialse DDAService, see logs for details");
            }
            // Setting the flag to false here stops later operations from rebuilding a runtime that
            // has just started successfully.
            reInitialise = false;
            setRuntime(runtime);
        }
        else {
            // The runtime is stored without starting the handler. The tenant-aware initialise runs
            // later, from getRuntime, once a tenant context is known.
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
        // Starts the handler on the supplied runtime directly instead of calling initialise(). No
        // runtime properties are set first, so the handler receives whatever
        // getRuntimeProperties() holds at that moment.
        setServiceHandler(serviceHandler);
        if (!TAFJConfigurationFactory.isMultitenant()) {
            // If the handler refuses, the flag is set and construction ends with a
            // RuntimeException. The supplied runtime is not finalised here.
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

    /**
     * Returns the string written by the DDAService.getMetaData subroutine into an empty jVar
     * passed to it. No user context is loaded and no handler callbacks run. If getRuntime has
     * recorded FAILURE, the text of the ResponseDetails is written at position 1,1,1 of that jVar
     * instead, so the caller receives an error description in place of metadata.
     */
    @Override
    public String getMetaData() {

        jVarClient jVarServiceMetaData = jVarClientFactory.get();
        ResponseDetails responseDetails = new ResponseDetails();
        TAFJRuntime runtime = getRuntime(responseDetails);


        // getRuntime can add responses only in multi-tenant mode, so in single-tenant mode this
        // method always calls the subroutine.
        if ("FAILURE".equals(responseDetails.getReturnCode())) {
            jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
        } else {
            runtime.callJBC("DDAService.getMetaData", new Object[] { jVarServiceMetaData });
        }
        return jVarServiceMetaData.toString();
    }

    /**
     * Uses getRuntimeForHealthCheck instead of getRuntime, so a tenant is started with
     * runtime.init and setTenantId, without going through the service handler.
     */
    @Override
    public HealthCheckResponse healthCheck() {
        ResponseDetails responseDetails = new ResponseDetails();
        TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
        // If tenant setup fails, the method returns a response holding one FAILURE detail that
        // carries the recorded error text, instead of asking the runtime for its own check.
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

        // If the caller had no tenant context in multi-tenant mode, the runtime's tenant id was
        // set to null just before this call.
        return localRuntime.healthCheck();
    }

    /**
     * Calls T24DDAServiceImpl.getFullAccountInfo. outAccountInfo is both sent to the subroutine
     * and overwritten from the jVar the subroutine changes. The remaining operations in the class
     * share this structure: convert, sign in, initialise, call, sign off, convert back, then
     * finalise in the finally block.
     */
    @Override
    public void getFullAccountInfo(final AccountInfo inAccountInfo,
            final OutAccountInfo outAccountInfo, final ResponseDetails responseDetails) {
        // One id per invocation. A retry re-enters the method and makes a new id, so responses
        // from the retried attempt carry a different id from this frame's.
        String uUId = UUID.randomUUID().toString();
        // Set only in the generic exception branch. When it is true, the finally block marks the
        // runtime to be rebuilt and finalises it.
        boolean shouldCleanup = false;
        // Stays false while the request jVars are being built. An InvalidNestLevelException raised
        // before it becomes true is reported as an input failure, and one raised after as an
        // output failure.
        boolean requestCheck = false;
        try {
            // Re-initialize when a previous failure requested it
            reInitialise();

            // Convert Java Object to jVarClient interface
            AccountInfoConverter inAccountInfoConverterObj = new AccountInfoConverter();
            jVarClient jVarClientInAccountInfo = inAccountInfoConverterObj.toJVarClient(inAccountInfo);
            OutAccountInfoConverter outAccountInfoConverterObj = new OutAccountInfoConverter();
            // The output holder is converted before requestCheck becomes true. A nesting failure
            // in outAccountInfo is therefore still reported as 'Input' with EB-INVALID.REQUEST.
            jVarClient jVarClientOutAccountInfo = outAccountInfoConverterObj.toJVarClient(outAccountInfo);

            // Empty jVar that the subroutine fills with its own response details. It is copied
            // into responseDetails at the end.
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            requestCheck = true;

			// Must run before operationInitialise. It resolves the runtime, which in multi-tenant
			// mode may start the tenant or record a failure, and only then loads the user context.
			loadUserSMS(responseDetails);

			// A FAILURE here comes from getRuntime or loadUserContext, and the first recorded
			// response is tagged with this call's id. The return still runs the finally block, so
			// operationFinalise is called although operationInitialise never ran.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            
            // Every getRuntime call repeats the multi-tenant checks, so this call and the later
            // ones can each add responses. In single-tenant mode it just returns the field.
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                getRuntimeProperties())) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // The jVar contents are logged at FINE before and after the call. Comparing the two
            // lines shows what the subroutine changed in place.
            logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl" + "." + "getFullAccountInfo"
                    + " with params : " + jVarClientInAccountInfo.toString() + ","
                    + jVarClientOutAccountInfo.toString() + "," + jVarResponseDetails.toString());

            // Calling Subroutine
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl" + "." + "getFullAccountInfo",
                new Object[] { jVarClientInAccountInfo, jVarClientOutAccountInfo, jVarResponseDetails });

            // The subroutine writes into the jVars passed to it. The same objects are read back
            // below.
            logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl" + "." + "getFullAccountInfo"
                    + " with params : " + jVarClientInAccountInfo.toString() + ","
                    + jVarClientOutAccountInfo.toString() + "," + jVarResponseDetails.toString());

			// Sign-off runs before the outputs are read back. A FAILURE recorded during sign-off
			// does not stop the two conversions that follow. If callJBC throws, sign-off never
			// happens, and the exception path finalises the runtime instead.
			signOffUser(responseDetails);
			
            // Converting jVarClient interface outputs to Java Object
            outAccountInfoConverterObj.fromJVarClient(outAccountInfo, jVarClientOutAccountInfo);

            // Converting jVarClient interface response details to Java Object
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The subroutine's own outcome is copied into responseDetails last, after the output
            // object has been filled.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        }
        catch (InvalidNestLevelException e) {
            // Example: a nesting error while converting inAccountInfo leaves requestCheck false
            // and gives EB-INVALID.REQUEST with 'Input'. The same error from fromJVarClient after
            // the call gives EB-INVALID.RESPONSE with 'Output'. Neither case sets shouldCleanup,
            // so the runtime is kept.
            String parameterFailed = "";
            String code = "";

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
            // Every recognised TAFJ failure asks for cleanup by default. Only the final branch for
            // unrecognised exceptions, and a retry that has run, set it back to false.
            shouldCleanup = true;
            

            // The branches are tested from top to bottom and the first matching type decides the
            // code. The SessionExpirationException from the TAFJ common package is tested here.
            // The exception of the same simple name from the API package is matched further down,
            // under its fully qualified name.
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
                // On the first occurrence the runtime is finalised, the retry is counted, a
                // rebuild is flagged, responseDetails is reset, and the whole operation runs again
                // with the same arguments. Example: if the nested run is killed again,
                // retryAttempt is already 1 there. It records EB-SESSION.KILLED.ERROR and does its
                // own cleanup, and this frame then skips cleanup and sets the counter back to 0.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt += 1;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    getFullAccountInfo(inAccountInfo, outAccountInfo, responseDetails);
                    // The runtime was finalised before the retry, and any later cleanup belongs to
                    // the nested call's finally block. This frame therefore stops asking for
                    // another one.
                    shouldCleanup = false;
                    // Must come after the nested call returns. Setting it to 0 earlier would let
                    // the nested call retry again and recurse once more.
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
                // A lock manager failure gets the same single retry as a killed session. Every
                // other recognised failure is reported at once.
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
                // Unrecognised exceptions get the full stack trace inside the response text and no
                // cleanup, so the current runtime stays in place for the next call. This includes
                // the RuntimeException from a failed rebuild in reInitialise().
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex
                        + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause()
                        + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                    "FATAL_ERROR", responseDetailsResponseText, uUId));
                // Because this is set to false, the finally block neither sets the rebuild flag
                // nor finalises the runtime for this case.
                shouldCleanup = false;
                }

            // Only the cleanup cases pass the exception to the logger. The unrecognised case
            // already carries its trace in the response text.
            if (shouldCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally {
            // Runs on every exit path, including the early returns after a failed sign-in or
            // operationInitialise. On the retry path it runs once in the nested call and again
            // here.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
                    "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // The flag is set before finalising, so the next operation rebuilds even if cleanup
            // throws. A cleanup exception is only logged, so it cannot replace the error already
            // recorded.
            if (shouldCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                }
                catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }




	/**
	 * Retrieves account details by calling the T24 subroutine
	 * <code>T24DDAServiceImpl.getAccountDetails</code>.
	 *
	 * @param inAccountDetails
	 *		the request
	 * @param accountDetails
	 *		receives the account details returned by T24
	 * @param responseDetails
	 *		receives the outcome of the operation
	 */
	@Override
	public void getAccountDetails(InAccountDetails inAccountDetails, AccountDetails accountDetails, ResponseDetails responseDetails){

		// Follows the same sequence and error mapping as getFullAccountInfo. The three locals are
		// all the state this call owns; the runtime, the rebuild flag and the retry counter are
		// shared fields.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		// Made once per invocation and attached to every error or warning this frame adds.
		String uUId = UUID.randomUUID().toString();
		try{
			// Pre operation tasks
			reInitialise();

			// Convert input params for T24
			InAccountDetailsConverter inAccountDetailsConverterObj = new InAccountDetailsConverter();
			// Conversion runs before sign-in, so a request that fails to convert never touches the
			// user context.
			jVarClient jVarClientInAccountDetails = inAccountDetailsConverterObj.toJVarClient(inAccountDetails);

			// Convert output params for T24
			AccountDetailsConverter accountDetailsConverterObj = new AccountDetailsConverter();
			// The output holder is converted as well, so any values the caller preset in
			// accountDetails reach the subroutine.
			jVarClient jVarClientAccountDetails = accountDetailsConverterObj.toJVarClient(accountDetails);

			// Initialise the output params
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Mark the requestCheck as done
			requestCheck = true;
			// 'Load' user SMS - should always be done in the context of the service
			loadUserSMS(responseDetails);
			// The early return still passes through finally, so operationFinalise runs even here.
			if(responseDetails.getReturnCode().equals("FAILURE")){
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			// A false result records EB-OPERATION.INVOCATION.ERROR without cleanup. The runtime is
			// left as it is for the next call.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails),getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}

			logMessage(Level.FINE,"Calling T24 subroutine T24DDAServiceImpl.getAccountDetails with params : " + jVarClientInAccountDetails.toString() + "," + jVarClientAccountDetails.toString() + "," + jVarResponseDetails.toString());
			// The three jVars go to the subroutine by position, in the order request, account
			// details, response details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountDetails", new Object[]{ jVarClientInAccountDetails, jVarClientAccountDetails, jVarResponseDetails});
			// The second FINE line shows the same jVars after the subroutine has changed them.
			logMessage(Level.FINE,"Returned from T24DDAServiceImpl.getAccountDetails with params : " + jVarClientInAccountDetails.toString() + "," + jVarClientAccountDetails.toString() + "," + jVarResponseDetails.toString());

			// Sign off the user SMS
			signOffUser(responseDetails);

			// Convert output params after T24
			accountDetailsConverterObj.fromJVarClient(accountDetails, jVarClientAccountDetails);
			
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The response details are converted after accountDetails. A nesting failure in the
			// account conversion therefore means the subroutine's outcome never reaches the
			// caller.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;

			// false means the exception came while the request jVars were being built, before the
			// subroutine was reached.
			if (requestCheck == false){
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}else{
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}

			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();

			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE,responseDetails.toString());

		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// The recognised TAFJ failures below keep this true. The finally block then sets the
			// rebuild flag and finalises the shared runtime.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof SessionKilledException){
				// One retry per top-level call. With the counter at 0 the runtime is finalised and
				// the method is entered again. A second kill inside that run finds the counter at
				// 1 and is reported as EB-SESSION.KILLED.ERROR.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt ++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					//Reset responseDetails
					responseDetails.reset();
					// The nested call reports into the same responseDetails object, after it was
					// reset, so the caller sees the retried attempt's outcome.
					getAccountDetails(inAccountDetails, accountDetails, responseDetails);

					// If cleanup or the nested call throws here, this line is never reached. The
					// flag then stays true, and the finally block finalises the runtime before the
					// exception leaves the method.
					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof DatabaseRuntimeException){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof LockManagerException){
				// Lock manager failures use the same single-retry rule as killed sessions.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt ++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");

					//Reset responseDetails
					responseDetails.reset();
					getAccountDetails(inAccountDetails, accountDetails, responseDetails);

					shouldCleanup = false;
					retryAttempt = 0;
				}else{
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			}else if(ex instanceof StatementRuntimeException){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}else{
				// The full trace text goes into the response itself, so a caller can report errors
				// that fall outside the known TAFJ types.
				responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+this.getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// No cleanup for unrecognised errors: the runtime is kept and the rebuild flag is
				// left unchanged.
				shouldCleanup = false;
			}
			if(shouldCleanup){
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
			}else{
				logMessage(Level.SEVERE,responseDetails.toString());
			}
			
		} finally {
			// Post operation tasks
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// A finaliser that fails only adds a warning under
				// EB-SERVICE.CALLBACK.FINALISE.FAILED. The cleanup below still runs if it was
				// requested.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Flag first, then cleanup inside its own try, so a cleanup that throws still leaves
			// the runtime marked for rebuilding.
			if(shouldCleanup){
				reInitialise = true;
				try{
					cleanup();
				}catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}


	/**
	 * Fetches an account's status type from an account number and a company passed as plain
	 * strings. Only outStatusType and the response details are read back. The body sits in an
	 * inner try that owns the catch blocks, wrapped in an outer try that owns only the finally.
	 * This behaves like a single try-catch-finally.
	 */
	@Override
	public void getAccountTypeStatus(String accountNumber, String accountCompany, AccountStatusType outStatusType,
			ResponseDetails responseDetails) {
		// The id is attached to every response added below, including the warning from the finally
		// block.
		String uUId = UUID.randomUUID().toString();
		jVarClient jVarClientAccountNumber;
		jVarClient jVarClientAccountCompany;
		jVarClient jVarClientOutStatusType;
		jVarClient jVarResponseDetails;


		// Declared outside both try blocks so the catch branches and the finally block can each
		// write their text into this one variable.
		String responseDetailsResponseText;
		String parameterFailed = "";
		String code = "";
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		// The outer try exists only to hold the finally block. Exceptions are handled by the inner
		// try.
		try {
			// Everything that can fail sits in this inner try, so its catch blocks run before the
			// shared finally block.
			try {
				reInitialise();
				// Plain strings are wrapped directly with JVarClientUtils. Only structured types
				// need a converter.
				jVarClientAccountNumber = JVarClientUtils.getInstance().toJVar(accountNumber);
				jVarClientAccountCompany = JVarClientUtils.getInstance().toJVar(accountCompany);
				AccountStatusTypeConverter outStatusTypeConverterObj = new AccountStatusTypeConverter();
				// outStatusType is converted before requestCheck becomes true, so a nesting
				// failure on it counts as Input.
				jVarClientOutStatusType = outStatusTypeConverterObj.toJVarClient(outStatusType);
				jVarResponseDetails = jVarClientFactory.get();
				// From here on, a nesting failure is reported with EB-INVALID.RESPONSE.
				requestCheck = true;
				loadUserSMS(responseDetails);
				// A failed sign-in tags the first response with this call's id and returns. The
				// outer finally still calls operationFinalise.
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// A refused initialisation is reported without cleanup, and the method returns.
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				logMessage(Level.FINE,
						"Calling T24 subroutine T24DDAServiceImpl.getAccountTypeStatus with params : "
								+ jVarClientAccountNumber.toString() + "," + jVarClientAccountCompany.toString()
								+ "," + jVarClientOutStatusType.toString() + "," + jVarResponseDetails.toString());
				// Four positional arguments: account number, company, status holder, response
				// details.
				getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountTypeStatus",
						new Object[] { jVarClientAccountNumber, jVarClientAccountCompany, jVarClientOutStatusType, jVarResponseDetails });
				logMessage(Level.FINE,
						"Returned from T24DDAServiceImpl.getAccountTypeStatus with params : "
								+ jVarClientAccountNumber.toString() + "," + jVarClientAccountCompany.toString()
								+ "," + jVarClientOutStatusType.toString() + "," + jVarResponseDetails.toString());

				// Sign-off sees only failures recorded before the call, because the subroutine's
				// own response details are copied in two lines later.
				signOffUser(responseDetails);
				// The status holder is refreshed in place from the jVar the subroutine changed.
				outStatusTypeConverterObj.fromJVarClient(outStatusType, jVarClientOutStatusType);
				ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
				// The subroutine's response details are copied last.
				responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			} catch (InvalidNestLevelException e) {
				// Example: a nesting failure in the status conversion before the flag is set gives
				// 'Input' and EB-INVALID.REQUEST.
				if (!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}
				responseDetailsResponseText = "Failed to convert '" + parameterFailed
						+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			} catch (Exception ex) {
				responseDetailsResponseText = "";
				// Each recognised branch below keeps this true, so the outer finally finalises the
				// runtime.
				shouldCleanup = true;

				// The parentheses around ex change nothing. The branch order is the same as in the
				// other operations.
				if ((ex) instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof SessionKilledException) {
					// First kill of this call: clean up, count the retry, flag a rebuild and
					// re-enter. The counter is shared with any other operation running on this
					// instance at the same time.
					if (retryAttempt < 1) {
						cleanup();
						// re-try once
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						// The retry passes the same strings and wraps them again into fresh jVars.
						getAccountTypeStatus(accountNumber, accountCompany, outStatusType, responseDetails);
						shouldCleanup = false;
						// Back to 0 so that the next top-level call can retry once again.
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if ((ex) instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof LockManagerException) {
					// Lock manager errors get the same single retry.
					if (retryAttempt < 1) {
						cleanup();
						// re-try once
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
						responseDetails.reset();
						getAccountTypeStatus(accountNumber, accountCompany, outStatusType, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					}
				} else if ((ex) instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else if ((ex) instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if ((ex) instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				} else {
					// The text gathers the exception, its class, cause, messages and full stack
					// trace.
					responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : "
							+ ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage()
							+ " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : "
							+ getStakeTraceAsString(ex);
					responseDetails.addError(
							new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
					// Unrecognised errors leave the runtime in place.
					shouldCleanup = false;
				}
				// A braceless if/else: exactly one log call belongs to each branch.
				if (shouldCleanup)
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				else
					logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Runs after both the success path and every catch. A false result adds a warning and
			// never throws.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";

				responseDetails.addWarning(
						new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only requested by the recognised TAFJ failures. The flag is set before the attempt
			// so a failing cleanup still forces a rebuild.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


	// Service Specific Variables


	/**
	 * {@inheritDoc}
	 * @see com.fendenor.services.dda.DDAServiceAPI#getAccountRestrict(com.fendenor.services.dda.data.TransactionDetails, java.lang.String, com.fendenor.services.dda.data.RestrictionDetails, com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void getAccountRestrict
	(
			TransactionDetails transactionInfo ,
			java.lang.String accountCompany ,
			RestrictionDetails accountRestrict ,
			ResponseDetails responseDetails
	)
	{


		// Reads restriction details for a transaction. accountCompany is sent as a plain string,
		// and accountRestrict is both sent and refreshed. Both catch blocks end in explicit
		// returns; the finally block still runs after them.
		String _UUId = UUID.randomUUID().toString();
		// Plays the same role as shouldCleanup in the other operations. It is true only after a
		// recognised TAFJ failure.
		boolean cleanupNeeded = false;
		// Marks the end of request conversion. A nesting failure after this point is reported as a
		// response failure.
		boolean requestDataConversion = false;

		jVarClient jVarRequestDataTransaction;
		jVarClient jVarRequestDataAccountId;
		jVarClient jVarRequestDataRestricts;

		jVarClient jVarResponseData;

		try
		{
			// Rebuilds the runtime first when an earlier failure flagged it, in single-tenant mode
			// only.
			reInitialise();
			// Step 1 : Prepare Request data
			TransactionDetailsConverter toJVarTransaction = new TransactionDetailsConverter();
			jVarRequestDataTransaction = 
					toJVarTransaction.toJVarClient(transactionInfo);
			// jVarRequestDataAccountId holds the wrapped accountCompany string.
			jVarRequestDataAccountId = JVarClientUtils.getInstance().toJVar(accountCompany);
			RestrictionDetailsConverter toJVarRestricts = new RestrictionDetailsConverter();
			// The restriction holder is converted before the flag changes, so a nesting failure
			// here is reported as an input failure.
			jVarRequestDataRestricts = 
					toJVarRestricts.toJVarClient(accountRestrict);
			// Step 2 : Prepare response data
			jVarResponseData = jVarClientFactory.get();
			// Set only after all three request jVars and the empty response jVar exist.
			requestDataConversion = true;

			// Step 3 : Loading User's SMS 
			loadUserSMS(responseDetails);
			// A failed sign-in ends the call early. The finally block still runs
			// operationFinalise.
			if(responseDetails.getReturnCode().equals("FAILURE"))
			{
				// We need to return a unique ID to the consumer so that
				// they can map the exception to our server.
				// so assign the unique identifier
				responseDetails.getResponses()[0].setResponseInfo(_UUId);
				// log the error in the server
				logMessage(Level.SEVERE, responseDetails.toString());
				// Returning here skips the handler initialisation and the subroutine call, but not
				// the finally block.
				return;
			}
			// Step 4 : Initialise TAFJ service handler instance
			if(! getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
			{
				// Reported with no cleanup, so the runtime stays in use.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed", _UUId));
				logMessage(Level.SEVERE,responseDetails.toString());
				return;
			}
			// Step 5 : Invoke T24 subroutine call
			logMessage(Level.FINE,"Calling T24 subroutine T24DDAServiceImpl.getAccountRestrict with params : " + jVarRequestDataTransaction.toString()+","+jVarRequestDataAccountId.toString()+","+jVarRequestDataRestricts.toString()+","+ jVarResponseData.toString());
			// accountRestrict's jVar is the third positional argument. The subroutine's changes to
			// it are read back after sign-off.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountRestrict", new Object[] {jVarRequestDataTransaction,jVarRequestDataAccountId,jVarRequestDataRestricts, jVarResponseData});
			logMessage(Level.FINE,"Returned from T24DDAServiceImpl.getAccountRestrict with params : " + jVarRequestDataTransaction.toString()+","+jVarRequestDataAccountId.toString()+","+jVarRequestDataRestricts.toString()+","+ jVarResponseData.toString());
			// Step 6 : Signing off the user
			signOffUser(responseDetails);

			// Step 7 : Prepare response data Restricts

			toJVarRestricts.fromJVarClient(accountRestrict, jVarRequestDataRestricts);
			// Step 7 : Prepare response data responseDetails
			ResponseDetailsConverter fromjVarResponseDetails = new ResponseDetailsConverter();
			// The response details are copied after the restrictions. A nesting failure while
			// copying the restrictions therefore leaves only the InvalidNestLevelException error
			// in responseDetails.
			fromjVarResponseDetails.fromJVarClient(responseDetails, jVarResponseData);
		}
		catch (InvalidNestLevelException e)
		{
			// Ternaries choose the stage. Example: a failure in toJVarRestricts before the flag is
			// set gives 'Input' and EB-INVALID.REQUEST; a failure after the call gives 'Output'
			// and EB-INVALID.RESPONSE.
			String failstageType = requestDataConversion ? "Output" : "Input";
			String errorCode = requestDataConversion ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
			String responseText = "Failed to convert '" + failstageType + "' parameters for T24 - InvalidNestLevelException : " +  e.getMessage();
			responseDetails.addError(new Response(errorCode ,"FATAL_ERROR", responseText, _UUId));
			logMessage(Level.SEVERE,responseDetails.toString());
			// Ends the catch block only. operationFinalise still runs in finally, and no cleanup
			// happens.
			return;
		}
		catch (Exception ex)
		{
			String responseText = "";
			// By default, we will cleanup tafj runtime
			cleanupNeeded = true;

			// Depending on the type of notification, decide the cleanup,
			// some of the errors are not fatal cleanup.
			if (ex instanceof SessionExpirationException)
			{
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseText, _UUId));
			} 
			else if (ex instanceof SessionLogoffException) 
			{
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof SessionKilledException) 
			{
				// The single retry rule: finalise, count, flag a rebuild, reset and re-enter with
				// the same four arguments.
				if(retryAttempt < 1)
				{
					//cleanup Runtime
					cleanup();
					retryAttempt ++;
					//Re-Initialize Runtime
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The nested call makes its own id, runs its own finally block and reports
					// into the same responseDetails.
					getAccountRestrict(transactionInfo, accountCompany, accountRestrict, responseDetails);
					// The nested call owns any further cleanup, so this frame does not ask for
					// another.
					cleanupNeeded = false;
					retryAttempt = 0;
				}
				else
				{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR", responseText, _UUId));
				}
			}
			else if (ex instanceof StopRuntimeException) 
			{
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof DatabaseRuntimeException) 
			{
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			} 
			else if (ex instanceof LockManagerException) 
			{
				// Lock manager failures are retried exactly like killed sessions.
				if(retryAttempt < 1)
				{
					cleanup();
					retryAttempt ++;
					//Re-Initialize Runtime
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					getAccountRestrict(transactionInfo, accountCompany, accountRestrict, responseDetails);
					cleanupNeeded = false;
					retryAttempt = 0;
				}
				else
				{
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR", responseText, _UUId));
				}
			} 
			else if (ex instanceof StatementRuntimeException) 
			{
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof BasicException) 
			{
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseText, _UUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) 
			{
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR", responseText, _UUId));
			}	
			else if (ex instanceof MissingSubroutineRuntimeException) 
			{
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, _UUId));
			}
			else 
			{
				// Collects every detail of an unexpected exception into one text, ending with the
				// full trace.
				responseText = "Internal TAFJ error - Exception : " + ex
						+ " - Class : " + ex.getClass() 
						+ " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : " + ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR", responseText, _UUId));
				// For this exception type, we are not cleaning up.
				cleanupNeeded = false;
			}
			// Cleanup cases log with the exception attached. Both paths return, which still runs
			// finally.
			if (cleanupNeeded)
			{
				logMessage(Level.SEVERE,responseDetails.toString(), ex);
				// The return leaves the catch block. The finally block then finalises the runtime
				// because cleanupNeeded is true.
				return;
			}
			logMessage(Level.SEVERE,responseDetails.toString());
			// Reached only when no cleanup was asked for: an unrecognised error, or a retry that
			// has run.
			return;
		}
		finally
		{
			// Finaliser failure is recorded as a warning under
			// EB-SERVICE.CALLBACK.FINALISE.FAILED.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
			{
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, _UUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Only a recognised TAFJ failure without a retry reaches this cleanup.
			if (cleanupNeeded)
			{
				// Reset the flag so that next new call would get new runtime instance
				reInitialise = true;

				// Cleanup tafj runtime
				try
				{
					// cleanup() finalises the shared runtime, so the next operation on this
					// instance rebuilds it through reInitialise().
					cleanup();
				}
				catch (Exception ex)
				{
					// The exception from cleanup is logged and not thrown.
					logMessage(Level.SEVERE,"Error occurred while doing cleanup : ", ex);
					// The cleanup error is swallowed so that it does not hide
					// the original exception/error, which helps error diagnostics.
				}
			}
		}

	}



    /**
     * Validates an account number and fills bankAccount from the jVar the subroutine changes.
     * transactionID, doCleanup and findInRequest play the roles that uUId, shouldCleanup and
     * requestCheck play in the other operations.
     */
    @Override
    public void validateBankAccount(String accountNumber, BankAccount bankAccount, ResponseDetails responseDetails) {
        // Attached to every response from this call, so the caller's error can be found in the
        // server log.
        String transactionID = UUID.randomUUID().toString();
        // Becomes true only in the catch branches for recognised TAFJ failures.
        boolean doCleanup = false;
        // becomes true once the request parameters have been converted
        boolean findInRequest = false;
        try {
            // May throw a RuntimeException from initialise. That lands in the final catch branch
            // with no cleanup.
            reInitialise();
            // The account number string is wrapped directly; no converter is needed.
            jVarClient accountNumberJVar = JVarClientUtils.getInstance().toJVar(accountNumber);
            BankAccountConverter bankAccountConverterObj = new BankAccountConverter();
            // bankAccount is sent as well as received, so values the caller preset reach the
            // subroutine.
            jVarClient bankAccountJVar = bankAccountConverterObj.toJVarClient(bankAccount);
            jVarClient responseDetailsJVar = jVarClientFactory.get();
            // A nesting failure after this point is reported as a response failure.
            findInRequest = true;
            loadUserSMS(responseDetails);
            // A failed sign-in tags the first response with transactionID and returns through
            // finally.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
                responseDetails.getResponses()[0].setResponseInfo(transactionID);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            // A false result records EB-OPERATION.INVOCATION.ERROR without cleanup and returns.
            boolean blnOperationInit = getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties());
            if (!blnOperationInit) {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", transactionID));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.validateBankAccount with params : " + accountNumberJVar.toString() + "," + bankAccountJVar.toString() + "," + responseDetailsJVar.toString());
            // Three positional arguments: account number, bank account, response details.
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.validateBankAccount", new Object[]{accountNumberJVar, bankAccountJVar, responseDetailsJVar});
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.validateBankAccount with params : " + accountNumberJVar.toString() + "," + bankAccountJVar.toString() + "," + responseDetailsJVar.toString());
            // Sign-off runs only if no FAILURE has been recorded so far.
            signOffUser(responseDetails);
            // bankAccount is refreshed in place from the jVar the subroutine changed.
            bankAccountConverterObj.fromJVarClient(bankAccount, bankAccountJVar);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, responseDetailsJVar);
        } catch (InvalidNestLevelException e) {
            // Example: findInRequest still false means the account conversion failed, which gives
            // 'Input' with EB-INVALID.REQUEST.
            String inputORoutput = findInRequest ? "Output" : "Input";
            String errorCode = findInRequest ? "EB-INVALID.RESPONSE" : "EB-INVALID.REQUEST";
            String responseText = "Failed to convert '" + inputORoutput + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseText, transactionID));
            logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
            String responseText = "";
            // Every recognised branch keeps this true, so the finally block finalises the runtime.
            doCleanup = true;
            if (ex instanceof SessionExpirationException) {
                responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof SessionLogoffException) {
                responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof SessionKilledException) {
                // With retryAttempt at 0 the runtime is finalised and the call is repeated once.
                // At 1, the kill is reported instead.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    // The retried call validates the same account number again from scratch.
                    validateBankAccount(accountNumber, bankAccount, responseDetails);
                    doCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, transactionID));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof LockManagerException) {
                // The same single retry for lock manager failures.
                if (retryAttempt < 1) {
                    cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    validateBankAccount(accountNumber, bankAccount, responseDetails);
                    doCleanup = false;
                    retryAttempt = 0;
                } else {
                    responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, transactionID));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof BasicException) {
                responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else if (ex instanceof MissingSubroutineRuntimeException) {
                responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
            } else {
                // Unexpected exceptions carry their whole trace in the response text.
                responseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, transactionID));
                // No cleanup: the runtime stays as it is.
                doCleanup = false;
            }
            if (doCleanup) {
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // Kept in a local only for the check that follows. A false result adds a warning.
            boolean blnFinalise = getServiceHandler().operationFinalise(getRuntime(responseDetails));
            if (!blnFinalise) {
                String responseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, transactionID));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            // Flag first, so a failing cleanup still forces a rebuild on the next call.
            if (doCleanup) {
                reInitialise = true;
                try {
                    cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }



    /**
    * Creates a reservation through the T24 subroutine T24DDAServiceImpl.createReservation,
    * retrying once when the session was killed or the lock manager failed.
    * @param inLockDetails the lock details to send
    * @param outLockResponse filled with the lock event response
    * @param responseDetails filled with the outcome and any errors or warnings
    */
	@Override
	public void createReservation(LockDetails inLockDetails, LockEventResponse outLockResponse, ResponseDetails responseDetails) {
		// Both flags start false. shouldCleanup becomes true only in the generic catch, and
		// requestCheck once the lock details and the response holder are both converted.
		boolean shouldCleanup = false;
		String uUId = UUID.randomUUID().toString();
		// Tracks whether conversion has finished, so a nesting failure can be blamed on the
		// request or on the response.
		boolean requestCheck = false;

		try {
			// Rebuilds the shared runtime if an earlier failure flagged it.
			reInitialise();

			LockDetailsConverter inLockDetailsConverterObj = new LockDetailsConverter();
			jVarClient jVarClientInLockDetails = inLockDetailsConverterObj.toJVarClient(inLockDetails);
			
			LockEventResponseConverter outLockResponseConverterObj = new LockEventResponseConverter();
			// The response holder is converted before requestCheck becomes true, so a failure here
			// is reported as an input failure.
			jVarClient jVarClientOutLockResponse = outLockResponseConverterObj.toJVarClient(outLockResponse);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, a nesting failure is treated as a response failure.
			requestCheck = true;

			// Loads the user context through the handler, unless getRuntime has already recorded
			// FAILURE.
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// operation initialise
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				// No cleanup on a refused initialisation. The return still passes through finally.
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.createReservation" + " with params : " + jVarClientInLockDetails.toString() + "," + jVarClientOutLockResponse.toString() + "," + jVarResponseDetails.toString());
			// Three positional arguments: lock details, lock response holder, response details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.createReservation", new Object[]{jVarClientInLockDetails, jVarClientOutLockResponse, jVarResponseDetails});
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.createReservation" + " with params : " + jVarClientInLockDetails.toString() + "," + jVarClientOutLockResponse.toString() + "," + jVarResponseDetails.toString());

			// Skipped by the handler if FAILURE is already recorded.
			signOffUser(responseDetails);
			// outLockResponse receives what the subroutine wrote into its jVar.
			outLockResponseConverterObj.fromJVarClient(outLockResponse, jVarClientOutLockResponse);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			// Both start as null, and every branch below assigns them.
			String parameterFailed = null;
			String code = null;
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' " + "parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			// Ends the catch only. The finally block still calls operationFinalise.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// The recognised branches below keep this true.
			shouldCleanup = true;			
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// First kill: clean up, count, flag a rebuild and re-enter. A second kill in the
				// nested call is reported as EB-SESSION.KILLED.ERROR.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retried call resends the same lock details.
					createReservation(inLockDetails, outLockResponse, responseDetails);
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
				// Lock manager errors get the same one retry.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createReservation(inLockDetails, outLockResponse, responseDetails);
					shouldCleanup = false;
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
				// Full diagnostic text for an exception outside the known TAFJ types.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			// Only the cleanup cases attach the exception to the log record.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// operation finalise
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				// A finaliser failure becomes a warning, not an error.
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// When true, the runtime is marked for rebuilding and finalised. Any exception from
			// that is logged and not thrown.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}

	}




	/**
	 * Operation createManualRequest
	 *
	 * @param inAccountInfo Account Info
	 * @param inAuthInfo Auth Info
	 * @param outManualResp CreateManual object
	 * @param responseDetails Response Details object
	 */
	@Override
	public void createManualRequest(AuthoriseAccount inAccountInfo, AuthorisationInfo inAuthInfo, CreateManual outManualResp, ResponseDetails responseDetails) {
    	// Made once per invocation. The retry inside the catch makes its own id.
    	String uUId = UUID.randomUUID().toString();
    	// Becomes true only for recognised TAFJ failures in the generic catch.
    	boolean shouldCleanup = false;

		boolean requestCheck = false;
		try {
			// Rebuilds the runtime when an earlier failure flagged it, in single-tenant mode.
			reInitialise();

			AuthoriseAccountConverter inAccountInfoConverterObj = new AuthoriseAccountConverter();
			// The account being authorised is the first of the three objects sent.
			jVarClient jVarClientInAccountInfo = inAccountInfoConverterObj.toJVarClient(inAccountInfo);

			AuthorisationInfoConverter inAuthInfoConverterObj = new AuthorisationInfoConverter();
			// The authorisation info is the second object sent.
			jVarClient jVarClientInAuthInfo = inAuthInfoConverterObj.toJVarClient(inAuthInfo);

			CreateManualConverter outManualRespConverterObj = new CreateManualConverter();
			// outManualResp is converted and sent too, before the flag changes, so a nesting
			// failure in it counts as input.
			jVarClient jVarClientOutManualResp = outManualRespConverterObj.toJVarClient(outManualResp);

			// Empty jVar for the subroutine's own outcome.
			jVarClient jVarResponseDetails = jVarClientFactory.get();

			// Marks the switch from input to output for error reporting.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed sign-in tags the first response with this call's id and returns. finally
			// still runs.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// If the handler refuses, the error is recorded and the call returns without cleanup.
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.createManualRequest" + " with params : " +
						jVarClientInAccountInfo.toString() + "," +
						jVarClientInAuthInfo.toString() + "," +
						jVarClientOutManualResp.toString() + "," +
						jVarResponseDetails.toString());

			// Four positional arguments: account, authorisation info, manual response holder,
			// response details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.createManualRequest", new Object[] {	jVarClientInAccountInfo,
																						jVarClientInAuthInfo,
																						jVarClientOutManualResp,
																						jVarResponseDetails});

			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.createManualRequest" + " with params : " +
						jVarClientInAccountInfo.toString() + "," +
						jVarClientInAuthInfo.toString() + "," +
						jVarClientOutManualResp.toString() + "," +
						jVarResponseDetails.toString());

			// Skipped if a FAILURE is already recorded.
			signOffUser(responseDetails);

			// Copies the subroutine's manual request result back into outManualResp.
			outManualRespConverterObj.fromJVarClient(outManualResp, jVarClientOutManualResp);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		} catch (InvalidNestLevelException e) {
			// Both locals are assigned in each branch.
			String parameterFailed, code;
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
			// Default for the recognised TAFJ failures below.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof SessionKilledException) {
				// The first kill causes a single retry after cleanup. The counter is set back to 0
				// after the nested call.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					// The flag makes the nested call's reInitialise() build a fresh runtime, in
					// single-tenant mode.
					reInitialise = true;	//trigger get new session while doing retry
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Re-enters with the same three inputs. The nested call reports into the reset
					// responseDetails.
					createManualRequest(inAccountInfo, inAuthInfo, outManualResp, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				}
				else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StopRuntimeException) {
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof DatabaseRuntimeException ) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof LockManagerException ) {
				// The same single retry for lock manager failures.
				if(retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;	//trigger get new session while doing retry
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					createManualRequest(inAccountInfo, inAuthInfo, outManualResp, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException ) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof BasicException ) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// All the diagnostic details of an unexpected exception, in one string.
				responseDetailsResponseText = "Internal TAFJ error - " +
											"Exception : " + ex +
											" - Class : " + ex.getClass() +
											" - Cause : " + ex.getCause() +
											" - Message : " + ex.getMessage() +
											" - LocalizedMessage : " + ex.getLocalizedMessage() +
											" - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				// No cleanup for unrecognised errors.
				shouldCleanup = false;
			}

			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finalising is attempted on every exit. Only a warning is recorded if it fails.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}

			// The runtime is marked for rebuilding first, then finalised inside its own try.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception e) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
				}
			}
		}
	}

  
    /**
     * Flag indicating the runtime needs to be reinitialised
     * next operation
     */
    
    /**
     * Indicates number of times service has been re-tried.
     * Some exceptions from TAFJ runtime will cause session re-initiation.
     * We must only retry one time in this case, otherwise the error
     * is reported in the response details.
     */
    
	@Override
	public void getReserveRecord(String reserveID, String companyID,
			LockInfo outLockInfo, ResponseDetails responseDetails) {

    	// Reads the lock held under a reserve id for a company and fills outLockInfo. The jVars
    	// and converters are declared before the try and assigned inside it.
    	String uUId = UUID.randomUUID().toString();
    	boolean shouldCleanup = false;
    	boolean requestCheck = false;
        // Declared here but used only inside the try.
        jVarClient jVarClientReserveID;
        jVarClient jVarClientCompanyID;
        jVarClient jVarClientOutLockInfo;
        LockInfoConverter outLockInfoConverterObj;
        jVarClient jVarResponseDetails;
        // Created only after a successful call.
        ResponseDetailsConverter responseDetailsConverterObj;

        try {
			// Rebuilds the runtime first if an earlier failure flagged it.
			reInitialise();
            // Both ids are plain strings wrapped directly into jVars.
            jVarClientReserveID = JVarClientUtils.getInstance().toJVar(reserveID);
            jVarClientCompanyID = JVarClientUtils.getInstance().toJVar(companyID);
            outLockInfoConverterObj = new LockInfoConverter();
            // outLockInfo is converted before the flag changes, so a nesting failure here counts
            // as input.
            jVarClientOutLockInfo = outLockInfoConverterObj.toJVarClient(outLockInfo);
            jVarResponseDetails = jVarClientFactory.get();		
                        // From here on, nesting failures are reported as response errors.
                        requestCheck = true;
            loadUserSMS(responseDetails);
            // A failed sign-in tags the first response and returns. finally still runs.
            if (responseDetails.getReturnCode().equals("FAILURE")) {
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
			// A refused initialisation is reported without cleanup.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
	        	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
	        	logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
		    logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl.getReserveRecord" + " with params : "+ jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutLockInfo.toString()+","+jVarResponseDetails.toString());
			// Four positional arguments: reserve id, company id, lock info holder, response
			// details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getReserveRecord", new Object[] {jVarClientReserveID,jVarClientCompanyID,jVarClientOutLockInfo,jVarResponseDetails});
			logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl.getReserveRecord" + " with params : "+ jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutLockInfo.toString()+","+jVarResponseDetails.toString());
			// Skipped if FAILURE is already recorded.
			signOffUser(responseDetails);
        	                               // outLockInfo is refreshed from the jVar the subroutine
        	                               // changed.
        	                               outLockInfoConverterObj.fromJVarClient(outLockInfo, jVarClientOutLockInfo);
        	responseDetailsConverterObj = new ResponseDetailsConverter();
        	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        } catch (InvalidNestLevelException e) {
        	String code;
        	String parameterFailed;
			// false means the nesting failure happened while building the request.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			}
			else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
	        String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
	        responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
        	logMessage(Level.SEVERE, responseDetails.toString());
        } catch (Exception ex) {
        	String responseDetailsResponseText = "";
        	// The recognised branches keep this true.
        	shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof SessionKilledException) {
			    // Re-try
			    if (retryAttempt < 1) {
			        // The first kill finalises the runtime and re-enters once. A second kill in
			        // the nested call is reported instead.
			        this.cleanup();
			        retryAttempt++;
			        reInitialise = true;
		            logMessage(Level.INFO, "Re-trying once...");
			        responseDetails.reset();
			        // The retry looks up the same reserve and company again.
			        this.getReserveRecord(reserveID, companyID, outLockInfo, responseDetails);
			        shouldCleanup = false;
			        retryAttempt = 0;
			    } else {			    
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			    }
            } 
            else if (ex instanceof StopRuntimeException) {
             responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
             responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof DatabaseRuntimeException) {
                   responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                   responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof LockManagerException) {
                // Re-try
                if (retryAttempt < 1) {
                    // Lock manager failures follow the same single-retry path.
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getReserveRecord(reserveID, companyID, outLockInfo, responseDetails);
                    shouldCleanup = false;
                    retryAttempt = 0;
                } else {                                        
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            }
            else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if (ex instanceof BasicException) {
				// Any other BasicException maps to EB-OPERATION.INVOCATION.ERROR.
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
			else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
			else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			}
            else {
                // An unexpected exception is reported with its whole trace.
                responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() +  " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                // The runtime is kept for unrecognised errors.
                shouldCleanup = false;
            }
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			}
			else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
        } finally {
			// Finalising always runs. Its failure adds a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
        	// Flag, then cleanup inside its own try, so a throwing cleanup still forces a rebuild.
        	if (shouldCleanup) {
                reInitialise = true;
        		try {
        			cleanup();
        		}
        		catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
        		}
        	}
        }
		
	}



    /**
	 * Flag to setup Runtime and Runtime properties for the next request<br>
	 * <b>NOTE:</b> This is set when cleanup() is invoked or an Exception occurs.
	 */

	/** The retry attempt no. */


	@Override
	public void reverseReservation(String reserveID, String companyID,
			ErrorResponse outReverseReserve,
			ResponseDetails responseDetails) {
		//Generate UUId
				String uUId = UUID.randomUUID().toString();
				// Reverses a reservation and reads the subroutine's result into outReverseReserve.
				// Unlike most operations, the call sits in the true branch of operationInitialise
				// instead of after an early return, with the same effect.
				boolean shouldCleanup = false; 
				// Separates nesting failures in the request from those in the response.
				boolean requestCheck = false;
				try{
				    // Rebuilds the runtime if the flag is set, in single-tenant mode.
				    reInitialise();
					//Convert from T24_ReserveID
					jVarClient jVarClientReserveID=JVarClientUtils.getInstance().toJVar(reserveID);
					//Convert from T24_CompanyID
					jVarClient jVarClientCompanyID=JVarClientUtils.getInstance().toJVar(companyID);
					//Convert from ty_ErrorResponse
					ErrorResponseConverter outReverseReserveConverterObj=new ErrorResponseConverter();
					// The error response holder is sent as well as received. It is converted
					// before the flag changes.
					jVarClient jVarClientOutReverseReserve = outReverseReserveConverterObj.toJVarClient(outReverseReserve);

					//Convert from ty_ResponseDetails
					jVarClient jVarResponseDetails=jVarClientFactory.get();

					// From here on, nesting failures are reported as response failures.
					requestCheck = true;
					//TAFJ Session login and User status Check
			    	loadUserSMS(responseDetails);
					// A failed sign-in returns early. finally still calls operationFinalise.
					if(responseDetails.getReturnCode().equals("FAILURE")){
						responseDetails.getResponses()[0].setResponseInfo(uUId); 					
						logMessage(Level.SEVERE, responseDetails.toString());
						return;
					}
					// Only an accepted initialisation reaches the call. The else branch records
					// the refusal without cleanup.
					if(getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
						logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.reverseReservation with params : " + jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutReverseReserve.toString()+","+jVarResponseDetails.toString());
						// Four positional arguments: reserve id, company id, reversal result
						// holder, response details.
						getRuntime(responseDetails).callJBC("T24DDAServiceImpl.reverseReservation", 
							new Object[] {	jVarClientReserveID, jVarClientCompanyID, jVarClientOutReverseReserve, jVarResponseDetails });
						logMessage(Level.FINE, "Returned from T24DDAServiceImpl.reverseReservation with params : " + jVarClientReserveID.toString()+","+jVarClientCompanyID.toString()+","+jVarClientOutReverseReserve.toString()+","+jVarResponseDetails.toString());
						//Handle successful execution(i.e) Sign off the user
						signOffUser(responseDetails);
						//Convert to ty_ErrorResponse
						outReverseReserveConverterObj.fromJVarClient(outReverseReserve, jVarClientOutReverseReserve);
						
						//Convert to ty_ResponseDetails
						ResponseDetailsConverter responseDetailsConverterObj=new ResponseDetailsConverter();
						// The subroutine's own outcome is copied last.
						responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
					}else{
						// A refused initialisation is recorded as EB-OPERATION.INVOCATION.ERROR,
						// and the method falls through to finally.
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
								"FATAL_ERROR", "Service operation initialisation failed", uUId));						
						logMessage(Level.SEVERE, responseDetails.toString());
					}
				}catch(InvalidNestLevelException e){
					String parameterFailed;
					String code;
					// Example: a nesting failure in the ErrorResponse conversion before the flag
					// is set gives 'Input' and EB-INVALID.REQUEST.
					if(!requestCheck){
						parameterFailed = "Input";
						code = "EB-INVALID.REQUEST";
					}else{
						parameterFailed = "Output";
						code = "EB-INVALID.RESPONSE";
					}
					String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();	
					responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				}catch(Exception ex){
					String responseDetailsResponseText = "";
					// Recognised TAFJ failures default to cleanup.
					shouldCleanup = true;
					if (ex instanceof SessionExpirationException) {
						responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof SessionLogoffException) {
						responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR",
								"FATAL_ERROR", responseDetailsResponseText, uUId));
					}else if (ex instanceof SessionKilledException) {
						// The first kill finalises, counts, flags a rebuild and re-enters once.
						if(retryAttempt<1) {
							cleanup();
							retryAttempt++;
							reInitialise = true;
							logMessage(Level.INFO, "Re-trying once...");
							responseDetails.reset();
							// The retried reversal uses the same reserve and company ids.
							reverseReservation(reserveID, companyID,
							outReverseReserve, responseDetails);
							shouldCleanup = false;
							retryAttempt=0;
						} else {
							responseDetailsResponseText =  "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
							responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR", responseDetailsResponseText, uUId));  
						}
					}else if (ex instanceof StopRuntimeException){
						responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof DatabaseRuntimeException) {
						responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof LockManagerException) {
						// Lock manager failures are retried the same way.
						if(retryAttempt<1) {
							cleanup();
							retryAttempt++;
							reInitialise = true;
							logMessage(Level.INFO, "Re-trying once...");
							responseDetails.reset();
							reverseReservation(reserveID, companyID,
							outReverseReserve, responseDetails);
							shouldCleanup = false;
							retryAttempt=0;
						} else {
							responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
							responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",
									responseDetailsResponseText, uUId));
						}
					} else if (ex instanceof StatementRuntimeException) {
						responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof BasicException) {
						responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
						responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else if (ex instanceof MissingSubroutineRuntimeException) {
						responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
					} else{
						// Full details of an unexpected exception, including its trace.
						responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex +" - Class : "+ex.getClass()+" - Cause : "+ex.getCause() +" - Message : "+ex.getMessage() +" - LocalizedMessage : "+ex.getLocalizedMessage() +
								" - Stacktrace : " + getStakeTraceAsString(ex);
						responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
								responseDetailsResponseText, uUId));
						shouldCleanup = false;
					}
					if(shouldCleanup){
						logMessage(Level.SEVERE, responseDetails.toString(), ex);
					}else{
						logMessage(Level.SEVERE, responseDetails.toString());
					}
				}finally{
					//Operation finaliser
					if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
		                 // Only a warning, under EB-SERVICE.CALLBACK.FINALISE.FAILED.
		                 String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		                 responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
		                                         responseDetailsResponseText, uUId));
		                 logMessage(Level.WARNING, responseDetails.toString());
		
		           }
					// The runtime is marked for rebuilding before cleanup, so a failing cleanup
					// still forces a rebuild.
					if(shouldCleanup){
	                    reInitialise = true;
	                    try {
							cleanup();
						} catch (Exception ex) {
							logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
						}
	                }								
				} 

	}




    /**
     * Fetches a manual request for a reserve id and company and fills outManualRequest. This
     * operation passes the four jVars to callJBC as separate arguments rather than in an explicit
     * array.
     */
    @Override
    public void getManualRequest(java.lang.String reserveID, java.lang.String companyID, ManualRequest outManualRequest, ResponseDetails responseDetails)
    { 
        //Generate a unique ID for this transaction - used for troubleshooting
        final String uUId = UUID.randomUUID().toString();        
        // Becomes true only for recognised TAFJ failures.
        boolean shouldCleanup = false;
        boolean requestCheck = false;
        try
        {
            //Check to see if we need to re-initialise after an error
            reInitialise();
            //Convert reserveID to a jVar parameter
            jVarClient jVarClientReserveID = JVarClientUtils.getInstance().toJVar(reserveID);			
            //Convert companyID to a jVar parameter
            jVarClient jVarClientCompanyID = JVarClientUtils.getInstance().toJVar(companyID);			
            //Convert outManualRequest to a jVar parameter
            ManualRequestConverter outManualRequestConverterObj = new ManualRequestConverter();
            // The request holder is sent too and converted before the flag changes.
            jVarClient jVarClientOutManualRequest = outManualRequestConverterObj.toJVarClient(outManualRequest);
            //Create an empty jVar to receive the response details
            jVarClient jVarResponseDetails = jVarClientFactory.get();
            //Mark that we got past the request stage
            requestCheck = true;
            //Sign on to T24 if do-sign on is enabled
            loadUserSMS(responseDetails);
            //If sign-on to T24 failed...
            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                //Add the generated uUId to the response
                responseDetails.getResponses()[0].setResponseInfo(uUId);
                // The first response was tagged with this call's id above. The return still goes
                // through finally.
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
        
            //If the call to operationInitialise returns false
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                // A refused initialisation is reported without cleanup.
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }   
            //Execute the T24 subroutine
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.getManualRequest with params : " 
                        + jVarClientReserveID.toString() + "," 
                        + jVarClientCompanyID.toString() + ","
                        + jVarClientOutManualRequest.toString() + "," 
                        + jVarResponseDetails.toString());
            // callJBC also accepts the arguments as separate values instead of an Object array.
            // The order is reserve id, company id, manual request holder, response details.
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getManualRequest", jVarClientReserveID, jVarClientCompanyID, jVarClientOutManualRequest, jVarResponseDetails);			
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.getManualRequest with params : " 
                        + jVarClientReserveID.toString() + "," 
                        + jVarClientCompanyID.toString() + ","
                        + jVarClientOutManualRequest.toString() + "," 
                        + jVarResponseDetails.toString());              
            //Sign off if sign-on to T24 was enabled
            signOffUser(responseDetails);
            //Convert outManualRequest from a jVar parameter
            outManualRequestConverterObj.fromJVarClient(outManualRequest, jVarClientOutManualRequest);
            //Convert responseDetails from a jVar parameter
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // Copies the subroutine's outcome last, after the manual request.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
        }
        catch (InvalidNestLevelException e)
        {
            String parameterFailed, code;

            // false means the request conversion failed, which gives EB-INVALID.REQUEST.
            if(!requestCheck) {
                parameterFailed = "Input";
                code = "EB-INVALID.REQUEST";
            }
            else {
                parameterFailed = "Output";
                code = "EB-INVALID.RESPONSE";
            }

            String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
            responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
            logMessage(Level.SEVERE, responseDetails.toString());
        }
        catch (Exception ex)
        {
            String responseDetailsResponseText = "";
            // Default for the recognised branches below.
            shouldCleanup = true; 
            if (ex instanceof SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof SessionLogoffException)
            {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof SessionKilledException)
            {
                //If we haven't re-tried the request yet...
                if(retryAttempt < 1)
                {
                    //Clean up
                    cleanup();
                    //Increment retry cycle so we can see that we've retried the request
                    retryAttempt = retryAttempt + 1;
                    //Set re-initialisation flag so we know that will need to re-initialise for the next request
                    reInitialise = true;
                    // The retry uses the same ids. A second kill inside it finds retryAttempt at 1
                    // and is reported.
                    logMessage(Level.INFO,"Re-trying once...");
                    //Reset the response details object to remove any errors already added to it.
                    responseDetails.reset();
                    //Re-try request
                    this.getManualRequest(reserveID, companyID, outManualRequest, responseDetails);
                    //If we get to here, our re-try worked.
                    //Don't perform clean-up actions in the finally block as this has already been handled
                    shouldCleanup = false;
                    //Reset the retry cycle so that we can re-try again for future requests
                    retryAttempt = 0;
                }
                else
                {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                                    
                }
            }
            else if (ex instanceof StopRuntimeException)
            {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            }
            else if (ex instanceof DatabaseRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));                
            }
            else if (ex instanceof LockManagerException)
            {
                //If we haven't re-tried the request yet...
                if(retryAttempt < 1)
                {
                    //Clean up
                    cleanup();
                    //Increment retry cycle so we can see that we've retried the request
                    retryAttempt = retryAttempt + 1;
                    //Set re-initialisation flag so we know that will need to re-initialise for the next request
                    reInitialise = true;
                    // Same single retry as for a killed session.
                    logMessage(Level.INFO,"Re-trying once...");
                    //Reset the response details object to remove any errors already added to it.
                    responseDetails.reset();
                    //Re-try request
                    this.getManualRequest(reserveID, companyID, outManualRequest, responseDetails);
                    //If we get to here, our re-try worked.
                    //Don't perform clean-up actions in the finally block as this has already been handled
                    shouldCleanup = false;
                    //Reset the retry cycle so that we can re-try again for future requests
                    retryAttempt = 0;
                }
                else
                {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            }
            else if (ex instanceof StatementRuntimeException)
            {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            }
            else if (ex instanceof BasicException)
            {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)
            {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }            
            else if (ex instanceof MissingSubroutineRuntimeException)
            {                
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
            }
            else
            {
                responseDetailsResponseText = "Internal TAFJ error - Exception : "    + ex 
                                                                    + " - Class : "             + ex.getClass()
                                                                    + " - Cause : "             + ex.getCause()
                                                                    + " - Message : "           + ex.getMessage()
                                                                    + " - LocalizedMessage : "  + ex.getLocalizedMessage()
                                                                    + " - Stacktrace : "        + getStakeTraceAsString(ex); 
                //Unexpected error: no session cleanup is done for this case
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));   
                // The runtime is kept for unrecognised errors.
                shouldCleanup = false;                
            }
            if(shouldCleanup)
            {
                //Log error response details
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
            }
            else
            {
                //Log error response details
                logMessage(Level.SEVERE, responseDetails.toString());
            }
        }
        finally
        {
            //If the operation finaliser failed...
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails)))
            {
                // A finaliser that fails adds a warning only.
                String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
                logMessage(Level.WARNING, responseDetails.toString());
            }
            if (shouldCleanup)
            { 
                //Set flag to indicate that we'll need to re-initialise for the next service invocation
                reInitialise = true;
                              
                try
                {
                    //Clean up the TAFJ session so it can be re-used
                    cleanup(); 
                }
                catch (Exception ex)
                {
                    // A cleanup exception is logged and not thrown.
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }    
        }
        }



	
	/**
	 * Handles the update manual request: converts the request and response,
	 * calls the T24 subroutine through the TAFJ runtime, maps failures to error
	 * responses, and finalises or cleans up the session.
	 */
	@Override
	public void updateManualRequest(UpdateManual inUpdateManual, ErrorResponse outUpdateManual, ResponseDetails responseDetails) {

		// Made before the try so that every response, including those from the catch and finally
		// blocks, can carry it.
		final String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;

		boolean requestCheck = false;
		try {

			// Set to null inside the try and assigned after reInitialise(). They are needed only
			// inside this block.
			jVarClient jVarClientInUpdateManual = null;
			jVarClient jVarClientOutUpdateManual = null;
			jVarClient jVarResponseDetails = null;
			
			// Rebuilds the runtime if an earlier failure flagged it.
			reInitialise();
			
			UpdateManualConverter inUpdateManualConverterObj = new UpdateManualConverter();
							// The update request converts first. A nesting failure here gives
							// EB-INVALID.REQUEST.
							jVarClientInUpdateManual = inUpdateManualConverterObj
							.toJVarClient(inUpdateManual);	
			
			ErrorResponseConverter outUpdateManualConverterObj = new ErrorResponseConverter();
							// The ErrorResponse holder is converted before the flag changes, so a
							// failure here also counts as input.
							jVarClientOutUpdateManual = outUpdateManualConverterObj
							.toJVarClient(outUpdateManual);	
				// Empty jVar for the subroutine's outcome.
				jVarResponseDetails = jVarClientFactory.get();
				// From here on, nesting failures count as output failures.
				requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed sign-in tags the first response and returns through finally.
			if (responseDetails.getReturnCode()
					.equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

			// Refusal is reported without cleanup.
			if (!getServiceHandler().operationInitialise(
					getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR",
						"Service operation initialisation failed",
						uUId));
				logMessage(Level.SEVERE, responseDetails.toString());

				return;
			}

				logMessage(Level.FINE,
						"Calling T24 subroutine T24DDAServiceImpl.updateManualRequest with params : "
								+ jVarClientInUpdateManual.toString() + "," + jVarClientOutUpdateManual.toString() + "," + jVarResponseDetails.toString());

				// Three positional arguments: update request, error response holder, response
				// details.
				getRuntime(responseDetails).callJBC(
				"T24DDAServiceImpl.updateManualRequest",
				new Object[] { jVarClientInUpdateManual, jVarClientOutUpdateManual, jVarResponseDetails });
			
				logMessage(Level.FINE,
						"Returned from T24DDAServiceImpl.updateManualRequest with params : "
								+ jVarClientInUpdateManual.toString() + "," + jVarClientOutUpdateManual.toString() + "," + jVarResponseDetails.toString());
		
			// Skipped if a FAILURE is already recorded.
			signOffUser(responseDetails);

			// outUpdateManual receives what the subroutine wrote into its jVar.
			outUpdateManualConverterObj
					.fromJVarClient(outUpdateManual, jVarClientOutUpdateManual);


			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's outcome is copied last.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

		

		} catch (InvalidNestLevelException e) {
			// Holds only the stage word at first and is then replaced by the full message built
			// from it.
			String responseDetailsResponseText;
			String code;

			if (!requestCheck) {
				responseDetailsResponseText = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				responseDetailsResponseText = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			// Example: requestCheck false gives "Failed to convert 'Input' parameters for T24 -
			// InvalidNestLevelException : " followed by the exception message.
			responseDetailsResponseText = "Failed to convert '"
					+ responseDetailsResponseText
					+ "' parameters for T24 - InvalidNestLevelException : "
					+ e.getMessage();
			responseDetails.addError(new Response(code,
					"FATAL_ERROR", responseDetailsResponseText, uUId));

			logMessage(Level.SEVERE, responseDetails.toString());

		} catch (Exception ex) {

			String responseDetailsResponseText = "";

			// Recognised TAFJ failures default to cleanup.
			shouldCleanup = true;

			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// The first kill finalises the runtime and re-enters once.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call reports into the reset responseDetails and does its own
					// finally work.
					updateManualRequest(inUpdateManual, outUpdateManual, responseDetails);
					// Here the counter is set back before the flag. The order of these two lines
					// does not change the outcome.
					retryAttempt = 0;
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
				responseDetails.addError(new Response(
						"EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",
						responseDetailsResponseText, uUId));

			} else if (ex instanceof DatabaseRuntimeException) {
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-DATABASE.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof LockManagerException) {
				// Lock manager failures are retried once, the same way.
				if (retryAttempt < 1) {
					cleanup();

					retryAttempt += 1;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateManualRequest(inUpdateManual, outUpdateManual, responseDetails);
					retryAttempt = 0;
					shouldCleanup = false;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-LOCK.MANAGER.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText,
									uUId));
				}

			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-STATEMENT.RUNTIME.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));

			} else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails
						.addError(new Response(
								"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
								"FATAL_ERROR",
								responseDetailsResponseText,
								uUId));
				
				
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
						+ ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else {
				// An unexpected exception is described in full, ending with its trace.
				responseDetailsResponseText = "Internal TAFJ error"
						+ " - Exception : " + ex + " - Class : "
						+ ex.getClass() + " - Cause : " + ex.getCause()
						+ " - Message : " + ex.getMessage()
						+ " - LocalizedMessage : "
						+ ex.getLocalizedMessage()
						+ " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText,
						uUId));

				// No cleanup for unrecognised errors.
				shouldCleanup = false;

			}

			// Only cleanup cases log with the exception attached.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);

			} else {
				logMessage(Level.SEVERE, responseDetails.toString());

			}

		} finally {

			// Runs on every exit. A false result adds a warning.
			if (!getServiceHandler().operationFinalise(
					getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING", responseDetailsResponseText,
						uUId));
				logMessage(Level.WARNING, responseDetails.toString());

			}

			// Marks the runtime for rebuilding and finalises it. A cleanup exception is only
			// logged.
			if (shouldCleanup) {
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
	

/**
 * Implementation of DDAServiceAPI that calls T24 subroutines through the TAFJ runtime.
 */


	/**
	 * Converts the parameters, calls the T24 subroutine and finalises the operation.
	 * Killed sessions and lock manager errors are retried once after a cleanup.
	 */
	@Override
	public void updateReservation(UpdateReserve inUpdateReserve, ErrorResponse outUpdateReserve, ResponseDetails responseDetails) {
		// Made once per invocation and attached to each response this frame adds.
		String uUId = UUID.randomUUID().toString();
		// true only after a recognised TAFJ failure.
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		try {
			// Rebuilds the runtime first if an earlier failure flagged it.
			reInitialise();
			UpdateReserveConverter inUpdateReserveConverterObj = new UpdateReserveConverter();
			// The reservation update is the request sent to the subroutine.
			jVarClient jVarClientInUpdateReserve = inUpdateReserveConverterObj.toJVarClient(inUpdateReserve);
			ErrorResponseConverter outUpdateReserveConverterObj = new ErrorResponseConverter();
			// The ErrorResponse holder is converted before the flag changes, so a nesting failure
			// here counts as input.
			jVarClient jVarClientOutUpdateReserve = outUpdateReserveConverterObj.toJVarClient(outUpdateReserve);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From here on, nesting failures are reported as response errors.
			requestCheck = true;

			loadUserSMS(responseDetails);

			// A failed sign-in tags the first response and returns through finally.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			// Refusal is reported without cleanup.
			if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", 
						"FATAL_ERROR", "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}

			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.updateReservation" + " with params : " + jVarClientInUpdateReserve.toString()
					+ "," + jVarClientOutUpdateReserve.toString() + "," + jVarResponseDetails.toString());               						
			// Three positional arguments: update request, error response holder, response details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.updateReservation", new Object[] {jVarClientInUpdateReserve, jVarClientOutUpdateReserve, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.updateReservation" + " with params : " + jVarClientInUpdateReserve.toString() + ","
					+ jVarClientOutUpdateReserve.toString() + "," + jVarResponseDetails.toString());               						
			// Skipped if FAILURE is already recorded.
			signOffUser(responseDetails);
			// outUpdateReserve is refreshed from the jVar the subroutine changed.
			outUpdateReserveConverterObj.fromJVarClient(outUpdateReserve, jVarClientOutUpdateReserve);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's outcome is copied last.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed, code;
			// Example: a failure in the update conversion gives 'Input' and EB-INVALID.REQUEST.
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
			// Ends the catch. finally still runs and does no cleanup.
			return;
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// Default for the recognised TAFJ failures.
			shouldCleanup = true;
			if (ex instanceof SessionExpirationException) {
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response(
						"EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText,
						uUId));

			} else if (ex instanceof SessionLogoffException) {
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));

			} else if (ex instanceof SessionKilledException) {
				// The first kill finalises the runtime and retries once. A repeat inside the
				// nested call is reported.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The retried update is the same request again.
					updateReservation(inUpdateReserve, outUpdateReserve, responseDetails);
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
				// Lock manager failures follow the same single-retry rule.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					updateReservation(inUpdateReserve, outUpdateReserve, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR",
							"FATAL_ERROR", responseDetailsResponseText, uUId));
				}
			} else if (ex instanceof StatementRuntimeException) {
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			}  else if (ex instanceof BasicException) {
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else if (ex instanceof MissingSubroutineRuntimeException) {
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
			} else {
				// Unexpected exceptions carry their class, cause, messages and full trace.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " +  ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
						"FATAL_ERROR", responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finaliser failure becomes a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// Flag first, then cleanup in its own try.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : " , ex);
				}
			}
		}
	}



	/**
	 * <tt>Check Account Funds</tt> operation.
	 * 
	 * @param inCheckFunds , (type {@link FundDetails}).
	 * @param outCheckFunds , (type {@link FundsAvailable}).
	 * @param responseDetails a reference for the ResponseDetails (type {@link com.fendenor.soa.services.data.ResponseDetails}).
	 * 
	 * @see DDAServiceAPI#checkFunds(com.fendenor.services.dda.data.FundDetails,
	 *      com.fendenor.services.dda.data.FundsAvailable,
	 *      com.fendenor.soa.services.data.ResponseDetails)
	 */
	@Override
	public void checkFunds(FundDetails inCheckFunds, FundsAvailable outCheckFunds,
			ResponseDetails responseDetails) {
		// Made once per invocation and attached to every response added below.
		String uUId = UUID.randomUUID().toString();
		
		// true only for recognised TAFJ failures.
		boolean shouldCleanup = false;
		
		// Separates request-side nesting failures from response-side ones.
		boolean requestCheck = false;
		
		try {
			// Rebuilds the runtime if an earlier failure flagged it.
			reInitialise();
			
			FundDetailsConverter inCheckFundsConverterObj = new FundDetailsConverter();
			// The fund details form the request sent to the subroutine.
			jVarClient jVarClientInCheckFunds = inCheckFundsConverterObj.toJVarClient(inCheckFunds);
			
			FundsAvailableConverter outCheckFundsConverterObj = new FundsAvailableConverter();
			// The funds-available holder is converted before the flag changes, so a nesting
			// failure here counts as input.
			jVarClient jVarClientOutCheckFunds = outCheckFundsConverterObj.toJVarClient(outCheckFunds);
			
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			
			// From here on, nesting failures count as output failures.
			requestCheck = true;

			loadUserSMS(responseDetails);
			
			// Nested else branches stand in for the early returns of the other operations. Both
			// paths still reach the finally block.
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				// response details is set with error messages in loadUserSMS function.
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
			} else {
				// A refused initialisation records the error and skips the call, without cleanup.
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
						getRuntimeProperties())) {			
					responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
				} else {
					// call the subroutine in T24 via TAFJ.
					logMessage(Level.FINE, "Calling T24 subroutine " + "T24DDAServiceImpl.checkFunds" + " with params : "
							+ jVarClientInCheckFunds.toString() + "," + jVarClientOutCheckFunds.toString() + "," + jVarResponseDetails.toString());
					
					// Three positional arguments: fund details, funds-available holder, response
					// details.
					getRuntime(responseDetails).callJBC("T24DDAServiceImpl.checkFunds", new Object[] {jVarClientInCheckFunds, jVarClientOutCheckFunds, jVarResponseDetails});
							
					logMessage(Level.FINE, "Returned from " + "T24DDAServiceImpl.checkFunds" +  " with params : "
							+ jVarClientInCheckFunds.toString() + "," + jVarClientOutCheckFunds.toString() + "," + jVarResponseDetails.toString());
					// Skipped if FAILURE is already recorded.
					signOffUser(responseDetails);
			
					// outCheckFunds receives the funds result from the jVar the subroutine
					// changed.
					outCheckFundsConverterObj.fromJVarClient(outCheckFunds, jVarClientOutCheckFunds);

					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					// The subroutine's outcome is copied last.
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
									
				}
			}
		} catch (InvalidNestLevelException e) {
			String failedType;
			String errorCode;
			// Example: a nesting failure while converting outCheckFunds, before the flag is set,
			// gives 'Input' and EB-INVALID.REQUEST.
			if (!requestCheck) {
				// conversion error for input parameters
				failedType = "Input";
				errorCode = "EB-INVALID.REQUEST";
			} else {
				// conversion error for output parameters
				failedType = "Output";
				errorCode = "EB-INVALID.RESPONSE";
			}
			// The stage word and the exception message form the response text.
			String responseDetailsResponseText = "Failed to convert '" + failedType 
					+ "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			
			responseDetails.addError(new Response(errorCode, "FATAL_ERROR", 
					responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
			
		} catch (Exception ex) {
			// get exception details
			String responseDetailsResponseText = "";

			// By default cleanup is required. Set to false for the cases that do not need it.
			shouldCleanup = true;
			
			// Branches are tested in order, and the first matching type sets the code.
			if (ex instanceof SessionExpirationException) { // TAFJ Session Expired
				responseDetailsResponseText = 
						"TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
			} else if (ex instanceof SessionLogoffException) { // TAFJ runtime logged off
				responseDetailsResponseText = 
						"TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof SessionKilledException) { // TAFJ Session killed
				
				// The first kill of this call causes one retry after cleanup.
				if (retryAttempt < 1) {
					cleanup();

					// Retry again
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// The nested call does its own finally work. Reaching the next line does not
					// mean it succeeded, only that it returned.
					checkFunds(inCheckFunds, outCheckFunds, responseDetails);
					
					// SUCCESS: if it reaches here
					shouldCleanup = false;
					
					// reset is successfull
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				
			} else if (ex instanceof StopRuntimeException) { // TAFJ runtime stopped
				responseDetailsResponseText = 
						"TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof DatabaseRuntimeException) { // TAFJ Database exception
				responseDetailsResponseText = 
						"TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				
				responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof LockManagerException) { // TAFJ Lock manager error exception
				
				// Lock manager failures are retried once, like killed sessions.
				if (retryAttempt < 1) {
					cleanup();

					// Retry again
					retryAttempt++;
					reInitialise = true;

					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					checkFunds(inCheckFunds, outCheckFunds, responseDetails);
					
					// SUCCESS: if it reaches here
					shouldCleanup = false;
					
					// reset is successfull
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				}
				
			} else if (ex instanceof StatementRuntimeException) { // TAFJ Statement Runtime Exception occurred
				responseDetailsResponseText = 
						"TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof BasicException) { // TAFJ Basic Exception occurred
				responseDetailsResponseText = 
						"TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) { // TAFJ API Session Expired
				responseDetailsResponseText = 
						"TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else if (ex instanceof MissingSubroutineRuntimeException) { // TAFJ Missing Subroutine Runtime Exception occurred
				responseDetailsResponseText = 
						"TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
			
			} else {
				// Full diagnostic text for an unexpected exception.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex +   
						" - Class : " + ex.getClass() +
						" - Cause : " + ex.getCause() +
						" - Message : " + ex.getMessage() +
						" - LocalizedMessage : " + ex.getLocalizedMessage() +  
						" - Stacktrace : " + getStakeTraceAsString(ex);
				
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
				
				// cleanup is not required.
				shouldCleanup = false;
			}
			
			// Cleanup cases log with the exception attached.
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		} finally {
			// Finaliser failure is recorded as a warning.
			if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The runtime is marked for rebuilding before the cleanup attempt.
			if (shouldCleanup) {
				reInitialise = true;
				try {
					cleanup();
				} catch(Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}


    
	/**
	 * Invoke the method by passing domain object and return the response details for the same. This is
	 * generated for the actual service call with the corresponding data types. With domain to string
	 * conversion for fields which are domain objects and complex structure objects, XML given as one variable
	 * followed by a list of inputs and ResponseDetails is send as the Output
	 * 
	 * @param iPostingInfo
	 *            Import mapped to iPostingInfo
	 * @param iEventEntry
	 *            Import mapped to iEventEntry
	 * @param iStmtLineDDA
	 *            Import mapped to iStmtLineDDA
	 * @param oErrorFlag
	 *            Export mapped to oErrorFlag
	 * @param oAccountingEntries
	 *            Export mapped to oAccountingEntries
	 * @param responseDetails
	 *            Object holding response details for the callBack.
	 */
    @Override
    public void processAccounting(final PostingInfo iPostingInfo,
                         final List<EventEntry> iEventEntry,
                         final List<StmtLineDDA> iStmtLineDDA,
                         final ErrorResponse oErrorFlag,
                         final AccountingEntries oAccountingEntries,
                         final ResponseDetails responseDetails)
    {
    
    	// Posts accounting for one posting by sending posting info and two lists. It reads back an
    	// error flag and the accounting entries. A null or empty iEventEntry is rejected before
    	// the try, so that path returns without reInitialise, sign-in or operationFinalise.
    	jVarClient jVarClientIPostingInfo;
    	jVarClient jVarClientIEventEntry;
    	jVarClient jVarClientIStmtLineDDA;
    	jVarClient jVarClientOErrorFlag;
    	jVarClient jVarClientOAccountingEntries;
    	jVarClient jVarResponseDetails;
    	
    	// Made before the mandatory check so that the check's error could carry it. The
    	// EB-MANDATORY.FIELD.MISSING response below is built with it.
    	String uUId = UUID.randomUUID().toString();
    	// Separates request-side nesting failures from response-side ones.
    	boolean requestCheck = false;
    	// true only for recognised TAFJ failures in the generic catch.
    	boolean shouldCleanup = false;
    			
    	// This check is required to implement the Mandatory check logic for Non mandatory domain objects on Service level
    	if(((iEventEntry == null) || (iEventEntry.size() == 0))){
    		// Example: an empty list gives EB-MANDATORY.FIELD.MISSING with the text 'iEventEntry'
    		// is a mandatory field, and the check below returns at once.
    		String responseDetailsResponseText = "\'iEventEntry\' is a mandatory field" ;
    		responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
    	}

        // Checks the whole responseDetails, so it also returns when the object already reported
        // FAILURE on entry. This return lies outside the try, so no finally block runs.
        if(responseDetails.getReturnCode().equals("FAILURE")) {
        	logMessage(Level.SEVERE, responseDetails.toString());
            return;
        }

        try{
        	// Rebuilds the runtime if an earlier failure flagged it.
        	reInitialise(); 

            //getting the domain object mapped into Jvar object
            final PostingInfoConverter iPostingInfoConverterObj = new PostingInfoConverter();
            // Posting info is the first of the six jVars.
            jVarClientIPostingInfo = iPostingInfoConverterObj.toJVarClient(iPostingInfo);
            final EventEntryConverter iEventEntryConverterObj = new EventEntryConverter();
            // The list converter takes the whole event entry list, which the check above
            // guaranteed is non-empty.
            jVarClientIEventEntry = iEventEntryConverterObj.toJVarClient(iEventEntry);
            final StmtLineDDAConverter iStmtLineDDAConverterObj = new StmtLineDDAConverter();
            // iStmtLineDDA has no emptiness check and goes to its converter as given.
            jVarClientIStmtLineDDA = iStmtLineDDAConverterObj.toJVarClient(iStmtLineDDA);
            final ErrorResponseConverter oErrorFlagConverterObj = new ErrorResponseConverter();
            jVarClientOErrorFlag = oErrorFlagConverterObj.toJVarClient(oErrorFlag);
            final AccountingEntriesConverter oAccountingEntriesConverterObj = new AccountingEntriesConverter();
            // Both output holders are converted before the flag changes, so a nesting failure in
            // them counts as input.
            jVarClientOAccountingEntries = oAccountingEntriesConverterObj.toJVarClient(oAccountingEntries);
            jVarResponseDetails = jVarClientFactory.get();
            // From here on, nesting failures count as output failures.
            requestCheck = true;
            loadUserSMS(responseDetails); //to load USER, SMS etc
            
            // A failed sign-in tags the first response and returns. Inside the try, finally does
            // run.
            if(responseDetails.getReturnCode().equals("FAILURE")) {
            	responseDetails.getResponses()[0].setResponseInfo(uUId);
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
            // Refusal is reported without cleanup.
            if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
            	responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
            	logMessage(Level.SEVERE, responseDetails.toString());
            	return;
            }
            logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.processAccounting with params : " + jVarClientIPostingInfo.toString() + ","+jVarClientIEventEntry.toString() + ","+jVarClientIStmtLineDDA.toString() + ","+jVarClientOErrorFlag.toString() + ","+jVarClientOAccountingEntries.toString() + ","+jVarResponseDetails.toString());
            // Six positional arguments: posting info, event entries, statement lines, error flag,
            // accounting entries, response details.
            getRuntime(responseDetails).callJBC("T24DDAServiceImpl.processAccounting", new Object[]{jVarClientIPostingInfo,jVarClientIEventEntry,jVarClientIStmtLineDDA,jVarClientOErrorFlag,jVarClientOAccountingEntries,jVarResponseDetails});
            logMessage(Level.FINE, "Returned from T24DDAServiceImpl.processAccounting with params : " + jVarClientIPostingInfo.toString() + ","+jVarClientIEventEntry.toString() + ","+jVarClientIStmtLineDDA.toString() + ","+jVarClientOErrorFlag.toString() + ","+jVarClientOAccountingEntries.toString() + ","+jVarResponseDetails.toString());
 
        	// Sign off after every successful operation to clean up the session
        	signOffUser(responseDetails);
            //converting back the Jvar object to domain object
            oErrorFlagConverterObj.fromJVarClient(oErrorFlag, jVarClientOErrorFlag);
            // The two outputs are read back in order, the error flag first and then the accounting
            // entries.
            oAccountingEntriesConverterObj.fromJVarClient(oAccountingEntries, jVarClientOAccountingEntries);

            // Converting ResponseDetails Jvar into domain object
            final ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            // The subroutine's outcome is copied last.
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
    	} catch(InvalidNestLevelException e) {
    		String responseDetailsResponseText;
    		// Ternaries choose the stage. Example: requestCheck false gives 'Input' and
    		// EB-INVALID.REQUEST.
    		final String e_invalidParam = (!requestCheck) ? "Input" : "Output"; 
    		final String e_invalidMessage = (!requestCheck) ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    		responseDetailsResponseText = "Failed to convert \'"+ e_invalidParam +"\' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
    		responseDetails.addError(new Response(e_invalidMessage, "FATAL_ERROR", responseDetailsResponseText, uUId));
    		logMessage(Level.SEVERE, responseDetails.toString());
    	} catch (Exception ex){
    		String responseDetailsResponseText = "";
    		// The recognised branches keep this true.
    		shouldCleanup = true; // By default we will perform clean up with below exception handlers.
    		if(ex instanceof SessionExpirationException){
    		    responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if(ex instanceof SessionLogoffException){
            	responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof SessionKilledException){
                // Retry once with a fresh runtime
                if(retryAttempt < 1){
                    cleanup(); //cleaning up the runtime
                    // Counts the single permitted retry. The nested call sees 1 and will not retry
                    // again.
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true; //Re-initialised to re-connect to T24 again.
	                logMessage(Level.INFO,"Re-trying once...");
    				responseDetails.reset();
                    // Re-enters with the same six arguments. The nested call repeats the mandatory
                    // check on iEventEntry.
                    processAccounting(iPostingInfo, iEventEntry, iStmtLineDDA, oErrorFlag, oAccountingEntries, responseDetails);
                    shouldCleanup = false; // We already did a cleanup above. Don't perform the same cleanup again
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                	responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StopRuntimeException){
            	responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof DatabaseRuntimeException) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof LockManagerException) {
                // Retry once with a fresh runtime
                if(retryAttempt < 1){
                    // Lock manager failures are retried the same way.
                    cleanup();
                    retryAttempt = retryAttempt + 1;
                    reInitialise = true; //Re-initialised to re-connect to T24 again.
	                logMessage(Level.INFO,"Re-trying once...");
    				responseDetails.reset();
                    processAccounting(iPostingInfo, iEventEntry, iStmtLineDDA, oErrorFlag, oAccountingEntries, responseDetails);
                    shouldCleanup = false; // We already did a cleanup above. Don't perform the same cleanup again
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                	responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                }
            } else if (ex instanceof StatementRuntimeException) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else if (ex instanceof BasicException) {
    			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
    		} else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
    		} else if (ex instanceof MissingSubroutineRuntimeException) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
            } else {
                // Unexpected exceptions are described with their full trace.
                responseDetailsResponseText = "Internal TAFJ error - " + "Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() 
                		+ " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() 
                		+ " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
                shouldCleanup = false; // Don't perform the cleanup for unexpected exceptions
            } if(shouldCleanup) {
            	// Cleanup cases log with the exception attached.
            	logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
            	logMessage(Level.SEVERE, responseDetails.toString());
            }
    	} finally {
    		// Runs for every exit from the try. A false result adds a warning.
    		if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
    			String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
    			responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, uUId));
    			logMessage(Level.WARNING, responseDetails.toString());
    		}
    		// Flag first, then cleanup in its own try, so a cleanup exception is only logged.
    		if(shouldCleanup) { // If an exception has occurred, do a cleanup and destroy the session on T24
	            reInitialise = true; // We are about to cleanup, so need to re-initialise the session details
	            try {
					this.cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				} 
            }
        }
    }

/**
 * <h1>DDAService</h1>
 * This class implements the DDAServiceAPI service interface methods.
 */




	/* (non-Javadoc)
	 * @see com.fendenor.services.dda.DDAServiceAPI#deleteManualRequest
	*/
	@Override
	public void deleteManualRequest(String reserveID, String companyID, ErrorResponse outDeleteRequest, ResponseDetails responseDetails) {

		// Deletes a manual request for a reserve id and company and reads the subroutine's result
		// into outDeleteRequest. One Response variable, error, is reused for every error and
		// warning built in the method.
		Response error;

		/* internal error ID*/
		String errUUId = UUID.randomUUID().toString();
		// true only after a recognised TAFJ failure.
		boolean tryCleanup = false;
		// Separates request-side nesting failures from response-side ones.
		boolean requestCheck = false;
		try {

			// Rebuilds the runtime if an earlier failure flagged it.
			reInitialise();

			// Both ids are wrapped directly from their strings.
			jVarClient reserveIDJVarClient = JVarClientUtils.getInstance().toJVar(reserveID);
			jVarClient companyIDJVarClient = JVarClientUtils.getInstance().toJVar(companyID);

			ErrorResponseConverter outDeleteRequestConverterObj = new ErrorResponseConverter(); 
			// The holder is converted before requestCheck changes, so a nesting failure here
			// counts as input.
			jVarClient outDeleteRequestJVarClient = outDeleteRequestConverterObj.toJVarClient(outDeleteRequest);
			jVarClient responseDetailsJVarClient = jVarClientFactory.get();
			// From here on, nesting failures count as output failures.
			requestCheck = true;
			loadUserSMS(responseDetails);
			
			// A failed sign-in tags the first response with errUUId and returns through finally.
			if(responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(errUUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
				
				// Refusal is recorded without cleanup.
				error = new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", errUUId);
				responseDetails.addError(error);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.deleteManualRequest with params : " + 
				 reserveIDJVarClient.toString() + "," + companyIDJVarClient.toString() + "," + 
				 outDeleteRequestJVarClient.toString() + "," + responseDetailsJVarClient.toString());
		
			// Four positional arguments: reserve id, company id, deletion result holder, response
			// details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.deleteManualRequest",
				 new Object[] {reserveIDJVarClient,companyIDJVarClient,outDeleteRequestJVarClient,responseDetailsJVarClient});
		
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.deleteManualRequest with params : " + 
				reserveIDJVarClient.toString() + "," + companyIDJVarClient.toString() + "," + 
				outDeleteRequestJVarClient.toString() + "," + responseDetailsJVarClient.toString());
		
			// Skipped if FAILURE is already recorded.
			signOffUser(responseDetails);
			
			// outDeleteRequest receives the subroutine's result from its jVar.
			outDeleteRequestConverterObj.fromJVarClient(outDeleteRequest, outDeleteRequestJVarClient);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, responseDetailsJVarClient);
		}
		
		catch (InvalidNestLevelException e) {
		
			// Holds the stage word first and is then replaced by the full message.
			String msg = "";
			String code;
			if(!requestCheck) {
			   
				msg = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				msg = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			// Example: requestCheck true gives "Failed to convert 'Output' parameters for T24 -
			// InvalidNestLevelException : " followed by the exception message.
			msg = "Failed to convert '" + msg + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			error = new Response(code, "FATAL_ERROR", msg,
								errUUId);
			responseDetails.addError(error);
			logMessage(Level.SEVERE, responseDetails.toString());
		}
	
		catch (Exception ex) {
			
			String msg = "";
			// Default for the recognised TAFJ failures.
			tryCleanup = true;

			if( ex instanceof SessionExpirationException ) {

				msg = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);		    
			} else if( ex instanceof SessionLogoffException ) {

				msg = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-SESSION.LOGOFF.ERROR",
					                "FATAL_ERROR",
					                msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof SessionKilledException ) {

				// The first kill finalises the runtime and re-enters once. A second kill inside is
				// reported.
				if(retryAttempt < 1) {

					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					// The retry deletes the same reserve for the same company again.
					deleteManualRequest(reserveID,companyID,outDeleteRequest,responseDetails);
					tryCleanup = false;
					retryAttempt = 0;
				} else {

					msg = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					error = new Response("EB-SESSION.KILLED.ERROR",
										"FATAL_ERROR",
										msg, errUUId);
					responseDetails.addError(error);
				}
			} else if( ex instanceof StopRuntimeException ) {

				msg = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-STOP.RUNTIME.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof DatabaseRuntimeException ) {
			
				msg = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-DATABASE.RUNTIME.ERROR",
	                				"FATAL_ERROR",
	                				msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof LockManagerException ) {
				
				// Lock manager failures are retried the same way.
				if(retryAttempt < 1) {

					cleanup();
					retryAttempt++;
					reInitialise = true;
					logMessage(Level.INFO,"Re-trying once...");
					responseDetails.reset();
					deleteManualRequest(reserveID,companyID,outDeleteRequest,responseDetails);
					tryCleanup = false;
					retryAttempt = 0;
				} else {
					msg = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					error = new Response("EB-LOCK.MANAGER.ERROR",
										"FATAL_ERROR",
										msg, errUUId);
					responseDetails.addError(error);
				}
			} else if( ex instanceof StatementRuntimeException ) {
	
				msg = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-STATEMENT.RUNTIME.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof BasicException ) {
		
				msg = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException ) {
		
				// Builds the class name with getName, which gives the same fully qualified name
				// the other operations write out literally.
				msg = "TAFJ " + com.fendenor.tafj.api.exception.SessionExpirationException.class.getName() + " Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				error = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else if( ex instanceof MissingSubroutineRuntimeException ) {
		
				msg = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage(); 
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);
			} else {

				// Every detail of an unexpected exception, ending with its trace.
				msg = "Internal TAFJ error - " 
					+ "Exception : " + ex
					+  " - Class : " + ex.getClass()
					+  " - Cause : " + ex.getCause()
					+  " - Message : " + ex.getMessage()
					+  " - LocalizedMessage : " + ex.getLocalizedMessage()
					+  " - Stacktrace : " + getStakeTraceAsString(ex);
				error = new Response("EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									msg, errUUId);
				responseDetails.addError(error);

				// No cleanup for unrecognised errors.
				tryCleanup = false;
			}
			
			// Only cleanup cases log with the exception attached.
			if(tryCleanup) {

				logMessage(Level.SEVERE, responseDetails.toString(), ex);  
			} else {
			
				logMessage(Level.SEVERE, responseDetails.toString());
			}		
		} finally {

			// Finaliser failure is recorded as a warning in the reused error variable.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
				
				String msg = "Error occured while executing operation finaliser, see log for more details";
				error = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED",
									"WARNING", msg, errUUId);
				responseDetails.addWarning(error);
				logMessage(Level.WARNING, responseDetails.toString());
			}
			
			// Marks the runtime for rebuilding, then finalises it inside its own try.
			if(tryCleanup) {

				reInitialise = true;
				try {

					cleanup();
				} catch(Exception ex) {

					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	


    
	/**
	 * Enriches one account and returns the results by refilling the caller's oAccountDetail and
	 * errordetails lists. A null iAccountDetail is rejected before the try, so that return skips
	 * reInitialise and the finally block.
	 */
	@Override
	public void getAccountEnrichDetails(IAccount iAccountDetail, List<OAccountDet> oAccountDetail, List<ErrorResponse> errordetails, ResponseDetails responseDetails) {
		// Made before the mandatory check, so the check's error carries it too.
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		boolean requestCheck = false;
		if (iAccountDetail == null || iAccountDetail.equals("")){
			// Gives the text "'iAccountDetail' is a mandatory field" under
			// EB-MANDATORY.FIELD.MISSING.
			String responseDetailsResponseText = String.format("'%s' is a mandatory field", "iAccountDetail");
			responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR",  responseDetailsResponseText, uUId));
		}
		// Returns when the check above failed, or when responseDetails already reported FAILURE on
		// entry. No finally block runs for this return.
		if (responseDetails.getReturnCode().equals("FAILURE")) {
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		try {
			// Rebuilds the runtime if an earlier failure flagged it.
			reInitialise();
			IAccountConverter iAccountDetailConverterObj = new IAccountConverter();
			jVarClient jVarClientIAccountDetail = iAccountDetailConverterObj.toJVarClient(iAccountDetail);
			OAccountDetConverter oAccountDetailConverterObj = new OAccountDetConverter();
			// The current contents of the list are converted and sent too. They are cleared only
			// after the call.
			jVarClient jVarClientOAccountDetail = oAccountDetailConverterObj.toJVarClient(oAccountDetail);
			ErrorResponseConverter errordetailsConverterObj = new ErrorResponseConverter();
			// The errordetails list is converted before the flag changes, so a nesting failure
			// here counts as input.
			jVarClient jVarClientErrordetails = errordetailsConverterObj.toJVarClient(errordetails);
			jVarClient jVarResponseDetails = jVarClientFactory.get(); 
			// From here on, nesting failures count as output failures.
			requestCheck = true;
			loadUserSMS(responseDetails);
			if (responseDetails.getReturnCode().equals("FAILURE")) {
				responseDetails.getResponses()[0].setResponseInfo(uUId);
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			if(!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())){
				responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  "Service operation initialisation failed", uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return;
			}
			logMessage(Level.FINE, "Calling T24 subroutine T24DDAServiceImpl.getAccountEnrichDetails with params : " + jVarClientIAccountDetail.toString() + "," +  jVarClientOAccountDetail.toString() + "," +  jVarClientErrordetails.toString() + "," +  jVarResponseDetails.toString());
			// Four positional arguments: account, account details list, error list, response
			// details.
			getRuntime(responseDetails).callJBC("T24DDAServiceImpl.getAccountEnrichDetails", new Object[]{ jVarClientIAccountDetail, jVarClientOAccountDetail, jVarClientErrordetails, jVarResponseDetails });
			logMessage(Level.FINE, "Returned from T24DDAServiceImpl.getAccountEnrichDetails with params : " +  jVarClientIAccountDetail.toString() + "," +  jVarClientOAccountDetail.toString() + "," +  jVarClientErrordetails.toString() + "," +  jVarResponseDetails.toString());
			// Skipped if FAILURE is already recorded.
			signOffUser(responseDetails);
			// Clearing first means the list ends up holding only what the subroutine returned. A
			// null list goes to the converter unchanged.
			if (null != oAccountDetail) {
				oAccountDetail.clear();
			}
			// Refills the caller's list from the jVar the subroutine changed.
			oAccountDetailConverterObj.fromJVarClient(oAccountDetail, jVarClientOAccountDetail);
			// Cleared the same way, so errors from an earlier use of the list do not remain.
			if (null != errordetails) {
				errordetails.clear();;
			}
			// Refills the error list from its jVar.
			errordetailsConverterObj.fromJVarClient(errordetails, jVarClientErrordetails);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			// The subroutine's outcome is copied last.
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
		} catch (InvalidNestLevelException e) {
			String parameterFailed;
			String code;
			// false means the account or one of the lists failed to convert before the call.
			if (!requestCheck) {
				parameterFailed = "Input";
				code = "EB-INVALID.REQUEST";
			} else {
				parameterFailed = "Output";
				code = "EB-INVALID.RESPONSE";
			}
			String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError(new com.fendenor.soa.services.data.Response(code, "FATAL_ERROR",  responseDetailsResponseText, uUId));
			logMessage(Level.SEVERE, responseDetails.toString());
		} catch (Exception ex) {
			String responseDetailsResponseText = "";
			// The recognised branches keep this true.
			shouldCleanup = true;
			if(ex instanceof SessionExpirationException){
				responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionLogoffException){
				responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof SessionKilledException){		
				// The first kill causes one retry. If callJBC threw, the lists were not cleared
				// yet, so the retry sends the caller's contents again.
				if (retryAttempt<1) {
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					// Re-enters with the same account and lists. The nested call clears and
					// refills them if it gets past the call.
					getAccountEnrichDetails(iAccountDetail, oAccountDetail, errordetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				}
			} else if(ex instanceof StopRuntimeException){
				responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if((ex instanceof DatabaseRuntimeException)){
				responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if((ex instanceof LockManagerException)){
				// Lock manager failures are retried once, the same way.
				if (retryAttempt<1) {
					cleanup();
					++retryAttempt;
					reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responseDetails.reset();
					getAccountEnrichDetails(iAccountDetail, oAccountDetail, errordetails, responseDetails);
					shouldCleanup = false;
					retryAttempt = 0;
				} else {
					responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				}
			} else if((ex instanceof StatementRuntimeException)){
				responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof BasicException){
				responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else if(ex instanceof MissingSubroutineRuntimeException){
				responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
			} else {
				// Unexpected exceptions carry their full trace in the response text.
				responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex); 
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR",  responseDetailsResponseText, uUId));
				shouldCleanup = false;
			}
			if (shouldCleanup) {
				logMessage(Level.SEVERE, responseDetails.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responseDetails.toString());
			}
		}  finally {
			// Finaliser failure is recorded as a warning.
			if(!getServiceHandler().operationFinalise(getRuntime(responseDetails))){
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING",  responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			// The runtime is marked for rebuilding, then finalised inside its own try.
			if (shouldCleanup) {
				 reInitialise = true;
				try {
					cleanup();
				} catch (Exception ex) {
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}
		}
	}
	
	/**
	 * Should be set before any operation that needs a user or a tenant. loadUserSMS passes it to
	 * loadUserContext, and getServiceTenantContext reads the tenant from its user data.
	 */
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}
	
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}	
	
	/**
	 * Null falls back to TAFJDefaultServiceHandlerImpl with a warning, so getServiceHandler()
	 * never returns null after this.
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		if (serviceHandler == null) {
			logMessage(Level.WARNING, "serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}
	
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return serviceHandler;
	}
	
	/**
	 * Null or empty properties only log a warning. The size check is skipped when the argument is
	 * null.
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING, "TAFJ Runtime properties provided are null or Empty");
		}
		// Null is replaced by an empty RuntimeProperties; an empty instance is kept as it is.
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
	}
	
	private RuntimeProperties getRuntimeProperties() {
		return runtimeProperties;
	}
	
	/**
	 * Resolves the runtime first. In multi-tenant mode that can start the tenant or record a
	 * failure, and the user context is loaded only when no FAILURE has been recorded, so callers
	 * check the return code right after.
	 */
	private void loadUserSMS(ResponseDetails responseDetails){
		TAFJRuntime runtime = getRuntime(responseDetails);
		// Checked with the constant first, so a null return code cannot throw here.
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime, getUserContextCallBack(), responseDetails);
		}
	}
    /**
     * Same guard as loadUserSMS. At the point where operations call it, the subroutine's own
     * response details have not been copied in yet, so only earlier failures stop sign-off.
     */
    private void signOffUser(ResponseDetails responseDetails){
        TAFJRuntime runtime = getRuntime(responseDetails);
        // Asks the handler to clear the user context set up by loadUserSMS.
        if (!"FAILURE".equals(responseDetails.getReturnCode())) {
            getServiceHandler().clearUserContext(runtime, responseDetails);
        }
    }
	
	/**
	 * Protected, so a subclass can replace the shared runtime. Nothing is started here.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	/**
	 * Single-tenant mode returns the field unchanged. Multi-tenant mode checks the caller's tenant
	 * on every call. An uninitialised tenant is started through initiliaseMultiTenant, a missing
	 * context adds a NULL_CONTEXT response, and an exception becomes EB-TAFJ.RUNTIME.EXCEPTION.
	 * The field is returned in every case, so callers must read responseDetails to detect trouble.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails){
		if (TAFJConfigurationFactory.isMultitenant()) {
			// Taken from the user context callback, and null when no callback or user data is
			// present.
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// isTenantInitialized is asked each time, so the handler starts a tenant only
					// on its first use with this runtime.
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
				} else {
                    // Empty level and text. Each operation calls getRuntime at least twice, in
                    // loadUserSMS and in finally, so a missing context can add this response more
                    // than once.
                    responseDetails.addError(new com.fendenor.soa.services.data.Response("NULL_CONTEXT", "", "", null));
                }
			} catch (Exception e) {
				// The exception message is stored as the response info instead of a call id.
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
			
		}
		// The same field as before, even when tenant setup failed.
		return runtime;
	}
	
	/**
	 * Runs the handler's tenant-aware initialise. A refusal finalises the runtime through cleanup,
	 * which also sets the rebuild flag, and records EB-TAFJ.RUNTIME.EXCEPTION with no response
	 * info. The runtime is stored back either way, so the next getRuntime call checks
	 * isTenantInitialized again.
	 */
	private void initiliaseMultiTenant( TAFJRuntime runtime,ServiceTenantContext srvTenantContext, ResponseDetails responseDetails){
		logMessage(Level.INFO, "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() + "]");
		// Unlike the single-tenant path, the tenant context goes to the handler along with the
		// properties.
		if(!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)){
			String errorMessage = "Failed to initialse DDAService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails.addError(new Response( "EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  errorMessage, null));
		}
		// Stores the same runtime whether or not the tenant start succeeded.
		setRuntime(runtime);
	}
	
	/**
	 * Prepares the runtime for a health check without the service handler. A new tenant is started
	 * with runtime.init, and the tenant id is set, or cleared to null when there is no context,
	 * before the shared field is returned.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails){
		if (TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if (srvTenantContext != null) {
					// init runs only for a tenant this runtime has not started yet.
					if (!runtime.isTenantInitialized(srvTenantContext.getTenantId())){
						runtime.init(srvTenantContext.getTenantId());
					}
					// The tenant id is set on every health check, so the check runs against the
					// caller's tenant.
					runtime.setTenantId(srvTenantContext.getTenantId());
				} else {
					// Without a tenant context, the check runs with no tenant id.
					runtime.setTenantId(null);
				}
			} catch (Exception e) {
				responseDetails.addError(new com.fendenor.soa.services.data.Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR",  "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		// Failures show only in responseDetails. The field is returned regardless.
		return runtime;
	}
	
	private void setSession(jSession session) {
		this.session = session;
	}
	
	private jSession getSession() {
		return session;
	}
	
	/**
	 * Finalises the given runtime, sets the rebuild flag, then finalises the runtime held in the
	 * field. Each failure is logged as a warning. When called from initialise, the argument is the
	 * new runtime that has not been stored yet, so both it and the current field are finalised.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
	
		// A false result is only logged. The steps below still run.
		if(!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Set between the two finalise calls, so the next operation rebuilds even if the second
		// call throws.
		reInitialise = true;
		// Always targets the field, whichever runtime was passed in.
		if(!getServiceHandler().finalise(runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
	}
	
	/**
	 * Public entry used by every retry and failure path. It passes the field as the argument.
	 */
	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		cleanup(runtime);
	}

	/**
	 * Releases the runtime's locks and closes its connection, in that order. A null runtime does
	 * nothing, and an exception from either call goes to the caller.
	 */
	@Override
	public void tidyUp() throws Exception {
		// Nothing to release before a runtime has been stored.
		if ( runtime != null ) {
			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");
			// Locks are released before the connection closes.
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
	 * Writes the trace that printStackTrace produces, including its cause chain, into a string for
	 * use in response texts.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter(); 
		// The StringWriter collects everything printStackTrace writes, so no output goes to
		// standard error.
		t.printStackTrace(new PrintWriter(sw)); 
		return sw.toString();
	}
	
    /**
     * Returns null unless a callback is set and has user data. A null result makes getRuntime
     * record NULL_CONTEXT and makes getRuntimeForHealthCheck clear the tenant id.
     */
    private ServiceTenantContext getServiceTenantContext(){
        if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null){
            return getUserContextCallBack().getUserData().getServiceTenantContext();
        }
        return null;
    }
}
