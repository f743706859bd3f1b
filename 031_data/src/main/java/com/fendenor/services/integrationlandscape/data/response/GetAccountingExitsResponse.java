/*
 * Carries the accounting exits as a String array together with a ResponseDetails in one
 * serializable object, with plain setters and getters and no validation.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountingExitsResponse implements Serializable {
    private static final long serialVersionUID = -923018825L;

	/**
	 * Serializing the response also writes this array and the ResponseDetails, because neither
	 * field is transient.
	 */
	String[] accountingExits;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the accountingExits property.
     */
    public String[] getAccountingExits() {
        return accountingExits;
    }

    /**
     * Sets the value of the accountingExits property.
     */
    public void setAccountingExits(final String [] accountingExits) {
        this.accountingExits = accountingExits;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
