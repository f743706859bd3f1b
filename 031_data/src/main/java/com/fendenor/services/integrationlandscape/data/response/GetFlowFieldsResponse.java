/*
 * Pairs an array of ApplicationField objects, kept as applicationFields, with a ResponseDetails in
 * one serializable response.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetFlowFieldsResponse implements Serializable {
    /**
     * Java serialization compares this number with the class when reading an instance back; it is
     * checked per class, so equal numbers in other classes do not clash.
     */
    private static final long serialVersionUID = -327938551L;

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
