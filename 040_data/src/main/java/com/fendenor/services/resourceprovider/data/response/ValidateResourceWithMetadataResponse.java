/*
 * Serializable holder like the plain validation response, with an extra array of field definitions
 * next to the field values. Each setter stores its argument as given and each getter returns the
 * stored reference, so both arrays are shared with the caller, not copied.
 */
package com.fendenor.services.resourceprovider.data.response;

import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ValidateResourceWithMetadataResponse implements Serializable
{
    private static final long serialVersionUID = 954323721L;

		T24InteractionContext interactionContext;
		Identifier application;
		Identifier id;
		Field fields[];
	    /**
	     * Nothing here ties this array's length or order to fields, so any pairing between the two
	     * is left to the code that fills the response.
	     */
	    FieldDefinitions resourceFields[];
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
		
	    /**
	     * Returns the array that was set last, or null if none was set, and writing into it
	     * changes this response.
	     */
	    public FieldDefinitions[] getResourceFields()
	    {
	    	return resourceFields;
	    }

	    public void setResourceFields(FieldDefinitions[] resourceFields)
	    {
			this.resourceFields = resourceFields;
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
