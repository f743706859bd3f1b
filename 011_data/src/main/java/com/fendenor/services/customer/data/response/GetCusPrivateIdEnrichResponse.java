/*
 * Combines OPrivateId results, an Errordetails array and ResponseDetails into one serializable
 * reply. Its setters assign references directly, with no copying, no null checks and no link
 * between the two arrays.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OPrivateId;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCusPrivateIdEnrichResponse
implements Serializable
{
  /**
   * Altering this value makes earlier serialized instances fail with InvalidClassException on
   * read.
   */
  private static final long serialVersionUID = -805983173L;
  OPrivateId[] oPrivateIddet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OPrivateId[] getOPrivateIddet()
  {
    return this.oPrivateIddet;
  }
  public void setOPrivateIddet(OPrivateId[] oPrivateIddet) { this.oPrivateIddet = oPrivateIddet; }

  public Errordetails[] getErrorresponse()
  {
    return this.errorresponse;
  }
  public void setErrorresponse(Errordetails[] errorresponse) { this.errorresponse = errorresponse; }

  public ResponseDetails getResponseDetails()
  {
    return this.responseDetails;
  }
  public void setResponseDetails(ResponseDetails responseDetails) {
    this.responseDetails = responseDetails;
  }
}
