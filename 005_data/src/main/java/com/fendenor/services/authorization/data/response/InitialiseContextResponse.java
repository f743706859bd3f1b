/*
 * Serializable holder carrying only ResponseDetails, which stays null until setResponseDetails is
 * called.
 */
package com.fendenor.services.authorization.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class InitialiseContextResponse implements Serializable {
	/**
	 * Java checks this identifier during deserialization, so altering it rejects streams written
	 * with the old value.
	 */
	private static final long serialVersionUID = 0L;
	ResponseDetails responseDetails;
	
	public InitialiseContextResponse() {
	}
	
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
