/*
 * Holds the details of one credit-side party as ten plain strings, with a no-argument constructor,
 * a full constructor, and a getter and setter for each field. Both constructors run init first, so
 * an object built without arguments starts with every field as an empty string rather than null.
 * The full constructor then overwrites all ten fields in declaration order, so a null argument is
 * stored as null. Setters behave the same way and do no checking or trimming.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class PartyCredit implements Serializable {

	/**
	 * Fixed version identifier for Java serialization; changing it makes instances serialized
	 * earlier fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -8024676145L;	

    private String creditPartyRole;
    private String creditPartyRoleIndicator;
    private String creditPartyInformationTag;
    private String creditPartyNationalId;
    private String creditPartyIdentifierCode;
    private String creditPartyAccountLine;
    /**
     * The four numbered free-text lines are separate fields rather than a list, so each has its
     * own accessor pair and there is no count or bound to keep in step.
     */
    private String creditPartyFreeLine1;
    private String creditPartyFreeLine2;
    private String creditPartyFreeLine3;
    private String creditPartyFreeLine4;

	/**
	 * Arguments map to fields by position, and all ten are String, so swapping two of them still
	 * compiles; init runs before the assignments, so every empty default it sets is replaced here.
	 */
	public PartyCredit(String newCreditPartyRole, String newCreditPartyRoleIndicator, String newCreditPartyInformationTag, String newCreditPartyNationalId, String newCreditPartyIdentifierCode, String newCreditPartyAccountLine, String newCreditPartyFreeLine1, String newCreditPartyFreeLine2, String newCreditPartyFreeLine3, String newCreditPartyFreeLine4) {
		super();

		init();

		creditPartyRole = newCreditPartyRole;
		creditPartyRoleIndicator = newCreditPartyRoleIndicator;
		creditPartyInformationTag = newCreditPartyInformationTag;
		creditPartyNationalId = newCreditPartyNationalId;
		creditPartyIdentifierCode = newCreditPartyIdentifierCode;
		creditPartyAccountLine = newCreditPartyAccountLine;
		creditPartyFreeLine1 = newCreditPartyFreeLine1;
		creditPartyFreeLine2 = newCreditPartyFreeLine2;
		creditPartyFreeLine3 = newCreditPartyFreeLine3;
		creditPartyFreeLine4 = newCreditPartyFreeLine4;
	}

	public PartyCredit() {
		super();

		init();

	}

	/**
	 * Shared by both constructors to give every field a non-null starting value; a field added
	 * later must also be defaulted here, or the no-argument constructor leaves it null.
	 */
	private void init() {
		creditPartyRole = "";
		creditPartyRoleIndicator = "";
		creditPartyInformationTag = "";
		creditPartyNationalId = "";
		creditPartyIdentifierCode = "";
		creditPartyAccountLine = "";
		creditPartyFreeLine1 = "";
		creditPartyFreeLine2 = "";
		creditPartyFreeLine3 = "";
		creditPartyFreeLine4 = "";
	}

	public String getCreditPartyRole() {
		return creditPartyRole;
	}

	public String getCreditPartyRoleIndicator() {
		return creditPartyRoleIndicator;
	}

	public String getCreditPartyInformationTag() {
		return creditPartyInformationTag;
	}

	public String getCreditPartyNationalId() {
		return creditPartyNationalId;
	}

	public String getCreditPartyIdentifierCode() {
		return creditPartyIdentifierCode;
	}

	public String getCreditPartyAccountLine() {
		return creditPartyAccountLine;
	}

	public String getCreditPartyFreeLine1() {
		return creditPartyFreeLine1;
	}

	public String getCreditPartyFreeLine2() {
		return creditPartyFreeLine2;
	}

	public String getCreditPartyFreeLine3() {
		return creditPartyFreeLine3;
	}

	public String getCreditPartyFreeLine4() {
		return creditPartyFreeLine4;
	}

	/**
	 * Each setter stores the given reference as is, including null, and no setter checks one field
	 * against another, such as the role against its indicator.
	 */
	public void setCreditPartyRole(String newCreditPartyRole) {
		creditPartyRole = newCreditPartyRole;
	}

	public void setCreditPartyRoleIndicator(String newCreditPartyRoleIndicator) {
		creditPartyRoleIndicator = newCreditPartyRoleIndicator;
	}

	public void setCreditPartyInformationTag(String newCreditPartyInformationTag) {
		creditPartyInformationTag = newCreditPartyInformationTag;
	}

	public void setCreditPartyNationalId(String newCreditPartyNationalId) {
		creditPartyNationalId = newCreditPartyNationalId;
	}

	public void setCreditPartyIdentifierCode(String newCreditPartyIdentifierCode) {
		creditPartyIdentifierCode = newCreditPartyIdentifierCode;
	}

	public void setCreditPartyAccountLine(String newCreditPartyAccountLine) {
		creditPartyAccountLine = newCreditPartyAccountLine;
	}

	public void setCreditPartyFreeLine1(String newCreditPartyFreeLine1) {
		creditPartyFreeLine1 = newCreditPartyFreeLine1;
	}

	public void setCreditPartyFreeLine2(String newCreditPartyFreeLine2) {
		creditPartyFreeLine2 = newCreditPartyFreeLine2;
	}

	public void setCreditPartyFreeLine3(String newCreditPartyFreeLine3) {
		creditPartyFreeLine3 = newCreditPartyFreeLine3;
	}

	public void setCreditPartyFreeLine4(String newCreditPartyFreeLine4) {
		creditPartyFreeLine4 = newCreditPartyFreeLine4;
	}

}
