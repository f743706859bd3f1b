/*
 * Serializable pair of a reference string and a response string. Both constructors call init, so
 * the fields start as empty strings. The two-argument form then assigns its arguments directly,
 * nulls included, and the setters overwrite the fields without checks.
 */
package com.fendenor.services.processengine.data;

import java.io.Serializable;

public class FullSeqResponse implements Serializable {

	private static final long serialVersionUID = 84792546L;
	private String uniReference;
	private String response;

	public FullSeqResponse(String uniReference, String response) {
		init();
		this.uniReference = uniReference;
		this.response = response;
	}

	public FullSeqResponse() {
		init();
	}

	private void init() {
		this.uniReference = "";
		this.response = "";
	}

	public String getUniReference() {
		return this.uniReference;
	}

	public String getResponse() {
		return this.response;
	}

	public void setUniReference(String newUniReference) {
		this.uniReference = newUniReference;
	}

	public void setResponse(String newResponse) {
		this.response = newResponse;
	}

}
