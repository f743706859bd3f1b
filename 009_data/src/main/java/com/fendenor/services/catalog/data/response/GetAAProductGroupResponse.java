/*
 * Holds a product-group lookup result as Serializable data: a ReturnList array and a
 * ResponseDetails object, set and read through plain accessors with no checks, so either stays
 * null until its setter runs.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ReturnList;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAAProductGroupResponse implements Serializable {

	private static final long serialVersionUID = 3097659226L;
	ReturnList[] productGroupList;
	ResponseDetails responseDetails;

	/**
	 * @return ReturnList[]
	 */
	public ReturnList[] getProductGroupList() {
		return productGroupList;
	}

	/**
	 * @param productGroupList
	 * Set the productGroupList instance
	 */
	public void setProductGroupList(ReturnList[] productGroupList) {
		// Stores the caller's array itself, not a copy, so later edits to it show here too.
		this.productGroupList = productGroupList;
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
