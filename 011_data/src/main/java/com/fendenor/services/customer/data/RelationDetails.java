/*
 * Pairs a related customer with a relation code as two text values, both empty strings after init
 * and replaced as given by the constructor or the setters.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * RelationDetails is a simple pojo class. Basic class is to set get get the values for RelationDetails.
 * 
 */
@SuppressWarnings("javadoc")
public class RelationDetails implements Serializable {
    private static final long serialVersionUID = -1377731688L;

    private String relatedCustomer;

    private String relationCode;

    /**
     * The arguments overwrite the init defaults, so a null argument is stored as null and later
     * returned as null by its getter.
     */
    public RelationDetails(String relatedCustomer, String relationCode) {
        init();
        this.relatedCustomer = relatedCustomer;
        this.relationCode = relationCode;
    }

    public RelationDetails() {
        init();
    }

    private void init() {
        this.relatedCustomer = "";
        this.relationCode = "";
    }

    public String getRelatedCustomer() {
        return relatedCustomer;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelatedCustomer(String newRelatedCustomer) {
        relatedCustomer = newRelatedCustomer;
    }

    public void setRelationCode(String newRelationCode) {
        relationCode = newRelationCode;
    }

}
