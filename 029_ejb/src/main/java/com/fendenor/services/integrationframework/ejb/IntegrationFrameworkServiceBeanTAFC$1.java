/*
 * Service handler built on TAFCDefaultServiceHandlerImpl that holds a reference to its owning
 * IntegrationFrameworkServiceBeanTAFC and overrides loadUserContext with a method that does
 * nothing.
 */
package com.fendenor.services.integrationframework.ejb;

import com.jbase.jremote.JConnection;
import com.fendenor.soa.services.UserContextCallBack;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.tafc.TAFCDefaultServiceHandlerImpl;

class IntegrationFrameworkServiceBeanTAFC$1
  extends TAFCDefaultServiceHandlerImpl
{
  final IntegrationFrameworkServiceBeanTAFC owner;

  IntegrationFrameworkServiceBeanTAFC$1(IntegrationFrameworkServiceBeanTAFC owner)
  {
    this.owner = owner;
  }
  
  /**
   * The body is empty, so the connection, callback and response details go unused and this handler
   * loads no user context.
   */
  public void loadUserContext(JConnection iConnection, UserContextCallBack userCtxCallback, ResponseDetails responseDetails) {}
}
