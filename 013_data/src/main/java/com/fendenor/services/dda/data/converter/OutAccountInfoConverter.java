/*
 * Converts an account-information record between the OutAccountInfo data object and three
 * positional formats: jVar, jVarClient and JDynArray. All three formats use one layout, fixed by
 * the index constants: a nested Company at position 1 and twenty-four strings at positions 2 to
 * 25, with CompanyConverter handling the Company part. Readers either fill this converter's own
 * fields (the constructors and the one-argument fromJVar, fromJVarClient and fromJDyn) or fill a
 * caller's OutAccountInfo. Writers serialize either this converter's fields or an
 * OutAccountInfo's. List and array forms pass through converter instances, copied to and from
 * OutAccountInfo by the dataTo and dataFrom helpers, and the get methods let the format utilities
 * create those instances. Several sub-value overloads raise InvalidNestLevelException through
 * illegalNestLevel; the list and array sub-value writers do so only when given elements, and write
 * one empty sub-value when given none.
 */
package com.fendenor.services.dda.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.dda.data.Company;
import com.fendenor.services.dda.data.OutAccountInfo;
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
import java.util.Arrays;
import java.util.List;

/**
 * Holds one record as twenty-five members. It is also the element type that the format utilities
 * build lists and arrays from, so it implements JVarObject, JVarClientObject and JDynObject and
 * offers a get method for each. Nothing here is synchronized, and the one-argument readers
 * overwrite fields in place.
 */
public class OutAccountInfoConverter implements JVarObject, JVarClientObject, JDynObject {
  
	/**
	 * Positions of each member in all three formats, counted from one: the Company takes position
	 * 1 and the strings follow in declaration order up to 25. Reading and writing use the same
	 * constants, so changing one moves that member in every format at once, and data already
	 * stored in the old layout would then be read from the wrong position. They are instance
	 * fields, not static, so every converter carries its own copy of the same values.
	 */
	final int ACCOUNTCOMPANY_INDEX = 1;
	final int ACCOUNTNUMBER_INDEX = 2;
	final int ACCOUNTCURRENCY_INDEX = 3;
	final int ACCOUNTTYPE_INDEX = 4;
	final int ACCOUNTSTATUS_INDEX = 5;
	final int RELATEDIBAN_INDEX = 6;
	final int CUSTOMERNUMBER_INDEX = 7;
	final int DEBITRESTRICTTYPE_INDEX = 8;
	final int DEBITRESTRICTDESC_INDEX = 9;
	final int CREDITRESTRICTTYPE_INDEX = 10;
	final int CREDITRESTRICTDESC_INDEX = 11;
	final int BANKSPECIFIC_INDEX = 12;
	final int ACCOUNTTITLE_INDEX = 13;
	final int ACCOUNTOFFICER_INDEX = 14;
	final int RESTRICTIONWARNERROR_INDEX = 15;
	final int ACCOUNTCATEG_INDEX = 16;
	final int DEBITRESTRICTERRORLIST_INDEX = 17;
	final int DEBITRESTRICTOVERRIDELIST_INDEX = 18;
	final int CREDITRESTRICTERRORLIST_INDEX = 19;
	final int CREDITRESTRICTOVERRIDELIST_INDEX = 20;
	final int OVERALLDECISION_INDEX = 21;
	final int RESTRICTIONERROR_INDEX = 22;
	final int OVERALLDESCTYPE_INDEX = 23;
	final int STATUSOVERALLDECISION_INDEX = 24;
	/**
	 * Last position. A record in any format fills positions 1 to 25, so a new member would take 26
	 * in every read path and every write path.
	 */
	final int STATUSOVERALLTYPE_INDEX = 25;

	/**
	 * Non-null after construction, because init gives it a fresh Company; only setAccountCompany
	 * can replace it. The one-argument readers hand this object to CompanyConverter to fill rather
	 * than swapping in a new one, so a caller that took the reference from getAccountCompany sees
	 * the data that was read.
	 */
	private Company accountCompany;
	/**
	 * Each string member starts as the empty string, set in init, so a converter built without
	 * input holds empty strings rather than nulls.
	 */
	private String accountNumber;
	private String accountCurrency;
	private String accountType;
	private String accountStatus;
	private String relatedIBAN;
	private String customerNumber;
	private String debitRestrictType;
	private String debitRestrictDesc;
	private String creditRestrictType;
	private String creditRestrictDesc;
	private String bankSpecific;
	private String accountTitle;
	private String accountOfficer;
	private String restrictionWarnError;
	private String accountCateg;
	private String debitRestrictErrorList;
	private String debitRestrictOverrideList;
	private String creditRestrictErrorList;
	private String creditRestrictOverrideList;
	private String overAllDecision;
	private String restrictionError;
	private String overAllDescType;
	private String statusOverAllDecision;
	private String statusOverAllType;
	
	/**
	 * Builds an empty record. The list, array and get paths use such instances as the prototype
	 * passed to the format utilities and as fresh targets for dataToConverter.
	 */
	public OutAccountInfoConverter () {
		init();
	}

	/**
	 * Sets every member to its default: a new Company and empty strings. Every constructor runs
	 * this first, so the readers that fill accountCompany in place always find an object there,
	 * and any member a reader does not touch keeps a defined value.
	 */
	private void init () {

		accountCompany = new Company();
		accountNumber = "";
		accountCurrency = "";
		accountType = "";
		accountStatus = "";
		relatedIBAN = "";
		customerNumber = "";
		debitRestrictType = "";
		debitRestrictDesc = "";
		creditRestrictType = "";
		creditRestrictDesc = "";
		bankSpecific = "";
		accountTitle = "";
		accountOfficer = "";
		restrictionWarnError = "";
		accountCateg = "";
		debitRestrictErrorList = "";
		debitRestrictOverrideList = "";
		creditRestrictErrorList = "";
		creditRestrictOverrideList = "";
		overAllDecision = "";
		restrictionError = "";
		overAllDescType = "";
		statusOverAllDecision = "";
		statusOverAllType = "";
	}
	
	/**
	 * Builds a record from a jVar: defaults first, then fromJVar overwrites all twenty-five
	 * members. If fromJVar throws, the exception leaves the constructor and no instance is
	 * produced.
	 */
	public OutAccountInfoConverter (jVar jv) throws InvalidNestLevelException {
		init();
		fromJVar(jv);
	}
	
    /**
     * Uses the same order as the jVar constructor but reads through fromJVarClient; init must come
     * first because that reader fills the Company in place.
     */
    public OutAccountInfoConverter (jVarClient jv) throws InvalidNestLevelException {
		init();
		fromJVarClient(jv);
	}

    /**
     * Builds a record from a JDynArray; get(JDynArray) calls this for every non-null input.
     */
    public OutAccountInfoConverter(JDynArray jd) throws InvalidNestLevelException {
		init();
		fromJDyn(jd);
	}


	/************************************************************************
	 * Begin get accessors
	 ************************************************************************/
	public Company getAccountCompany ( ) {
		// Returns the stored reference itself, so changes the caller makes to the Company show up
		// in this converter and in anything later written from it.
		return accountCompany;
	}

	public String getAccountNumber ( ) {
		return accountNumber;
	}

	public String getAccountCurrency ( ) {
		return accountCurrency;
	}

	public String getAccountType ( ) {
		return accountType;
	}

	public String getAccountStatus ( ) {
		return accountStatus;
	}

	public String getRelatedIBAN ( ) {
		return relatedIBAN;
	}

	public String getCustomerNumber ( ) {
		return customerNumber;
	}

	public String getDebitRestrictType ( ) {
		return debitRestrictType;
	}

	public String getDebitRestrictDesc ( ) {
		return debitRestrictDesc;
	}

	public String getCreditRestrictType ( ) {
		return creditRestrictType;
	}

	public String getCreditRestrictDesc ( ) {
		return creditRestrictDesc;
	}

	public String getBankSpecific ( ) {
		return bankSpecific;
	}

	public String getAccountTitle ( ) {
		return accountTitle;
	}

	public String getAccountOfficer ( ) {
		return accountOfficer;
	}

	public String getRestrictionWarnError ( ) {
		return restrictionWarnError;
	}

	public String getAccountCateg ( ) {
		return accountCateg;
	}

	public String getDebitRestrictErrorList ( ) {
		return debitRestrictErrorList;
	}

	public String getDebitRestrictOverrideList ( ) {
		return debitRestrictOverrideList;
	}

	public String getCreditRestrictErrorList ( ) {
		return creditRestrictErrorList;
	}

	public String getCreditRestrictOverrideList ( ) {
		return creditRestrictOverrideList;
	}

	public String getOverAllDecision ( ) {
		return overAllDecision;
	}

	public String getRestrictionError ( ) {
		return restrictionError;
	}

	public String getOverAllDescType ( ) {
		return overAllDescType;
	}

	public String getStatusOverAllDecision ( ) {
		return statusOverAllDecision;
	}

	public String getStatusOverAllType ( ) {
		return statusOverAllType;
	}

	/************************************************************************
	 * Begin set accessors
	 ************************************************************************/
	public void setAccountCompany (Company newAccountCompany) {
		// Stores the reference as given, with no copy and no null check; the next write passes
		// whatever is stored here to CompanyConverter.
		accountCompany = newAccountCompany;
	}

	public void setAccountNumber (String newAccountNumber) {
		// The string setters store the value as given, and null is accepted. The writers that work
		// from fields pass the stored value on unchanged.
		accountNumber = newAccountNumber;
	}

	public void setAccountCurrency (String newAccountCurrency) {
		accountCurrency = newAccountCurrency;
	}

	public void setAccountType (String newAccountType) {
		accountType = newAccountType;
	}

