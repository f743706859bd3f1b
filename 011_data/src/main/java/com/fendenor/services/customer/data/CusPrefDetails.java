/*
 * Holds three strings, defaultStmtFqu1 plus a print attribute name and its value, in a
 * serializable value object. init() sets each to empty, and the full constructor runs it before
 * assigning its arguments.
 */
package com.fendenor.services.customer.data;

public class CusPrefDetails implements java.io.Serializable {
	private static final long serialVersionUID = 208056837L;
	
	   private String defaultStmtFqu1; 
        /**
         * Name and value are separate fields; nothing here checks that a value has a matching
         * name.
         */
        private String printAttrName; 
        private String printAttrValue; 

	/**
	 * Public constructor. 
	 */
	public CusPrefDetails(String defaultStmtFqu1, String printAttrName, String printAttrValue) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.defaultStmtFqu1 = defaultStmtFqu1;
 this.printAttrName = printAttrName;
 this.printAttrValue = printAttrValue;
	}

	/**
	 * Default Constructor
	 */
	public CusPrefDetails() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		defaultStmtFqu1 = "";
 		printAttrName = "";
 		printAttrValue = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getDefaultStmtFqu1() {
		return defaultStmtFqu1;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getPrintAttrName() {
		return printAttrName;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getPrintAttrValue() {
		return printAttrValue;
	}

	/**
	 * @param newDefaultStmtFqu1
	 */
	public void setDefaultStmtFqu1(String newDefaultStmtFqu1) {
		this.defaultStmtFqu1 = newDefaultStmtFqu1;
	}

	/**
	 * @param newPrintAttrName
	 */
	public void setPrintAttrName(String newPrintAttrName) {
		this.printAttrName = newPrintAttrName;
	}

	/**
	 * @param newPrintAttrValue
	 */
	public void setPrintAttrValue(String newPrintAttrValue) {
		// Setting the value leaves printAttrName unchanged, so the two can be changed
		// independently.
		this.printAttrValue = newPrintAttrValue;
	}

}
