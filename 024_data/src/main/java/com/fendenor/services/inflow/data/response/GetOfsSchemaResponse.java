/*
 * Serializable holder for one InflowSchema and a ResponseDetails, using the same InflowSchema type
 * as the other schema responses.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOfsSchemaResponse implements Serializable {

	private static final long serialVersionUID = 2083433166L;

	/**
	 * Stored and returned by reference, so mutating the schema after setting it changes what
	 * getInflowSchema returns.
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