	public void setAccountStatus (String newAccountStatus) {
		accountStatus = newAccountStatus;
	}

	public void setRelatedIBAN (String newRelatedIBAN) {
		relatedIBAN = newRelatedIBAN;
	}

	public void setCustomerNumber (String newCustomerNumber) {
		customerNumber = newCustomerNumber;
	}

	public void setDebitRestrictType (String newDebitRestrictType) {
		debitRestrictType = newDebitRestrictType;
	}

	public void setDebitRestrictDesc (String newDebitRestrictDesc) {
		debitRestrictDesc = newDebitRestrictDesc;
	}

	public void setCreditRestrictType (String newCreditRestrictType) {
		creditRestrictType = newCreditRestrictType;
	}

	public void setCreditRestrictDesc (String newCreditRestrictDesc) {
		creditRestrictDesc = newCreditRestrictDesc;
	}

	public void setBankSpecific (String newBankSpecific) {
		bankSpecific = newBankSpecific;
	}

	public void setAccountTitle (String newAccountTitle) {
		accountTitle = newAccountTitle;
	}

	public void setAccountOfficer (String newAccountOfficer) {
		accountOfficer = newAccountOfficer;
	}

	public void setRestrictionWarnError (String newRestrictionWarnError) {
		restrictionWarnError = newRestrictionWarnError;
	}

	public void setAccountCateg (String newAccountCateg) {
		accountCateg = newAccountCateg;
	}

	public void setDebitRestrictErrorList (String newDebitRestrictErrorList) {
		debitRestrictErrorList = newDebitRestrictErrorList;
	}

	public void setDebitRestrictOverrideList (String newDebitRestrictOverrideList) {
		debitRestrictOverrideList = newDebitRestrictOverrideList;
	}

	public void setCreditRestrictErrorList (String newCreditRestrictErrorList) {
		creditRestrictErrorList = newCreditRestrictErrorList;
	}

	public void setCreditRestrictOverrideList (String newCreditRestrictOverrideList) {
		creditRestrictOverrideList = newCreditRestrictOverrideList;
	}

	public void setOverAllDecision (String newOverAllDecision) {
		overAllDecision = newOverAllDecision;
	}

	public void setRestrictionError (String newRestrictionError) {
		restrictionError = newRestrictionError;
	}

	public void setOverAllDescType (String newOverAllDescType) {
		overAllDescType = newOverAllDescType;
	}

	public void setStatusOverAllDecision (String newStatusOverAllDecision) {
		statusOverAllDecision = newStatusOverAllDecision;
	}

	public void setStatusOverAllType (String newStatusOverAllType) {
		statusOverAllType = newStatusOverAllType;
	}
	
	/**
	 * Copies all twenty-five members from an OutAccountInfo onto a converter, one by one. Strings
	 * and the Company are copied as references, so afterwards source and target share one Company
	 * object. The receiver's own fields are neither read nor changed, so any instance can run this
	 * for any target. A null source or target raises NullPointerException at the first call.
	 */
	public void dataToConverter(OutAccountInfo source, OutAccountInfoConverter target) throws InvalidNestLevelException {

		// The Company goes across first and by reference, so a later change made through either
		// side's getter affects both.
		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setAccountType(source.getAccountType());
		target.setAccountStatus(source.getAccountStatus());
		target.setRelatedIBAN(source.getRelatedIBAN());
		target.setCustomerNumber(source.getCustomerNumber());
		target.setDebitRestrictType(source.getDebitRestrictType());
		target.setDebitRestrictDesc(source.getDebitRestrictDesc());
		target.setCreditRestrictType(source.getCreditRestrictType());
		target.setCreditRestrictDesc(source.getCreditRestrictDesc());
		target.setBankSpecific(source.getBankSpecific());
		target.setAccountTitle(source.getAccountTitle());
		target.setAccountOfficer(source.getAccountOfficer());
		target.setRestrictionWarnError(source.getRestrictionWarnError());
		target.setAccountCateg(source.getAccountCateg());
		target.setDebitRestrictErrorList(source.getDebitRestrictErrorList());
		target.setDebitRestrictOverrideList(source.getDebitRestrictOverrideList());
		target.setCreditRestrictErrorList(source.getCreditRestrictErrorList());
		target.setCreditRestrictOverrideList(source.getCreditRestrictOverrideList());
		target.setOverAllDecision(source.getOverAllDecision());
		target.setRestrictionError(source.getRestrictionError());
		target.setOverAllDescType(source.getOverAllDescType());
		target.setStatusOverAllDecision(source.getStatusOverAllDecision());
		target.setStatusOverAllType(source.getStatusOverAllType());

		
	}

	/**
	 * Mirror of dataToConverter: copies the members from a converter onto an OutAccountInfo, again
	 * sharing the Company reference. Every list and array reader uses it to turn the converters
	 * produced by the utilities into the caller's data objects.
	 */
	public void dataFromConverter(OutAccountInfoConverter source, OutAccountInfo target) throws InvalidNestLevelException {

		target.setAccountCompany(source.getAccountCompany());
		target.setAccountNumber(source.getAccountNumber());
		target.setAccountCurrency(source.getAccountCurrency());
		target.setAccountType(source.getAccountType());
		target.setAccountStatus(source.getAccountStatus());
		target.setRelatedIBAN(source.getRelatedIBAN());
		target.setCustomerNumber(source.getCustomerNumber());
		target.setDebitRestrictType(source.getDebitRestrictType());
		target.setDebitRestrictDesc(source.getDebitRestrictDesc());
		target.setCreditRestrictType(source.getCreditRestrictType());
		target.setCreditRestrictDesc(source.getCreditRestrictDesc());
		target.setBankSpecific(source.getBankSpecific());
		target.setAccountTitle(source.getAccountTitle());
		target.setAccountOfficer(source.getAccountOfficer());
		target.setRestrictionWarnError(source.getRestrictionWarnError());
		target.setAccountCateg(source.getAccountCateg());
		target.setDebitRestrictErrorList(source.getDebitRestrictErrorList());
		target.setDebitRestrictOverrideList(source.getDebitRestrictOverrideList());
		target.setCreditRestrictErrorList(source.getCreditRestrictErrorList());
		target.setCreditRestrictOverrideList(source.getCreditRestrictOverrideList());
		target.setOverAllDecision(source.getOverAllDecision());
		target.setRestrictionError(source.getRestrictionError());
		target.setOverAllDescType(source.getOverAllDescType());
		target.setStatusOverAllDecision(source.getStatusOverAllDecision());
		target.setStatusOverAllType(source.getStatusOverAllType());

		
	}

