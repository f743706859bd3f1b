/*
 * Carries batched event XML strings and a ResponseDetails back to a caller, with no logic beyond
 * storing and returning the two fields.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class BatchEventsWithMultiSchemaResponse implements Serializable {

    private static final long serialVersionUID = 2568928055L;

    /**
     * This field is package-private, so classes in this package can read or replace it without
     * going through the setter.
     */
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
