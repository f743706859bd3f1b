package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response holding one enquiry Schema and the ResponseDetails, shaped like the other
 * enquiry schema responses.
 */
public class GetEnquirySchemaTypedResponse implements Serializable {
    /**
     * Matches the other enquiry schema responses; keep it so serialized forms stay readable.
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
        // Stores the reference as given; passing null clears the schema.
        this.enquirySchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
