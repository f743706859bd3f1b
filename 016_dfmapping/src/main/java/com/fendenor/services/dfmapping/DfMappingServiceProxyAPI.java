/*
 * Adds a setter for the security context, given as a UserContextCallBack, to the service
 * operations.
 */
package com.fendenor.services.dfmapping;

import com.fendenor.soa.services.UserContextCallBack;

public interface DfMappingServiceProxyAPI extends DfMappingService {
	public void setSecurityContext(UserContextCallBack userInfo);

}
