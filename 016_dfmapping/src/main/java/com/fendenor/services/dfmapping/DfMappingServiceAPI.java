/*
 * Adds lifecycle and wiring to the service operations: metadata, a health check, setter/getter
 * pairs for a TAFJ handler and a user-context callback, and two teardown methods.
 */
package com.fendenor.services.dfmapping;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface DfMappingServiceAPI extends DfMappingService {
	public String getMetaData();

	HealthCheckResponse  healthCheck();

	public void setServiceHandler(TAFJServiceHandler tafjServiceHandler);

	public TAFJServiceHandler getServiceHandler();

	public void setUserContextCallBack(UserContextCallBack userContextCallBack);

	public UserContextCallBack getUserContextCallBack();

	/**
	 * Only this teardown method declares a checked Exception.
	 */
	public void tidyUp() throws Exception;
	
	public void cleanup();

}
