/*
 * Pairs an array of ApplicationField entries, stored as propertyFieldsList, with a ResponseDetails
 * so both travel as one serializable object.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.ApplicationField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAAFieldsResponse implements Serializable {
    /**
     * Java serialization checks this fixed value when reading the object back, so changing it
     * makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 8174225L;

	ApplicationField[] propertyFieldsList;

	ResponseDetails responseDetails;

    public ApplicationField [] getPropertyFieldsList() {
        return propertyFieldsList;
    }

    public void setPropertyFieldsList(final ApplicationField [] propertyFieldsList) {
        this.propertyFieldsList = propertyFieldsList;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
