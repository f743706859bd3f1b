/*
 * Extends the mapping contract with service wiring and lifecycle: metadata, a health check, getter
 * and setter pairs for a service handler and user context callback, and two teardown methods, one
 * able to throw.
 */
package com.fendenor.services.trafix;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public interface TraFixServiceAPI extends TraFixService {

    public String getMetaData();

    public HealthCheckResponse healthCheck();

    public void setServiceHandler(TAFJServiceHandler serviceHandler);

    public TAFJServiceHandler getServiceHandler();

    public void setUserContextCallBack(UserContextCallBack userContextCallBack);

    public UserContextCallBack getUserContextCallBack();

    public void tidyUp() throws Exception;

    public void cleanup();

}
