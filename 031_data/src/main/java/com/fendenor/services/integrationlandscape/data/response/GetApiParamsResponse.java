/*
 * Returns API parameters as a String array beside a ResponseDetails; the object is a plain
 * serializable holder filled by setters.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetApiParamsResponse implements Serializable {
    private static final long serialVersionUID = 1511072724L;

	/**
	 * Null on a new instance, since the class only has the implicit no-argument constructor.
	 */
	String[] apiParameters;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the apiParameters property.
     */
    public String[] getApiParameters() {
        return apiParameters;
    }

    /**
     * Sets the value of the apiParameters property.
     */
    public void setApiParameters(final String [] value) {
        // Stores the reference it is given; passing null clears the parameters, and nothing checks
        // the entries.
        this.apiParameters = value;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
