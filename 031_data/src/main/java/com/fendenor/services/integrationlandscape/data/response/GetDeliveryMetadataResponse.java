/*
 * Bundles an array of DeliveryMetadata records with a ResponseDetails into one serializable
 * response that a producer fills by setters and a consumer reads by getters.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.DeliveryMetadata;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDeliveryMetadataResponse implements Serializable {
    private static final long serialVersionUID = 2852898498L;

	/**
	 * Package-private, so classes in this package may touch it directly; the setter keeps the
	 * caller's array instead of copying it.
	 */
	DeliveryMetadata[] deliveryMetadata;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the deliveryMetadata property.
     */
    public DeliveryMetadata[] getDeliveryMetadata() {
        return deliveryMetadata;
    }

    /**
     * Sets the value of the deliveryMetadata property.
     */
    public void setDeliveryMetadata(final DeliveryMetadata[] deliveryMetadata) {
        this.deliveryMetadata = deliveryMetadata;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
