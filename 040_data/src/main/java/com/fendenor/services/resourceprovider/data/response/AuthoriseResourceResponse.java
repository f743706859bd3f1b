/*
 * Serializable bean for an authorise result: context, application, id, new state and response
 * details as single references, plus an array of Field values. Accessors store and return
 * references unchanged, and every field is null until set.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class AuthoriseResourceResponse implements Serializable {
	/**
	 * Must stay fixed for serialized instances to deserialize; Java compares it with the value
	 * recorded in the stream.
	 */
	private static final long serialVersionUID = 1657593333L;
	T24InteractionContext interactionContext;

	Identifier application;

	Identifier id;

	/**
	 * The setter keeps the caller's array, not a copy, so a null or empty array passes through
	 * exactly as given.
	 */
	Field fields[];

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
