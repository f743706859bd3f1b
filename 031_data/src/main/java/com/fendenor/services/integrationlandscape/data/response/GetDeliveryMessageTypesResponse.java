/*
 * Returns delivery message types as a String array alongside a ResponseDetails in one serializable
 * holder with no logic beyond field access.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDeliveryMessageTypesResponse implements Serializable {
    private static final long serialVersionUID = -1326726403L;

	String[] deliveryMessageTypes;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the deliveryMessageTypes property.
     */
    public String[] getDeliveryMessageTypes() {
        // Hands back the stored reference, so it is null until setDeliveryMessageTypes runs and
        // reflects any later change made through that same array.
        return deliveryMessageTypes;
    }

    /**
     * Sets the value of the deliveryMessageTypes property.
     */
    public void setDeliveryMessageTypes(final String [] deliveryMessageTypes) {
        this.deliveryMessageTypes = deliveryMessageTypes;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
