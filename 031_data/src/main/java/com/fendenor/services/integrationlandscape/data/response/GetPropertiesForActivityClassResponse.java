/*
 * Holds property class names and response details for one reply; both fields stay null until set,
 * and the setter keeps the caller's array, not a copy.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetPropertiesForActivityClassResponse implements Serializable {

    private static final long serialVersionUID = -614703848L;

    /**
     * Package-private, so classes in this package can also read or write it directly.
     */
    String[] propertyClassList;
    ResponseDetails responseDetails;

    public String[] getPropertyClassList() {
        return this.propertyClassList;
    }

    public void setPropertyClassList(String[] propertyClassList) {
        this.propertyClassList = propertyClassList;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
