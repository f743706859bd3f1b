package com.fendenor.services.integrationflow;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * IntegrationFlowServiceProxyAPI - extension of the IntegrationFlowService interface
 **/

public interface IntegrationFlowServiceProxyAPI extends IntegrationFlowService  {

    /**
     * set the Security Context CallBack
     * @param securityContext - Security Context CallBack
     */
    void setSecurityContext(UserContextCallBack securityContext);
}
