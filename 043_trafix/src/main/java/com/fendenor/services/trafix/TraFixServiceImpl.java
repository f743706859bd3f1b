/*
 * Hands a channel, message format and file content to T24 subroutines on a TAFJ runtime, and
 * copies their results back into caller-supplied payment objects and a ResponseDetails. Each
 * constructor sets runtime properties and a service handler, then sets up one shared runtime; in
 * multi-tenant mode the handler's initialisation is deferred to getRuntime and done once per
 * tenant. Every map operation runs the same steps: convert the arguments to jVarClients, load the
 * user context, run the operation initialiser, call the subroutine, clear the user context,
 * convert the outputs back, and finally run the operation finaliser. Most failures become
 * FATAL_ERROR entries in ResponseDetails instead of exceptions, and session-level failures set
 * reInitialise so that the next call rebuilds the runtime. The runtime, reInitialise and
 * retryAttempt fields are shared by all calls on one instance.
 */
package com.fendenor.services.trafix;

import com.fendenor.services.trafix.data.BACSObject;
import com.fendenor.services.trafix.data.HKCLGObject;
import com.fendenor.services.trafix.data.PaymentObject;
import com.fendenor.services.trafix.data.PaymentResponse;
import com.fendenor.services.trafix.data.converter.BACSObjectConverter;
import com.fendenor.services.trafix.data.converter.HKCLGObjectConverter;
import com.fendenor.services.trafix.data.converter.PaymentObjectConverter;
import com.fendenor.services.trafix.data.converter.PaymentResponseConverter;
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
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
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

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TraFixServiceImpl implements TraFixServiceAPI {

	private static final Logger logger = Logger.getLogger(TraFixServiceImpl.class
			.getName());

	/**
	 * Read by loadUserSMS, which hands it to the handler, and by getServiceTenantContext, the only
	 * source of a tenant id in multi-tenant mode; if it is null there, getRuntime records
	 * NULL_CONTEXT.
	 */
	private UserContextCallBack userContextCallBack;
	/**
	 * Every constructor sets this through setServiceHandler, which puts
	 * TAFJDefaultServiceHandlerImpl in place of a null argument.
	 */
	private TAFJServiceHandler serviceHandler;
	/**
	 * Passed to the handler on every initialise and operationInitialise call; setRuntimeProperties
	 * replaces a null argument with an empty RuntimeProperties.
	 */
	private RuntimeProperties runtimeProperties;
	
	/**
	 * One runtime for all operations; in multi-tenant mode the same object serves every tenant,
	 * and tenant setup is tracked through isTenantInitialized.
	 */
	private TAFJRuntime runtime;
	/**
	 * Set to true when initialisation fails or cleanup runs, and cleared only by a successful
	 * non-multi-tenant initialise; reInitialise() checks it at the start of each map operation.
	 */
	private boolean reInitialise = false;
	
	/**
	 * Non-null only when the jSession constructor is used; initialise() then asks
	 * TAFJRuntimeFactory for a runtime bound to this session.
	 */
	private jSession session = null;
	
	/**
	 * 0 means the one allowed retry after a SessionKilledException or LockManagerException is
	 * still available; the retrying call sets it back to 0 once the nested call returns.
	 */
	private int retryAttempt = 0;
	
	/**
	 * Properties and handler have to be set before initialise(), because it passes both to the
	 * handler; outside multi-tenant mode a failed handler initialisation makes this constructor
	 * throw RuntimeException.
	 */
	public TraFixServiceImpl(RuntimeProperties runtimeProperties)
			throws RuntimeException {

		/** Set the TAFJ runtime properties */
		setRuntimeProperties(runtimeProperties);
		
		/**
		 * Initialise the service handler with default instances Note: This can
		 * be overridden by calling setServiceHandler
		 */
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());

		

		/** Initialise the runtime environment */
		initialise();
	}
	
	/**
	 * Other constructor with jSession
	 * @param runtimeProperties
	 * @param session
	 * @throws RuntimeException
	 */
	public TraFixServiceImpl(RuntimeProperties runtimeProperties,jSession session) throws RuntimeException
	{
		
		/** Set the TAFJ runtime properties */
		setRuntimeProperties(runtimeProperties);
		
		/**
		 * Initialise the service handler with default instances Note: This can
		 * be overridden by calling setServiceHandler
		 */
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		
		
		/** Set the jSession */
		setSession(session);
		

		/** Initialise the runtime environment */
		initialise();
		
		
	}
	
	/**
	 * Like the properties-only constructor but with a caller-chosen handler; a null handler still
	 * ends up as TAFJDefaultServiceHandlerImpl through setServiceHandler.
	 */
	public TraFixServiceImpl(RuntimeProperties runtimeProperties,TAFJServiceHandler serviceHandler)
		throws RuntimeException {

		/** Set the TAFJ runtime properties */
		setRuntimeProperties(runtimeProperties);
		
		/**
		 * Initialise the service handler with given service handler instances
		 * Note: This can be overridden by calling setServiceHandler
		 */
		setServiceHandler(serviceHandler);
		
		
		/** Initialise the runtime environment */
		initialise();
		
	}
	
	/**
	 * Recover if we receive any exceptions
	 */
	private void reInitialise() {
		// Skipped in multi-tenant mode, where getRuntime sets up each tenant on demand instead of
		// rebuilding the whole runtime.
		if(!TAFJConfigurationFactory.isMultitenant())
		{
			if(reInitialise)
			{
				// A failure here throws a plain RuntimeException inside the map operation's try
				// block, so it falls to the final else branch there and is reported as an internal
				// error without a second cleanup.
				initialise();
			}
		}
	}
	
	/**
	 * Initialises the required runtime environment executing the initialiser
	 * method defined in serviceHandler. This setup is done only if the
	 * environment is NOT multi-tenant enabled
	 */
	protected void initialise() {
		// A local runtime is built and stored with setRuntime only after handler initialisation
		// succeeds, so outside multi-tenant mode a failure leaves the field as it was.
		TAFJRuntime runtime;
		// The choice of factory method depends on getSession(), which is why the jSession
		// constructor sets the session before calling this.
		if(getSession() == null)
			runtime = TAFJRuntimeFactory.getTAFJRuntime();
		else
			runtime = TAFJRuntimeFactory.getTAFJRuntime(session);
		
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// Outside multi-tenant mode the handler sets up the whole runtime once here, and a
			// false result is fatal for construction or for the recovering call.
			if (!getServiceHandler().initialise(
						runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE,
						"Failed to initialse TraFixService");
				// Finalises the local runtime and the stored one before throwing; reInitialise
				// stays true, so the next map operation tries again through reInitialise().
				cleanup(runtime);
				reInitialise = true;
				throw new RuntimeException(
						"Failed to initialse TraFixService, see logs for details");
			}
			reInitialise = false;
			setRuntime(runtime);
		} else {
			logMessage(
					Level.INFO,
					"Multi-Tenant environment detected, initialisation would be done per TenantId");
			// Stored with no handler initialisation; initiliaseMultiTenant does that per tenant
			// the first time getRuntime sees each tenant id.
			setRuntime(runtime);
		}
	}
	
	/**
	 * Initialise the service with a runtime
	 * @param runtime
	 */
	public TraFixServiceImpl(TAFJRuntime runtime, TAFJServiceHandler serviceHandler) {
		
		/**
		 * Initialise the service handler with given service handler instances
		 * Note: This can be overridden by calling setServiceHandler
		 */
		setServiceHandler(serviceHandler);
		
		/** Initialise the runtime environment */
		if (!TAFJConfigurationFactory.isMultitenant()) {
			// Same check as initialise(), except that the runtime comes from the caller, so
			// nothing is looked up from TAFJRuntimeFactory and nothing is finalised on failure.
			if (!getServiceHandler().initialise(
					runtime, getRuntimeProperties())) {
				logMessage(Level.SEVERE,
						"Failed to initialse IntegrationService");
				reInitialise = true;
				throw new RuntimeException(
						"Failed to initialse IntegrationService, see logs for details");
			}
			
			// Cleared only after the handler accepts the given runtime.
			reInitialise = false;
			setRuntime(runtime);
		} else {
			setRuntime(runtime);
		}
	}

	
	@Override
	public String getMetaData() {
		
		
		// Empty holder that the JBC routine fills with the metadata; its string form is the return
		// value.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();

		ResponseDetails responseDetails = new ResponseDetails();
		// In multi-tenant mode this may add a FAILURE to responseDetails; the call below is then
		// skipped.
		TAFJRuntime runtime = getRuntime(responseDetails);
		
			
		// The subroutine is called only when getRuntime recorded no failure for the current tenant
		// context.
		if("FAILURE".equals(responseDetails.getReturnCode()))
		{
			// On failure the ResponseDetails text is stored at position (1,1,1) of the holder, so
			// the caller still gets a string, now carrying the error.
			jVarServiceMetaData.set(1, 1, 1, responseDetails.toString());
		} else {
			runtime.callJBC("TraFixService.getMetaData",new Object[] { jVarServiceMetaData });
		}
		
		return jVarServiceMetaData.toString();
	}
	
	/**
	 * A pseudo health check operation, it ensures the underlying T24 is up and
	 * running. This operation is invoked by clients of the service to check if
	 * there is any error that impacts the proper functioning of the service.
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		HealthCheckResponse healthCheckResponse;
		ResponseDetails responseDetails = new ResponseDetails();
		// Unlike getRuntime, this path sets up a missing tenant with runtime.init instead of the
		// service handler, and then switches the runtime's current tenant id.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		if ("FAILURE".equals(responseDetails.getReturnCode())) {

			// A failed lookup is reported as a one-entry HealthCheckResponse with FAILURE status
			// rather than thrown, so the caller sees the ResponseDetails text in the test name.
			HealthCheckDetails testDetails = new HealthCheckDetails.Builder()
					.status(HealthCheckStatus.FAILURE)
					.testName(
							"Retrieved runtime for health check, error="
									+ responseDetails.toString()).build();

			HealthCheck healthCheck = new HealthCheck.Builder().setHealthcheckResource("TODO:// {Update Component Name} Java API")
					.build();
			healthCheck.addHealthCheckDetails(testDetails);
			healthCheckResponse = new HealthCheckResponse();
			healthCheckResponse.addHealthCheck(healthCheck);
			return healthCheckResponse;
		} else {
			// The check itself is delegated to the runtime, which in multi-tenant mode now has the
			// caller's tenant set.
			healthCheckResponse = localRuntime.healthCheck();
		}

		return healthCheckResponse;
	}

	/**
	 * Writes its results into oPaymentObject, oPaymentResponse and responseDetails in place;
	 * handled failures are reported only through responseDetails, so callers have to inspect its
	 * return code.
	 */
	@Override
	public void mapToPaymentObject(String iChannel, String iMessageFormat, String iFileContent, PaymentObject oPaymentObject, 
	 PaymentResponse oPaymentResponse, 
	 ResponseDetails responseDetails)  {
	
			// One id per call, attached to the Responses this method adds itself so that returned
			// errors can be matched with log lines.
			String uUId = UUID.randomUUID().toString(); 
			
			// shouldCleanup tells the finally block whether to tear the session down; requestCheck
			// turns true once every argument is converted, which lets an InvalidNestLevelException
			// be labelled as an input or output failure.
			boolean shouldCleanup = false;
			boolean requestCheck = false;
			try
			{
				// Rebuilds the runtime first if an earlier call left reInitialise set.
				reInitialise();
				jVarClient jVarClientIChannel = JVarClientUtils.getInstance().toJVar(iChannel);
				jVarClient jVarClientIMessageFormat = JVarClientUtils.getInstance().toJVar(iMessageFormat);
				jVarClient jVarClientIFileContent = JVarClientUtils.getInstance().toJVar(iFileContent);
				
				PaymentObjectConverter oPaymentObjectConverterObj = new PaymentObjectConverter();
				// Output objects are converted too, because the subroutine receives them as
				// parameters and writes into them; they are read back only after the call returns.
				jVarClient jVarClientOPaymentObject = oPaymentObjectConverterObj.toJVarClient(oPaymentObject);
						
				PaymentResponseConverter oPaymentResponseConverterObj = new PaymentResponseConverter();
				jVarClient jVarClientOPaymentResponse = oPaymentResponseConverterObj.toJVarClient(oPaymentResponse);
						
				// Separate holder for the response details written by the subroutine; the caller's
				// responseDetails is updated from it only after a successful call.
				jVarClient jVarResponseDetails = jVarClientFactory.get();
						
				requestCheck = true;
				// Must come before operationInitialise; a failed runtime lookup or user-context
				// load shows up in responseDetails rather than as an exception.
				loadUserSMS(responseDetails);
						
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					// Stamps the first recorded response with this call's id; the return still
					// goes through finally, so operationFinalise runs even though
					// operationInitialise never did.
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				// getRuntime is called again before each later step, and each call rechecks the
				// tenant in multi-tenant mode and may add errors to responseDetails.
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
						getRuntimeProperties())) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
					
				/** Call the T24 subroutine for this operation */
				logMessage(Level.FINE,
						"Calling T24 subroutine T24TraFixServiceImpl.mapToPaymentObject" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOPaymentResponse.toString()+"," + jVarResponseDetails.toString() );

				// Arguments are passed by position, so their order must match the subroutine's
				// parameter list; the subroutine writes into the two output holders and
				// jVarResponseDetails.
				getRuntime(responseDetails).callJBC("T24TraFixServiceImpl.mapToPaymentObject",new Object[] {jVarClientIChannel, jVarClientIMessageFormat, jVarClientIFileContent, jVarClientOPaymentObject, jVarClientOPaymentResponse, jVarResponseDetails });
						
				logMessage(Level.FINE,
						"Returned from T24TraFixServiceImpl.mapToPaymentObject" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOPaymentResponse.toString()+"," + jVarResponseDetails.toString() );
				// The user context is cleared before the results are converted, so it is cleared
				// even if one of the conversions below fails.
				signOffUser(responseDetails);

					/** Convert the Java VJC jVarClients into Java Natives */
					oPaymentObjectConverterObj.fromJVarClient(oPaymentObject, jVarClientOPaymentObject);
					oPaymentResponseConverterObj.fromJVarClient(oPaymentResponse, jVarClientOPaymentResponse);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					// Converted last, after both business outputs; any InvalidNestLevelException
					// from these three conversions is reported as an output failure.
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}
			
			catch(InvalidNestLevelException e)
			{
				// requestCheck is false only while the arguments are still being converted: a
				// failure in toJVarClient for oPaymentObject gives EB-INVALID.REQUEST, one in
				// fromJVarClient after the call gives EB-INVALID.RESPONSE. Neither case triggers
				// cleanup.
				String parameterFailed = !requestCheck?"Input":"Output";
				String code =  !requestCheck? "EB-INVALID.REQUEST":"EB-INVALID.RESPONSE";
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Assumed true for every TAFJ failure; only the final else branch and a completed
				// retry turn it off again.
				shouldCleanup = true;
				// Branches are tested in this order and only the first matching type records an
				// error.
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					// One retry: with retryAttempt at 0, cleanup runs, retryAttempt becomes 1 and
					// the method calls itself, where reInitialise() rebuilds the runtime. If the
					// retry hits the same exception, retryAttempt is 1 there, so the error is
					// recorded; back here retryAttempt returns to 0 for the next request.
					if(retryAttempt < 1)
	        		{
						// Finalises the runtime before the nested call so that reInitialise() in
						// that call starts from a fresh setup.
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
	        			responseDetails.reset();
						this.mapToPaymentObject(iChannel, iMessageFormat, iFileContent, oPaymentObject, oPaymentResponse, responseDetails);
	        			// The nested call already ran its own finaliser and any cleanup, so this
	        			// call skips cleanup; its finally block still calls operationFinalise a
	        			// second time.
	        			shouldCleanup = false;
	        			retryAttempt = 0;
	        		} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
	        		 }
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}  else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
					.addError(new Response(
							"EB-DATABASE.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					// Same single-retry rule as for SessionKilledException and the same counter,
					// so a retry for either type uses up the one allowed attempt.
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,
								"Re-trying once...");
						responseDetails.reset();
						this.mapToPaymentObject(iChannel, iMessageFormat, iFileContent, oPaymentObject, oPaymentResponse, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails
								.addError(new Response(
										"EB-LOCK.MANAGER.ERROR",
										"FATAL_ERROR",
										responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-STATEMENT.RUNTIME.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}else {
					// Unrecognised exceptions get the full stack trace in the response text,
					// because they are logged below without the exception object.
					responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ ex.getClass() + " - Cause : " + ex.getCause()+ " - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
					// No session cleanup for unrecognised exceptions, so the runtime is kept as it
					// is for the next call.
					shouldCleanup = false;
				}
				// Cleanup cases log the exception object as well as the response text.
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				// Runs on every exit path, including the early returns and after a retry; a false
				// result adds only a warning and leaves shouldCleanup unchanged.
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response(
							"EB-SERVICE.CALLBACK.FINALISE.FAILED",
							"WARNING",
							responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}

				// reInitialise makes the next operation rebuild the runtime; errors during cleanup
				// are logged and swallowed, so the recorded response stays the outcome.
				if (shouldCleanup) {
					reInitialise = true;
					try {
						this.cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}

				}
			}
				
	}
	/**
	 * Same flow as mapToPaymentObject, with oBACSObject as an extra output between the payment
	 * object and the payment response; all three outputs are copied back after the call.
	 */
	@Override
	public void mapToPaymentObjectBACS(String iChannel, String iMessageFormat, String iFileContent, 
	 PaymentObject oPaymentObject, 
	 BACSObject oBACSObject, 
	 PaymentResponse oPaymentResposne, 
	 ResponseDetails responseDetails)  {
	
			String uUId = UUID.randomUUID().toString(); 
			
			boolean shouldCleanup = false;
			boolean requestCheck = false;
			try
			{
				reInitialise();
				jVarClient jVarClientIChannel = JVarClientUtils.getInstance().toJVar(iChannel);
				jVarClient jVarClientIMessageFormat = JVarClientUtils.getInstance().toJVar(iMessageFormat);
				jVarClient jVarClientIFileContent = JVarClientUtils.getInstance().toJVar(iFileContent);
				
				PaymentObjectConverter oPaymentObjectConverterObj = new PaymentObjectConverter();
				jVarClient jVarClientOPaymentObject = oPaymentObjectConverterObj.toJVarClient(oPaymentObject);
						
				BACSObjectConverter oBACSObjectConverterObj = new BACSObjectConverter();
				// Converted after the payment object and before the payment response, matching its
				// position in the argument array.
				jVarClient jVarClientOBACSObject = oBACSObjectConverterObj.toJVarClient(oBACSObject);
						
				PaymentResponseConverter oPaymentResposneConverterObj = new PaymentResponseConverter();
				jVarClient jVarClientOPaymentResposne = oPaymentResposneConverterObj.toJVarClient(oPaymentResposne);
						
				jVarClient jVarResponseDetails = jVarClientFactory.get();
						
				requestCheck = true;
				loadUserSMS(responseDetails);
						
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
						getRuntimeProperties())) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
					
				/** Call the T24 subroutine for this operation */
				logMessage(Level.FINE,
						"Calling T24 subroutine T24TraFixServiceImpl.mapToPaymentObjectBACS" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOBACSObject.toString()+","+ jVarClientOPaymentResposne.toString()+"," + jVarResponseDetails.toString() );

				// Seven arguments by position, with the BACS holder fifth.
				getRuntime(responseDetails).callJBC("T24TraFixServiceImpl.mapToPaymentObjectBACS",new Object[] {jVarClientIChannel, jVarClientIMessageFormat, jVarClientIFileContent, jVarClientOPaymentObject, jVarClientOBACSObject, jVarClientOPaymentResposne, jVarResponseDetails });
						
				logMessage(Level.FINE,
						"Returned from T24TraFixServiceImpl.mapToPaymentObjectBACS" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOBACSObject.toString()+","+ jVarClientOPaymentResposne.toString()+"," + jVarResponseDetails.toString() );
				signOffUser(responseDetails);

					/** Convert the Java VJC jVarClients into Java Natives */
					oPaymentObjectConverterObj.fromJVarClient(oPaymentObject, jVarClientOPaymentObject);
					// Any conversion failure from here on is counted as an output failure, since
					// requestCheck is already true.
					oBACSObjectConverterObj.fromJVarClient(oBACSObject, jVarClientOBACSObject);
					oPaymentResposneConverterObj.fromJVarClient(oPaymentResposne, jVarClientOPaymentResposne);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}
			
			catch(InvalidNestLevelException e)
			{
				String parameterFailed = !requestCheck?"Input":"Output";
				String code =  !requestCheck? "EB-INVALID.REQUEST":"EB-INVALID.RESPONSE";
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					if(retryAttempt < 1)
	        		{
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
	        			responseDetails.reset();
						// The retry converts every argument again before calling the subroutine a
						// second time.
						this.mapToPaymentObjectBACS(iChannel, iMessageFormat, iFileContent, oPaymentObject, oBACSObject, oPaymentResposne, responseDetails);
	        			shouldCleanup = false;
	        			retryAttempt = 0;
	        		} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
	        		 }
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}  else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
					.addError(new Response(
							"EB-DATABASE.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,
								"Re-trying once...");
						responseDetails.reset();
						// Shares retryAttempt with the SessionKilledException branch above.
						this.mapToPaymentObjectBACS(iChannel, iMessageFormat, iFileContent, oPaymentObject, oBACSObject, oPaymentResposne, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails
								.addError(new Response(
										"EB-LOCK.MANAGER.ERROR",
										"FATAL_ERROR",
										responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-STATEMENT.RUNTIME.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ ex.getClass() + " - Cause : " + ex.getCause()+ " - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
					shouldCleanup = false;
				}
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response(
							"EB-SERVICE.CALLBACK.FINALISE.FAILED",
							"WARNING",
							responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}

				if (shouldCleanup) {
					reInitialise = true;
					try {
						this.cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}

				}
			}
				
	}
	/**
	 * Same flow as mapToPaymentObject, with oHKCLGObject as an extra output between the payment
	 * object and the payment response; all three outputs are copied back after the call.
	 */
	@Override
	public void mapToPaymentObjectHKCLG(String iChannel, String iMessageFormat, String iFileContent, 
	 PaymentObject oPaymentObject, 
	 HKCLGObject oHKCLGObject, 
	 PaymentResponse oPaymentResponse, 
	 ResponseDetails responseDetails)  {
	
			String uUId = UUID.randomUUID().toString(); 
			
			boolean shouldCleanup = false;
			boolean requestCheck = false;
			try
			{
				reInitialise();
				jVarClient jVarClientIChannel = JVarClientUtils.getInstance().toJVar(iChannel);
				jVarClient jVarClientIMessageFormat = JVarClientUtils.getInstance().toJVar(iMessageFormat);
				jVarClient jVarClientIFileContent = JVarClientUtils.getInstance().toJVar(iFileContent);
				
				PaymentObjectConverter oPaymentObjectConverterObj = new PaymentObjectConverter();
				jVarClient jVarClientOPaymentObject = oPaymentObjectConverterObj.toJVarClient(oPaymentObject);
						
				HKCLGObjectConverter oHKCLGObjectConverterObj = new HKCLGObjectConverter();
				jVarClient jVarClientOHKCLGObject = oHKCLGObjectConverterObj.toJVarClient(oHKCLGObject);
						
				PaymentResponseConverter oPaymentResponseConverterObj = new PaymentResponseConverter();
				jVarClient jVarClientOPaymentResponse = oPaymentResponseConverterObj.toJVarClient(oPaymentResponse);
						
				jVarClient jVarResponseDetails = jVarClientFactory.get();
						
				requestCheck = true;
				loadUserSMS(responseDetails);
						
				if (responseDetails.getReturnCode().equals("FAILURE")) {
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
				if (!getServiceHandler().operationInitialise(getRuntime(responseDetails),
						getRuntimeProperties())) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return;
				}
					
				/** Call the T24 subroutine for this operation */
				logMessage(Level.FINE,
						"Calling T24 subroutine T24TraFixServiceImpl.mapToPaymentObjectHKCLG" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOHKCLGObject.toString()+","+ jVarClientOPaymentResponse.toString()+"," + jVarResponseDetails.toString() );

				// Seven arguments by position, with the HKCLG holder fifth.
				getRuntime(responseDetails).callJBC("T24TraFixServiceImpl.mapToPaymentObjectHKCLG",new Object[] {jVarClientIChannel, jVarClientIMessageFormat, jVarClientIFileContent, jVarClientOPaymentObject, jVarClientOHKCLGObject, jVarClientOPaymentResponse, jVarResponseDetails });
						
				logMessage(Level.FINE,
						"Returned from T24TraFixServiceImpl.mapToPaymentObjectHKCLG" + " with params : "
								+ jVarClientIChannel.toString()+","+ jVarClientIMessageFormat.toString()+","
				+ jVarClientIFileContent.toString()+","+ jVarClientOPaymentObject.toString()+","
				+ jVarClientOHKCLGObject.toString()+","+ jVarClientOPaymentResponse.toString()+"," + jVarResponseDetails.toString() );
				signOffUser(responseDetails);

					/** Convert the Java VJC jVarClients into Java Natives */
					oPaymentObjectConverterObj.fromJVarClient(oPaymentObject, jVarClientOPaymentObject);
					oHKCLGObjectConverterObj.fromJVarClient(oHKCLGObject, jVarClientOHKCLGObject);
					oPaymentResponseConverterObj.fromJVarClient(oPaymentResponse, jVarClientOPaymentResponse);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
					responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}
			
			catch(InvalidNestLevelException e)
			{
				String parameterFailed = !requestCheck?"Input":"Output";
				String code =  !requestCheck? "EB-INVALID.REQUEST":"EB-INVALID.RESPONSE";
				String responseDetailsResponseText = "Failed to convert '" + parameterFailed + "' parameters for T24 - InvalidNestLevelException : "+e.getMessage();
				responseDetails.addError(new Response(code, "FATAL_ERROR", responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
			}
			catch (Exception ex) {
				String responseDetailsResponseText = "";
				shouldCleanup = true;
				if (ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionLogoffException) {
					responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-SESSION.LOGOFF.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof SessionKilledException) {
					if(retryAttempt < 1)
	        		{
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO, "Re-trying once...");
	        			responseDetails.reset();
						// The retry converts every argument again before calling the subroutine a
						// second time.
						this.mapToPaymentObjectHKCLG(iChannel, iMessageFormat, iFileContent, oPaymentObject, oHKCLGObject, oPaymentResponse, responseDetails);
	        			shouldCleanup = false;
	        			retryAttempt = 0;
	        		} else {
					responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-SESSION.KILLED.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
	        		 }
				} else if (ex instanceof StopRuntimeException) {
					responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-STOP.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				}  else if (ex instanceof DatabaseRuntimeException) {
					responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
					.addError(new Response(
							"EB-DATABASE.RUNTIME.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
				} else if (ex instanceof LockManagerException) {
					if (retryAttempt < 1) {
						cleanup();
						retryAttempt++;
						reInitialise = true;
						logMessage(Level.INFO,
								"Re-trying once...");
						responseDetails.reset();
						// Shares retryAttempt with the SessionKilledException branch above.
						this.mapToPaymentObjectHKCLG(iChannel, iMessageFormat, iFileContent, oPaymentObject, oHKCLGObject, oPaymentResponse, responseDetails);
						shouldCleanup = false;
						retryAttempt = 0;
					} else {
						responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
								+ ex.getMessage();
						responseDetails
								.addError(new Response(
										"EB-LOCK.MANAGER.ERROR",
										"FATAL_ERROR",
										responseDetailsResponseText, uUId));
					}
				} else if (ex instanceof StatementRuntimeException) {
					responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-STATEMENT.RUNTIME.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof BasicException) {
					responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}  else if (ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
					responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				} else if (ex instanceof MissingSubroutineRuntimeException) {
					responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
							+ ex.getMessage();
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
				}else {
					responseDetailsResponseText = "Internal TAFJ error - Exception : "+ex+" - Class : "+ ex.getClass() + " - Cause : " + ex.getCause()+ " - Message : "+ ex.getMessage()+" - LocalizedMessage : "+ ex.getLocalizedMessage() + " - Stacktrace : " + getStakeTraceAsString(ex);
					responseDetails
							.addError(new Response(
									"EB-OPERATION.INVOCATION.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
					shouldCleanup = false;
				}
				if (shouldCleanup) {
					logMessage(Level.SEVERE, responseDetails.toString(), ex);
				} else {
					logMessage(Level.SEVERE, responseDetails.toString());
				}
			} finally {
				if (!getServiceHandler().operationFinalise(getRuntime(responseDetails))) {
					String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
					responseDetails.addWarning(new Response(
							"EB-SERVICE.CALLBACK.FINALISE.FAILED",
							"WARNING",
							responseDetailsResponseText, uUId));
					logMessage(Level.WARNING, responseDetails.toString());
				}

				if (shouldCleanup) {
					reInitialise = true;
					try {
						this.cleanup();
					} catch (Exception ex) {
						logMessage(Level.SEVERE, "Error occurred while doing cleanup : ", ex);
					}

				}
			}
				
	}
		
	/**
	 * @param userContextCallBack
	 *            the userContextCallBack to set
	 */
	@Override
	public void setUserContextCallBack(
			UserContextCallBack userContextCallBack) {
		this.userContextCallBack = userContextCallBack;
	}
	
	/**
	 * @return UserContextCallBack
	 */
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return this.userContextCallBack;
	}

	/**
	 * @param serviceHandler
	 *            the serviceHandler to set
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced by the default one and logged, so getServiceHandler() never
		// returns null after this call.
		if (serviceHandler == null) {
			logMessage(Level.WARNING,
					"serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	/**
	 * @return the serviceHandler
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}
	
	/**
	 * Empty properties are logged but still kept; only null is replaced by a new empty
	 * RuntimeProperties.
	 */
	private void setRuntimeProperties(
			RuntimeProperties runtimeProperties) {
		// Check the TAFJ runtime properties
		if (runtimeProperties == null || runtimeProperties.size() == 0) {
			logMessage(Level.WARNING,
					"TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null) ? new RuntimeProperties() : runtimeProperties;
	}

	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}
	
	
	/**
	 * getRuntime runs first so that in multi-tenant mode the tenant is set up; if that recorded
	 * FAILURE, loadUserContext is skipped and the caller returns early on the same check.
	 */
	private void loadUserSMS(ResponseDetails responseDetails) {
		
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().loadUserContext(runtime,
					getUserContextCallBack(), responseDetails);
		}
	}
	
	/**
	 * Mirrors loadUserSMS: clearUserContext is skipped when responseDetails already shows FAILURE,
	 * for example from getRuntime. The check sees only errors recorded before the subroutine call,
	 * because the subroutine writes into its own holder.
	 */
	private void signOffUser(ResponseDetails responseDetails) {
		TAFJRuntime runtime = getRuntime(responseDetails);
		if (!"FAILURE".equals(responseDetails.getReturnCode())) {
			getServiceHandler().clearUserContext(runtime,
					responseDetails);
		}
	}
	
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}
	
	
	/**
	 * Returns the shared runtime even when errors were added, so callers check responseDetails
	 * before relying on it.
	 */
	private TAFJRuntime getRuntime(
			ResponseDetails responseDetails) {

		if(TAFJConfigurationFactory.isMultitenant())
		{
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null)
				{		
					// Tenant setup is lazy: the first request for a tenant runs the handler's
					// per-tenant initialise, and later requests skip it while isTenantInitialized
					// is true.
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
						initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
					}
					
					
				}
				else
				{
					// A missing tenant context is recorded as NULL_CONTEXT with empty severity and
					// text and no id, and the runtime is still returned.
					responseDetails
					.addError(new Response("NULL_CONTEXT",
							"", "", null));
					
				}
			} catch (Exception e) {
				responseDetails
						.addError(new Response(
								"EB-TAFJ.RUNTIME.EXCEPTION",
								"FATAL_ERROR",
								"Unable to retrieve platform runtime in multi-tenant environment", e
										.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}

	
	/**
	 * On handler failure the given runtime and the stored one are finalised and an error is added;
	 * setRuntime runs on both paths, and getRuntime passes in the stored runtime, so the field
	 * keeps the same object.
	 */
	private void initiliaseMultiTenant(TAFJRuntime runtime,
			ServiceTenantContext srvTenantContext,
			ResponseDetails responseDetails) {
		logMessage(Level.INFO,
				"Initialising T24 for tenant ["
						+ srvTenantContext.getTenantId() + "], under TAF Runtime ["+runtime.toString()+"]");
		if (!getServiceHandler().initialise(runtime,
				getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse TraFixService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);
			cleanup(runtime);
			responseDetails
					.addError(new Response(
							"EB-TAFJ.RUNTIME.EXCEPTION",
							"FATAL_ERROR",
							errorMessage, null));
		}
		setRuntime(runtime);
	}
	
	private TAFJRuntime getRuntimeForHealthCheck(
			ResponseDetails responseDetails) {

		if(TAFJConfigurationFactory.isMultitenant())
		{
			ServiceTenantContext srvTenantContext = getServiceTenantContext();
			try {
				if(srvTenantContext != null)
				{		
					// The health check sets up a tenant through runtime.init rather than the
					// handler, then makes it the runtime's current tenant; with no context the
					// tenant id is set to null.
					if(!runtime.isTenantInitialized(srvTenantContext.getTenantId()))
					{
						runtime.init(srvTenantContext.getTenantId());						
					}
					runtime.setTenantId(srvTenantContext.getTenantId());
					
				}
				else
				{
					runtime.setTenantId(null);
					
				}
			} catch (Exception e) {
				responseDetails
						.addError(new Response(
								"EB-TAFJ.RUNTIME.EXCEPTION",
								"FATAL_ERROR",
								"Unable to retrieve platform runtime in multi-tenant environment", e
										.getMessage()));
				logMessage(Level.SEVERE, responseDetails.toString(), e);
			}
		}
		return runtime;
	}
	
	private void setSession(jSession session)
	{
		this.session = session;
	}
	
	private jSession getSession()
	{
		return session;
	}
	
	/**
	 * Finalises the given runtime, sets reInitialise, then finalises the stored one; when reached
	 * from cleanup() both calls receive the same runtime.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		// Finalise the given runtime
		if (!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		// Finalise the service's own runtime; initialisation has to be re-run afterwards
		reInitialise = true;
		if (!getServiceHandler().finalise(this.runtime)) {
			logMessage(Level.WARNING, "Error occured while cleaning tafj runtime, see logs for more details");
		}
		
	}

	@Override
	public void cleanup() {
		logger.log(Level.FINE, "Performing clean up");
		// Called by the map operations before a retry and in their finally blocks, and also open
		// to callers.
		cleanup(runtime);
	}
	
	@Override
	public void tidyUp() throws Exception {
		// Does nothing before a runtime exists; otherwise it releases locks first and closes the
		// connection afterwards.
		if(runtime != null)
		{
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
	 * Renders the full stack trace, causes included, as a string so that it can go into a response
	 * text.
	 */
	private String getStakeTraceAsString(Throwable t)
	{
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
		
	}
	
	private ServiceTenantContext getServiceTenantContext()
	{
		// Returns null when either the callback or its user data is missing; getRuntime then
		// records NULL_CONTEXT, and the health check sets the tenant id to null.
		if (getUserContextCallBack() != null
				&& getUserContextCallBack().getUserData() != null) {
			return getUserContextCallBack().getUserData()
					.getServiceTenantContext();
		}
		
		return null;
	}
	
}
