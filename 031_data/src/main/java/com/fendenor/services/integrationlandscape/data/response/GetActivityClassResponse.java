/*
 * Holds a String array of activity class entries and a ResponseDetails as one serializable result;
 * whatever the setters receive, including null, is what the getters return.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetActivityClassResponse implements Serializable {
    private static final long serialVersionUID = -1163926207L;

	/**
	 * Null until setActivityClassList runs; an empty array and null are kept as distinct values.
	 */
	String[] activityClassList;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the activityClassList property.
     */
    public String[] getActivityClassList() {
        return activityClassList;
    }

    /**
     * Sets the value of the activityClassList property.
     */
    public void setActivityClassList(final String [] activityClassList) {
        this.activityClassList = activityClassList;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
