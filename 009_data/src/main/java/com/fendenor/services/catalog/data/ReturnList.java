package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class ReturnList
 */
public class ReturnList implements Serializable {

    /** ReturnList serialVersionUID */
    private static final long serialVersionUID = -1696146012L;

    /** Attribute value
     * Data type string. */
    private String value;

    /**
     * ReturnList Constructor
     * @param p_value Data type string.
     */
    public ReturnList(String p_value) {
        // init sets value to "" first; the argument, including null, then replaces it.
        this.init();
        this.value = p_value;
    }

    /**
     * ReturnList Constructor 
     */
    public ReturnList() {
        this.init();
    }

    /**
     * Initialize attributes of ReturnList 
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
        // toString maps a null value to "", so printing never yields "null".
        return this.value == null ? ""
                : this.value.toString();
    }
}
