/*
 * Wraps a String array of accounting applications and a ResponseDetails in one serializable
 * response; both fields start as null and are filled through the setters.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAccountingExitTypeApplicationsResponse implements Serializable {
    private static final long serialVersionUID = -1362344585L;

	/**
	 * Package-private rather than private, so classes in this package can read or replace it
	 * without the accessors.
	 */
	String[] accountingApplications;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the accountingApplications property.
     */
    public String[] getAccountingApplications() {
        return accountingApplications;
    }

    /**
     * Sets the value of the accountingApplications property.
     */
    public void setAccountingApplications(final String [] accountingApplications) {
        this.accountingApplications = accountingApplications;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
