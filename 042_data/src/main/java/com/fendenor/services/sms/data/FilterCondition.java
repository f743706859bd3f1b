/*
 * Serializable holder for one filter condition: a field name, an operand, a single value and a
 * from/to pair, all kept as plain strings. Each field starts empty, the full constructor then
 * overwrites every one of them, and the accessors read and replace them with no checks or
 * conversion.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;

public class FilterCondition implements Serializable {
    private static final long serialVersionUID = -871261595L;

    private String fieldName;
    private String operand;
    private String value;
    private String valueFrom;
    private String valueTo;

    // Constructors
    public FilterCondition(String fieldName, String operand, String value, String valueFrom, String valueTo) {
        init();
        this.fieldName = fieldName;
        this.operand = operand;
        this.value = value;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
    }

    public FilterCondition() {
        init();
    }

    /**
     * Runs first in both constructors so the no-argument form yields empty strings rather than
     * nulls; the full constructor can still store null if it is passed null.
     */
    private void init() {
        fieldName = "";
        operand = "";
        value = "";
        valueFrom = "";
        valueTo = "";
    }

    // Accessors
    public String getFieldName() {
        return this.fieldName;
    }

    public String getOperand() {
        return this.operand;
    }

    public String getValue() {
        return this.value;
    }

    public String getValueFrom() {
        return this.valueFrom;
    }

    public String getValueTo() {
        return this.valueTo;
    }

    public void setFieldName(String newFieldName) {
        this.fieldName = newFieldName;
    }

    public void setOperand(String newOperand) {
    	this.operand = newOperand;
    }
    
    public void setValue(String newValue) {
        this.value = newValue;
    }

    public void setValueFrom(String newValueFrom) {
        this.valueFrom = newValueFrom;
    }

    public void setValueTo(String newValueTo) {
        this.valueTo = newValueTo;
    }
}
