/*
 * Wraps the ResponseDetails of a single-flow delete; like the delete-all response, it holds no
 * flow data.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteFlowResponse implements Serializable {
	private static final long serialVersionUID = 221181197L;
	/**
	 * Package-private, so code in the same package may assign it directly; it is null until set.
	 */
	ResponseDetails responseDetails;

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
