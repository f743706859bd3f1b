/*
 * Serializable holder for a DeleteStatus and a ResponseDetails; both fields are package-private,
 * start as null and are set and read through plain accessors.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteAllInflowsResponse implements Serializable {
	
	private static final long serialVersionUID = 190042264L;

	/**
	 * Nothing here ties this status to responseDetails; each is set separately and either may be
	 * left null.
	 */
	DeleteStatus deleteStatus;
	ResponseDetails responseDetails;
	
	public DeleteStatus getDeleteStatus() {
		return deleteStatus;
	}
	public void setDeleteStatus(DeleteStatus deleteStatus) {
		this.deleteStatus = deleteStatus;
	}
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
	
		
}
