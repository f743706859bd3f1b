package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * Serializable bean of three string fields; a new instance starts with all three set to the empty
 * string, never null.
 */
public class CustomerProperty implements Serializable{

	private static final long serialVersionUID = -3701760464L;
	private String fieldName;
    private String fieldNumber;
    private String fieldOption;
    
    public CustomerProperty(String fieldName, String fieldNumber, String fieldOption) {
        super();
        // init runs first so the fields hold empty strings, then the arguments overwrite them;
        // null arguments are stored as null.
        init();
        this.fieldName = fieldName;
        this.fieldNumber = fieldNumber;
        this.fieldOption = fieldOption;
    }

    public CustomerProperty() {
        super();
        init();
    }

    /**
     * Shared by both constructors so the no-argument form yields empty strings rather than nulls.
     */
    private void init(){
        this.fieldName = "";
        this.fieldNumber = "";
        this.fieldOption = "";
    }

    /**
     * Field 1
     * 
     * @return the fieldName
     */
    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Field 2
     * 
     * @return the fieldNumber
     */
    public String getFieldNumber() {
        return this.fieldNumber;
    }

    /**
     * Field 3
     * 
     * @return the fieldOption
     */
    public String getFieldOption() {
        return this.fieldOption;
    }

    /**
     * Field 1
     * 
     * @param newFieldName the fieldName to set
     */
    public void setFieldName(String newFieldName) {
        this.fieldName = newFieldName;
    }

    /**
     * Field 2
     * 
     * @param newFieldNumber the fieldNumber to set
     */
    public void setFieldNumber(String newFieldNumber) {
        this.fieldNumber = newFieldNumber;
    }

    /**
     * Field 3
     * 
     * @param newFieldOption the fieldOption to set
     */
    public void setFieldOption(String newFieldOption) {
        this.fieldOption = newFieldOption;
    }

}
