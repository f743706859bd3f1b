package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Has no application, id or fields. It carries aaPropertyDetails and aaFields instead, together
 * with newState, and all of them start null.
 */
public class ReverseResourceAAResponse implements java.io.Serializable {

	/**
	 * Changing this value rejects older serialized instances of this class.
	 */
	private static final long serialVersionUID = 1499775070L;
	T24InteractionContext	interactionContext;
    AAPropertyDetail[]	aaPropertyDetails;
    AAPropertyField[]	aaFields;
    Identifier	newState;
    /**
     * Named like the resourceFields of other responses but typed FieldDefinitionsBulk[], so values
     * from FieldDefinitions-based responses cannot be assigned here directly.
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
        // Stores the array by reference, null included.
        this.aaFields = aaFields;
    }

    /**
     * Returns the property of the newState
     *
     * @return Identifier
     */
    public Identifier getNewState() {
        return newState;
    }

    /**
     * Sets property of the newState
     */
    public void setNewState(Identifier newState) {
        // ValidateResourceAA2Response uses resourceState instead of this name, so the two do not
        // map by property name.
        this.newState = newState;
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
