/*
 * Serializable holder pairing LockInfo with ResponseDetails through pass-through getters and
 * setters; both fields start null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.LockInfo;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetReserveRecordResponse implements Serializable {
	/**
	 * Keep stable: a different id makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 2614490141L;

	LockInfo outLockInfo;
	ResponseDetails responseDetails;

	public LockInfo getOutLockInfo() {
		return outLockInfo;
	}

	public void setOutLockInfo(LockInfo outLockInfo) {
		this.outLockInfo = outLockInfo;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 	 
}
