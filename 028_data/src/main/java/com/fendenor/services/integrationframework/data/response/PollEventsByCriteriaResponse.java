/*
 * Packs an EventMessage array with the ResponseDetails for one reply; the class is a plain mutable
 * holder with no derived values.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollEventsByCriteriaResponse implements Serializable {

    private static final long serialVersionUID = 541982288L;

    EventMessage[] eventMessages;

    public EventMessage[] getEventMessages() {
        return eventMessages;
    }

    /**
     * Stores the given reference, so modifying the passed array afterwards also changes what
     * getEventMessages returns.
     */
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
