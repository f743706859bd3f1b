/*
 * Serializable holder pairing an UpdateResult with ResponseDetails; both start null and are filled
 * by setters that store the given references directly.
 */
package com.fendenor.services.authorization.data.response;

import com.fendenor.services.authorization.data.UpdateResult;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateContextResponse implements Serializable {
	private static final long serialVersionUID = 229092815L;
	/**
	 * Package-private field, reachable directly by classes in this package as well as through the
	 * accessors.
	 */
	UpdateResult updateResult;
	ResponseDetails responseDetails;
	
	public UpdateContextResponse() {
	}
	
	public UpdateResult getUpdateResult() {
		return updateResult;
	}
	
	public void setUpdateResult(UpdateResult updateResult) {
		this.updateResult = updateResult;
	}
	
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
