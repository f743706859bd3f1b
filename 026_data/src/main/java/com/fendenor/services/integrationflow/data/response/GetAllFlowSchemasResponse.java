/*
 * Returns a set of flow schemas as an IntegrationFlowSchema array together with the
 * ResponseDetails. The array is passed by reference in both directions, so whoever fills it and
 * whoever reads it share one array.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAllFlowSchemasResponse implements Serializable {
	private static final long serialVersionUID = 1231387834L;
	/**
	 * Null until setIntegrationFlowSchemas runs; the class does not turn a null array into an
	 * empty one or the reverse, so readers see whichever was set.
	 */
	IntegrationFlowSchema[] integrationFlowSchemas;
	ResponseDetails responseDetails;

	public IntegrationFlowSchema[] getIntegrationFlowSchemas() {
		return this.integrationFlowSchemas;
	}

	public void setIntegrationFlowSchemas(
			IntegrationFlowSchema[] integrationFlowSchemas) {
		this.integrationFlowSchemas = integrationFlowSchemas;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
