/*
 * Adds service-level operations to the message contract: metadata, a health check, the handler and
 * user-context callback it holds, and two release methods.
 */
package com.fendenor.services.automation;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface AutomationServiceAPI extends AutomationService {
	
	public String getMetaData();
	
	public HealthCheckResponse healthCheck();

	public void setServiceHandler(TAFJServiceHandler serviceHandler);

	public TAFJServiceHandler getServiceHandler();
	
	public void setUserContextCallBack(UserContextCallBack userContextCallBack);
	
	public UserContextCallBack getUserContextCallBack();
	
	/**
	 * Unlike cleanup, this can pass a checked exception to its caller.
	 */
	public void tidyUp() throws Exception ;

	public void cleanup();

}
