package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response wrapping one application Schema and the ResponseDetails of the call.
 */
public class GetApplicationSchemaResponse implements Serializable {
    /**
     * Shared with GetApplicationSchemaTypedResponse; changing it breaks reading existing
     * serialized data.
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
        // Returns the stored Schema object itself, or null if none was set.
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
        // Keeps the reference, so the Schema is shared with the caller rather than copied.
        this.applicationSchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
