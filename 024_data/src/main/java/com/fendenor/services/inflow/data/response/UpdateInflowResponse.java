/*
 * Serializable holder for one InflowSchema and a ResponseDetails, stored and returned by
 * reference.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class UpdateInflowResponse implements Serializable {

	/**
	 * Same number as CreateInflowResponse; serialization checks it per class, so the two classes
	 * do not clash.
	 */
	private static final long serialVersionUID = 2948989412L;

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
