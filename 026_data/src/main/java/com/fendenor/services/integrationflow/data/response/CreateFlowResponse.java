/*
 * Carries the outcome of a flow creation: one IntegrationFlowSchema and the ResponseDetails. Both
 * fields are package-private, so code in this package can assign them without the setters, and
 * both stay null until something sets them.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateFlowResponse implements Serializable {
	/**
	 * Fixed by hand, so serialized instances stay readable after code changes as long as this
	 * number is kept and the fields stay compatible.
	 */
	private static final long serialVersionUID = 2324766861L;
	IntegrationFlowSchema integrationFlowSchema;
	ResponseDetails responseDetails;

	public IntegrationFlowSchema getIntegrationFlowSchema() {
		return this.integrationFlowSchema;
	}

	public void setIntegrationFlowSchema(
			IntegrationFlowSchema integrationFlowSchema) {
		this.integrationFlowSchema = integrationFlowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
