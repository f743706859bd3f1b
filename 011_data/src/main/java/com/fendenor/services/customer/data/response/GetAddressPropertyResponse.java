/*
 * Holds a single AddressField, unlike the array form in the plural properties reply, together with
 * ResponseDetails in a serializable bean with unchecked accessors.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.AddressField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAddressPropertyResponse
implements Serializable
{
  /**
   * The literal exceeds int range but is a valid long; changing it breaks reading of earlier
   * serialized data.
   */
  private static final long serialVersionUID = -4616937614L;
  AddressField dataField;
  ResponseDetails responseDetails;

  public AddressField getDataField()
  {
    return this.dataField;
  }
  public void setDataField(AddressField dataField) { this.dataField = dataField; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
