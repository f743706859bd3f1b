/*
 * Serializable bean returning a CompanyMnemonicsForView with response details; it carries no
 * interaction context field.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCompanyMnemonicForDFResponse implements Serializable {
    /**
     * Fixed serialization version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -402742263L;
    /**
     * Package-private and null until set, so same-package code may assign it directly.
     */
    CompanyMnemonicsForView vwCompanyMneInfo;
    ResponseDetails responseDetails;

    public CompanyMnemonicsForView getVwCompanyMneInfo(){
    	return vwCompanyMneInfo;
    }
    
    public void setVwCompanyMneInfo( CompanyMnemonicsForView vwCompanyMneInfo ){
    	this.vwCompanyMneInfo = vwCompanyMneInfo;
    }
    
    public ResponseDetails getResponseDetails(){
    	return responseDetails;
    }
    
    public void setResponseDetails(ResponseDetails responseDetails){
        this.responseDetails = responseDetails;
    }
}
