/*
 * Serializable carrier for a MetaDataXML, kept as localTableXml, together with a ResponseDetails;
 * the class only holds these two references, which stay null until their setters run.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.MetaDataXML;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLocalTableAsXmlResponse implements Serializable {

    /**
     * Keeping this value fixed lets instances serialized earlier still be read back; a different
     * value makes ObjectInputStream reject them.
     */
    private static final long serialVersionUID = -1608750940L;
    MetaDataXML localTableXml;
    ResponseDetails responseDetails;

    public GetLocalTableAsXmlResponse() {

        super();
    }

    public MetaDataXML getLocalTableXml() {

        return this.localTableXml;
    }

    public void setLocalTableXml(MetaDataXML localTableXml) {

        this.localTableXml = localTableXml;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
