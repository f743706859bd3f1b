/*
 * Holds a String array kept in baseEventNames together with a ResponseDetails, as one serializable
 * object passed from the code that fills it to the code that reads it.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetApplicationsVersionsResponse implements Serializable {
    private static final long serialVersionUID = 1314169526L;

	String[] baseEventNames;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the baseEventNames property.
     */
    public String[] getBaseEventNames() {
        return baseEventNames;
    }

    /**
     * Sets the value of the baseEventNames property.
     */
    public void setBaseEventNames(final String [] baseEventNames) {
        // Keeps the given array as is, null included, with no copy or check.
        this.baseEventNames = baseEventNames;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
