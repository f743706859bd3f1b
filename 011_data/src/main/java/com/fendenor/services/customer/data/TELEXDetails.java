/*
 * Holds shortName, code and answerBack as text, each starting as an empty string via init and
 * replaced as given by the constructor or the setters.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * TELEXDetails is a simple pojo class. Basic class is to set get get the values for TELEXDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class TELEXDetails implements Serializable {
    private static final long serialVersionUID = -2195648142L;

    private String shortName;

    private String code;

    private String answerBack;

    /**
     * The arguments overwrite every default, so a null passed here is stored and returned as null,
     * unlike the no-argument constructor, which leaves empty strings.
     */
    public TELEXDetails(String shortName, String code, String answerBack) {
        init();
        this.shortName = shortName;
        this.code = code;
        this.answerBack = answerBack;
    }

    public TELEXDetails() {
        init();
    }

    private void init() {
        this.shortName = "";
        this.code = "";
        this.answerBack = "";
    }

    public String getShortName() {
        return shortName;
    }

    public String getCode() {
        return code;
    }

    public String getAnswerBack() {
        return answerBack;
    }

    public void setShortName(String newShortName) {
        shortName = newShortName;
    }

    public void setCode(String newCode) {
        code = newCode;
    }

    public void setAnswerBack(String newAnswerBack) {
        answerBack = newAnswerBack;
    }

}
