package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

/**
 * Serializable response describing inflows through four separate string arrays plus the
 * ResponseDetails. Each is set on its own, so equal lengths or aligned indexes are never enforced
 * here.
 */
public class GetInflowDetailsResponse implements Serializable {
    /**
     * Changing this value breaks reading of already serialized responses.
     */
    private static final long serialVersionUID = -1022684621L;

	String[] processName;

	String[] activities;

	String[] appOrVersion;

	String[] uniqueName;

	ResponseDetails responseDetails;

    /**
     * Gets the value of the processName property.
     */
    public String[] getProcessName() {
        return processName;
    }

    /**
     * Sets the value of the processName property.
     */
    public void setProcessName(final String [] processName) {
        // Keeps the caller's array by reference; all setters in this class behave the same way.
        this.processName = processName;
    }

    /**
     * Gets the value of the activities property.
     */
    public String[] getActivities() {
        return activities;
    }

    /**
     * Sets the value of the activities property.
     */
    public void setActivities(final String [] activities) {
        this.activities = activities;
    }

    /**
     * Gets the value of the appOrVersion property.
     */
    public String[] getAppOrVersion() {
        return appOrVersion;
    }

    /**
     * Sets the value of the appOrVersion property.
     */
    public void setAppOrVersion(final String [] appOrVersion) {
        // Null is accepted and stored, leaving that list absent while the others may be set.
        this.appOrVersion = appOrVersion;
    }

    /**
     * Gets the value of the uniqueName property.
     */
    public String[] getUniqueName() {
        return uniqueName;
    }

    /**
     * Sets the value of the uniqueName property.
     */
    public void setUniqueName(final String [] uniqueName) {
        // Nothing checks this array against the others for length or order.
        this.uniqueName = uniqueName;
    }

    public ResponseDetails getResponseDetails() {
		return responseDetails;
	}

	public void setResponseDetails(final ResponseDetails responseDetails) {
		this.responseDetails = responseDetails;
	}

}
