/*
 * Adds to the two message operations one setter that takes a UserContextCallBack as a security
 * context.
 */
package com.fendenor.services.ofsconnector;

import com.fendenor.soa.services.UserContextCallBack;

public interface OFSConnectorServiceProxyAPI extends OFSConnectorService
{
	public void setSecurityContext(UserContextCallBack securityContext);
}
