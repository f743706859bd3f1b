/*
 * Holds an OtherCarrierDetails value under the property name address, with ResponseDetails, in a
 * serializable bean whose accessors neither copy nor check.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.OtherCarrierDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetOtherAddressResponse
implements Serializable
{
  /**
   * Changing this identifier breaks deserialization of previously written instances.
   */
  private static final long serialVersionUID = -3337851750L;
  OtherCarrierDetails address;
  ResponseDetails responseDetails;

  public OtherCarrierDetails getAddress()
  {
    return this.address;
  }
  public void setAddress(OtherCarrierDetails address) { this.address = address; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
