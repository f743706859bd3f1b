/*
 * Serializable result bean pairing an array of IntegrationFlowSchema values with a ResponseDetails
 * object, each reached through one plain getter and setter with no checks, so both stay null until
 * set.
 */
package com.fendenor.services.designstudioinstaller.data.response;

import com.fendenor.services.designstudioinstaller.data.IntegrationFlowSchema;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DeployDsEventFlowXmlResponse implements Serializable {
    private static final long serialVersionUID = 3606567095L;

    IntegrationFlowSchema[] integrationFlowSchema;

    ResponseDetails responseDetails;

    public IntegrationFlowSchema[] getIntegrationFlowSchema() {
        return integrationFlowSchema;
    }

    /**
     * Keeps the caller's array reference rather than a copy, so later changes to that array show
     * through the getter.
     */
    public void setIntegrationFlowSchema(IntegrationFlowSchema[] integrationFlowSchema) {
        this.integrationFlowSchema = integrationFlowSchema;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
