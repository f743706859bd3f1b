package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * POJO class for the Response of the
 * GetAAActivityMetadataAsXml operation
 */
public class GetAAActivityMetadataAsXmlResponse implements Serializable {

	/**
	 * Keep this value fixed: changing it makes previously serialized instances of this response
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 948924157L;
	/**
	 * Both fields are package-private and start as null until their setters run.
	 */
	MetaDataXML activityXml;
	ResponseDetails responseDetails;

	/**
	 * @return MetaDataXML
	 */
	public MetaDataXML getActivityXml() {
		return activityXml;
	}

	/**
	 * @param activityXml
	 * Set the activityXml instance
	 */
	public void setActivityXml(MetaDataXML activityXml) {
		// Stores the reference as given; no copy is taken and null is accepted.
		this.activityXml = activityXml;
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
