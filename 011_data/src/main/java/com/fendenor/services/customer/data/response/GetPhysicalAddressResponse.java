/*
 * Wraps an Address value and ResponseDetails in a serializable bean. The accessors store and
 * return the same references and accept null.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Address;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetPhysicalAddressResponse
implements Serializable
{
  /**
   * Changing this value makes earlier serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -2574673400L;
  Address address;
  ResponseDetails responseDetails;

  public Address getAddress()
  {
    return this.address;
  }
  public void setAddress(Address address) { this.address = address; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
