/*
 * Serializable holder for an array of EditableFieldDetails and a ResponseDetails; both start as
 * null and are stored by reference.
 */
package com.fendenor.services.inflow.data.response;

import com.fendenor.services.inflow.data.EditableFieldDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetT24EditableFieldDetailsResponse implements Serializable {

	private static final long serialVersionUID = -1820341820L;

	/**
	 * C-style array declaration; when the response is serialized, each non-null element must
	 * itself be serializable.
	 */
	EditableFieldDetails editableFieldDetails[];
	ResponseDetails responseDetails;
	
	public EditableFieldDetails[] getEditableFieldDetails() {
		return editableFieldDetails;
	}

	public void setEditableFieldDetails(EditableFieldDetails[] editableFieldDetails) {
		this.editableFieldDetails = editableFieldDetails;
	}
	
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
