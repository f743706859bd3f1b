/*
 * Carries seven text values: a payment amount and currency, an account's currency, number and
 * company, a reserve value date and a transaction code. Nothing is converted, so the payment
 * currency and account currency may differ, and no conversion or comparison between them happens
 * here. Both constructors start from init, which gives empty strings, and the full constructor
 * then sets every field.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class FundDetails implements Serializable {

	private static final long serialVersionUID = -3594918996L;
	
	private String	paymentAmount;
	private String	paymentCurrency;
	private String	accountCurrency;
	private String	accountNumber;
	private String	accountCompany;
	private String	reserveValueDate;
	private String	transactionCode;
	
	/**
	 * Parameters follow field declaration order. All of them are Strings, so a misplaced argument,
	 * such as a currency in the amount slot, still compiles. Null arguments stay null.
	 */
	public FundDetails(String paymentAmount, String paymentCurrency, String accountCurrency, String accountNumber, String accountCompany, String reserveValueDate, String transactionCode)	{
		this.init();
		this.paymentAmount = paymentAmount;
		this.paymentCurrency = paymentCurrency;
		this.accountCurrency = accountCurrency;
		this.accountNumber = accountNumber;
		this.accountCompany = accountCompany;
		this.reserveValueDate = reserveValueDate;
		this.transactionCode = transactionCode;
	}
	
	/**
	 * For filling through setters; any field never set reads back as an empty string.
	 */
	public FundDetails()	{
		this.init();
	}

	private void init() {
		this.paymentAmount = "";
		this.paymentCurrency = "";
		this.accountCurrency = "";
		this.accountNumber = "";
		this.accountCompany = "";
		this.reserveValueDate = "";
		this.transactionCode = "";
		
	}

	public String getPaymentAmount() {
		return this.paymentAmount;
	}
	
	public String getPaymentCurrency() {
		return this.paymentCurrency;
	}
	
	public String getAccountCurrency() {
		return this.accountCurrency;
	}
	
	public String getAccountNumber() {
		return this.accountNumber;
	}
	
	public String getAccountCompany() {
		return this.accountCompany;
	}
	
	public String getReserveValueDate() {
		return this.reserveValueDate;
	}
	
	public String getTransactionCode() {
		return this.transactionCode;
	}
	
	/**
	 * Setters take the value as given, null included, without trimming or validation.
	 */
	public void setPaymentAmount(String newPaymentAmount) {
		this.paymentAmount = newPaymentAmount;
	}
	
	public void setPaymentCurrency(String newPaymentCurrency) {
		this.paymentCurrency = newPaymentCurrency;
	}
	
	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}
	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}
	
	public void setReserveValueDate(String newReserveValueDate) {
		this.reserveValueDate = newReserveValueDate;
	}
	
	public void setTransactionCode(String newTransactionCode) {
		this.transactionCode = newTransactionCode;
	}
}
