/*
 * Serializable bean returning an array of Field values as enrichments with response details;
 * accessors store and return references without copying.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnrichmentsResponse implements Serializable {
	private static final long serialVersionUID = -3093020459L;
	/**
	 * Null until set; an empty array and null stay distinct, since the setter stores exactly what
	 * it receives.
	 */
	Field enrichments[];
    ResponseDetails responseDetails;

	public Field[] getEnrichments() {
        return enrichments;
    }

    public void setEnrichments(Field[] enrichments) {
        this.enrichments = enrichments;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
