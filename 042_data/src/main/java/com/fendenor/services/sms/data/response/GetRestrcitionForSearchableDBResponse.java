/*
 * Bundles an array of columns, an array of filter conditions and response details into one
 * serializable object; each field is null until its setter runs, and the accessors do no checks.
 */
package com.fendenor.services.sms.data.response;

import com.fendenor.services.sms.data.Column;
import com.fendenor.services.sms.data.FilterCondition;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetRestrcitionForSearchableDBResponse implements Serializable {

    private static final long serialVersionUID = 1581806445L;

    Column[] columns;

    FilterCondition[] filterCondition;

    ResponseDetails responseDetails;

    public GetRestrcitionForSearchableDBResponse() {
        super();
    }

    public Column[] getColumns() {
        return columns;
    }

    /**
     * Keeps the given array reference rather than a copy, so the caller and this object share it.
     */
    public void setColumns(Column[] columns) {
        this.columns = columns;
    }

    public FilterCondition[] getFilterCondition() {
        return filterCondition;
    }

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
