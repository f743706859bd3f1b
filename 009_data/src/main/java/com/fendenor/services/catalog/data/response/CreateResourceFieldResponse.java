package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.ResourceField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * CreateResourceField operation
 */
public class CreateResourceFieldResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -664075453L;
	
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	ResourceField resourceField;
	ResponseDetails responseDetails;

	/**
	 * @return resourceField
	 */
	public ResourceField getResourceField() {
		return resourceField;
	}
	/**
	 * @param resourceField
	 * Set the resourceField instance
	 */
	public void setResourceField(ResourceField resourceField) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.resourceField = resourceField;
	}

	/**
	 * @return ResponseDetails
	 */
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	/**
	 * @param responseDetails
	 * Set the responseDetails instance
	 */
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
