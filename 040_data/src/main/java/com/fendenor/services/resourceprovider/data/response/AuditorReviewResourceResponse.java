/*
 * Holds the outcome of one call as a serializable bean of five references, each stored by its
 * setter and returned by its getter with no checks or conversion in between. Every field starts
 * null from the implicit no-argument constructor and stays null until its setter runs.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AuditorReviewResourceResponse implements Serializable {
	/**
	 * Fixed stream version for Java serialization; altering it makes previously written instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2864426588L;
	/**
	 * Fields are package-private, so same-package code can assign them directly and bypass the
	 * setters.
	 */
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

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
