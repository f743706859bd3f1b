/*
 * Serializable result pairing one OFSConnResponse with the call's ResponseDetails. The bean test
 * reads getOfsResponse().getOfsResponse() for the reply text and
 * getResponseDetails().getReturnCode() for the outcome, and both fields are null until set.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.OFSConnResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ProcessOFSWrapperResponse implements Serializable {

    private static final long serialVersionUID = 1394621831L;

    OFSConnResponse ofsResponse;

    public OFSConnResponse getOfsResponse() {
        return ofsResponse;
    }

    public void setOfsResponse(OFSConnResponse ofsResponse) {
        this.ofsResponse = ofsResponse;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
