/*
 * Carries an array of CommonVar objects and a ResponseDetails as one serializable response; each
 * accessor reads or writes a single field with no checks.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.CommonVar;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCommonVarsResponse implements Serializable {
    private static final long serialVersionUID = 1702709210L;

	/**
	 * Serialization writes the CommonVar elements along with the array, so any non-null element
	 * must itself be serializable.
	 */
	CommonVar[] commonVars;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the commonVars property.
     */
    public CommonVar [] getCommonVars() {
        return commonVars;
    }

    /**
     * Sets the value of the commonVars property.
     */
    public void setCommonVars(final CommonVar [] commonVars) {
        this.commonVars = commonVars;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
