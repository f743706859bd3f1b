package com.fendenor.services.customer.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serializable bean of delivery details for a carrier. localRef is the only multi-valued field. It
 * is kept as an internal list and exposed as an array.
 */
public class OtherCarrierDetails implements Serializable{
/**
 * Fixed version id. Changing it breaks deserialization of instances written under the old value.
 */
private static final long serialVersionUID = -6173456440L;

/**
 * @param shortName shortName
 * @param deliveryAddress deliveryAddress
 * @param answerBack answerBack
 * @param institutionCode institutionCode
 * @param countryCode countryCode
 * @param authentication authentication
 * @param name1 name1
 * @param name2 name2
 * @param streetAddress streetAddress
 * @param townCountry townCountry
 * @param postCode postCode
 * @param country country
 * @param instructions instructions
 * @param interfaceId interfaceId
 * @param phone phone
 * @param sms sms
 * @param email email
 * @param customerNo customerNo
 * @param blackoutStart blackoutStart
 * @param blackoutEnd blackoutEnd
 * @param replyToAdr replyToAdr
 * @param addrLocation addrLocation
 * @param buildingNumber buildingNumber
 * @param buildingName buildingName
 * @param flatNumber flatNumber
 * @param tag25Ind tag25Ind
 * @param localRef localRef
 * @param nameAlias nameAlias
 * @param addressCountry addressCountry
 * @param addressItem1 addressItem1
 * @param addressItem2 addressItem2
 * @param address address
 * @param addressType addressType
 * @param addressPurpose addressPurpose
 * @param poBoxNumber poBoxNumber
 * @param countrySubDivision countrySubDivision
 * @param title title
 * @param salutation salutation
 * @param idoPrefixPhone idoPrefixPhone
 * @param addressValidatedBy addressValidatedBy
 * @param holdOutput holdOutput
 * @param holdMailStart holdMailStart
 * @param holdMailEnd holdMailEnd
 * @param holdMailOpt holdMailOpt
 * @param smsIddPrefix smsIddPrefix
 */
public OtherCarrierDetails(String shortName, String deliveryAddress, String answerBack, String institutionCode, String countryCode, String authentication, String name1, String name2, String streetAddress, String townCountry, String postCode, String country, String instructions, String interfaceId, String phone, String sms, String email, String customerNo, String blackoutStart, String blackoutEnd, String replyToAdr, String addrLocation, String buildingNumber, String buildingName, String flatNumber, String tag25Ind, String localRef[], String nameAlias, String addressCountry, String addressItem1, String addressItem2, String address, String addressType, String addressPurpose, String poBoxNumber, String countrySubDivision, String title, String salutation, String idoPrefixPhone, String addressValidatedBy, String holdOutput, String holdMailStart, String holdMailEnd, String holdMailOpt, String smsIddPrefix) {
	// init must run first because it creates the localRef list that Collections.addAll below
	// writes into. Without it, that line would throw a NullPointerException.
	init();
	this.shortName = shortName;
	this.deliveryAddress = deliveryAddress;
	this.answerBack = answerBack;
	this.institutionCode = institutionCode;
	this.countryCode = countryCode;
	this.authentication = authentication;
	this.name1 = name1;
	this.name2 = name2;
	this.streetAddress = streetAddress;
	this.townCountry = townCountry;
	this.postCode = postCode;
	this.country = country;
	this.instructions = instructions;
	this.interfaceId = interfaceId;
	this.phone = phone;
	this.sms = sms;
	this.email = email;
	this.customerNo = customerNo;
	this.blackoutStart = blackoutStart;
	this.blackoutEnd = blackoutEnd;
	this.replyToAdr = replyToAdr;
	this.addrLocation = addrLocation;
	this.buildingNumber = buildingNumber;
	this.buildingName = buildingName;
	this.flatNumber = flatNumber;
	this.tag25Ind = tag25Ind;
	// This copies the array elements into the list, so later changes to the caller's array have no
	// effect here. A null array throws a NullPointerException. An empty array leaves the list
	// empty.
	Collections.addAll(this.localRef, localRef);
	this.nameAlias = nameAlias;
	this.addressCountry = addressCountry;
	this.addressItem1 = addressItem1;
	this.addressItem2 = addressItem2;
	this.address = address;
	this.addressType = addressType;
	this.addressPurpose = addressPurpose;
	this.poBoxNumber = poBoxNumber;
	this.countrySubDivision = countrySubDivision;
	this.title = title;
	this.salutation = salutation;
	this.idoPrefixPhone = idoPrefixPhone;
	this.addressValidatedBy = addressValidatedBy;
	this.holdOutput = holdOutput;
	this.holdMailStart = holdMailStart;
	this.holdMailEnd = holdMailEnd;
	this.holdMailOpt = holdMailOpt;
	this.smsIddPrefix = smsIddPrefix;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public OtherCarrierDetails() {
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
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
	// localRef gets a fresh list for every instance. Both constructors depend on this, and
	// setLocalRef assumes the list is never null.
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
 * The list is owned by this object. Callers only ever receive copies of it as arrays.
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
 * Gets the shortName.
 *
 * @return the shortName shortName
 */
public String getShortName() {
return shortName;
}

/**
 * Gets the deliveryAddress.
 *
 * @return the deliveryAddress deliveryAddress
 */
public String getDeliveryAddress() {
return deliveryAddress;
}

/**
 * Gets the answerBack.
 *
 * @return the answerBack answerBack
 */
public String getAnswerBack() {
return answerBack;
}

/**
 * Gets the institutionCode.
 *
 * @return the institutionCode institutionCode
 */
public String getInstitutionCode() {
return institutionCode;
}

/**
 * Gets the countryCode.
 *
 * @return the countryCode countryCode
 */
public String getCountryCode() {
return countryCode;
}

/**
 * Gets the authentication.
 *
 * @return the authentication authentication
 */
public String getAuthentication() {
return authentication;
}

/**
 * Gets the name1.
 *
 * @return the name1 name1
 */
public String getName1() {
return name1;
}

/**
 * Gets the name2.
 *
 * @return the name2 name2
 */
public String getName2() {
return name2;
}

/**
 * Gets the streetAddress.
 *
 * @return the streetAddress streetAddress
 */
public String getStreetAddress() {
return streetAddress;
}

/**
 * Gets the townCountry.
 *
 * @return the townCountry townCountry
 */
public String getTownCountry() {
return townCountry;
}

/**
 * Gets the postCode.
 *
 * @return the postCode postCode
 */
public String getPostCode() {
return postCode;
}

/**
 * Gets the country.
 *
 * @return the country country
 */
public String getCountry() {
return country;
}

/**
 * Gets the instructions.
 *
 * @return the instructions instructions
 */
public String getInstructions() {
return instructions;
}

/**
 * Gets the interfaceId.
 *
 * @return the interfaceId interfaceId
 */
public String getInterfaceId() {
return interfaceId;
}

/**
 * Gets the phone.
 *
 * @return the phone phone
 */
public String getPhone() {
return phone;
}

/**
 * Gets the sms.
 *
 * @return the sms sms
 */
public String getSms() {
return sms;
}

/**
 * Gets the email.
 *
 * @return the email email
 */
public String getEmail() {
return email;
}

/**
 * Gets the customerNo.
 *
 * @return the customerNo customerNo
 */
public String getCustomerNo() {
return customerNo;
}

/**
 * Gets the blackoutStart.
 *
 * @return the blackoutStart blackoutStart
 */
public String getBlackoutStart() {
return blackoutStart;
}

/**
 * Gets the blackoutEnd.
 *
 * @return the blackoutEnd blackoutEnd
 */
public String getBlackoutEnd() {
return blackoutEnd;
}

/**
 * Gets the replyToAdr.
 *
 * @return the replyToAdr replyToAdr
 */
public String getReplyToAdr() {
return replyToAdr;
}

/**
 * Gets the addrLocation.
 *
 * @return the addrLocation addrLocation
 */
public String getAddrLocation() {
return addrLocation;
}

/**
 * Gets the buildingNumber.
 *
 * @return the buildingNumber buildingNumber
 */
public String getBuildingNumber() {
return buildingNumber;
}

/**
 * Gets the buildingName.
 *
 * @return the buildingName buildingName
 */
public String getBuildingName() {
return buildingName;
}

/**
 * Gets the flatNumber.
 *
 * @return the flatNumber flatNumber
 */
public String getFlatNumber() {
return flatNumber;
}

/**
 * Gets the tag25Ind.
 *
 * @return the tag25Ind tag25Ind
 */
public String getTag25Ind() {
return tag25Ind;
}

/**
 * Gets the localRef.
 *
 * @return the localRef localRef
 */
public String[] getLocalRef() {
// Returns a new array on each call, so changes to the returned array do not affect this object. An
// empty list gives a zero-length array, never null.
return localRef.toArray(new String[localRef.size()]);
}

/**
 * Gets the nameAlias.
 *
 * @return the nameAlias nameAlias
 */
public String getNameAlias() {
return nameAlias;
}

/**
 * Gets the addressCountry.
 *
 * @return the addressCountry addressCountry
 */
public String getAddressCountry() {
return addressCountry;
}

/**
 * Gets the addressItem1.
 *
 * @return the addressItem1 addressItem1
 */
public String getAddressItem1() {
return addressItem1;
}

/**
 * Gets the addressItem2.
 *
 * @return the addressItem2 addressItem2
 */
public String getAddressItem2() {
return addressItem2;
}

/**
 * Gets the address.
 *
 * @return the address address
 */
public String getAddress() {
return address;
}

/**
 * Gets the addressType.
 *
 * @return the addressType addressType
 */
public String getAddressType() {
return addressType;
}

/**
 * Gets the addressPurpose.
 *
 * @return the addressPurpose addressPurpose
 */
public String getAddressPurpose() {
return addressPurpose;
}

/**
 * Gets the poBoxNumber.
 *
 * @return the poBoxNumber poBoxNumber
 */
public String getPoBoxNumber() {
return poBoxNumber;
}

/**
 * Gets the countrySubDivision.
 *
 * @return the countrySubDivision countrySubDivision
 */
public String getCountrySubDivision() {
return countrySubDivision;
}

/**
 * Gets the title.
 *
 * @return the title title
 */
public String getTitle() {
return title;
}

/**
 * Gets the salutation.
 *
 * @return the salutation salutation
 */
public String getSalutation() {
return salutation;
}

/**
 * Gets the idoPrefixPhone.
 *
 * @return the idoPrefixPhone idoPrefixPhone
 */
public String getIdoPrefixPhone() {
return idoPrefixPhone;
}

/**
 * Gets the addressValidatedBy.
 *
 * @return the addressValidatedBy addressValidatedBy
 */
public String getAddressValidatedBy() {
return addressValidatedBy;
}

/**
 * Gets the holdOutput.
 *
 * @return the holdOutput holdOutput
 */
public String getHoldOutput() {
return holdOutput;
}

/**
 * Gets the holdMailStart.
 *
 * @return the holdMailStart holdMailStart
 */
public String getHoldMailStart() {
return holdMailStart;
}

/**
 * Gets the holdMailEnd.
 *
 * @return the holdMailEnd holdMailEnd
 */
public String getHoldMailEnd() {
return holdMailEnd;
}

/**
 * Gets the holdMailOpt.
 *
 * @return the holdMailOpt holdMailOpt
 */
public String getHoldMailOpt() {
return holdMailOpt;
}

/**
 * Gets the smsIddPrefix.
 *
 * @return the smsIddPrefix smsIddPrefix
 */
public String getSmsIddPrefix() {
return smsIddPrefix;
}


/**
 * Sets the short Name.
 *
 * @param newShortName  short Name
 */
public void setShortName(String newShortName) {
this.shortName = newShortName;
}

/**
 * Sets the delivery Address.
 *
 * @param newDeliveryAddress  delivery Address
 */
public void setDeliveryAddress(String newDeliveryAddress) {
this.deliveryAddress = newDeliveryAddress;
}

/**
 * Sets the answer Back.
 *
 * @param newAnswerBack  answer Back
 */
public void setAnswerBack(String newAnswerBack) {
this.answerBack = newAnswerBack;
}

/**
 * Sets the institution Code.
 *
 * @param newInstitutionCode  institution Code
 */
public void setInstitutionCode(String newInstitutionCode) {
this.institutionCode = newInstitutionCode;
}

/**
 * Sets the country Code.
 *
 * @param newCountryCode  country Code
 */
public void setCountryCode(String newCountryCode) {
this.countryCode = newCountryCode;
}

/**
 * Sets the authentication.
 *
 * @param newAuthentication  authentication
 */
public void setAuthentication(String newAuthentication) {
this.authentication = newAuthentication;
}

/**
 * Sets the name1.
 *
 * @param newName1  name1
 */
public void setName1(String newName1) {
this.name1 = newName1;
}

/**
 * Sets the name2.
 *
 * @param newName2  name2
 */
public void setName2(String newName2) {
this.name2 = newName2;
}

/**
 * Sets the street Address.
 *
 * @param newStreetAddress  street Address
 */
public void setStreetAddress(String newStreetAddress) {
this.streetAddress = newStreetAddress;
}

/**
 * Sets the town Country.
 *
 * @param newTownCountry  town Country
 */
public void setTownCountry(String newTownCountry) {
this.townCountry = newTownCountry;
}

/**
 * Sets the post Code.
 *
 * @param newPostCode  post Code
 */
public void setPostCode(String newPostCode) {
this.postCode = newPostCode;
}

/**
 * Sets the country.
 *
 * @param newCountry  country
 */
public void setCountry(String newCountry) {
this.country = newCountry;
}

/**
 * Sets the instructions.
 *
 * @param newInstructions  instructions
 */
public void setInstructions(String newInstructions) {
this.instructions = newInstructions;
}

/**
 * Sets the interface Id.
 *
 * @param newInterfaceId  interface Id
 */
public void setInterfaceId(String newInterfaceId) {
this.interfaceId = newInterfaceId;
}

/**
 * Sets the phone.
 *
 * @param newPhone  phone
 */
public void setPhone(String newPhone) {
this.phone = newPhone;
}

/**
 * Sets the sms.
 *
 * @param newSms  sms
 */
public void setSms(String newSms) {
this.sms = newSms;
}

/**
 * Sets the email.
 *
 * @param newEmail  email
 */
public void setEmail(String newEmail) {
this.email = newEmail;
}

/**
 * Sets the customer No.
 *
 * @param newCustomerNo  customer No
 */
public void setCustomerNo(String newCustomerNo) {
this.customerNo = newCustomerNo;
}

/**
 * Sets the blackout Start.
 *
 * @param newBlackoutStart  blackout Start
 */
public void setBlackoutStart(String newBlackoutStart) {
this.blackoutStart = newBlackoutStart;
}

/**
 * Sets the blackout End.
 *
 * @param newBlackoutEnd  blackout End
 */
public void setBlackoutEnd(String newBlackoutEnd) {
this.blackoutEnd = newBlackoutEnd;
}

/**
 * Sets the reply To Adr.
 *
 * @param newReplyToAdr  reply To Adr
 */
public void setReplyToAdr(String newReplyToAdr) {
this.replyToAdr = newReplyToAdr;
}

/**
 * Sets the addr Location.
 *
 * @param newAddrLocation  addr Location
 */
public void setAddrLocation(String newAddrLocation) {
this.addrLocation = newAddrLocation;
}

/**
 * Sets the building Number.
 *
 * @param newBuildingNumber  building Number
 */
public void setBuildingNumber(String newBuildingNumber) {
this.buildingNumber = newBuildingNumber;
}

/**
 * Sets the building Name.
 *
 * @param newBuildingName  building Name
 */
public void setBuildingName(String newBuildingName) {
this.buildingName = newBuildingName;
}

/**
 * Sets the flat Number.
 *
 * @param newFlatNumber  flat Number
 */
public void setFlatNumber(String newFlatNumber) {
this.flatNumber = newFlatNumber;
}

/**
 * Sets the tag25 Ind.
 *
 * @param newTag25Ind  tag25 Ind
 */
public void setTag25Ind(String newTag25Ind) {
this.tag25Ind = newTag25Ind;
}

/**
 * Sets the localRef.
 *
 * @param newLocalRef  localRef
 */
public void setLocalRef(String[] newLocalRef) {
// The old entries are cleared before the new ones are added, so the setter replaces the list
// instead of appending to it. Example: the list [a, b] set with [c] ends up as [c].
localRef.clear();
	// A null argument throws a NullPointerException after the clear has already run, which leaves
	// localRef empty.
	Collections.addAll(localRef, newLocalRef);
}

/**
 * Sets the name Alias.
 *
 * @param newNameAlias  name Alias
 */
public void setNameAlias(String newNameAlias) {
this.nameAlias = newNameAlias;
}

/**
 * Sets the address Country.
 *
 * @param newAddressCountry  address Country
 */
public void setAddressCountry(String newAddressCountry) {
this.addressCountry = newAddressCountry;
}

/**
 * Sets the address Item1.
 *
 * @param newAddressItem1  address Item1
 */
public void setAddressItem1(String newAddressItem1) {
this.addressItem1 = newAddressItem1;
}

/**
 * Sets the address Item2.
 *
 * @param newAddressItem2  address Item2
 */
public void setAddressItem2(String newAddressItem2) {
this.addressItem2 = newAddressItem2;
}

/**
 * Sets the address.
 *
 * @param newAddress  address
 */
public void setAddress(String newAddress) {
this.address = newAddress;
}

/**
 * Sets the address Type.
 *
 * @param newAddressType  address Type
 */
public void setAddressType(String newAddressType) {
this.addressType = newAddressType;
}

/**
 * Sets the address Purpose.
 *
 * @param newAddressPurpose  address Purpose
 */
public void setAddressPurpose(String newAddressPurpose) {
this.addressPurpose = newAddressPurpose;
}

/**
 * Sets the po Box Number.
 *
 * @param newPoBoxNumber  po Box Number
 */
public void setPoBoxNumber(String newPoBoxNumber) {
this.poBoxNumber = newPoBoxNumber;
}

/**
 * Sets the country Sub Division.
 *
 * @param newCountrySubDivision  country Sub Division
 */
public void setCountrySubDivision(String newCountrySubDivision) {
this.countrySubDivision = newCountrySubDivision;
}

/**
 * Sets the title.
 *
 * @param newTitle  title
 */
public void setTitle(String newTitle) {
this.title = newTitle;
}

/**
 * Sets the salutation.
 *
 * @param newSalutation  salutation
 */
public void setSalutation(String newSalutation) {
this.salutation = newSalutation;
}

/**
 * Sets the ido Prefix Phone.
 *
 * @param newIdoPrefixPhone  ido Prefix Phone
 */
public void setIdoPrefixPhone(String newIdoPrefixPhone) {
this.idoPrefixPhone = newIdoPrefixPhone;
}

/**
 * Sets the address Validated By.
 *
 * @param newAddressValidatedBy  address Validated By
 */
public void setAddressValidatedBy(String newAddressValidatedBy) {
this.addressValidatedBy = newAddressValidatedBy;
}

/**
 * Sets the hold Output.
 *
 * @param newHoldOutput  hold Output
 */
public void setHoldOutput(String newHoldOutput) {
this.holdOutput = newHoldOutput;
}

/**
 * Sets the hold Mail Start.
 *
 * @param newHoldMailStart  hold Mail Start
 */
public void setHoldMailStart(String newHoldMailStart) {
this.holdMailStart = newHoldMailStart;
}

/**
 * Sets the hold Mail End.
 *
 * @param newHoldMailEnd  hold Mail End
 */
public void setHoldMailEnd(String newHoldMailEnd) {
this.holdMailEnd = newHoldMailEnd;
}

/**
 * Sets the hold Mail Opt.
 *
 * @param newHoldMailOpt  hold Mail Opt
 */
public void setHoldMailOpt(String newHoldMailOpt) {
this.holdMailOpt = newHoldMailOpt;
}

/**
 * Sets the smsIddPrefix.
 *
 * @param newSmsIddPrefix  smsIddPrefix
 */
public void setSmsIddPrefix(String newSmsIddPrefix) {
this.smsIddPrefix = newSmsIddPrefix;
}

}
