/*
 * Serializable pair of an event id array and the call's ResponseDetails, laid out like the
 * on-demand event result. Both fields stay null until set, and the getter returns the stored array
 * reference itself.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDeliveryEventIdsResponse implements Serializable {

    private static final long serialVersionUID = -230180471L;

    String[] eventIds;

    public String[] getEventIds() {
        return eventIds;
    }

    public void setEventIds(String[] eventIds) {
        this.eventIds = eventIds;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
