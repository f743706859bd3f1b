package com.fendenor.services.inboundsecurity;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * Remote variant: instead of a stored user-context callback, it takes a security context that
 * applies to the next request sent to the remote service.
 */
public interface  InboundSecurityServiceProxyAPI extends InboundSecurityService{

    /**
     * Set the userContext CallBack API which is to be used on next request to
     * the remote service
     */
    public void setSecurityContext(UserContextCallBack userContext);
}
