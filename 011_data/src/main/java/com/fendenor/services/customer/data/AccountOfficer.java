/*
 * Holds one officer string plus a list of further officer strings as a serializable value object.
 * Both constructors run init() first, so the string starts empty and the list exists before
 * anything is copied into it. List data enters and leaves only as arrays, copied element by
 * element.
 */
package com.fendenor.services.customer.data;

public class AccountOfficer implements java.io.Serializable {
	private static final long serialVersionUID = -473615244L;
	
	   private String accountOfficer; 
        private java.util.List<String> otherOfficerList; 

	/**
	 * Public constructor. 
	 */
	public AccountOfficer(String accountOfficer, String[] otherOfficerList) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.accountOfficer = accountOfficer;
 // Copies each array element in order, keeping duplicates; a null array throws
 // NullPointerException.
 java.util.Collections.addAll(this.otherOfficerList, otherOfficerList);
	}

	/**
	 * Default Constructor
	 */
	public AccountOfficer() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		accountOfficer = "";
 		otherOfficerList = new java.util.ArrayList<String>();

	}

	/**
	 * @return <code>String</code>
	 */
	public String getAccountOfficer() {
		return accountOfficer;
	}

	/**
	 * @return <code>String[]</code>
	 */
	public String[] getOtherOfficerList() {
		return otherOfficerList.toArray(new String[0]);
	}

	/**
	 * @param newAccountOfficer
	 */
	public void setAccountOfficer(String newAccountOfficer) {
		this.accountOfficer = newAccountOfficer;
	}

	/**
	 * @param newOtherOfficerList
	 */
	public void setOtherOfficerList(String[] newOtherOfficerList) {
		// Clearing before adding makes this a replacement, not an append, and the same list
		// instance is kept.
		this.otherOfficerList.clear();
		java.util.Collections.addAll(this.otherOfficerList, newOtherOfficerList);
	}

}
