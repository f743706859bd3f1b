/*
 * Bundles an account company, an account number and two further text values named bankSpecific and
 * chekAcClosure, all stored as given. Every field is an empty string until set, and the
 * four-argument constructor overwrites each one in declaration order.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class InAccountDetails implements Serializable {

	private static final long serialVersionUID = 3887586798L;
	
	private String	accountCompany;
	private String	accountNumber;
	private String	bankSpecific;
	private String	chekAcClosure;
	
	/**
	 * A null argument is kept as null; it is not replaced by the empty default.
	 */
	public InAccountDetails(String accountCompany, String accountNumber, String bankSpecific, String chekAcClosure)	{
		this.init();
		this.accountCompany = accountCompany;
		this.accountNumber = accountNumber;
		this.bankSpecific = bankSpecific;
		this.chekAcClosure = chekAcClosure;
	}
	
	public InAccountDetails()	{
		this.init();
	}

	private void init() {
		this.accountCompany = "";
		this.accountNumber = "";
		this.bankSpecific = "";
		this.chekAcClosure = "";
		
	}

	public String getAccountCompany() {
		return this.accountCompany;
	}
	
	public String getAccountNumber() {
		return this.accountNumber;
	}
	
	public String getBankSpecific() {
		return this.bankSpecific;
	}
	
	public String getChekAcClosure() {
		return this.chekAcClosure;
	}
	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}
	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setBankSpecific(String newBankSpecific) {
		this.bankSpecific = newBankSpecific;
	}
	
	/**
	 * Stores the value unchanged. The accessor pair keeps the field's spelling, so the bean
	 * property is chekAcClosure.
	 */
	public void setChekAcClosure(String newChekAcClosure) {
		this.chekAcClosure = newChekAcClosure;
	}
}
