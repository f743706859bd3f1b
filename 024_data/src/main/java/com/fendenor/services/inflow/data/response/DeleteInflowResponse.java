/*
 * Serializable holder for one DeleteStatus and a ResponseDetails, with the same shape as
 * DeleteAllInflowsResponse but as its own class with its own serialVersionUID.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.DeleteStatus;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteInflowResponse implements Serializable {

/**
 * A negative value is valid here; serialization only needs the writer and the reader to hold the
 * same number.
 */
private static final long serialVersionUID = -1546154926L;
	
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
