package com.fendenor.services.ofsconnector.data;

import java.io.Serializable;

/**
 * Serializable, so changes to fields must keep serialVersionUID in step.
 */
public class OFSConnResponse implements Serializable {
	private static final long serialVersionUID = 49690128L;
	private String ofsResponse;

	/**
	 * Constructor that takes the OFS response.
	 * @param ofsResp The OFS response.
	 */
	public OFSConnResponse(String ofsResp) {
		init();
		// A null argument overwrites the empty default from init, so the field can still be null.
		ofsResponse = ofsResp;
	}
	
	/**
	 * Constructor that leaves the OFS response empty.
	 */
	public OFSConnResponse() {
		init();
	}

	private void init() {
		ofsResponse = "";	// set it to an empty string whenever an instance of this class is being constructed
	}

	/**
	 * Gets the OFS response as a single string.
	 * @return The OFS response
	 */
	public String getOfsResponse() {
		return ofsResponse;
	}

	/**
	 * Sets the OFS response as a single string.
	 * @param newOfsResponse The new OFS response
	 */
	public void setOfsResponse(String newOfsResponse) {
		ofsResponse = newOfsResponse;
	}

	@Override
	public String toString() {
		// Null becomes an empty string here, but getOfsResponse still returns the null that a
		// constructor or setter stored.
		return ofsResponse != null ? ofsResponse.toString() : "";
	}
	
	
}
