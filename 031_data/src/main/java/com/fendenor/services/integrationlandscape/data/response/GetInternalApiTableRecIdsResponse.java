/*
 * Holds a String array stored as apiNames next to a ResponseDetails, as one serializable result
 * with plain accessors.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetInternalApiTableRecIdsResponse implements Serializable {
    private static final long serialVersionUID = -856950395L;

	String[] apiNames;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the apiNames property.
     */
    public String[] getApiNames() {
        return apiNames;
    }

    /**
     * Sets the value of the apiNames property.
     */
    public void setApiNames(final String [] apiNames) {
        // Stores the reference unchanged, so null or an empty array both pass through to
        // getApiNames as given.
        this.apiNames = apiNames;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
