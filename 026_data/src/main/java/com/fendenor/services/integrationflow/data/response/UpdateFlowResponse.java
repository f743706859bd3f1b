/*
 * Carries the result of a flow update: the IntegrationFlowSchema and the ResponseDetails, with the
 * same accessor names as the create flow response.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateFlowResponse implements Serializable {
	/**
	 * Equal to the value in CreateFlowResponse; the two do not clash, because deserialization
	 * matches the class name as well as this number.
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
