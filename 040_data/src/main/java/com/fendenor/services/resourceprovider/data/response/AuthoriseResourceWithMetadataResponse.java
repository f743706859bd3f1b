/*
 * Serializable bean combining the fields of AuthoriseResourceResponse with an array of
 * FieldDefinitions, so one result carries record values and their definitions side by side.
 * Nothing ties the two arrays together: their lengths and order are whatever the code that fills
 * them chooses. Each accessor passes its reference straight through.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AuthoriseResourceWithMetadataResponse implements Serializable {
	/**
	 * Stream version for Java serialization; changing it rejects instances serialized before the
	 * change.
	 */
	private static final long serialVersionUID = 2695596713L;
	/**
	 * Package-private, like every field here, so same-package code may set it without calling the
	 * setter.
	 */
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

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

    /**
     * Stores the array reference itself; later changes to that array are seen by getFields.
     */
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
