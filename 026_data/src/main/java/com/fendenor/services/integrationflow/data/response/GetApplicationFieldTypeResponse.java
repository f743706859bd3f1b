/*
 * Returns field names and field types as two separate String arrays, plus the ResponseDetails. The
 * class does not tie the arrays together: their lengths and order are whatever the setters were
 * given.
 */
package com.fendenor.services.integrationflow.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetApplicationFieldTypeResponse implements Serializable {
	private static final long serialVersionUID = 2292500977L;
	/**
	 * Nothing here checks that this array and FieldType have the same length, so code that reads
	 * them by a shared index must compare lengths itself.
	 */
	String[] FieldName;
	String[] FieldType;
	ResponseDetails responseDetails;

	public String[] getFieldName() {
		return this.FieldName;
	}

	public void setFieldName(String[] FieldName) {
		this.FieldName = FieldName;
	}

	public String[] getFieldType() {
		return this.FieldType;
	}

	public void setFieldType(String[] FieldType) {
		this.FieldType = FieldType;
	}

	public ResponseDetails getResponseDetails() {
		return this.responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
