package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

/**
 * Carries no fields or field definitions, only identifiers, context and details. All of them start
 * null.
 */
public class RestoreResourceResponse implements java.io.Serializable {

	/**
	 * Changing this value stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = 2864426588L;
	/**
	 * Package-private like the other fields, so same-package code may assign it without the
	 * setter.
	 */
	T24InteractionContext	interactionContext;
    Identifier	application;
    Identifier	id;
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
        // Accepted as given, including null, and nothing here checks it against id or application.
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
