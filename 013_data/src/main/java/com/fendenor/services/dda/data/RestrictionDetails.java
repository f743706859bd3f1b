/*
 * Holds debit and credit restriction types and descriptions together with a warning/error flag,
 * error and override lists, and overall decision values, as a serializable bean of eleven strings.
 * Its field names match the restriction fields of OutAccountInfo, but it carries no account
 * identity or status. Values are stored exactly as passed to the constructor or setters, null
 * included, with empty strings as the defaults.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class RestrictionDetails implements Serializable {

	/**
	 * Identifies the serialized form; objects serialized under another value cannot be read back
	 * into this class.
	 */
	private static final long serialVersionUID = -369405224L;
	
	private String debitRestrictType = "";
	private String debitRestrictDesc = "";
	private String creditRestrictType = "";
	private String creditRestrictDesc = "";
	private String restrictionWarnError = "";
	/**
	 * Each error or override list is a single string that this class never splits or interprets.
	 */
	private String debitRestrictErrorList = "";
	private String debitRestrictOverrideList = "";
	private String creditRestrictErrorList = "";
	private String creditRestrictOverrideList = "";
	/**
	 * overAllDecision and overAllDescType are plain strings with no link to the lists above, so
	 * updating a list does not recompute them.
	 */
	private String overAllDecision = "";
	private String overAllDescType = "";

	/**
	 * Eleven string parameters taken by position; a swap such as the debit and credit lists
	 * compiles without error and stores the values in the wrong fields, so follow the declared
	 * order.
	 */
	public RestrictionDetails(
		String debitRestrictType,
		String debitRestrictDesc,
		String creditRestrictType,
		String creditRestrictDesc,
		String restrictionWarnError,
		String debitRestrictErrorList,
		String debitRestrictOverrideList,
		String creditRestrictErrorList,
		String creditRestrictOverrideList,
		String overAllDecision,
		String overAllDescType
		) {

		// Fields hold empty strings at this point, though every one is overwritten below.
		this.init();

		this.debitRestrictType = debitRestrictType;
		this.debitRestrictDesc = debitRestrictDesc;
		this.creditRestrictType = creditRestrictType;
		this.creditRestrictDesc = creditRestrictDesc;
		this.restrictionWarnError = restrictionWarnError;
		this.debitRestrictErrorList = debitRestrictErrorList;
		this.debitRestrictOverrideList = debitRestrictOverrideList;
		this.creditRestrictErrorList = creditRestrictErrorList;
		this.creditRestrictOverrideList = creditRestrictOverrideList;
		this.overAllDecision = overAllDecision;
		this.overAllDescType = overAllDescType;
	}

	public RestrictionDetails() {
		
		this.init();
	}

	/**
	 * Executes after the field initialisers, so the strings assigned here are what a new default
	 * instance actually holds.
	 */
	private void init() {

		this.debitRestrictType = "";
		this.debitRestrictDesc = "";
		this.creditRestrictType = "";
		this.creditRestrictDesc = "";
		this.restrictionWarnError = "";
		this.debitRestrictErrorList = "";
		this.debitRestrictOverrideList = "";
		this.creditRestrictErrorList = "";
		this.creditRestrictOverrideList = "";
		this.overAllDecision = "";
		this.overAllDescType = "";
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

	public String getRestrictionWarnError() {
		return this.restrictionWarnError;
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

	public String getOverAllDescType() {
		return this.overAllDescType;
	}

	/**
	 * Each setter replaces one field without touching the related description, list or decision
	 * fields, so callers must keep those consistent themselves.
	 */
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

	public void setRestrictionWarnError(String newRestrictionWarnError) {
		this.restrictionWarnError = newRestrictionWarnError;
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

	public void setOverAllDescType(String newOverAllDescType) {
		this.overAllDescType = newOverAllDescType;
	}

}
