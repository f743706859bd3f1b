package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetCustomizedTypeSchemaByName operation
 */
public class GetCustomizedTypeSchemaByNameResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 3384955058L;
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	MetaDataXML schemaXML;
	ResponseDetails responseDetails;

	/**
	 * @return MetaDataXML
	 */
	public MetaDataXML getSchemaXML() {
		return schemaXML;
	}

	/**
	 * @param schemaXML
	 * Set the schemaXML instance
	 */
	public void setSchemaXML(MetaDataXML schemaXML) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.schemaXML = schemaXML;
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
