/*
 * Serializable reply that carries an array of DigitalSignature results together with
 * ResponseDetails, exposed through plain getters and setters; the setter keeps the given array
 * reference, so the caller and this object share one array.
 */
package com.fendenor.services.inboundsecurity.data.response;

import com.fendenor.services.inboundsecurity.data.DigitalSignature;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class CreateDigitalSignatureResponse implements Serializable {

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -370095406L;
    /**
     * Package-private, so classes in the same package can read or write it without the accessors.
     */
    DigitalSignature[] digitalSignatures;
    ResponseDetails responseDetails;

    public DigitalSignature[] getDigitalSignatures() {
        return this.digitalSignatures;
    }

    public void setDigitalSignatures(DigitalSignature[] digitalSignatures) {
        this.digitalSignatures = digitalSignatures;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
