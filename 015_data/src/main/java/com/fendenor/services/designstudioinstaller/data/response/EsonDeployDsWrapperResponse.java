/*
 * Serializable deploy result that carries the same T24ResponseMsg and ResponseDetails pair as
 * DeployDsXmlResponse, plus three strings: an id, a record and free-form additional details. Each
 * accessor reads or writes one field directly without validation, and any field never set stays
 * null.
 */
package com.fendenor.services.designstudioinstaller.data.response;

import com.fendenor.services.designstudioinstaller.data.T24ResponseMsg;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class EsonDeployDsWrapperResponse implements Serializable {
    private static final long serialVersionUID = -2628663417L;

    /**
     * Package-private like the other fields, so classes in this package can read or assign it
     * without the accessors.
     */
    String esonId;

    String esonRecord;

    String additionalDetails;

    T24ResponseMsg T24Response;

    ResponseDetails responseDetails;

    public String getEsonId() {
        return esonId;
    }

    public void setEsonId(String esonId) {
        this.esonId = esonId;
    }

    public String getEsonRecord() {
        return esonRecord;
    }

    public void setEsonRecord(String esonRecord) {
        this.esonRecord = esonRecord;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public T24ResponseMsg getT24Response() {
        return T24Response;
    }

    /**
     * Assigns the field by its capitalised name; no local variable shadows it, so no this
     * qualifier is needed.
     */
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
