/*
 * Gathers balance data for one customer as a serializable value object: fifteen identifying,
 * classification and total strings, plus lists of RelationDetails and PortfolioDetails. init()
 * sets every string to empty and creates both lists, and each constructor runs it first, so the
 * full constructor can copy its two arrays into lists that already exist. The four totals are
 * stored as text and are never computed from the account details here, so nothing keeps them
 * consistent with the lists. Both lists go in and out only as arrays.
 */
package com.fendenor.services.customer.data;

public class AggregateBalancesRecord implements java.io.Serializable {
	private static final long serialVersionUID = 4412673719L;
	
	      private String aggBalanceId; 
        /**
         * A plain string; no date or time format is applied or checked.
         */
        private String processingTime; 
        private String customerNumber; 
        private String companyCode; 
        private String customerType; 
        private String sector; 
        private String industry; 
        private String customerStatus; 
	      /**
	       * Holds the RelationDetails objects passed in, in order and with duplicates kept.
	       */
	      private java.util.List<RelationDetails> STRelation; 
	      private java.util.List<PortfolioDetails> STAccountDetails; 
        /**
         * The four totals are strings, so comparing or adding them needs parsing elsewhere; they
         * are never derived from STAccountDetails in this class.
         */
        private String totAcBalDepRcy; 
        private String totAcBalDepLcy; 
        private String totAcBalCusRcy; 
        private String totAcBalCusLcy; 
        private String individualEntity; 
        private String balanceStatus; 
        private String custCurrNo; 

	/**
	 * Public constructor. 
	 */
	public AggregateBalancesRecord(String aggBalanceId, String processingTime, String customerNumber, String companyCode, String customerType, String sector, String industry, String customerStatus, RelationDetails[] STRelation, PortfolioDetails[] STAccountDetails, String totAcBalDepRcy, String totAcBalDepLcy, String totAcBalCusRcy, String totAcBalCusLcy, String individualEntity, String balanceStatus, String custCurrNo) {
		super();
		// Must come before the addAll calls below, which would otherwise meet null lists and throw
		// NullPointerException.
		init();
		/*
		 * Initialise all lists and members
		 */
		this.aggBalanceId = aggBalanceId;
 this.processingTime = processingTime;
 this.customerNumber = customerNumber;
 this.companyCode = companyCode;
 this.customerType = customerType;
 this.sector = sector;
 this.industry = industry;
 this.customerStatus = customerStatus;
 // Copies array elements in order; the element objects are shared with the caller, not cloned. A
 // null array for either list throws NullPointerException and the constructor fails.
 java.util.Collections.addAll(this.STRelation, STRelation);
 java.util.Collections.addAll(this.STAccountDetails, STAccountDetails);
 this.totAcBalDepRcy = totAcBalDepRcy;
 this.totAcBalDepLcy = totAcBalDepLcy;
 this.totAcBalCusRcy = totAcBalCusRcy;
 this.totAcBalCusLcy = totAcBalCusLcy;
 this.individualEntity = individualEntity;
 this.balanceStatus = balanceStatus;
 this.custCurrNo = custCurrNo;
	}

	/**
	 * Default Constructor
	 */
	public AggregateBalancesRecord() {
		super();
		init();
	}

	/**
	 * This method initialises the Object
	 */
	private void init() {
		aggBalanceId = "";
 		processingTime = "";
 		customerNumber = "";
 		companyCode = "";
 		customerType = "";
 		sector = "";
 		industry = "";
 		customerStatus = "";
 		// Both lists are created only here; the setters clear and refill them but never swap in a
 		// new list.
 		STRelation = new java.util.ArrayList<RelationDetails>();
 		STAccountDetails = new java.util.ArrayList<PortfolioDetails>();
 		totAcBalDepRcy = "";
 		totAcBalDepLcy = "";
 		totAcBalCusRcy = "";
 		totAcBalCusLcy = "";
 		individualEntity = "";
 		balanceStatus = "";
 		custCurrNo = "";

	}

