/*
 * Returns a single ModifiedValue with the ResponseDetails for one reply; the two fields are set
 * and read independently, with no required order.
 */
package com.fendenor.services.integrationframework.data.response;

import com.fendenor.services.integrationframework.data.ModifiedValue;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class ModifyJoinIdResponse implements Serializable {

    private static final long serialVersionUID = -2996544081L;

    /**
     * This field is package-private, so code in the same package can set it directly and skip
     * setModifiedValue.
     */
    ModifiedValue modifiedValue;

    public ModifiedValue getModifiedValue() {
        return modifiedValue;
    }

    public void setModifiedValue(ModifiedValue modifiedValue) {
        this.modifiedValue = modifiedValue;
    }

    ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
