package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response with one enquiry Schema plus ResponseDetails, the same shape as the other
 * enquiry schema responses.
 */
public class GetEnquirySchemaTypedTWSResponse implements Serializable{
    /**
     * Same value as the other enquiry schema responses; must stay unchanged for deserialization.
     */
    private static final long serialVersionUID = -1306083283L;

	Schema enquirySchema;
	
	ResponseDetails responseDetails;

    /**
     * Gets the value of the enquirySchema property.
     * 
     * @return
     *     possible object is
     *     {@link Schema }
     *     
     */
    public Schema getEnquirySchema() {
        // Returns the stored Schema itself, or null when it was never set.
        return enquirySchema;
    }

    /**
     * Sets the value of the enquirySchema property.
     * 
     * @param value
     *     allowed object is
     *     {@link Schema }
     *     
     */
    public void setEnquirySchema(final Schema value) {
        // Keeps the reference, so the caller and this response share one Schema.
        this.enquirySchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
