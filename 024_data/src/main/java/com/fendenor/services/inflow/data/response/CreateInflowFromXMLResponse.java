/*
 * Serializable carrier for an array of InflowSchema values plus a ResponseDetails, each stored and
 * returned by reference with no checks.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.InflowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateInflowFromXMLResponse implements Serializable {

	private static final long serialVersionUID = 1614308407L;
	
	/**
	 * Null until set; the setter keeps the caller's array rather than a copy, so later edits to
	 * that array show through the getter.
	 */
	InflowSchema []inflowSchema;
	ResponseDetails responseDetails;

	
	public InflowSchema[] getInflowSchema() {
		return inflowSchema;
	}

	public void setInflowSchema(InflowSchema[] inflowSchema) {
		this.inflowSchema = inflowSchema;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
