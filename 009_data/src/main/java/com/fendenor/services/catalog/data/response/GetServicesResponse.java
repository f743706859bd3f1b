/*
 * Serializable carrier of one MetaDataXML and one ResponseDetails; its accessors perform plain
 * field reads and writes, so a response is only as complete as the setters that were called.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetServicesResponse implements Serializable {

    private static final long serialVersionUID = 2034336886L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetServicesResponse() {

        super();
    }

    public MetaDataXML getMetaDataXML() {

        return this.metaDataXML;
    }

    /**
     * Accepts null and any MetaDataXML reference unchanged; the object is shared with the caller,
     * not copied.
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
