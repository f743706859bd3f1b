/*
 * Serializable bean returning an array of Identifier values as report, with response details;
 * accessors pass references through unchanged.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDealSlipsResponse implements Serializable {
	private static final long serialVersionUID = -485891707L;
	/**
	 * The setter keeps the caller's array, not a copy, so later element edits show through
	 * getReport.
	 */
	Identifier report[];
    ResponseDetails responseDetails;

	public Identifier[] getReport(){
    	return report;
    }
    
    public void setReport( Identifier[] report ){
    	this.report = report;
    }
    
    public ResponseDetails getResponseDetails(){
    	return responseDetails;
    }
    
    public void setResponseDetails(ResponseDetails responseDetails){
        this.responseDetails = responseDetails;
    }
}
