/*
 * Holds a MetaDataXML and a ResponseDetails for serialization, exposed only through getters and
 * setters that do no validation of what they receive.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationsWithAppliedStereoTypeResponse implements Serializable {

    private static final long serialVersionUID = 2927010669L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationsWithAppliedStereoTypeResponse() {

        super();
    }

    public MetaDataXML getMetaDataXML() {

        return this.metaDataXML;
    }

    /**
     * Passing null is allowed and leaves getMetaDataXML returning null, the same as a freshly
     * constructed instance.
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
