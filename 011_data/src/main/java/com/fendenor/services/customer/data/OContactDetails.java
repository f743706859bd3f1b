package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean of contact and address strings for one customer. No field is ever validated or
 * trimmed, so any string, including null, is stored exactly as passed.
 */
public class OContactDetails implements Serializable{
/**
 * Fixed version id. Changing it makes instances serialized under the old value fail to
 * deserialize, so change it only when the serialized form is meant to break.
 */
private static final long serialVersionUID = 3567635693L;

/**
 * @param customerNumber customerNumber
 * @param company company
 * @param name name
 * @param phoneNumber phoneNumber
 * @param emailId emailId
 * @param smsNumber smsNumber
 * @param fax fax
 * @param salutation salutation
 * @param addressCountry addressCountry
 * @param addressType addressType
 * @param country country
 * @param address address
 * @param addressItem1 addressItem1
 * @param addressItem2 addressItem2
 * @param buildingNo buildingNo
 * @param buildingName buildingName
 * @param flatNo flatNo
 * @param poboxNo poboxNo
 * @param countrySubdividion countrySubdividion
 */
public OContactDetails(String customerNumber, String company, String name, String phoneNumber, String emailId, String smsNumber, String fax, String salutation, String addressCountry, String addressType, String country, String address, String addressItem1, String addressItem2, String buildingNo, String buildingName, String flatNo, String poboxNo, String countrySubdividion) {
	// init runs first so every field starts as an empty string. Every field is then overwritten
	// from the arguments, so a null argument still leaves that field null.
	init();
	this.customerNumber = customerNumber;
	this.company = company;
	this.name = name;
	this.phoneNumber = phoneNumber;
	this.emailId = emailId;
	this.smsNumber = smsNumber;
	this.fax = fax;
	this.salutation = salutation;
	this.addressCountry = addressCountry;
	this.addressType = addressType;
	this.country = country;
	this.address = address;
	this.addressItem1 = addressItem1;
	this.addressItem2 = addressItem2;
	this.buildingNo = buildingNo;
	this.buildingName = buildingName;
	this.flatNo = flatNo;
	this.poboxNo = poboxNo;
	this.countrySubdividion = countrySubdividion;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public OContactDetails() {
	  // With no arguments, every getter returns an empty string rather than null until a setter
	  // changes it.
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
  */
 private void init() {
	// Each field in this class must be reset here. A new field left out of init would start as
	// null instead of empty in both constructors.
	customerNumber = "";
	company = "";
	name = "";
	phoneNumber = "";
	emailId = "";
	smsNumber = "";
	fax = "";
	salutation = "";
	addressCountry = "";
	addressType = "";
	country = "";
	address = "";
	addressItem1 = "";
	addressItem2 = "";
	buildingNo = "";
	buildingName = "";
	flatNo = "";
	poboxNo = "";
	countrySubdividion = "";
	}

/**
 * Fields are declared after init but are still assigned before any getter runs, because init is
 * only called from the constructors.
 */
private String customerNumber;
private String company;
private String name;
private String phoneNumber;
private String emailId;
private String smsNumber;
private String fax;
private String salutation;
private String addressCountry;
private String addressType;
private String country;
private String address;
private String addressItem1;
private String addressItem2;
private String buildingNo;
private String buildingName;
private String flatNo;
private String poboxNo;
/**
 * The field keeps its spelling "countrySubdividion". Renaming it would change the getter and
 * setter names and the serialized form.
 */
private String countrySubdividion;

/**
 * Gets the customerNumber.
 *
 * @return the customerNumber customerNumber
 */
public String getCustomerNumber() {
return customerNumber;
}

/**
 * Gets the company.
 *
 * @return the company company
 */
public String getCompany() {
return company;
}

/**
 * Gets the name.
 *
 * @return the name name
 */
public String getName() {
return name;
}

/**
 * Gets the phoneNumber.
 *
 * @return the phoneNumber phoneNumber
 */
public String getPhoneNumber() {
return phoneNumber;
}

/**
 * Gets the emailId.
 *
 * @return the emailId emailId
 */
public String getEmailId() {
return emailId;
}

/**
 * Gets the smsNumber.
 *
 * @return the smsNumber smsNumber
 */
public String getSmsNumber() {
return smsNumber;
}

/**
 * Gets the fax.
 *
 * @return the fax fax
 */
public String getFax() {
return fax;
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
 * Gets the addressCountry.
 *
 * @return the addressCountry addressCountry
 */
public String getAddressCountry() {
return addressCountry;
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
 * Gets the country.
 *
 * @return the country country
 */
public String getCountry() {
return country;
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
 * Gets the buildingNo.
 *
 * @return the buildingNo buildingNo
 */
public String getBuildingNo() {
return buildingNo;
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
 * Gets the flatNo.
 *
 * @return the flatNo flatNo
 */
public String getFlatNo() {
return flatNo;
}

/**
 * Gets the poboxNo.
 *
 * @return the poboxNo poboxNo
 */
public String getPoboxNo() {
return poboxNo;
}

/**
 * Gets the countrySubdividion.
 *
 * @return the countrySubdividion countrySubdividion
 */
public String getCountrySubdividion() {
return countrySubdividion;
}


/**
 * Sets the customerNumber.
 *
 * @param newCustomerNumber  customerNumber
 */
public void setCustomerNumber(String newCustomerNumber) {
// Setters store the value as given. Passing null undoes the empty-string default that init set.
this.customerNumber = newCustomerNumber;
}

/**
 * Sets the company.
 *
 * @param newCompany  company
 */
public void setCompany(String newCompany) {
this.company = newCompany;
}

/**
 * Sets the name.
 *
 * @param newName  name
 */
public void setName(String newName) {
this.name = newName;
}

/**
 * Sets the phone Number.
 *
 * @param newPhoneNumber  phone Number
 */
public void setPhoneNumber(String newPhoneNumber) {
this.phoneNumber = newPhoneNumber;
}

/**
 * Sets the email Id.
 *
 * @param newEmailId  email Id
 */
public void setEmailId(String newEmailId) {
this.emailId = newEmailId;
}

/**
 * Sets the sms Number.
 *
 * @param newSmsNumber  sms Number
 */
public void setSmsNumber(String newSmsNumber) {
this.smsNumber = newSmsNumber;
}

/**
 * Sets the fax.
 *
 * @param newFax  fax
 */
public void setFax(String newFax) {
this.fax = newFax;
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
 * Sets the address Country.
 *
 * @param newAddressCountry  address Country
 */
public void setAddressCountry(String newAddressCountry) {
this.addressCountry = newAddressCountry;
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
 * Sets the country.
 *
 * @param newCountry  country
 */
public void setCountry(String newCountry) {
this.country = newCountry;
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
 * Sets the building No.
 *
 * @param newBuildingNo  building No
 */
public void setBuildingNo(String newBuildingNo) {
this.buildingNo = newBuildingNo;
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
 * Sets the flat No.
 *
 * @param newFlatNo  flat No
 */
public void setFlatNo(String newFlatNo) {
this.flatNo = newFlatNo;
}

/**
 * Sets the pobox No.
 *
 * @param newPoboxNo  pobox No
 */
public void setPoboxNo(String newPoboxNo) {
this.poboxNo = newPoboxNo;
}

/**
 * Sets the country Subdividion.
 *
 * @param newCountrySubdividion  country Subdividion
 */
public void setCountrySubdividion(String newCountrySubdividion) {
// This setter keeps the same spelling as its field so the bean property name stays consistent.
this.countrySubdividion = newCountrySubdividion;
}

}
