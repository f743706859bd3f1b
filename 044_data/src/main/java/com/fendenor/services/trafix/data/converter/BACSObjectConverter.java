/*
 * Carries one record of thirty-seven string members between the BACSObject data class and three
 * multi-value containers: jVar, jVarClient and JDynArray. The index constants pin each member to
 * one position from 1 to 37, and every reader and writer uses that same table, so a member written
 * by a to-method comes back at the same position through the matching from-method for that nesting
 * level. A converter either holds values itself, filled by a constructor or a no-argument
 * from-method, or acts as a helper that fills and reads BACSObject arguments. List and array forms
 * go through one temporary converter per element, copied with dataToConverter or
 * dataFromConverter.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.BACSObject;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.soa.utils.JDynObject;
import com.fendenor.soa.utils.JDynUtils;
import com.fendenor.soa.utils.JVarObject;
import com.fendenor.soa.utils.JVarUtils;
import com.fendenor.tafj.api.client.impl.JVarClientObject;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.fendenor.tafj.common.jVarFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * BACSObject Converter class
 */
public class BACSObjectConverter implements JVarObject, JVarClientObject, JDynObject {

	//indexes for t24 fields
	final int COMPANYID_INDEX = 1;
	/**
	 * The positions run without gaps from 1 to 37, one per member, and no two constants share a
	 * number. If two constants had the same number, the later write in each to-method would
	 * overwrite the earlier one, and both members would then read back the same value. They are
	 * final instance fields, so each converter carries its own copy. Every from-method and
	 * to-method in the class reads them, so renumbering one constant moves that member in all
	 * three container formats at once.
	 */
	final int FTNUMBER_INDEX = 2;
	final int FILEPRODUCTNAME_INDEX = 3;
	final int FILEREFERENCE_INDEX = 4;
	final int FILESENDERREFERENCE_INDEX = 5;
	final int PROCESSINGDATE_INDEX = 6;
	final int CURRENCYCODE_INDEX = 7;
	final int CTBENEFICIARYSORTCODE_INDEX = 8;
	final int CTBENEFICIARYACCOUNTNUMBER_INDEX = 9;
	final int CTACCOUNTTYPE_INDEX = 10;
	final int CTTRANSACTIONCODE_INDEX = 11;
	final int CTREMITTERSSORTCODE_INDEX = 12;
	final int CTREMITTERSACCOUNTNUMBER_INDEX = 13;
	final int CTPOSTINGDATE_INDEX = 14;
	final int CTTRANSACTIONAMOUNT_INDEX = 15;
	final int CTREMMITERNAME_INDEX = 16;
	final int CTREFERENCENUMBER_INDEX = 17;
	final int CTBENEFICIARYNAME_INDEX = 18;
	/**
	 * Positions 19 to 29 hold the dd-prefixed members, directly after the ct-prefixed block that
	 * ends at 18. Inserting a new member in the middle of the table would shift every later
	 * position, so records written with the old numbering would read back into the wrong members.
	 */
	final int DDDEBTORSORTCODE_INDEX = 19;
	final int DDDEBTORACCOUNTNUMBER_INDEX = 20;
	final int DDACCOUNTTYPE_INDEX = 21;
	final int DDTRANSACTIONCODE_INDEX = 22;
	final int DDCREDITORSORTCODE_INDEX = 23;
	final int DDCREDITORACCOUNTNUMBER_INDEX = 24;
	final int DDPOSTINGDATE_INDEX = 25;
	final int DDTRANSACTIONAMOUNT_INDEX = 26;
	final int DDCREDITORNAME_INDEX = 27;
	final int DDMANDATEREFERENCE_INDEX = 28;
	final int DDDEBTORACCOUNTNAME_INDEX = 29;
	/**
	 * Positions 30 to 37 hold the cd-prefixed members. 37 is the highest position written by any
	 * single-object writer in this class, whether at the top level, under a field or under a
	 * value.
	 */
	final int CDPROCESSINGDATE_INDEX = 30;
	final int CDDRAWEEMEMBERSORTCODE_INDEX = 31;
	final int CDDRAWERACCOUNTNUMBER_INDEX = 32;
	final int CDACCOUNTTYPE_INDEX = 33;
	final int CDTRANSACTIONCODE_INDEX = 34;
	final int CDCOLLECTINGMEMBERSORTCODE_INDEX = 35;
	final int CDTRANSACTIONAMOUNT_INDEX = 36;
	final int CDREFERENCENUMBER_INDEX = 37;

	/*******************************************************************************
	 * Below are all the properties with their getters/setters from the data object
	 ********************************************************************************/
	        
	/**
	 * companyID t24Field maintained as a native java type
	 */
	private String companyID;
	        
	/**
	 * ftNumber t24Field maintained as a native java type
	 */
	private String ftNumber;
	        
	/**
	 * fileProductName t24Field maintained as a native java type
	 */
	private String fileProductName;
	        
	/**
	 * fileReference t24Field maintained as a native java type
	 */
	private String fileReference;
	        
	/**
	 * fileSenderReference t24Field maintained as a native java type
	 */
	private String fileSenderReference;
	        
	/**
	 * processingDate t24Field maintained as a native java type
	 */
	private String processingDate;
	        
	/**
	 * currencyCode t24Field maintained as a native java type
	 */
	private String currencyCode;
	        
	/**
	 * ctBeneficiarySortCode t24Field maintained as a native java type
	 */
	private String ctBeneficiarySortCode;
	        
	/**
	 * ctBeneficiaryAccountNumber t24Field maintained as a native java type
	 */
	private String ctBeneficiaryAccountNumber;
	        
	/**
	 * ctAccountType t24Field maintained as a native java type
	 */
	private String ctAccountType;
	        
	/**
	 * ctTransactionCode t24Field maintained as a native java type
	 */
	private String ctTransactionCode;
	        
	/**
	 * ctRemittersSortCode t24Field maintained as a native java type
	 */
	private String ctRemittersSortCode;
	        
	/**
	 * ctRemittersAccountNumber t24Field maintained as a native java type
	 */
	private String ctRemittersAccountNumber;
	        
	/**
	 * ctPostingDate t24Field maintained as a native java type
	 */
	private String ctPostingDate;
	        
	/**
	 * ctTransactionAmount t24Field maintained as a native java type
	 */
	private String ctTransactionAmount;
	        
	/**
	 * ctRemmiterName t24Field maintained as a native java type
	 */
	private String ctRemmiterName;
	        
	/**
	 * ctReferenceNumber t24Field maintained as a native java type
	 */
	private String ctReferenceNumber;
	        
	/**
	 * ctBeneficiaryName t24Field maintained as a native java type
	 */
	private String ctBeneficiaryName;
	        
	/**
	 * ddDebtorSortCode t24Field maintained as a native java type
	 */
	private String ddDebtorSortCode;
	        
	/**
	 * ddDebtorAccountNumber t24Field maintained as a native java type
	 */
	private String ddDebtorAccountNumber;
	        
	/**
	 * ddAccountType t24Field maintained as a native java type
	 */
	private String ddAccountType;
	        
	/**
	 * ddTransactionCode t24Field maintained as a native java type
	 */
	private String ddTransactionCode;
	        
	/**
	 * ddCreditorSortCode t24Field maintained as a native java type
	 */
	private String ddCreditorSortCode;
	        
	/**
	 * ddCreditorAccountNumber t24Field maintained as a native java type
	 */
	private String ddCreditorAccountNumber;
	        
	/**
	 * ddPostingDate t24Field maintained as a native java type
	 */
	private String ddPostingDate;
	        
	/**
	 * ddTransactionAmount t24Field maintained as a native java type
	 */
	private String ddTransactionAmount;
	        
	/**
	 * ddCreditorName t24Field maintained as a native java type
	 */
	private String ddCreditorName;
	        
	/**
	 * ddMandateReference t24Field maintained as a native java type
	 */
	private String ddMandateReference;
	        
	/**
	 * ddDebtorAccountName t24Field maintained as a native java type
	 */
	private String ddDebtorAccountName;
	        
	/**
	 * cdProcessingDate t24Field maintained as a native java type
	 */
	private String cdProcessingDate;
	        
	/**
	 * cdDraweeMemberSortcode t24Field maintained as a native java type
	 */
	private String cdDraweeMemberSortcode;
	        
	/**
	 * cdDrawerAccountNumber t24Field maintained as a native java type
	 */
	private String cdDrawerAccountNumber;
	        
	/**
	 * cdAccountType t24Field maintained as a native java type
	 */
	private String cdAccountType;
	        
	/**
	 * cdTransactionCode t24Field maintained as a native java type
	 */
	private String cdTransactionCode;
	        
	/**
	 * cdCollectingMemberSortCode t24Field maintained as a native java type
	 */
	private String cdCollectingMemberSortCode;
	        
	/**
	 * cdTransactionAmount t24Field maintained as a native java type
	 */
	private String cdTransactionAmount;
	        
	/**
	 * cdReferenceNumber t24Field maintained as a native java type
	 */
	private String cdReferenceNumber;
		
	/**
	* default constructor. Will initialize properties
	*/
	public BACSObjectConverter() {
        // Delegates to init so that a converter built with no input has every member set to the
        // empty string instead of null. Both get factories return a converter from this
        // constructor when they are passed null, and the list and array helpers create all of
        // their temporary converters through it before filling them.
        init();
	}

