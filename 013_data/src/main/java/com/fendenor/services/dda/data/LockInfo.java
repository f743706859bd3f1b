/*
 * Holds seven text values for a lock: a company code, an account number, a lock amount, a value
 * date, a transaction reference, a payment amount and a payment currency. Every value is kept
 * exactly as given, with no parsing of amounts or dates and no relation enforced between lock
 * amount and payment amount. Both constructors begin from init with empty strings, and the
 * seven-argument constructor then assigns each field in declaration order.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class LockInfo implements Serializable {

	private static final long serialVersionUID = 793742249L;
	
	private String	companyCode;
	private String	accountNumber;
	private String	lockAmount;
	private String	valueDate;
	private String	transactionReference;
	private String	paymentAmount;
	private String	paymentCurrency;
	
	/**
	 * The parameter order differs from LockDetails: here the company code comes first and the
	 * transaction reference fifth. Code that builds both classes cannot reuse one argument list.
	 * Null arguments stay null.
	 */
	public LockInfo(String companyCode, String accountNumber, String lockAmount, String valueDate, String transactionReference, String paymentAmount, String paymentCurrency)	{
		this.init();
		this.companyCode = companyCode;
		this.accountNumber = accountNumber;
		this.lockAmount = lockAmount;
		this.valueDate = valueDate;
		this.transactionReference = transactionReference;
		this.paymentAmount = paymentAmount;
		this.paymentCurrency = paymentCurrency;
	}
	
	/**
	 * For filling through setters; unset fields read back as empty strings.
	 */
	public LockInfo()	{
		this.init();
	}

	private void init() {
		this.companyCode = "";
		this.accountNumber = "";
		this.lockAmount = "";
		this.valueDate = "";
		this.transactionReference = "";
		this.paymentAmount = "";
		this.paymentCurrency = "";
		
	}

	public String getCompanyCode() {
		return this.companyCode;
	}
	
	public String getAccountNumber() {
		return this.accountNumber;
	}
	
	public String getLockAmount() {
		return this.lockAmount;
	}
	
	public String getValueDate() {
		return this.valueDate;
	}
	
	public String getTransactionReference() {
		return this.transactionReference;
	}
	
	public String getPaymentAmount() {
		return this.paymentAmount;
	}
	
	public String getPaymentCurrency() {
		return this.paymentCurrency;
	}
	
	/**
	 * Setters store values unchanged, null included.
	 */
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}
	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setLockAmount(String newLockAmount) {
		this.lockAmount = newLockAmount;
	}
	
	public void setValueDate(String newValueDate) {
		this.valueDate = newValueDate;
	}
	
	public void setTransactionReference(String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}
	
	public void setPaymentAmount(String newPaymentAmount) {
		this.paymentAmount = newPaymentAmount;
	}
	
	public void setPaymentCurrency(String newPaymentCurrency) {
		this.paymentCurrency = newPaymentCurrency;
	}
}
