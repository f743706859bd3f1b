/*
 * Adds one setter to the service contract, taking a UserContextCallBack for the security context.
 */
package com.fendenor.services.processengine;

import com.fendenor.soa.services.UserContextCallBack;

public interface ProcessEngineServiceProxyAPI extends ProcessEngineService {
    void setSecurityContext(UserContextCallBack userContextCallBack);
}
