package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * ResponseContext for Message HoldResourceAA* 
 * @generated
 */
 
public class HoldResourceAAResponse implements Serializable {
	
	/**
	 * @generated
	 */
	public HoldResourceAAResponse() {
	}
	
	private static final long serialVersionUID = 1499775070L;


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

	

	/**
	 * Holds the aa property details for re-supply
	 */
	AAPropertyDetail[] aaPropertyDetails;

	/**
	 * @return the aaPropertyDetails
	 */
	public AAPropertyDetail[] getAaPropertyDetails() {
		return aaPropertyDetails;
	}

	/**
	 * @param aaPropertyDetails the aaPropertyDetails to set
	 */
	public void setAaPropertyDetails(AAPropertyDetail[] aaPropertyDetails) {
		this.aaPropertyDetails = aaPropertyDetails;
	}
	/**
	 * This stores a set of details about the AA Field
	 */
	AAPropertyField[] aaFields;

	/**
	 * @return the aaFields
	 */
	public AAPropertyField[] getAaFields() {
		return aaFields;
	}

	/**
	 * @param aaFields the aaFields to set
	 */
	public void setAaFields(AAPropertyField[] aaFields) {
		this.aaFields = aaFields;
	}
	/**
	 * New State
	 * @generated
	 */
	Identifier newState;

	/**
	 * @return the newState
	 * @generated
	 */
	public Identifier getNewState() {
		return newState;
	}

	/**
	 * @param newState the newState to set
	 * @generated
	 */
	public void setNewState(Identifier newState) {
		this.newState = newState;
	}
	/**
	 * List of field names and its corresponding details
	 * @generated
	 */
	FieldDefinitionsBulk[] resourceFields;

	/**
	 * @return All the fields
	 * @generated
	 */
	public FieldDefinitionsBulk[] getResourceFields() {
		return resourceFields;
	}

	
	/**
	 * @param resourceFields the resourceFields to set
	 * @generated
	 */
	public void setResourceFields(FieldDefinitionsBulk[] resourceFields) {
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
