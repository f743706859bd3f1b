/*
 * Serializable holder for an array of OAccountDet, an array of ErrorResponse and ResponseDetails,
 * with plain accessors for each; all three start null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.ErrorResponse;
import com.fendenor.services.dda.data.OAccountDet;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountEnrichDetailsResponse implements Serializable {
	private static final long serialVersionUID = 978342706L;

	/**
	 * The getter returns this array itself, not a copy, so writing into the returned array changes
	 * what this response holds.
	 */
	OAccountDet[] oAccountDetail;
	/**
	 * Same type as ErrorResponse[]; the setter keeps the caller's array reference, so later
	 * changes by the caller show through the getter.
	 */
	ErrorResponse errordetails[] ;
	ResponseDetails responseDetails;

	public OAccountDet[] getOAccountDetail() {
		return oAccountDetail;
	}

	public void setOAccountDetail(OAccountDet[] oAccountDetail) {
		this.oAccountDetail = oAccountDetail;
	}

	public ErrorResponse[] getErrordetails() {
		return errordetails;
	}

	public void setErrordetails(ErrorResponse[] errordetails) {
		this.errordetails = errordetails;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
	
}
