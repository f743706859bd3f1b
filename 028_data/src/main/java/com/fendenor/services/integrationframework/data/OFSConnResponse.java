/*
 * Carries one serializable response string, set empty by both constructors and returned by
 * toString with null shown as empty text.
 */
package com.fendenor.services.integrationframework.data;

import java.io.Serializable;

public class OFSConnResponse implements Serializable {

	private static final long serialVersionUID = 49690128L;

	/**
	 * field - ofsResponse : String.
	 */
	private String ofsResponse;

	/**
	 * Constructor Method for OFSConnResponse
	 */
	public OFSConnResponse(String ofsResponse) {
		// init runs first so the field is empty before the argument, which may be null, replaces
		// it.
		init();

		this.ofsResponse = ofsResponse;
	}

	/**
	 * Zero Constructor Method for OFSConnResponse
	 */
	public OFSConnResponse() {
		init();
	}

	private void init() {
		this.ofsResponse = "";
	}

	public String getOfsResponse() {
		return this.ofsResponse;
	}

	public void setOfsResponse(String newOfsResponse) {
		this.ofsResponse = newOfsResponse;
	}

	@Override
	public String toString() {
		return this.ofsResponse!=null? this.ofsResponse.toString():"";
	}
}
