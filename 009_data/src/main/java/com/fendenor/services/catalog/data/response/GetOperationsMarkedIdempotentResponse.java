/*
 * Holds one MetaDataXML and one ResponseDetails, both package-private, so classes in this package
 * can read or assign them directly without going through the accessors.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationsMarkedIdempotentResponse implements Serializable {

    /**
     * Several sibling responses use this same long value; it only has to stay stable for this
     * class, because streams are matched by class name first.
     */
    private static final long serialVersionUID = 2592613258L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationsMarkedIdempotentResponse() {

        super();
    }

    public MetaDataXML getMetaDataXML() {

        return this.metaDataXML;
    }

    public void setMetaDataXML(MetaDataXML metaDataXML) {

        this.metaDataXML = metaDataXML;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
