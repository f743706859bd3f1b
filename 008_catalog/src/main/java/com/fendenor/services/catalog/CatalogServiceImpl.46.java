package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.ReturnList;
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

    /**
     * Set after a cleanup so the next call re-creates the runtime session before converting
     * parameters.
     */
    private boolean reInitialise = false;
    /**
     * Counts retries across the recursive call; only 0 or 1 is used.
     */
    private int retryAttempt = 0;


    @Override
    public void getAAProductGroup(String ProductLine, List<ReturnList> ProductGroupList,ResponseDetails responseDetails) {
        // Random id copied into every error or warning this call adds, to tie log lines to one
        // request.
        String requestId = UUID.randomUUID().toString();
        boolean requestCheck = false;
        boolean cleanupCheck = false;


        try {
            // Must run before any conversion so a session cleaned up by an earlier failure is
            // rebuilt first.
            reInitialise();

            // convert input parameters to jVarClient objects for use in T24 call
            jVarClient jVarClientProductLine = JVarClientUtils.getInstance().toJVar(ProductLine);

            ReturnListConverter ProductGroupListConverterObj = new ReturnListConverter();
            jVarClient jVarClientProductGroupList = ProductGroupListConverterObj.toJVarClient(ProductGroupList);

            // Empty holder that the subroutine fills and that is converted back into
            // responseDetails.
            jVarClient jVarResponseDetails = jVarClientFactory.get();

            // request parameters have been converted correctly if we get here
            requestCheck = true;

            // perform a lookup of the user for this request
            loadUserSMS(responseDetails);
            // A failed user lookup stops before operationInitialise, but finally still calls
            // operationFinalise.
            if (responseDetails.getReturnCode().equals("FAILURE"))
            {
                // Assumes loadUserSMS left at least one response to stamp with the request id.
                responseDetails.getResponses()[0].setResponseInfo(requestId);
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // report a failed operation initialisation
            if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties()))
            {
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", requestId));
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            // The argument order here must match the subroutine's parameter order in the callJBC
            // call.
            logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getAAProductGroup with params : " + jVarClientProductLine.toString() + "," + jVarClientProductGroupList.toString() + "," + jVarResponseDetails.toString());

            // invoke the T24 call against the TafjRuntime
            getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getAAProductGroup", new Object[]{jVarClientProductLine, jVarClientProductGroupList, jVarResponseDetails});

            logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getAAProductGroup with params : " + jVarClientProductLine.toString() + "," + jVarClientProductGroupList.toString() + "," + jVarResponseDetails.toString());

            // Sign-off comes before output conversion, so a conversion failure still leaves the
            // user signed off.
            signOffUser(responseDetails);

            // The list is filled in place for the caller, so old entries are removed before the
            // converted T24 output is copied in.
            if(ProductGroupList != null) {
                ProductGroupList.clear();
            }
            // Converts even when ProductGroupList is null; the converter must accept that case.
            ProductGroupListConverterObj.fromJVarClient(ProductGroupList, jVarClientProductGroupList);
            ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
            responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

            return;

        } catch (InvalidNestLevelException e) {
            // requestCheck tells which side failed: false means input conversion threw, true means
            // converting the T24 output back did.
            String requestType = "Output";
            String status = "EB-INVALID.RESPONSE";
            // if request params have not been converted correctly ....
            if(requestCheck != true) {
                requestType = "Input";
                status = "EB-INVALID.REQUEST";
            }
            String responseDetailsResponseText = "Failed to convert '"+ requestType +"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
            responseDetails.addError(new Response(status, "FATAL_ERROR", responseDetailsResponseText, requestId));
            logMessage(Level.SEVERE, responseDetails.toString());
            return;
        } catch (Exception ex) {
            // this is a result from the TAFJ call.
            String responseDetailsResponseText = "";
            // Any TAFJ exception means the session may be unusable, so it is cleaned up unless a
            // branch below turns this off.
            cleanupCheck = true;
            if (ex instanceof SessionExpirationException) {
                responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionLogoffException) {
                responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if (ex instanceof SessionKilledException) {
                // One retry only: the counter is instance state, so the recursive call sees
                // retryAttempt == 1 and a second kill in it reports EB-SESSION.KILLED.ERROR
                // instead of recursing again.
                if(retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    // Clears what the failed attempt wrote, so the caller sees only the retry's
                    // result and not both.
                    responseDetails.reset();
                    this.getAAProductGroup(ProductLine, ProductGroupList, responseDetails);
                    // The retry ran its own finally block, so this call must not clean up the
                    // session it just rebuilt.
                    cleanupCheck = false;
                    // Reset so the next request on this instance gets its own single retry.
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if (ex instanceof StopRuntimeException) {
                responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof DatabaseRuntimeException)) {
                responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof LockManagerException)) {
                // Same single-retry rule as a killed session, applied to lock manager failures.
                if(retryAttempt < 1) {
                    this.cleanup();
                    retryAttempt++;
                    reInitialise = true;
                    logMessage(Level.INFO, "Re-trying once...");
                    responseDetails.reset();
                    this.getAAProductGroup(ProductLine, ProductGroupList, responseDetails);
                    cleanupCheck = false;
                    retryAttempt = 0;
                } else {
                    responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
                    responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                }
            } else if ((ex instanceof StatementRuntimeException)) {
                responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof BasicException)) {
                responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException)) {
                responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            } else if ((ex instanceof MissingSubroutineRuntimeException)) {
                responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
            }
            else { // unknown error: report it without cleaning up the session
                responseDetailsResponseText = ("Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : "
                        + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex));

                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, requestId));
                // An unknown error is logged without the stack trace argument (it is already in
                // the text) and leaves the session in place.
                cleanupCheck = false;
            }
            if(cleanupCheck) {
                // Recognised failures are logged with the exception so its stack trace appears in
                // the log.
                logMessage(Level.SEVERE, responseDetails.toString(), ex);
                return;
            } else {
                logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }
        }
        finally {
            // Runs on every exit path, including the early FAILURE returns and after a retry, so a
            // nested retry call finalises too; a failed finaliser only adds a warning and never
            // replaces the outcome already recorded.
            if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                String responseDetailsResponseText = ("Error occured while executing operation finaliser, see log for more details");
                responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, requestId));
                logMessage(Level.WARNING, responseDetails.toString());
            }

            // Set true for every recognised TAFJ exception except a successful retry and the
            // unknown-error branch; the flag makes the next call rebuild the session before use,
            // and cleanup errors are only logged so they cannot mask the original response.
            if(cleanupCheck){
                reInitialise = true;
                try {
                    this.cleanup();
                } catch (Exception ex) {
                    logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
                }
            }
        }
    }

}
