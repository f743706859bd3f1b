/*
 * Serializable holder for four string attributes of an application field, each read and replaced
 * through a getter and setter pair. Both constructors run init first, so a no-argument instance
 * starts with every field set to an empty string rather than null.
 */
package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

public class ApplicationField implements Serializable {

    private static final long serialVersionUID = -1919713596L;

    private String            name;
    private String            dataType;
    private String            aaProperty;
    private String            fieldType;

    /**
     * The arguments are assigned after init, so a null argument leaves that field null; the
     * empty-string defaults last only with the no-argument constructor.
     */
    public ApplicationField(String name, String dataType, String aaProperty, String fieldType) {
        init();
        this.name = name;
        this.dataType = dataType;
        this.aaProperty = aaProperty;
        this.fieldType = fieldType;
    }

    public ApplicationField() {
        init();
    }

    private void init() {
        name = "";
        dataType = "";
        aaProperty = "";
        fieldType = "";
    }

    public String getName() {
        return name;
    }

    public String getDataType() {
        return dataType;
    }

    public String getAaProperty() {
        return aaProperty;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setName(String newName) {
        name = newName;
    }

    public void setDataType(String newDataType) {
        dataType = newDataType;
    }

    public void setAaProperty(String newAaProperty) {
        aaProperty = newAaProperty;
    }

    public void setFieldType(String newFieldType) {
        fieldType = newFieldType;
    }
}
