/*
 * Groups an OContactDetails array, an Errordetails array and ResponseDetails into one serializable
 * reply. The three fields are set separately and unchecked, so a caller may fill both arrays,
 * either one, or neither.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OContactDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCusContactDetailsEnrichResponse
implements Serializable
{
  /**
   * Serialization identifier; altering it invalidates previously written streams.
   */
  private static final long serialVersionUID = -2340289445L;
  OContactDetails[] oContactdet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OContactDetails[] getOContactdet()
  {
    return this.oContactdet;
  }
  public void setOContactdet(OContactDetails[] oContactdet) { this.oContactdet = oContactdet; }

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
