/*
 * Serializable response pairing a MetaDataXML with a ResponseDetails; each getter returns whatever
 * its setter last stored, and nothing is computed or checked.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetParametersResponse implements Serializable {

    private static final long serialVersionUID = 876292176L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    /**
     * Explicitly calls Object's constructor and sets nothing, so both fields must be filled
     * through the setters before the response carries data.
     */
    public GetParametersResponse() {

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
