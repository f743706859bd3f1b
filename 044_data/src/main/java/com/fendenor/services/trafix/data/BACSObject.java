/*
 * Carries one payment record as a flat, mutable, serializable bean made only of String values:
 * unprefixed file-level details, then three blocks of fields prefixed ct, dd and cd. Each block
 * has its own sort codes, account number, account type, transaction code, amount and reference.
 * Callers fill it either all at once through the positional constructor or piecemeal through
 * setters after the no-argument constructor, then read it back through matching getters. No method
 * parses, validates or cross-checks a value, so dates and amounts stay text in whatever form the
 * caller gave. The object has no field saying which block holds data.
 */
package com.fendenor.services.trafix.data;

import java.io.Serializable;

/**
 * equals and hashCode are not overridden, so two records with identical values are unequal and act
 * as distinct keys in a HashMap. Nothing is synchronized, so one instance shared across threads
 * while setters run needs outside locking.
 */
public class BACSObject implements Serializable {
	
    /**
     * Java writes this value into each serialized stream and checks it on read, so a changed value
     * makes earlier streams fail with InvalidClassException. Leave it unless that break is wanted.
     */
    private static final long serialVersionUID = 5315575231L;
    
	/**
	 * companyID through currencyCode carry no block prefix. The prefixed fields follow grouped ct,
	 * dd, cd, and the constructor, init, getters and setters all keep this same order.
	 */
	private String companyID;
	private String ftNumber;
	private String fileProductName;
	private String fileReference;
	private String fileSenderReference;
	private String processingDate;
	private String currencyCode;
	/**
	 * The ct block is eleven fields, ending at ctBeneficiaryName. Every value, the amount and
	 * posting date included, is kept as raw text.
	 */
	private String ctBeneficiarySortCode;
	private String ctBeneficiaryAccountNumber;
	private String ctAccountType;
	private String ctTransactionCode;
	private String ctRemittersSortCode;
	private String ctRemittersAccountNumber;
	private String ctPostingDate;
	private String ctTransactionAmount;
	/**
	 * Its getter and setter use this same spelling, so anything looking the property up by name
	 * must ask for ctRemmiterName.
	 */
	private String ctRemmiterName;
	private String ctReferenceNumber;
	private String ctBeneficiaryName;
	/**
	 * The dd block is eleven fields, ending at ddDebtorAccountName, with the same raw-text storage
	 * as the ct block.
	 */
	private String ddDebtorSortCode;
	private String ddDebtorAccountNumber;
	private String ddAccountType;
	private String ddTransactionCode;
	private String ddCreditorSortCode;
	private String ddCreditorAccountNumber;
	private String ddPostingDate;
	private String ddTransactionAmount;
	private String ddCreditorName;
	private String ddMandateReference;
	private String ddDebtorAccountName;
	/**
	 * The cd block is eight fields. cdProcessingDate is separate from processingDate above, and
	 * setting one leaves the other unchanged.
	 */
	private String cdProcessingDate;
	/**
	 * Spelled with a lower-case c in Sortcode, unlike the other sort code fields, and its
	 * accessors follow that spelling.
	 */
	private String cdDraweeMemberSortcode;
	private String cdDrawerAccountNumber;
	private String cdAccountType;
	private String cdTransactionCode;
	private String cdCollectingMemberSortCode;
	private String cdTransactionAmount;
	private String cdReferenceNumber;
	
