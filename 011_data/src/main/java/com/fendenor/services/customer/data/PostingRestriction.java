/*
 * Holds two text values, restriction and dispoExempt, each starting as an empty string via init
 * and replaced by the two-argument constructor or by the setters without any check.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

/**
 * PostingRestriction is a simple pojo class. Basic class is to set get get the values for PostingRestriction.
 * 
 */
@SuppressWarnings("javadoc")
public class PostingRestriction implements Serializable {
    private static final long serialVersionUID = 2692484478L;

    private String restriction;

    private String dispoExempt;

    /**
     * The arguments overwrite the init defaults, so passing null stores null and the matching
     * getter later returns null.
     */
    public PostingRestriction(String restriction, String dispoExempt) {
        init();
        this.restriction = restriction;
        this.dispoExempt = dispoExempt;
    }

    public PostingRestriction() {
        init();
    }

    private void init() {
        this.restriction = "";
        this.dispoExempt = "";
    }

    public String getRestriction() {
        return restriction;
    }

    public String getDispoExempt() {
        return dispoExempt;
    }

    public void setRestriction(String newRestriction) {
        restriction = newRestriction;
    }

    public void setDispoExempt(String newDispoExempt) {
        dispoExempt = newDispoExempt;
    }

}
