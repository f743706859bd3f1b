package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Bean holding eight identifier strings; every field starts empty, and the getters and setters
 * store and return values with no checks.
 */
public class OAgencyFull implements Serializable{

	private static final long serialVersionUID = -3057272110L;
    
    private String customerNumber;
    private String company;
    private String clearingMemberIdentification;
    private String bic;
    private String universalID;
    private String nationalId;
    private String swiftAddress;
    /**
     * The field is spelled aBANumber, but its accessors are getABANumber and setABANumber;
     * bean-property tools may not pair them up, so keep the names as they are if a property name
     * depends on them.
     */
    private String aBANumber;

    
    
    /**
     * All eight parameters are Strings in declaration order, so the compiler cannot catch swapped
     * arguments, for example bic and swiftAddress.
     */
    public OAgencyFull(String customerNumber, String company, String clearingMemberIdentification, String bic,
            String universalID, String nationalId, String swiftAddress, String aBANumber) {
        super();
        // init runs before the assignments, so arguments overwrite its empty strings; null
        // arguments are stored as null.
        init();
        this.customerNumber = customerNumber;
        this.company = company;
        this.clearingMemberIdentification = clearingMemberIdentification;
        this.bic = bic;
        this.universalID = universalID;
        this.nationalId = nationalId;
        this.swiftAddress = swiftAddress;
        this.aBANumber = aBANumber;
    }

    public OAgencyFull() {
        super();
        init();
    }

    /**
     * Shared by both constructors so that an instance built with no arguments returns empty
     * strings, never null.
     */
    private void init(){
        this.customerNumber = "";
        this.company = "";
        this.clearingMemberIdentification = "";
        this.bic = "";
        this.universalID = "";
        this.nationalId = "";
        this.swiftAddress = "";
        this.aBANumber = "";
    }

    /**
     * CustomerNumber
     * 
     * @return the customerNumber
     */
    public String getCustomerNumber() {
        return this.customerNumber;
    }

    /**
     * Company
     * 
     * @return the company
     */
    public String getCompany() {
        return this.company;
    }

    /**
     * ClearingMemberIdentification
     * 
     * @return the clearingMemberIdentification
     */
    public String getClearingMemberIdentification() {
        return this.clearingMemberIdentification;
    }

    /**
     * BIC
     * 
     * @return the bic
     */
    public String getBic() {
        return this.bic;
    }

    /**
     * UniversalID
     * 
     * @return the universalID
     */
    public String getUniversalID() {
        return this.universalID;
    }

    /**
     * NationalID
     * 
     * @return the nationalId
     */
    public String getNationalId() {
        return this.nationalId;
    }

    /**
     * SwiftAddress
     * 
     * @return the swiftAddress
     */
    public String getSwiftAddress() {
        return this.swiftAddress;
    }

    /**
     * ABANumber
     * 
     * @return the aBANumber
     */
    public String getABANumber() {
        return this.aBANumber;
    }

    /**
     * CustomerNumber
     * 
     * @param newCustomerNumber the customerNumber to set
     */
    public void setCustomerNumber(String newCustomerNumber) {
        this.customerNumber = newCustomerNumber;
    }

    /**
     * Company
     * 
     * @param newCompany the company to set
     */
    public void setCompany(String newCompany) {
        this.company = newCompany;
    }

    /**
     * ClearingMemberIdentification
     * 
     * @param newClearingMemberIdentification the clearingMemberIdentification to set
     */
    public void setClearingMemberIdentification(String newClearingMemberIdentification) {
        this.clearingMemberIdentification = newClearingMemberIdentification;
    }

    /**
     * BIC
     * 
     * @param newBic the bic to set
     */
    public void setBic(String newBic) {
        this.bic = newBic;
    }

    /**
     * UniversalID
     * 
     * @param newUniversalID the universalID to set
     */
    public void setUniversalID(String newUniversalID) {
        this.universalID = newUniversalID;
    }

    /**
     * NationalID
     * 
     * @param newNationalId the nationalId to set
     */
    public void setNationalId(String newNationalId) {
        this.nationalId = newNationalId;
    }

    /**
     * SwiftAddress
     * 
     * @param newSwiftAddress the swiftAddress to set
     */
    public void setSwiftAddress(String newSwiftAddress) {
        this.swiftAddress = newSwiftAddress;
    }

    /**
     * ABANumber
     * 
     * @param newABANumber the aBANumber to set
     */
    public void setABANumber(String newABANumber) {
        this.aBANumber = newABANumber;
    }

}
