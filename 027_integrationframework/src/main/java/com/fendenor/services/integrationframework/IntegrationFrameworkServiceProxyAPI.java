package com.fendenor.services.integrationframework;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * This interface is the Java interface for the Integration Framework service
 * proxy application programming interface. It describes the external operations
 * of the service made available to the consuming application.
 * 
 */

public interface IntegrationFrameworkServiceProxyAPI extends IntegrationFrameworkService {

    /**
     * This method sets the security context to be used while invoking the
     * service method calls
     * 
     * @param securityContext the user context callback to use
     */
    void setSecurityContext(UserContextCallBack securityContext);

}
