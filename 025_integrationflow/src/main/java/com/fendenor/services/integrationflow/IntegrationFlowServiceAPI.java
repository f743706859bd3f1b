package com.fendenor.services.integrationflow;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * IntegrationFlowServiceAPI - extension of the IntegrationFlowService interface
 **/

public interface IntegrationFlowServiceAPI extends IntegrationFlowService  {

    /**
     * get the meta data
     * @return meta data
     */
    String getMetaData();

    /**
     * perform health check
     * @return HealthCheckResponse
     */
    HealthCheckResponse healthCheck();

    /**
     * set the Service Handler
     * @param serviceHandler - service handler
     */
    void setServiceHandler(TAFJServiceHandler serviceHandler);

    /**
     * get the Service Handler
     * @return service handler
     */
    TAFJServiceHandler getServiceHandler();

    /**
     * set the User Context CallBack
     * @param userContextCallBack - user Context CallBack
     */
    void setUserContextCallBack(UserContextCallBack userContextCallBack);

    /**
     * get the User Context CallBack
     * @return user Context CallBack
     */
    UserContextCallBack getUserContextCallBack();

    /**
     * Releases held resources and may throw, so callers must handle the failure; cleanup below
     * declares no checked exception.
     */
    void tidyUp() throws Exception;
    
    void cleanup();

}
