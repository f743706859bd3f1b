package com.fendenor.services.inflow;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * Inflow Service API
 * 
 */
public interface InflowServiceAPI extends InflowService {

    /**
     * This is the only inherited-plus-own member that hands back a value directly rather than
     * through an argument.
     */
    public String getMetaData();

    /**
     * @param serviceHandler
     */
    public void setServiceHandler(TAFJServiceHandler serviceHandler);

    /**
     * @return TAFJ Service handler
     */
    public TAFJServiceHandler getServiceHandler();

    /**
     * Sets UserContextCallBack object
     * 
     * @param userContextCallBack
     */
    public void setUserContextCallBack(UserContextCallBack userContextCallBack);

    /**
     * Gets UserContextCallBack
     * 
     * @return UserContextCallBack object
     */
    public UserContextCallBack getUserContextCallBack();

    /**
     * cleanup declares no checked exception, while tidyUp declares Exception. Callers must handle
     * the two differently.
     */
    public void cleanup();

    /**
     * API method for HealthCheck
     * 
     * @return {@link HealthCheckResponse}
     */
    public HealthCheckResponse healthCheck();

    /**
     * Clean up the objects (if any) used by API on request completion (Success/failure).
     * 
     */
    void tidyUp() throws Exception;
}
