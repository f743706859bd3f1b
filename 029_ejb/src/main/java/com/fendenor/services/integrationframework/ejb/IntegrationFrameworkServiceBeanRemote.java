package com.fendenor.services.integrationframework.ejb;

import com.fendenor.services.integrationframework.data.BulkEventsCriteria;
import com.fendenor.services.integrationframework.data.BulkEventsFieldCriteria;
import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.services.integrationframework.data.EventCriteria;
import com.fendenor.services.integrationframework.data.FlowBase;
import com.fendenor.services.integrationframework.data.FlowMetadata;
import com.fendenor.services.integrationframework.data.JoinProperty;
import com.fendenor.services.integrationframework.data.ServiceContext;
import com.fendenor.services.integrationframework.data.SignalRequest;
import com.fendenor.services.integrationframework.data.TimeCountCriteria;
import com.fendenor.services.integrationframework.data.TransactionContext;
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
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

import javax.ejb.Remote;

/**
 * Interface for Java remote call.
 * 
 */
@Remote
public interface IntegrationFrameworkServiceBeanRemote {
	/**
	 * Finds events with specified flowId
	 * 
	 * @param flowId Flow Id
	 * @return FindEventsByFlowResponse
	 */
	public FindEventsByFlowResponse findEventsByFlow(String flowId);

	/**
	 * Finds events with specified flowId
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param flowId Flow Id
	 * @return FindEventsByFlowResponse
	 */
	public FindEventsByFlowResponse findEventsByFlow(UserContextCallBack userCtxCallback, String flowId);

	/**
	 * Set the events status to delivered
	 * 
	 * @param eventIds events to be marked as delivered
	 * @return SetEventsDeliveredResponse
	 */
	public SetEventsDeliveredResponse setEventsDelivered(String[] eventIds);

	/**
	 * Set the events status to delivered
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param eventIds events to be marked as delivered
	 * @return SetEventsDeliveredResponse
	 */
	public SetEventsDeliveredResponse setEventsDelivered(UserContextCallBack userCtxCallback, String[] eventIds);

	/**
	 * Finds events with specified flowId and company in the INITIALIZED state, moves these events to the DELIVERED state, then
	 * returns their IDs
	 * 
	 * @param flowId Flow Id
	 * @return PollEventsByFlowResponse
	 */
	public PollEventsByFlowResponse pollEventsByFlow(String flowId);

	/**
	 * Finds events with specified flowId and company in the INITIALIZED state, moves these events to the DELIVERED state, then
	 * returns their IDs
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param flowId Flow Id
	 * @return PollEventsByFlowResponse
	 */
	public PollEventsByFlowResponse pollEventsByFlow(UserContextCallBack userCtxCallback, String flowId);

	/**
	 * Finds events matched with specified criteria in the INITIALIZED state, set the status to DELIVERED, then returns the events.
	 * 
	 * @param eventCriteria has fields for company,flow,status and eventType where company and status are mandatory fields
	 * @return PollEventsByCriteriaResponse
	 */
	public PollEventsByCriteriaResponse pollEventsByCriteria(EventCriteria eventCriteria);

	/**
	 * Finds events matched with specified criteria in the INITIALIZED state, set the status to DELIVERED, then returns the events.
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param eventCriteria has fields for company,flow,status and eventType where company and status are mandatory fields
	 * @return PollEventsByCriteriaResponse
	 */
	public PollEventsByCriteriaResponse pollEventsByCriteria(UserContextCallBack userCtxCallback, EventCriteria eventCriteria);

	/**
	 * Extracts latest events matched with specified criteria and set the status to DELIVERED
	 * 
	 * @param eventCriteria has fields for company,flow,status and eventType where company and status are mandatory fields
	 * @param descFieldname descending order fieldname
	 * @return PollLatestEventsByCriteriaResponse
	 */
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(EventCriteria eventCriteria, String descFieldname);

	/**
	 * Extracts latest events matched with specified criteria and set the status to DELIVERED
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param eventCriteria has fields for company,flow,status and eventType where company and status are mandatory fields
	 * @param descFieldname descending order fieldname
	 * @return PollLatestEventsByCriteriaResponse
	 */
	public PollLatestEventsByCriteriaResponse pollLatestEventsByCriteria(UserContextCallBack userCtxCallback, EventCriteria eventCriteria, String descFieldname);

	/**
	 * Transforms an event
	 * 
	 * @param flowMd FlowMetadata
	 * @param context TransactionContext
	 * @return TransformResponse
	 */
	public TransformResponse transform(FlowMetadata flowMd, TransactionContext context);

