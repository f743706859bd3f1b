/*
 * Returns version names with response details in a serializable holder; an empty array and a null
 * field are both passed through as given.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionsResponse implements Serializable {

    /**
     * Java serialization checks this value when reading, so it must not change.
     */
    private static final long serialVersionUID = -1926865529L;

    String[] versionNames;
    ResponseDetails responseDetails;

    public String[] getVersionNames() {
        return this.versionNames;
    }

    public void setVersionNames(String[] versionNames) {
        this.versionNames = versionNames;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
