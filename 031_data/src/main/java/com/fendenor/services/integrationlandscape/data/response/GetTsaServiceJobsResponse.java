/*
 * Pairs an array of TSA service job strings with response details in one serializable reply
 * object, with plain accessors and no checks on null or empty arrays.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetTsaServiceJobsResponse implements Serializable {

    /**
     * Must stay unchanged for earlier serialized instances to deserialize.
     */
    private static final long serialVersionUID = -329672256L;

    String[] tsaServiceJobs;
    ResponseDetails responseDetails;

    public String[] getTsaServiceJobs() {
        return this.tsaServiceJobs;
    }

    public void setTsaServiceJobs(String[] tsaServiceJobs) {
        this.tsaServiceJobs = tsaServiceJobs;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
