/*
 * Holds a single customer id string for serialization, starting at "" and printing as the id
 * itself.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class ICustomerId implements Serializable{

	private static final long serialVersionUID = 905663948L;
	private String customerId;
    
    
    
    /**
     * Sets the "" default through init and then overwrites it, so the id is null only when null
     * comes through this argument or the setter.
     */
    public ICustomerId(String customerId) {
        super();
        init();
        this.customerId = customerId;
    }

    public ICustomerId() {
        super();
        init();
    }

    private void init(){
        this.customerId = "";
    }

    /**
     * @return the customerId
     */
    public String getCustomerId() {
        return this.customerId;
    }


    /**
     * @param newCustomerId the customerId to set
     */
    public void setCustomerId(String newCustomerId) {
        this.customerId = newCustomerId;
    }

    /**
     * A null id is printed as "" rather than "null".
     */
    @Override
    public String toString(){
        return (customerId != null ) ? customerId.toString() : "";
    }
 

}
