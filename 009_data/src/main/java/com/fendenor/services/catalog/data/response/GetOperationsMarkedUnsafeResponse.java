/*
 * Serializable container for a MetaDataXML plus a ResponseDetails; setters overwrite the stored
 * reference and getters return it unchanged, so the object holds no state beyond these two fields.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOperationsMarkedUnsafeResponse implements Serializable {

    private static final long serialVersionUID = 2592613258L;
    /**
     * When ObjectOutputStream writes an instance it writes this object too, so a non-serializable
     * value here makes the write fail with NotSerializableException.
     */
    MetaDataXML metaDataXML;
    ResponseDetails responseDetails;

    public GetOperationsMarkedUnsafeResponse() {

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
