/*
 * Carries a list of on-demand exits as a String array with a ResponseDetails in one serializable
 * object set and read through accessors.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOnDemandExitsResponse implements Serializable {
    private static final long serialVersionUID = 1498714934L;

	/**
	 * Null until setExitsList runs; the setter and getter share one array reference with the
	 * caller.
	 */
	String[] exitsList;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the exitsList property.
     */
    public String[] getExitsList() {
        return exitsList;
    }

    /**
     * Sets the value of the exitsList property.
     */
    public void setExitsList(final String [] exitsList) {
        this.exitsList = exitsList;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
