/*
 * Carries eleven text attributes that identify and describe one account, as a serializable bean.
 * Callers either pass all eleven to the full constructor or build an empty instance and call
 * setters, and getters return the stored strings unchanged. No field is validated, so an IBAN or
 * currency is whatever string was supplied, and a null argument is stored as null instead of the
 * empty default.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class OAccountDet implements Serializable {

	/**
	 * Serialization stream identifier; data serialized under a different value cannot be read back
	 * into this class.
	 */
	private static final long serialVersionUID = -4152042468L;
	
	private String accountNumber = "";
	private String company = "";
	private String currency = "";
	private String iban = "";
	private String category = "";
	private String name = "";
	private String mnemonic = "";
	private String shortTitle = "";
	private String accountType = "";
	private String accountOfficer = "";
	private String accountServicer = "";

	/**
	 * Eleven same-typed positional parameters, so the call site must follow this exact order; a
	 * swap such as company and currency compiles and is stored as given.
	 */
	public OAccountDet(
		String accountNumber,
		String company,
		String currency,
		String iban,
		String category,
		String name,
		String mnemonic,
		String shortTitle,
		String accountType,
		String accountOfficer,
		String accountServicer
		) {

		// Clears every field first; the eleven assignments below then overwrite all of them, so no
		// empty default survives unless the caller passes one in.
		this.init();

		this.accountNumber = accountNumber;
		this.company = company;
		this.currency = currency;
		this.iban = iban;
		this.category = category;
		this.name = name;
		this.mnemonic = mnemonic;
		this.shortTitle = shortTitle;
		this.accountType = accountType;
		this.accountOfficer = accountOfficer;
		this.accountServicer = accountServicer;
	}

	public OAccountDet() {
		
		this.init();
	}

	/**
	 * The values assigned here, not the field initialisers, are what both constructors leave
	 * behind, because this runs after field initialisation.
	 */
	private void init() {

		this.accountNumber = "";
		this.company = "";
		this.currency = "";
		this.iban = "";
		this.category = "";
		this.name = "";
		this.mnemonic = "";
		this.shortTitle = "";
		this.accountType = "";
		this.accountOfficer = "";
		this.accountServicer = "";
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getCompany() {
		return this.company;
	}

	public String getCurrency() {
		return this.currency;
	}

	public String getIban() {
		return this.iban;
	}

	public String getCategory() {
		return this.category;
	}

	public String getName() {
		return this.name;
	}

	public String getMnemonic() {
		return this.mnemonic;
	}

	public String getShortTitle() {
		return this.shortTitle;
	}

	public String getAccountType() {
		return this.accountType;
	}

	public String getAccountOfficer() {
		return this.accountOfficer;
	}

	public String getAccountServicer() {
		return this.accountServicer;
	}

	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}

	public void setCompany(String newCompany) {
		this.company = newCompany;
	}

	public void setCurrency(String newCurrency) {
		this.currency = newCurrency;
	}

	public void setIban(String newIban) {
		this.iban = newIban;
	}

	public void setCategory(String newCategory) {
		this.category = newCategory;
	}

	public void setName(String newName) {
		this.name = newName;
	}

	public void setMnemonic(String newMnemonic) {
		this.mnemonic = newMnemonic;
	}

	public void setShortTitle(String newShortTitle) {
		this.shortTitle = newShortTitle;
	}

	public void setAccountType(String newAccountType) {
		this.accountType = newAccountType;
	}

	public void setAccountOfficer(String newAccountOfficer) {
		this.accountOfficer = newAccountOfficer;
	}

	public void setAccountServicer(String newAccountServicer) {
		this.accountServicer = newAccountServicer;
	}

}
