package com.fendenor.services.humantask;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * 
 * Service API for HumanTask Service
 *
 * 
 */
public interface HumanTaskServiceAPI extends HumanTaskService {
	
	/**
     * Provides meta information about the operation and data.
     * 
     * @return The meta data definition as a String
     */
    String getMetaData();

    /**
     * Perform healthcheck.
     * 
     * @return The health check information
     */
    HealthCheckResponse healthCheck();

    /**
     * Sets ServiceHandler.
     * 
     * @param serviceHandler The ServiceHandler
     */
    void setServiceHandler(TAFJServiceHandler serviceHandler);
    
    /**
     * Retrieves ServiceHandler.
     * 
     * @return The ServiceHandler
     */

    TAFJServiceHandler getServiceHandler();
    
    /**
     * Sets UserContextCallBack.
     * 
     * @param userContextCallBack The UserContextCallBack
     */
    void setUserContextCallBack(UserContextCallBack userContextCallBack);
    
    /**
     * Retrieves UserContextCallBack.
     * 
     * @return The UserContextCallBack
     */
    UserContextCallBack getUserContextCallBack();
    
    /**
     * Tidy up.
     */
    void tidyUp() throws Exception;
    
    /**
     * Cleanup.
     */
    void cleanup();
}