	/**
	 * @return <code>String</code>
	 */
	public String getAggBalanceId() {
		return aggBalanceId;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getProcessingTime() {
		return processingTime;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCustomerType() {
		return customerType;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getSector() {
		return sector;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getIndustry() {
		return industry;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCustomerStatus() {
		return customerStatus;
	}

	/**
	 * @return <code>RelationDetails[]</code>
	 */
	public RelationDetails[] getSTRelation() {
		// Returns a new array on each call; for example, two relations give a length-2 array.
		// Replacing its slots does not change the list, but the elements are the same objects held
		// here.
		return STRelation.toArray(new RelationDetails[0]);
	}

	/**
	 * @return <code>PortfolioDetails[]</code>
	 */
	public PortfolioDetails[] getSTAccountDetails() {
		return STAccountDetails.toArray(new PortfolioDetails[0]);
	}

	/**
	 * @return <code>String</code>
	 */
	public String getTotAcBalDepRcy() {
		return totAcBalDepRcy;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getTotAcBalDepLcy() {
		return totAcBalDepLcy;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getTotAcBalCusRcy() {
		return totAcBalCusRcy;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getTotAcBalCusLcy() {
		return totAcBalCusLcy;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getIndividualEntity() {
		return individualEntity;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getBalanceStatus() {
		return balanceStatus;
	}

	/**
	 * @return <code>String</code>
	 */
	public String getCustCurrNo() {
		return custCurrNo;
	}

	/**
	 * @param newAggBalanceId
	 */
	public void setAggBalanceId(String newAggBalanceId) {
		this.aggBalanceId = newAggBalanceId;
	}

	/**
	 * @param newProcessingTime
	 */
	public void setProcessingTime(String newProcessingTime) {
		this.processingTime = newProcessingTime;
	}

	/**
	 * @param newCustomerNumber
	 */
	public void setCustomerNumber(String newCustomerNumber) {
		this.customerNumber = newCustomerNumber;
	}

	/**
	 * @param newCompanyCode
	 */
	public void setCompanyCode(String newCompanyCode) {
		this.companyCode = newCompanyCode;
	}

	/**
	 * @param newCustomerType
	 */
	public void setCustomerType(String newCustomerType) {
		this.customerType = newCustomerType;
	}

	/**
	 * @param newSector
	 */
	public void setSector(String newSector) {
		this.sector = newSector;
	}

	/**
	 * @param newIndustry
	 */
	public void setIndustry(String newIndustry) {
		this.industry = newIndustry;
	}

	/**
	 * @param newCustomerStatus
	 */
	public void setCustomerStatus(String newCustomerStatus) {
		this.customerStatus = newCustomerStatus;
	}

	/**
	 * @param newSTRelation
	 */
	public void setSTRelation(RelationDetails[] newSTRelation) {
		// Clearing first makes this a replacement: setting three entries after five leaves three.
		// A null array throws after the clear and leaves the list empty.
		this.STRelation.clear();
		java.util.Collections.addAll(this.STRelation, newSTRelation);
	}

	/**
	 * @param newSTAccountDetails
	 */
	public void setSTAccountDetails(PortfolioDetails[] newSTAccountDetails) {
		// Same replacement rule as setSTRelation, applied to the account details list.
		this.STAccountDetails.clear();
		java.util.Collections.addAll(this.STAccountDetails, newSTAccountDetails);
	}

	/**
	 * @param newTotAcBalDepRcy
	 */
	public void setTotAcBalDepRcy(String newTotAcBalDepRcy) {
		this.totAcBalDepRcy = newTotAcBalDepRcy;
	}

	/**
	 * @param newTotAcBalDepLcy
	 */
	public void setTotAcBalDepLcy(String newTotAcBalDepLcy) {
		this.totAcBalDepLcy = newTotAcBalDepLcy;
	}

	/**
	 * @param newTotAcBalCusRcy
	 */
	public void setTotAcBalCusRcy(String newTotAcBalCusRcy) {
		this.totAcBalCusRcy = newTotAcBalCusRcy;
	}

	/**
	 * @param newTotAcBalCusLcy
	 */
	public void setTotAcBalCusLcy(String newTotAcBalCusLcy) {
		this.totAcBalCusLcy = newTotAcBalCusLcy;
	}

	/**
	 * @param newIndividualEntity
	 */
	public void setIndividualEntity(String newIndividualEntity) {
		this.individualEntity = newIndividualEntity;
	}

	/**
	 * @param newBalanceStatus
	 */
	public void setBalanceStatus(String newBalanceStatus) {
		this.balanceStatus = newBalanceStatus;
	}

	/**
	 * @param newCustCurrNo
	 */
	public void setCustCurrNo(String newCustCurrNo) {
		// Stored without check; custCurrNo is text here, so no numeric range applies.
		this.custCurrNo = newCustCurrNo;
	}

}
