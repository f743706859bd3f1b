/*
 * Pairs one MetaDataXML result with a ResponseDetails object in a Serializable holder whose
 * accessors store and return the references unchanged, null included.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetEnquiryAsXmlResponse implements Serializable {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 540943463L;
    /**
     * Package-private, so reachable without accessors from this package.
     */
    MetaDataXML xml;
    ResponseDetails responseDetails;

    /**
     * @return MetaDataXML
     */
	public MetaDataXML getXml() {
		return xml;
	}

    /**
     * @param xml xml
     */
	public void setXml(MetaDataXML xml) {
		this.xml = xml;
	}

    /**
     * @return ResponseDetails
     */
	public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

    /**
     * @param responseDetails
     * Set the responseDetails
     */
	public void setResponseDetails(ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
