package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Holds the same first four fields as OAgencyFull, with the same names and the same empty-string
 * defaults.
 */
public class OAgencyId implements Serializable{

	private static final long serialVersionUID = -605298487L;
    
	private String customerNumber;
    private String company;
    private String clearingMemberIdentification;
    private String bic;

    
    
    /**
     * All four parameters are Strings in declaration order, so the compiler cannot catch swapped
     * arguments.
     */
    public OAgencyId(String customerNumber, String company, String clearingMemberIdentification, String bic) {
        super();
        // init runs before the assignments, so arguments overwrite its empty strings; null
        // arguments are stored as null.
        init();
        this.customerNumber = customerNumber;
        this.company = company;
        this.clearingMemberIdentification = clearingMemberIdentification;
        this.bic = bic;
    }

    public OAgencyId() {
        super();
        init();
    }

    /**
     * Shared by both constructors so that the no-argument form returns empty strings rather than
     * nulls.
     */
    private void init(){
        this.customerNumber = "";
        this.company = "";
        this.clearingMemberIdentification = "";
        this.bic = "";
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

}
