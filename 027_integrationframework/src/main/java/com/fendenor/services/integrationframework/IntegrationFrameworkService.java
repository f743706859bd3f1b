/*
 * Declares the operations of a service for events, flows, transformation and batch runs as
 * bodiless method signatures. Each method returns void and takes a ResponseDetails as its last
 * parameter, so anything a caller reads back must come through the mutable arguments it passes in,
 * such as the lists and result holders. No shared state or call order is defined here, and both
 * sub-interfaces in this package extend it, so their implementations must provide every method.
 */
package com.fendenor.services.integrationframework;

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
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

/**
 * This class is the service definition Java interface class for the Integration
 * Framework service. It defines the methods to which the Integration Framework
 * service may respond.
 * 
 */

public interface IntegrationFrameworkService {

    /**
     * The company is given as a plain String, and matches come back in EventMessage elements, the
     * same element type that pollEventsByFlow and pollEventsByCriteria use.
     */
    void findEventsByFlow(String companyId,
		    List<EventMessage> eventMessage,
		    ResponseDetails response) ;

    /**
     * The only output argument is the ResponseDetails, so the outcome for the given event ids can
     * be reported only through it.
     */
    void setEventsDelivered(List<String> eventIds,
		    ResponseDetails response) ;

    void pollEventsByFlow(String schmaname,
		    List<EventMessage> eventMsgData,
		    ResponseDetails response) ;

    void pollEventsByCriteria(EventCriteria eventCritera,
		    List<EventMessage> eventMessage,
		    ResponseDetails response) ;

    /**
     * Unlike pollEventsByCriteria, this takes an extra poll string and carries its output in
     * EventRecord elements rather than EventMessage.
     */
    void pollLatestEventsByCriteria(EventCriteria eventCritera,
		    String poll,
		    List<EventRecord> eventRecord,
		    ResponseDetails response) ;

    /**
     * Because Java passes references by value, the TransformResult has to be created by the
     * caller, and results are visible only if the implementation writes into that instance.
     */
    void transform(FlowMetadata flowMetadata,
		    TransactionContext txContext,
		    TransformResult transformResult,
		    ResponseDetails response) ;

    /**
     * The TransactionId argument is the result holder, following the same pattern as transform.
     */
    void getTransactionId(FlowBase flowBase,
		    ServiceContext context,
		    TransactionId transactionDetails,
		    ResponseDetails response) ;

    void pollBulkEventsByCriteria(BulkEventsCriteria bulkCriteria,
		    List<BulkEventMessage> bulkMessages,
		    ResponseDetails response) ;

    /**
     * This method and batchEventsWithBatchSchema take a single recordId plus a tracker list.
     */
    void batchEventsWithMultiSchema(String context,
		    String processDate,
		    String recordId,
		    List<String> tracker,
		    List<String> schemaData,
		    ResponseDetails response) ;

    /**
     * This one instead takes a mode and a list of record ids.
     */
    void batchEventsWithBatchMultiSchema(String mode,
		    String context,
		    String processDate,
		    List<String> recordIds,
		    List<String> schemaData,
		    ResponseDetails response) ;

    void batchEventsWithBatchSchema(String context,
		    String processDate,
		    String recordId,
		    List<String> tracker,
		    List<String> schemaData,
		    ResponseDetails response) ;

    void batchEventByCreationTime(List<String> context,
		    List<String> recordId,
		    ResponseDetails response) ;

    /**
     * TimeCountCriteria is also the criteria type taken by getEventsCountByTimeRange, and here
     * matching details return through the EventDetails list.
     */
    void pollEventsByTimeRange(List<String> context,
		    TimeCountCriteria timeCount,
		    String recordId,
		    List<EventDetails> eventDetails,
		    ResponseDetails response) ;

    void getEventRecordsByID(List<String> context,
		    List<EventRecord> eventRecord,
		    ResponseDetails response) ;

    void getLastEventCreationTime(List<String> context,
		    String mode,
		    TimeDetails currentTimeDetail,
		    ResponseDetails response) ;

    /**
     * Besides ResponseDetails, the ModifiedValue instance is the only argument that can carry a
     * result back.
     */
    void modifyJoinId(JoinProperty joinProperty,
		    String context,
		    String recordId,
		    ModifiedValue modifiedValue,
		    ResponseDetails response) ;

    void pollBulkEventsByFieldCriteria(BulkEventsFieldCriteria bulkMessage,
		    List<BulkEventMessage> criteria,
		    ResponseDetails response) ;

    /**
     * Error ids use EventCompanyAndId elements, the same type that getEventIds fills, so a list
     * from that call type-checks here unchanged.
     */
    void clearTransformErrorStatus(List<EventCompanyAndId> errorIds,
		    List<RecordStatus> recordStatus,
		    ResponseDetails response) ;

    void getEventMessageData(List<String> schemaData,
		    List<EventMessageData> schemaDatas,
		    ResponseDetails response) ;

    void getDeliveryEventIds(String handShake,
		    List<String> eventIds,
		    ResponseDetails response) ;

    void getEventsCountByTimeRange(List<String> handshake,
		    TimeCountCriteria startTime,
		    List<String> handshake1,
		    ResponseDetails response) ;

    /**
     * Two String inputs are paired with an OFSConnResponse holder that the caller must supply.
     */
    void processOFSWrapper(String handshake,
		    String handshake1,
		    OFSConnResponse connResponse,
		    ResponseDetails response) ;

    void getEventIds(BulkEventsFieldCriteria stringMap,
		    List<EventCompanyAndId> companyAndIds,
		    ResponseDetails response) ;

    /**
     * Requests and results are separate lists of SignalRequest and SignalResult, with the creation
     * time passed as a String.
     */
    void signal(String eventCreationTime,
		    List<SignalRequest> eventType,
		    List<SignalResult> initialProcessStatus,
		    ResponseDetails response) ;

    /**
     * All inputs after applicationName are String lists, including both deleteFlag and
     * deleteFlag1.
     */
    void generateOnDemandEvent(String applicationName,
		    List<String> schemaName,
		    List<String> deleteFlag,
		    List<String> events,
		    List<String> companies,
		    List<String> deleteFlag1,
		    ResponseDetails response) ;

}
