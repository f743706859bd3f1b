/*
 * Carries ten text values for a lock: a transaction reference, an account number and company, a
 * lock amount, a value date, a payment amount and currency, an alternate key, aclkId and txnSign.
 * Lock amount and payment amount are separate fields, so nothing here derives one from the other
 * or checks them against each other. Both constructors start from init with empty strings, and the
 * ten-argument constructor then assigns every field in declaration order. LockInfo shares several
 * field names with this class, but neither class refers to the other, so any transfer between them
 * happens outside both.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class LockDetails implements Serializable {

	private static final long serialVersionUID = 2023526064L;
	
	private String	transactionReference;
	private String	accountNumber;
	private String	lockAmount;
	private String	valueDate;
	private String	paymentAmount;
	private String	paymentCurrency;
	private String	accountCompany;
	private String	alternateKey;
	private String	aclkId;
	private String	txnSign;
	
	/**
	 * Takes ten positional Strings. lockAmount is third and paymentAmount fifth, so swapping them
	 * compiles silently. Null arguments remain null.
	 */
	public LockDetails(String transactionReference, String accountNumber, String lockAmount, String valueDate, String paymentAmount, String paymentCurrency, String accountCompany, String alternateKey, String aclkId, String txnSign)	{
		this.init();
		this.transactionReference = transactionReference;
		this.accountNumber = accountNumber;
		this.lockAmount = lockAmount;
		this.valueDate = valueDate;
		this.paymentAmount = paymentAmount;
		this.paymentCurrency = paymentCurrency;
		this.accountCompany = accountCompany;
		this.alternateKey = alternateKey;
		this.aclkId = aclkId;
		this.txnSign = txnSign;
	}
	
	/**
	 * Fields that are never set through the setters read back as empty strings.
	 */
	public LockDetails()	{
		this.init();
	}

	private void init() {
		this.transactionReference = "";
		this.accountNumber = "";
		this.lockAmount = "";
		this.valueDate = "";
		this.paymentAmount = "";
		this.paymentCurrency = "";
		this.accountCompany = "";
		this.alternateKey = "";
		this.aclkId = "";
		this.txnSign = "";
		
	}

	public String getTransactionReference() {
		return this.transactionReference;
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
	
	public String getPaymentAmount() {
		return this.paymentAmount;
	}
	
	public String getPaymentCurrency() {
		return this.paymentCurrency;
	}
	
	public String getAccountCompany() {
		return this.accountCompany;
	}
	
	public String getAlternateKey() {
		return this.alternateKey;
	}
	
	public String getAclkId() {
		return this.aclkId;
	}
	
	public String getTxnSign() {
		return this.txnSign;
	}
	
	public void setTransactionReference(String newTransactionReference) {
		this.transactionReference = newTransactionReference;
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
	
	public void setPaymentAmount(String newPaymentAmount) {
		this.paymentAmount = newPaymentAmount;
	}
	
	public void setPaymentCurrency(String newPaymentCurrency) {
		this.paymentCurrency = newPaymentCurrency;
	}
	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}
	
	public void setAlternateKey(String newAlternateKey) {
		this.alternateKey = newAlternateKey;
	}
	
	public void setAclkId(String newAclkId) {
		this.aclkId = newAclkId;
	}
	
	/**
	 * Stored as given, with no check on its content.
	 */
	public void setTxnSign(String newTxnSign) {
		this.txnSign = newTxnSign;
	}
}
