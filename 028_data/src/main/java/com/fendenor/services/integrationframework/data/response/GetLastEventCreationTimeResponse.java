/*
 * Holds a single TimeDetails value and the ResponseDetails for one reply, unlike the array-based
 * siblings; both are plain mutable references.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.TimeDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLastEventCreationTimeResponse implements Serializable {

    private static final long serialVersionUID = -529282623L;

    /**
     * Stays null if the setter is never called, and getTimeDetails returns null in that case.
     */
    TimeDetails timeDetails;

    public TimeDetails getTimeDetails() {
        return timeDetails;
    }

    public void setTimeDetails(TimeDetails timeDetails) {
        this.timeDetails = timeDetails;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
