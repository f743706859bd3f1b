/*
 * Pairs a wrapped role identifier with response details in a serializable object whose fields
 * start null and are filled through plain setters.
 */
package com.fendenor.services.sms.data.response;

import com.fendenor.services.sms.data.StringWrapper;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetRoleResponse implements Serializable {

    private static final long serialVersionUID = 4286909567L;

    /**
     * Java serialization writes this field and responseDetails too, and fails if either holds a
     * non-serializable object.
     */
    StringWrapper roleId;

    ResponseDetails responseDetails;

    public GetRoleResponse() {
        super();
    }

    public StringWrapper getRoleId() {
        return roleId;
    }

    public void setRoleId(StringWrapper roleId) {
        this.roleId = roleId;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
