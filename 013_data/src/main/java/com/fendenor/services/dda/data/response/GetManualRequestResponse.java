/*
 * Serializable holder for a ManualRequest result plus ResponseDetails, with no validation in its
 * accessors.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ManualRequest;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetManualRequestResponse implements Serializable {
	private static final long serialVersionUID = 1591605409L;
	/**
	 * Not transient, so it is written with the response; if non-null at write time its
	 * ManualRequest must be serializable or serialization fails.
	 */
	ManualRequest outManualRequest;
	ResponseDetails responseDetails;
	public ManualRequest getOutManualRequest() {
		return outManualRequest;
	}

	public void setOutManualRequest(ManualRequest outManualRequest) {
		this.outManualRequest = outManualRequest;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
