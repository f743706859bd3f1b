/*
 * Serializable bean returning changed fields as a ChangedField array alongside the call context
 * and response details; each accessor stores or returns its reference unchanged.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetChangesAAResponse implements Serializable {
	/**
	 * Java serialization compares this value on read; changing it breaks previously written data.
	 */
	private static final long serialVersionUID = -192361580L;
	T24InteractionContext interactionContext;

	/**
	 * Held by reference, so edits to the array after setChangedField are visible through
	 * getChangedField.
	 */
	ChangedField[] changedField;

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
    
    public ChangedField[] getChangedField() {
        return changedField;
    }

    public void setChangedField(ChangedField[] changedField) {
        this.changedField = changedField;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
