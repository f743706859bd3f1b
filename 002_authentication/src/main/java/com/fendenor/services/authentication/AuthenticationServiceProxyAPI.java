package com.fendenor.services.authentication;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * API for AuthenticationService
 *  
 * This class provides the interface for the following Template services
 * 1. authentication and user credential service
 * 
 */
public interface AuthenticationServiceProxyAPI extends AuthenticationService {
    /**
     * Supplies the user context the proxy uses for the calls inherited from AuthenticationService.
     */
    public void setSecurityContext(UserContextCallBack ucc);
}
