/*
 * Serializable result holding an array of EventDetails and the ResponseDetails of the call.
 * Neither field is initialised, so a response built without the setters carries null for both. The
 * getter returns the same array reference it was given, so changes made to it show through.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollEventsByTimeRangeResponse implements Serializable {

    private static final long serialVersionUID = 910923330L;

    EventDetails[] eventDetails;

    public EventDetails[] getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(EventDetails[] eventDetails) {
        this.eventDetails = eventDetails;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