    /**
    * Set properties to default values
    */
    private void init() {
				// Every member starts as the empty string, so a getter on an untouched converter
				// returns "". The no-argument to-methods then write "" at each of the thirty-seven
				// positions rather than passing null to the utility setters. Any member added to
				// the class needs a line here as well, or it alone would start out as null while
				// the others are empty.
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
    * initialize properties using jVar
    * @param jv 
	* @throws InvalidNestLevelException
    */
    public BACSObjectConverter(jVar jv) throws InvalidNestLevelException {
        // init runs first so every member holds a non-null value before fromJVar starts
        // overwriting them one by one. If fromJVar throws InvalidNestLevelException, the exception
        // leaves this constructor and the caller receives no object at all.
        init();
        // fromJVar reads all thirty-seven top-level positions of jv into this converter's members.
        // The new instance only reaches the caller once every one of those reads has finished
        // without throwing.
        fromJVar(jv);
    }
    
    /**
    * initialize properties using jVarClient
    * @param jv
	* @throws InvalidNestLevelException
    */
    public BACSObjectConverter(jVarClient jv) throws InvalidNestLevelException {
        // Same pattern as the jVar constructor, but the reads go through JVarClientUtils.
        // get(jVarClient) calls this constructor for every non-null input it receives.
        init();
        fromJVarClient(jv);
    }
    
    /**
    * initialize properties using jDyn
    * @param jDynArray
	* @throws InvalidNestLevelException
    */
    public BACSObjectConverter(JDynArray jDynArray) throws InvalidNestLevelException {
        // Reads the thirty-seven members from the top-level positions of jDynArray. get(JDynArray)
        // takes this path for any non-null array. No null check happens in this constructor, so
        // whatever is passed reaches fromJDyn unchanged.
        init();
        fromJDyn(jDynArray);
    }
    
	/////////////////////////////////////////
	// getters/setters for data properties //
	/////////////////////////////////////////

	public String getCompanyID() {
		// Getters return the stored String reference as it is. After init that value is "", but a
		// setter given null stores null, and nothing validates or trims values on the way in, so
		// callers receive exactly what was last stored.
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
	 * Setters store the argument with no check, so null, blank or over-long text is kept as given.
	 * Every no-argument from-method and dataToConverter call these same setters, so any validation
	 * added here would also apply to values read from jVar, jVarClient and JDynArray containers.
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
		cdTransactionCode = newCdTransactionCode;
	}
	
	public void setCdCollectingMemberSortCode(String newCdCollectingMemberSortCode) {
		cdCollectingMemberSortCode = newCdCollectingMemberSortCode;
	}
	
	public void setCdTransactionAmount(String newCdTransactionAmount) {
		cdTransactionAmount = newCdTransactionAmount;
	}
	
	public void setCdReferenceNumber(String newCdReferenceNumber) {
		cdReferenceNumber = newCdReferenceNumber;
	}
		
	/**
	 * copies the properties of a data object into a converter object
	 * @param source
	 * @param target
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(BACSObject source, BACSObjectConverter target) throws InvalidNestLevelException {
		//copy properties
		target.setCompanyID(source.getCompanyID());
		// Reads nothing from this converter. All state comes from source and goes to target, so
		// the call behaves the same on any instance, and target may even be this. Each step copies
		// one member through its getter and setter, so the order of the steps does not matter. A
		// null source or target throws NullPointerException at the first copy, before any member
		// of target changes.
		target.setFtNumber(source.getFtNumber());
		target.setFileProductName(source.getFileProductName());
		target.setFileReference(source.getFileReference());
		target.setFileSenderReference(source.getFileSenderReference());
		target.setProcessingDate(source.getProcessingDate());
		target.setCurrencyCode(source.getCurrencyCode());
		target.setCtBeneficiarySortCode(source.getCtBeneficiarySortCode());
		target.setCtBeneficiaryAccountNumber(source.getCtBeneficiaryAccountNumber());
		target.setCtAccountType(source.getCtAccountType());
		target.setCtTransactionCode(source.getCtTransactionCode());
		target.setCtRemittersSortCode(source.getCtRemittersSortCode());
		target.setCtRemittersAccountNumber(source.getCtRemittersAccountNumber());
		target.setCtPostingDate(source.getCtPostingDate());
		target.setCtTransactionAmount(source.getCtTransactionAmount());
		target.setCtRemmiterName(source.getCtRemmiterName());
		target.setCtReferenceNumber(source.getCtReferenceNumber());
		target.setCtBeneficiaryName(source.getCtBeneficiaryName());
		target.setDdDebtorSortCode(source.getDdDebtorSortCode());
		target.setDdDebtorAccountNumber(source.getDdDebtorAccountNumber());
		target.setDdAccountType(source.getDdAccountType());
		target.setDdTransactionCode(source.getDdTransactionCode());
		target.setDdCreditorSortCode(source.getDdCreditorSortCode());
		target.setDdCreditorAccountNumber(source.getDdCreditorAccountNumber());
		target.setDdPostingDate(source.getDdPostingDate());
		target.setDdTransactionAmount(source.getDdTransactionAmount());
		target.setDdCreditorName(source.getDdCreditorName());
		target.setDdMandateReference(source.getDdMandateReference());
		target.setDdDebtorAccountName(source.getDdDebtorAccountName());
		target.setCdProcessingDate(source.getCdProcessingDate());
		target.setCdDraweeMemberSortcode(source.getCdDraweeMemberSortcode());
		target.setCdDrawerAccountNumber(source.getCdDrawerAccountNumber());
		target.setCdAccountType(source.getCdAccountType());
		target.setCdTransactionCode(source.getCdTransactionCode());
		target.setCdCollectingMemberSortCode(source.getCdCollectingMemberSortCode());
		target.setCdTransactionAmount(source.getCdTransactionAmount());
		target.setCdReferenceNumber(source.getCdReferenceNumber());
	}
	
	/**
	 * Mirror of dataToConverter: copies all thirty-seven members from a converter into a
	 * BACSObject, again without touching this instance. The Strings are copied by reference, so
	 * both objects end up holding the same String instances. Every list and array from-method ends
	 * up here once per element, after the utility class has filled the temporary converters.
	 */
	public void dataFromConverter(BACSObjectConverter source, BACSObject target) throws InvalidNestLevelException {
		//copy properties
		target.setCompanyID(source.getCompanyID());
		target.setFtNumber(source.getFtNumber());
		target.setFileProductName(source.getFileProductName());
		target.setFileReference(source.getFileReference());
		target.setFileSenderReference(source.getFileSenderReference());
		target.setProcessingDate(source.getProcessingDate());
		target.setCurrencyCode(source.getCurrencyCode());
		target.setCtBeneficiarySortCode(source.getCtBeneficiarySortCode());
		target.setCtBeneficiaryAccountNumber(source.getCtBeneficiaryAccountNumber());
		target.setCtAccountType(source.getCtAccountType());
		target.setCtTransactionCode(source.getCtTransactionCode());
		target.setCtRemittersSortCode(source.getCtRemittersSortCode());
		target.setCtRemittersAccountNumber(source.getCtRemittersAccountNumber());
		target.setCtPostingDate(source.getCtPostingDate());
		target.setCtTransactionAmount(source.getCtTransactionAmount());
		target.setCtRemmiterName(source.getCtRemmiterName());
		target.setCtReferenceNumber(source.getCtReferenceNumber());
		target.setCtBeneficiaryName(source.getCtBeneficiaryName());
		target.setDdDebtorSortCode(source.getDdDebtorSortCode());
		target.setDdDebtorAccountNumber(source.getDdDebtorAccountNumber());
		target.setDdAccountType(source.getDdAccountType());
		target.setDdTransactionCode(source.getDdTransactionCode());
		target.setDdCreditorSortCode(source.getDdCreditorSortCode());
		target.setDdCreditorAccountNumber(source.getDdCreditorAccountNumber());
		target.setDdPostingDate(source.getDdPostingDate());
		target.setDdTransactionAmount(source.getDdTransactionAmount());
		target.setDdCreditorName(source.getDdCreditorName());
		target.setDdMandateReference(source.getDdMandateReference());
		target.setDdDebtorAccountName(source.getDdDebtorAccountName());
		target.setCdProcessingDate(source.getCdProcessingDate());
		target.setCdDraweeMemberSortcode(source.getCdDraweeMemberSortcode());
		target.setCdDrawerAccountNumber(source.getCdDrawerAccountNumber());
		target.setCdAccountType(source.getCdAccountType());
		target.setCdTransactionCode(source.getCdTransactionCode());
		target.setCdCollectingMemberSortCode(source.getCdCollectingMemberSortCode());
		target.setCdTransactionAmount(source.getCdTransactionAmount());
		target.setCdReferenceNumber(source.getCdReferenceNumber());
	}

	/**
	 * copies information from a List of data objects into a List of associated converter objects
	 * @param sourceList
	 * @param targetList
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<BACSObject> sourceList, List<BACSObjectConverter> targetList) throws InvalidNestLevelException {
		// Appends rather than replaces, because targetList is never cleared. With one entry
		// already present and a two-element sourceList, targetList ends with three entries, the
		// old one first. An empty sourceList leaves targetList unchanged. Both list overloads of
		// toJDyn use this method to turn data objects into converters before handing them to
		// JDynUtils.
		for (int i = 0; i < sourceList.size(); i++) {
			// A new converter per element, not one shared instance, because each converter is kept
			// in targetList. Reusing one instance would leave every entry pointing at the same
			// object, and all of them would hold the last element's values.
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(sourceList.get(i), newValueConverter);
			targetList.add(newValueConverter);
		}
	}

	public void dataListFromConverterList(List<BACSObjectConverter> sourceList, List<BACSObject> targetList) throws InvalidNestLevelException {
		// Also appends. The list-based from-methods pass the caller's dataList here, so any
		// BACSObjects already in it stay at the front, and the newly read ones follow in the order
		// of the converter list.
		for (int i = 0; i < sourceList.size(); i++) {
			// Each element gets its own BACSObject from the no-argument constructor, which
			// dataFromConverter then fills member by member.
			BACSObject newValueObject = new BACSObject();
			dataFromConverter(sourceList.get(i), newValueObject);
			targetList.add(newValueObject);
		}
	}

	/**
	 * convert an array of data objects into array of converter objects
	 * @param sourceArray
	 * @param targetArray
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(BACSObject sourceArray[], BACSObjectConverter targetArray[]) throws InvalidNestLevelException {
		// Writes by index instead of appending, so targetArray must be at least as long as
		// sourceArray. For example, a sourceArray of length 2 copied into a targetArray of length
		// 3 fills slots 0 and 1 and leaves slot 2 as it was. A targetArray of length 1 throws
		// ArrayIndexOutOfBoundsException at i = 1, after slot 0 has already been written.
		for (int i = 0; i < sourceArray.length; i++) {
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(sourceArray[i], newValueConverter);
			targetArray[i] = newValueConverter;
		}
	}

	/**
	 * Same index rule as dataArrayToConverterArray. The array from-methods size sourceArray from
	 * the container, so the caller's targetArray has to be at least that size. A null slot in
	 * sourceArray throws NullPointerException in dataFromConverter at its first getter.
	 */
	public void dataArrayFromConverterArray(BACSObjectConverter[] sourceArray, BACSObject[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; i++) {
			BACSObject newValueObject = new BACSObject();
			dataFromConverter(sourceArray[i], newValueObject);
			targetArray[i] = newValueObject;
		}
	}

	/**
	 * populate converter object from a jVar and handle any nuances
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException
	{
		// Overwrites all thirty-seven members of this converter from the top-level positions of
		// jv, using one getString per constant. A new JVarUtils is created on each call, whereas
		// the jVarClient and JDynArray paths fetch their utility through getInstance. If a read
		// throws, members set before it keep their new values and the rest keep their old ones.
		JVarUtils utils = new JVarUtils();
		setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		setFileProductName(utils.getString(jv, FILEPRODUCTNAME_INDEX));
		setFileReference(utils.getString(jv, FILEREFERENCE_INDEX));
		setFileSenderReference(utils.getString(jv, FILESENDERREFERENCE_INDEX));
		setProcessingDate(utils.getString(jv, PROCESSINGDATE_INDEX));
		setCurrencyCode(utils.getString(jv, CURRENCYCODE_INDEX));
		setCtBeneficiarySortCode(utils.getString(jv, CTBENEFICIARYSORTCODE_INDEX));
		setCtBeneficiaryAccountNumber(utils.getString(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		setCtAccountType(utils.getString(jv, CTACCOUNTTYPE_INDEX));
		setCtTransactionCode(utils.getString(jv, CTTRANSACTIONCODE_INDEX));
		setCtRemittersSortCode(utils.getString(jv, CTREMITTERSSORTCODE_INDEX));
		setCtRemittersAccountNumber(utils.getString(jv, CTREMITTERSACCOUNTNUMBER_INDEX));
		setCtPostingDate(utils.getString(jv, CTPOSTINGDATE_INDEX));
		setCtTransactionAmount(utils.getString(jv, CTTRANSACTIONAMOUNT_INDEX));
		setCtRemmiterName(utils.getString(jv, CTREMMITERNAME_INDEX));
		setCtReferenceNumber(utils.getString(jv, CTREFERENCENUMBER_INDEX));
		setCtBeneficiaryName(utils.getString(jv, CTBENEFICIARYNAME_INDEX));
		setDdDebtorSortCode(utils.getString(jv, DDDEBTORSORTCODE_INDEX));
		setDdDebtorAccountNumber(utils.getString(jv, DDDEBTORACCOUNTNUMBER_INDEX));
		setDdAccountType(utils.getString(jv, DDACCOUNTTYPE_INDEX));
		setDdTransactionCode(utils.getString(jv, DDTRANSACTIONCODE_INDEX));
		setDdCreditorSortCode(utils.getString(jv, DDCREDITORSORTCODE_INDEX));
		setDdCreditorAccountNumber(utils.getString(jv, DDCREDITORACCOUNTNUMBER_INDEX));
		setDdPostingDate(utils.getString(jv, DDPOSTINGDATE_INDEX));
		setDdTransactionAmount(utils.getString(jv, DDTRANSACTIONAMOUNT_INDEX));
		setDdCreditorName(utils.getString(jv, DDCREDITORNAME_INDEX));
		setDdMandateReference(utils.getString(jv, DDMANDATEREFERENCE_INDEX));
		setDdDebtorAccountName(utils.getString(jv, DDDEBTORACCOUNTNAME_INDEX));
		setCdProcessingDate(utils.getString(jv, CDPROCESSINGDATE_INDEX));
		setCdDraweeMemberSortcode(utils.getString(jv, CDDRAWEEMEMBERSORTCODE_INDEX));
		setCdDrawerAccountNumber(utils.getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		setCdAccountType(utils.getString(jv, CDACCOUNTTYPE_INDEX));
		setCdTransactionCode(utils.getString(jv, CDTRANSACTIONCODE_INDEX));
		setCdCollectingMemberSortCode(utils.getString(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		setCdTransactionAmount(utils.getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		setCdReferenceNumber(utils.getString(jv, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate data object from a jVar and handle any nuances
	 * @param data
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(BACSObject data, jVar jv) throws InvalidNestLevelException
	{
		// Performs the same reads as the no-argument fromJVar, but the values go into the caller's
		// data object. This converter's own members are left as they were, so one instance can
		// fill many data objects in turn.
		JVarUtils utils = new JVarUtils();
		data.setCompanyID(utils.getString(jv, COMPANYID_INDEX));
		data.setFtNumber(utils.getString(jv, FTNUMBER_INDEX));
		data.setFileProductName(utils.getString(jv, FILEPRODUCTNAME_INDEX));
		data.setFileReference(utils.getString(jv, FILEREFERENCE_INDEX));
		data.setFileSenderReference(utils.getString(jv, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(utils.getString(jv, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(utils.getString(jv, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(utils.getString(jv, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(utils.getString(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(utils.getString(jv, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(utils.getString(jv, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(utils.getString(jv, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(utils.getString(jv, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(utils.getString(jv, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(utils.getString(jv, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(utils.getString(jv, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(utils.getString(jv, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(utils.getString(jv, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(utils.getString(jv, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(utils.getString(jv, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(utils.getString(jv, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(utils.getString(jv, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(utils.getString(jv, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(utils.getString(jv, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(utils.getString(jv, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(utils.getString(jv, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(utils.getString(jv, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(utils.getString(jv, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(utils.getString(jv, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(utils.getString(jv, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(utils.getString(jv, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(utils.getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(utils.getString(jv, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(utils.getString(jv, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(utils.getString(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(utils.getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(utils.getString(jv, CDREFERENCENUMBER_INDEX));
	}

	/**
	 * populate data object from a value of a jVar and handle any nuances
	 * @param data
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(BACSObject data, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		// Reads from one level down: value position n under fieldNum, where n is the field index.
		JVarUtils utils = new JVarUtils();
		// For example, with fieldNum 4, currencyCode is read from field 4, value 7, and
		// cdReferenceNumber from field 4, value 37. One field of jv therefore holds a whole record
		// spread over its values.
		data.setCompanyID(utils.getString(jv, fieldNum, COMPANYID_INDEX));
		data.setFtNumber(utils.getString(jv, fieldNum, FTNUMBER_INDEX));
		data.setFileProductName(utils.getString(jv, fieldNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(utils.getString(jv, fieldNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(utils.getString(jv, fieldNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(utils.getString(jv, fieldNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(utils.getString(jv, fieldNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(utils.getString(jv, fieldNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(utils.getString(jv, fieldNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(utils.getString(jv, fieldNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(utils.getString(jv, fieldNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(utils.getString(jv, fieldNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(utils.getString(jv, fieldNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(utils.getString(jv, fieldNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(utils.getString(jv, fieldNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(utils.getString(jv, fieldNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(utils.getString(jv, fieldNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(utils.getString(jv, fieldNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(utils.getString(jv, fieldNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(utils.getString(jv, fieldNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(utils.getString(jv, fieldNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(utils.getString(jv, fieldNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(utils.getString(jv, fieldNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(utils.getString(jv, fieldNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(utils.getString(jv, fieldNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(utils.getString(jv, fieldNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(utils.getString(jv, fieldNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(utils.getString(jv, fieldNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(utils.getString(jv, fieldNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(utils.getString(jv, fieldNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(utils.getString(jv, fieldNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(utils.getString(jv, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(utils.getString(jv, fieldNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(utils.getString(jv, fieldNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(utils.getString(jv, fieldNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(utils.getString(jv, fieldNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(utils.getString(jv, fieldNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate data object from a subvalue of a jVar and handle any nuances
	 * @param data
	 * @param jv
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(BACSObject data, jVar jv, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads two levels down, at the given field and value, with the field index as the
		// innermost position.
		JVarUtils utils = new JVarUtils();
		// For example, with fieldNum 2 and valueNum 3, ftNumber is read from field 2, value 3,
		// subvalue 2, and companyID from subvalue 1 of that same value. This is the same layout
		// that toJDyn(BACSObject, JDynArray, int, int) writes, but applied to a jVar.
		data.setCompanyID(utils.getString(jv, fieldNum, valueNum, COMPANYID_INDEX));
		data.setFtNumber(utils.getString(jv, fieldNum, valueNum, FTNUMBER_INDEX));
		data.setFileProductName(utils.getString(jv, fieldNum, valueNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(utils.getString(jv, fieldNum, valueNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(utils.getString(jv, fieldNum, valueNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(utils.getString(jv, fieldNum, valueNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(utils.getString(jv, fieldNum, valueNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(utils.getString(jv, fieldNum, valueNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(utils.getString(jv, fieldNum, valueNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(utils.getString(jv, fieldNum, valueNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(utils.getString(jv, fieldNum, valueNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(utils.getString(jv, fieldNum, valueNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(utils.getString(jv, fieldNum, valueNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(utils.getString(jv, fieldNum, valueNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(utils.getString(jv, fieldNum, valueNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(utils.getString(jv, fieldNum, valueNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(utils.getString(jv, fieldNum, valueNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(utils.getString(jv, fieldNum, valueNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(utils.getString(jv, fieldNum, valueNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(utils.getString(jv, fieldNum, valueNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(utils.getString(jv, fieldNum, valueNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(utils.getString(jv, fieldNum, valueNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(utils.getString(jv, fieldNum, valueNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(utils.getString(jv, fieldNum, valueNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(utils.getString(jv, fieldNum, valueNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(utils.getString(jv, fieldNum, valueNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(utils.getString(jv, fieldNum, valueNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(utils.getString(jv, fieldNum, valueNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(utils.getString(jv, fieldNum, valueNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(utils.getString(jv, fieldNum, valueNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(utils.getString(jv, fieldNum, valueNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(utils.getString(jv, fieldNum, valueNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(utils.getString(jv, fieldNum, valueNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(utils.getString(jv, fieldNum, valueNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(utils.getString(jv, fieldNum, valueNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(utils.getString(jv, fieldNum, valueNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(utils.getString(jv, fieldNum, valueNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate data object list from a jVar and handle any nuances
	 * @param dataList
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<BACSObject> dataList, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The utility fills a temporary converter list first, receiving a fresh converter
		// alongside it. Only after that are the converters copied into BACSObjects. dataList is
		// appended to, not cleared, so a reused list keeps its earlier entries.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		utils.getJVarObjectList(jv, bACSObjectConverterList, new BACSObjectConverter());
		// dataListFromConverterList appends one new BACSObject per converter, in the order the
		// utility left them. If the utility added no converters, dataList is unchanged.
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}

	/**
	 * populate data object list from a jVar and handle any nuances
	 * @param dataList
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<BACSObject> dataList, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Same two-stage read as the list form above, but restricted to what sits under fieldNum
		// in jv. The converter list is local and is dropped after the copy, so only dataList keeps
		// the results.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		utils.getJVarObjectList(jv, fieldNum, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}
	
	/**
	 * populate data object array from a jVar and handle any nuances
	 * @param dataArray
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(BACSObject[] dataArray, jVar jv) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// The temporary array length is the top-level attribute count of jv.
		// dataArrayFromConverterArray then writes dataArray[0] through dataArray[count - 1]. With
		// 3 attributes, dataArray needs at least 3 slots, and any slots beyond that are left
		// alone.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[utils.getNumberOfAttributes(jv)]; 
		utils.getJVarObjectArray(jv, bACSObjectConverterArray, new BACSObjectConverter());
		// Copies by index, from slot i of the temporary array into dataArray[i]. A temporary array
		// of length 0 leaves dataArray completely untouched.
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * populate data object array from a jVar and handle any nuances
	 * @param dataArray
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(BACSObject[] dataArray, jVar jv, int fieldNum) throws InvalidNestLevelException
	{
		JVarUtils utils = new JVarUtils();
		// Sized from the value count under fieldNum. The caller's dataArray needs at least this
		// many slots.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[utils.getNumberOfValues(jv, fieldNum)]; 
		// The utility fills the slots of the temporary array. The copy that follows replaces the
		// matching dataArray slots with new BACSObjects, so objects the caller had in those slots
		// are replaced rather than modified.
		utils.getJVarObjectArray(jv, fieldNum, bACSObjectConverterArray, new BACSObjectConverter());
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * set data to jVar using current converter
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		// Obtains a new jVar from the factory on each call and writes all thirty-seven members in
		// position order, empty strings included. A freshly initialised converter therefore still
		// writes something at every position from 1 to 37. This converter is only read, never
		// changed.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, companyID);
		utils.setValue(jv, FTNUMBER_INDEX, ftNumber);
		utils.setValue(jv, FILEPRODUCTNAME_INDEX, fileProductName);
		utils.setValue(jv, FILEREFERENCE_INDEX, fileReference);
		utils.setValue(jv, FILESENDERREFERENCE_INDEX, fileSenderReference);
		utils.setValue(jv, PROCESSINGDATE_INDEX, processingDate);
		utils.setValue(jv, CURRENCYCODE_INDEX, currencyCode);
		utils.setValue(jv, CTBENEFICIARYSORTCODE_INDEX, ctBeneficiarySortCode);
		utils.setValue(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX, ctBeneficiaryAccountNumber);
		utils.setValue(jv, CTACCOUNTTYPE_INDEX, ctAccountType);
		utils.setValue(jv, CTTRANSACTIONCODE_INDEX, ctTransactionCode);
		utils.setValue(jv, CTREMITTERSSORTCODE_INDEX, ctRemittersSortCode);
		utils.setValue(jv, CTREMITTERSACCOUNTNUMBER_INDEX, ctRemittersAccountNumber);
		utils.setValue(jv, CTPOSTINGDATE_INDEX, ctPostingDate);
		utils.setValue(jv, CTTRANSACTIONAMOUNT_INDEX, ctTransactionAmount);
		utils.setValue(jv, CTREMMITERNAME_INDEX, ctRemmiterName);
		utils.setValue(jv, CTREFERENCENUMBER_INDEX, ctReferenceNumber);
		utils.setValue(jv, CTBENEFICIARYNAME_INDEX, ctBeneficiaryName);
		utils.setValue(jv, DDDEBTORSORTCODE_INDEX, ddDebtorSortCode);
		utils.setValue(jv, DDDEBTORACCOUNTNUMBER_INDEX, ddDebtorAccountNumber);
		utils.setValue(jv, DDACCOUNTTYPE_INDEX, ddAccountType);
		utils.setValue(jv, DDTRANSACTIONCODE_INDEX, ddTransactionCode);
		utils.setValue(jv, DDCREDITORSORTCODE_INDEX, ddCreditorSortCode);
		utils.setValue(jv, DDCREDITORACCOUNTNUMBER_INDEX, ddCreditorAccountNumber);
		utils.setValue(jv, DDPOSTINGDATE_INDEX, ddPostingDate);
		utils.setValue(jv, DDTRANSACTIONAMOUNT_INDEX, ddTransactionAmount);
		utils.setValue(jv, DDCREDITORNAME_INDEX, ddCreditorName);
		utils.setValue(jv, DDMANDATEREFERENCE_INDEX, ddMandateReference);
		utils.setValue(jv, DDDEBTORACCOUNTNAME_INDEX, ddDebtorAccountName);
		utils.setValue(jv, CDPROCESSINGDATE_INDEX, cdProcessingDate);
		utils.setValue(jv, CDDRAWEEMEMBERSORTCODE_INDEX, cdDraweeMemberSortcode);
		utils.setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, cdDrawerAccountNumber);
		utils.setValue(jv, CDACCOUNTTYPE_INDEX, cdAccountType);
		utils.setValue(jv, CDTRANSACTIONCODE_INDEX, cdTransactionCode);
		utils.setValue(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX, cdCollectingMemberSortCode);
		utils.setValue(jv, CDTRANSACTIONAMOUNT_INDEX, cdTransactionAmount);
		utils.setValue(jv, CDREFERENCENUMBER_INDEX, cdReferenceNumber);
		return jv;
	}
	
	/**
	 * set data to jVar using a BACSObject data object
	 * @param data
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(BACSObject data) throws InvalidNestLevelException {
		// Uses the same layout as toJVar(), with values taken from data's getters instead of this
		// converter's members, and nothing is copied into this instance. Unlike
		// toJDyn(BACSObject), the values go to setValue exactly as the getters return them,
		// without a getStringValue step.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		utils.setValue(jv, COMPANYID_INDEX, data.getCompanyID()); 
		utils.setValue(jv, FTNUMBER_INDEX, data.getFtNumber()); 
		utils.setValue(jv, FILEPRODUCTNAME_INDEX, data.getFileProductName()); 
		utils.setValue(jv, FILEREFERENCE_INDEX, data.getFileReference()); 
		utils.setValue(jv, FILESENDERREFERENCE_INDEX, data.getFileSenderReference()); 
		utils.setValue(jv, PROCESSINGDATE_INDEX, data.getProcessingDate()); 
		utils.setValue(jv, CURRENCYCODE_INDEX, data.getCurrencyCode()); 
		utils.setValue(jv, CTBENEFICIARYSORTCODE_INDEX, data.getCtBeneficiarySortCode()); 
		utils.setValue(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX, data.getCtBeneficiaryAccountNumber()); 
		utils.setValue(jv, CTACCOUNTTYPE_INDEX, data.getCtAccountType()); 
		utils.setValue(jv, CTTRANSACTIONCODE_INDEX, data.getCtTransactionCode()); 
		utils.setValue(jv, CTREMITTERSSORTCODE_INDEX, data.getCtRemittersSortCode()); 
		utils.setValue(jv, CTREMITTERSACCOUNTNUMBER_INDEX, data.getCtRemittersAccountNumber()); 
		utils.setValue(jv, CTPOSTINGDATE_INDEX, data.getCtPostingDate()); 
		utils.setValue(jv, CTTRANSACTIONAMOUNT_INDEX, data.getCtTransactionAmount()); 
		utils.setValue(jv, CTREMMITERNAME_INDEX, data.getCtRemmiterName()); 
		utils.setValue(jv, CTREFERENCENUMBER_INDEX, data.getCtReferenceNumber()); 
		utils.setValue(jv, CTBENEFICIARYNAME_INDEX, data.getCtBeneficiaryName()); 
		utils.setValue(jv, DDDEBTORSORTCODE_INDEX, data.getDdDebtorSortCode()); 
		utils.setValue(jv, DDDEBTORACCOUNTNUMBER_INDEX, data.getDdDebtorAccountNumber()); 
		utils.setValue(jv, DDACCOUNTTYPE_INDEX, data.getDdAccountType()); 
		utils.setValue(jv, DDTRANSACTIONCODE_INDEX, data.getDdTransactionCode()); 
		utils.setValue(jv, DDCREDITORSORTCODE_INDEX, data.getDdCreditorSortCode()); 
		utils.setValue(jv, DDCREDITORACCOUNTNUMBER_INDEX, data.getDdCreditorAccountNumber()); 
		utils.setValue(jv, DDPOSTINGDATE_INDEX, data.getDdPostingDate()); 
		utils.setValue(jv, DDTRANSACTIONAMOUNT_INDEX, data.getDdTransactionAmount()); 
		utils.setValue(jv, DDCREDITORNAME_INDEX, data.getDdCreditorName()); 
		utils.setValue(jv, DDMANDATEREFERENCE_INDEX, data.getDdMandateReference()); 
		utils.setValue(jv, DDDEBTORACCOUNTNAME_INDEX, data.getDdDebtorAccountName()); 
		utils.setValue(jv, CDPROCESSINGDATE_INDEX, data.getCdProcessingDate()); 
		utils.setValue(jv, CDDRAWEEMEMBERSORTCODE_INDEX, data.getCdDraweeMemberSortcode()); 
		utils.setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, data.getCdDrawerAccountNumber()); 
		utils.setValue(jv, CDACCOUNTTYPE_INDEX, data.getCdAccountType()); 
		utils.setValue(jv, CDTRANSACTIONCODE_INDEX, data.getCdTransactionCode()); 
		utils.setValue(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX, data.getCdCollectingMemberSortCode()); 
		utils.setValue(jv, CDTRANSACTIONAMOUNT_INDEX, data.getCdTransactionAmount()); 
		utils.setValue(jv, CDREFERENCENUMBER_INDEX, data.getCdReferenceNumber()); 
		return jv;
	}
	
	/**
	 * set list of BACSObjects to jVar using the named converter object
	 * @param dataList
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<BACSObject> dataList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Each element is turned into its own converter and stored whole at attribute i+1, so list
		// index 0 goes to attribute 1, and a list of three yields attributes 1, 2 and 3. An empty
		// list returns the new jVar with nothing written to it.
		for (int i=0; i < dataList.size(); i++) {
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(dataList.get(i), newValueConverter);
			utils.setValue(jv, i+1, newValueConverter);
		}
		return jv;
	}
	
	/**
	 * set array of BACSObjects to jVar using the named converter object
	 * @param dataArray
	 * @return jVar
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(BACSObject[] dataArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		// Array counterpart of the list form: element i is written at attribute i+1 through a
		// temporary converter. A null element throws NullPointerException inside dataToConverter,
		// after earlier elements have already been written to a jVar that is then never returned.
		for (int i=0; i < dataArray.length; i++) {
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(dataArray[i], newValueConverter);
			utils.setValue(jv, i+1, newValueConverter);
		}
		return jv;
	}
	
    /**
     * Create a new converter from the passed jVar, or an empty one if it is null
     * @param jv
     * @return JVarObject
     * @throws InvalidNestLevelException
     */
     public JVarObject get(jVar jv) throws InvalidNestLevelException {
  		// A null jv yields a converter whose members are all "" instead of an exception. Any other
  		// jv goes through the jVar constructor, which reads all thirty-seven members. Each call
  		// returns a new converter, so this instance is never changed.
  		if (jv == null) {
 			return new BACSObjectConverter();
 		}
 		return new BACSObjectConverter(jv);
    }

		/**
	 * populate converter object from a jVarClient and handle any nuances
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException
	{
		// Uses the same member-to-position table as fromJVar, with the reads going through
		// JVarClientUtils. getInstance is called once per member rather than held in a local
		// variable. Every member of this converter is overwritten, in position order.
		setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		setFileProductName(JVarClientUtils.getInstance().getString(jv, FILEPRODUCTNAME_INDEX));
		setFileReference(JVarClientUtils.getInstance().getString(jv, FILEREFERENCE_INDEX));
		setFileSenderReference(JVarClientUtils.getInstance().getString(jv, FILESENDERREFERENCE_INDEX));
		setProcessingDate(JVarClientUtils.getInstance().getString(jv, PROCESSINGDATE_INDEX));
		setCurrencyCode(JVarClientUtils.getInstance().getString(jv, CURRENCYCODE_INDEX));
		setCtBeneficiarySortCode(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYSORTCODE_INDEX));
		setCtBeneficiaryAccountNumber(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		setCtAccountType(JVarClientUtils.getInstance().getString(jv, CTACCOUNTTYPE_INDEX));
		setCtTransactionCode(JVarClientUtils.getInstance().getString(jv, CTTRANSACTIONCODE_INDEX));
		setCtRemittersSortCode(JVarClientUtils.getInstance().getString(jv, CTREMITTERSSORTCODE_INDEX));
		setCtRemittersAccountNumber(JVarClientUtils.getInstance().getString(jv, CTREMITTERSACCOUNTNUMBER_INDEX));
		setCtPostingDate(JVarClientUtils.getInstance().getString(jv, CTPOSTINGDATE_INDEX));
		setCtTransactionAmount(JVarClientUtils.getInstance().getString(jv, CTTRANSACTIONAMOUNT_INDEX));
		setCtRemmiterName(JVarClientUtils.getInstance().getString(jv, CTREMMITERNAME_INDEX));
		setCtReferenceNumber(JVarClientUtils.getInstance().getString(jv, CTREFERENCENUMBER_INDEX));
		setCtBeneficiaryName(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYNAME_INDEX));
		setDdDebtorSortCode(JVarClientUtils.getInstance().getString(jv, DDDEBTORSORTCODE_INDEX));
		setDdDebtorAccountNumber(JVarClientUtils.getInstance().getString(jv, DDDEBTORACCOUNTNUMBER_INDEX));
		setDdAccountType(JVarClientUtils.getInstance().getString(jv, DDACCOUNTTYPE_INDEX));
		setDdTransactionCode(JVarClientUtils.getInstance().getString(jv, DDTRANSACTIONCODE_INDEX));
		setDdCreditorSortCode(JVarClientUtils.getInstance().getString(jv, DDCREDITORSORTCODE_INDEX));
		setDdCreditorAccountNumber(JVarClientUtils.getInstance().getString(jv, DDCREDITORACCOUNTNUMBER_INDEX));
		setDdPostingDate(JVarClientUtils.getInstance().getString(jv, DDPOSTINGDATE_INDEX));
		setDdTransactionAmount(JVarClientUtils.getInstance().getString(jv, DDTRANSACTIONAMOUNT_INDEX));
		setDdCreditorName(JVarClientUtils.getInstance().getString(jv, DDCREDITORNAME_INDEX));
		setDdMandateReference(JVarClientUtils.getInstance().getString(jv, DDMANDATEREFERENCE_INDEX));
		setDdDebtorAccountName(JVarClientUtils.getInstance().getString(jv, DDDEBTORACCOUNTNAME_INDEX));
		setCdProcessingDate(JVarClientUtils.getInstance().getString(jv, CDPROCESSINGDATE_INDEX));
		setCdDraweeMemberSortcode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERSORTCODE_INDEX));
		setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		setCdAccountType(JVarClientUtils.getInstance().getString(jv, CDACCOUNTTYPE_INDEX));
		setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONCODE_INDEX));
		setCdCollectingMemberSortCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a jVarClient and handle any nuances
	 * @param data
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(BACSObject data, jVarClient jv) throws InvalidNestLevelException
	{
		// Fills the caller's data object from the top-level positions of jv and leaves this
		// converter unchanged. Reading the same jv into a converter and then calling
		// dataFromConverter puts the same values into a data object.
		data.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		data.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		data.setFileProductName(JVarClientUtils.getInstance().getString(jv, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JVarClientUtils.getInstance().getString(jv, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JVarClientUtils.getInstance().getString(jv, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JVarClientUtils.getInstance().getString(jv, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JVarClientUtils.getInstance().getString(jv, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JVarClientUtils.getInstance().getString(jv, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JVarClientUtils.getInstance().getString(jv, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JVarClientUtils.getInstance().getString(jv, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JVarClientUtils.getInstance().getString(jv, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JVarClientUtils.getInstance().getString(jv, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JVarClientUtils.getInstance().getString(jv, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JVarClientUtils.getInstance().getString(jv, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JVarClientUtils.getInstance().getString(jv, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JVarClientUtils.getInstance().getString(jv, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JVarClientUtils.getInstance().getString(jv, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JVarClientUtils.getInstance().getString(jv, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JVarClientUtils.getInstance().getString(jv, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JVarClientUtils.getInstance().getString(jv, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JVarClientUtils.getInstance().getString(jv, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JVarClientUtils.getInstance().getString(jv, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JVarClientUtils.getInstance().getString(jv, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JVarClientUtils.getInstance().getString(jv, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JVarClientUtils.getInstance().getString(jv, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JVarClientUtils.getInstance().getString(jv, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JVarClientUtils.getInstance().getString(jv, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a jVarClient and handle any nuances
	 * @param data
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(BACSObject data, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Reads the fields from the values under fieldNum, one level below the attribute.
		data.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		// For example, with fieldNum 3, companyID comes from field 3, value 1, and ftNumber from
		// field 3, value 2, continuing through to cdReferenceNumber at value 37.
		data.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FTNUMBER_INDEX));
		data.setFileProductName(JVarClientUtils.getInstance().getString(jv, fieldNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JVarClientUtils.getInstance().getString(jv, fieldNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, fieldNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JVarClientUtils.getInstance().getString(jv, fieldNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JVarClientUtils.getInstance().getString(jv, fieldNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JVarClientUtils.getInstance().getString(jv, fieldNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JVarClientUtils.getInstance().getString(jv, fieldNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JVarClientUtils.getInstance().getString(jv, fieldNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a jVarClient and handle any nuances
	 * @param data
	 * @param jv
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(BACSObject data, jVarClient jv, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads the fields from the sub-values under fieldNum/valueNum, two levels below the attribute.
		data.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, COMPANYID_INDEX));
		// For example, fieldNum 5 with valueNum 2 reads companyID from field 5, value 2, subvalue
		// 1, and cdTransactionAmount from subvalue 36 of that same value. This is the deepest
		// level any jVarClient reader in this class reaches.
		data.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FTNUMBER_INDEX));
		data.setFileProductName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, valueNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate data object list from a jVarClient and handle any nuances
	 * @param dataList
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<BACSObject> dataList, jVarClient jv) throws InvalidNestLevelException
	{
		// The utility receives an empty converter list and a fresh converter. Once it returns,
		// each converter is copied into a new BACSObject that is appended to dataList, in list
		// order.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}

	/**
	 * populate data object list from a jVarClient and handle any nuances
	 * @param dataList
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<BACSObject> dataList, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Same as the list form above but scoped to fieldNum. dataList keeps any entries it
		// already had, and the new ones are added after them.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}
	
	/**
	 * populate data object array from a jVarClient and handle any nuances
	 * @param dataArray
	 * @param jv
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(BACSObject[] dataArray, jVarClient jv) throws InvalidNestLevelException
	{
		// The array is sized from the attribute count of jv, so dataArray must have at least that
		// many slots. If dataArray is shorter, the copy throws ArrayIndexOutOfBoundsException
		// after filling the slots that fit.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)]; 
		JVarClientUtils.getInstance().getJVarObjectArray(jv, bACSObjectConverterArray, new BACSObjectConverter());
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * populate data object array from a jVarClient and handle any nuances
	 * @param dataArray
	 * @param jv
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(BACSObject[] dataArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException
	{
		// Sized from the value count under fieldNum. dataArray must be at least this long.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)]; 
		// The converter array passed here already has its final length, so the utility writes into
		// fixed slots. The copy then replaces dataArray[0] onward with new BACSObjects.
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, bACSObjectConverterArray, new BACSObjectConverter());
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * set data to jVarClient using current converter
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Starts from a new jVarClient obtained from the factory and writes every member, empty
		// ones included, in position order from 1 to 37. This converter is only read. A null
		// member is passed to setValue as it is.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, ftNumber);
		JVarClientUtils.getInstance().setValue(jv, FILEPRODUCTNAME_INDEX, fileProductName);
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCE_INDEX, fileReference);
		JVarClientUtils.getInstance().setValue(jv, FILESENDERREFERENCE_INDEX, fileSenderReference);
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX, processingDate);
		JVarClientUtils.getInstance().setValue(jv, CURRENCYCODE_INDEX, currencyCode);
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYSORTCODE_INDEX, ctBeneficiarySortCode);
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX, ctBeneficiaryAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, CTACCOUNTTYPE_INDEX, ctAccountType);
		JVarClientUtils.getInstance().setValue(jv, CTTRANSACTIONCODE_INDEX, ctTransactionCode);
		JVarClientUtils.getInstance().setValue(jv, CTREMITTERSSORTCODE_INDEX, ctRemittersSortCode);
		JVarClientUtils.getInstance().setValue(jv, CTREMITTERSACCOUNTNUMBER_INDEX, ctRemittersAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, CTPOSTINGDATE_INDEX, ctPostingDate);
		JVarClientUtils.getInstance().setValue(jv, CTTRANSACTIONAMOUNT_INDEX, ctTransactionAmount);
		JVarClientUtils.getInstance().setValue(jv, CTREMMITERNAME_INDEX, ctRemmiterName);
		JVarClientUtils.getInstance().setValue(jv, CTREFERENCENUMBER_INDEX, ctReferenceNumber);
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYNAME_INDEX, ctBeneficiaryName);
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORSORTCODE_INDEX, ddDebtorSortCode);
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORACCOUNTNUMBER_INDEX, ddDebtorAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, DDACCOUNTTYPE_INDEX, ddAccountType);
		JVarClientUtils.getInstance().setValue(jv, DDTRANSACTIONCODE_INDEX, ddTransactionCode);
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORSORTCODE_INDEX, ddCreditorSortCode);
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORACCOUNTNUMBER_INDEX, ddCreditorAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, DDPOSTINGDATE_INDEX, ddPostingDate);
		JVarClientUtils.getInstance().setValue(jv, DDTRANSACTIONAMOUNT_INDEX, ddTransactionAmount);
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORNAME_INDEX, ddCreditorName);
		JVarClientUtils.getInstance().setValue(jv, DDMANDATEREFERENCE_INDEX, ddMandateReference);
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORACCOUNTNAME_INDEX, ddDebtorAccountName);
		JVarClientUtils.getInstance().setValue(jv, CDPROCESSINGDATE_INDEX, cdProcessingDate);
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERSORTCODE_INDEX, cdDraweeMemberSortcode);
		JVarClientUtils.getInstance().setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, cdDrawerAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, CDACCOUNTTYPE_INDEX, cdAccountType);
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONCODE_INDEX, cdTransactionCode);
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX, cdCollectingMemberSortCode);
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONAMOUNT_INDEX, cdTransactionAmount);
		JVarClientUtils.getInstance().setValue(jv, CDREFERENCENUMBER_INDEX, cdReferenceNumber);
		return jv;
	}
	
	/**
	 * set data to jVarClient using a dataObject
	 * @param data
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(BACSObject data) throws InvalidNestLevelException {
		// Writes data's members at the same positions as toJVarClient() and returns a new
		// jVarClient. This converter is neither read nor changed, so the result depends only on
		// data.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, data.getCompanyID()); 
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, data.getFtNumber()); 
		JVarClientUtils.getInstance().setValue(jv, FILEPRODUCTNAME_INDEX, data.getFileProductName()); 
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCE_INDEX, data.getFileReference()); 
		JVarClientUtils.getInstance().setValue(jv, FILESENDERREFERENCE_INDEX, data.getFileSenderReference()); 
		JVarClientUtils.getInstance().setValue(jv, PROCESSINGDATE_INDEX, data.getProcessingDate()); 
		JVarClientUtils.getInstance().setValue(jv, CURRENCYCODE_INDEX, data.getCurrencyCode()); 
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYSORTCODE_INDEX, data.getCtBeneficiarySortCode()); 
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYACCOUNTNUMBER_INDEX, data.getCtBeneficiaryAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jv, CTACCOUNTTYPE_INDEX, data.getCtAccountType()); 
		JVarClientUtils.getInstance().setValue(jv, CTTRANSACTIONCODE_INDEX, data.getCtTransactionCode()); 
		JVarClientUtils.getInstance().setValue(jv, CTREMITTERSSORTCODE_INDEX, data.getCtRemittersSortCode()); 
		JVarClientUtils.getInstance().setValue(jv, CTREMITTERSACCOUNTNUMBER_INDEX, data.getCtRemittersAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jv, CTPOSTINGDATE_INDEX, data.getCtPostingDate()); 
		JVarClientUtils.getInstance().setValue(jv, CTTRANSACTIONAMOUNT_INDEX, data.getCtTransactionAmount()); 
		JVarClientUtils.getInstance().setValue(jv, CTREMMITERNAME_INDEX, data.getCtRemmiterName()); 
		JVarClientUtils.getInstance().setValue(jv, CTREFERENCENUMBER_INDEX, data.getCtReferenceNumber()); 
		JVarClientUtils.getInstance().setValue(jv, CTBENEFICIARYNAME_INDEX, data.getCtBeneficiaryName()); 
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORSORTCODE_INDEX, data.getDdDebtorSortCode()); 
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORACCOUNTNUMBER_INDEX, data.getDdDebtorAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jv, DDACCOUNTTYPE_INDEX, data.getDdAccountType()); 
		JVarClientUtils.getInstance().setValue(jv, DDTRANSACTIONCODE_INDEX, data.getDdTransactionCode()); 
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORSORTCODE_INDEX, data.getDdCreditorSortCode()); 
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORACCOUNTNUMBER_INDEX, data.getDdCreditorAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jv, DDPOSTINGDATE_INDEX, data.getDdPostingDate()); 
		JVarClientUtils.getInstance().setValue(jv, DDTRANSACTIONAMOUNT_INDEX, data.getDdTransactionAmount()); 
		JVarClientUtils.getInstance().setValue(jv, DDCREDITORNAME_INDEX, data.getDdCreditorName()); 
		JVarClientUtils.getInstance().setValue(jv, DDMANDATEREFERENCE_INDEX, data.getDdMandateReference()); 
		JVarClientUtils.getInstance().setValue(jv, DDDEBTORACCOUNTNAME_INDEX, data.getDdDebtorAccountName()); 
		JVarClientUtils.getInstance().setValue(jv, CDPROCESSINGDATE_INDEX, data.getCdProcessingDate()); 
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERSORTCODE_INDEX, data.getCdDraweeMemberSortcode()); 
		JVarClientUtils.getInstance().setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, data.getCdDrawerAccountNumber()); 
		JVarClientUtils.getInstance().setValue(jv, CDACCOUNTTYPE_INDEX, data.getCdAccountType()); 
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONCODE_INDEX, data.getCdTransactionCode()); 
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERSORTCODE_INDEX, data.getCdCollectingMemberSortCode()); 
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONAMOUNT_INDEX, data.getCdTransactionAmount()); 
		JVarClientUtils.getInstance().setValue(jv, CDREFERENCENUMBER_INDEX, data.getCdReferenceNumber()); 
		return jv;
	}
	
	/**
	 * set list of data BACSObjects to jVarClient
	 * @param dataList
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<BACSObject> dataList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Element i is copied into its own converter and stored at attribute i+1, so the first
		// list element lands at attribute 1. With an empty list, the fresh jVarClient comes back
		// with nothing set.
		for (int i=0; i < dataList.size(); i++) {
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(dataList.get(i), newValueConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, newValueConverter);
		}
		return jv;
	}
	
	/**
	 * set array of data BACSObjects to jVarClient
	 * @param dataArray
	 * @return jVarClient
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(BACSObject[] dataArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		// Uses the same placement as the list form, with element i at attribute i+1. A null
		// element throws NullPointerException in dataToConverter, and the partly built jVarClient
		// is discarded.
		for (int i=0; i < dataArray.length; i++) {
			BACSObjectConverter newValueConverter = new BACSObjectConverter();
			dataToConverter(dataArray[i], newValueConverter);
			JVarClientUtils.getInstance().setValue(jv, i+1, newValueConverter);
		}
		return jv;
	}
	
      /**
     * Create a new converter from the passed jVarClient, or an empty one if it is null
     * @param jv
     * @return JVarClientObject
     * @throws InvalidNestLevelException
     */
    @Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
 		// Null gives an all-empty converter, and anything else gives a new converter read through
 		// the jVarClient constructor. No existing instance is reused or changed.
 		if (jv == null) {
			return new BACSObjectConverter();
		}
		return new BACSObjectConverter(jv);
    }

