package com.fendenor.services.entitlement;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * Proxy side receives the caller's security context through setSecurityContext rather than
 * setUserContextCallBack.
 */
public interface EntitlementServiceProxyAPI extends EntitlementService {

    /**
     * Sets the incoming userContextCallBack.
     *
     * @param callBack is User context info include security context
     */
    void setSecurityContext(UserContextCallBack callBack);

}
