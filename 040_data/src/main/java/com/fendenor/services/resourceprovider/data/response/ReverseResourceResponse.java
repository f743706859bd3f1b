package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Same field set and UID as InputResourceResponse, but a distinct class, so serialized data from
 * one never reads as the other. Fields start null.
 */
public class ReverseResourceResponse implements java.io.Serializable {

	/**
	 * Sharing the value with InputResourceResponse is harmless. Changing it breaks reading of
	 * earlier serialized instances.
	 */
	private static final long serialVersionUID = 1657593333L;
	T24InteractionContext	interactionContext;
    Identifier	application;
    Identifier	id;
    Field[]	fields;
    /**
     * Package-private, so same-package code can assign it without the setter.
     */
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
        // Returns the internal array, so callers that modify it change this response.
        return fields;
    }

    /**
     * Sets property of the fields
     */
    public void setFields(Field[] fields) {
        // Kept by reference, so later edits to the passed array show through.
        this.fields = fields;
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
