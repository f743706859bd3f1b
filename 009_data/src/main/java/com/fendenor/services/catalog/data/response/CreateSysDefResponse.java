package com.fendenor.services.catalog.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateSysDefResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -2053406922L;
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	String[] sysDefXML;
	ResponseDetails responseDetails;

	/**
	 * @return String[]
	 */
	public String[] getSysDefXML() {
		return sysDefXML;
	}

	/**
	 * @param sysDefXML
	 * Set the sysDefXML instance
	 */
	public void setSysDefXML(String[] sysDefXML) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.sysDefXML = sysDefXML;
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
