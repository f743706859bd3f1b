/*
 * Holds the details of one debit-side party in ten string fields that match the credit-side class
 * field for field, each with a getter and setter. Construction always goes through init, so the
 * no-argument form yields empty strings everywhere. The ten-argument form then replaces every
 * default with the caller's values, null included. No method validates, trims or relates one field
 * to another.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

public class PartyDebit implements Serializable {

	/**
	 * Serialization version identifier for this class; it must stay unchanged for earlier
	 * serialized debit-party objects to deserialize.
	 */
	private static final long serialVersionUID = 1052271157L;	

    private String debitPartyRole;
    private String debitPartyRoleIndicator;
    private String debitPartyInformationTag;
    private String debitPartyNationalId;
    private String debitPartyIdentifierCode;
    private String debitPartyAccountLine;
    /**
     * Free-text content is split across exactly four fixed fields, so text longer than four lines
     * has no place here.
     */
    private String debitPartyFreeLine1;
    private String debitPartyFreeLine2;
    private String debitPartyFreeLine3;
    private String debitPartyFreeLine4;

	/**
	 * Parameters follow field order exactly and are all String, so a misordered call still
	 * compiles; every value set here overrides the empty defaults assigned by init just before.
	 */
	public PartyDebit(String newDebitPartyRole, String newDebitPartyRoleIndicator, String newDebitPartyInformationTag, String newDebitPartyNationalId, String newDebitPartyIdentifierCode, String newDebitPartyAccountLine, String newDebitPartyFreeLine1, String newDebitPartyFreeLine2, String newDebitPartyFreeLine3, String newDebitPartyFreeLine4) {
		super();

		init();

		debitPartyRole = newDebitPartyRole;
		debitPartyRoleIndicator = newDebitPartyRoleIndicator;
		debitPartyInformationTag = newDebitPartyInformationTag;
		debitPartyNationalId = newDebitPartyNationalId;
		debitPartyIdentifierCode = newDebitPartyIdentifierCode;
		debitPartyAccountLine = newDebitPartyAccountLine;
		debitPartyFreeLine1 = newDebitPartyFreeLine1;
		debitPartyFreeLine2 = newDebitPartyFreeLine2;
		debitPartyFreeLine3 = newDebitPartyFreeLine3;
		debitPartyFreeLine4 = newDebitPartyFreeLine4;
	}

	public PartyDebit() {
		super();

		init();

	}

	/**
	 * Runs at the start of both constructors so no field is left null by the no-argument path;
	 * keep it in step with the field list when fields change.
	 */
	private void init() {
		debitPartyRole = "";
		debitPartyRoleIndicator = "";
		debitPartyInformationTag = "";
		debitPartyNationalId = "";
		debitPartyIdentifierCode = "";
		debitPartyAccountLine = "";
		debitPartyFreeLine1 = "";
		debitPartyFreeLine2 = "";
		debitPartyFreeLine3 = "";
		debitPartyFreeLine4 = "";
	}

	public String getDebitPartyRole() {
		return debitPartyRole;
	}

	public String getDebitPartyRoleIndicator() {
		return debitPartyRoleIndicator;
	}

	public String getDebitPartyInformationTag() {
		return debitPartyInformationTag;
	}

	public String getDebitPartyNationalId() {
		return debitPartyNationalId;
	}

	public String getDebitPartyIdentifierCode() {
		return debitPartyIdentifierCode;
	}

	public String getDebitPartyAccountLine() {
		return debitPartyAccountLine;
	}

	public String getDebitPartyFreeLine1() {
		return debitPartyFreeLine1;
	}

	public String getDebitPartyFreeLine2() {
		return debitPartyFreeLine2;
	}

	public String getDebitPartyFreeLine3() {
		return debitPartyFreeLine3;
	}

	public String getDebitPartyFreeLine4() {
		return debitPartyFreeLine4;
	}

	/**
	 * Setters assign the reference directly, so null or empty input is kept as given and read back
	 * unchanged by the matching getter.
	 */
	public void setDebitPartyRole(String newDebitPartyRole) {
		debitPartyRole = newDebitPartyRole;
	}

	public void setDebitPartyRoleIndicator(String newDebitPartyRoleIndicator) {
		debitPartyRoleIndicator = newDebitPartyRoleIndicator;
	}

	public void setDebitPartyInformationTag(String newDebitPartyInformationTag) {
		debitPartyInformationTag = newDebitPartyInformationTag;
	}

	public void setDebitPartyNationalId(String newDebitPartyNationalId) {
		debitPartyNationalId = newDebitPartyNationalId;
	}

	public void setDebitPartyIdentifierCode(String newDebitPartyIdentifierCode) {
		debitPartyIdentifierCode = newDebitPartyIdentifierCode;
	}

	public void setDebitPartyAccountLine(String newDebitPartyAccountLine) {
		debitPartyAccountLine = newDebitPartyAccountLine;
	}

	public void setDebitPartyFreeLine1(String newDebitPartyFreeLine1) {
		debitPartyFreeLine1 = newDebitPartyFreeLine1;
	}

	public void setDebitPartyFreeLine2(String newDebitPartyFreeLine2) {
		debitPartyFreeLine2 = newDebitPartyFreeLine2;
	}

	public void setDebitPartyFreeLine3(String newDebitPartyFreeLine3) {
		debitPartyFreeLine3 = newDebitPartyFreeLine3;
	}

	public void setDebitPartyFreeLine4(String newDebitPartyFreeLine4) {
		debitPartyFreeLine4 = newDebitPartyFreeLine4;
	}

}
