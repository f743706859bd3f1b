/*
 * Carries an AddressField array plus ResponseDetails. The setter keeps the caller's array itself,
 * so a null, empty or later-modified array is held exactly as given.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.AddressField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetAddressPropertiesResponse
implements Serializable
{
  /**
   * Version stamp for Java serialization; keep it stable across changes that should remain
   * compatible.
   */
  private static final long serialVersionUID = 251846623L;
  AddressField[] dataFieldList;
  ResponseDetails responseDetails;

  public AddressField[] getDataFieldList()
  {
    return this.dataFieldList;
  }
  public void setDataFieldList(AddressField[] dataFieldList) { this.dataFieldList = dataFieldList; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
