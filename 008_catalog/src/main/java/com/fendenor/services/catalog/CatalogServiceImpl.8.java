package com.fendenor.services.catalog;
import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.services.catalog.data.converter.MetaDataXMLConverter;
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
 * Catalog service that calls the T24 catalog subroutines through the TAFJ runtime.
 */
public class CatalogServiceImpl implements CatalogServiceAPI {

    /**
     * Instance state shared by every call on this object. Concurrent calls would interfere with
     * each other's retry and re-initialise flags.
     */
    private boolean reInitialise = false;
    private int retryAttempt = 0;

    /**
     * Retrieves the named enquiry as XML from T24.
     *
     * @param enquiryName - name of the enquiry
     * @param metadataXML - MetaDataXML object filled with the result
     * @param responseDetails - responseDetails object
     */
    @Override
    public void getEnquiryAsXml(String enquiryName,
            MetaDataXML metadataXML, ResponseDetails responseDetails) {

             // A single random id is attached to every response and log entry from this call so
             // they can be correlated.
             String responseInfo = UUID.randomUUID().toString();
             String responseText = "";
             boolean cleanupRequired = false;
             boolean conversionIN = false;

             try {

                 reInitialise();

                 // Convert input parameter to jVarClient objects
                 jVarClient catName = JVarClientUtils.getInstance().toJVar(enquiryName);
                 MetaDataXMLConverter metaDataXMLObj = new MetaDataXMLConverter();
                 jVarClient metadataXMLJvar = metaDataXMLObj.toJVarClient(metadataXML);
                 jVarClient responseDetaisJvar = jVarClientFactory.get();
                 // From here on, an InvalidNestLevelException is put down to converting the output
                 // rather than the input.
                 conversionIN = true;

                 loadUserSMS(responseDetails);

                 // If loading the user fails, the first response entry is stamped with this call's
                 // id. This assumes loadUserSMS left at least one response when it reported
                 // FAILURE.
                 if(responseDetails.getReturnCode().equals("FAILURE")){
                     responseDetails.getResponses()[0].setResponseInfo(responseInfo);
                     logMessage(Level.SEVERE, responseDetails.toString());
                     return;
                 }

                 // Initialisation runs against the runtime for this user only after the user has
                 // loaded.
                 if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
                         getRuntimeProperties())) {
                     responseText = "Service operation initialisation failed";
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR",
                             "FATAL_ERROR", responseText, responseInfo));
                     logMessage(Level.SEVERE, responseDetails.toString());
                     return;
                 }

                 //Invoke the T24 subroutine T24CatalogServiceImpl.getEnquiryAsXml
                 logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getEnquiryAsXml with params : " + catName.toString() + "," + metadataXMLJvar.toString() + "," + responseDetaisJvar.toString());
                 // The subroutine fills metadataXMLJvar and responseDetaisJvar in place. They are
                 // read back into the Java objects after sign-off.
                 getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getEnquiryAsXml", new Object[] {catName, metadataXMLJvar, responseDetaisJvar});
                 logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getEnquiryAsXml with params : " + catName.toString() + "," + metadataXMLJvar.toString() + "," + responseDetaisJvar.toString());
                 // Sign-off
                 signOffUser(responseDetails);

                 metaDataXMLObj.fromJVarClient(metadataXML, metadataXMLJvar);

                 ResponseDetailsConverter responseDetailsObj = new ResponseDetailsConverter();
                 responseDetailsObj.fromJVarClient(responseDetails, responseDetaisJvar);

             } catch (InvalidNestLevelException ne) {
                 String paramIdentifier;
                 String errorCode;
                 // conversionIN tells whether the input converters finished. It picks "Input" with
                 // EB-INVALID.REQUEST, or "Output" with EB-INVALID.RESPONSE. This path leaves
                 // cleanupRequired false, so the session is kept.
                 if(!conversionIN){
                     paramIdentifier = "Input";
                     errorCode = "EB-INVALID.REQUEST";
                 } else {
                     paramIdentifier = "Output";
                     errorCode = "EB-INVALID.RESPONSE";
                 }
                 responseText = "Failed to convert '" + paramIdentifier + "' parameters for T24 - InvalidNestLevelException : " + ne.getMessage();
                 responseDetails.addError(new Response(errorCode, "FATAL_ERROR", responseText, responseInfo));
                 logMessage(Level.SEVERE, responseDetails.toString());

             } catch (Exception ex) {
                 // Any exception that reaches here is assumed to leave the TAFJ session unusable.
                 // Branches that retry, or that do not need cleanup, reset this flag.
                 cleanupRequired = true;
                 if (ex instanceof SessionExpirationException) {
                     responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof SessionLogoffException) {
                     responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof SessionKilledException) {
                     // Only a killed session, and the lock manager error below, get a single
                     // retry. Every other failure is reported straight away.
                     if (retryAttempt < 1) {
                         cleanup();
                         retryAttempt ++;
                         // Flag the next reInitialise() call, made by the recursive call below, to
                         // rebuild the session after cleanup() has discarded it.
                         reInitialise = true;
                         logMessage(Level.INFO, "Re-trying once...");
                         responseDetails.reset();
                         // The retry calls this method recursively on the same responseDetails,
                         // which was reset just above. Whatever the nested call records is what
                         // the caller sees.
                         this.getEnquiryAsXml(enquiryName, metadataXML, responseDetails);
                         // The nested call runs its own finally block, so this outer one must not
                         // clean up the session a second time.
                         cleanupRequired = false;
                         // Resetting retryAttempt after the nested call returns lets the next
                         // request retry once again. If the nested call fails the same way, it
                         // sees retryAttempt at 1 and reports the error instead of recursing.
                         retryAttempt = 0;
                     } else {
                         responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
                         responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     }
                 } else if (ex instanceof StopRuntimeException) {
                     responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof DatabaseRuntimeException) {
                     responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof LockManagerException) {
                     if (retryAttempt < 1) {
                         cleanup();
                         retryAttempt ++;
                         // Flag the next reInitialise() call, made by the recursive call below, to
                         // rebuild the session after cleanup() has discarded it.
                         reInitialise = true;
                         logMessage(Level.INFO, "Re-trying once...");
                         responseDetails.reset();
                         this.getEnquiryAsXml(enquiryName, metadataXML, responseDetails);
                         cleanupRequired = false;
                         retryAttempt = 0;
                     } else {
                         responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
                         responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     }
                 } else if (ex instanceof StatementRuntimeException) {
                     responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof BasicException) {
                     responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                 
                 } else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
                     responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseText, responseInfo));

                 } else if (ex instanceof MissingSubroutineRuntimeException) {
                     responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                 } else {
                     responseText = "Internal TAFJ error - Exception : " +  ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                     responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseText, responseInfo));
                     // An unrecognised exception is reported with its full detail and stack trace.
                     // The session is kept and is not cleaned up.
                     cleanupRequired =  false;
                 }

                 // The stack trace is logged only when the session is being cleaned up. Otherwise
                 // it is already in responseText or is not needed.
                 if (cleanupRequired) {
                     logMessage(java.util.logging.Level.SEVERE, responseDetails.toString(), ex);
                 } else {
                     logMessage(java.util.logging.Level.SEVERE, responseDetails.toString());
                 }

             } finally {
                 // This runs on every exit, including the early returns after a failed sign-on or
                 // initialisation and after a retry. The finaliser therefore runs once per nested
                 // attempt.
                 if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
                     responseText = "Error occured while executing operation finaliser, see log for more details";
                     responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseText, responseInfo));
                     logMessage(Level.WARNING, responseDetails.toString());
                 }
                 if (cleanupRequired) {
                     // Force the next request to re-initialise before the session is cleaned up. A
                     // failing cleanup() is then only logged and still leaves the session flagged
                     // for rebuild.
                     reInitialise = true;
                     try {
                         //Clean up the TAFJ session so it can be reused
                         this.cleanup();
                     } catch (Exception e) {
                         logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", e);
                     }
                 }
             }
    }

}
