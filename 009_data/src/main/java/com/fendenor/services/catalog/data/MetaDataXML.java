package com.fendenor.services.catalog.data;

import java.io.Serializable;

/**
 * class MetaDataXML
 */
public class MetaDataXML implements Serializable {

    /** MetaDataXML serialVersionUID */
    private static final long serialVersionUID = -1696146012L;

    /** Attribute value
     * Data type string. */
    private String value;

    /**
     * MetaDataXML Constructor
     * @param p_value Data type string.
     */
    public MetaDataXML(String p_value) {
        // init runs first so value is "" if the assignment below is ever removed; a null argument
        // is kept as null.
        this.init();
        this.value = p_value;
    }

    /**
     * MetaDataXML Constructor 
     */
    public MetaDataXML() {
        this.init();
    }

    /**
     * Initialize attributes of MetaDataXML 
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
        // toString returns "" rather than "null" when value is null, so a null value and an empty
        // one print alike.
        return this.value == null ? ""
                : this.value.toString();
    }
}