	/**
	 * Transforms an event
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param flowMd FlowMetadata
	 * @param context TransactionContext
	 * @return TransformResponse
	 */
	public TransformResponse transform(UserContextCallBack userCtxCallback, FlowMetadata flowMd, TransactionContext context);

	/**
	 * Gets the translation for an event transactionId using IntegrationFramework/Translation/UK, Integration/Translation/UK records
	 * 
	 * @param flowBase the flow related information
	 * @param context Service context
	 * @return GetTransactionIdResponse
	 */
	public GetTransactionIdResponse getTransactionId(FlowBase flowBase, ServiceContext context);

	/**
	 * Gets the translation for an event transactionId using IntegrationFramework/Translation/UK, Integration/Translation/UK records
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param flowBase the flow related information
	 * @param context Service context
	 * @return GetTransactionIdResponse
	 */
	public GetTransactionIdResponse getTransactionId(UserContextCallBack userCtxCallback, FlowBase flowBase, ServiceContext context);

	/**
	 * Find the IDs of the number of events in the given company, event type and status, && mark the events as DELIVERED!
	 * 
	 * @param criteria the criteria
	 * @return PollBulkEventsByCriteriaResponse
	 */
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(BulkEventsCriteria criteria);

	/**
	 * Find the IDs of the number of events in the given company, event type and status, && mark the events as DELIVERED!
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param criteria the criteria
	 * @return PollBulkEventsByCriteriaResponse
	 */
	public PollBulkEventsByCriteriaResponse pollBulkEventsByCriteria(UserContextCallBack userCtxCallback, BulkEventsCriteria criteria);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithMultiSchemaResponse
	 */
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithMultiSchemaResponse
	 */
	public BatchEventsWithMultiSchemaResponse batchEventsWithMultiSchema(UserContextCallBack userCtxCallback, String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithBatchMultiSchemaResponse
	 */
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithBatchMultiSchemaResponse
	 */
	public BatchEventsWithBatchMultiSchemaResponse batchEventsWithBatchMultiSchema(UserContextCallBack userCtxCallback, String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithBatchSchemaResponse
	 */
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage object for all an specific flow's @Events that are stored in the Integration event repository
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param company company mnemonic
	 * @param flowId Flow Id
	 * @param batchSchemaName Schema Name
	 * @param eventIds Array of event Ids
	 * @return BatchEventsWithBatchSchemaResponse
	 */
	public BatchEventsWithBatchSchemaResponse batchEventsWithBatchSchema(UserContextCallBack userCtxCallback, String company, String flowId, String batchSchemaName, String[] eventIds);

	/**
	 * Composes a single BatchMessage containing all the flow’s @Events for each company ID in the company list. The messages in a batch are ordered by creationTime and only the first flowMessageCount(s) are included in the batch.
	 * 
	 * @param companyIds Array of companies
	 * @return BatchEventByCreationTimeResponse
	 */
	public BatchEventByCreationTimeResponse batchEventByCreationTime(String[] companyIds);

	/**
	 * Composes a single BatchMessage containing all the flow’s @Events for each company ID in the company list. The messages in a batch are ordered by creationTime and only the first flowMessageCount(s) are included in the batch.
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param companyIds Array of companies
	 * @return BatchEventByCreationTimeResponse
	 */
	public BatchEventByCreationTimeResponse batchEventByCreationTime(UserContextCallBack userCtxCallback, String[] companyIds);

	/**
	 * Finds the IDs of the events stored in the Integration event repository that are related to a specific company (or a group of companies, in case of a multi-company batch) and match a specific creation time range, matching all flow events by default.
	 * 
	 * @param companyIds Array of companies
	 * @param criteria the time count criteria
	 * @param flowId Flow Id
	 * @return PollEventsByTimeRangeResponse
	 */
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(String[] companyIds, TimeCountCriteria criteria, String flowId);

	/**
	 * Finds the IDs of the events stored in the Integration event repository that are related to a specific company (or a group of companies, in case of a multi-company batch) and match a specific creation time range, matching all flow events by default.
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param companyIds Array of companies
	 * @param criteria the time count criteria
	 * @param flowId Flow Id
	 * @return PollEventsByTimeRangeResponse
	 */
	public PollEventsByTimeRangeResponse pollEventsByTimeRange(UserContextCallBack userCtxCallback, String[] companyIds, TimeCountCriteria criteria, String flowId);

	/**
	 * Gets the events details for an event ID
	 * 
	 * @param eventIds get records for the event Ids
	 * @return GetEventRecordsByIDResponse
	 */
	public GetEventRecordsByIDResponse getEventRecordsByID(String[] eventIds);

	/**
	 * Gets the events details for an event ID
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param eventIds get records for the event Ids
	 * @return GetEventRecordsByIDResponse
	 */
	public GetEventRecordsByIDResponse getEventRecordsByID(UserContextCallBack userCtxCallback, String[] eventIds);

	/**
	 * Finds a capped event collection max timestamp
	 * 
	 * @param companyIds array of companies
	 * @param flowId flow Id
	 * @return GetLastEventCreationTimeResponse
	 */
	public GetLastEventCreationTimeResponse getLastEventCreationTime(String[] companyIds, String flowId);

	/**
	 * Finds a capped event collection max timestamp
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param companyIds Array of companies
	 * @param flowId flow Id
	 * @return GetLastEventCreationTimeResponse
	 */
	public GetLastEventCreationTimeResponse getLastEventCreationTime(UserContextCallBack userCtxCallback, String[] companyIds, String flowId);

	/**
	 * Extract any valid JoinProperty(ies) from the given JoinProperties for an event
	 * 
	 * @param joinProp the join properties
	 * @param companyId company Id
	 * @param eventId Event Id
	 * @return ModifyJoinIdResponse
	 */
	public ModifyJoinIdResponse modifyJoinId(JoinProperty joinProp, String companyId, String eventId);

	/**
	 * Extract any valid JoinProperty(ies) from the given JoinProperties for an event
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param joinProp the join properties
	 * @param companyId company Id
	 * @param eventId Event Id
	 * @return ModifyJoinIdResponse
	 */
	public ModifyJoinIdResponse modifyJoinId(UserContextCallBack userCtxCallback, JoinProperty joinProp, String companyId, String eventId);

	/**
	 * pollBulkEventsByFieldCriteria finds the IDs of the number of events in the given company, event type and status and has any of the specified field value , && mark the event IDs as DELIVERED!
	 * 
	 * @param fieldCriteria the BulkEventsFieldCriteria
	 * @return PollBulkEventsByFieldCriteriaResponse
	 */
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(BulkEventsFieldCriteria fieldCriteria);

	/**
	 * pollBulkEventsByFieldCriteria finds the IDs of the number of events in the given company, event type and status and has any of the specified field value , && mark the event IDs as DELIVERED!
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param fieldCriteria the BulkEventsFieldCriteria
	 * @return PollBulkEventsByFieldCriteriaResponse
	 */
	public PollBulkEventsByFieldCriteriaResponse pollBulkEventsByFieldCriteria(UserContextCallBack userCtxCallback, BulkEventsFieldCriteria fieldCriteria);

	/**
	 * Clear the Transform Error Status of the list of messageIDs. Normally set when error occurs during version processing
	 * 
	 * @param messages list of @Event (messageId, company)
	 * @return ClearTransformErrorStatusResponse
	 */
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(EventCompanyAndId[] messages);

	/**
	 * Clear the Transform Error Status of the list of messageIDs. Normally set when error occurs during version processing
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param messages list of @Event (messageId, company)
	 * @return ClearTransformErrorStatusResponse
	 */
	public ClearTransformErrorStatusResponse clearTransformErrorStatus(UserContextCallBack userCtxCallback, EventCompanyAndId[] messages);

	/**
	 * Retrieves messages data for an event
	 * 
	 * @param eventIds get data for event Ids
	 * @return GetEventMessageDataResponse
	 */
	public GetEventMessageDataResponse getEventMessageData(String[] eventIds);

	/**
	 * Retrieves messages data for an event
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param eventIds get data for event Ids
	 * @return GetEventMessageDataResponse
	 */
	public GetEventMessageDataResponse getEventMessageData(UserContextCallBack userCtxCallback, String[] eventIds);

	/**
	 * Find IDs of events that are related to specific delivery guider company
	 * 
	 * @param company company mnemonic
	 * @return GetDeliveryEventIdsResponse
	 */
	public GetDeliveryEventIdsResponse getDeliveryEventIds(String company);

	/**
	 * Find IDs of events that are related to specific delivery guider company
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param company company mnemonic
	 * @return GetDeliveryEventIdsResponse
	 */
	public GetDeliveryEventIdsResponse getDeliveryEventIds(UserContextCallBack userCtxCallback, String company);

	/**
	 * Finds the count of the events stored in the Integration event repository that are related to a specific company (or a group of companies, in case of a multi-company batch) and match a specific creation time range and flow.
	 * 
	 * @param companyIds Array of companies
	 * @param criteria the time count criteria
	 * @return GetEventsCountByTimeRangeResponse
	 */
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(String[] companyIds, TimeCountCriteria criteria);

	/**
	 * Finds the count of the events stored in the Integration event repository that are related to a specific company (or a group of companies, in case of a multi-company batch) and match a specific creation time range and flow.
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param companyIds Array of companies
	 * @param criteria the time count criteria
	 * @return GetEventsCountByTimeRangeResponse
	 */
	public GetEventsCountByTimeRangeResponse getEventsCountByTimeRange(UserContextCallBack userCtxCallback, String[] companyIds, TimeCountCriteria criteria);

	/**
	 * file:process requests
	 * 
	 * @param application
	 *                Application
	 * @param ofsRequests
	 *                the OFS Request
	 * @return ProcessOFSWrapperResponse
	 */
	public ProcessOFSWrapperResponse processOFSWrapper(String application, String ofsRequests);

	/**
	 * file:process requests
	 * 
	 * @param userCtxCallback
	 * 		  user context call back
	 * @param application
	 *                Application
	 * @param ofsRequests
	 *                the OFS Request
	 * @return ProcessOFSWrapperResponse
	 */
	public ProcessOFSWrapperResponse processOFSWrapper(UserContextCallBack userCtxCallback, String application, String ofsRequests);

	/**
	 * pollBulkEventsByFieldCriteria finds the IDs of the number of events in the given company, event type and status and has any of the specified field value and marks the event IDs as DELIVERED!
	 * 
	 * @param criteria the criteria
	 * @return GetEventIdsResponse
	 */
	public GetEventIdsResponse getEventIds(BulkEventsFieldCriteria criteria);

	/**
	 * pollBulkEventsByFieldCriteria finds the IDs of the number of events in the given company, event type and status and has any of the specified field value and marks the event IDs as DELIVERED!
	 * 
	 * @param userCtxCallback
	 *                user context call back
	 * @param criteria
	 *                the criteria
	 * @return GetEventIdsResponse
	 */
	public GetEventIdsResponse getEventIds(UserContextCallBack userCtxCallback, BulkEventsFieldCriteria criteria);

	/**
	 * Deliver the signal service call to flows
	 * 
	 * @param flows the flows
	 * @param signalRequests the signal request
	 * @return SignalResponse the response for the signal request
	 */
	public SignalResponse signal(String flows, SignalRequest[] signalRequests);

	/**
	 * Deliver the signal service call to flows
	 * 
	 * @param userCtxCallback the user context call back
	 * @param flows the flows
	 * @param signalRequests the signal request
	 * @return SignalResponse the response for the signal request
	 */
	public SignalResponse signal(UserContextCallBack userCtxCallback, String flows, SignalRequest[] signalRequests);

	/**
	 * Generate an on demand event.
	 * @param flow - The name of the PRO flow.
	 * @param ids - The list of IDs for which to generate the event.
	 * @param companies - The list of companies that corresponds to the IDs list. A company from this list is used to fetch the record for the corresponding ID.
	 * @param records - The list of records for the IDs list, in the order of the IDs. E.g. if the IDs list contains 2 records, the records list is also required to conatin the corresponding 2 records.
	 * @return GenerateOnDemandEventResponse
	 */
	public GenerateOnDemandEventResponse generateOnDemandEvent(String flow, String[] ids, String[] companies, String[] records, String[] functions);

	/**
	 * Generate an on demand event.
	 * @param flow - The name of the PRO flow.
	 * @param ids - The list of IDs for which to generate the event.
	 * @param companies - The list of companies that corresponds to the IDs list. A company from this list is used to fetch the record for the corresponding ID.
	 * @param records - The list of records for the IDs list, in the order of the IDs. E.g. if the IDs list contains 2 records, the records list is also required to conatin the corresponding 2 records.
	 * @return GenerateOnDemandEventResponse
	 */
	public GenerateOnDemandEventResponse generateOnDemandEvent(UserContextCallBack userCtxCallback, String flow, String[] ids, String[] companies, String[] records, String[] functions);

	/**
	 * Health check for service
	 * 
	 * @return HealthCheckResponse
	 */
	public HealthCheckResponse healthCheck();

	/**
	 * Remove the client resources
	 */
	public void cleanup();

	/**
	 * Remove the client resources
	 */
	public abstract void remove();

}
