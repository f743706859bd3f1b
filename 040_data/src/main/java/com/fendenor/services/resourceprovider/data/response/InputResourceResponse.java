package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Plain serializable holder with no constructor, so every field starts null and stays null until a
 * setter or same-package code assigns it. Callers must null-check each getter.
 */
public class InputResourceResponse implements java.io.Serializable {

	/**
	 * Fixed so serialized instances still read back after edits to this class. Changing it makes
	 * older serialized forms fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1657593333L;
	T24InteractionContext	interactionContext;
    Identifier	application;
    Identifier	id;
    Field[]	fields;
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
        // Returns the stored array itself, not a copy, so changes made by the caller alter this
        // response's contents.
        return fields;
    }

    /**
     * Sets property of the fields
     */
    public void setFields(Field[] fields) {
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
