/*
 * Serializable holder pairing an ErrorResponse in outUpdateReserve with ResponseDetails; both
 * fields are null until their setters run.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateReservationResponse implements Serializable {
	private static final long serialVersionUID = 1308807033L;
	/**
	 * Serialized with the object; a non-null value whose class is not serializable makes writing
	 * this response fail.
	 */
	ErrorResponse outUpdateReserve;
	ResponseDetails responseDetails;
	public ErrorResponse getOutUpdateReserve() {
		return outUpdateReserve;
	}

	public void setOutUpdateReserve(ErrorResponse outUpdateReserve) {
		this.outUpdateReserve = outUpdateReserve;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
