/*
 * Holds ten text attributes of a customer: asset class, rating, status, global customer, industry,
 * nationality, region, residence, sector and target. init sets each to an empty string, so a
 * default-built instance never returns null. The ten-argument constructor then assigns every field
 * from its arguments, and each setter replaces one value. No value is validated, parsed or related
 * to another.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Profile is a simple pojo class. Basic class is to set get get the values for Profile.
 * 
 */
@SuppressWarnings("javadoc")
public class Profile implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it stops previously serialized
     * instances from deserializing.
     */
    private static final long serialVersionUID = 762354205L;

    private String assetClass;

    private String customerRating;

    private String customerStatus;

    private String globalCustomer;

    private String industry;

    private String nationality;

    private String region;

    private String residence;

    private String sector;

    private String target;

    /**
     * All ten parameters are Strings, so the compiler cannot catch a swapped argument; callers
     * must pass them in exactly this order, for example nationality before region before
     * residence.
     */
    public Profile(String assetClass, String customerRating, String customerStatus, String globalCustomer,
        String industry, String nationality, String region, String residence, String sector, String target) {
        // Sets empty defaults first; each is overwritten below, so null arguments remain null.
        init();
        this.assetClass = assetClass;
        this.customerRating = customerRating;
        this.customerStatus = customerStatus;
        this.globalCustomer = globalCustomer;
        this.industry = industry;
        this.nationality = nationality;
        this.region = region;
        this.residence = residence;
        this.sector = sector;
        this.target = target;
    }

    /**
     * Default instance: all ten getters return an empty string until a setter stores another
     * value.
     */
    public Profile() {
        init();
    }

    private void init() {
        this.assetClass = "";
        this.customerRating = "";
        this.customerStatus = "";
        this.globalCustomer = "";
        this.industry = "";
        this.nationality = "";
        this.region = "";
        this.residence = "";
        this.sector = "";
        this.target = "";
    }

    public String getAssetClass() {
        return assetClass;
    }

    public String getCustomerRating() {
        return customerRating;
    }

    public String getCustomerStatus() {
        return customerStatus;
    }

    public String getGlobalCustomer() {
        return globalCustomer;
    }

    public String getIndustry() {
        return industry;
    }

    public String getNationality() {
        return nationality;
    }

    public String getRegion() {
        return region;
    }

    public String getResidence() {
        return residence;
    }

    public String getSector() {
        return sector;
    }

    public String getTarget() {
        return target;
    }

    public void setAssetClass(String newAssetClass) {
        assetClass = newAssetClass;
    }

    public void setCustomerRating(String newCustomerRating) {
        customerRating = newCustomerRating;
    }

    public void setCustomerStatus(String newCustomerStatus) {
        customerStatus = newCustomerStatus;
    }

    public void setGlobalCustomer(String newGlobalCustomer) {
        globalCustomer = newGlobalCustomer;
    }

    public void setIndustry(String newIndustry) {
        industry = newIndustry;
    }

    public void setNationality(String newNationality) {
        nationality = newNationality;
    }

    public void setRegion(String newRegion) {
        region = newRegion;
    }

    public void setResidence(String newResidence) {
        residence = newResidence;
    }

    public void setSector(String newSector) {
        sector = newSector;
    }

    public void setTarget(String newTarget) {
        target = newTarget;
    }

}
