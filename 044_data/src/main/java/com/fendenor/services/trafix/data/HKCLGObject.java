package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * 
 * This is HKCLGObject Message
 * 
 */
public class HKCLGObject implements Serializable {

	// Variables
	private String companyID;
	/**
	 * Every field is a String, including dates, amounts and indicators, so no format or range is
	 * checked here; callers parse and validate.
	 */
	private String ftNumber;
	private String fileReference;
	private String fileSenderReference;
	/**
	 * Stored exactly as given; no date format is enforced, and a default instance holds an empty
	 * string here.
	 */
	private String clearingProcessingDate;
	private String currencyCode;
	private String cdReferenceNumber;
	private String cdDraweeMemberClearingCode;
	private String cdDraweeMemberBranchCode;
	private String cdDrawerAccountNumber;
	private String cdTransactionCode;
	/**
	 * Held as text, not a number, so leading zeros, signs or decimal layout pass through unchanged
	 * and nothing here can overflow or round.
	 */
	private String cdTransactionAmount;
	private String cdUniqueIdentifier;
	private String cdCollectingMemberClearingCode;
	private String cdCollectingMemberBranchCode;
	private String cdHighValueIndicator;
	private String cdSpecialHandlingIndicator;
	private String cdNCBatchIndicator;
	private String cdSplitTicketIndicator;

	/**
	 * The Serial Version UID
	 */
	private static final long serialVersionUID = 1317368820L;


	/**
	 * Create an HKCLGObject using the expected parameters
	 * @param companyID
	 * @param ftNumber
	 * @param fileReference
	 * @param fileSenderReference
	 * @param clearingProcessingDate
	 * @param currencyCode
	 * @param cdReferenceNumber
	 * @param cdDraweeMemberClearingCode
	 * @param cdDraweeMemberBranchCode
	 * @param cdDrawerAccountNumber
	 * @param cdTransactionCode
	 * @param cdTransactionAmount
	 * @param cdUniqueIdentifier
	 * @param cdCollectingMemberClearingCode
	 * @param cdCollectingMemberBranchCode
	 * @param cdHighValueIndicator
	 * @param cdSpecialHandlingIndicator
	 * @param cdNCBatchIndicator
	 * @param cdSplitTicketIndicator
	 */
	public HKCLGObject(String companyID, String ftNumber, String fileReference, String fileSenderReference, String clearingProcessingDate, String currencyCode, String cdReferenceNumber, String cdDraweeMemberClearingCode, String cdDraweeMemberBranchCode, String cdDrawerAccountNumber, String cdTransactionCode, String cdTransactionAmount, String cdUniqueIdentifier, String cdCollectingMemberClearingCode, String cdCollectingMemberBranchCode, String cdHighValueIndicator, String cdSpecialHandlingIndicator, String cdNCBatchIndicator, String cdSplitTicketIndicator) {
		// Runs init first so any field the assignments below leave unset still starts as an empty
		// string rather than null.
		this.init();
		// Arguments are stored as given, so passing null here replaces the empty-string default
		// with null.
		this.companyID = companyID;
		this.ftNumber = ftNumber;
		this.fileReference = fileReference;
		this.fileSenderReference = fileSenderReference;
		this.clearingProcessingDate = clearingProcessingDate;
		this.currencyCode = currencyCode;
		this.cdReferenceNumber = cdReferenceNumber;
		this.cdDraweeMemberClearingCode = cdDraweeMemberClearingCode;
		this.cdDraweeMemberBranchCode = cdDraweeMemberBranchCode;
		this.cdDrawerAccountNumber = cdDrawerAccountNumber;
		this.cdTransactionCode = cdTransactionCode;
		this.cdTransactionAmount = cdTransactionAmount;
		this.cdUniqueIdentifier = cdUniqueIdentifier;
		this.cdCollectingMemberClearingCode = cdCollectingMemberClearingCode;
		this.cdCollectingMemberBranchCode = cdCollectingMemberBranchCode;
		this.cdHighValueIndicator = cdHighValueIndicator;
		this.cdSpecialHandlingIndicator = cdSpecialHandlingIndicator;
		this.cdNCBatchIndicator = cdNCBatchIndicator;
		// The parameter order must match the field list exactly; all parameters are Strings, so
		// swapping two compiles silently and misplaces data.
		this.cdSplitTicketIndicator = cdSplitTicketIndicator;

	}

	/**
	 * Create a default HKCLGObject
	 */
	public HKCLGObject() {
		// A default instance starts with every field as an empty string, never null, so getters
		// are safe to call on it before any setter.
		init();
	}

