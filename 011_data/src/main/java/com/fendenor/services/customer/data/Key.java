/*
 * Wraps one customer ID string in a serializable key, defaulting to "" and printing as the ID.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class Key implements Serializable{

	private static final long serialVersionUID = 905663916L;
    
    private String customerID;
    
    public Key(String customerID) {
        super();
        init();
        this.customerID = customerID;
    }

    public Key() {
        super();
        init();
    }

    /**
     * Called first by both constructors, so a new Key holds "" unless the one-argument form passes
     * something else, null included.
     */
    private void init(){
        this.customerID = "";
    }

    /**
     * @return the customerID
     */
    public String getCustomerID() {
        return this.customerID;
    }


    /**
     * @param newCustomerID the customerID to set
     */
    public void setCustomerID(String newCustomerID) {
        this.customerID = newCustomerID;
    }

    @Override
    public String toString(){
        return (customerID != null) ? customerID.toString() : "";
    }

 

}
