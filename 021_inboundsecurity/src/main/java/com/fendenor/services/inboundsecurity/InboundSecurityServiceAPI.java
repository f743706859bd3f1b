package com.fendenor.services.inboundsecurity;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * In-process variant: adds metadata, health checks, handler and user-context wiring, and resource
 * disposal on top of the shared operation.
 */
public interface  InboundSecurityServiceAPI extends InboundSecurityService{


    /**
     *
     * Inspect the service metaData - XML schema describing the service API, used to
     * generate and consume SOA messages
     * <p/>  This exposes the metaData as a string.
     */

    public String getMetaData();

    /**
     *  This performs a healthcheck to report the integrity of the system
     *  (It reports the healthcheck status of the individual product modules and features)
     */
	public HealthCheckResponse healthCheck();


	/**
	 * Set the ServiceHandler API - extensible handler API for
	 * integrating external service platform utilities such as resource, cache and metrics management
	 */

   public void setServiceHandler(TAFJServiceHandler serviceHandler);

    /**
     * Get the ServiceHandler API - extensible handler API for
     * integrating external service platform utilities such as resource, cache and metrics management
     */
    public TAFJServiceHandler getServiceHandler();

    /**
     * Set UserContextCallBack API - extensible API for
     * integrating security platform utilities such as user login
     **/

    public void setUserContextCallBack(UserContextCallBack userContextCallBack);

    /**
     * Get UserContextCallBack API - extensible API for
     * integrating security platform utilities such as user login
     */
    public UserContextCallBack getUserContextCallBack();

    /**
     *  Dispose - allows cached resources to be freed
     */

    public void tidyUp() throws Exception;

    /**
     *  Cleanup any resources cached.
     */
    public void cleanup();
}