	/**
	 * Initialize the HKCLGObject
	 */
	private void init() {
		// Resetting to empty strings keeps a default instance free of nulls; add any new field
		// here as well or it starts as null.
		this.companyID = "";
		this.ftNumber = "";
		this.fileReference = "";
		this.fileSenderReference = "";
		this.clearingProcessingDate = "";
		this.currencyCode = "";
		this.cdReferenceNumber = "";
		this.cdDraweeMemberClearingCode = "";
		this.cdDraweeMemberBranchCode = "";
		this.cdDrawerAccountNumber = "";
		this.cdTransactionCode = "";
		this.cdTransactionAmount = "";
		this.cdUniqueIdentifier = "";
		this.cdCollectingMemberClearingCode = "";
		this.cdCollectingMemberBranchCode = "";
		this.cdHighValueIndicator = "";
		this.cdSpecialHandlingIndicator = "";
		this.cdNCBatchIndicator = "";
		this.cdSplitTicketIndicator = "";
	}

	/**
	 * Getter for CompanyID
	 * @return CompanyID
	 */
	public String getCompanyID() {
		return this.companyID;
	}
	/**
	 * Getter for FTNumber
	 * @return FTNumber
	 */
	public String getFtNumber() {
		return this.ftNumber;
	}
	/**
	 * Getter for FileReference
	 * @return FileReference
	 */
	public String getFileReference() {
		return this.fileReference;
	}
	/**
	 * Getter for FileSenderReference
	 * @return FileSenderReference
	 */
	public String getFileSenderReference() {
		return this.fileSenderReference;
	}
	/**
	 * Getter for ClearingProcessingDate
	 * @return ClearingProcessingDate
	 */
	public String getClearingProcessingDate() {
		return this.clearingProcessingDate;
	}
	/**
	 * Getter for CurrencyCode
	 * @return CurrencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}
	/**
	 * Getter for CDReferenceNumber
	 * @return CDReferenceNumber
	 */
	public String getCdReferenceNumber() {
		return this.cdReferenceNumber;
	}
	/**
	 * Getter for CDDraweeMemberClearingCode
	 * @return CDDraweeMemberClearingCode
	 */
	public String getCdDraweeMemberClearingCode() {
		return this.cdDraweeMemberClearingCode;
	}
	/**
	 * Getter for CDDraweeMemberBranchCode
	 * @return CDDraweeMemberBranchCode
	 */
	public String getCdDraweeMemberBranchCode() {
		return this.cdDraweeMemberBranchCode;
	}
	/**
	 * Getter for CDDrawerAccountNumber
	 * @return CDDrawerAccountNumber
	 */
	public String getCdDrawerAccountNumber() {
		return this.cdDrawerAccountNumber;
	}
	/**
	 * Getter for CDTransactionCode
	 * @return CDTransactionCode
	 */
	public String getCdTransactionCode() {
		return this.cdTransactionCode;
	}
	/**
	 * Getter for CDTransactionAmount
	 * @return CDTransactionAmount
	 */
	public String getCdTransactionAmount() {
		return this.cdTransactionAmount;
	}
	/**
	 * Getter for CDUniqueIdentifier
	 * @return CDUniqueIdentifier
	 */
	public String getCdUniqueIdentifier() {
		return this.cdUniqueIdentifier;
	}
	/**
	 * Getter for CDCollectingMemberClearingCode
	 * @return CDCollectingMemberClearingCode
	 */
	public String getCdCollectingMemberClearingCode() {
		return this.cdCollectingMemberClearingCode;
	}
	/**
	 * Getter for CDCollectingMemberBranchCode
	 * @return CDCollectingMemberBranchCode
	 */
	public String getCdCollectingMemberBranchCode() {
		return this.cdCollectingMemberBranchCode;
	}
	/**
	 * Getter for CDHighValueIndicator
	 * @return CDHighValueIndicator
	 */
	public String getCdHighValueIndicator() {
		return this.cdHighValueIndicator;
	}
	/**
	 * Getter for CDSpecialHandlingIndicator
	 * @return CDSpecialHandlingIndicator
	 */
	public String getCdSpecialHandlingIndicator() {
		return this.cdSpecialHandlingIndicator;
	}
	/**
	 * Getter for CDNCBatchIndicator
	 * @return CDNCBatchIndicator
	 */
	public String getCdNCBatchIndicator() {
		return this.cdNCBatchIndicator;
	}
	/**
	 * Getter for CDSplitTicketIndicator
	 * @return CDSplitTicketIndicator
	 */
	public String getCdSplitTicketIndicator() {
		return this.cdSplitTicketIndicator;
	}

