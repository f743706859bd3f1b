package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Carries no application, id or newState, unlike the input and reverse responses. All four fields
 * start null.
 */
public class PasteResourceResponse implements java.io.Serializable {

	/**
	 * Shared with PreviewResourceWithMetadataResponse without conflict, because the UID is checked
	 * per class. Changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = -984495760L;
	T24InteractionContext	interactionContext;
    Field[]	fields;
    FieldDefinitions[]	resourceFields;
    ResponseDetails	responseDetails;

    /**
     * Returns the property of the interactionContext
     *
     * @return T24InteractionContext
     */
    public T24InteractionContext getInteractionContext() {
        return interactionContext;
    }

    /**
     * Sets property of the interactionContext
     */
    public void setInteractionContext(T24InteractionContext interactionContext) {
        this.interactionContext = interactionContext;
    }

    /**
     * Returns the property of the fields
     *
     * @return Field
     */
    public Field[] getFields() {
        return fields;
    }

    /**
     * Sets property of the fields
     */
    public void setFields(Field[] fields) {
        // Stores the reference, not a copy, so the caller's later edits show through.
        this.fields = fields;
    }

    /**
     * Returns the property of the resourceFields
     *
     * @return FieldDefinitions
     */
    public FieldDefinitions[] getResourceFields() {
        return resourceFields;
    }

    /**
     * Sets property of the resourceFields
     */
    public void setResourceFields(FieldDefinitions[] resourceFields) {
        this.resourceFields = resourceFields;
    }

    /**
     * Returns the property of the responseDetails
     *
     * @return ResponseDetails
     */
    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    /**
     * Sets property of the responseDetails
     */
    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
