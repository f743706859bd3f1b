/*
 * Exposes the landscape queries plus a way to set a user context callback as the security context.
 */
package com.fendenor.services.integrationlandscape;

import com.fendenor.soa.services.UserContextCallBack;

public interface IntegrationLandscapeServiceProxyAPI extends IntegrationLandscapeService {
    void setSecurityContext(UserContextCallBack securityContext);
}
