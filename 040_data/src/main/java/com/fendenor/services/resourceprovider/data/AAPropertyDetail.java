package com.fendenor.services.resourceprovider.data;

import java.io.Serializable;

/**
 * 
 * Object that holds the attributes of an Arrangement Architecture property.
 */
public class AAPropertyDetail implements Serializable {
    /**
     * The serialization id is fixed by hand, so renaming, removing or retyping a field breaks
     * reading of instances written earlier unless this value is revisited.
     */
    private static final long serialVersionUID = 6191428697L;

    private String t24AppVerName;
    private String aaPropertyName;
    private String aaPropertyDescription;
    private String aaPropertyClassDescription;
    private Boolean isForwardDateable;
    private String effective;
    private String propertyId;

    /**
     * The constructor does no null checks, so a null argument replaces the empty-string or false
     * default that init set.
     */
    public AAPropertyDetail(String t24AppVerName, String aaPropertyName, String aaPropertyDescription,
            String aaPropertyClassDescription, Boolean isForwardDateable, String effective, String propertyId) {
        // init runs first so that the fields always have non-null defaults before the arguments
        // overwrite them.
        init();
        this.t24AppVerName = t24AppVerName;
        this.aaPropertyName = aaPropertyName;
        this.aaPropertyDescription = aaPropertyDescription;
        this.aaPropertyClassDescription = aaPropertyClassDescription;
        this.isForwardDateable = isForwardDateable;
        this.effective = effective;
        this.propertyId = propertyId;
    }

    public AAPropertyDetail() {
        init();
    }

    private void init() {
        t24AppVerName = "";
        aaPropertyName = "";
        aaPropertyDescription = "";
        aaPropertyClassDescription = "";
        // This is a Boolean wrapper set to false, so getIsForwardDateable returns null only when a
        // caller passes or sets null.
        isForwardDateable = false;
        effective = "";
        propertyId = "";
    }

    /**
     * Get's the Arrangement application and version name.
     * 
     * @return Arrangement application and version name
     */
    public String getT24AppVerName() {
        return t24AppVerName;
    }

    /**
     * Get's the Arrangement's property name.
     * 
     * @return Arrangement property name
     */
    public String getAaPropertyName() {
        return aaPropertyName;
    }

    /**
     * Get's the Arrangement's property description.
     * 
     * @return Arrangement property description
     */
    public String getAaPropertyDescription() {
        return aaPropertyDescription;
    }

    /**
     * Get's the Arrangement's property class description.
     * 
     * @return Arrangement property class description
     */
    public String getAaPropertyClassDescription() {
        return aaPropertyClassDescription;
    }

    /**
     * Get's if the property is forward dateable.
     * 
     * @return true if it is forward dateable and false if not.
     */
    public Boolean getIsForwardDateable() {
        return isForwardDateable;
    }

    /**
     * Get's the effective date of the property.
     * 
     * @return the effective date
     */
    public String getEffective() {
        return effective;
    }

    /**
     * Get's the identifier for the property.
     * 
     * @return the property id.
     */
    public String getPropertyId() {
        return propertyId;
    }

    /**
     * None of the setters guard against null, so callers can undo the non-null defaults that init
     * sets.
     */
    public void setT24AppVerName(String newT24AppVerName) {
        this.t24AppVerName = newT24AppVerName;
    }

    public void setAaPropertyName(String newAaPropertyName) {
        this.aaPropertyName = newAaPropertyName;
    }

    public void setAaPropertyDescription(String newAaPropertyDescription) {
        this.aaPropertyDescription = newAaPropertyDescription;
    }

    public void setAaPropertyClassDescription(String newAaPropertyClassDescription) {
        this.aaPropertyClassDescription = newAaPropertyClassDescription;
    }

    public void setIsForwardDateable(Boolean newIsForwardDateable) {
        this.isForwardDateable = newIsForwardDateable;
    }

    public void setEffective(String newEffective) {
        this.effective = newEffective;
    }

    public void setPropertyId(String newPropertyId) {
        this.propertyId = newPropertyId;
    }
}
