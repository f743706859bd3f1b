/*
 * Serializable pair of a MetaDataXML and a ResponseDetails with get and set methods and no other
 * logic; a newly built instance has both fields null.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationByNameResponse implements Serializable {

    /**
     * GetParametersResponse declares this same number; the check is made per class, so the two do
     * not clash.
     */
    private static final long serialVersionUID = 876292176L;
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationByNameResponse() {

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
