/*
 * Returns a customer Key together with ResponseDetails as a serializable bean; the key is null
 * until setCustomerKey runs.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Key;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCustomerForMnemonicResponse
implements Serializable
{
  /**
   * Fixed serialization identifier; changing it breaks compatibility with previously serialized
   * instances.
   */
  private static final long serialVersionUID = -755577636L;
  Key customerKey;
  ResponseDetails responseDetails;

  public Key getCustomerKey()
  {
    return this.customerKey;
  }
  public void setCustomerKey(Key customerKey) { this.customerKey = customerKey; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
