/*
 * Exposes the integration framework's event operations as a session bean by delegating every call
 * to one IntegrationFrameworkServiceAPI instance, which InitEJB builds from injected environment
 * entries. Each operation comes in two forms. One works out the caller identity itself, from a
 * configured sign-on name and password or else from the container's caller principal. The other
 * takes a ready UserContextCallBack from the caller. Both forms install the callback on the shared
 * service object, copy array arguments into lists, pass empty output containers and a
 * ResponseDetails for the service to fill, and then copy the filled containers into a response
 * object.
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
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;
import javax.ejb.LocalBean;
import javax.ejb.Remove;
import javax.ejb.SessionContext;

/**
 * Session bean wrapper around IntegrationFrameworkServiceImpl.
 */
@LocalBean
public class IntegrationFrameworkServiceBeanTAFJ implements IntegrationFrameworkServiceBeanLocal,
		IntegrationFrameworkServiceBeanRemote {

	/**
	 * Almost every message in this class is logged at FINE. The exceptions are the skip-context
	 * notice in InitEJB (INFO) and the removal failure in remove (WARNING). Argument, result and
	 * duration logs therefore appear only when FINE is enabled for this class name.
	 */
	private static final Logger logger = Logger.getLogger(IntegrationFrameworkServiceBeanTAFJ.class.getName());

	/**
	 * The single service instance for this bean. InitEJB creates it and cleanup sets it to null.
	 * Every operation except healthCheck overwrites its user context callback before delegating,
	 * so the callback installed by one call stays on the object until the next call replaces it.
	 */
	private IntegrationFrameworkServiceAPI serviceAPI;

	/**
	 * Container-supplied session context. It is read for the caller principal when no fixed
	 * credentials are configured, and InitEJB probes it through getTransactionMode to choose the
	 * transaction mode.
	 */
	@Resource
	SessionContext ctx;

	/**
	 * Raw text passed to the RuntimeProperties constructor in InitEJB. It stays null when the
	 * container injects nothing.
	 */
	private String runtimeProperties;

	/**
	 * Injected from the environment entry named runtimeProperties before InitEJB runs. InitEJB
	 * reads the value only once, so setting it later does not change the service that was already
	 * built.
	 */
	@Resource(name = "runtimeProperties")
	public void setRuntimeProperties(String sRuntimeProperties) {
		runtimeProperties = sRuntimeProperties;
	}

	public String getRuntimeProperties() {
		return runtimeProperties;
	}

	/**
	 * Copied into the RuntimeProperties by InitEJB. It stays false when no entry is injected.
	 */
	private boolean superTransaction = false;

	@Resource(name = "superTransaction")
	public void setSuperTransaction(boolean sSuperTransaction) {
		superTransaction = sSuperTransaction;
	}

	public boolean getSuperTransaction() {
		return superTransaction;
	}

	/**
	 * Copied into the RuntimeProperties by InitEJB through setHealthCheckMode. It stays false when
	 * no entry is injected.
	 */
	private boolean healthCheckMode = false;

	@Resource(name = "healthCheckMode")
	public void setHealthCheckMode(boolean sHealthCheckMode) {
		healthCheckMode = sHealthCheckMode;
	}

	public boolean getHealthCheckMode() {
		return healthCheckMode;
	}

	/**
	 * When both values are non-null, every operation without an explicit context signs on with
	 * this fixed pair and ignores the caller principal. If only one of them is set, the pair is
	 * not used and the principal path applies. An empty string still counts as set, because the
	 * check is only for null.
	 */
	private String signOnName = null;
	private String password = null;

	@Resource(name = "signOnName")
	public void setSignOnName(String sSignOnName) {
		signOnName = sSignOnName;
	}

	public String getSignOnName() {
		return signOnName;
	}

	/**
	 * Injected as a plain String from the entry named password. Each credential-based operation
	 * passes it as the second argument of T24UserDetails, alongside getSignOnName() and an empty
	 * third argument.
	 */
	@Resource(name = "password")
	public void setPassword(String sPassword) {
		password = sPassword;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * InitEJB uses this flag to decide whether the service is built with a handler whose
	 * loadUserContext override does nothing. It stays false when no entry is injected.
	 */
	private boolean skipLoadUserContext = false;

	@Resource(name = "skipLoadUserContext")
	public void setSkipLoadUserContext(boolean sSkipLoadUserContext) {
		skipLoadUserContext = sSkipLoadUserContext;
	}

	public boolean getSkipLoadUserContext() {
		return skipLoadUserContext;
	}

	/**
	 * Builds the service once per bean instance. It must run after the container has called the
	 * resource setters and injected ctx, because it reads all four injected settings and probes
	 * ctx for the transaction mode. App-server mode is always switched on. If skipLoadUserContext
	 * is true, the service gets an anonymous TAFJDefaultServiceHandlerImpl subclass. Otherwise the
	 * one-argument constructor is used and no handler is supplied from here.
	 */
	@PostConstruct
	public void InitEJB() {
		logger.log(Level.FINE, "In EjbCreate, instantiating IntegrationFrameworkServiceAPI...");
		RuntimeProperties runtimeProps = new RuntimeProperties(runtimeProperties);
		runtimeProps.setAppServerMode(true);
		runtimeProps.setSuperTransaction(getSuperTransaction());
		// getTransactionMode calls ctx, which is null while the constructor runs. This step is
		// therefore only valid here, after injection has finished.
		runtimeProps.setTransactionMode(getTransactionMode());
		runtimeProps.setHealthCheckMode(getHealthCheckMode());
		if (skipLoadUserContext) {
			// Anonymous subclass that keeps the default handler's behaviour except
			// loadUserContext. Its override has an empty body, so that loading step does nothing
			// while the rest of the default handler stays in effect.
			TAFJServiceHandler serviceHandler = new TAFJDefaultServiceHandlerImpl() {
				public void loadUserContext(TAFJRuntime tafjRuntime, UserContextCallBack userContextCallBack,
						ResponseDetails responseDetails) {
					// skips loading the T24 user context
				}
			};
			logger.log(Level.INFO, "In EjbCreate, Instatiating service API with disable T24 context load");
			serviceAPI = new IntegrationFrameworkServiceImpl(runtimeProps, serviceHandler);
		} else {
			serviceAPI = new IntegrationFrameworkServiceImpl(runtimeProps);
		}
		logger.log(Level.FINE,
				"In EjbCreate, IntegrationFrameworkServiceAPI instantiated with session properties : " + runtimeProps);
	}

	/**
	 * Releases the service when a client removes the bean. Any exception from serviceAPI.cleanup()
	 * is logged at WARNING and swallowed, so removal still completes. This method leaves
	 * serviceAPI set; only cleanup sets the field to null.
	 */
	@Override
	@Remove
	public void remove() {
		try {
			logger.log(Level.FINE, "Removing EJB instance [" + toString() + "]...");
			serviceAPI.cleanup();
			logger.log(Level.FINE, "EJB instance [" + toString() + "]" + "removed successfully.");
		} catch (Exception e) {
			logger.log(Level.WARNING, "Problem while removing EJB instance [" + toString() + "]", e);
		}
	}

	/**
	 * Container callback that runs before the instance is discarded. Unlike remove, an exception
	 * from serviceAPI.cleanup() propagates here, and the field is then not cleared. On success the
	 * field becomes null. After that, every operation except healthCheck throws its "Can not
	 * found" RuntimeException.
	 */
	@Override
	@PreDestroy
	public void cleanup() {
		logger.log(Level.FINE, "In Cleanup, cleaning up IntegrationFrameworkServiceAPI...");
		serviceAPI.cleanup();
		serviceAPI = null;
		logger.log(Level.FINE, "In Cleanup, IntegrationFrameworkServiceAPI destroyed...");
	}

	/**
	 * Returns the event messages that the service finds for the named flow, working out the caller
	 * identity inside this method. The steps run in a fixed order: service guard, identity,
	 * callback install, delegation, copy-out. The callback must be installed before delegation;
	 * otherwise the shared service would still hold the callback left by an earlier call. An empty
	 * result comes back as a zero-length array, not null, because toArray always builds an array.
	 */
	@Override
	public FindEventsByFlowResponse findEventsByFlow(String flowName) {
		// Wall-clock start time in milliseconds, used only for the FINE duration log. For example,
		// a start of 1000 and an end of 1250 log "Duration for findEventsByFlow : 250". If the
		// service throws, neither the completion log nor the duration log is written.
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start findEventsByFlow() at " + startTime);
		// Rejects use before InitEJB has run or after cleanup has cleared the service. The check
		// comes before any identity work, so a bean without a service fails the same way for every
		// caller.
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "flowName  :" + flowName);
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		FindEventsByFlowResponse result = new FindEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		// Configured credentials take priority over the container identity. Both values must be
		// non-null. For example, a sign-on name with a null password falls through to the
		// principal branch.
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			// Rejects a missing principal and a principal named exactly "anonymous". The
			// comparison is case-sensitive, so a principal named "Anonymous" is accepted. A
			// rejected request never reaches the service.
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			// On this branch the principal name alone becomes the user, and no password is
			// involved.
			userDetails = new SSOUserDetails(principal.getName());
		}

		// Each call builds a new callback around the resolved user details, so callers never share
		// a callback object on this path.
		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.findEventsByFlow(flowName, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		// The status the service wrote into responseDetails is returned unchanged; this method
		// adds nothing to it and raises no exception for it.
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed findEventsByFlow() at " + endTime);
		logger.log(Level.FINE, "Duration for findEventsByFlow : " + (endTime - startTime));
		return result;
	}

	/**
	 * Passes the given event IDs to the service's setEventsDelivered and returns only the
	 * ResponseDetails, with no result for each ID. The ID array is copied before the identity
	 * check. A null array therefore throws NullPointerException from Arrays.asList even for a
	 * caller who would be rejected as anonymous. An empty array becomes an empty list that is
	 * still sent to the service.
	 */
	@Override
	public SetEventsDeliveredResponse setEventsDelivered(String[] eventMessageIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start setEventsDelivered() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventMessageIdsAsList = new ArrayList<String>();
		// Copying into an ArrayList gives the service a modifiable list that is separate from the
		// caller's array. For example, {"E1","E2"} becomes a two-element list, and changes to the
		// list do not reach the array.
		eventMessageIdsAsList.addAll(java.util.Arrays.asList(eventMessageIds));
		SetEventsDeliveredResponse result = new SetEventsDeliveredResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.setEventsDelivered(eventMessageIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed setEventsDelivered() at " + endTime);
		logger.log(Level.FINE, "Duration for setEventsDelivered : " + (endTime - startTime));
		return result;
	}

	/**
	 * Follows the same sequence as findEventsByFlow but delegates to the service's
	 * pollEventsByFlow. The two methods differ only in which service method fills the message
	 * list, so any difference in their results comes from the service. The flow name is logged at
	 * FINE before the identity check runs.
	 */
	@Override
	public PollEventsByFlowResponse pollEventsByFlow(String flowName) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByFlow() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "flowName  :" + flowName);
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByFlowResponse result = new PollEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollEventsByFlow(flowName, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByFlow() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByFlow : " + (endTime - startTime));
		return result;
	}

	/**
	 * Passes the EventCriteria object to the service unchanged. The response holds exactly the
	 * messages the service added to the list, in the order it added them. No argument is logged,
	 * and a null criteria is forwarded without any check in this bean.
	 */
	@Override
	public PollEventsByCriteriaResponse pollEventsByCriteria(EventCriteria eventCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByCriteria() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByCriteriaResponse result = new PollEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollEventsByCriteria(eventCriteria, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/**
	 * Returns EventRecord entries rather than EventMessage entries. latestByTimestamp is logged at
	 * FINE and forwarded as the string the caller gave. This bean neither parses nor validates it,
	 * so the accepted format is decided by the service alone.
	 */
	@Override
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(EventCriteria eventCriteria,
			String latestByTimestamp) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollLatestEventsByCriteria() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "latestByTimestamp  :" + latestByTimestamp);
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		PollLatestEventsByCriteriaResponse result = new PollLatestEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecordsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventRecords(eventRecordsAsList.toArray(new EventRecord[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollLatestEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollLatestEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/**
	 * Runs the service's transform for the given flow metadata and transaction context. The
	 * service fills a new TransformResult. The same TransactionContext object the caller passed is
	 * placed back on the response, so any change the service makes to it appears in the response.
	 * On a local call, where the object is passed by reference, the change also appears in the
	 * caller's own object.
	 */
	@Override
	public TransformResponse transform(FlowMetadata flowMetadata, TransactionContext transactionContext) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start transform() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		// A fresh holder for each call; the service writes its transform outcome into it instead
		// of returning a value.
		TransformResult transformResult = new TransformResult();
		TransformResponse result = new TransformResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.transform(flowMetadata, transactionContext, transformResult, responseDetails);

		// assign output Parameters result container
		result.setTransactionContext(transactionContext);
		result.setTransformResult(transformResult);
		// The message, including the result's string form, is built on every call before
		// logger.log checks the level. It is therefore built even when FINE logging is off.
		logger.log(Level.FINE, "Returned with transformResult :" + result.getTransformResult());
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed transform() at " + endTime);
		logger.log(Level.FINE, "Duration for transform : " + (endTime - startTime));
		return result;
	}

	/**
	 * Asks the service to write a transaction ID, derived from the flow base data and service
	 * context, into a new TransactionId holder. The response always carries a non-null
	 * TransactionId object, whatever the service put into it. The holder is logged through its
	 * string form after the call.
	 */
	@Override
	public GetTransactionIdResponse getTransactionId(FlowBase flowBaseData, ServiceContext serviceContext) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getTransactionId() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		TransactionId transactionId = new TransactionId();
		GetTransactionIdResponse result = new GetTransactionIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);

		// assign output Parameters result container
		result.setTransactionId(transactionId);
		logger.log(Level.FINE, "Returned with transactionId :" + result.getTransactionId());
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getTransactionId() at " + endTime);
		logger.log(Level.FINE, "Duration for getTransactionId : " + (endTime - startTime));
		return result;
	}

	/**
	 * Bulk counterpart of pollEventsByCriteria. The service fills BulkEventMessage entries, and
	 * they are returned through setBulkEventMessage as an array in the order the service added
	 * them. A new output list is made for each call, so results from earlier calls on this shared
	 * bean never carry over.
	 */
	@Override
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(BulkEventsCriteria bulkEventsCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollBulkEventsByCriteria() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByCriteriaResponse result = new PollBulkEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessageAsList, responseDetails);

		// assign output Parameters result container
		result.setBulkEventMessage(bulkEventMessageAsList.toArray(new BulkEventMessage[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollBulkEventsByCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollBulkEventsByCriteria : " + (endTime - startTime));
		return result;
	}

	/**
	 * Sends raw event record strings to the service together with an event name, a namespace
	 * constant and a project name. It returns the XML strings the service adds to its output list.
	 * The three string arguments are logged at FINE, but the records are only copied into a list.
	 * A null records array throws NullPointerException before the identity check.
	 */
	@Override
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(String eventName, String namespaceConst,
			String projectName, String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithMultiSchema() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithMultiSchemaResponse result = new BatchEventsWithMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.batchEventsWithMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithMultiSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithMultiSchema : " + (endTime - startTime));
		return result;
	}

	/**
	 * Handles its arguments exactly as batchEventsWithMultiSchema does. In this bean the only
	 * difference is which service method is called, so the content of the returned XML strings is
	 * decided entirely by the service.
	 */
	@Override
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(String eventName,
			String namespaceConst, String projectName, String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithBatchMultiSchema() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchMultiSchemaResponse result = new BatchEventsWithBatchMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithBatchMultiSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithBatchMultiSchema : " + (endTime - startTime));
		return result;
	}

	/**
	 * The third batch variant, with the same argument copying, logging and identity sequence as
	 * the other two. The output list starts empty on every call. The returned array therefore
	 * holds only what the service added during this call.
	 */
	@Override
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(String eventName, String namespaceConst,
			String projectName, String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventsWithBatchSchema() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "eventName  :" + eventName);
		logger.log(Level.FINE, "namespaceConst  :" + namespaceConst);
		logger.log(Level.FINE, "projectName  :" + projectName);
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchSchemaResponse result = new BatchEventsWithBatchSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.batchEventsWithBatchSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventsWithBatchSchema() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventsWithBatchSchema : " + (endTime - startTime));
		return result;
	}

	/**
	 * Takes only the record strings, with no naming arguments. The service fills a separate list,
	 * which is returned through setT24EventsXml. This bean does not pair inputs with outputs: two
	 * input records can produce any number of output strings, and no count check is made.
	 */
	@Override
	public BatchEventByCreationTimeResponse batchEventByCreationTime(String[] eventRecords) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start batchEventByCreationTime() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> t24EventsXmlAsList = new ArrayList<String>();
		BatchEventByCreationTimeResponse result = new BatchEventByCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.batchEventByCreationTime(eventRecordsAsList, t24EventsXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setT24EventsXml(t24EventsXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed batchEventByCreationTime() at " + endTime);
		logger.log(Level.FINE, "Duration for batchEventByCreationTime : " + (endTime - startTime));
		return result;
	}

	/**
	 * Accepts several event names at once, copied into a list, together with time-count criteria
	 * and a returnXmlType string that is logged and forwarded unchanged. Each EventDetails the
	 * service adds comes back in the response array. A null eventName array fails with
	 * NullPointerException at the copy step, before the return type is logged.
	 */
	@Override
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(String[] eventName, TimeCountCriteria timeCountCriteria,
			String returnXmlType) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollEventsByTimeRange() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		logger.log(Level.FINE, "returnXmlType  :" + returnXmlType);
		List<EventDetails> eventDetailsAsList = new ArrayList<EventDetails>();
		PollEventsByTimeRangeResponse result = new PollEventsByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollEventsByTimeRange(eventNameAsList, timeCountCriteria, returnXmlType, eventDetailsAsList,
				responseDetails);

		// assign output Parameters result container
		result.setEventDetails(eventDetailsAsList.toArray(new EventDetails[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollEventsByTimeRange() at " + endTime);
		logger.log(Level.FINE, "Duration for pollEventsByTimeRange : " + (endTime - startTime));
		return result;
	}

	/**
	 * Looks up records for a list of event IDs. Duplicate or unknown IDs are forwarded as they
	 * are, and the returned array holds only what the service added. For example, three IDs might
	 * produce two records, and this bean would not notice the difference.
	 */
	@Override
	public GetEventRecordsByIDResponse getEventRecordsByID(String[] eventIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventRecordsByID() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(java.util.Arrays.asList(eventIds));
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		GetEventRecordsByIDResponse result = new GetEventRecordsByIDResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getEventRecordsByID(eventIdsAsList, eventRecordsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventRecords(eventRecordsAsList.toArray(new EventRecord[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventRecordsByID() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventRecordsByID : " + (endTime - startTime));
		return result;
	}

	/**
	 * Fills a single TimeDetails holder for the given event names, starting from
	 * lastKnownMaxCreationTime, which is forwarded as a string. The holder is logged through its
	 * string form after the call and returned even if the service left it unfilled.
	 */
	@Override
	public GetLastEventCreationTimeResponse getLastEventCreationTime(String[] eventName,
			String lastKnownMaxCreationTime) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getLastEventCreationTime() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		logger.log(Level.FINE, "lastKnownMaxCreationTime  :" + lastKnownMaxCreationTime);
		TimeDetails timeDetails = new TimeDetails();
		GetLastEventCreationTimeResponse result = new GetLastEventCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getLastEventCreationTime(eventNameAsList, lastKnownMaxCreationTime, timeDetails, responseDetails);

		// assign output Parameters result container
		result.setTimeDetails(timeDetails);
		logger.log(Level.FINE, "Returned with timeDetails :" + result.getTimeDetails());
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getLastEventCreationTime() at " + endTime);
		logger.log(Level.FINE, "Duration for getLastEventCreationTime : " + (endTime - startTime));
		return result;
	}

	/**
	 * Passes the JoinProperty, the transaction ID and the source value to the service, which
	 * writes its outcome into a new ModifiedValue holder. Both strings are logged at FINE before
	 * the identity is resolved. They are therefore recorded even for calls that are then rejected
	 * as anonymous.
	 */
	@Override
	public ModifyJoinIdResponse modifyJoinId(JoinProperty joinProperty, String transactionId, String sourceValue) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start modifyJoinId() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "transactionId  :" + transactionId);
		logger.log(Level.FINE, "sourceValue  :" + sourceValue);
		ModifiedValue modifiedValue = new ModifiedValue();
		ModifyJoinIdResponse result = new ModifyJoinIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);

		// assign output Parameters result container
		result.setModifiedValue(modifiedValue);
		logger.log(Level.FINE, "Returned with modifiedValue :" + result.getModifiedValue());
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed modifyJoinId() at " + endTime);
		logger.log(Level.FINE, "Duration for modifyJoinId : " + (endTime - startTime));
		return result;
	}

	/**
	 * Works like pollBulkEventsByCriteria but takes a BulkEventsFieldCriteria. The same criteria
	 * type also drives getEventIds, which returns only company-and-ID pairs instead of full bulk
	 * messages.
	 */
	@Override
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(
			BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start pollBulkEventsByFieldCriteria() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByFieldCriteriaResponse result = new PollBulkEventsByFieldCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria, bulkEventMessageAsList, responseDetails);

		// assign output Parameters result container
		result.setBulkEventMessage(bulkEventMessageAsList.toArray(new BulkEventMessage[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed pollBulkEventsByFieldCriteria() at " + endTime);
		logger.log(Level.FINE, "Duration for pollBulkEventsByFieldCriteria : " + (endTime - startTime));
		return result;
	}

	/**
	 * Sends company-and-ID pairs to the service and returns each RecordStatus entry the service
	 * adds. This bean never compares the number of inputs with the number of statuses. A null
	 * input array throws NullPointerException at the copy step, before the identity check.
	 */
	@Override
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(EventCompanyAndId[] eventCompanyAndIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start clearTransformErrorStatus() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		eventCompanyAndIdsAsList.addAll(java.util.Arrays.asList(eventCompanyAndIds));
		List<RecordStatus> recordStatusAsList = new ArrayList<RecordStatus>();
		ClearTransformErrorStatusResponse result = new ClearTransformErrorStatusResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.clearTransformErrorStatus(eventCompanyAndIdsAsList, recordStatusAsList, responseDetails);

		// assign output Parameters result container
		result.setRecordStatus(recordStatusAsList.toArray(new RecordStatus[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed clearTransformErrorStatus() at " + endTime);
		logger.log(Level.FINE, "Duration for clearTransformErrorStatus : " + (endTime - startTime));
		return result;
	}

	/**
	 * Resolves event IDs to EventMessageData entries, returned through setEventMessageDatas. An
	 * empty ID array is still forwarded: the bean makes the full service call with an empty list
	 * rather than returning early.
	 */
	@Override
	public GetEventMessageDataResponse getEventMessageData(String[] eventIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventMessageData() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(java.util.Arrays.asList(eventIds));
		List<EventMessageData> eventMessageDatasAsList = new ArrayList<EventMessageData>();
		GetEventMessageDataResponse result = new GetEventMessageDataResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getEventMessageData(eventIdsAsList, eventMessageDatasAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessageDatas(eventMessageDatasAsList.toArray(new EventMessageData[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventMessageData() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventMessageData : " + (endTime - startTime));
		return result;
	}

	/**
	 * Returns the event IDs that the service lists for the given latestKnownTimeStamp string.
	 * There is no input array, so the only conversion is from the output list to String[], which
	 * gives a zero-length array when the service adds nothing.
	 */
	@Override
	public GetDeliveryEventIdsResponse getDeliveryEventIds(String latestKnownTimeStamp) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getDeliveryEventIds() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "latestKnownTimeStamp  :" + latestKnownTimeStamp);
		List<String> eventIdsAsList = new ArrayList<String>();
		GetDeliveryEventIdsResponse result = new GetDeliveryEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getDeliveryEventIds(latestKnownTimeStamp, eventIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventIds(eventIdsAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getDeliveryEventIds() at " + endTime);
		logger.log(Level.FINE, "Duration for getDeliveryEventIds : " + (endTime - startTime));
		return result;
	}

	/**
	 * Returns counts as strings, one entry for each value the service adds, not as numbers. For
	 * example, eventName {"A","B"} is forwarded as a two-element list, and the response contains
	 * whatever count strings the service supplied, in the order it supplied them.
	 */
	@Override
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(String[] eventName,
			TimeCountCriteria timeCountCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventsCountByTimeRange() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		List<String> eventsCountAsList = new ArrayList<String>();
		GetEventsCountByTimeRangeResponse result = new GetEventsCountByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getEventsCountByTimeRange(eventNameAsList, timeCountCriteria, eventsCountAsList, responseDetails);

		// assign output Parameters result container
		result.setEventsCount(eventsCountAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventsCountByTimeRange() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventsCountByTimeRange : " + (endTime - startTime));
		return result;
	}

	/**
	 * Forwards an OFS request string and a product IDs string to the service and returns the
	 * filled OFSConnResponse. The full request text is logged at FINE before the identity check,
	 * and the response object is logged again after the call.
	 */
	@Override
	public ProcessOFSWrapperResponse processOFSWrapper(String ofsRequest, String productIds) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start processOFSWrapper() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "ofsRequest  :" + ofsRequest);
		logger.log(Level.FINE, "productIds  :" + productIds);
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ProcessOFSWrapperResponse result = new ProcessOFSWrapperResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.processOFSWrapper(ofsRequest, productIds, ofsResponse, responseDetails);

		// assign output Parameters result container
		result.setOfsResponse(ofsResponse);
		logger.log(Level.FINE, "Returned with ofsResponse :" + result.getOfsResponse());
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed processOFSWrapper() at " + endTime);
		logger.log(Level.FINE, "Duration for processOFSWrapper : " + (endTime - startTime));
		return result;
	}

	/**
	 * Uses a BulkEventsFieldCriteria to collect only EventCompanyAndId pairs. This is the same
	 * pair type that clearTransformErrorStatus accepts as input.
	 */
	@Override
	public GetEventIdsResponse getEventIds(BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start getEventIds() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		GetEventIdsResponse result = new GetEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.getEventIds(bulkEventsFieldCriteria, eventCompanyAndIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventCompanyAndIds(eventCompanyAndIdsAsList.toArray(new EventCompanyAndId[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed getEventIds() at " + endTime);
		logger.log(Level.FINE, "Duration for getEventIds : " + (endTime - startTime));
		return result;
	}

	/**
	 * Sends an event type and an array of SignalRequest objects to the service. Each SignalResult
	 * the service adds is returned through setSignalResponses. A null request array throws
	 * NullPointerException at the copy step, after the event type has been logged.
	 */
	@Override
	public SignalResponse signal(String eventType, SignalRequest[] signalRequests) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start signal() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "eventType  :" + eventType);
		List<SignalRequest> signalRequestsAsList = new ArrayList<SignalRequest>();
		signalRequestsAsList.addAll(java.util.Arrays.asList(signalRequests));
		List<SignalResult> signalResponsesAsList = new ArrayList<SignalResult>();
		SignalResponse result = new SignalResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.signal(eventType, signalRequestsAsList, signalResponsesAsList, responseDetails);

		// assign output Parameters result container
		result.setSignalResponses(signalResponsesAsList.toArray(new SignalResult[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed signal() at " + endTime);
		logger.log(Level.FINE, "Duration for signal : " + (endTime - startTime));
		return result;
	}

	/**
	 * Copies four string arrays into lists in a fixed order: txnIds, oldTxnRecords, newTxnRecords,
	 * keyValuePair. A null in any of them throws NullPointerException at its own copy step, so a
	 * null keyValuePair fails only after the first three have been copied. No length relationship
	 * is checked; for example, two txnIds with one old record are forwarded as they are.
	 */
	@Override
	public GenerateOnDemandEventResponse generateOnDemandEvent(String applicationName, String[] txnIds,
			String[] oldTxnRecords, String[] newTxnRecords, String[] keyValuePair) {
		long startTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Start generateOnDemandEvent() at " + startTime);
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		logger.log(Level.FINE, "applicationName  :" + applicationName);
		List<String> txnIdsAsList = new ArrayList<String>();
		txnIdsAsList.addAll(java.util.Arrays.asList(txnIds));
		List<String> oldTxnRecordsAsList = new ArrayList<String>();
		oldTxnRecordsAsList.addAll(java.util.Arrays.asList(oldTxnRecords));
		List<String> newTxnRecordsAsList = new ArrayList<String>();
		newTxnRecordsAsList.addAll(java.util.Arrays.asList(newTxnRecords));
		List<String> keyValuePairAsList = new ArrayList<String>();
		keyValuePairAsList.addAll(java.util.Arrays.asList(keyValuePair));
		List<String> eventIdsAsList = new ArrayList<String>();
		GenerateOnDemandEventResponse result = new GenerateOnDemandEventResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		UserDetails userDetails = null;
		if (getSignOnName() != null && getPassword() != null) {
			userDetails = new T24UserDetails(getSignOnName(), getPassword(), "");
		} else {
			Principal principal = ctx.getCallerPrincipal();
			if (principal == null || principal.getName().equals("anonymous")) {
				throw new RuntimeException("Security violation, User Context is missing, request aborted!");
			}
			userDetails = new SSOUserDetails(principal.getName());
		}

		UserContextCallBack userContextCallBack = new T24UserContextCallBackImpl(userDetails);
		serviceAPI.setUserContextCallBack(userContextCallBack);

		// Call the wrapper
		serviceAPI.generateOnDemandEvent(applicationName, txnIdsAsList, oldTxnRecordsAsList, newTxnRecordsAsList,
				keyValuePairAsList, eventIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventIds(eventIdsAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		long endTime = System.currentTimeMillis();
		logger.log(Level.FINE, "Completed generateOnDemandEvent() at " + endTime);
		logger.log(Level.FINE, "Duration for generateOnDemandEvent : " + (endTime - startTime));
		return result;
	}

	/**
	 * Overload for callers that already hold a user context. It skips the credential and principal
	 * lookup entirely, so the configured sign-on pair and the anonymous check do not apply; only a
	 * null context is rejected. Unlike the identity-resolving form, it writes no timing or
	 * argument logs.
	 */
	@Override
	public FindEventsByFlowResponse findEventsByFlow(UserContextCallBack userContext, String flowName) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		// This check runs after the service guard. A bean without a service therefore reports that
		// error first, even when the context is also missing.
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		FindEventsByFlowResponse result = new FindEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		// The caller's own callback object is installed, not a copy, and it stays on the shared
		// service after this call returns.
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.findEventsByFlow(flowName, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Context-supplied form of setEventsDelivered. Here both checks run before the ID array is
	 * copied. A null array combined with a null context therefore reports the context error, not
	 * NullPointerException. This is the reverse of the other form, which copies first.
	 */
	@Override
	public SetEventsDeliveredResponse setEventsDelivered(UserContextCallBack userContext,
			String[] eventMessageIds) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventMessageIdsAsList = new ArrayList<String>();
		eventMessageIdsAsList.addAll(java.util.Arrays.asList(eventMessageIds));
		SetEventsDeliveredResponse result = new SetEventsDeliveredResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.setEventsDelivered(eventMessageIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Returns the messages polled for the flow under the given context. flowName is forwarded
	 * without being logged, unlike in the identity-resolving form.
	 */
	@Override
	public PollEventsByFlowResponse pollEventsByFlow(UserContextCallBack userContext, String flowName) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByFlowResponse result = new PollEventsByFlowResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollEventsByFlow(flowName, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Passes the criteria and the caller's context straight to the service's pollEventsByCriteria.
	 * The result is the same shape as in the other form: a zero-length message array when nothing
	 * is added.
	 */
	@Override
	public PollEventsByCriteriaResponse pollEventsByCriteria(UserContextCallBack userContext,
			EventCriteria eventCriteria) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventMessage> eventMessagesAsList = new ArrayList<EventMessage>();
		PollEventsByCriteriaResponse result = new PollEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollEventsByCriteria(eventCriteria, eventMessagesAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessages(eventMessagesAsList.toArray(new EventMessage[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Forwards both the criteria and the latestByTimestamp string unchanged and returns
	 * EventRecord entries. Nothing is logged on this path.
	 */
	@Override
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(UserContextCallBack userContext,
			EventCriteria eventCriteria, String latestByTimestamp) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		PollLatestEventsByCriteriaResponse result = new PollLatestEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollLatestEventsByCriteria(eventCriteria, latestByTimestamp, eventRecordsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventRecords(eventRecordsAsList.toArray(new EventRecord[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Builds the same response as the other transform form, including the caller's own
	 * TransactionContext object. It does not log the result, so no string form of it is built on
	 * this path.
	 */
	@Override
	public TransformResponse transform(UserContextCallBack userContext, FlowMetadata flowMetadata,
			TransactionContext transactionContext) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		TransformResult transformResult = new TransformResult();
		TransformResponse result = new TransformResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.transform(flowMetadata, transactionContext, transformResult, responseDetails);

		// assign output Parameters result container
		result.setTransactionContext(transactionContext);
		result.setTransformResult(transformResult);
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Returns a new TransactionId holder filled by the service under the given context. The holder
	 * is always non-null, and nothing is logged.
	 */
	@Override
	public GetTransactionIdResponse getTransactionId(UserContextCallBack userContext, FlowBase flowBaseData,
			ServiceContext serviceContext) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		TransactionId transactionId = new TransactionId();
		GetTransactionIdResponse result = new GetTransactionIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getTransactionId(flowBaseData, serviceContext, transactionId, responseDetails);

		// assign output Parameters result container
		result.setTransactionId(transactionId);
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * The service fills the bulk message list under the caller's context. The criteria object is
	 * not checked or logged before it is forwarded.
	 */
	@Override
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(UserContextCallBack userContext,
			BulkEventsCriteria bulkEventsCriteria) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByCriteriaResponse result = new PollBulkEventsByCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollBulkEventsByCriteria(bulkEventsCriteria, bulkEventMessageAsList, responseDetails);

		// assign output Parameters result container
		result.setBulkEventMessage(bulkEventMessageAsList.toArray(new BulkEventMessage[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Both checks run before the record array is copied, so a null context is reported before any
	 * NullPointerException from a null records array. The event name, namespace and project
	 * strings are not logged here.
	 */
	@Override
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(UserContextCallBack userContext,
			String eventName, String namespaceConst, String projectName, String[] eventRecords) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithMultiSchemaResponse result = new BatchEventsWithMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.batchEventsWithMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Same sequence as the context form of batchEventsWithMultiSchema, delegating to
	 * batchEventsWithBatchMultiSchema. The output list is new on every call.
	 */
	@Override
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(UserContextCallBack userContext,
			String eventName, String namespaceConst, String projectName, String[] eventRecords) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchMultiSchemaResponse result = new BatchEventsWithBatchMultiSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.batchEventsWithBatchMultiSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Same sequence as the other two context batch forms, delegating to
	 * batchEventsWithBatchSchema. The returned array lists the XML strings in the order the
	 * service added them.
	 */
	@Override
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(UserContextCallBack userContext,
			String eventName, String namespaceConst, String projectName, String[] eventRecords) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> batchedEventXmlAsList = new ArrayList<String>();
		BatchEventsWithBatchSchemaResponse result = new BatchEventsWithBatchSchemaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.batchEventsWithBatchSchema(eventName, namespaceConst, projectName, eventRecordsAsList,
				batchedEventXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setBatchedEventXml(batchedEventXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the record strings after the checks and returns the service's output through
	 * setT24EventsXml. Inputs and outputs are not paired.
	 */
	@Override
	public BatchEventByCreationTimeResponse batchEventByCreationTime(UserContextCallBack userContext,
			String[] eventRecords) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventRecordsAsList = new ArrayList<String>();
		eventRecordsAsList.addAll(java.util.Arrays.asList(eventRecords));
		List<String> t24EventsXmlAsList = new ArrayList<String>();
		BatchEventByCreationTimeResponse result = new BatchEventByCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.batchEventByCreationTime(eventRecordsAsList, t24EventsXmlAsList, responseDetails);

		// assign output Parameters result container
		result.setT24EventsXml(t24EventsXmlAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the event names after the context check. returnXmlType is forwarded without being
	 * logged.
	 */
	@Override
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(UserContextCallBack userContext, String[] eventName,
			TimeCountCriteria timeCountCriteria, String returnXmlType) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		List<EventDetails> eventDetailsAsList = new ArrayList<EventDetails>();
		PollEventsByTimeRangeResponse result = new PollEventsByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollEventsByTimeRange(eventNameAsList, timeCountCriteria, returnXmlType, eventDetailsAsList,
				responseDetails);

		// assign output Parameters result container
		result.setEventDetails(eventDetailsAsList.toArray(new EventDetails[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the ID array after the context check and returns whatever EventRecord entries the
	 * service adds. Duplicate IDs are not removed.
	 */
	@Override
	public GetEventRecordsByIDResponse getEventRecordsByID(UserContextCallBack userContext, String[] eventIds) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(java.util.Arrays.asList(eventIds));
		List<EventRecord> eventRecordsAsList = new ArrayList<EventRecord>();
		GetEventRecordsByIDResponse result = new GetEventRecordsByIDResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getEventRecordsByID(eventIdsAsList, eventRecordsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventRecords(eventRecordsAsList.toArray(new EventRecord[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Fills a TimeDetails holder under the caller's context. Unlike the other form, the holder is
	 * not rendered for a log message.
	 */
	@Override
	public GetLastEventCreationTimeResponse getLastEventCreationTime(UserContextCallBack userContext,
			String[] eventName, String lastKnownMaxCreationTime) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		TimeDetails timeDetails = new TimeDetails();
		GetLastEventCreationTimeResponse result = new GetLastEventCreationTimeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getLastEventCreationTime(eventNameAsList, lastKnownMaxCreationTime, timeDetails, responseDetails);

		// assign output Parameters result container
		result.setTimeDetails(timeDetails);
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Forwards the join property, transaction ID and source value, none of them logged, and
	 * returns the ModifiedValue holder the service filled.
	 */
	@Override
	public ModifyJoinIdResponse modifyJoinId(UserContextCallBack userContext, JoinProperty joinProperty,
			String transactionId, String sourceValue) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		ModifiedValue modifiedValue = new ModifiedValue();
		ModifyJoinIdResponse result = new ModifyJoinIdResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.modifyJoinId(joinProperty, transactionId, sourceValue, modifiedValue, responseDetails);

		// assign output Parameters result container
		result.setModifiedValue(modifiedValue);
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Field-criteria bulk poll under the caller's context. Its output is converted in the same way
	 * as pollBulkEventsByCriteria's output.
	 */
	@Override
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(UserContextCallBack userContext,
			BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<BulkEventMessage> bulkEventMessageAsList = new ArrayList<BulkEventMessage>();
		PollBulkEventsByFieldCriteriaResponse result = new PollBulkEventsByFieldCriteriaResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.pollBulkEventsByFieldCriteria(bulkEventsFieldCriteria, bulkEventMessageAsList, responseDetails);

		// assign output Parameters result container
		result.setBulkEventMessage(bulkEventMessageAsList.toArray(new BulkEventMessage[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the company-and-ID pairs after the checks and returns the RecordStatus entries the
	 * service adds, without comparing counts.
	 */
	@Override
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(UserContextCallBack userContext,
			EventCompanyAndId[] eventCompanyAndIds) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		eventCompanyAndIdsAsList.addAll(java.util.Arrays.asList(eventCompanyAndIds));
		List<RecordStatus> recordStatusAsList = new ArrayList<RecordStatus>();
		ClearTransformErrorStatusResponse result = new ClearTransformErrorStatusResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.clearTransformErrorStatus(eventCompanyAndIdsAsList, recordStatusAsList, responseDetails);

		// assign output Parameters result container
		result.setRecordStatus(recordStatusAsList.toArray(new RecordStatus[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Resolves event IDs to EventMessageData under the caller's context. An empty ID array is
	 * still passed to the service.
	 */
	@Override
	public GetEventMessageDataResponse getEventMessageData(UserContextCallBack userContext, String[] eventIds) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventIdsAsList = new ArrayList<String>();
		eventIdsAsList.addAll(java.util.Arrays.asList(eventIds));
		List<EventMessageData> eventMessageDatasAsList = new ArrayList<EventMessageData>();
		GetEventMessageDataResponse result = new GetEventMessageDataResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getEventMessageData(eventIdsAsList, eventMessageDatasAsList, responseDetails);

		// assign output Parameters result container
		result.setEventMessageDatas(eventMessageDatasAsList.toArray(new EventMessageData[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Forwards the timestamp string and returns the listed event IDs, or a zero-length array when
	 * the service adds none.
	 */
	@Override
	public GetDeliveryEventIdsResponse getDeliveryEventIds(UserContextCallBack userContext,
			String latestKnownTimeStamp) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventIdsAsList = new ArrayList<String>();
		GetDeliveryEventIdsResponse result = new GetDeliveryEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getDeliveryEventIds(latestKnownTimeStamp, eventIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventIds(eventIdsAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the event names and returns the count strings, unchanged and in the service's order.
	 */
	@Override
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(UserContextCallBack userContext,
			String[] eventName, TimeCountCriteria timeCountCriteria) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> eventNameAsList = new ArrayList<String>();
		eventNameAsList.addAll(java.util.Arrays.asList(eventName));
		List<String> eventsCountAsList = new ArrayList<String>();
		GetEventsCountByTimeRangeResponse result = new GetEventsCountByTimeRangeResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getEventsCountByTimeRange(eventNameAsList, timeCountCriteria, eventsCountAsList, responseDetails);

		// assign output Parameters result container
		result.setEventsCount(eventsCountAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Forwards the OFS request and product IDs under the caller's context. Neither the request
	 * text nor the OFSConnResponse is logged on this path.
	 */
	@Override
	public ProcessOFSWrapperResponse processOFSWrapper(UserContextCallBack userContext, String ofsRequest,
			String productIds) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		OFSConnResponse ofsResponse = new OFSConnResponse();
		ProcessOFSWrapperResponse result = new ProcessOFSWrapperResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.processOFSWrapper(ofsRequest, productIds, ofsResponse, responseDetails);

		// assign output Parameters result container
		result.setOfsResponse(ofsResponse);
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Collects the EventCompanyAndId pairs selected by the field criteria under the caller's
	 * context.
	 */
	@Override
	public GetEventIdsResponse getEventIds(UserContextCallBack userContext,
			BulkEventsFieldCriteria bulkEventsFieldCriteria) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<EventCompanyAndId> eventCompanyAndIdsAsList = new ArrayList<EventCompanyAndId>();
		GetEventIdsResponse result = new GetEventIdsResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.getEventIds(bulkEventsFieldCriteria, eventCompanyAndIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventCompanyAndIds(eventCompanyAndIdsAsList.toArray(new EventCompanyAndId[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the signal requests after both checks and returns the SignalResult entries the
	 * service adds.
	 */
	@Override
	public SignalResponse signal(UserContextCallBack userContext, String eventType, SignalRequest[] signalRequests) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<SignalRequest> signalRequestsAsList = new ArrayList<SignalRequest>();
		signalRequestsAsList.addAll(java.util.Arrays.asList(signalRequests));
		List<SignalResult> signalResponsesAsList = new ArrayList<SignalResult>();
		SignalResponse result = new SignalResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.signal(eventType, signalRequestsAsList, signalResponsesAsList, responseDetails);

		// assign output Parameters result container
		result.setSignalResponses(signalResponsesAsList.toArray(new SignalResult[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Copies the four string arrays in the same order as the other form, but only after the
	 * context check. A null context therefore wins over a null array. No length relationship is
	 * checked among the arrays.
	 */
	@Override
	public GenerateOnDemandEventResponse generateOnDemandEvent(UserContextCallBack userContext,
			String applicationName, String[] txnIds, String[] oldTxnRecords, String[] newTxnRecords,
			String[] keyValuePair) {
		if (serviceAPI == null) {
			throw new RuntimeException("Can not found IntegrationFrameworkServiceAPI, request aborted!");
		}
		if (userContext == null) {
			throw new RuntimeException(
					"User Context is missing, request aborted because it will end up in Secutiry Violation!");
		}
		List<String> txnIdsAsList = new ArrayList<String>();
		txnIdsAsList.addAll(java.util.Arrays.asList(txnIds));
		List<String> oldTxnRecordsAsList = new ArrayList<String>();
		oldTxnRecordsAsList.addAll(java.util.Arrays.asList(oldTxnRecords));
		List<String> newTxnRecordsAsList = new ArrayList<String>();
		newTxnRecordsAsList.addAll(java.util.Arrays.asList(newTxnRecords));
		List<String> keyValuePairAsList = new ArrayList<String>();
		keyValuePairAsList.addAll(java.util.Arrays.asList(keyValuePair));
		List<String> eventIdsAsList = new ArrayList<String>();
		GenerateOnDemandEventResponse result = new GenerateOnDemandEventResponse();
		ResponseDetails responseDetails = new ResponseDetails();
		serviceAPI.setUserContextCallBack(userContext);

		// Call the wrapper
		serviceAPI.generateOnDemandEvent(applicationName, txnIdsAsList, oldTxnRecordsAsList, newTxnRecordsAsList,
				keyValuePairAsList, eventIdsAsList, responseDetails);

		// assign output Parameters result container
		result.setEventIds(eventIdsAsList.toArray(new String[0]));
		result.setResponseDetails(responseDetails);
		return result;
	}

	/**
	 * Produces the mode string that InitEJB passes to setTransactionMode. The probe's return value
	 * is discarded; only whether the call throws matters. Any exception other than
	 * IllegalStateException propagates out of InitEJB, and this instance then fails to initialise.
	 */
	private String getTransactionMode() {
		// getUserTransaction is only permitted for bean-managed transactions
		try {
			ctx.getUserTransaction();
			return "BEAN";
		} catch (java.lang.IllegalStateException ilse) {
			return "CONTAINER";
		}
	}

	/**
	 * Delegates straight to the service with no null guard, no callback install and no timing.
	 * InitEJB must have run and cleanup must not have run; otherwise the call fails with
	 * NullPointerException instead of the "Can not found" message the other operations use.
	 */
	@Override
	public HealthCheckResponse healthCheck() {
		return serviceAPI.healthCheck();
	}

}