		/**
	 * populate converter object from a JDynArray and handle any nuances
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	@Override
	public void fromJDyn(JDynArray jDynArray) throws InvalidNestLevelException
	{
		// Overwrites this converter's members from the top-level positions of jDynArray. Both the
		// JDynArray constructor and get(JDynArray) land here. Values are stored exactly as
		// JDynUtils returns them.
		setCompanyID(JDynUtils.getInstance().getString(jDynArray, COMPANYID_INDEX));
		setFtNumber(JDynUtils.getInstance().getString(jDynArray, FTNUMBER_INDEX));
		setFileProductName(JDynUtils.getInstance().getString(jDynArray, FILEPRODUCTNAME_INDEX));
		setFileReference(JDynUtils.getInstance().getString(jDynArray, FILEREFERENCE_INDEX));
		setFileSenderReference(JDynUtils.getInstance().getString(jDynArray, FILESENDERREFERENCE_INDEX));
		setProcessingDate(JDynUtils.getInstance().getString(jDynArray, PROCESSINGDATE_INDEX));
		setCurrencyCode(JDynUtils.getInstance().getString(jDynArray, CURRENCYCODE_INDEX));
		setCtBeneficiarySortCode(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYSORTCODE_INDEX));
		setCtBeneficiaryAccountNumber(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		setCtAccountType(JDynUtils.getInstance().getString(jDynArray, CTACCOUNTTYPE_INDEX));
		setCtTransactionCode(JDynUtils.getInstance().getString(jDynArray, CTTRANSACTIONCODE_INDEX));
		setCtRemittersSortCode(JDynUtils.getInstance().getString(jDynArray, CTREMITTERSSORTCODE_INDEX));
		setCtRemittersAccountNumber(JDynUtils.getInstance().getString(jDynArray, CTREMITTERSACCOUNTNUMBER_INDEX));
		setCtPostingDate(JDynUtils.getInstance().getString(jDynArray, CTPOSTINGDATE_INDEX));
		setCtTransactionAmount(JDynUtils.getInstance().getString(jDynArray, CTTRANSACTIONAMOUNT_INDEX));
		setCtRemmiterName(JDynUtils.getInstance().getString(jDynArray, CTREMMITERNAME_INDEX));
		setCtReferenceNumber(JDynUtils.getInstance().getString(jDynArray, CTREFERENCENUMBER_INDEX));
		setCtBeneficiaryName(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYNAME_INDEX));
		setDdDebtorSortCode(JDynUtils.getInstance().getString(jDynArray, DDDEBTORSORTCODE_INDEX));
		setDdDebtorAccountNumber(JDynUtils.getInstance().getString(jDynArray, DDDEBTORACCOUNTNUMBER_INDEX));
		setDdAccountType(JDynUtils.getInstance().getString(jDynArray, DDACCOUNTTYPE_INDEX));
		setDdTransactionCode(JDynUtils.getInstance().getString(jDynArray, DDTRANSACTIONCODE_INDEX));
		setDdCreditorSortCode(JDynUtils.getInstance().getString(jDynArray, DDCREDITORSORTCODE_INDEX));
		setDdCreditorAccountNumber(JDynUtils.getInstance().getString(jDynArray, DDCREDITORACCOUNTNUMBER_INDEX));
		setDdPostingDate(JDynUtils.getInstance().getString(jDynArray, DDPOSTINGDATE_INDEX));
		setDdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, DDTRANSACTIONAMOUNT_INDEX));
		setDdCreditorName(JDynUtils.getInstance().getString(jDynArray, DDCREDITORNAME_INDEX));
		setDdMandateReference(JDynUtils.getInstance().getString(jDynArray, DDMANDATEREFERENCE_INDEX));
		setDdDebtorAccountName(JDynUtils.getInstance().getString(jDynArray, DDDEBTORACCOUNTNAME_INDEX));
		setCdProcessingDate(JDynUtils.getInstance().getString(jDynArray, CDPROCESSINGDATE_INDEX));
		setCdDraweeMemberSortcode(JDynUtils.getInstance().getString(jDynArray, CDDRAWEEMEMBERSORTCODE_INDEX));
		setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jDynArray, CDDRAWERACCOUNTNUMBER_INDEX));
		setCdAccountType(JDynUtils.getInstance().getString(jDynArray, CDACCOUNTTYPE_INDEX));
		setCdTransactionCode(JDynUtils.getInstance().getString(jDynArray, CDTRANSACTIONCODE_INDEX));
		setCdCollectingMemberSortCode(JDynUtils.getInstance().getString(jDynArray, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		setCdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, CDTRANSACTIONAMOUNT_INDEX));
		setCdReferenceNumber(JDynUtils.getInstance().getString(jDynArray, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a JDynArray and handle any nuances
	 * @param data
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject data, JDynArray jDynArray) throws InvalidNestLevelException
	{
		// Fills the data object from the same top-level positions and leaves this converter
		// untouched. toJDyn(BACSObject) writes the matching layout, so its output read back here
		// fills the same members.
		data.setCompanyID(JDynUtils.getInstance().getString(jDynArray, COMPANYID_INDEX));
		data.setFtNumber(JDynUtils.getInstance().getString(jDynArray, FTNUMBER_INDEX));
		data.setFileProductName(JDynUtils.getInstance().getString(jDynArray, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JDynUtils.getInstance().getString(jDynArray, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JDynUtils.getInstance().getString(jDynArray, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JDynUtils.getInstance().getString(jDynArray, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JDynUtils.getInstance().getString(jDynArray, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JDynUtils.getInstance().getString(jDynArray, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JDynUtils.getInstance().getString(jDynArray, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JDynUtils.getInstance().getString(jDynArray, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JDynUtils.getInstance().getString(jDynArray, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JDynUtils.getInstance().getString(jDynArray, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JDynUtils.getInstance().getString(jDynArray, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JDynUtils.getInstance().getString(jDynArray, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JDynUtils.getInstance().getString(jDynArray, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JDynUtils.getInstance().getString(jDynArray, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JDynUtils.getInstance().getString(jDynArray, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JDynUtils.getInstance().getString(jDynArray, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JDynUtils.getInstance().getString(jDynArray, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JDynUtils.getInstance().getString(jDynArray, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JDynUtils.getInstance().getString(jDynArray, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JDynUtils.getInstance().getString(jDynArray, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JDynUtils.getInstance().getString(jDynArray, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JDynUtils.getInstance().getString(jDynArray, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JDynUtils.getInstance().getString(jDynArray, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JDynUtils.getInstance().getString(jDynArray, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JDynUtils.getInstance().getString(jDynArray, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JDynUtils.getInstance().getString(jDynArray, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jDynArray, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JDynUtils.getInstance().getString(jDynArray, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JDynUtils.getInstance().getString(jDynArray, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JDynUtils.getInstance().getString(jDynArray, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JDynUtils.getInstance().getString(jDynArray, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a JDynArray and handle any nuances
	 * @param data
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject data, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException
	{
		// Reads a record stored one level down. For example, with fieldNum 2, companyID comes from
		// field 2, value 1, and ddDebtorSortCode from field 2, value 19. toJDyn(BACSObject,
		// JDynArray, int) writes this same layout, and toJDyn(BACSObject[]) places array element i
		// at field i+1 through it.
		data.setCompanyID(JDynUtils.getInstance().getString(jDynArray, fieldNum, COMPANYID_INDEX));
		data.setFtNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, FTNUMBER_INDEX));
		data.setFileProductName(JDynUtils.getInstance().getString(jDynArray, fieldNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JDynUtils.getInstance().getString(jDynArray, fieldNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JDynUtils.getInstance().getString(jDynArray, fieldNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate dataObject from a JDynArray and handle any nuances
	 * @param data
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject data, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Reads the record from the subvalues of one value. For example, with fieldNum 2 and
		// valueNum 4, fileReference comes from field 2, value 4, subvalue 4. The array overload
		// with valueNum uses this to fill its single element, and toJDyn(BACSObject, JDynArray,
		// int, int) writes the same layout.
		data.setCompanyID(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, COMPANYID_INDEX));
		data.setFtNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, FTNUMBER_INDEX));
		data.setFileProductName(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, FILEPRODUCTNAME_INDEX));
		data.setFileReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, FILEREFERENCE_INDEX));
		data.setFileSenderReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, FILESENDERREFERENCE_INDEX));
		data.setProcessingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, PROCESSINGDATE_INDEX));
		data.setCurrencyCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CURRENCYCODE_INDEX));
		data.setCtBeneficiarySortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTBENEFICIARYSORTCODE_INDEX));
		data.setCtBeneficiaryAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTBENEFICIARYACCOUNTNUMBER_INDEX));
		data.setCtAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTACCOUNTTYPE_INDEX));
		data.setCtTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTTRANSACTIONCODE_INDEX));
		data.setCtRemittersSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTREMITTERSSORTCODE_INDEX));
		data.setCtRemittersAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTREMITTERSACCOUNTNUMBER_INDEX));
		data.setCtPostingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTPOSTINGDATE_INDEX));
		data.setCtTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTTRANSACTIONAMOUNT_INDEX));
		data.setCtRemmiterName(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTREMMITERNAME_INDEX));
		data.setCtReferenceNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTREFERENCENUMBER_INDEX));
		data.setCtBeneficiaryName(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CTBENEFICIARYNAME_INDEX));
		data.setDdDebtorSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDDEBTORSORTCODE_INDEX));
		data.setDdDebtorAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDDEBTORACCOUNTNUMBER_INDEX));
		data.setDdAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDACCOUNTTYPE_INDEX));
		data.setDdTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDTRANSACTIONCODE_INDEX));
		data.setDdCreditorSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDCREDITORSORTCODE_INDEX));
		data.setDdCreditorAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDCREDITORACCOUNTNUMBER_INDEX));
		data.setDdPostingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDPOSTINGDATE_INDEX));
		data.setDdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDTRANSACTIONAMOUNT_INDEX));
		data.setDdCreditorName(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDCREDITORNAME_INDEX));
		data.setDdMandateReference(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDMANDATEREFERENCE_INDEX));
		data.setDdDebtorAccountName(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, DDDEBTORACCOUNTNAME_INDEX));
		data.setCdProcessingDate(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDPROCESSINGDATE_INDEX));
		data.setCdDraweeMemberSortcode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDDRAWEEMEMBERSORTCODE_INDEX));
		data.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDDRAWERACCOUNTNUMBER_INDEX));
		data.setCdAccountType(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDACCOUNTTYPE_INDEX));
		data.setCdTransactionCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDTRANSACTIONCODE_INDEX));
		data.setCdCollectingMemberSortCode(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDCOLLECTINGMEMBERSORTCODE_INDEX));
		data.setCdTransactionAmount(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDTRANSACTIONAMOUNT_INDEX));
		data.setCdReferenceNumber(JDynUtils.getInstance().getString(jDynArray, fieldNum, valueNum, CDREFERENCENUMBER_INDEX));
	}
	
	/**
	 * populate data object list from a JDynArray and handle any nuances
	 * @param dataList
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<BACSObject> dataList, JDynArray jDynArray) throws InvalidNestLevelException
	{
		// Works in two stages. First, JDynUtils fills the local converter list from jDynArray,
		// receiving a fresh converter alongside it. Then each converter is copied into a new
		// BACSObject that is appended to dataList.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}

	/**
	 * populate data object list from a JDynArray and handle any nuances
	 * @param dataList
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<BACSObject> dataList, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException
	{
		// As above, but limited to fieldNum. dataList is appended to, so a caller who wants only
		// the new records must clear it first.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, fieldNum, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}

	/**
	 * populate data object list from a JDynArray and handle any nuances
	 * @param dataList
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<BACSObject> dataList, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// Passes both fieldNum and valueNum to JDynUtils. If JDynUtils adds no converters,
		// dataList is left as it was.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList(jDynArray, fieldNum, valueNum, bACSObjectConverterList, new BACSObjectConverter());
		dataListFromConverterList(bACSObjectConverterList, dataList);
	}
	
	/**
	 * populate data object array from a JDynArray and handle any nuances
	 * @param dataArray
	 * @param jDynArray
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject[] dataArray, JDynArray jDynArray) throws InvalidNestLevelException
	{
		// Unlike the jVar and jVarClient forms, the attribute count comes straight from the
		// JDynArray method rather than through the utility class. For example, 4 attributes give 4
		// converters, and dataArray[0] to dataArray[3] are replaced by new BACSObjects, so
		// dataArray needs at least 4 slots.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[jDynArray.getNumberOfAttributes()]; 
		JDynUtils.getInstance().getJDynObjectArray(jDynArray, bACSObjectConverterArray, new BACSObjectConverter());
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * populate data object array from a JDynArray and handle any nuances
	 * @param dataArray
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject[] dataArray, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException
	{
		// Sized from the number of values in fieldNum, read directly from jDynArray. dataArray
		// must be at least that long, because every slot of the temporary array is copied across
		// by index.
		BACSObjectConverter[] bACSObjectConverterArray = new BACSObjectConverter[jDynArray.getNumberOfValues(fieldNum)]; 
		JDynUtils.getInstance().getJDynObjectArray(jDynArray, fieldNum, bACSObjectConverterArray, new BACSObjectConverter());
		dataArrayFromConverterArray(bACSObjectConverterArray, dataArray);
	}

	/**
	 * populate data object array from a JDynArray and handle any nuances
	 * @param dataArray
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(BACSObject[] dataArray, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException
	{
		// The subvalues in fieldNum/valueNum hold the members of one object, so the loop runs at
		// most once and fills dataArray[0]. dataArray must have that slot, or the store throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 1; i <= Math.min(1, jDynArray.getNumberOfSubValues(fieldNum, valueNum)); i++) {
			// For example, zero subvalues makes the bound 0, so the loop body never runs and
			// dataArray comes back untouched. Any positive count gives a single pass with i = 1,
			// which fills dataArray[0] and leaves later slots alone.
			BACSObject newValueObject = new BACSObject();
			fromJDyn(newValueObject, jDynArray, fieldNum, valueNum);
			dataArray[i-1] = newValueObject;
		}
	}

	/**
	 * set data to jDyn using current converter
	 * @return jDynArray
	 * @throws InvalidNestLevelException
	 */
	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Starts from a new empty JDynArray and writes this converter's members at positions 1 to
		// 37, empty strings included. The members go to setValue directly, without the
		// getStringValue step that toJDyn(BACSObject) applies. This converter is only read.
		JDynArray jDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jDynArray, COMPANYID_INDEX, companyID);
		JDynUtils.getInstance().setValue(jDynArray, FTNUMBER_INDEX, ftNumber);
		JDynUtils.getInstance().setValue(jDynArray, FILEPRODUCTNAME_INDEX, fileProductName);
		JDynUtils.getInstance().setValue(jDynArray, FILEREFERENCE_INDEX, fileReference);
		JDynUtils.getInstance().setValue(jDynArray, FILESENDERREFERENCE_INDEX, fileSenderReference);
		JDynUtils.getInstance().setValue(jDynArray, PROCESSINGDATE_INDEX, processingDate);
		JDynUtils.getInstance().setValue(jDynArray, CURRENCYCODE_INDEX, currencyCode);
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYSORTCODE_INDEX, ctBeneficiarySortCode);
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYACCOUNTNUMBER_INDEX, ctBeneficiaryAccountNumber);
		JDynUtils.getInstance().setValue(jDynArray, CTACCOUNTTYPE_INDEX, ctAccountType);
		JDynUtils.getInstance().setValue(jDynArray, CTTRANSACTIONCODE_INDEX, ctTransactionCode);
		JDynUtils.getInstance().setValue(jDynArray, CTREMITTERSSORTCODE_INDEX, ctRemittersSortCode);
		JDynUtils.getInstance().setValue(jDynArray, CTREMITTERSACCOUNTNUMBER_INDEX, ctRemittersAccountNumber);
		JDynUtils.getInstance().setValue(jDynArray, CTPOSTINGDATE_INDEX, ctPostingDate);
		JDynUtils.getInstance().setValue(jDynArray, CTTRANSACTIONAMOUNT_INDEX, ctTransactionAmount);
		JDynUtils.getInstance().setValue(jDynArray, CTREMMITERNAME_INDEX, ctRemmiterName);
		JDynUtils.getInstance().setValue(jDynArray, CTREFERENCENUMBER_INDEX, ctReferenceNumber);
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYNAME_INDEX, ctBeneficiaryName);
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORSORTCODE_INDEX, ddDebtorSortCode);
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORACCOUNTNUMBER_INDEX, ddDebtorAccountNumber);
		JDynUtils.getInstance().setValue(jDynArray, DDACCOUNTTYPE_INDEX, ddAccountType);
		JDynUtils.getInstance().setValue(jDynArray, DDTRANSACTIONCODE_INDEX, ddTransactionCode);
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORSORTCODE_INDEX, ddCreditorSortCode);
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORACCOUNTNUMBER_INDEX, ddCreditorAccountNumber);
		JDynUtils.getInstance().setValue(jDynArray, DDPOSTINGDATE_INDEX, ddPostingDate);
		JDynUtils.getInstance().setValue(jDynArray, DDTRANSACTIONAMOUNT_INDEX, ddTransactionAmount);
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORNAME_INDEX, ddCreditorName);
		JDynUtils.getInstance().setValue(jDynArray, DDMANDATEREFERENCE_INDEX, ddMandateReference);
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORACCOUNTNAME_INDEX, ddDebtorAccountName);
		JDynUtils.getInstance().setValue(jDynArray, CDPROCESSINGDATE_INDEX, cdProcessingDate);
		JDynUtils.getInstance().setValue(jDynArray, CDDRAWEEMEMBERSORTCODE_INDEX, cdDraweeMemberSortcode);
		JDynUtils.getInstance().setValue(jDynArray, CDDRAWERACCOUNTNUMBER_INDEX, cdDrawerAccountNumber);
		JDynUtils.getInstance().setValue(jDynArray, CDACCOUNTTYPE_INDEX, cdAccountType);
		JDynUtils.getInstance().setValue(jDynArray, CDTRANSACTIONCODE_INDEX, cdTransactionCode);
		JDynUtils.getInstance().setValue(jDynArray, CDCOLLECTINGMEMBERSORTCODE_INDEX, cdCollectingMemberSortCode);
		JDynUtils.getInstance().setValue(jDynArray, CDTRANSACTIONAMOUNT_INDEX, cdTransactionAmount);
		JDynUtils.getInstance().setValue(jDynArray, CDREFERENCENUMBER_INDEX, cdReferenceNumber);
		return jDynArray;
	}
	
	/**
	 * set data to jDyn using a BACSObject data object
	 * @param data
	 * @return jDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(BACSObject data) throws InvalidNestLevelException {
		// Every getter result passes through getStringValue before setValue. toJVar(BACSObject)
		// and toJVarClient(BACSObject) instead pass the getter results directly. The returned
		// array is new, and this converter is not touched.
		JDynArray jDynArray = new JDynArray();
		JDynUtils.getInstance().setValue(jDynArray, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(data.getCompanyID())); 
		JDynUtils.getInstance().setValue(jDynArray, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getFtNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, FILEPRODUCTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFileProductName())); 
		JDynUtils.getInstance().setValue(jDynArray, FILEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileReference())); 
		JDynUtils.getInstance().setValue(jDynArray, FILESENDERREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileSenderReference())); 
		JDynUtils.getInstance().setValue(jDynArray, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, CURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCurrencyCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiarySortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, CTACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, CTTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CTREMITTERSSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CTREMITTERSACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, CTPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, CTTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, CTREMMITERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemmiterName())); 
		JDynUtils.getInstance().setValue(jDynArray, CTREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtReferenceNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, CTBENEFICIARYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryName())); 
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, DDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, DDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, DDPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, DDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, DDCREDITORNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorName())); 
		JDynUtils.getInstance().setValue(jDynArray, DDMANDATEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdMandateReference())); 
		JDynUtils.getInstance().setValue(jDynArray, DDDEBTORACCOUNTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountName())); 
		JDynUtils.getInstance().setValue(jDynArray, CDPROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, CDDRAWEEMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDraweeMemberSortcode())); 
		JDynUtils.getInstance().setValue(jDynArray, CDDRAWERACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDrawerAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, CDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, CDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CDCOLLECTINGMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdCollectingMemberSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, CDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, CDREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdReferenceNumber())); 
		return jDynArray;
	}
	
	/**
	 * set a BACSObject data object into a field of a jDyn
	 * @param data
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(BACSObject data, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException {
		// Writes the record one level down inside the caller's jDynArray. For example, with
		// fieldNum 3, companyID goes to field 3, value 1, and cdReferenceNumber to field 3, value
		// 37. Nothing is returned because the caller's array is changed in place.
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(data.getCompanyID())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getFtNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, FILEPRODUCTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFileProductName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, FILEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, FILESENDERREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileSenderReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCurrencyCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTBENEFICIARYSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiarySortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTBENEFICIARYACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTREMITTERSSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTREMITTERSACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTREMMITERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemmiterName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtReferenceNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CTBENEFICIARYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDDEBTORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDDEBTORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDCREDITORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDCREDITORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDCREDITORNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDMANDATEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdMandateReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, DDDEBTORACCOUNTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDPROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDDRAWEEMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDraweeMemberSortcode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDrawerAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDCOLLECTINGMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdCollectingMemberSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, CDREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdReferenceNumber())); 
	}
	
	/**
	 * set a BACSObject data object into a value of a jDyn
	 * @param data
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(BACSObject data, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// Writes into subvalues 1 to 37 of one value, in place. For example, with fieldNum 1 and
		// valueNum 2, currencyCode goes to field 1, value 2, subvalue 7. toJDyn(BACSObject[],
		// JDynArray, int) calls this once per element with valueNum i+1, and fromJDyn(BACSObject,
		// JDynArray, int, int) reads the same layout back.
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, COMPANYID_INDEX, JDynUtils.getInstance().getStringValue(data.getCompanyID())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, FTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getFtNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, FILEPRODUCTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getFileProductName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, FILEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, FILESENDERREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getFileSenderReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, PROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CURRENCYCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCurrencyCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTBENEFICIARYSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiarySortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTBENEFICIARYACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTREMITTERSSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTREMITTERSACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemittersAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCtPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCtTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTREMMITERNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtRemmiterName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCtReferenceNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CTBENEFICIARYNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getCtBeneficiaryName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDDEBTORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDDEBTORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDCREDITORSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDCREDITORACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDPOSTINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdPostingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getDdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDCREDITORNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdCreditorName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDMANDATEREFERENCE_INDEX, JDynUtils.getInstance().getStringValue(data.getDdMandateReference())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, DDDEBTORACCOUNTNAME_INDEX, JDynUtils.getInstance().getStringValue(data.getDdDebtorAccountName())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDPROCESSINGDATE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdProcessingDate())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDDRAWEEMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDraweeMemberSortcode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDDRAWERACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdDrawerAccountNumber())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdAccountType())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDTRANSACTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDCOLLECTINGMEMBERSORTCODE_INDEX, JDynUtils.getInstance().getStringValue(data.getCdCollectingMemberSortCode())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDTRANSACTIONAMOUNT_INDEX, JDynUtils.getInstance().getStringValue(data.getCdTransactionAmount())); 
		JDynUtils.getInstance().setValue(jDynArray, fieldNum, valueNum, CDREFERENCENUMBER_INDEX, JDynUtils.getInstance().getStringValue(data.getCdReferenceNumber())); 
	}
	
	/**
	 * set list of data BACSObjects to jDyn
	 * @param dataList
	 * @return jDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<BACSObject> dataList) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();
		// The data objects are first turned into converters, and then JDynUtils decides where each
		// converter goes in the new array. The array form below places each object itself at field
		// i+1, so the list and array writers follow separate paths.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		dataListToConverterList(dataList, bACSObjectConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, bACSObjectConverterList);
		// The new array is returned even for an empty list, after setJDynObjectList has been
		// called with an empty converter list.
		return jDynArray;
	}
	
	/**
	 * set list of data BACSObjects to jDyn
	 * @param dataList
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<BACSObject> dataList, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException {
		// Converts the list to converters and lets JDynUtils store them under fieldNum of the
		// caller's array, which is changed in place. An empty list still passes an empty converter
		// list to JDynUtils.
		List<BACSObjectConverter> bACSObjectConverterList = new ArrayList<BACSObjectConverter>();
		dataListToConverterList(dataList, bACSObjectConverterList);
		JDynUtils.getInstance().setJDynObjectList(jDynArray, fieldNum, bACSObjectConverterList);
	}
	
	/**
	 * set list of data BACSObjects to jDyn
	 * @param dataList
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<BACSObject> dataList, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		//objects cannot be nested at this level, only an empty list is allowed
		if (dataList.size() > 0) {
			// illegalNestLevel always throws, so a non-empty list writes nothing. The check comes
			// before any change to jDynArray, which leaves it exactly as the caller passed it. A
			// null dataList throws NullPointerException at the size check instead.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// For an empty list, an empty string is inserted at subvalue 1 of fieldNum/valueNum,
			// so the position is still written to rather than left untouched.
			jDynArray.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * set array of data BACSObjects to jDyn
	 * @param dataArray
	 * @return jDynArray
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(BACSObject[] dataArray) throws InvalidNestLevelException {
		JDynArray jDynArray = new JDynArray();
		// Element i becomes field i+1 of the new array, with its members at values 1 to 37 under
		// that field. For example, two elements fill fields 1 and 2, and the second element's
		// ftNumber sits at field 2, value 2. A null element throws NullPointerException at its
		// first getter, and the partly built array is not returned.
		for (int i=0; i < dataArray.length; i++) {
			toJDyn(dataArray[i], jDynArray, i+1);
		}
		// For an empty dataArray the loop never runs, and the new, unwritten JDynArray is
		// returned.
		return jDynArray;
	}
	
	/**
	 * set array of data BACSObjects to jDyn
	 * @param dataArray
	 * @param jDynArray
	 * @param fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(BACSObject[] dataArray, JDynArray jDynArray, int fieldNum) throws InvalidNestLevelException {
		//set values 1 to n (length)
		for (int i=0; i < dataArray.length; i++) {
			// For example, a three-element array with fieldNum 6 writes values 1, 2 and 3 of field
			// 6, each holding one record in subvalues 1 to 37. This loop writes no value past the
			// array length.
			toJDyn(dataArray[i], jDynArray, fieldNum, i+1);
		}
	}

	/**
	 * set array of data BACSObjects to jDyn
	 * @param dataArray
	 * @param jDynArray
	 * @param fieldNum
	 * @param valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(BACSObject[] dataArray, JDynArray jDynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		//objects cannot be nested at this level, only an empty array is allowed
		if (dataArray.length > 0) {
			// A non-empty array goes to illegalNestLevel, which always throws, before jDynArray is
			// changed. A null dataArray throws NullPointerException at the length check instead.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			// With an empty array, the only write is an empty string inserted at subvalue 1 under
			// fieldNum/valueNum, the same as in the empty-list overload.
			jDynArray.insert("", fieldNum, valueNum, 1);
		}
	}
	
	/**
	 * Never returns normally: every call ends with an InvalidNestLevelException carrying
	 * errorMessage. That is why both value-level toJDyn overloads can use it as their whole
	 * failure branch.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}
	
    /**
     * Create a new converter from the passed JDynArray, or an empty one if it is null
     * @param jDynArray
     * @return JDynObject
     * @throws InvalidNestLevelException
     */
     public JDynObject get(JDynArray jDynArray) throws InvalidNestLevelException {
 		// Null yields a fresh all-empty converter, so a caller always gets a converter back. Any
 		// other array goes through the JDynArray constructor, which reads the thirty-seven
 		// top-level positions. This instance is not changed.
 		if (jDynArray == null) {
 			return new BACSObjectConverter();
 		}
 		return new BACSObjectConverter(jDynArray);
    }
	
}
