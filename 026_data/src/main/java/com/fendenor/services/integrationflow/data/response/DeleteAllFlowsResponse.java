/*
 * Returns only the ResponseDetails of a delete-all request; no data about the removed flows is
 * carried back.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteAllFlowsResponse implements Serializable {
	/**
	 * Changing this value breaks deserialization of instances written under the current one.
	 */
	private static final long serialVersionUID = 1546801528L;
	ResponseDetails responseDetails;

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
