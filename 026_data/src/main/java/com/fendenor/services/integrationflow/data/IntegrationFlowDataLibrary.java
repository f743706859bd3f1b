/*
 * Wraps a single response message string that starts empty and can be replaced through the
 * constructor or the setter.
 */
package com.fendenor.services.integrationflow.data;

import java.io.Serializable;

public class IntegrationFlowDataLibrary implements Serializable {

	private static final long serialVersionUID = -260787015L;

	private String responseMessage;

	public IntegrationFlowDataLibrary(String responseMessage) {
		init();
		this.responseMessage = responseMessage;
	}

	public IntegrationFlowDataLibrary() {
		init();
	}

	private void init() {
		responseMessage = "";
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String newResponseMessage) {
		responseMessage = newResponseMessage;
	}

	@Override
	public String toString() {
		// Returns the message itself, or an empty string when it was set to null, so printing this
		// object never yields null.
		return null != responseMessage ? responseMessage.toString() : "";
	}
}
