/*
 * Serializable holder for the result of a resource validation call: an interaction context, the
 * application and record identifiers, the field array and the response details. Callers fill it
 * through setters and read it through getters, and no setter checks its argument, so any field
 * stays null until it is set.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ValidateResourceResponse implements Serializable
{
    /**
     * A fixed version id keeps Java serialization from rejecting instances written before a
     * recompile, as long as the field layout still matches.
     */
    private static final long serialVersionUID = -83679659L;
	T24InteractionContext interactionContext;
	Identifier application;
	Identifier id;
	Field[] fields;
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

	public ResponseDetails getResponseDetails()
	{
		return responseDetails;
	}

	public void setResponseDetails(ResponseDetails responseDetails)
	{
		this.responseDetails = responseDetails;
	}
}
