package com.fendenor.soa.services.data;

import java.io.Serializable;

/**
 * One error, warning or message of a service call.
 */
public class Response implements Serializable {

	private static final long serialVersionUID = 1L;

	private String responseCode;
	private String responseType;
	private String responseText;
	private String responseInfo;

	/**
	 * @param responseCode the code, such as EB-MANDATORY.FIELD.MISSING
	 * @param responseType the type, such as FATAL_ERROR or WARNING
	 * @param responseText the message
	 * @param responseInfo further information, such as the call's id
	 */
	public Response(String responseCode, String responseType, String responseText, String responseInfo) {
		this.responseCode = responseCode;
		this.responseType = responseType;
		this.responseText = responseText;
		this.responseInfo = responseInfo;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getResponseType() {
		return responseType;
	}

	public String getResponseText() {
		return responseText;
	}

	public String getResponseInfo() {
		return responseInfo;
	}

	/**
	 * The only field that can change after construction, so info such as the call's id can be
	 * attached later.
	 */
	public void setResponseInfo(String responseInfo) {
		this.responseInfo = responseInfo;
	}

	@Override
	public String toString() {
		// Null fields print as "null"; e.g. code X, type WARNING, text t and no info give "X
		// WARNING : t (null)".
		return responseCode + " " + responseType + " : " + responseText + " (" + responseInfo + ")";
	}
}
