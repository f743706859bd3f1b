/*
 * Carries the result of creating a signal flow. The schema is an ordinary IntegrationFlowSchema
 * held under the name signalFlowSchema, so its accessors are getSignalFlowSchema and
 * setSignalFlowSchema rather than the integrationFlowSchema names used by the other create
 * responses.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateSignalFlowResponse implements Serializable {
	/**
	 * A negative serialVersionUID is valid; deserialization only needs an exact match with the
	 * value in the stream.
	 */
	private static final long serialVersionUID = -261611423L;
	IntegrationFlowSchema signalFlowSchema;
	ResponseDetails responseDetails;

	public IntegrationFlowSchema getSignalFlowSchema() {
		return this.signalFlowSchema;
	}

	public void setSignalFlowSchema(
			IntegrationFlowSchema signalFlowSchema) {
		this.signalFlowSchema = signalFlowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
