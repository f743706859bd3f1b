/*
 * Has the same structure as the criteria-based bulk reply: a BulkEventMessage array plus a
 * ResponseDetails, stored and returned without copying or checks.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.BulkEventMessage;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class PollBulkEventsByFieldCriteriaResponse implements Serializable {

    private static final long serialVersionUID = -2781233307L;

    /**
     * If BulkEventMessage is not Serializable, writing a response that holds a non-empty array
     * throws NotSerializableException.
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
