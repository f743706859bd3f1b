/*
 * Serializable bean carrying the same kind of result as AuditorReviewResourceResponse, with an
 * added array of FieldDefinitions. Each setter stores the reference it is given and each getter
 * hands that same reference back, so nothing is validated or copied here; unset fields read as
 * null.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AuditorReviewResourceWithMetadataResponse implements Serializable {
	/**
	 * Version number checked by Java serialization on read; a change breaks deserialization of
	 * data written earlier.
	 */
	private static final long serialVersionUID = 3902429968L;
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

	/**
	 * C-style array declaration, same type as FieldDefinitions[]; the array is shared with whoever
	 * set it, so editing its elements later alters this response too.
	 */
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
