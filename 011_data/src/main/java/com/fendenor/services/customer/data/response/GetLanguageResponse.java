/*
 * Carries a Language value and ResponseDetails as one serializable reply. No validation happens,
 * so null values are accepted and returned as they are.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Language;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetLanguageResponse
implements Serializable
{
  /**
   * Keep unchanged for compatibility with instances already serialized.
   */
  private static final long serialVersionUID = 1803497129L;
  Language customerLanguage;
  ResponseDetails responseDetails;

  public Language getCustomerLanguage()
  {
    return this.customerLanguage;
  }
  public void setCustomerLanguage(Language customerLanguage) { this.customerLanguage = customerLanguage; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