	/**
	 * Appends one new converter per source element, in order, to targetList without clearing it,
	 * so existing entries stay in front. Example: a target holding 1 entry and a source of 3 ends
	 * with 4 entries, the new ones at indexes 1 to 3. An empty source leaves the target unchanged.
	 */
	public void dataListToConverterList(
			List<OutAccountInfo> sourceList, List<OutAccountInfoConverter> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); ++i) {
			// A new converter is made for each element because each one is added to the target and
			// must not share fields with the others.
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(sourceList.get(i), outAccountInfoConverter);
			targetList.add(outAccountInfoConverter);
		}
	}

	/**
	 * Same as dataListToConverterList in the other direction: each converter becomes a new
	 * OutAccountInfo appended to targetList, whose existing entries are kept.
	 */
	public void dataListFromConverterList (
			List<OutAccountInfoConverter> sourceList, List<OutAccountInfo> targetList) throws InvalidNestLevelException {
		for (int i = 0; i < sourceList.size(); ++i) {
			OutAccountInfo outAccountInfo = new OutAccountInfo();
			dataFromConverter(sourceList.get(i), outAccountInfo);
			targetList.add(outAccountInfo);
		}
	}

	/**
	 * Writes element i of the source to slot i of the target, so the target must be at least as
	 * long as the source. A shorter target raises ArrayIndexOutOfBoundsException when i reaches
	 * its length, after the earlier slots have already been filled. Target slots past the source
	 * length are left untouched.
	 */
	public void dataArrayToConverterArray (
			OutAccountInfo[] sourceArray, OutAccountInfoConverter[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; ++i) {
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(sourceArray[i], outAccountInfoConverter);
			targetArray[i] = outAccountInfoConverter;
		}
	}

	/**
	 * Same slot-for-slot rule as dataArrayToConverterArray. A null entry in the source array
	 * raises NullPointerException when its getters are called.
	 */
	public void dataArrayFromConverterArray (
			OutAccountInfoConverter[] sourceArray, OutAccountInfo[] targetArray) throws InvalidNestLevelException {
		for (int i = 0; i < sourceArray.length; ++i) {
			OutAccountInfo outAccountInfo = new OutAccountInfo();
			dataFromConverter(sourceArray[i], outAccountInfo);
			targetArray[i] = outAccountInfo;
		}
	}


	/************************************************************************
	 * Begin fromJVar methods
	 ************************************************************************/
	public void fromJVar (jVar jv) throws InvalidNestLevelException {

		// A new JVarUtils is made on each call, so the readers keep no utility state between
		// calls.
		JVarUtils utils = new JVarUtils();

		CompanyConverter companyConverter = new CompanyConverter();
		// The Company at position 1 is read into the existing field object; the set on the next
		// line stores that same reference again.
		companyConverter.fromJVar(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
		setAccountCompany(accountCompany);
		// Each string is read from the position its constant names, so accountNumber comes from
		// position 2 and accountCurrency from 3. Each call reads a different position, so their
		// order does not change the result.
		setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		setAccountType(utils.getString(jv, ACCOUNTTYPE_INDEX));
		setAccountStatus(utils.getString(jv, ACCOUNTSTATUS_INDEX));
		setRelatedIBAN(utils.getString(jv, RELATEDIBAN_INDEX));
		setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
		setDebitRestrictType(utils.getString(jv, DEBITRESTRICTTYPE_INDEX));
		setDebitRestrictDesc(utils.getString(jv, DEBITRESTRICTDESC_INDEX));
		setCreditRestrictType(utils.getString(jv, CREDITRESTRICTTYPE_INDEX));
		setCreditRestrictDesc(utils.getString(jv, CREDITRESTRICTDESC_INDEX));
		setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));
		setAccountTitle(utils.getString(jv, ACCOUNTTITLE_INDEX));
		setAccountOfficer(utils.getString(jv, ACCOUNTOFFICER_INDEX));
		setRestrictionWarnError(utils.getString(jv, RESTRICTIONWARNERROR_INDEX));
		setAccountCateg(utils.getString(jv, ACCOUNTCATEG_INDEX));
		setDebitRestrictErrorList(utils.getString(jv, DEBITRESTRICTERRORLIST_INDEX));
		setDebitRestrictOverrideList(utils.getString(jv, DEBITRESTRICTOVERRIDELIST_INDEX));
		setCreditRestrictErrorList(utils.getString(jv, CREDITRESTRICTERRORLIST_INDEX));
		setCreditRestrictOverrideList(utils.getString(jv, CREDITRESTRICTOVERRIDELIST_INDEX));
		setOverAllDecision(utils.getString(jv, OVERALLDECISION_INDEX));
		setRestrictionError(utils.getString(jv, RESTRICTIONERROR_INDEX));
		setOverAllDescType(utils.getString(jv, OVERALLDESCTYPE_INDEX));
		setStatusOverAllDecision(utils.getString(jv, STATUSOVERALLDECISION_INDEX));
		// statusOverAllType, at position 25, is the last member read; this method reads no
		// position after 25.
		setStatusOverAllType(utils.getString(jv, STATUSOVERALLTYPE_INDEX));

	}

	/**
	 * Fills a caller-supplied OutAccountInfo, which receives a new Company.
	 */
	public void fromJVar (OutAccountInfo outAccountInfo, jVar jv) throws InvalidNestLevelException {

		// Unlike the one-argument fromJVar, this leaves the converter's own fields alone and
		// writes only into the supplied OutAccountInfo. A null target raises NullPointerException
		// at its first setter, after the Company has already been read.
		JVarUtils utils = new JVarUtils();

		CompanyConverter companyConverter = new CompanyConverter();
		// This local hides the accountCompany field, so the field is not touched and the target
		// gets an object that no other record holds.
		Company accountCompany = new Company();
		companyConverter.fromJVar(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
		outAccountInfo.setAccountCompany(accountCompany);
		// The positions read here are the same ones toJVar writes each member to.
		outAccountInfo.setAccountNumber(utils.getString(jv, ACCOUNTNUMBER_INDEX));
		outAccountInfo.setAccountCurrency(utils.getString(jv, ACCOUNTCURRENCY_INDEX));
		outAccountInfo.setAccountType(utils.getString(jv, ACCOUNTTYPE_INDEX));
		outAccountInfo.setAccountStatus(utils.getString(jv, ACCOUNTSTATUS_INDEX));
		outAccountInfo.setRelatedIBAN(utils.getString(jv, RELATEDIBAN_INDEX));
		outAccountInfo.setCustomerNumber(utils.getString(jv, CUSTOMERNUMBER_INDEX));
		outAccountInfo.setDebitRestrictType(utils.getString(jv, DEBITRESTRICTTYPE_INDEX));
		outAccountInfo.setDebitRestrictDesc(utils.getString(jv, DEBITRESTRICTDESC_INDEX));
		outAccountInfo.setCreditRestrictType(utils.getString(jv, CREDITRESTRICTTYPE_INDEX));
		outAccountInfo.setCreditRestrictDesc(utils.getString(jv, CREDITRESTRICTDESC_INDEX));
		outAccountInfo.setBankSpecific(utils.getString(jv, BANKSPECIFIC_INDEX));
		outAccountInfo.setAccountTitle(utils.getString(jv, ACCOUNTTITLE_INDEX));
		outAccountInfo.setAccountOfficer(utils.getString(jv, ACCOUNTOFFICER_INDEX));
		outAccountInfo.setRestrictionWarnError(utils.getString(jv, RESTRICTIONWARNERROR_INDEX));
		outAccountInfo.setAccountCateg(utils.getString(jv, ACCOUNTCATEG_INDEX));
		outAccountInfo.setDebitRestrictErrorList(utils.getString(jv, DEBITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setDebitRestrictOverrideList(utils.getString(jv, DEBITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setCreditRestrictErrorList(utils.getString(jv, CREDITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setCreditRestrictOverrideList(utils.getString(jv, CREDITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setOverAllDecision(utils.getString(jv, OVERALLDECISION_INDEX));
		outAccountInfo.setRestrictionError(utils.getString(jv, RESTRICTIONERROR_INDEX));
		outAccountInfo.setOverAllDescType(utils.getString(jv, OVERALLDESCTYPE_INDEX));
		outAccountInfo.setStatusOverAllDecision(utils.getString(jv, STATUSOVERALLDECISION_INDEX));
		outAccountInfo.setStatusOverAllType(utils.getString(jv, STATUSOVERALLTYPE_INDEX));

	}
	
	/**
	 * Reads the record stored one level down, inside the values of attribute fieldNum of jv: the
	 * Company from value 1 and the strings from values 2 to 25. Example: with fieldNum 4,
	 * accountStatus comes from value 5 of attribute 4.
	 */
	public void fromJVar (OutAccountInfo outAccountInfo, jVar jv, int fieldNum) throws InvalidNestLevelException {

		JVarUtils utils = new JVarUtils();

		CompanyConverter companyConverter = new CompanyConverter();
		Company accountCompany = new Company();
		// CompanyConverter receives the same fieldNum together with position 1, so the Company is
		// taken from the first value of that attribute.
		companyConverter.fromJVar(accountCompany, jv, fieldNum, ACCOUNTCOMPANY_INDEX);
		outAccountInfo.setAccountCompany(accountCompany);
		outAccountInfo.setAccountNumber(utils.getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		outAccountInfo.setAccountCurrency(utils.getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		outAccountInfo.setAccountType(utils.getString(jv, fieldNum, ACCOUNTTYPE_INDEX));
		outAccountInfo.setAccountStatus(utils.getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
		outAccountInfo.setRelatedIBAN(utils.getString(jv, fieldNum, RELATEDIBAN_INDEX));
		outAccountInfo.setCustomerNumber(utils.getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		outAccountInfo.setDebitRestrictType(utils.getString(jv, fieldNum, DEBITRESTRICTTYPE_INDEX));
		outAccountInfo.setDebitRestrictDesc(utils.getString(jv, fieldNum, DEBITRESTRICTDESC_INDEX));
		outAccountInfo.setCreditRestrictType(utils.getString(jv, fieldNum, CREDITRESTRICTTYPE_INDEX));
		outAccountInfo.setCreditRestrictDesc(utils.getString(jv, fieldNum, CREDITRESTRICTDESC_INDEX));
		outAccountInfo.setBankSpecific(utils.getString(jv, fieldNum, BANKSPECIFIC_INDEX));
		outAccountInfo.setAccountTitle(utils.getString(jv, fieldNum, ACCOUNTTITLE_INDEX));
		outAccountInfo.setAccountOfficer(utils.getString(jv, fieldNum, ACCOUNTOFFICER_INDEX));
		outAccountInfo.setRestrictionWarnError(utils.getString(jv, fieldNum, RESTRICTIONWARNERROR_INDEX));
		outAccountInfo.setAccountCateg(utils.getString(jv, fieldNum, ACCOUNTCATEG_INDEX));
		outAccountInfo.setDebitRestrictErrorList(utils.getString(jv, fieldNum, DEBITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setDebitRestrictOverrideList(utils.getString(jv, fieldNum, DEBITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setCreditRestrictErrorList(utils.getString(jv, fieldNum, CREDITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setCreditRestrictOverrideList(utils.getString(jv, fieldNum, CREDITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setOverAllDecision(utils.getString(jv, fieldNum, OVERALLDECISION_INDEX));
		outAccountInfo.setRestrictionError(utils.getString(jv, fieldNum, RESTRICTIONERROR_INDEX));
		outAccountInfo.setOverAllDescType(utils.getString(jv, fieldNum, OVERALLDESCTYPE_INDEX));
		outAccountInfo.setStatusOverAllDecision(utils.getString(jv, fieldNum, STATUSOVERALLDECISION_INDEX));
		outAccountInfo.setStatusOverAllType(utils.getString(jv, fieldNum, STATUSOVERALLTYPE_INDEX));

	}

	/**
	 * Always ends in InvalidNestLevelException, raised by illegalNestLevel, because a record that
	 * holds a Company is not read from a single sub-value. outAccountInfo is not changed.
	 */
	public void fromJVar (OutAccountInfo outAccountInfo, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		
		JVarUtils utils = new JVarUtils();

		illegalNestLevel("accountCompany of type Company can not be converted from a single sub-value.");
	}

	/**
	 * Reads a whole jVar as a list of records in two steps. First, JVarUtils fills a temporary
	 * list of converters, using a fresh converter as the element prototype. Then
	 * dataListFromConverterList appends one OutAccountInfo per converter to the caller's list. The
	 * caller's list is appended to, not cleared.
	 */
	public void fromJVar (List<OutAccountInfo> outAccountInfoList, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
		// A fresh prototype is passed rather than this instance, so the utility is never handed
		// this converter's fields.
		utils.getJVarObjectList(jv, outAccountInfoConverterList, new OutAccountInfoConverter());
		dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
	}

	/**
	 * Same two steps as the list reader above, but for the records held in the values of attribute
	 * fieldNum.
	 */
	public void fromJVar (List<OutAccountInfo> outAccountInfoList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
		utils.getJVarObjectList(jv, fieldNum, outAccountInfoConverterList, new OutAccountInfoConverter());
		dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
	}

	/**
	 * Sizes the temporary array by the number of attributes in jv, one converter per attribute.
	 * The caller's array must be at least that long, or dataArrayFromConverterArray fails after
	 * filling the earlier slots.
	 */
	public void fromJVar (OutAccountInfo[] outAccountInfoArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[utils.getNumberOfAttributes(jv)];
		utils.getJVarObjectArray(jv, outAccountInfoConverterArray, new OutAccountInfoConverter());
		dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
	}

	/**
	 * Sizes the temporary array by the number of values in attribute fieldNum. Example: 3 values
	 * give 3 converters and fill slots 0 to 2 of the caller's array, which must hold at least 3.
	 */
	public void fromJVar (OutAccountInfo[] outAccountInfoArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[utils.getNumberOfValues(jv, fieldNum)];
		utils.getJVarObjectArray(jv, fieldNum, outAccountInfoConverterArray, new OutAccountInfoConverter());
		dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
	}

	/************************************************************************
	 * Begin toJVar methods
	 ************************************************************************/
	public jVar toJVar () throws InvalidNestLevelException {
		// Serializes this converter's own fields into a new jVar from jVarFactory, one member per
		// position. CompanyConverter first turns the Company into a jVar of its own, and that
		// whole jVar is stored at position 1.
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		CompanyConverter companyConverter = new CompanyConverter();
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVar(accountCompany));
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		utils.setValue(jv, ACCOUNTTYPE_INDEX, accountType);
		utils.setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
		utils.setValue(jv, RELATEDIBAN_INDEX, relatedIBAN);
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		utils.setValue(jv, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		utils.setValue(jv, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		utils.setValue(jv, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		utils.setValue(jv, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		utils.setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
		utils.setValue(jv, ACCOUNTTITLE_INDEX, accountTitle);
		utils.setValue(jv, ACCOUNTOFFICER_INDEX, accountOfficer);
		utils.setValue(jv, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		utils.setValue(jv, ACCOUNTCATEG_INDEX, accountCateg);
		utils.setValue(jv, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		utils.setValue(jv, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		utils.setValue(jv, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		utils.setValue(jv, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		utils.setValue(jv, OVERALLDECISION_INDEX, overAllDecision);
		utils.setValue(jv, RESTRICTIONERROR_INDEX, restrictionError);
		utils.setValue(jv, OVERALLDESCTYPE_INDEX, overAllDescType);
		utils.setValue(jv, STATUSOVERALLDECISION_INDEX, statusOverAllDecision);
		utils.setValue(jv, STATUSOVERALLTYPE_INDEX, statusOverAllType);

		// The converter keeps no reference to the returned jVar, so later changes to this
		// converter do not reach it.
		return jv;
	}

	/**
	 * Same layout as toJVar(), but taken from an OutAccountInfo. The converter's own fields are
	 * not read, so any instance can serialize any record.
	 */
	public jVar toJVar (OutAccountInfo outAccountInfo) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();

		CompanyConverter companyConverter = new CompanyConverter();
		utils.setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVar(outAccountInfo.getAccountCompany()));
		utils.setValue(jv, ACCOUNTNUMBER_INDEX, outAccountInfo.getAccountNumber());
		utils.setValue(jv, ACCOUNTCURRENCY_INDEX, outAccountInfo.getAccountCurrency());
		utils.setValue(jv, ACCOUNTTYPE_INDEX, outAccountInfo.getAccountType());
		utils.setValue(jv, ACCOUNTSTATUS_INDEX, outAccountInfo.getAccountStatus());
		utils.setValue(jv, RELATEDIBAN_INDEX, outAccountInfo.getRelatedIBAN());
		utils.setValue(jv, CUSTOMERNUMBER_INDEX, outAccountInfo.getCustomerNumber());
		utils.setValue(jv, DEBITRESTRICTTYPE_INDEX, outAccountInfo.getDebitRestrictType());
		utils.setValue(jv, DEBITRESTRICTDESC_INDEX, outAccountInfo.getDebitRestrictDesc());
		utils.setValue(jv, CREDITRESTRICTTYPE_INDEX, outAccountInfo.getCreditRestrictType());
		utils.setValue(jv, CREDITRESTRICTDESC_INDEX, outAccountInfo.getCreditRestrictDesc());
		utils.setValue(jv, BANKSPECIFIC_INDEX, outAccountInfo.getBankSpecific());
		utils.setValue(jv, ACCOUNTTITLE_INDEX, outAccountInfo.getAccountTitle());
		utils.setValue(jv, ACCOUNTOFFICER_INDEX, outAccountInfo.getAccountOfficer());
		utils.setValue(jv, RESTRICTIONWARNERROR_INDEX, outAccountInfo.getRestrictionWarnError());
		utils.setValue(jv, ACCOUNTCATEG_INDEX, outAccountInfo.getAccountCateg());
		utils.setValue(jv, DEBITRESTRICTERRORLIST_INDEX, outAccountInfo.getDebitRestrictErrorList());
		utils.setValue(jv, DEBITRESTRICTOVERRIDELIST_INDEX, outAccountInfo.getDebitRestrictOverrideList());
		utils.setValue(jv, CREDITRESTRICTERRORLIST_INDEX, outAccountInfo.getCreditRestrictErrorList());
		utils.setValue(jv, CREDITRESTRICTOVERRIDELIST_INDEX, outAccountInfo.getCreditRestrictOverrideList());
		utils.setValue(jv, OVERALLDECISION_INDEX, outAccountInfo.getOverAllDecision());
		utils.setValue(jv, RESTRICTIONERROR_INDEX, outAccountInfo.getRestrictionError());
		utils.setValue(jv, OVERALLDESCTYPE_INDEX, outAccountInfo.getOverAllDescType());
		utils.setValue(jv, STATUSOVERALLDECISION_INDEX, outAccountInfo.getStatusOverAllDecision());
		utils.setValue(jv, STATUSOVERALLTYPE_INDEX, outAccountInfo.getStatusOverAllType());

		return jv;
	}
	
	/**
	 * Puts element i of the list at position i+1 of a new jVar, keeping positions one-based: a
	 * list of 3 records fills positions 1, 2 and 3. Each element is first copied onto its own
	 * converter, because setValue receives the converter object rather than the OutAccountInfo. An
	 * empty list returns the factory's jVar with nothing set.
	 */
	public jVar toJVar (List<OutAccountInfo> outAccountInfoList) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < outAccountInfoList.size(); i++) {
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(outAccountInfoList.get(i), outAccountInfoConverter);
			utils.setValue(jv, i + 1, outAccountInfoConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart of the list writer, with the same i+1 placement. A null element raises
	 * NullPointerException in dataToConverter before anything is stored for it.
	 */
	public jVar toJVar (OutAccountInfo[] outAccountInfoArray) throws InvalidNestLevelException {
		JVarUtils utils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < outAccountInfoArray.length; i++) {
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(outAccountInfoArray[i], outAccountInfoConverter);
			utils.setValue(jv, i + 1, outAccountInfoConverter);
		}
		return jv;
	}

	/**
	 * Factory used through the JVarObject interface. A null jVar gives a record of default values
	 * instead of an exception; any other jVar gives a record read by the jVar constructor. The
	 * receiver's own fields play no part.
	 */
	public JVarObject get (jVar jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new OutAccountInfoConverter();
		}else {
			return new OutAccountInfoConverter(jv);
		}
	}

	/************************************************************************
	 * Begin fromJVarClient methods
	 ************************************************************************/
	public void fromJVarClient (jVarClient jv) throws InvalidNestLevelException {

		// Fills this converter's fields from a jVarClient. The Company is read into the existing
		// field object, and no setAccountCompany follows because the field already refers to that
		// object.
		CompanyConverter companyConverter = new CompanyConverter();
		companyConverter.fromJVarClient(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
		// JVarClientUtils is fetched through getInstance on every call. The positions match the
		// jVar reader, so accountNumber again comes from position 2.
		setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		setAccountType(JVarClientUtils.getInstance().getString(jv, ACCOUNTTYPE_INDEX));
		setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
		setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, RELATEDIBAN_INDEX));
		setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTTYPE_INDEX));
		setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTDESC_INDEX));
		setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTTYPE_INDEX));
		setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTDESC_INDEX));
		setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));
		setAccountTitle(JVarClientUtils.getInstance().getString(jv, ACCOUNTTITLE_INDEX));
		setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));
		setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONWARNERROR_INDEX));
		setAccountCateg(JVarClientUtils.getInstance().getString(jv, ACCOUNTCATEG_INDEX));
		setDebitRestrictErrorList(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTERRORLIST_INDEX));
		setDebitRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTOVERRIDELIST_INDEX));
		setCreditRestrictErrorList(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTERRORLIST_INDEX));
		setCreditRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTOVERRIDELIST_INDEX));
		setOverAllDecision(JVarClientUtils.getInstance().getString(jv, OVERALLDECISION_INDEX));
		setRestrictionError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONERROR_INDEX));
		setOverAllDescType(JVarClientUtils.getInstance().getString(jv, OVERALLDESCTYPE_INDEX));
		setStatusOverAllDecision(JVarClientUtils.getInstance().getString(jv, STATUSOVERALLDECISION_INDEX));
		// statusOverAllType at position 25 ends the record here as well.
		setStatusOverAllType(JVarClientUtils.getInstance().getString(jv, STATUSOVERALLTYPE_INDEX));

	}

	/**
	 * The target receives a new Company, so targets filled by one converter do not share it.
	 */
	public void fromJVarClient (OutAccountInfo outAccountInfo, jVarClient jv) throws InvalidNestLevelException {

		// Only outAccountInfo is written; the converter's fields keep their values. A null target
		// raises NullPointerException at its first setter, after the Company has been read.
		CompanyConverter companyConverter = new CompanyConverter();
		Company accountCompany = new Company();
		companyConverter.fromJVarClient(accountCompany, jv, ACCOUNTCOMPANY_INDEX);
		outAccountInfo.setAccountCompany(accountCompany);
		outAccountInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv, ACCOUNTNUMBER_INDEX));
		outAccountInfo.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, ACCOUNTCURRENCY_INDEX));
		outAccountInfo.setAccountType(JVarClientUtils.getInstance().getString(jv, ACCOUNTTYPE_INDEX));
		outAccountInfo.setAccountStatus(JVarClientUtils.getInstance().getString(jv, ACCOUNTSTATUS_INDEX));
		outAccountInfo.setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, RELATEDIBAN_INDEX));
		outAccountInfo.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, CUSTOMERNUMBER_INDEX));
		outAccountInfo.setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTTYPE_INDEX));
		outAccountInfo.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTDESC_INDEX));
		outAccountInfo.setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTTYPE_INDEX));
		outAccountInfo.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTDESC_INDEX));
		outAccountInfo.setBankSpecific(JVarClientUtils.getInstance().getString(jv, BANKSPECIFIC_INDEX));
		outAccountInfo.setAccountTitle(JVarClientUtils.getInstance().getString(jv, ACCOUNTTITLE_INDEX));
		outAccountInfo.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, ACCOUNTOFFICER_INDEX));
		outAccountInfo.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONWARNERROR_INDEX));
		outAccountInfo.setAccountCateg(JVarClientUtils.getInstance().getString(jv, ACCOUNTCATEG_INDEX));
		outAccountInfo.setDebitRestrictErrorList(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setDebitRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, DEBITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setCreditRestrictErrorList(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setCreditRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, CREDITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setOverAllDecision(JVarClientUtils.getInstance().getString(jv, OVERALLDECISION_INDEX));
		outAccountInfo.setRestrictionError(JVarClientUtils.getInstance().getString(jv, RESTRICTIONERROR_INDEX));
		outAccountInfo.setOverAllDescType(JVarClientUtils.getInstance().getString(jv, OVERALLDESCTYPE_INDEX));
		outAccountInfo.setStatusOverAllDecision(JVarClientUtils.getInstance().getString(jv, STATUSOVERALLDECISION_INDEX));
		outAccountInfo.setStatusOverAllType(JVarClientUtils.getInstance().getString(jv, STATUSOVERALLTYPE_INDEX));

	}
	
	/**
	 * jVarClient form of the fieldNum reader: the record is taken from the values of attribute
	 * fieldNum, with the Company at value 1 and the strings at values 2 to 25. Example: with
	 * fieldNum 1, customerNumber comes from value 7 of attribute 1.
	 */
	public void fromJVarClient (OutAccountInfo outAccountInfo, jVarClient jv, int fieldNum) throws InvalidNestLevelException {

		CompanyConverter companyConverter = new CompanyConverter();
		Company accountCompany = new Company();
		companyConverter.fromJVarClient(accountCompany, jv, fieldNum, ACCOUNTCOMPANY_INDEX);
		outAccountInfo.setAccountCompany(accountCompany);
		outAccountInfo.setAccountNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTNUMBER_INDEX));
		outAccountInfo.setAccountCurrency(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCURRENCY_INDEX));
		outAccountInfo.setAccountType(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTTYPE_INDEX));
		outAccountInfo.setAccountStatus(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTSTATUS_INDEX));
		outAccountInfo.setRelatedIBAN(JVarClientUtils.getInstance().getString(jv, fieldNum, RELATEDIBAN_INDEX));
		outAccountInfo.setCustomerNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNUMBER_INDEX));
		outAccountInfo.setDebitRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTTYPE_INDEX));
		outAccountInfo.setDebitRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTDESC_INDEX));
		outAccountInfo.setCreditRestrictType(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTTYPE_INDEX));
		outAccountInfo.setCreditRestrictDesc(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTDESC_INDEX));
		outAccountInfo.setBankSpecific(JVarClientUtils.getInstance().getString(jv, fieldNum, BANKSPECIFIC_INDEX));
		outAccountInfo.setAccountTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTTITLE_INDEX));
		outAccountInfo.setAccountOfficer(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTOFFICER_INDEX));
		outAccountInfo.setRestrictionWarnError(JVarClientUtils.getInstance().getString(jv, fieldNum, RESTRICTIONWARNERROR_INDEX));
		outAccountInfo.setAccountCateg(JVarClientUtils.getInstance().getString(jv, fieldNum, ACCOUNTCATEG_INDEX));
		outAccountInfo.setDebitRestrictErrorList(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setDebitRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, fieldNum, DEBITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setCreditRestrictErrorList(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTERRORLIST_INDEX));
		outAccountInfo.setCreditRestrictOverrideList(JVarClientUtils.getInstance().getString(jv, fieldNum, CREDITRESTRICTOVERRIDELIST_INDEX));
		outAccountInfo.setOverAllDecision(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERALLDECISION_INDEX));
		outAccountInfo.setRestrictionError(JVarClientUtils.getInstance().getString(jv, fieldNum, RESTRICTIONERROR_INDEX));
		outAccountInfo.setOverAllDescType(JVarClientUtils.getInstance().getString(jv, fieldNum, OVERALLDESCTYPE_INDEX));
		outAccountInfo.setStatusOverAllDecision(JVarClientUtils.getInstance().getString(jv, fieldNum, STATUSOVERALLDECISION_INDEX));
		outAccountInfo.setStatusOverAllType(JVarClientUtils.getInstance().getString(jv, fieldNum, STATUSOVERALLTYPE_INDEX));

	}

	/**
	 * Always raises InvalidNestLevelException through illegalNestLevel, without reading jv or
	 * touching outAccountInfo.
	 */
	public void fromJVarClient (OutAccountInfo outAccountInfo, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		

		illegalNestLevel("accountCompany of type Company can not be converted from a single sub-value.");
	}

	/**
	 * Same two-step list read as the jVar form, through JVarClientUtils: converters first, then
	 * OutAccountInfo objects appended to the caller's list.
	 */
	public void fromJVarClient (List<OutAccountInfo> outAccountInfoList, jVarClient jv) throws InvalidNestLevelException {
		List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, outAccountInfoConverterList, new OutAccountInfoConverter());
		dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
	}

	/**
	 * Reads the records held in the values of attribute fieldNum; the caller's list is appended
	 * to, not cleared.
	 */
	public void fromJVarClient (List<OutAccountInfo> outAccountInfoList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, fieldNum, outAccountInfoConverterList, new OutAccountInfoConverter());
		dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
	}

	/**
	 * The temporary array is sized by JVarClientUtils.getNumberOfAttributes, and the caller's
	 * array must be at least that long.
	 */
	public void fromJVarClient (OutAccountInfo[] outAccountInfoArray, jVarClient jv) throws InvalidNestLevelException {
		OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, outAccountInfoConverterArray, new OutAccountInfoConverter());
		dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
	}

	/**
	 * The temporary array is sized by the number of values in attribute fieldNum. Example: 2
	 * values fill slots 0 and 1 of the caller's array.
	 */
	public void fromJVarClient (OutAccountInfo[] outAccountInfoArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, fieldNum, outAccountInfoConverterArray, new OutAccountInfoConverter());
		dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
	}

	/************************************************************************
	 * Begin toJVarClient methods
	 ************************************************************************/
	public jVarClient toJVarClient () throws InvalidNestLevelException {
		// Serializes this converter into a new jVarClient from jVarClientFactory. The Company
		// becomes its own jVarClient, stored whole at position 1, and the strings take positions 2
		// to 25.
		jVarClient jv = jVarClientFactory.get();

		CompanyConverter companyConverter = new CompanyConverter();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVarClient(accountCompany));
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, accountNumber);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTYPE_INDEX, accountType);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, accountStatus);
		JVarClientUtils.getInstance().setValue(jv, RELATEDIBAN_INDEX, relatedIBAN);
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, customerNumber);
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, bankSpecific);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTITLE_INDEX, accountTitle);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, accountOfficer);
		JVarClientUtils.getInstance().setValue(jv, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCATEG_INDEX, accountCateg);
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		JVarClientUtils.getInstance().setValue(jv, OVERALLDECISION_INDEX, overAllDecision);
		JVarClientUtils.getInstance().setValue(jv, RESTRICTIONERROR_INDEX, restrictionError);
		JVarClientUtils.getInstance().setValue(jv, OVERALLDESCTYPE_INDEX, overAllDescType);
		JVarClientUtils.getInstance().setValue(jv, STATUSOVERALLDECISION_INDEX, statusOverAllDecision);
		JVarClientUtils.getInstance().setValue(jv, STATUSOVERALLTYPE_INDEX, statusOverAllType);

		return jv;
	}

	/**
	 * Same layout, taken from an OutAccountInfo. Unlike toJDyn(OutAccountInfo), this passes the
	 * string getters to setValue directly, without getStringValue.
	 */
	public jVarClient toJVarClient (OutAccountInfo outAccountInfo) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();

		CompanyConverter companyConverter = new CompanyConverter();
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCOMPANY_INDEX, companyConverter.toJVarClient(outAccountInfo.getAccountCompany()));
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTNUMBER_INDEX, outAccountInfo.getAccountNumber());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCURRENCY_INDEX, outAccountInfo.getAccountCurrency());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTYPE_INDEX, outAccountInfo.getAccountType());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTSTATUS_INDEX, outAccountInfo.getAccountStatus());
		JVarClientUtils.getInstance().setValue(jv, RELATEDIBAN_INDEX, outAccountInfo.getRelatedIBAN());
		JVarClientUtils.getInstance().setValue(jv, CUSTOMERNUMBER_INDEX, outAccountInfo.getCustomerNumber());
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTTYPE_INDEX, outAccountInfo.getDebitRestrictType());
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTDESC_INDEX, outAccountInfo.getDebitRestrictDesc());
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTTYPE_INDEX, outAccountInfo.getCreditRestrictType());
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTDESC_INDEX, outAccountInfo.getCreditRestrictDesc());
		JVarClientUtils.getInstance().setValue(jv, BANKSPECIFIC_INDEX, outAccountInfo.getBankSpecific());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTTITLE_INDEX, outAccountInfo.getAccountTitle());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTOFFICER_INDEX, outAccountInfo.getAccountOfficer());
		JVarClientUtils.getInstance().setValue(jv, RESTRICTIONWARNERROR_INDEX, outAccountInfo.getRestrictionWarnError());
		JVarClientUtils.getInstance().setValue(jv, ACCOUNTCATEG_INDEX, outAccountInfo.getAccountCateg());
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTERRORLIST_INDEX, outAccountInfo.getDebitRestrictErrorList());
		JVarClientUtils.getInstance().setValue(jv, DEBITRESTRICTOVERRIDELIST_INDEX, outAccountInfo.getDebitRestrictOverrideList());
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTERRORLIST_INDEX, outAccountInfo.getCreditRestrictErrorList());
		JVarClientUtils.getInstance().setValue(jv, CREDITRESTRICTOVERRIDELIST_INDEX, outAccountInfo.getCreditRestrictOverrideList());
		JVarClientUtils.getInstance().setValue(jv, OVERALLDECISION_INDEX, outAccountInfo.getOverAllDecision());
		JVarClientUtils.getInstance().setValue(jv, RESTRICTIONERROR_INDEX, outAccountInfo.getRestrictionError());
		JVarClientUtils.getInstance().setValue(jv, OVERALLDESCTYPE_INDEX, outAccountInfo.getOverAllDescType());
		JVarClientUtils.getInstance().setValue(jv, STATUSOVERALLDECISION_INDEX, outAccountInfo.getStatusOverAllDecision());
		JVarClientUtils.getInstance().setValue(jv, STATUSOVERALLTYPE_INDEX, outAccountInfo.getStatusOverAllType());

		return jv;
	}
	
	/**
	 * Element i goes to position i+1 as a converter object. An empty list yields the factory's
	 * jVarClient with nothing set.
	 */
	public jVarClient toJVarClient (List<OutAccountInfo> outAccountInfoList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < outAccountInfoList.size(); i++) {
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(outAccountInfoList.get(i), outAccountInfoConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, outAccountInfoConverter);
		}
		return jv;
	}

	/**
	 * Array counterpart with the same i+1 placement; a null element raises NullPointerException in
	 * dataToConverter.
	 */
	public jVarClient toJVarClient (OutAccountInfo[] outAccountInfoArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < outAccountInfoArray.length; i++) {
			OutAccountInfoConverter outAccountInfoConverter = new OutAccountInfoConverter();
			dataToConverter(outAccountInfoArray[i], outAccountInfoConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, outAccountInfoConverter);
		}
		return jv;
	}

	/**
	 * Factory used through the JVarClientObject interface. Null gives default values; any other
	 * input gives a record read by the jVarClient constructor.
	 */
	public JVarClientObject get (jVarClient jv) throws InvalidNestLevelException {
		if(jv == null) {
			return new OutAccountInfoConverter();
		}else {
			return new OutAccountInfoConverter(jv);
		}
	}

  /**
   * Fills this converter from a JDynArray. The Company at attribute 1 is read into the field's
   * existing object and then stored back as the same reference; the strings come from attributes 2
   * to 25.
   */
  public void fromJDyn(JDynArray jd) throws InvalidNestLevelException {
	CompanyConverter companyConverter = new CompanyConverter();
	companyConverter.fromJDyn(this.accountCompany, jd,ACCOUNTCOMPANY_INDEX);
	setAccountCompany(this.accountCompany);
	// Example: accountNumber comes from attribute 2 and accountCateg from attribute 16.
	setAccountNumber(JDynUtils.getInstance().getString(jd,ACCOUNTNUMBER_INDEX));
	setAccountCurrency(JDynUtils.getInstance().getString(jd,ACCOUNTCURRENCY_INDEX));
	setAccountType(JDynUtils.getInstance().getString(jd,ACCOUNTTYPE_INDEX));
	setAccountStatus(JDynUtils.getInstance().getString(jd,ACCOUNTSTATUS_INDEX));
	setRelatedIBAN(JDynUtils.getInstance().getString(jd,RELATEDIBAN_INDEX));
	setCustomerNumber(JDynUtils.getInstance().getString(jd,CUSTOMERNUMBER_INDEX));
	setDebitRestrictType(JDynUtils.getInstance().getString(jd,DEBITRESTRICTTYPE_INDEX));
	setDebitRestrictDesc(JDynUtils.getInstance().getString(jd,DEBITRESTRICTDESC_INDEX));
	setCreditRestrictType(JDynUtils.getInstance().getString(jd,CREDITRESTRICTTYPE_INDEX));
	setCreditRestrictDesc(JDynUtils.getInstance().getString(jd,CREDITRESTRICTDESC_INDEX));
	setBankSpecific(JDynUtils.getInstance().getString(jd,BANKSPECIFIC_INDEX));
	setAccountTitle(JDynUtils.getInstance().getString(jd,ACCOUNTTITLE_INDEX));
	setAccountOfficer(JDynUtils.getInstance().getString(jd,ACCOUNTOFFICER_INDEX));
	setRestrictionWarnError(JDynUtils.getInstance().getString(jd,RESTRICTIONWARNERROR_INDEX));
	setAccountCateg(JDynUtils.getInstance().getString(jd,ACCOUNTCATEG_INDEX));
	setDebitRestrictErrorList(JDynUtils.getInstance().getString(jd,DEBITRESTRICTERRORLIST_INDEX));
	setDebitRestrictOverrideList(JDynUtils.getInstance().getString(jd,DEBITRESTRICTOVERRIDELIST_INDEX));
	setCreditRestrictErrorList(JDynUtils.getInstance().getString(jd,CREDITRESTRICTERRORLIST_INDEX));
	setCreditRestrictOverrideList(JDynUtils.getInstance().getString(jd,CREDITRESTRICTOVERRIDELIST_INDEX));
	setOverAllDecision(JDynUtils.getInstance().getString(jd,OVERALLDECISION_INDEX));
	setRestrictionError(JDynUtils.getInstance().getString(jd,RESTRICTIONERROR_INDEX));
	setOverAllDescType(JDynUtils.getInstance().getString(jd,OVERALLDESCTYPE_INDEX));
	setStatusOverAllDecision(JDynUtils.getInstance().getString(jd,STATUSOVERALLDECISION_INDEX));
	setStatusOverAllType(JDynUtils.getInstance().getString(jd,STATUSOVERALLTYPE_INDEX));
    
  }

  /**
   * The target gets a new Company, not this converter's Company reference.
   */
  public void fromJDyn(OutAccountInfo outAccountInfo, JDynArray jd) throws InvalidNestLevelException {
	// Reads the same attributes as the one-argument fromJDyn, but writes only into outAccountInfo
	// and leaves this converter's fields as they were.
	CompanyConverter companyConverter = new CompanyConverter();
	Company accountCompany = new Company();
	companyConverter.fromJDyn(accountCompany, jd,ACCOUNTCOMPANY_INDEX);
	outAccountInfo.setAccountCompany(accountCompany);
	outAccountInfo.setAccountNumber(JDynUtils.getInstance().getString(jd,ACCOUNTNUMBER_INDEX));
	outAccountInfo.setAccountCurrency(JDynUtils.getInstance().getString(jd,ACCOUNTCURRENCY_INDEX));
	outAccountInfo.setAccountType(JDynUtils.getInstance().getString(jd,ACCOUNTTYPE_INDEX));
	outAccountInfo.setAccountStatus(JDynUtils.getInstance().getString(jd,ACCOUNTSTATUS_INDEX));
	outAccountInfo.setRelatedIBAN(JDynUtils.getInstance().getString(jd,RELATEDIBAN_INDEX));
	outAccountInfo.setCustomerNumber(JDynUtils.getInstance().getString(jd,CUSTOMERNUMBER_INDEX));
	outAccountInfo.setDebitRestrictType(JDynUtils.getInstance().getString(jd,DEBITRESTRICTTYPE_INDEX));
	outAccountInfo.setDebitRestrictDesc(JDynUtils.getInstance().getString(jd,DEBITRESTRICTDESC_INDEX));
	outAccountInfo.setCreditRestrictType(JDynUtils.getInstance().getString(jd,CREDITRESTRICTTYPE_INDEX));
	outAccountInfo.setCreditRestrictDesc(JDynUtils.getInstance().getString(jd,CREDITRESTRICTDESC_INDEX));
	outAccountInfo.setBankSpecific(JDynUtils.getInstance().getString(jd,BANKSPECIFIC_INDEX));
	outAccountInfo.setAccountTitle(JDynUtils.getInstance().getString(jd,ACCOUNTTITLE_INDEX));
	outAccountInfo.setAccountOfficer(JDynUtils.getInstance().getString(jd,ACCOUNTOFFICER_INDEX));
	outAccountInfo.setRestrictionWarnError(JDynUtils.getInstance().getString(jd,RESTRICTIONWARNERROR_INDEX));
	outAccountInfo.setAccountCateg(JDynUtils.getInstance().getString(jd,ACCOUNTCATEG_INDEX));
	outAccountInfo.setDebitRestrictErrorList(JDynUtils.getInstance().getString(jd,DEBITRESTRICTERRORLIST_INDEX));
	outAccountInfo.setDebitRestrictOverrideList(JDynUtils.getInstance().getString(jd,DEBITRESTRICTOVERRIDELIST_INDEX));
	outAccountInfo.setCreditRestrictErrorList(JDynUtils.getInstance().getString(jd,CREDITRESTRICTERRORLIST_INDEX));
	outAccountInfo.setCreditRestrictOverrideList(JDynUtils.getInstance().getString(jd,CREDITRESTRICTOVERRIDELIST_INDEX));
	outAccountInfo.setOverAllDecision(JDynUtils.getInstance().getString(jd,OVERALLDECISION_INDEX));
	outAccountInfo.setRestrictionError(JDynUtils.getInstance().getString(jd,RESTRICTIONERROR_INDEX));
	outAccountInfo.setOverAllDescType(JDynUtils.getInstance().getString(jd,OVERALLDESCTYPE_INDEX));
	outAccountInfo.setStatusOverAllDecision(JDynUtils.getInstance().getString(jd,STATUSOVERALLDECISION_INDEX));
	outAccountInfo.setStatusOverAllType(JDynUtils.getInstance().getString(jd,STATUSOVERALLTYPE_INDEX));

  }

  /**
   * Reads the record held in the values of attribute fieldNum. For example, with fieldNum 2,
   * value 3 of attribute 2 becomes accountCurrency.
   */
  public void fromJDyn(OutAccountInfo outAccountInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	// CompanyConverter receives fieldNum with position 1, so the Company is taken from the first
	// value of that attribute, ahead of the strings.
	CompanyConverter companyConverter = new CompanyConverter();
	Company accountCompany = new Company();
	companyConverter.fromJDyn(accountCompany, jd,fieldNum,ACCOUNTCOMPANY_INDEX);
	outAccountInfo.setAccountCompany(accountCompany);
	outAccountInfo.setAccountNumber(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTNUMBER_INDEX));
	outAccountInfo.setAccountCurrency(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTCURRENCY_INDEX));
	outAccountInfo.setAccountType(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTTYPE_INDEX));
	outAccountInfo.setAccountStatus(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTSTATUS_INDEX));
	outAccountInfo.setRelatedIBAN(JDynUtils.getInstance().getString(jd,fieldNum,RELATEDIBAN_INDEX));
	outAccountInfo.setCustomerNumber(JDynUtils.getInstance().getString(jd,fieldNum,CUSTOMERNUMBER_INDEX));
	outAccountInfo.setDebitRestrictType(JDynUtils.getInstance().getString(jd,fieldNum,DEBITRESTRICTTYPE_INDEX));
	outAccountInfo.setDebitRestrictDesc(JDynUtils.getInstance().getString(jd,fieldNum,DEBITRESTRICTDESC_INDEX));
	outAccountInfo.setCreditRestrictType(JDynUtils.getInstance().getString(jd,fieldNum,CREDITRESTRICTTYPE_INDEX));
	outAccountInfo.setCreditRestrictDesc(JDynUtils.getInstance().getString(jd,fieldNum,CREDITRESTRICTDESC_INDEX));
	outAccountInfo.setBankSpecific(JDynUtils.getInstance().getString(jd,fieldNum,BANKSPECIFIC_INDEX));
	outAccountInfo.setAccountTitle(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTTITLE_INDEX));
	outAccountInfo.setAccountOfficer(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTOFFICER_INDEX));
	outAccountInfo.setRestrictionWarnError(JDynUtils.getInstance().getString(jd,fieldNum,RESTRICTIONWARNERROR_INDEX));
	outAccountInfo.setAccountCateg(JDynUtils.getInstance().getString(jd,fieldNum,ACCOUNTCATEG_INDEX));
	outAccountInfo.setDebitRestrictErrorList(JDynUtils.getInstance().getString(jd,fieldNum,DEBITRESTRICTERRORLIST_INDEX));
	outAccountInfo.setDebitRestrictOverrideList(JDynUtils.getInstance().getString(jd,fieldNum,DEBITRESTRICTOVERRIDELIST_INDEX));
	outAccountInfo.setCreditRestrictErrorList(JDynUtils.getInstance().getString(jd,fieldNum,CREDITRESTRICTERRORLIST_INDEX));
	outAccountInfo.setCreditRestrictOverrideList(JDynUtils.getInstance().getString(jd,fieldNum,CREDITRESTRICTOVERRIDELIST_INDEX));
	outAccountInfo.setOverAllDecision(JDynUtils.getInstance().getString(jd,fieldNum,OVERALLDECISION_INDEX));
	outAccountInfo.setRestrictionError(JDynUtils.getInstance().getString(jd,fieldNum,RESTRICTIONERROR_INDEX));
	outAccountInfo.setOverAllDescType(JDynUtils.getInstance().getString(jd,fieldNum,OVERALLDESCTYPE_INDEX));
	outAccountInfo.setStatusOverAllDecision(JDynUtils.getInstance().getString(jd,fieldNum,STATUSOVERALLDECISION_INDEX));
	outAccountInfo.setStatusOverAllType(JDynUtils.getInstance().getString(jd,fieldNum,STATUSOVERALLTYPE_INDEX));

  }

  /**
   * Always raises InvalidNestLevelException through illegalNestLevel; neither jd nor
   * outAccountInfo is read or changed.
   */
  public void fromJDyn(OutAccountInfo outAccountInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	//Sub valued classes not supported in jdynList
	illegalNestLevel("Attempt to nest to Objects beyond allowable range");
  }

  /**
   * Same two steps as the jVar list reader: JDynUtils fills a temporary list of converters from
   * the prototype, then each is copied into a new OutAccountInfo and appended to the caller's
   * list.
   */
  public void fromJDyn(List<OutAccountInfo> outAccountInfoList, JDynArray jd) throws InvalidNestLevelException {
	List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
	// A fresh prototype is passed rather than this instance, so this converter is never handed to
	// the utility.
	JDynUtils.getInstance().getJDynObjectList(jd, outAccountInfoConverterList, new OutAccountInfoConverter());
	dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
  }

  /**
   * Reads the records held in the values of attribute fieldNum into the caller's list, which is
   * appended to, not cleared.
   */
  public void fromJDyn(List<OutAccountInfo> outAccountInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, outAccountInfoConverterList, new OutAccountInfoConverter());
	dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
	
  }

  /**
   * Unlike the single-record sub-value reader, this one does not throw by itself. It passes
   * fieldNum and valueNum to JDynUtils.getJDynObjectList and converts whatever converters come
   * back.
   */
  public void fromJDyn(List<OutAccountInfo> outAccountInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
	JDynUtils.getInstance().getJDynObjectList(jd, fieldNum, valueNum, outAccountInfoConverterList, new OutAccountInfoConverter());
	dataListFromConverterList(outAccountInfoConverterList, outAccountInfoList);
  }

  public void fromJDyn(OutAccountInfo[] outAccountInfoArray, JDynArray jd) throws InvalidNestLevelException {
	// The temporary array is sized by jd.getNumberOfAttributes(). Example: 4 attributes give 4
	// converters, filling slots 0 to 3 of the caller's array, which must be at least that long.
	OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[jd.getNumberOfAttributes()];
	JDynUtils.getInstance().getJDynObjectArray(jd, outAccountInfoConverterArray, new OutAccountInfoConverter());
	dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
  }

  public void fromJDyn(OutAccountInfo[] outAccountInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	// Sized by jd.getNumberOfValues(fieldNum), one converter per value of that attribute.
	OutAccountInfoConverter[] outAccountInfoConverterArray = new OutAccountInfoConverter[jd.getNumberOfValues(fieldNum)];
	JDynUtils.getInstance().getJDynObjectArray(jd,fieldNum, outAccountInfoConverterArray, new OutAccountInfoConverter());
	dataArrayFromConverterArray(outAccountInfoConverterArray, outAccountInfoArray);
  }

  public void fromJDyn(OutAccountInfo[] outAccountInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
	// Counts j from 1 up to the number of sub-values at fieldNum, valueNum, and stores each result
	// at slot j-1. With zero sub-values the loop body never runs and the array is left as it was.
	// The bound is evaluated again on every pass.
	for (int j = 1; j <= jd.getNumberOfSubValues(fieldNum,valueNum); j++){
	  OutAccountInfo outAccountInfo = new OutAccountInfo();
	  fromJDyn(outAccountInfo, jd, fieldNum, valueNum);
	  outAccountInfoArray[j-1]=outAccountInfo;
	}
  }

  public JDynArray toJDyn() throws InvalidNestLevelException {

		// Serializes this converter into a new JDynArray. CompanyConverter.toJDyn writes into jd
		// itself at position 1, instead of returning a separate structure as the jVar and
		// jVarClient writers do.
		JDynArray jd = new JDynArray();

		CompanyConverter companyConverter = new CompanyConverter();
		companyConverter.toJDyn(accountCompany, jd, ACCOUNTCOMPANY_INDEX);
		// The fields go to setValue directly here, while the OutAccountInfo forms wrap each getter
		// in getStringValue first.
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, accountNumber);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, accountCurrency);
		JDynUtils.getInstance().setValue(jd, ACCOUNTTYPE_INDEX, accountType);
		JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, accountStatus);
		JDynUtils.getInstance().setValue(jd, RELATEDIBAN_INDEX, relatedIBAN);
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, customerNumber);
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTTYPE_INDEX, debitRestrictType);
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTDESC_INDEX, debitRestrictDesc);
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTTYPE_INDEX, creditRestrictType);
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTDESC_INDEX, creditRestrictDesc);
		JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, bankSpecific);
		JDynUtils.getInstance().setValue(jd, ACCOUNTTITLE_INDEX, accountTitle);
		JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX, accountOfficer);
		JDynUtils.getInstance().setValue(jd, RESTRICTIONWARNERROR_INDEX, restrictionWarnError);
		JDynUtils.getInstance().setValue(jd, ACCOUNTCATEG_INDEX, accountCateg);
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTERRORLIST_INDEX, debitRestrictErrorList);
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTOVERRIDELIST_INDEX, debitRestrictOverrideList);
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTERRORLIST_INDEX, creditRestrictErrorList);
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTOVERRIDELIST_INDEX, creditRestrictOverrideList);
		JDynUtils.getInstance().setValue(jd, OVERALLDECISION_INDEX, overAllDecision);
		JDynUtils.getInstance().setValue(jd, RESTRICTIONERROR_INDEX, restrictionError);
		JDynUtils.getInstance().setValue(jd, OVERALLDESCTYPE_INDEX, overAllDescType);
		JDynUtils.getInstance().setValue(jd, STATUSOVERALLDECISION_INDEX, statusOverAllDecision);
		JDynUtils.getInstance().setValue(jd, STATUSOVERALLTYPE_INDEX, statusOverAllType);

		return jd;

  }
  
  /**
   * Same layout as toJDyn(), taken from an OutAccountInfo, with every string passed through
   * getStringValue before it is stored. The converter's own fields are not read.
   */
  public JDynArray toJDyn(OutAccountInfo outAccountInfo) throws InvalidNestLevelException {

		JDynArray jd = new JDynArray();

		CompanyConverter companyConverter = new CompanyConverter();
		companyConverter.toJDyn(outAccountInfo.getAccountCompany(), jd, ACCOUNTCOMPANY_INDEX);
		// Example: accountNumber goes to attribute 2, and the accountCurrency value to attribute
		// 3.
		JDynUtils.getInstance().setValue(jd, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountType()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountStatus()));
		JDynUtils.getInstance().setValue(jd, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRelatedIBAN()));
		JDynUtils.getInstance().setValue(jd, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictType()));
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictType()));
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getBankSpecific()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountTitle()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountOfficer()));
		JDynUtils.getInstance().setValue(jd, RESTRICTIONWARNERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionWarnError()));
		JDynUtils.getInstance().setValue(jd, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCateg()));
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, DEBITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, CREDITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionError()));
		JDynUtils.getInstance().setValue(jd, OVERALLDESCTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDescType()));
		JDynUtils.getInstance().setValue(jd, STATUSOVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, STATUSOVERALLTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllType()));

		return jd;

  }
  
  /**
   * Writes one record into the values of attribute fieldNum. The Company goes to value 1 and the
   * strings to values 2 to 25; other attributes of jd are left as they are.
   */
  public void toJDyn(OutAccountInfo outAccountInfo, JDynArray jd, int fieldNum) throws InvalidNestLevelException {

		// jd is changed in place and not returned, so a caller can place several records in one
		// JDynArray by calling this with different fieldNum values, as toJDyn(OutAccountInfo[])
		// does.
		CompanyConverter companyConverter = new CompanyConverter();
		companyConverter.toJDyn(outAccountInfo.getAccountCompany(), jd, fieldNum, ACCOUNTCOMPANY_INDEX);
		// Example: with fieldNum 3, accountNumber goes to value 2 of attribute 3 and
		// statusOverAllType to value 25.
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRelatedIBAN()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, fieldNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getBankSpecific()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountTitle()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESTRICTIONWARNERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionWarnError()));
		JDynUtils.getInstance().setValue(jd, fieldNum, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCateg()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, DEBITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, CREDITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, fieldNum, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionError()));
		JDynUtils.getInstance().setValue(jd, fieldNum, OVERALLDESCTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDescType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, STATUSOVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, fieldNum, STATUSOVERALLTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllType()));

  }

  /**
   * Targets one level deeper: the sub-values of value valueNum in attribute fieldNum. The Company
   * is not written at this depth; a call to CompanyConverter's illegalNestLevel stands in its
   * place, and the strings, where reached, go to sub-values 2 to 25.
   */
  public void toJDyn(OutAccountInfo outAccountInfo, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {

		CompanyConverter companyConverter = new CompanyConverter();
		companyConverter.illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		// Example: fieldNum 2 and valueNum 1 put accountNumber at sub-value 2 of value 1 of
		// attribute 2.
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCURRENCY_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCurrency()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTSTATUS_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountStatus()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RELATEDIBAN_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRelatedIBAN()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CUSTOMERNUMBER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCustomerNumber()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTDESC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictDesc()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, BANKSPECIFIC_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getBankSpecific()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTTITLE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountTitle()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTOFFICER_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountOfficer()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESTRICTIONWARNERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionWarnError()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, ACCOUNTCATEG_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getAccountCateg()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, DEBITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getDebitRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTERRORLIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictErrorList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, CREDITRESTRICTOVERRIDELIST_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getCreditRestrictOverrideList()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, RESTRICTIONERROR_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getRestrictionError()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, OVERALLDESCTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getOverAllDescType()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STATUSOVERALLDECISION_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllDecision()));
		JDynUtils.getInstance().setValue(jd, fieldNum, valueNum, STATUSOVERALLTYPE_INDEX, JDynUtils.getInstance().getStringValue(outAccountInfo.getStatusOverAllType()));

  }
  

  /**
   * Builds a new JDynArray from a list. dataListToConverterList first copies each record onto its
   * own converter, and JDynUtils.setJDynObjectList then lays the converters out in jd. An empty
   * list hands an empty converter list to that utility.
   */
  public JDynArray toJDyn(List<OutAccountInfo> outAccountInfoList) throws InvalidNestLevelException {
	JDynArray jd = new JDynArray();
	List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
	dataListToConverterList(outAccountInfoList,outAccountInfoConverterList);
	JDynUtils.getInstance().setJDynObjectList(jd, outAccountInfoConverterList);
	return jd;
  }

  /**
   * Elements are written as values of attribute fieldNum, one per element.
   */
  public void toJDyn(List<OutAccountInfo> outAccountInfoList, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	// jd is updated in place, and the converters are built the same way as in the list writer
	// above.
	List<OutAccountInfoConverter> outAccountInfoConverterList = new ArrayList<OutAccountInfoConverter>();
	dataListToConverterList(outAccountInfoList,outAccountInfoConverterList);
	JDynUtils.getInstance().setJDynObjectList(jd,fieldNum, outAccountInfoConverterList);
  }

  /**
   * Reads only the size of the list, never its elements; a null list raises NullPointerException
   * at size().
   */
  public void toJDyn(List<OutAccountInfo> outAccountInfoList, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // A non-empty list throws, because a record cannot be stored at sub-value depth. An empty list
    // still writes one empty sub-value at fieldNum, valueNum, so that position exists in jd.
    if(outAccountInfoList.size()>0){
	  //Sub valued classes not supported in jdynList
	  illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	} else{
	  //Insert an empty sub-value at the given position
      jd.insert("",fieldNum,valueNum,1);
	}
  }

  /**
   * Unlike the list writer, this sends each element through the three-argument toJDyn, so element
   * i becomes attribute i+1 with its members in that attribute's values. Example: for two records,
   * the second record's accountNumber is value 2 of attribute 2, and CompanyConverter writes its
   * Company at value 1 of attribute 2.
   */
  public JDynArray toJDyn(OutAccountInfo[] outAccountInfoArray) throws InvalidNestLevelException {
	JDynArray jd = new JDynArray();
	for (int i = 0; i < outAccountInfoArray.length; i++) {
	  toJDyn(outAccountInfoArray[i],jd,i+1);
	}	 
	return jd;
  }

  /**
   * Elements are written as values of attribute fieldNum, one per element, through the list form.
   */
  public void toJDyn(OutAccountInfo[] outAccountInfoArray, JDynArray jd, int fieldNum) throws InvalidNestLevelException {
	// Arrays.asList wraps the array without copying, so the list writer works on the same element
	// objects in the same order.
	toJDyn(Arrays.asList(outAccountInfoArray), jd, fieldNum);
  }

  /**
   * Follows the same rule as the list form: any element throws, and an empty array writes a single
   * empty sub-value at fieldNum, valueNum.
   */
  public void toJDyn(OutAccountInfo[] outAccountInfoArray, JDynArray jd, int fieldNum, int valueNum) throws InvalidNestLevelException {
    // Checks only the length; a null array raises NullPointerException here.
    if(outAccountInfoArray.length>0){
	  // Any element, even a null one, leads to this throw, since the elements themselves are never
	  // examined.
	  illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	} else{
      //Insert an empty sub-value at the given position
      jd.insert("",fieldNum,valueNum,1);
	}
  }

  
  /**
   * Throws on every call, so nothing after a call to it in the same method runs. Each overload of
   * this class that calls it ends there.
   */
  public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
	throw new InvalidNestLevelException(errorMessage );
  }

  /**
   * Factory used through the JDynObject interface. Null gives default values; any other JDynArray
   * gives a record built by the JDynArray constructor, which reads it with fromJDyn.
   */
  public JDynObject get(JDynArray jd) throws InvalidNestLevelException {
	if(jd == null) {
	  return new OutAccountInfoConverter();
	}else {
	  return new OutAccountInfoConverter(jd);
	}
  }

  
}
