/*
 * Converts one record of nineteen string attributes between a plain HKCLGObject bean and three
 * multi-value containers: jVar, jVarClient and JDynArray. Reads and writes go through the
 * JVarUtils, JVarClientUtils or JDynUtils helpers at positions 1 to 19, given by the index
 * constants, so those constants are the one layout all three formats share. Lists and arrays are
 * handled by copying each bean into a new converter, or back, with the data copy methods. The
 * write loops place element i at position i + 1. The get methods build a converter from a
 * container, or an empty one for null, and each list or array read passes a new converter to the
 * helper along with the target.
 */
package com.fendenor.services.trafix.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.trafix.data.HKCLGObject;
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
 * Holds one record's nineteen attributes as strings and plays two roles. The no-bean from and to
 * methods fill or serialise this instance's own fields. The overloads that take an HKCLGObject,
 * list or array work only on their arguments and on new converters, so they never read or change
 * this instance's fields. Any instance, even an empty one, can therefore be used as a converter
 * for beans.
 */
public class HKCLGObjectConverter implements JVarObject, JVarClientObject,
		JDynObject {
	
	/**
	 * CompanyID field.
	 * 
	 */
	final int COMPANYID_INDEX = 1;

	/** FtNumber field.
	 * 
	 */
	final int FTNUMBER_INDEX = 2;
	
	/**
	 * FileReference field.
	 * 
	 */
	final int FILEREFERENCE_INDEX = 3;
	
	/**
	 * FileSenderReference field.
	 * 
	 */
	final int FILESENDERREFERENCE_INDEX = 4;
	
	/**
	 * ClearingProcessingDate field.
	 * 
	 */
	final int CLEARINGPROCESSINGDATE_INDEX = 5;
	
	/**
	 * CurrencyCode field.
	 * 
	 */
	final int CURRENCYCODE_INDEX = 6;
	
	/**
	 * CdReferenceNumber field.
	 * 
	 */
	final int CDREFERENCENUMBER_INDEX = 7;
	
	/**
	 * CdDraweeMemberClearingCode field.
	 * 
	 */
	final int CDDRAWEEMEMBERCLEARINGCODE_INDEX = 8;
	
	/**
	 * CdDraweeMemberBranchCode field.
	 * 
	 */
	final int CDDRAWEEMEMBERBRANCHCODE_INDEX = 9;
	
	/**
	 * CdDrawerAccountNumber field.
	 * 
	 */
	final int CDDRAWERACCOUNTNUMBER_INDEX = 10;
	
	/**
	 * CdTransactionCode field.
	 * 
	 */
	final int CDTRANSACTIONCODE_INDEX = 11;
	
	/**
	 * CdTransactionAmount field.
	 * 
	 */
	final int CDTRANSACTIONAMOUNT_INDEX = 12;
	
	/**
	 * CdUniqueIdentifier field.
	 * 
	 */
	final int CDUNIQUEIDENTIFIER_INDEX = 13;
	
	/**
	 * CdCollectingMemberClearingCode field.
	 * 
	 */
	final int CDCOLLECTINGMEMBERCLEARINGCODE_INDEX = 14;
	
	/**
	 * CdCollectingMemberBranchCode field.
	 * 
	 */
	final int CDCOLLECTINGMEMBERBRANCHCODE_INDEX = 15;
	
	/**
	 * CdHighValueIndicator field.
	 * 
	 */
	final int CDHIGHVALUEINDICATOR_INDEX = 16;
	
	/**
	 * CdSpecialHandlingIndicator field.
	 * 
	 */
	final int CDSPECIALHANDLINGINDICATOR_INDEX = 17;
	
	/**
	 * CdNCBatchIndicator field.
	 * 
	 */
	final int CDNCBATCHINDICATOR_INDEX = 18;
	
	/**
	 * CdSplitTicketIndicator field.
	 * 
	 */
	final int CDSPLITTICKETINDICATOR_INDEX = 19;
	
	/**
	 * Every attribute is kept as a plain String, including the date and the amount, and no method
	 * here parses, trims or checks them. init sets each one to an empty string. The setters store
	 * whatever they are given, and toJVar(), toJVarClient() and toJDyn() write the stored values
	 * out as they are.
	 */
	private String companyID;
	private String ftNumber;
	private String fileReference;
	private String fileSenderReference;
	private String clearingProcessingDate;
	private String currencyCode;
	private String cdReferenceNumber;
	private String cdDraweeMemberClearingCode;
	private String cdDraweeMemberBranchCode;
	private String cdDrawerAccountNumber;
	private String cdTransactionCode;
	private String cdTransactionAmount;
	private String cdUniqueIdentifier;
	private String cdCollectingMemberClearingCode;
	private String cdCollectingMemberBranchCode;
	private String cdHighValueIndicator;
	private String cdSpecialHandlingIndicator;
	private String cdNCBatchIndicator;
	private String cdSplitTicketIndicator;

	/**
	 * HKCLGObjectConverter Default Constructor
	 */
	public HKCLGObjectConverter() {
		// Every field starts as an empty string, so the getters return "" rather than null until a
		// setter or a from method stores something else.
		init();
	}
	
	/**
	 * Method that initializes all the object variables
	 */
	private void init() {
		// The constructors call this helper so that all nineteen fields have a defined value. If a
		// field is added, it needs a line here as well as an index constant and a line in every
		// from, to and copy method, or it will be left out of some formats.
		companyID = "";
		ftNumber = "";
		fileReference = "";
		fileSenderReference = "";
		clearingProcessingDate = "";
		currencyCode = "";
		cdReferenceNumber = "";
		cdDraweeMemberClearingCode = "";
		cdDraweeMemberBranchCode = "";
		cdDrawerAccountNumber = "";
		cdTransactionCode = "";
		cdTransactionAmount = "";
		cdUniqueIdentifier = "";
		cdCollectingMemberClearingCode = "";
		cdCollectingMemberBranchCode = "";
		cdHighValueIndicator = "";
		cdSpecialHandlingIndicator = "";
		cdNCBatchIndicator = "";
		cdSplitTicketIndicator = "";
	}
	
	/**
	 * HKCLGObjectConverter Constructor accepts a jVar object
	 * 
	 * @param jVar jv - jVar object
	 * @throws InvalidNestLevelException
	 */
	public HKCLGObjectConverter(jVar jv) throws InvalidNestLevelException {
		// init runs before fromJVar. Calling it afterwards would reset every field just read back
		// to empty. If fromJVar throws InvalidNestLevelException, the exception leaves the
		// constructor and no instance is returned.
		init();
		fromJVar(jv);
	}
	
	/**
	 * HKCLGObjectConverter Constructor accepts a jVarClient object
	 * 
	 * @param jVarClient jv - jVarClient object
	 * @throws InvalidNestLevelException
	 */
	public HKCLGObjectConverter(jVarClient jv) throws InvalidNestLevelException {
		// Same order as the jVar constructor: init first, then every field is overwritten from
		// positions 1 to 19 of the jVarClient.
		init();
		fromJVarClient(jv);
	}

	/**
	 * HKCLGObjectConverter Constructor accepts a JDynArray object
	 * 
	 * @param JDynArray jd - JDynArray object
	 * @throws InvalidNestLevelException
	 */
	public HKCLGObjectConverter(JDynArray jd) throws InvalidNestLevelException {
		// Same order as the other constructors. Here the fields are read from positions 1 to 19 of
		// the JDynArray through JDynUtils. This constructor is what get(JDynArray) uses for a
		// non-null argument.
		init();
		fromJDyn(jd);
	}
	
	/**
	 * Each getter returns the stored reference unchanged. After construction and before any setter
	 * it is an empty string. Once a from method has run, it is whatever the helper returned for
	 * that position.
	 */
	public String getCompanyID() {
		return companyID;
	}
	
	public String getFtNumber() {
		return ftNumber;
	}
	
	public String getFileReference() {
		return fileReference;
	}
	
	public String getFileSenderReference() {
		return fileSenderReference;
	}
	
	public String getClearingProcessingDate() {
		return clearingProcessingDate;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public String getCdReferenceNumber() {
		return cdReferenceNumber;
	}
	
	public String getCdDraweeMemberClearingCode() {
		return cdDraweeMemberClearingCode;
	}
	
	public String getCdDraweeMemberBranchCode() {
		return cdDraweeMemberBranchCode;
	}
	
	public String getCdDrawerAccountNumber() {
		return cdDrawerAccountNumber;
	}
	
	public String getCdTransactionCode() {
		return cdTransactionCode;
	}
	
	public String getCdTransactionAmount() {
		return cdTransactionAmount;
	}
	
	public String getCdUniqueIdentifier() {
		return cdUniqueIdentifier;
	}
	
	public String getCdCollectingMemberClearingCode() {
		return cdCollectingMemberClearingCode;
	}
	
	public String getCdCollectingMemberBranchCode() {
		return cdCollectingMemberBranchCode;
	}
	
	public String getCdHighValueIndicator() {
		return cdHighValueIndicator;
	}
	
	public String getCdSpecialHandlingIndicator() {
		return cdSpecialHandlingIndicator;
	}
	
	public String getCdNCBatchIndicator() {
		return cdNCBatchIndicator;
	}
	
	public String getCdSplitTicketIndicator() {
		return cdSplitTicketIndicator;
	}
	
	/**
	 * Each setter replaces one field with no checks. A null stored here is passed on unchanged by
	 * dataFromConverter and by the no-argument to methods.
	 */
	public void setCompanyID(String newCompanyID) {
		companyID = newCompanyID;
	}
	
	public void setFtNumber(String newFtNumber) {
		ftNumber = newFtNumber;
	}
	
	public void setFileReference(String newFileReference) {
		fileReference = newFileReference;
	}
	
	public void setFileSenderReference(String newFileSenderReference) {
		fileSenderReference = newFileSenderReference;
	}
	
	public void setClearingProcessingDate(String newClearingProcessingDate) {
		clearingProcessingDate = newClearingProcessingDate;
	}
	
	public void setCurrencyCode(String newCurrencyCode) {
		currencyCode = newCurrencyCode;
	}
	
	public void setCdReferenceNumber(String newCdReferenceNumber) {
		cdReferenceNumber = newCdReferenceNumber;
	}
	
	public void setCdDraweeMemberClearingCode(String newCdDraweeMemberClearingCode) {
		cdDraweeMemberClearingCode = newCdDraweeMemberClearingCode;
	}
	
	public void setCdDraweeMemberBranchCode(String newCdDraweeMemberBranchCode) {
		cdDraweeMemberBranchCode = newCdDraweeMemberBranchCode;
	}
	
	public void setCdDrawerAccountNumber(String newCdDrawerAccountNumber) {
		cdDrawerAccountNumber = newCdDrawerAccountNumber;
	}
	
	public void setCdTransactionCode(String newCdTransactionCode) {
		cdTransactionCode = newCdTransactionCode;
	}
	
	public void setCdTransactionAmount(String newCdTransactionAmount) {
		cdTransactionAmount = newCdTransactionAmount;
	}
	
	public void setCdUniqueIdentifier(String newCdUniqueIdentifier) {
		cdUniqueIdentifier = newCdUniqueIdentifier;
	}
	
	public void setCdCollectingMemberClearingCode(String newCdCollectingMemberClearingCode) {
		cdCollectingMemberClearingCode = newCdCollectingMemberClearingCode;
	}
	
	public void setCdCollectingMemberBranchCode(String newCdCollectingMemberBranchCode) {
		cdCollectingMemberBranchCode = newCdCollectingMemberBranchCode;
	}
	
	public void setCdHighValueIndicator(String newCdHighValueIndicator) {
		cdHighValueIndicator = newCdHighValueIndicator;
	}
	
	public void setCdSpecialHandlingIndicator(String newCdSpecialHandlingIndicator) {
		cdSpecialHandlingIndicator = newCdSpecialHandlingIndicator;
	}
	
	public void setCdNCBatchIndicator(String newCdNCBatchIndicator) {
		cdNCBatchIndicator = newCdNCBatchIndicator;
	}
	
	public void setCdSplitTicketIndicator(String newCdSplitTicketIndicator) {
		cdSplitTicketIndicator = newCdSplitTicketIndicator;
	}
	
	/**
	 * Method to convert From DataBean to converter
	 * 
	 * @param HKCLGObject sourceHKCLGObject
	 * @param HKCLGObjectConverter targetHKCLGObjectConverter
	 * @throws InvalidNestLevelException
	 */
	public void dataToConverter(HKCLGObject sourceHKCLGObject,
                                HKCLGObjectConverter targetHKCLGObjectConverter)
			throws InvalidNestLevelException {
		// Copies all nineteen attributes from the bean into the given converter. It uses only its
		// two arguments, never this instance, which is why the list and array loops can call it on
		// new converters. A null source or target raises NullPointerException at the first call.
		targetHKCLGObjectConverter.setCompanyID(sourceHKCLGObject.
                getCompanyID());
		targetHKCLGObjectConverter.setFtNumber(sourceHKCLGObject.getFtNumber());
		targetHKCLGObjectConverter.setFileReference(
                sourceHKCLGObject.getFileReference());
		targetHKCLGObjectConverter.setFileSenderReference(
                sourceHKCLGObject.getFileSenderReference());
		targetHKCLGObjectConverter.setClearingProcessingDate(
                sourceHKCLGObject.getClearingProcessingDate());
		targetHKCLGObjectConverter.setCurrencyCode(
                sourceHKCLGObject.getCurrencyCode());
		targetHKCLGObjectConverter.setCdReferenceNumber(
                sourceHKCLGObject.getCdReferenceNumber());
		targetHKCLGObjectConverter.setCdDraweeMemberClearingCode(
                sourceHKCLGObject.getCdDraweeMemberClearingCode());
		targetHKCLGObjectConverter.setCdDraweeMemberBranchCode(
                sourceHKCLGObject.getCdDraweeMemberBranchCode());
		targetHKCLGObjectConverter.setCdDrawerAccountNumber(
                sourceHKCLGObject.getCdDrawerAccountNumber());
		targetHKCLGObjectConverter.setCdTransactionCode(
                sourceHKCLGObject.getCdTransactionCode());
		targetHKCLGObjectConverter.setCdTransactionAmount(
                sourceHKCLGObject.getCdTransactionAmount());
		targetHKCLGObjectConverter.setCdUniqueIdentifier(
                sourceHKCLGObject.getCdUniqueIdentifier());
		targetHKCLGObjectConverter.setCdCollectingMemberClearingCode(
                sourceHKCLGObject.getCdCollectingMemberClearingCode());
		targetHKCLGObjectConverter.setCdCollectingMemberBranchCode(
                sourceHKCLGObject.getCdCollectingMemberBranchCode());
		targetHKCLGObjectConverter.setCdHighValueIndicator(
                sourceHKCLGObject.getCdHighValueIndicator());
		targetHKCLGObjectConverter.setCdSpecialHandlingIndicator(
                sourceHKCLGObject.getCdSpecialHandlingIndicator());
		targetHKCLGObjectConverter.setCdNCBatchIndicator(
                sourceHKCLGObject.getCdNCBatchIndicator());
		targetHKCLGObjectConverter.setCdSplitTicketIndicator(
                sourceHKCLGObject.getCdSplitTicketIndicator());
	}
	
	/**
	 * Method to convert To DataBean from converter
	 * 
	 * @param HKCLGObjectConverter sourceHKCLGObjectConverter
	 * @param HKCLGObject targetHKCLGObject
	 * @throws InvalidNestLevelException
	 */
	public void dataFromConverter(
            HKCLGObjectConverter sourceHKCLGObjectConverter,
			HKCLGObject targetHKCLGObject) throws InvalidNestLevelException {
		// The reverse of dataToConverter: pushes each of the converter's nineteen values into the
		// bean's setters in the same order. Like its counterpart, it neither reads nor changes the
		// converter it is called on.
		targetHKCLGObject.setCompanyID(sourceHKCLGObjectConverter.getCompanyID());
		targetHKCLGObject.setFtNumber(sourceHKCLGObjectConverter.getFtNumber());
		targetHKCLGObject.setFileReference(
                sourceHKCLGObjectConverter.getFileReference());
		targetHKCLGObject.setFileSenderReference(
                sourceHKCLGObjectConverter.getFileSenderReference());
		targetHKCLGObject.setClearingProcessingDate(
                sourceHKCLGObjectConverter.getClearingProcessingDate());
		targetHKCLGObject.setCurrencyCode(
                sourceHKCLGObjectConverter.getCurrencyCode());
		targetHKCLGObject.setCdReferenceNumber(
                sourceHKCLGObjectConverter.getCdReferenceNumber());
		targetHKCLGObject.setCdDraweeMemberClearingCode(
                sourceHKCLGObjectConverter.getCdDraweeMemberClearingCode());
		targetHKCLGObject.setCdDraweeMemberBranchCode(
                sourceHKCLGObjectConverter.getCdDraweeMemberBranchCode());
		targetHKCLGObject.setCdDrawerAccountNumber(
                sourceHKCLGObjectConverter.getCdDrawerAccountNumber());
		targetHKCLGObject.setCdTransactionCode(
                sourceHKCLGObjectConverter.getCdTransactionCode());
		targetHKCLGObject.setCdTransactionAmount(
                sourceHKCLGObjectConverter.getCdTransactionAmount());
		targetHKCLGObject.setCdUniqueIdentifier(
                sourceHKCLGObjectConverter.getCdUniqueIdentifier());
		targetHKCLGObject.setCdCollectingMemberClearingCode(
                sourceHKCLGObjectConverter.getCdCollectingMemberClearingCode());
		targetHKCLGObject.setCdCollectingMemberBranchCode(
                sourceHKCLGObjectConverter.getCdCollectingMemberBranchCode());
		targetHKCLGObject.setCdHighValueIndicator(
                sourceHKCLGObjectConverter.getCdHighValueIndicator());
		targetHKCLGObject.setCdSpecialHandlingIndicator(
                sourceHKCLGObjectConverter.getCdSpecialHandlingIndicator());
		targetHKCLGObject.setCdNCBatchIndicator(
                sourceHKCLGObjectConverter.getCdNCBatchIndicator());
		targetHKCLGObject.setCdSplitTicketIndicator(
                sourceHKCLGObjectConverter.getCdSplitTicketIndicator());
	}
	
	/**
	 * Method to convert a DataBean List to a converter List
	 * 
	 * @param List<HKCLGObject> sourceList
	 * @param List<HKCLGObjectConverter> targetList
	 * @throws InvalidNestLevelException
	 */
	public void dataListToConverterList(List<HKCLGObject> sourceList,
			List<HKCLGObjectConverter> targetList)
			throws InvalidNestLevelException {

		// Appends to targetList and does not clear it, so entries already there stay in front.
		// Output order follows sourceList; e.g. a source of 2 beans added to a target holding 1
		// converter leaves 3 entries, the new ones at indexes 1 and 2.
		for (int i = 0; i < sourceList.size(); i++) {
			// A new converter for each element keeps the entries independent. Reusing one instance
			// would leave every list slot pointing at the same object holding the last element's
			// values.
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(sourceList.get(i), hKCLGObjectConverter);
			targetList.add(hKCLGObjectConverter);
		}
	}
	
	/**
	 * Method to convert a converter List to a DataBean List
	 * 
	 * @param List<HKCLGObjectConverter> sourceList
	 * @param List<HKCLGObject> targetList
	 * @throws InvalidNestLevelException
	 */
	public void dataListFromConverterList(List<HKCLGObjectConverter> sourceList,
			List<HKCLGObject> targetList) throws InvalidNestLevelException {
		// Appends one new bean per converter, in source order, without clearing targetList. The
		// list-reading from methods rely on this: they fill a temporary converter list and then
		// add its contents to the caller's list.
		for (int i = 0; i < sourceList.size(); i++) {
			HKCLGObject hKCLGObject = new HKCLGObject();
			dataFromConverter(sourceList.get(i), hKCLGObject);
			targetList.add(hKCLGObject);
		}
	}
	
	/**
	 * Method to convert a DataBean array to a converter array
	 * 
	 * @param HKCLGObject[] sourceArray
	 * @param HKCLGObjectConverter[] targetArray
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayToConverterArray(HKCLGObject[] sourceArray,
			HKCLGObjectConverter[] targetArray) throws InvalidNestLevelException {

		// Writes targetArray[i] for each source index. The target must be at least as long as the
		// source, or ArrayIndexOutOfBoundsException is thrown part way through, with earlier slots
		// already written. Extra target slots are left untouched; e.g. source length 2 and target
		// length 5 fill only indexes 0 and 1.
		for (int i = 0; i < sourceArray.length; i++) {
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(sourceArray[i], hKCLGObjectConverter);
			targetArray[i] = hKCLGObjectConverter;
		}
	}
	
	/**
	 * Method to convert a converter array to a DataBean array
	 * 
	 * @param HKCLGObjectConverter[] sourceArray
	 * @param HKCLGObject[] targetArray
	 * @throws InvalidNestLevelException
	 */
	public void dataArrayFromConverterArray(HKCLGObjectConverter[] sourceArray,
			HKCLGObject[] targetArray) throws InvalidNestLevelException {
		// Same length rule as dataArrayToConverterArray. Each source slot must hold a converter,
		// because dataFromConverter calls its getters. The array-reading from methods depend on
		// this: the helper must have filled every slot of the converter array they size.
		for (int i = 0; i < sourceArray.length; i++) {
			HKCLGObject hKCLGObject = new HKCLGObject();
			dataFromConverter(sourceArray[i], hKCLGObject);
			targetArray[i] = hKCLGObject;
		}
	}

	// ---------- JVar support------------------------- //
	/**
	 * Method to build up from given jVar
	 * 
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this instance from positions 1 to 19 of the jVar, one helper call per attribute. A
		// single JVarUtils instance is created for the call and not kept.
		JVarUtils jVarUtils = new JVarUtils();

		// Position 1 holds the company id and position 19 the split ticket indicator. The order
		// matches toJVar(), so toJVar() followed by fromJVar on the result puts the values back in
		// the same fields.
		setCompanyID(jVarUtils.getString(jv, COMPANYID_INDEX));
		setFtNumber(jVarUtils.getString(jv, FTNUMBER_INDEX));
		setFileReference(jVarUtils.getString(jv, FILEREFERENCE_INDEX));
		setFileSenderReference(jVarUtils.getString(jv, FILESENDERREFERENCE_INDEX));
		setClearingProcessingDate(jVarUtils.getString(jv, CLEARINGPROCESSINGDATE_INDEX));
		setCurrencyCode(jVarUtils.getString(jv, CURRENCYCODE_INDEX));
		setCdReferenceNumber(jVarUtils.getString(jv, CDREFERENCENUMBER_INDEX));
		setCdDraweeMemberClearingCode(jVarUtils.getString(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		setCdDraweeMemberBranchCode(jVarUtils.getString(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		setCdDrawerAccountNumber(jVarUtils.getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		setCdTransactionCode(jVarUtils.getString(jv, CDTRANSACTIONCODE_INDEX));
		setCdTransactionAmount(jVarUtils.getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		setCdUniqueIdentifier(jVarUtils.getString(jv, CDUNIQUEIDENTIFIER_INDEX));
		setCdCollectingMemberClearingCode(jVarUtils.getString(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		setCdCollectingMemberBranchCode(jVarUtils.getString(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		setCdHighValueIndicator(jVarUtils.getString(jv, CDHIGHVALUEINDICATOR_INDEX));
		setCdSpecialHandlingIndicator(jVarUtils.getString(jv, CDSPECIALHANDLINGINDICATOR_INDEX));
		setCdNCBatchIndicator(jVarUtils.getString(jv, CDNCBATCHINDICATOR_INDEX));
		setCdSplitTicketIndicator(jVarUtils.getString(jv, CDSPLITTICKETINDICATOR_INDEX));
	}
	
	/**
	 * Method to build up the HKCLGObject from given jVar
	 * @param HKCLGObject
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(HKCLGObject hKCLGObject, jVar jv)
			throws InvalidNestLevelException {
		// Same reads as fromJVar(jVar), but the values go into the given bean and this converter's
		// fields stay as they were.
		JVarUtils jVarUtils = new JVarUtils();

		hKCLGObject.setCompanyID(jVarUtils.getString(jv, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(jVarUtils.getString(jv, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(jVarUtils.getString(jv, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(jVarUtils.getString(jv, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(jVarUtils.getString(jv, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(jVarUtils.getString(jv, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(jVarUtils.getString(jv, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(jVarUtils.getString(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(jVarUtils.getString(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(jVarUtils.getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(jVarUtils.getString(jv, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(jVarUtils.getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(jVarUtils.getString(jv, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(jVarUtils.getString(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(jVarUtils.getString(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(jVarUtils.getString(jv, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(jVarUtils.getString(jv, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(jVarUtils.getString(jv, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(jVarUtils.getString(jv, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given jVar 
	 * 
	 * @param HKCLGObject
	 * @param jVar
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(HKCLGObject hKCLGObject, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		// Reads the object from one level below field fieldNum: each index constant is passed
		// after fieldNum. E.g. with fieldNum 4 the company id comes from getString(jv, 4, 1) and
		// the split ticket indicator from getString(jv, 4, 19).
		JVarUtils jVarUtils = new JVarUtils();

		// fieldNum is passed through unchanged and is not checked here, so its range rules are
		// those of JVarUtils.getString.
		hKCLGObject.setCompanyID(jVarUtils.getString(jv, fieldNum, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(jVarUtils.getString(jv, fieldNum, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(jVarUtils.getString(jv, fieldNum, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(jVarUtils.getString(jv, fieldNum, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(jVarUtils.getString(jv, fieldNum, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(jVarUtils.getString(jv, fieldNum, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(jVarUtils.getString(jv, fieldNum, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(jVarUtils.getString(jv, fieldNum, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(jVarUtils.getString(jv, fieldNum, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(jVarUtils.getString(jv, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(jVarUtils.getString(jv, fieldNum, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(jVarUtils.getString(jv, fieldNum, CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(jVarUtils.getString(jv, fieldNum, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(jVarUtils.getString(jv, fieldNum, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(jVarUtils.getString(jv, fieldNum, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(jVarUtils.getString(jv, fieldNum, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(jVarUtils.getString(jv, fieldNum, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(jVarUtils.getString(jv, fieldNum, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(jVarUtils.getString(jv, fieldNum, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given jVar. 
	 * 
	 * @param HKCLGObject
	 * @param jVar
	 * @param fieldNum, int mvNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(HKCLGObject hKCLGObject, jVar jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		// Reads the object from two levels below the top: field fieldNum, value mvNum, then
		// positions 1 to 19. E.g. fieldNum 4 and mvNum 2 read the company id from (4, 2, 1). There
		// is no deeper variant, so this is the innermost place an object can be read from a jVar.
		JVarUtils jVarUtils = new JVarUtils();

		// The argument order is jv, fieldNum, mvNum, then the index constant, the same as the
		// fieldNum overload with one more coordinate inserted before the constant.
		hKCLGObject.setCompanyID(jVarUtils.getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(jVarUtils.getString(jv, fieldNum, mvNum, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(jVarUtils.getString(jv, fieldNum, mvNum, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(jVarUtils.getString(jv, fieldNum, mvNum, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(jVarUtils.getString(jv, fieldNum, mvNum, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(jVarUtils.getString(jv, fieldNum, mvNum, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(jVarUtils.getString(jv, fieldNum, mvNum, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(jVarUtils.getString(jv, fieldNum, mvNum, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(jVarUtils.getString(jv, fieldNum, mvNum, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(jVarUtils.getString(jv, fieldNum, mvNum, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(jVarUtils.getString(jv, fieldNum, mvNum, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(jVarUtils.getString(jv, fieldNum, mvNum, CDTRANSACTIONAMOUNT_INDEX));	
		hKCLGObject.setCdUniqueIdentifier(jVarUtils.getString(jv, fieldNum, mvNum, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(jVarUtils.getString(jv, fieldNum, mvNum, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(jVarUtils.getString(jv, fieldNum, mvNum, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(jVarUtils.getString(jv, fieldNum, mvNum, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(jVarUtils.getString(jv, fieldNum, mvNum, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(jVarUtils.getString(jv, fieldNum, mvNum, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(jVarUtils.getString(jv, fieldNum, mvNum, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up a HKCLGObject list from given jVar
	 * 
	 * @param List<HKCLGObject>
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<HKCLGObject> hKCLGObjectList, jVar jv)
			throws InvalidNestLevelException {
		// Builds a temporary converter list through JVarUtils.getJVarObjectList, then copies each
		// converter into a new bean appended to the caller's list. Beans already in the list are
		// kept ahead of the new ones.
		JVarUtils jVarUtils = new JVarUtils();
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		// The new converter passed here is the JVarObject instance the helper is given. Its
		// get(jVar) returns a converter built from a jVar, or an empty one for null.
		jVarUtils.getJVarObjectList(jv, hKCLGObjectConverterList,
				new HKCLGObjectConverter());
		// This conversion is needed because the helper fills a list of converters, while the
		// caller asked for beans.
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}

	/**
	 * Method to build up a HKCLGObject list from given jVar
	 * 
	 * @param List<HKCLGObject>
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(List<HKCLGObject> hKCLGObjectList, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		// Like the two-argument list reader, but passes fieldNum to the helper as well, so the
		// objects are taken from under that field rather than from the top level of the jVar.
		JVarUtils jVarUtils = new JVarUtils();
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		jVarUtils.getJVarObjectList(jv, fieldNum, 
                hKCLGObjectConverterList, new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}
	
	/**
	 * Method to build up a HKCLGObject array from given jVar
	 * 
	 * @param HKCLGObject[]
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(HKCLGObject[] hKCLGObjectArray, jVar jv)
			throws InvalidNestLevelException {
		// Fills the caller's bean array from the jVar by way of a converter array of matching
		// length.
		JVarUtils jVarUtils = new JVarUtils();
		// The temporary array is sized by the jVar's attribute count. The caller's array must be
		// at least that long: e.g. a jVar with 3 attributes gives 3 converters, and a caller array
		// of length 2 throws ArrayIndexOutOfBoundsException at index 2.
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[jVarUtils.
				getNumberOfAttributes(jv)];
		jVarUtils.getJVarObjectArray(jv, hKCLGObjectConverterArray, 
                new HKCLGObjectConverter());
		// Each bean written here is newly created, so the caller's array receives new objects in
		// place of anything it held at indexes below the count.
		dataArrayFromConverterArray(hKCLGObjectConverterArray,
				hKCLGObjectArray);
	}

	/**
	 * Method to build up a HKCLGObject array from given jVar
	 * 
	 * @param HKCLGObject[]
	 * @param jVar
	 * @throws InvalidNestLevelException
	 */
	public void fromJVar(HKCLGObject[] hKCLGObjectArray, jVar jv, int fieldNum)
			throws InvalidNestLevelException {
		// Same as the two-argument array reader, but the temporary array is sized by the number of
		// values in field fieldNum. The caller's array must be at least that long.
		JVarUtils jVarUtils = new JVarUtils();
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[jVarUtils.
				getNumberOfValues(jv, 	fieldNum)];
		jVarUtils.getJVarObjectArray(jv, fieldNum, 
                hKCLGObjectConverterArray, new HKCLGObjectConverter());
		dataArrayFromConverterArray(hKCLGObjectConverterArray, hKCLGObjectArray);	
	}
	
	/**
	 * Method to convert this converter to JVar representation
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar() throws InvalidNestLevelException {
		// Serialises this instance's fields into a new container. Each field is written at its
		// index constant, so the result uses the layout fromJVar(jVar) reads.
		JVarUtils jVarUtils = new JVarUtils();
		// The container is obtained from jVarFactory.get() before any value is set, and it is the
		// object returned after the nineteen writes.
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, COMPANYID_INDEX, companyID);
		jVarUtils.setValue(jv, FTNUMBER_INDEX, ftNumber);
		jVarUtils.setValue(jv, FILEREFERENCE_INDEX, fileReference);
		jVarUtils.setValue(jv, FILESENDERREFERENCE_INDEX, fileSenderReference);
		jVarUtils.setValue(jv, CLEARINGPROCESSINGDATE_INDEX, clearingProcessingDate);
		jVarUtils.setValue(jv, CURRENCYCODE_INDEX, currencyCode);
		jVarUtils.setValue(jv, CDREFERENCENUMBER_INDEX, cdReferenceNumber);
		jVarUtils.setValue(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX, cdDraweeMemberClearingCode);
		jVarUtils.setValue(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX, cdDraweeMemberBranchCode);
		jVarUtils.setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, cdDrawerAccountNumber);
		jVarUtils.setValue(jv, CDTRANSACTIONCODE_INDEX, cdTransactionCode);
		jVarUtils.setValue(jv, CDTRANSACTIONAMOUNT_INDEX, cdTransactionAmount);
		jVarUtils.setValue(jv, CDUNIQUEIDENTIFIER_INDEX, cdUniqueIdentifier);
		jVarUtils.setValue(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX, cdCollectingMemberClearingCode);
		jVarUtils.setValue(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX, cdCollectingMemberBranchCode);
		jVarUtils.setValue(jv, CDHIGHVALUEINDICATOR_INDEX, cdHighValueIndicator);
		jVarUtils.setValue(jv, CDSPECIALHANDLINGINDICATOR_INDEX, cdSpecialHandlingIndicator);
		jVarUtils.setValue(jv, CDNCBATCHINDICATOR_INDEX, cdNCBatchIndicator);
		jVarUtils.setValue(jv, CDSPLITTICKETINDICATOR_INDEX, cdSplitTicketIndicator);

		// The caller owns the returned jVar. This converter keeps no reference to it.
		return jv;
	}

	/**
	 * Method to convert a HKCLGObject to JVar representation
	 * 
	 * @param HKCLGObject
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(HKCLGObject hKCLGObject) throws InvalidNestLevelException {
		// Same layout as toJVar(), but the values come from the bean's getters rather than from
		// this instance's fields.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		jVarUtils.setValue(jv, COMPANYID_INDEX, hKCLGObject.getCompanyID());
		jVarUtils.setValue(jv, FTNUMBER_INDEX, hKCLGObject.getFtNumber());
		jVarUtils.setValue(jv, FILEREFERENCE_INDEX, hKCLGObject.getFileReference());
		jVarUtils.setValue(jv, FILESENDERREFERENCE_INDEX, hKCLGObject.getFileSenderReference());
		jVarUtils.setValue(jv, CLEARINGPROCESSINGDATE_INDEX, hKCLGObject.getClearingProcessingDate());
		jVarUtils.setValue(jv, CURRENCYCODE_INDEX, hKCLGObject.getCurrencyCode());
		jVarUtils.setValue(jv, CDREFERENCENUMBER_INDEX, hKCLGObject.getCdReferenceNumber());
		jVarUtils.setValue(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX, hKCLGObject.getCdDraweeMemberClearingCode());
		jVarUtils.setValue(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX, hKCLGObject.getCdDraweeMemberBranchCode());
		jVarUtils.setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, hKCLGObject.getCdDrawerAccountNumber());
		jVarUtils.setValue(jv, CDTRANSACTIONCODE_INDEX, hKCLGObject.getCdTransactionCode());
		jVarUtils.setValue(jv, CDTRANSACTIONAMOUNT_INDEX, hKCLGObject.getCdTransactionAmount());
		jVarUtils.setValue(jv, CDUNIQUEIDENTIFIER_INDEX, hKCLGObject.getCdUniqueIdentifier());
		jVarUtils.setValue(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX, hKCLGObject.getCdCollectingMemberClearingCode());
		jVarUtils.setValue(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX, hKCLGObject.getCdCollectingMemberBranchCode());
		jVarUtils.setValue(jv, CDHIGHVALUEINDICATOR_INDEX, hKCLGObject.getCdHighValueIndicator());
		jVarUtils.setValue(jv, CDSPECIALHANDLINGINDICATOR_INDEX, hKCLGObject.getCdSpecialHandlingIndicator());
		jVarUtils.setValue(jv, CDNCBATCHINDICATOR_INDEX, hKCLGObject.getCdNCBatchIndicator());
		jVarUtils.setValue(jv, CDSPLITTICKETINDICATOR_INDEX, hKCLGObject.getCdSplitTicketIndicator());

		return jv;
	}

	/**
	 * Method to convert a HKCLGObject List to JVar representation
	 * 
	 * @param List<HKCLGObject>
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(List<HKCLGObject> hKCLGObjectList) throws InvalidNestLevelException {
		// Each bean is first copied into a new converter, and that converter is stored as a whole
		// at the top-level position i + 1.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();

		for (int i = 0; i < hKCLGObjectList.size(); i++) {
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(hKCLGObjectList.get(i), hKCLGObjectConverter);
			// Positions are 1-based, so the list element at index 0 goes to position 1. E.g. a
			// list of 3 beans fills positions 1, 2 and 3. An empty list returns the container with
			// nothing set.
			jVarUtils.setValue(jv, (i + 1), hKCLGObjectConverter);
		}
		return jv;
	}
	
	/**
	 * Method to convert a HKCLGObject array to JVar representation
	 * 
	 * @param HKCLGObject[]
	 * @throws InvalidNestLevelException
	 */
	public jVar toJVar(HKCLGObject[] hKCLGObjectArray)
			throws InvalidNestLevelException {
		// The array version of toJVar(List): element i is copied into a new converter and set at
		// position i + 1. A null element raises NullPointerException in dataToConverter.
		JVarUtils jVarUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < hKCLGObjectArray.length; i++) {
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(hKCLGObjectArray[i], hKCLGObjectConverter);
			jVarUtils.setValue(jv, (i + 1), hKCLGObjectConverter);
		}
		return jv;
	}

	/**
	 * Returns a new converter each time and never this instance. A null jVar gives an empty
	 * converter whose fields are all "".
	 */
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new HKCLGObjectConverter();
		}
		return new HKCLGObjectConverter(jv);
	}
	
	// ---------- JVarClient support------------------------- //
	/**
	 * Method to build up from given jVarClient
	 * 
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Fills this instance from positions 1 to 19 of the jVarClient. It calls
		// JVarClientUtils.getInstance() for every attribute instead of creating a local helper as
		// the jVar methods do.
		setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		setFileReference(JVarClientUtils.getInstance().getString(jv, FILEREFERENCE_INDEX));
		setFileSenderReference(JVarClientUtils.getInstance().getString(jv, FILESENDERREFERENCE_INDEX));
		setClearingProcessingDate(JVarClientUtils.getInstance().getString(jv, CLEARINGPROCESSINGDATE_INDEX));
		setCurrencyCode(JVarClientUtils.getInstance().getString(jv, CURRENCYCODE_INDEX));
		setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, CDREFERENCENUMBER_INDEX));
		setCdDraweeMemberClearingCode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		setCdDraweeMemberBranchCode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONCODE_INDEX));
		setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		setCdUniqueIdentifier(JVarClientUtils.getInstance().getString(jv, CDUNIQUEIDENTIFIER_INDEX));
		setCdCollectingMemberClearingCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		setCdCollectingMemberBranchCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		setCdHighValueIndicator(JVarClientUtils.getInstance().getString(jv, CDHIGHVALUEINDICATOR_INDEX));
		setCdSpecialHandlingIndicator(JVarClientUtils.getInstance().getString(jv, CDSPECIALHANDLINGINDICATOR_INDEX));
		setCdNCBatchIndicator(JVarClientUtils.getInstance().getString(jv, CDNCBATCHINDICATOR_INDEX));
		setCdSplitTicketIndicator(JVarClientUtils.getInstance().getString(jv, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given jVarClient
	 * 
	 * @param HKCLGObject
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(HKCLGObject hKCLGObject, jVarClient jv)
			throws InvalidNestLevelException {
		// Same reads as fromJVarClient(jVarClient), but the values go into the given bean and this
		// converter's fields stay as they were.
		hKCLGObject.setCompanyID(JVarClientUtils.getInstance().getString(jv, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JVarClientUtils.getInstance().getString(jv, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JVarClientUtils.getInstance().getString(jv, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JVarClientUtils.getInstance().getString(jv, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JVarClientUtils.getInstance().getString(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JVarClientUtils.getInstance().getString(jv, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JVarClientUtils.getInstance().getString(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JVarClientUtils.getInstance().getString(jv, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JVarClientUtils.getInstance().getString(jv, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JVarClientUtils.getInstance().getString(jv, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JVarClientUtils.getInstance().getString(jv, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given jVarClient 
	 * 
	 * @param HKCLGObject
	 * @param jVarClient
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(HKCLGObject hKCLGObject, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		// As in the jVar version, each index constant follows fieldNum. E.g. fieldNum 6 reads the
		// currency code from getString(jv, 6, 6) and the company id from (6, 1).
		hKCLGObject.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JVarClientUtils.getInstance().getString(jv, fieldNum, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, fieldNum, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JVarClientUtils.getInstance().getString(jv, fieldNum, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JVarClientUtils.getInstance().getString(jv, fieldNum, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given jVarClient. 
	 * 
	 * @param HKCLGObject
	 * @param jVarClient
	 * @param fieldNum, int mvNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(HKCLGObject hKCLGObject, jVarClient jv, int fieldNum, int mvNum)
			throws InvalidNestLevelException {
		// Reads from two levels down: field fieldNum, value mvNum, then positions 1 to 19. It is
		// the innermost jVarClient reader in this class.
		hKCLGObject.setCompanyID(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up a HKCLGObject list from given jVarClient
	 * 
	 * @param List<HKCLGObject>
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<HKCLGObject> hKCLGObjectList, jVarClient jv)
			throws InvalidNestLevelException {
		// Collects converters through JVarClientUtils.getJVarObjectList, then appends one new bean
		// per converter to the caller's list without clearing it.
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, hKCLGObjectConverterList,
				new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}

	/**
	 * Method to build up a HKCLGObject list from given jVarClient
	 * 
	 * @param List<HKCLGObject>
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(List<HKCLGObject> hKCLGObjectList, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		// Same as the two-argument jVarClient list reader, but the helper is given fieldNum, so
		// the objects come from under that field.
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, 
                hKCLGObjectConverterList, new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}
	
	/**
	 * Method to build up a HKCLGObject array from given jVarClient
	 * 
	 * @param HKCLGObject[]
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(HKCLGObject[] hKCLGObjectArray, jVarClient jv)
			throws InvalidNestLevelException {
		// The converter array is sized by the jVarClient's attribute count, and the caller's array
		// must be at least that long. Otherwise dataArrayFromConverterArray throws
		// ArrayIndexOutOfBoundsException after filling the earlier slots.
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[JVarClientUtils.getInstance().
				getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, hKCLGObjectConverterArray, 
                new HKCLGObjectConverter());
		dataArrayFromConverterArray(hKCLGObjectConverterArray,
				hKCLGObjectArray);
	}

	/**
	 * Method to build up a HKCLGObject array from given jVarClient
	 * 
	 * @param HKCLGObject[]
	 * @param jVarClient
	 * @throws InvalidNestLevelException
	 */
	public void fromJVarClient(HKCLGObject[] hKCLGObjectArray, jVarClient jv, int fieldNum)
			throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum instead. The same minimum-length rule
		// applies to the caller's array.
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[JVarClientUtils.getInstance().
				getNumberOfValues(jv, 	fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, 
                hKCLGObjectConverterArray, new HKCLGObjectConverter());
		dataArrayFromConverterArray(hKCLGObjectConverterArray, hKCLGObjectArray);	
	}
	
	/**
	 * Method to convert this converter to JVarClient representation
	 * 
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Serialises this instance's fields at positions 1 to 19 of a jVarClient obtained from
		// jVarClientFactory.get(). This is the layout fromJVarClient(jVarClient) reads back.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, companyID);
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, ftNumber);
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCE_INDEX, fileReference);
		JVarClientUtils.getInstance().setValue(jv, FILESENDERREFERENCE_INDEX, fileSenderReference);
		JVarClientUtils.getInstance().setValue(jv, CLEARINGPROCESSINGDATE_INDEX, clearingProcessingDate);
		JVarClientUtils.getInstance().setValue(jv, CURRENCYCODE_INDEX, currencyCode);
		JVarClientUtils.getInstance().setValue(jv, CDREFERENCENUMBER_INDEX, cdReferenceNumber);
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX, cdDraweeMemberClearingCode);
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX, cdDraweeMemberBranchCode);
		JVarClientUtils.getInstance().setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, cdDrawerAccountNumber);
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONCODE_INDEX, cdTransactionCode);
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONAMOUNT_INDEX, cdTransactionAmount);
		JVarClientUtils.getInstance().setValue(jv, CDUNIQUEIDENTIFIER_INDEX, cdUniqueIdentifier);
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX, cdCollectingMemberClearingCode);
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX, cdCollectingMemberBranchCode);
		JVarClientUtils.getInstance().setValue(jv, CDHIGHVALUEINDICATOR_INDEX, cdHighValueIndicator);
		JVarClientUtils.getInstance().setValue(jv, CDSPECIALHANDLINGINDICATOR_INDEX, cdSpecialHandlingIndicator);
		JVarClientUtils.getInstance().setValue(jv, CDNCBATCHINDICATOR_INDEX, cdNCBatchIndicator);
		JVarClientUtils.getInstance().setValue(jv, CDSPLITTICKETINDICATOR_INDEX, cdSplitTicketIndicator);

		return jv;
	}

	/**
	 * Method to convert a HKCLGObject to JVarClient representation
	 * 
	 * @param HKCLGObject
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(HKCLGObject hKCLGObject) throws InvalidNestLevelException {
		// Same layout as toJVarClient(), with the values taken from the bean's getters rather than
		// from this instance's fields.
		jVarClient jv = jVarClientFactory.get();

		JVarClientUtils.getInstance().setValue(jv, COMPANYID_INDEX, hKCLGObject.getCompanyID());
		JVarClientUtils.getInstance().setValue(jv, FTNUMBER_INDEX, hKCLGObject.getFtNumber());
		JVarClientUtils.getInstance().setValue(jv, FILEREFERENCE_INDEX, hKCLGObject.getFileReference());
		JVarClientUtils.getInstance().setValue(jv, FILESENDERREFERENCE_INDEX, hKCLGObject.getFileSenderReference());
		JVarClientUtils.getInstance().setValue(jv, CLEARINGPROCESSINGDATE_INDEX, hKCLGObject.getClearingProcessingDate());
		JVarClientUtils.getInstance().setValue(jv, CURRENCYCODE_INDEX, hKCLGObject.getCurrencyCode());
		JVarClientUtils.getInstance().setValue(jv, CDREFERENCENUMBER_INDEX, hKCLGObject.getCdReferenceNumber());
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERCLEARINGCODE_INDEX, hKCLGObject.getCdDraweeMemberClearingCode());
		JVarClientUtils.getInstance().setValue(jv, CDDRAWEEMEMBERBRANCHCODE_INDEX, hKCLGObject.getCdDraweeMemberBranchCode());
		JVarClientUtils.getInstance().setValue(jv, CDDRAWERACCOUNTNUMBER_INDEX, hKCLGObject.getCdDrawerAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONCODE_INDEX, hKCLGObject.getCdTransactionCode());
		JVarClientUtils.getInstance().setValue(jv, CDTRANSACTIONAMOUNT_INDEX, hKCLGObject.getCdTransactionAmount());
		JVarClientUtils.getInstance().setValue(jv, CDUNIQUEIDENTIFIER_INDEX, hKCLGObject.getCdUniqueIdentifier());
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERCLEARINGCODE_INDEX, hKCLGObject.getCdCollectingMemberClearingCode());
		JVarClientUtils.getInstance().setValue(jv, CDCOLLECTINGMEMBERBRANCHCODE_INDEX, hKCLGObject.getCdCollectingMemberBranchCode());
		JVarClientUtils.getInstance().setValue(jv, CDHIGHVALUEINDICATOR_INDEX, hKCLGObject.getCdHighValueIndicator());
		JVarClientUtils.getInstance().setValue(jv, CDSPECIALHANDLINGINDICATOR_INDEX, hKCLGObject.getCdSpecialHandlingIndicator());
		JVarClientUtils.getInstance().setValue(jv, CDNCBATCHINDICATOR_INDEX, hKCLGObject.getCdNCBatchIndicator());
		JVarClientUtils.getInstance().setValue(jv, CDSPLITTICKETINDICATOR_INDEX, hKCLGObject.getCdSplitTicketIndicator());

		return jv;
	}

	/**
	 * Method to convert a HKCLGObject List to JVarClient representation
	 * 
	 * @param List<HKCLGObject>
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(List<HKCLGObject> hKCLGObjectList) throws InvalidNestLevelException {
		// As in toJVar(List), each bean becomes a new converter stored whole at position i + 1.
		jVarClient jv = jVarClientFactory.get();

		for (int i = 0; i < hKCLGObjectList.size(); i++) {
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(hKCLGObjectList.get(i), hKCLGObjectConverter);
			// With a 1-based position, list index 0 lands at position 1. An empty list returns an
			// empty container.
			JVarClientUtils.getInstance().setValue(jv, (i + 1), hKCLGObjectConverter);
		}
		return jv;
	}
	
	/**
	 * Method to convert a HKCLGObject array to JVarClient representation
	 * 
	 * @param HKCLGObject[]
	 * @throws InvalidNestLevelException
	 */
	public jVarClient toJVarClient(HKCLGObject[] hKCLGObjectArray)
			throws InvalidNestLevelException {
		// Array counterpart of the list writer. A null array element raises NullPointerException
		// inside dataToConverter before anything is stored for that position.
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < hKCLGObjectArray.length; i++) {
			HKCLGObjectConverter hKCLGObjectConverter = new HKCLGObjectConverter();
			dataToConverter(hKCLGObjectArray[i], hKCLGObjectConverter);
			JVarClientUtils.getInstance().setValue(jv, (i + 1), hKCLGObjectConverter);
		}
		return jv;
	}

	/**
	 * Returns a new converter, or an empty one when jv is null. The helpers get converters from a
	 * prototype through this method.
	 */
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		if (jv == null) {
			return new HKCLGObjectConverter();
		}
		return new HKCLGObjectConverter(jv);
	}

	// ---------- JDynArray support------------------------- //
	/**
	 * Method to build up this converter from given JDyn
     *
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
		// Fills this instance from attributes 1 to 19 of the JDynArray through JDynUtils. The
		// order matches toJDyn(), so a round trip puts each value back in its own field.
		setCompanyID(JDynUtils.getInstance().getString(jd,COMPANYID_INDEX));
		setFtNumber(JDynUtils.getInstance().getString(jd,FTNUMBER_INDEX));
		setFileReference(JDynUtils.getInstance().getString(jd,FILEREFERENCE_INDEX));
		setFileSenderReference(JDynUtils.getInstance().getString(jd,FILESENDERREFERENCE_INDEX));
		setClearingProcessingDate(JDynUtils.getInstance().getString(jd,CLEARINGPROCESSINGDATE_INDEX));
		setCurrencyCode(JDynUtils.getInstance().getString(jd,CURRENCYCODE_INDEX));
		setCdReferenceNumber(JDynUtils.getInstance().getString(jd,CDREFERENCENUMBER_INDEX));
		setCdDraweeMemberClearingCode(JDynUtils.getInstance().getString(jd,CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		setCdDraweeMemberBranchCode(JDynUtils.getInstance().getString(jd,CDDRAWEEMEMBERBRANCHCODE_INDEX));
		setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jd,CDDRAWERACCOUNTNUMBER_INDEX));
		setCdTransactionCode(JDynUtils.getInstance().getString(jd,CDTRANSACTIONCODE_INDEX));
		setCdTransactionAmount(JDynUtils.getInstance().getString(jd,CDTRANSACTIONAMOUNT_INDEX));
		setCdUniqueIdentifier(JDynUtils.getInstance().getString(jd,CDUNIQUEIDENTIFIER_INDEX));
		setCdCollectingMemberClearingCode(JDynUtils.getInstance().getString(jd,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		setCdCollectingMemberBranchCode(JDynUtils.getInstance().getString(jd,CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		setCdHighValueIndicator(JDynUtils.getInstance().getString(jd,CDHIGHVALUEINDICATOR_INDEX));
		setCdSpecialHandlingIndicator(JDynUtils.getInstance().getString(jd,CDSPECIALHANDLINGINDICATOR_INDEX));
		setCdNCBatchIndicator(JDynUtils.getInstance().getString(jd,CDNCBATCHINDICATOR_INDEX));
		setCdSplitTicketIndicator(JDynUtils.getInstance().getString(jd,CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject BO from given JDyn
	 * @param HKCLGObject
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject hKCLGObject, JDynArray jd) throws InvalidNestLevelException {
		// Same reads as fromJDyn(JDynArray), but the values are stored in the given bean and this
		// converter is left unchanged.
		hKCLGObject.setCompanyID(JDynUtils.getInstance().getString(jd,COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JDynUtils.getInstance().getString(jd,FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JDynUtils.getInstance().getString(jd,FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JDynUtils.getInstance().getString(jd,FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JDynUtils.getInstance().getString(jd,CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JDynUtils.getInstance().getString(jd,CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JDynUtils.getInstance().getString(jd,CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JDynUtils.getInstance().getString(jd,CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JDynUtils.getInstance().getString(jd,CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jd,CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JDynUtils.getInstance().getString(jd,CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JDynUtils.getInstance().getString(jd,CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JDynUtils.getInstance().getString(jd,CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JDynUtils.getInstance().getString(jd,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JDynUtils.getInstance().getString(jd,CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JDynUtils.getInstance().getString(jd,CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JDynUtils.getInstance().getString(jd,CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JDynUtils.getInstance().getString(jd,CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JDynUtils.getInstance().getString(jd,CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject BO from given JDyn. 
	 * 
	 * @param HKCLGObject
	 * @param jd
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject hKCLGObject, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Reads the object from the values of field fieldNum: value k holds the attribute whose
		// index constant is k. E.g. fieldNum 2 takes the transaction amount from (2, 12). This is
		// the layout toJDyn(bean, jd, fieldNum) writes.
		hKCLGObject.setCompanyID(JDynUtils.getInstance().getString(jd,fieldNum,COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JDynUtils.getInstance().getString(jd,fieldNum,FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JDynUtils.getInstance().getString(jd,fieldNum,FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JDynUtils.getInstance().getString(jd,fieldNum,FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JDynUtils.getInstance().getString(jd,fieldNum,CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JDynUtils.getInstance().getString(jd,fieldNum,CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JDynUtils.getInstance().getString(jd,fieldNum,CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JDynUtils.getInstance().getString(jd,fieldNum,CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JDynUtils.getInstance().getString(jd,fieldNum,CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jd,fieldNum,CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JDynUtils.getInstance().getString(jd,fieldNum,CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JDynUtils.getInstance().getString(jd,fieldNum,CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JDynUtils.getInstance().getString(jd,fieldNum,CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JDynUtils.getInstance().getString(jd,fieldNum,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JDynUtils.getInstance().getString(jd,fieldNum,CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JDynUtils.getInstance().getString(jd,fieldNum,CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JDynUtils.getInstance().getString(jd,fieldNum,CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JDynUtils.getInstance().getString(jd,fieldNum,CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JDynUtils.getInstance().getString(jd,fieldNum,CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up the HKCLGObject from given JDyn. 
	 * 
	 * @param HKCLGObject
	 * @param jd
	 * @param fieldNum, int valueNum
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject hKCLGObject, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Reads from the sub-values of value valueNum in field fieldNum. E.g. (3, 2, 5) supplies
		// the clearing processing date. The layout matches toJDyn(bean, jd, fieldNum, valueNum).
		hKCLGObject.setCompanyID(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,COMPANYID_INDEX));
		hKCLGObject.setFtNumber(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FTNUMBER_INDEX));
		hKCLGObject.setFileReference(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FILEREFERENCE_INDEX));
		hKCLGObject.setFileSenderReference(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,FILESENDERREFERENCE_INDEX));
		hKCLGObject.setClearingProcessingDate(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CLEARINGPROCESSINGDATE_INDEX));
		hKCLGObject.setCurrencyCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CURRENCYCODE_INDEX));
		hKCLGObject.setCdReferenceNumber(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDREFERENCENUMBER_INDEX));
		hKCLGObject.setCdDraweeMemberClearingCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDDRAWEEMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdDraweeMemberBranchCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDDRAWEEMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdDrawerAccountNumber(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDDRAWERACCOUNTNUMBER_INDEX));
		hKCLGObject.setCdTransactionCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDTRANSACTIONCODE_INDEX));
		hKCLGObject.setCdTransactionAmount(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDTRANSACTIONAMOUNT_INDEX));
		hKCLGObject.setCdUniqueIdentifier(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDUNIQUEIDENTIFIER_INDEX));
		hKCLGObject.setCdCollectingMemberClearingCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX));
		hKCLGObject.setCdCollectingMemberBranchCode(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDCOLLECTINGMEMBERBRANCHCODE_INDEX));
		hKCLGObject.setCdHighValueIndicator(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDHIGHVALUEINDICATOR_INDEX));
		hKCLGObject.setCdSpecialHandlingIndicator(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDSPECIALHANDLINGINDICATOR_INDEX));
		hKCLGObject.setCdNCBatchIndicator(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDNCBATCHINDICATOR_INDEX));
		hKCLGObject.setCdSplitTicketIndicator(JDynUtils.getInstance().getString(jd,fieldNum,valueNum,CDSPLITTICKETINDICATOR_INDEX));
	}

	/**
	 * Method to build up a HKCLGObject BO list from given JDyn
	 * 
	 * @param List<HKCLGObject>
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HKCLGObject> hKCLGObjectList, JDynArray jd)
			throws InvalidNestLevelException {
		// Collects converters through JDynUtils.getJDynObjectList, then appends a new bean per
		// converter to the caller's list, keeping any beans already there.
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		JDynUtils.getInstance().getJDynObjectList(jd, hKCLGObjectConverterList,
				new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}

	/**
	 * Method to build up a HKCLGObject BO list from given JDyn
	 * 
	 * @param List<HKCLGObject>
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HKCLGObject> hKCLGObjectList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		// Passes fieldNum on to the helper, so the objects are gathered from within that field
		// rather than from the whole array.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, 
                hKCLGObjectConverterList, new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}
	
	/**
	 * Method to build up a HKCLGObject BO list from given JDyn
	 * 
	 * @param List<HKCLGObject>
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(List<HKCLGObject> hKCLGObjectList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		// Passes both fieldNum and valueNum to the helper. Results are still appended to the
		// caller's list through dataListFromConverterList.
		JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum,
                hKCLGObjectConverterList, new HKCLGObjectConverter());
		dataListFromConverterList(hKCLGObjectConverterList, hKCLGObjectList);
	}
	

	/**
	 * Method to build up a HKCLGObject array from given JDyn
	 * 
	 * @param HKCLGObject[]
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject[] hKCLGObjectArray, JDynArray jd)
			throws InvalidNestLevelException {
		// Uses the JDynArray's own attribute count to size the converter array. E.g. 4 attributes
		// need a caller array of at least 4 slots, matching toJDyn(array), which writes one object
		// per field.
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[jd.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(jd, 
                hKCLGObjectConverterArray, new HKCLGObjectConverter());
		dataArrayFromConverterArray(hKCLGObjectConverterArray, hKCLGObjectArray);
	}


	/**
	 * Method to build up a HKCLGObject array from given JDyn
	 * 
	 * @param HKCLGObject[]
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject[] hKCLGObjectArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Sized by the number of values in field fieldNum, the shape toJDyn(array, jd, fieldNum)
		// produces with one object per value.
		HKCLGObjectConverter[] hKCLGObjectConverterArray = 
				new HKCLGObjectConverter[jd.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(jd,
                fieldNum, hKCLGObjectConverterArray, 
                new HKCLGObjectConverter());
		dataArrayFromConverterArray(hKCLGObjectConverterArray, hKCLGObjectArray);
	}
	
	/**
	 * Method to build up a HKCLGObject array from given JDyn
	 * 
	 * @param HKCLGObject[]
	 * @param jd
	 * @throws InvalidNestLevelException
	 */
	public void fromJDyn(HKCLGObject[] hKCLGObjectArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
	    // The sub-values at (fieldNum, valueNum) hold the attributes of one object, so at most one
	    // entry is read, into index 0. The target array must hold one entry when a sub-value is
	    // present, or the store throws ArrayIndexOutOfBoundsException.
	    for (int i = 1; i <= Math.min(1, jd.getNumberOfSubValues(fieldNum, valueNum)); i++){
	          // Inside the loop i can only be 1, so exactly one new bean is created when at least
	          // one sub-value is present, and none when there are none.
	          HKCLGObject hKCLGObject = new HKCLGObject();
	          // The sub-value count only decides whether to read. The read itself always asks for
	          // all nineteen positions; e.g. with 3 sub-values present, positions 4 to 19 are
	          // still requested from JDynUtils.
	          fromJDyn(hKCLGObject, jd, fieldNum, valueNum);
	          // Since i is 1 here, the bean always lands at index 0, and any other slots of the
	          // caller's array are not touched.
	          hKCLGObjectArray[i - 1] = hKCLGObject;
	    }
	}

	/**
	 * Method to convert this converter to JDyn representation
	 * 
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Serialises this instance's fields into attributes 1 to 19 of a newly constructed
		// JDynArray, the layout fromJDyn(JDynArray) and the JDynArray constructor read.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd,COMPANYID_INDEX,companyID);
		JDynUtils.getInstance().setValue(jd,FTNUMBER_INDEX,ftNumber);
		JDynUtils.getInstance().setValue(jd,FILEREFERENCE_INDEX,fileReference);
		JDynUtils.getInstance().setValue(jd,FILESENDERREFERENCE_INDEX,fileSenderReference);
		JDynUtils.getInstance().setValue(jd,CLEARINGPROCESSINGDATE_INDEX,clearingProcessingDate);
		JDynUtils.getInstance().setValue(jd,CURRENCYCODE_INDEX,currencyCode);
		JDynUtils.getInstance().setValue(jd,CDREFERENCENUMBER_INDEX,cdReferenceNumber);
		JDynUtils.getInstance().setValue(jd,CDDRAWEEMEMBERCLEARINGCODE_INDEX,cdDraweeMemberClearingCode);
		JDynUtils.getInstance().setValue(jd,CDDRAWEEMEMBERBRANCHCODE_INDEX,cdDraweeMemberBranchCode);
		JDynUtils.getInstance().setValue(jd,CDDRAWERACCOUNTNUMBER_INDEX,cdDrawerAccountNumber);
		JDynUtils.getInstance().setValue(jd,CDTRANSACTIONCODE_INDEX,cdTransactionCode);
		JDynUtils.getInstance().setValue(jd,CDTRANSACTIONAMOUNT_INDEX,cdTransactionAmount);
		JDynUtils.getInstance().setValue(jd,CDUNIQUEIDENTIFIER_INDEX,cdUniqueIdentifier);
		JDynUtils.getInstance().setValue(jd,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX,cdCollectingMemberClearingCode);
		JDynUtils.getInstance().setValue(jd,CDCOLLECTINGMEMBERBRANCHCODE_INDEX,cdCollectingMemberBranchCode);
		JDynUtils.getInstance().setValue(jd,CDHIGHVALUEINDICATOR_INDEX,cdHighValueIndicator);
		JDynUtils.getInstance().setValue(jd,CDSPECIALHANDLINGINDICATOR_INDEX,cdSpecialHandlingIndicator);
		JDynUtils.getInstance().setValue(jd,CDNCBATCHINDICATOR_INDEX,cdNCBatchIndicator);
		JDynUtils.getInstance().setValue(jd,CDSPLITTICKETINDICATOR_INDEX,cdSplitTicketIndicator);

		return jd;
	}

	/**
	 * Method to convert a HKCLGObject BO to JDyn representation
	 * 
	 * @param HKCLGObject
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(HKCLGObject hKCLGObject) throws InvalidNestLevelException {
		// Unlike the jVar and jVarClient bean writers, each getter's result is passed through
		// JDynUtils.getStringValue before it is stored. The same wrapping appears in every
		// JDynArray bean writer.
		JDynArray jd = new JDynArray();

		JDynUtils.getInstance().setValue(jd,COMPANYID_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCompanyID()));
		JDynUtils.getInstance().setValue(jd,FTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFtNumber()));
		JDynUtils.getInstance().setValue(jd,FILEREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileReference()));
		JDynUtils.getInstance().setValue(jd,FILESENDERREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileSenderReference()));
		JDynUtils.getInstance().setValue(jd,CLEARINGPROCESSINGDATE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getClearingProcessingDate()));
		JDynUtils.getInstance().setValue(jd,CURRENCYCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCurrencyCode()));
		JDynUtils.getInstance().setValue(jd,CDREFERENCENUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdReferenceNumber()));
		JDynUtils.getInstance().setValue(jd,CDDRAWEEMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberClearingCode()));
		JDynUtils.getInstance().setValue(jd,CDDRAWEEMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberBranchCode()));
		JDynUtils.getInstance().setValue(jd,CDDRAWERACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDrawerAccountNumber()));
		JDynUtils.getInstance().setValue(jd,CDTRANSACTIONCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionCode()));
		JDynUtils.getInstance().setValue(jd,CDTRANSACTIONAMOUNT_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionAmount()));
		JDynUtils.getInstance().setValue(jd,CDUNIQUEIDENTIFIER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdUniqueIdentifier()));
		JDynUtils.getInstance().setValue(jd,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberClearingCode()));
		JDynUtils.getInstance().setValue(jd,CDCOLLECTINGMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberBranchCode()));
		JDynUtils.getInstance().setValue(jd,CDHIGHVALUEINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdHighValueIndicator()));
		JDynUtils.getInstance().setValue(jd,CDSPECIALHANDLINGINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSpecialHandlingIndicator()));
		JDynUtils.getInstance().setValue(jd,CDNCBATCHINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdNCBatchIndicator()));
		JDynUtils.getInstance().setValue(jd,CDSPLITTICKETINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSplitTicketIndicator()));

		return jd;
	}

	/**
	 * Method to write a HKCLGObject BO into the given field of a JDyn
	 * 
	 * @param HKCLGObject
	 * @param jd
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HKCLGObject hKCLGObject,JDynArray jd, int fieldNum) 
		throws InvalidNestLevelException{
			// Writes into the caller's existing JDynArray instead of a new one: attribute k goes
			// to value k of field fieldNum. E.g. fieldNum 2 puts the company id at (2, 1) and the
			// split ticket indicator at (2, 19). Other fields are not written by this method.
			JDynUtils.getInstance().setValue(jd,fieldNum,COMPANYID_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCompanyID()));
			JDynUtils.getInstance().setValue(jd,fieldNum,FTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFtNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,FILEREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileReference()));
			JDynUtils.getInstance().setValue(jd,fieldNum,FILESENDERREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileSenderReference()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CLEARINGPROCESSINGDATE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getClearingProcessingDate()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CURRENCYCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCurrencyCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDREFERENCENUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdReferenceNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDDRAWEEMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberClearingCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDDRAWEEMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberBranchCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDDRAWERACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDrawerAccountNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDTRANSACTIONCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDTRANSACTIONAMOUNT_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionAmount()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDUNIQUEIDENTIFIER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdUniqueIdentifier()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberClearingCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDCOLLECTINGMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberBranchCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDHIGHVALUEINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdHighValueIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDSPECIALHANDLINGINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSpecialHandlingIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDNCBATCHINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdNCBatchIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,CDSPLITTICKETINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSplitTicketIndicator()));
	}

	/**
	 * Method to write a HKCLGObject BO into the given value of a JDyn field
	 * 
	 * @param HKCLGObject
	 * @param jd
	 * @param int fieldNum, int valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HKCLGObject hKCLGObject,JDynArray jd, int fieldNum, int valueNum) 
		throws InvalidNestLevelException{
			// Writes one level deeper: attribute k goes to sub-value k of value valueNum in field
			// fieldNum. E.g. (4, 3) places the currency code at (4, 3, 6). This is the innermost
			// level an object is written to.
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,COMPANYID_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCompanyID()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFtNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FILEREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileReference()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,FILESENDERREFERENCE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getFileSenderReference()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CLEARINGPROCESSINGDATE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getClearingProcessingDate()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CURRENCYCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCurrencyCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDREFERENCENUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdReferenceNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDDRAWEEMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberClearingCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDDRAWEEMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDraweeMemberBranchCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDDRAWERACCOUNTNUMBER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdDrawerAccountNumber()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDTRANSACTIONCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDTRANSACTIONAMOUNT_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdTransactionAmount()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDUNIQUEIDENTIFIER_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdUniqueIdentifier()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDCOLLECTINGMEMBERCLEARINGCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberClearingCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDCOLLECTINGMEMBERBRANCHCODE_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdCollectingMemberBranchCode()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDHIGHVALUEINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdHighValueIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDSPECIALHANDLINGINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSpecialHandlingIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDNCBATCHINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdNCBatchIndicator()));
			JDynUtils.getInstance().setValue(jd,fieldNum,valueNum,CDSPLITTICKETINDICATOR_INDEX,JDynUtils.getInstance().getStringValue(hKCLGObject.getCdSplitTicketIndicator()));
	}

	/**
	 * Method to convert a HKCLGObject List to JDyn representation
	 * 
	 * @param List<HKCLGObject>
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(List<HKCLGObject> hKCLGObjectList) throws InvalidNestLevelException {
		// Returns a new JDynArray filled by JDynUtils.setJDynObjectList from a converter list
		// built from the beans.
		JDynArray jd = new JDynArray();

		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		// The helper takes converters, not beans, so each bean is first copied into a new
		// converter in list order.
		dataListToConverterList(hKCLGObjectList, hKCLGObjectConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, hKCLGObjectConverterList);

		return jd;
	}
	
	/**
	 * Method to convert a HKCLGObject List to JDyn repesentation
	 * 
	 * @param List<HKCLGObject>
	 * @param jd
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<HKCLGObject> hKCLGObjectList, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Same conversion as the one-argument list writer, but the converters are handed to the
		// helper with fieldNum, writing into the caller's array under that field.
		List<HKCLGObjectConverter> hKCLGObjectConverterList = new ArrayList<HKCLGObjectConverter>();
		dataListToConverterList(hKCLGObjectList, hKCLGObjectConverterList);
		JDynUtils.getInstance().setJDynObjectList(jd, fieldNum, hKCLGObjectConverterList);
	}

	/**
	 * Method to convert a HKCLGObject List to JDyn repesentation
	 * 
	 * @param List<HKCLGObject>
	 * @param jd
	 * @param int fieldNum, int valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(List<HKCLGObject> hKCLGObjectList, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// A list stored at a sub-value would need its objects' attributes one level below
		// sub-values, and no method here addresses that level. So a non-empty list is refused and
		// nothing is written.
		if (hKCLGObjectList.size() > 0){
			// illegalNestLevel always throws, so control never continues past this call for a
			// non-empty list.
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        } else {
          // An empty list leaves one empty string at sub-value 1 of value valueNum in field
          // fieldNum. E.g. fieldNum 3 and valueNum 2 insert "" at (3, 2, 1).
          jd.insert("", fieldNum, valueNum, 1);
        }
	}
	
	/**
	 * Method to convert a HKCLGObject array to JDyn representation
	 * 
	 * @param HKCLGObject[]
	 * @throws InvalidNestLevelException
	 */
	public JDynArray toJDyn(HKCLGObject[] hKCLGObjectArray)
			throws InvalidNestLevelException {
		// Writes one object per field. Element i goes to field i + 1 through the three-argument
		// bean writer, so element 0 fills values 1 to 19 of field 1, and element 1 fills those of
		// field 2.
		JDynArray jd = new JDynArray();
		for (int i = 0; i < hKCLGObjectArray.length; i++) {
			toJDyn(hKCLGObjectArray[i],jd,i+1);
		}
		return jd;
	}

	/**
	 * Method to convert a HKCLGObject array to JDyn representation
	 * 
	 * @param HKCLGObject[]
	 * @param jd
	 * @param int fieldNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HKCLGObject[] hKCLGObjectArray, JDynArray jd, int fieldNum)
			throws InvalidNestLevelException {
		// Element i is written to value i + 1 of field fieldNum, with its attributes as sub-values
		// 1 to 19. E.g. with fieldNum 5, element 0 fills (5, 1, 1) to (5, 1, 19). fromJDyn(array,
		// jd, fieldNum) reads this shape back.
		for (int i = 0; i < hKCLGObjectArray.length; i++) {
			toJDyn(hKCLGObjectArray[i],jd, fieldNum, i+1);
		}
	}

	/**
	 * Method to convert a HKCLGObject array to JDyn representation
	 * 
	 * @param HKCLGObject[]
	 * @param jd
	 * @param int fieldNum, int valueNum
	 * @throws InvalidNestLevelException
	 */
	public void toJDyn(HKCLGObject[] hKCLGObjectArray, JDynArray jd, int fieldNum, int valueNum)
			throws InvalidNestLevelException {
		// Same rule as the list writer at this depth: any element raises
		// InvalidNestLevelException, and an empty array instead inserts "" at (fieldNum, valueNum,
		// 1).
		if (hKCLGObjectArray.length > 0){
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
        }else {
          jd.insert("", fieldNum, valueNum, 1);
        }
	}
	
	/**
	 * Despite the void return type, this method never returns normally. It wraps the message in a
	 * new InvalidNestLevelException and throws it.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
        throw new InvalidNestLevelException(errorMessage);		
	}

	/**
	 * Returns a new converter filled from jd, or an empty one with all fields "" when jd is null.
	 * This instance is never returned or changed.
	 */
	public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
		if (jd == null) {
			return new HKCLGObjectConverter();
		}
		return new HKCLGObjectConverter(jd);
	}
}
