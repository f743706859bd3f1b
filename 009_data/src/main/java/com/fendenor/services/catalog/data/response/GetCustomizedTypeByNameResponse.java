package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetCustomizedTypeByName operation
 */
public class GetCustomizedTypeByNameResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 3721203780L;
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	MetaDataXML metaDataXML;
	ResponseDetails responseDetails;

	/**
	 * @return MetaDataXML
	 */
	public MetaDataXML getMetaDataXML() {
		return metaDataXML;
	}

	/**
	 * @param metaDataXML
	 * Set the metaDataXML instance
	 */
	public void setMetaDataXML(MetaDataXML metaDataXML) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.metaDataXML = metaDataXML;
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
