package com.fendenor.services.dfmapping.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the T24 Language configured in the T24 DF model
 *
 */
public class Language implements Serializable {

	/**
	 * The serialVersionUID must stay unchanged, or stored Language objects can no longer be
	 * deserialized.
	 */
	private static final long serialVersionUID = -1078082923l;

	//%region Property Details
	private String languageCode;
	private String mnemonic;
	private String description;
	private String isoCode;
	private String dateFormat;
	private String amountFormat;
	private String minMandLen;
	/**
	 * attributes, inputter and dateTime hold several values, while the other fields hold one
	 * string each.
	 */
	private List<String> attributes;
	private String currNo;
	private List<String> inputter;
	private String authoriser;
	private String coCode;
	private String deptCode;
	private String auditorCode;
	private String auditDateTime;
	private String recordStatus;
	private List<String> dateTime;
	//%endregion

	/**
	 * Instantiates an instance of the Language object.
	 */
	public Language(String languageCode, String mnemonic, String description, String isoCode, String dateFormat,
			String amountFormat, String minMandLen, String[] attributes, String currNo, String[] inputter,
			String authoriser, String coCode, String deptCode, String auditorCode, String auditDateTime,
			String recordStatus, String[] dateTime) {
		// init() must run before the Collections.addAll calls below, because it creates the three
		// lists they copy into.
		init();

		this.languageCode = languageCode;
		this.mnemonic = mnemonic;
		this.description = description;
		this.isoCode = isoCode;
		this.dateFormat = dateFormat;
		this.amountFormat = amountFormat;
		this.minMandLen = minMandLen;

		// A null attributes array throws NullPointerException here, before the fields that follow
		// are assigned.
		Collections.addAll(this.attributes, attributes);

		this.currNo = currNo;

		// The inputter array is copied element by element, so later changes to the caller's array
		// are not seen here.
		Collections.addAll(this.inputter, inputter);

		this.authoriser = authoriser;
		this.coCode = coCode;
		this.deptCode = deptCode;
		this.auditorCode = auditorCode;
		this.auditDateTime = auditDateTime;
		this.recordStatus = recordStatus;

		// A null dateTime array throws here, after every other field has already been set.
		Collections.addAll(this.dateTime, dateTime);
	}

	/**
	 * Default constructor.
	 */
	public Language() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		// Every scalar field defaults to an empty string, so getters on a default-built object
		// return "" rather than null.
		languageCode = "";
		mnemonic = "";
		description = "";
		isoCode = "";
		dateFormat = "";
		amountFormat = "";
		minMandLen = "";

		attributes = new ArrayList<String>();

		currNo = "";

		inputter = new ArrayList<String>();

		authoriser = "";
		coCode = "";
		deptCode = "";
		auditorCode = "";
		auditDateTime = "";
		recordStatus = "";

