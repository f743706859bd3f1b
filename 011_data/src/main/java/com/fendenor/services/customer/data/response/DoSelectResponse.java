/*
 * Wraps a QueryKey array and ResponseDetails into one serializable reply. The accessors store and
 * hand back the same array reference without copying, so edits by a caller show up in the object.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.QueryKey;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class DoSelectResponse
implements Serializable
{
  /**
   * Changing this value breaks deserialization of instances written with the current one.
   */
  private static final long serialVersionUID = 170434346L;
  QueryKey[] queryList;
  ResponseDetails responseDetails;

  public QueryKey[] getQueryList()
  {
    return this.queryList;
  }
  public void setQueryList(QueryKey[] queryList) { this.queryList = queryList; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
