/*
 * Reports event counts as a string array rather than numbers, alongside the ResponseDetails of one
 * reply; this class does no parsing of the counts.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEventsCountByTimeRangeResponse implements Serializable {

    private static final long serialVersionUID = -4092922995L;

    /**
     * Stays null until setEventsCount runs; the getter returns the stored array itself.
     */
    String[] eventsCount;

    public String[] getEventsCount() {
        return eventsCount;
    }

    public void setEventsCount(String[] eventsCount) {
        this.eventsCount = eventsCount;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
