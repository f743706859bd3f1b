package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message HoldResourceWithMetadata* 
 * @generated
 */
 
public class HoldResourceWithMetadataResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public HoldResourceWithMetadataResponse() {
	}
	
	private static final long serialVersionUID = 2695596713L;


	/*
 	* @generated
 	*/
	T24InteractionContext interactionContext;

	/*
 	* @generated
 	*/
 	public T24InteractionContext getInteractionContext()
	{
		return interactionContext;
	}
	/*
 	* @generated
 	*/
	public void setInteractionContext(T24InteractionContext interactionContext)
	{
		this.interactionContext = interactionContext;
	}

	/*
 	* @generated
 	*/
	Identifier application;

	/*
 	* @generated
 	*/
 	public Identifier getApplication()
	{
		return application;
	}
	/*
 	* @generated
 	*/
	public void setApplication(Identifier application)
	{
		this.application = application;
	}

	/*
 	* @generated
 	*/
	Identifier id;

	/*
 	* @generated
 	*/
	public Identifier getId()
	{
		return id;
	}
	/*
 	* @generated
 	*/
	public void setId(Identifier id)
	{
		this.id = id;
	}

	/*
 	* @generated
 	*/
	Field[] fields;

	/*
 	* @generated
 	*/
	public Field[] getFields()
	{
		return fields;
	}
	/*
 	* @generated
 	*/
	public void setFields(Field[] fields)
	{
		this.fields = fields;
	}

	/**
	 * List of field names and its corresponding details
	 */
	FieldDefinitions[] resourceFields;

	
	/**
	 * @return All the fields
	 */
	public FieldDefinitions[] getResourceFields() {
		return resourceFields;
	}

	
	/**
	 * @param resourceFields the resourceFields to set
	 */
	public void setResourceFields(FieldDefinitions[] resourceFields) {
		this.resourceFields = resourceFields;
	}

	
	/*
 	* @generated
 	*/
	Identifier newState;

	/**
	 * @return the newState
	 */
	public Identifier getNewState() {
		return newState;
	}

	/**
	 * @param newState the newState to set
	 */
	public void setNewState(Identifier newState) {
		this.newState = newState;
	}
	/*
 	* @generated
 	*/
 	public ResponseDetails getResponseDetails()
	{
		return responseDetails;
	}
	/*
 	* @generated
 	*/
	public void setResponseDetails(ResponseDetails responseDetails)
	{
		this.responseDetails = responseDetails;
	}

	/*
 	* @generated
 	*/
	ResponseDetails responseDetails;

	
}
