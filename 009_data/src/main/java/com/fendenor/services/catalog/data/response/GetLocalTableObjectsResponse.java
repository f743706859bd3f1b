/*
 * Holds a String array named localTableList and a ResponseDetails for serialization; it has the
 * same shape as the local ref table response, differing only in the array's name and
 * serialVersionUID.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLocalTableObjectsResponse implements Serializable {

    private static final long serialVersionUID = -1126596968L;
    String[] localTableList;
    ResponseDetails responseDetails;

    public GetLocalTableObjectsResponse() {

        super();
    }

    public String[] getLocalTableList() {

        return this.localTableList;
    }

    /**
     * Stores the caller's array itself, so later changes to its elements show through
     * getLocalTableList.
     */
    public void setLocalTableList(String[] localTableList) {

        this.localTableList = localTableList;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
