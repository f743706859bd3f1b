/*
 * Adds to the mapping contract a setter taking a user context callback.
 */
package com.fendenor.services.trafix;

import com.fendenor.soa.services.UserContextCallBack;

public interface TraFixServiceProxyAPI extends TraFixService {

    public void setSecurityContext(UserContextCallBack securityContext);

}
