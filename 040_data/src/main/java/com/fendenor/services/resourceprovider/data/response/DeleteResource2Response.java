/*
 * Serializable bean for a delete result with the same fields as
 * AuthoriseResourceWithMetadataResponse: context, application, id, Field values, FieldDefinitions,
 * new state and response details. Getters and setters move references without copying or checks,
 * so both arrays stay shared with their setters' callers and unset fields read as null.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteResource2Response implements Serializable {
	/**
	 * Java serialization checks this number per class when reading; changing it stops data written
	 * with the old number from deserializing.
	 */
	private static final long serialVersionUID = 2695596713L;
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

	/**
	 * No rule links fields and resourceFields; their lengths and order depend solely on the code
	 * that fills them.
	 */
	Field fields[];

	FieldDefinitions resourceFields[];

	Identifier newState;

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
    
    public Identifier getApplication() {
        return application;
    }

    public void setApplication(Identifier application) {
        this.application = application;
    }
    
    public Identifier getId() {
        return id;
    }

    public void setId(Identifier id) {
        this.id = id;
    }
    
    public Field[] getFields() {
        return fields;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }
    
    public FieldDefinitions[] getResourceFields() {
        return resourceFields;
    }

    public void setResourceFields(FieldDefinitions[] resourceFields) {
        this.resourceFields = resourceFields;
    }
    
    public Identifier getNewState() {
        return newState;
    }

    public void setNewState(Identifier newState) {
        this.newState = newState;
    }
    
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
