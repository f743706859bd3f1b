package com.fendenor.services.catalog;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.services.data.Response;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.converter.ResponseDetailsConverter;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;

/**
 * Adapter that converts Java arguments to jVar values, calls the T24 subroutine and maps TAFJ
 * failures to coded FATAL_ERROR responses. The retry counter is instance state, so concurrent
 * calls on one instance would share it.
 */
public class CatalogServiceImpl implements CatalogServiceAPI
{
	/**
	* Calls the T24 subroutine T24CatalogServiceImpl.getProducts and fills the product list.
	* @param products receives the products returned by the service
	* @param responseDetails receives the response details of the call
	*/
	@Override
	public void getProducts(List<String> products, ResponseDetails responseDetails)
	{
		// One UUID per call ties every error, warning and log entry of this invocation together; a
		// retry makes its own.
		final String _processUUId = UUID.randomUUID().toString();
		boolean cleanup = false;
		boolean checkRequest = false;

        try {
 			// Called before conversion so a reInitialise flag set by an earlier failure is
 			// honoured before the runtime is used.
 			reInitialise();
			jVarClient jVarProducts = JVarClientUtils.getInstance().toJVar(products);
			jVarClient jVarresponseDetails = jVarClientFactory.get();

			checkRequest = true;

			loadUserSMS(responseDetails);
            // A failed user load stops the call before the operation is initialised; the first
            // response is tagged with this call's UUID so the log line can be matched to it.
            if(responseDetails.getReturnCode().equals("FAILURE")){
            	responseDetails.getResponses()[0].setResponseInfo(_processUUId);
        		logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }

            if(!getServiceHandler().operationInitialise(getRuntime (responseDetails), getRuntimeProperties())){
            	String responseDetailsResponseText = "Service operation initialisation failed";
                responseDetails.addError( new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		logMessage(Level.SEVERE, responseDetails.toString());
                return;
            }			

			logMessage(Level.FINE, "Calling T24 subroutine T24CatalogServiceImpl" + ".getProducts with params : " + jVarProducts.toString() + "," + jVarresponseDetails.toString());
			getRuntime(responseDetails).callJBC("T24CatalogServiceImpl.getProducts", jVarProducts, jVarresponseDetails);
			logMessage(Level.FINE, "Returned from T24CatalogServiceImpl" + ".getProducts with params : " + jVarProducts.toString() + "," + jVarresponseDetails.toString());

			signOffUser(responseDetails);

            // The list is emptied before results are copied in, so on success it holds only what
            // the subroutine returned.
            if(products != null){
            	products.clear();	
            }
			JVarClientUtils.getInstance().getStringList(jVarProducts, products);

			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responseDetails, jVarresponseDetails);
        } catch(InvalidNestLevelException e) {
    		// checkRequest turns true only after both parameters are converted to jVar, so an
    		// earlier nesting failure is reported against the input and a later one against the
    		// output.
    		String parameterFailed = !checkRequest ? "Input" : "Output";
    		String code = !checkRequest ? "EB-INVALID.REQUEST" : "EB-INVALID.RESPONSE";
    		String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responseDetails.addError( new Response(code, "FATAL_ERROR", responseDetailsResponseText, _processUUId));
    		logMessage(Level.SEVERE, responseDetails.toString());
        } catch(Exception ex){
			String responseDetailsResponseText = "";
        	cleanup = true;
            if(ex instanceof com.fendenor.tafj.common.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.SessionLogoffException){
    			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-SESSION.LOGOFF.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.SessionKilledException){
        		if (retryAttempt < 1) {
        			cleanup();
        			retryAttempt++;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			// One retry only: the recursive call runs with retryAttempt at 1, so a second
        			// session kill inside it reports the error instead of recursing again, and the
        			// counter is reset to 0 once the retry returns.
        			getProducts(products, responseDetails);
        			// The retry has already run its own finally block, so this outer call must not
        			// clean up the session a second time.
        			cleanup = false;
        			retryAttempt = 0; // resetting retryAttempt counter for next request
        		} else {
		        	responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
		        	responseDetails.addError(new Response("EB-SESSION.KILLED.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		}
            } else if(ex instanceof com.fendenor.tafj.common.exception.StopRuntimeException){
    			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-STOP.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.DatabaseRuntimeException){
    			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-DATABASE.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.LockManagerException){
        		// Same single-retry rule as for a killed session: clean up, reset the response,
        		// and run the whole operation again once.
        		if (retryAttempt < 1) {
        			cleanup();
        			retryAttempt++;
        			reInitialise = true;
        			logMessage(Level.INFO, "Re-trying once...");
        			responseDetails.reset();
        			getProducts(products, responseDetails);
        			cleanup = false;
        			retryAttempt = 0; // resetting retryAttempt counter for next request
        		} else {
			        responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "+ ex.getMessage();
			        responseDetails.addError(new Response("EB-LOCK.MANAGER.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
        		}
            } else if(ex instanceof com.fendenor.tafj.common.exception.StatementRuntimeException){
    			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-STATEMENT.RUNTIME.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.BasicException){
    			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
    			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else if(ex instanceof com.fendenor.tafj.common.exception.MissingSubroutineRuntimeException){
    			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "+ ex.getMessage();
    			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
            } else {
            	responseDetailsResponseText = "Internal TAFJ error - Exception : " + ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : " + ex.getMessage() + " - LocalizedMessage : " + ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
                responseDetails.addError(new Response("EB-OPERATION.INVOCATION.ERROR", "FATAL_ERROR", responseDetailsResponseText, _processUUId));
                // Unrecognised exceptions keep the session, so the finally block skips cleanup and
                // the log line carries no stack trace because it is already in the response text.
                cleanup = false;
            }
            if(cleanup){
        		logMessage(Level.SEVERE, responseDetails.toString(), ex);
            } else {
        		logMessage(Level.SEVERE, responseDetails.toString());
            }
        } finally {
            // The finaliser runs on every path, including the early returns after a failed user
            // load or initialisation, and its failure only adds a warning.
            if(!getServiceHandler().operationFinalise(getRuntime (responseDetails)))
            {
            	String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
		        responseDetails.addWarning(new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED", "WARNING", responseDetailsResponseText, _processUUId));
        		logMessage(Level.WARNING, responseDetails.toString());
            }
            if(cleanup){
                // Forces the next call to reinitialise, since the session is being torn down here.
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
	 * Set after a failure that cleans up the session so the next reInitialise call rebuilds it.
	 */
	private boolean reInitialise = false;
	/**
	 * Holds 0 or 1 and limits the session-killed and lock-manager paths to one retry each.
	 */
	private int retryAttempt = 0;
}
