/*
 * Holds four text values, shortName, code, confidTxt and tag25Ind, each defaulting to an empty
 * string through init and replaced without checks by the four-argument constructor or the setters.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * SWIFTDetails is a simple pojo class. Basic class is to set get get the values for SWIFTDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class SWIFTDetails implements Serializable {
    private static final long serialVersionUID = 2015428051L;

    private String shortName;

    private String code;

    private String confidTxt;

    private String tag25Ind;

    /**
     * All four parameters are Strings, so callers must pass them in the declared order; a swap
     * compiles but stores values in the wrong fields.
     */
    public SWIFTDetails(String shortName, String code, String confidTxt, String tag25Ind) {
        init();
        this.shortName = shortName;
        this.code = code;
        this.confidTxt = confidTxt;
        this.tag25Ind = tag25Ind;
    }

    public SWIFTDetails() {
        init();
    }

    private void init() {
        this.shortName = "";
        this.code = "";
        this.confidTxt = "";
        this.tag25Ind = "";
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    public String getConfidTxt() {
        return confidTxt;
    }

    public String getTag25Ind() {
        return tag25Ind;
    }

    public void setShortName(String newShortName) {
        shortName = newShortName;
    }

    public void setCode(String newCode) {
        code = newCode;
    }

    public void setConfidTxt(String newConfidTxt) {
        confidTxt = newConfidTxt;
    }

    /**
     * Stores the indicator as text exactly as given; nothing here converts it to a flag or a
     * character.
     */
    public void setTag25Ind(String newTag25Ind) {
        tag25Ind = newTag25Ind;
    }

}
