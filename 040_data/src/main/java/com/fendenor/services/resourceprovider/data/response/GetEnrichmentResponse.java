/*
 * Serializable bean returning a single Field as enrichment together with response details;
 * accessors pass references through unchanged.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnrichmentResponse implements Serializable {
	/**
	 * Fixed version for Java serialization; changing it breaks deserialization of data written
	 * with the old value.
	 */
	private static final long serialVersionUID = -3144569365L;
	Field enrichment;
    ResponseDetails responseDetails;

	public Field getEnrichment() {
        return enrichment;
    }

    public void setEnrichment(Field enrichment) {
        this.enrichment = enrichment;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
