package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Holds field definitions but no field values, unlike RestoreResource2Response. All fields start
 * null.
 */
public class RestoreResourceWithMetadataResponse implements java.io.Serializable {

	/**
	 * Changing this value causes InvalidClassException when older serialized instances are read.
	 */
	private static final long serialVersionUID = 3902429968L;
	/**
	 * Each field's object must be serializable when the response is written, or serialization
	 * throws NotSerializableException.
	 */
	T24InteractionContext	interactionContext;
    Identifier	application;
    Identifier	id;
    /**
     * Typed FieldDefinitions[], not FieldDefinitionsBulk[], so mapping code must use the matching
     * type.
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
     * Returns the property of the resourceFields
     *
     * @return FieldDefinitions
     */
    public FieldDefinitions[] getResourceFields() {
        // Returns the stored array itself, so the caller's edits change this response.
        return resourceFields;
    }

    /**
     * Sets property of the resourceFields
     */
    public void setResourceFields(FieldDefinitions[] resourceFields) {
        // Keeps the reference, with no copy and no null check.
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
