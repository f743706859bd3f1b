package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean holding a customer's birth date, nationality and residence, all as unparsed
 * strings.
 */
public class OPrivateId implements Serializable{
/**
 * Fixed version id. Changing it breaks reading of instances serialized under the old value.
 */
private static final long serialVersionUID = 673742831L;

/**
 * @param customerNumber customerNumber
 * @param dateOfBirth dateOfBirth
 * @param nationality nationality
 * @param residence residence
 */
public OPrivateId(String customerNumber, String dateOfBirth, String nationality, String residence) {
	// The constructor arguments override the empty defaults from init, and null arguments are kept
	// as null.
	init();
	this.customerNumber = customerNumber;
	this.dateOfBirth = dateOfBirth;
	this.nationality = nationality;
	this.residence = residence;
}

/*
 * Default Userdata Constructor that initializes the all String datas with empty string
 */

public OPrivateId() {
	  init();
 }

 /*
  * All string datas initialized to empty. Calling from constrcutors.
  */
 private void init() {
	// These defaults apply only to objects built through the no-argument constructor.
	customerNumber = "";
	dateOfBirth = "";
	nationality = "";
	residence = "";
	}

private String customerNumber;
private String dateOfBirth;
private String nationality;
private String residence;

/**
 * Gets the customerNumber.
 *
 * @return the customerNumber customerNumber
 */
public String getCustomerNumber() {
return customerNumber;
}

/**
 * Gets the dateOfBirth.
 *
 * @return the dateOfBirth dateOfBirth
 */
public String getDateOfBirth() {
return dateOfBirth;
}

/**
 * Gets the nationality.
 *
 * @return the nationality nationality
 */
public String getNationality() {
return nationality;
}

/**
 * Gets the residence.
 *
 * @return the residence residence
 */
public String getResidence() {
return residence;
}


/**
 * Sets the customer Number.
 *
 * @param newCustomerNumber  customer Number
 */
public void setCustomerNumber(String newCustomerNumber) {
this.customerNumber = newCustomerNumber;
}

/**
 * Sets the date Of Birth.
 *
 * @param newDateOfBirth  date Of Birth
 */
public void setDateOfBirth(String newDateOfBirth) {
this.dateOfBirth = newDateOfBirth;
}

/**
 * Sets the nationality.
 *
 * @param newNationality  nationality
 */
public void setNationality(String newNationality) {
this.nationality = newNationality;
}

/**
 * Sets the residence.
 *
 * @param newResidence  residence
 */
public void setResidence(String newResidence) {
this.residence = newResidence;
}

}
