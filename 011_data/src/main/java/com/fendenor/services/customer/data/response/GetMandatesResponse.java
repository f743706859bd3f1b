/*
 * Wraps one Mandates object with ResponseDetails in a serializable bean. The fields are
 * package-private, so same-package code can read or write them without the accessors.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Mandates;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetMandatesResponse
implements Serializable
{
  /**
   * Changing this value makes earlier serialized forms unreadable.
   */
  private static final long serialVersionUID = 987454159L;
  Mandates customerMandates;
  ResponseDetails responseDetails;

  public Mandates getCustomerMandates()
  {
    return this.customerMandates;
  }
  public void setCustomerMandates(Mandates customerMandates) { this.customerMandates = customerMandates; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
