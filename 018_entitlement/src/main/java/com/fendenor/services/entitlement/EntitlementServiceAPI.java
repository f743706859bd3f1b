package com.fendenor.services.entitlement;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * Full service contract: adds metadata, health checking, handler and callback wiring, and resource
 * release to the entitlement operation.
 */
public interface EntitlementServiceAPI extends EntitlementService {

	public String getMetaData();

	/**
	 * Perform a system detailed health check.
	 *
	 * @return information on the success or otherwise of a system.
	 */
	public HealthCheckResponse healthCheck();

    /**
     * Handler through which the service reaches the TAFJ runtime; getServiceHandler returns
     * whatever was last set here.
     */
    public void setServiceHandler(TAFJServiceHandler tafjServiceHandler);

    public TAFJServiceHandler getServiceHandler();

	/**
	 * Set a UserContextCallBack implementation to allow the service to call back to
	 * the client that is using it.
	 * 
	 * @param callBack the UserContextCallBack implementation. */
	public void setUserContextCallBack(UserContextCallBack callBack);

	/**
	 * The purpose of this method is for the microservice to return the client implementation of
	 * UserContextCallBack.
	 * 
	 * @return UserContextCallBack the client implementation of UserContextCallBack (the object can 
	 * be thought of as a class which contains the service clients security context). */
    public UserContextCallBack getUserContextCallBack();

	  /**
	   * The purpose of this operation is to release all the resources currently held
	   * by this service.
	   */
    public void tidyUp() throws Exception;

	/**
	 * Separate from tidyUp: declares no checked exception, so callers need not handle one.
	 */
	void cleanup();
}
