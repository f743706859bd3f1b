/*
 * Serializable response holding a BooleanWrapper named isVersion and a ResponseDetails; because
 * the flag is an object reference rather than a primitive, it can also be null, which a primitive
 * boolean field could not represent.
 */
package com.fendenor.services.catalog.data.response;

import com.fendenor.services.catalog.data.BooleanWrapper;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Response of the operation isResourceVersion-message
 */
public class IsResourceVersionResponse implements Serializable {

    private static final long serialVersionUID = 808430508L;
    BooleanWrapper isVersion;
    ResponseDetails responseDetails;

    public IsResourceVersionResponse() {

        super();
    }

    /**
     * Returns null if setIsVersion was never called, so callers must check for null before using
     * the result.
     */
    public BooleanWrapper getIsVersion() {

        return this.isVersion;
    }

    public void setIsVersion(BooleanWrapper isVersion) {

        this.isVersion = isVersion;
    }

    public ResponseDetails getResponseDetails() {

        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {

        this.responseDetails = responseDetails;
    }
}
