/*
 * Carries a VersionMetadata and a ResponseDetails in one Serializable object; no method derives or
 * validates anything, and each one just stores or returns a field.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.VersionMetadata;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionMetadataResponse implements Serializable {

    private static final long serialVersionUID = 530197483L;
    /**
     * Null until setVersionMetadata is called; serializing the response also writes this object,
     * so it must be serializable for the write to succeed.
     */
    VersionMetadata versionMetadata;
    ResponseDetails responseDetails;

    public GetVersionMetadataResponse() {

        super();
    }

    public VersionMetadata getVersionMetadata() {

        return this.versionMetadata;
    }

    public void setVersionMetadata(VersionMetadata versionMetadata) {

        this.versionMetadata = versionMetadata;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
