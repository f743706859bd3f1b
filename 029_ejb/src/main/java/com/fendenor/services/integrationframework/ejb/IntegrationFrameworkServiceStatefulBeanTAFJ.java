/*
 * Wraps one IntegrationFrameworkServiceAPI in a session bean and turns each array-based bean
 * operation into the matching list-based call on that service. The filled output list or holder,
 * plus a fresh ResponseDetails, is then copied into a typed response object. Deployment values
 * reach the bean through @Resource setters; InitEJB turns them into RuntimeProperties and builds
 * the service, while remove, cleanup and afterCompletion release or tidy it. Each operation comes
 * in two forms: one resolves the user from the configured signOnName and password or else from the
 * caller principal and logs its timing, and the other takes a UserContextCallBack from the caller.
 * Both forms set that context on the shared serviceAPI just before delegating.
 */
package com.fendenor.services.integrationframework.ejb;

import com.fendenor.services.integrationframework.IntegrationFrameworkServiceAPI;
import com.fendenor.services.integrationframework.IntegrationFrameworkServiceImpl;
import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.services.integrationframework.data.EventMessageData;
import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.services.integrationframework.data.FlowBase;
import com.fendenor.services.integrationframework.data.FlowMetadata;
import com.fendenor.services.integrationframework.data.JoinProperty;
import com.fendenor.services.integrationframework.data.ModifiedValue;
import com.fendenor.services.integrationframework.data.OFSConnResponse;
import com.fendenor.services.integrationframework.data.RecordStatus;
import com.fendenor.services.integrationframework.data.ServiceContext;
import com.fendenor.services.integrationframework.data.SignalRequest;
import com.fendenor.services.integrationframework.data.SignalResult;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.TimeDetails;
import com.fendenor.services.integrationframework.data.TransactionContext;
import com.fendenor.services.integrationframework.data.TransactionId;
import com.fendenor.services.integrationframework.data.TransformResult;
import com.fendenor.services.integrationframework.data.response.BatchEventByCreationTimeResponse;
import com.fendenor.services.integrationframework.data.response.BatchEventsWithBatchMultiSchemaResponse;
import com.fendenor.services.integrationframework.data.response.BatchEventsWithBatchSchemaResponse;
import com.fendenor.services.integrationframework.data.response.BatchEventsWithMultiSchemaResponse;
import com.fendenor.services.integrationframework.data.response.ClearTransformErrorStatusResponse;
import com.fendenor.services.integrationframework.data.response.FindEventsByFlowResponse;
import com.fendenor.services.integrationframework.data.response.GenerateOnDemandEventResponse;
import com.fendenor.services.integrationframework.data.response.GetDeliveryEventIdsResponse;
import com.fendenor.services.integrationframework.data.response.GetEventIdsResponse;
import com.fendenor.services.integrationframework.data.response.GetEventMessageDataResponse;
import com.fendenor.services.integrationframework.data.response.GetEventRecordsByIDResponse;
import com.fendenor.services.integrationframework.data.response.GetEventsCountByTimeRangeResponse;
import com.fendenor.services.integrationframework.data.response.GetLastEventCreationTimeResponse;
import com.fendenor.services.integrationframework.data.response.GetTransactionIdResponse;
import com.fendenor.services.integrationframework.data.response.ModifyJoinIdResponse;
import com.fendenor.services.integrationframework.data.response.PollBulkEventsByCriteriaResponse;
import com.fendenor.services.integrationframework.data.response.PollBulkEventsByFieldCriteriaResponse;
import com.fendenor.services.integrationframework.data.response.PollEventsByCriteriaResponse;
import com.fendenor.services.integrationframework.data.response.PollEventsByFlowResponse;
import com.fendenor.services.integrationframework.data.response.PollEventsByTimeRangeResponse;
import com.fendenor.services.integrationframework.data.response.PollLatestEventsByCriteriaResponse;
import com.fendenor.services.integrationframework.data.response.ProcessOFSWrapperResponse;
import com.fendenor.services.integrationframework.data.response.SetEventsDeliveredResponse;
import com.fendenor.services.integrationframework.data.response.SignalResponse;
import com.fendenor.services.integrationframework.data.response.TransformResponse;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.SSOUserDetails;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.soa.services.data.UserDetails;
import com.fendenor.soa.services.tafj.TAFJDefaultServiceHandlerImpl;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.LocalBean;
import javax.ejb.Remove;
import javax.ejb.SessionContext;
import javax.ejb.SessionSynchronization;

/**
 * Session bean exposing the IntegrationFrameworkService on TAFJ.
 * One IntegrationFrameworkServiceAPI instance is kept per bean instance.
 * Runtime options are injected as resources from the deployment descriptor (ejb-jar.xml).
 */
@LocalBean
public class IntegrationFrameworkServiceStatefulBeanTAFJ implements IntegrationFrameworkServiceBeanLocal, IntegrationFrameworkServiceBeanRemote, SessionSynchronization {
	
	/**
	 * Static, so every instance shares it. All argument, start, end and duration messages in the
	 * credential-based operations are logged at FINE and appear only when FINE is enabled for this
	 * logger's name. The WARNING in remove and the INFO in InitEJB are the only messages above
	 * FINE.
	 */
	private final static Logger logger = Logger.getLogger(IntegrationFrameworkServiceStatefulBeanTAFJ.class.getName());
	/**
	 * Created once per instance in InitEJB and set to null by cleanup. Every business operation
	 * except healthCheck tests it for null first and throws RuntimeException, so a call that
	 * arrives after cleanup stops before any user details are built or any argument is logged.
	 */
	private IntegrationFrameworkServiceAPI serviceAPI;
	/**
	 * Injected by the container before InitEJB runs. It is read in two places: getCallerPrincipal
	 * when no signOnName/password pair is configured, and getUserTransaction inside
	 * getTransactionMode to decide the transaction mode recorded in RuntimeProperties.
	 */
	@Resource
	SessionContext ctx;

	/**
	 * To declare the ejb resource for T24 service runtime properties for 
	 * setting the optional TAFJ runtime properties.
	 */	
	private String runtimeProperties;
	@Resource(name="runtimeProperties")
	public void setRuntimeProperties(String sRuntimeProperties)
	{
		this.runtimeProperties = sRuntimeProperties;
	}
	
