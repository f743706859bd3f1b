/*
 * Holds a MetaDataXML and a ResponseDetails for serialization; the getters return exactly what the
 * setters last stored, or null if nothing was set.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetServiceByNameResponse implements Serializable {

    /**
     * Must not change once instances have been serialized, since a different number makes those
     * stored forms unreadable.
     */
    private static final long serialVersionUID = 2592613258L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetServiceByNameResponse() {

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
