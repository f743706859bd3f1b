/*
 * Serializable pair of strings, both empty by default; AccountDetails creates one with the
 * no-argument constructor as its default company.
 */
package com.fendenor.services.dda.data;

import java.io.Serializable;

public class Company implements Serializable {

	private static final long serialVersionUID = 3051981512L;

	private String companyID;

	private String companyCode;

	/**
	 * Stores both arguments as given; a null stays null.
	 */
	public Company(String companyID, String companyCode) {
		init();
		this.companyID = companyID;
		this.companyCode = companyCode;
	}

	public Company() {
		init();
	}

	private void init() {
		this.companyID = "";
		this.companyCode = "";
	}
	
	public String getCompanyID() { return companyID; }

	public String getCompanyCode() { return companyCode; }


	public void setCompanyID(String newCompanyID) { this.companyID = newCompanyID; }

	public void setCompanyCode(String newCompanyCode) { this.companyCode = newCompanyCode; }


}
