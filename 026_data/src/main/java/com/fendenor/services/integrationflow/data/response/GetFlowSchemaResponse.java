/*
 * Returns a single IntegrationFlowSchema with the ResponseDetails. It has the same fields as the
 * create and update flow responses but is a separate class with its own serialVersionUID.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetFlowSchemaResponse implements Serializable {
	private static final long serialVersionUID = 1473808313L;
	/**
	 * Null until set; the class itself never checks or fills it.
	 */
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
