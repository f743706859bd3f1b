package com.fendenor.services.authorization;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * This is the API of Authorization Service Proxy.
 */
public interface AuthorizationServiceProxyAPI extends AuthorizationService {

	/**
	 * API method to set application general security context in the form of 
	 * user context call back class.
	 */
	public abstract void setSecurityContext(
			UserContextCallBack securityContext);

}
