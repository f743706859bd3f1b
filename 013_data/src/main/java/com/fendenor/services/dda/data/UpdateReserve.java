/*
 * Carries a reserve id, a company id and a transaction reference as strings. init empties all
 * three first, so the no-argument constructor gives "" for each. The three-argument constructor
 * and the setters store values exactly as passed, including null.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class UpdateReserve implements Serializable {
	/**
	 * A fixed serialization id; altering it makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1278589909L;

	public UpdateReserve(String reserveID, String companyID, String transactionReference) {
		super();
		init();
		this.reserveID = reserveID;
		this.companyID = companyID;
		this.transactionReference = transactionReference;
	}

	public UpdateReserve() {
		super();
		init();
	}

	private void init () {
		reserveID = "";
		companyID = "";
		transactionReference = "";	
	}

	// Attribute 'reserveID'
	public String getReserveID() {
   	return reserveID;
  	}
	private String reserveID;

	// Attribute 'companyID'
	public String getCompanyID() {
   	return companyID;
  	}
	private String companyID;

	// Attribute 'transactionReference'
	public String getTransactionReference() {
   	return transactionReference;
  	}
	private String transactionReference;

	public void setReserveID (String newReserveID) {
		this.reserveID = newReserveID;
	}
	
	public void setCompanyID (String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setTransactionReference (String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}
	
}
