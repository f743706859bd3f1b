/*
 * Serializable holder for AccountDetails plus ResponseDetails; each setter overwrites its field
 * and each getter returns it unchanged, null before any set.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.AccountDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountDetailsResponse implements Serializable {
	/**
	 * Changing this id makes the class incompatible with instances serialized under the old id.
	 */
	private static final long serialVersionUID = -2225174872L;
	AccountDetails accountDetails;
	ResponseDetails responseDetails;
	public AccountDetails getAccountDetails() {
		return accountDetails;
	}

	public void setAccountDetails(AccountDetails accountDetails) {
		this.accountDetails = accountDetails;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
