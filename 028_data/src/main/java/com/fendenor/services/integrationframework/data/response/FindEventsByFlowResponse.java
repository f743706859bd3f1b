/*
 * Wraps an EventMessage array and a ResponseDetails for one reply; both are null until set, and
 * they can be set in any order.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class FindEventsByFlowResponse implements Serializable {

    /**
     * PollEventsByFlowResponse uses this same value; changing it here breaks the reading of
     * instances serialized with the current value.
     */
    private static final long serialVersionUID = -122238137L;

    EventMessage[] eventMessages;

    public EventMessage[] getEventMessages() {
        return eventMessages;
    }

    public void setEventMessages(EventMessage[] eventMessages) {
        this.eventMessages = eventMessages;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
