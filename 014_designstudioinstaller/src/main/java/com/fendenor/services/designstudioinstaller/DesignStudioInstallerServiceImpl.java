/*
 * Exposes a service whose operations forward requests to back-end jBC subroutines through a
 * TAFJRuntime, turning Java arguments into jVar values on the way in and copying results back on
 * the way out. A constructor obtains a runtime and, outside multi-tenant mode, initialises it once
 * through the TAFJServiceHandler; in multi-tenant mode each tenant is initialised the first time
 * getRuntime sees it. Every operation runs the same sequence: mandatory checks, optional
 * re-initialisation, argument conversion, user sign-on, operation initialise, subroutine call,
 * sign-off, output conversion, and a finally block that finalises the operation. Failures are
 * written into the caller's ResponseDetails rather than thrown. The runtime, the reInitialise flag
 * and the retry counter are instance state shared by all calls.
 */
package com.fendenor.services.designstudioinstaller;

import com.fendenor.services.designstudioinstaller.data.IntegrationFlowSchema;
import com.fendenor.services.designstudioinstaller.data.OfsMessage;
import com.fendenor.services.designstudioinstaller.data.T24ResponseMsg;
import com.fendenor.services.designstudioinstaller.data.converter.IntegrationFlowSchemaConverter;
import com.fendenor.services.designstudioinstaller.data.converter.OfsMessageConverter;
import com.fendenor.services.designstudioinstaller.data.converter.T24ResponseMsgConverter;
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
import java.util.List;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is the main implementation class to DesignStudioInstallerService
 * 
 */
public class DesignStudioInstallerServiceImpl implements DesignStudioInstallerServiceAPI {
	
	/**
	 * Shared JUL logger; all logging in the class goes through it, mostly by way of the logMessage
	 * wrappers.
	 */
	private static final Logger logger = Logger.getLogger(DesignStudioInstallerServiceImpl.class.getName());

	/**
	 * Source of the user data used for sign-on and for the tenant context; until
	 * setUserContextCallBack is called it is null, and getServiceTenantContext then yields no
	 * context.
	 */
	private UserContextCallBack userContextCallBack;

	/**
	 * Non-null once any constructor has run, because every constructor routes through
	 * setServiceHandler, which substitutes the default handler for null.
	 */
	private TAFJServiceHandler serviceHandler;

	// This field is used to track the TAF Runtime property used to initialise the runtime
	private RuntimeProperties runtimeProperties;
	
	/**
	 * Runtime shared by every operation; replaced whenever an initialisation path calls
	 * setRuntime, and read by getRuntime, getRuntimeForHealthCheck, cleanup and tidyUp.
	 */
	private TAFJRuntime runtime;

	/**
	 * Set true after an initialisation failure, after any cleanup, and after a runtime error that
	 * triggers cleanup; set false after a successful single-tenant initialisation. The next
	 * operation's reInitialise() call reads it to decide whether to rebuild the runtime.
	 */
	private boolean reInitialise = false;

	/**
	 * Optional session from the two-argument constructor; when non-null, initialise asks the
	 * factory for a runtime bound to it rather than the default runtime.
	 */
	private jSession session = null;

	/**
	 * Limits retries after killed sessions and lock-manager failures: the test retryAttempt < 1
	 * allows one nested attempt, and the frame that started the retry resets the counter to 0 once
	 * it returns.
	 */
	private int retryAttempt = 0;
	
	
	/**
	 * Constructor
	 * 
	 * @param properties runtime properties of type {@link RuntimeProperties}
	 * @throws RuntimeException
	 */
	public DesignStudioInstallerServiceImpl(
			RuntimeProperties properties
	) throws RuntimeException {

		// First initialise the incoming arguments
		setRuntimeProperties(properties);
		// The properties and the handler must be stored before initialise(), which reads both;
		// calling initialise first would fail on a null handler.
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		initialise();
	}
	
	/**
	 * Constructor
	 * 
	 * @param properties runtime properties of type {@link RuntimeProperties}
	 * @param session session of type {@link jSession}
	 * @throws RuntimeException
	 */
	public DesignStudioInstallerServiceImpl(
			RuntimeProperties properties,
			jSession session
	) throws RuntimeException {

		// First initialise the incoming arguments
		setRuntimeProperties(properties);
		setServiceHandler(new TAFJDefaultServiceHandlerImpl());
		// The session has to be stored before initialise(), because initialise picks the
		// session-bound runtime only when getSession() returns non-null.
		setSession(session);
		initialise();
	}

	/**
	 * Constructor
	 * 
	 * @param properties runtime properties of type {@link RuntimeProperties}
	 * @param serviceHandler service handler of type {@link TAFJServiceHandler}
	 * @throws RuntimeException
	 */
	public DesignStudioInstallerServiceImpl(
			RuntimeProperties properties,
			TAFJServiceHandler serviceHandler
	) throws RuntimeException {

		// First initialise the incoming arguments
		setRuntimeProperties(properties);
		// A null handler passed in here is replaced inside setServiceHandler, so initialise always
		// finds a handler.
		setServiceHandler(serviceHandler);
		initialise();
	}

	/**
	 * Rebuilds the runtime at the start of an operation only in single-tenant mode, and only after
	 * a failure or cleanup set the flag. In multi-tenant mode this does nothing, and tenant setup
	 * happens in getRuntime instead.
	 */
	private void reInitialise() {
		if(!TAFJConfigurationFactory.isMultitenant() && reInitialise) {
			initialise();
		}
	}
	
