/*
 * Holds the result of creating one flow from XML: a single IntegrationFlowSchema plus the
 * ResponseDetails, set and read only through plain accessors. Because the class is Serializable,
 * writing an instance out needs both field values to be serializable too, or null.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateFlowFromXMLResponse implements Serializable {
	/**
	 * This serialVersionUID is fixed by hand; changing it makes instances serialized under the
	 * current value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 3380156614L;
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
