/*
 * Serializable bean for a delete result carrying context, application, id, new state and response
 * details, each stored and returned by a plain setter and getter. With no constructor declared,
 * every field begins null.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeleteResourceResponse implements Serializable {
	/**
	 * Version stamp for Java serialization; a different value makes earlier serialized instances
	 * fail to load.
	 */
	private static final long serialVersionUID = 2864426588L;
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

	/**
	 * Package-private, so same-package code can read or write it directly, skipping the accessors.
	 */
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
