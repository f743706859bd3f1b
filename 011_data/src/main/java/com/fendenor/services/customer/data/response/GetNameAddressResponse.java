/*
 * Pairs a NameAddress with ResponseDetails as a serializable reply. Both fields default to null
 * and are stored exactly as passed to the setters.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.NameAddress;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetNameAddressResponse
implements Serializable
{
  /**
   * Fixed serialization identifier; keep it stable for compatibility with existing serialized
   * instances.
   */
  private static final long serialVersionUID = 1314642684L;
  NameAddress customerNameAddress;
  ResponseDetails responseDetails;

  public NameAddress getCustomerNameAddress()
  {
    return this.customerNameAddress;
  }
  public void setCustomerNameAddress(NameAddress customerNameAddress) { this.customerNameAddress = customerNameAddress; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