	/**
	 * The string is read only inside InitEJB. Changing the field later, through the setter or
	 * otherwise, does not affect the service instance already built for this bean.
	 */
	public String getRuntimeProperties()
	{
		return runtimeProperties;
	}
	
	
	/**
	 * To declare the ejb resource (parameter) to configure whether this
	 * EJB bean should allow super transaction within a single EJB bean method.
	 */
	private boolean superTransaction=false;
	/**
	 * Read in two places: it is copied into RuntimeProperties during InitEJB, and it is tested in
	 * afterCompletion to decide whether serviceAPI.tidyUp runs when a transaction ends. It
	 * defaults to false when the entry is absent, which turns that tidy step off.
	 */
	@Resource(name="superTransaction")
	public void setSuperTransaction(boolean sSuperTransaction) 
	{
		this.superTransaction = sSuperTransaction;
	}
	
	public boolean getSuperTransaction()
	{
		return superTransaction;
	}
	
	/**
	 * To declare the ejb resource (parameter) to configure whether this
	 * EJB bean is used as healthCheckMode
	 */
	private boolean healthCheckMode=false;
	/**
	 * Only copied into RuntimeProperties during InitEJB. Nothing in this class branches on it, and
	 * healthCheck delegates the same way whatever value is configured.
	 */
	@Resource(name="healthCheckMode")
	public void setHealthCheckMode(boolean sHealthCheckMode) 
	{
		this.healthCheckMode = sHealthCheckMode;
	}
	
	public boolean getHealthCheckMode()
	{
		return healthCheckMode;
	}
	
	/**
	 * To declare the ejb resource to hard code T24 user name and password
	 * These settings should be added in the App's DD
	 */
	private String signOnName=null;
	/**
	 * Works as a pair with signOnName. A credential-based operation uses the two only when both
	 * are non-null; if either one is null, even with the other set, the caller principal path is
	 * taken instead.
	 */
	private String password=null;
	/**
	 * Injected from the entry named signOnName. When the descriptor gives no value it stays null,
	 * which by itself sends every credential-based operation to the caller-principal path.
	 */
	@Resource(name="signOnName")
	public void setSignOnName(String sSignOnName) 
	{
		this.signOnName = sSignOnName;
	}
    
	public String getSignOnName()
	{
		return signOnName;
	}
	
	/**
	 * Kept in the field for the bean's lifetime. On every credential-based operation it is passed
	 * unchanged into a new T24UserDetails, together with signOnName and an empty third argument.
	 */
	@Resource(name="password")
	public void setPassword(String sPassword) 
	{
		this.password = sPassword;
	}
    
	public String getPassword()
	{
		return password;
	}
	
	
	/**
	 * To specify whether to skip user T24 context loading completely.
	 */
	private boolean skipLoadUserContext=false;
	/**
	 * Read only in InitEJB. True selects the two-argument IntegrationFrameworkServiceImpl
	 * constructor with a handler that does nothing in loadUserContext. False keeps the
	 * one-argument constructor and the service's own handling.
	 */
	@Resource(name="skipLoadUserContext")
	public void setSkipLoadUserContext(boolean sSkipLoadUserContext) 
	{
		this.skipLoadUserContext = sSkipLoadUserContext;
	}
	
	public boolean getSkipLoadUserContext()
	{
		return skipLoadUserContext;
	}
		
	/**
	 * Instantiates the IntegrationFrameworkServiceAPI for this bean instance,
	 * passing in the configured runtime properties.
	 */
	@PostConstruct 
	public void InitEJB() {
		// Runs after every @Resource setter and after the SessionContext injection, so all
		// configured values and ctx are available here. getTransactionMode, called a few steps
		// below, depends on ctx already being set.
		logger.log(Level.FINE, "In EjbCreate, instantiating IntegrationFrameworkServiceAPI...");
		// Built from the raw injected string first. The four setters that follow act on this
		// object afterwards, so the values they pass in are the ones this method supplies.
		RuntimeProperties runtimeProps = new RuntimeProperties(runtimeProperties);
		// Fixed to true for every instance this bean creates, whatever the deployment configures.
		runtimeProps.setAppServerMode(true); 
        runtimeProps.setSuperTransaction(this.getSuperTransaction());
        // Resolved once per instance, here only. BEAN when ctx.getUserTransaction succeeds,
        // CONTAINER when it throws IllegalStateException. The mode is not checked again later in
        // the bean's life.
        runtimeProps.setTransactionMode(getTransactionMode());
        runtimeProps.setHealthCheckMode(this.getHealthCheckMode());
        
        // Only the user-context loading hook of the default handler is replaced. Every other
        // behaviour is inherited from TAFJDefaultServiceHandlerImpl as it is.
        if (skipLoadUserContext) {
            TAFJServiceHandler serviceHandler=new TAFJDefaultServiceHandlerImpl(){
              // The empty body takes the place of the default loading step. Whatever that default
              // does with userContext and respDetails is skipped, and both arguments are left
              // untouched.
              public void loadUserContext(TAFJRuntime t24RuntimeHandler,UserContextCallBack userContext,ResponseDetails respDetails){
                //No user context usage
              }
            };
            // Logged at INFO rather than FINE, so this choice is visible in normal logs whenever
            // skipLoadUserContext is true.
            logger.log(Level.INFO, "In EjbCreate, Instatiating service API with disable T24 context load");
            // The handler passed here is the anonymous subclass above with the empty
            // loadUserContext.
            serviceAPI = new IntegrationFrameworkServiceImpl(runtimeProps,serviceHandler);
        }
        else
        {
            // Default path: the service is constructed from the runtime properties alone, with no
            // custom handler.
            serviceAPI = new IntegrationFrameworkServiceImpl(runtimeProps);
        }
        // Logged after construction, so the message shows the RuntimeProperties actually handed
        // over, including the four values set above, in whatever form its toString gives.
        logger.log(Level.FINE, "In EjbCreate, IntegrationFrameworkServiceAPI instantiated with session properties : " + runtimeProps);
	}
	

	@Override
    @Remove
    public void remove() {
		 try {
			// Uses this bean's toString, which the class does not override, so the message
			// identifies the instance by class name and hash code.
			logger.log(Level.FINE, "Removing EJB instance [" +toString()+ "]...");
			serviceAPI.cleanup();
			logger.log(Level.FINE, "EJB instance [" +toString()+ "]removed successfully.");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Problem while removing EJB instance [" +toString()+ "]",e);
		}
    }
	

