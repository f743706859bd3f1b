/*
 * Groups ten string values for a manual update: reserve and company ids, an update flag, a
 * transaction reference, the request source, code and description, an aaa reference and charge
 * amount, and an overdraft amount. init blanks every field before any constructor assignment, so
 * the no-argument form yields ten empty strings. The full constructor fills the fields by position
 * with whatever it is given, null included. Each setter changes one field without validation.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class UpdateManual implements Serializable {
	/**
	 * A negative value is legal for a serialization id, since only equality with the reading side
	 * matters; changing it stops older serialized objects from being read.
	 */
	private static final long serialVersionUID = -4109724015L;

	/**
	 * All ten arguments are String and are taken by position, so swapping two, say requestCode and
	 * requestDesc, still compiles and is stored silently.
	 */
	public UpdateManual(String reserveID, String companyID, String updateFlag, String transactionReference, 
			 							String requestSource, String requestCode, String requestDesc, String aaaReference, 
			 							String aaaChargeAmount, String overdraftAmount) {
		super();
		init();
		this.reserveID = reserveID;
		this.companyID = companyID;
		this.updateFlag = updateFlag;
		this.transactionReference = transactionReference;
		this.requestSource = requestSource;
		this.requestCode = requestCode;
		this.requestDesc = requestDesc;
		this.aaaReference = aaaReference;
		this.aaaChargeAmount = aaaChargeAmount;
		this.overdraftAmount = overdraftAmount;
	}

	public UpdateManual() {
		super();
		init();
	}

	/**
	 * Called from both constructors right after super(), so in the full constructor the
	 * assignments that follow always win.
	 */
	private void init () {
		reserveID = "";
		companyID = "";
		updateFlag = "";
		transactionReference = "";
		requestSource = "";
		requestCode = "";
		requestDesc = "";
		aaaReference = "";
		aaaChargeAmount = "";
		overdraftAmount = "";	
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

	// Attribute 'updateFlag'
	public String getUpdateFlag() {
   	return updateFlag;
  	}
	private String updateFlag;

	// Attribute 'transactionReference'
	public String getTransactionReference() {
   	return transactionReference;
  	}
	private String transactionReference;

	// Attribute 'requestSource'
	public String getRequestSource() {
   	return requestSource;
  	}
	private String requestSource;

	// Attribute 'requestCode'
	public String getRequestCode() {
   	return requestCode;
  	}
	private String requestCode;

	// Attribute 'requestDesc'
	public String getRequestDesc() {
   	return requestDesc;
  	}
	private String requestDesc;

	// Attribute 'aaaReference'
	public String getAaaReference() {
   	return aaaReference;
  	}
	private String aaaReference;

	// Attribute 'aaaChargeAmount'
	public String getAaaChargeAmount() {
   	return aaaChargeAmount;
  	}
	/**
	 * Both amount fields stay text, with no parsing and no format or range check done here.
	 */
	private String aaaChargeAmount;

	// Attribute 'overdraftAmount'
	public String getOverdraftAmount() {
   	return overdraftAmount;
  	}
	private String overdraftAmount;

	public void setReserveID (String newReserveID) {
		this.reserveID = newReserveID;
	}
	
	public void setCompanyID (String newCompanyID) {
		this.companyID = newCompanyID;
	}
	
	public void setUpdateFlag (String newUpdateFlag) {
		this.updateFlag = newUpdateFlag;
	}
	
	public void setTransactionReference (String newTransactionReference) {
		this.transactionReference = newTransactionReference;
	}
	
	public void setRequestSource (String newRequestSource) {
		this.requestSource = newRequestSource;
	}
	
	public void setRequestCode (String newRequestCode) {
		this.requestCode = newRequestCode;
	}
	
	public void setRequestDesc (String newRequestDesc) {
		this.requestDesc = newRequestDesc;
	}
	
	public void setAaaReference (String newAaaReference) {
		this.aaaReference = newAaaReference;
	}
	
	public void setAaaChargeAmount (String newAaaChargeAmount) {
		this.aaaChargeAmount = newAaaChargeAmount;
	}
	
	public void setOverdraftAmount (String newOverdraftAmount) {
		this.overdraftAmount = newOverdraftAmount;
	}
	
}
