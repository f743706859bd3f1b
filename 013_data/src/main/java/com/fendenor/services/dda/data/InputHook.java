/*
 * Holds five text values: companyID, accountNumber, accountCurrency, ftNumber and accountCompany.
 * companyID and accountCompany are separate fields with no link between them, so setting one never
 * changes the other. Both constructors begin from init with empty strings, and the five-argument
 * constructor then assigns each field in declaration order.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class InputHook implements Serializable {

	private static final long serialVersionUID = 4038697938L;
	
	private String	companyID;
	private String	accountNumber;
	private String	accountCurrency;
	private String	ftNumber;
	private String	accountCompany;
	
	/**
	 * companyID and accountCompany are both Strings, so swapping the first and last arguments
	 * compiles without warning. Null arguments stay null.
	 */
	public InputHook(String companyID, String accountNumber, String accountCurrency, String ftNumber, String accountCompany)	{
		this.init();
		this.companyID = companyID;
		this.accountNumber = accountNumber;
		this.accountCurrency = accountCurrency;
		this.ftNumber = ftNumber;
		this.accountCompany = accountCompany;
	}
	
	public InputHook()	{
		this.init();
	}

	private void init() {
		this.companyID = "";
		this.accountNumber = "";
		this.accountCurrency = "";
		this.ftNumber = "";
		this.accountCompany = "";
		
	}

	public String getCompanyID() {
		return this.companyID;
	}
	
	public String getAccountNumber() {
		return this.accountNumber;
	}
	
	public String getAccountCurrency() {
		return this.accountCurrency;
	}
	
	public String getFtNumber() {
		return this.ftNumber;
	}
	
	public String getAccountCompany() {
		return this.accountCompany;
	}
	
	/**
	 * Setters write the value straight through, null included, with no validation.
	 */
	public void setCompanyID(String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}
	
	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}
	
	public void setFtNumber(String newFtNumber) {
		this.ftNumber = newFtNumber;
	}
	
	public void setAccountCompany(String newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}
}
