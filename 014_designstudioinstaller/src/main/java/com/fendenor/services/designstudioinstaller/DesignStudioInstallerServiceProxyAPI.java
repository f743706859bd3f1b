/*
 * Adds one setter to the installer operations that passes in the caller's user-context callback.
 */
package com.fendenor.services.designstudioinstaller;

import com.fendenor.soa.services.UserContextCallBack;

public interface DesignStudioInstallerServiceProxyAPI extends DesignStudioInstallerService {
	void setSecurityContext(UserContextCallBack userContextCallBack);

}
