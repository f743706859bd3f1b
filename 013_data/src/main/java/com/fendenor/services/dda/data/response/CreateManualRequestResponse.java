/*
 * Serializable holder for a CreateManual result plus ResponseDetails, filled through setters and
 * read through getters with no validation; both fields start null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.CreateManual;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateManualRequestResponse implements Serializable {
	private static final long serialVersionUID = -2586898064L;
	/**
	 * Package-private, so other classes in this package can set it directly, bypassing the setter.
	 */
	CreateManual outManualResp;
	ResponseDetails responseDetails;
	public CreateManual getOutManualResp() {
		return outManualResp;
	}

	public void setOutManualResp(CreateManual outManualResp) {
		this.outManualResp = outManualResp;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
