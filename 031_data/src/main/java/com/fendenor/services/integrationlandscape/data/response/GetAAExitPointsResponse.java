/*
 * Holds one lookup result, a String array of AA exit points, next to a ResponseDetails. Callers
 * fill it through the setters and read it back through the getters, with no checks or copying in
 * between.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAAExitPointsResponse implements Serializable {
    private static final long serialVersionUID = 1670430744L;

	String[] aaExitPoints;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the aaExitPoints property.
     */
    public String[] getAaExitPoints() {
        return aaExitPoints;
    }

    /**
     * Sets the value of the aaExitPoints property.
     */
    public void setAaExitPoints(final String [] aaExitPoints) {
        // Keeps the caller's array itself, so later edits to that array show through the getter.
        this.aaExitPoints = aaExitPoints;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}
}
