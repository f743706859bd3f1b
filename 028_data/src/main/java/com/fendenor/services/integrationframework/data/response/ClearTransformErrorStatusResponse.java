/*
 * Returns a RecordStatus array alongside the ResponseDetails for one call; the class only stores
 * and hands back these two references.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.RecordStatus;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ClearTransformErrorStatusResponse implements Serializable {

    private static final long serialVersionUID = -1950894683L;

    /**
     * Default serialization writes this array element by element, so if RecordStatus is not
     * Serializable, writing a response with a non-empty array throws NotSerializableException.
     */
    RecordStatus[] recordStatus;

    public RecordStatus[] getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(RecordStatus[] recordStatus) {
        this.recordStatus = recordStatus;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
