/*
 * Holds one signature string as a serializable value object. The field starts as an empty string
 * and the no-argument constructor leaves it that way. toString returns the stored value, or an
 * empty string when it has been set to null.
 */
package com.fendenor.services.inboundsecurity.data;

import java.io.Serializable;

public class DigitalSignature implements Serializable {

    private static final long serialVersionUID = (long) -734534421;

    private String signature = "";

    public DigitalSignature(String signature) {
        init();
        this.signature = signature;
    }

    private void init() {
    }

    public DigitalSignature() {
        init();
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        String result = signature != null ? signature.toString() : "";
        return (result);
    }
}
