package com.fendenor.services.authentication;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * API for AuthenticationService
 *  
 * This class provides the interface for the following Template services
 * 1. Authentication and user credential service
 * 
 */
public interface AuthenticationServiceAPI extends AuthenticationService {

	public String getMetaData();
	public HealthCheckResponse healthCheck();
	
	/**
	 * The service handler and user context callback are held by the implementation; callers set
	 * them before invoking service operations.
	 */
	public void setServiceHandler(TAFJServiceHandler serviceHandler);
	public TAFJServiceHandler getServiceHandler();
	
	public void setUserContextCallBack(UserContextCallBack userContextCallBack);
	public UserContextCallBack getUserContextCallBack();
	
	/**
	 * tidyUp may throw, unlike cleanup, so callers must handle a checked exception.
	 */
	public void tidyUp() throws Exception;
    public void cleanup();
}
