/*
 * Serializable result of a resource verification call. It carries the same context, identifiers,
 * fields and response details as the validation response, plus a newState identifier. Values go in
 * through setters and come out through getters with no checks or copies, and unset fields read as
 * null.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class VerifyResourceResponse implements Serializable
{
    private static final long serialVersionUID = 1657593333L;
	T24InteractionContext interactionContext;
	Identifier application;
	Identifier id;
	Field[] fields;
	/**
	 * Stored apart from id and application, and setting one never updates the others, so newState
	 * is null unless a caller sets it explicitly.
	 */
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
