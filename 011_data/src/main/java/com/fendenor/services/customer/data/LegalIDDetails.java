package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * LEGAL.ID.DETAILS
 */
public class LegalIDDetails implements Serializable{

	/**
	 * Serializable bean whose javadoc tags repeat the record field names.
	 */
	private static final long serialVersionUID = 1080910105L;
	
	private String identification;
    private String documentName;
    private String holderName;
    private String issuedBy;
    /**
     * The issue and expiry dates are kept as plain strings; no date format is checked or enforced
     * here.
     */
    private String issuedDate;
    private String expiryDate;
    
    
    /**
     * The parameter order is identification, documentName, holderName, issuedBy, issuedDate,
     * expiryDate; since all six are Strings, the compiler cannot catch swapped arguments.
     */
    public LegalIDDetails(String identification, String documentName, String holderName, String issuedBy,
            String issuedDate, String expiryDate) {
        super();
        // init sets every field to an empty string before the assignments run, so only the
        // no-argument path keeps those empty values.
        init();
        this.identification = identification;
        this.documentName = documentName;
        this.holderName = holderName;
        this.issuedBy = issuedBy;
        this.issuedDate = issuedDate;
        this.expiryDate = expiryDate;
    }

    public LegalIDDetails() {
        super();
        init();
    }

    /**
     * Guarantees that all six fields are non-null strings until a caller sets a null through the
     * constructor or a setter.
     */
    private void init(){
        this.identification = "";
        this.documentName = "";
        this.holderName = "";
        this.issuedBy = "";
        this.issuedDate = "";
        this.expiryDate = "";
    }

    /**
     * IDENTIFICATION
     * 
     * @return the identification
     */
    public String getIdentification() {
        return this.identification;
    }

    /**
     * DOCUMENT.NAME
     * 
     * @return the documentName
     */
    public String getDocumentName() {
        return this.documentName;
    }

    /**
     * HOLDER.NAME
     * 
     * @return the holderName
     */
    public String getHolderName() {
        return this.holderName;
    }

    /**
     * ISSUED.BY
     * 
     * @return the issuedBy
     */
    public String getIssuedBy() {
        return this.issuedBy;
    }

    /**
     * ISSUED.DATE
     * 
     * @return the issuedDate
     */
    public String getIssuedDate() {
        return this.issuedDate;
    }

    /**
     * EXPIRY.DATE
     * 
     * @return the expiryDate
     */
    public String getExpiryDate() {
        return this.expiryDate;
    }

    /**
     * IDENTIFICATION
     * 
     * @param newIdentification the identification to set
     */
    public void setIdentification(String newIdentification) {
        this.identification = newIdentification;
    }

    /**
     * DOCUMENT.NAME
     * 
     * @param newDocumentName the documentName to set
     */
    public void setDocumentName(String newDocumentName) {
        this.documentName = newDocumentName;
    }

    /**
     * HOLDER.NAME
     * 
     * @param newHolderName the holderName to set
     */
    public void setHolderName(String newHolderName) {
        this.holderName = newHolderName;
    }

    /**
     * ISSUED.BY
     * 
     * @param newIssuedBy the issuedBy to set
     */
    public void setIssuedBy(String newIssuedBy) {
        this.issuedBy = newIssuedBy;
    }

    /**
     * ISSUED.DATE
     * 
     * @param newIssuedDate the issuedDate to set
     */
    public void setIssuedDate(String newIssuedDate) {
        this.issuedDate = newIssuedDate;
    }

    /**
     * EXPIRY.DATE
     * 
     * @param newExpiryDate the expiryDate to set
     */
    public void setExpiryDate(String newExpiryDate) {
        this.expiryDate = newExpiryDate;
    }

} // End of fragment LEGAL.ID.DETAILS
