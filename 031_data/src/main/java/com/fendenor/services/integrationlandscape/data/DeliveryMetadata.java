/*
 * Serializable holder describing a field by name, type and mandatory marker, all kept as strings
 * with a getter and setter each. Each constructor calls init first, so unset fields read as empty
 * strings.
 */
package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

public class DeliveryMetadata implements Serializable {

    private static final long serialVersionUID = -874274671L;

    private String            fieldName;
    private String            fieldType;
    private String            fieldMandatory;

    /**
     * The arguments replace the init defaults as given, so a null argument yields a null field.
     */
    public DeliveryMetadata(String fieldName, String fieldType, String fieldMandatory) {
        init();
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldMandatory = fieldMandatory;
    }

    public DeliveryMetadata() {
        init();
    }

    /**
     * Must run before the argument assignments in the constructor, or it would overwrite them with
     * empty strings.
     */
    private void init() {
        fieldName = "";
        fieldType = "";
        fieldMandatory = "";
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFieldMandatory() {
        return fieldMandatory;
    }

    public void setFieldName(String newFieldName) {
        fieldName = newFieldName;
    }

    public void setFieldType(String newFieldType) {
        fieldType = newFieldType;
    }

    public void setFieldMandatory(String newFieldMandatory) {
        fieldMandatory = newFieldMandatory;
    }
}
