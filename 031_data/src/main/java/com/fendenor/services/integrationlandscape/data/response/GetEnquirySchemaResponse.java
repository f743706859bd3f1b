package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response wrapping one enquiry Schema plus the ResponseDetails of the call.
 */
public class GetEnquirySchemaResponse implements Serializable {
    /**
     * This value is shared by all four enquiry schema responses; keep it fixed for
     * deserialization.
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
        // Keeps the given Schema by reference rather than as a copy.
        this.enquirySchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
