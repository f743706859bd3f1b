package com.fendenor.services.catalog.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLanguagesIsoCodeResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -1269801256L;
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	String[] isoCodes;
	ResponseDetails responseDetails;

	/**
	 * @return String[]
	 */
	public String[] getIsoCodes() {
		return isoCodes;
	}

	/**
	 * @param isoCodes
	 * Set the isoCodes instance
	 */
	public void setIsoCodes(String[] isoCodes) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.isoCodes = isoCodes;
	}

	/**
	 * @return ResponseDetails
	 */
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	/**
	 * @param responseDetails
	 * Set the responseDetails instance
	 */
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
