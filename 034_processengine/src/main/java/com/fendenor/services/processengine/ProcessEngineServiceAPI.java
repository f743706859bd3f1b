/*
 * Adds lifecycle and wiring hooks to the service contract: metadata and health-check queries,
 * getter and setter pairs for a TAFJ service handler and a user context callback, and two teardown
 * methods, of which only tidyUp declares a checked exception.
 */
package com.fendenor.services.processengine;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface ProcessEngineServiceAPI extends ProcessEngineService {
    String getMetaData();

    HealthCheckResponse healthCheck();

    void setServiceHandler(TAFJServiceHandler serviceHandler);

    TAFJServiceHandler getServiceHandler();

    void setUserContextCallBack(UserContextCallBack userContextCallBack);

    UserContextCallBack getUserContextCallBack();

    void tidyUp() throws Exception;

    void cleanup();
}
