/*
 * Holds a single agency id, defaulting to "" through init before any constructor argument is
 * applied, and prints as that id.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class IAgency implements Serializable{

	private static final long serialVersionUID = -339442637L;
	private String agencyId;
    
    public IAgency(String agencyId) {
        super();
        init();
        this.agencyId = agencyId;
    }

    public IAgency() {
        super();
        init();
    }

    /**
     * Runs first in both constructors, so a new object holds null only when null is passed in.
     */
    private void init(){
        this.agencyId = "";
    }

    /**
     * @return the agencyId
     */
    public String getAgencyId() {
        return this.agencyId;
    }


    /**
     * @param newAgencyId the agencyId to set
     */
    public void setAgencyId(String newAgencyId) {
        this.agencyId = newAgencyId;
    }

    /**
     * A null id prints as "" instead of "null".
     */
    @Override
    public String toString(){
        return (agencyId != null) ? agencyId.toString() : "";
    }

 

}
