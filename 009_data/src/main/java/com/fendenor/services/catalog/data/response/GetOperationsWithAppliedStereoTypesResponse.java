/*
 * Serializable response holding one MetaDataXML and one ResponseDetails; apart from its name and
 * serialVersionUID it matches the singular StereoType response, with the same fields and
 * accessors.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationsWithAppliedStereoTypesResponse implements Serializable {

    /**
     * A mismatch between this number and the one stored in a stream aborts deserialization, so it
     * stays fixed while serialized instances of this class may still be read.
     */
    private static final long serialVersionUID = 1272186383L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationsWithAppliedStereoTypesResponse() {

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
