package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response with the same shape as GetApplicationSchemaResponse: one Schema plus
 * ResponseDetails.
 */
public class GetApplicationSchemaTypedResponse implements Serializable {
    /**
     * Equal to the value in GetApplicationSchemaResponse; keep it unchanged so stored instances
     * stay readable.
     */
    private static final long serialVersionUID = 3375047943L;

	Schema applicationSchema;
	
	ResponseDetails responseDetails;

    /**
     * Gets the value of the applicationSchema property.
     * 
     * @return
     *     possible object is
     *     {@link Schema }
     *     
     */
    public Schema getApplicationSchema() {
        // Returns the stored Schema itself, or null when it was never set.
        return applicationSchema;
    }

    /**
     * Sets the value of the applicationSchema property.
     * 
     * @param value
     *     allowed object is
     *     {@link Schema }
     *     
     */
    public void setApplicationSchema(final Schema value) {
        // The Schema is kept by reference, not copied, so both sides see later changes.
        this.applicationSchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
