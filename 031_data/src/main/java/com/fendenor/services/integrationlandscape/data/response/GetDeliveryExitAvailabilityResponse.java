package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Available;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response carrying one Available value for the delivery exit and the
 * ResponseDetails.
 */
public class GetDeliveryExitAvailabilityResponse implements Serializable {
    /**
     * Keep unchanged, or instances serialized before a change fail to deserialize.
     */
    private static final long serialVersionUID = 2149919117L;

	Available available;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the available property.
     * 
     * @return
     *     possible object is
     *     {@link Available }
     *     
     */
    public Available getAvailable() {
        // Returns the stored Available object itself, or null when it was never set.
        return available;
    }

    /**
     * Sets the value of the available property.
     * 
     * @param value
     *     allowed object is
     *     {@link Available }
     *     
     */
    public void setAvailable(final Available value) {
        // Stores the given reference; no copy is taken, and null is accepted.
        this.available = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
