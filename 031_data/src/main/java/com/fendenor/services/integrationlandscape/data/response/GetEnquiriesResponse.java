/*
 * Holds the enquiry names as a String array together with a ResponseDetails, in a serializable
 * object whose fields start null.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnquiriesResponse implements Serializable {
    /**
     * Fixed serialization id; altering it stops earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 740038780L;

	String[] enquiryNames;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the enquiryNames property.
     */
    public String[] getEnquiryNames() {
        return enquiryNames;
    }

    /**
     * Sets the value of the enquiryNames property.
     */
    public void setEnquiryNames(final String [] enquiryNames) {
        // Replaces the stored reference outright; calling it twice keeps only the second array.
        this.enquiryNames = enquiryNames;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
