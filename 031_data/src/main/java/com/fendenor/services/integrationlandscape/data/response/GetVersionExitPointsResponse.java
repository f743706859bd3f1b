/*
 * Carries an array of VersionExitPoint objects plus response details as the serializable result of
 * one request; the accessors only store and return references.
 */
package com.fendenor.services.integrationlandscape.data.response;

import com.fendenor.services.integrationlandscape.data.VersionExitPoint;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetVersionExitPointsResponse implements Serializable {

    private static final long serialVersionUID = 223930330L;

    /**
     * Java serialization writes these elements too, so serializing fails unless each non-null
     * VersionExitPoint and the ResponseDetails are serializable.
     */
    VersionExitPoint[] versionExitPoints;
    ResponseDetails responseDetails;

    public VersionExitPoint[] getVersionExitPoints() {
        return this.versionExitPoints;
    }

    public void setVersionExitPoints(VersionExitPoint[] versionExitPoints) {
        this.versionExitPoints = versionExitPoints;
    }

    public ResponseDetails getResponseDetails() {
        return this.responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
