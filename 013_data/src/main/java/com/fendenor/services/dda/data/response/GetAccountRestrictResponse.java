/*
 * Serializable holder pairing RestrictionDetails, kept in accountRestrict, with ResponseDetails;
 * the accessors add no logic and the fields are null until set.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.RestrictionDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountRestrictResponse implements Serializable {
	private static final long serialVersionUID = -1847974627L;
	/**
	 * Package-private, so code in this package may assign it without calling setAccountRestrict.
	 */
	RestrictionDetails accountRestrict;
	ResponseDetails responseDetails;

	public RestrictionDetails getAccountRestrict() {
		return accountRestrict;
	}

	public void setAccountRestrict(RestrictionDetails accountRestrict) {
		this.accountRestrict = accountRestrict;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
