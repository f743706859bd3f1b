/*
 * Serializable holder for one HoldMailDetails value with ResponseDetails. The getters simply
 * return the references last stored, or null if no setter ran.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.HoldMailDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetHoldMailDetailsResponse
implements Serializable
{
  /**
   * Serialization identifier; changing it breaks reading of data written with this value.
   */
  private static final long serialVersionUID = -366633288L;
  HoldMailDetails holdMailDetails;
  ResponseDetails responseDetails;

  public HoldMailDetails getHoldMailDetails()
  {
    return this.holdMailDetails;
  }
  public void setHoldMailDetails(HoldMailDetails holdMailDetails) { this.holdMailDetails = holdMailDetails; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
