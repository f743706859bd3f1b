package com.fendenor.services.dfmapping.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the T24 company information configured in the T24 DF model
 *
 */
public class Company implements Serializable {

	/**
	 * The serialVersionUID must stay unchanged so that already serialized Company objects can
	 * still be read.
	 */
	private static final long serialVersionUID = 5632845115l;

	//%region Property Details
	private String mnemonic;
	private String companyCode;
	private String languageCode;
	private String customerCompany;
	private Boolean globalView;
	private List<String> branchCompanies;
	//%endregion

	/**
	 * Instantiates an instance of the Company object.
	 */
	public Company(String mnemonic, String companyCode, String languageCode, String customerCompany, Boolean globalView, String[] branchCompanies) {
		// init() must run first, because it gives branchCompanies the list that the copy below
		// fills.
		init();

		this.mnemonic = mnemonic;
		this.companyCode = companyCode;
		this.languageCode = languageCode;
		this.customerCompany = customerCompany;
		// The Boolean is stored as given, so a null passed here replaces the false default and
		// unboxing it later will throw.
		this.globalView = globalView;

		// This copies the array's elements, so the caller keeps its own array. A null array throws
		// NullPointerException.
		Collections.addAll(this.branchCompanies, branchCompanies);
	}

	/**
	 * Default constructor.
	 */
	public Company() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		mnemonic = "";
		companyCode = "";
		languageCode = "";
		customerCompany = "";
		// globalView defaults to false, so a default-built Company uses the individual company
		// view.
		globalView = false;

		branchCompanies = new ArrayList<String>();
	}

	//%region Getters & Setters

	/**
	 * Returns the mnemonic.
	 * @return mnemonic
	 */
	public String getMnemonic() {
		return mnemonic;
	}

	/**
	 * Returns the companyCode.
	 * @return company code
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * Returns the languageCode.
	 * @return the language code
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Returns the customerCompany.
	 * @return the name of the customer company
	 */
	public String getCustomerCompany() {
		return customerCompany;
	}

	/**
	 * Returns the globalView.
	 * @return global view value, true if DF should be populated in the global view, false if on in the individual
	 *         company view
	 */
	public Boolean getGlobalView() {
		return globalView;
	}

	/**
	 * Returns the branchCompanies.
	 * @return company code of a branch company under the customer
	 */
	public String[] getBranchCompanies() {
		// Each call returns a fresh copy, so callers cannot change the stored branch list through
		// it.
		return branchCompanies.toArray(new String[0]);
	}

	/**
	 * Sets the mnemonic.
	 * @param newMnemonic mnemonic
	 */
	public void setMnemonic(String newMnemonic) {
		mnemonic = newMnemonic;
	}

	/**
	 * Sets the companyCode.
	 * @param newCompanyCode the company code
	 */
	public void setCompanyCode(String newCompanyCode) {
		companyCode = newCompanyCode;
	}

	/**
	 * Sets the languageCode.
	 * @param newLanguageCode the language code
	 */
	public void setLanguageCode(String newLanguageCode) {
		languageCode = newLanguageCode;
	}

	/**
	 * Sets the customerCompany.
	 * @param newCustomerCompany the name of the customer company
	 */
	public void setCustomerCompany(String newCustomerCompany) {
		customerCompany = newCustomerCompany;
	}

	/**
	 * Sets the globalView.
	 * @param newGlobalView the global view value, true if DF should be populated in the global view, false if on in the
	 *        individual company view
	 */
	public void setGlobalView(Boolean newGlobalView) {
		globalView = newGlobalView;
	}

	/**
	 * Sets the branchCompanies.
	 * @param newBranchCompanies the branch company under the customer
	 */
	public void setBranchCompanies(String[] newBranchCompanies) {
		// Clearing first makes the setter replace the list. A null argument throws after the clear
		// and leaves the list empty.
		branchCompanies.clear();

		Collections.addAll(branchCompanies, newBranchCompanies);
	}

	//%endregion
}
