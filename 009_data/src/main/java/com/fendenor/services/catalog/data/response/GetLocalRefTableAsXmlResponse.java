package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetLocalRefTableAsXml operation
 */
public class GetLocalRefTableAsXmlResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1660125252L;
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	MetaDataXML localRefTableXml;
	ResponseDetails responseDetails;
	
	
	/**
	 * @return MetaDataXML
	 */
	public MetaDataXML getLocalRefTableXml() {
		return localRefTableXml;
	}

	/**
	 * @param localRefTableXml
	 * Set the localRefTableXml instance
	 */
	public void setLocalRefTableXml(MetaDataXML localRefTableXml) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.localRefTableXml = localRefTableXml;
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
