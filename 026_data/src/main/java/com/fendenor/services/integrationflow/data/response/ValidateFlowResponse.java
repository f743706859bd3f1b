/*
 * Returns only the ResponseDetails of a validation; whatever outcome the validation has must be
 * read from that object, since the class has no other field.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ValidateFlowResponse implements Serializable {
	/**
	 * Changing this breaks deserialization of instances written under the current value.
	 */
	private static final long serialVersionUID = 806977944L;
	ResponseDetails responseDetails;

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
