/*
 * Serializable bean answering whether automatic ids are supported, with the call context and
 * response details; accessors pass references through unchanged and unset fields stay null.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CheckAutoIdSupportResponse implements Serializable {
	/**
	 * Fixed so serialized instances remain readable; changing it breaks deserialization.
	 */
	private static final long serialVersionUID = 1353322957L;
	T24InteractionContext interactionContext;

	/**
	 * Typed as Identifier rather than boolean, so callers must interpret its content; null means
	 * no answer was set.
	 */
	Identifier isAutoIdSupported;

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
    
    public Identifier getIsAutoIdSupported() {
        return isAutoIdSupported;
    }

    public void setIsAutoIdSupported(Identifier isAutoIdSupported) {
        this.isAutoIdSupported = isAutoIdSupported;
    }
    
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
