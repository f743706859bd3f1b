/*
 * Holds a field name, field number and field option, all as strings, in a serializable value
 * object. init() sets all three to empty strings, and the full constructor runs it before
 * assigning its arguments.
 */
package com.fendenor.services.customer.data;

public class AddressProperty implements java.io.Serializable {
	private static final long serialVersionUID = -3701760464L;
	
	   private String fieldName; 
        /**
         * The number is kept as a string; nothing here parses it or checks that it is numeric.
         */
        private String fieldNumber; 
        private String fieldOption; 

	/**
	 * Public constructor. 
	 */
	public AddressProperty(String fieldName, String fieldNumber, String fieldOption) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.fieldName = fieldName;
 this.fieldNumber = fieldNumber;
 this.fieldOption = fieldOption;
	}

	/**
	 * Default Constructor
	 */
	public AddressProperty() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		fieldName = "";
 		fieldNumber = "";
 		fieldOption = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getFieldName() {
		return fieldName;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getFieldNumber() {
		return fieldNumber;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getFieldOption() {
		return fieldOption;
	}

	/**
	 * @param newFieldName
	 */
	public void setFieldName(String newFieldName) {
		this.fieldName = newFieldName;
	}

	/**
	 * @param newFieldNumber
	 */
	public void setFieldNumber(String newFieldNumber) {
		// Stored as given, so null or a non-numeric value is accepted.
		this.fieldNumber = newFieldNumber;
	}

	/**
	 * @param newFieldOption
	 */
	public void setFieldOption(String newFieldOption) {
		this.fieldOption = newFieldOption;
	}

}
