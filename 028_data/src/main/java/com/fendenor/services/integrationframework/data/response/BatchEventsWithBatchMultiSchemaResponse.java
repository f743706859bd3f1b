/*
 * Pairs an array of batched event XML strings with a ResponseDetails through plain getters and
 * setters that do no validation; nothing is set until a setter runs.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class BatchEventsWithBatchMultiSchemaResponse implements Serializable {

    /**
     * Two sibling response classes use this same value; that is allowed because deserialization
     * checks it only against the class of the same name.
     */
    private static final long serialVersionUID = 2568928055L;

    String[] batchedEventXml;

    public String[] getBatchedEventXml() {
        return batchedEventXml;
    }

    public void setBatchedEventXml(String[] batchedEventXml) {
        this.batchedEventXml = batchedEventXml;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
