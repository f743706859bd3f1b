package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Same fields as RestoreResource2Response. Nothing here validates the values, and every setter
 * accepts null.
 */
public class ValidateResource2Response implements java.io.Serializable {

	/**
	 * Shared with several other responses without conflict, since the UID is checked per class.
	 * Changing it breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = 2695596713L;
	T24InteractionContext	interactionContext;
    /**
     * Package-private, so same-package code may assign it without the setter.
     */
    Identifier	application;
    Identifier	id;
    Field[]	fields;
    /**
     * Typed FieldDefinitions[], not FieldDefinitionsBulk[] as in ValidateResourceAA2Response.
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
        // Returns the internal array itself, so modifying it changes this response.
        return fields;
    }

    /**
     * Sets property of the fields
     */
    public void setFields(Field[] fields) {
        // Stores the reference, so later edits by the caller show through.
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
