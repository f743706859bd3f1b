/*
 * Returns an EventRecord array together with a ResponseDetails; the object is a mutable holder,
 * filled by its setters and read by its getters.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEventRecordsByIDResponse implements Serializable {

    private static final long serialVersionUID = -2102045779L;

    EventRecord[] eventRecords;

    public EventRecord[] getEventRecords() {
        return eventRecords;
    }

    /**
     * Accepts null or an empty array without complaint, and the getter then returns exactly that.
     */
    public void setEventRecords(EventRecord[] eventRecords) {
        this.eventRecords = eventRecords;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
