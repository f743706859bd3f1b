/*
 * Holds the result of creating several flows from XML: an array of IntegrationFlowSchema plus the
 * ResponseDetails, with no logic beyond the accessors.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateFlowsFromXMLResponse implements Serializable {
	private static final long serialVersionUID = 2153039484L;
	IntegrationFlowSchema[] integrationFlowSchema;
	ResponseDetails responseDetails;

	public IntegrationFlowSchema[] getIntegrationFlowSchema() {
		return this.integrationFlowSchema;
	}

	/**
	 * Stores the array reference itself rather than a copy, so later writes to the caller's array
	 * show through getIntegrationFlowSchema, and null is kept as is.
	 */
	public void setIntegrationFlowSchema(
			IntegrationFlowSchema[] integrationFlowSchema) {
		this.integrationFlowSchema = integrationFlowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