	/**
	 * Takes all 37 values in field-declaration order. Every parameter is a String, so swapping two
	 * arguments still compiles and silently stores each value in the other's field. For example,
	 * passing a sort code in the newCtBeneficiaryAccountNumber slot makes
	 * getCtBeneficiaryAccountNumber return that sort code.
	 */
	public BACSObject (
		String newCompanyID,
		String newFtNumber,
		String newFileProductName,
		String newFileReference,
		String newFileSenderReference,
		String newProcessingDate,
		String newCurrencyCode,
		String newCtBeneficiarySortCode,
		String newCtBeneficiaryAccountNumber,
		String newCtAccountType,
		String newCtTransactionCode,
		String newCtRemittersSortCode,
		String newCtRemittersAccountNumber,
		String newCtPostingDate,
		String newCtTransactionAmount,
		String newCtRemmiterName,
		String newCtReferenceNumber,
		String newCtBeneficiaryName,
		String newDdDebtorSortCode,
		String newDdDebtorAccountNumber,
		String newDdAccountType,
		String newDdTransactionCode,
		String newDdCreditorSortCode,
		String newDdCreditorAccountNumber,
		String newDdPostingDate,
		String newDdTransactionAmount,
		String newDdCreditorName,
		String newDdMandateReference,
		String newDdDebtorAccountName,
		String newCdProcessingDate,
		String newCdDraweeMemberSortcode,
		String newCdDrawerAccountNumber,
		String newCdAccountType,
		String newCdTransactionCode,
		String newCdCollectingMemberSortCode,
		String newCdTransactionAmount,
		String newCdReferenceNumber) {
	
		// init runs first, but each assignment below overwrites its default. So init has no
		// lasting effect here, and a null argument is stored as null rather than as "".
		init();
		companyID = newCompanyID;
		ftNumber = newFtNumber;
		fileProductName = newFileProductName;
		fileReference = newFileReference;
		fileSenderReference = newFileSenderReference;
		processingDate = newProcessingDate;
		currencyCode = newCurrencyCode;
		ctBeneficiarySortCode = newCtBeneficiarySortCode;
		ctBeneficiaryAccountNumber = newCtBeneficiaryAccountNumber;
		ctAccountType = newCtAccountType;
		ctTransactionCode = newCtTransactionCode;
		ctRemittersSortCode = newCtRemittersSortCode;
		ctRemittersAccountNumber = newCtRemittersAccountNumber;
		ctPostingDate = newCtPostingDate;
		ctTransactionAmount = newCtTransactionAmount;
		ctRemmiterName = newCtRemmiterName;
		ctReferenceNumber = newCtReferenceNumber;
		ctBeneficiaryName = newCtBeneficiaryName;
		ddDebtorSortCode = newDdDebtorSortCode;
		ddDebtorAccountNumber = newDdDebtorAccountNumber;
		ddAccountType = newDdAccountType;
		ddTransactionCode = newDdTransactionCode;
		ddCreditorSortCode = newDdCreditorSortCode;
		ddCreditorAccountNumber = newDdCreditorAccountNumber;
		ddPostingDate = newDdPostingDate;
		ddTransactionAmount = newDdTransactionAmount;
		ddCreditorName = newDdCreditorName;
		ddMandateReference = newDdMandateReference;
		ddDebtorAccountName = newDdDebtorAccountName;
		cdProcessingDate = newCdProcessingDate;
		cdDraweeMemberSortcode = newCdDraweeMemberSortcode;
		cdDrawerAccountNumber = newCdDrawerAccountNumber;
		cdAccountType = newCdAccountType;
		cdTransactionCode = newCdTransactionCode;
		cdCollectingMemberSortCode = newCdCollectingMemberSortCode;
		cdTransactionAmount = newCdTransactionAmount;
		cdReferenceNumber = newCdReferenceNumber;
	}
	
	/**
	 * Pair with the setters to fill only some fields; any field never set reads back as "" rather
	 * than null.
	 */
	public BACSObject() {
		init();
	}
	
	/**
	 * Gives every field the empty string. A field added to the class must also be set here, or
	 * objects from the no-argument constructor will return null for it while all other getters
	 * return "".
	 */
	private void init() {
		companyID = "";
		ftNumber = "";
		fileProductName = "";
		fileReference = "";
		fileSenderReference = "";
		processingDate = "";
		currencyCode = "";
		ctBeneficiarySortCode = "";
		ctBeneficiaryAccountNumber = "";
		ctAccountType = "";
		ctTransactionCode = "";
		ctRemittersSortCode = "";
		ctRemittersAccountNumber = "";
		ctPostingDate = "";
		ctTransactionAmount = "";
		ctRemmiterName = "";
		ctReferenceNumber = "";
		ctBeneficiaryName = "";
		ddDebtorSortCode = "";
		ddDebtorAccountNumber = "";
		ddAccountType = "";
		ddTransactionCode = "";
		ddCreditorSortCode = "";
		ddCreditorAccountNumber = "";
		ddPostingDate = "";
		ddTransactionAmount = "";
		ddCreditorName = "";
		ddMandateReference = "";
		ddDebtorAccountName = "";
		cdProcessingDate = "";
		cdDraweeMemberSortcode = "";
		cdDrawerAccountNumber = "";
		cdAccountType = "";
		cdTransactionCode = "";
		cdCollectingMemberSortCode = "";
		cdTransactionAmount = "";
		cdReferenceNumber = "";
	}
	

	/**
	 * Getters hand back the stored String reference unchanged. String is immutable, so a caller
	 * cannot alter the record through a returned value, only through a setter.
	 */
	public String getCompanyID() {
		return companyID;
	}
	
