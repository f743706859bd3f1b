/*
 * Holds a filter lookup result as a serializable bean: an array of filter conditions and the
 * response details, both null until their setters run.
 */
package com.fendenor.services.sms.data.response;

import com.fendenor.services.sms.data.FilterCondition;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetFilterBySmsProfileResponse implements Serializable {

    private static final long serialVersionUID = 2903055379L;

    FilterCondition[] filterCondition;

    ResponseDetails responseDetails;

    public GetFilterBySmsProfileResponse() {
        super();
    }

    public FilterCondition[] getFilterCondition() {
        return filterCondition;
    }

    /**
     * Stores the caller's array reference as is, so later changes to that array show through the
     * getter.
     */
    public void setFilterCondition(FilterCondition[] filterCondition) {
        this.filterCondition = filterCondition;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }
}
