package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Its field set matches ValidateResource2Response and ReverseResourceWithMetadataResponse, which
 * also share its UID. There is no constructor, so every getter may return null.
 */
public class RestoreResource2Response implements java.io.Serializable {

	/**
	 * Matching UIDs across classes do not collide, because serialization pairs the UID with the
	 * class name. Changing this one breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = 2695596713L;
	T24InteractionContext	interactionContext;
    Identifier	application;
    Identifier	id;
    Field[]	fields;
    /**
     * Typed FieldDefinitions[], not the FieldDefinitionsBulk[] used by the AA responses.
     */
    FieldDefinitions[]	resourceFields;
    Identifier	newState;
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
     * Returns the property of the application
     *
     * @return Identifier
     */
    public Identifier getApplication() {
        return application;
    }

    /**
     * Sets property of the application
     */
    public void setApplication(Identifier application) {
        this.application = application;
    }

    /**
     * Returns the property of the id
     *
     * @return Identifier
     */
    public Identifier getId() {
        return id;
    }

    /**
     * Sets property of the id
     */
    public void setId(Identifier id) {
        this.id = id;
    }

    /**
     * Returns the property of the fields
     *
     * @return Field
     */
    public Field[] getFields() {
        // Returns the internal array, since no defensive copy is made here.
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
        // Stores the caller's array by reference.
        this.resourceFields = resourceFields;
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
        // No check ties newState to id or application, so any value, including null, is accepted.
        this.newState = newState;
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
