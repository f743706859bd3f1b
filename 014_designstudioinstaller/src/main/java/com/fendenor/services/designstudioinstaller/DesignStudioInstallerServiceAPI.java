/*
 * Extends the installer operations with metadata and health-check queries, paired get/set
 * accessors for a service handler and a user-context callback, and two teardown hooks.
 */
package com.fendenor.services.designstudioinstaller;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface DesignStudioInstallerServiceAPI extends DesignStudioInstallerService {

	public String getMetaData();

	public HealthCheckResponse healthCheck();

	public void setServiceHandler(TAFJServiceHandler serviceHandler);

	public TAFJServiceHandler getServiceHandler();

	public void setUserContextCallBack(UserContextCallBack userContextCallBack);

	public UserContextCallBack getUserContextCallBack();

	/**
	 * Unlike cleanup, this teardown may throw any checked exception, so callers must handle
	 * failure.
	 */
	public void tidyUp() throws Exception;

	public void cleanup();

}
