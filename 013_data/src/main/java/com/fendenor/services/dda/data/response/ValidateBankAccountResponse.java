/*
 * Serializable holder for a BankAccount result plus ResponseDetails; the getters return the exact
 * objects last stored by the setters, or null.
 */
package com.fendenor.services.dda.data.response;

import com.fendenor.services.dda.data.BankAccount;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ValidateBankAccountResponse implements Serializable {
	/**
	 * Keep this id fixed so earlier serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 1430384786L;
	BankAccount bankAccount;
	ResponseDetails responseDetails;

	public BankAccount getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccount bankAccount) {
		this.bankAccount = bankAccount;
	}

	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
