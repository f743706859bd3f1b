/*
 * Serializable holder for an ErrorResponse in outUpdateManual plus ResponseDetails, with accessors
 * that store and return references unchanged.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateManualRequestResponse implements Serializable {
	/**
	 * Changing this id breaks deserialization of instances written under the current one.
	 */
	private static final long serialVersionUID = -1649652621L;
	ErrorResponse outUpdateManual;
	ResponseDetails responseDetails;
	public ErrorResponse getOutUpdateManual() {
		return outUpdateManual;
	}

	public void setOutUpdateManual(ErrorResponse outUpdateManual) {
		this.outUpdateManual = outUpdateManual;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
