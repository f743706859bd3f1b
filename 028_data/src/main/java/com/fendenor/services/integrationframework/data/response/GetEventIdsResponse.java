/*
 * Delivers an EventCompanyAndId array with the ResponseDetails for one reply; the fields are plain
 * references with no checks, so a null or empty array passes through unchanged.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.EventCompanyAndId;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEventIdsResponse implements Serializable {

    private static final long serialVersionUID = -2312695558L;

    EventCompanyAndId[] eventCompanyAndIds;

    /**
     * Hands back the same array it holds, so callers that modify its elements change this response
     * too.
     */
    public EventCompanyAndId[] getEventCompanyAndIds() {
        return eventCompanyAndIds;
    }

    public void setEventCompanyAndIds(EventCompanyAndId[] eventCompanyAndIds) {
        this.eventCompanyAndIds = eventCompanyAndIds;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
