/*
 * Carries an account number, debit and credit transaction codes, a source system and an amount,
 * all as strings. Both constructors call init first, so every field starts as an empty string. The
 * five-argument constructor then stores its arguments without checking them, and each setter
 * replaces one field.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class TransactionDetails implements Serializable {
	/**
	 * A fixed serialization id, kept stable so that serialized instances stay readable.
	 */
	private static final long serialVersionUID = 3718546048L;

	public TransactionDetails(String accountNumber, String debitTxnCode, String creditTxnCode, 
									String sourceSystem, String amount) {
		super();
		init();
		this.accountNumber = accountNumber;
		this.debitTxnCode = debitTxnCode;
		this.creditTxnCode = creditTxnCode;
		this.sourceSystem = sourceSystem;
		this.amount = amount;
	}

	public TransactionDetails() {
		super();
		init();
	}

	private void init () {
		accountNumber = "";
		debitTxnCode = "";
		creditTxnCode = "";
		sourceSystem = "";
		amount = "";	
	}

	// Attribute 'accountNumber'
	public String getAccountNumber() {
   	return accountNumber;
  	}
	private String accountNumber;

	// Attribute 'debitTxnCode'
	public String getDebitTxnCode() {
   	return debitTxnCode;
  	}
	private String debitTxnCode;

	// Attribute 'creditTxnCode'
	public String getCreditTxnCode() {
   	return creditTxnCode;
  	}
	private String creditTxnCode;

	// Attribute 'sourceSystem'
	public String getSourceSystem() {
   	return sourceSystem;
  	}
	private String sourceSystem;

	// Attribute 'amount'
	public String getAmount() {
   	return amount;
  	}
	/**
	 * The amount is kept as text and nothing here parses it or checks its format, sign or range,
	 * so "12.50" and "abc" are stored alike.
	 */
	private String amount;

	public void setAccountNumber (String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setDebitTxnCode (String newDebitTxnCode) {
		this.debitTxnCode = newDebitTxnCode;
	}
	
	public void setCreditTxnCode (String newCreditTxnCode) {
		this.creditTxnCode = newCreditTxnCode;
	}
	
	public void setSourceSystem (String newSourceSystem) {
		this.sourceSystem = newSourceSystem;
	}
	
	public void setAmount (String newAmount) {
		this.amount = newAmount;
	}
	
}
