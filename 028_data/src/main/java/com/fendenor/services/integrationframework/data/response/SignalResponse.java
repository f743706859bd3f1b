/*
 * Returns a SignalResult array with the ResponseDetails for one reply; the getters hand back the
 * stored references, and the setters replace them without checks.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.SignalResult;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class SignalResponse implements Serializable {

    private static final long serialVersionUID = -1895241226L;

    /**
     * Named signalResponses although its elements are SignalResult values; the getter and setter
     * use the same name.
     */
    SignalResult[] signalResponses;

    public SignalResult[] getSignalResponses() {
        return signalResponses;
    }

    public void setSignalResponses(SignalResult[] signalResponses) {
        this.signalResponses = signalResponses;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
