/*
 * Holds a short name and a customer number as text, both defaulting to empty strings through init
 * and stored unchecked by the constructor and the setters.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * SECUREMSGDetails is a simple pojo class. Basic class is to set get get the values for SECUREMSGDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class SECUREMSGDetails implements Serializable {
    private static final long serialVersionUID = 431740500L;

    private String shortName;

    private String customerNumber;

    /**
     * Both values replace the defaults; the class does not check that the customer number is
     * numeric, so any string, empty or null, is kept.
     */
    public SECUREMSGDetails(String shortName, String customerNumber) {
        init();
        this.shortName = shortName;
        this.customerNumber = customerNumber;
    }

    public SECUREMSGDetails() {
        init();
    }

    private void init() {
        this.shortName = "";
        this.customerNumber = "";
    }

    public String getShortName() {
        return shortName;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setShortName(String newShortName) {
        shortName = newShortName;
    }

    public void setCustomerNumber(String newCustomerNumber) {
        customerNumber = newCustomerNumber;
    }

}
