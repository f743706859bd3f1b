package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Unlike ValidateResourceAAResponse, it also carries resourceState, and it has no application, id
 * or fields. All fields start null.
 */
public class ValidateResourceAA2Response implements java.io.Serializable {

	/**
	 * Changing this value makes earlier serialized instances of this class fail to read.
	 */
	private static final long serialVersionUID = 1102052016L;
	T24InteractionContext	interactionContext;
    AAPropertyDetail[]	aaPropertyDetails;
    AAPropertyField[]	aaFields;
    /**
     * Named resourceState here, whereas ReverseResourceAAResponse uses newState, so mapping by
     * property name will not carry one to the other.
     */
    Identifier	resourceState;
    /**
     * Typed FieldDefinitionsBulk[], not FieldDefinitions[].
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
        return aaPropertyDetails;
    }

    /**
     * Sets property of the aaPropertyDetails
     */
    public void setAaPropertyDetails(AAPropertyDetail[] aaPropertyDetails) {
        this.aaPropertyDetails = aaPropertyDetails;
    }

    /**
     * Returns the property of the aaFields
     *
     * @return AAPropertyField
     */
    public AAPropertyField[] getAaFields() {
        // Returns the live array, not a copy.
        return aaFields;
    }

    /**
     * Sets property of the aaFields
     */
    public void setAaFields(AAPropertyField[] aaFields) {
        // Stores the array by reference and accepts null.
        this.aaFields = aaFields;
    }

    /**
     * Returns the property of the resourceState
     *
     * @return Identifier
     */
    public Identifier getResourceState() {
        return resourceState;
    }

    /**
     * Sets property of the resourceState
     */
    public void setResourceState(Identifier resourceState) {
        // No check is made, so any Identifier or null is kept.
        this.resourceState = resourceState;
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
