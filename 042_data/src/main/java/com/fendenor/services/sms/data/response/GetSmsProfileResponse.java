/*
 * Pairs an SMS profile with response details in a serializable object; both fields are
 * package-private, so code in the same package can read or set them without the accessors.
 */
package com.fendenor.services.sms.data.response;

import com.fendenor.services.sms.data.SmsProfile;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetSmsProfileResponse implements Serializable {

    /**
     * Changing this value breaks deserialization of objects serialized with the current one.
     */
    private static final long serialVersionUID = 2248288427L;

    SmsProfile smsProfile;

    ResponseDetails responseDetails;

    public GetSmsProfileResponse() {
        super();
    }

    public SmsProfile getSmsProfile() {
        return smsProfile;
    }

    public void setSmsProfile(SmsProfile smsProfile) {
        this.smsProfile = smsProfile;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
