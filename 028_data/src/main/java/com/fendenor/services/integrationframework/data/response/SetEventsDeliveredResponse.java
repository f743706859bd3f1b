/*
 * Carries only a ResponseDetails, so this reply has no payload beyond those details.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class SetEventsDeliveredResponse implements Serializable {

    private static final long serialVersionUID = 364441504L;

    /**
     * Stays null until setResponseDetails is called.
     */
    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
