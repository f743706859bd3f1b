/*
 * Bundles the product groups as a String array with a ResponseDetails into one serializable
 * response filled by setters.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetProductGroupsResponse implements Serializable {
    private static final long serialVersionUID = 2254089596L;

	/**
	 * Package-private field that same-package code can read or assign without the accessors.
	 */
	String[] productGroupList;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the productGroupList property.
     */
    public String[] getProductGroupList() {
        return productGroupList;
    }

    /**
     * Sets the value of the productGroupList property.
     */
    public void setProductGroupList(final String [] productGroupList) {
        this.productGroupList = productGroupList;
    }

    /**
     * Returns the stored ResponseDetails reference, null until setResponseDetails has run.
     */
    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
