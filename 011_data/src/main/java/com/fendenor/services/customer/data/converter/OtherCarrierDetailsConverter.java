/*
 * Converts OtherCarrierDetails values between the data class and three positional record types,
 * jVar, jVarClient and JDynArray, placing each of 45 fields at a fixed position from 1 to 45. Each
 * converter holds its own copy of the 45 fields, and dataToConverter and dataFromConverter copy
 * them to and from the data class. Lists and arrays pass through one short-lived converter per
 * element. Position 27 holds a list of strings. The single-object overloads addressed by both a
 * field and a value number handle the 26 scalar fields before it and then throw
 * InvalidNestLevelException. Overloads that fill a data object reuse this converter's localRef
 * list as a scratch buffer.
 */
package com.fendenor.services.customer.data.converter;

import com.jbase.jremote.JDynArray;
import com.fendenor.services.customer.data.OtherCarrierDetails;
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
import java.util.Collections;
import java.util.List;

public class OtherCarrierDetailsConverter implements JVarObject, JVarClientObject, JDynObject {
	/**
	 * Positions within one record, counting from 1. Every read and write in all three formats uses
	 * these same numbers, so changing a constant moves that field everywhere at once. They run
	 * without gaps from 1 to 45 in declaration order. They are instance fields rather than static
	 * ones, so each converter carries its own copy of the same values.
	 */
	final int SHORTNAME_INDEX = 1;
	final int DELIVERYADDRESS_INDEX = 2;
	final int ANSWERBACK_INDEX = 3;
	final int INSTITUTIONCODE_INDEX = 4;
	final int COUNTRYCODE_INDEX = 5;
	final int AUTHENTICATION_INDEX = 6;
	final int NAME1_INDEX = 7;
	final int NAME2_INDEX = 8;
	final int STREETADDRESS_INDEX = 9;
	final int TOWNCOUNTRY_INDEX = 10;
	final int POSTCODE_INDEX = 11;
	final int COUNTRY_INDEX = 12;
	final int INSTRUCTIONS_INDEX = 13;
	final int INTERFACEID_INDEX = 14;
	final int PHONE_INDEX = 15;
	final int SMS_INDEX = 16;
	final int EMAIL_INDEX = 17;
	final int CUSTOMERNO_INDEX = 18;
	final int BLACKOUTSTART_INDEX = 19;
	final int BLACKOUTEND_INDEX = 20;
	final int REPLYTOADR_INDEX = 21;
	final int ADDRLOCATION_INDEX = 22;
	final int BUILDINGNUMBER_INDEX = 23;
	final int BUILDINGNAME_INDEX = 24;
	final int FLATNUMBER_INDEX = 25;
	final int TAG25IND_INDEX = 26;
	/**
	 * The one position that holds several strings rather than one. Readers fill it with
	 * getStringList and writers pass it as a List. It is also where the overloads addressed by a
	 * field and a value number stop, after writing or reading the 26 scalar positions in front of
	 * it.
	 */
	final int LOCALREF_INDEX = 27;
	final int NAMEALIAS_INDEX = 28;
	final int ADDRESSCOUNTRY_INDEX = 29;
	final int ADDRESSITEM1_INDEX = 30;
	final int ADDRESSITEM2_INDEX = 31;
	final int ADDRESS_INDEX = 32;
	final int ADDRESSTYPE_INDEX = 33;
	final int ADDRESSPURPOSE_INDEX = 34;
	final int POBOXNUMBER_INDEX = 35;
	final int COUNTRYSUBDIVISION_INDEX = 36;
	final int TITLE_INDEX = 37;
	final int SALUTATION_INDEX = 38;
	final int IDOPREFIXPHONE_INDEX = 39;
	final int ADDRESSVALIDATEDBY_INDEX = 40;
	final int HOLDOUTPUT_INDEX = 41;
	final int HOLDMAILSTART_INDEX = 42;
	final int HOLDMAILEND_INDEX = 43;
	final int HOLDMAILOPT_INDEX = 44;
	/**
	 * Highest position in use, so a record written by toJVar, toJVarClient or toJDyn spans
	 * positions 1 to 45. A further field would take 46 and need its own line in every reader,
	 * writer and copy method of this class.
	 */
	final int SMSIDDPREFIX_INDEX = 45;

	/**
	 * Scalar values of the record, one for each position constant above. init() sets every one to
	 * an empty string, so a fresh converter holds no null until a setter or a read stores one.
	 */
	private String shortName;
	private String deliveryAddress;
	private String answerBack;
	private String institutionCode;
	private String countryCode;
	private String authentication;
	private String name1;
	private String name2;
	private String streetAddress;
	private String townCountry;
	private String postCode;
	private String country;
	private String instructions;
	private String interfaceId;
	private String phone;
	private String sms;
	private String email;
	private String customerNo;
	private String blackoutStart;
	private String blackoutEnd;
	private String replyToAdr;
	private String addrLocation;
	private String buildingNumber;
	private String buildingName;
	private String flatNumber;
	private String tag25Ind;
	/**
	 * Kept as a mutable list but exposed as arrays through getLocalRef and setLocalRef. The list
	 * object created in init() stays the same for the converter's whole life, because setLocalRef
	 * refills it instead of replacing it.
	 */
	private List<String> localRef;
	private String nameAlias;
	private String addressCountry;
	private String addressItem1;
	private String addressItem2;
	private String address;
	private String addressType;
	private String addressPurpose;
	private String poBoxNumber;
	private String countrySubDivision;
	private String title;
	private String salutation;
	private String idoPrefixPhone;
	private String addressValidatedBy;
	private String holdOutput;
	private String holdMailStart;
	private String holdMailEnd;
	private String holdMailOpt;
	private String smsIddPrefix;

	/**
	 * Builds an empty converter, with all scalars set to empty strings and localRef an empty list.
	 * The list and array methods create one of these per element, and each get method returns one
	 * when its argument is null.
	 */
	public OtherCarrierDetailsConverter() {
		super();
		init();
	}

	/**
	 * Gives every field its starting value. Each constructor must run it before any read, because
	 * the readers hand localRef to getStringList and then call localRef.toArray. Without a list
	 * there, those calls would meet null and toArray would throw NullPointerException.
	 */
	private void init() {
		shortName = "";
		deliveryAddress = "";
		answerBack = "";
		institutionCode = "";
		countryCode = "";
		authentication = "";
		name1 = "";
		name2 = "";
		streetAddress = "";
		townCountry = "";
		postCode = "";
		country = "";
		instructions = "";
		interfaceId = "";
		phone = "";
		sms = "";
		email = "";
		customerNo = "";
		blackoutStart = "";
		blackoutEnd = "";
		replyToAdr = "";
		addrLocation = "";
		buildingNumber = "";
		buildingName = "";
		flatNumber = "";
		tag25Ind = "";
		// A new list for each converter, so no two converters share localRef. The per-element
		// converters built by the list and array methods therefore never see each other's values.
		localRef = new ArrayList<String>();
		nameAlias = "";
		addressCountry = "";
		addressItem1 = "";
		addressItem2 = "";
		address = "";
		addressType = "";
		addressPurpose = "";
		poBoxNumber = "";
		countrySubDivision = "";
		title = "";
		salutation = "";
		idoPrefixPhone = "";
		addressValidatedBy = "";
		holdOutput = "";
		holdMailStart = "";
		holdMailEnd = "";
		holdMailOpt = "";
		smsIddPrefix = "";
	}

	/**
	 * Reads all 45 positions from jv into a fresh converter. init() runs first, so the list passed
	 * to getStringList starts empty. get(jVar) uses this constructor whenever its argument is not
	 * null.
	 */
	public OtherCarrierDetailsConverter(jVar jv ) throws InvalidNestLevelException {
		super();
		init();
		fromJVar(jv);
	}

	/**
	 * Same as the jVar constructor, reading through fromJVarClient. get(jVarClient) uses it for
	 * any argument that is not null.
	 */
	public OtherCarrierDetailsConverter(jVarClient jv) throws InvalidNestLevelException {
		super();
		init();
		fromJVarClient(jv);
	}
	/**
	 * Same again for a JDynArray, reading through fromJDyn. get(JDynArray) uses it for any
	 * argument that is not null.
	 */
	public OtherCarrierDetailsConverter(JDynArray jd) throws InvalidNestLevelException {
		super();
		init();
		fromJDyn(jd);
	}

