/*
 * Holds one PreferencesField, the single-item counterpart of the preference properties reply, plus
 * ResponseDetails in a serializable bean with unchecked accessors.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.PreferencesField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCustomerPreferencePropertyResponse
implements Serializable
{
  /**
   * Changing this identifier invalidates earlier serialized instances.
   */
  private static final long serialVersionUID = -6643071973L;
  PreferencesField dataField;
  ResponseDetails responseDetails;

  public PreferencesField getDataField()
  {
    return this.dataField;
  }
  public void setDataField(PreferencesField dataField) { this.dataField = dataField; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
