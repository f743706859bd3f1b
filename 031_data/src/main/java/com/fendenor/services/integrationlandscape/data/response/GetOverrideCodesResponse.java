/*
 * Returns override codes as a String array paired with a ResponseDetails, in a serializable holder
 * with no validation.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOverrideCodesResponse implements Serializable {
    /**
     * Fixed id that Java serialization checks when an instance is read back.
     */
    private static final long serialVersionUID = 232574961L;

	String[] overrideCodes;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the overrideCodes property.
     */
    public String[] getOverrideCodes() {
        return overrideCodes;
    }

    /**
     * Sets the value of the overrideCodes property.
     */
    public void setOverrideCodes(final String [] overrideCodes) {
        // Keeps exactly what it is given; duplicates or null entries in the array are neither
        // removed nor checked.
        this.overrideCodes = overrideCodes;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
