/*
 * Serializable pair of a MetaDataXML, kept under the short name xml, and a ResponseDetails; its
 * accessors are getXml and setXml rather than the MetaDataXML-named ones used by sibling
 * responses.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionAsXmlResponse implements Serializable {

    private static final long serialVersionUID = 732008956L;
    MetaDataXML xml;
    ResponseDetails responseDetails;

    public GetVersionAsXmlResponse() {

        super();
    }

    /**
     * Returns the stored reference itself, not a copy, or null before setXml is called.
     */
    public MetaDataXML getXml() {

        return this.xml;
    }

    public void setXml(MetaDataXML xml) {

        this.xml = xml;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
