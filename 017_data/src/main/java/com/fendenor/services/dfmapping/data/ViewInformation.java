package com.fendenor.services.dfmapping.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents the information related to a DF view.
 *
 */
public class ViewInformation implements Serializable {

	/**
	 * The serialVersionUID must stay unchanged so that previously serialized ViewInformation
	 * objects can be read.
	 */
	private static final long serialVersionUID = 5822833834l;

	//%region Property Details
	private String sourceViewName;
	private String targetViewName;
	private String tableType;
	private String tableName;
	private String mnemonic;
	private String companyCode;
	/**
	 * globalView is a Boolean object, so a null passed in is stored as given and throws when it is
	 * unboxed.
	 */
	private Boolean globalView;
	private List<String> branchCompanies;
	//%endregion

	/**
	 * Instantiates an instance of the ViewInformation object.
	 */
	public ViewInformation(String sourceViewName, String targetViewName, String tableType, String tableName,
			String mnemonic, String companyCode, Boolean globalView, String[] branchCompanies) {
		// init() must run first, because it creates the branchCompanies list that the copy below
		// fills.
		init();

		this.sourceViewName = sourceViewName;
		this.targetViewName = targetViewName;
		this.tableType = tableType;
		this.tableName = tableName;
		this.mnemonic = mnemonic;
		this.companyCode = companyCode;
		this.globalView = globalView;

		// The branch companies are copied from the array, so the caller's array stays separate. A
		// null array throws NullPointerException.
		Collections.addAll(this.branchCompanies, branchCompanies);
	}

	/**
	 * Default constructor.
	 */
	public ViewInformation() {
		init();
	}

	/**
	 * Common initializations for constructors.
	 */
	private void init() {
		sourceViewName = "";
		targetViewName = "";
		tableType = "";
		tableName = "";
		mnemonic = "";
		companyCode = "";
		// globalView defaults to false, so a default-built view uses the individual company view.
		globalView = false;

		branchCompanies = new ArrayList<String>();
	}

	//%region Getters & Setters

	/**
	 * Returns the sourceViewName.
	 * @return source view name, which is the DF view name in the source JAVA DF
	 */
	public String getSourceViewName() {
		return sourceViewName;
	}

	/**
	 * Returns the targetViewName.
	 * @return target view name, which is the DF view name in the target JAVA DF
	 */
	public String getTargetViewName() {
		return targetViewName;
	}

	/**
	 * Returns the tableType.
	 * @return the table type
	 */
	public String getTableType() {
		return tableType;
	}

	/**
	 * Returns the tableName.
	 * @return the table name
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns the mnemonic.
	 * @return the mnemonic of the source company
	 */
	public String getMnemonic() {
		return mnemonic;
	}

	/**
	 * Returns the companyCode.
	 * @return the customer company code of the source company customer
	 */
	public String getCompanyCode() {
		return companyCode;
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
	 * @return the name of the branch company of the customer
	 */
	public String[] getBranchCompanies() {
		// Each call returns a new array, so the stored branch companies cannot be changed through
		// the result.
		return branchCompanies.toArray(new String[0]);
	}

	/**
	 * Sets the sourceViewName.
	 * @param newSourceViewName source view name, which is the DF view name in the source JAVA DF
	 */
	public void setSourceViewName(String newSourceViewName) {
		sourceViewName = newSourceViewName;
	}

	/**
	 * Sets the targetViewName.
	 * @param newTargetViewName target view name, which is the DF view name in the target JAVA DF
	 */
	public void setTargetViewName(String newTargetViewName) {
		targetViewName = newTargetViewName;
	}

	/**
	 * Sets the tableType.
	 * @param newTableType the table type
	 */
	public void setTableType(String newTableType) {
		tableType = newTableType;
	}

	/**
	 * Sets the tableName.
	 * @param newTableName the name of the table
	 */
	public void setTableName(String newTableName) {
		tableName = newTableName;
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
	 * @param newCompanyCode the customer company code of the source company customer
	 */
	public void setCompanyCode(String newCompanyCode) {
		companyCode = newCompanyCode;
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
		// Clearing first makes this replace the list. A null argument throws after the clear and
		// leaves the list empty.
		branchCompanies.clear();

		Collections.addAll(branchCompanies, newBranchCompanies);
	}

	//%endregion
}
