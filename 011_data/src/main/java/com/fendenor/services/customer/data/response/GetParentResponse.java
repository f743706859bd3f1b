/*
 * Carries a Parent value with ResponseDetails as one serializable reply. The fields stay null
 * until set and are returned by reference.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Parent;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetParentResponse
implements Serializable
{
  /**
   * Keep unchanged so instances already serialized can still be read.
   */
  private static final long serialVersionUID = 623380685L;
  Parent customerParent;
  ResponseDetails responseDetails;

  public Parent getCustomerParent()
  {
    return this.customerParent;
  }
  public void setCustomerParent(Parent customerParent) { this.customerParent = customerParent; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
