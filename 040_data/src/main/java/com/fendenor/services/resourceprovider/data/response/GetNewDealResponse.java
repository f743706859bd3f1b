package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetNewDeal* 
 * @generated
 */
 
public class GetNewDealResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetNewDealResponse() {
	}
	
	private static final long serialVersionUID = -83679659L;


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
