/*
 * Serializable holder pairing OutAccountInfo with ResponseDetails; the getters return whatever the
 * setters last stored, or null if never set.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.OutAccountInfo;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetFullAccountInfoResponse implements Serializable {
	/**
	 * Altering this id breaks deserialization of instances serialized with the current one.
	 */
	private static final long serialVersionUID = 495247157L;
	OutAccountInfo outAccountInfo;
	ResponseDetails responseDetails;
	public OutAccountInfo getOutAccountInfo() {
		return outAccountInfo;
	}

	public void setOutAccountInfo(OutAccountInfo outAccountInfo) {
		this.outAccountInfo = outAccountInfo;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
