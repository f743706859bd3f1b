/*
 * Returns flows as a plain String array rather than schema objects, together with the
 * ResponseDetails. What each string holds is decided by whoever fills the response.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetRelevantFlowsResponse implements Serializable {
	private static final long serialVersionUID = -4085624122L;
	/**
	 * Kept and returned as the same array reference, with no copy; a null or empty array passes
	 * through unchanged.
	 */
	String[] integrationFlows;
	ResponseDetails responseDetails;

	public String[] getIntegrationFlows() {
		return this.integrationFlows;
	}

	public void setIntegrationFlows(String[] integrationFlows) {
		this.integrationFlows = integrationFlows;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
