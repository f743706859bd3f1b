package com.fendenor.services.customer;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * Standard service interface for all services. Additional service specific methods go into @see{CustomerService}
 *
 */
public interface CustomerServiceAPI extends CustomerService {
    /**
     * return version number and release info from the service
     * 
     * @return version/release info
     */
    String getMetaData();

    /**
     * Perform a health check of the service
     */
    HealthCheckResponse healthCheck();

    /**
     * set Service Utility for API classes to announce service handler to utility class.
     * 
     * @param serviceHandler the service handler
     */
    void setServiceHandler(TAFJServiceHandler serviceHandler);

    /**
     * get Service Utility for API classes to gain access to utility class
     * 
     * @return the service handler
     */
    TAFJServiceHandler getServiceHandler();

    /**
     * Create a service UserContext from user context call back
     * 
     * @param userContextCallBack the user context call back
     */
    void setUserContextCallBack(UserContextCallBack userContextCallBack);

    /**
     * Get a service UserContext from user context call back
     * 
     * @return the user context call back
     */
    UserContextCallBack getUserContextCallBack();

    /**
     * Service demarcation methods to gain a new service transaction
     */
    void tidyUp() throws Exception;

    /**
     * Service demarcation methods to release a service transaction
     */
    void cleanup();

}
