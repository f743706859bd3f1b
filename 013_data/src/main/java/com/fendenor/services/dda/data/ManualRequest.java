/*
 * Holds eight text values of one manual request as a serializable bean, filled either by the
 * eight-argument constructor or by the no-argument constructor plus setters, and read back
 * unchanged by the getters. Every field starts as an empty string and is then replaced verbatim by
 * whatever the constructor or a setter receives, including null. Nothing is parsed or checked, so
 * paymentAmount stays text.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class ManualRequest implements Serializable {

	/**
	 * Fixed stream identifier for Java serialization; changing it makes bytes written under the
	 * old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1489286511L;
	
	private String status = "";
	private String accountCompany = "";
	private String accountNumber = "";
	private String accountCurrency = "";
	private String reservationReference = "";
	private String paymentAmount = "";
	private String paymentCurrency = "";
	private String transactionReference = "";

	/**
	 * All eight parameters are strings taken by position, so swapping two, for example
	 * accountCurrency and paymentCurrency, still compiles and stores each value in the other's
	 * field.
	 */
	public ManualRequest(
		String status,
		String accountCompany,
		String accountNumber,
		String accountCurrency,
		String reservationReference,
		String paymentAmount,
		String paymentCurrency,
		String transactionReference
		) {

		// Resets every field to the empty string before the arguments overwrite them, so
		// afterwards a field is empty only if the caller passed an empty string, and null if null
		// was passed.
		this.init();

		this.status = status;
		this.accountCompany = accountCompany;
		this.accountNumber = accountNumber;
		this.accountCurrency = accountCurrency;
		this.reservationReference = reservationReference;
		this.paymentAmount = paymentAmount;
		this.paymentCurrency = paymentCurrency;
		this.transactionReference = transactionReference;
	}

	public ManualRequest() {
		
		this.init();
	}

	/**
	 * Runs after the field initialisers, so the values assigned here are the effective defaults;
	 * changing only an initialiser has no effect.
	 */
	private void init() {

		this.status = "";
		this.accountCompany = "";
		this.accountNumber = "";
		this.accountCurrency = "";
		this.reservationReference = "";
		this.paymentAmount = "";
		this.paymentCurrency = "";
		this.transactionReference = "";
	}

	public String getStatus() {
		return this.status;
	}

	public String getAccountCompany() {
		return this.accountCompany;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getAccountCurrency() {
		return this.accountCurrency;
	}

	public String getReservationReference() {
		return this.reservationReference;
	}

	public String getPaymentAmount() {
		return this.paymentAmount;
	}

	public String getPaymentCurrency() {
		return this.paymentCurrency;
	}

	public String getTransactionReference() {
		return this.transactionReference;
	}

	public void setStatus(String newStatus) {
		this.status = newStatus;
	}

	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}

	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}

	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}

	public void setReservationReference(String newReservationReference) {
		this.reservationReference = newReservationReference;
	}

	public void setPaymentAmount(String newPaymentAmount) {
		this.paymentAmount = newPaymentAmount;
	}

	public void setPaymentCurrency(String newPaymentCurrency) {
		this.paymentCurrency = newPaymentCurrency;
	}

	public void setTransactionReference(String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}

}
