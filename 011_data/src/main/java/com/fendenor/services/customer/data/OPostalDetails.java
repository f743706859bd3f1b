package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean holding one postal address for a customer and company. Every field is a
 * free-form string.
 */
public class OPostalDetails implements Serializable{
/**
 * Fixed version id. A negative value is valid, and changing it makes earlier serialized instances
 * unreadable.
 */
private static final long serialVersionUID = -5055395057L;

/**
 * @param customerNumber customerNumber
 * @param company company
 * @param addressType addressType
 * @param department department
 * @param town town
 * @param street street
 * @param building building
 * @param additionalDetails additionalDetails
 * @param residencyCountry residencyCountry
 * @param postCode postCode
 */
public OPostalDetails(String customerNumber, String company, String addressType, String department, String town, String street, String building, String additionalDetails, String residencyCountry, String postCode) {
	// init first sets every field to an empty string. The assignments that follow replace all ten
	// fields, including with null if null is passed.
	init();
	this.customerNumber = customerNumber;
	this.company = company;
	this.addressType = addressType;
	this.department = department;
	this.town = town;
	this.street = street;
	this.building = building;
	this.additionalDetails = additionalDetails;
	this.residencyCountry = residencyCountry;
	this.postCode = postCode;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public OPostalDetails() {
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
  */
 private void init() {
	// This is the only place that sets the empty-string defaults. Keep it in step with the field
	// list below.
	customerNumber = "";
	company = "";
	addressType = "";
	department = "";
	town = "";
	street = "";
	building = "";
	additionalDetails = "";
	residencyCountry = "";
	postCode = "";
	}

private String customerNumber;
private String company;
private String addressType;
private String department;
private String town;
private String street;
private String building;
private String additionalDetails;
private String residencyCountry;
private String postCode;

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
 * Gets the addressType.
 *
 * @return the addressType addressType
 */
public String getAddressType() {
return addressType;
}

/**
 * Gets the department.
 *
 * @return the department department
 */
public String getDepartment() {
return department;
}

/**
 * Gets the town.
 *
 * @return the town town
 */
public String getTown() {
return town;
}

/**
 * Gets the street.
 *
 * @return the street street
 */
public String getStreet() {
return street;
}

/**
 * Gets the building.
 *
 * @return the building building
 */
public String getBuilding() {
return building;
}

/**
 * Gets the additionalDetails.
 *
 * @return the additionalDetails additionalDetails
 */
public String getAdditionalDetails() {
return additionalDetails;
}

/**
 * Gets the residencyCountry.
 *
 * @return the residencyCountry residencyCountry
 */
public String getResidencyCountry() {
return residencyCountry;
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
 * Sets the customer Number.
 *
 * @param newCustomerNumber  customer Number
 */
public void setCustomerNumber(String newCustomerNumber) {
// Setters store the value as given, with no null-to-empty conversion.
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
 * Sets the address Type.
 *
 * @param newAddressType  address Type
 */
public void setAddressType(String newAddressType) {
this.addressType = newAddressType;
}

/**
 * Sets the department.
 *
 * @param newDepartment  department
 */
public void setDepartment(String newDepartment) {
this.department = newDepartment;
}

/**
 * Sets the town.
 *
 * @param newTown  town
 */
public void setTown(String newTown) {
this.town = newTown;
}

/**
 * Sets the street.
 *
 * @param newStreet  street
 */
public void setStreet(String newStreet) {
this.street = newStreet;
}

/**
 * Sets the building.
 *
 * @param newBuilding  building
 */
public void setBuilding(String newBuilding) {
this.building = newBuilding;
}

/**
 * Sets the additional Details.
 *
 * @param newAdditionalDetails  additional Details
 */
public void setAdditionalDetails(String newAdditionalDetails) {
this.additionalDetails = newAdditionalDetails;
}

/**
 * Sets the residency Country.
 *
 * @param newResidencyCountry  residency Country
 */
public void setResidencyCountry(String newResidencyCountry) {
this.residencyCountry = newResidencyCountry;
}

/**
 * Sets the post Code.
 *
 * @param newPostCode  post Code
 */
public void setPostCode(String newPostCode) {
this.postCode = newPostCode;
}

}
