/*
 * Serializable holder for an array of version names and a ResponseDetails, with no logic beyond
 * field access.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionsResponse implements Serializable {


	private static final long serialVersionUID = -1926865529L;

	/**
	 * The setter keeps the given array, so edits to it after setting are seen through
	 * getVersionNames.
	 */
	String[] versionNames;
	ResponseDetails responseDetails;
	
	public String[] getVersionNames() {
		return versionNames;
	}

	public void setVersionNames(String[] versionNames) {
		this.versionNames = versionNames;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
