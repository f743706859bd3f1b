/*
 * Serializable holder for one profile rule made of seven strings: application, version, function,
 * field number, a data comparison and a from/to data range. The field number is kept as a string,
 * so no numeric parsing or range check happens here. Values are stored and returned exactly as
 * given, and nothing ties the comparison to the from/to pair.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;

public class SmsProfileItem implements Serializable {
    private static final long serialVersionUID = 2128935244L;

    private String application;
    private String version;
    private String function;
    private String fieldNo;
    private String dataComparison;
    private String dataFrom;
    private String dataTo;

    // Constructors
    public SmsProfileItem(String application, String version, String function, String fieldNo, String dataComparison,
            String dataFrom, String dataTo) {
        init();
        this.application = application;
        this.version = version;
        this.function = function;
        this.fieldNo = fieldNo;
        this.dataComparison = dataComparison;
        this.dataFrom = dataFrom;
        this.dataTo = dataTo;
    }

    public SmsProfileItem() {
        init();
    }

    /**
     * Gives the no-argument constructor empty strings in place of nulls; the seven-argument
     * constructor calls it too but then overwrites every field, with null if it is passed null.
     */
    private void init() {
        application = "";
        version = "";
        function = "";
        fieldNo = "";
        dataComparison = "";
        dataFrom = "";
        dataTo = "";
    }

    // Accessors
    public String getApplication() {
        return this.application;
    }

    public String getVersion() {
        return this.version;
    }

    public String getFunction() {
        return this.function;
    }

    public String getFieldNo() {
        return this.fieldNo;
    }

    public String getDataComparison() {
        return this.dataComparison;
    }

    public String getDataFrom() {
        return this.dataFrom;
    }

    public String getDataTo() {
        return this.dataTo;
    }

    public void setApplication(String newApplication) {
        this.application = newApplication;
    }

    public void setVersion(String newVersion) {
        this.version = newVersion;
    }

    public void setFunction(String newFunction) {
        this.function = newFunction;
    }

    /**
     * Any text is accepted here, including empty or non-numeric strings.
     */
    public void setFieldNo(String newFieldNo) {
        this.fieldNo = newFieldNo;
    }

    public void setDataComparison(String newDataComparison) {
        this.dataComparison = newDataComparison;
    }

    public void setDataFrom(String newDataFrom) {
        this.dataFrom = newDataFrom;
    }

    public void setDataTo(String newDataTo) {
        this.dataTo = newDataTo;
    }
}
