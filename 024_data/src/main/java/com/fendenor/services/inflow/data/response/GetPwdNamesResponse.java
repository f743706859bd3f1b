/*
 * Serializable holder for an array of process names and a ResponseDetails, exposed through plain
 * getters and setters.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetPwdNamesResponse implements Serializable {

	private static final long serialVersionUID = 169001552L;

	/**
	 * Package-private, so classes in this package can read or replace it without going through the
	 * setter.
	 */
	String[] processNames;
	
	ResponseDetails responseDetails;

	public String[] getProcessNames() {
		return processNames;
	}

	public void setProcessNames(String[] processNames) {
		this.processNames = processNames;
	}
	

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
