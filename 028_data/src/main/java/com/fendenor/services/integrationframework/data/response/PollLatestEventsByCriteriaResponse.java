/*
 * Returns an EventRecord array with the ResponseDetails for one reply; the class does no selection
 * or ordering and only holds what a setter gave it.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventRecord;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollLatestEventsByCriteriaResponse implements Serializable {

    private static final long serialVersionUID = -259642756L;

    EventRecord[] eventRecords;

    public EventRecord[] getEventRecords() {
        return eventRecords;
    }

    /**
     * Keeps the caller's array rather than a copy, so the element order is whatever the caller
     * built.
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
