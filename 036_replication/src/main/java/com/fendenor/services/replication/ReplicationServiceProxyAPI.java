/*
 * Extends the polling contract with a setter that takes a UserContextCallBack as the security
 * context.
 */
package com.fendenor.services.replication;

import com.fendenor.soa.services.UserContextCallBack;

public abstract interface ReplicationServiceProxyAPI
  extends ReplicationService
{
  public abstract void setSecurityContext(UserContextCallBack paramUserContextCallBack);
}