	/**
	 * Initialise the TAFJ runtime.
	 * 
	 * If the initialisation fails an error message would be sent to the logger with a runtime
	 * exception thrown
	 * <ul>
	 * <li>Retrieve the TAFJ runtime
	 * <li>Invoke the <code>initialise(TAFJRuntime, RuntimeProperties)</code> method on the Service Handler
	 * <li>Store the Runtime
	 * </ul>
	 */
	protected void initialise() {
		
		// The local variable shadows the field until setRuntime stores it. Until then this.runtime
		// still holds any previous runtime, which a failed cleanup below also finalises.
		TAFJRuntime runtime = getSession() == null ? TAFJRuntimeFactory.getTAFJRuntime()
				: TAFJRuntimeFactory.getTAFJRuntime(session);
		
				// Initialise how the service initialisation is done.
		if(!TAFJConfigurationFactory.isMultitenant()) {
			// Invoke the initialise method on the service handler
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				this.logMessage(Level.SEVERE, 
						"Failed to initialse DesignStudioInstallerService");
				// cleanup(runtime) finalises the freshly obtained runtime and then the stored
				// field, so a failed re-initialisation also releases the runtime from before the
				// failure.
				cleanup(runtime);
				// When this is reached through reInitialise() inside an operation, the
				// RuntimeException thrown next is caught by that operation's catch (Exception). It
				// falls through to the unrecognised-exception branch and is reported there as
				// EB-OPERATION.INVOCATION.ERROR with its stack trace.
				reInitialise = true;
				// Raise an exception to the consumer
				throw new RuntimeException("Failed to initialse DesignStudioInstallerService, see logs for details");
			} else {
				// Clearing the flag after success stops reInitialise() from rebuilding the runtime
				// at the start of every later operation.
				reInitialise = false;
			}	// End of Service Handler init call
			setRuntime(runtime);
		} else {
			// Handler initialisation is skipped here in multi-tenant mode; getRuntime initialises
			// each tenant on its first use.
			this.logMessage(Level.INFO, 
					"Multi-Tenant environment detected, initialisation would be done per TenantId");
			setRuntime(runtime);
		}
	}

	/**
	 * Constructor 
	 * 
	 * @param runtime runtime of type {@link TAFJRuntime}
	 * @param serviceHandler service handler of type {@link TAFJServiceHandler}
	 */
	public DesignStudioInstallerServiceImpl(
			TAFJRuntime runtime,
			TAFJServiceHandler serviceHandler
	) {
		// Takes an already built runtime instead of fetching one from the factory, and performs
		// the single-tenant handler initialisation inline rather than through initialise().
		setServiceHandler(serviceHandler);
		if(!TAFJConfigurationFactory.isMultitenant()) {
			// Invoke the initialise method on the service handler
			if (!getServiceHandler().initialise(runtime, getRuntimeProperties())) {
				this.logMessage(Level.SEVERE, 
						"Failed to initialse IntegrationService");
				// Unlike initialise(), a failure here throws without calling cleanup, so the
				// supplied runtime is not finalised by this class.
				reInitialise = true;
				// Raise an exception to the consumer
				throw new RuntimeException("Failed to initialse IntegrationService, see logs for details");
			} else {
				reInitialise = false;
			}	// End of Service Handler init call
			setRuntime(runtime);
		} else {
			setRuntime(runtime);
		}
	}

	@Override
	public String getMetaData() {
		// This jVar acts both as the subroutine's output argument and as the return value; its
		// string form is returned on both branches.
		jVarClient jVarServiceMetaData = jVarClientFactory.get();
		ResponseDetails responseDetails = new ResponseDetails();
		TAFJRuntime runtime = getRuntime(responseDetails);
		// Only the multi-tenant lookup in getRuntime records errors, and responseDetails is new
		// here, so this branch can be taken only in multi-tenant mode. The error text is then
		// written at position 1,1,1 of the jVar and the subroutine is not called.
		if ("FAILURE".equals(responseDetails.getReturnCode()) ){
			jVarServiceMetaData.set(1,1,1,responseDetails.toString());
		} else {
			runtime.callJBC("DesignStudioInstallerService.getMetaData"
			,new Object[] {jVarServiceMetaData});
		}		
		return jVarServiceMetaData.toString();
	}

	@Override
	public HealthCheckResponse healthCheck() {
		ResponseDetails responseDetails = new ResponseDetails();
		// The health-check variant initialises a missing tenant directly on the runtime and sets
		// or clears the runtime's tenant id before the check.
		TAFJRuntime localRuntime = getRuntimeForHealthCheck(responseDetails);
		
		// A failed lookup is turned into a HealthCheckResponse holding one HealthCheck with a
		// single FAILURE detail that carries the error text, so the caller still receives a
		// response object instead of an exception.
		if("FAILURE".equals(responseDetails.getReturnCode())) {
			HealthCheckDetails details = 
					new HealthCheckDetails.Builder()
						.status(HealthCheckStatus.FAILURE)
						.testName("Retrieved runtime for health check, error="+responseDetails.toString())
						.build();
			HealthCheck hc = 
					new HealthCheck.Builder()
						.setHealthcheckResource("TODO:// {Update Component Name} Java API")
						.build();
			hc.addHealthCheckDetails(details);
			HealthCheckResponse response = new HealthCheckResponse();
			response.addHealthCheck(hc);
			return response;
		} else {
			// When the lookup succeeds, the runtime's own health check produces the whole
			// response.
			return localRuntime.healthCheck();
		}
	}

	@Override
	public void getOfsMessages(
		String XMLMessage
		, OfsMessage OFSMessages
		, ResponseDetails responseDetails
	) {
		// One identifier per call, attached to every Response this call adds, so all errors and
		// warnings from one request can be matched up in the logs.
		String uUId = UUID.randomUUID().toString();
		// Set only in the generic catch, and only for recognised runtime exceptions; when it is
		// still true, the finally block flags re-initialisation and finalises the runtime.
		boolean shouldCleanup = false;
		//Checking mandatories
		if(XMLMessage == null || XMLMessage.equals("")) {
			String responseDetailsResponseText = "'XMLMessage' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// The return code is the only gate here, so an error already present in a ResponseDetails
		// supplied by the caller also ends the call at this point.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			try {
				// First recreate if required
				this.reInitialise();
				// First convert the passed arguments into jVars
				jVarClient jVarClientXMLMessage = JVarClientUtils.getInstance().toJVar(XMLMessage);
	
				// Add the service specific Converter and then convert the <code>OFSMessages</code> variable into a jVar
				OfsMessageConverter OFSMessagesConverterObj = new OfsMessageConverter();
				// The converter instance is kept so that the same object can copy the subroutine's
				// results back into OFSMessages after the call.
				jVarClient jVarClientOFSMessages = OFSMessagesConverterObj.toJVarClient(OFSMessages);
	
				// Get a handle to a new jVar which will be used to encapsulate the {link ResponseDetails}
				jVarClient jVarResponseDetails = jVarClientFactory.get();
	
				// From here on, an InvalidNestLevelException is reported as an output conversion
				// failure (EB-INVALID.RESPONSE) rather than an input one.
				requestCheck = true;
	
	
				// Load the User Context from the SMS
				this.loadUserSMS(responseDetails);
				// A sign-on failure stamps this call's UUID onto the first recorded response.
				// Returning here still runs the finally block, so operationFinalise is called even
				// though operationInitialise was not.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
				// Initialise the T24 service operation
				if(!this.getServiceHandler().operationInitialise(
						this.getRuntime(responseDetails),
						this.getRuntimeProperties()
				)) {
					// The handler's per-operation setup runs after sign-on and before the
					// subroutine call. A false result stops the call with
					// EB-OPERATION.INVOCATION.ERROR, and the call still passes through
					// operationFinalise in finally.
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", 
							"FATAL_ERROR", 
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
	
				// FINE logging prints the jVar arguments before and after the call, so comparing
				// the two entries shows what the subroutine changed.
				logMessage(Level.FINE
						, "Calling T24 subroutine T24DesignStudioInstallerServiceImpl.getOfsMessages with params : "
							+ jVarClientXMLMessage.toString()
							+ "," + jVarClientOFSMessages.toString()
							+ "," + jVarResponseDetails.toString());
				// Arguments are passed by position and must match the subroutine's parameter list.
				// The second and third jVars are converted back afterwards, so they act as
				// outputs.
				this.getRuntime(responseDetails).callJBC("T24DesignStudioInstallerServiceImpl.getOfsMessages"
					, new Object[] {
							jVarClientXMLMessage
							, jVarClientOFSMessages
							, jVarResponseDetails
					});
				logMessage(Level.FINE
						, "Returned from T24DesignStudioInstallerServiceImpl.getOfsMessages with params : "
							+ jVarClientXMLMessage.toString()
							+ "," + jVarClientOFSMessages.toString()
							+ "," + jVarResponseDetails.toString());
				//sign off user
					this.signOffUser(responseDetails);
		
					// Convert the jVar's into response java vars using the the appropriate converter
					OFSMessagesConverterObj.fromJVarClient(OFSMessages, jVarClientOFSMessages);
					// responseDetails is refilled from the jVar the subroutine populated, and this
					// happens last, after sign-off.
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}	catch (InvalidNestLevelException e) {
				// InvalidNestLevelException is caught before the generic handler, so a conversion
				// error never triggers cleanup or a retry.
				String parameterFailed;
				String code;
				// If the exception arises while OFSMessages is being converted, requestCheck is
				// still false and the code is EB-INVALID.REQUEST. If it arises after sign-on has
				// started, for example while results are being read back, the code is
				// EB-INVALID.RESPONSE.
				if(!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}

				String responseDetailsResponseText = "Failed to convert '"
				+ parameterFailed
				+ "' parameters for T24 - InvalidNestLevelException : "
				+ e.getMessage();
				responseDetails.addError(new Response(
					code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return ;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Each recognised runtime exception leaves this true, so the finally block
				// finalises the runtime. Only the retry branches and the unrecognised-exception
				// branch set it back to false.
				shouldCleanup = true;
	
				// The branches are tested in order and the first match wins, so if any listed type
				// extends another, its position in the chain decides which code it receives.
				if(ex instanceof SessionExpirationException) {
					// An expired session is reported with a timeout code and cleaned up in
					// finally; it is not retried.
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
							responseDetails.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
		
		} else if(ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof SessionKilledException) {
// Example: the first kill arrives with retryAttempt 0, so the runtime is finalised, the counter
// becomes 1 and the call is repeated. If the repeat is killed too, 1 < 1 is false, so it records
// EB-SESSION.KILLED.ERROR and cleans up in its own finally. This outer frame then resets the
// counter to 0.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO,
					"Re-trying once..."
			);
			// Errors from the failed attempt are discarded, so the caller sees only the outcome of
			// the retry.
			responseDetails.reset();
			// The nested call begins with reInitialise(), which rebuilds the runtime because the
			// flag was just set. It writes its results into the same OFSMessages and
			// responseDetails objects.
			this.getOfsMessages(
				XMLMessage
				, OFSMessages
				, responseDetails);
			// The nested call has already finalised and, where needed, cleaned up, so this frame
			// turns cleanup off to avoid a second cleanup in its own finally block.
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.KILLED.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException) {
			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException) {
// Lock-manager failures get the same single retry as killed sessions and share the same counter,
// so one retry of either kind uses up the allowance for that call chain.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			responseDetails.reset();

			this.getOfsMessages(
				XMLMessage
				, OFSMessages
				, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-LOCK.MANAGER.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StatementRuntimeException) {
			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException) {
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException) {
			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else {
			// Unrecognised exceptions, including the RuntimeException thrown by a failed
			// initialise(), are reported with their class, cause, messages and full stack trace in
			// the response text.
			responseDetailsResponseText = "Internal TAFJ error - Exception : "
					+ ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
					+ ex.getMessage() + " - LocalizedMessage : "
					+ ex.getLocalizedMessage()
					+ " - Stacktrace : "
					+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
			// This branch turns cleanup off, so the current runtime is kept and this failure does
			// not set the reInitialise flag.
			shouldCleanup = false;
		}
		// Recognised runtime failures are logged with the exception attached. The unrecognised
		// branch logs only the response text, which already includes the stack trace.
		if (shouldCleanup) {
			logMessage(Level.SEVERE, 
					 responseDetails.toString(), ex);
			return ;
		}
		logMessage(Level.SEVERE,  responseDetails.toString());
		return ;
		}
		} finally {
			// Runs on every exit from the outer try: normal completion, the sign-on and
			// operation-initialise returns, the conversion-error return, and after a retry. A
			// false result is recorded as a warning, not as an error.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// The runtime is flagged for rebuild before cleanup, so the next operation's
				// reInitialise() obtains a fresh one. An exception from cleanup is logged and not
				// passed to the caller.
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
	 * Same validate, sign-on, call, read-back and finalise sequence as getOfsMessages, but it
	 * passes XMLMessage and T24Response to the deployment subroutine and returns results through
	 * T24Response and responseDetails.
	 */
	@Override
	public void deployDsXml(
		String XMLMessage
		, T24ResponseMsg T24Response
		, ResponseDetails responseDetails
	) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		//Checking mandatories
		if(XMLMessage == null || XMLMessage.equals("")) {
			String responseDetailsResponseText = "'XMLMessage' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// As in getOfsMessages, an error already in the caller's ResponseDetails ends the call
		// here, before any runtime work.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			try {
				// First recreate if required
				this.reInitialise();
				// First convert the passed arguments into jVars
				jVarClient jVarClientXMLMessage = JVarClientUtils.getInstance().toJVar(XMLMessage);
	
				// Add the service specific Converter and then convert the <code>T24Response</code> variable into a jVar
				T24ResponseMsgConverter T24ResponseConverterObj = new T24ResponseMsgConverter();
				// T24Response is turned into a jVar for the call and refilled from that jVar
				// afterwards by the same converter object.
				jVarClient jVarClientT24Response = T24ResponseConverterObj.toJVarClient(T24Response);
	
				// Get a handle to a new jVar which will be used to encapsulate the {link ResponseDetails}
				jVarClient jVarResponseDetails = jVarClientFactory.get();
	
				requestCheck = true;
	
	
				// Load the User Context from the SMS
				this.loadUserSMS(responseDetails);
				// If sign-on fails, the response is tagged with the call's UUID and the call
				// returns; operationFinalise in finally still runs.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
				// Initialise the T24 service operation
				if(!this.getServiceHandler().operationInitialise(
						this.getRuntime(responseDetails),
						this.getRuntimeProperties()
				)) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", 
							"FATAL_ERROR", 
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
	
				logMessage(Level.FINE
						, "Calling T24 subroutine T24DesignStudioInstallerServiceImpl.deployDsXml with params : "
							+ jVarClientXMLMessage.toString()
							+ "," + jVarClientT24Response.toString()
							+ "," + jVarResponseDetails.toString());
				// Three positional arguments, with the response message in the middle slot; the
				// subroutine's signature must keep this order.
				this.getRuntime(responseDetails).callJBC("T24DesignStudioInstallerServiceImpl.deployDsXml"
					, new Object[] {
							jVarClientXMLMessage
							, jVarClientT24Response
							, jVarResponseDetails
					});
				logMessage(Level.FINE
						, "Returned from T24DesignStudioInstallerServiceImpl.deployDsXml with params : "
							+ jVarClientXMLMessage.toString()
							+ "," + jVarClientT24Response.toString()
							+ "," + jVarResponseDetails.toString());
				//sign off user
					this.signOffUser(responseDetails);
		
					// Convert the jVar's into response java vars using the the appropriate converter
					T24ResponseConverterObj.fromJVarClient(T24Response, jVarClientT24Response);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}	catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				// requestCheck separates failures while the inputs are converted from failures
				// after sign-on has begun, including the read-back into T24Response.
				if(!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}

				String responseDetailsResponseText = "Failed to convert '"
				+ parameterFailed
				+ "' parameters for T24 - InvalidNestLevelException : "
				+ e.getMessage();
				responseDetails.addError(new Response(
					code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return ;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Cleanup is the default for exceptions caught here; the retry and unrecognised
				// branches below switch it off.
				shouldCleanup = true;
	
				if(ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
							responseDetails.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
		
		} else if(ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof SessionKilledException) {
// A retry re-enters deployDsXml from the start, so the mandatory check on XMLMessage runs again
// before the runtime is rebuilt and called.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO,
					"Re-trying once..."
			);
			responseDetails.reset();
			this.deployDsXml(
				XMLMessage
				, T24Response
				, responseDetails);
			shouldCleanup = false;
			// The counter goes back to 0 only in the frame that started the retry, so a later,
			// separate call can retry again.
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.KILLED.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException) {
			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException) {
// The lock-manager retry mirrors the killed-session branch: finalise, count, flag, reset the
// details, then recurse once.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			responseDetails.reset();

			this.deployDsXml(
				XMLMessage
				, T24Response
				, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-LOCK.MANAGER.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StatementRuntimeException) {
			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException) {
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException) {
			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else {
			responseDetailsResponseText = "Internal TAFJ error - Exception : "
					+ ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
					+ ex.getMessage() + " - LocalizedMessage : "
					+ ex.getLocalizedMessage()
					+ " - Stacktrace : "
					+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
			// No cleanup for unrecognised exceptions, so the runtime stays in place for the next
			// operation.
			shouldCleanup = false;
		}
		if (shouldCleanup) {
			logMessage(Level.SEVERE, 
					 responseDetails.toString(), ex);
			return ;
		}
		logMessage(Level.SEVERE,  responseDetails.toString());
		return ;
		}
		} finally {
			// As in the other operations, the finaliser runs on every exit path, and its failure
			// only adds a warning.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Re-initialisation is flagged before cleanup, so even if cleanup throws, the next
				// operation still rebuilds the runtime.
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
	 * Sends a project description, three string lists and a list of IntegrationFlowSchema values
	 * to the event-flow deployment subroutine. Only integrationFlowSchema and responseDetails are
	 * read back afterwards.
	 */
	@Override
	public void deployDsEventFlowXml(
		String projectDetails
		, List<String> dSEventFlowsXmls
		, List<String> dSEventFlowsXslts
		, List<String> componentServiceData
		, List<IntegrationFlowSchema> integrationFlowSchema
		, ResponseDetails responseDetails
	) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		//Checking mandatories
		if(projectDetails == null || projectDetails.equals("")) {
			String responseDetailsResponseText = "'projectDetails' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// An empty list counts as missing, just like null. Both mandatory checks run before the
		// single return-code check, so a call with an empty projectDetails and an empty
		// dSEventFlowsXmls reports two errors at once.
		if(dSEventFlowsXmls == null || dSEventFlowsXmls.size() == 0) {
			String responseDetailsResponseText = "'dSEventFlowsXmls' is a mandatory field";
			responseDetails.addError(new Response("EB-MANDATORY.FIELD.MISSING", "FATAL_ERROR", responseDetailsResponseText, uUId));
		}
		// dSEventFlowsXslts, componentServiceData and integrationFlowSchema are not checked, so
		// they reach the conversions below as given.
		if(responseDetails.getReturnCode().equals("FAILURE")){
			logMessage(Level.SEVERE, responseDetails.toString());
			return;
		}
		boolean requestCheck = false;
		try {
			try {
				// First recreate if required
				this.reInitialise();
				// First convert the passed arguments into jVars
				jVarClient jVarClientProjectDetails = JVarClientUtils.getInstance().toJVar(projectDetails);
				// Each string list becomes a single jVar, so the subroutine receives one value per
				// list rather than one argument per element.
				jVarClient jVarClientDSEventFlowsXmls = JVarClientUtils.getInstance().toJVar(dSEventFlowsXmls);
				jVarClient jVarClientDSEventFlowsXslts = JVarClientUtils.getInstance().toJVar(dSEventFlowsXslts);
				jVarClient jVarClientComponentServiceData = JVarClientUtils.getInstance().toJVar(componentServiceData);
	
				// Add the service specific Converter and then convert the <code>integrationFlowSchema</code> variable into a jVar
				IntegrationFlowSchemaConverter integrationFlowSchemaConverterObj = new IntegrationFlowSchemaConverter();
				// The converter object is kept for the read-back after the call, which rebuilds
				// the schema list from this same jVar.
				jVarClient jVarClientIntegrationFlowSchema = integrationFlowSchemaConverterObj.toJVarClient(integrationFlowSchema);
	
				// Get a handle to a new jVar which will be used to encapsulate the {link ResponseDetails}
				jVarClient jVarResponseDetails = jVarClientFactory.get();
	
				// Any InvalidNestLevelException from the four list conversions or the schema
				// conversion above is reported as an input failure; after this point it is an
				// output failure.
				requestCheck = true;
	
	
				// Load the User Context from the SMS
				this.loadUserSMS(responseDetails);
				// If sign-on fails, the call stops here with the UUID attached to the first
				// response; finally still calls operationFinalise.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
				// Initialise the T24 service operation
				if(!this.getServiceHandler().operationInitialise(
						this.getRuntime(responseDetails),
						this.getRuntimeProperties()
				)) {
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", 
							"FATAL_ERROR", 
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
	
				logMessage(Level.FINE
						, "Calling T24 subroutine T24DesignStudioInstallerServiceImpl.deployDsEventFlowXml with params : "
							+ jVarClientProjectDetails.toString()
							+ "," + jVarClientDSEventFlowsXmls.toString()
							+ "," + jVarClientDSEventFlowsXslts.toString()
							+ "," + jVarClientComponentServiceData.toString()
							+ "," + jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
				// Six positional arguments. Only the fifth (schemas) and the sixth (response
				// details) are converted back into Java objects afterwards.
				this.getRuntime(responseDetails).callJBC("T24DesignStudioInstallerServiceImpl.deployDsEventFlowXml"
					, new Object[] {
							jVarClientProjectDetails
							, jVarClientDSEventFlowsXmls
							, jVarClientDSEventFlowsXslts
							, jVarClientComponentServiceData
							, jVarClientIntegrationFlowSchema
							, jVarResponseDetails
					});
				logMessage(Level.FINE
						, "Returned from T24DesignStudioInstallerServiceImpl.deployDsEventFlowXml with params : "
							+ jVarClientProjectDetails.toString()
							+ "," + jVarClientDSEventFlowsXmls.toString()
							+ "," + jVarClientDSEventFlowsXslts.toString()
							+ "," + jVarClientComponentServiceData.toString()
							+ "," + jVarClientIntegrationFlowSchema.toString()
							+ "," + jVarResponseDetails.toString());
				//sign off user
					this.signOffUser(responseDetails);
		
					// Convert the jVar's into response java vars using the the appropriate converter
					if(integrationFlowSchema != null){
						// The caller's list is emptied before the converter fills it, so entries
						// the caller passed in are not kept alongside the returned ones.
						integrationFlowSchema.clear();
					}
					// A null list skips the clear and is handed to the converter unchanged.
					integrationFlowSchemaConverterObj.fromJVarClient(integrationFlowSchema, jVarClientIntegrationFlowSchema);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}	catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				if(!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}

				String responseDetailsResponseText = "Failed to convert '"
				+ parameterFailed
				+ "' parameters for T24 - InvalidNestLevelException : "
				+ e.getMessage();
				responseDetails.addError(new Response(
					code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return ;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Recognised runtime exceptions keep this true; the branches that retry or do not
				// recognise the exception clear it.
				shouldCleanup = true;
	
				if(ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
							responseDetails.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
		
		} else if(ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof SessionKilledException) {
// A killed session gets one retry with all six original arguments, so the nested call repeats both
// mandatory checks.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO,
					"Re-trying once..."
			);
			responseDetails.reset();
			// The nested call writes into the same integrationFlowSchema list and responseDetails
			// that this frame's caller holds.
			this.deployDsEventFlowXml(
				projectDetails
				, dSEventFlowsXmls
				, dSEventFlowsXslts
				, componentServiceData
				, integrationFlowSchema
				, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.KILLED.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException) {
			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException) {
// Lock-manager failures use the same retryAttempt counter and the same single-retry limit.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			responseDetails.reset();

			this.deployDsEventFlowXml(
				projectDetails
				, dSEventFlowsXmls
				, dSEventFlowsXslts
				, componentServiceData
				, integrationFlowSchema
				, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-LOCK.MANAGER.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StatementRuntimeException) {
			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException) {
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException) {
			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else {
			// The generic message embeds the full stack trace from getStakeTraceAsString, so the
			// response text can be long.
			responseDetailsResponseText = "Internal TAFJ error - Exception : "
					+ ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
					+ ex.getMessage() + " - LocalizedMessage : "
					+ ex.getLocalizedMessage()
					+ " - Stacktrace : "
					+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
			shouldCleanup = false;
		}
		if (shouldCleanup) {
			logMessage(Level.SEVERE, 
					 responseDetails.toString(), ex);
			return ;
		}
		logMessage(Level.SEVERE,  responseDetails.toString());
		return ;
		}
		} finally {
			// The operation finaliser runs even when the call ended early or was retried; its
			// failure is only added as a warning.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Setting the flag here makes the next call's reInitialise() rebuild the runtime
				// in single-tenant mode.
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
	 * Passes an identifier, a record, additional details and T24Response to the wrapper
	 * subroutine. Unlike the other operations it has no mandatory-field checks, so null or empty
	 * strings go straight into conversion.
	 */
	@Override
	public void esonDeployDsWrapper(
		String esonId
		, String esonRecord
		, String additionalDetails
		, T24ResponseMsg T24Response
		, ResponseDetails responseDetails
	) {
		String uUId = UUID.randomUUID().toString();
		boolean shouldCleanup = false;
		// With no mandatory check, every exit from this method passes through the finally block
		// and operationFinalise.
		boolean requestCheck = false;
		try {
			try {
				// First recreate if required
				this.reInitialise();
				// First convert the passed arguments into jVars
				jVarClient jVarClientEsonId = JVarClientUtils.getInstance().toJVar(esonId);
				jVarClient jVarClientEsonRecord = JVarClientUtils.getInstance().toJVar(esonRecord);
				jVarClient jVarClientAdditionalDetails = JVarClientUtils.getInstance().toJVar(additionalDetails);
	
				// Add the service specific Converter and then convert the <code>T24Response</code> variable into a jVar
				T24ResponseMsgConverter T24ResponseConverterObj = new T24ResponseMsgConverter();
				jVarClient jVarClientT24Response = T24ResponseConverterObj.toJVarClient(T24Response);
	
				// Get a handle to a new jVar which will be used to encapsulate the {link ResponseDetails}
				jVarClient jVarResponseDetails = jVarClientFactory.get();
	
				// Failures while converting the three strings or T24Response are reported as input
				// errors; after this point they are output errors.
				requestCheck = true;
	
	
				// Load the User Context from the SMS
				this.loadUserSMS(responseDetails);
				// If sign-on fails, the call returns here with the UUID on the first response.
				if(responseDetails.getReturnCode().equals("FAILURE")){
					responseDetails.getResponses()[0].setResponseInfo(uUId);
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
				// Initialise the T24 service operation
				if(!this.getServiceHandler().operationInitialise(
						this.getRuntime(responseDetails),
						this.getRuntimeProperties()
				)) {
					// Failed operation initialisation ends the call before the subroutine runs.
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR", 
							"FATAL_ERROR", 
							"Service operation initialisation failed", uUId));
					logMessage(Level.SEVERE, responseDetails.toString());
					return ;
				}
	
				logMessage(Level.FINE
						, "Calling T24 subroutine T24DesignStudioInstallerServiceImpl.esonDeployDsWrapper with params : "
							+ jVarClientEsonId.toString()
							+ "," + jVarClientEsonRecord.toString()
							+ "," + jVarClientAdditionalDetails.toString()
							+ "," + jVarClientT24Response.toString()
							+ "," + jVarResponseDetails.toString());
				// Five positional arguments. T24Response is in the fourth slot and the response
				// details in the fifth, and both are converted back after the call.
				this.getRuntime(responseDetails).callJBC("T24DesignStudioInstallerServiceImpl.esonDeployDsWrapper"
					, new Object[] {
							jVarClientEsonId
							, jVarClientEsonRecord
							, jVarClientAdditionalDetails
							, jVarClientT24Response
							, jVarResponseDetails
					});
				logMessage(Level.FINE
						, "Returned from T24DesignStudioInstallerServiceImpl.esonDeployDsWrapper with params : "
							+ jVarClientEsonId.toString()
							+ "," + jVarClientEsonRecord.toString()
							+ "," + jVarClientAdditionalDetails.toString()
							+ "," + jVarClientT24Response.toString()
							+ "," + jVarResponseDetails.toString());
				//sign off user
					this.signOffUser(responseDetails);
	esonId = JVarClientUtils.getInstance().getString(jVarClientEsonId);
	esonRecord = JVarClientUtils.getInstance().getString(jVarClientEsonRecord);
	additionalDetails = JVarClientUtils.getInstance().getString(jVarClientAdditionalDetails);
		
					// Convert the jVar's into response java vars using the the appropriate converter
					T24ResponseConverterObj.fromJVarClient(T24Response, jVarClientT24Response);
					ResponseDetailsConverter responseDetailsConverterObj = new ResponseDetailsConverter();
	responseDetailsConverterObj.fromJVarClient(responseDetails, jVarResponseDetails);

			}	catch (InvalidNestLevelException e) {
				String parameterFailed;
				String code;
				if(!requestCheck) {
					parameterFailed = "Input";
					code = "EB-INVALID.REQUEST";
				} else {
					parameterFailed = "Output";
					code = "EB-INVALID.RESPONSE";
				}

				String responseDetailsResponseText = "Failed to convert '"
				+ parameterFailed
				+ "' parameters for T24 - InvalidNestLevelException : "
				+ e.getMessage();
				responseDetails.addError(new Response(
					code,
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
				logMessage(Level.SEVERE, responseDetails.toString());
				return ;
			} catch (Exception ex) {
				String responseDetailsResponseText = "";
				// Cleanup is on by default for the exception types handled below.
				shouldCleanup = true;
	
				if(ex instanceof SessionExpirationException) {
					responseDetailsResponseText = "TAFJ Session Expired, cleaning up session for reuse : "
							+ ex.getMessage();
							responseDetails.addError(new Response(
									"EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
									"FATAL_ERROR",
									responseDetailsResponseText, uUId));
		
		} else if(ex instanceof SessionLogoffException) {
			responseDetailsResponseText = "TAFJ runtime Session Logged off, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.LOGOFF.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof SessionKilledException) {
// A killed session gets one retry, which re-enters this method with the same arguments and no
// mandatory checks.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO,
					"Re-trying once..."
			);
			responseDetails.reset();
			this.esonDeployDsWrapper(
				esonId
				, esonRecord
				, additionalDetails
				, T24Response
				, responseDetails);
			shouldCleanup = false;
			// Reset only in the frame that started the retry, so the next independent call can
			// retry again.
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Session killed, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-SESSION.KILLED.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StopRuntimeException) {
			responseDetailsResponseText = "TAFJ runtime stopped, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STOP.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof DatabaseRuntimeException) {
			responseDetailsResponseText = "TAFJ Database runtime error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-DATABASE.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof LockManagerException) {
// Lock-manager failures share the killed-session retry counter, so at most one nested attempt
// happens per call chain.
if(retryAttempt < 1) {
			cleanup();
			retryAttempt++;
			reInitialise = true;
			logMessage(Level.INFO, "Re-trying once...");
			responseDetails.reset();

			this.esonDeployDsWrapper(
				esonId
				, esonRecord
				, additionalDetails
				, T24Response
				, responseDetails);
			shouldCleanup = false;
			retryAttempt = 0;
} else {
			responseDetailsResponseText = "TAFJ Lock Manager error occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-LOCK.MANAGER.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
}
		} else if(ex instanceof StatementRuntimeException) {
			responseDetailsResponseText = "TAFJ Statement Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response(
					"EB-STATEMENT.RUNTIME.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof BasicException) {
			responseDetailsResponseText = "TAFJ Basic Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else if(ex instanceof com.fendenor.tafj.api.exception.SessionExpirationException) {
			responseDetailsResponseText = "TAFJ com.fendenor.tafj.api.exception.SessionExpirationException Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
			responseDetails.addError(new Response("EB-OPERATION.INVOCATION.TIMEOUT.ERROR",
					"FATAL_ERROR",
					responseDetailsResponseText, uUId));
		} else if(ex instanceof MissingSubroutineRuntimeException) {
			responseDetailsResponseText = "TAFJ Missing Subroutine Runtime Exception occurred, cleaning up session for reuse : "
					+ ex.getMessage();
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
		} else {
			// Unrecognised exceptions get a detailed text and no cleanup.
			responseDetailsResponseText = "Internal TAFJ error - Exception : "
					+ ex + " - Class : " + ex.getClass() + " - Cause : " + ex.getCause() + " - Message : "
					+ ex.getMessage() + " - LocalizedMessage : "
					+ ex.getLocalizedMessage()
					+ " - Stacktrace : "
					+ getStakeTraceAsString(ex);
					responseDetails.addError(new Response(
							"EB-OPERATION.INVOCATION.ERROR",
							"FATAL_ERROR",
							responseDetailsResponseText, uUId));
			shouldCleanup = false;
		}
		if (shouldCleanup) {
			logMessage(Level.SEVERE, 
					 responseDetails.toString(), ex);
			return ;
		}
		logMessage(Level.SEVERE,  responseDetails.toString());
		return ;
		}
		} finally {
			// Even after a retry, this outer frame calls operationFinalise once more after the
			// nested call has run its own.
			if(!this.getServiceHandler().operationFinalise(this.getRuntime(responseDetails))) {
				String responseDetailsResponseText = "Error occured while executing operation finaliser, see log for more details";
				responseDetails.addWarning(new Response(
						"EB-SERVICE.CALLBACK.FINALISE.FAILED",
						"WARNING",
						responseDetailsResponseText, uUId));
				logMessage(Level.WARNING, responseDetails.toString());
			}
			if(shouldCleanup){
				// Cleanup sets the flag again inside cleanup(TAFJRuntime); setting it here first
				// keeps it set if cleanup throws.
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
	 * Accessor for setting the User context callback that the service
	 * should use.
	 *
	 * @param userContextCallBack {@link UserContextCallBack} object that the 
	 *        service implementation would use to initialise user context
	 *        information
	 */
	@Override
	public void setUserContextCallBack(UserContextCallBack userContextCallBack) {
		// Must be set before operations run if sign-on is to receive a callback and multi-tenant
		// lookup is to find a tenant context.
		this.userContextCallBack = userContextCallBack;
	}

	/**
	 * Accessor for the User context call back
	 * @return {@link UserContextCallBack}
	 */
	@Override
	public UserContextCallBack getUserContextCallBack() {
		return userContextCallBack;
	}

	/**
	 * If a Service Handler is not provided in the constructor
	 * Implementers should use this method to pass the
	 * Service Handler
	 * @param serviceHandler The TAFJServiceHandler to use from the TAFJ framework
	 */
	@Override
	public void setServiceHandler(TAFJServiceHandler serviceHandler) {
		// A null handler is replaced by TAFJDefaultServiceHandlerImpl with a warning, so the
		// stored handler is never null after this runs.
		if(serviceHandler == null) {
			this.logMessage(Level.WARNING, 
					"serviceHandler provided is null, using TAFJDefaultServiceHandlerImpl instead");
			this.serviceHandler = new TAFJDefaultServiceHandlerImpl();
		} else {
			this.serviceHandler = serviceHandler;
		}
	}

	/**
	 * Accesor for retrieving the service handler
	 *
	 * @return The Service Handler instance being used by this service
	 */
	@Override
	public TAFJServiceHandler getServiceHandler() {
		return this.serviceHandler;
	}

	/**
	 * Accessor for setting the runtime properties. These would be passed into the
	 * Service Handler when initialising the TAFJ Runtime
	 * If incoming value is <code>null</code>, the service tracks this as an empty
	 * runtime property.
	 * @param runtimeProperties The {@link RuntimeProperties} instance
	 * to set
	 */
	private void setRuntimeProperties(RuntimeProperties runtimeProperties) {
		// An empty property set is warned about but kept; only null is replaced, by a new empty
		// RuntimeProperties.
		if(runtimeProperties == null || runtimeProperties.size() == 0) {
			this.logMessage(Level.WARNING, 
					"TAFJ Runtime properties provided are null or Empty");
		}
		this.runtimeProperties = (runtimeProperties == null)
				?new RuntimeProperties()
				:runtimeProperties;
	}

	/**
	 * Accesor for retrieving the runtime properties
	 *
	 * @return The {@link RuntimeProperties} instance
	 * being used by this service
	 */
	private RuntimeProperties getRuntimeProperties() {
		return this.runtimeProperties;
	}

	private void loadUserSMS(ResponseDetails responseDetails) {

		// getRuntime may record a multi-tenant lookup failure in responseDetails. Sign-on is then
		// skipped, and the caller sees FAILURE in its return-code check.
		TAFJRuntime runtime = this.getRuntime(responseDetails);
		if(!"FAILURE".equals(responseDetails.getReturnCode())) {
			// Try signing on the user
			getServiceHandler().loadUserContext(
					runtime,
					this.getUserContextCallBack(),
					responseDetails);
		}
	}   
	
	private void signOffUser(ResponseDetails responseDetails) {

		// Skipped whenever responseDetails already reports FAILURE at this point, including a
		// failure recorded by the runtime lookup just above. At this stage the subroutine's own
		// details have not yet been copied in.
		TAFJRuntime runtime = this.getRuntime(responseDetails);
		if(!"FAILURE".equals(responseDetails.getReturnCode())) {
			// Try signing off the user
			this.getServiceHandler().clearUserContext(
					runtime,
					responseDetails);
		}
	}
	

	/**
	 * Every initialisation path, single- or multi-tenant and each constructor, stores its runtime
	 * through this setter.
	 */
	protected void setRuntime(TAFJRuntime runtime) {
		this.runtime = runtime;
	}	

	/**
	 * In single-tenant mode this returns the stored runtime unchanged and never records an error.
	 * In multi-tenant mode it finds the caller's tenant through the user callback, initialises
	 * that tenant on first use, and records errors instead of throwing; the same runtime object is
	 * returned in every case.
	 */
	private TAFJRuntime getRuntime(ResponseDetails responseDetails) {
		if(TAFJConfigurationFactory.isMultitenant()) {
        
            ServiceTenantContext srvTenantContext = getServiceTenantContext();        
            try {
            	if(srvTenantContext != null) { //TODO: add more appropriate condition
            		// Tenant setup runs only when the runtime reports the tenant id as not yet
            		// initialised.
            		if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
       	        	 initiliaseMultiTenant(runtime, srvTenantContext, responseDetails);
            		}	
		        } else {
		        	 // A missing tenant context is recorded as a NULL_CONTEXT error response with
		        	 // no UUID; callers pick it up through their return-code checks.
		        	 responseDetails.addError(new Response("NULL_CONTEXT", "", "", null));
		        }
            } catch (Exception e ) {
            	// Any exception from the tenant lookup or initialisation is recorded and logged,
            	// not rethrown, so operations continue to their own return-code checks.
            	responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
            	logMessage(Level.SEVERE, responseDetails.toString(), e);    
            } 
         }   
	  return runtime;	
	}
	
	 /**
	  * Initialises one tenant through the handler's tenant-aware initialise. On failure it
	  * finalises the runtime and records an error rather than throwing, unlike the single-tenant
	  * initialise().
	  */
	 private void initiliaseMultiTenant(TAFJRuntime runtime, ServiceTenantContext srvTenantContext, ResponseDetails responseDetails) {
		 logMessage(Level.INFO, 
				    "Initialising T24 for tenant [" + srvTenantContext.getTenantId() + "], under TAF Runtime [" + runtime.toString() +"]");
	     if(!getServiceHandler().initialise(runtime, getRuntimeProperties(), srvTenantContext)) {
			String errorMessage = "Failed to initialse DesignStudioInstallerService, see logs for error details";
			logMessage(Level.SEVERE, errorMessage);  
			// cleanup(runtime) also sets reInitialise, which reInitialise() ignores in
			// multi-tenant mode.
			cleanup(runtime);
			responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", errorMessage, null));
	}	
	    setRuntime(runtime);
	 }
	
	/**
	 * Differs from getRuntime in two ways: it calls runtime.init directly instead of going through
	 * the service handler, and it sets the runtime's tenant id, or sets it to null when there is
	 * no tenant context, before the health check reads it.
	 */
	private TAFJRuntime getRuntimeForHealthCheck(ResponseDetails responseDetails) {
		if(TAFJConfigurationFactory.isMultitenant()) {
			ServiceTenantContext srvTenantContext = getServiceTenantContext();        
            try {
            	if(srvTenantContext != null) { //TODO: add more appropriate condition
            		if(!runtime.isTenantInitialized(srvTenantContext.getTenantId())) {
       	                runtime.init(srvTenantContext.getTenantId());
            		}	
            		runtime.setTenantId(srvTenantContext.getTenantId());
		          } else {
		        	  runtime.setTenantId(null);
		          }
            } catch (Exception e ) {
            	responseDetails.addError(new Response("EB-TAFJ.RUNTIME.EXCEPTION", "FATAL_ERROR", "Unable to retrieve platform runtime in multi-tenant environment", e.getMessage()));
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
	 * Finalises the supplied runtime and then the stored runtime field, warning on each false
	 * result. During a failed initialise() these are the new and the previous runtime
	 * respectively. Setting reInitialise makes the next single-tenant operation rebuild the
	 * runtime.
	 */
	private void cleanup(TAFJRuntime localRuntime) {
		if(!getServiceHandler().finalise(localRuntime)) {
			logMessage(Level.WARNING, 
					"Error occured while cleaning tafj runtime, see logs for more details");
		} 
		reInitialise = true;
		if(!getServiceHandler().finalise(this.runtime)) {
			logMessage(Level.WARNING, 
					"Error occured while cleaning tafj runtime, see logs for more details");
		}		
	}
	
	@Override
	public void cleanup() {
		// Logs through the logger directly rather than logMessage, then passes the stored runtime
		// as the runtime to finalise.
		logger.log(Level.FINE, "Performing clean up");
		cleanup(this.runtime);
	}
	
	/**
	 * Tidy up method to release TAFJ managed locks and close connection.
	 *
	 * @throws Exception
	 */
	@Override
	public void tidyUp() throws Exception {

		// Does nothing until a runtime has been stored. Locks are released before the connection
		// is closed, and an exception from either call propagates to the caller, as the throws
		// clause allows.
		if (runtime != null) {

			logMessage(Level.FINE, "Releasing T24 TAFJ managed locks and closing connection...");

			runtime.releaseLocking();
			runtime.closeConnection();

			logMessage(Level.FINE, "T24 TAFJ managed locks released and connection closed successfully...");

		}

	}
	
	/**
	 * Wrapper for writing log message to a configured logger
	 * 
	 * @param level log level
	 * @param message fully constructed message to be logged
	 */
	private void logMessage(Level level, String message) {
		logger.log(level, message);
	}

	/**
	 * Wrapper for writing log message to a configured logger with an exception
	 * 
	 * @param level log level
	 * @param message fully constructed message to be logged
	 * @param ex exception to be logged
	 */
	private void logMessage(Level level, String message, Exception ex) {
		// The exception is attached to the log record, so JUL handlers print its stack trace with
		// the message.
		logger.log(level, message, ex);
	}
	
	/**
	 * Renders the full stack trace, including the cause chain that printStackTrace writes, as a
	 * single string for embedding in an error response.
	 */
	private String getStakeTraceAsString(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
	
	private ServiceTenantContext getServiceTenantContext() {
		// Returns null when there is no callback or the callback has no user data. getRuntime
		// records that as NULL_CONTEXT, and getRuntimeForHealthCheck sets the runtime's tenant id
		// to null.
		if(getUserContextCallBack() != null && getUserContextCallBack().getUserData() != null) {
			return getUserContextCallBack().getUserData().getServiceTenantContext();
		}
		return null;
    }
}
