package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class StringWrapper
 */
public class StringWrapper implements Serializable {

    /** StringWrapper serialVersionUID */
    private static final long serialVersionUID = -1696146012L;

    /** Attribute value
     * Data type string. */
    private String value;

    /**
     * StringWrapper Constructor
     * @param p_value Data type string.
     */
    public StringWrapper(String p_value) {
        // init gives value "" first; the argument then replaces it, null included.
        this.init();
        this.value = p_value;
    }

    /**
     * StringWrapper Constructor 
     */
    public StringWrapper() {
        this.init();
    }

    /**
     * Initialize attributes of StringWrapper 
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
        // A null value prints as "", the same as the default, so toString never returns null.
        return this.value == null ? ""
                : this.value.toString();
    }
}
