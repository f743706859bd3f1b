/*
 * Holds OLegalId results alongside an Errordetails array and ResponseDetails. The arrays are
 * stored and returned by reference, so later edits through either handle change what the response
 * carries.
 */
package com.fendenor.services.customer.data.response;

import com.fendenor.services.customer.data.Errordetails;
import com.fendenor.services.customer.data.OLegalId;
import com.fendenor.soa.services.data.ResponseDetails;

import java.io.Serializable;

public class GetCusLegalIdEnrichResponse
implements Serializable
{
  /**
   * Stable serialization identifier; keep it unchanged for compatibility with stored or
   * transmitted instances.
   */
  private static final long serialVersionUID = -3194443653L;
  OLegalId[] oLegalIddet;
  Errordetails[] errorresponse;
  ResponseDetails responseDetails;

  public OLegalId[] getOLegalIddet()
  {
    return this.oLegalIddet;
  }
  public void setOLegalIddet(OLegalId[] oLegalIddet) { this.oLegalIddet = oLegalIddet; }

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
