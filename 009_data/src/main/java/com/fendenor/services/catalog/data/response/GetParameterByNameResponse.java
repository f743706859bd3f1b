/*
 * Carries a MetaDataXML and a ResponseDetails in a Serializable object with no logic beyond
 * storing and returning the two references, both null after construction.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetParameterByNameResponse implements Serializable {

    private static final long serialVersionUID = 2983533144L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetParameterByNameResponse() {

        super();
    }

    public MetaDataXML getMetaDataXML() {

        return this.metaDataXML;
    }

    /**
     * Replaces any earlier value outright; the stored object is the caller's own instance, not a
     * copy.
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
