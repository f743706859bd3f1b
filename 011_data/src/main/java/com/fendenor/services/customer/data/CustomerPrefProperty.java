/*
 * Holds a field name, field number and field option as strings in a serializable value object,
 * with the same fields and behaviour as AddressProperty but as a separate type. init() empties all
 * three, and the full constructor runs it before assigning.
 */
package com.fendenor.services.customer.data;

public class CustomerPrefProperty implements java.io.Serializable {
	/**
	 * Same serialVersionUID as AddressProperty; the identifier is checked per class, so the shared
	 * value causes no clash.
	 */
	private static final long serialVersionUID = -3701760464L;
	
	   private String fieldName; 
        private String fieldNumber; 
        private String fieldOption; 

	/**
	 * Public constructor. 
	 */
	public CustomerPrefProperty(String fieldName, String fieldNumber, String fieldOption) {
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
	public CustomerPrefProperty() {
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
		// The number is kept as text, so any string, including null, is accepted.
		this.fieldNumber = newFieldNumber;
	}

	/**
	 * @param newFieldOption
	 */
	public void setFieldOption(String newFieldOption) {
		this.fieldOption = newFieldOption;
	}

}
