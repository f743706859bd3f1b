/*
 * Carries OPostalDetails entries, an Errordetails array and ResponseDetails in one serializable
 * bean. No field is validated or defaulted, so each is null until its setter runs.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OPostalDetails;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCusPostalAddressEnrichResponse
implements Serializable
{
  /**
   * Changing this breaks deserialization of instances serialized with the current value.
   */
  private static final long serialVersionUID = -2559203063L;
  OPostalDetails[] oPostaldet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OPostalDetails[] getOPostaldet()
  {
    return this.oPostaldet;
  }
  public void setOPostaldet(OPostalDetails[] oPostaldet) { this.oPostaldet = oPostaldet; }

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
