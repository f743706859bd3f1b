package com.fendenor.services.customer.data;

/**
 * Holds a list of key parts. The getter returns a copy as an array.
 */
public class AddressKey implements java.io.Serializable {
	private static final long serialVersionUID = 446291296L;
	
	        private java.util.List<String> deAddressKey; 

	/**
	 * Public constructor. 
	 */
	public AddressKey(String[] deAddressKey) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		java.util.Collections.addAll(this.deAddressKey, deAddressKey);
	}

	/**
	 * Default Constructor
	 */
	public AddressKey() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		deAddressKey = new java.util.ArrayList<String>();

	}

	/**
	 * @return <code>String[]</code>
	 */
	public String[] getDeAddressKey() {
		return deAddressKey.toArray(new String[0]);
	}

	/**
	 * @param newDeAddressKey
	 */
	public void setDeAddressKey(String[] newDeAddressKey) {
		// Clearing before adding means the new array replaces the old key parts instead of
		// extending them.
		this.deAddressKey.clear();
		java.util.Collections.addAll(this.deAddressKey, newDeAddressKey);
	}

}
