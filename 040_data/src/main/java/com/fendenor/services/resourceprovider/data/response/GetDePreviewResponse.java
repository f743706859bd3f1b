/*
 * Serializable bean returning a single Identifier named report, plus response details; each
 * accessor passes its reference through unchanged.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetDePreviewResponse implements Serializable {
	/**
	 * Serialization version number; a change makes older serialized instances unreadable.
	 */
	private static final long serialVersionUID = -1001089680L;
	/**
	 * Null until setReport is called.
	 */
	Identifier report;
    ResponseDetails responseDetails;

	public Identifier getReport(){
    	return report;
    }
    
    public void setReport( Identifier report ){
    	this.report = report;
    }
    
    public ResponseDetails getResponseDetails(){
    	return responseDetails;
    }
    
    public void setResponseDetails(ResponseDetails responseDetails){
        this.responseDetails = responseDetails;
    }
}
