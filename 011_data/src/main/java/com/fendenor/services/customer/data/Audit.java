/*
 * Holds audit data as a serializable value object: company, status and code strings, a numeric
 * currNo, and two string lists, inputterList and dateTimeList. init() sets the strings to empty,
 * currNo to 0 and creates both lists; each constructor runs it first. The two lists are
 * independent, and nothing here ties their lengths or order together. Each list is replaced as a
 * whole from an array and returned as a new array.
 */
package com.fendenor.services.customer.data;

public class Audit implements java.io.Serializable {
	private static final long serialVersionUID = 1906863013L;
	
	      private String companyBook; 
        private String recordStatus; 
        /**
         * Boxed Integer, so unlike a primitive it can hold null if set that way; it defaults to 0.
         */
        private Integer currNo; 
        private java.util.List<String> inputterList; 
        private java.util.List<String> dateTimeList; 
        private String authoriser; 
        private String coCode; 
        private String deptCode; 
        private String auditorCode; 
        private String auditDateTime; 

	/**
	 * Public constructor. 
	 */
	public Audit(String companyBook, String recordStatus, Integer currNo, String[] inputterList, String[] dateTimeList, String authoriser, String coCode, String deptCode, String auditorCode, String auditDateTime) {
		super();
		init();
		/*
		 * Initialise all lists and members
		 */
		this.companyBook = companyBook;
 this.recordStatus = recordStatus;
 // A null argument is stored as null, overriding the 0 from init(); unboxing it later would throw
 // NullPointerException.
 this.currNo = currNo;
 // Each array is copied in order; a null array for either list throws NullPointerException and the
 // constructor fails.
 java.util.Collections.addAll(this.inputterList, inputterList);
 java.util.Collections.addAll(this.dateTimeList, dateTimeList);
 this.authoriser = authoriser;
 this.coCode = coCode;
 this.deptCode = deptCode;
 this.auditorCode = auditorCode;
 this.auditDateTime = auditDateTime;
	}

	/**
	 * Default Constructor
	 */
	public Audit() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		companyBook = "";
 		recordStatus = "";
 		// Autoboxes 0 into an Integer, so getCurrNo on a default instance returns 0, not null.
 		currNo = 0;
 		inputterList = new java.util.ArrayList<String>();
 		dateTimeList = new java.util.ArrayList<String>();
 		authoriser = "";
 		coCode = "";
 		deptCode = "";
 		auditorCode = "";
 		auditDateTime = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getCompanyBook() {
		return companyBook;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getRecordStatus() {
		return recordStatus;
	}

	/**
	 * @return <code>Integer</code>
	 */
	public Integer getCurrNo() {
		return currNo;
	}

	/**
	 * @return <code>String[]</code>
	 */
	public String[] getInputterList() {
		// Returns a fresh array; the list itself cannot be changed through it.
		return inputterList.toArray(new String[0]);
	}

	/**
	 * @return <code>String[]</code>
	 */
	public String[] getDateTimeList() {
		return dateTimeList.toArray(new String[0]);
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAuthoriser() {
		return authoriser;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCoCode() {
		return coCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getDeptCode() {
		return deptCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAuditorCode() {
		return auditorCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getAuditDateTime() {
		return auditDateTime;
	}

	/**
	 * @param newCompanyBook
	 */
	public void setCompanyBook(String newCompanyBook) {
		this.companyBook = newCompanyBook;
	}

	/**
	 * @param newRecordStatus
	 */
	public void setRecordStatus(String newRecordStatus) {
		this.recordStatus = newRecordStatus;
	}

	/**
	 * @param newCurrNo
	 */
	public void setCurrNo(Integer newCurrNo) {
		this.currNo = newCurrNo;
	}

	/**
	 * @param newInputterList
	 */
	public void setInputterList(String[] newInputterList) {
		// Clearing before adding replaces this list's contents while dateTimeList is untouched, so
		// setting only one list can leave the two with different lengths.
		this.inputterList.clear();
		java.util.Collections.addAll(this.inputterList, newInputterList);
	}

	/**
	 * @param newDateTimeList
	 */
	public void setDateTimeList(String[] newDateTimeList) {
		this.dateTimeList.clear();
		java.util.Collections.addAll(this.dateTimeList, newDateTimeList);
	}

	/**
	 * @param newAuthoriser
	 */
	public void setAuthoriser(String newAuthoriser) {
		this.authoriser = newAuthoriser;
	}

	/**
	 * @param newCoCode
	 */
	public void setCoCode(String newCoCode) {
		this.coCode = newCoCode;
	}

	/**
	 * @param newDeptCode
	 */
	public void setDeptCode(String newDeptCode) {
		this.deptCode = newDeptCode;
	}

	/**
	 * @param newAuditorCode
	 */
	public void setAuditorCode(String newAuditorCode) {
		this.auditorCode = newAuditorCode;
	}

	/**
	 * @param newAuditDateTime
	 */
	public void setAuditDateTime(String newAuditDateTime) {
		// Stored as a plain string with no format check.
		this.auditDateTime = newAuditDateTime;
	}

}
