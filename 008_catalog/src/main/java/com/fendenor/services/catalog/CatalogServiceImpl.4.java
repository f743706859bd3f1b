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

// Catalog service operations that convert their arguments, call the matching T24
// subroutine through the TAFJ runtime, copy results back, and handle errors and cleanup.
public class CatalogServiceImpl implements CatalogServiceAPI {

  private boolean reInitialise=false;
  private int retryAttempt=0;

  @Override
  public void getDomainObjects2 (List<ModuleDetails> moduleDetails,List<CompDetails> componentDetails,List<ReturnList> domainObjects,List<ReturnList> domainObjDescription,ResponseDetails responseDetails) {
    // Generate unique ID
    String uUId = UUID.randomUUID().toString();
    /**
     * Variable denoting whether T24 session is to be reinitialized
     * or not for reuse in cleanup case
     */
    boolean shouldCleanup=false;
    /**
     * Variable denoting whether the request conversions succeeded
     */
    boolean requestCheck=false;

    try {
      // Runs before the conversions, so a session flagged by an earlier failed call is rebuilt
      // first.
      reInitialise();
      //Convert inputs for operation
      ModuleDetailsConverter moduleDetailsConverterObj = new ModuleDetailsConverter();
      jVarClient jVarClientModuleDetails = moduleDetailsConverterObj.toJVarClient(moduleDetails);
      CompDetailsConverter componentDetailsConverterObj = new CompDetailsConverter();
      jVarClient jVarClientComponentDetails = componentDetailsConverterObj.toJVarClient(componentDetails);
      ReturnListConverter domainObjectsConverterObj = new ReturnListConverter();
      jVarClient jVarClientDomainObjects = domainObjectsConverterObj.toJVarClient(domainObjects);
      ReturnListConverter domainObjDescriptionConverterObj = new ReturnListConverter();
      jVarClient jVarClientDomainObjDescription = domainObjDescriptionConverterObj.toJVarClient(domainObjDescription);
      //Response Details
      jVarClient jVarResponseDetails = jVarClientFactory.get();
      // Set only after every input conversion succeeded; the InvalidNestLevelException handler
      // uses this flag to tell an input failure from an output failure.
      requestCheck=true;

      /**
       * Populate user session & safety margin related informations, and return if failed
       */
      loadUserSMS(responseDetails);

      // On FAILURE the response is taken to have at least one entry; the request ID is stamped on
      // the first one so the log line can be matched to the caller.
      if (responseDetails.getReturnCode().equals("FAILURE")) {
        responseDetails.getResponses()[0].setResponseInfo(uUId);
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
      }

      //Operation initialisation code block - JLS extension point
      if (!getServiceHandler().operationInitialise(getRuntime(responseDetails), getRuntimeProperties())) {
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", "Service operation initialisation failed", uUId));
        logMessage(Level.SEVERE, responseDetails.toString());
        return;
      }

      //Call T24 subroutine
      logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl.getDomainObjects2 with params : "+jVarClientModuleDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientDomainObjects.toString()+","+jVarClientDomainObjDescription.toString()+","+jVarResponseDetails.toString());
      getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getDomainObjects2", new Object[] {jVarClientModuleDetails,jVarClientComponentDetails,jVarClientDomainObjects,jVarClientDomainObjDescription,jVarResponseDetails});
      logMessage(Level.FINE, "Returned from T24CatalogServiceImpl.getDomainObjects2 with params : "+jVarClientModuleDetails.toString()+","+jVarClientComponentDetails.toString()+","+jVarClientDomainObjects.toString()+","+jVarClientDomainObjDescription.toString()+","+jVarResponseDetails.toString());

      /**
       * Clear session variables and return session to session pool for reuse
       */
      signOffUser(responseDetails);
      //Convert outputs to EJB output arguments
      if (moduleDetails != null) {
        // The caller's lists are cleared before being refilled from the T24 results, so the output
        // replaces the input contents instead of adding to them. A null list is not cleared, but
        // is still passed to the converter.
        moduleDetails.clear();
      }
      moduleDetailsConverterObj.fromJVarClient(moduleDetails, jVarClientModuleDetails);
      if (componentDetails != null) {
        componentDetails.clear();
      }
      componentDetailsConverterObj.fromJVarClient(componentDetails, jVarClientComponentDetails);
      if (domainObjects != null) {
        domainObjects.clear();
      }
      domainObjectsConverterObj.fromJVarClient(domainObjects, jVarClientDomainObjects);
      if (domainObjDescription != null) {
        domainObjDescription.clear();
      }
      domainObjDescriptionConverterObj.fromJVarClient(domainObjDescription, jVarClientDomainObjDescription);
      //Response Details
      ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
      responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);
    }
    catch (InvalidNestLevelException e) {
      // An InvalidNestLevelException after requestCheck is set can only come from converting
      // outputs back, so it is reported as EB-INVALID.RESPONSE; before that point it is
      // EB-INVALID.REQUEST.
      String parameterFailed = "Output";
      String code = "EB-INVALID.RESPONSE";
      if (!requestCheck) {
        parameterFailed = "Input";
        code = "EB-INVALID.REQUEST";
      }
      String responseDetailsResponseText = "Failed to convert '"+parameterFailed+"' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
      responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
      logMessage(Level.SEVERE, responseDetails.toString());
    }
    catch (Exception ex) {
      String responseDetailsResponseText = "";
      // Every known TAFJ failure below marks the session for cleanup; only the unknown-exception
      // branch and a successful retry turn this back off.
      shouldCleanup=true;
      if(ex instanceof SessionExpirationException) {
        responseDetailsResponseText="TAFJ Session Expired, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof SessionLogoffException) {
        responseDetailsResponseText="TAFJ runtime Session Logged off, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof SessionKilledException) {
        // SessionKilledException gets exactly one retry: cleanup, then the whole operation runs
        // again on the same argument lists with reInitialise set, and retryAttempt is reset to 0
        // afterwards so the next call starts with a fresh allowance.
        if(retryAttempt < 1) {
          cleanup();
          retryAttempt++;
          reInitialise = true;
          logMessage(Level.INFO, "Re-trying once...");
          responseDetails.reset();
          getDomainObjects2(moduleDetails,componentDetails,domainObjects,domainObjDescription,responseDetails);
          // The recursive call has already done its own finalisation and any cleanup, so this
          // outer call must not clean up the session a second time.
          shouldCleanup=false;
          retryAttempt = 0;
        } else {
          responseDetailsResponseText="TAFJ Session killed, cleaning up session for reuse : "+ex.getMessage();
          responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
      } else if (ex instanceof StopRuntimeException) {
        responseDetailsResponseText="TAFJ runtime stopped, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof DatabaseRuntimeException) {
        responseDetailsResponseText="TAFJ Database runtime error occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if (ex instanceof LockManagerException) {
        // Lock manager errors share the single-retry rule of killed sessions; a second failure
        // inside the retry finds retryAttempt at 1 and reports EB-LOCK.MANAGER.ERROR instead of
        // recursing again.
        if(retryAttempt < 1) {
          cleanup();
          retryAttempt++;
          reInitialise = true;
          logMessage(Level.INFO, "Re-trying once...");
          // Errors and warnings from the failed attempt are dropped so the retry starts from an
          // empty response.
          responseDetails.reset();
          getDomainObjects2(moduleDetails,componentDetails,domainObjects,domainObjDescription,responseDetails);
          shouldCleanup=false;
          retryAttempt = 0;
        } else {
          responseDetailsResponseText="TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ex.getMessage();
          responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        }
      } else if(ex instanceof StatementRuntimeException){
        responseDetailsResponseText="TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof BasicException){
        responseDetailsResponseText="TAFJ Basic Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
        responseDetailsResponseText="TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else if(ex instanceof MissingSubroutineRuntimeException){
        responseDetailsResponseText="TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ex.getMessage();
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
      } else {
        // Unknown error: report the full exception details, without session cleanup
        responseDetailsResponseText="Internal TAFJ error - Exception : "+ex+" - Class : "+ex.getClass()+" - Cause : "+ex.getCause()+" - Message : "+ex.getMessage()+" - LocalizedMessage : "+ex.getLocalizedMessage()+" - Stacktrace : "+getStakeTraceAsString(ex);
        responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, uUId));
        shouldCleanup=false;
      }

      // The exception is passed to the logger only when the session is being cleaned up; the
      // unknown branch already carries the stack trace in the response text.
      if (shouldCleanup) {
        logMessage(Level.SEVERE, responseDetails.toString(), ex);
      }
      else {
        logMessage(Level.SEVERE, responseDetails.toString());
      }
    }
    catch (Throwable e) {
      //Throwable code-block - JLS extension point
      throw e;
    }
    finally {
      //Operation finalisation code block - JLS extension point
      if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
        String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText,uUId));
        logMessage(Level.WARNING, responseDetails.toString());
      }

      if (shouldCleanup) {
        // Set before cleanup so the next call rebuilds the session even if cleanup throws.
        reInitialise = true;
        //Clean up T24 session in case of exceptions
        try {
          cleanup();
        }
        catch (Exception ex) {
          // A cleanup failure is only logged, so it cannot hide the original error already
          // recorded in responseDetails.
          logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
        }
      }
    }
  }

}
