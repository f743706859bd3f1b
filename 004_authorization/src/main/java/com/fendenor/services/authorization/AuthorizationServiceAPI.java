package com.fendenor.services.authorization;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * The base API of Authorization Service. Exposes self API methods (meta-data, healthCheck)
 * of Authorization Service.
 */
public interface AuthorizationServiceAPI extends AuthorizationService {

	/**
	 * Exposes service meta-data.
	 */
	public abstract String getMetaData();

	/**
	 * Performs health check of the service and returns the result.
	 */
	public abstract HealthCheckResponse healthCheck();

	/**
	 * Sets service handler for all core services supported by XACML service
	 */
	public abstract void setServiceHandler(TAFJServiceHandler serviceHandler);

	/**
	 * Gets service handler for all core services accessed by XACML service
	 */
	public abstract TAFJServiceHandler getServiceHandler();

	/**
	 * Sets global user context and all other context calls back for internal services called
	 * in the context of Authorization service (general security context).
	 */
	public abstract void setUserContextCallBack(UserContextCallBack contextCallBack);
	
	/**
	 * Returns global user context and all other context calls back types for internal services called
	 * in the context of Authorization service (general security context).
	 */
	public abstract UserContextCallBack getUserContextCallBack();

	/**
	 * Releases resources held by the service. Unlike cleanup, it is declared to throw any
	 * Exception, so callers must catch or propagate the failure rather than assume teardown always
	 * completes.
	 */
	public abstract void tidyUp() throws Exception;

	/**
	 * Counterpart to tidyUp that declares no checked exceptions, so it can be called where a
	 * checked failure cannot be handled.
	 */
	public abstract void cleanup();
}
