/*
 * Holds one enrichment string as a serializable value; both constructors first blank it to ""
 * through init, and the one-argument form then overwrites it, so it is null only when null is
 * passed in or set.
 */
package com.fendenor.services.customer.data;

import java.io.Serializable;

public class DataField implements Serializable{

	private static final long serialVersionUID = 1311526934L;
	
	private String enrichment;

    
    public DataField(String enrichment) {
        super();
        init();
        this.enrichment = enrichment;
    }

    public DataField() {
        super();
        init();
    }

    private void init(){
        this.enrichment = "";
    }

    /**
     * Enrichment
     * 
     * @return the enrichment
     */
    public String getEnrichment() {
        return this.enrichment;
    }


    /**
     * Enrichment
     * 
     * @param newEnrichment the enrichment to set
     */
    public void setEnrichment(String newEnrichment) {
        this.enrichment = newEnrichment;
    }

    /**
     * Prints the enrichment itself, or "" when it is null, so the output is never the text "null".
     */
    @Override
    public String toString(){
        return (enrichment != null) ? enrichment.toString() : "";
    }
 

}
