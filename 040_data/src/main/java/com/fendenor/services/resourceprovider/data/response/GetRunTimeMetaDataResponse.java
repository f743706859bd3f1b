package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetRunTimeMetaData* 
 * @generated
 */
 
public class GetRunTimeMetaDataResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetRunTimeMetaDataResponse() {
	}
	
	private static final long serialVersionUID = -984495760L;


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
