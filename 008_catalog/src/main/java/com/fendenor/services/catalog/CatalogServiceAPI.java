package com.fendenor.services.catalog;

import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.tafj.TAFJServiceHandler;
import com.fendenor.tafj.common.healthcheck.HealthCheckResponse;

/**
 * Adds lifecycle and wiring on top of the catalog operations: the TAFJ service handler and the
 * user context callback are set on the instance before operations are called.
 */
public interface CatalogServiceAPI extends CatalogService {

  /**
   * Gets the meta-data
   */
  String getMetaData();

  /**
   * Gets the health-check response
   */
  HealthCheckResponse healthCheck();

  /**
   * Set the TAFJ ServiceHandler
   * 
   * @param serviceHandler
   */
  void setServiceHandler(TAFJServiceHandler serviceHandler);

  /*
   * Gets the TAFJ ServiceHandler
   */
  TAFJServiceHandler getServiceHandler();

  /**
   * Sets the userContext CallBack
   * 
   * @param userContext
   */
  void setUserContextCallBack(UserContextCallBack userContext);

  /**
   * Gets the userContext CallBack
   */
  UserContextCallBack getUserContextCallBack();

  /**
   * Clear data
   * 
   * @throws Exception
   */
  void tidyUp() throws Exception;

  /**
   * Separate from tidyUp, which may throw a checked Exception; cleanup declares none.
   */
  void cleanup();

}
