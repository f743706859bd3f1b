/*
 * Serializable carrier pairing one InflowSchema with a ResponseDetails; plain getters and setters
 * store and return each reference as given.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateInflowResponse implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back, so changing it makes
	 * previously written forms unreadable.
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
