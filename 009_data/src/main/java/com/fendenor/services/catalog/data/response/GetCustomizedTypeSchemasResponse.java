package com.fendenor.services.catalog.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetCustomizedTypeSchemas operation
 */
public class GetCustomizedTypeSchemasResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2576209516L;
	/**
	 * Starts as null, which differs from an empty array; callers must handle both.
	 */
	String[] listOfSchemaXML;
	ResponseDetails responseDetails;

	/**
	 * @return String[]
	 */
	public String[] getListOfSchemaXML() {
		return listOfSchemaXML;
	}

	/**
	 * @param listOfSchemaXML
	 * Set the listOfSchemaXML instance
	 */
	public void setListOfSchemaXML(String[] listOfSchemaXML) {
		// Keeps the caller's array itself, so later writes to its elements show through the
		// getter.
		this.listOfSchemaXML = listOfSchemaXML;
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
