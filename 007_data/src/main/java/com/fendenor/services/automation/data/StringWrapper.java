package com.fendenor.services.automation.data;

import java.io.Serializable;

/**
 * The Class StringWrapper holds a String value sent via debugging service 
 * to Debugging client and is transfered via Automation Service.
 */
public class StringWrapper implements Serializable{
    
    /**
     * Fixed serialization id; keep it unchanged so wrapped values serialized elsewhere still
     * deserialize.
     */
    private static final long serialVersionUID = -140224029L;

    /** String value to be wrapped. */
    private String responseValue;
    
    /**
     * Instantiates a new string wrapper.
     *
     * @param responseValue String value to be wrapped.
     */
    public StringWrapper(String responseValue) {
        // The empty default is overwritten by the argument, so passing null stores null; toString
        // still copes with that.
        init();
        this.responseValue = responseValue;
    }

    /**
     * Instantiates a new string wrapper object.
     */
    public StringWrapper() {
        init();
    }

    /** Initialize private members. */
    private void init() {
        responseValue = "";
    }

    /**
     * Gets the string value to be wrapped.
     *
     * @return String value to be wrapped.
     */
    public String getResponseValue() {
        return responseValue;
    }

    /**
     * Sets the string value to be wrapped.
     *
     * @param newResponseValue String value to be wrapped.
     */
    public void setResponseValue(String newResponseValue) {
        responseValue = newResponseValue;
    }

    /**
     * To string.
     *
     * @return responseValue
     */
    @Override
    public String toString(){
        // A null value is rendered as an empty string rather than "null" or a
        // NullPointerException, so toString never returns null even though getResponseValue can.
        return responseValue!= null ? responseValue.toString() : "";
    }
}