	//Getters
	public String getShortName() {
		// The scalar getters return the stored reference as it is, which is null if a setter
		// stored null. Only getLocalRef makes a copy.
		return shortName;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getAnswerBack() {
		return answerBack;
	}

	public String getInstitutionCode() {
		return institutionCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getAuthentication() {
		return authentication;
	}

	public String getName1() {
		return name1;
	}

	public String getName2() {
		return name2;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public String getTownCountry() {
		return townCountry;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getCountry() {
		return country;
	}

	public String getInstructions() {
		return instructions;
	}

	public String getInterfaceId() {
		return interfaceId;
	}

	public String getPhone() {
		return phone;
	}

	public String getSms() {
		return sms;
	}

	public String getEmail() {
		return email;
	}

	public String getCustomerNo() {
		return customerNo;
	}

	public String getBlackoutStart() {
		return blackoutStart;
	}

	public String getBlackoutEnd() {
		return blackoutEnd;
	}

	public String getReplyToAdr() {
		return replyToAdr;
	}

	public String getAddrLocation() {
		return addrLocation;
	}

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getFlatNumber() {
		return flatNumber;
	}

	public String getTag25Ind() {
		return tag25Ind;
	}

	public String [] getLocalRef() {
		// Returns a new array on every call, so changing its elements leaves localRef unchanged.
		// With an empty list the result has length 0, never null. dataFromConverter relies on
		// this, so a data object never receives the converter's own list.
		return localRef.toArray(new String[0]);
	}

	public String getNameAlias() {
		return nameAlias;
	}

	public String getAddressCountry() {
		return addressCountry;
	}

	public String getAddressItem1() {
		return addressItem1;
	}

	public String getAddressItem2() {
		return addressItem2;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressType() {
		return addressType;
	}

	public String getAddressPurpose() {
		return addressPurpose;
	}

	public String getPoBoxNumber() {
		return poBoxNumber;
	}

	public String getCountrySubDivision() {
		return countrySubDivision;
	}

	public String getTitle() {
		return title;
	}

	public String getSalutation() {
		return salutation;
	}

	public String getIdoPrefixPhone() {
		return idoPrefixPhone;
	}

	public String getAddressValidatedBy() {
		return addressValidatedBy;
	}

	public String getHoldOutput() {
		return holdOutput;
	}

	public String getHoldMailStart() {
		return holdMailStart;
	}

	public String getHoldMailEnd() {
		return holdMailEnd;
	}

	public String getHoldMailOpt() {
		return holdMailOpt;
	}

	public String getSmsIddPrefix() {
		return smsIddPrefix;
	}


	//Setters
	public void setShortName(String newShortName) {
		// The setters store the argument with no check, so null, blanks or any length are kept as
		// given. toJVar, toJVarClient and toJDyn later hand that same value to setValue.
		shortName = newShortName;
	}

	public void setDeliveryAddress(String newDeliveryAddress) {
		deliveryAddress = newDeliveryAddress;
	}

	public void setAnswerBack(String newAnswerBack) {
		answerBack = newAnswerBack;
	}

	public void setInstitutionCode(String newInstitutionCode) {
		institutionCode = newInstitutionCode;
	}

	public void setCountryCode(String newCountryCode) {
		countryCode = newCountryCode;
	}

	public void setAuthentication(String newAuthentication) {
		authentication = newAuthentication;
	}

	public void setName1(String newName1) {
		name1 = newName1;
	}

	public void setName2(String newName2) {
		name2 = newName2;
	}

	public void setStreetAddress(String newStreetAddress) {
		streetAddress = newStreetAddress;
	}

	public void setTownCountry(String newTownCountry) {
		townCountry = newTownCountry;
	}

	public void setPostCode(String newPostCode) {
		postCode = newPostCode;
	}

	public void setCountry(String newCountry) {
		country = newCountry;
	}

	public void setInstructions(String newInstructions) {
		instructions = newInstructions;
	}

	public void setInterfaceId(String newInterfaceId) {
		interfaceId = newInterfaceId;
	}

	public void setPhone(String newPhone) {
		phone = newPhone;
	}

	public void setSms(String newSms) {
		sms = newSms;
	}

	public void setEmail(String newEmail) {
		email = newEmail;
	}

	public void setCustomerNo(String newCustomerNo) {
		customerNo = newCustomerNo;
	}

	public void setBlackoutStart(String newBlackoutStart) {
		blackoutStart = newBlackoutStart;
	}

	public void setBlackoutEnd(String newBlackoutEnd) {
		blackoutEnd = newBlackoutEnd;
	}

	public void setReplyToAdr(String newReplyToAdr) {
		replyToAdr = newReplyToAdr;
	}

	public void setAddrLocation(String newAddrLocation) {
		addrLocation = newAddrLocation;
	}

	public void setBuildingNumber(String newBuildingNumber) {
		buildingNumber = newBuildingNumber;
	}

	public void setBuildingName(String newBuildingName) {
		buildingName = newBuildingName;
	}

	public void setFlatNumber(String newFlatNumber) {
		flatNumber = newFlatNumber;
	}

	public void setTag25Ind(String newTag25Ind) {
		tag25Ind = newTag25Ind;
	}

	public void setLocalRef(String [] newLocalRef) {
		// Clearing first makes this a replacement rather than an append. For example, a list
		// holding {"X"} set to {"A","B"} ends as {"A","B"}. Because the clear runs before addAll,
		// a null array leaves localRef empty when addAll throws NullPointerException.
		localRef.clear();
		// Copies the array's elements into the list, so later changes to the caller's array do not
		// reach localRef. An empty array leaves the list empty.
		Collections.addAll(localRef, newLocalRef);
	}

	public void setNameAlias(String newNameAlias) {
		nameAlias = newNameAlias;
	}

	public void setAddressCountry(String newAddressCountry) {
		addressCountry = newAddressCountry;
	}

	public void setAddressItem1(String newAddressItem1) {
		addressItem1 = newAddressItem1;
	}

	public void setAddressItem2(String newAddressItem2) {
		addressItem2 = newAddressItem2;
	}

	public void setAddress(String newAddress) {
		address = newAddress;
	}

	public void setAddressType(String newAddressType) {
		addressType = newAddressType;
	}

	public void setAddressPurpose(String newAddressPurpose) {
		addressPurpose = newAddressPurpose;
	}

	public void setPoBoxNumber(String newPoBoxNumber) {
		poBoxNumber = newPoBoxNumber;
	}

	public void setCountrySubDivision(String newCountrySubDivision) {
		countrySubDivision = newCountrySubDivision;
	}

	public void setTitle(String newTitle) {
		title = newTitle;
	}

	public void setSalutation(String newSalutation) {
		salutation = newSalutation;
	}

	public void setIdoPrefixPhone(String newIdoPrefixPhone) {
		idoPrefixPhone = newIdoPrefixPhone;
	}

	public void setAddressValidatedBy(String newAddressValidatedBy) {
		addressValidatedBy = newAddressValidatedBy;
	}

	public void setHoldOutput(String newHoldOutput) {
		holdOutput = newHoldOutput;
	}

	public void setHoldMailStart(String newHoldMailStart) {
		holdMailStart = newHoldMailStart;
	}

	public void setHoldMailEnd(String newHoldMailEnd) {
		holdMailEnd = newHoldMailEnd;
	}

	public void setHoldMailOpt(String newHoldMailOpt) {
		holdMailOpt = newHoldMailOpt;
	}

	public void setSmsIddPrefix(String newSmsIddPrefix) {
		smsIddPrefix = newSmsIddPrefix;
	}

	/**
	 * To convert the data from the data class instance to the Converter instance
	 * @param source
	 * @param target
	 */
	public void dataToConverter(OtherCarrierDetails source, OtherCarrierDetailsConverter target) throws InvalidNestLevelException {
		// Copies the 45 values field by field from source to target through their getters and
		// setters. It never reads or writes this instance, so any converter can run it for any
		// pair. A null source throws NullPointerException at the first getter, before target is
		// changed. The order of the calls has no effect, since each setter touches one field.
		target.setShortName(source.getShortName());
		target.setDeliveryAddress(source.getDeliveryAddress());
		target.setAnswerBack(source.getAnswerBack());
		target.setInstitutionCode(source.getInstitutionCode());
		target.setCountryCode(source.getCountryCode());
		target.setAuthentication(source.getAuthentication());
		target.setName1(source.getName1());
		target.setName2(source.getName2());
		target.setStreetAddress(source.getStreetAddress());
		target.setTownCountry(source.getTownCountry());
		target.setPostCode(source.getPostCode());
		target.setCountry(source.getCountry());
		target.setInstructions(source.getInstructions());
		target.setInterfaceId(source.getInterfaceId());
		target.setPhone(source.getPhone());
		target.setSms(source.getSms());
		target.setEmail(source.getEmail());
		target.setCustomerNo(source.getCustomerNo());
		target.setBlackoutStart(source.getBlackoutStart());
		target.setBlackoutEnd(source.getBlackoutEnd());
		target.setReplyToAdr(source.getReplyToAdr());
		target.setAddrLocation(source.getAddrLocation());
		target.setBuildingNumber(source.getBuildingNumber());
		target.setBuildingName(source.getBuildingName());
		target.setFlatNumber(source.getFlatNumber());
		target.setTag25Ind(source.getTag25Ind());
		// target.setLocalRef copies the array's elements into target's own list, so target shares
		// no storage with the array source.getLocalRef returned.
		target.setLocalRef(source.getLocalRef());
		target.setNameAlias(source.getNameAlias());
		target.setAddressCountry(source.getAddressCountry());
		target.setAddressItem1(source.getAddressItem1());
		target.setAddressItem2(source.getAddressItem2());
		target.setAddress(source.getAddress());
		target.setAddressType(source.getAddressType());
		target.setAddressPurpose(source.getAddressPurpose());
		target.setPoBoxNumber(source.getPoBoxNumber());
		target.setCountrySubDivision(source.getCountrySubDivision());
		target.setTitle(source.getTitle());
		target.setSalutation(source.getSalutation());
		target.setIdoPrefixPhone(source.getIdoPrefixPhone());
		target.setAddressValidatedBy(source.getAddressValidatedBy());
		target.setHoldOutput(source.getHoldOutput());
		target.setHoldMailStart(source.getHoldMailStart());
		target.setHoldMailEnd(source.getHoldMailEnd());
		target.setHoldMailOpt(source.getHoldMailOpt());
		target.setSmsIddPrefix(source.getSmsIddPrefix());
	}

	/**
	 * To convert the data from the Converter instance to the data class instance
	 * @param source
	 * @param target
	 */
	public void dataFromConverter(OtherCarrierDetailsConverter source , OtherCarrierDetails target) throws InvalidNestLevelException {
		// Mirror of dataToConverter. It makes 45 getter-to-setter copies from the converter to the
		// data object and again leaves this instance alone. source.getLocalRef builds a new array,
		// so the data object gets a snapshot rather than the converter's list.
		target.setShortName(source.getShortName());

		target.setDeliveryAddress(source.getDeliveryAddress());

		target.setAnswerBack(source.getAnswerBack());

		target.setInstitutionCode(source.getInstitutionCode());

		target.setCountryCode(source.getCountryCode());

		target.setAuthentication(source.getAuthentication());

		target.setName1(source.getName1());

		target.setName2(source.getName2());

		target.setStreetAddress(source.getStreetAddress());

		target.setTownCountry(source.getTownCountry());

		target.setPostCode(source.getPostCode());

		target.setCountry(source.getCountry());

		target.setInstructions(source.getInstructions());

		target.setInterfaceId(source.getInterfaceId());

		target.setPhone(source.getPhone());

		target.setSms(source.getSms());

		target.setEmail(source.getEmail());

		target.setCustomerNo(source.getCustomerNo());

		target.setBlackoutStart(source.getBlackoutStart());

		target.setBlackoutEnd(source.getBlackoutEnd());

		target.setReplyToAdr(source.getReplyToAdr());

		target.setAddrLocation(source.getAddrLocation());

		target.setBuildingNumber(source.getBuildingNumber());

		target.setBuildingName(source.getBuildingName());

		target.setFlatNumber(source.getFlatNumber());

		target.setTag25Ind(source.getTag25Ind());

		target.setLocalRef(source.getLocalRef());

		target.setNameAlias(source.getNameAlias());

		target.setAddressCountry(source.getAddressCountry());

		target.setAddressItem1(source.getAddressItem1());

		target.setAddressItem2(source.getAddressItem2());

		target.setAddress(source.getAddress());

		target.setAddressType(source.getAddressType());

		target.setAddressPurpose(source.getAddressPurpose());

		target.setPoBoxNumber(source.getPoBoxNumber());

		target.setCountrySubDivision(source.getCountrySubDivision());

		target.setTitle(source.getTitle());

		target.setSalutation(source.getSalutation());

		target.setIdoPrefixPhone(source.getIdoPrefixPhone());

		target.setAddressValidatedBy(source.getAddressValidatedBy());

		target.setHoldOutput(source.getHoldOutput());

		target.setHoldMailStart(source.getHoldMailStart());

		target.setHoldMailEnd(source.getHoldMailEnd());

		target.setHoldMailOpt(source.getHoldMailOpt());

		target.setSmsIddPrefix(source.getSmsIddPrefix());


	}

	/***
	 * To convert the List of data instances into the List of Converter Instances
	 * @param sourceList
	 * @param targetList
	 */
	public void dataListToConverterList(List<OtherCarrierDetails> sourceList, List<OtherCarrierDetailsConverter> targetList) throws InvalidNestLevelException {
		// Appends one new converter per source element to targetList, in source order. targetList
		// is not cleared, so any entries it already holds stay in front. An empty source adds
		// nothing. A null element makes dataToConverter throw at its first getter, leaving the
		// converters built before it in targetList.
		for(int i =0; i < sourceList.size(); i++){
			// A fresh converter for each element keeps every element's localRef list separate.
			// Reusing one converter would leave all list entries pointing at the same object,
			// holding the last element's values.
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(sourceList.get(i),otherCarrierDetailsConverter);
			targetList.add(otherCarrierDetailsConverter);
		}
	}

	/***
	 * To convert the List of Converter instances into the List of Data Instances
	 * @param sourceList
	 * @param targetList
	 */
	public void dataListFromConverterList(List<OtherCarrierDetailsConverter> sourceList, List<OtherCarrierDetails> targetList) throws InvalidNestLevelException {
		// Same walk in the other direction, appending one new OtherCarrierDetails per converter to
		// targetList in order. The list readers for all three formats call it to turn their
		// temporary converter lists into the caller's data list.
		for(int i =0; i< sourceList.size(); i++){
			OtherCarrierDetails otherCarrierDetails = new OtherCarrierDetails();
			dataFromConverter(sourceList.get(i),otherCarrierDetails);
			targetList.add(otherCarrierDetails);
		}
	}

	/**
	 * To convert an Array of Data Instances into an Array of Converter Instances
	 * @param sourceArray
	 * @param targetArray
	 */
	public void dataArrayToConverterArray(OtherCarrierDetails[] sourceArray, OtherCarrierDetailsConverter[] targetArray) throws InvalidNestLevelException {
		// Fills targetArray slot for slot, so it must be at least as long as sourceArray.
		// Otherwise the first index past its end throws ArrayIndexOutOfBoundsException after the
		// earlier slots are already written. Slots beyond sourceArray's length keep their old
		// contents.
		for(int i =0 ; i < sourceArray.length ; i ++){
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(sourceArray[i], otherCarrierDetailsConverter);
			targetArray[i] = otherCarrierDetailsConverter;
		}
	}

	/**
	 * To convert an Array of Converter Instances into an Array of Data Instances
	 * @param sourceArray
	 * @param targetArray
	 */
	public void dataArrayFromConverterArray(OtherCarrierDetailsConverter[] sourceArray, OtherCarrierDetails[] targetArray) throws InvalidNestLevelException {
		// Same length rule as dataArrayToConverterArray. The array readers size their converter
		// array from the record, so the caller's data array must be at least that long. For
		// example, a record yielding 4 converters needs a data array of 4 or more.
		for(int i=0; i < sourceArray.length; i++){
			OtherCarrierDetails otherCarrierDetails = new OtherCarrierDetails();
			dataFromConverter(sourceArray[i],otherCarrierDetails);
			targetArray[i] = otherCarrierDetails;
		}
	}

	@Override
	public void fromJVar(jVar jv) throws InvalidNestLevelException {
		// Fills this converter's own 45 fields from jv, with one JVarUtils serving every read in
		// the call. Positions are read in ascending order and each value goes through its setter,
		// so the same rules apply as when calling the setters directly.
		JVarUtils jUtils = new JVarUtils();
		setShortName(jUtils.getString(jv, SHORTNAME_INDEX));
		setDeliveryAddress(jUtils.getString(jv, DELIVERYADDRESS_INDEX));
		setAnswerBack(jUtils.getString(jv, ANSWERBACK_INDEX));
		setInstitutionCode(jUtils.getString(jv, INSTITUTIONCODE_INDEX));
		setCountryCode(jUtils.getString(jv, COUNTRYCODE_INDEX));
		setAuthentication(jUtils.getString(jv, AUTHENTICATION_INDEX));
		setName1(jUtils.getString(jv, NAME1_INDEX));
		setName2(jUtils.getString(jv, NAME2_INDEX));
		setStreetAddress(jUtils.getString(jv, STREETADDRESS_INDEX));
		setTownCountry(jUtils.getString(jv, TOWNCOUNTRY_INDEX));
		setPostCode(jUtils.getString(jv, POSTCODE_INDEX));
		setCountry(jUtils.getString(jv, COUNTRY_INDEX));
		setInstructions(jUtils.getString(jv, INSTRUCTIONS_INDEX));
		setInterfaceId(jUtils.getString(jv, INTERFACEID_INDEX));
		setPhone(jUtils.getString(jv, PHONE_INDEX));
		setSms(jUtils.getString(jv, SMS_INDEX));
		setEmail(jUtils.getString(jv, EMAIL_INDEX));
		setCustomerNo(jUtils.getString(jv, CUSTOMERNO_INDEX));
		setBlackoutStart(jUtils.getString(jv, BLACKOUTSTART_INDEX));
		setBlackoutEnd(jUtils.getString(jv, BLACKOUTEND_INDEX));
		setReplyToAdr(jUtils.getString(jv, REPLYTOADR_INDEX));
		setAddrLocation(jUtils.getString(jv, ADDRLOCATION_INDEX));
		setBuildingNumber(jUtils.getString(jv, BUILDINGNUMBER_INDEX));
		setBuildingName(jUtils.getString(jv, BUILDINGNAME_INDEX));
		setFlatNumber(jUtils.getString(jv, FLATNUMBER_INDEX));
		setTag25Ind(jUtils.getString(jv, TAG25IND_INDEX));
		// getStringList receives localRef itself as the list to fill. Unlike the overloads that
		// fill a data object, this one does not clear localRef first. On the path through the jVar
		// constructor, localRef is still the empty list from init().
		jUtils.getStringList(jv, LOCALREF_INDEX, localRef);
		// The array argument is built before setLocalRef clears the list, so the values just read
		// survive. A list holding {"A","B"} is turned into the array {"A","B"}, cleared, and
		// refilled to {"A","B"}.
		setLocalRef(localRef.toArray(new String[0]));
		setNameAlias(jUtils.getString(jv, NAMEALIAS_INDEX));
		setAddressCountry(jUtils.getString(jv, ADDRESSCOUNTRY_INDEX));
		setAddressItem1(jUtils.getString(jv, ADDRESSITEM1_INDEX));
		setAddressItem2(jUtils.getString(jv, ADDRESSITEM2_INDEX));
		setAddress(jUtils.getString(jv, ADDRESS_INDEX));
		setAddressType(jUtils.getString(jv, ADDRESSTYPE_INDEX));
		setAddressPurpose(jUtils.getString(jv, ADDRESSPURPOSE_INDEX));
		setPoBoxNumber(jUtils.getString(jv, POBOXNUMBER_INDEX));
		setCountrySubDivision(jUtils.getString(jv, COUNTRYSUBDIVISION_INDEX));
		setTitle(jUtils.getString(jv, TITLE_INDEX));
		setSalutation(jUtils.getString(jv, SALUTATION_INDEX));
		setIdoPrefixPhone(jUtils.getString(jv, IDOPREFIXPHONE_INDEX));
		setAddressValidatedBy(jUtils.getString(jv, ADDRESSVALIDATEDBY_INDEX));
		setHoldOutput(jUtils.getString(jv, HOLDOUTPUT_INDEX));
		setHoldMailStart(jUtils.getString(jv, HOLDMAILSTART_INDEX));
		setHoldMailEnd(jUtils.getString(jv, HOLDMAILEND_INDEX));
		setHoldMailOpt(jUtils.getString(jv, HOLDMAILOPT_INDEX));
		setSmsIddPrefix(jUtils.getString(jv, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Reads the same 45 positions as fromJVar(jVar) but stores them in the given data object,
	 * leaving this converter's scalar fields untouched. A null data object throws
	 * NullPointerException at the first setter.
	 */
	public void fromJVar(OtherCarrierDetails otherCarrierDetails, jVar jv) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		otherCarrierDetails.setShortName(jUtils.getString(jv, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(jUtils.getString(jv, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(jUtils.getString(jv, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(jUtils.getString(jv, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(jUtils.getString(jv, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(jUtils.getString(jv, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(jUtils.getString(jv, NAME1_INDEX));
		otherCarrierDetails.setName2(jUtils.getString(jv, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(jUtils.getString(jv, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(jUtils.getString(jv, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(jUtils.getString(jv, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(jUtils.getString(jv, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(jUtils.getString(jv, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(jUtils.getString(jv, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(jUtils.getString(jv, PHONE_INDEX));
		otherCarrierDetails.setSms(jUtils.getString(jv, SMS_INDEX));
		otherCarrierDetails.setEmail(jUtils.getString(jv, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(jUtils.getString(jv, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(jUtils.getString(jv, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(jUtils.getString(jv, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(jUtils.getString(jv, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(jUtils.getString(jv, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(jUtils.getString(jv, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(jUtils.getString(jv, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(jUtils.getString(jv, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(jUtils.getString(jv, TAG25IND_INDEX));
		// localRef acts as a scratch list here, so it is emptied first. After the call, this
		// converter's localRef holds the values just read, replacing whatever it held before.
		localRef.clear();
		jUtils.getStringList(jv, LOCALREF_INDEX, localRef);
		// The data object receives a new array copied from the list rather than the list itself. A
		// later read that reuses localRef therefore does not alter what this object was given.
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(jUtils.getString(jv, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(jUtils.getString(jv, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(jUtils.getString(jv, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(jUtils.getString(jv, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(jUtils.getString(jv, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(jUtils.getString(jv, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(jUtils.getString(jv, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(jUtils.getString(jv, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(jUtils.getString(jv, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(jUtils.getString(jv, TITLE_INDEX));
		otherCarrierDetails.setSalutation(jUtils.getString(jv, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(jUtils.getString(jv, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(jUtils.getString(jv, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(jUtils.getString(jv, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(jUtils.getString(jv, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(jUtils.getString(jv, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(jUtils.getString(jv, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(jUtils.getString(jv, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Same as the two-argument form, one level down: every position is read beneath fieldNum. For
	 * example, with fieldNum 3, shortName comes from (3, 1), postCode from (3, 11) and the list
	 * from (3, 27).
	 */
	public void fromJVar(OtherCarrierDetails otherCarrierDetails, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		otherCarrierDetails.setShortName(jUtils.getString(jv, fieldNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(jUtils.getString(jv, fieldNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(jUtils.getString(jv, fieldNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(jUtils.getString(jv, fieldNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(jUtils.getString(jv, fieldNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(jUtils.getString(jv, fieldNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(jUtils.getString(jv, fieldNum, NAME1_INDEX));
		otherCarrierDetails.setName2(jUtils.getString(jv, fieldNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(jUtils.getString(jv, fieldNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(jUtils.getString(jv, fieldNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(jUtils.getString(jv, fieldNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(jUtils.getString(jv, fieldNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(jUtils.getString(jv, fieldNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(jUtils.getString(jv, fieldNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(jUtils.getString(jv, fieldNum, PHONE_INDEX));
		otherCarrierDetails.setSms(jUtils.getString(jv, fieldNum, SMS_INDEX));
		otherCarrierDetails.setEmail(jUtils.getString(jv, fieldNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(jUtils.getString(jv, fieldNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(jUtils.getString(jv, fieldNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(jUtils.getString(jv, fieldNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(jUtils.getString(jv, fieldNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(jUtils.getString(jv, fieldNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(jUtils.getString(jv, fieldNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(jUtils.getString(jv, fieldNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(jUtils.getString(jv, fieldNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(jUtils.getString(jv, fieldNum, TAG25IND_INDEX));
		localRef.clear();
		jUtils.getStringList(jv, fieldNum, LOCALREF_INDEX, localRef);
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(jUtils.getString(jv, fieldNum, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(jUtils.getString(jv, fieldNum, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(jUtils.getString(jv, fieldNum, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(jUtils.getString(jv, fieldNum, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(jUtils.getString(jv, fieldNum, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(jUtils.getString(jv, fieldNum, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(jUtils.getString(jv, fieldNum, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(jUtils.getString(jv, fieldNum, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(jUtils.getString(jv, fieldNum, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(jUtils.getString(jv, fieldNum, TITLE_INDEX));
		otherCarrierDetails.setSalutation(jUtils.getString(jv, fieldNum, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(jUtils.getString(jv, fieldNum, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(jUtils.getString(jv, fieldNum, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(jUtils.getString(jv, fieldNum, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(jUtils.getString(jv, fieldNum, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(jUtils.getString(jv, fieldNum, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(jUtils.getString(jv, fieldNum, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(jUtils.getString(jv, fieldNum, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Reads one level deeper again, at (fieldNum, mvNum, position), and only for the 26 positions
	 * from shortName to tag25Ind.
	 */
	public void fromJVar(OtherCarrierDetails otherCarrierDetails, jVar jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		otherCarrierDetails.setShortName(jUtils.getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(jUtils.getString(jv, fieldNum, mvNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(jUtils.getString(jv, fieldNum, mvNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(jUtils.getString(jv, fieldNum, mvNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(jUtils.getString(jv, fieldNum, mvNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(jUtils.getString(jv, fieldNum, mvNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(jUtils.getString(jv, fieldNum, mvNum, NAME1_INDEX));
		otherCarrierDetails.setName2(jUtils.getString(jv, fieldNum, mvNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(jUtils.getString(jv, fieldNum, mvNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(jUtils.getString(jv, fieldNum, mvNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(jUtils.getString(jv, fieldNum, mvNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(jUtils.getString(jv, fieldNum, mvNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(jUtils.getString(jv, fieldNum, mvNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(jUtils.getString(jv, fieldNum, mvNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(jUtils.getString(jv, fieldNum, mvNum, PHONE_INDEX));
		otherCarrierDetails.setSms(jUtils.getString(jv, fieldNum, mvNum, SMS_INDEX));
		otherCarrierDetails.setEmail(jUtils.getString(jv, fieldNum, mvNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(jUtils.getString(jv, fieldNum, mvNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(jUtils.getString(jv, fieldNum, mvNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(jUtils.getString(jv, fieldNum, mvNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(jUtils.getString(jv, fieldNum, mvNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(jUtils.getString(jv, fieldNum, mvNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(jUtils.getString(jv, fieldNum, mvNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(jUtils.getString(jv, fieldNum, mvNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(jUtils.getString(jv, fieldNum, mvNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(jUtils.getString(jv, fieldNum, mvNum, TAG25IND_INDEX));
		// Always throws, because illegalNestLevel does nothing but throw. The 26 values already
		// set stay on otherCarrierDetails, and positions 27 to 45 are never read. The caller is
		// therefore left with a partly filled object along with the exception.
		illegalNestLevel("localRef of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Builds the caller's list from the whole of jv. getJVarObjectList fills a temporary converter
	 * list and is given a new empty converter of this type. dataListFromConverterList then appends
	 * one data object per converter, after any entries the caller's list already holds.
	 */
	public void fromJVar(List<OtherCarrierDetails> otherCarrierDetailsList, jVar jv) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		jUtils.getJVarObjectList(jv, otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	/**
	 * Same as the list reader above, but the elements are read from beneath fieldNum of jv.
	 */
	public void fromJVar(List<OtherCarrierDetails> otherCarrierDetailsList, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		jUtils.getJVarObjectList(jv,fieldNum , otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	/**
	 * The converter array gets one slot per attribute counted by getNumberOfAttributes(jv), and
	 * the caller's array must be at least that long. For example, a jv with 3 attributes gives 3
	 * converters, and dataArrayFromConverterArray fills slots 0 to 2 of the caller's array.
	 */
	public void fromJVar(OtherCarrierDetails[] otherCarrierDetailsArray, jVar jv) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[jUtils.getNumberOfAttributes(jv)];
		jUtils.getJVarObjectArray(jv, otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	/**
	 * Same as the array reader above, but sized by getNumberOfValues(jv, fieldNum) and read
	 * beneath fieldNum. For example, 5 values under fieldNum 2 make five data objects in slots 0
	 * to 4.
	 */
	public void fromJVar(OtherCarrierDetails[] otherCarrierDetailsArray, jVar jv, int fieldNum) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[jUtils.getNumberOfValues(jv, fieldNum)];
		jUtils.getJVarObjectArray(jv,fieldNum , otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	@Override
	public jVar toJVar() throws InvalidNestLevelException {
		// Builds a new jVar from jVarFactory.get() and writes this converter's 45 fields into it
		// in ascending position order. It is the writing counterpart of fromJVar(jVar), which
		// reads the same positions back.
		JVarUtils jUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jUtils.setValue(jv ,SHORTNAME_INDEX , shortName);
		jUtils.setValue(jv ,DELIVERYADDRESS_INDEX , deliveryAddress);
		jUtils.setValue(jv ,ANSWERBACK_INDEX , answerBack);
		jUtils.setValue(jv ,INSTITUTIONCODE_INDEX , institutionCode);
		jUtils.setValue(jv ,COUNTRYCODE_INDEX , countryCode);
		jUtils.setValue(jv ,AUTHENTICATION_INDEX , authentication);
		jUtils.setValue(jv ,NAME1_INDEX , name1);
		jUtils.setValue(jv ,NAME2_INDEX , name2);
		jUtils.setValue(jv ,STREETADDRESS_INDEX , streetAddress);
		jUtils.setValue(jv ,TOWNCOUNTRY_INDEX , townCountry);
		jUtils.setValue(jv ,POSTCODE_INDEX , postCode);
		jUtils.setValue(jv ,COUNTRY_INDEX , country);
		jUtils.setValue(jv ,INSTRUCTIONS_INDEX , instructions);
		jUtils.setValue(jv ,INTERFACEID_INDEX , interfaceId);
		jUtils.setValue(jv ,PHONE_INDEX , phone);
		jUtils.setValue(jv ,SMS_INDEX , sms);
		jUtils.setValue(jv ,EMAIL_INDEX , email);
		jUtils.setValue(jv ,CUSTOMERNO_INDEX , customerNo);
		jUtils.setValue(jv ,BLACKOUTSTART_INDEX , blackoutStart);
		jUtils.setValue(jv ,BLACKOUTEND_INDEX , blackoutEnd);
		jUtils.setValue(jv ,REPLYTOADR_INDEX , replyToAdr);
		jUtils.setValue(jv ,ADDRLOCATION_INDEX , addrLocation);
		jUtils.setValue(jv ,BUILDINGNUMBER_INDEX , buildingNumber);
		jUtils.setValue(jv ,BUILDINGNAME_INDEX , buildingName);
		jUtils.setValue(jv ,FLATNUMBER_INDEX , flatNumber);
		jUtils.setValue(jv ,TAG25IND_INDEX , tag25Ind);
		// localRef is handed over as the converter's live list. toJVar(OtherCarrierDetails), by
		// contrast, wraps the data object's array with Arrays.asList.
		jUtils.setValue(jv ,LOCALREF_INDEX , localRef);
		jUtils.setValue(jv ,NAMEALIAS_INDEX , nameAlias);
		jUtils.setValue(jv ,ADDRESSCOUNTRY_INDEX , addressCountry);
		jUtils.setValue(jv ,ADDRESSITEM1_INDEX , addressItem1);
		jUtils.setValue(jv ,ADDRESSITEM2_INDEX , addressItem2);
		jUtils.setValue(jv ,ADDRESS_INDEX , address);
		jUtils.setValue(jv ,ADDRESSTYPE_INDEX , addressType);
		jUtils.setValue(jv ,ADDRESSPURPOSE_INDEX , addressPurpose);
		jUtils.setValue(jv ,POBOXNUMBER_INDEX , poBoxNumber);
		jUtils.setValue(jv ,COUNTRYSUBDIVISION_INDEX , countrySubDivision);
		jUtils.setValue(jv ,TITLE_INDEX , title);
		jUtils.setValue(jv ,SALUTATION_INDEX , salutation);
		jUtils.setValue(jv ,IDOPREFIXPHONE_INDEX , idoPrefixPhone);
		jUtils.setValue(jv ,ADDRESSVALIDATEDBY_INDEX , addressValidatedBy);
		jUtils.setValue(jv ,HOLDOUTPUT_INDEX , holdOutput);
		jUtils.setValue(jv ,HOLDMAILSTART_INDEX , holdMailStart);
		jUtils.setValue(jv ,HOLDMAILEND_INDEX , holdMailEnd);
		jUtils.setValue(jv ,HOLDMAILOPT_INDEX , holdMailOpt);
		jUtils.setValue(jv ,SMSIDDPREFIX_INDEX , smsIddPrefix);
		return jv;
	}

	/**
	 * Writes a data object straight into a new jVar without going through a converter, so this
	 * instance's fields are neither read nor changed. A null argument throws NullPointerException
	 * at the first getter.
	 */
	public jVar toJVar(OtherCarrierDetails otherCarrierDetails) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		jUtils.setValue(jv ,SHORTNAME_INDEX , otherCarrierDetails.getShortName());
		jUtils.setValue(jv ,DELIVERYADDRESS_INDEX , otherCarrierDetails.getDeliveryAddress());
		jUtils.setValue(jv ,ANSWERBACK_INDEX , otherCarrierDetails.getAnswerBack());
		jUtils.setValue(jv ,INSTITUTIONCODE_INDEX , otherCarrierDetails.getInstitutionCode());
		jUtils.setValue(jv ,COUNTRYCODE_INDEX , otherCarrierDetails.getCountryCode());
		jUtils.setValue(jv ,AUTHENTICATION_INDEX , otherCarrierDetails.getAuthentication());
		jUtils.setValue(jv ,NAME1_INDEX , otherCarrierDetails.getName1());
		jUtils.setValue(jv ,NAME2_INDEX , otherCarrierDetails.getName2());
		jUtils.setValue(jv ,STREETADDRESS_INDEX , otherCarrierDetails.getStreetAddress());
		jUtils.setValue(jv ,TOWNCOUNTRY_INDEX , otherCarrierDetails.getTownCountry());
		jUtils.setValue(jv ,POSTCODE_INDEX , otherCarrierDetails.getPostCode());
		jUtils.setValue(jv ,COUNTRY_INDEX , otherCarrierDetails.getCountry());
		jUtils.setValue(jv ,INSTRUCTIONS_INDEX , otherCarrierDetails.getInstructions());
		jUtils.setValue(jv ,INTERFACEID_INDEX , otherCarrierDetails.getInterfaceId());
		jUtils.setValue(jv ,PHONE_INDEX , otherCarrierDetails.getPhone());
		jUtils.setValue(jv ,SMS_INDEX , otherCarrierDetails.getSms());
		jUtils.setValue(jv ,EMAIL_INDEX , otherCarrierDetails.getEmail());
		jUtils.setValue(jv ,CUSTOMERNO_INDEX , otherCarrierDetails.getCustomerNo());
		jUtils.setValue(jv ,BLACKOUTSTART_INDEX , otherCarrierDetails.getBlackoutStart());
		jUtils.setValue(jv ,BLACKOUTEND_INDEX , otherCarrierDetails.getBlackoutEnd());
		jUtils.setValue(jv ,REPLYTOADR_INDEX , otherCarrierDetails.getReplyToAdr());
		jUtils.setValue(jv ,ADDRLOCATION_INDEX , otherCarrierDetails.getAddrLocation());
		jUtils.setValue(jv ,BUILDINGNUMBER_INDEX , otherCarrierDetails.getBuildingNumber());
		jUtils.setValue(jv ,BUILDINGNAME_INDEX , otherCarrierDetails.getBuildingName());
		jUtils.setValue(jv ,FLATNUMBER_INDEX , otherCarrierDetails.getFlatNumber());
		jUtils.setValue(jv ,TAG25IND_INDEX , otherCarrierDetails.getTag25Ind());
		// Arrays.asList gives a fixed-size list view over the array returned by getLocalRef, so
		// nothing is copied at this step.
		jUtils.setValue(jv ,LOCALREF_INDEX , Arrays.asList(otherCarrierDetails.getLocalRef()));
		jUtils.setValue(jv ,NAMEALIAS_INDEX , otherCarrierDetails.getNameAlias());
		jUtils.setValue(jv ,ADDRESSCOUNTRY_INDEX , otherCarrierDetails.getAddressCountry());
		jUtils.setValue(jv ,ADDRESSITEM1_INDEX , otherCarrierDetails.getAddressItem1());
		jUtils.setValue(jv ,ADDRESSITEM2_INDEX , otherCarrierDetails.getAddressItem2());
		jUtils.setValue(jv ,ADDRESS_INDEX , otherCarrierDetails.getAddress());
		jUtils.setValue(jv ,ADDRESSTYPE_INDEX , otherCarrierDetails.getAddressType());
		jUtils.setValue(jv ,ADDRESSPURPOSE_INDEX , otherCarrierDetails.getAddressPurpose());
		jUtils.setValue(jv ,POBOXNUMBER_INDEX , otherCarrierDetails.getPoBoxNumber());
		jUtils.setValue(jv ,COUNTRYSUBDIVISION_INDEX , otherCarrierDetails.getCountrySubDivision());
		jUtils.setValue(jv ,TITLE_INDEX , otherCarrierDetails.getTitle());
		jUtils.setValue(jv ,SALUTATION_INDEX , otherCarrierDetails.getSalutation());
		jUtils.setValue(jv ,IDOPREFIXPHONE_INDEX , otherCarrierDetails.getIdoPrefixPhone());
		jUtils.setValue(jv ,ADDRESSVALIDATEDBY_INDEX , otherCarrierDetails.getAddressValidatedBy());
		jUtils.setValue(jv ,HOLDOUTPUT_INDEX , otherCarrierDetails.getHoldOutput());
		jUtils.setValue(jv ,HOLDMAILSTART_INDEX , otherCarrierDetails.getHoldMailStart());
		jUtils.setValue(jv ,HOLDMAILEND_INDEX , otherCarrierDetails.getHoldMailEnd());
		jUtils.setValue(jv ,HOLDMAILOPT_INDEX , otherCarrierDetails.getHoldMailOpt());
		jUtils.setValue(jv ,SMSIDDPREFIX_INDEX , otherCarrierDetails.getSmsIddPrefix());
		return jv;
	}

	/**
	 * Writes each list element as one nested object, and the loop leaves the jVar from
	 * jVarFactory.get() unwritten when the list is empty. Each element first goes through its own
	 * fresh converter, and that converter is what setValue receives.
	 */
	public jVar toJVar(List<OtherCarrierDetails> otherCarrierDetailsList) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < otherCarrierDetailsList.size(); i++) {
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(otherCarrierDetailsList.get(i), otherCarrierDetailsConverter);
			// The + 1 maps Java's 0-based index onto the 1-based positions used throughout this
			// class. A list of 3 therefore fills positions 1, 2 and 3.
			jUtils.setValue(jv, i + 1, otherCarrierDetailsConverter);
		}
		return jv;
	}

	/**
	 * Array twin of the list writer above, with the same 1-based placement: element 0 goes to
	 * position 1 and element n to position n + 1.
	 */
	public jVar toJVar(OtherCarrierDetails[] otherCarrierDetailsArray) throws InvalidNestLevelException {
		JVarUtils jUtils = new JVarUtils();
		jVar jv = jVarFactory.get();
		for (int i = 0; i < otherCarrierDetailsArray.length; i++) {
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(otherCarrierDetailsArray[i], otherCarrierDetailsConverter);
			jUtils.setValue(jv, i + 1, otherCarrierDetailsConverter);
		}
		return jv;
	}

	@Override
	public JVarObject get(jVar jv) throws InvalidNestLevelException {
		// Returns a new converter on both branches and never this one. A null jv gives an empty
		// converter, while any other jv gives one filled by the jVar constructor. This instance is
		// not changed either way.
		if (jv == null) {
			return new OtherCarrierDetailsConverter();
		} else {
			return new OtherCarrierDetailsConverter(jv);
		}
	}
	@Override
	public void fromJVarClient(jVarClient jv) throws InvalidNestLevelException {
		// Same 45 reads as fromJVar(jVar), but through JVarClientUtils.getInstance(), which is
		// called again for every read instead of being held in a local variable. Each value goes
		// through its setter into this converter.
		setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		setDeliveryAddress(JVarClientUtils.getInstance().getString(jv, DELIVERYADDRESS_INDEX));
		setAnswerBack(JVarClientUtils.getInstance().getString(jv, ANSWERBACK_INDEX));
		setInstitutionCode(JVarClientUtils.getInstance().getString(jv, INSTITUTIONCODE_INDEX));
		setCountryCode(JVarClientUtils.getInstance().getString(jv, COUNTRYCODE_INDEX));
		setAuthentication(JVarClientUtils.getInstance().getString(jv, AUTHENTICATION_INDEX));
		setName1(JVarClientUtils.getInstance().getString(jv, NAME1_INDEX));
		setName2(JVarClientUtils.getInstance().getString(jv, NAME2_INDEX));
		setStreetAddress(JVarClientUtils.getInstance().getString(jv, STREETADDRESS_INDEX));
		setTownCountry(JVarClientUtils.getInstance().getString(jv, TOWNCOUNTRY_INDEX));
		setPostCode(JVarClientUtils.getInstance().getString(jv, POSTCODE_INDEX));
		setCountry(JVarClientUtils.getInstance().getString(jv, COUNTRY_INDEX));
		setInstructions(JVarClientUtils.getInstance().getString(jv, INSTRUCTIONS_INDEX));
		setInterfaceId(JVarClientUtils.getInstance().getString(jv, INTERFACEID_INDEX));
		setPhone(JVarClientUtils.getInstance().getString(jv, PHONE_INDEX));
		setSms(JVarClientUtils.getInstance().getString(jv, SMS_INDEX));
		setEmail(JVarClientUtils.getInstance().getString(jv, EMAIL_INDEX));
		setCustomerNo(JVarClientUtils.getInstance().getString(jv, CUSTOMERNO_INDEX));
		setBlackoutStart(JVarClientUtils.getInstance().getString(jv, BLACKOUTSTART_INDEX));
		setBlackoutEnd(JVarClientUtils.getInstance().getString(jv, BLACKOUTEND_INDEX));
		setReplyToAdr(JVarClientUtils.getInstance().getString(jv, REPLYTOADR_INDEX));
		setAddrLocation(JVarClientUtils.getInstance().getString(jv, ADDRLOCATION_INDEX));
		setBuildingNumber(JVarClientUtils.getInstance().getString(jv, BUILDINGNUMBER_INDEX));
		setBuildingName(JVarClientUtils.getInstance().getString(jv, BUILDINGNAME_INDEX));
		setFlatNumber(JVarClientUtils.getInstance().getString(jv, FLATNUMBER_INDEX));
		setTag25Ind(JVarClientUtils.getInstance().getString(jv, TAG25IND_INDEX));
		// As in fromJVar(jVar), localRef itself goes to getStringList without a prior clear.
		// setLocalRef then rewrites it from a copy of its own contents.
		JVarClientUtils.getInstance().getStringList(jv, LOCALREF_INDEX, localRef);
		setLocalRef(localRef.toArray(new String[0]));
		setNameAlias(JVarClientUtils.getInstance().getString(jv, NAMEALIAS_INDEX));
		setAddressCountry(JVarClientUtils.getInstance().getString(jv, ADDRESSCOUNTRY_INDEX));
		setAddressItem1(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM1_INDEX));
		setAddressItem2(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM2_INDEX));
		setAddress(JVarClientUtils.getInstance().getString(jv, ADDRESS_INDEX));
		setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
		setAddressPurpose(JVarClientUtils.getInstance().getString(jv, ADDRESSPURPOSE_INDEX));
		setPoBoxNumber(JVarClientUtils.getInstance().getString(jv, POBOXNUMBER_INDEX));
		setCountrySubDivision(JVarClientUtils.getInstance().getString(jv, COUNTRYSUBDIVISION_INDEX));
		setTitle(JVarClientUtils.getInstance().getString(jv, TITLE_INDEX));
		setSalutation(JVarClientUtils.getInstance().getString(jv, SALUTATION_INDEX));
		setIdoPrefixPhone(JVarClientUtils.getInstance().getString(jv, IDOPREFIXPHONE_INDEX));
		setAddressValidatedBy(JVarClientUtils.getInstance().getString(jv, ADDRESSVALIDATEDBY_INDEX));
		setHoldOutput(JVarClientUtils.getInstance().getString(jv, HOLDOUTPUT_INDEX));
		setHoldMailStart(JVarClientUtils.getInstance().getString(jv, HOLDMAILSTART_INDEX));
		setHoldMailEnd(JVarClientUtils.getInstance().getString(jv, HOLDMAILEND_INDEX));
		setHoldMailOpt(JVarClientUtils.getInstance().getString(jv, HOLDMAILOPT_INDEX));
		setSmsIddPrefix(JVarClientUtils.getInstance().getString(jv, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Fills a data object from jv through JVarClientUtils and leaves this converter's scalar
	 * fields unchanged. A null data object throws at the first setter.
	 */
	public void fromJVarClient(OtherCarrierDetails otherCarrierDetails, jVarClient jv) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JVarClientUtils.getInstance().getString(jv, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JVarClientUtils.getInstance().getString(jv, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JVarClientUtils.getInstance().getString(jv, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JVarClientUtils.getInstance().getString(jv, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JVarClientUtils.getInstance().getString(jv, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JVarClientUtils.getInstance().getString(jv, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JVarClientUtils.getInstance().getString(jv, NAME1_INDEX));
		otherCarrierDetails.setName2(JVarClientUtils.getInstance().getString(jv, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JVarClientUtils.getInstance().getString(jv, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JVarClientUtils.getInstance().getString(jv, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JVarClientUtils.getInstance().getString(jv, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JVarClientUtils.getInstance().getString(jv, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JVarClientUtils.getInstance().getString(jv, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JVarClientUtils.getInstance().getString(jv, PHONE_INDEX));
		otherCarrierDetails.setSms(JVarClientUtils.getInstance().getString(jv, SMS_INDEX));
		otherCarrierDetails.setEmail(JVarClientUtils.getInstance().getString(jv, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JVarClientUtils.getInstance().getString(jv, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JVarClientUtils.getInstance().getString(jv, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JVarClientUtils.getInstance().getString(jv, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JVarClientUtils.getInstance().getString(jv, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JVarClientUtils.getInstance().getString(jv, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JVarClientUtils.getInstance().getString(jv, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JVarClientUtils.getInstance().getString(jv, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JVarClientUtils.getInstance().getString(jv, TAG25IND_INDEX));
		// Emptied before use because the list belongs to this converter and may still hold values
		// from an earlier call. After the read, it holds the list just taken from jv.
		localRef.clear();
		JVarClientUtils.getInstance().getStringList(jv, LOCALREF_INDEX, localRef);
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(JVarClientUtils.getInstance().getString(jv, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(JVarClientUtils.getInstance().getString(jv, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(JVarClientUtils.getInstance().getString(jv, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(JVarClientUtils.getInstance().getString(jv, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(JVarClientUtils.getInstance().getString(jv, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(JVarClientUtils.getInstance().getString(jv, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(JVarClientUtils.getInstance().getString(jv, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(JVarClientUtils.getInstance().getString(jv, TITLE_INDEX));
		otherCarrierDetails.setSalutation(JVarClientUtils.getInstance().getString(jv, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(JVarClientUtils.getInstance().getString(jv, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(JVarClientUtils.getInstance().getString(jv, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(JVarClientUtils.getInstance().getString(jv, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(JVarClientUtils.getInstance().getString(jv, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(JVarClientUtils.getInstance().getString(jv, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(JVarClientUtils.getInstance().getString(jv, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(JVarClientUtils.getInstance().getString(jv, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Reads every position beneath fieldNum of jv. For example, fieldNum 4 puts email at (4, 17),
	 * customerNo at (4, 18) and the list at (4, 27).
	 */
	public void fromJVarClient(OtherCarrierDetails otherCarrierDetails, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JVarClientUtils.getInstance().getString(jv, fieldNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JVarClientUtils.getInstance().getString(jv, fieldNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME1_INDEX));
		otherCarrierDetails.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JVarClientUtils.getInstance().getString(jv, fieldNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JVarClientUtils.getInstance().getString(jv, fieldNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JVarClientUtils.getInstance().getString(jv, fieldNum, PHONE_INDEX));
		otherCarrierDetails.setSms(JVarClientUtils.getInstance().getString(jv, fieldNum, SMS_INDEX));
		otherCarrierDetails.setEmail(JVarClientUtils.getInstance().getString(jv, fieldNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JVarClientUtils.getInstance().getString(jv, fieldNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JVarClientUtils.getInstance().getString(jv, fieldNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JVarClientUtils.getInstance().getString(jv, fieldNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JVarClientUtils.getInstance().getString(jv, fieldNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JVarClientUtils.getInstance().getString(jv, fieldNum, TAG25IND_INDEX));
		localRef.clear();
		// The list beneath (fieldNum, 27) lands in this converter's cleared localRef, and a copied
		// array of it goes to the data object.
		JVarClientUtils.getInstance().getStringList(jv, fieldNum, LOCALREF_INDEX, localRef);
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(JVarClientUtils.getInstance().getString(jv, fieldNum, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(JVarClientUtils.getInstance().getString(jv, fieldNum, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(JVarClientUtils.getInstance().getString(jv, fieldNum, TITLE_INDEX));
		otherCarrierDetails.setSalutation(JVarClientUtils.getInstance().getString(jv, fieldNum, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(JVarClientUtils.getInstance().getString(jv, fieldNum, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(JVarClientUtils.getInstance().getString(jv, fieldNum, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(JVarClientUtils.getInstance().getString(jv, fieldNum, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(JVarClientUtils.getInstance().getString(jv, fieldNum, SMSIDDPREFIX_INDEX));
	}

	/**
	 * As in fromJVar with an mvNum, only the 26 positions before the list are read, each at
	 * (fieldNum, mvNum, position).
	 */
	public void fromJVarClient(OtherCarrierDetails otherCarrierDetails, jVarClient jv, int fieldNum, int mvNum) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME1_INDEX));
		otherCarrierDetails.setName2(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, PHONE_INDEX));
		otherCarrierDetails.setSms(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, SMS_INDEX));
		otherCarrierDetails.setEmail(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JVarClientUtils.getInstance().getString(jv, fieldNum, mvNum, TAG25IND_INDEX));
		// Throws every time once the 26 values are set. The data object keeps those values, and
		// positions 27 to 45 are never read.
		illegalNestLevel("localRef of type List<String> can not be converted from single sub-value");
	}

	/**
	 * Reads the whole jv into a temporary converter list through JVarClientUtils. It then appends
	 * the resulting data objects to the caller's list, which is not cleared first.
	 */
	public void fromJVarClient(List<OtherCarrierDetails> otherCarrierDetailsList, jVarClient jv) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv, otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	/**
	 * Same as the list reader above, but the elements come from beneath fieldNum.
	 */
	public void fromJVarClient(List<OtherCarrierDetails> otherCarrierDetailsList, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		JVarClientUtils.getInstance().getJVarObjectList(jv,fieldNum , otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	public void fromJVarClient(OtherCarrierDetails[] otherCarrierDetailsArray, jVarClient jv) throws InvalidNestLevelException {
		// One converter slot per attribute counted in jv. The caller's array needs at least that
		// many slots, or the copy stops partway with ArrayIndexOutOfBoundsException after filling
		// the earlier slots.
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[JVarClientUtils.getInstance().getNumberOfAttributes(jv)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv, otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	public void fromJVarClient(OtherCarrierDetails[] otherCarrierDetailsArray, jVarClient jv, int fieldNum) throws InvalidNestLevelException {
		// Sized by the number of values under fieldNum. For example, 2 values there need a caller
		// array of length 2 or more.
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[JVarClientUtils.getInstance().getNumberOfValues(jv, fieldNum)];
		JVarClientUtils.getInstance().getJVarObjectArray(jv,fieldNum , otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	@Override
	public jVarClient toJVarClient() throws InvalidNestLevelException {
		// Mirror of toJVar() for jVarClient. A new jVarClient from jVarClientFactory.get()
		// receives this converter's 45 fields at positions 1 to 45, ascending.
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv ,SHORTNAME_INDEX , shortName);
		JVarClientUtils.getInstance().setValue(jv ,DELIVERYADDRESS_INDEX , deliveryAddress);
		JVarClientUtils.getInstance().setValue(jv ,ANSWERBACK_INDEX , answerBack);
		JVarClientUtils.getInstance().setValue(jv ,INSTITUTIONCODE_INDEX , institutionCode);
		JVarClientUtils.getInstance().setValue(jv ,COUNTRYCODE_INDEX , countryCode);
		JVarClientUtils.getInstance().setValue(jv ,AUTHENTICATION_INDEX , authentication);
		JVarClientUtils.getInstance().setValue(jv ,NAME1_INDEX , name1);
		JVarClientUtils.getInstance().setValue(jv ,NAME2_INDEX , name2);
		JVarClientUtils.getInstance().setValue(jv ,STREETADDRESS_INDEX , streetAddress);
		JVarClientUtils.getInstance().setValue(jv ,TOWNCOUNTRY_INDEX , townCountry);
		JVarClientUtils.getInstance().setValue(jv ,POSTCODE_INDEX , postCode);
		JVarClientUtils.getInstance().setValue(jv ,COUNTRY_INDEX , country);
		JVarClientUtils.getInstance().setValue(jv ,INSTRUCTIONS_INDEX , instructions);
		JVarClientUtils.getInstance().setValue(jv ,INTERFACEID_INDEX , interfaceId);
		JVarClientUtils.getInstance().setValue(jv ,PHONE_INDEX , phone);
		JVarClientUtils.getInstance().setValue(jv ,SMS_INDEX , sms);
		JVarClientUtils.getInstance().setValue(jv ,EMAIL_INDEX , email);
		JVarClientUtils.getInstance().setValue(jv ,CUSTOMERNO_INDEX , customerNo);
		JVarClientUtils.getInstance().setValue(jv ,BLACKOUTSTART_INDEX , blackoutStart);
		JVarClientUtils.getInstance().setValue(jv ,BLACKOUTEND_INDEX , blackoutEnd);
		JVarClientUtils.getInstance().setValue(jv ,REPLYTOADR_INDEX , replyToAdr);
		JVarClientUtils.getInstance().setValue(jv ,ADDRLOCATION_INDEX , addrLocation);
		JVarClientUtils.getInstance().setValue(jv ,BUILDINGNUMBER_INDEX , buildingNumber);
		JVarClientUtils.getInstance().setValue(jv ,BUILDINGNAME_INDEX , buildingName);
		JVarClientUtils.getInstance().setValue(jv ,FLATNUMBER_INDEX , flatNumber);
		JVarClientUtils.getInstance().setValue(jv ,TAG25IND_INDEX , tag25Ind);
		// The list goes in as the converter's own localRef object, exactly as in toJVar().
		JVarClientUtils.getInstance().setValue(jv ,LOCALREF_INDEX , localRef);
		JVarClientUtils.getInstance().setValue(jv ,NAMEALIAS_INDEX , nameAlias);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSCOUNTRY_INDEX , addressCountry);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSITEM1_INDEX , addressItem1);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSITEM2_INDEX , addressItem2);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESS_INDEX , address);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSTYPE_INDEX , addressType);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSPURPOSE_INDEX , addressPurpose);
		JVarClientUtils.getInstance().setValue(jv ,POBOXNUMBER_INDEX , poBoxNumber);
		JVarClientUtils.getInstance().setValue(jv ,COUNTRYSUBDIVISION_INDEX , countrySubDivision);
		JVarClientUtils.getInstance().setValue(jv ,TITLE_INDEX , title);
		JVarClientUtils.getInstance().setValue(jv ,SALUTATION_INDEX , salutation);
		JVarClientUtils.getInstance().setValue(jv ,IDOPREFIXPHONE_INDEX , idoPrefixPhone);
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSVALIDATEDBY_INDEX , addressValidatedBy);
		JVarClientUtils.getInstance().setValue(jv ,HOLDOUTPUT_INDEX , holdOutput);
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILSTART_INDEX , holdMailStart);
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILEND_INDEX , holdMailEnd);
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILOPT_INDEX , holdMailOpt);
		JVarClientUtils.getInstance().setValue(jv ,SMSIDDPREFIX_INDEX , smsIddPrefix);
		return jv;
	}

	/**
	 * Writes a data object's 45 values into a new jVarClient without a converter, leaving this
	 * instance untouched. A null argument throws at the first getter.
	 */
	public jVarClient toJVarClient(OtherCarrierDetails otherCarrierDetails) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(jv ,SHORTNAME_INDEX , otherCarrierDetails.getShortName());
		JVarClientUtils.getInstance().setValue(jv ,DELIVERYADDRESS_INDEX , otherCarrierDetails.getDeliveryAddress());
		JVarClientUtils.getInstance().setValue(jv ,ANSWERBACK_INDEX , otherCarrierDetails.getAnswerBack());
		JVarClientUtils.getInstance().setValue(jv ,INSTITUTIONCODE_INDEX , otherCarrierDetails.getInstitutionCode());
		JVarClientUtils.getInstance().setValue(jv ,COUNTRYCODE_INDEX , otherCarrierDetails.getCountryCode());
		JVarClientUtils.getInstance().setValue(jv ,AUTHENTICATION_INDEX , otherCarrierDetails.getAuthentication());
		JVarClientUtils.getInstance().setValue(jv ,NAME1_INDEX , otherCarrierDetails.getName1());
		JVarClientUtils.getInstance().setValue(jv ,NAME2_INDEX , otherCarrierDetails.getName2());
		JVarClientUtils.getInstance().setValue(jv ,STREETADDRESS_INDEX , otherCarrierDetails.getStreetAddress());
		JVarClientUtils.getInstance().setValue(jv ,TOWNCOUNTRY_INDEX , otherCarrierDetails.getTownCountry());
		JVarClientUtils.getInstance().setValue(jv ,POSTCODE_INDEX , otherCarrierDetails.getPostCode());
		JVarClientUtils.getInstance().setValue(jv ,COUNTRY_INDEX , otherCarrierDetails.getCountry());
		JVarClientUtils.getInstance().setValue(jv ,INSTRUCTIONS_INDEX , otherCarrierDetails.getInstructions());
		JVarClientUtils.getInstance().setValue(jv ,INTERFACEID_INDEX , otherCarrierDetails.getInterfaceId());
		JVarClientUtils.getInstance().setValue(jv ,PHONE_INDEX , otherCarrierDetails.getPhone());
		JVarClientUtils.getInstance().setValue(jv ,SMS_INDEX , otherCarrierDetails.getSms());
		JVarClientUtils.getInstance().setValue(jv ,EMAIL_INDEX , otherCarrierDetails.getEmail());
		JVarClientUtils.getInstance().setValue(jv ,CUSTOMERNO_INDEX , otherCarrierDetails.getCustomerNo());
		JVarClientUtils.getInstance().setValue(jv ,BLACKOUTSTART_INDEX , otherCarrierDetails.getBlackoutStart());
		JVarClientUtils.getInstance().setValue(jv ,BLACKOUTEND_INDEX , otherCarrierDetails.getBlackoutEnd());
		JVarClientUtils.getInstance().setValue(jv ,REPLYTOADR_INDEX , otherCarrierDetails.getReplyToAdr());
		JVarClientUtils.getInstance().setValue(jv ,ADDRLOCATION_INDEX , otherCarrierDetails.getAddrLocation());
		JVarClientUtils.getInstance().setValue(jv ,BUILDINGNUMBER_INDEX , otherCarrierDetails.getBuildingNumber());
		JVarClientUtils.getInstance().setValue(jv ,BUILDINGNAME_INDEX , otherCarrierDetails.getBuildingName());
		JVarClientUtils.getInstance().setValue(jv ,FLATNUMBER_INDEX , otherCarrierDetails.getFlatNumber());
		JVarClientUtils.getInstance().setValue(jv ,TAG25IND_INDEX , otherCarrierDetails.getTag25Ind());
		// The array from getLocalRef is wrapped in a fixed-size list view, not copied, before
		// being written at position 27.
		JVarClientUtils.getInstance().setValue(jv ,LOCALREF_INDEX , Arrays.asList(otherCarrierDetails.getLocalRef()));
		JVarClientUtils.getInstance().setValue(jv ,NAMEALIAS_INDEX , otherCarrierDetails.getNameAlias());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSCOUNTRY_INDEX , otherCarrierDetails.getAddressCountry());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSITEM1_INDEX , otherCarrierDetails.getAddressItem1());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSITEM2_INDEX , otherCarrierDetails.getAddressItem2());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESS_INDEX , otherCarrierDetails.getAddress());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSTYPE_INDEX , otherCarrierDetails.getAddressType());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSPURPOSE_INDEX , otherCarrierDetails.getAddressPurpose());
		JVarClientUtils.getInstance().setValue(jv ,POBOXNUMBER_INDEX , otherCarrierDetails.getPoBoxNumber());
		JVarClientUtils.getInstance().setValue(jv ,COUNTRYSUBDIVISION_INDEX , otherCarrierDetails.getCountrySubDivision());
		JVarClientUtils.getInstance().setValue(jv ,TITLE_INDEX , otherCarrierDetails.getTitle());
		JVarClientUtils.getInstance().setValue(jv ,SALUTATION_INDEX , otherCarrierDetails.getSalutation());
		JVarClientUtils.getInstance().setValue(jv ,IDOPREFIXPHONE_INDEX , otherCarrierDetails.getIdoPrefixPhone());
		JVarClientUtils.getInstance().setValue(jv ,ADDRESSVALIDATEDBY_INDEX , otherCarrierDetails.getAddressValidatedBy());
		JVarClientUtils.getInstance().setValue(jv ,HOLDOUTPUT_INDEX , otherCarrierDetails.getHoldOutput());
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILSTART_INDEX , otherCarrierDetails.getHoldMailStart());
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILEND_INDEX , otherCarrierDetails.getHoldMailEnd());
		JVarClientUtils.getInstance().setValue(jv ,HOLDMAILOPT_INDEX , otherCarrierDetails.getHoldMailOpt());
		JVarClientUtils.getInstance().setValue(jv ,SMSIDDPREFIX_INDEX , otherCarrierDetails.getSmsIddPrefix());
		return jv;
	}

	/**
	 * Each element becomes a fresh converter and is written at position i + 1. For example, list
	 * index 0 goes to position 1 and index 4 to position 5. An empty list writes nothing.
	 */
	public jVarClient toJVarClient(List<OtherCarrierDetails> otherCarrierDetailsList) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < otherCarrierDetailsList.size(); i++) {
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(otherCarrierDetailsList.get(i), otherCarrierDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, otherCarrierDetailsConverter);
		}
		return jv;
	}

	/**
	 * Array twin of the list writer above, with the same placement and the same
	 * one-converter-per-element step.
	 */
	public jVarClient toJVarClient(OtherCarrierDetails[] otherCarrierDetailsArray) throws InvalidNestLevelException {
		jVarClient jv = jVarClientFactory.get();
		for (int i = 0; i < otherCarrierDetailsArray.length; i++) {
			OtherCarrierDetailsConverter otherCarrierDetailsConverter = new OtherCarrierDetailsConverter();
			dataToConverter(otherCarrierDetailsArray[i], otherCarrierDetailsConverter);
			JVarClientUtils.getInstance().setValue(jv, i + 1, otherCarrierDetailsConverter);
		}
		return jv;
	}

	@Override
	public JVarClientObject get(jVarClient jv) throws InvalidNestLevelException {
		// Returns a new converter on both branches. A null jv gives the empty one from the
		// no-argument constructor, and any other jv gives one filled by fromJVarClient.
		if (jv == null) {
			return new OtherCarrierDetailsConverter();
		} else {
			return new OtherCarrierDetailsConverter(jv);
		}
	}

	@Override
	public void fromJDyn(JDynArray dynArray) throws InvalidNestLevelException {
		// Fills this converter's 45 fields from a JDynArray through JDynUtils.getInstance(). It
		// uses the same order and positions as the jVar and jVarClient readers, so a record
		// written by toJDyn() reads back field for field.
		setShortName(JDynUtils.getInstance().getString(dynArray, SHORTNAME_INDEX));
		setDeliveryAddress(JDynUtils.getInstance().getString(dynArray, DELIVERYADDRESS_INDEX));
		setAnswerBack(JDynUtils.getInstance().getString(dynArray, ANSWERBACK_INDEX));
		setInstitutionCode(JDynUtils.getInstance().getString(dynArray, INSTITUTIONCODE_INDEX));
		setCountryCode(JDynUtils.getInstance().getString(dynArray, COUNTRYCODE_INDEX));
		setAuthentication(JDynUtils.getInstance().getString(dynArray, AUTHENTICATION_INDEX));
		setName1(JDynUtils.getInstance().getString(dynArray, NAME1_INDEX));
		setName2(JDynUtils.getInstance().getString(dynArray, NAME2_INDEX));
		setStreetAddress(JDynUtils.getInstance().getString(dynArray, STREETADDRESS_INDEX));
		setTownCountry(JDynUtils.getInstance().getString(dynArray, TOWNCOUNTRY_INDEX));
		setPostCode(JDynUtils.getInstance().getString(dynArray, POSTCODE_INDEX));
		setCountry(JDynUtils.getInstance().getString(dynArray, COUNTRY_INDEX));
		setInstructions(JDynUtils.getInstance().getString(dynArray, INSTRUCTIONS_INDEX));
		setInterfaceId(JDynUtils.getInstance().getString(dynArray, INTERFACEID_INDEX));
		setPhone(JDynUtils.getInstance().getString(dynArray, PHONE_INDEX));
		setSms(JDynUtils.getInstance().getString(dynArray, SMS_INDEX));
		setEmail(JDynUtils.getInstance().getString(dynArray, EMAIL_INDEX));
		setCustomerNo(JDynUtils.getInstance().getString(dynArray, CUSTOMERNO_INDEX));
		setBlackoutStart(JDynUtils.getInstance().getString(dynArray, BLACKOUTSTART_INDEX));
		setBlackoutEnd(JDynUtils.getInstance().getString(dynArray, BLACKOUTEND_INDEX));
		setReplyToAdr(JDynUtils.getInstance().getString(dynArray, REPLYTOADR_INDEX));
		setAddrLocation(JDynUtils.getInstance().getString(dynArray, ADDRLOCATION_INDEX));
		setBuildingNumber(JDynUtils.getInstance().getString(dynArray, BUILDINGNUMBER_INDEX));
		setBuildingName(JDynUtils.getInstance().getString(dynArray, BUILDINGNAME_INDEX));
		setFlatNumber(JDynUtils.getInstance().getString(dynArray, FLATNUMBER_INDEX));
		setTag25Ind(JDynUtils.getInstance().getString(dynArray, TAG25IND_INDEX));
		// localRef is handed to getStringList without a clear, as in the other readers that fill
		// this instance. Through the JDynArray constructor it starts as the empty list from
		// init().
		JDynUtils.getInstance().getStringList(dynArray, LOCALREF_INDEX, localRef);
		setLocalRef(localRef.toArray(new String[0]));
		setNameAlias(JDynUtils.getInstance().getString(dynArray, NAMEALIAS_INDEX));
		setAddressCountry(JDynUtils.getInstance().getString(dynArray, ADDRESSCOUNTRY_INDEX));
		setAddressItem1(JDynUtils.getInstance().getString(dynArray, ADDRESSITEM1_INDEX));
		setAddressItem2(JDynUtils.getInstance().getString(dynArray, ADDRESSITEM2_INDEX));
		setAddress(JDynUtils.getInstance().getString(dynArray, ADDRESS_INDEX));
		setAddressType(JDynUtils.getInstance().getString(dynArray, ADDRESSTYPE_INDEX));
		setAddressPurpose(JDynUtils.getInstance().getString(dynArray, ADDRESSPURPOSE_INDEX));
		setPoBoxNumber(JDynUtils.getInstance().getString(dynArray, POBOXNUMBER_INDEX));
		setCountrySubDivision(JDynUtils.getInstance().getString(dynArray, COUNTRYSUBDIVISION_INDEX));
		setTitle(JDynUtils.getInstance().getString(dynArray, TITLE_INDEX));
		setSalutation(JDynUtils.getInstance().getString(dynArray, SALUTATION_INDEX));
		setIdoPrefixPhone(JDynUtils.getInstance().getString(dynArray, IDOPREFIXPHONE_INDEX));
		setAddressValidatedBy(JDynUtils.getInstance().getString(dynArray, ADDRESSVALIDATEDBY_INDEX));
		setHoldOutput(JDynUtils.getInstance().getString(dynArray, HOLDOUTPUT_INDEX));
		setHoldMailStart(JDynUtils.getInstance().getString(dynArray, HOLDMAILSTART_INDEX));
		setHoldMailEnd(JDynUtils.getInstance().getString(dynArray, HOLDMAILEND_INDEX));
		setHoldMailOpt(JDynUtils.getInstance().getString(dynArray, HOLDMAILOPT_INDEX));
		setSmsIddPrefix(JDynUtils.getInstance().getString(dynArray, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Fills a data object from dynArray and leaves this converter's scalar fields as they were.
	 */
	public void fromJDyn(OtherCarrierDetails otherCarrierDetails, JDynArray dynArray) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JDynUtils.getInstance().getString(dynArray, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JDynUtils.getInstance().getString(dynArray, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JDynUtils.getInstance().getString(dynArray, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JDynUtils.getInstance().getString(dynArray, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JDynUtils.getInstance().getString(dynArray, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JDynUtils.getInstance().getString(dynArray, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JDynUtils.getInstance().getString(dynArray, NAME1_INDEX));
		otherCarrierDetails.setName2(JDynUtils.getInstance().getString(dynArray, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JDynUtils.getInstance().getString(dynArray, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JDynUtils.getInstance().getString(dynArray, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JDynUtils.getInstance().getString(dynArray, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JDynUtils.getInstance().getString(dynArray, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JDynUtils.getInstance().getString(dynArray, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JDynUtils.getInstance().getString(dynArray, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JDynUtils.getInstance().getString(dynArray, PHONE_INDEX));
		otherCarrierDetails.setSms(JDynUtils.getInstance().getString(dynArray, SMS_INDEX));
		otherCarrierDetails.setEmail(JDynUtils.getInstance().getString(dynArray, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JDynUtils.getInstance().getString(dynArray, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JDynUtils.getInstance().getString(dynArray, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JDynUtils.getInstance().getString(dynArray, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JDynUtils.getInstance().getString(dynArray, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JDynUtils.getInstance().getString(dynArray, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JDynUtils.getInstance().getString(dynArray, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JDynUtils.getInstance().getString(dynArray, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JDynUtils.getInstance().getString(dynArray, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JDynUtils.getInstance().getString(dynArray, TAG25IND_INDEX));
		// Clears the shared scratch list first. Afterwards, this converter's localRef mirrors the
		// list just read from position 27.
		localRef.clear();
		JDynUtils.getInstance().getStringList(dynArray, LOCALREF_INDEX, localRef);
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(JDynUtils.getInstance().getString(dynArray, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(JDynUtils.getInstance().getString(dynArray, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(JDynUtils.getInstance().getString(dynArray, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(JDynUtils.getInstance().getString(dynArray, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(JDynUtils.getInstance().getString(dynArray, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(JDynUtils.getInstance().getString(dynArray, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(JDynUtils.getInstance().getString(dynArray, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(JDynUtils.getInstance().getString(dynArray, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(JDynUtils.getInstance().getString(dynArray, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(JDynUtils.getInstance().getString(dynArray, TITLE_INDEX));
		otherCarrierDetails.setSalutation(JDynUtils.getInstance().getString(dynArray, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(JDynUtils.getInstance().getString(dynArray, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(JDynUtils.getInstance().getString(dynArray, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(JDynUtils.getInstance().getString(dynArray, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(JDynUtils.getInstance().getString(dynArray, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(JDynUtils.getInstance().getString(dynArray, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(JDynUtils.getInstance().getString(dynArray, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(JDynUtils.getInstance().getString(dynArray, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Same reads one level beneath fieldNum. For example, with fieldNum 2, countryCode comes from
	 * (2, 5) and smsIddPrefix from (2, 45).
	 */
	public void fromJDyn(OtherCarrierDetails otherCarrierDetails, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JDynUtils.getInstance().getString(dynArray, fieldNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JDynUtils.getInstance().getString(dynArray, fieldNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JDynUtils.getInstance().getString(dynArray, fieldNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JDynUtils.getInstance().getString(dynArray, fieldNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JDynUtils.getInstance().getString(dynArray, fieldNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JDynUtils.getInstance().getString(dynArray, fieldNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JDynUtils.getInstance().getString(dynArray, fieldNum, NAME1_INDEX));
		otherCarrierDetails.setName2(JDynUtils.getInstance().getString(dynArray, fieldNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JDynUtils.getInstance().getString(dynArray, fieldNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JDynUtils.getInstance().getString(dynArray, fieldNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JDynUtils.getInstance().getString(dynArray, fieldNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JDynUtils.getInstance().getString(dynArray, fieldNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JDynUtils.getInstance().getString(dynArray, fieldNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JDynUtils.getInstance().getString(dynArray, fieldNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JDynUtils.getInstance().getString(dynArray, fieldNum, PHONE_INDEX));
		otherCarrierDetails.setSms(JDynUtils.getInstance().getString(dynArray, fieldNum, SMS_INDEX));
		otherCarrierDetails.setEmail(JDynUtils.getInstance().getString(dynArray, fieldNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JDynUtils.getInstance().getString(dynArray, fieldNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JDynUtils.getInstance().getString(dynArray, fieldNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JDynUtils.getInstance().getString(dynArray, fieldNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JDynUtils.getInstance().getString(dynArray, fieldNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JDynUtils.getInstance().getString(dynArray, fieldNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JDynUtils.getInstance().getString(dynArray, fieldNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JDynUtils.getInstance().getString(dynArray, fieldNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JDynUtils.getInstance().getString(dynArray, fieldNum, TAG25IND_INDEX));
		localRef.clear();
		// The list at (fieldNum, 27) is collected into the cleared localRef and passed on as a
		// copied array.
		JDynUtils.getInstance().getStringList(dynArray, fieldNum, LOCALREF_INDEX, localRef);
		otherCarrierDetails.setLocalRef(localRef.toArray(new String[0]));
		otherCarrierDetails.setNameAlias(JDynUtils.getInstance().getString(dynArray, fieldNum, NAMEALIAS_INDEX));
		otherCarrierDetails.setAddressCountry(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSCOUNTRY_INDEX));
		otherCarrierDetails.setAddressItem1(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSITEM1_INDEX));
		otherCarrierDetails.setAddressItem2(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSITEM2_INDEX));
		otherCarrierDetails.setAddress(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESS_INDEX));
		otherCarrierDetails.setAddressType(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSTYPE_INDEX));
		otherCarrierDetails.setAddressPurpose(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSPURPOSE_INDEX));
		otherCarrierDetails.setPoBoxNumber(JDynUtils.getInstance().getString(dynArray, fieldNum, POBOXNUMBER_INDEX));
		otherCarrierDetails.setCountrySubDivision(JDynUtils.getInstance().getString(dynArray, fieldNum, COUNTRYSUBDIVISION_INDEX));
		otherCarrierDetails.setTitle(JDynUtils.getInstance().getString(dynArray, fieldNum, TITLE_INDEX));
		otherCarrierDetails.setSalutation(JDynUtils.getInstance().getString(dynArray, fieldNum, SALUTATION_INDEX));
		otherCarrierDetails.setIdoPrefixPhone(JDynUtils.getInstance().getString(dynArray, fieldNum, IDOPREFIXPHONE_INDEX));
		otherCarrierDetails.setAddressValidatedBy(JDynUtils.getInstance().getString(dynArray, fieldNum, ADDRESSVALIDATEDBY_INDEX));
		otherCarrierDetails.setHoldOutput(JDynUtils.getInstance().getString(dynArray, fieldNum, HOLDOUTPUT_INDEX));
		otherCarrierDetails.setHoldMailStart(JDynUtils.getInstance().getString(dynArray, fieldNum, HOLDMAILSTART_INDEX));
		otherCarrierDetails.setHoldMailEnd(JDynUtils.getInstance().getString(dynArray, fieldNum, HOLDMAILEND_INDEX));
		otherCarrierDetails.setHoldMailOpt(JDynUtils.getInstance().getString(dynArray, fieldNum, HOLDMAILOPT_INDEX));
		otherCarrierDetails.setSmsIddPrefix(JDynUtils.getInstance().getString(dynArray, fieldNum, SMSIDDPREFIX_INDEX));
	}

	/**
	 * Reads the 26 scalar positions at (fieldNum, valueNum, position), from shortName at
	 * (fieldNum, valueNum, 1) through tag25Ind at (fieldNum, valueNum, 26).
	 */
	public void fromJDyn(OtherCarrierDetails otherCarrierDetails, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		otherCarrierDetails.setShortName(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, SHORTNAME_INDEX));
		otherCarrierDetails.setDeliveryAddress(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, DELIVERYADDRESS_INDEX));
		otherCarrierDetails.setAnswerBack(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, ANSWERBACK_INDEX));
		otherCarrierDetails.setInstitutionCode(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, INSTITUTIONCODE_INDEX));
		otherCarrierDetails.setCountryCode(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, COUNTRYCODE_INDEX));
		otherCarrierDetails.setAuthentication(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, AUTHENTICATION_INDEX));
		otherCarrierDetails.setName1(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, NAME1_INDEX));
		otherCarrierDetails.setName2(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, NAME2_INDEX));
		otherCarrierDetails.setStreetAddress(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, STREETADDRESS_INDEX));
		otherCarrierDetails.setTownCountry(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, TOWNCOUNTRY_INDEX));
		otherCarrierDetails.setPostCode(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, POSTCODE_INDEX));
		otherCarrierDetails.setCountry(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, COUNTRY_INDEX));
		otherCarrierDetails.setInstructions(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, INSTRUCTIONS_INDEX));
		otherCarrierDetails.setInterfaceId(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, INTERFACEID_INDEX));
		otherCarrierDetails.setPhone(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, PHONE_INDEX));
		otherCarrierDetails.setSms(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, SMS_INDEX));
		otherCarrierDetails.setEmail(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, EMAIL_INDEX));
		otherCarrierDetails.setCustomerNo(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, CUSTOMERNO_INDEX));
		otherCarrierDetails.setBlackoutStart(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, BLACKOUTSTART_INDEX));
		otherCarrierDetails.setBlackoutEnd(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, BLACKOUTEND_INDEX));
		otherCarrierDetails.setReplyToAdr(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, REPLYTOADR_INDEX));
		otherCarrierDetails.setAddrLocation(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, ADDRLOCATION_INDEX));
		otherCarrierDetails.setBuildingNumber(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, BUILDINGNUMBER_INDEX));
		otherCarrierDetails.setBuildingName(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, BUILDINGNAME_INDEX));
		otherCarrierDetails.setFlatNumber(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, FLATNUMBER_INDEX));
		otherCarrierDetails.setTag25Ind(JDynUtils.getInstance().getString(dynArray, fieldNum, valueNum, TAG25IND_INDEX));
		// Always throws through illegalNestLevel, with a different message from the jVar and
		// jVarClient versions. The data object keeps the 26 values set above.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Whole-record list reader for JDynArray. getJDynObjectList fills a temporary converter list,
	 * and dataListFromConverterList appends one data object per converter to the caller's list.
	 */
	public void fromJDyn(List<OtherCarrierDetails> otherCarrierDetailsList, JDynArray dynArray) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(dynArray, otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	/**
	 * Same as the list reader above, reading the elements from beneath fieldNum.
	 */
	public void fromJDyn(List<OtherCarrierDetails> otherCarrierDetailsList, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(dynArray,fieldNum , otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	/**
	 * This reads a list under fieldNum and valueNum. The elements are appended to the caller's
	 * list.
	 */
	public void fromJDyn(List<OtherCarrierDetails> otherCarrierDetailsList, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		JDynUtils.getInstance().getJDynObjectList(dynArray,fieldNum , valueNum, otherCarrierDetailsConverterList, new OtherCarrierDetailsConverter());
		dataListFromConverterList(otherCarrierDetailsConverterList,otherCarrierDetailsList);
	}

	public void fromJDyn(OtherCarrierDetails[] otherCarrierDetailsArray, JDynArray dynArray) throws InvalidNestLevelException {
		// Unlike the jVar version, the count comes from dynArray.getNumberOfAttributes() directly.
		// The caller's array must hold at least that many objects.
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[dynArray.getNumberOfAttributes()];
		JDynUtils.getInstance().getJDynObjectArray(dynArray, otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	public void fromJDyn(OtherCarrierDetails[] otherCarrierDetailsArray, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		// Sized by dynArray.getNumberOfValues(fieldNum). For example, 3 values under field 5 fill
		// slots 0 to 2 of the caller's array.
		OtherCarrierDetailsConverter[] otherCarrierDetailsConverterArray = new OtherCarrierDetailsConverter[dynArray.getNumberOfValues(fieldNum)];
		JDynUtils.getInstance().getJDynObjectArray(dynArray,fieldNum , otherCarrierDetailsConverterArray, new OtherCarrierDetailsConverter());
		dataArrayFromConverterArray(otherCarrierDetailsConverterArray,otherCarrierDetailsArray);
	}

	/**
	 * Every pass reads the same fieldNum and valueNum, and the four-argument fromJDyn always
	 * throws. With one or more sub-values, the exception is raised on the first pass. With zero
	 * sub-values, the array is left untouched.
	 */
	public void fromJDyn(OtherCarrierDetails[] otherCarrierDetailsArray, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		for (int i=1;i<=dynArray.getNumberOfSubValues(fieldNum,valueNum);i++) {
			OtherCarrierDetails otherCarrierDetails = new OtherCarrierDetails();
			fromJDyn(otherCarrierDetails,dynArray,fieldNum,valueNum);
			otherCarrierDetailsArray[i-1] = otherCarrierDetails;
		}
	}

	@Override
	public JDynArray toJDyn() throws InvalidNestLevelException {
		// Builds a new JDynArray and writes this converter's fields at positions 1 to 45,
		// ascending. Unlike toJDyn(OtherCarrierDetails), the values go in as stored, without
		// passing through getStringValue.
		JDynArray dynArray = new JDynArray();
		JDynUtils.getInstance().setValue(dynArray, SHORTNAME_INDEX, shortName);
		JDynUtils.getInstance().setValue(dynArray, DELIVERYADDRESS_INDEX, deliveryAddress);
		JDynUtils.getInstance().setValue(dynArray, ANSWERBACK_INDEX, answerBack);
		JDynUtils.getInstance().setValue(dynArray, INSTITUTIONCODE_INDEX, institutionCode);
		JDynUtils.getInstance().setValue(dynArray, COUNTRYCODE_INDEX, countryCode);
		JDynUtils.getInstance().setValue(dynArray, AUTHENTICATION_INDEX, authentication);
		JDynUtils.getInstance().setValue(dynArray, NAME1_INDEX, name1);
		JDynUtils.getInstance().setValue(dynArray, NAME2_INDEX, name2);
		JDynUtils.getInstance().setValue(dynArray, STREETADDRESS_INDEX, streetAddress);
		JDynUtils.getInstance().setValue(dynArray, TOWNCOUNTRY_INDEX, townCountry);
		JDynUtils.getInstance().setValue(dynArray, POSTCODE_INDEX, postCode);
		JDynUtils.getInstance().setValue(dynArray, COUNTRY_INDEX, country);
		JDynUtils.getInstance().setValue(dynArray, INSTRUCTIONS_INDEX, instructions);
		JDynUtils.getInstance().setValue(dynArray, INTERFACEID_INDEX, interfaceId);
		JDynUtils.getInstance().setValue(dynArray, PHONE_INDEX, phone);
		JDynUtils.getInstance().setValue(dynArray, SMS_INDEX, sms);
		JDynUtils.getInstance().setValue(dynArray, EMAIL_INDEX, email);
		JDynUtils.getInstance().setValue(dynArray, CUSTOMERNO_INDEX, customerNo);
		JDynUtils.getInstance().setValue(dynArray, BLACKOUTSTART_INDEX, blackoutStart);
		JDynUtils.getInstance().setValue(dynArray, BLACKOUTEND_INDEX, blackoutEnd);
		JDynUtils.getInstance().setValue(dynArray, REPLYTOADR_INDEX, replyToAdr);
		JDynUtils.getInstance().setValue(dynArray, ADDRLOCATION_INDEX, addrLocation);
		JDynUtils.getInstance().setValue(dynArray, BUILDINGNUMBER_INDEX, buildingNumber);
		JDynUtils.getInstance().setValue(dynArray, BUILDINGNAME_INDEX, buildingName);
		JDynUtils.getInstance().setValue(dynArray, FLATNUMBER_INDEX, flatNumber);
		JDynUtils.getInstance().setValue(dynArray, TAG25IND_INDEX, tag25Ind);
		// localRef goes in as the live list object, so its current entries are what position 27
		// receives.
		JDynUtils.getInstance().setValue(dynArray, LOCALREF_INDEX, localRef);
		JDynUtils.getInstance().setValue(dynArray, NAMEALIAS_INDEX, nameAlias);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSCOUNTRY_INDEX, addressCountry);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSITEM1_INDEX, addressItem1);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSITEM2_INDEX, addressItem2);
		JDynUtils.getInstance().setValue(dynArray, ADDRESS_INDEX, address);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSTYPE_INDEX, addressType);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSPURPOSE_INDEX, addressPurpose);
		JDynUtils.getInstance().setValue(dynArray, POBOXNUMBER_INDEX, poBoxNumber);
		JDynUtils.getInstance().setValue(dynArray, COUNTRYSUBDIVISION_INDEX, countrySubDivision);
		JDynUtils.getInstance().setValue(dynArray, TITLE_INDEX, title);
		JDynUtils.getInstance().setValue(dynArray, SALUTATION_INDEX, salutation);
		JDynUtils.getInstance().setValue(dynArray, IDOPREFIXPHONE_INDEX, idoPrefixPhone);
		JDynUtils.getInstance().setValue(dynArray, ADDRESSVALIDATEDBY_INDEX, addressValidatedBy);
		JDynUtils.getInstance().setValue(dynArray, HOLDOUTPUT_INDEX, holdOutput);
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILSTART_INDEX, holdMailStart);
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILEND_INDEX, holdMailEnd);
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILOPT_INDEX, holdMailOpt);
		JDynUtils.getInstance().setValue(dynArray, SMSIDDPREFIX_INDEX, smsIddPrefix);
		return dynArray;
	}

	/**
	 * Writes a data object into a new JDynArray without a converter. Every scalar first passes
	 * through JDynUtils.getStringValue, while the list field is wrapped with Arrays.asList
	 * instead. A null argument throws at the first getter.
	 */
	public JDynArray toJDyn(OtherCarrierDetails otherCarrierDetails) throws InvalidNestLevelException {
		JDynArray dynArray = new JDynArray();
		JDynUtils.getInstance().setValue(dynArray, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getShortName()));
		JDynUtils.getInstance().setValue(dynArray, DELIVERYADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getDeliveryAddress()));
		JDynUtils.getInstance().setValue(dynArray, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAnswerBack()));
		JDynUtils.getInstance().setValue(dynArray, INSTITUTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstitutionCode()));
		JDynUtils.getInstance().setValue(dynArray, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountryCode()));
		JDynUtils.getInstance().setValue(dynArray, AUTHENTICATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAuthentication()));
		JDynUtils.getInstance().setValue(dynArray, NAME1_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName1()));
		JDynUtils.getInstance().setValue(dynArray, NAME2_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName2()));
		JDynUtils.getInstance().setValue(dynArray, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getStreetAddress()));
		JDynUtils.getInstance().setValue(dynArray, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTownCountry()));
		JDynUtils.getInstance().setValue(dynArray, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPostCode()));
		JDynUtils.getInstance().setValue(dynArray, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountry()));
		JDynUtils.getInstance().setValue(dynArray, INSTRUCTIONS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstructions()));
		JDynUtils.getInstance().setValue(dynArray, INTERFACEID_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInterfaceId()));
		JDynUtils.getInstance().setValue(dynArray, PHONE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPhone()));
		JDynUtils.getInstance().setValue(dynArray, SMS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSms()));
		JDynUtils.getInstance().setValue(dynArray, EMAIL_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getEmail()));
		JDynUtils.getInstance().setValue(dynArray, CUSTOMERNO_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCustomerNo()));
		JDynUtils.getInstance().setValue(dynArray, BLACKOUTSTART_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutStart()));
		JDynUtils.getInstance().setValue(dynArray, BLACKOUTEND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutEnd()));
		JDynUtils.getInstance().setValue(dynArray, REPLYTOADR_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getReplyToAdr()));
		JDynUtils.getInstance().setValue(dynArray, ADDRLOCATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddrLocation()));
		JDynUtils.getInstance().setValue(dynArray, BUILDINGNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingNumber()));
		JDynUtils.getInstance().setValue(dynArray, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingName()));
		JDynUtils.getInstance().setValue(dynArray, FLATNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getFlatNumber()));
		JDynUtils.getInstance().setValue(dynArray, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTag25Ind()));
		JDynUtils.getInstance().setValue(dynArray, LOCALREF_INDEX, Arrays.asList(otherCarrierDetails.getLocalRef()));
		JDynUtils.getInstance().setValue(dynArray, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getNameAlias()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressCountry()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressItem1()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressItem2()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddress()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressType()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSPURPOSE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressPurpose()));
		JDynUtils.getInstance().setValue(dynArray, POBOXNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPoBoxNumber()));
		JDynUtils.getInstance().setValue(dynArray, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountrySubDivision()));
		JDynUtils.getInstance().setValue(dynArray, TITLE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTitle()));
		JDynUtils.getInstance().setValue(dynArray, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSalutation()));
		JDynUtils.getInstance().setValue(dynArray, IDOPREFIXPHONE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getIdoPrefixPhone()));
		JDynUtils.getInstance().setValue(dynArray, ADDRESSVALIDATEDBY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressValidatedBy()));
		JDynUtils.getInstance().setValue(dynArray, HOLDOUTPUT_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldOutput()));
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILSTART_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailStart()));
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILEND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailEnd()));
		JDynUtils.getInstance().setValue(dynArray, HOLDMAILOPT_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailOpt()));
		JDynUtils.getInstance().setValue(dynArray, SMSIDDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSmsIddPrefix()));
		return dynArray;
	}

	/**
	 * Writes one object beneath fieldNum of the caller's dynArray, so its positions become
	 * (fieldNum, 1) through (fieldNum, 45). toJDyn(OtherCarrierDetails[]) uses this to place each
	 * element in its own field.
	 */
	public void toJDyn(OtherCarrierDetails otherCarrierDetails, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(dynArray, fieldNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getShortName()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, DELIVERYADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getDeliveryAddress()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAnswerBack()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, INSTITUTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstitutionCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountryCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, AUTHENTICATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAuthentication()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, NAME1_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName1()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, NAME2_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName2()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getStreetAddress()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTownCountry()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPostCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountry()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, INSTRUCTIONS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstructions()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, INTERFACEID_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInterfaceId()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, PHONE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPhone()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, SMS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSms()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, EMAIL_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getEmail()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, CUSTOMERNO_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCustomerNo()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, BLACKOUTSTART_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutStart()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, BLACKOUTEND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutEnd()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, REPLYTOADR_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getReplyToAdr()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRLOCATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddrLocation()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, BUILDINGNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingNumber()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingName()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, FLATNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getFlatNumber()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTag25Ind()));
		// The list goes to (fieldNum, 27) as a fixed-size view over the data object's array.
		JDynUtils.getInstance().setValue(dynArray, fieldNum, LOCALREF_INDEX, Arrays.asList(otherCarrierDetails.getLocalRef()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, NAMEALIAS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getNameAlias()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressCountry()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSITEM1_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressItem1()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSITEM2_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressItem2()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddress()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSTYPE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressType()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSPURPOSE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressPurpose()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, POBOXNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPoBoxNumber()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, COUNTRYSUBDIVISION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountrySubDivision()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, TITLE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTitle()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, SALUTATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSalutation()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, IDOPREFIXPHONE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getIdoPrefixPhone()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, ADDRESSVALIDATEDBY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddressValidatedBy()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, HOLDOUTPUT_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldOutput()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, HOLDMAILSTART_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailStart()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, HOLDMAILEND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailEnd()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, HOLDMAILOPT_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getHoldMailOpt()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, SMSIDDPREFIX_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSmsIddPrefix()));
	}

	/**
	 * Writes the 26 scalar values at (fieldNum, valueNum, position) in the caller's dynArray. For
	 * example, with fieldNum 1 and valueNum 3, shortName goes to (1, 3, 1) and tag25Ind to (1, 3,
	 * 26).
	 */
	public void toJDyn(OtherCarrierDetails otherCarrierDetails, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, SHORTNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getShortName()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, DELIVERYADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getDeliveryAddress()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, ANSWERBACK_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAnswerBack()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, INSTITUTIONCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstitutionCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, COUNTRYCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountryCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, AUTHENTICATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAuthentication()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, NAME1_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName1()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, NAME2_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getName2()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, STREETADDRESS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getStreetAddress()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, TOWNCOUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTownCountry()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, POSTCODE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPostCode()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, COUNTRY_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCountry()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, INSTRUCTIONS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInstructions()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, INTERFACEID_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getInterfaceId()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, PHONE_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getPhone()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, SMS_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getSms()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, EMAIL_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getEmail()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, CUSTOMERNO_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getCustomerNo()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, BLACKOUTSTART_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutStart()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, BLACKOUTEND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBlackoutEnd()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, REPLYTOADR_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getReplyToAdr()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, ADDRLOCATION_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getAddrLocation()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, BUILDINGNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingNumber()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, BUILDINGNAME_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getBuildingName()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, FLATNUMBER_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getFlatNumber()));
		JDynUtils.getInstance().setValue(dynArray, fieldNum, valueNum, TAG25IND_INDEX, JDynUtils.getInstance().getStringValue(otherCarrierDetails.getTag25Ind()));
		// Always throws once the 26 values are written. Those writes remain in the caller's
		// dynArray, and positions 27 to 45 are never written.
		illegalNestLevel("Attempt to nest to Objects beyond allowable range");
	}

	/**
	 * Converts the list into converters, then lets setJDynObjectList place them in a new
	 * JDynArray. Elements are held by fresh converters, so the caller's data objects are only
	 * read.
	 */
	public JDynArray toJDyn(List<OtherCarrierDetails> otherCarrierDetailsList) throws InvalidNestLevelException {
		JDynArray dynArray = new JDynArray();
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		dataListToConverterList(otherCarrierDetailsList, otherCarrierDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(dynArray, otherCarrierDetailsConverterList);
		return dynArray;
	}

	/**
	 * Same conversion, placed beneath fieldNum of the caller's dynArray.
	 * toJDyn(OtherCarrierDetails[], JDynArray, int) reaches this method through Arrays.asList.
	 */
	public void toJDyn(List<OtherCarrierDetails> otherCarrierDetailsList, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		List<OtherCarrierDetailsConverter> otherCarrierDetailsConverterList = new ArrayList<OtherCarrierDetailsConverter>();
		dataListToConverterList(otherCarrierDetailsList, otherCarrierDetailsConverterList);
		JDynUtils.getInstance().setJDynObjectList(dynArray, fieldNum, otherCarrierDetailsConverterList);
	}

	/**
	 * A non-empty list cannot be nested this deep and throws. An empty list still inserts an empty
	 * string at fieldNum and valueNum, so the position exists in the record.
	 */
	public void toJDyn(List<OtherCarrierDetails> otherCarrierDetailsList, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		// The size check comes first, so a non-empty list writes nothing before the exception is
		// raised.
		if (otherCarrierDetailsList.size() > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			dynArray.insert("", fieldNum, valueNum, 1); 
		}
	}

	public JDynArray toJDyn(OtherCarrierDetails[] otherCarrierDetailsArray) throws InvalidNestLevelException {
		// Each element is written as its own field through toJDyn(object, dynArray, fieldNum).
		// Element 0 fills field 1 and element 2 fills field 3, so a 3-element array spans fields 1
		// to 3. This differs from the list writer, which hands the whole list to
		// setJDynObjectList.
		JDynArray dynArray = new JDynArray();
		for (int i=0;i<otherCarrierDetailsArray.length;i++) {
			toJDyn(otherCarrierDetailsArray[i],dynArray, i + 1);
		}
		return dynArray;
	}

	/**
	 * Element i goes under fieldNum at value i + 1, through the list form.
	 */
	public void toJDyn(OtherCarrierDetails[] otherCarrierDetailsArray, JDynArray dynArray, int fieldNum) throws InvalidNestLevelException {
		toJDyn(Arrays.asList(otherCarrierDetailsArray),dynArray,fieldNum);
	}

	/**
	 * This follows the same rule as the list form: a non-empty array throws, and an empty one
	 * inserts an empty placeholder at fieldNum and valueNum.
	 */
	public void toJDyn(OtherCarrierDetails[] otherCarrierDetailsArray, JDynArray dynArray, int fieldNum, int valueNum) throws InvalidNestLevelException {
		if (otherCarrierDetailsArray.length > 0) {
			illegalNestLevel("Attempt to nest to Objects beyond allowable range");
		} else {
			dynArray.insert("", fieldNum, valueNum, 1); 
		}
	}

	/**
	 * Always throws InvalidNestLevelException with the given message, so control never returns to
	 * the caller's next line. In this class it is called from six overloads, each where the call's
	 * addressing leaves no room for the object or its list field.
	 */
	public void illegalNestLevel(String errorMessage) throws InvalidNestLevelException {
		throw new InvalidNestLevelException(errorMessage);
	}

	@Override
	public JDynObject get(JDynArray dynArray) throws InvalidNestLevelException {
		// Same null rule as the other two get methods. A null dynArray gives an empty converter,
		// and anything else gives a new one filled by fromJDyn through the JDynArray constructor.
		if (dynArray == null) {
			return new OtherCarrierDetailsConverter();
		} else {
			return new OtherCarrierDetailsConverter(dynArray);
		}
	}


}
