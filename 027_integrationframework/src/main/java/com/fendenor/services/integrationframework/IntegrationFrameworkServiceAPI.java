package com.fendenor.services.integrationframework;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * This interface is the Java interface for the Integration Framework service
 * application programming interface. It describes the external operations of
 * the service.
 * 
 */

public interface IntegrationFrameworkServiceAPI extends IntegrationFrameworkService {

    public String getMetaData();

    public HealthCheckResponse healthCheck();

    // ServiceHandler getter/setter

    void setServiceHandler(TAFJServiceHandler handler);

    TAFJServiceHandler getServiceHandler();

    void setUserContextCallBack(UserContextCallBack callBack);

    UserContextCallBack getUserContextCallBack();

    /**
     * tidyUp declares a checked Exception while cleanup declares none, so callers of tidyUp must
     * catch or rethrow it.
     */
    void tidyUp() throws Exception;

    void cleanup();
}