	/**
	 * Frees the resources consumed by the IntegrationFrameworkServiceAPI that was instantiated in
	 * method {@link #InitEJB()}
	 */
	@PreDestroy
    @Override
    public void cleanup() {
		// Container callback when the instance is destroyed. Unlike remove, it catches nothing: an
		// exception from serviceAPI.cleanup propagates to the container and the field is not
		// cleared.
		logger.log(Level.FINE, "In Cleanup, cleaning up IntegrationFrameworkServiceAPI...");
		serviceAPI.cleanup();
		// Once null, every later business call fails at its null check instead of reaching a
		// service whose resources were released.
		serviceAPI = null;
		logger.log(Level.FINE, "In Cleanup, IntegrationFrameworkServiceAPI destroyed...");
    }	
	
	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#findEventsByFlow(java.lang.String)
	 */
	@Override
	public FindEventsByFlowResponse findEventsByFlow(String flowName) {
		// Timing starts before the null check and the credential lookup, so the logged duration
		// covers the whole method. For example, a start of 1000 ms and an end of 1042 ms logs a
		// duration of 42.
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start findEventsByFlow() at " + startTime);
		
		// Checked before anything else, so no arguments are logged and no user details are built
		// once the service has been cleaned up.
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Logged at FINE exactly as passed. A null flowName shows as the text null and is still
		// handed on to the service.
		logger.log(Level.FINE, "flowName  :" + flowName);
		
		// Output list that the service fills in place. If nothing is added, the response carries a
		// zero-length array, not null.
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		FindEventsByFlowResponse result = new FindEventsByFlowResponse();
		// A new ResponseDetails is created for each call, so status written by an earlier call
		// never appears in this response.
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		// Configured credentials take precedence. Only when signOnName and password are both
		// non-null is a T24UserDetails built from them, and the caller principal is then not
		// consulted at all.
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			// Fallback used when either configured credential is null: the caller identity comes
			// from the container's session context.
			Principal p = ctx.getCallerPrincipal();
			   // A null principal, or one whose name is exactly anonymous, aborts with
			   // RuntimeException before serviceAPI is touched. Any other name passes the check.
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   // Only the principal's name is carried forward; no password is involved on this
			   // path.
			   userDetails = new SSOUserDetails(p.getName());
		}
		// The UserDetails chosen on either path is wrapped in a new callback that is built for
		// this call alone.
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		// Set on the shared serviceAPI immediately before delegating, so this call's user is in
		// place when the service method runs.
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The service writes into eventMessagesAsList and responseDetails. The call's own return
		// value, if it has one, is not used.
		serviceAPI.findEventsByFlow(flowName, eventMessagesAsList, responseDetails);
		// toArray with a zero-length EventMessage array yields an array of exactly the list's
		// size; three messages in the list give an array of length three.
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed findEventsByFlow() at " + endTime);
		// Duration is endTime minus startTime in milliseconds, measured with the wall clock.
		logger.log(Level.FINE, "Duration for findEventsByFlow : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#setEventsDelivered(java.lang.String[])
	 */
	@Override
	public SetEventsDeliveredResponse setEventsDelivered(String[] eventMessageIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start setEventsDelivered() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Copied into a mutable ArrayList for the service. A null eventMessageIds makes
		// Arrays.asList throw NullPointerException before any credentials are resolved. An empty
		// array gives an empty list that is still sent to the service.
		List<String> eventMessageIdsAsList = new ArrayList<String>();
		eventMessageIdsAsList.addAll(Arrays.asList(eventMessageIds));
		SetEventsDeliveredResponse result = new SetEventsDeliveredResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// This service call takes no output list. The response therefore contains only
		// responseDetails and no data array.
		serviceAPI.setEventsDelivered(eventMessageIdsAsList, responseDetails);
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed setEventsDelivered() at " + endTime);
		logger.log(Level.FINE, "Duration for setEventsDelivered : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollEventsByFlow(java.lang.String)
	 */
	@Override
	public PollEventsByFlowResponse pollEventsByFlow(String flowName) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByFlow() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// The only argument is logged the same way as in findEventsByFlow; a null name is
		// forwarded as is.
		logger.log(Level.FINE, "flowName  :" + flowName);
		
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByFlowResponse result = new PollEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Same input and output list as findEventsByFlow, but delegated to pollEventsByFlow on the
		// service. The response wraps the filled list the same way.
		serviceAPI.pollEventsByFlow(flowName, eventMessagesAsList, responseDetails);
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByFlow() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByFlow : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollEventsByCriteria(com.fendenor.services.integrationframework.data.EventCriteria)
	 */
	@Override
	public PollEventsByCriteriaResponse pollEventsByCriteria(
			EventCriteria eventCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByCriteria() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// The criteria object is neither logged nor inspected here; it is passed to the service
		// unchanged, and results come back as EventMessage entries.
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByCriteriaResponse result = new PollEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// A null eventCriteria reaches the service as null; this method adds no check of its own.
		serviceAPI.pollEventsByCriteria(eventCriteria, eventMessagesAsList, responseDetails);
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollLatestEventsByCriteria(com.fendenor.services.integrationframework.data.EventCriteria, java.lang.String)
	 */
	@Override
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(
			EventCriteria eventCriteria, String latestByTimestamp) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollLatestEventsByCriteria() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// latestByTimestamp stays a string. It is logged and forwarded without parsing, so its
		// format is whatever the service accepts.
		logger.log(Level.FINE, "latestByTimestamp  :" + latestByTimestamp);
		
		// Unlike pollEventsByCriteria, this collects EventRecord entries rather than EventMessage
		// entries, and the response exposes them through setEventRecords.
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		PollLatestEventsByCriteriaResponse result = new PollLatestEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Both criteria and timestamp go to the service together with the output list and details
		// to fill.
		serviceAPI.pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecordsAsList, responseDetails);
		result.setEventRecords( eventRecordsAsList.toArray(new EventRecord[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollLatestEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollLatestEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#transform(com.fendenor.services.integrationframework.data.FlowMetadata, com.fendenor.services.integrationframework.data.TransactionContext)
	 */
	@Override
	public TransformResponse transform(
			FlowMetadata flowMetadata, TransactionContext transactionContext) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start transform() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Empty holder that the service fills in place. The response takes this same object,
		// filled or not.
		TransformResult transformResult = new TransformResult();
		TransformResponse result = new TransformResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// transactionContext is an input, yet the same reference is placed in the response below,
		// so any change the service makes to it reaches the caller.
		serviceAPI.transform(flowMetadata, transactionContext, transformResult, responseDetails);
		result.setTransactionContext( transactionContext  );
		result.setTransformResult( transformResult  );
		// Logged through the response getter, so the text is TransformResult's own string form
		// after the service has filled it.
		logger.log(Level.FINE, "Returned with transformResult :" + result.getTransformResult());
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed transform() at " + endTime);
		logger.log(Level.FINE, "Duration for transform : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getTransactionId(com.fendenor.services.integrationframework.data.FlowBase, com.fendenor.services.integrationframework.data.ServiceContext)
	 */
	@Override
	public GetTransactionIdResponse getTransactionId(FlowBase flowBaseData,
			ServiceContext serviceContext) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getTransactionId() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// A single holder rather than a list. The service receives it as an output argument, and
		// the response returns that same object.
		TransactionId transactionId = new TransactionId();
		GetTransactionIdResponse result = new GetTransactionIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Both flowBaseData and serviceContext are forwarded unlogged and unchecked.
		serviceAPI.getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
		result.setTransactionId( transactionId  );
		// Logged after being set on the result, so the message reflects what the service wrote
		// into the holder.
		logger.log(Level.FINE, "Returned with transactionId :" + result.getTransactionId());
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getTransactionId() at " + endTime);
		logger.log(Level.FINE, "Duration for getTransactionId : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollBulkEventsByCriteria(com.fendenor.services.integrationframework.data.BulkEventsCriteria)
	 */
	@Override
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(
			BulkEventsCriteria bulkEventsCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollBulkEventsByCriteria() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Collects BulkEventMessage entries. An empty result gives a zero-length BulkEventMessage
		// array in the response.
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByCriteriaResponse result = new PollBulkEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The criteria object is forwarded unchanged; this method applies no limits or checks of
		// its own.
		serviceAPI.pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessageAsList, responseDetails);
		result.setBulkEventMessage( bulkEventMessageAsList.toArray(new BulkEventMessage[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollBulkEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollBulkEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#batchEventsWithMultiSchema(java.lang.String, java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(
			String eventName, String namespaceConst, String projectName,
			String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithMultiSchema() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// The three naming arguments are logged one per line and then passed to the service
		// untouched.
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		// Input records are copied into a list in array order. The generated XML strings come back
		// through batchedEventXmlAsList in the order the service adds them.
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithMultiSchemaResponse result = new BatchEventsWithMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The service receives the naming arguments, the input list and the output list in one
		// call, and fills the output and responseDetails in place.
		serviceAPI.batchEventsWithMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		// With two XML strings added by the service, the response carries a String array of length
		// two.
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithMultiSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithMultiSchema : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#batchEventsWithBatchMultiSchema(java.lang.String, java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(
			String eventName, String namespaceConst, String projectName,
			String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithBatchMultiSchema() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		// Input copying and output handling are the same as in batchEventsWithMultiSchema; only
		// the service method at the delegate call differs.
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchMultiSchemaResponse result = new BatchEventsWithBatchMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Delegates to batchEventsWithBatchMultiSchema on the service, which fills the same kind
		// of output list of XML strings.
		serviceAPI.batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithBatchMultiSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithBatchMultiSchema : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#batchEventsWithBatchSchema(java.lang.String, java.lang.String, java.lang.String, java.lang.String[])
	 */
	@Override
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(
			String eventName, String namespaceConst, String projectName,
			String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithBatchSchema() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		// Same record copying as the other two batch operations; a null eventRecords array throws
		// from Arrays.asList before credentials are resolved.
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchSchemaResponse result = new BatchEventsWithBatchSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Delegates to batchEventsWithBatchSchema on the service; the response wraps the filled
		// XML list like the other batch operations.
		serviceAPI.batchEventsWithBatchSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithBatchSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithBatchSchema : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#batchEventByCreationTime(java.lang.String[])
	 */
	@Override
	public BatchEventByCreationTimeResponse batchEventByCreationTime(
			String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventByCreationTime() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		// There are no naming arguments here; only the records array is copied and passed on. An
		// empty array gives an empty list that still goes to the service.
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> t24EventsXmlAsList = new ArrayList<String>();
		BatchEventByCreationTimeResponse result = new BatchEventByCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The output list is named for the XML it carries, and the response exposes it through
		// setT24EventsXml.
		serviceAPI.batchEventByCreationTime(eventRecordsAsList, t24EventsXmlAsList, responseDetails);
		result.setT24EventsXml( t24EventsXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventByCreationTime() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventByCreationTime : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollEventsByTimeRange(java.lang.String[], com.fendenor.services.integrationframework.data.TimeCountCriteria, java.lang.String)
	 */
	@Override
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(
			String[] eventName, TimeCountCriteria timeCountCriteria,
			String returnXmlType) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByTimeRange() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventNameAsList = new ArrayList<String>();
		// The eventName array becomes a list in the same order; two names give a two-entry list.
		// The TimeCountCriteria is not logged.
		eventNameAsList.addAll(Arrays.asList(eventName));
		// returnXmlType is logged and forwarded as a string; this method does not check its value.
		logger.log(Level.FINE, "returnXmlType  :" + returnXmlType);
		
		List<EventDetails> eventDetailsAsList = new ArrayList<EventDetails>();
		PollEventsByTimeRangeResponse result = new PollEventsByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The service fills eventDetailsAsList with EventDetails entries, which the response
		// returns as an array.
		serviceAPI.pollEventsByTimeRange(eventNameAsList, timeCountCriteria, returnXmlType, eventDetailsAsList, responseDetails);
		result.setEventDetails( eventDetailsAsList.toArray(new EventDetails[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByTimeRange() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByTimeRange : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getEventRecordsByID(java.lang.String[])
	 */
	@Override
	public GetEventRecordsByIDResponse getEventRecordsByID(String[] eventIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventRecordsByID() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventIdsAsList = new ArrayList<String>();
		// IDs are copied in array order. Results come back as EventRecord entries through a
		// separate list, so the response itself does not pair them with the IDs.
		eventIdsAsList.addAll(Arrays.asList(eventIds));
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		GetEventRecordsByIDResponse result = new GetEventRecordsByIDResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Delegates to the service's getEventRecordsByID, which fills eventRecordsAsList and
		// responseDetails.
		serviceAPI.getEventRecordsByID(eventIdsAsList, eventRecordsAsList, responseDetails);
		result.setEventRecords( eventRecordsAsList.toArray(new EventRecord[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventRecordsByID() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventRecordsByID : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getLastEventCreationTime(java.lang.String[], java.lang.String)
	 */
	@Override
	public GetLastEventCreationTimeResponse getLastEventCreationTime(
			String[] eventName, String lastKnownMaxCreationTime) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getLastEventCreationTime() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(Arrays.asList(eventName));
		// lastKnownMaxCreationTime is logged and forwarded as an unparsed string. The list of
		// names built above is not logged.
		logger.log(Level.FINE, "lastKnownMaxCreationTime  :" + lastKnownMaxCreationTime);
		
		// A single TimeDetails holder collects the result instead of a list.
		TimeDetails timeDetails = new TimeDetails();
		GetLastEventCreationTimeResponse result = new GetLastEventCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		serviceAPI.getLastEventCreationTime(eventNameAsList, lastKnownMaxCreationTime, timeDetails, responseDetails);
		result.setTimeDetails( timeDetails );
		// Logged after being set on the result, showing the holder as the service left it.
		logger.log(Level.FINE, "Returned with timeDetails :" + result.getTimeDetails());
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getLastEventCreationTime() at " + endTime);
		logger.log(Level.FINE, "Duration for getLastEventCreationTime : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#modifyJoinId(com.fendenor.services.integrationframework.data.JoinProperty, java.lang.String, java.lang.String)
	 */
	@Override
	public ModifyJoinIdResponse modifyJoinId(JoinProperty joinProperty,
			String transactionId, String sourceValue) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start modifyJoinId() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// transactionId and sourceValue are logged; joinProperty is forwarded without being
		// logged.
		logger.log(Level.FINE, "transactionId  :" + transactionId);
		logger.log(Level.FINE, "sourceValue  :" + sourceValue);
		
		// A single ModifiedValue holder that the service fills and the response returns as the
		// same object.
		ModifiedValue modifiedValue = new ModifiedValue();
		ModifyJoinIdResponse result = new ModifyJoinIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		serviceAPI.modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);
		result.setModifiedValue( modifiedValue  );
		// The message uses ModifiedValue's own string form after the service call.
		logger.log(Level.FINE, "Returned with modifiedValue :" + result.getModifiedValue());
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed modifyJoinId() at " + endTime);
		logger.log(Level.FINE, "Duration for modifyJoinId : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#pollBulkEventsByFieldCriteria(com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria)
	 */
	@Override
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(
			BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollBulkEventsByFieldCriteria() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Same BulkEventMessage output as pollBulkEventsByCriteria, but driven by
		// BulkEventsFieldCriteria. getEventIds takes the same criteria type and returns
		// EventCompanyAndId entries instead.
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByFieldCriteriaResponse result = new PollBulkEventsByFieldCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The field criteria are forwarded unchanged and unlogged.
		serviceAPI.pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria, bulkEventMessageAsList, responseDetails);
		result.setBulkEventMessage( bulkEventMessageAsList.toArray(new BulkEventMessage[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollBulkEventsByFieldCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollBulkEventsByFieldCriteria : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#clearTransformErrorStatus(com.fendenor.services.integrationframework.data.EventCompanyAndId[])
	 */
	@Override
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(
			EventCompanyAndId[] eventCompanyAndIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start clearTransformErrorStatus() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		// Each EventCompanyAndId entry is copied in order. Results come back as RecordStatus
		// entries in a separate list, so the response does not pair them with the inputs itself.
		eventCompanyAndIdsAsList.addAll(Arrays.asList(eventCompanyAndIds));
		List<RecordStatus> recordStatusAsList = new ArrayList<RecordStatus>();
		ClearTransformErrorStatusResponse result = new ClearTransformErrorStatusResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The service fills recordStatusAsList and responseDetails; a null input array has already
		// failed at the Arrays.asList copy.
		serviceAPI.clearTransformErrorStatus(eventCompanyAndIdsAsList, recordStatusAsList, responseDetails);
		result.setRecordStatus( recordStatusAsList.toArray(new RecordStatus[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed clearTransformErrorStatus() at " + endTime);
		logger.log(Level.FINE, "Duration for clearTransformErrorStatus : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getEventMessageData(java.lang.String[])
	 */
	@Override
	public GetEventMessageDataResponse getEventMessageData(String[] eventIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventMessageData() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventIdsAsList = new ArrayList<String>();
		// IDs are copied in array order; an empty array still goes to the service as an empty
		// list.
		eventIdsAsList.addAll(Arrays.asList(eventIds));
		List<EventMessageData> eventMessageDatasAsList = new ArrayList<EventMessageData>();
		GetEventMessageDataResponse result = new GetEventMessageDataResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// Results come back as EventMessageData entries, exposed by the response through
		// setEventMessageDatas.
		serviceAPI.getEventMessageData(eventIdsAsList, eventMessageDatasAsList, responseDetails);
		result.setEventMessageDatas( eventMessageDatasAsList.toArray(new EventMessageData[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventMessageData() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventMessageData : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getDeliveryEventIds(java.lang.String)
	 */
	@Override
	public GetDeliveryEventIdsResponse getDeliveryEventIds(
			String latestKnownTimeStamp) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getDeliveryEventIds() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// The only input is a timestamp string, which is logged and forwarded unparsed.
		logger.log(Level.FINE, "latestKnownTimeStamp  :" + latestKnownTimeStamp);
		
		// Event IDs come back as plain strings in this list; an empty list gives a zero-length
		// array in the response.
		List<String> eventIdsAsList = new ArrayList<String>();
		GetDeliveryEventIdsResponse result = new GetDeliveryEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		serviceAPI.getDeliveryEventIds(latestKnownTimeStamp, eventIdsAsList, responseDetails);
		result.setEventIds( eventIdsAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getDeliveryEventIds() at " + endTime);
		logger.log(Level.FINE, "Duration for getDeliveryEventIds : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getEventsCountByTimeRange(java.lang.String[], com.fendenor.services.integrationframework.data.TimeCountCriteria)
	 */
	@Override
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(
			String[] eventName, TimeCountCriteria timeCountCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventsCountByTimeRange() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(Arrays.asList(eventName));
		// Counts are carried as strings, not numbers, and the response keeps them as a String
		// array. Any relation between positions in this list and the input names is decided by the
		// service.
		List<String> eventsCountAsList = new ArrayList<String>();
		GetEventsCountByTimeRangeResponse result = new GetEventsCountByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The criteria and the list of names go to the service together; neither is checked here.
		serviceAPI.getEventsCountByTimeRange(eventNameAsList, timeCountCriteria, eventsCountAsList, responseDetails);
		result.setEventsCount( eventsCountAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventsCountByTimeRange() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventsCountByTimeRange : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#processOFSWrapper(java.lang.String, java.lang.String)
	 */
	@Override
	public ProcessOFSWrapperResponse processOFSWrapper(String ofsRequest,
			String productIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start processOFSWrapper() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// The whole request string is logged at FINE, so enabling FINE writes request contents to
		// the log, as it does for productIds below.
		logger.log(Level.FINE, "ofsRequest  :" + ofsRequest);
		logger.log(Level.FINE, "productIds  :" + productIds);
		
		// An OFSConnResponse holder that the service fills and the response returns as the same
		// object.
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ProcessOFSWrapperResponse result = new ProcessOFSWrapperResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		serviceAPI.processOFSWrapper(ofsRequest, productIds, ofsResponse, responseDetails);
		result.setOfsResponse( ofsResponse  );
		// Logged after being set on the result, so the message shows the holder as the service
		// left it.
		logger.log(Level.FINE, "Returned with ofsResponse :" + result.getOfsResponse());
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed processOFSWrapper() at " + endTime);
		logger.log(Level.FINE, "Duration for processOFSWrapper : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#getEventIds(com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria)
	 */
	@Override
	public GetEventIdsResponse getEventIds(
			BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventIds() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Takes the same criteria type as pollBulkEventsByFieldCriteria but collects
		// EventCompanyAndId entries.
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		GetEventIdsResponse result = new GetEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// The service fills the list in place; an empty result gives a zero-length
		// EventCompanyAndId array.
		serviceAPI.getEventIds(bulkEventsFieldCriteria, eventCompanyAndIdsAsList, responseDetails);
		result.setEventCompanyAndIds( eventCompanyAndIdsAsList.toArray(new EventCompanyAndId[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventIds() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventIds : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#signal(java.lang.String, com.fendenor.services.integrationframework.data.SignalRequest[])
	 */
	@Override
	public SignalResponse signal(String eventType,
			SignalRequest[] signalRequests) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start signal() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// eventType is logged; the requests array is not.
		logger.log(Level.FINE, "eventType  :" + eventType);
		
		List<SignalRequest> signalRequestsAsList = new ArrayList<SignalRequest>();
		// Requests are copied in order. Results come back as SignalResult entries in a separate
		// list, exposed through setSignalResponses.
		signalRequestsAsList.addAll(Arrays.asList(signalRequests));
		List<SignalResult> signalResponsesAsList = new ArrayList<SignalResult>();
		SignalResponse result = new SignalResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// eventType and the request list go to the service together with the output list and
		// details to fill.
		serviceAPI.signal(eventType, signalRequestsAsList, signalResponsesAsList, responseDetails);
		result.setSignalResponses( signalResponsesAsList.toArray(new SignalResult[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed signal() at " + endTime);
		logger.log(Level.FINE, "Duration for signal : " + (endTime - startTime));
		return result;
	}

	/* (non-Javadoc)
	 * @see com.fendenor.services.integrationframework.ejb.IntegrationFrameworkServiceBeanLocal#generateOnDemandEvent(java.lang.String, java.lang.String[], java.lang.String[], java.lang.String[], java.lang.String[])
	 */
	@Override
	public GenerateOnDemandEventResponse generateOnDemandEvent(
			String applicationName, String[] txnIds, String[] oldTxnRecords,
			String[] newTxnRecords, String[] keyValuePair) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start generateOnDemandEvent() at " + startTime);
		
		if( serviceAPI == null ){
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		
		// Only applicationName is logged; none of the four arrays is.
		logger.log(Level.FINE, "applicationName  :" + applicationName);
		
		List<String> txnIdsAsList = new ArrayList<String>();
		// Each of the four arrays is copied into its own list in order. If any of them is null,
		// its Arrays.asList call throws NullPointerException before credentials are resolved. No
		// check here compares their lengths.
		txnIdsAsList.addAll(Arrays.asList(txnIds));
		List<String> oldTxnRecordsAsList = new ArrayList<String>();
		oldTxnRecordsAsList.addAll(Arrays.asList(oldTxnRecords));
		List<String> newTxnRecordsAsList = new ArrayList<String>();
		newTxnRecordsAsList.addAll(Arrays.asList(newTxnRecords));
		List<String> keyValuePairAsList = new ArrayList<String>();
		keyValuePairAsList.addAll(Arrays.asList(keyValuePair));
		// Output list for the generated event IDs, returned as a String array.
		List<String> eventIdsAsList = new ArrayList<String>();
		GenerateOnDemandEventResponse result = new GenerateOnDemandEventResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if(getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(),"");
		}
		else
		{
			Principal p = ctx.getCallerPrincipal();
			   if (p == null || p.getName().equals("anonymous")) throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			   userDetails = new SSOUserDetails(p.getName());
		}
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);
		
		// All four input lists and the output list are passed to the service in one call.
		serviceAPI.generateOnDemandEvent(applicationName, txnIdsAsList, oldTxnRecordsAsList, newTxnRecordsAsList, keyValuePairAsList, eventIdsAsList, responseDetails);
		result.setEventIds( eventIdsAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed generateOnDemandEvent() at " + endTime);
		logger.log(Level.FINE, "Duration for generateOnDemandEvent : " + (endTime - startTime));
		return result;
	}

	/////////////  Operations taking an explicit user context /////////////////////////////

    @Override
	public FindEventsByFlowResponse findEventsByFlow(UserContextCallBack userContext, String flowName)
	{
		// Caller-context variant: it does no timing or argument logging and no credential lookup.
		// The serviceAPI check still comes first, so a cleaned-up bean fails before the context is
		// examined.
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		// A null context is rejected before any list is built. In this variant the configured
		// signOnName, password and caller principal are never consulted.
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		FindEventsByFlowResponse result = new FindEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		// The supplied callback is set on serviceAPI exactly as given, with no wrapping,
		// immediately before the delegate call.
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.findEventsByFlow(flowName, eventMessagesAsList, responseDetails);
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Same work as the credential-based setEventsDelivered, but using the caller's context. The
     * userContext check runs before the array copy, so a null context is reported even when
     * eventMessageIds is null too.
     */
    @Override
	public SetEventsDeliveredResponse setEventsDelivered(UserContextCallBack userContext, String[] eventMessageIds)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventMessageIdsAsList = new ArrayList<String>();
		eventMessageIdsAsList.addAll(Arrays.asList(eventMessageIds));
		SetEventsDeliveredResponse result = new SetEventsDeliveredResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.setEventsDelivered(eventMessageIdsAsList, responseDetails);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Caller-context form of pollEventsByFlow. It returns the same response shape as the
     * credential form, without the FINE logging.
     */
    @Override
	public PollEventsByFlowResponse pollEventsByFlow(UserContextCallBack userContext, String flowName)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByFlowResponse result = new PollEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollEventsByFlow(flowName, eventMessagesAsList, responseDetails);
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * The criteria are forwarded unchanged, just as in the credential form; only the source of the
     * user context differs.
     */
    @Override
	public PollEventsByCriteriaResponse pollEventsByCriteria(UserContextCallBack userContext, EventCriteria eventCriteria)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByCriteriaResponse result = new PollEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollEventsByCriteria(eventCriteria, eventMessagesAsList, responseDetails);
		result.setEventMessages( eventMessagesAsList.toArray(new EventMessage[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * latestByTimestamp is forwarded unparsed and unlogged. Results are EventRecord entries, as in
     * the credential form.
     */
    @Override
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(UserContextCallBack userContext, EventCriteria eventCriteria, String latestByTimestamp)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		PollLatestEventsByCriteriaResponse result = new PollLatestEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecordsAsList, responseDetails);
		result.setEventRecords( eventRecordsAsList.toArray(new EventRecord[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * As in the credential form, the response holds the same transactionContext reference that was
     * passed in. Unlike that form, the TransformResult is not logged.
     */
    @Override
	public TransformResponse transform(UserContextCallBack userContext, FlowMetadata flowMetadata, TransactionContext transactionContext)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		TransformResult transformResult = new TransformResult();
		TransformResponse result = new TransformResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.transform(flowMetadata, transactionContext, transformResult, responseDetails);
		result.setTransactionContext(transactionContext);
		result.setTransformResult(transformResult);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Fills and returns a single TransactionId holder; the returned ID is not logged in this form.
     */
    @Override
	public GetTransactionIdResponse getTransactionId(UserContextCallBack userContext, FlowBase flowBaseData, ServiceContext serviceContext)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		TransactionId transactionId = new TransactionId();
		GetTransactionIdResponse result = new GetTransactionIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);
		result.setTransactionId(transactionId);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Same BulkEventMessage collection as the credential form, with the context supplied by the
     * caller.
     */
    @Override
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(UserContextCallBack userContext, BulkEventsCriteria bulkEventsCriteria)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByCriteriaResponse result = new PollBulkEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessageAsList, responseDetails);
		result.setBulkEventMessage( bulkEventMessageAsList.toArray(new BulkEventMessage[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * The naming arguments are forwarded without logging; the record copy and the XML output list
     * work as in the credential form.
     */
    @Override
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(UserContextCallBack userContext, String eventName, String namespaceConst, String projectName, String[] eventRecords)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithMultiSchemaResponse result = new BatchEventsWithMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.batchEventsWithMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Differs from the previous operation only in the service method called,
     * batchEventsWithBatchMultiSchema.
     */
    @Override
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(UserContextCallBack userContext, String eventName, String namespaceConst, String projectName, String[] eventRecords)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchMultiSchemaResponse result = new BatchEventsWithBatchMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Differs from the two batch operations above only in the service method called,
     * batchEventsWithBatchSchema.
     */
    @Override
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(UserContextCallBack userContext, String eventName, String namespaceConst, String projectName, String[] eventRecords)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchSchemaResponse result = new BatchEventsWithBatchSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.batchEventsWithBatchSchema(eventName, namespaceConst, projectName, eventRecordsAsList, batchedEventXmlAsList, responseDetails);
		result.setBatchedEventXml( batchedEventXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * A null eventRecords throws at Arrays.asList only after both null checks on serviceAPI and
     * userContext have passed.
     */
    @Override
	public BatchEventByCreationTimeResponse batchEventByCreationTime(UserContextCallBack userContext, String[] eventRecords)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(Arrays.asList(eventRecords));
		List<String> t24EventsXmlAsList = new ArrayList<String>();
		BatchEventByCreationTimeResponse result = new BatchEventByCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.batchEventByCreationTime(eventRecordsAsList, t24EventsXmlAsList, responseDetails);
		result.setT24EventsXml( t24EventsXmlAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * returnXmlType and the criteria are forwarded unlogged; the eventName array is copied in
     * order as in the credential form.
     */
    @Override
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(UserContextCallBack userContext, String[] eventName, TimeCountCriteria timeCountCriteria, String returnXmlType)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(Arrays.asList(eventName));
		List<EventDetails> eventDetailsAsList = new ArrayList<EventDetails>();
		PollEventsByTimeRangeResponse result = new PollEventsByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollEventsByTimeRange(eventNameAsList, timeCountCriteria, returnXmlType, eventDetailsAsList, responseDetails);
		result.setEventDetails( eventDetailsAsList.toArray(new EventDetails[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Returns EventRecord entries for the given IDs, with no logging in this form.
     */
    @Override
	public GetEventRecordsByIDResponse getEventRecordsByID(UserContextCallBack userContext, String[] eventIds)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(Arrays.asList(eventIds));
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		GetEventRecordsByIDResponse result = new GetEventRecordsByIDResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getEventRecordsByID(eventIdsAsList, eventRecordsAsList, responseDetails);
		result.setEventRecords( eventRecordsAsList.toArray(new EventRecord[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * The TimeDetails holder is returned as filled by the service, without being logged.
     */
    @Override
	public GetLastEventCreationTimeResponse getLastEventCreationTime(UserContextCallBack userContext, String[] eventName, String lastKnownMaxCreationTime)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(Arrays.asList(eventName));
		TimeDetails timeDetails = new TimeDetails();
		GetLastEventCreationTimeResponse result = new GetLastEventCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getLastEventCreationTime(eventNameAsList, lastKnownMaxCreationTime, timeDetails, responseDetails);
		result.setTimeDetails(timeDetails);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Neither transactionId nor sourceValue is logged here; the ModifiedValue holder is returned
     * as filled.
     */
    @Override
	public ModifyJoinIdResponse modifyJoinId(UserContextCallBack userContext, JoinProperty joinProperty, String transactionId, String sourceValue)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		ModifiedValue modifiedValue = new ModifiedValue();
		ModifyJoinIdResponse result = new ModifyJoinIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);
		result.setModifiedValue(modifiedValue);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Field-criteria bulk poll with the caller's context; the output handling is the same as in
     * the credential form.
     */
    @Override
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(UserContextCallBack userContext, BulkEventsFieldCriteria bulkEventsFieldCriteria)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByFieldCriteriaResponse result = new PollBulkEventsByFieldCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria, bulkEventMessageAsList, responseDetails);
		result.setBulkEventMessage( bulkEventMessageAsList.toArray(new BulkEventMessage[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Input entries are copied in order; RecordStatus results come back in a separate list.
     */
    @Override
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(UserContextCallBack userContext, EventCompanyAndId[] eventCompanyAndIds)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		eventCompanyAndIdsAsList.addAll(Arrays.asList(eventCompanyAndIds));
		List<RecordStatus> recordStatusAsList = new ArrayList<RecordStatus>();
		ClearTransformErrorStatusResponse result = new ClearTransformErrorStatusResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.clearTransformErrorStatus(eventCompanyAndIdsAsList, recordStatusAsList, responseDetails);
		result.setRecordStatus( recordStatusAsList.toArray(new RecordStatus[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * IDs are copied in order, and EventMessageData results are returned as an array.
     */
    @Override
	public GetEventMessageDataResponse getEventMessageData(UserContextCallBack userContext, String[] eventIds)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(Arrays.asList(eventIds));
		List<EventMessageData> eventMessageDatasAsList = new ArrayList<EventMessageData>();
		GetEventMessageDataResponse result = new GetEventMessageDataResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getEventMessageData(eventIdsAsList, eventMessageDatasAsList, responseDetails);
		result.setEventMessageDatas( eventMessageDatasAsList.toArray(new EventMessageData[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * The timestamp string is forwarded unparsed; event IDs come back as strings.
     */
    @Override
	public GetDeliveryEventIdsResponse getDeliveryEventIds(UserContextCallBack userContext, String latestKnownTimeStamp)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventIdsAsList = new ArrayList<String>();
		GetDeliveryEventIdsResponse result = new GetDeliveryEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getDeliveryEventIds(latestKnownTimeStamp, eventIdsAsList, responseDetails);
		result.setEventIds( eventIdsAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Counts come back as strings, as in the credential form.
     */
    @Override
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(UserContextCallBack userContext, String[] eventName, TimeCountCriteria timeCountCriteria)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(Arrays.asList(eventName));
		List<String> eventsCountAsList = new ArrayList<String>();
		GetEventsCountByTimeRangeResponse result = new GetEventsCountByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getEventsCountByTimeRange(eventNameAsList, timeCountCriteria, eventsCountAsList, responseDetails);
		result.setEventsCount( eventsCountAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Unlike the credential form, neither ofsRequest nor productIds is written to the log here.
     */
    @Override
	public ProcessOFSWrapperResponse processOFSWrapper(UserContextCallBack userContext, String ofsRequest, String productIds)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ProcessOFSWrapperResponse result = new ProcessOFSWrapperResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.processOFSWrapper(ofsRequest, productIds, ofsResponse, responseDetails);
		result.setOfsResponse(ofsResponse);
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * Returns EventCompanyAndId entries for the field criteria, using the caller's context.
     */
    @Override
	public GetEventIdsResponse getEventIds(UserContextCallBack userContext, BulkEventsFieldCriteria bulkEventsFieldCriteria)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		GetEventIdsResponse result = new GetEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.getEventIds(bulkEventsFieldCriteria, eventCompanyAndIdsAsList, responseDetails);
		result.setEventCompanyAndIds( eventCompanyAndIdsAsList.toArray(new EventCompanyAndId[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * eventType is forwarded unlogged; requests are copied in order and results returned as
     * SignalResult entries.
     */
    @Override
	public SignalResponse signal(UserContextCallBack userContext, String eventType, SignalRequest[] signalRequests)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<SignalRequest> signalRequestsAsList = new ArrayList<SignalRequest>();
		signalRequestsAsList.addAll(Arrays.asList(signalRequests));
		List<SignalResult> signalResponsesAsList = new ArrayList<SignalResult>();
		SignalResponse result = new SignalResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.signal(eventType, signalRequestsAsList, signalResponsesAsList, responseDetails);
		result.setSignalResponses( signalResponsesAsList.toArray(new SignalResult[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}

    /**
     * The four arrays are copied after both null checks; a null array among them throws at its own
     * Arrays.asList call.
     */
    @Override
	public GenerateOnDemandEventResponse generateOnDemandEvent(UserContextCallBack userContext, String applicationName, String[] txnIds, String[] oldTxnRecords, String[] newTxnRecords, String[] keyValuePair)
	{
		if( serviceAPI == null )
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		if( userContext == null )
		    throw new RuntimeException("User Context is missing, request aborted because it will end up in Secutiry Violation!");
		
		List<String> txnIdsAsList = new ArrayList<String>();
		txnIdsAsList.addAll(Arrays.asList(txnIds));
		List<String> oldTxnRecordsAsList = new ArrayList<String>();
		oldTxnRecordsAsList.addAll(Arrays.asList(oldTxnRecords));
		List<String> newTxnRecordsAsList = new ArrayList<String>();
		newTxnRecordsAsList.addAll(Arrays.asList(newTxnRecords));
		List<String> keyValuePairAsList = new ArrayList<String>();
		keyValuePairAsList.addAll(Arrays.asList(keyValuePair));
		List<String> eventIdsAsList = new ArrayList<String>();
		GenerateOnDemandEventResponse result = new GenerateOnDemandEventResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		
		serviceAPI.setUserContextCallBack(userContext);
		serviceAPI.generateOnDemandEvent(applicationName, txnIdsAsList, oldTxnRecordsAsList, newTxnRecordsAsList, keyValuePairAsList, eventIdsAsList, responseDetails);
		result.setEventIds( eventIdsAsList.toArray(new String[0]) );
		result.setResponseDetails( responseDetails );
		return result;
	}
	
	/**
	 * Identifies whether the EJB bean manages its own transactions.
	 *
	 * @return "BEAN" if a user transaction is available, otherwise "CONTAINER"
	 */
	private String getTransactionMode()
	{
			// Called only from InitEJB, which runs after ctx has been injected.
			try {			
							// For a bean that manages its own transactions this returns a
							// UserTransaction that is discarded here; only whether the call
							// succeeds matters.
							ctx.getUserTransaction();
							return "BEAN";
			}
			catch ( IllegalStateException ilse ) {
							// For container-managed transactions the EJB contract has
							// getUserTransaction throw IllegalStateException, which this method
							// maps to CONTAINER.
							return "CONTAINER";
			}
	}


	/**
	 * Part of SessionSynchronization; nothing is done when a transaction begins.
	 */
	@Override
	public void afterBegin() throws EJBException {
		
	}
	
	/**
	 * Called by the container when a transaction this instance took part in ends. The committed
	 * flag is not read, so commit and rollback are handled the same way.
	 */
	@Override
	public void afterCompletion(boolean committed) throws EJBException {
			
		// Tidying happens only when superTransaction is configured true; otherwise this callback
		// does nothing.
		if(getSuperTransaction()){
				//Tidy up once the transaction has completed
				if(serviceAPI != null){
					// A null serviceAPI, as after cleanup, skips tidying without an error.
					try{
						serviceAPI.tidyUp();
					}
					catch (Exception e){
						// Any exception from tidyUp is wrapped in EJBException with its cause
						// kept, so the container receives a system exception from the callback.
						throw new EJBException("Error tidying up TAFJ locks and db connections", e);
					}
				}
		}
		
	}
	

	/**
	 * Part of SessionSynchronization; nothing is done before commit.
	 */
	@Override
	public void beforeCompletion() throws EJBException {
		
	}
	
	/**
	 * Perform the Health Check operation
	 *
	 * @return the health check result of the service API
	 */
	@Override
	public HealthCheckResponse healthCheck()
	{
			// Delegates directly. Unlike every business operation, it neither tests serviceAPI for
			// null nor sets a user context first, so it runs with whatever configuration InitEJB
			// built, healthCheckMode included.
			return serviceAPI.healthCheck();
	}
}