	/**
	 * Setter for CompanyID
	 * @param newCompanyID
	 */
	public void setCompanyID(String newCompanyID) {
		// No null or format check; a null passed here is stored and later returned by the getter.
		companyID = newCompanyID;
	}
	/**
	 * Setter for FTNumber
	 * @param newFTNumber
	 */
	public void setFtNumber(String newFTNumber) {
		ftNumber = newFTNumber;
	}
	/**
	 * Setter for FileReference
	 * @param newFileReference
	 */
	public void setFileReference(String newFileReference) {
		fileReference = newFileReference;
	}
	/**
	 * Setter for FileSenderReference
	 * @param newFileSenderReference
	 */
	public void setFileSenderReference(String newFileSenderReference) {
		fileSenderReference = newFileSenderReference;
	}
	/**
	 * Setter for ClearingProcessingDate
	 * @param newClearingProcessingDate
	 */
	public void setClearingProcessingDate(String newClearingProcessingDate) {
		clearingProcessingDate = newClearingProcessingDate;
	}
	/**
	 * Setter for CurrencyCode
	 * @param newCurrencyCode
	 */
	public void setCurrencyCode(String newCurrencyCode) {
		currencyCode = newCurrencyCode;
	}
	/**
	 * Setter for CDReferenceNumber
	 * @param newCDReferenceNumber
	 */
	public void setCdReferenceNumber(String newCDReferenceNumber) {
		cdReferenceNumber = newCDReferenceNumber;
	}
	/**
	 * Setter for CDDraweeMemberClearingCode
	 * @param newCDDraweeMemberClearingCode
	 */
	public void setCdDraweeMemberClearingCode(String newCDDraweeMemberClearingCode) {
		cdDraweeMemberClearingCode = newCDDraweeMemberClearingCode;
	}
	/**
	 * Setter for CDDraweeMemberBranchCode
	 * @param newCDDraweeMemberBranchCode
	 */
	public void setCdDraweeMemberBranchCode(String newCDDraweeMemberBranchCode) {
		cdDraweeMemberBranchCode = newCDDraweeMemberBranchCode;
	}
	/**
	 * Setter for CDDrawerAccountNumber
	 * @param newCDDrawerAccountNumber
	 */
	public void setCdDrawerAccountNumber(String newCDDrawerAccountNumber) {
		cdDrawerAccountNumber = newCDDrawerAccountNumber;
	}
	/**
	 * Setter for CDTransactionCode
	 * @param newCDTransactionCode
	 */
	public void setCdTransactionCode(String newCDTransactionCode) {
		cdTransactionCode = newCDTransactionCode;
	}
	/**
	 * Setter for CDTransactionAmount
	 * @param newCDTransactionAmount
	 */
	public void setCdTransactionAmount(String newCDTransactionAmount) {
		cdTransactionAmount = newCDTransactionAmount;
	}
	/**
	 * Setter for CDUniqueIdentifier
	 * @param newCDUniqueIdentifier
	 */
	public void setCdUniqueIdentifier(String newCDUniqueIdentifier) {
		cdUniqueIdentifier = newCDUniqueIdentifier;
	}
	/**
	 * Setter for CDCollectingMemberClearingCode
	 * @param newCDCollectingMemberClearingCode
	 */
	public void setCdCollectingMemberClearingCode(String newCDCollectingMemberClearingCode) {
		cdCollectingMemberClearingCode = newCDCollectingMemberClearingCode;
	}
	/**
	 * Setter for CDCollectingMemberBranchCode
	 * @param newCDCollectingMemberBranchCode
	 */
	public void setCdCollectingMemberBranchCode(String newCDCollectingMemberBranchCode) {
		cdCollectingMemberBranchCode = newCDCollectingMemberBranchCode;
	}
	/**
	 * Setter for CDHighValueIndicator
	 * @param newCDHighValueIndicator
	 */
	public void setCdHighValueIndicator(String newCDHighValueIndicator) {
		cdHighValueIndicator = newCDHighValueIndicator;
	}
	/**
	 * Setter for CDSpecialHandlingIndicator
	 * @param newCDSpecialHandlingIndicator
	 */
	public void setCdSpecialHandlingIndicator(String newCDSpecialHandlingIndicator) {
		cdSpecialHandlingIndicator = newCDSpecialHandlingIndicator;
	}
	/**
	 * Setter for CDNCBatchIndicator
	 * @param newCDNCBatchIndicator
	 */
	public void setCdNCBatchIndicator(String newCDNCBatchIndicator) {
		cdNCBatchIndicator = newCDNCBatchIndicator;
	}
	/**
	 * Setter for CDSplitTicketIndicator
	 * @param newCDSplitTicketIndicator
	 */
	public void setCdSplitTicketIndicator(String newCDSplitTicketIndicator) {
		// Like every setter here, this only stores the reference, so the object stays mutable
		// after construction.
		cdSplitTicketIndicator = newCDSplitTicketIndicator;
	}

}
