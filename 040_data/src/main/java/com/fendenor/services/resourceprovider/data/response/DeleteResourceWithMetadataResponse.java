/*
 * Serializable bean that adds an array of FieldDefinitions to the fields of
 * DeleteResourceResponse. Fields are independent references: setters store exactly what they
 * receive, getters return it, and nothing checks for null or consistency between them.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteResourceWithMetadataResponse implements Serializable {
	/**
	 * Kept fixed so Java serialization accepts previously written instances; changing it causes
	 * deserialization to fail.
	 */
	private static final long serialVersionUID = 3902429968L;
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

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
    
    public FieldDefinitions[] getResourceFields() {
        return resourceFields;
    }

    /**
     * Keeps the caller's array rather than a copy, so element changes made afterwards are visible
     * through getResourceFields; passing null clears the field.
     */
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
