/*
 * Serializable bean holding a ChangedField array with the call context and response details, the
 * same shape as GetChangesAAResponse; setters store references and getters return them, with no
 * checks.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetChangesResponse implements Serializable {
	/**
	 * Stream version for serialization; altering it stops older instances from deserializing.
	 */
	private static final long serialVersionUID = -192361580L;
	T24InteractionContext interactionContext;

	/**
	 * Null until set; the array passed to the setter is kept itself, not copied.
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
