/*
 * Packs an array of ApplicationField objects with a ResponseDetails into one serializable
 * response, written through the setters and read through the getters.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetApplicationFieldsResponse implements Serializable {
    private static final long serialVersionUID = -327938551L;

	/**
	 * Starts null; the setter stores the given array reference directly, so the caller and this
	 * response share the same array and its elements.
	 */
	ApplicationField[] applicationFields;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the applicationFields property.
     */
    public ApplicationField [] getApplicationFields() {
        return applicationFields;
    }

    /**
     * Sets the value of the applicationFields property.
     */
    public void setApplicationFields(ApplicationField [] value) {
        this.applicationFields = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
