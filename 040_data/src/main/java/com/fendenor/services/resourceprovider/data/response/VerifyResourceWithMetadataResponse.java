/*
 * Serializable result of a verification that also returns field definitions, joining the newState
 * identifier of the verify response with the resourceFields array of the metadata responses. Each
 * accessor is a direct read or write of one field, so unset values come back null and arrays are
 * shared by reference.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class VerifyResourceWithMetadataResponse implements Serializable
{
    /**
     * A fixed version id keeps serialized instances readable after recompiles, as long as the
     * fields keep their names and types.
     */
    private static final long serialVersionUID = 2695596713L;
	T24InteractionContext interactionContext;
	Identifier application;
	Identifier id;
	Field[] fields;
    FieldDefinitions[] resourceFields;
	Identifier newState;
	ResponseDetails responseDetails;

	public T24InteractionContext getInteractionContext()
	{
		return interactionContext;
	}

	public void setInteractionContext(T24InteractionContext interactionContext)
	{
		this.interactionContext = interactionContext;
	}

	public Identifier getApplication()
	{
		return application;
	}

	public void setApplication(Identifier application)
	{
		this.application = application;
	}

	public Identifier getId()
	{
		return id;
	}

	public void setId(Identifier id)
	{
		this.id = id;
	}

	public Field[] getFields()
	{
		return fields;
	}

	public void setFields(Field[] fields)
	{
		this.fields = fields;
	}
	
    public FieldDefinitions[] getResourceFields()
    {
    	return resourceFields;
    }

    /**
     * Stores the given array itself, so later changes the caller makes to it show through
     * getResourceFields.
     */
    public void setResourceFields(FieldDefinitions[] resourceFields)
    {
		this.resourceFields = resourceFields;
	}
	
	public Identifier getNewState()
	{
		return newState;
	}

	public void setNewState(Identifier newState)
	{
		this.newState = newState;
	}

	public ResponseDetails getResponseDetails()
	{
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails)
	{
		this.responseDetails = responseDetails;
	}
}
