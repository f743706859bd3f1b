/*
 * Serializable bean with one Identifier report and response details, the same fields as
 * GetDePreviewResponse; accessors store and return references.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnquiryReportResponse implements Serializable {
	private static final long serialVersionUID = -1001089680L;
	Identifier report;
    ResponseDetails responseDetails;

	public Identifier getReport(){
    	return report;
    }
    
    /**
     * Parameter is named identifier but is assigned to report; null is stored as given.
     */
    public void setReport( Identifier identifier ){
    	this.report = identifier;
    }
    
    public ResponseDetails getResponseDetails(){
    	return responseDetails;
    }
    
    public void setResponseDetails(ResponseDetails responseDetails){
        this.responseDetails = responseDetails;
    }
}