		dateTime = new ArrayList<String>();
	}

	//%region Getters & Setters

	/**
	 * Returns the languageCode.
	 * @return the language code
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Returns the mnemonic.
	 * @return mnemonic
	 */
	public String getMnemonic() {
		return mnemonic;
	}

	/**
	 * Returns the description.
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the isoCode.
	 * @return the ISO code
	 */
	public String getIsoCode() {
		return isoCode;
	}

	/**
	 * Returns the dateFormat.
	 * @return the date format
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**
	 * Returns the amountFormat.
	 * @return the amount format
	 */
	public String getAmountFormat() {
		return amountFormat;
	}

	/**
	 * Returns the minMandLen.
	 * @return the minimum mandatory length
	 */
	public String getMinMandLen() {
		return minMandLen;
	}

	/**
	 * Returns the attributes.
	 * @return the attributes
	 */
	public String[] getAttributes() {
		// Each call returns a new array, so the internal list cannot be changed through the
		// result.
		return attributes.toArray(new String[0]);
	}

	/**
	 * Returns the currNo.
	 * @return the record version
	 */
	public String getCurrNo() {
		return currNo;
	}

	/**
	 * Returns the inputter.
	 * @return the name of entered the transaction
	 */
	public String[] getInputter() {
		// Each call returns a copy, and an empty list gives a zero-length array rather than null.
		return inputter.toArray(new String[0]);
	}

	/**
	 * Returns the authoriser.
	 * @return the name of authorized the transaction
	 */
	public String getAuthoriser() {
		return authoriser;
	}

	/**
	 * Returns the coCode.
	 * @return the code of the company
	 */
	public String getCoCode() {
		return coCode;
	}

	/**
	 * Returns the deptCode.
	 * @return the code of the department
	 */
	public String getDeptCode() {
		return deptCode;
	}

	/**
	 * Returns the auditorCode.
	 * @return the audit code of the auditor
	 */
	public String getAuditorCode() {
		return auditorCode;
	}

	/**
	 * Returns the auditDateTime.
	 * @return the date and time
	 */
	public String getAuditDateTime() {
		return auditDateTime;
	}

	/**
	 * Returns the recordStatus.
	 * @return the status of the transaction
	 */
	public String getRecordStatus() {
		return recordStatus;
	}

	/**
	 * Returns the dateTime.
	 * @return the date and time
	 */
	public String[] getDateTime() {
		// Like the other list getters, this returns a fresh copy each time it is called.
		return dateTime.toArray(new String[0]);
	}

	/**
	 * Sets the languageCode.
	 * @param newLanguageCode the language code
	 */
	public void setLanguageCode(String newLanguageCode) {
		languageCode = newLanguageCode;
	}

	/**
	 * Sets the mnemonic.
	 * @param newMnemonic mnemonic
	 */
	public void setMnemonic(String newMnemonic) {
		mnemonic = newMnemonic;
	}

	/**
	 * Sets the description.
	 * @param newDescription the description
	 */
	public void setDescription(String newDescription) {
		description = newDescription;
	}

	/**
	 * Sets the isoCode.
	 * @param newIsoCode the ISO code
	 */
	public void setIsoCode(String newIsoCode) {
		isoCode = newIsoCode;
	}

	/**
	 * Sets the dateFormat.
	 * @param newDateFormat the date format
	 */
	public void setDateFormat(String newDateFormat) {
		dateFormat = newDateFormat;
	}

	/**
	 * Sets the amountFormat.
	 * @param newAmountFormat the amount format
	 */
	public void setAmountFormat(String newAmountFormat) {
		amountFormat = newAmountFormat;
	}

	/**
	 * Sets the minMandLen.
	 * @param newMinMandLen the minimum mandatory length
	 */
	public void setMinMandLen(String newMinMandLen) {
		minMandLen = newMinMandLen;
	}

	/**
	 * Sets the attributes.
	 * @param newAttributes the language attributes
	 */
	public void setAttributes(String[] newAttributes) {
		// Clearing first makes this a replacement. A null argument throws after the clear and
		// leaves the list empty.
		attributes.clear();

		Collections.addAll(attributes, newAttributes);
	}

	/**
	 * Sets the currNo.
	 * @param newCurrNo the record version
	 */
	public void setCurrNo(String newCurrNo) {
		currNo = newCurrNo;
	}

	/**
	 * Sets the inputter.
	 * @param newInputter the name of entered the transaction
	 */
	public void setInputter(String[] newInputter) {
		// The old inputters are removed before the new ones are added, so no values pile up across
		// calls.
		inputter.clear();

		Collections.addAll(inputter, newInputter);
	}

	/**
	 * Sets the authoriser.
	 * @param newAuthoriser the name of authorized the transaction
	 */
	public void setAuthoriser(String newAuthoriser) {
		authoriser = newAuthoriser;
	}

	/**
	 * Sets the coCode.
	 * @param newCoCode the code of the company
	 */
	public void setCoCode(String newCoCode) {
		coCode = newCoCode;
	}

	/**
	 * Sets the deptCode.
	 * @param newDeptCode the code of the department
	 */
	public void setDeptCode(String newDeptCode) {
		deptCode = newDeptCode;
	}

	/**
	 * Sets the auditorCode.
	 * @param newAuditorCode the audit code of the auditor
	 */
	public void setAuditorCode(String newAuditorCode) {
		auditorCode = newAuditorCode;
	}

	/**
	 * Sets the auditDateTime.
	 * @param newAuditDateTime the date and time
	 */
	public void setAuditDateTime(String newAuditDateTime) {
		auditDateTime = newAuditDateTime;
	}

	/**
	 * Sets the recordStatus.
	 * @param newRecordStatus the status of the transaction
	 */
	public void setRecordStatus(String newRecordStatus) {
		recordStatus = newRecordStatus;
	}

	/**
	 * Sets the dateTime.
	 * @param newDateTime the date and time
	 */
	public void setDateTime(String[] newDateTime) {
		// The old values are replaced, not merged. A null argument throws and leaves dateTime
		// empty.
		dateTime.clear();

		Collections.addAll(dateTime, newDateTime);
	}

	//%endregion
}
