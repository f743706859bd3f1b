package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetCustomizedTypeStructureByName operation
 */
public class GetCustomizedTypeStructureByNameResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 2977359204L;
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	MetaDataXML customTypeStructure;
	ResponseDetails responseDetails;

	/**
	 * @return MetaDataXML
	 */
	public MetaDataXML getCustomTypeStructure() {
		return customTypeStructure;
	}

	/**
	 * @param customTypeStructure
	 * Set the customTypeStructure instance
	 */
	public void setCustomTypeStructure(MetaDataXML customTypeStructure) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.customTypeStructure = customTypeStructure;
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
