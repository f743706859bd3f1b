package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.Exists;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * CheckCustomizedTypeExists operation
 */
public class CheckCustomizedTypeExistsResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2180742501L;
	/**
	 * Fields are package-private and start as null, so callers must check both before reading
	 * them.
	 */
	Exists exists;
	ResponseDetails responseDetails;

	/**
	 * @return Exists
	 */
	public Exists getExists() {
		return exists;
	}

	/**
	 * @param exists
	 * Set the exists instance
	 */
	public void setExists(Exists exists) {
		// Stores the reference as given; null is accepted and clears the result.
		this.exists = exists;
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
