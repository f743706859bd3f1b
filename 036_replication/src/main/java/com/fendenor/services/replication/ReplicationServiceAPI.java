/*
 * Extends the polling contract with service metadata, a health check, paired getters and setters
 * for a service handler and user-context callback, and two teardown methods.
 */
package com.fendenor.services.replication;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

public abstract interface ReplicationServiceAPI
  extends ReplicationService
{
  public abstract String getMetaData();
  
  public abstract HealthCheckResponse healthCheck();
  
  public abstract void setServiceHandler(TAFJServiceHandler paramTAFJServiceHandler);
  
  public abstract TAFJServiceHandler getServiceHandler();
  
  public abstract void setUserContextCallBack(UserContextCallBack paramUserContextCallBack);
  
  public abstract UserContextCallBack getUserContextCallBack();
  
  /**
   * Unlike cleanup, this declares a checked Exception that callers must catch or propagate.
   */
  public abstract void tidyUp()
    throws Exception;
  
  public abstract void cleanup();
}
