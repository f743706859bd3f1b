/*
 * Adds one operation to the task operations, which hands the proxy a user context callback.
 */
package com.fendenor.services.humantask;

import com.fendenor.soa.services.UserContextCallBack;

/**
*
* Proxy API for HumanTask Service
*
*/
public interface HumanTaskServiceProxyAPI extends HumanTaskService {

	public void setSecurityContext(UserContextCallBack userContextCB);
	
}
