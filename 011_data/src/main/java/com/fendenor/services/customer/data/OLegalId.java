package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean describing one identity document. Its dates are plain strings with no format
 * enforced.
 */
public class OLegalId implements Serializable{
/**
 * Fixed version id. Changing it breaks deserialization of instances written under the old value.
 */
private static final long serialVersionUID = 287417685L;

/**
 * @param legalId legalId
 * @param docName docName
 * @param issuingAuthority issuingAuthority
 * @param issueDate issueDate
 * @param expiryDate expiryDate
 * @param holderName holderName
 */
public OLegalId(String legalId, String docName, String issuingAuthority, String issueDate, String expiryDate, String holderName) {
	// All six fields are replaced right after init, so init only matters for the no-argument
	// constructor. Null arguments stay null.
	init();
	this.legalId = legalId;
	this.docName = docName;
	this.issuingAuthority = issuingAuthority;
	this.issueDate = issueDate;
	this.expiryDate = expiryDate;
	this.holderName = holderName;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public OLegalId() {
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
  */
 private void init() {
	// Any new field must be added here as well, or the no-argument constructor will leave it null.
	legalId = "";
	docName = "";
	issuingAuthority = "";
	issueDate = "";
	expiryDate = "";
	holderName = "";
	}

private String legalId;
private String docName;
private String issuingAuthority;
private String issueDate;
private String expiryDate;
private String holderName;

/**
 * Gets the legalId.
 *
 * @return the legalId legalId
 */
public String getLegalId() {
return legalId;
}

/**
 * Gets the docName.
 *
 * @return the docName docName
 */
public String getDocName() {
return docName;
}

/**
 * Gets the issuingAuthority.
 *
 * @return the issuingAuthority issuingAuthority
 */
public String getIssuingAuthority() {
return issuingAuthority;
}

/**
 * Gets the issueDate.
 *
 * @return the issueDate issueDate
 */
public String getIssueDate() {
return issueDate;
}

/**
 * Gets the expiryDate.
 *
 * @return the expiryDate expiryDate
 */
public String getExpiryDate() {
return expiryDate;
}

/**
 * Gets the holderName.
 *
 * @return the holderName holderName
 */
public String getHolderName() {
return holderName;
}


/**
 * Sets the legal Id.
 *
 * @param newLegalId  legal Id
 */
public void setLegalId(String newLegalId) {
this.legalId = newLegalId;
}

/**
 * Sets the doc Name.
 *
 * @param newDocName  doc Name
 */
public void setDocName(String newDocName) {
this.docName = newDocName;
}

/**
 * Sets the issuing Authority.
 *
 * @param newIssuingAuthority  issuing Authority
 */
public void setIssuingAuthority(String newIssuingAuthority) {
this.issuingAuthority = newIssuingAuthority;
}

/**
 * Sets the issue Date.
 *
 * @param newIssueDate  issue Date
 */
public void setIssueDate(String newIssueDate) {
// The value is stored unchecked. Nothing here compares it with the expiry date or parses it.
this.issueDate = newIssueDate;
}

/**
 * Sets the expiry Date.
 *
 * @param newExpiryDate  expiry Date
 */
public void setExpiryDate(String newExpiryDate) {
this.expiryDate = newExpiryDate;
}

/**
 * Sets the holder Name.
 *
 * @param newHolderName  holder Name
 */
public void setHolderName(String newHolderName) {
this.holderName = newHolderName;
}

}
