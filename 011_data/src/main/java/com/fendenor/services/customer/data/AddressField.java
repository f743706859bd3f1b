package com.fendenor.services.customer.data;

/**
 * Wraps a single string value. toString returns that value, so an instance can be used wherever
 * its text is expected.
 */
public class AddressField implements java.io.Serializable {
	private static final long serialVersionUID = -2118187611L;
	
	      private String anyAddressField; 

	/**
	 * Public constructor. 
	 */
	public AddressField(String anyAddressField) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.anyAddressField = anyAddressField;
	}

	/**
	 * Default Constructor
	 */
	public AddressField() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		anyAddressField = "";

	}

	/**
	 * String Accessor method.
	 * 
	 * @return aUnderlyingValue
	 */
	public String getAnyAddressField() {
		return anyAddressField;
	}

	/**
	 * @param newAnyAddressField
	 */
	public void setAnyAddressField(String newAnyAddressField) {
		this.anyAddressField = newAnyAddressField;
	}

	/**
	 * toString method.
	 * 
	 * @return theUnderlyingValue
	 */
	public String toString() {
		// A null value prints as an empty string instead of the text "null".
		return anyAddressField != null ? anyAddressField.toString() : "";
	}
}
