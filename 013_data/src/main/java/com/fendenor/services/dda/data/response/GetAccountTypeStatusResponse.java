/*
 * Serializable holder for an AccountStatusType result plus ResponseDetails, set and read through
 * pass-through accessors.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.AccountStatusType;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountTypeStatusResponse implements Serializable {
	private static final long serialVersionUID = -287462841L;
	/**
	 * Stored by reference; an object passed to the setter and later changed by the caller shows
	 * that change through the getter.
	 */
	AccountStatusType outStatusType;
	ResponseDetails responseDetails;
	public AccountStatusType getOutStatusType() {
		return outStatusType;
	}

	public void setOutStatusType(AccountStatusType outStatusType) {
		this.outStatusType = outStatusType;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	} 
}
