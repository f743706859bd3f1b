/*
 * Holds one account's attributes as a serializable value object: a Company plus eleven text
 * fields. Both constructors run init first, so every field starts as an empty string or an empty
 * Company rather than null. The twelve-argument constructor then overwrites each field with its
 * argument. Getters and setters read and replace the fields directly, with no validation and no
 * copying.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class AccountDetails implements Serializable {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize; a different value
	 * makes those forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4654132190L;

	/**
	 * The only field that is not a String; it is held by reference, so the object passed in or
	 * handed out is shared with the caller.
	 */
	private Company accountCompany;

	private String accountNumber;

	private String accountCurrency;

	private String customerNumber;

	private String relatedIBAN;

	private String bankSpecific;

	private String accountTitle;

	private String accountOfficer;

	private String accountCateg;

	private String overAllDecision;

	private String accountStatus;

	private String restrictionError;

	/**
	 * Arguments are stored exactly as given, so a null argument replaces the empty default that
	 * init just set with null.
	 */
	public AccountDetails(Company accountCompany, String accountNumber, String accountCurrency, String customerNumber, String relatedIBAN, String bankSpecific, String accountTitle, String accountOfficer, String accountCateg, String overAllDecision, String accountStatus, String restrictionError) {
		init();
		this.accountCompany = accountCompany;
		this.accountNumber = accountNumber;
		this.accountCurrency = accountCurrency;
		this.customerNumber = customerNumber;
		this.relatedIBAN = relatedIBAN;
		this.bankSpecific = bankSpecific;
		this.accountTitle = accountTitle;
		this.accountOfficer = accountOfficer;
		this.accountCateg = accountCateg;
		this.overAllDecision = overAllDecision;
		this.accountStatus = accountStatus;
		this.restrictionError = restrictionError;
	}

	public AccountDetails() {
		init();
	}

	/**
	 * Sets the defaults that both constructors rely on: empty strings and a fresh Company. A
	 * no-argument instance therefore returns no null from any getter until a setter stores one.
	 */
	private void init() {
		this.accountCompany = new Company();
		this.accountNumber = "";
		this.accountCurrency = "";
		this.customerNumber = "";
		this.relatedIBAN = "";
		this.bankSpecific = "";
		this.accountTitle = "";
		this.accountOfficer = "";
		this.accountCateg = "";
		this.overAllDecision = "";
		this.accountStatus = "";
		this.restrictionError = "";
	}
	
	/**
	 * Returns the stored Company itself, not a copy; calling setCompanyID on the result changes
	 * this object's company too.
	 */
	public Company getAccountCompany() { return accountCompany; }

	public String getAccountNumber() { return accountNumber; }

	public String getAccountCurrency() { return accountCurrency; }

	public String getCustomerNumber() { return customerNumber; }

	public String getRelatedIBAN() { return relatedIBAN; }

	public String getBankSpecific() { return bankSpecific; }

	public String getAccountTitle() { return accountTitle; }

	public String getAccountOfficer() { return accountOfficer; }

	public String getAccountCateg() { return accountCateg; }

	public String getOverAllDecision() { return overAllDecision; }

	public String getAccountStatus() { return accountStatus; }

	public String getRestrictionError() { return restrictionError; }


	/**
	 * Each setter stores its argument as is, including null, which the matching getter then
	 * returns unchanged.
	 */
	public void setAccountCompany(Company newAccountCompany) { this.accountCompany = newAccountCompany; }

	public void setAccountNumber(String newAccountNumber) { this.accountNumber = newAccountNumber; }

	public void setAccountCurrency(String newAccountCurrency) { this.accountCurrency = newAccountCurrency; }

	public void setCustomerNumber(String newCustomerNumber) { this.customerNumber = newCustomerNumber; }

	public void setRelatedIBAN(String newRelatedIBAN) { this.relatedIBAN = newRelatedIBAN; }

	public void setBankSpecific(String newBankSpecific) { this.bankSpecific = newBankSpecific; }

	public void setAccountTitle(String newAccountTitle) { this.accountTitle = newAccountTitle; }

	public void setAccountOfficer(String newAccountOfficer) { this.accountOfficer = newAccountOfficer; }

	public void setAccountCateg(String newAccountCateg) { this.accountCateg = newAccountCateg; }

	public void setOverAllDecision(String newOverAllDecision) { this.overAllDecision = newOverAllDecision; }

	public void setAccountStatus(String newAccountStatus) { this.accountStatus = newAccountStatus; }

	public void setRestrictionError(String newRestrictionError) { this.restrictionError = newRestrictionError; }


}
