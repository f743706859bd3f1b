package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message GetNextId* 
 * @generated
 */
 
public class GetNextIdResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public GetNextIdResponse() {
	}
	
	private static final long serialVersionUID = -2108796810L;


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
	Identifier nextId;

	/*
 	* @generated
 	*/
 	public Identifier getNextId()
	{
		return nextId;
	}
	/*
 	* @generated
 	*/
	public void setNextId(Identifier nextId)
	{
		this.nextId = nextId;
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
