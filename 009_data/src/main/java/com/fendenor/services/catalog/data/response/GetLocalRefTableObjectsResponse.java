/*
 * Serializable holder pairing a String array of local ref table entries with a ResponseDetails;
 * both start null and are only set and read through plain accessors, with no checks or copying.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLocalRefTableObjectsResponse implements Serializable {

    /**
     * Java compares this number with the one in a stream being read, so changing it makes earlier
     * serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = -375792261L;
    String[] localRefTableList;
    ResponseDetails responseDetails;

    public GetLocalRefTableObjectsResponse() {

        super();
    }

    public String[] getLocalRefTableList() {

        return this.localRefTableList;
    }

    public void setLocalRefTableList(String[] localRefTableList) {

        this.localRefTableList = localRefTableList;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
