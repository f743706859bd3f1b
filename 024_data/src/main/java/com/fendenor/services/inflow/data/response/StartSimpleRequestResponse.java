/*
 * Serializable holder for a Payload result and a ResponseDetails, set and read through plain
 * accessors with no checks.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.Payload;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class StartSimpleRequestResponse implements Serializable {
	

	private static final long serialVersionUID = 2287456684L;
	
	ResponseDetails responseDetails;
	/**
	 * Exposed as the payloadResponse property; it stays null until setPayloadResponse is called.
	 */
	Payload payloadResponse;
	
	public Payload getPayloadResponse() {
		return payloadResponse;
	}

	public void setPayloadResponse(Payload payloadResponse) {
		this.payloadResponse = payloadResponse;
	}
	
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
	

}
