/*
 * Extends the landscape queries with metadata and health-check calls, setter/getter pairs for a
 * TAFJ service handler and a user context callback, and two cleanup calls.
 */
package com.fendenor.services.integrationlandscape;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface IntegrationLandscapeServiceAPI extends IntegrationLandscapeService {

    public String getMetaData();
    
    public HealthCheckResponse healthCheck();

    public void setServiceHandler(TAFJServiceHandler tafjServiceHandler);

    public TAFJServiceHandler getServiceHandler();
    
    public void setUserContextCallBack(UserContextCallBack userContextCallBack);

    public UserContextCallBack getUserContextCallBack();

    /**
     * Unlike cleanup, this declares a checked Exception, which callers must handle.
     */
    public void tidyUp() throws Exception;

    /**
     * Cleans up the service.
     */
    public void cleanup();

}
