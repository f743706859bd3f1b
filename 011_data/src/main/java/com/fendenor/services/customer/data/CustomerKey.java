package com.fendenor.services.customer.data;

/**
 * Wraps a single id string. toString returns the id, so the key prints as its id.
 */
public class CustomerKey implements java.io.Serializable {
	private static final long serialVersionUID = -1808115378L;
	
	      private String id; 

	/**
	 * Public constructor. 
	 */
	public CustomerKey(String id) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.id = id;
	}

	/**
	 * Default Constructor
	 */
	public CustomerKey() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		id = "";

	}

	/**
	 * String Accessor method.
	 * 
	 * @return aUnderlyingValue
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param newId
	 */
	public void setId(String newId) {
		this.id = newId;
	}

	/**
	 * toString method.
	 * 
	 * @return theUnderlyingValue
	 */
	public String toString() {
		// A null id prints as an empty string instead of the text "null".
		return id != null ? id.toString() : "";
	}
}
