/*
 * Serializable bean carrying bulk runtime metadata: call context, response details and three
 * arrays of AAPropertyDetail, AAPropertyField and FieldDefinitionsBulk values, matching
 * GetBulkNewDealResponse without its Field array. Accessors store and return array references
 * directly, so contents stay shared with the caller and no ordering between the arrays is
 * enforced.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetBulkRunTimeMetaDataResponse implements Serializable {
	/**
	 * Fixed serialization version; a change makes older serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -241497922L;
	T24InteractionContext interactionContext;

	AAPropertyDetail aaPropertyDetails[];

	AAPropertyField aaFields[];

	/**
	 * Every array field starts null, so callers reading a response must handle null separately
	 * from an empty array.
	 */
	FieldDefinitionsBulk resourceFields[];

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
   
    public AAPropertyDetail[] getAaPropertyDetails() {
        return aaPropertyDetails;
    }

    public void setAaPropertyDetails(AAPropertyDetail[] aaPropertyDetails) {
        this.aaPropertyDetails = aaPropertyDetails;
    }
    
    public AAPropertyField[] getAaFields() {
        return aaFields;
    }

    public void setAaFields(AAPropertyField[] aaFields) {
        this.aaFields = aaFields;
    }
    
    public FieldDefinitionsBulk[] getResourceFields() {
        return resourceFields;
    }

    public void setResourceFields(FieldDefinitionsBulk[] resourceFields) {
        this.resourceFields = resourceFields;
    }
    
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
