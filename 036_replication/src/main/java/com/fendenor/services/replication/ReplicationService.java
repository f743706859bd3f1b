/*
 * Declares one polling operation; being void, it can hand results back only through its arguments
 * or side effects.
 */
package com.fendenor.services.replication;

import com.fendenor.services.replication.data.EventRecords;
import com.fendenor.soa.services.data.ResponseDetails;

import java.util.List;

public abstract interface ReplicationService
{
  public abstract void pollXsdEvents(String paramString, List<EventRecords> paramList, ResponseDetails paramResultDetails);
}
