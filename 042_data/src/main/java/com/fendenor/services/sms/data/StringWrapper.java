/*
 * Serializable wrapper around one mutable string, set to empty at first, whose toString returns
 * the string or an empty string when it is null.
 */
package com.fendenor.services.sms.data;

import java.io.Serializable;

public class StringWrapper implements Serializable {
    private static final long serialVersionUID = -286211816L;

    private String tempstring;

    // Constructors
    public StringWrapper(String tempstring) {
        init();
        this.tempstring = tempstring;
    }

    public StringWrapper() {
        init();
    }

    private void init() {
        tempstring = "";
    }

    // Accessors
    public String getTempstring() {
        return this.tempstring;
    }

    public void setTempstring(String newTempstring) {
        this.tempstring = newTempstring;
    }

    @Override
    public String toString() {
        // Covers a null set through the constructor or setTempstring, printing an empty string
        // instead of "null".
        return this.tempstring != null ? this.tempstring.toString() : "";
    }
}
