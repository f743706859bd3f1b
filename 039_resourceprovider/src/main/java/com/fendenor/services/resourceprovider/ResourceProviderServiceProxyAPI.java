package com.fendenor.services.resourceprovider;

import com.fendenor.soa.services.UserContextCallBack;

/**
 * the service Proxy API class
 * 
 */
public interface ResourceProviderServiceProxyAPI extends
		ResourceProviderService {

	/**
	 * Sets the security context
	 * 
	 * @param sc
	 *            the security context
	 */
	public void setSecurityContext(UserContextCallBack sc);
}
