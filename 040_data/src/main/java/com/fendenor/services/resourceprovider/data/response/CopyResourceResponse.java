/*
 * Serializable bean for a copy result holding only the call context, an array of Field values and
 * response details, with no id or application reference. Setters keep the references passed in and
 * getters return them as is.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CopyResourceResponse implements Serializable {
	private static final long serialVersionUID = -2022499140L;
	T24InteractionContext interactionContext;

	/**
	 * Shared with the setter's caller rather than copied, so later edits to that array show up
	 * here.
	 */
	Field[] fields;

    ResponseDetails responseDetails;
    
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }
    
    public Field[] getFields() {
        return fields;
    }

    public void setFields(Field[] fields) {
        this.fields = fields;
    }
    
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
