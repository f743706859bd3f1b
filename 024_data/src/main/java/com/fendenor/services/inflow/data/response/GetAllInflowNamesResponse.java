/*
 * Serializable holder for an array of inflow names and a ResponseDetails, read and written through
 * plain accessors.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAllInflowNamesResponse implements Serializable {
	
	private static final long serialVersionUID = 1127656300L;

	/**
	 * Null until set and may be empty; the setter stores the array itself, not a copy.
	 */
	String []inflowNames;
	ResponseDetails responseDetails;

	public String[] getInflowNames() {
		return inflowNames;
	}

	public void setInflowNames(String[] inflowNames) {
		this.inflowNames = inflowNames;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
