/*
 * Holds a string array of event XML plus a ResponseDetails for one reply; both start null, and the
 * setters store whatever they are given, null included.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class BatchEventByCreationTimeResponse implements Serializable {

    private static final long serialVersionUID = 1217577436L;

    String[] t24EventsXml;

    /**
     * Returns the stored array itself, so edits a caller makes to it show up in this object.
     */
    public String[] getT24EventsXml() {
        return t24EventsXml;
    }

    public void setT24EventsXml(String[] t24EventsXml) {
        this.t24EventsXml = t24EventsXml;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
