/*
 * Serializable holder pairing an ErrorResponse, kept in outReverseReserve, with ResponseDetails;
 * the accessors pass references straight through.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ReverseReservationResponse implements Serializable {
	private static final long serialVersionUID = 3161835086L;
	/**
	 * Package-private; classes in this package can read or assign it directly, so the setter is
	 * not the single write path.
	 */
	ErrorResponse outReverseReserve;
	ResponseDetails responseDetails;
	public ErrorResponse getOutReverseReserve() {
		return outReverseReserve;
	}

	public void setOutReverseReserve(ErrorResponse outReverseReserve) {
		this.outReverseReserve = outReverseReserve;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
