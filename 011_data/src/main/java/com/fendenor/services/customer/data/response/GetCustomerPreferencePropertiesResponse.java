/*
 * Carries a PreferencesField array with ResponseDetails. The array is kept and returned by
 * reference, so null, empty or caller-modified arrays pass through unchanged.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.PreferencesField;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCustomerPreferencePropertiesResponse
implements Serializable
{
  /**
   * The literal lies beyond int range but is valid as a long; keep it fixed for serialization
   * compatibility.
   */
  private static final long serialVersionUID = -4790001931L;
  PreferencesField[] dataFieldList;
  ResponseDetails responseDetails;

  public PreferencesField[] getDataFieldList()
  {
    return this.dataFieldList;
  }
  public void setDataFieldList(PreferencesField[] dataFieldList) { this.dataFieldList = dataFieldList; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
