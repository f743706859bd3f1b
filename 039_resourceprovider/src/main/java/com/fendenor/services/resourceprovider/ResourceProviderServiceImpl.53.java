package com.fendenor.services.resourceprovider;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.converter.IdentifierConverter;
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

public class ResourceProviderServiceImpl implements ResourceProviderServiceAPI {
	/**
	 * This flag is set after a failure or a retry so that the next reInitialise() call rebuilds
	 * the service handler. Because it is instance state, concurrent callers on one instance share
	 * it.
	 */
	private boolean reInitialise = false;
	/**
	 * This counter holds 0 or 1 and limits recursion to a single retry. It is instance state and
	 * is reset to 0 only after a retry returns.
	 */
	private int retryAttempt = 0;
	
    /**
     * 
     * Calls the T24 routine to get the rel files for an application.
     * 
     * @param resourceName Resource Identifier.
     * @param relFile Returned list of files
     * @param responses TAFJ Response Object
     * 
     * <p>T24 Reference Details</p>
     * 
     * <pre>
     * Routine : T24ResourceProviderServiceImpl.getRelFileForApplication
     * </pre>
     * 
     */
	@Override
	public void getRelFileForApplication(Identifier resourceName, List<String> relFile, ResponseDetails responses) {
		String uuid = UUID.randomUUID().toString();
		boolean requestCheck;
		boolean cleanup = false;
		// The flag stays false until all inputs are converted. A conversion failure is then
		// reported as an input failure (EB-INVALID.REQUEST) rather than an output failure.
		requestCheck = false;
		try{
			// Reinitialise the serviceHandler if required
			reInitialise();
			
			
			// Convert the service entities into corresponding TAFJ jVarClient objects.
			IdentifierConverter resourceNameConverterObj = new IdentifierConverter();
			jVarClient jVarClientResourceName = resourceNameConverterObj.toJVarClient(resourceName);
			jVarClient jVarClientRelFile = JVarClientUtils.getInstance().toJVar(relFile);
			jVarClient jVarResponseDetails = jVarClientFactory.get();
			// From this point on, an InvalidNestLevelException is attributed to unpacking the T24
			// output.
			requestCheck = true;
			/*
			 * Handle embedded SMS entities
			 */
			loadUserSMS(responses);
			// Any early return here still passes through the finally block, so operationFinalise
			// runs even though the subroutine was never called.
			if(responses.getReturnCode().equals("FAILURE")) {
				// This assumes loadUserSMS filled in at least one response when it failed,
				// otherwise the index would be out of range.
				responses.getResponses()[0].setResponseInfo(uuid);
				logMessage(Level.SEVERE, responses.toString());
				return;
			}
			/*
			 * Initialise user object
			 */
			if(!getServiceHandler().operationInitialise(getRuntime(responses), getRuntimeProperties())){
				responses.addError(new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR","Service operation initialisation failed",uuid));
				logMessage(Level.SEVERE, responses.toString());
				return;
			}
			// Perform actual T24 subroutine call passing the TAFJ jVarClient objects as parameters
			logMessage(Level.FINE,"Calling T24 subroutine T24ResourceProviderServiceImpl.getRelFileForApplication with params : " + jVarClientResourceName.toString() + "," + jVarClientRelFile.toString() + "," + jVarResponseDetails.toString());
			getRuntime(responses).callJBC("T24ResourceProviderServiceImpl.getRelFileForApplication", new Object[]{jVarClientResourceName,jVarClientRelFile,jVarResponseDetails});
			logMessage(Level.FINE,"Returned from T24ResourceProviderServiceImpl.getRelFileForApplication with params : " + jVarClientResourceName.toString() + "," + jVarClientRelFile.toString() + "," + jVarResponseDetails.toString());
			/*
			 * Log off the user
			 */
			signOffUser(responses);
			// Unpack response TAFJ jVarClient objects from T24
			resourceNameConverterObj.fromJVarClient(resourceName, jVarClientResourceName);
			// Results replace the caller's list contents rather than being appended to them.
			if(relFile != null){
				relFile.clear();
			}
			JVarClientUtils.getInstance().getStringList(jVarClientRelFile, relFile);
			ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
			responseDetailsConverterObj.fromJVarClient(responses, jVarResponseDetails);
		}
		catch(InvalidNestLevelException e){
			// Set the operation or response response details when an error occurs in data conversion.
			String context = !requestCheck ? "Input" : "Output";
			String responseCode="";
			if(!requestCheck){
				responseCode = "EB-INVALID.REQUEST";
			}
			else{
				responseCode = "EB-INVALID.RESPONSE";
			}
			String responseText ="Failed to convert '" + context + "' parameters for T24 - InvalidNestLevelException : " + e.getMessage();
			responses.addError(new Response(responseCode,"FATAL_ERROR",responseText,uuid));
			logMessage(Level.SEVERE, responses.toString());
			return;
		}
		catch(Exception ex){
			// Set the operation or response response details when a technical issue occurs with TAFJ.
			String responseText="";
			// Recognised TAFJ failures default to tearing down the session so that it can be
			// reused. Only unknown exceptions and successful retries clear this flag.
			cleanup = true;
			if(ex instanceof SessionExpirationException){
				responseText = "TAFJ Session Expired, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof SessionLogoffException){
				responseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-SESSION.LOGOFF.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof SessionKilledException){
				// A killed session gets exactly one retry: the flag is checked before the
				// recursive call and cleared after it, so a second failure inside the nested call
				// reports the error and does not recurse again.
				if(retryAttempt < 1){
					cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responses.reset();
					// The nested call runs its own finally block. When control returns here, this
					// outer call's finally still runs operationFinalise a second time.
					getRelFileForApplication(resourceName, relFile, responses);
					// The nested call has already reported its own outcome in responses, so the
					// outer finally must not tear the session down again.
					cleanup = false;
					retryAttempt = 0;
				}
				else{
					responseText = "TAFJ Session killed, cleaning up session for reuse : " + ex.getMessage();
					Response response = new Response("EB-SESSION.KILLED.ERROR","FATAL_ERROR",responseText,uuid);
					responses.addError(response);
				}				
			}
			else if(ex instanceof StopRuntimeException){
				responseText = "TAFJ runtime stopped, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-STOP.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof DatabaseRuntimeException){
				responseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-DATABASE.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof LockManagerException){
				// The retry rule for lock manager errors is the same as for killed sessions: one
				// nested attempt, and the counter is reset once it returns.
				if (retryAttempt < 1) {
					cleanup();
					retryAttempt++;
					this.reInitialise = true;
					logMessage(Level.INFO, "Re-trying once...");
					responses.reset();
					getRelFileForApplication(resourceName, relFile, responses);
					cleanup = false;
					retryAttempt = 0;
				} else {
					responseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : " + ex.getMessage();
					Response response = new Response("EB-LOCK.MANAGER.ERROR","FATAL_ERROR",responseText,uuid);
					responses.addError(response);
				}
			}
			else if(ex instanceof StatementRuntimeException){
				responseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-STATEMENT.RUNTIME.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof BasicException){
				// BasicException is tested after its more specific kinds. Moving this branch
				// higher would hide their dedicated response codes.
				responseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException){
				responseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else if(ex instanceof MissingSubroutineRuntimeException){
				responseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : " + ex.getMessage();
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
			}
			else{
				// Unrecognised errors embed the full stack trace in the response. No cleanup
				// follows, so the session is kept.
				responseText = "Internal TAFJ error - " + 
						"Exception : " + ex + " - " +
						"Class : " + ex.getClass() + " - " +
						"Cause : " + ex.getCause() + " - " +
						"Message : " + ex.getMessage() + " - " +
						"LocalizedMessage : " + ex.getLocalizedMessage() + " - " + 
						"Stacktrace : " + getStakeTraceAsString(ex);
				Response response = new Response("EB-OPERATION.INVOCATION.ERROR","FATAL_ERROR",responseText,uuid);
				responses.addError(response);
				// Because cleanup is false here, only the response text is logged, without the
				// exception object.
				cleanup = false;
			}
			if(cleanup){
				logMessage(Level.SEVERE, responses.toString(), ex);
			} else {
				logMessage(Level.SEVERE, responses.toString());
			}
		}
		finally{
			// Perform tear down actions now that the operation has completed.
			if(!getServiceHandler().operationFinalise(getRuntime(responses))){
				String responseText = "Error occured while executing operation finaliser, see log for more details";
				Response response = new Response("EB-SERVICE.CALLBACK.FINALISE.FAILED","WARNING",responseText,uuid);
				responses.addWarning(response);
				logMessage(Level.WARNING, responses.toString());
			}
			// The handler is marked for rebuild before cleanup runs, so the next call
			// reinitialises even if cleanup itself throws. That exception is only logged, so the
			// caller's response is left unchanged.
			if(cleanup){
				this.reInitialise = true;
				try{
					cleanup();
				}
				catch(Exception ex){
					logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
				}
			}  
		}
	}
}
