/*
 * Serializable holder pairing an ErrorResponse, kept in outDeleteRequest, with ResponseDetails;
 * the accessors store and return the references unchanged.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteManualRequestResponse implements Serializable {
	private static final long serialVersionUID = -809948772L;
	/**
	 * Written along with the object, so if it is non-null at write time the ErrorResponse it
	 * refers to must itself be serializable or serialization fails.
	 */
	ErrorResponse outDeleteRequest;
	ResponseDetails responseDetails;
	public ErrorResponse getOutDeleteRequest() {
		return outDeleteRequest;
	}

	public void setOutDeleteRequest(ErrorResponse outDeleteRequest) {
		this.outDeleteRequest = outDeleteRequest;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 	
}
