/*
 * Serializable pair of a LockEventResponse and ResponseDetails; the setters store references as
 * given and the getters hand back the same objects, null until set.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.LockEventResponse;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateReservationResponse implements Serializable {
	/**
	 * Keep this value stable so serialized instances written earlier still deserialize.
	 */
	private static final long serialVersionUID = 1929126173L;

	LockEventResponse outLockResponse;
	ResponseDetails responseDetails;

	public LockEventResponse getOutLockResponse() {
		return outLockResponse;
	}

	public void setOutLockResponse(LockEventResponse outLockResponse) {
		this.outLockResponse = outLockResponse;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
