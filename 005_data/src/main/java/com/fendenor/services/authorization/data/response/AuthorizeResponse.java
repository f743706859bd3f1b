/*
 * Serializable holder pairing a Decision with ResponseDetails; callers fill it through the setters
 * after construction, and both fields stay null until set.
 */
package com.fendenor.services.authorization.data.response;

import com.fendenor.services.authorization.data.Decision;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AuthorizeResponse implements Serializable {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize into this
	 * class.
	 */
	private static final long serialVersionUID = -54366784L;
	Decision decision;
	ResponseDetails responseDetails;
	
	public AuthorizeResponse() {
	}
	
	public Decision getDecision() {
		return decision;
	}
	
	public void setDecision(Decision decision) {
		this.decision = decision;
	}
	
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}
	
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
