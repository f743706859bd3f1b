/*
 * Holds a BulkEventMessage array and the ResponseDetails for one reply; the getters return the
 * stored references, so callers share the array with this object.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollBulkEventsByCriteriaResponse implements Serializable {

    private static final long serialVersionUID = -719937699L;

    /**
     * Named in the singular but holds an array, which may be null, empty or of any length.
     */
    BulkEventMessage[] bulkEventMessage;

    public BulkEventMessage[] getBulkEventMessage() {
        return bulkEventMessage;
    }

    public void setBulkEventMessage(BulkEventMessage[] bulkEventMessage) {
        this.bulkEventMessage = bulkEventMessage;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
