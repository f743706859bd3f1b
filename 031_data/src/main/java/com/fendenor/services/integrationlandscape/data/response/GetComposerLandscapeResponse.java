package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.Schema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response wrapping the landscape as one Schema plus the ResponseDetails of the call.
 */
public class GetComposerLandscapeResponse implements Serializable {
    /**
     * Must stay fixed so serialized instances written earlier can still be read.
     */
    private static final long serialVersionUID = -62783997L;

	Schema landscapeSchema;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the landscapeSchema property.
     * 
     * @return
     *     possible object is
     *     {@link Schema }
     *     
     */
    public Schema getLandscapeSchema() {
        // Returns the stored Schema object itself, or null when it was never set.
        return landscapeSchema;
    }

    /**
     * Sets the value of the landscapeSchema property.
     * 
     * @param value
     *     allowed object is
     *     {@link Schema }
     *     
     */
    public void setLandscapeSchema(final Schema value) {
        // Keeps the reference rather than a copy, so the caller and this response share the
        // Schema.
        this.landscapeSchema = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
