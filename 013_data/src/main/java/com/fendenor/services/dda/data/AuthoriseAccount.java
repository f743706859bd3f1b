/*
 * Serializable holder for six strings. init sets each one to empty, and both constructors call it
 * before the six-argument one overwrites every field. Getters and setters read and replace the
 * fields directly.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class AuthoriseAccount implements Serializable {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize; a different value
	 * makes those forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5357315157L;

	/**
	 * A plain string here, unlike AccountDetails, which holds a Company object for the same name.
	 */
	private String accountCompany;

	private String accountNumber;

	private String accountCurrency;

	private String accountRequestSource;

	private String accountRequestCode;

	private String accountRequestDesc;

	/**
	 * Arguments are stored as given, so a null stays null instead of falling back to the empty
	 * default.
	 */
	public AuthoriseAccount(String accountCompany, String accountNumber, String accountCurrency, String accountRequestSource, String accountRequestCode, String accountRequestDesc) {
		init();
		this.accountCompany = accountCompany;
		this.accountNumber = accountNumber;
		this.accountCurrency = accountCurrency;
		this.accountRequestSource = accountRequestSource;
		this.accountRequestCode = accountRequestCode;
		this.accountRequestDesc = accountRequestDesc;
	}

	public AuthoriseAccount() {
		init();
	}

	private void init() {
		this.accountCompany = "";
		this.accountNumber = "";
		this.accountCurrency = "";
		this.accountRequestSource = "";
		this.accountRequestCode = "";
		this.accountRequestDesc = "";
	}
	
	public String getAccountCompany() { return accountCompany; }

	public String getAccountNumber() { return accountNumber; }

	public String getAccountCurrency() { return accountCurrency; }

	public String getAccountRequestSource() { return accountRequestSource; }

	public String getAccountRequestCode() { return accountRequestCode; }

	public String getAccountRequestDesc() { return accountRequestDesc; }


	/**
	 * Setters store without validation, so any value is accepted, including null or an empty
	 * string.
	 */
	public void setAccountCompany(String newAccountCompany) { this.accountCompany = newAccountCompany; }

	public void setAccountNumber(String newAccountNumber) { this.accountNumber = newAccountNumber; }

	public void setAccountCurrency(String newAccountCurrency) { this.accountCurrency = newAccountCurrency; }

	public void setAccountRequestSource(String newAccountRequestSource) { this.accountRequestSource = newAccountRequestSource; }

	public void setAccountRequestCode(String newAccountRequestCode) { this.accountRequestCode = newAccountRequestCode; }

	public void setAccountRequestDesc(String newAccountRequestDesc) { this.accountRequestDesc = newAccountRequestDesc; }


}
