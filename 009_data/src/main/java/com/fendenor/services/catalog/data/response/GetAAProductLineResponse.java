package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetAAProductLine operation
 */
public class GetAAProductLineResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -1526368218L;
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	ReturnList[] productLineObjects;
	ResponseDetails responseDetails;

	/**
	 * @return ReturnList[]
	 */
	public ReturnList[] getProductLineObjects() {
		return productLineObjects;
	}

	/**
	 * @param productLineObjects
	 * Set the productLineObjects instance
	 */
	public void setProductLineObjects(ReturnList[] productLineObjects) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.productLineObjects = productLineObjects;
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
