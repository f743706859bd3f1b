/*
 * Serializable holder for one InflowSchema and a ResponseDetails; it matches CreateInflowResponse
 * field for field but is a separate type with its own serialVersionUID.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetInflowSchemaResponse implements Serializable {

	private static final long serialVersionUID = 1894037504L;

	/**
	 * Null until set; a non-null value is serialized with the response, so its runtime class must
	 * be serializable too.
	 */
	InflowSchema inflowSchema;
	ResponseDetails responseDetails;

	public InflowSchema getInflowSchema() {
		return inflowSchema;
	}

	public void setInflowSchema(InflowSchema inflowSchema) {
		this.inflowSchema = inflowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
