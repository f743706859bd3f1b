/*
 * Serializable holder pairing a T24ResponseMsg with a ResponseDetails; both start null and are
 * filled only through the setters or by same-package code, since the fields have no access
 * modifier.
 */
package com.fendenor.services.designstudioinstaller.data.response;

import com.fendenor.services.designstudioinstaller.data.T24ResponseMsg;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeployDsXmlResponse implements Serializable {
    /**
     * A fixed value keeps previously serialized instances readable; changing it makes
     * deserializing them fail.
     */
    private static final long serialVersionUID = -3021859765L;

    T24ResponseMsg T24Response;

    ResponseDetails responseDetails;

    public T24ResponseMsg getT24Response() {
        return T24Response;
    }

    public void setT24Response(T24ResponseMsg t24Response) {
        T24Response = t24Response;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
