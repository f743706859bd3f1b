package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class LocalTableFields
 */
public class LocalTableFields implements Serializable {

    /** LocalTableFields serialVersionUID */
    private static final long serialVersionUID = 2975811985L;

    /** Attribute maximumChars
     * element : maximumChars --  Attribute "maximum_chars" of LocalTable. */
    private Integer maximumChars;

    /** Attribute minimumChars
     * element : minimumChars --  Attribute "minimum_chars" of LocalTable. */
    private Integer minimumChars;

    /** Attribute charType
     * element : charType --  Attribute "char_type" of LocalTable. */
    private String charType;

    /** Attribute overridePossible
     * element : overridePossible --  Attribute "override_possible" of LocalTable. */
    private Boolean overridePossible;

    /** Attribute defaultPossible
     * element : defaultPossible --  Attribute "default_possible" of LocalTable. */
    private Boolean defaultPossible;

    /** Attribute noInputChange
     * element : noInputChange --  Attribute "no_input_change" of LocalTable. */
    private String noInputChange;

    /** Attribute applicationVET
     * element : applicationVET --  Attribute "application_vet" of LocalTable. */
    private String applicationVET;

    /** Attribute applicationEnrich
     * element : applicationEnrich --  Attribute "application_enrich" of LocalTable. */
    private String applicationEnrich;

    /** Attribute virtualTableValue
     * element : virtualTableValue --  Attribute "virtual_table_value" of LocalTable. */
    private String virtualTableValue;

    /** Attribute description
     * element : description --  Attribute "description" of LocalTable. */
    private String description;

    /** Attribute shortName
     * element : shortName --  Attribute "short_name" of LocalTable. */
    private String shortName;

    /** Attribute vettingTable
     * element : vettingTable --  Attribute "vetting_table" of LocalTable. */
    private String vettingTable;

    /** Attribute vettingTableRemarks
     * element : vettingTableRemarks --  Attribute "vetting_table_remarks" of LocalTable. */
    private String vettingTableRemarks;

    /**
     * LocalTableFields Constructor
     * @param p_maximumChars p_maximumChars
     * @param p_minimumChars p_minimumChars
     * @param p_charType p_charType
     * @param p_overridePossible p_overridePossible
     * @param p_defaultPossible p_defaultPossible
     * @param p_noInputChange p_noInputChange
     * @param p_applicationVET p_applicationVET
     * @param p_applicationEnrich p_applicationEnrich
     * @param p_virtualTableValue p_virtualTableValue
     * @param p_description p_description
     * @param p_shortName p_shortName
     * @param p_vettingTable p_vettingTable
     * @param p_vettingTableRemarks p_vettingTableRemarks
     */
    public LocalTableFields(Integer p_maximumChars, Integer p_minimumChars,
            String p_charType, Boolean p_overridePossible,
            Boolean p_defaultPossible, String p_noInputChange,
            String p_applicationVET, String p_applicationEnrich,
            String p_virtualTableValue, String p_description,
            String p_shortName, String p_vettingTable,
            String p_vettingTableRemarks) {
        // Every field is set to its default before the arguments are copied in, so any argument
        // left out of the assignments below would keep 0, false or "" rather than null. Null
        // arguments are stored as given and replace those defaults.
        this.init();
        // maximumChars and minimumChars are stored as passed; nothing here checks that the minimum
        // does not exceed the maximum or that either is non-negative.
        this.maximumChars = p_maximumChars;
        this.minimumChars = p_minimumChars;
        this.charType = p_charType;
        this.overridePossible = p_overridePossible;
        this.defaultPossible = p_defaultPossible;
        this.noInputChange = p_noInputChange;
        this.applicationVET = p_applicationVET;
        this.applicationEnrich = p_applicationEnrich;
        this.virtualTableValue = p_virtualTableValue;
        this.description = p_description;
        this.shortName = p_shortName;
        this.vettingTable = p_vettingTable;
        this.vettingTableRemarks = p_vettingTableRemarks;
    }

    /**
     * LocalTableFields Constructor 
     */
    public LocalTableFields() {
        // The no-argument form leaves the counts at 0, the flags at false and every string at "",
        // so a fresh instance never returns null from a getter until a setter stores null.
        this.init();
    }

    /**
     * Initialize attributes of LocalTableFields 
     */
    private void init() {
        // Integer and Boolean fields get boxed defaults here, so callers that unbox
        // getMaximumChars or getOverridePossible do not hit a NullPointerException on a default
        // instance.
        this.maximumChars = 0;
        this.minimumChars = 0;
        this.charType = "";
        this.overridePossible = false;
        this.defaultPossible = false;
        this.noInputChange = "";
        this.applicationVET = "";
        this.applicationEnrich = "";
        this.virtualTableValue = "";
        this.description = "";
        this.shortName = "";
        this.vettingTable = "";
        this.vettingTableRemarks = "";
    }

    /**
     * getMaximumChars - Attribute "maximum_chars" of LocalTable
     * @return Integer
     */
    public Integer getMaximumChars() {
        return this.maximumChars;
    }

    /**
     * getMinimumChars - Attribute "minimum_chars" of LocalTable
     * @return Integer
     */
    public Integer getMinimumChars() {
        return this.minimumChars;
    }

