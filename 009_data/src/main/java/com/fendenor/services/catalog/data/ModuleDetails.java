package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class ModuleDetails
 */
public class ModuleDetails implements Serializable {

    /** ModuleDetails serialVersionUID */
    private static final long serialVersionUID = -1696146012L;

    /** Attribute value
     * Data type string. */
    private String value;

    /**
     * ModuleDetails Constructor
     * @param p_value Data type string.
     */
    public ModuleDetails(String p_value) {
        // init sets value to "" first; the argument then overwrites it, null included.
        this.init();
        this.value = p_value;
    }

    /**
     * ModuleDetails Constructor 
     */
    public ModuleDetails() {
        this.init();
    }

    /**
     * Initialize attributes of ModuleDetails 
     */
    private void init() {
        this.value = "";
    }

    /**
     * getValue - Data type string.
     * @return String
     */
    public String getValue() {
        return this.value;
    }

    /**
     * setValue - Data type string.
     * @param p_value p_value
     */
    public void setValue(String p_value) {
        this.value = p_value;
    }

    /**
     * toString
     * @see java.lang.Object#toString()
     * @return <code>String</code> Object
     */
    @Override
    public String toString() {
        // A null value is printed as "", matching the default from init, so toString never returns
        // null.
        return this.value == null ? ""
                : this.value.toString();
    }
}
