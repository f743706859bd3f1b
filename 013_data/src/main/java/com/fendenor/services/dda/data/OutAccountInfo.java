/*
 * Aggregates the result of an account lookup as a serializable bean: one Company object plus
 * twenty-four strings covering account identity, status, debit and credit restrictions with their
 * error and override lists, and overall decision values. Unlike ManualRequest and the other string
 * beans in this package, the fields here have no initialisers; init alone gives them values, and
 * both constructors call it first. The no-argument path therefore yields a fresh Company and empty
 * strings, while the full constructor replaces every field with its argument. No field is parsed
 * or cross-checked, so each list field holds whatever single string the caller packed into it.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class OutAccountInfo implements Serializable {

	/**
	 * Serialization stream identifier; altering it causes data serialized under the previous value
	 * to be rejected.
	 */
	private static final long serialVersionUID = 7385145734L;
	
	/**
	 * This is the only non-string field. Serializing this object requires the referenced Company
	 * instance to be serializable too, otherwise writeObject throws NotSerializableException. The
	 * getter and setter share the reference rather than copying it.
	 */
	private Company accountCompany;
	private String accountNumber;
	private String accountCurrency;
	private String accountType;
	private String accountStatus;
	private String relatedIBAN;
	private String customerNumber;
	private String debitRestrictType;
	private String debitRestrictDesc;
	private String creditRestrictType;
	private String creditRestrictDesc;
	private String bankSpecific;
	private String accountTitle;
	private String accountOfficer;
	/**
	 * restrictionWarnError and restrictionError are independent strings; nothing here derives one
	 * from the other.
	 */
	private String restrictionWarnError;
	private String accountCateg;
	/**
	 * Each error or override list is a single string that this class never splits or interprets.
	 */
	private String debitRestrictErrorList;
	private String debitRestrictOverrideList;
	private String creditRestrictErrorList;
	private String creditRestrictOverrideList;
	/**
	 * overAllDecision and statusOverAllDecision are separate fields with no link enforced here, so
	 * setting one never updates the other.
	 */
	private String overAllDecision;
	private String restrictionError;
	private String overAllDescType;
	private String statusOverAllDecision;
	private String statusOverAllType;

	/**
	 * Takes twenty-five positional parameters, all but the first of them strings, so an ordering
	 * mistake among them compiles cleanly; match the field order declared above when calling. A
	 * null Company argument is stored as null, replacing the default made by init.
	 */
	public OutAccountInfo(
		Company accountCompany,
		String accountNumber,
		String accountCurrency,
		String accountType,
		String accountStatus,
		String relatedIBAN,
		String customerNumber,
		String debitRestrictType,
		String debitRestrictDesc,
		String creditRestrictType,
		String creditRestrictDesc,
		String bankSpecific,
		String accountTitle,
		String accountOfficer,
		String restrictionWarnError,
		String accountCateg,
		String debitRestrictErrorList,
		String debitRestrictOverrideList,
		String creditRestrictErrorList,
		String creditRestrictOverrideList,
		String overAllDecision,
		String restrictionError,
		String overAllDescType,
		String statusOverAllDecision,
		String statusOverAllType
		) {

		// The Company created inside init is discarded by the next assignment; only the
		// no-argument constructor keeps it.
		this.init();

		this.accountCompany = accountCompany;
		this.accountNumber = accountNumber;
		this.accountCurrency = accountCurrency;
		this.accountType = accountType;
		this.accountStatus = accountStatus;
		this.relatedIBAN = relatedIBAN;
		this.customerNumber = customerNumber;
		this.debitRestrictType = debitRestrictType;
		this.debitRestrictDesc = debitRestrictDesc;
		this.creditRestrictType = creditRestrictType;
		this.creditRestrictDesc = creditRestrictDesc;
		this.bankSpecific = bankSpecific;
		this.accountTitle = accountTitle;
		this.accountOfficer = accountOfficer;
		this.restrictionWarnError = restrictionWarnError;
		this.accountCateg = accountCateg;
		this.debitRestrictErrorList = debitRestrictErrorList;
		this.debitRestrictOverrideList = debitRestrictOverrideList;
		this.creditRestrictErrorList = creditRestrictErrorList;
		this.creditRestrictOverrideList = creditRestrictOverrideList;
		this.overAllDecision = overAllDecision;
		this.restrictionError = restrictionError;
		this.overAllDescType = overAllDescType;
		this.statusOverAllDecision = statusOverAllDecision;
		this.statusOverAllType = statusOverAllType;
	}

	public OutAccountInfo() {
		
		this.init();
	}

	/**
	 * Provides the only defaults, since the fields are declared without initialisers; without this
	 * call the no-argument constructor would leave every field null.
	 */
	private void init() {

		// Creates a new Company per instance, so two default objects never share one; this needs
		// Company to have an accessible no-argument constructor.
		this.accountCompany = new Company();
		this.accountNumber = "";
		this.accountCurrency = "";
		this.accountType = "";
		this.accountStatus = "";
		this.relatedIBAN = "";
		this.customerNumber = "";
		this.debitRestrictType = "";
		this.debitRestrictDesc = "";
		this.creditRestrictType = "";
		this.creditRestrictDesc = "";
		this.bankSpecific = "";
		this.accountTitle = "";
		this.accountOfficer = "";
		this.restrictionWarnError = "";
		this.accountCateg = "";
		this.debitRestrictErrorList = "";
		this.debitRestrictOverrideList = "";
		this.creditRestrictErrorList = "";
		this.creditRestrictOverrideList = "";
		this.overAllDecision = "";
		this.restrictionError = "";
		this.overAllDescType = "";
		this.statusOverAllDecision = "";
		this.statusOverAllType = "";
	}

	/**
	 * Returns the stored reference itself, so any change the caller makes to the returned Company
	 * is visible through this object.
	 */
	public Company getAccountCompany() {
		return this.accountCompany;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	public String getAccountCurrency() {
		return this.accountCurrency;
	}

	public String getAccountType() {
		return this.accountType;
	}

	public String getAccountStatus() {
		return this.accountStatus;
	}

	public String getRelatedIBAN() {
		return this.relatedIBAN;
	}

	public String getCustomerNumber() {
		return this.customerNumber;
	}

	public String getDebitRestrictType() {
		return this.debitRestrictType;
	}

	public String getDebitRestrictDesc() {
		return this.debitRestrictDesc;
	}

	public String getCreditRestrictType() {
		return this.creditRestrictType;
	}

	public String getCreditRestrictDesc() {
		return this.creditRestrictDesc;
	}

	public String getBankSpecific() {
		return this.bankSpecific;
	}

	public String getAccountTitle() {
		return this.accountTitle;
	}

	public String getAccountOfficer() {
		return this.accountOfficer;
	}

	public String getRestrictionWarnError() {
		return this.restrictionWarnError;
	}

	public String getAccountCateg() {
		return this.accountCateg;
	}

	public String getDebitRestrictErrorList() {
		return this.debitRestrictErrorList;
	}

	public String getDebitRestrictOverrideList() {
		return this.debitRestrictOverrideList;
	}

	public String getCreditRestrictErrorList() {
		return this.creditRestrictErrorList;
	}

	public String getCreditRestrictOverrideList() {
		return this.creditRestrictOverrideList;
	}

	public String getOverAllDecision() {
		return this.overAllDecision;
	}

	public String getRestrictionError() {
		return this.restrictionError;
	}

	public String getOverAllDescType() {
		return this.overAllDescType;
	}

	public String getStatusOverAllDecision() {
		return this.statusOverAllDecision;
	}

	public String getStatusOverAllType() {
		return this.statusOverAllType;
	}

	/**
	 * Keeps the caller's reference as is and accepts null; later changes the caller makes to that
	 * Company object show up here.
	 */
	public void setAccountCompany(Company newAccountCompany) {
		this.accountCompany = newAccountCompany;
	}

	public void setAccountNumber(String newAccountNumber) {
		this.accountNumber = newAccountNumber;
	}

	public void setAccountCurrency(String newAccountCurrency) {
		this.accountCurrency = newAccountCurrency;
	}

	public void setAccountType(String newAccountType) {
		this.accountType = newAccountType;
	}

	public void setAccountStatus(String newAccountStatus) {
		this.accountStatus = newAccountStatus;
	}

	public void setRelatedIBAN(String newRelatedIBAN) {
		this.relatedIBAN = newRelatedIBAN;
	}

	public void setCustomerNumber(String newCustomerNumber) {
		this.customerNumber = newCustomerNumber;
	}

	public void setDebitRestrictType(String newDebitRestrictType) {
		this.debitRestrictType = newDebitRestrictType;
	}

	public void setDebitRestrictDesc(String newDebitRestrictDesc) {
		this.debitRestrictDesc = newDebitRestrictDesc;
	}

	public void setCreditRestrictType(String newCreditRestrictType) {
		this.creditRestrictType = newCreditRestrictType;
	}

	public void setCreditRestrictDesc(String newCreditRestrictDesc) {
		this.creditRestrictDesc = newCreditRestrictDesc;
	}

	public void setBankSpecific(String newBankSpecific) {
		this.bankSpecific = newBankSpecific;
	}

	public void setAccountTitle(String newAccountTitle) {
		this.accountTitle = newAccountTitle;
	}

	public void setAccountOfficer(String newAccountOfficer) {
		this.accountOfficer = newAccountOfficer;
	}

	public void setRestrictionWarnError(String newRestrictionWarnError) {
		this.restrictionWarnError = newRestrictionWarnError;
	}

	public void setAccountCateg(String newAccountCateg) {
		this.accountCateg = newAccountCateg;
	}

	public void setDebitRestrictErrorList(String newDebitRestrictErrorList) {
		this.debitRestrictErrorList = newDebitRestrictErrorList;
	}

	public void setDebitRestrictOverrideList(String newDebitRestrictOverrideList) {
		this.debitRestrictOverrideList = newDebitRestrictOverrideList;
	}

	public void setCreditRestrictErrorList(String newCreditRestrictErrorList) {
		this.creditRestrictErrorList = newCreditRestrictErrorList;
	}

	public void setCreditRestrictOverrideList(String newCreditRestrictOverrideList) {
		this.creditRestrictOverrideList = newCreditRestrictOverrideList;
	}

	public void setOverAllDecision(String newOverAllDecision) {
		this.overAllDecision = newOverAllDecision;
	}

	public void setRestrictionError(String newRestrictionError) {
		this.restrictionError = newRestrictionError;
	}

	public void setOverAllDescType(String newOverAllDescType) {
		this.overAllDescType = newOverAllDescType;
	}

	public void setStatusOverAllDecision(String newStatusOverAllDecision) {
		this.statusOverAllDecision = newStatusOverAllDecision;
	}

	public void setStatusOverAllType(String newStatusOverAllType) {
		this.statusOverAllType = newStatusOverAllType;
	}

}
