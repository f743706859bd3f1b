/*
 * Wraps a single CusPrefDetails object with ResponseDetails. The fields are package-private, so
 * same-package code can set values directly and skip the setters.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.CusPrefDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCusPrefDetailsResponse
implements Serializable
{
  /**
   * Serialization identifier; keep it fixed so existing serialized forms stay readable.
   */
  private static final long serialVersionUID = -717491812L;
  CusPrefDetails cusPrefDetails;
  ResponseDetails responseDetails;

  public CusPrefDetails getCusPrefDetails()
  {
    return this.cusPrefDetails;
  }
  public void setCusPrefDetails(CusPrefDetails cusPrefDetails) { this.cusPrefDetails = cusPrefDetails; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
