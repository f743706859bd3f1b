/*
 * Serializable bean returning a bulk new-deal result: call context and response details plus four
 * arrays, of Field, AAPropertyDetail, AAPropertyField and FieldDefinitionsBulk values. Each array
 * is stored and returned by reference without copying, so whoever sets it shares it with this
 * object. Nothing here relates the arrays to one another by length or position; any such pairing
 * belongs to the code that fills them.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetBulkNewDealResponse implements Serializable {
	/**
	 * Serialization version; changing it prevents reading instances written under the old value.
	 */
	private static final long serialVersionUID = -241497921L;
	T24InteractionContext interactionContext;

	Field fields[];

	/**
	 * Null until setAaPropertyDetails runs; readers should expect null as well as an empty array.
	 */
	AAPropertyDetail aaPropertyDetails[];

	AAPropertyField aaFields[];

	FieldDefinitionsBulk resourceFields[];

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
    
    public Field[] getFields() {
        return fields;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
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
