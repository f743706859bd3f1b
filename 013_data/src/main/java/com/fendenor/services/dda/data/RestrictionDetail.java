/*
 * Holds an account status, debit and credit restriction type/description pairs, and two open-ended
 * lists of other restriction types and descriptions, as a serializable bean. The lists are
 * ArrayLists inside but cross the API as arrays: the constructor and setters copy array elements
 * in, and the getters copy them out, so callers never hold the internal lists. The type and
 * description lists are independent, and nothing keeps their lengths or positions aligned.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RestrictionDetail implements Serializable {

	private static final long serialVersionUID = 4148565369L;
	
	private String accountStatus = "";
	private String debitRestrictType = "";
	private String debitRestrictDesc = "";
	private String creditRestrictType = "";
	private String creditRestrictDesc = "";

	/**
	 * ArrayList is serializable, so these fields serialize with the object; elements keep their
	 * insertion order and duplicates are kept.
	 */
	private List<String> otherRestrictionType = new ArrayList<String>();
	private List<String> otherRestrictionDesc = new ArrayList<String>();

	public RestrictionDetail(
		String accountStatus,
		String debitRestrictType,
		String debitRestrictDesc,
		String creditRestrictType,
		String creditRestrictDesc,
		String[] otherRestrictionType,
		String[] otherRestrictionDesc
		) {

		this.init();

		this.accountStatus = accountStatus;
		this.debitRestrictType = debitRestrictType;
		this.debitRestrictDesc = debitRestrictDesc;
		this.creditRestrictType = creditRestrictType;
		this.creditRestrictDesc = creditRestrictDesc;
		// Collections.addAll iterates over the array, so a null array throws NullPointerException
		// here, while null elements are simply added.
		Collections.addAll(this.otherRestrictionType, otherRestrictionType);
		Collections.addAll(this.otherRestrictionDesc, otherRestrictionDesc);
	}

	public RestrictionDetail() {
		
		this.init();
	}

	private void init() {

		this.accountStatus = "";
		this.debitRestrictType = "";
		this.debitRestrictDesc = "";
		this.creditRestrictType = "";
		this.creditRestrictDesc = "";
		this.otherRestrictionType = new ArrayList<String>();
		this.otherRestrictionDesc = new ArrayList<String>();
	}

	public String getAccountStatus() {
		return this.accountStatus;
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

	public String[] getOtherRestrictionType() {
		// Builds a new array on each call; for example, after setting {"A","B"}, writing into the
		// returned array leaves the stored list unchanged.
		return this.otherRestrictionType.toArray(new String[0]);
	}

	public String[] getOtherRestrictionDesc() {
		return this.otherRestrictionDesc.toArray(new String[0]);
	}

	public void setAccountStatus(String newAccountStatus) {
		this.accountStatus = newAccountStatus;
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

	public void setOtherRestrictionType(String[] newOtherRestrictionType) {
		// Clearing first makes this a full replacement rather than an append; with a null array
		// the list is already empty when addAll throws.
		this.otherRestrictionType.clear();
		Collections.addAll(this.otherRestrictionType, newOtherRestrictionType);
	}

	public void setOtherRestrictionDesc(String[] newOtherRestrictionDesc) {
		this.otherRestrictionDesc.clear();
		Collections.addAll(this.otherRestrictionDesc, newOtherRestrictionDesc);
	}

}
