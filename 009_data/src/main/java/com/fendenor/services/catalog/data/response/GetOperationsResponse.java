/*
 * Bundles a MetaDataXML with a ResponseDetails for serialized transport; the accessors are plain
 * and unsynchronized, so an instance shared between threads needs outside coordination.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationsResponse implements Serializable {

    private static final long serialVersionUID = 2592613258L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationsResponse() {

        super();
    }

    public MetaDataXML getMetaDataXML() {

        return this.metaDataXML;
    }

    /**
     * No copy is taken; the caller and this response share the same MetaDataXML object.
     */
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
