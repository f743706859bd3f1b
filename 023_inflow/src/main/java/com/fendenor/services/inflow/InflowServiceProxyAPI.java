package com.fendenor.services.inflow;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * Proxy API Implemented by the Inflow Adapter
 * 
 * 
 */
public interface InflowServiceProxyAPI extends InflowService {

    /**
     * Sets the Security Context
     * 
     * @param securityContext
     */
    public void setSecurityContext(UserContextCallBack securityContext);

}
