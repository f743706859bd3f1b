/*
 * Returns an AddressKey with its ResponseDetails as one serializable object. Either field stays
 * null until set, so readers should expect null.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.AddressKey;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAddressIdFromBICResponse
implements Serializable
{
  /**
   * Must stay unchanged for already serialized instances to be read back.
   */
  private static final long serialVersionUID = 1878243513L;
  AddressKey addressKey;
  ResponseDetails responseDetails;

  public AddressKey getAddressKey()
  {
    return this.addressKey;
  }
  public void setAddressKey(AddressKey addressKey) { this.addressKey = addressKey; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
