package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Same fields as PasteResourceResponse, yet a distinct class: a serialized instance of one never
 * reads back as the other. All fields start null.
 */
public class PreviewResourceWithMetadataResponse implements java.io.Serializable {

	/**
	 * Equal to PasteResourceResponse's UID, which is harmless because Java matches it per class
	 * name. Changing it rejects earlier serialized instances.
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
        // Keeps the given array by reference.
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
