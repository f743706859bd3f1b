/*
 * Serializable wrapper around one string flag, which both constructors default to an empty string
 * through init.
 */
package com.fendenor.services.integrationlandscape.data;

import java.io.Serializable;

public class Available implements Serializable {

    private static final long serialVersionUID = 426960370L;

    private String            availableYesNo;

    public Available(String availableYesNo) {
        init();
        this.availableYesNo = availableYesNo;
    }

    public Available() {
        init();
    }

    private void init() {
        availableYesNo = "";
    }

    public String getAvailableYesNo() {
        return availableYesNo;
    }

    public void setAvailableYesNo(String newAvailableYesNo) {
        availableYesNo = newAvailableYesNo;
    }

    /**
     * Returns an empty string instead of null when the constructor or the setter stored null.
     */
    public String toString() {
        return availableYesNo != null ? availableYesNo.toString() : "";
    }
}
