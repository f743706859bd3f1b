/*
 * Bundles a String array of accounting exit types with a ResponseDetails; a producer sets both and
 * a consumer reads them, and the object carries no other state.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountingExitTypesResponse implements Serializable {
    private static final long serialVersionUID = 414801060L;

	String[] accountingExitTypes;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the accountingExitTypes property.
     */
    public String[] getAccountingExitTypes() {
        // Returns the stored array itself, not a copy, so a caller that writes into it changes
        // this response.
        return accountingExitTypes;
    }

    /**
     * Sets the value of the accountingExitTypes property.
     */
    public void setAccountingExitTypes(final String [] accountingExitTypes) {
        this.accountingExitTypes = accountingExitTypes;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
