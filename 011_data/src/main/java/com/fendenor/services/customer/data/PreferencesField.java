/*
 * Wraps a single text value, empty by default, and exposes it through a getter, a setter and
 * toString.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * PreferencesField is a simple pojo class. Basic class is to set get get the values for PreferencesField.
 * 
 */
@SuppressWarnings("javadoc")
public class PreferencesField implements Serializable {
    private static final long serialVersionUID = -128140922L;

    private String anyPreferenceField;

    public PreferencesField(String anyPreferenceField) {
        init();
        this.anyPreferenceField = anyPreferenceField;
    }

    public PreferencesField() {
        init();
    }

    private void init() {
        this.anyPreferenceField = "";
    }

    public String getAnyPreferenceField() {
        return anyPreferenceField;
    }

    public void setAnyPreferenceField(String newAnyPreferenceField) {
        anyPreferenceField = newAnyPreferenceField;
    }

    /**
     * Returns the stored text, or an empty string when it is null, so the result is never null;
     * for example, after setAnyPreferenceField(null) this yields an empty string.
     */
    @Override
    public String toString() {
        String outParam = "";
        outParam = (anyPreferenceField != null ? anyPreferenceField.toString() : "");
        return outParam;
    }

}
