/*
 * Returns the data-library entries after an update as an IntegrationFlowDataLibrary array,
 * together with the ResponseDetails. The field name dataLibraryUpdateResponse fixes the accessor
 * names getDataLibraryUpdateResponse and setDataLibraryUpdateResponse.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.services.integrationflow.data.IntegrationFlowDataLibrary;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateDataLibraryResponse implements Serializable {
	private static final long serialVersionUID = 168789905L;
	IntegrationFlowDataLibrary[] dataLibraryUpdateResponse;
	ResponseDetails responseDetails;

	public IntegrationFlowDataLibrary[] getDataLibraryUpdateResponse() {
		return this.dataLibraryUpdateResponse;
	}

	/**
	 * Stores the given array reference directly, so the caller's later writes to that array are
	 * seen by readers of this response.
	 */
	public void setDataLibraryUpdateResponse(
			IntegrationFlowDataLibrary[] dataLibraryUpdateResponse) {
		this.dataLibraryUpdateResponse = dataLibraryUpdateResponse;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
