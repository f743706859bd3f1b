package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Same as ValidateResourceAA2Response minus resourceState. There is no constructor, so every
 * getter may return null.
 */
public class ValidateResourceAAResponse implements java.io.Serializable {

	/**
	 * Changing this value rejects previously serialized instances.
	 */
	private static final long serialVersionUID = -241497922L;
	/**
	 * Each field's object must be serializable when this response is written, or
	 * NotSerializableException is thrown.
	 */
	T24InteractionContext	interactionContext;
    AAPropertyDetail[]	aaPropertyDetails;
    AAPropertyField[]	aaFields;
    /**
     * Typed FieldDefinitionsBulk[], unlike the FieldDefinitions[] of the non-AA responses.
     */
    FieldDefinitionsBulk[]	resourceFields;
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
     * Returns the property of the aaPropertyDetails
     *
     * @return AAPropertyDetail
     */
    public AAPropertyDetail[] getAaPropertyDetails() {
        // Returns the stored array, not a copy, so the caller's edits change this response.
        return aaPropertyDetails;
    }

    /**
     * Sets property of the aaPropertyDetails
     */
    public void setAaPropertyDetails(AAPropertyDetail[] aaPropertyDetails) {
        // Keeps the caller's array by reference, null included.
        this.aaPropertyDetails = aaPropertyDetails;
    }

    /**
     * Returns the property of the aaFields
     *
     * @return AAPropertyField
     */
    public AAPropertyField[] getAaFields() {
        return aaFields;
    }

    /**
     * Sets property of the aaFields
     */
    public void setAaFields(AAPropertyField[] aaFields) {
        this.aaFields = aaFields;
    }

    /**
     * Returns the property of the resourceFields
     *
     * @return FieldDefinitionsBulk
     */
    public FieldDefinitionsBulk[] getResourceFields() {
        return resourceFields;
    }

    /**
     * Sets property of the resourceFields
     */
    public void setResourceFields(FieldDefinitionsBulk[] resourceFields) {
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
