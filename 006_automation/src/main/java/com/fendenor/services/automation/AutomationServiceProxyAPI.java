/*
 * Adds a security-context setter, which takes a user-context callback, to the message contract.
 */
package com.fendenor.services.automation;

import com.fendenor.soa.services.UserContextCallBack;

public interface AutomationServiceProxyAPI extends AutomationService {

	public void setSecurityContext(UserContextCallBack aSecurityContext);
}