	public String getFtNumber() {
		return ftNumber;
	}
	
	public String getFileProductName() {
		return fileProductName;
	}
	
	public String getFileReference() {
		return fileReference;
	}
	
	public String getFileSenderReference() {
		return fileSenderReference;
	}
	
	public String getProcessingDate() {
		return processingDate;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public String getCtBeneficiarySortCode() {
		return ctBeneficiarySortCode;
	}
	
	public String getCtBeneficiaryAccountNumber() {
		return ctBeneficiaryAccountNumber;
	}
	
	public String getCtAccountType() {
		return ctAccountType;
	}
	
	public String getCtTransactionCode() {
		return ctTransactionCode;
	}
	
	public String getCtRemittersSortCode() {
		return ctRemittersSortCode;
	}
	
	public String getCtRemittersAccountNumber() {
		return ctRemittersAccountNumber;
	}
	
	public String getCtPostingDate() {
		return ctPostingDate;
	}
	
	/**
	 * Returns the amount as stored, with no trimming, padding or numeric check. Code that parses
	 * it must expect "" when the field was never set, and any text a setter was given.
	 */
	public String getCtTransactionAmount() {
		return ctTransactionAmount;
	}
	
	public String getCtRemmiterName() {
		return ctRemmiterName;
	}
	
	public String getCtReferenceNumber() {
		return ctReferenceNumber;
	}
	
	public String getCtBeneficiaryName() {
		return ctBeneficiaryName;
	}
	
	public String getDdDebtorSortCode() {
		return ddDebtorSortCode;
	}
	
	public String getDdDebtorAccountNumber() {
		return ddDebtorAccountNumber;
	}
	
	public String getDdAccountType() {
		return ddAccountType;
	}
	
	public String getDdTransactionCode() {
		return ddTransactionCode;
	}
	
	public String getDdCreditorSortCode() {
		return ddCreditorSortCode;
	}
	
	public String getDdCreditorAccountNumber() {
		return ddCreditorAccountNumber;
	}
	
	public String getDdPostingDate() {
		return ddPostingDate;
	}
	
	public String getDdTransactionAmount() {
		return ddTransactionAmount;
	}
	
	public String getDdCreditorName() {
		return ddCreditorName;
	}
	
	public String getDdMandateReference() {
		return ddMandateReference;
	}
	
	public String getDdDebtorAccountName() {
		return ddDebtorAccountName;
	}
	
	/**
	 * The cd block's own date, independent of getProcessingDate and of the ct and dd posting
	 * dates.
	 */
	public String getCdProcessingDate() {
		return cdProcessingDate;
	}
	
	public String getCdDraweeMemberSortcode() {
		return cdDraweeMemberSortcode;
	}
	
	public String getCdDrawerAccountNumber() {
		return cdDrawerAccountNumber;
	}
	
	public String getCdAccountType() {
		return cdAccountType;
	}
	
	public String getCdTransactionCode() {
		return cdTransactionCode;
	}
	
	public String getCdCollectingMemberSortCode() {
		return cdCollectingMemberSortCode;
	}
	
	public String getCdTransactionAmount() {
		return cdTransactionAmount;
	}
	
	public String getCdReferenceNumber() {
		return cdReferenceNumber;
	}
	
	/**
	 * Setters assign the argument directly, with no validation, trimming or null check. After
	 * setCompanyID(null), getCompanyID returns null instead of the "" default.
	 */
	public void setCompanyID(String newCompanyID) {
		companyID = newCompanyID;
	}
	
	public void setFtNumber(String newFtNumber) {
		ftNumber = newFtNumber;
	}
	
	public void setFileProductName(String newFileProductName) {
		fileProductName = newFileProductName;
	}
	
	public void setFileReference(String newFileReference) {
		fileReference = newFileReference;
	}
	
	public void setFileSenderReference(String newFileSenderReference) {
		fileSenderReference = newFileSenderReference;
	}
	
	public void setProcessingDate(String newProcessingDate) {
		processingDate = newProcessingDate;
	}
	
	public void setCurrencyCode(String newCurrencyCode) {
		currencyCode = newCurrencyCode;
	}
	
	public void setCtBeneficiarySortCode(String newCtBeneficiarySortCode) {
		ctBeneficiarySortCode = newCtBeneficiarySortCode;
	}
	
	public void setCtBeneficiaryAccountNumber(String newCtBeneficiaryAccountNumber) {
		ctBeneficiaryAccountNumber = newCtBeneficiaryAccountNumber;
	}
	
	public void setCtAccountType(String newCtAccountType) {
		ctAccountType = newCtAccountType;
	}
	
	public void setCtTransactionCode(String newCtTransactionCode) {
		ctTransactionCode = newCtTransactionCode;
	}
	
	public void setCtRemittersSortCode(String newCtRemittersSortCode) {
		ctRemittersSortCode = newCtRemittersSortCode;
	}
	
	public void setCtRemittersAccountNumber(String newCtRemittersAccountNumber) {
		ctRemittersAccountNumber = newCtRemittersAccountNumber;
	}
	
	public void setCtPostingDate(String newCtPostingDate) {
		ctPostingDate = newCtPostingDate;
	}
	
	/**
	 * Accepts any text, for example "12.5O" with a letter O, and no later call in this class
	 * rejects it. Parsing errors surface only in code that reads the amount.
	 */
	public void setCtTransactionAmount(String newCtTransactionAmount) {
		ctTransactionAmount = newCtTransactionAmount;
	}
	
	public void setCtRemmiterName(String newCtRemmiterName) {
		ctRemmiterName = newCtRemmiterName;
	}
	
	public void setCtReferenceNumber(String newCtReferenceNumber) {
		ctReferenceNumber = newCtReferenceNumber;
	}
	
	public void setCtBeneficiaryName(String newCtBeneficiaryName) {
		ctBeneficiaryName = newCtBeneficiaryName;
	}
	
	public void setDdDebtorSortCode(String newDdDebtorSortCode) {
		ddDebtorSortCode = newDdDebtorSortCode;
	}
	
	public void setDdDebtorAccountNumber(String newDdDebtorAccountNumber) {
		ddDebtorAccountNumber = newDdDebtorAccountNumber;
	}
	
	public void setDdAccountType(String newDdAccountType) {
		ddAccountType = newDdAccountType;
	}
	
	public void setDdTransactionCode(String newDdTransactionCode) {
		ddTransactionCode = newDdTransactionCode;
	}
	
	public void setDdCreditorSortCode(String newDdCreditorSortCode) {
		ddCreditorSortCode = newDdCreditorSortCode;
	}
	
	public void setDdCreditorAccountNumber(String newDdCreditorAccountNumber) {
		ddCreditorAccountNumber = newDdCreditorAccountNumber;
	}
	
	public void setDdPostingDate(String newDdPostingDate) {
		ddPostingDate = newDdPostingDate;
	}
	
	public void setDdTransactionAmount(String newDdTransactionAmount) {
		ddTransactionAmount = newDdTransactionAmount;
	}
	
	public void setDdCreditorName(String newDdCreditorName) {
		ddCreditorName = newDdCreditorName;
	}
	
	/**
	 * Overwrites the dd reference only; ctReferenceNumber and cdReferenceNumber keep their own
	 * values.
	 */
	public void setDdMandateReference(String newDdMandateReference) {
		ddMandateReference = newDdMandateReference;
	}
	
	public void setDdDebtorAccountName(String newDdDebtorAccountName) {
		ddDebtorAccountName = newDdDebtorAccountName;
	}
	
	public void setCdProcessingDate(String newCdProcessingDate) {
		cdProcessingDate = newCdProcessingDate;
	}
	
	public void setCdDraweeMemberSortcode(String newCdDraweeMemberSortcode) {
		cdDraweeMemberSortcode = newCdDraweeMemberSortcode;
	}
	
	public void setCdDrawerAccountNumber(String newCdDrawerAccountNumber) {
		cdDrawerAccountNumber = newCdDrawerAccountNumber;
	}
	
	public void setCdAccountType(String newCdAccountType) {
		cdAccountType = newCdAccountType;
	}
	
	public void setCdTransactionCode(String newCdTransactionCode) {
		this.cdTransactionCode = newCdTransactionCode;
	}
	
	public void setCdCollectingMemberSortCode(String newCdCollectingMemberSortCode) {
		cdCollectingMemberSortCode = newCdCollectingMemberSortCode;
	}
	
	public void setCdTransactionAmount(String newCdTransactionAmount) {
		cdTransactionAmount = newCdTransactionAmount;
	}
	
	/**
	 * Like the other setters, it replaces the value outright, so calling it twice keeps only the
	 * second argument.
	 */
	public void setCdReferenceNumber(String newCdReferenceNumber) {
		cdReferenceNumber = newCdReferenceNumber;
	}
}
