package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetResource* 
 * @generated
 */
 
public class GetResourceResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetResourceResponse() {
	}
	
	private static final long serialVersionUID = 359054180L;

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
 	public Identifier getResourceName()
	{
		return resourceName;
	}
	/*
 	* @generated
 	*/
	public void setResourceName(Identifier resourceName)
	{
		this.resourceName = resourceName;
	}

	/*
 	* @generated
 	*/
	Identifier resourceName;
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
	Identifier resourceState;

	/**
	 * @return the resourceState
	 * @generated
	 */
	public Identifier getResourceState() {
		return resourceState;
	}

	/**
	 * @param resourceState the resourceState to set
	 * @generated
	 */
	public void setResourceState(Identifier resourceState) {
		this.resourceState = resourceState;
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