    /**
     * getCharType - Attribute "char_type" of LocalTable
     * @return String
     */
    public String getCharType() {
        return this.charType;
    }

    /**
     * getOverridePossible - Attribute "override_possible" of LocalTable
     * @return Boolean
     */
    public Boolean getOverridePossible() {
        return this.overridePossible;
    }

    /**
     * getDefaultPossible - Attribute "default_possible" of LocalTable
     * @return Boolean
     */
    public Boolean getDefaultPossible() {
        return this.defaultPossible;
    }

    /**
     * getNoInputChange - Attribute "no_input_change" of LocalTable
     * @return String
     */
    public String getNoInputChange() {
        return this.noInputChange;
    }

    /**
     * getApplicationVET - Attribute "application_vet" of LocalTable
     * @return String
     */
    public String getApplicationVET() {
        return this.applicationVET;
    }

    /**
     * getApplicationEnrich - Attribute "application_enrich" of LocalTable
     * @return String
     */
    public String getApplicationEnrich() {
        return this.applicationEnrich;
    }

    /**
     * getVirtualTableValue - Attribute "virtual_table_value" of LocalTable
     * @return String
     */
    public String getVirtualTableValue() {
        return this.virtualTableValue;
    }

    /**
     * getDescription - Attribute "description" of LocalTable
     * @return String
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * getShortName - Attribute "short_name" of LocalTable
     * @return String
     */
    public String getShortName() {
        return this.shortName;
    }

    /**
     * getVettingTable - Attribute "vetting_table" of LocalTable
     * @return String
     */
    public String getVettingTable() {
        return this.vettingTable;
    }

    /**
     * getVettingTableRemarks - Attribute "vetting_table_remarks" of LocalTable
     * @return String
     */
    public String getVettingTableRemarks() {
        return this.vettingTableRemarks;
    }

    /**
     * setMaximumChars - Attribute "maximum_chars" of LocalTable
     * @param p_maximumChars p_maximumChars
     */
    public void setMaximumChars(Integer p_maximumChars) {
        // The Integer is stored unchecked; a null passed here is returned as null by
        // getMaximumChars and will throw if the caller unboxes it.
        this.maximumChars = p_maximumChars;
    }

    /**
     * setMinimumChars - Attribute "minimum_chars" of LocalTable
     * @param p_minimumChars p_minimumChars
     */
    public void setMinimumChars(Integer p_minimumChars) {
        // As with the maximum, a null stored here is returned unchanged and no range check against
        // maximumChars is made.
        this.minimumChars = p_minimumChars;
    }

    /**
     * setCharType - Attribute "char_type" of LocalTable
     * @param p_charType p_charType
     */
    public void setCharType(String p_charType) {
        this.charType = p_charType;
    }

    /**
     * setOverridePossible - Attribute "override_possible" of LocalTable
     * @param p_overridePossible p_overridePossible
     */
    public void setOverridePossible(Boolean p_overridePossible) {
        // Storing null here replaces the false default, so callers must not assume the Boolean can
        // be unboxed safely after a setter call.
        this.overridePossible = p_overridePossible;
    }

    /**
     * setDefaultPossible - Attribute "default_possible" of LocalTable
     * @param p_defaultPossible p_defaultPossible
     */
    public void setDefaultPossible(Boolean p_defaultPossible) {
        // Null replaces the false default in the same way as the override flag.
        this.defaultPossible = p_defaultPossible;
    }

    /**
     * setNoInputChange - Attribute "no_input_change" of LocalTable
     * @param p_noInputChange p_noInputChange
     */
    public void setNoInputChange(String p_noInputChange) {
        this.noInputChange = p_noInputChange;
    }

    /**
     * setApplicationVET - Attribute "application_vet" of LocalTable
     * @param p_applicationVET p_applicationVET
     */
    public void setApplicationVET(String p_applicationVET) {
        this.applicationVET = p_applicationVET;
    }

    /**
     * setApplicationEnrich - Attribute "application_enrich" of LocalTable
     * @param p_applicationEnrich p_applicationEnrich
     */
    public void setApplicationEnrich(String p_applicationEnrich) {
        this.applicationEnrich = p_applicationEnrich;
    }

    /**
     * setVirtualTableValue - Attribute "virtual_table_value" of LocalTable
     * @param p_virtualTableValue p_virtualTableValue
     */
    public void setVirtualTableValue(String p_virtualTableValue) {
        this.virtualTableValue = p_virtualTableValue;
    }

    /**
     * setDescription - Attribute "description" of LocalTable
     * @param p_description p_description
     */
    public void setDescription(String p_description) {
        this.description = p_description;
    }

    /**
     * setShortName - Attribute "short_name" of LocalTable
     * @param p_shortName p_shortName
     */
    public void setShortName(String p_shortName) {
        this.shortName = p_shortName;
    }

    /**
     * setVettingTable - Attribute "vetting_table" of LocalTable
     * @param p_vettingTable p_vettingTable
     */
    public void setVettingTable(String p_vettingTable) {
        this.vettingTable = p_vettingTable;
    }

    /**
     * setVettingTableRemarks - Attribute "vetting_table_remarks" of LocalTable
     * @param p_vettingTableRemarks p_vettingTableRemarks
     */
    public void setVettingTableRemarks(String p_vettingTableRemarks) {
        this.vettingTableRemarks = p_vettingTableRemarks;
    }
}
