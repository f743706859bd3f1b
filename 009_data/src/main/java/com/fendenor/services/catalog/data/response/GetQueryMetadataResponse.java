/*
 * Serializable wrapper pairing a QueryMetadata with a ResponseDetails, where most sibling
 * responses carry MetaDataXML; its accessors store and return the references directly.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.QueryMetadata;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetQueryMetadataResponse implements Serializable {

    private static final long serialVersionUID = -120635461L;
    QueryMetadata queryMetadata;
    /**
     * Package-private, like queryMetadata, so code in this package can assign it without calling
     * the setter.
     */
    ResponseDetails responseDetails;

    public GetQueryMetadataResponse() {

        super();
    }

    public QueryMetadata getQueryMetadata() {

        return this.queryMetadata;
    }

    public void setQueryMetadata(QueryMetadata queryMetadata) {

        this.queryMetadata = queryMetadata;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
